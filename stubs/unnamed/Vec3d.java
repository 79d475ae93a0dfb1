/*
 * Stand-in for the host's three-component vector. normalize gives the zero vector for a vector
 * too short to have a direction.
 */
package unnamed;

public class Vec3d {

   public static final Vec3d ZERO = new Vec3d(0.0D, 0.0D, 0.0D);
   public final double x;
   public final double y;
   public final double z;

   public Vec3d(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Vec3d add(double x, double y, double z) {
      return new Vec3d(this.x + x, this.y + y, this.z + z);
   }

   public Vec3d normalize() {
      double length = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
      return length < 1.0E-4D ? ZERO : new Vec3d(this.x / length, this.y / length, this.z / length);
   }

   @Override
   public String toString() {
      return String.format("(%.3f, %.3f, %.3f)", this.x, this.y, this.z);
   }
}
