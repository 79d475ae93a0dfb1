/*
 * Stand-in for the host's tag: a fixed set of values that contains answers for.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

public class Tag<T> {

   private final ImmutableSet<T> values;

   public Tag(ImmutableSet<T> values) {
      this.values = values;
   }

   public boolean contains(T value) {
      return this.values.contains(value);
   }
}
