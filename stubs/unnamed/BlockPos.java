/*
 * Stand-in for the host's block position. Positions compare by coordinates; the nested mutable
 * kind is what the host lends out for short loops, here simply a new one each time.
 */
package unnamed;

public class BlockPos {

   protected int x;
   protected int y;
   protected int z;

   public BlockPos(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getZ() {
      return this.z;
   }

   public BlockPos add(int offsetX, int offsetY, int offsetZ) {
      return new BlockPos(this.x + offsetX, this.y + offsetY, this.z + offsetZ);
   }

   public BlockPos offset(Direction direction) {
      return this.add(direction.getOffsetX(), direction.getOffsetY(), direction.getOffsetZ());
   }

   public BlockPos up() {
      return this.offset(Direction.UP);
   }

   public BlockPos down() {
      return this.offset(Direction.DOWN);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof BlockPos && this.x == ((BlockPos)other).x && this.y == ((BlockPos)other).y && this.z == ((BlockPos)other).z;
   }

   @Override
   public int hashCode() {
      return (this.y + this.z * 31) * 31 + this.x;
   }

   @Override
   public String toString() {
      return "(" + this.x + ", " + this.y + ", " + this.z + ")";
   }

   public static class PooledMutableBlockPos extends BlockPos implements AutoCloseable {

      private PooledMutableBlockPos() {
         super(0, 0, 0);
      }

      public static PooledMutableBlockPos retain() {
         return new PooledMutableBlockPos();
      }

      public PooledMutableBlockPos set(BlockPos pos) {
         this.x = pos.x;
         this.y = pos.y;
         this.z = pos.z;
         return this;
      }

      public PooledMutableBlockPos move(Direction direction) {
         return this.set(this.offset(direction));
      }

      /**
       * close does nothing in this stub. The host's pooled position is handed back to a shared
       * pool on close, so code there must not keep using it afterwards.
       */
      @Override
      public void close() {
      }
   }
}
