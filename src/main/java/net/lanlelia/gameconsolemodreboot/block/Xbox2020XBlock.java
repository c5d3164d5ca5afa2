/*
 * Registers a console block and its item with the mod's element lists. The block has a horizontal
 * FACING state, which is set from the placement context and changed by rotation and mirroring.
 * FACING picks the block's shape. The block extends FallingBlock, and when its inherited loot
 * yields nothing it drops one of itself. The item goes into the tab held by MicrosoftItemGroup,
 * and the client hook sets the block's render layer.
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
public class Xbox2020XBlock extends GameConsoleModRebootModElements.ModElement {
	/**
	 * Forge fills this from the registry entry of that name, and it stays null until then.
	 * Everything that reads it (the item, the render layer and the Microsoft tab icon) must
	 * therefore run after block registration.
	 */
	@ObjectHolder("game_console_mod_reboot:xbox_2020_x")
	public static final Block block = null;
	public Xbox2020XBlock(GameConsoleModRebootModElements instance) {
		super(instance, 2);
	}

	@Override
	public void initElements() {
		// Adding a supplier instead of an instance leaves construction to whoever calls it later.
		elements.blocks.add(() -> new CustomBlock());
		// When this supplier runs, it reads the block and registry name from the holder field and
		// the group from MicrosoftItemGroup.tab, so both must be set by then.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(MicrosoftItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}
	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Kept to the client by the annotation, so a dedicated server never touches render layers.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}
	public static class CustomBlock extends FallingBlock {
		/**
		 * Reuses HorizontalBlock's property, so FACING only ever holds the four horizontal
		 * directions.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
		public CustomBlock() {
			super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_235838_a_(s -> 0).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
			// Each block begins with FACING set to NORTH until placement picks another value.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("xbox_2020_x");
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			// Answers true for every state and position.
			return true;
		}

		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// The state's offset vector is added to whichever box is chosen, so the shape moves
			// with any per-position offset.
			Vector3d offset = state.func_191059_e(world, pos);
			// Every case uses the corner values 0.3125 and 0.6875 on both horizontal axes and 0 to
			// 0.75 vertically. That is a 6/16-wide footprint in the middle of the block, 12/16
			// tall. SOUTH and any other value take the default branch.
			switch (state.func_177229_b(FACING)) {
				case NORTH :
					return VoxelShapes.func_197873_a(0.3125, 0, 0.3125, 0.6875, 0.75, 0.6875).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case WEST :
					return VoxelShapes.func_197873_a(0.3125, 0, 0.6875, 0.6875, 0.75, 0.3125).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				case EAST :
					return VoxelShapes.func_197873_a(0.6875, 0, 0.3125, 0.3125, 0.75, 0.6875).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				default :
					return VoxelShapes.func_197873_a(0.6875, 0, 0.6875, 0.3125, 0.75, 0.3125).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// FACING must be declared here, or the state container lacks it and the calls that set
			// it in the constructor and at placement fail.
			builder.func_206894_a(FACING);
		}

		public BlockState func_185499_a(BlockState state, Rotation rot) {
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		public BlockState func_185471_a(BlockState state, Mirror mirror) {
			// Turns the state by the rotation the mirror derives from the current FACING instead
			// of setting FACING directly.
			return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
		}
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Starts from the default state and sets FACING from a direction derived from the
			// placement context.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// Keeps whatever the inherited loot lookup returns. Only an empty list falls back to a
			// single item of this block.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
