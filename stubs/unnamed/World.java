/*
 * Stand-in for the host's world: cells kept in a map (an absent cell is air), items dropped into
 * it, and fluid ticks. As the host's liquid blocks do, a placed block holding a fluid gets that
 * fluid's tick scheduled after its tick rate, and flags bit 1 or updateNeighborsAlways schedules a
 * tick for each neighbouring cell that holds a fluid. tick advances one game tick and runs the
 * fluid ticks that are due.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World implements WorldAccess {

   private final Map<BlockPos, BlockState> cells = new HashMap<>();
   private final List<ItemStack> droppedStacks = new ArrayList<>();
   private final TickScheduler<Fluid> fluidTickScheduler = new TickScheduler<>();

   @Override
   public BlockState getBlockState(BlockPos pos) {
      return this.cells.getOrDefault(pos, Blocks.AIR.getDefaultState());
   }

   @Override
   public void setBlockState(BlockPos pos, BlockState state, int flags) {
      BlockPos cell = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
      if (state.isAir()) {
         this.cells.remove(cell);
      } else {
         this.cells.put(cell, state);
      }

      this.scheduleFluidTick(cell);
      if ((flags & 1) != 0) {
         this.updateNeighborsAlways(cell, state.getBlock());
      }
   }

   @Override
   public void dropStack(BlockPos pos, ItemStack stack) {
      this.droppedStacks.add(stack);
   }

   public List<ItemStack> getDroppedStacks() {
      return this.droppedStacks;
   }

   public TickScheduler<Fluid> getFluidTickScheduler() {
      return this.fluidTickScheduler;
   }

   public void updateNeighborsAlways(BlockPos pos, Block block) {
      for(Direction direction : Direction.values()) {
         this.scheduleFluidTick(pos.offset(direction));
      }
   }

   private void scheduleFluidTick(BlockPos pos) {
      FluidState fluidState = this.getFluidState(pos);
      if (!fluidState.isEmpty()) {
         this.fluidTickScheduler.schedule(pos, fluidState.getFluid(), fluidState.getFluid().getTickRate(this));
      }
   }

   public void tick() {
      for(BlockPos pos : this.fluidTickScheduler.advance()) {
         this.getFluidState(pos).onFluidTick(this, pos);
      }
   }
}
