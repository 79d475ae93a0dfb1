/*
 * Fluid registration and state ids, and saving and loading fluid states through the host's
 * plain-map DynamicOps, as the example does.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.JavaOps;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FluidStateStorageTest {

   private static FluidState load(Map<Object, Object> saved) {
      // Wraps a plain map in a Dynamic over JavaOps, the shape FluidState.serialize produces.
      return FluidState.deserialize(new Dynamic<Object>(JavaOps.INSTANCE, saved));
   }

   @Test
   void fluidsAreRegisteredByIdAndEveryStateHasItsOwnId() {
      Fluid[] fluids = {Fluids.EMPTY, Fluids.FLOWING_WATER, Fluids.WATER, Fluids.FLOWING_LAVA, Fluids.LAVA};
      String[] ids = {"empty", "flowing_water", "water", "flowing_lava", "lava"};
      // Flowing variants carry 8 levels times 2 falling values, which makes 16. Still variants
      // carry only falling, which makes 2. Empty has one state.
      int[] stateCounts = {1, 16, 2, 16, 2};
      Set<Integer> stateIds = new HashSet<>();
      for(int index = 0; index < fluids.length; ++index) {
         assertSame(fluids[index], Registry.FLUID.get(new Identifier(ids[index])));
         assertEquals(ids[index], Registry.FLUID.getId(fluids[index]).toString());
         assertEquals(stateCounts[index], fluids[index].getStateManager().getStates().size());
         for(FluidState state : fluids[index].getStateManager().getStates()) {
            // Each state must map to an id and back to the very same instance.
            assertSame(state, Fluid.STATE_IDS.get(Fluid.STATE_IDS.getId(state)));
            stateIds.add(Fluid.STATE_IDS.getId(state));
         }
      }

      // 1 + 16 + 2 + 16 + 2 = 37 distinct ids, so no two states share one and none got -1.
      assertEquals(37, stateIds.size());
      assertFalse(stateIds.contains(-1));
   }

   @Test
   void flowingFallingAndStillStatesRoundTrip() {
      FluidState flowing = Fluids.WATER.getFlowingState(3, true);
      Dynamic<Object> saved = FluidState.serialize(JavaOps.INSTANCE, flowing);
      assertEquals("flowing_water", saved.getElement("Name").get());
      // Property values are saved as strings, keyed by property name.
      assertEquals(ImmutableMap.of("falling", "true", "level", "3"), saved.getElement("Properties").get());
      assertSame(flowing, FluidState.deserialize(saved));
      FluidState still = Fluids.LAVA.getStillState(false);
      assertSame(still, FluidState.deserialize(FluidState.serialize(JavaOps.INSTANCE, still)));
      // The empty fluid has no properties, so no Properties key is written.
      assertFalse(FluidState.serialize(JavaOps.INSTANCE, Fluids.EMPTY.getDefaultState()).getElement("Properties").isPresent());
   }

   @Test
   void missingNameUnknownPropertyAndBadValueFallBack() {
      // A map without a Name loads as the empty fluid's default state.
      assertSame(Fluids.EMPTY.getDefaultState(), load(ImmutableMap.of()));
      // An unknown property, "depth", is ignored while "level" still applies.
      assertSame(Fluids.FLOWING_WATER.getDefaultState().with(FlowingFluid.LEVEL, 4), load(ImmutableMap.of("Name", "flowing_water", "Properties", ImmutableMap.of("level", "4", "depth", "2"))));
      // "12" is outside the 8 levels, so the level keeps its default while "falling" is still
      // applied.
      assertSame(Fluids.FLOWING_WATER.getDefaultState().with(FlowingFluid.FALLING, true), load(ImmutableMap.of("Name", "flowing_water", "Properties", ImmutableMap.of("falling", "true", "level", "12"))));
   }
}
