/*
 * Creates the "tabmicrosoft" creative tab in initElements and stores it in the static tab field.
 * The Xbox block's item reads that field for its group, so this must run before that item is
 * built. The tab's icon is one Xbox2020XBlock item, and it reports a search bar.
 */
package net.lanlelia.gameconsolemodreboot.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.lanlelia.gameconsolemodreboot.GameConsoleModRebootModElements;
import net.lanlelia.gameconsolemodreboot.block.Xbox2020XBlock;

@GameConsoleModRebootModElements.ModElement.Tag
public class MicrosoftItemGroup extends GameConsoleModRebootModElements.ModElement {
	/**
	 * Null until initElements assigns it.
	 */
	public static ItemGroup tab;
	public MicrosoftItemGroup(GameConsoleModRebootModElements instance) {
		super(instance, 15);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabmicrosoft") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Built from the holder field on every call, so the Xbox block must be registered
				// by then.
				return new ItemStack(Xbox2020XBlock.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return true;
			}
		}.func_78025_a("item_search.png");
	}
}
