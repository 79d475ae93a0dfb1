/*
 * Stand-in for the host's read-only view of blocks; a cell's fluid is the one its block holds.
 */
package unnamed;

public interface BlockView {

   BlockState getBlockState(BlockPos pos);

   default FluidState getFluidState(BlockPos pos) {
      return this.getBlockState(pos).getFluidState();
   }
}
