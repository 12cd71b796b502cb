/*
 * Keeps twelve views, a RelativeLayout root plus its image, row and text views, as public final
 * fields set once by the constructor, and hands the root to ViewProvider callers through getView.
 * No lookup or null check happens here; the caller passes each view already found.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Binding of the activity_contact layout.
 */
public final class ContactBinding implements ViewProvider {
    public final RelativeLayout rootView;
    /**
     * A plain ImageView, while contactImvLogo beside it is a RectangleImageView; the constructor's
     * types keep the two from being swapped.
     */
    public final ImageView contactImvAcecqa;
    public final RectangleImageView contactImvLogo;
    /**
     * Two LinearLayout fields that the constructor takes back to back, so their order at a call
     * site matters.
     */
    public final LinearLayout contactLlFacebook;
    public final LinearLayout contactLlWebsite;
    /**
     * Seven CustomTextView fields follow; the constructor lists them in this same alphabetical
     * order, and only that order ties each argument to its field.
     */
    public final CustomTextView contactTvAddress;
    public final CustomTextView contactTvCentre;
    public final CustomTextView contactTvFacebook;
    public final CustomTextView contactTvMail;
    public final CustomTextView contactTvPhone;
    public final CustomTextView contactTvTime;
    public final CustomTextView contactTvWebsite;

    public ContactBinding(RelativeLayout rootView, ImageView contactImvAcecqa,
            RectangleImageView contactImvLogo, LinearLayout contactLlFacebook, LinearLayout contactLlWebsite,
            CustomTextView contactTvAddress, CustomTextView contactTvCentre, CustomTextView contactTvFacebook,
            CustomTextView contactTvMail, CustomTextView contactTvPhone, CustomTextView contactTvTime,
            CustomTextView contactTvWebsite) {
        this.rootView = rootView;
        this.contactImvAcecqa = contactImvAcecqa;
        this.contactImvLogo = contactImvLogo;
        this.contactLlFacebook = contactLlFacebook;
        this.contactLlWebsite = contactLlWebsite;
        this.contactTvAddress = contactTvAddress;
        this.contactTvCentre = contactTvCentre;
        this.contactTvFacebook = contactTvFacebook;
        this.contactTvMail = contactTvMail;
        this.contactTvPhone = contactTvPhone;
        this.contactTvTime = contactTvTime;
        this.contactTvWebsite = contactTvWebsite;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
