package app.api;

public abstract class BaseRequest {
    public final Integer key;
    public final String label;
    public final Object payload;

    // Each set bit in mask makes the matching argument fall back to null.
    public BaseRequest(Integer id, String name, Object payload, int mask) {
        // Bit 1 is the id, bit 2 the name and bit 4 the payload; for example, mask 5 keeps only
        // the name.
        Integer validId = (mask & 1) != 0 ? null : id;
        String validName = (mask & 2) != 0 ? null : name;
        Object validPayload = (mask & 4) != 0 ? null : payload;

        this.key = validId;
        this.label = validName;
        this.payload = validPayload;
    }
}
