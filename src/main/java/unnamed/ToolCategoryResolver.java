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
        ToolCategory firstCategory = ToolCategory.cutoutMipped();

        map.put(Blocks.i, firstCategory);
        map.put(Blocks.dA, firstCategory);
        map.put(Blocks.dB, firstCategory);
        map.put(Blocks.ed, firstCategory);
        map.put(Blocks.fq, firstCategory);
        map.put(Blocks.aj, firstCategory);
        map.put(Blocks.ag, firstCategory);
        map.put(Blocks.ah, firstCategory);
        map.put(Blocks.ak, firstCategory);
        map.put(Blocks.ai, firstCategory);
        map.put(Blocks.al, firstCategory);

        // Every block in the following run shares this single object, not a fresh one per put.
        ToolCategory secondCategory = ToolCategory.cutout();

        map.put(Blocks.t, secondCategory);
        map.put(Blocks.u, secondCategory);
        map.put(Blocks.v, secondCategory);
        map.put(Blocks.w, secondCategory);
        map.put(Blocks.x, secondCategory);
        map.put(Blocks.y, secondCategory);
        map.put(Blocks.ao, secondCategory);
        map.put(Blocks.aw, secondCategory);
        map.put(Blocks.ax, secondCategory);
        map.put(Blocks.ay, secondCategory);
        map.put(Blocks.az, secondCategory);
        map.put(Blocks.aA, secondCategory);
        map.put(Blocks.aB, secondCategory);
        map.put(Blocks.aC, secondCategory);
        map.put(Blocks.aD, secondCategory);
        map.put(Blocks.aE, secondCategory);
        map.put(Blocks.aF, secondCategory);
        map.put(Blocks.aG, secondCategory);
        map.put(Blocks.aH, secondCategory);
        map.put(Blocks.aI, secondCategory);
        map.put(Blocks.aJ, secondCategory);
        map.put(Blocks.aK, secondCategory);
        map.put(Blocks.aL, secondCategory);
        map.put(Blocks.aM, secondCategory);
        map.put(Blocks.aN, secondCategory);
        map.put(Blocks.aP, secondCategory);
        map.put(Blocks.aQ, secondCategory);
        map.put(Blocks.aR, secondCategory);
        map.put(Blocks.aS, secondCategory);
        map.put(Blocks.aT, secondCategory);
        map.put(Blocks.aU, secondCategory);
        map.put(Blocks.bo, secondCategory);
        map.put(Blocks.bp, secondCategory);
        map.put(Blocks.bq, secondCategory);
        map.put(Blocks.br, secondCategory);
        map.put(Blocks.bs, secondCategory);
        map.put(Blocks.bt, secondCategory);
        map.put(Blocks.bu, secondCategory);
        map.put(Blocks.bv, secondCategory);
        map.put(Blocks.bw, secondCategory);
        map.put(Blocks.bx, secondCategory);
        map.put(Blocks.by, secondCategory);
        map.put(Blocks.bz, secondCategory);
        map.put(Blocks.bA, secondCategory);
        map.put(Blocks.bB, secondCategory);
        map.put(Blocks.bC, secondCategory);
        map.put(Blocks.bK, secondCategory);
        map.put(Blocks.bL, secondCategory);
        map.put(Blocks.bM, secondCategory);
        map.put(Blocks.bN, secondCategory);
        map.put(Blocks.bQ, secondCategory);
        map.put(Blocks.bU, secondCategory);
        map.put(Blocks.cd, secondCategory);
        map.put(Blocks.ce, secondCategory);
        map.put(Blocks.cf, secondCategory);
        map.put(Blocks.cp, secondCategory);
        map.put(Blocks.cx, secondCategory);
        map.put(Blocks.cy, secondCategory);
        map.put(Blocks.cD, secondCategory);
        map.put(Blocks.cF, secondCategory);
        map.put(Blocks.cQ, secondCategory);
        map.put(Blocks.dh, secondCategory);
        map.put(Blocks.di, secondCategory);
        map.put(Blocks.dj, secondCategory);
        map.put(Blocks.dk, secondCategory);
        map.put(Blocks.dl, secondCategory);
        map.put(Blocks.dm, secondCategory);
        map.put(Blocks.dD, secondCategory);
        map.put(Blocks.dE, secondCategory);
        map.put(Blocks.dF, secondCategory);
        map.put(Blocks.dG, secondCategory);
        map.put(Blocks.dH, secondCategory);
        map.put(Blocks.dM, secondCategory);
        map.put(Blocks.dQ, secondCategory);
        map.put(Blocks.dS, secondCategory);
        map.put(Blocks.dZ, secondCategory);
        map.put(Blocks.ek, secondCategory);
        map.put(Blocks.en, secondCategory);
        map.put(Blocks.eo, secondCategory);
        map.put(Blocks.ep, secondCategory);
        map.put(Blocks.eq, secondCategory);
        map.put(Blocks.er, secondCategory);
        map.put(Blocks.es, secondCategory);
        map.put(Blocks.et, secondCategory);
        map.put(Blocks.eu, secondCategory);
        map.put(Blocks.ev, secondCategory);
        map.put(Blocks.ew, secondCategory);
        map.put(Blocks.ex, secondCategory);
        map.put(Blocks.ey, secondCategory);
        map.put(Blocks.ez, secondCategory);
        map.put(Blocks.eA, secondCategory);
        map.put(Blocks.eB, secondCategory);
        map.put(Blocks.eC, secondCategory);
        map.put(Blocks.eD, secondCategory);
        map.put(Blocks.eE, secondCategory);
        map.put(Blocks.eF, secondCategory);
        map.put(Blocks.eG, secondCategory);
        map.put(Blocks.eH, secondCategory);
        map.put(Blocks.eI, secondCategory);
        map.put(Blocks.eJ, secondCategory);
        map.put(Blocks.eK, secondCategory);
        map.put(Blocks.eL, secondCategory);
        map.put(Blocks.eM, secondCategory);
        map.put(Blocks.eN, secondCategory);
        map.put(Blocks.fm, secondCategory);
        map.put(Blocks.fv, secondCategory);
        map.put(Blocks.gh, secondCategory);
        map.put(Blocks.gM, secondCategory);
        map.put(Blocks.gN, secondCategory);
        map.put(Blocks.gO, secondCategory);
        map.put(Blocks.gP, secondCategory);
        map.put(Blocks.gQ, secondCategory);
        map.put(Blocks.gR, secondCategory);
        map.put(Blocks.ij, secondCategory);
        map.put(Blocks.ik, secondCategory);
        map.put(Blocks.il, secondCategory);
        map.put(Blocks.im, secondCategory);
        map.put(Blocks.in, secondCategory);
        map.put(Blocks.io, secondCategory);
        map.put(Blocks.ip, secondCategory);
        map.put(Blocks.iq, secondCategory);
        map.put(Blocks.iv, secondCategory);
        map.put(Blocks.jU, secondCategory);
        map.put(Blocks.jV, secondCategory);
        map.put(Blocks.jX, secondCategory);
        map.put(Blocks.ki, secondCategory);
        map.put(Blocks.kj, secondCategory);
        map.put(Blocks.kk, secondCategory);
        map.put(Blocks.kl, secondCategory);
        map.put(Blocks.km, secondCategory);
        map.put(Blocks.kn, secondCategory);
        map.put(Blocks.ko, secondCategory);
        map.put(Blocks.kp, secondCategory);
        map.put(Blocks.kq, secondCategory);
        map.put(Blocks.kr, secondCategory);
        map.put(Blocks.ks, secondCategory);
        map.put(Blocks.kt, secondCategory);
        map.put(Blocks.ku, secondCategory);
        map.put(Blocks.kv, secondCategory);
        map.put(Blocks.kw, secondCategory);
        map.put(Blocks.kx, secondCategory);
        map.put(Blocks.ky, secondCategory);
        map.put(Blocks.kz, secondCategory);
        map.put(Blocks.kA, secondCategory);
        map.put(Blocks.kB, secondCategory);
        map.put(Blocks.kC, secondCategory);
        map.put(Blocks.kD, secondCategory);
        map.put(Blocks.kE, secondCategory);
        map.put(Blocks.kF, secondCategory);
        map.put(Blocks.kG, secondCategory);
        map.put(Blocks.kH, secondCategory);
        map.put(Blocks.kI, secondCategory);
        map.put(Blocks.kJ, secondCategory);
        map.put(Blocks.kK, secondCategory);
        map.put(Blocks.kL, secondCategory);
        map.put(Blocks.kM, secondCategory);
        map.put(Blocks.kO, secondCategory);
        map.put(Blocks.kP, secondCategory);
        map.put(Blocks.kQ, secondCategory);
        map.put(Blocks.kR, secondCategory);
        map.put(Blocks.lI, secondCategory);
        map.put(Blocks.lS, secondCategory);
        map.put(Blocks.lU, secondCategory);
        map.put(Blocks.lV, secondCategory);
        map.put(Blocks.lW, secondCategory);

        // This group feeds the only branch of toolOfState that returns Tool.translucent(). That
        // branch compares with ==, so it relies on reference identity with the object
        // translucent() returns at that point.
        ToolCategory thirdCategory = ToolCategory.translucent();

        map.put(Blocks.cB, thirdCategory);
        map.put(Blocks.cM, thirdCategory);
        map.put(Blocks.cR, thirdCategory);
        map.put(Blocks.cS, thirdCategory);
        map.put(Blocks.cT, thirdCategory);
        map.put(Blocks.cU, thirdCategory);
        map.put(Blocks.cV, thirdCategory);
        map.put(Blocks.cW, thirdCategory);
        map.put(Blocks.cX, thirdCategory);
        map.put(Blocks.cY, thirdCategory);
        map.put(Blocks.cZ, thirdCategory);
        map.put(Blocks.da, thirdCategory);
        map.put(Blocks.db, thirdCategory);
        map.put(Blocks.dc, thirdCategory);
        map.put(Blocks.dd, thirdCategory);
        map.put(Blocks.de, thirdCategory);
        map.put(Blocks.df, thirdCategory);
        map.put(Blocks.dg, thirdCategory);
        map.put(Blocks.ee, thirdCategory);
        map.put(Blocks.fN, thirdCategory);
        map.put(Blocks.fO, thirdCategory);
        map.put(Blocks.fP, thirdCategory);
        map.put(Blocks.fQ, thirdCategory);
        map.put(Blocks.fR, thirdCategory);
        map.put(Blocks.fS, thirdCategory);
        map.put(Blocks.fT, thirdCategory);
        map.put(Blocks.fU, thirdCategory);
        map.put(Blocks.fV, thirdCategory);
        map.put(Blocks.fW, thirdCategory);
        map.put(Blocks.fX, thirdCategory);
        map.put(Blocks.fY, thirdCategory);
        map.put(Blocks.fZ, thirdCategory);
        map.put(Blocks.ga, thirdCategory);
        map.put(Blocks.gb_2, thirdCategory);
        map.put(Blocks.gc, thirdCategory);
        map.put(Blocks.gf, thirdCategory);
        map.put(Blocks.mc, thirdCategory);
        map.put(Blocks.iA, thirdCategory);
        map.put(Blocks.kU, thirdCategory);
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
