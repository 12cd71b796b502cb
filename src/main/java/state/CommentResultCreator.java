package state;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.CommentModel;
import au.com.dortelio.ui.buyswapsell.details.MarketItemCommentResult;

/**
 * The CREATOR of MarketItemCommentResult; kind names the creator it stands for (1). Reads the int
 * flag, then the comment, in the order writeToParcel wrote them.
 */
public final class CommentResultCreator implements Parcelable.Creator<MarketItemCommentResult> {
    public final int kind;

    public CommentResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public MarketItemCommentResult createFromParcel(Parcel in) {
        boolean success = in.readInt() != 0;
        return new MarketItemCommentResult(success, (CommentModel) BaseModel.CREATOR.createFromParcel(in));
    }

    @Override
    public MarketItemCommentResult[] newArray(int size) {
        return new MarketItemCommentResult[size];
    }
}
