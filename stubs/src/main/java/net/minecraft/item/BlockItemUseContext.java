// Stand-in for Minecraft's BlockItemUseContext: a player placing a block; here only where the player faces.
package net.minecraft.item;

import net.minecraft.util.Direction;

public class BlockItemUseContext {
	private final Direction placerFacing;

	public BlockItemUseContext(Direction placerFacing) {
		this.placerFacing = placerFacing;
	}

	/**
	 * The placer's horizontal facing.
	 */
	public Direction func_195992_f() {
		return placerFacing;
	}
}
