/*
 * Registers a console block that can face any horizontal direction, plus the item that places it,
 * and sets the block's render layer on the client. initElements queues a supplier for each. The
 * item supplier reads the static block field, which Forge's ObjectHolder fills only after a block
 * named xbox_2016 in this mod's namespace is registered, so the block must be registered first.
 * CustomBlock stores the facing in its state, sets it on placement, updates it under rotation and
 * mirroring, picks a low box shape from it, and falls back to dropping itself.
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
public class Xbox2016Block extends GameConsoleModRebootModElements.ModElement {
	/**
	 * Null in source until Forge injects the registered block, so any read before registration
	 * sees null.
	 */
	@ObjectHolder("game_console_mod_reboot:xbox_2016")
	public static final Block block = null;

	public Xbox2016Block(GameConsoleModRebootModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		// Each call builds a fresh CustomBlock, which sets its own registry name in its
		// constructor.
		elements.blocks.add(() -> new CustomBlock());

		// The item copies the block's registry name, so if the holder is still null when this
		// supplier runs, getRegistryName throws.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(MicrosoftItemGroup.tab))
				.setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// OnlyIn keeps this method client-side; it binds the chosen render type to the injected
		// block.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends FallingBlock {
		/**
		 * The same property object HorizontalBlock exposes, so the facing uses its set of values.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		/**
		 * Returns true for every state, reader and position; the arguments are ignored.
		 */
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// This offset shifts whichever box the switch picks, so every facing's shape moves
			// with the state's offset.
			Vector3d offset = state.func_191059_e(world, pos);
			// Every box is 0.175 high; only the x and z spans turn. NORTH's x span 0.05 to 0.95
			// becomes WEST's z span run backwards (0.95 to 0.05), and NORTH's z span 0.1875 to
			// 0.83125 becomes WEST's x span.
			switch (state.func_177229_b(FACING)) {
			case NORTH :
				return VoxelShapes.func_197873_a(0.05, 0, 0.1875, 0.95, 0.175, 0.83125).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			case WEST :
				return VoxelShapes.func_197873_a(0.1875, 0, 0.95, 0.83125, 0.175, 0.05).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			// EAST's x span is 1 minus NORTH's z values: 1 - 0.1875 = 0.8125 and 1 - 0.83125 =
			// 0.16875.
			case EAST :
				return VoxelShapes.func_197873_a(0.8125, 0, 0.05, 0.16875, 0.175, 0.95).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			// Every facing not matched above lands here; this box is NORTH turned half a turn, so
			// z runs 1 - 0.1875 = 0.8125 to 1 - 0.83125 = 0.16875.
			default :
				return VoxelShapes.func_197873_a(0.95, 0, 0.8125, 0.05, 0.175, 0.16875).func_197751_a(offset.field_72450_a,
						offset.field_72448_b, offset.field_72449_c);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// Adding FACING to the state container is what lets the constructor and the methods
			// below read and set it; without it those lookups fail.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Maps the current facing through the rotation and writes it back, leaving everything
			// else in the state unchanged.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// The mirror is converted using the current facing and the result is applied to the
			// whole state, rather than FACING being set directly.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Starts from the default state and overrides only FACING, using the context's
			// direction passed through func_176734_d, so the placement context, not the NORTH
			// default, decides the facing.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		public CustomBlock() {
			// The lambdas return 0 for every state and false for every state, reader and position.
			super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
					.func_200947_a(SoundType.field_185852_e)
					.func_200948_a(1f, 10f)
					.func_235838_a_(s -> 0)
					.func_226896_b_()
					.func_235828_a_((bs, br, bp) -> false));
			// NORTH is the default facing for any state that is not given one when it is placed.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			// Must match the path in the ObjectHolder id above, or the block field is never
			// filled.
			setRegistryName("xbox_2016");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Superclass loot wins whenever it is present. Only an empty list reaches the
			// fallback, so with no loot entries a broken block still yields one of itself.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
