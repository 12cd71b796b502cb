/*
 * An immutable parcelable value that pairs a success flag with a comment model, and compares equal
 * by both fields. In a parcel the flag is written as an int, followed by the comment's own parcel
 * data. Any reader has to take the fields back in that order.
 */
package au.com.dortelio.ui.buyswapsell.details;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.dortelio.domain.model.CommentModel;

import com.google.android.gms.internal.ads.ub1;

import state.CommentResultCreator;

public final class MarketItemCommentResult implements Parcelable {

    public static final Parcelable.Creator<MarketItemCommentResult> CREATOR = new CommentResultCreator(1);

    public final boolean success;

    public final CommentModel comment;

    public MarketItemCommentResult(boolean success, CommentModel comment) {
        // ub1.o is given the comment before either field is set, and the argument name goes with
        // it as a string.
        ub1.o("comment", comment);
        this.success = success;
        this.comment = comment;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketItemCommentResult)) {
            return false;
        }
        MarketItemCommentResult result = (MarketItemCommentResult) other;
        if (success != result.success) {
            return false;
        }
        if (!ub1.b(comment, result.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the comment's hash to 31 when success is true. For example, a comment that hashes
        // to 5 gives 36 for a successful result and 5 for a failed one.
        return comment.hashCode() + ((success ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "MarketItemCommentResult(success=" + success + ", comment=" + comment + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ub1.o("out", out);
        // The flag goes out as 1 or 0, because a boolean is written as an int here.
        out.writeInt(success ? 1 : 0);
        // The comment follows the flag and writes itself into the same parcel with the caller's
        // flags.
        comment.writeToParcel(out, flags);
    }
}
