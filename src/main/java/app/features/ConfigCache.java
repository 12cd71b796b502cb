/*
 * Exposes one static HashMap from String keys to Long values, shared by every caller.
 */
package app.features;

import java.util.HashMap;

public abstract class ConfigCache {
    public static final HashMap<String, Long> cache = new HashMap<>();
}
