// Stands in for the Firebase components runtime's Deferred.DeferredHandler
// (com.google.firebase.inject), which is not in the build.
package inject;

public interface ProviderHandler {
    void handle(Provider provider);
}
