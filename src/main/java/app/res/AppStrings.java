package app.res;

import au.com.dortelio.R;

/** The R.string names the code uses, under this name; each value is R's, so it is a constant. */
public final class AppStrings {
    public static final int alert_media_size = R.string.alert_media_size;
    public static final int app_name = R.string.app_name;
    public static final int cancel = R.string.cancel;
    public static final int err_maximum_media_size = R.string.err_maximum_media_size;
    public static final int ok = R.string.ok;
    public static final int title_upload = R.string.title_upload;
}
