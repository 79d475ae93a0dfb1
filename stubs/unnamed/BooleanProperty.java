/*
 * Stand-in for the host's true/false state property.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Optional;

/**
 * Values run false then true; parse takes only exact lowercase words.
 */
public class BooleanProperty extends Property<Boolean> {

   private static final ImmutableList<Boolean> VALUES = ImmutableList.of(false, true);

   protected BooleanProperty(String name) {
      super(name);
   }

   public static BooleanProperty of(String name) {
      return new BooleanProperty(name);
   }

   @Override
   public Collection<Boolean> getValues() {
      return VALUES;
   }

   @Override
   public Optional<Boolean> parse(String input) {
      return "true".equals(input) || "false".equals(input) ? Optional.of(Boolean.parseBoolean(input)) : Optional.empty();
   }
}
