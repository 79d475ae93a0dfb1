/*
 * Lava: it never makes new sources, drops two levels a block, looks two blocks ahead for a slope,
 * ticks every 30 game ticks, and what it overwrites is gone. The flowing and still variants are
 * the same fluid. It gives way only to the other fluid, and only where it is flowing; its own tick
 * recomputes a cell of its own.
 */
package unnamed;

public abstract class LavaFluid extends FlowingFluid {

   @Override
   public Fluid getFlowing() {
      return Fluids.FLOWING_LAVA;
   }

   @Override
   public Fluid getStill() {
      return Fluids.LAVA;
   }

   @Override
   public Item getBucketItem() {
      return Items.LAVA_BUCKET;
   }

   @Override
   protected boolean canConvertToSource() {
      return false;
   }

   @Override
   protected void beforeDestroyingBlock(WorldAccess world, BlockPos pos, BlockState blockState) {
   }

   @Override
   protected int getSlopeFindDistance(WorldView world) {
      return 2;
   }

   @Override
   protected int getLevelDecreasePerBlock(WorldView world) {
      return 2;
   }

   @Override
   public int getTickRate(WorldView world) {
      return 30;
   }

   @Override
   protected boolean canBeReplacedWith(FluidState state, BlockView world, BlockPos pos, Fluid fluid, Direction direction) {
      return !fluid.isSameFluid(this) && !state.isStill();
   }

   @Override
   protected float getMaxHeight() {
      return 1.0F;
   }

   @Override
   protected BlockState toBlockState(FluidState state) {
      return Blocks.LAVA.getState(state);
   }

   @Override
   public boolean isSameFluid(Fluid fluid) {
      return fluid == Fluids.LAVA || fluid == Fluids.FLOWING_LAVA;
   }

   public static class Flowing extends LavaFluid {

      @Override
      protected void appendProperties(StateManager.Builder<Fluid, FluidState> builder) {
         super.appendProperties(builder);
         builder.add(LEVEL);
      }

      @Override
      public int getLevel(FluidState state) {
         return state.get(LEVEL);
      }

      @Override
      public boolean isStill(FluidState state) {
         return false;
      }
   }

   public static class Still extends LavaFluid {

      @Override
      public int getLevel(FluidState state) {
         return 8;
      }

      @Override
      public boolean isStill(FluidState state) {
         return true;
      }
   }
}
