/*
 * Plain fluid state that stores its properties and returns the owning fluid it was built for.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public class SimpleFluidState extends AbstractState<Fluid, FluidState> implements FluidState {

   public SimpleFluidState(Fluid fluid, ImmutableMap<Property<?>, Comparable<?>> properties) {
      super(fluid, properties);
   }

   @Override
   public Fluid getFluid() {
      return this.owner;
   }
}
