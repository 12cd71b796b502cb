package media;

import app.ui.helper.UiHelper;

/** The media type of a URL or file path ("video", "pdf", ...), as UiHelper detects it. */
public final class MediaTypes {
    private MediaTypes() {
    }

    public static String detectMediaType(String url) {
        return UiHelper.Companion.detectMediaType(url);
    }
}
