/*
 * The fluid of a cell that holds none: it is empty, always gives way to another fluid, has no
 * height, level, push or shape, and stands for air.
 */
package unnamed;

public class EmptyFluid extends Fluid {

   @Override
   public Item getBucketItem() {
      return Items.EMPTY;
   }

   @Override
   protected boolean canBeReplacedWith(FluidState state, BlockView world, BlockPos pos, Fluid fluid, Direction direction) {
      return true;
   }

   @Override
   protected Vec3d getVelocity(BlockView world, BlockPos pos, FluidState state) {
      return Vec3d.ZERO;
   }

   @Override
   public int getTickRate(WorldView world) {
      return 0;
   }

   @Override
   protected boolean isEmpty() {
      return true;
   }

   @Override
   protected float getMaxHeight() {
      return 0.0F;
   }

   @Override
   public float getHeight(FluidState state, BlockView world, BlockPos pos) {
      return 0.0F;
   }

   @Override
   public float getOwnHeight(FluidState state) {
      return 0.0F;
   }

   @Override
   protected BlockState toBlockState(FluidState state) {
      return Blocks.AIR.getDefaultState();
   }

   @Override
   public boolean isStill(FluidState state) {
      return false;
   }

   @Override
   public int getLevel(FluidState state) {
      return 0;
   }

   @Override
   public VoxelShape getShape(FluidState state, BlockView world, BlockPos pos) {
      return VoxelShapes.empty();
   }
}
