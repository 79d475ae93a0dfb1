/*
 * Stand-in for the host's utility class, with the one helper the draw-category table uses.
 */
package unnamed;

import java.util.function.Consumer;

public class Util {

   public static <T> T make(T value, Consumer<T> initializer) {
      initializer.accept(value);
      return value;
   }
}
