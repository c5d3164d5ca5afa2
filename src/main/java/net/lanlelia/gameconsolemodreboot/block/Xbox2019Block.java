/*
 * Registers a horizontally facing console block and the BlockItem that places it, then sets the
 * block's render layer on the client. The item supplier uses the static block field, which Forge's
 * ObjectHolder fills only after a block named xbox_2019 is registered in this mod's namespace, so
 * the block must be registered first. CustomBlock keeps the facing in its state, sets it when
 * placed, updates it for rotation and mirroring, uses it to pick a low box shape, and drops one of
 * itself when nothing else would drop.
 */
package net.lanlelia.gameconsolemodreboot.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FallingBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;
import net.lanlelia.gameconsolemodreboot.GameConsoleModRebootModElements;
import net.lanlelia.gameconsolemodreboot.itemgroup.MicrosoftItemGroup;

@GameConsoleModRebootModElements.ModElement.Tag
public class Xbox2019Block extends GameConsoleModRebootModElements.ModElement {
	/**
	 * Null in source; Forge injects the registered block later, so early reads see null.
	 */
	@ObjectHolder("game_console_mod_reboot:xbox_2019")
	public static final Block block = null;

	public Xbox2019Block(GameConsoleModRebootModElements instance) {
		super(instance, 5);
	}

	@Override
	public void initElements() {
		// Each call makes a new CustomBlock, which names itself in its constructor.
		elements.blocks.add(() -> new CustomBlock());

		// The item reuses the block's registry name, so getRegistryName throws if the holder has
		// not been filled yet.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(MicrosoftItemGroup.tab))
				.setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// OnlyIn confines this to the client, where the chosen render type is attached to the
		// injected block.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends FallingBlock {
		/**
		 * Same property object as HorizontalBlock's, so the facing draws on that property's
		 * values.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		/**
		 * Returns true for every input; none of the arguments are used.
		 */
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// Each returned box is shifted by this offset, so every facing's shape follows the
			// state's offset.
			Vector3d offset = state.func_191059_e(world, pos);
			// All boxes are 0.15625 high, and only the x and z spans turn. NORTH's z span 0.16875
			// to 0.8125 becomes WEST's x span, and NORTH's x span 0.05 to 0.95 becomes WEST's z
			// span reversed, 0.95 to 0.05.
			switch (state.func_177229_b(FACING)) {
			case NORTH :
				return VoxelShapes.func_197873_a(0.05, 0, 0.16875, 0.95, 0.15625, 0.8125).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			case WEST :
				return VoxelShapes.func_197873_a(0.16875, 0, 0.95, 0.8125, 0.15625, 0.05).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			case EAST :
				// EAST's x span is 1 minus NORTH's z values: 1 - 0.16875 = 0.83125 and 1 - 0.8125
				// = 0.1875.
				return VoxelShapes.func_197873_a(0.83125, 0, 0.05, 0.1875, 0.15625, 0.95).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			// Any facing not matched above ends here, with NORTH turned half a turn; z runs 1 -
			// 0.16875 = 0.83125 to 1 - 0.8125 = 0.1875.
			default :
				return VoxelShapes.func_197873_a(0.95, 0, 0.83125, 0.05, 0.15625, 0.1875).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// Adding FACING to the container is what allows the constructor and the methods below
			// to read and set it; without it those lookups fail.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Rotates just the stored facing and writes it back into the state.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// The mirror is turned into a value for the current facing and applied to the whole
			// state, not written straight into FACING.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Changes only FACING on the default state, taking the context's direction through
			// func_176734_d, so the placement context picks the facing instead of the NORTH
			// default.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		public CustomBlock() {
			// The lambdas yield 0 for any state and false for any state, reader and position.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
					.func_200947_a(SoundType.field_185852_e)
					.func_200948_a(1f, 10f)
					.func_235838_a_(s -> 0)
					.func_226896_b_()
					.func_235828_a_((bs, br, bp) -> false));
			// NORTH is the default facing for states not given one at placement.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			// Must agree with the ObjectHolder path, or the block field never gets injected.
			setRegistryName("xbox_2019");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Superclass drops are kept whenever there are any. An empty list, as with no loot
			// entries, falls back to one item of this block.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
