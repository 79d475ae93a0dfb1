/*
 * Stand-in for the host's collision shape: one box inside the unit cube, or nothing.
 */
package unnamed;

public class VoxelShape {

   private final double minX;
   private final double minY;
   private final double minZ;
   private final double maxX;
   private final double maxY;
   private final double maxZ;

   VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      this.minX = minX;
      this.minY = minY;
      this.minZ = minZ;
      this.maxX = maxX;
      this.maxY = maxY;
      this.maxZ = maxZ;
   }

   public double getMaxY() {
      return this.maxY;
   }

   /**
    * True when the box fills the whole face of the cell on the given side.
    */
   boolean coversFace(Direction direction) {
      return spans(direction.getOffsetX(), this.minX, this.maxX) && spans(direction.getOffsetY(), this.minY, this.maxY) && spans(direction.getOffsetZ(), this.minZ, this.maxZ);
   }

   private static boolean spans(int offset, double min, double max) {
      return (offset > 0 || min <= 0.0D) && (offset < 0 || max >= 1.0D);
   }
}
