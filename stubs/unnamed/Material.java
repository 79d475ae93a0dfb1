/*
 * Stand-in for the host's block materials: whether a material blocks movement and whether it is
 * solid, for the materials the fluid code and the stand-in blocks use.
 */
package unnamed;

public class Material {

   public static final Material AIR = new Material(false, false);
   public static final Material WATER = new Material(false, false);
   public static final Material LAVA = new Material(false, false);
   public static final Material STONE = new Material(true, true);
   public static final Material WOOD = new Material(true, true);
   public static final Material ICE = new Material(true, true);
   public static final Material PLANT = new Material(false, false);
   public static final Material PORTAL = new Material(false, false);
   public static final Material STRUCTURE_VOID = new Material(false, false);
   public static final Material UNDERWATER_PLANT = new Material(false, false);
   public static final Material REPLACEABLE_PLANT = new Material(false, false);
   public static final Material REPLACEABLE_UNDERWATER_PLANT = new Material(false, false);
   private final boolean blocksMovement;
   private final boolean solid;

   public Material(boolean blocksMovement, boolean solid) {
      this.blocksMovement = blocksMovement;
      this.solid = solid;
   }

   public boolean blocksMovement() {
      return this.blocksMovement;
   }

   public boolean isSolid() {
      return this.solid;
   }
}
