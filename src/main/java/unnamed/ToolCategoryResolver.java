/*
 * Assigns a ToolCategory to block states, item stacks and fluid states using fixed lookup tables
 * that are built once, when the class initializes. categoryOfState is the central path: it handles
 * liquid blocks through a static flag, looks other blocks up in the block table, and falls back to
 * solid. toolOfState reduces that result to either Tool.translucent() or Tool.opaque(), and
 * categoryOfStack sends block items through it using the block's default state. categoryOfKey does
 * a separate lookup in the fluid table. setEnabled changes the shared flag that every later
 * categoryOfState call reads.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Everything here is static. The two tables are filled once, during class initialization, and the
 * only state that changes afterwards is the enabled flag.
 */
public class ToolCategoryResolver {

    /**
     * Util.make fills the new HashMap through the lambda and then returns it, so the table is
     * complete before any method can read it. Each group fetches its category once and reuses that
     * object for every put. Because put replaces an earlier value, a block listed in two groups
     * would keep the category of the later group. Blocks that are not listed resolve to solid in
     * categoryOfState.
     */
    private static final Map<Block, ToolCategory> BLOCK_CATEGORIES = Util.make(Maps.newHashMap(), map -> {
        // One object is fetched here and shared by all eleven blocks in this group.
        ToolCategory cutoutMippedCategory = ToolCategory.cutoutMipped();

        map.put(Blocks.i, cutoutMippedCategory);
        map.put(Blocks.dA, cutoutMippedCategory);
        map.put(Blocks.dB, cutoutMippedCategory);
        map.put(Blocks.ed, cutoutMippedCategory);
        map.put(Blocks.fq, cutoutMippedCategory);
        map.put(Blocks.aj, cutoutMippedCategory);
        map.put(Blocks.ag, cutoutMippedCategory);
        map.put(Blocks.ah, cutoutMippedCategory);
        map.put(Blocks.ak, cutoutMippedCategory);
        map.put(Blocks.ai, cutoutMippedCategory);
        map.put(Blocks.al, cutoutMippedCategory);

        // Every block in the following run shares this single object, not a fresh one per put.
        ToolCategory cutoutCategory = ToolCategory.cutout();

        map.put(Blocks.t, cutoutCategory);
        map.put(Blocks.u, cutoutCategory);
        map.put(Blocks.v, cutoutCategory);
        map.put(Blocks.w, cutoutCategory);
        map.put(Blocks.x, cutoutCategory);
        map.put(Blocks.y, cutoutCategory);
        map.put(Blocks.ao, cutoutCategory);
        map.put(Blocks.aw, cutoutCategory);
        map.put(Blocks.ax, cutoutCategory);
        map.put(Blocks.ay, cutoutCategory);
        map.put(Blocks.az, cutoutCategory);
        map.put(Blocks.aA, cutoutCategory);
        map.put(Blocks.aB, cutoutCategory);
        map.put(Blocks.aC, cutoutCategory);
        map.put(Blocks.aD, cutoutCategory);
        map.put(Blocks.aE, cutoutCategory);
        map.put(Blocks.aF, cutoutCategory);
        map.put(Blocks.aG, cutoutCategory);
        map.put(Blocks.aH, cutoutCategory);
        map.put(Blocks.aI, cutoutCategory);
        map.put(Blocks.aJ, cutoutCategory);
        map.put(Blocks.aK, cutoutCategory);
        map.put(Blocks.aL, cutoutCategory);
        map.put(Blocks.aM, cutoutCategory);
        map.put(Blocks.aN, cutoutCategory);
        map.put(Blocks.aP, cutoutCategory);
        map.put(Blocks.aQ, cutoutCategory);
        map.put(Blocks.aR, cutoutCategory);
        map.put(Blocks.aS, cutoutCategory);
        map.put(Blocks.aT, cutoutCategory);
        map.put(Blocks.aU, cutoutCategory);
        map.put(Blocks.bo, cutoutCategory);
        map.put(Blocks.bp, cutoutCategory);
        map.put(Blocks.bq, cutoutCategory);
        map.put(Blocks.br, cutoutCategory);
        map.put(Blocks.bs, cutoutCategory);
        map.put(Blocks.bt, cutoutCategory);
        map.put(Blocks.bu, cutoutCategory);
        map.put(Blocks.bv, cutoutCategory);
        map.put(Blocks.bw, cutoutCategory);
        map.put(Blocks.bx, cutoutCategory);
        map.put(Blocks.by, cutoutCategory);
        map.put(Blocks.bz, cutoutCategory);
        map.put(Blocks.bA, cutoutCategory);
        map.put(Blocks.bB, cutoutCategory);
        map.put(Blocks.bC, cutoutCategory);
        map.put(Blocks.bK, cutoutCategory);
        map.put(Blocks.bL, cutoutCategory);
        map.put(Blocks.bM, cutoutCategory);
        map.put(Blocks.bN, cutoutCategory);
        map.put(Blocks.bQ, cutoutCategory);
        map.put(Blocks.bU, cutoutCategory);
        map.put(Blocks.cd, cutoutCategory);
        map.put(Blocks.ce, cutoutCategory);
        map.put(Blocks.cf, cutoutCategory);
        map.put(Blocks.cp, cutoutCategory);
        map.put(Blocks.cx, cutoutCategory);
        map.put(Blocks.cy, cutoutCategory);
        map.put(Blocks.cD, cutoutCategory);
        map.put(Blocks.cF, cutoutCategory);
        map.put(Blocks.cQ, cutoutCategory);
        map.put(Blocks.dh, cutoutCategory);
        map.put(Blocks.di, cutoutCategory);
        map.put(Blocks.dj, cutoutCategory);
        map.put(Blocks.dk, cutoutCategory);
        map.put(Blocks.dl, cutoutCategory);
        map.put(Blocks.dm, cutoutCategory);
        map.put(Blocks.dD, cutoutCategory);
        map.put(Blocks.dE, cutoutCategory);
        map.put(Blocks.dF, cutoutCategory);
        map.put(Blocks.dG, cutoutCategory);
        map.put(Blocks.dH, cutoutCategory);
        map.put(Blocks.dM, cutoutCategory);
        map.put(Blocks.dQ, cutoutCategory);
        map.put(Blocks.dS, cutoutCategory);
        map.put(Blocks.dZ, cutoutCategory);
        map.put(Blocks.ek, cutoutCategory);
        map.put(Blocks.en, cutoutCategory);
        map.put(Blocks.eo, cutoutCategory);
        map.put(Blocks.ep, cutoutCategory);
        map.put(Blocks.eq, cutoutCategory);
        map.put(Blocks.er, cutoutCategory);
        map.put(Blocks.es, cutoutCategory);
        map.put(Blocks.et, cutoutCategory);
        map.put(Blocks.eu, cutoutCategory);
        map.put(Blocks.ev, cutoutCategory);
        map.put(Blocks.ew, cutoutCategory);
        map.put(Blocks.ex, cutoutCategory);
        map.put(Blocks.ey, cutoutCategory);
        map.put(Blocks.ez, cutoutCategory);
        map.put(Blocks.eA, cutoutCategory);
        map.put(Blocks.eB, cutoutCategory);
        map.put(Blocks.eC, cutoutCategory);
        map.put(Blocks.eD, cutoutCategory);
        map.put(Blocks.eE, cutoutCategory);
        map.put(Blocks.eF, cutoutCategory);
        map.put(Blocks.eG, cutoutCategory);
        map.put(Blocks.eH, cutoutCategory);
        map.put(Blocks.eI, cutoutCategory);
        map.put(Blocks.eJ, cutoutCategory);
        map.put(Blocks.eK, cutoutCategory);
        map.put(Blocks.eL, cutoutCategory);
        map.put(Blocks.eM, cutoutCategory);
        map.put(Blocks.eN, cutoutCategory);
        map.put(Blocks.fm, cutoutCategory);
        map.put(Blocks.fv, cutoutCategory);
        map.put(Blocks.gh, cutoutCategory);
        map.put(Blocks.gM, cutoutCategory);
        map.put(Blocks.gN, cutoutCategory);
        map.put(Blocks.gO, cutoutCategory);
        map.put(Blocks.gP, cutoutCategory);
        map.put(Blocks.gQ, cutoutCategory);
        map.put(Blocks.gR, cutoutCategory);
        map.put(Blocks.ij, cutoutCategory);
        map.put(Blocks.ik, cutoutCategory);
        map.put(Blocks.il, cutoutCategory);
        map.put(Blocks.im, cutoutCategory);
        map.put(Blocks.in, cutoutCategory);
        map.put(Blocks.io, cutoutCategory);
        map.put(Blocks.ip, cutoutCategory);
        map.put(Blocks.iq, cutoutCategory);
        map.put(Blocks.iv, cutoutCategory);
        map.put(Blocks.jU, cutoutCategory);
        map.put(Blocks.jV, cutoutCategory);
        map.put(Blocks.jX, cutoutCategory);
        map.put(Blocks.ki, cutoutCategory);
        map.put(Blocks.kj, cutoutCategory);
        map.put(Blocks.kk, cutoutCategory);
        map.put(Blocks.kl, cutoutCategory);
        map.put(Blocks.km, cutoutCategory);
        map.put(Blocks.kn, cutoutCategory);
        map.put(Blocks.ko, cutoutCategory);
        map.put(Blocks.kp, cutoutCategory);
        map.put(Blocks.kq, cutoutCategory);
        map.put(Blocks.kr, cutoutCategory);
        map.put(Blocks.ks, cutoutCategory);
        map.put(Blocks.kt, cutoutCategory);
        map.put(Blocks.ku, cutoutCategory);
        map.put(Blocks.kv, cutoutCategory);
        map.put(Blocks.kw, cutoutCategory);
        map.put(Blocks.kx, cutoutCategory);
        map.put(Blocks.ky, cutoutCategory);
        map.put(Blocks.kz, cutoutCategory);
        map.put(Blocks.kA, cutoutCategory);
        map.put(Blocks.kB, cutoutCategory);
        map.put(Blocks.kC, cutoutCategory);
        map.put(Blocks.kD, cutoutCategory);
        map.put(Blocks.kE, cutoutCategory);
        map.put(Blocks.kF, cutoutCategory);
        map.put(Blocks.kG, cutoutCategory);
        map.put(Blocks.kH, cutoutCategory);
        map.put(Blocks.kI, cutoutCategory);
        map.put(Blocks.kJ, cutoutCategory);
        map.put(Blocks.kK, cutoutCategory);
        map.put(Blocks.kL, cutoutCategory);
        map.put(Blocks.kM, cutoutCategory);
        map.put(Blocks.kO, cutoutCategory);
        map.put(Blocks.kP, cutoutCategory);
        map.put(Blocks.kQ, cutoutCategory);
        map.put(Blocks.kR, cutoutCategory);
        map.put(Blocks.lI, cutoutCategory);
        map.put(Blocks.lS, cutoutCategory);
        map.put(Blocks.lU, cutoutCategory);
        map.put(Blocks.lV, cutoutCategory);
        map.put(Blocks.lW, cutoutCategory);

        // This group feeds the only branch of toolOfState that returns Tool.translucent(). That
        // branch compares with ==, so it relies on reference identity with the object
        // translucent() returns at that point.
        ToolCategory translucentCategory = ToolCategory.translucent();

        map.put(Blocks.cB, translucentCategory);
        map.put(Blocks.cM, translucentCategory);
        map.put(Blocks.cR, translucentCategory);
        map.put(Blocks.cS, translucentCategory);
        map.put(Blocks.cT, translucentCategory);
        map.put(Blocks.cU, translucentCategory);
        map.put(Blocks.cV, translucentCategory);
        map.put(Blocks.cW, translucentCategory);
        map.put(Blocks.cX, translucentCategory);
        map.put(Blocks.cY, translucentCategory);
        map.put(Blocks.cZ, translucentCategory);
        map.put(Blocks.da, translucentCategory);
        map.put(Blocks.db, translucentCategory);
        map.put(Blocks.dc, translucentCategory);
        map.put(Blocks.dd, translucentCategory);
        map.put(Blocks.de, translucentCategory);
        map.put(Blocks.df, translucentCategory);
        map.put(Blocks.dg, translucentCategory);
        map.put(Blocks.ee, translucentCategory);
        map.put(Blocks.fN, translucentCategory);
        map.put(Blocks.fO, translucentCategory);
        map.put(Blocks.fP, translucentCategory);
        map.put(Blocks.fQ, translucentCategory);
        map.put(Blocks.fR, translucentCategory);
        map.put(Blocks.fS, translucentCategory);
        map.put(Blocks.fT, translucentCategory);
        map.put(Blocks.fU, translucentCategory);
        map.put(Blocks.fV, translucentCategory);
        map.put(Blocks.fW, translucentCategory);
        map.put(Blocks.fX, translucentCategory);
        map.put(Blocks.fY, translucentCategory);
        map.put(Blocks.fZ, translucentCategory);
        map.put(Blocks.ga, translucentCategory);
        map.put(Blocks.gb_2, translucentCategory);
        map.put(Blocks.gc, translucentCategory);
        map.put(Blocks.gf, translucentCategory);
        map.put(Blocks.mc, translucentCategory);
        map.put(Blocks.iA, translucentCategory);
        map.put(Blocks.kU, translucentCategory);
    });

    /**
     * Only categoryOfKey reads this table. The flowing and still water fluids map to one shared
     * translucent category, and every other fluid falls through to solid.
     */
    private static final Map<Fluid, ToolCategory> KEY_CATEGORIES = Util.make(Maps.newHashMap(), map -> {
        ToolCategory category = ToolCategory.translucent();

        map.put(Fluids.FLOWING_WATER, category);
        map.put(Fluids.WATER, category);
    });

    /**
     * Only the LiquidBlock branch of categoryOfState reads this flag. It starts false, so liquid
     * blocks resolve to solid until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * The result depends only on the state's block, never on its properties, so every state of the
     * same block resolves to the same category. A null state throws NullPointerException at
     * getBlock.
     */
    public static ToolCategory categoryOfState(BlockState state) {
        Block block = state.getBlock();

        // The liquid check runs before the table lookup. A LiquidBlock is therefore never resolved
        // from BLOCK_CATEGORIES, even if it were listed there, and its category is set by the
        // enabled flag alone: cutoutMipped when true, solid when false.
        if (block instanceof LiquidBlock) {
            return enabled ? ToolCategory.cutoutMipped() : ToolCategory.solid();
        }

        // HashMap.get returns null for a block that was never put, and the null check below uses
        // that to choose the fallback.
        ToolCategory category = BLOCK_CATEGORIES.get(block);
        if (category != null) {
            return category;
        }

        // Any block that is neither a LiquidBlock nor present in the table ends up here, for
        // example a block outside all three groups, and gets solid.
        return ToolCategory.solid();
    }

    /**
     * Folds the category from categoryOfState into two outcomes: translucent or opaque.
     */
    public static ToolCategory toolOfState(BlockState state) {
        ToolCategory category = categoryOfState(state);

        // The comparison is by reference with ==, not equals, so it matches only if
        // categoryOfState returned the very object that translucent() returns here.
        if (category == ToolCategory.translucent()) {
            return Tool.translucent();
        }

        // Every other result maps to opaque. For example, an unlisted block gets solid from
        // categoryOfState and therefore opaque here.
        return Tool.opaque();
    }

    /**
     * Only block items are classified by their block, using the block's default state. Because
     * categoryOfState ignores state properties, any other state of that block would give the same
     * answer.
     */
    public static ToolCategory categoryOfStack(ItemStack stack) {
        Item item = stack.getItem();

        // For a BlockItem, the block it carries is resolved through toolOfState, so the result is
        // Tool.translucent() or Tool.opaque().
        if (item instanceof BlockItem) {
            Block block = ((BlockItem) item).getBlock();
            return toolOfState(block.getDefaultState());
        }

        // Any Item that is not a BlockItem gets Tool.translucent(). This is the opposite of the
        // opaque fallback that unlisted blocks get through toolOfState.
        return Tool.translucent();
    }

    /**
     * This path is independent of the enabled flag and of the block table: it looks only at the
     * fluid in the given state.
     */
    public static ToolCategory categoryOfKey(FluidState fluidState) {
        // The lookup is keyed by the Fluid object, so both flowing and still water find the shared
        // translucent entry.
        ToolCategory category = KEY_CATEGORIES.get(fluidState.getFluid());
        if (category != null) {
            return category;
        }
        // Any fluid without an entry, i.e. anything other than the two water fluids, resolves to
        // solid.
        return ToolCategory.solid();
    }

    /**
     * Replaces the single static flag for all callers. Values already returned by categoryOfState
     * are not recomputed; only calls made after this one see the new setting.
     */
    public static void setEnabled(boolean enabled) {
        ToolCategoryResolver.enabled = enabled;
    }
}
