/*
 * Stand-in for the host's id table: add gives each value the next id, compared by identity, and
 * getId/get read the table back. Reading an id back first loads the registry, as the host's start
 * does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ObjectIntIdentityMap<T> {

   private final Map<T, Integer> ids = new IdentityHashMap<>();
   private final List<T> values = new ArrayList<>();

   public void add(T value) {
      this.ids.put(value, this.values.size());
      this.values.add(value);
   }

   public int getId(T value) {
      return this.ids.getOrDefault(value, -1);
   }

   @Nullable
   public T get(int id) {
      // The host's start has registered the fluids, which fills the fluid state table, before
      // anything reads an id back.
      Registry<Fluid> started = Registry.FLUID;
      return id >= 0 && id < this.values.size() ? this.values.get(id) : null;
   }
}
