/*
 * Stand-in for the host's resource id: parses and prints "namespace:path". An id written without
 * a namespace keeps an empty one and prints as its path alone.
 */
package unnamed;

import java.util.Objects;

public class Identifier {

   private final String namespace;
   private final String path;

   public Identifier(String id) {
      int separator = id.indexOf(':');
      this.namespace = separator < 0 ? "" : id.substring(0, separator);
      this.path = id.substring(separator + 1);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof Identifier && this.namespace.equals(((Identifier)other).namespace) && this.path.equals(((Identifier)other).path);
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.namespace, this.path);
   }

   @Override
   public String toString() {
      return this.namespace.isEmpty() ? this.path : this.namespace + ":" + this.path;
   }
}
