// Stands in for the Firebase components runtime's Provider (com.google.firebase.inject.Provider),
// which is not in the build.
package inject;

public interface Provider {
    Object get();
}
