/*
 * Payload-only request; mask 3 nulls both the key and the label.
 */
package app.api;

public final class ObjectRequest extends BaseRequest {
    public ObjectRequest(Object payload) {
        super(null, null, payload, 3);
    }
}
