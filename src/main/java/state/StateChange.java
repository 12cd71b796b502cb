package state;

/**
 * A change of state handed to an event observer's onChange, as opposed to an event it dispatches.
 */
public interface StateChange {
}
