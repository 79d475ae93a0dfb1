/*
 * Stand-in for the host's block table: air, the liquid blocks, the blocks the fluid code refuses
 * to flow into, stone for floors, and each block the draw-category table names, every one its own
 * plain block.
 */
package unnamed;

/**
 * Every block here is a bare Block of one material, and each lettered entry gets its own
 * stone-material block from plain(), while the host's blocks have their own classes, materials and
 * settings.
 */
public class Blocks {

   public static final Block AIR = new Block(Material.AIR);
   public static final Block STONE = new Block(Material.STONE);
   public static final Block LADDER = new Block(Material.PLANT);
   public static final Block SUGAR_CANE = new Block(Material.PLANT);
   /**
    * The host gives the bubble column its own material rather than water's.
    */
   public static final Block BUBBLE_COLUMN = new Block(Material.WATER);
   public static final LiquidBlock WATER = new LiquidBlock(Fluids.WATER, Material.WATER);
   public static final LiquidBlock LAVA = new LiquidBlock(Fluids.LAVA, Material.LAVA);
   public static final Block i = plain(), dA = plain(), dB = plain(), ed = plain(), fq = plain(),
         aj = plain(), ag = plain(), ah = plain(), ak = plain(), ai = plain(), al = plain(),
         t = plain(), u = plain(), v = plain(), w = plain(), x = plain(), y = plain(),
         ao = plain(), aw = plain(), ax = plain(), ay = plain(), az = plain(), aA = plain(),
         aB = plain(), aC = plain(), aD = plain(), aE = plain(), aF = plain(), aG = plain(),
         aH = plain(), aI = plain(), aJ = plain(), aK = plain(), aL = plain(), aM = plain(),
         aN = plain(), aP = plain(), aQ = plain(), aR = plain(), aS = plain(), aT = plain(),
         aU = plain(), bo = plain(), bp = plain(), bq = plain(), br = plain(), bs = plain(),
         bt = plain(), bu = plain(), bv = plain(), bw = plain(), bx = plain(), by = plain(),
         bz = plain(), bA = plain(), bB = plain(), bC = plain(), bK = plain(), bL = plain(),
         bM = plain(), bN = plain(), bQ = plain(), bU = plain(), cd = plain(), ce = plain(),
         cf = plain(), cp = plain(), cx = plain(), cy = plain(), cD = plain(), cF = plain(),
         cQ = plain(), dh = plain(), di = plain(), dj = plain(), dk = plain(), dl = plain(),
         dm = plain(), dD = plain(), dE = plain(), dF = plain(), dG = plain(), dH = plain(),
         dM = plain(), dQ = plain(), dS = plain(), dZ = plain(), ek = plain(), en = plain(),
         eo = plain(), ep = plain(), eq = plain(), er = plain(), es = plain(), et = plain(),
         eu = plain(), ev = plain(), ew = plain(), ex = plain(), ey = plain(), ez = plain(),
         eA = plain(), eB = plain(), eC = plain(), eD = plain(), eE = plain(), eF = plain(),
         eG = plain(), eH = plain(), eI = plain(), eJ = plain(), eK = plain(), eL = plain(),
         eM = plain(), eN = plain(), fm = plain(), fv = plain(), gh = plain(), gM = plain(),
         gN = plain(), gO = plain(), gP = plain(), gQ = plain(), gR = plain(), ij = plain(),
         ik = plain(), il = plain(), im = plain(), in = plain(), io = plain(), ip = plain(),
         iq = plain(), iv = plain(), jU = plain(), jV = plain(), jX = plain(), ki = plain(),
         kj = plain(), kk = plain(), kl = plain(), km = plain(), kn = plain(), ko = plain(),
         kp = plain(), kq = plain(), kr = plain(), ks = plain(), kt = plain(), ku = plain(),
         kv = plain(), kw = plain(), kx = plain(), ky = plain(), kz = plain(), kA = plain(),
         kB = plain(), kC = plain(), kD = plain(), kE = plain(), kF = plain(), kG = plain(),
         kH = plain(), kI = plain(), kJ = plain(), kK = plain(), kL = plain(), kM = plain(),
         kO = plain(), kP = plain(), kQ = plain(), kR = plain(), lI = plain(), lS = plain(),
         lU = plain(), lV = plain(), lW = plain(), cB = plain(), cM = plain(), cR = plain(),
         cS = plain(), cT = plain(), cU = plain(), cV = plain(), cW = plain(), cX = plain(),
         cY = plain(), cZ = plain(), da = plain(), db = plain(), dc = plain(), dd = plain(),
         de = plain(), df = plain(), dg = plain(), ee = plain(), fN = plain(), fO = plain(),
         fP = plain(), fQ = plain(), fR = plain(), fS = plain(), fT = plain(), fU = plain(),
         fV = plain(), fW = plain(), fX = plain(), fY = plain(), fZ = plain(), ga = plain(),
         gb_2 = plain(), gc = plain(), gf = plain(), mc = plain(), iA = plain(), kU = plain();

   private static Block plain() {
      return new Block(Material.STONE);
   }
}
