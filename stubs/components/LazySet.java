// Stands in for the Firebase components runtime's LazySet (com.google.firebase.components), which
// is not in the build: providers are kept until the values are resolved, then the values.
package components;

import java.util.Set;

public final class LazySet {
    public volatile Set providers;
    public volatile Set values;
}
