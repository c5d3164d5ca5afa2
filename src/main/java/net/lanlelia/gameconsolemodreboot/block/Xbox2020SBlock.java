/*
 * Puts a console block that faces one of the horizontal directions, and the item that places it,
 * into the mod's element lists, and gives the block a client render layer. The item supplier needs
 * the static block field, which Forge's ObjectHolder injects only after a block named xbox_2020_s
 * is registered in this mod's namespace, so the block must be registered first. CustomBlock
 * records the facing in its state, chooses it on placement, adjusts it for rotation and mirroring,
 * derives a small flat box from it, and drops itself as a fallback.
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
public class Xbox2020SBlock extends GameConsoleModRebootModElements.ModElement {
	/**
	 * Null until Forge injects the registered block, so reading it before registration gives null.
	 */
	@ObjectHolder("game_console_mod_reboot:xbox_2020_s")
	public static final Block block = null;

	public Xbox2020SBlock(GameConsoleModRebootModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		// A new CustomBlock per call; its constructor assigns the registry name.
		elements.blocks.add(() -> new CustomBlock());

		// Reads the block's registry name, so a holder still null at this point makes
		// getRegistryName throw.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(MicrosoftItemGroup.tab))
				.setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// OnlyIn keeps this client-only; it attaches the chosen render type to the injected block.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends FallingBlock {
		/**
		 * The property object HorizontalBlock exposes, so facing values follow that property.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		/**
		 * Returns true regardless of state, reader or position.
		 */
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// Every branch shifts its box by this offset, so the shape follows the state's offset.
			Vector3d offset = state.func_191059_e(world, pos);
			// Each box is 0.125 high and only x and z turn. NORTH's z span 0.3125 to 0.625 becomes
			// WEST's x span, and NORTH's x span 0.21875 to 0.781 becomes WEST's z span 1 - 0.21875
			// = 0.78125 down to 1 - 0.781 = 0.219.
			switch (state.func_177229_b(FACING)) {
			case NORTH :
				return VoxelShapes.func_197873_a(0.21875, 0, 0.3125, 0.781, 0.125, 0.625).func_197751_a(
						offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			case WEST :
				return VoxelShapes.func_197873_a(0.3125, 0, 0.78125, 0.625, 0.125, 0.219).func_197751_a(
						offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			// EAST's x span is 1 minus NORTH's z values (1 - 0.3125 = 0.6875, 1 - 0.625 = 0.375),
			// and its z span is NORTH's x span.
			case EAST :
				return VoxelShapes.func_197873_a(0.6875, 0, 0.21875, 0.375, 0.125, 0.781)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			// Handles every facing not matched above, as NORTH turned half a turn: z goes from 1 -
			// 0.3125 = 0.6875 to 1 - 0.625 = 0.375.
			default :
				return VoxelShapes.func_197873_a(0.78125, 0, 0.6875, 0.219, 0.125, 0.375)
						.func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// Registering FACING here is what lets the constructor and the methods below read and
			// set it; without it those lookups fail.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Sends the stored facing through the rotation and saves the result, with no other
			// state change.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// Converts the mirror using the current facing and applies the result to the state,
			// rather than setting FACING directly.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Overrides only FACING on the default state, using the context's direction after
			// func_176734_d, so the placement context sets the facing instead of the NORTH
			// default.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		public CustomBlock() {
			// The lambdas give 0 for every state and false for every state, reader and position.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
					.func_200947_a(SoundType.field_185852_e)
					.func_200948_a(1f, 10f)
					.func_235838_a_(s -> 0)
					.func_226896_b_()
					.func_235828_a_((bs, br, bp) -> false));
			// NORTH is the default facing for any state that is not given one.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			// Has to match the ObjectHolder path, or the block field stays null.
			setRegistryName("xbox_2020_s");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Any non-empty superclass list is returned as is. With an empty list, such as when no
			// loot entries apply, one item of this block drops instead.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
