/*
 * The start: does the host's part for a short run. It lays a stone floor in a stand-in world,
 * places a water source and a lava source, ticks the world until no fluid tick is pending, and
 * prints what the fluid code made of it: the levels along a row from each source, the push and
 * height at one flowing cell, a flowing state saved and loaded back, and a few draw categories.
 */
package unnamed;

import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.JavaOps;

public class Example {

   public static void main(String[] args) {
      World world = new World();
      for(int x = -9; x <= 9; ++x) {
         for(int z = -9; z <= 21; ++z) {
            world.setBlockState(new BlockPos(x, 0, z), Blocks.STONE.getDefaultState(), 3);
         }
      }

      BlockPos waterPos = new BlockPos(0, 1, 0);
      BlockPos lavaPos = new BlockPos(0, 1, 12);
      world.setBlockState(waterPos, Blocks.WATER.getDefaultState(), 3);
      world.setBlockState(lavaPos, Blocks.LAVA.getDefaultState(), 3);
      int ticks = 0;
      while(!world.getFluidTickScheduler().isEmpty() && ticks < 2000) {
         world.tick();
         ++ticks;
      }

      System.out.println("Settled after " + ticks + " ticks");
      printRow(world, "Water", waterPos);
      printRow(world, "Lava", lavaPos);

      BlockPos flowingPos = waterPos.add(3, 0, 0);
      FluidState flowing = world.getFluidState(flowingPos);
      System.out.println("Water 3 blocks east: velocity " + flowing.getVelocity(world, flowingPos) + ", height " + flowing.getHeight(world, flowingPos));

      Dynamic<Object> saved = FluidState.serialize(JavaOps.INSTANCE, flowing);
      FluidState loaded = FluidState.deserialize(saved);
      System.out.println("Saved " + saved + ", loaded back the same state: " + (loaded == flowing));

      System.out.println("Category of a listed block: " + ToolCategoryResolver.categoryOfState(Blocks.cB.getDefaultState()));
      System.out.println("Category of the water block: " + ToolCategoryResolver.categoryOfState(Blocks.WATER.getDefaultState()));
      ToolCategoryResolver.setEnabled(true);
      System.out.println("Category of the water block when enabled: " + ToolCategoryResolver.categoryOfState(Blocks.WATER.getDefaultState()));
      System.out.println("Category of a block item: " + ToolCategoryResolver.categoryOfStack(new ItemStack(new BlockItem(Blocks.cB))));
      System.out.println("Category of water: " + ToolCategoryResolver.categoryOfKey(Fluids.WATER.getDefaultState()));
   }

   private static void printRow(World world, String name, BlockPos source) {
      StringBuilder levels = new StringBuilder();
      for(int offset = 0; offset <= 8; ++offset) {
         levels.append(' ').append(world.getFluidState(source.add(offset, 0, 0)).getLevel());
      }

      System.out.println(name + " levels eastward from the source:" + levels);
   }
}
