/*
 * Creates the "tabsony" creative tab in initElements and keeps it in the static tab field for
 * other elements to read. Its icon is one PlayStation2k20399Block item, and it reports a search
 * bar.
 */
package net.lanlelia.gameconsolemodreboot.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.lanlelia.gameconsolemodreboot.GameConsoleModRebootModElements;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k20399Block;

@GameConsoleModRebootModElements.ModElement.Tag
public class SonyItemGroup extends GameConsoleModRebootModElements.ModElement {
	/**
	 * Null until initElements assigns it, so readers must run afterwards.
	 */
	public static ItemGroup tab;
	public SonyItemGroup(GameConsoleModRebootModElements instance) {
		super(instance, 14);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabsony") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Reads the holder field on every call, so it needs that block registered first.
				return new ItemStack(PlayStation2k20399Block.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
