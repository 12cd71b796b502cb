/*
 * Immutable value describing one rotary scroll step: vertical and horizontal pixel amounts and an
 * uptime timestamp in milliseconds. It provides field-by-field equality, a hash over all three
 * fields and a readable string form.
 */
package app.input;

import json.JsonRequestFactory;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent other = (RotaryScrollEvent) o;
        return other.verticalScrollPixels == verticalScrollPixels
                && other.horizontalScrollPixels == horizontalScrollPixels
                && other.uptimeMillis == uptimeMillis;
    }

    @Override
    public final int hashCode() {
        // Vertical bits times 31 seed the value that is passed, with the horizontal amount, to
        // JsonRequestFactory.hashFloat. The uptime is then folded to 32 bits by XOR of its high
        // and low halves.
        int result = Float.floatToIntBits(verticalScrollPixels) * 31;
        int mixed = JsonRequestFactory.hashFloat(horizontalScrollPixels, result, 31);
        return mixed + (int) (uptimeMillis ^ uptimeMillis >>> 32);
    }

    @Override
    public final String toString() {
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels + ",horizontalScrollPixels="
                + horizontalScrollPixels + ",uptimeMillis=" + uptimeMillis + ")";
    }
}
