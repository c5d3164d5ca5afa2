// Stand-in for the game's client start. It does Forge's part in loading the mods on the class path,
// then prints what a player would see of them: the creative tabs and the blocks' render layers.
package net.minecraft.client.main;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moandjiezana.toml.Toml;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class Main {
	private static final List<FMLJavaModLoadingContext> MODS = new ArrayList<>();
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	/**
	 * The args are ignored, unlike the game's main, which parses launch options and opens the game
	 * window.
	 */
	public static void main(String[] args) throws Exception {
		load();
		for (ItemGroup tab : ItemGroup.GROUPS) {
			Item icon = tab.func_78016_d().getItem();
			System.out.println("Creative tab " + translate(tab.getTranslationKey()) + ": icon " + (icon == null ? "none" : translate(icon.getTranslationKey()))
					+ ", background " + tab.getBackgroundImage() + ", search bar " + (tab.hasSearchBar() ? "yes" : "no"));
			for (Item item : tab.getItems())
				System.out.println("  " + translate(item.getTranslationKey()));
		}
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			System.out.println("Block " + translate(block.getTranslationKey()) + " (" + block.getRegistryName() + "): " + RenderTypeLookup.getRenderLayer(block)
					+ " layer");
	}

	/**
	 * Loads the mods once, as Forge does: reads each META-INF/mods.toml on the class path, scans its
	 * mod file, constructs the @Mod class of each mod id listed there, then posts the block and item
	 * registry events, filling the @ObjectHolder fields after each, and the client setup.
	 */
	public static synchronized void load() throws Exception {
		if (!MODS.isEmpty())
			return;
		Enumeration<URL> modsTomls = Main.class.getClassLoader().getResources("META-INF/mods.toml");
		while (modsTomls.hasMoreElements()) {
			URL modsToml = modsTomls.nextElement();
			List<String> modIds = new ArrayList<>();
			try (InputStream in = modsToml.openStream()) {
				for (Toml mod : new Toml().read(in).getTables("mods"))
					modIds.add(mod.getString("modId"));
			}
			ModFileScanData scanData = scan(modsToml.toURI());
			ModList.get().getAllScanData().add(scanData);
			for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations()) {
				if (!annotation.getAnnotationType().equals(Type.getType(Mod.class)))
					continue;
				Class<?> modClass = Class.forName(annotation.getClassType().getClassName());
				String modId = modClass.getAnnotation(Mod.class).value();
				if (modIds.contains(modId)) {
					FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
					MODS.add(context);
					FMLJavaModLoadingContext.setActive(context);
					modClass.getConstructor().newInstance();
					readLanguage(modId);
				}
			}
		}
		post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		post(new FMLClientSetupEvent());
		FMLJavaModLoadingContext.setActive(null);
	}

	/**
	 * The English text of a translation key; the key itself where there is none, as in the game.
	 */
	public static String translate(String key) {
		return LANGUAGE.getOrDefault(key, key);
	}

	private static void post(Event event) throws ReflectiveOperationException {
		for (FMLJavaModLoadingContext context : MODS) {
			FMLJavaModLoadingContext.setActive(context);
			context.getModEventBus().post(event);
		}
		if (event instanceof RegistryEvent.Register)
			fillObjectHolders();
	}

	/**
	 * Sets each @ObjectHolder field found in the scan data to the registered entry of its name and
	 * type; a static final field takes Unsafe.
	 */
	private static void fillObjectHolders() throws ReflectiveOperationException {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		List<IForgeRegistry<?>> registries = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS);
		for (ModFileScanData scanData : ModList.get().getAllScanData()) {
			for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations()) {
				if (!annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)) || annotation.getTargetType() != ElementType.FIELD)
					continue;
				Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
				ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
				for (IForgeRegistry<?> registry : registries) {
					Object entry = registry.getValue(name);
					if (field.getType().isInstance(entry))
						unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), entry);
				}
			}
		}
	}

	/**
	 * The annotations on the classes, and on their fields, of the mod file that holds this
	 * META-INF/mods.toml: a jar or a folder.
	 */
	private static ModFileScanData scan(URI modsToml) throws Exception {
		if (modsToml.getScheme().equals("jar")) {
			try {
				FileSystems.newFileSystem(modsToml, Collections.<String, Object>emptyMap());
			} catch (FileSystemAlreadyExistsException alreadyOpen) {
				// The jar was opened before; Paths.get finds it.
			}
		}
		Path root = Paths.get(modsToml).getParent().getParent();
		ModFileScanData scanData = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			Iterator<Path> classFiles = files.filter(file -> file.toString().endsWith(".class")).iterator();
			while (classFiles.hasNext())
				new ClassReader(Files.readAllBytes(classFiles.next())).accept(new AnnotationScanner(scanData), ClassReader.SKIP_CODE);
		}
		return scanData;
	}

	private static void readLanguage(String modId) throws Exception {
		// Only en_us is read, while the game also loads the language the player picked.
		try (InputStream in = Main.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
			if (in != null)
				LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
						new TypeToken<Map<String, String>>() {
						}.getType()));
		}
	}

	/**
	 * Only class and field annotations are recorded; Forge's scanner also records annotations on
	 * methods.
	 */
	private static class AnnotationScanner extends ClassVisitor {
		private final ModFileScanData scanData;
		private Type classType;

		AnnotationScanner(ModFileScanData scanData) {
			super(Opcodes.ASM9);
			this.scanData = scanData;
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
			classType = Type.getObjectType(name);
		}

		@Override
		public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
			scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), ElementType.TYPE, classType, null));
			// Returning null skips the annotation's values, which Forge's scan keeps.
			// fillObjectHolders therefore reads the ObjectHolder name from the loaded field
			// instead.
			return null;
		}

		@Override
		public FieldVisitor visitField(int access, String fieldName, String descriptor, String signature, Object value) {
			return new FieldVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
					scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(annotationDescriptor), ElementType.FIELD, classType, fieldName));
					return null;
				}
			};
		}
	}
}
