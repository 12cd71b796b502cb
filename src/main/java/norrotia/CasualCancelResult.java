package norrotia;

/**
 * The answer to a casual day cancel: whether it went through, and the label the success message
 * names.
 */
public final class CasualCancelResult {
    public boolean success;
    public String label;
}
