/*
 * Stand-in for the host's state property: a named set of values that can be written as strings
 * and read back.
 */
package unnamed;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {

   private final String name;

   protected Property(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }

   public abstract Collection<T> getValues();

   public String name(T value) {
      return value.toString();
   }

   public abstract Optional<T> parse(String input);

   @Override
   public String toString() {
      return this.name;
   }
}
