/*
 * Keeps the views of the excursion form: title, date, cost and description texts, a logo, a media
 * view, four answer fields, a signature pad and signature image, a risk-management text, a submit
 * control and a nested consent binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

/**
 * Binding of activity_excursion.
 */
public final class ExcursionBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView btnSubmit;
    public final CustomEditText edtAnswerOne;
    public final CustomEditText edtAnswerTwo;
    public final CustomEditText edtAnswerThree;
    public final CustomEditText edtAnswerFour;
    public final CircularImageView imgLogo;
    public final ImageView imgSignature;
    public final CustomTextView tvMedia;
    /**
     * layoutConsent is a ChildItemBinding rather than a plain view, so its contents are read
     * through that binding's fields, such as its rootView and its two stored views.
     */
    public final ChildItemBinding layoutConsent;
    public final MediaView mediaView;
    public final SignatureView signatureView;
    public final CustomTextView tvCost;
    public final CustomTextView tvDate;
    public final CustomTextView tvDescription;
    public final CustomClickTextView tvRiskManagement;
    public final CustomTextView tvTitle;

    /**
     * The four answer parameters share a type and sit together, so passing them out of order
     * compiles and silently renames the boxes. The same holds for the adjacent tvCost, tvDate and
     * tvDescription texts.
     */
    public ExcursionBinding(LinearLayout rootView, CustomClickTextView btnSubmit, CustomEditText edtAnswerOne,
            CustomEditText edtAnswerTwo, CustomEditText edtAnswerThree, CustomEditText edtAnswerFour,
            CircularImageView imgLogo, ImageView imgSignature, CustomTextView tvMedia,
            ChildItemBinding layoutConsent, MediaView mediaView, SignatureView signatureView, CustomTextView tvCost,
            CustomTextView tvDate, CustomTextView tvDescription, CustomClickTextView tvRiskManagement,
            CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAnswerOne = edtAnswerOne;
        this.edtAnswerTwo = edtAnswerTwo;
        this.edtAnswerThree = edtAnswerThree;
        this.edtAnswerFour = edtAnswerFour;
        this.imgLogo = imgLogo;
        this.imgSignature = imgSignature;
        this.tvMedia = tvMedia;
        this.layoutConsent = layoutConsent;
        this.mediaView = mediaView;
        this.signatureView = signatureView;
        this.tvCost = tvCost;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvRiskManagement = tvRiskManagement;
        this.tvTitle = tvTitle;
    }

    /**
     * Only the outer root comes back here; the consent section's own root is reached through
     * layoutConsent.getView().
     */
    @Override
    public View getView() {
        return rootView;
    }
}
