/*
 * Value pair read by CentreCheckInCallback in mode 0: success picks the checked-in button state
 * and text, and showMessage decides whether the message, note dialog or pin lock follow. Equality
 * and hash use both flags.
 */
package app.checkin;

public final class CentreCheckInResult {
    public final boolean success;
    public final boolean showMessage;

    public CentreCheckInResult(boolean success, boolean showMessage) {
        this.success = success;
        this.showMessage = showMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CentreCheckInResult)) {
            return false;
        }

        CentreCheckInResult other = (CentreCheckInResult) obj;
        boolean checkInSuccess = other.success;

        if (this.success != checkInSuccess) {
            return false;
        }

        return this.showMessage == other.showMessage;
    }

    @Override
    public final int hashCode() {
        // Yields 31 times success plus showMessage, so the four flag pairs hash to 0, 1, 31 and
        // 32.
        int hashSuccess = this.success ? 1 : 0;
        int code = hashSuccess * 31;

        int hashMessage = this.showMessage ? 1 : 0;
        return code + hashMessage;
    }

    @Override
    public final String toString() {
        return "CentreCheckInResult(success=" + this.success + ", showMessage=" + this.showMessage + ")";
    }
}
