/*
 * Base type for fluids: each instance builds its own state manager from the properties a subclass
 * adds, keeps a default state, and routes world callbacks through hooks that do nothing unless
 * overridden. FluidState delegates its behaviour to these methods.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public abstract class Fluid {

   /**
    * Shared id table for fluid states, filled once by the static block in Fluids.
    */
   public static final ObjectIntIdentityMap<FluidState> STATE_IDS = new ObjectIntIdentityMap<>();
   protected final StateManager<Fluid, FluidState> stateManager;
   private FluidState defaultState;

   /**
    * appendProperties runs inside this constructor, before subclass field initialisers, so
    * overrides should only add properties to the builder.
    */
   protected Fluid() {
      StateManager.Builder<Fluid, FluidState> builder = new StateManager.Builder<>(this);
      this.appendProperties(builder);
      this.stateManager = builder.build(SimpleFluidState::new);
      this.setDefaultState(this.stateManager.getDefaultState());
   }

   protected void appendProperties(StateManager.Builder<Fluid, FluidState> builder) {
   }

   public StateManager<Fluid, FluidState> getStateManager() {
      return this.stateManager;
   }

   protected final void setDefaultState(FluidState state) {
      this.defaultState = state;
   }

   public final FluidState getDefaultState() {
      return this.defaultState;
   }

   public abstract Item getBucketItem();

   protected void randomTick(World world, BlockPos pos, FluidState state, Random random) {
   }

   protected void onFluidTick(World world, BlockPos pos, FluidState state) {
   }

   protected void scheduledTick(World world, BlockPos pos, FluidState state, Random random) {
   }

   @Nullable
   protected ParticleParameters getParticleParameters() {
      return null;
   }

   protected abstract boolean canBeReplacedWith(FluidState state, BlockView world, BlockPos pos, Fluid fluid, Direction direction);

   protected abstract Vec3d getVelocity(BlockView world, BlockPos pos, FluidState state);

   public abstract int getTickRate(WorldView world);

   protected boolean hasRandomTicks() {
      return false;
   }

   protected boolean isEmpty() {
      return false;
   }

   protected abstract float getMaxHeight();

   public abstract float getHeight(FluidState state, BlockView world, BlockPos pos);

   public abstract float getOwnHeight(FluidState state);

   protected abstract BlockState toBlockState(FluidState state);

   public abstract boolean isStill(FluidState state);

   public abstract int getLevel(FluidState state);

   /**
    * Compares by identity by default, so each instance is its own fluid unless a subclass
    * overrides this.
    */
   public boolean isSameFluid(Fluid fluid) {
      return fluid == this;
   }

   public boolean isIn(Tag<Fluid> tag) {
      return tag.contains(this);
   }

   public abstract VoxelShape getShape(FluidState state, BlockView world, BlockPos pos);
}
