/*
 * Holds the views of a child's daily row for sign-in, sign-out, not-attending and handover, and
 * returns its root through getView. inflateChildDailyInfo inflates the layout and looks up each
 * required child view in a fixed order. It throws an exception naming the first view that is
 * missing; when all are found it builds the binding with view type 3. A second constructor fills
 * the same fields with a different set of views, so what each field holds depends on viewType, and
 * getView uses viewType to pick both the field and the cast for the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.R;
import views.ViewFinder;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;

public final class ChildDailyInfoBinding implements ViewProvider {
    public final ViewGroup rootLayout;

    // Layout this binding was created for; decides the type of the root view.
    public final int viewType;

    /**
     * Stores the views exactly as given, with no lookup or null check; viewType is kept as passed,
     * and getView later uses it to cast rootLayout.
     */
    public ChildDailyInfoBinding(ViewGroup rootLayout, View breakLine, View notAttendIcon, View handoverLayout,
            View notAttendLayout, View signInLayout, View signOutLayout, CustomTextView handoverText,
            CustomTextView notAttendText, CustomTextView signInValue, CustomTextView signOutValue, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        this.breakLine = breakLine;
        this.notAttendIcon = notAttendIcon;
        this.handoverLayout = handoverLayout;
        this.notAttendLayout = notAttendLayout;
        this.signInLayout = signInLayout;
        this.signOutLayout = signOutLayout;
        this.handoverText = handoverText;
        this.notAttendText = notAttendText;
        this.signInValue = signInValue;
        this.signOutValue = signOutValue;
    }

    // Another layout sharing this class; its views go into the same fields.
    public ChildDailyInfoBinding(FrameLayout rootFrameLayout, LinearLayout linearLayout,
            ConstraintLayout constraintLayout, CustomClickTextView firstButton, CircularImageView circularImageView,
            CustomImageButton imageButton, MediaView mediaView, CustomClickTextView secondButton,
            CustomClickTextView thirdButton, CustomClickTextView fourthButton, CustomClickTextView fifthButton) {
        // This constructor always sets type 1, which makes getView return handoverText cast to
        // FrameLayout. The fields take views by position: handoverText gets the root FrameLayout,
        // rootLayout the inner LinearLayout, notAttendIcon the first button and signOutValue the
        // MediaView.
        viewType = 1;
        this.handoverText = rootFrameLayout;
        this.rootLayout = linearLayout;
        this.notAttendText = constraintLayout;
        this.notAttendIcon = firstButton;
        this.signInValue = circularImageView;
        this.breakLine = imageButton;
        this.signOutValue = mediaView;
        this.handoverLayout = secondButton;
        this.notAttendLayout = thirdButton;
        this.signInLayout = fourthButton;
        this.signOutLayout = fifthButton;
    }

    public static ChildDailyInfoBinding inflateChildDailyInfo(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // container and is not attached to anything here.
        View view = inflater.inflate(R.layout.layout_child_daily_info_sign_in_out, null, false);
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // that view's ID for the code after the nested checks. For example, if
        // child_detail_ll_handover is missing, the first two checks pass, the third fails, and the
        // message names that resource.
        int id = R.id.child_detail_break_line;
        View breakLine = ViewFinder.findChildViewById(id, view);
        if (breakLine != null) {
            id = R.id.child_detail_imv_not_attend_sign;
            ImageView notAttendIcon = (ImageView) ViewFinder.findChildViewById(id, view);
            if (notAttendIcon != null) {
                id = R.id.child_detail_ll_handover;
                LinearLayout handoverLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (handoverLayout != null) {
                    id = R.id.child_detail_ll_not_attend;
                    LinearLayout notAttendLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                    if (notAttendLayout != null) {
                        id = R.id.child_detail_ll_sign_in;
                        LinearLayout signInLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                        if (signInLayout != null) {
                            id = R.id.child_detail_ll_sign_out;
                            LinearLayout signOutLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                            if (signOutLayout != null) {
                                id = R.id.child_detail_tv_handover;
                                CustomTextView handoverText = (CustomTextView) ViewFinder.findChildViewById(id, view);
                                if (handoverText != null) {
                                    id = R.id.child_detail_tv_not_attend;
                                    CustomTextView notAttendText = (CustomTextView) ViewFinder.findChildViewById(id,
                                            view);
                                    if (notAttendText != null) {
                                        id = R.id.child_detail_tv_sign_in_value;
                                        CustomTextView signInValue = (CustomTextView) ViewFinder.findChildViewById(id,
                                                view);
                                        if (signInValue != null) {
                                            id = R.id.child_detail_tv_sign_out_value;
                                            CustomTextView signOutValue = (CustomTextView) ViewFinder
                                                    .findChildViewById(id, view);
                                            if (signOutValue != null) {
                                                // The root is cast to LinearLayout here; type 3
                                                // falls to the default branch of getView, which
                                                // returns this same root through getLinearLayout.
                                                return new ChildDailyInfoBinding((LinearLayout) view, breakLine,
                                                        notAttendIcon, handoverLayout, notAttendLayout, signInLayout,
                                                        signOutLayout, handoverText, notAttendText, signInValue,
                                                        signOutValue, 3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved ID into the
        // resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every viewType gets the same cast of rootLayout, so this throws ClassCastException only when
     * the root is not a LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch (viewType) {
            case 0:
            default:
                return (LinearLayout) rootLayout;
        }
    }

    @Override
    public final View getView() {
        // Type 1 returns the FrameLayout the second constructor put in handoverText, and type 2
        // expects a ConstraintLayout root. Types 0 and 3, and any other value, go through
        // getLinearLayout.
        switch (viewType) {
            case 1:
                return (FrameLayout) handoverText;
            case 2:
                return (ConstraintLayout) rootLayout;
            case 0:
            default:
                return getLinearLayout();
        }
    }

    /**
     * These fields are typed as View so both constructors can store different view classes in
     * them; code reading them has to cast to the class the chosen constructor stored.
     */
    public final View breakLine;

    public final View notAttendIcon;
    public final View handoverLayout;

    public final View notAttendLayout;
    public final View signInLayout;
    public final View signOutLayout;

    public final View handoverText;
    public final View notAttendText;
    public final View signInValue;
    public final View signOutValue;
}
