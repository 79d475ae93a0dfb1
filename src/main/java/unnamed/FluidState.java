/*
 * Presents a fluid state as a value that forwards every query to its owning Fluid, passing itself
 * along so the fluid can read its properties. It also converts states to and from a
 * name-plus-properties map for storage, looking fluids up by registry id.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

public interface FluidState extends State<FluidState> {

   Fluid getFluid();

   default boolean isStill() {
      return this.getFluid().isStill(this);
   }

   default boolean isEmpty() {
      return this.getFluid().isEmpty();
   }

   default float getHeight(BlockView world, BlockPos pos) {
      return this.getFluid().getHeight(this, world, pos);
   }

   default float getOwnHeight() {
      return this.getFluid().getOwnHeight(this);
   }

   default int getLevel() {
      return this.getFluid().getLevel(this);
   }

   /**
    * Checks the 3x3 horizontal square around pos, pos included. Any cell holding a different fluid
    * whose block lacks a full solid side means the fluid is exposed.
    */
   default boolean isExposedToAir(BlockView world, BlockPos pos) {
      for(int offsetX = -1; offsetX <= 1; ++offsetX) {
         for(int offsetZ = -1; offsetZ <= 1; ++offsetZ) {
            BlockPos neighborPos = pos.add(offsetX, 0, offsetZ);
            FluidState neighborState = world.getFluidState(neighborPos);
            if (!neighborState.getFluid().isSameFluid(this.getFluid()) && !world.getBlockState(neighborPos).isSideSolidFullSquare(world, neighborPos)) {
               return true;
            }
         }
      }

      return false;
   }

   default void onFluidTick(World world, BlockPos pos) {
      this.getFluid().onFluidTick(world, pos, this);
   }

   default void randomTick(World world, BlockPos pos, Random random) {
      this.getFluid().randomTick(world, pos, this, random);
   }

   default boolean hasRandomTicks() {
      return this.getFluid().hasRandomTicks();
   }

   default void scheduledTick(World world, BlockPos pos, Random random) {
      this.getFluid().scheduledTick(world, pos, this, random);
   }

   default Vec3d getVelocity(BlockView world, BlockPos pos) {
      return this.getFluid().getVelocity(world, pos, this);
   }

   default BlockState getBlockState() {
      return this.getFluid().toBlockState(this);
   }

   @Nullable
   default ParticleParameters getParticleParameters() {
      return this.getFluid().getParticleParameters();
   }

   default boolean isIn(Tag<Fluid> tag) {
      return this.getFluid().isIn(tag);
   }

   default float getMaxHeight() {
      return this.getFluid().getMaxHeight();
   }

   default boolean canBeReplacedWith(BlockView world, BlockPos pos, Fluid fluid, Direction direction) {
      return this.getFluid().canBeReplacedWith(this, world, pos, fluid, direction);
   }

   /**
    * Always writes Name from the registry id, and adds Properties only when the state has any,
    * with each value written as a string.
    */
   static <T> Dynamic<T> serialize(DynamicOps<T> ops, FluidState state) {
      ImmutableMap<Property<?>, Comparable<?>> values = state.getValues();
      T serialized;
      if (values.isEmpty()) {
         serialized = ops.createMap(ImmutableMap.of(ops.createString("Name"), ops.createString(Registry.FLUID.getId(state.getFluid()).toString())));
      } else {
         serialized = ops.createMap(ImmutableMap.of(ops.createString("Name"), ops.createString(Registry.FLUID.getId(state.getFluid()).toString()), ops.createString("Properties"), ops.createMap(values.entrySet().stream().map((entry) -> Pair.of(ops.createString(entry.getKey().getName()), ops.createString(State.propertyValueString(entry.getKey(), entry.getValue())))).collect(Collectors.toMap(Pair::getFirst, Pair::getSecond)))));
      }

      return new Dynamic<>(ops, serialized);
   }

   static <T> FluidState deserialize(Dynamic<T> dynamic) {
      // A missing Name falls back to the empty fluid, so absent data yields its default state.
      Fluid fluid = Registry.FLUID.get(new Identifier(dynamic.getElement("Name").flatMap(dynamic.getOps()::getStringValue).orElse("minecraft:empty")));
      Map<String, String> properties = dynamic.get("Properties").asMap((keyDynamic) -> keyDynamic.asString(""), (valueDynamic) -> valueDynamic.asString(""));
      FluidState state = fluid.getDefaultState();
      StateManager<Fluid, FluidState> stateManager = fluid.getStateManager();

      for(Map.Entry<String, String> entry : properties.entrySet()) {
         String name = entry.getKey();
         Property<?> property = stateManager.getProperty(name);
         // Property names the fluid does not define are skipped; each known one is parsed onto the
         // state in turn, starting from the default.
         if (property != null) {
            state = State.parseProperty(state, property, name, dynamic.toString(), entry.getValue());
         }
      }

      return state;
   }

   default VoxelShape getShape(BlockView world, BlockPos pos) {
      return this.getFluid().getShape(this, world, pos);
   }
}
