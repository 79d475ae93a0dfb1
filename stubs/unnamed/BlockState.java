/*
 * Stand-in for the host's block state: a block and the fluid state it holds. Its shape is the
 * block's fixed collision shape, and a side is solid when that shape fills the face.
 */
package unnamed;

public class BlockState {

   private final Block block;
   private final FluidState fluidState;

   BlockState(Block block, FluidState fluidState) {
      this.block = block;
      this.fluidState = fluidState;
   }

   public Block getBlock() {
      return this.block;
   }

   public Material getMaterial() {
      return this.block.getMaterial();
   }

   public FluidState getFluidState() {
      return this.fluidState;
   }

   public boolean isAir() {
      return this.getMaterial() == Material.AIR;
   }

   public boolean isSideSolid(BlockView world, BlockPos pos, Direction direction) {
      return this.getCollisionShape(world, pos).coversFace(direction);
   }

   public boolean isSideSolidFullSquare(BlockView world, BlockPos pos) {
      return this.isSideSolid(world, pos, Direction.UP);
   }

   public VoxelShape getCollisionShape(BlockView world, BlockPos pos) {
      return this.block.getCollisionShape();
   }
}
