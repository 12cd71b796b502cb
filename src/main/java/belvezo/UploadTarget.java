package belvezo;

/**
 * The screen that asked for the media size check and which of its actions goes on afterwards:
 * type 0 sends a message, 1 a private note, 2 a staff meeting, any other clears the upload form.
 */
public final class UploadTarget {
    public final Object activity;
    public final int type;

    public UploadTarget(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
