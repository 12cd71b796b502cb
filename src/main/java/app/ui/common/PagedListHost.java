package app.ui.common;

/**
 * A screen whose list loads page by page; the scroll listener asks it for the next page when the
 * last row shows.
 */
public interface PagedListHost {
    void loadPage(boolean more);
}
