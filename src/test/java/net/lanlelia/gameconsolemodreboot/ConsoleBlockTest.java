/*
 * Checks every registered console after Main.load has run the mod's registration once. It covers
 * the facing a console gets when created and when placed, the outline box for each facing,
 * structure rotation and mirroring, and drops. For the boxes, SHIFTED holds anonymous subclasses
 * of each console with an XZ offset type. Each copy is matched to its registered console through
 * its superclass, and its four facing shapes are compared with the console's north box turned step
 * by step and moved by the offset.
 */
package net.lanlelia.gameconsolemodreboot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.lanlelia.gameconsolemodreboot.block.PlayStation2k13Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k16Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k20399Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k6Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2k7Block;
import net.lanlelia.gameconsolemodreboot.block.PlayStation2kBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox20137thBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox20138thBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox2016Block;
import net.lanlelia.gameconsolemodreboot.block.Xbox2017Block;
import net.lanlelia.gameconsolemodreboot.block.Xbox2019Block;
import net.lanlelia.gameconsolemodreboot.block.Xbox2020SBlock;
import net.lanlelia.gameconsolemodreboot.block.Xbox2020XBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.main.Main;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The rules of every registered console: placement, outline shape, structure rotation and mirror,
 * and drops.
 */
class ConsoleBlockTest {
	/**
	 * A console without this property fails the facing checks, because the BlockState lookup
	 * throws IllegalArgumentException.
	 */
	private static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	/** A copy of each console whose model the game shifts about its space, as it does flowers'. */
	private static final List<Supplier<Block>> SHIFTED = Arrays.asList(
			() -> new PlayStation2kBlock.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new PlayStation2k6Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new PlayStation2k7Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new PlayStation2k13Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new PlayStation2k16Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new PlayStation2k20399Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox2016Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox2017Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox2019Block.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox2020SBlock.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox2020XBlock.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox20137thBlock.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			}, () -> new Xbox20138thBlock.CustomBlock() {
				public OffsetType getOffsetType() {
					return OffsetType.XZ;
				}
			});

	/**
	 * Main.load does its work only on the first call, so this class and ModLoadingTest share one
	 * loaded game.
	 */
	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	/**
	 * ModLoadingTest checks that this registry holds exactly the 13 consoles.
	 */
	private static Collection<Block> consoles() {
		return ForgeRegistries.BLOCKS.getValues();
	}

	private static Direction facing(BlockState state) {
		return state.func_177229_b(FACING);
	}

	@Test
	void newConsoleFacesNorthAndAPlacedOneFacesThePlayer() {
		for (Block block : consoles()) {
			// A new state faces north, but a placed one faces the opposite of the context's
			// direction: NORTH gives SOUTH, and EAST gives WEST.
			assertEquals(Direction.NORTH, facing(block.func_176223_P()));
			assertEquals(Direction.SOUTH, facing(block.func_196258_a(new BlockItemUseContext(Direction.NORTH))));
			assertEquals(Direction.WEST, facing(block.func_196258_a(new BlockItemUseContext(Direction.EAST))));
		}
	}

	/**
	 * Each facing's box is the north box turned clockwise about the block's centre, one quarter turn
	 * for each step from north through east, south and west, then moved by the state's offset.
	 */
	@Test
	void eachFacingBoxIsTheNorthBoxTurnedAndMovedByTheOffset() {
		// Keeps one shifted copy per registered console, matching the 13 that ModLoadingTest
		// requires.
		assertEquals(13, SHIFTED.size());
		// The stub seeds the offset from 31 × 5 + (−3) = 152, so an XZ block gets a nonzero shift
		// here.
		BlockPos pos = new BlockPos(5, 64, -3);
		for (Supplier<Block> copy : SHIFTED) {
			Block shifted = copy.get();
			// get() throws NoSuchElementException if no registered console has the copy's
			// superclass as its exact class.
			Block console = consoles().stream().filter(block -> block.getClass() == shifted.getClass().getSuperclass()).findFirst().get();
			// The offset depends only on position and offset type, so one value serves all four
			// facings.
			Vector3d offset = shifted.func_176223_P().func_191059_e(null, pos);
			// The default state faces north, as the first test shows, so this is the north box.
			// Reader and context are null, so the shape must not use them.
			VoxelShape box = console.func_220053_a(console.func_176223_P(), null, pos, null);
			for (Direction facing : Arrays.asList(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
				BlockState state = shifted.func_176223_P().func_206870_a(FACING, facing);
				String name = console.getRegistryName() + " facing " + facing;
				assertBox(box.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c),
						shifted.func_220053_a(state, null, pos, null), name);
				// Turns the box a quarter clockwise seen from above, mapping (x, z) to (1 − z, x).
				// A z range of 0.1 to 0.4 becomes x values 1 − 0.1 = 0.9 and 1 − 0.4 = 0.6, and z
				// takes the old x range.
				box = VoxelShapes.func_197873_a(1 - box.minZ, box.minY, box.minX, 1 - box.maxZ, box.maxY, box.maxX);
			}
		}
	}

	/**
	 * Compares only the six outer bounds, within 1e-9 to absorb rounding from adding the offset.
	 * Shapes made of several boxes are judged by their overall bounds alone.
	 */
	private static void assertBox(VoxelShape expected, VoxelShape actual, String name) {
		double[] expectedBounds = {expected.minX, expected.minY, expected.minZ, expected.maxX, expected.maxY, expected.maxZ};
		double[] actualBounds = {actual.minX, actual.minY, actual.minZ, actual.maxX, actual.maxY, actual.maxZ};
		for (int i = 0; i < 6; i++)
			assertEquals(expectedBounds[i], actualBounds[i], 1e-9, name);
	}

	@Test
	void structureRotationAndMirrorTurnTheConsole() {
		for (Block block : consoles()) {
			BlockState north = block.func_176223_P();
			BlockState east = north.func_206870_a(FACING, Direction.EAST);
			// BlockState delegates rotation to the block, whose default returns the state
			// unchanged, so this passes only if the console turns north to east.
			assertEquals(Direction.EAST, facing(north.func_185907_a(Rotation.CLOCKWISE_90)));
			// LEFT_RIGHT swaps north and south and leaves east and west as they are.
			assertEquals(Direction.SOUTH, facing(block.func_185471_a(north, Mirror.LEFT_RIGHT)));
			assertEquals(Direction.EAST, facing(block.func_185471_a(east, Mirror.LEFT_RIGHT)));
		}
	}

	@Test
	void brokenConsoleWithNoLootTableDropsOneOfItsItem() {
		for (Block block : consoles()) {
			// The default drop list is empty, so the one stack must come from the console's own
			// override.
			List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), new LootContext.Builder());
			assertEquals(1, drops.size());
			// Must be the exact item linked to the block through Item.BY_BLOCK.
			assertSame(block.func_199767_j(), drops.get(0).getItem());
			assertEquals(1, drops.get(0).getCount());
		}
	}
}
