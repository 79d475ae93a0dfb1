/*
 * Stand-in for the host's item that places a block.
 */
package unnamed;

public class BlockItem extends Item {

   private final Block block;

   public BlockItem(Block block) {
      this.block = block;
   }

   public Block getBlock() {
      return this.block;
   }
}
