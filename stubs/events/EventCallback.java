// Stands in for CameraX's session capture callback (obfuscated in the build, named
// events.EventCallback by the code), which a camera info hands on with the executor to run it on.
package events;

public abstract class EventCallback {
}
