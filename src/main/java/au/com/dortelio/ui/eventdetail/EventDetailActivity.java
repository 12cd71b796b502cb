/*
 * Shows one event's details and lets the user send an RSVP or add the event to the device
 * calendar. onInitData reads the event id from the launching intent and asks EventDetailViewModel
 * to fetch it. setupObservers watches that view model's state and event streams, and watches
 * CalendarViewModel's saveResult to show a confirmation. The event field must be assigned before
 * the RSVP, toolbar and calendar paths run, because each of them either throws or skips while it
 * is unset. Calendar writes start in showErrorScreen, which first requests the two calendar
 * permissions if either one is missing.
 */
package au.com.dortelio.ui.eventdetail;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.ui.w_2;

import au.com.dortelio.domain.model.CalendarModel;
import au.com.dortelio.ui.calendar.CalendarViewModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import app.binding.ActivityEventDetailsBinding;
import app.binding.BarHorizontalBinding;
import app.binding.ToolbarBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.drawable.DrawableCompat;
import app.eventdetail.EventDetailClickListener;
import app.eventdetail.EventDetailObserver;
import views.ViewFinder;
import navigation.Navigator;
import app.observer.WrappedObserver;
import kotlin.jvm.internal.Reflection;
import res.AppArrays;
import app.res.AppColors;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.staffadd.ActivityFactory;
import app.staffadd.ActivityProducer;
import app.view.ViewProvider;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.ub1;
import com.nex3z.flowlayout.FlowLayout;

import java.util.Arrays;

/**
 * The binding type is ActivityEventDetailsBinding, which createBinding builds by hand rather than
 * through a generated inflate call.
 */
public final class EventDetailActivity extends Hilt_EventDetailActivity<ActivityEventDetailsBinding> {

    public static final int DEFAULT_CODE;

    /**
     * The event currently shown. addEventToCalendar and showRsvpDialog throw while it is null, and
     * setupToolbarButtons leaves the toolbar alone until it is set.
     */
    public CalendarModel event;

    /**
     * Lazy holder: the EventDetailViewModel instance is resolved on the first getValue call, for
     * example from getViewModel, not while the constructor runs.
     */
    public final ViewModelLazy eventViewModel;

    /**
     * Lazy holder for the CalendarViewModel used to save the event and report the outcome through
     * saveResult.
     */
    public final ViewModelLazy calendarViewModel;

    /**
     * Requests several permissions in one call; its callback receives a map from each permission
     * name to whether it was granted.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * registerForActivityResult must be called before the activity is started, so the launcher is
     * created here instead of inside showErrorScreen where it is used.
     */
    public EventDetailActivity() {
        ActivityProducer eventFactoryProducer = new ActivityProducer(this, 8);
        this.eventViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EventDetailViewModel.class), new ActivityProducer(this, 9), eventFactoryProducer, new ActivityFactory(this, 4));
        ActivityProducer calendarFactoryProducer = new ActivityProducer(this, 10);
        this.calendarViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CalendarViewModel.class), new ActivityProducer(this, 11), calendarFactoryProducer, new ActivityFactory(this, 5));
        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        this.permissionLauncher = registerForActivityResult(contract, granted -> {
            // The event is added only when every requested calendar permission was granted.
            if (!granted.containsValue(false)) {
                addEventToCalendar();
            }
        });
    }

    /**
     * Passes the current event, alone, to CalendarViewModel.saveMediaItems. The outcome arrives
     * later through saveResult, which setupObservers watches.
     */
    public final void addEventToCalendar() {
        CalendarModel calendarModel = this.event;
        // A missing event ends in a throw, so this must not run before the event has been
        // assigned.
        if (calendarModel == null) {
            ub1.c0("event");
            throw null;
        }
        ((CalendarViewModel) this.calendarViewModel.getValue()).saveMediaItems(-1, ub1.c(new CalendarModel[]{calendarModel}));
    }

    public final EventDetailViewModel getViewModel() {
        return (EventDetailViewModel) this.eventViewModel.getValue();
    }

    /**
     * Branches on the tapped label's text. For the maybe or going labels it opens a dialog to pick
     * a count from the noOfBottles array before anything is sent. For any other label it sends the
     * RSVP at once.
     */
    public final void showRsvpDialog(TextView textView) {
        String answer = textView.getText().toString();
        if (ub1.b(answer, getString(StringRes.maybe)) || ub1.b(answer, getString(StringRes.going))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = getLayoutInflater().inflate(LayoutRes.dialog_rsvp_people, null, false);
            // id always holds the view currently being looked up, so the exception below names the
            // first view that was missing.
            int id = IdRes.dialog_rsvp_btn_ok;
            CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(IdRes.dialog_rsvp_btn_ok, inflate);
            if (customClickTextView != null) {
                id = IdRes.dialog_rsvp_note_lb_title;
                CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(IdRes.dialog_rsvp_note_lb_title, inflate);
                if (customTextView != null) {
                    id = IdRes.dialog_rsvp_spn_people;
                    Spinner spinner = (Spinner) ViewFinder.findChildViewById(IdRes.dialog_rsvp_spn_people, inflate);
                    if (spinner != null) {
                        BarHorizontalBinding barHorizontalBinding = new BarHorizontalBinding((ConstraintLayout) inflate, customClickTextView, customTextView, spinner, 4);
                        builder.setCancelable(true);
                        // The cancelable dialog uses the inflated layout root as its whole
                        // content.
                        builder.setView(barHorizontalBinding.getRoot());
                        // The spinner choices come from the noOfBottles string array, shown with
                        // the item_spn_belvelix row layout.
                        spinner.setAdapter(new ArrayAdapter(this, LayoutRes.item_spn_belvelix, getResources().getStringArray(AppArrays.noOfBottles)));
                        Drawable background = spinner.getBackground();
                        ub1.n("getBackground(...)", background);
                        // The spinner background is tinted with the primary colour.
                        DrawableCompat.setTint(background, ContextCompat.getColor(this, AppColors.colorPrimary));
                        AlertDialog dialog = builder.create();
                        // The OK handler receives the dialog, this activity, the answer text and
                        // the binding that holds the spinner, so it has everything it needs once
                        // the user confirms.
                        customClickTextView.setOnClickListener(new w_2(dialog, this, answer, barHorizontalBinding, 1));
                        dialog.show();
                        return;
                    }
                }
            }
            // Reached only when one of the three dialog views is missing; the message contains the
            // resource name of that id.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        // Labels other than maybe and going skip the dialog: a loading indicator is shown and
        // updateRsvp is called with a people count of 0.
        showLoading();
        EventDetailViewModel viewModel = getViewModel();
        CalendarModel event = this.event;
        if (event != null) {
            viewModel.updateRsvp(answer, event.id, 0);
        } else {
            ub1.c0("event");
            throw null;
        }
    }

    @Override
    public final ViewProvider createBinding() {
        this.setScreenName("Events");
        // Inflated with no parent, then every child is looked up in a fixed order. The first null
        // lookup falls through to the throw at the end, with id naming that view. For example, a
        // layout without event_detail_imv fails after the three buttons were found, and the
        // message names event_detail_imv.
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_event_details, null, false);
        int id = IdRes.event_detail_btn_going;
        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(IdRes.event_detail_btn_going, inflate);
        if (customClickTextView != null) {
            id = IdRes.event_detail_btn_maybe;
            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findChildViewById(IdRes.event_detail_btn_maybe, inflate);
            if (customClickTextView2 != null) {
                id = IdRes.event_detail_btn_not_attending;
                CustomClickTextView customClickTextView3 = (CustomClickTextView) ViewFinder.findChildViewById(IdRes.event_detail_btn_not_attending, inflate);
                if (customClickTextView3 != null) {
                    id = IdRes.event_detail_imv;
                    ScalingImageView scalingImageView = (ScalingImageView) ViewFinder.findChildViewById(IdRes.event_detail_imv, inflate);
                    if (scalingImageView != null) {
                        id = IdRes.event_detail_rvsp_counter;
                        CustomClickTextView customClickTextView4 = (CustomClickTextView) ViewFinder.findChildViewById(IdRes.event_detail_rvsp_counter, inflate);
                        if (customClickTextView4 != null) {
                            id = IdRes.event_detail_tv_description;
                            CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(IdRes.event_detail_tv_description, inflate);
                            if (customTextView != null) {
                                id = IdRes.event_detail_tv_end_date;
                                CustomTextView customTextView2 = (CustomTextView) ViewFinder.findChildViewById(IdRes.event_detail_tv_end_date, inflate);
                                if (customTextView2 != null) {
                                    id = IdRes.event_detail_tv_start_date;
                                    CustomTextView customTextView3 = (CustomTextView) ViewFinder.findChildViewById(IdRes.event_detail_tv_start_date, inflate);
                                    if (customTextView3 != null) {
                                        id = IdRes.event_detail_tv_title;
                                        CustomTextView customTextView4 = (CustomTextView) ViewFinder.findChildViewById(IdRes.event_detail_tv_title, inflate);
                                        if (customTextView4 != null) {
                                            id = IdRes.event_detail_v_rooms;
                                            FlowLayout flowLayout = (FlowLayout) ViewFinder.findChildViewById(IdRes.event_detail_v_rooms, inflate);
                                            if (flowLayout != null) {
                                                id = IdRes.fragment_banner_ads;
                                                // The banner container is only checked to exist; it
                                                // is not stored in ActivityEventDetailsBinding.
                                                if (((FragmentContainerView) ViewFinder.findChildViewById(IdRes.fragment_banner_ads, inflate)) != null) {
                                                    id = IdRes.layout_toolbar;
                                                    View toolbar = ViewFinder.findChildViewById(IdRes.layout_toolbar, inflate);
                                                    if (toolbar != null) {
                                                        // The toolbar is bound here but the result is not
                                                        // kept; later code reaches the toolbar through
                                                        // getToolbarBinding.
                                                        ToolbarBinding.bind(toolbar);
                                                        id = IdRes.ll_event_detail_rsvp;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(IdRes.ll_event_detail_rsvp, inflate);
                                                        if (linearLayout != null) {
                                                            // The root is cast to LinearLayout, so the layout's
                                                            // top-level view must be one.
                                                            return new ActivityEventDetailsBinding((LinearLayout) inflate, customClickTextView, customClickTextView2, customClickTextView3, scalingImageView, customClickTextView4, customTextView, customTextView2, customTextView3, customTextView4, flowLayout, linearLayout);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // A null or empty event id closes this screen and navigates away through Navigator. Only a
        // non-empty id triggers fetchEvent.
        String stringExtra = getIntent().getStringExtra("intent_event_details");
        boolean missing = true;
        if (stringExtra != null && stringExtra.length() != 0) {
            missing = false;
        }
        if (missing) {
            finish();
            Navigator.navigate(this, true, 2, null, 24);
        } else {
            getViewModel().fetchEvent(stringExtra);
        }
    }

    @Override
    public final void setupObservers() {
        // Both view model streams are adapted by d_2.e and observed with this activity as the
        // lifecycle owner, so delivery follows the activity's lifecycle. The second constructor
        // argument selects which EventDetailObserver behaviour handles each stream.
        d_2.e(getViewModel().state).observe(this, new EventDetailObserver(this, 0));
        d_2.e(getViewModel().eventFlow).observe(this, new EventDetailObserver(this, 1));
        LiveData saveResult = d_2.e(((CalendarViewModel) this.calendarViewModel.getValue()).saveResult);
        // Only a true save result shows the events-added message through showErrorRes; a false
        // result shows nothing.
        Function1<Boolean, Unit> action = added -> {
            if (added) {
                showErrorRes(au.com.dortelio.R.string.msg_events_added);
            }
            return Unit.INSTANCE;
        };
        saveResult.observe(this, new WrappedObserver(8, action));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        // Before the event is set, only the base toolbar setup runs. The title, the add-event
        // action icon and the back icon all depend on the event.
        if (this.event != null) {
            TextView textView = (CustomTextView) getToolbarBinding().tvTitle;
            CalendarModel calendarModel = this.event;
            if (calendarModel == null) {
                ub1.c0("event");
                throw null;
            }
            textView.setText(calendarModel.title);
            ((AppCompatImageButton) getToolbarBinding().btnAction).setImageResource(DrawableRes.ic_event_add);
            ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        }
    }

    /**
     * Each of the three RSVP buttons gets its own EventDetailClickListener, told apart by the
     * second constructor argument.
     */
    @Override
    public final void setupViews() {
        ((ActivityEventDetailsBinding) getBinding()).btnGoing.setOnClickListener(new EventDetailClickListener(this, 0));
        ((ActivityEventDetailsBinding) getBinding()).btnMaybe.setOnClickListener(new EventDetailClickListener(this, 1));
        ((ActivityEventDetailsBinding) getBinding()).btnNotAttending.setOnClickListener(new EventDetailClickListener(this, 2));
    }

    /**
     * Checks WRITE_CALENDAR and then READ_CALENDAR. If both are granted, the event is saved at
     * once. Otherwise both are requested, and permissionLauncher's callback saves the event only
     * if every one is granted.
     */
    @Override
    public final void showErrorScreen() {
        String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};
        String[] checked = Arrays.copyOf(permissions, 2);
        ub1.o("permissions", checked);
        int length = checked.length;
        int allGranted = 0;
        int index = 0;
        // Stops at the first permission that is not granted; checkSelfPermission returns 0 for
        // granted. For example, with WRITE granted and READ denied, index 0 passes, index 1
        // breaks, and allGranted stays 0. Running past the last entry sets allGranted to 1.
        while (true) {
            if (index >= length) {
                allGranted = 1;
                break;
            }
            String permission = checked[index];
            ub1.l(permission);
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                break;
            }
            index++;
        }
        if (allGranted == 0) {
            // Both permissions are requested even if only one was missing, and the result is
            // handled by the callback registered in the constructor.
            this.permissionLauncher.launch(permissions);
            return;
        }
        addEventToCalendar();
    }
}
