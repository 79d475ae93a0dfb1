/*
 * Stand-in for the host's registry: values kept by id in registration order. The fluid registry
 * answers its "empty" entry for any id it does not hold, and loading it registers the fluids.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Registry<T> implements Iterable<T> {

   public static final Registry<Fluid> FLUID = new Registry<>(new Identifier("empty"));

   static {
      // The host registers its fluids at its start, before anything reads this registry.
      Fluid empty = Fluids.EMPTY;
   }

   private final Identifier defaultId;
   private final BiMap<Identifier, T> entries = HashBiMap.create();
   private final List<T> order = new ArrayList<>();

   private Registry(Identifier defaultId) {
      this.defaultId = defaultId;
   }

   public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
      registry.entries.put(new Identifier(id), value);
      registry.order.add(value);
      return value;
   }

   public Identifier getId(T value) {
      return this.entries.inverse().get(value);
   }

   public T get(Identifier id) {
      T value = this.entries.get(id);
      return value != null ? value : this.entries.get(this.defaultId);
   }

   @Override
   public Iterator<T> iterator() {
      return this.order.iterator();
   }
}
