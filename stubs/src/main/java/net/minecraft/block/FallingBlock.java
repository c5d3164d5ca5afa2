// Stand-in for Minecraft's FallingBlock; the falling itself is the game's and is not stood in.
package net.minecraft.block;

public class FallingBlock extends Block {
	public FallingBlock(Properties properties) {
		super(properties);
	}
}
