/*
 * Holds the parent details screen: ten text fields and a photo view under a RelativeLayout root.
 * The caller finds each view and passes it in. The constructor only stores the views, and getView
 * returns the root for code that uses ViewProvider.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.ScalingImageView;

import app.view.ViewProvider;

/**
 * Binding of activity_parent_details.
 */
public final class ParentDetailsBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomEditText parentDetailsEdtAddress;
    public final CustomEditText parentDetailsEdtCrn;
    public final CustomEditText parentDetailsEdtDob;
    public final CustomEditText parentDetailsEdtEmail;
    public final CustomEditText parentDetailsEdtHomePhone;
    public final CustomEditText parentDetailsEdtPhone;
    public final CustomEditText parentDetailsEdtPostcode;
    public final CustomEditText parentDetailsEdtState;
    public final CustomEditText parentDetailsEdtSuburb;
    public final CustomEditText parentDetailsEdtWorkPhone;
    public final ScalingImageView parentDetailsImvPhoto;

    /**
     * Ten CustomEditText arguments come in a row, so the compiler cannot catch two of them being
     * swapped. Their order follows the field declarations, which run alphabetically from address
     * to work phone, and each field takes the argument of the same name.
     */
    public ParentDetailsBinding(RelativeLayout rootView, CustomEditText parentDetailsEdtAddress,
            CustomEditText parentDetailsEdtCrn, CustomEditText parentDetailsEdtDob,
            CustomEditText parentDetailsEdtEmail, CustomEditText parentDetailsEdtHomePhone,
            CustomEditText parentDetailsEdtPhone, CustomEditText parentDetailsEdtPostcode,
            CustomEditText parentDetailsEdtState, CustomEditText parentDetailsEdtSuburb,
            CustomEditText parentDetailsEdtWorkPhone, ScalingImageView parentDetailsImvPhoto) {
        this.rootView = rootView;
        this.parentDetailsEdtAddress = parentDetailsEdtAddress;
        this.parentDetailsEdtCrn = parentDetailsEdtCrn;
        this.parentDetailsEdtDob = parentDetailsEdtDob;
        this.parentDetailsEdtEmail = parentDetailsEdtEmail;
        this.parentDetailsEdtHomePhone = parentDetailsEdtHomePhone;
        this.parentDetailsEdtPhone = parentDetailsEdtPhone;
        this.parentDetailsEdtPostcode = parentDetailsEdtPostcode;
        this.parentDetailsEdtState = parentDetailsEdtState;
        this.parentDetailsEdtSuburb = parentDetailsEdtSuburb;
        this.parentDetailsEdtWorkPhone = parentDetailsEdtWorkPhone;
        this.parentDetailsImvPhoto = parentDetailsImvPhoto;
    }

    /**
     * Returns the same root that was passed to the constructor, not a new view.
     */
    @Override
    public View getView() {
        return rootView;
    }
}
