/*
 * Stand-in for the host's view of a world.
 */
package unnamed;

public interface WorldView extends BlockView {
}
