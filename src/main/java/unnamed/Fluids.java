/*
 * Registers the five fluids under their ids. The static block runs after these fields are
 * initialised, then assigns an id in STATE_IDS to every state of every registered fluid.
 */
package unnamed;

public class Fluids {

   public static final Fluid EMPTY = register("empty", new EmptyFluid());
   public static final FlowingFluid FLOWING_WATER = register("flowing_water", new WaterFluid.Flowing());
   public static final FlowingFluid WATER = register("water", new WaterFluid.Still());
   public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new LavaFluid.Flowing());
   public static final FlowingFluid LAVA = register("lava", new LavaFluid.Still());

   static {
      // Runs after the registrations above, because static initialisers execute in the order they
      // are written.
      for(Fluid fluid : Registry.FLUID) {
         for(FluidState state : fluid.getStateManager().getStates()) {
            Fluid.STATE_IDS.add(state);
         }
      }
   }

   private static <T extends Fluid> T register(String id, T fluid) {
      return Registry.register(Registry.FLUID, id, fluid);
   }
}
