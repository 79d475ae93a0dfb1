/*
 * Stand-in for the host's shape helpers. The face between two cells is covered when either
 * shape fills its side of it.
 */
package unnamed;

public class VoxelShapes {

   private static final VoxelShape EMPTY = new VoxelShape(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
   private static final VoxelShape FULL_CUBE = new VoxelShape(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

   public static VoxelShape empty() {
      return EMPTY;
   }

   public static VoxelShape fullCube() {
      return FULL_CUBE;
   }

   public static VoxelShape create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ);
   }

   public static boolean isSideCovered(VoxelShape shape, VoxelShape neighborShape, Direction direction) {
      return shape.coversFace(direction) || neighborShape.coversFace(direction.getOpposite());
   }
}
