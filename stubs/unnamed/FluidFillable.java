/*
 * Stand-in for the host's interface of blocks that take a liquid in themselves.
 */
package unnamed;

public interface FluidFillable {

   boolean canFillWithFluid(BlockView world, BlockPos pos, BlockState state, Fluid fluid);

   boolean receiveFluid(WorldAccess world, BlockPos pos, BlockState state, FluidState fluidState);
}
