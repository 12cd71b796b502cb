/*
 * Holds a single reassignable public static int named nullRes.
 */
package app.res;

public abstract class Id {
    public static int nullRes = 2131296256;
}
