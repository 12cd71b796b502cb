// Stands in for the expandable RecyclerView library's parent row (obfuscated in the build, named
// groups.ParentItem by the code): the rows it holds and whether it starts open.
package groups;

import java.util.List;

public interface ParentItem {
    List<?> getChildList();

    boolean isInitiallyExpanded();
}
