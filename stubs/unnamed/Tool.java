/*
 * Stand-in for the host renderer's two item draw categories, objects of their own apart from
 * those ToolCategory hands out.
 */
package unnamed;

public class Tool {

   private static final ToolCategory TRANSLUCENT = new ToolCategory("tool_translucent");
   private static final ToolCategory OPAQUE = new ToolCategory("tool_opaque");

   public static ToolCategory translucent() {
      return TRANSLUCENT;
   }

   public static ToolCategory opaque() {
      return OPAQUE;
   }
}
