/*
 * Liquid flow through the stand-in world, joined as the example joins it: blocks placed with
 * setBlockState, then world.tick() until no fluid tick is pending.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FlowTest {

   static World floor() {
      World world = new World();
      for(int x = -10; x <= 10; ++x) {
         for(int z = -10; z <= 10; ++z) {
            world.setBlockState(new BlockPos(x, 0, z), Blocks.STONE.getDefaultState(), 3);
         }
      }

      return world;
   }

   static void settle(World world) {
      for(int ticks = 0; ticks < 2000 && !world.getFluidTickScheduler().isEmpty(); ++ticks) {
         world.tick();
      }
   }

   static int level(World world, int x, int y, int z) {
      return world.getFluidState(new BlockPos(x, y, z)).getLevel();
   }

   @Test
   void waterSourceSpreadsOnAFloorLosingOneLevelABlock() {
      World world = floor();
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.WATER.getDefaultState(), 3);
      settle(world);
      for(int x = 0; x <= 8; ++x) {
         assertEquals(8 - x, level(world, x, 1, 0));
      }
   }
}
