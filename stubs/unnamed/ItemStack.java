/*
 * Stand-in for the host's item stack, holding one item.
 */
package unnamed;

public class ItemStack {

   private final Item item;

   public ItemStack(Item item) {
      this.item = item;
   }

   public Item getItem() {
      return this.item;
   }
}
