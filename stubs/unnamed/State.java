/*
 * Stand-in for the host's state interface: reads and changes property values, and writes and
 * parses single values for storage. A value that cannot be parsed is logged and leaves the state
 * as it was.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Optional;
import java.util.logging.Logger;

public interface State<S> {

   Logger LOGGER = Logger.getLogger(State.class.getName());

   <T extends Comparable<T>> T get(Property<T> property);

   <T extends Comparable<T>, V extends T> S with(Property<T> property, V value);

   ImmutableMap<Property<?>, Comparable<?>> getValues();

   @SuppressWarnings("unchecked")
   static <T extends Comparable<T>> String propertyValueString(Property<T> property, Comparable<?> value) {
      return property.name((T)value);
   }

   static <S extends State<S>, T extends Comparable<T>> S parseProperty(S state, Property<T> property, String name, String input, String value) {
      Optional<T> parsed = property.parse(value);
      if (parsed.isPresent()) {
         return state.with(property, parsed.get());
      }

      LOGGER.warning("Unable to read property: " + name + " with value: " + value + " for input: " + input);
      return state;
   }
}
