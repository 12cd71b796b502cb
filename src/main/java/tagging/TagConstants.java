package tagging;

/**
 * Constants of the tag screens (tag people, tag children) that their search tasks read first.
 */
public final class TagConstants {
    public static final int MODE = 0;

    private TagConstants() {
    }
}
