/*
 * Stand-in for the host's tick scheduler: at most one pending tick per cell and value, each due
 * a number of game ticks after it was scheduled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TickScheduler<T> {

   private final Map<List<Object>, Long> pending = new LinkedHashMap<>();
   private long time;

   public void schedule(BlockPos pos, T value, int delay) {
      this.pending.putIfAbsent(List.of(pos, value), this.time + delay);
   }

   public boolean isEmpty() {
      return this.pending.isEmpty();
   }

   /**
    * Moves on one game tick and takes out the positions whose ticks are now due, in the order
    * they were scheduled.
    */
   List<BlockPos> advance() {
      ++this.time;
      List<BlockPos> due = new ArrayList<>();
      for(Iterator<Map.Entry<List<Object>, Long>> iterator = this.pending.entrySet().iterator(); iterator.hasNext(); ) {
         Map.Entry<List<Object>, Long> entry = iterator.next();
         if (entry.getValue() <= this.time) {
            due.add((BlockPos)entry.getKey().get(0));
            iterator.remove();
         }
      }

      return due;
   }
}
