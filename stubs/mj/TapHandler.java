package mj;

/**
 * Stands in for a library's tap handler as ReflectionTouchListener's case 3 uses it (the app
 * builds no such case): the time of the last tap, whether the current one repeats it, and what a
 * tap does.
 */
public abstract class TapHandler {
    public long lastTapTime;
    public boolean isRepeatTap;

    public abstract void handleTap();
}
