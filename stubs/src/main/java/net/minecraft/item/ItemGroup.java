// Stand-in for Minecraft's ItemGroup: a creative tab. Every tab made is listed in GROUPS.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
	public static final List<ItemGroup> GROUPS = new ArrayList<>();

	private final String label;
	private String backgroundImage;

	public ItemGroup(String label) {
		this.label = label;
		GROUPS.add(this);
	}

	/**
	 * The tab's icon, read when the tab is shown.
	 */
	public abstract ItemStack func_78016_d();

	/**
	 * Sets the background image name.
	 */
	public ItemGroup func_78025_a(String backgroundImage) {
		this.backgroundImage = backgroundImage;
		return this;
	}

	public boolean hasSearchBar() {
		return false;
	}

	/**
	 * The registered items that this tab lists, in the order registered.
	 */
	public List<Item> getItems() {
		List<Item> items = new ArrayList<>();
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item.getGroup() == this)
				items.add(item);
		return items;
	}

	public String getTranslationKey() {
		return "itemGroup." + label;
	}

	public String getBackgroundImage() {
		return backgroundImage;
	}
}
