/*
 * Stand-in for the host's state manager: builds one state for every combination of its
 * properties' values, the first value of each property giving the default state.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Builds one state per combination of property values in the order the properties were added, the
 * first being the default; the host instead orders properties by name.
 */
public class StateManager<O, S> {

   private final ImmutableMap<String, Property<?>> properties;
   private final ImmutableList<S> states;

   @SuppressWarnings("unchecked")
   private StateManager(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
      this.properties = ImmutableMap.copyOf(properties);
      List<List<Comparable<?>>> valueLists = new ArrayList<>();
      for(Property<?> property : this.properties.values()) {
         valueLists.add(ImmutableList.copyOf(property.getValues()));
      }

      Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
      for(List<Comparable<?>> combination : Lists.cartesianProduct(valueLists)) {
         ImmutableMap.Builder<Property<?>, Comparable<?>> values = ImmutableMap.builder();
         for(int index = 0; index < combination.size(); ++index) {
            values.put(this.properties.values().asList().get(index), combination.get(index));
         }

         ImmutableMap<Property<?>, Comparable<?>> entries = values.build();
         states.put(entries, factory.create(owner, entries));
      }

      for(S state : states.values()) {
         ((AbstractState<O, S>)state).siblings = states;
      }

      this.states = ImmutableList.copyOf(states.values());
   }

   public S getDefaultState() {
      return this.states.get(0);
   }

   public ImmutableList<S> getStates() {
      return this.states;
   }

   @Nullable
   public Property<?> getProperty(String name) {
      return this.properties.get(name);
   }

   public interface Factory<O, S> {

      S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
   }

   public static class Builder<O, S> {

      private final O owner;
      private final Map<String, Property<?>> properties = new LinkedHashMap<>();

      public Builder(O owner) {
         this.owner = owner;
      }

      public Builder<O, S> add(Property<?>... properties) {
         for(Property<?> property : properties) {
            // A repeated name here replaces the earlier property, where the host's builder throws.
            this.properties.put(property.getName(), property);
         }

         return this;
      }

      public StateManager<O, S> build(Factory<O, S> factory) {
         return new StateManager<>(this.owner, this.properties, factory);
      }
   }
}
