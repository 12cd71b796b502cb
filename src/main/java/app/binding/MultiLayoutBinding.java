/*
 * Binds four different layouts into one class: a report-list spinner row, a month calendar and two
 * PIN-entry dialogs. Their positional fields are also exposed under several alias names. Each
 * static method looks up the required child views one by one, throws naming the first missing ID,
 * and calls one of the two constructors with a fixed viewType of 11, 12, 1 or 2. The constructors
 * copy the second, third and fourth views into groups of alias fields, so spinner, childSpinner
 * and getPinEdt all read the same view. getView uses viewType to choose the cast for the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;
import views.ViewFinder;
import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

public final class MultiLayoutBinding implements ViewProvider {
    public final ViewGroup rootLayout;
    // The spinner row's root, as the casual booking screen names it.
    public final LinearLayout llSpinners;
    public final Object secondView;

    // Names the report-list screens use for the spinner row of bindReportList: its layout, the
    // filter spinner and the room spinner.
    public final Object actionsLayout, container, layout, spinnerContainer;
    /**
     * Each alias group here and on the line above is assigned from one positional view in the
     * constructors. The Object group comes from secondView, spinner through childSpinner from
     * thirdView, and reportListSpnRoom through spinnerView from fourthView.
     */
    public final View spinner, extraSpinner, spnLv, reportListSpnRoom, roomSpinner, userSpinner, childSpinner, spinnerView;
    /**
     * Set only when fourthView is a Spinner, as in bindReportList; otherwise it is null, which
     * includes every dialog binding.
     */
    public final Spinner spnRoom;
    // The casual booking screen's child spinner (childSpinner): the filter spinner's place.
    public final Spinner spnChild;

    // Layout this binding was created for; decides the type of the root view.
    public final int viewType;

    /**
     * Used by bindReportList and inflateCalendar. llSpinners is the root when it is a LinearLayout
     * and null otherwise. The typed spinner fields are likewise filled only through instanceof
     * checks, so the calendar binding gets null for both, because its third and fourth views are a
     * button and a layout.
     */
    public MultiLayoutBinding(ViewGroup rootLayout, View imageView, Object secondView, View thirdView, View fourthView,
            View fifthView, int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLayout;
        llSpinners = rootLayout instanceof LinearLayout ? (LinearLayout) rootLayout : null;
        this.imageView = imageView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        actionsLayout = container = layout = spinnerContainer = secondView;
        spinner = extraSpinner = spnLv = childSpinner = thirdView;
        reportListSpnRoom = roomSpinner = userSpinner = spinnerView = fourthView;
        spnRoom = fourthView instanceof Spinner ? (Spinner) fourthView : null;
        spnChild = thirdView instanceof Spinner ? (Spinner) thirdView : null;
    }

    /**
     * Used for the PIN dialogs, with views mapped by position: cancel goes in imageView, OK in
     * secondView, the pin field in thirdView and the title in fourthView. spnRoom and spnChild are
     * set to null here.
     */
    public MultiLayoutBinding(LinearLayout rootLinearLayout, CustomClickTextView cancelButton,
            CustomClickTextView okButton, CustomTextView titleText, CustomEditText pinEdit, Object content,
            int viewType) {
        this.viewType = viewType;
        this.rootLayout = rootLinearLayout;
        llSpinners = rootLinearLayout;
        this.imageView = cancelButton;
        this.secondView = okButton;
        this.fourthView = titleText;
        this.thirdView = pinEdit;
        this.fifthView = content;
        actionsLayout = container = layout = spinnerContainer = okButton;
        spinner = extraSpinner = spnLv = childSpinner = pinEdit;
        reportListSpnRoom = roomSpinner = userSpinner = spinnerView = titleText;
        spnRoom = null;
        spnChild = null;
    }

    @Override
    public final View getView() {
        // Maps viewType to the expected root class. Types 11 and 1 and 2 return the LinearLayout
        // root, and type 12 does the same through the default branch. Types 3 to 9 expect other
        // root classes, and a root of the wrong class makes the cast throw ClassCastException.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
                return getLinearLayout();
            case 9:
                return (RelativeLayout) rootLayout;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                return getConstraintLayout();
            case 4:
                return (CardView) rootLayout;
            default:
                return getLinearLayout();
        }
    }

    /**
     * Every branch casts rootLayout to ConstraintLayout, so this throws ClassCastException for any
     * binding built by this file's factories, whose roots are all LinearLayouts.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (viewType) {
            case 3:
            case 5:
            case 6:
            case 7:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Every branch performs the same cast, so the result depends only on the root actually being a
     * LinearLayout.
     */
    public final LinearLayout getLinearLayout() {
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
                return (LinearLayout) rootLayout;
            default:
                return (LinearLayout) rootLayout;
        }
    }

    public final View imageView;

    /** The room check-in pin dialog's pin field (its third view). */
    public final View getPinEdt() {
        // For both dialog factories the third view is the CustomEditText, so this returns it. For
        // a report-list binding it returns the filter spinner, and for the calendar the
        // previous-month button.
        return thirdView;
    }

    public final View thirdView;
    public final Object fifthView;
    public final View fourthView;

    /**
     * Binds a view that is already inflated, so no inflater is involved. The row root is passed
     * both as rootLayout and as secondView, which makes actionsLayout, container, layout and
     * spinnerContainer the row itself. The filter spinner goes to thirdView and spnChild, the room
     * spinner to fourthView and spnRoom, and the child count text to fifthView.
     */
    public static MultiLayoutBinding bindReportList(View view) {
        int id = R.id.report_list_imv_tag;
        ImageView tagImage = (ImageView) ViewFinder.findChildViewById(id, view);
        if (tagImage != null) {
            // The cast runs only after the tag image is found, so a view without that image fails
            // with the resource-name exception rather than a ClassCastException.
            LinearLayout rootLinearLayout = (LinearLayout) view;
            id = R.id.report_list_spn_filter;
            Spinner filterSpinner = (Spinner) ViewFinder.findChildViewById(id, view);
            if (filterSpinner != null) {
                id = R.id.report_list_spn_room;
                Spinner roomSpinner = (Spinner) ViewFinder.findChildViewById(id, view);
                if (roomSpinner != null) {
                    id = R.id.report_list_tv_child_count;
                    CustomTextView childCountText = (CustomTextView) ViewFinder.findChildViewById(id, view);
                    if (childCountText != null) {
                        return new MultiLayoutBinding(rootLinearLayout, tagImage, rootLinearLayout, filterSpinner,
                                roomSpinner, childCountText, 11);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MultiLayoutBinding inflateCalendar(LayoutInflater inflater, ViewGroup root) {
        // The root is passed for layout params and then added by addView before any lookup, so
        // root keeps the calendar even when a lookup below throws.
        View view = inflater.inflate(R.layout.view_calendar, root, false);
        root.addView(view);
        int id = R.id.calendar_view_btn_next_month;
        ImageButton nextMonthButton = (ImageButton) ViewFinder.findChildViewById(id, view);
        if (nextMonthButton != null) {
            id = R.id.calendar_view_btn_prev_month;
            ImageButton prevMonthButton = (ImageButton) ViewFinder.findChildViewById(id, view);
            if (prevMonthButton != null) {
                id = R.id.calendar_view_ll_month;
                LinearLayout monthLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (monthLayout != null) {
                    id = R.id.calendar_view_recycle_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                    if (recyclerView != null) {
                        id = R.id.calendar_view_txt_date;
                        CustomTextView dateText = (CustomTextView) ViewFinder.findChildViewById(id, view);
                        if (dateText != null) {
                            // The next-month button goes in imageView, the previous-month button
                            // in secondView, the month row in thirdView, the RecyclerView in
                            // fourthView and the date text in fifthView. Type 12 falls to the
                            // default branch of getView.
                            return new MultiLayoutBinding((LinearLayout) view, nextMonthButton, prevMonthButton,
                                    monthLayout, recyclerView, dateText, 12);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MultiLayoutBinding inflateDialogPublicMode(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_public_mode_rp, null, false);
        // The first four lookups match inflateDialogRoomCheckInPin step for step; only the fifth
        // view and the resulting viewType differ.
        int id = R.id.btn_cancel;
        CustomClickTextView cancelButton = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
        if (cancelButton != null) {
            id = R.id.btn_ok;
            CustomClickTextView okButton = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (okButton != null) {
                id = R.id.lb_title;
                CustomTextView titleText = (CustomTextView) ViewFinder.findChildViewById(id, view);
                if (titleText != null) {
                    id = R.id.pin_edt;
                    CustomEditText pinEdit = (CustomEditText) ViewFinder.findChildViewById(id, view);
                    if (pinEdit != null) {
                        id = R.id.v_rp;
                        // The included form's own child views are then looked up inside
                        // includedView, not in the dialog root.
                        View includedView = ViewFinder.findChildViewById(id, view);
                        if (includedView != null) {
                            // The PIN dialogs read the signature as the form's fourth view (tertiaryView).
                            View signature = ViewFinder.require(R.id.check_in_signature_view, includedView);
                            // The signature view fills both of the last two constructor arguments,
                            // and the resulting binding is kept in fifthView, which is typed
                            // Object.
                            CentreInOutDialogBinding includedBinding = new CentreInOutDialogBinding(includedView,
                                    ViewFinder.require(R.id.check_in_btn_submit, includedView),
                                    ViewFinder.require(R.id.check_in_cb_confirm, includedView), signature, signature);
                            return new MultiLayoutBinding((LinearLayout) view, cancelButton, okButton, titleText,
                                    pinEdit, includedBinding, 1);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MultiLayoutBinding inflateDialogRoomCheckInPin(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_room_check_in_pin, null, false);
        int id = R.id.btn_cancel;
        CustomClickTextView cancelButton = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
        if (cancelButton != null) {
            id = R.id.btn_ok;
            CustomClickTextView okButton = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (okButton != null) {
                id = R.id.lb_title;
                CustomTextView titleText = (CustomTextView) ViewFinder.findChildViewById(id, view);
                if (titleText != null) {
                    id = R.id.pin_edt;
                    CustomEditText pinEdit = (CustomEditText) ViewFinder.findChildViewById(id, view);
                    if (pinEdit != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
                        if (recyclerView != null) {
                            // The RecyclerView goes into fifthView as an Object, because this
                            // constructor takes the content as Object; viewType 2 makes getView
                            // return the LinearLayout root.
                            return new MultiLayoutBinding((LinearLayout) view, cancelButton, okButton, titleText,
                                    pinEdit, (Object) recyclerView, 2);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
