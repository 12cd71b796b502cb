/*
 * Value holder pairing an item code with a success flag; equals, hashCode and toString all use
 * both fields.
 */
package app.qip;

public final class UpdateQipResult {
    public final int code;
    public final boolean isSuccess;

    public UpdateQipResult(int code, boolean isSuccess) {
        super();
        this.code = code;
        this.isSuccess = isSuccess;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof UpdateQipResult)) return false;

        UpdateQipResult result = (UpdateQipResult)other;
        if(code != result.code) return false;
        return isSuccess == result.isSuccess;
    }

    @Override
    public final int hashCode() {
        // Code 4 with success gives 4 * 31 + 1 = 125, so objects that are equal always get equal
        // hashes.
        return (code * 31) + (isSuccess ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "UpdateQipResult(code=" + code + ", isSuccess=" + isSuccess + ")";
    }
}
