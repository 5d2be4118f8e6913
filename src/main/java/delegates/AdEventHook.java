package delegates;

/**
 * A hook run when an ad event happens, such as an overlay opening.
 */
public interface AdEventHook {
    void trigger();
}
