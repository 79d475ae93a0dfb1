/*
 * Stand-in for the host's particle parameters; the stand-in has no particles, so it is empty.
 */
package unnamed;

public interface ParticleParameters {
}
