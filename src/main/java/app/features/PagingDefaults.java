package app.features;

import app.navigation.Navigator;

/**
 * Paging starts at offset 0. The static block runs once, on first use of the class.
 */
public abstract class PagingDefaults {
    public static final int defaultOffset;
    /** The first page, under the name some callers use. */
    public static final int DEFAULT_PAGE = 0;

    static {
        defaultOffset = 0;
        new Navigator(20, 0);
    }
}
