/*
 * Stand-in for the host's table of shared state properties, holding the two the fluids use.
 */
package unnamed;

public class Properties {

   public static final BooleanProperty FALLING = BooleanProperty.of("falling");
   public static final IntegerProperty FLUID_LEVEL = IntegerProperty.of("level", 1, 8);
}
