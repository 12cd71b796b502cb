package screens;

/**
 * The screens' stability marker, which the checklist screen reads before it navigates; it never
 * changes.
 */
public final class ScreenRegistry {
    public static final int stability = 0;

    private ScreenRegistry() {
    }
}
