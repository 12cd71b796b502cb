// Stands in for Navigation's NavGraph (obfuscated in the build): a destination holding others by
// id, with a start destination (G0).
package w6;

import java.util.HashMap;
import java.util.Map;

public class d0_2 extends a0_2 {
    public final Map<Integer, a0_2> nodes = new HashMap<>();
    public int G0;

    /** The destination with this id among this graph's nodes, or, when searchParents, its parents'. */
    public final a0_2 t(int id, boolean searchParents) {
        a0_2 node = nodes.get(id);
        if (node == null && searchParents && Y != null) {
            node = Y.t(id, true);
        }
        return node;
    }
}
