/*
 * Stand-in for the host's block: a material, a fixed collision shape (a full cube for materials
 * that block movement, nothing otherwise) and one default state that holds no fluid.
 */
package unnamed;

import java.util.Objects;

public class Block {

   private final Material material;
   private final VoxelShape collisionShape;
   protected BlockState defaultState;

   public Block(Material material) {
      this(material, material.blocksMovement() ? VoxelShapes.fullCube() : VoxelShapes.empty());
   }

   public Block(Material material, VoxelShape collisionShape) {
      this.material = material;
      this.collisionShape = collisionShape;
      this.defaultState = new BlockState(this, Fluids.EMPTY.getDefaultState());
   }

   public BlockState getDefaultState() {
      return this.defaultState;
   }

   public Material getMaterial() {
      return this.material;
   }

   public VoxelShape getCollisionShape() {
      return this.collisionShape;
   }

   public boolean hasDynamicShape() {
      return false;
   }

   public boolean isIn(Tag<Block> tag) {
      return tag.contains(this);
   }

   /**
    * Drops the block as its item where it stood; a liquid block drops nothing.
    */
   public static void dropStacks(BlockState state, WorldAccess world, BlockPos pos) {
      if (!(state.getBlock() instanceof LiquidBlock)) {
         world.dropStack(pos, new ItemStack(new BlockItem(state.getBlock())));
      }
   }

   public static final class OcclusionKey {

      private final BlockState state;
      private final BlockState neighbour;
      private final Direction direction;

      public OcclusionKey(BlockState state, BlockState neighbour, Direction direction) {
         this.state = state;
         this.neighbour = neighbour;
         this.direction = direction;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof OcclusionKey && this.state == ((OcclusionKey)other).state && this.neighbour == ((OcclusionKey)other).neighbour && this.direction == ((OcclusionKey)other).direction;
      }

      @Override
      public int hashCode() {
         return Objects.hash(this.state, this.neighbour, this.direction);
      }
   }
}
