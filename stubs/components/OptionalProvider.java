// Stands in for the Firebase components runtime's OptionalProvider
// (com.google.firebase.components), which is not in the build: a provider that is handed its
// delegate once, later, and then tells the handler that waited for it.
package components;

import inject.Provider;
import inject.ProviderHandler;

public final class OptionalProvider {
    public static final Provider EMPTY = () -> null;

    public ProviderHandler handler;
    public volatile Provider delegate = EMPTY;
}
