package unnamed;

/**
 * Marker type for IntPair's public constructor; it carries nothing.
 */
public final class IntPairAccess {
}
