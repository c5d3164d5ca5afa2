/*
 * Builds the mod's element list when it is constructed. It walks every scan record in ModList and
 * creates each class tagged with ModElement.Tag through a constructor that takes this object. It
 * then sorts the elements by sortid and calls initElements on each in that order.
 * GameConsoleModReboot later reads the blocks and items lists during the registry events, and
 * calls clientLoad on the sorted elements at client setup.
 */
package net.lanlelia.gameconsolemodreboot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.objectweb.asm.Type;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * The mod's elements: every class tagged ModElement.Tag in the mod's scan data, created with this
 * instance and sorted by sortid, and the block and item suppliers that their initElements add.
 */
public class GameConsoleModRebootModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	public GameConsoleModRebootModElements() {
		try {
			for (ModFileScanData scanData : ModList.get().getAllScanData()) {
				for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations()) {
					// The tagged class needs a public constructor whose only parameter is this
					// class; otherwise getConstructor throws.
					if (annotation.getAnnotationType().equals(Type.getType(ModElement.Tag.class)))
						elements.add((ModElement) Class.forName(annotation.getClassType().getClassName()).getConstructor(getClass()).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			// Any reflective failure stops mod construction here, including a missing class, a
			// missing constructor, or a constructor that throws (wrapped as
			// InvocationTargetException).
			throw new IllegalStateException("A mod element could not be created", e);
		}
		// Elements are sorted before initElements, so lower sortids add their suppliers first and
		// register first. For example, sortids 3 and 1 run as 1 then 3.
		Collections.sort(elements);
		for (ModElement element : elements)
			element.initElements();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final GameConsoleModRebootModElements elements;
		protected final int sortid;

		public ModElement(GameConsoleModRebootModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// With sortids 2 and 5 this gives -3, so sortid 2 sorts first.
			return sortid - other.sortid;
		}
	}
}
