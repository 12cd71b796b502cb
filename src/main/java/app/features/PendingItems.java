/*
 * Holds one mutable, raw-typed list shared process-wide through a static field.
 */
package app.features;

import java.util.ArrayList;
import java.util.List;

public abstract class PendingItems {
    public static List items = new ArrayList();
}
