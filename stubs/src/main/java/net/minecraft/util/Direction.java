// Stand-in for Minecraft's Direction.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	/**
	 * The opposite direction; each one stands next to its opposite in the order above.
	 */
	public Direction func_176734_d() {
		return values()[ordinal() ^ 1];
	}
}
