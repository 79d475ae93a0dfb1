/*
 * Stand-in for the host's whole-number state property, holding every value from min to max.
 */
package unnamed;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

import java.util.Collection;
import java.util.Optional;

/**
 * Holds min to max inclusive; unlike the host, a negative min or a max not above min is not
 * rejected.
 */
public class IntegerProperty extends Property<Integer> {

   private final ContiguousSet<Integer> values;

   protected IntegerProperty(String name, int min, int max) {
      super(name);
      this.values = ContiguousSet.create(Range.closed(min, max), DiscreteDomain.integers());
   }

   public static IntegerProperty of(String name, int min, int max) {
      return new IntegerProperty(name, min, max);
   }

   @Override
   public Collection<Integer> getValues() {
      return this.values;
   }

   @Override
   public Optional<Integer> parse(String input) {
      try {
         Integer value = Integer.valueOf(input);
         return this.values.contains(value) ? Optional.of(value) : Optional.empty();
      } catch (NumberFormatException exception) {
         return Optional.empty();
      }
   }
}
