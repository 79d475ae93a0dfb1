/*
 * Stand-in for the host's six block faces, each with its unit offset. Opposite faces sit next to
 * each other, so the opposite of a face is its neighbour in the order.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public enum Direction {
   DOWN(0, -1, 0),
   UP(0, 1, 0),
   NORTH(0, 0, -1),
   SOUTH(0, 0, 1),
   WEST(-1, 0, 0),
   EAST(1, 0, 0);

   private final int offsetX;
   private final int offsetY;
   private final int offsetZ;

   Direction(int offsetX, int offsetY, int offsetZ) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.offsetZ = offsetZ;
   }

   public int getOffsetX() {
      return this.offsetX;
   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public int getOffsetZ() {
      return this.offsetZ;
   }

   public Direction getOpposite() {
      return values()[this.ordinal() ^ 1];
   }

   public enum Type implements Iterable<Direction> {
      HORIZONTAL;

      @Override
      public Iterator<Direction> iterator() {
         return ImmutableList.of(NORTH, EAST, SOUTH, WEST).iterator();
      }
   }
}
