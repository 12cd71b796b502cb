package app.filters;

import au.com.dortelio.domain.model.LibraryModel;

import com.google.android.gms.internal.ads.oi_2;

import kotlin.jvm.functions.Function1;

/**
 * Tests kept as objects for list filters.
 */
public final class SortKeys {
    /** A library item's like given by the signed-in user. */
    public static final Function1<Object, Boolean> CURRENT_USER_LIKE = like -> ((LibraryModel) like).userId.equals(oi_2.Y());

    private SortKeys() {
    }
}
