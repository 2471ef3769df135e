package unnamed;

/**
 * Specifies the behavior in case of an error.
 */
public enum ErrorMode {
    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal-based lookups.
     */
    OnErrorDiscard,
    OnErrorRecover
}
