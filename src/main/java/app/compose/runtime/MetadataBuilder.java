package app.compose.runtime;

import com.google.firebase.storage.StorageMetadata;

/**
 * The metadata sent with an upload, put by key: "cacheControl" sets the cache control, any other
 * key is a custom value.
 */
public final class MetadataBuilder {
    private final StorageMetadata.Builder builder = new StorageMetadata.Builder();

    public MetadataBuilder(int expectedSize) {
    }

    public void put(String key, String value) {
        if ("cacheControl".equals(key)) {
            builder.setCacheControl(value);
        } else {
            builder.setCustomMetadata(key, value);
        }
    }

    public StorageMetadata build() {
        return builder.build();
    }
}
