// Stands in for Firebase Storage's StorageMetadata (not served by the registry): the cache
// control and custom values sent with an upload.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class StorageMetadata {
    final String cacheControl;
    final Map<String, String> customMetadata;

    StorageMetadata(Builder builder) {
        this.cacheControl = builder.cacheControl;
        this.customMetadata = new HashMap<>(builder.customMetadata);
    }

    public static class Builder {
        private String cacheControl;
        private final Map<String, String> customMetadata = new HashMap<>();

        public Builder setCacheControl(String cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(this);
        }
    }
}
