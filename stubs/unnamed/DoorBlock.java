/*
 * Stand-in for the host's door: a thin panel along the cell's north face.
 */
package unnamed;

public class DoorBlock extends Block {

   public DoorBlock(Material material) {
      super(material, VoxelShapes.create(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.1875D));
   }
}
