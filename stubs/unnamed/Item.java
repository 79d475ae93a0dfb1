/*
 * Stand-in for the host's item.
 */
package unnamed;

public class Item {
}
