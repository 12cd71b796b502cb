/*
 * Exposes one mutable static int, nullRes, with its own value.
 */
package app.res;

public abstract class Layout {
    public static int nullRes = 2130903062;
}
