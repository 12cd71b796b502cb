/*
 * Holds one ApiConfig in a public final field for callers to read; the constructor switches on its
 * int, but every case, the default included, stores the same config, so the number never changes
 * the object.
 */
package app.sync;

import config.ApiConfig;

public final class ApiClientHolder {
    public final ApiConfig api;

    public ApiClientHolder(ApiConfig apiConfig, int i) {
        switch (i) {
            case 1:
                this.api = apiConfig;
                return;
            case 2:
                this.api = apiConfig;
                return;
            case 3:
                this.api = apiConfig;
                return;
            case 4:
                this.api = apiConfig;
                return;
            case 5:
                this.api = apiConfig;
                return;
            case 6:
                this.api = apiConfig;
                return;
            case 7:
                this.api = apiConfig;
                return;
            default:
                this.api = apiConfig;
                return;
        }
    }
}
