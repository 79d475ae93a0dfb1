/*
 * Stand-in for the host renderer's draw categories: each accessor returns one shared object.
 */
package unnamed;

/**
 * There is no equals, so a category built elsewhere with the same name is a different one.
 */
public class ToolCategory {

   private static final ToolCategory SOLID = new ToolCategory("solid");
   private static final ToolCategory CUTOUT_MIPPED = new ToolCategory("cutout_mipped");
   private static final ToolCategory CUTOUT = new ToolCategory("cutout");
   private static final ToolCategory TRANSLUCENT = new ToolCategory("translucent");
   private final String name;

   ToolCategory(String name) {
      this.name = name;
   }

   public static ToolCategory solid() {
      return SOLID;
   }

   public static ToolCategory cutoutMipped() {
      return CUTOUT_MIPPED;
   }

   public static ToolCategory cutout() {
      return CUTOUT;
   }

   public static ToolCategory translucent() {
      return TRANSLUCENT;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
