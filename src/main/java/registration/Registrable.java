package registration;

/**
 * Something listeners can be registered with.
 */
public interface Registrable {
}
