/*
 * Wraps an injury chip binding as a RecyclerView row holder whose root is the binding's CardView,
 * exposing the binding's child as the square image view imvEvaluation.
 */
package programdetail;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.SquareImageView;

import app.binding.InjuryChipBinding;

import com.google.android.gms.internal.ads.ub1;

public final class EvaluationViewHolder extends RecyclerView.ViewHolder {
    public final SquareImageView imvEvaluation;

    public EvaluationViewHolder(InjuryChipBinding injuryChipBinding) {
        // The cast fails with ClassCastException unless the binding's root is a CardView.
        super((CardView) injuryChipBinding.rootLayout);
        SquareImageView squareImageView = (SquareImageView) injuryChipBinding.child;
        ub1.n("evaluationImvTemp", squareImageView);
        this.imvEvaluation = squareImageView;
    }
}
