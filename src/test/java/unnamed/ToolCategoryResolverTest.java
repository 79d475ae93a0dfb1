/*
 * The category lookups of ToolCategoryResolver, called as the host calls them: by block state,
 * by item stack and by fluid state, with the liquid flag reset after each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ToolCategoryResolverTest {

   /**
    * The liquid flag is static and shared by every test. Resetting it keeps one test's
    * setEnabled(true) from changing another's results.
    */
   @AfterEach
   void resetEnabled() {
      ToolCategoryResolver.setEnabled(false);
   }

   @Test
   void categoryOfStateFollowsTheGroupsAndTheLiquidFlag() {
      assertSame(ToolCategory.cutoutMipped(), ToolCategoryResolver.categoryOfState(Blocks.i.getDefaultState()));
      assertSame(ToolCategory.cutout(), ToolCategoryResolver.categoryOfState(Blocks.t.getDefaultState()));
      assertSame(ToolCategory.translucent(), ToolCategoryResolver.categoryOfState(Blocks.cB.getDefaultState()));
      assertSame(ToolCategory.solid(), ToolCategoryResolver.categoryOfState(Blocks.STONE.getDefaultState()));
      // While the flag is off, a liquid block falls through to solid like stone. Turning it on
      // moves water and lava to cutoutMipped, and turning it off again returns lava to solid, so
      // the flag is read on every call.
      assertSame(ToolCategory.solid(), ToolCategoryResolver.categoryOfState(Blocks.WATER.getDefaultState()));
      ToolCategoryResolver.setEnabled(true);
      assertSame(ToolCategory.cutoutMipped(), ToolCategoryResolver.categoryOfState(Blocks.WATER.getDefaultState()));
      assertSame(ToolCategory.cutoutMipped(), ToolCategoryResolver.categoryOfState(Blocks.LAVA.getDefaultState()));
      ToolCategoryResolver.setEnabled(false);
      assertSame(ToolCategory.solid(), ToolCategoryResolver.categoryOfState(Blocks.LAVA.getDefaultState()));
   }

   @Test
   void toolOfStateIsTranslucentOnlyForTheThirdGroup() {
      // toolOfState answers with Tool, not ToolCategory: translucent for the block that
      // categoryOfState calls translucent, opaque for the cutoutMipped one.
      assertSame(Tool.translucent(), ToolCategoryResolver.toolOfState(Blocks.cB.getDefaultState()));
      assertSame(Tool.opaque(), ToolCategoryResolver.toolOfState(Blocks.i.getDefaultState()));
   }

   @Test
   void categoryOfStackGoesThroughTheBlockOfABlockItem() {
      // For a BlockItem the stack is judged by its block. A plain Item with no block also comes
      // out translucent.
      assertSame(Tool.translucent(), ToolCategoryResolver.categoryOfStack(new ItemStack(new BlockItem(Blocks.cB))));
      assertSame(Tool.opaque(), ToolCategoryResolver.categoryOfStack(new ItemStack(new BlockItem(Blocks.STONE))));
      assertSame(Tool.translucent(), ToolCategoryResolver.categoryOfStack(new ItemStack(new Item())));
   }

   @Test
   void categoryOfKeyIsTranslucentOnlyForWater() {
      // Both water variants are translucent. Lava and the empty fluid both give solid.
      assertSame(ToolCategory.translucent(), ToolCategoryResolver.categoryOfKey(Fluids.FLOWING_WATER.getDefaultState()));
      assertSame(ToolCategory.translucent(), ToolCategoryResolver.categoryOfKey(Fluids.WATER.getDefaultState()));
      assertSame(ToolCategory.solid(), ToolCategoryResolver.categoryOfKey(Fluids.LAVA.getDefaultState()));
      assertSame(ToolCategory.solid(), ToolCategoryResolver.categoryOfKey(Fluids.EMPTY.getDefaultState()));
   }
}
