/*
 * Stand-in for the host's item table: the empty item and the two bucket items the fluids return.
 */
package unnamed;

public class Items {

   public static final Item EMPTY = new Item();
   public static final Item WATER_BUCKET = new Item();
   public static final Item LAVA_BUCKET = new Item();
}
