/*
 * Request with key, label and payload all forced to null by mask 7.
 */
package app.api;

public final class EmptyRequest extends BaseRequest {
    public EmptyRequest() {
        super(null, null, null, 7);
    }
}
