/*
 * Id-and-name request: mask 4 always nulls the payload, and the masked constructor first nulls id
 * (bit 1) or name (bit 2).
 */
package app.api;

public final class IdNameRequest extends BaseRequest {
    public IdNameRequest(Integer id, String name) {
        super(id, name, null, 4);
    }

    public IdNameRequest(Integer id) {
        this(id, null);
    }

    public IdNameRequest(Integer id, String name, int mask) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name);
    }
}
