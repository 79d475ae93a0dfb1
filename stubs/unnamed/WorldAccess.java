/*
 * Stand-in for the host's writable world: setting blocks and dropping items.
 */
package unnamed;

public interface WorldAccess extends WorldView {

   void setBlockState(BlockPos pos, BlockState state, int flags);

   void dropStack(BlockPos pos, ItemStack stack);
}
