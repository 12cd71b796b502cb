/*
 * Holds a result string and an optional message as a fixed pair, with equality on both fields, a
 * hash built from the same two fields and a readable toString.
 */
package app.norrotia.ui;

import com.google.android.gms.internal.ads.ub1;

import json.JsonRequestFactory;

public final class NorroTiaResult {
    public final String message;
    public final String result;

    /**
     * The argument order is result first, then message.
     */
    public NorroTiaResult(String str, String str2) {
        this.result = str;
        this.message = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NorroTiaResult)) {
            return false;
        }
        NorroTiaResult norroTiaResult = (NorroTiaResult) obj;
        return ub1.b(this.result, norroTiaResult.result) && ub1.b(this.message, norroTiaResult.message);
    }

    @Override
    public final int hashCode() {
        // result is dereferenced without a null check, so it must be non-null here, while a null
        // message adds 0. With result "ok" and no message, the hash is "ok".hashCode() * 31.
        int iHashCode = this.result.hashCode() * 31;
        String str = this.message;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Builds "NorroTiaResult(result=" plus result plus ", message=", then hands the message
        // and the closing parenthesis to appendAndBuild.
        return JsonRequestFactory.appendAndBuild(new StringBuilder("NorroTiaResult(result=").append(this.result).append(", message="), this.message, ")");
    }
}
