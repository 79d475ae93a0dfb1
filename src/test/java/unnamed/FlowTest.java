/*
 * Liquid flow through the stand-in world, joined as the example joins it: blocks placed with
 * setBlockState, then world.tick() until no fluid tick is pending.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

   /**
    * The 2000-tick cap ends the loop even if fluid ticks are still pending, so a flow that never
    * settles cannot hang the test; the assertions after it would then see a half-spread state.
    */
   static void settle(World world) {
      for(int ticks = 0; ticks < 2000 && !world.getFluidTickScheduler().isEmpty(); ++ticks) {
         world.tick();
      }
   }

   /**
    * A cell with no fluid reads as level 0 and a still source as 8, so one int covers dry, flowing
    * and source cells.
    */
   static int level(World world, int x, int y, int z) {
      return world.getFluidState(new BlockPos(x, y, z)).getLevel();
   }

   @Test
   void waterSourceSpreadsOnAFloorLosingOneLevelABlock() {
      World world = floor();
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.WATER.getDefaultState(), 3);
      settle(world);
      // Traced: the source at x = 0 reads 8, each block east loses one (x = 3 reads 5), and x = 8
      // reads 0, the first dry cell. The 21-wide floor keeps the whole spread on stone.
      for(int x = 0; x <= 8; ++x) {
         assertEquals(8 - x, level(world, x, 1, 0));
      }
   }

   @Test
   void lavaDropsTwoLevelsABlockAndTicksSlower() {
      World world = floor();
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.LAVA.getDefaultState(), 3);
      // Lava ticks every 30 game ticks, so after 29 its first spread has not happened and the cell
      // east of it is still dry.
      for(int ticks = 0; ticks < 29; ++ticks) {
         world.tick();
      }

      assertEquals(0, level(world, 1, 1, 0));
      settle(world);
      // Dropping two levels a block gives 8, 6, 4, 2 at x = 0 to 3, so x = 4 would be 0 and stays
      // dry.
      assertEquals(6, level(world, 1, 1, 0));
      assertEquals(2, level(world, 3, 1, 0));
      assertEquals(0, level(world, 4, 1, 0));
   }

   @Test
   void waterPoursOverAnEdgeFirstThenSpreadsBelow() {
      World world = floor();
      // Digs a trench along z = 0 from x = 2 with a floor one block lower. The water meets a drop
      // two blocks from the source, inside water's four-block slope search.
      for(int x = 2; x <= 10; ++x) {
         world.setBlockState(new BlockPos(x, 0, 0), Blocks.AIR.getDefaultState(), 3);
         world.setBlockState(new BlockPos(x, -1, 0), Blocks.STONE.getDefaultState(), 3);
      }

      world.setBlockState(new BlockPos(0, 1, 0), Blocks.WATER.getDefaultState(), 3);
      settle(world);
      // The water pours down into the trench at x = 2 as a falling state. The next cell along
      // reads 7, one below a full level.
      assertTrue(world.getFluidState(new BlockPos(2, 0, 0)).get(FlowingFluid.FALLING));
      assertEquals(7, level(world, 3, 0, 0));
      // With a drop found to the east, the test expects the cell west of the source to stay dry.
      assertEquals(0, level(world, -1, 1, 0));
   }

   @Test
   void waterBetweenTwoSourcesBecomesASourceAndLavaNever() {
      for(Block liquid : new Block[] {Blocks.WATER, Blocks.LAVA}) {
         World world = floor();
         world.setBlockState(new BlockPos(0, 1, 0), liquid.getDefaultState(), 3);
         world.setBlockState(new BlockPos(2, 1, 0), liquid.getDefaultState(), 3);
         settle(world);
         // Only water may turn the flowing cell between two sources into a source, so isStill is
         // true for water and false for lava.
         assertEquals(liquid == Blocks.WATER, world.getFluidState(new BlockPos(1, 1, 0)).isStill());
      }
   }

   @Test
   void flowDriesUpOnceItsSourceIsGone() {
      World world = floor();
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.WATER.getDefaultState(), 3);
      settle(world);
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.AIR.getDefaultState(), 3);
      settle(world);
      // After the source is removed, every cell it fed must drain to empty, out to x = 8, the last
      // cell the spread reached.
      for(int x = 0; x <= 8; ++x) {
         assertTrue(world.getFluidState(new BlockPos(x, 1, 0)).isEmpty());
      }
   }

   @Test
   void refusesLadderDoorAndBlockingBlocksWhileAFillableBlockTakesTheLiquid() {
      World world = floor();
      // A one-element array, because the local class cannot assign to a local variable of the
      // method. It lets receiveFluid report the state it was handed.
      FluidState[] received = new FluidState[1];
      class Fillable extends Block implements FluidFillable {
         Fillable() {
            super(Material.PLANT);
         }

         public boolean canFillWithFluid(BlockView view, BlockPos pos, BlockState state, Fluid fluid) {
            return true;
         }

         public boolean receiveFluid(WorldAccess access, BlockPos pos, BlockState state, FluidState fluidState) {
            received[0] = fluidState;
            return true;
         }
      }
      Block door = new DoorBlock(Material.WOOD);
      Block fillable = new Fillable();
      // The four neighbours of the source: ladder east, door west, stone south, the fillable block
      // north.
      world.setBlockState(new BlockPos(1, 1, 0), Blocks.LADDER.getDefaultState(), 3);
      world.setBlockState(new BlockPos(-1, 1, 0), door.getDefaultState(), 3);
      world.setBlockState(new BlockPos(0, 1, 1), Blocks.STONE.getDefaultState(), 3);
      world.setBlockState(new BlockPos(0, 1, -1), fillable.getDefaultState(), 3);
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.WATER.getDefaultState(), 3);
      settle(world);
      assertSame(Blocks.LADDER, world.getBlockState(new BlockPos(1, 1, 0)).getBlock());
      assertSame(door, world.getBlockState(new BlockPos(-1, 1, 0)).getBlock());
      assertSame(Blocks.STONE, world.getBlockState(new BlockPos(0, 1, 1)).getBlock());
      // The fillable block keeps its place: the fluid goes through receiveFluid rather than
      // replacing the block. It gets level 7, one block from the source.
      assertSame(fillable, world.getBlockState(new BlockPos(0, 1, -1)).getBlock());
      assertEquals(7, received[0].getLevel());
   }

   @Test
   void waterWashesAwayAPlantThatDropsWhileLavaLeavesNothing() {
      for(Block liquid : new Block[] {Blocks.WATER, Blocks.LAVA}) {
         World world = floor();
         // A replaceable plant is overwritten by either liquid, while the underwater-plant
         // material stays in place.
         Block plant = new Block(Material.REPLACEABLE_PLANT);
         Block seagrass = new Block(Material.REPLACEABLE_UNDERWATER_PLANT);
         world.setBlockState(new BlockPos(1, 1, 0), plant.getDefaultState(), 3);
         world.setBlockState(new BlockPos(-1, 1, 0), seagrass.getDefaultState(), 3);
         world.setBlockState(new BlockPos(0, 1, 0), liquid.getDefaultState(), 3);
         settle(world);
         assertSame(liquid, world.getBlockState(new BlockPos(1, 1, 0)).getBlock());
         assertSame(seagrass, world.getBlockState(new BlockPos(-1, 1, 0)).getBlock());
         // Water runs beforeDestroyingBlock through Block.dropStacks, so the plant drops as a
         // BlockItem of itself. Lava's hook has an empty body, so nothing drops.
         assertEquals(liquid == Blocks.WATER ? 1 : 0, world.getDroppedStacks().size());
         if (liquid == Blocks.WATER) {
            assertSame(plant, ((BlockItem)world.getDroppedStacks().get(0).getItem()).getBlock());
         }
      }
   }

   @Test
   void velocityPointsDownhillAndMostlyDownWhenFallingBesideAWall() {
      World world = floor();
      world.setBlockState(new BlockPos(0, 1, 0), Blocks.WATER.getDefaultState(), 3);
      settle(world);
      BlockPos flowing = new BlockPos(3, 1, 0);
      Vec3d velocity = world.getFluidState(flowing).getVelocity(world, flowing);
      // Levels fall toward the east, so the push at x = 3 points east, with x above 0.9.
      assertTrue(velocity.x > 0.9D);

      BlockPos fallingPos = new BlockPos(0, 5, 5);
      world.setBlockState(fallingPos.add(1, 0, 0), Blocks.STONE.getDefaultState(), 0);
      // A full falling state beside a stone wall. It is never placed in the world; only its
      // velocity at that spot is read, and a y below -0.9 means mostly downward.
      FluidState falling = Fluids.WATER.getFlowingState(8, true);
      assertTrue(falling.getVelocity(world, fallingPos).y < -0.9D);
   }

   @Test
   void heightAndShapeFollowTheLevelAndAreFullUnderTheSameFluid() {
      // No floor is needed here, since only height and shape are read.
      World world = new World();
      BlockPos pos = new BlockPos(0, 1, 0);
      FluidState state = Fluids.WATER.getFlowingState(5, false);
      world.setBlockState(pos, state.getBlockState(), 0);
      // A flowing level of 5 gives 5/9 as its own height, its height in the world and the top of
      // its shape.
      assertEquals(5.0F / 9.0F, state.getOwnHeight());
      assertEquals(5.0F / 9.0F, state.getHeight(world, pos));
      assertEquals(5.0F / 9.0F, state.getShape(world, pos).getMaxY(), 1.0E-6D);
      world.setBlockState(pos.up(), Blocks.WATER.getDefaultState(), 0);
      // With the same fluid above, the height becomes full (1.0) whatever the level.
      assertEquals(1.0F, state.getHeight(world, pos));
   }

   @Test
   void exposedToAirOnlyWhereAnotherFluidLacksASolidSide() {
      World world = floor();
      BlockPos pos = new BlockPos(0, 1, 0);
      world.setBlockState(pos, Blocks.WATER.getDefaultState(), 0);
      // A lone source on the floor counts as exposed.
      assertTrue(world.getFluidState(pos).isExposedToAir(world, pos));
      for(int x = -1; x <= 1; ++x) {
         for(int z = -1; z <= 1; ++z) {
            if (x != 0 || z != 0) {
               // Fills all eight horizontal neighbours: water along x = 1, stone elsewhere. After
               // that, the source no longer counts as exposed.
               world.setBlockState(pos.add(x, 0, z), (x == 1 ? Blocks.WATER : Blocks.STONE).getDefaultState(), 0);
            }
         }
      }

      assertFalse(world.getFluidState(pos).isExposedToAir(world, pos));
   }
}
