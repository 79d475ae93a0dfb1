/*
 * Stand-in for the host's block tags. The stand-in world has no sign blocks, so SIGNS is empty.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

public class BlockTags {

   public static final Tag<Block> SIGNS = new Tag<>(ImmutableSet.of());
}
