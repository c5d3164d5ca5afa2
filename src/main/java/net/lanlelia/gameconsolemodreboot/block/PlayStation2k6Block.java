/*
 * Adds a low, broad block that can face four horizontal directions, plus its item in
 * SonyItemGroup.tab. initElements queues lazy suppliers, and the item one reads the static block
 * field that is injected from the constructor's registry name. clientLoad runs on the client only
 * and sets the render layer. CustomBlock gives each FACING its own box and sets FACING on
 * placement and under rotation or mirroring.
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
import net.lanlelia.gameconsolemodreboot.itemgroup.SonyItemGroup;

@GameConsoleModRebootModElements.ModElement.Tag
public class PlayStation2k6Block extends GameConsoleModRebootModElements.ModElement {
    /**
     * Remains null until a block registered under this name is injected; setRegistryName in
     * CustomBlock must use the same path.
     */
    @ObjectHolder("game_console_mod_reboot:play_station_2k_6")
    public static final Block block = null;

    public PlayStation2k6Block(GameConsoleModRebootModElements instance) {
        super(instance, 9);
    }

    @Override
    public void initElements() {
        // The block is created only when this supplier is invoked.
        elements.blocks.add(() -> new CustomBlock());
        // Dereferences block, so it must run after the block is registered and injected; earlier,
        // block would still be null.
        elements.items.add(
                () -> new BlockItem(block, new Item.Properties().func_200916_a(SonyItemGroup.tab)).setRegistryName(block.getRegistryName()));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void clientLoad(FMLClientSetupEvent event) {
        RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
    }

    public static class CustomBlock extends FallingBlock {
        /**
         * The same property object as HorizontalBlock's, so FACING has that property's directions.
         */
        public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

        public CustomBlock() {
            super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_235838_a_((bs) -> {
                return 0;
            }).func_226896_b_().func_235828_a_((bs, br, bp) -> {
                return false;
            }));
            // Relies on func_206840_a adding FACING to the builder; the default state faces NORTH.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
            setRegistryName("play_station_2k_6");
        }

        @Override
        public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
            return true;
        }

        @Override
        public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
            // Each case shifts its box by this per-position vector.
            Vector3d offset = state.func_191059_e(world, pos);
            switch (state.func_177229_b(FACING)) {
                case NORTH:
                default:
                    // The box is 15.1/16 = 0.94375 wide, 3.8/16 = 0.2375 high and 12.4/16 = 0.775
                    // deep from the corner; any other value also gets this box.
                    return VoxelShapes.func_197873_a(0, 0, 0, 15.1 / 16, 3.8 / 16, 12.4 / 16).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case WEST:
                    // 16 / 16 is integer division giving exactly 1, and 0.9/16 = 0.05625 is 1 −
                    // 15.1/16, so the NORTH width now runs along z.
                    return VoxelShapes.func_197873_a(0, 0, 16 / 16, 12.4 / 16, 3.8 / 16, 0.9 / 16).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case EAST:
                    // 3.6/16 = 0.225 is 1 − 12.4/16, so this keeps the 0.775 depth, counted from
                    // the east edge.
                    return VoxelShapes.func_197873_a(16 / 16, 0, 0, 3.6 / 16, 3.8 / 16, 15.1 / 16).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
                case SOUTH:
                    // Both spans here are measured from the far corner, using the same 0.05625 and
                    // 0.225 complements.
                    return VoxelShapes.func_197873_a(16 / 16, 0, 16 / 16, 0.9 / 16, 3.8 / 16, 3.6 / 16).func_197751_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
            }
        }

        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
            builder.func_206894_a(FACING);
        }

        @Override
        public BlockState func_185499_a(BlockState state, Rotation rot) {
            // The current FACING is rotated and written back, and the other properties are left
            // unchanged.
            return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        }

        @Override
        public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
            return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
        }

        @Override
        public BlockState func_196258_a(BlockItemUseContext context) {
            // FACING is the only change to the default state, derived from the context's direction
            // through func_176734_d.
            return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
        }

        @Override
        public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
            List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
            // Any non-empty loot is returned without adding the fallback.
            if (!dropsOriginal.isEmpty())
                return dropsOriginal;
            // An empty loot result still drops exactly one of this block's item.
            return Collections.singletonList(new ItemStack(this, 1));
        }
    }
}
