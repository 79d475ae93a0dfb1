/*
 * Water: it makes a new source between two sources, drops one level a block, looks four blocks
 * ahead for a slope, ticks every 5 game ticks, and a block it washes away drops as its item. The
 * flowing and still variants are the same fluid. It gives way only to the other fluid, and only
 * where it is flowing; its own tick recomputes a cell of its own.
 */
package unnamed;

public abstract class WaterFluid extends FlowingFluid {

   @Override
   public Fluid getFlowing() {
      return Fluids.FLOWING_WATER;
   }

   @Override
   public Fluid getStill() {
      return Fluids.WATER;
   }

   @Override
   public Item getBucketItem() {
      return Items.WATER_BUCKET;
   }

   @Override
   protected boolean canConvertToSource() {
      return true;
   }

   @Override
   protected void beforeDestroyingBlock(WorldAccess world, BlockPos pos, BlockState blockState) {
      Block.dropStacks(blockState, world, pos);
   }

   @Override
   protected int getSlopeFindDistance(WorldView world) {
      return 4;
   }

   @Override
   protected int getLevelDecreasePerBlock(WorldView world) {
      return 1;
   }

   @Override
   public int getTickRate(WorldView world) {
      return 5;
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
      return Blocks.WATER.getState(state);
   }

   @Override
   public boolean isSameFluid(Fluid fluid) {
      return fluid == Fluids.WATER || fluid == Fluids.FLOWING_WATER;
   }

   public static class Flowing extends WaterFluid {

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

   public static class Still extends WaterFluid {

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
