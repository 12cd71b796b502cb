package checklist;

/**
 * The screen that hosts a checklist: the adapters keep it as their payload and cast it back to
 * the checklist fragment to enable or disable submitting.
 */
public interface ChecklistHost {
}
