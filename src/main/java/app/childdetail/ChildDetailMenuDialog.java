/*
 * Builds a full-screen translucent menu dialog and decides which of its fifteen items stay
 * visible. onCreate sets the theme, and onCreateDialog applies the window animation and
 * full-screen size. onCreateView inflates the layout, looks up every required child view and
 * stores them in binding. onViewCreated then reads that binding: it chooses a visibility path from
 * the stored user type, applies plan and feature flags from AppPreferences and FeatureFlags, and
 * attaches one ChildDetailMenuClickListener per item, each with its own index. onViewCreated
 * depends on onCreateView having filled binding first.
 */
package app.childdetail;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailMenuBinding;
import app.convert.AppPreferences;
import app.features.FeatureFlags;
import res.IdRes;
import res.LayoutRes;
import res.StyleRes;
import text.StringUtils;
import views.ViewFinder;

/**
 * Full-screen menu of actions for one child. onViewCreated hides items based on the user type and config
 * flags, and routes every click through ChildDetailMenuClickListener by index.
 */
public final class ChildDetailMenuDialog extends DialogFragment {
    /**
     * Assigned only in onCreateView, and only after all fifteen lookups succeed. Every step of
     * onViewCreated reads it, so it must not be replaced between those two calls.
     */
    public ChildDetailMenuBinding binding;
    public static final int DEFAULT_INDEX;
    public ChildDetailMenuCallback presenter;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the dialog with the theme chosen in onCreate. The window changes
        // below only adjust that dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        // getWindow can return null. Both window steps then skip, and the dialog is returned with
        // its default animation and size.
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // Sets the enter and exit animation style in the window's current attribute object.
            layoutParams.windowAnimations = StyleRes.DialogHomeMenuAnimation;
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog covers the whole screen.
            window2.setLayout(-1, -1);
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment uses the style when it builds the dialog. Setting it here, in onCreate,
        // means it is already in place when onCreateDialog runs.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ub1.o("inflater", inflater);
        // attachToRoot is false, so the inflated layout itself is returned and the container stays
        // unchanged. The fragment machinery adds the view later.
        View view = inflater.inflate(LayoutRes.dialog_child_detail_menu, container, false);
        // Each lookup keeps its id so a missing view can be reported by name.
        int id = IdRes.child_detail_menu_add_note_parent;
        CustomClickTextView addNoteParent = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
        if (addNoteParent != null) {
            id = IdRes.child_detail_menu_attendance_history;
            CustomClickTextView attendanceHistory = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
            if (attendanceHistory != null) {
                // Each lookup runs only if the one before it succeeded, in a fixed order. Only the
                // first missing view is ever reported, even when several are absent.
                id = IdRes.child_detail_menu_btn_close;
                CustomImageButton btnClose = (CustomImageButton) ViewFinder.findChildViewById(id, view);
                if (btnClose != null) {
                    id = IdRes.child_detail_menu_child_goal;
                    CustomClickTextView garnoTo = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                    if (garnoTo != null) {
                        id = IdRes.child_detail_menu_child_view_all_post;
                        CustomClickTextView childViewAllPost = (CustomClickTextView) ViewFinder.findChildViewById(id,
                                view);
                        if (childViewAllPost != null) {
                            id = IdRes.child_detail_menu_create_injury_report;
                            CustomClickTextView createGalneZa = (CustomClickTextView) ViewFinder
                                    .findChildViewById(id, view);
                            if (createGalneZa != null) {
                                id = IdRes.child_detail_menu_create_medication_record;
                                CustomClickTextView createMedicationRecord = (CustomClickTextView) ViewFinder
                                        .findChildViewById(id, view);
                                if (createMedicationRecord != null) {
                                    id = IdRes.child_detail_menu_developmental_summary;
                                    CustomClickTextView branoTor = (CustomClickTextView) ViewFinder
                                            .findChildViewById(id, view);
                                    if (branoTor != null) {
                                        id = IdRes.child_detail_menu_belvelix_record;
                                        CustomClickTextView belvelixRecord = (CustomClickTextView) ViewFinder
                                                .findChildViewById(id, view);
                                        if (belvelixRecord != null) {
                                            id = IdRes.child_detail_menu_manage_staff_private_notes;
                                            CustomClickTextView manageStaffPrivateNotes = (CustomClickTextView) ViewFinder
                                                    .findChildViewById(id, view);
                                            if (manageStaffPrivateNotes != null) {
                                                id = IdRes.child_detail_menu_on_going_medication;
                                                CustomClickTextView onGoingMedication = (CustomClickTextView) ViewFinder
                                                        .findChildViewById(id, view);
                                                if (onGoingMedication != null) {
                                                    id = IdRes.child_detail_menu_sign_cwa;
                                                    CustomClickTextView signCwa = (CustomClickTextView) ViewFinder
                                                            .findChildViewById(id, view);
                                                    if (signCwa != null) {
                                                        id = IdRes.child_detail_menu_view_document;
                                                        CustomClickTextView viewDocument = (CustomClickTextView) ViewFinder
                                                                .findChildViewById(id, view);
                                                        if (viewDocument != null) {
                                                            id = IdRes.child_detail_menu_view_incident_report;
                                                            CustomClickTextView viewIncidentReport = (CustomClickTextView) ViewFinder
                                                                    .findChildViewById(id, view);
                                                            if (viewIncidentReport != null) {
                                                                id = IdRes.child_detail_menu_view_medication_record;
                                                                CustomClickTextView viewMedicationRecord = (CustomClickTextView) ViewFinder
                                                                        .findChildViewById(id, view);
                                                                if (viewMedicationRecord != null) {
                                                                    // The layout's root must be a LinearLayout, or this
                                                                    // cast throws ClassCastException. The binding keeps
                                                                    // the root plus all fifteen children.
                                                                    LinearLayout linearLayout = (LinearLayout) view;
                                                                    // Arguments are positional. Most of them share the
                                                                    // type CustomClickTextView, so swapping two of them
                                                                    // still compiles but wires the wrong view to a
                                                                    // field.
                                                                    this.binding = new ChildDetailMenuBinding(
                                                                            linearLayout, addNoteParent,
                                                                            attendanceHistory, btnClose, garnoTo,
                                                                            childViewAllPost, createGalneZa,
                                                                            createMedicationRecord,
                                                                            branoTor, belvelixRecord,
                                                                            manageStaffPrivateNotes,
                                                                            onGoingMedication, signCwa, viewDocument,
                                                                            viewIncidentReport, viewMedicationRecord);
                                                                    ub1.n("getRoot(...)", linearLayout);
                                                                    return linearLayout;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that view's id. Example:
        // addNoteParent and attendanceHistory are found but btnClose is not, so id is
        // child_detail_menu_btn_close here.
        String resourceName = view.getResources().getResourceName(id);
        // The message carries the full resource name of the missing view, which getResourceName
        // returns in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ub1.o("view", view);
        ChildDetailMenuBinding menuBinding;
        // The shared preferences are held in a static field that may be null. Every read in this
        // method checks it again before using it.
        SharedPreferences prefs = AppPreferences.sharedPreferences;
        // Both a null preferences object and a missing key end up as an empty string once the null
        // check below runs.
        String userType = prefs != null ? prefs.getString("pref_user_type", "") : null;
        if (userType == null) {
            userType = "";
        }
        // An empty type, or one that StringUtils.startsWith matches against "parent", takes the
        // first path. For example, both "" and "parent" go there, while "staff" takes the else
        // path. Visibility 8 is View.GONE, so each hidden item takes no space in the layout.
        if (userType.length() == 0 || StringUtils.startsWith(userType, "parent", true)) {
            prefs = AppPreferences.sharedPreferences;
            // For this path, signCwa stays visible only when PREF_CONFIG_CC_SS is stored as true.
            // With no preferences at all, it is hidden.
            if (prefs == null || !prefs.getBoolean("PREF_CONFIG_CC_SS", false)) {
                menuBinding = this.binding;
                ub1.l(menuBinding);
                ((CustomClickTextView) menuBinding.signCwa).setVisibility(8);
            }
            // On this path the ongoing medication item also follows the medication report flag.
            if (!FeatureFlags.isMedicationReportEnabled()) {
                menuBinding = this.binding;
                ub1.l(menuBinding);
                ((CustomClickTextView) menuBinding.onGoingMedication).setVisibility(8);
            }
            prefs = AppPreferences.sharedPreferences;
            // Belvelix stays visible unless the hide flag is stored as true. Missing
            // preferences keep it shown.
            if (prefs != null && prefs.getBoolean("PREF_CONFIG_HIDE_BELVELIX", false)) {
                menuBinding = this.binding;
                ub1.l(menuBinding);
                ((CustomClickTextView) menuBinding.belvelixRecord).setVisibility(8);
            }
            // These three items are hidden on this path whatever the flags say.
            menuBinding = this.binding;
            ub1.l(menuBinding);
            menuBinding.addNoteParent.setVisibility(8);
            menuBinding = this.binding;
            ub1.l(menuBinding);
            menuBinding.createGalneZa.setVisibility(8);
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.manageStaffPrivateNotes).setVisibility(8);
        } else {
            // Staff never see CWA signing, belvelix or ongoing medication. Only parents can
            // reach those.
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.signCwa).setVisibility(8);
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.belvelixRecord).setVisibility(8);
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.onGoingMedication).setVisibility(8);
            prefs = AppPreferences.sharedPreferences;
            String appPackage = prefs != null ? prefs.getString("PREF_CONFIG_APP_PACKAGE", "") : null;
            // Private notes come with the Premium packages or their own feature flag.
            boolean privateNotesEnabled;
            // PREF_CONFIG_APP_PACKAGE is read twice and tested against "Premium" and then "Premium
            // Plus", with null treated as "". Example: a package of "Basic" with
            // PREF_CONFIG_FEATURE_PRIVATE_NOTE false or missing hides manageStaffPrivateNotes.
            if (!ub1.b(appPackage == null ? "" : appPackage, "Premium")) {
                prefs = AppPreferences.sharedPreferences;
                String appPackagePlus = prefs != null ? prefs.getString("PREF_CONFIG_APP_PACKAGE", "") : null;
                if (!ub1.b(appPackagePlus != null ? appPackagePlus : "", "Premium Plus")) {
                    prefs = AppPreferences.sharedPreferences;
                    privateNotesEnabled = prefs != null && prefs.getBoolean("PREF_CONFIG_FEATURE_PRIVATE_NOTE", false);
                } else {
                    privateNotesEnabled = true;
                }
            } else {
                privateNotesEnabled = true;
            }
            if (!privateNotesEnabled) {
                menuBinding = this.binding;
                ub1.l(menuBinding);
                ((CustomClickTextView) menuBinding.manageStaffPrivateNotes).setVisibility(8);
            }
        }
        // Both user paths reach the rules from here on. Hiding an item a second time has no
        // further effect. For example, a parent with the incident flag off has createGalneZa
        // hidden twice.
        boolean branoTorEnabled;
        // branoTor is shown when either premium flag is on. Otherwise it needs
        // PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY stored as true, and with no preferences it is
        // hidden.
        if (!FeatureFlags.isPremium() && !FeatureFlags.isPremiumPlus()) {
            prefs = AppPreferences.sharedPreferences;
            branoTorEnabled = prefs != null
                    && prefs.getBoolean("PREF_CONFIG_FEATURE_DEVELOPMENTAL_SUMMARY", false);
        } else {
            branoTorEnabled = true;
        }
        if (!branoTorEnabled) {
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.branoTor).setVisibility(8);
        }
        if (!FeatureFlags.isIncidentReportEnabled()) {
            menuBinding = this.binding;
            ub1.l(menuBinding);
            menuBinding.createGalneZa.setVisibility(8);
        }
        // Turning off the medication report flag hides the create and view medication items
        // together.
        if (!FeatureFlags.isMedicationReportEnabled()) {
            menuBinding = this.binding;
            ub1.l(menuBinding);
            menuBinding.createMedicationRecord.setVisibility(8);
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.viewMedicationRecord).setVisibility(8);
        }
        prefs = AppPreferences.sharedPreferences;
        // Child goals and documents are hidden only when their hide keys are stored as true.
        // Missing preferences leave both items visible.
        if (prefs != null && prefs.getBoolean("PREF_CONFIG_HIDE_CHILD_GOALS", false)) {
            menuBinding = this.binding;
            ub1.l(menuBinding);
            menuBinding.garnoTo.setVisibility(8);
        }
        prefs = AppPreferences.sharedPreferences;
        if (prefs != null && prefs.getBoolean("PREF_CONFIG_HIDE_CHILD_DOCS", false)) {
            menuBinding = this.binding;
            ub1.l(menuBinding);
            ((CustomClickTextView) menuBinding.viewDocument).setVisibility(8);
        }
        // Every item gets a listener, including items hidden above. A GONE view is not drawn, so
        // it cannot be tapped. The indices 0 through 14 are each used exactly once, with 0 for the
        // close button.
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomImageButton) menuBinding.btnClose).setOnClickListener(new ChildDetailMenuClickListener(this, 0));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        menuBinding.addNoteParent.setOnClickListener(new ChildDetailMenuClickListener(this, 6));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.branoTor).setOnClickListener(new ChildDetailMenuClickListener(this, 7));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.manageStaffPrivateNotes).setOnClickListener(new ChildDetailMenuClickListener(this, 8));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        menuBinding.createGalneZa.setOnClickListener(new ChildDetailMenuClickListener(this, 9));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.viewIncidentReport).setOnClickListener(new ChildDetailMenuClickListener(this, 10));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        menuBinding.garnoTo.setOnClickListener(new ChildDetailMenuClickListener(this, 11));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.viewDocument).setOnClickListener(new ChildDetailMenuClickListener(this, 12));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        menuBinding.createMedicationRecord.setOnClickListener(new ChildDetailMenuClickListener(this, 13));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.viewMedicationRecord).setOnClickListener(new ChildDetailMenuClickListener(this, 14));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.onGoingMedication).setOnClickListener(new ChildDetailMenuClickListener(this, 1));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.belvelixRecord).setOnClickListener(new ChildDetailMenuClickListener(this, 2));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        menuBinding.attendanceHistory.setOnClickListener(new ChildDetailMenuClickListener(this, 3));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        menuBinding.childViewAllPost.setOnClickListener(new ChildDetailMenuClickListener(this, 4));
        menuBinding = this.binding;
        ub1.l(menuBinding);
        ((CustomClickTextView) menuBinding.signCwa).setOnClickListener(new ChildDetailMenuClickListener(this, 5));
    }
}
