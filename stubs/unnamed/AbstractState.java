/*
 * Stand-in for the host's base state: an owner and its property values. The StateManager that
 * built it hands over the table of all its sibling states, so with returns the one canonical state
 * for the changed values and states compare by identity.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractState<O, S> implements State<S> {

   protected final O owner;
   private final ImmutableMap<Property<?>, Comparable<?>> entries;
   Map<Map<Property<?>, Comparable<?>>, S> siblings;

   protected AbstractState(O owner, ImmutableMap<Property<?>, Comparable<?>> entries) {
      this.owner = owner;
      this.entries = entries;
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends Comparable<T>> T get(Property<T> property) {
      Comparable<?> value = this.entries.get(property);
      if (value == null) {
         throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
      }

      return (T)value;
   }

   @Override
   public <T extends Comparable<T>, V extends T> S with(Property<T> property, V value) {
      Map<Property<?>, Comparable<?>> values = new HashMap<>(this.entries);
      values.put(property, value);
      S state = this.siblings.get(values);
      if (state == null) {
         throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner);
      }

      return state;
   }

   @Override
   public ImmutableMap<Property<?>, Comparable<?>> getValues() {
      return this.entries;
   }

   @Override
   public String toString() {
      return this.owner + this.entries.toString();
   }
}
