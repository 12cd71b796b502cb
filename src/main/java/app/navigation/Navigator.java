package app.navigation;

/**
 * One page of a paged list: pageSize items from offset. PagingDefaults builds the default one
 * (20 from 0).
 */
public final class Navigator {
    public final int pageSize;
    public final int offset;

    public Navigator(int pageSize, int offset) {
        this.pageSize = pageSize;
        this.offset = offset;
    }
}
