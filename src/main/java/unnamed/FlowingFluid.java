/*
 * Moves a liquid through the world one tick at a time. onFluidTick recomputes a flowing cell with
 * getNewLiquid, writes any change and schedules the next tick, then spread tries to pour downward
 * before choosing horizontal targets through getSpreadDirections. getSpreadDirections ranks
 * neighbours by how few steps a bounded depth-first search in getSlopeDistance needs to reach a
 * drop. Every face test goes through canPassThroughFace, which is backed by a per-thread cache of
 * occlusion results ordered by recent use. Subclasses supply the still and flowing fluids, the
 * level drop per block, the search depth and the tick rate, while getVelocity, getHeight and
 * getShape turn the same level data into push and collision values.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.Object2ByteLinkedOpenHashMap;
import it.unimi.dsi.fastutil.shorts.Short2BooleanMap;
import it.unimi.dsi.fastutil.shorts.Short2BooleanOpenHashMap;
import it.unimi.dsi.fastutil.shorts.Short2ObjectMap;
import it.unimi.dsi.fastutil.shorts.Short2ObjectOpenHashMap;

import java.util.Map;

public abstract class FlowingFluid extends Fluid {

   /**
    * Marks a state whose liquid arrived from above; spreadHorizontal and getVelocity treat such
    * states specially.
    */
   public static final BooleanProperty FALLING = Properties.FALLING;
   public static final IntegerProperty LEVEL = Properties.FLUID_LEVEL;
   // Per-thread cache of face occlusion results; 127 marks a missing entry
   private static final ThreadLocal<Object2ByteLinkedOpenHashMap<Block.OcclusionKey>> OCCLUSION_CACHE = ThreadLocal.withInitial(() -> {
        // The key holds both block states and the face direction, and the byte is 1 when the face
        // lets liquid through and 0 when it does not.
        Object2ByteLinkedOpenHashMap<Block.OcclusionKey> map = new Object2ByteLinkedOpenHashMap<Block.OcclusionKey>(200) {
            // Capacity stays fixed; old entries are evicted manually
            protected void rehash(int newSize) {
            }
        };
        // No stored result is 127, so a lookup that returns 127 means the pair has not been
        // computed yet.
        map.defaultReturnValue((byte) 127);
        return map;
    });
   /**
    * Keyed by state identity alone; getShape fills it lazily with one box per state.
    */
   private final Map<FluidState, VoxelShape> shapeCache = Maps.newIdentityHashMap();

   /**
    * Adds only FALLING here; the level property is not added in this method.
    */
   @Override
   protected void appendProperties(StateManager.Builder<Fluid, FluidState> builder) {
      builder.add(FALLING);
   }

   /**
    * Sums, over the four horizontal neighbours, this cell's own height minus the neighbour's
    * height, weighted by the direction's x and z offsets. For example, own height 4/9 and an east
    * neighbour at 2/9 add about 0.222 along that direction's offset. A falling state next to a
    * face that isSolidFace reports gets a strong downward pull, and the sum is normalised at the
    * end.
    */
   @Override
   public Vec3d getVelocity(BlockView world, BlockPos pos, FluidState state) {
      double velocityX = 0.0D;
      double velocityZ = 0.0D;
      // Closes the pooled position on every exit; a failure while closing is attached as
      // suppressed to an exception already being thrown.
      try (BlockPos.PooledMutableBlockPos mutablePos = BlockPos.PooledMutableBlockPos.retain()) {
         for(Direction direction : Direction.Type.HORIZONTAL) {
            mutablePos.set(pos).move(direction);
            FluidState neighborState = world.getFluidState(mutablePos);
            if (this.isEmptyOrSameFluid(neighborState)) {
               float neighborHeight = neighborState.getOwnHeight();
               float heightDifference = 0.0F;
               // An empty neighbour whose block does not block movement is compared with the
               // liquid one block lower, shifted by 0.8888889; with own height 0.5 and 0.8888889
               // below, the difference is 0.5.
               if (neighborHeight == 0.0F) {
                  if (!world.getBlockState(mutablePos).getMaterial().blocksMovement()) {
                     BlockPos belowPos = mutablePos.down();
                     FluidState belowState = world.getFluidState(belowPos);
                     if (this.isEmptyOrSameFluid(belowState)) {
                        neighborHeight = belowState.getOwnHeight();
                        if (neighborHeight > 0.0F) {
                           heightDifference = state.getOwnHeight() - (neighborHeight - 0.8888889F);
                        }
                     }
                  }
               } else if (neighborHeight > 0.0F) {
                  heightDifference = state.getOwnHeight() - neighborHeight;
               }

               if (heightDifference != 0.0F) {
                  velocityX += direction.getOffsetX() * heightDifference;
                  velocityZ += direction.getOffsetZ() * heightDifference;
               }
            }
         }

         Vec3d velocity = new Vec3d(velocityX, 0.0D, velocityZ);
         // Testing both the neighbour and the cell above it means a wall one block up also
         // triggers the downward pull.
         if (state.get(FALLING)) {
            for(Direction direction : Direction.Type.HORIZONTAL) {
               mutablePos.set(pos).move(direction);
               if (this.isSolidFace(world, mutablePos, direction) || this.isSolidFace(world, mutablePos.up(), direction)) {
                  // The horizontal sum is normalised first, so the -6 term dominates and the final
                  // vector points mostly down.
                  velocity = velocity.normalize().add(0.0D, -6.0D, 0.0D);
                  break;
               }
            }
         }

         return velocity.normalize();
      }
   }

   /**
    * Empty cells count as well, so getVelocity reads height 0 from them instead of skipping them.
    */
   private boolean isEmptyOrSameFluid(FluidState state) {
      return state.isEmpty() || state.getFluid().isSameFluid(this);
   }

   /**
    * False whenever the same fluid already sits at pos; upward is always accepted, ice never, and
    * otherwise the block's side must be solid in that direction.
    */
   protected boolean isSolidFace(BlockView world, BlockPos pos, Direction direction) {
      BlockState blockState = world.getBlockState(pos);
      FluidState fluidState = world.getFluidState(pos);
      if (fluidState.getFluid().isSameFluid(this)) {
         return false;
      } else if (direction == Direction.UP) {
         return true;
      } else {
         return blockState.getMaterial() != Material.ICE && blockState.isSideSolid(world, pos, direction);
      }
   }

   /**
    * Downward flow takes priority: once the cell below is filled, horizontal spreading still
    * happens only if at least three horizontal neighbours are still sources of this fluid. Without
    * downward flow, a still state always spreads sideways, while a flowing state spreads sideways
    * only when nothing below could take the liquid at all.
    */
   protected void spread(WorldAccess world, BlockPos pos, FluidState state) {
      if (!state.isEmpty()) {
         BlockState blockState = world.getBlockState(pos);
         BlockPos belowPos = pos.down();
         BlockState belowBlockState = world.getBlockState(belowPos);
         // The state to place below is computed first, because canFlowInDirection checks whether
         // its fluid may replace what is there.
         FluidState newBelowState = this.getNewLiquid(world, belowPos, belowBlockState);
         if (this.canFlowInDirection(world, pos, blockState, Direction.DOWN, belowPos, belowBlockState, world.getFluidState(belowPos), newBelowState.getFluid())) {
            this.spreadTo(world, belowPos, belowBlockState, Direction.DOWN, newBelowState);
            if (this.countSourceNeighbors(world, pos) >= 3) {
               this.spreadHorizontal(world, pos, state, blockState);
            }
         } else if (state.isStill() || !this.canFlowDownTo(world, newBelowState.getFluid(), pos, blockState, belowPos, belowBlockState)) {
            this.spreadHorizontal(world, pos, state, blockState);
         }

      }
   }

   /**
    * The computed level only decides whether spreading happens; the states placed come from
    * getSpreadDirections. A level of 5 with a drop of 2 gives 3 and spreads, a result of 0 or less
    * stops, and a falling state always uses 7.
    */
   private void spreadHorizontal(WorldAccess world, BlockPos pos, FluidState state, BlockState blockState) {
      int newLevel = state.getLevel() - this.getLevelDecreasePerBlock(world);
      if (state.get(FALLING)) {
         newLevel = 7;
      }

      if (newLevel > 0) {
         Map<Direction, FluidState> spreadDirections = this.getSpreadDirections(world, pos, blockState);

         for(Map.Entry<Direction, FluidState> entry : spreadDirections.entrySet()) {
            Direction direction = entry.getKey();
            FluidState newState = entry.getValue();
            BlockPos targetPos = pos.offset(direction);
            BlockState targetBlockState = world.getBlockState(targetPos);
            // Each target is checked again because the direction map only ranks neighbours and
            // does not test whether the target's current fluid may be replaced.
            if (this.canFlowInDirection(world, pos, blockState, direction, targetPos, targetBlockState, world.getFluidState(targetPos), newState.getFluid())) {
               this.spreadTo(world, targetPos, targetBlockState, direction, newState);
            }
         }

      }
   }

   /**
    * Works out what should occupy pos from its surroundings, counting only neighbours whose shared
    * face lets liquid through. Two or more horizontal still sources create a new source when the
    * block below is solid or is itself a still source of this fluid, but only if
    * canConvertToSource allows it. Otherwise the same fluid above gives a full falling state.
    * Otherwise the highest horizontal level minus the per-block drop is used: neighbours at 7 and
    * 5 with a drop of 1 give flowing level 6, and 0 or less gives the empty fluid.
    */
   protected FluidState getNewLiquid(WorldView world, BlockPos pos, BlockState blockState) {
      int maxLevel = 0;
      int sourceCount = 0;

      for(Direction direction : Direction.Type.HORIZONTAL) {
         BlockPos neighborPos = pos.offset(direction);
         BlockState neighborBlockState = world.getBlockState(neighborPos);
         FluidState neighborState = neighborBlockState.getFluidState();
         if (neighborState.getFluid().isSameFluid(this) && this.canPassThroughFace(direction, world, pos, blockState, neighborPos, neighborBlockState)) {
            if (neighborState.isStill()) {
               ++sourceCount;
            }

            maxLevel = Math.max(maxLevel, neighborState.getLevel());
         }
      }

      if (this.canConvertToSource() && sourceCount >= 2) {
         BlockState belowBlockState = world.getBlockState(pos.down());
         FluidState belowState = belowBlockState.getFluidState();
         if (belowBlockState.getMaterial().isSolid() || this.isSameSource(belowState)) {
            return this.getStillState(false);
         }
      }

      BlockPos abovePos = pos.up();
      BlockState aboveBlockState = world.getBlockState(abovePos);
      FluidState aboveState = aboveBlockState.getFluidState();
      if (!aboveState.isEmpty() && aboveState.getFluid().isSameFluid(this) && this.canPassThroughFace(Direction.UP, world, pos, blockState, abovePos, aboveBlockState)) {
         return this.getFlowingState(8, true);
      } else {
         int newLevel = maxLevel - this.getLevelDecreasePerBlock(world);
         return newLevel <= 0 ? Fluids.EMPTY.getDefaultState() : this.getFlowingState(newLevel, false);
      }
   }

   /**
    * Caching is skipped when either block has a dynamic shape, because then the collision shape
    * can depend on more than the two states in the key.
    */
   private boolean canPassThroughFace(Direction direction, BlockView world, BlockPos pos, BlockState blockState, BlockPos neighborPos, BlockState neighborBlockState) {
      Object2ByteLinkedOpenHashMap<Block.OcclusionKey> cache;
      if (!blockState.getBlock().hasDynamicShape() && !neighborBlockState.getBlock().hasDynamicShape()) {
         cache = OCCLUSION_CACHE.get();
      } else {
         cache = null;
      }

      Block.OcclusionKey cacheKey;
      if (cache != null) {
         cacheKey = new Block.OcclusionKey(blockState, neighborBlockState, direction);
         // A hit moves the entry to the front, so entries used recently survive the eviction
         // below.
         byte cached = cache.getAndMoveToFirst(cacheKey);
         if (cached != 127) {
            return cached != 0;
         }
      } else {
         cacheKey = null;
      }

      VoxelShape shape = blockState.getCollisionShape(world, pos);
      VoxelShape neighborShape = neighborBlockState.getCollisionShape(world, neighborPos);
      boolean canPass = !VoxelShapes.isSideCovered(shape, neighborShape, direction);
      if (cache != null) {
         // At 200 entries the entry at the back, the one used least recently, is dropped before
         // inserting, which keeps the map within the capacity that its disabled rehash never
         // grows.
         if (cache.size() == 200) {
            cache.removeLastByte();
         }

         cache.putAndMoveToFirst(cacheKey, (byte)(canPass ? 1 : 0));
      }

      return canPass;
   }

   public abstract Fluid getFlowing();

   /**
    * Builds the state from the flowing variant's default with both LEVEL and FALLING set; the
    * caller must pass a level that LEVEL accepts.
    */
   public FluidState getFlowingState(int level, boolean falling) {
      return getFlowing().getDefaultState().with(LEVEL, level).with(FALLING, falling);
   }

   public abstract Fluid getStill();

   /**
    * Uses the still variant's default and sets only FALLING, so the level stays at that default.
    */
   public FluidState getStillState(boolean falling) {
      return getStill().getDefaultState().with(FALLING, falling);
   }

   protected abstract boolean canConvertToSource();

   /**
    * Fillable blocks take the liquid themselves and are never replaced. Any other non-air block
    * goes through beforeDestroyingBlock before being overwritten.
    */
   protected void spreadTo(WorldAccess world, BlockPos pos, BlockState blockState, Direction direction, FluidState fluidState) {
      if (blockState.getBlock() instanceof FluidFillable) {
         ((FluidFillable)blockState.getBlock()).receiveFluid(world, pos, blockState, fluidState);
      } else {
         if (!blockState.isAir()) {
            this.beforeDestroyingBlock(world, pos, blockState);
         }

         world.setBlockState(pos, fluidState.getBlockState(), 3);
      }

   }

   protected abstract void beforeDestroyingBlock(WorldAccess world, BlockPos pos, BlockState blockState);

   // Packs the x/z offset between two positions into one short
   private static short packOffset(BlockPos origin, BlockPos pos) {
      // Each offset is shifted by 128 and cut to 8 bits, so offsets from -128 to 127 stay
      // distinct; dx 1 and dz -1 give (129 << 8) | 127 = 33151, stored as a short.
      int offsetX = pos.getX() - origin.getX();
      int offsetZ = pos.getZ() - origin.getZ();
      return (short)((offsetX + 128 & 255) << 8 | offsetZ + 128 & 255);
   }

   /**
    * Searches depth-first from pos for a neighbour the liquid could move into and then drop from,
    * never stepping back the way it came. It returns the current distance as soon as such a drop
    * is found at this depth, otherwise the smallest distance from deeper calls, or 1000 when
    * nothing is found within getSlopeFindDistance steps. Both caches are keyed by offset from
    * originPos and shared across the whole search, so each cell is read from the world at most
    * once.
    */
   protected int getSlopeDistance(WorldView world, BlockPos pos, int distance, Direction fromDirection, BlockState blockState, BlockPos originPos, Short2ObjectMap<Pair<BlockState, FluidState>> stateCache, Short2BooleanMap canFlowDownCache) {
      int minDistance = 1000;

      for(Direction direction : Direction.Type.HORIZONTAL) {
         if (direction != fromDirection) {
            BlockPos neighborPos = pos.offset(direction);
            short key = packOffset(originPos, neighborPos);
            Pair<BlockState, FluidState> states = stateCache.computeIfAbsent(key, (offsetKey) -> {
               BlockState loadedState = world.getBlockState(neighborPos);
               return Pair.of(loadedState, loadedState.getFluidState());
            });
            BlockState neighborBlockState = states.getFirst();
            FluidState neighborState = states.getSecond();
            if (this.canFlowSideways(world, this.getFlowing(), pos, blockState, direction, neighborPos, neighborBlockState, neighborState)) {
               boolean canFlowDown = canFlowDownCache.computeIfAbsent(key, (offsetKey) -> {
                  BlockPos belowPos = neighborPos.down();
                  BlockState belowBlockState = world.getBlockState(belowPos);
                  return this.canFlowDownTo(world, this.getFlowing(), neighborPos, neighborBlockState, belowPos, belowBlockState);
               });
               if (canFlowDown) {
                  return distance;
               }

               // The depth limit bounds the recursion; at the limit a branch with no drop
               // contributes nothing and leaves 1000 in place.
               if (distance < this.getSlopeFindDistance(world)) {
                  int slopeDistance = this.getSlopeDistance(world, neighborPos, distance + 1, direction.getOpposite(), neighborBlockState, originPos, stateCache, canFlowDownCache);
                  if (slopeDistance < minDistance) {
                     minDistance = slopeDistance;
                  }
               }
            }
         }
      }

      return minDistance;
   }

   /**
    * Requires the downward face to be open; a cell below holding the same fluid always counts, and
    * any other cell must accept the given fluid.
    */
   private boolean canFlowDownTo(BlockView world, Fluid fluid, BlockPos pos, BlockState blockState, BlockPos belowPos, BlockState belowBlockState) {
      if (!this.canPassThroughFace(Direction.DOWN, world, pos, blockState, belowPos, belowBlockState)) {
         return false;
      } else {
         return belowBlockState.getFluidState().getFluid().isSameFluid(this) || this.canFlowIntoBlock(world, belowPos, belowBlockState, fluid);
      }
   }

   /**
    * Rejects targets that are already still sources of this fluid, since flowing into them would
    * change nothing.
    */
   private boolean canFlowSideways(BlockView world, Fluid fluid, BlockPos pos, BlockState blockState, Direction direction, BlockPos targetPos, BlockState targetBlockState, FluidState targetState) {
      return !this.isSameSource(targetState) && this.canPassThroughFace(direction, world, pos, blockState, targetPos, targetBlockState) && this.canFlowIntoBlock(world, targetPos, targetBlockState, fluid);
   }

   private boolean isSameSource(FluidState state) {
      return state.getFluid().isSameFluid(this) && state.isStill();
   }

   protected abstract int getSlopeFindDistance(WorldView world);

   /**
    * Counts only still states of this fluid in the four horizontal cells; flowing states do not
    * count.
    */
   private int countSourceNeighbors(WorldView world, BlockPos pos) {
      int count = 0;

      for(Direction direction : Direction.Type.HORIZONTAL) {
         BlockPos neighborPos = pos.offset(direction);
         FluidState neighborState = world.getFluidState(neighborPos);
         if (this.isSameSource(neighborState)) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Each horizontal neighbour that can be flowed into gets distance 0 if the liquid can drop
    * straight from it, or else the slope search distance starting at 1. Only the directions with
    * the smallest distance are kept, ties included. North at 2 with east and south at 1 keeps east
    * and south; if no drop is found anywhere, every eligible direction gets 1000 and all are kept.
    * An empty map means no neighbour can take the liquid.
    */
   protected Map<Direction, FluidState> getSpreadDirections(WorldView world, BlockPos pos, BlockState blockState) {
      int minDistance = 1000;
      Map<Direction, FluidState> directions = Maps.newEnumMap(Direction.class);
      // These caches live only for this call and are handed to every getSlopeDistance call, so
      // paths that cross share their lookups.
      Short2ObjectMap<Pair<BlockState, FluidState>> stateCache = new Short2ObjectOpenHashMap<>();
      Short2BooleanMap canFlowDownCache = new Short2BooleanOpenHashMap();

      for(Direction direction : Direction.Type.HORIZONTAL) {
         BlockPos neighborPos = pos.offset(direction);
         short key = packOffset(pos, neighborPos);
         Pair<BlockState, FluidState> states = stateCache.computeIfAbsent(key, (offsetKey) -> {
            BlockState loadedState = world.getBlockState(neighborPos);
            return Pair.of(loadedState, loadedState.getFluidState());
         });
         BlockState neighborBlockState = states.getFirst();
         FluidState neighborState = states.getSecond();
         FluidState newState = this.getNewLiquid(world, neighborPos, neighborBlockState);
         if (this.canFlowSideways(world, newState.getFluid(), pos, blockState, direction, neighborPos, neighborBlockState, neighborState)) {
            BlockPos belowPos = neighborPos.down();
            boolean canFlowDown = canFlowDownCache.computeIfAbsent(key, (offsetKey) -> {
               BlockState belowBlockState = world.getBlockState(belowPos);
               return this.canFlowDownTo(world, this.getFlowing(), neighborPos, neighborBlockState, belowPos, belowBlockState);
            });
            int distance;
            if (canFlowDown) {
               distance = 0;
            } else {
               distance = this.getSlopeDistance(world, neighborPos, 1, direction.getOpposite(), neighborBlockState, pos, stateCache, canFlowDownCache);
            }

            // A strictly smaller distance discards earlier winners, while an equal one adds to
            // them.
            if (distance < minDistance) {
               directions.clear();
            }

            if (distance <= minDistance) {
               directions.put(direction, newState);
               minDistance = distance;
            }
         }
      }

      return directions;
   }

   /**
    * Fillable blocks decide for themselves. Doors, signs, ladders, sugar cane and bubble columns
    * refuse, as do portal, structure void and the two underwater plant materials; any other
    * block accepts only if its material does not block movement.
    */
   private boolean canFlowIntoBlock(BlockView world, BlockPos pos, BlockState blockState, Fluid fluid) {
      Block block = blockState.getBlock();
      if (block instanceof FluidFillable) {
         return ((FluidFillable)block).canFillWithFluid(world, pos, blockState, fluid);
      } else if (!(block instanceof DoorBlock) && !block.isIn(BlockTags.SIGNS) && block != Blocks.LADDER && block != Blocks.SUGAR_CANE && block != Blocks.BUBBLE_COLUMN) {
         Material material = blockState.getMaterial();
         if (material != Material.PORTAL && material != Material.STRUCTURE_VOID && material != Material.UNDERWATER_PLANT && material != Material.REPLACEABLE_UNDERWATER_PLANT) {
            return !material.blocksMovement();
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * All three tests must pass: the target's current fluid allows replacement, the shared face is
    * open, and the target block accepts the fluid.
    */
   protected boolean canFlowInDirection(BlockView world, BlockPos pos, BlockState blockState, Direction direction, BlockPos targetPos, BlockState targetBlockState, FluidState targetState, Fluid fluid) {
      return targetState.canBeReplacedWith(world, targetPos, fluid, direction) && this.canPassThroughFace(direction, world, pos, blockState, targetPos, targetBlockState) && this.canFlowIntoBlock(world, targetPos, targetBlockState, fluid);
   }

   protected abstract int getLevelDecreasePerBlock(WorldView world);

   /**
    * Returns the fluid's fixed tick rate here; subclasses may override it to vary the delay by the
    * old and new states.
    */
   protected int getTickDelay(World world, BlockPos pos, FluidState oldState, FluidState newState) {
      return this.getTickRate(world);
   }

   /**
    * Only flowing states are recomputed, since still sources are not re-derived from their
    * neighbours. An empty result clears the block to air; a changed result is written, gets a new
    * tick scheduled and notifies its neighbours. spread then runs with the updated state, so a
    * cell that just emptied spreads nothing.
    */
   @Override
   public void onFluidTick(World world, BlockPos pos, FluidState state) {
      if (!state.isStill()) {
         FluidState newState = this.getNewLiquid(world, pos, world.getBlockState(pos));
         // The delay is taken before state is overwritten, so it sees both the old and the new
         // state.
         int tickDelay = this.getTickDelay(world, pos, state, newState);
         if (newState.isEmpty()) {
            state = newState;
            world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
         } else if (!newState.equals(state)) {
            state = newState;
            BlockState blockState = newState.getBlockState();
            world.setBlockState(pos, blockState, 2);
            world.getFluidTickScheduler().schedule(pos, newState.getFluid(), tickDelay);
            world.updateNeighborsAlways(pos, blockState.getBlock());
         }
      }

      this.spread(world, pos, state);
   }

   /**
    * Still states give 0. A flowing state gives 8 minus its level capped at 8, plus 8 when
    * falling: level 6 gives 2, and falling level 8 gives 8.
    */
   protected static int getDropOff(FluidState state) {
      if (state.isStill()) {
         return 0;
      } else {
         return 8 - Math.min(state.getLevel(), 8) + (state.get(FALLING) ? 8 : 0);
      }
   }

   /**
    * Compares this fluid with the fluid at the position above pos.
    */
   private static boolean isSameFluidAbove(FluidState state, BlockView world, BlockPos pos) {
      return state.getFluid().isSameFluid(world.getFluidState(pos.up()).getFluid());
   }

   /**
    * Reports a full block of height 1.0 when the same fluid is at the position above, and the
    * level-based height otherwise.
    */
   @Override
   public float getHeight(FluidState state, BlockView world, BlockPos pos) {
      return isSameFluidAbove(state, world, pos) ? 1.0F : state.getOwnHeight();
   }

   /**
    * Height grows linearly with level: level 8 gives 8/9, about 0.889.
    */
   @Override
   public float getOwnHeight(FluidState state) {
      return state.getLevel() / 9.0F;
   }

   /**
    * The cache key is the state alone, so the box height computed for the first position queried
    * with a given state is reused for every later position with that state.
    */
   @Override
   public VoxelShape getShape(FluidState state, BlockView world, BlockPos pos) {
      return state.getLevel() == 9 && isSameFluidAbove(state, world, pos) ? VoxelShapes.empty() : this.shapeCache.computeIfAbsent(state, cachedState -> VoxelShapes.create(0.0D, 0.0D, 0.0D, 1.0D, cachedState.getHeight(world, pos), 1.0D));
   }
}
