package app.home;

/**
 * The timeline screen that hosts the room filter list; a tap or long press on a room goes to it
 * (HomeFragment).
 */
public interface PostActionListener {
}
