/*
 * Immutable pair of a success flag and a message, compared by value, so results with the same flag
 * and message are equal.
 */
package app.upload;

import com.google.android.gms.internal.ads.ub1;

public final class UploadResult {
    public final boolean isSuccess;
    public final String uploadMessage;

    /**
     * Arguments come message first and flag second, the reverse of the toString order.
     */
    public UploadResult(String uploadMessage, boolean isSuccess) {
        this.isSuccess = isSuccess;
        this.uploadMessage = uploadMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same instance short-cuts to true before any field is compared.
        if (this != obj) {
            if (obj instanceof UploadResult) {
                UploadResult uploadResult = (UploadResult) obj;
                if (this.isSuccess != uploadResult.isSuccess) {
                    return false;
                }
                return ub1.b(this.uploadMessage, uploadResult.uploadMessage);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: success true with a null message gives 1 * 31 + 0 = 31.
        int i = isSuccess ? 1 : 0;
        int result = i;
        return result * 31 + (uploadMessage == null ? 0 : uploadMessage.hashCode());
    }

    @Override
    public final String toString() {
        return "UploadResult(isSuccess=" + isSuccess + ", uploadMessage=" + uploadMessage + ")";
    }
}
