// Stand-in for Minecraft's IBlockReader: a view of the world's blocks.
package net.minecraft.world;

public interface IBlockReader {
}
