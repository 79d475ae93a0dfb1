/*
 * Stand-in for the host's liquid block: it holds a fluid, and its block state for a given fluid
 * state gives that fluid state back. Its default state holds the fluid's default state.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class LiquidBlock extends Block {

   private final Map<FluidState, BlockState> states = new IdentityHashMap<>();

   public LiquidBlock(FlowingFluid fluid, Material material) {
      super(material);
      this.defaultState = this.getState(fluid.getDefaultState());
   }

   public BlockState getState(FluidState fluidState) {
      return this.states.computeIfAbsent(fluidState, state -> new BlockState(this, state));
   }
}
