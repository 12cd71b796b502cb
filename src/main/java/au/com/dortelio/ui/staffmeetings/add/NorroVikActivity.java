package au.com.dortelio.ui.staffmeetings.add;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import belvezo.AddMessageCallback;

import norrovik.ActivityResultHandler;
import app.norrovik.NorroVikFlowCollector;
import norrovik.ClickListener;
import norrovik.StateChangeHandler;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.MeetingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import binding.AddStaffMeetingBinding;
import app.binding.ToolbarBinding;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import androidx.core.content.IntentCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import coroutines.IoDispatcher;

import dialog.DialogHelper;

import app.dispatch.ActionDispatcher;

import app.ui.helper.UiHelper;

import loading.LoadingDialogFragment;

import views.ViewFinder;

import app.media.MediaUploadHelper;

import obtetor.ResultObserver;

import observer.ObserverAdapter;

import app.convert.AppPreferences;

import reflection.ClassReferences;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import roster.ExtrasProducer;
import roster.LazyProducer;

import sync.CreateMeetingRequest;
import app.sync.ReflectionJsonBuilder;

import text.StringUtils;

import app.view.ViewProvider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Creates a staff meeting, or edits one when a MeetingModel arrives under "intent_program_detail".
 * Admins and the creator edit the details. Other staff only add a staff agenda.
 */
public final class NorroVikActivity extends Hilt_NorroVikActivity<AddStaffMeetingBinding> {
    public ArrayList<MediaModel> medias;
    public MeetingModel meeting;
    public LoadingDialogFragment loadingView = null;
    public ArrayList<UserModel> staffs = null;
    /**
     * The view model is resolved on the first getValue(); getViewModel() casts that result.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(ClassReferences.kotlinClass(NorroVikViewModel.class), new LazyProducer(this, 19),
            new LazyProducer(this, 18), new ExtrasProducer(this, 9));


    /**
     * Both launchers are registered as field initialisers, before the activity starts, as
     * registerForActivityResult requires. They differ only in the handler's second argument.
     */
    public final ActivityResultLauncher mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
    public final ActivityResultLauncher staffPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));

    /**
     * There are three paths. An existing meeting with the staff-agenda field visible sends only
     * the staff agenda. An existing meeting otherwise sends every field with a null staff agenda.
     * No meeting creates a new one from five fields.
     */
    public static final void saveMeeting(NorroVikActivity activity) {

        String title = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvTitle.getText());
        String date = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvDate.getText());
        String time = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvTime.getText());
        String agenda = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvAgenda.getText());
        String note = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvNote.getText());
        String minute = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvMinute.getText());
        String nextMeeting = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvNextMeeting.getText());
        if (activity.meeting != null) {
            // 0 is View.VISIBLE. setupViews shows this field only to users who are neither admin
            // nor the meeting's creator.
            if (((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvStaffAgenda.getVisibility() == 0) {
                NorroVikViewModel viewModel = activity.getViewModel();
                MeetingModel meetingModel = activity.meeting;
                ub1.l(meetingModel);

                String meetingId = meetingModel.id;
                ArrayList<UserModel> staffs = activity.staffs;
                // staffs and medias are first set in setupViews. This branch always ends in an
                // exception, so saving must not run before setupViews.
                if (staffs == null) {
                    ub1.c0("staffs");
                    throw null;
                }
                String staffAgenda = String.valueOf(((AddStaffMeetingBinding) activity.getBinding()).staffMeetingAddTvStaffAgenda.getText());
                ArrayList<MediaModel> medias = activity.medias;
                if (medias != null) {
                    viewModel.sendMeeting(meetingId, staffs, staffAgenda, medias);
                } else {
                    ub1.c0("medias");
                    throw null;
                }
            } else {
                NorroVikViewModel viewModel = activity.getViewModel();
                MeetingModel meetingModel = activity.meeting;
                ub1.l(meetingModel);

                String meetingId = meetingModel.id;
                ArrayList<UserModel> staffs = activity.staffs;
                if (staffs == null) {
                    ub1.c0("staffs");
                    throw null;
                }
                ArrayList<MediaModel> medias = activity.medias;
                if (medias != null) {
                    // The varargs order here is title, date, time, note, agenda, minute,
                    // nextMeeting. The create path below uses a different order.
                    viewModel.sendMeeting(meetingId, staffs, null, medias, title, date, time, note, agenda, minute, nextMeeting);
                } else {
                    ub1.c0("medias");
                    throw null;
                }
            }
        } else {
            NorroVikViewModel viewModel = activity.getViewModel();

            ArrayList<UserModel> staffs = activity.staffs;
            if (staffs == null) {
                ub1.c0("staffs");
                throw null;
            }
            ArrayList<MediaModel> medias = activity.medias;
            if (medias != null) {
                // Create sends title, date, time, agenda and note in that order. Minute and next
                // meeting are never part of a new meeting.
                String[] fields = {title, date, time, agenda, note};
                String userId = oi_2.Y();
                String staffName = ub1.i.Q();
                String deviceInformation = oi_2.J();
                String deviceValue = oi_2.K();
                String siteId = oi_2.W();
                String centreAlias = oi_2.H();
                // An equal-length copy, so the request does not share the array built above.
                String[] params = Arrays.copyOf(fields, 5);
                ReflectionJsonBuilder repository = viewModel.sourceRepository;
                // Throws NullPointerException here if the repository is null, before any request
                // is built.
                repository.getClass();
                ub1.o("staffName", staffName);
                ub1.o("centreAlias", centreAlias);
                ub1.o("params", params);
                CreateMeetingRequest action = new CreateMeetingRequest(medias, repository, centreAlias, deviceInformation, deviceValue, userId, staffName, siteId, staffs, params, null);

                // The request runs on the IO dispatcher, and its results go to
                // NorroVikFlowCollector.
                com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(action), IoDispatcher.IO),
                        new NorroVikFlowCollector(viewModel, null)), e_2.U(viewModel));
            } else {
                ub1.c0("medias");
                throw null;
            }
        }
    }

    @Override
    public final void setupObservers() {
        // The centre and user flows each feed a StateChangeHandler, index 0 and 1. The event flow
        // feeds ResultObserver.
        LiveData centreLiveData = d_2.e(getViewModel().centreFlow);

        centreLiveData.observe(this, new ObserverAdapter(21, new StateChangeHandler(this, 0)));
        LiveData userLiveData = d_2.e(getViewModel().userFlow);

        userLiveData.observe(this, new ObserverAdapter(21, new StateChangeHandler(this, 1)));
        d_2.e(getViewModel().events).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().btnSend).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().tvTitle).setText(StringRes.staff_meeting_minutes);
    }

    @Override
    public final void setupViews() {
        // The lists and dialog are created before the intent is read. Every later null check on
        // them depends on this running first.
        this.medias = new ArrayList<>();
        this.staffs = new ArrayList<>();
        this.loadingView = new LoadingDialogFragment();

        Intent intent = getIntent();
        ub1.n("getIntent(...)", intent);
        this.meeting = (MeetingModel) IntentCompat.getParcelableExtra(intent, "intent_program_detail", MeetingModel.class);

        // Hints show the current date and time. HH is zero-padded 24-hour, so 9:05 in the morning
        // shows as 09:05.
        Calendar calendar = Calendar.getInstance();
        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvDate.setHint(DateFormat.format("yyyy-MM-dd", calendar.getTime()));
        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTime.setHint(DateFormat.format("HH:mm", calendar.getTime()));
        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNextMeeting.setHint(DateFormat.format("yyyy-MM-dd", calendar.getTime()));
        MeetingModel meetingModel = this.meeting;
        if (meetingModel != null) {
            ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvDate.setText(meetingModel.date);
            ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTime.setText(meetingModel.time);
            ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTitle.setText(meetingModel.title);
            ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvAgenda.setText(meetingModel.agenda);
            ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNote.setText(meetingModel.note);

            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            // A missing preferences object and a missing key both give "", so the comparisons
            // below always get a non-null string.
            String prefValue = sharedPreferences != null ? sharedPreferences.getString("pref_staff_type", "") : null;
            String strPrefStaffType = prefValue != null ? prefValue : "";

            // Only admins and the meeting's creator may edit the meeting details
            if (ub1.b(strPrefStaffType, "admin") || ub1.b(oi_2.Y(), meetingModel.staffId)) {
                // Only admins see and prefill minute and next meeting. A creator who is not admin
                // can edit the basic fields, but those two keep their layout visibility.
                if (ub1.b(strPrefStaffType, "admin")) {
                    ((AddStaffMeetingBinding) getBinding()).staffMeetingAddLbNextMeeting.setVisibility(View.VISIBLE);

                    ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNextMeeting.setVisibility(View.VISIBLE);
                    ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvMinute.setVisibility(View.VISIBLE);
                    ((AddStaffMeetingBinding) getBinding()).staffMeetingAddLbMinute.setVisibility(View.VISIBLE);
                    // minute and nextMeeting are read without a null check. An empty value leaves
                    // the field on its hint.
                    if (meetingModel.minute.length() > 0) {
                        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvMinute.setText(meetingModel.minute);
                    }
                    if (meetingModel.nextMeeting.length() > 0) {
                        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNextMeeting.setText(meetingModel.nextMeeting);
                    }
                }
            } else {
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvDate.setEnabled(false);
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTime.setEnabled(false);
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTitle.setEnabled(false);
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvAgenda.setEnabled(false);
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNote.setEnabled(false);
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddLbStaffAgenda.setVisibility(View.VISIBLE);
                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvStaffAgenda.setVisibility(View.VISIBLE);

                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvStaffAgenda.requestFocus();
            }
            // mediaUrls is comma-separated and empty parts are dropped. For example
            // "a.jpg,,b.jpg," gives two URLs, and the counter shows 2. Each URL becomes one
            // MediaModel.
            if (meetingModel.mediaUrls.length() > 0) {
                Iterable parts = (Iterable) StringUtils.split(meetingModel.mediaUrls, new String[]{","});
                ArrayList nonEmptyParts = new ArrayList<>();

                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmptyParts.add(part);
                    }
                }

                String[] urls = (String[]) nonEmptyParts.toArray(new String[0]);

                ((AddStaffMeetingBinding) getBinding()).staffMeetingAddNoteTvPic.setText(String.valueOf(urls.length));
                for (String url : urls) {
                    if (url.length() != 0) {
                        ArrayList<MediaModel> mediaList = this.medias;
                        if (mediaList == null) {
                            ub1.c0("medias");
                            throw null;
                        }
                        mediaList.add(MediaModel.copy(new MediaModel(), null, UiHelper.mediaTypeOf(url), null, null, url, url, null, 0L, 0L, false, 973));
                    }
                }
            }
            List<String> list = meetingModel.staffIds;
            // Staff are restored only when ids and names are non-empty and the same length, paired
            // by index. Otherwise staffs stays empty and the count label is left as the layout
            // sets it.
            if (!list.isEmpty() && !meetingModel.staffNames.isEmpty() && meetingModel.staffNames.size() == list.size()) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each restored user carries only the id and the name at index i.
                    UserModel copy = UserModel.copy(new UserModel(), list.get(i), null, null, null, null, null, null, null, null, null, null, null, null, null, null, meetingModel.staffNames.get(i), null, -2, -67108865, -1);
                    ArrayList<UserModel> staffList = this.staffs;
                    if (staffList == null) {
                        ub1.c0("staffs");
                        throw null;
                    }
                    staffList.add(copy);
                }
                updateStaffCount();
            }
        }
        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvDate.setOnClickListener(new ClickListener(this, 0));
        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNextMeeting.setOnClickListener(new ClickListener(this, 1));
        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTime.setOnClickListener(new ClickListener(this, 2));


        ((AddStaffMeetingBinding) getBinding()).staffMeetingAddLlMedia.setOnClickListener(new ClickListener(this, 3));
        ((AddStaffMeetingBinding) getBinding()).staffMeetingRlStaff.setOnClickListener(new ClickListener(this, 4));
    }

    @Override
    public final void showLoading() {
        // loadingView is created in setupViews, so calling this earlier throws.
        LoadingDialogFragment loadingDialogFragment = this.loadingView;
        if (loadingDialogFragment == null) {
            ub1.c0("loadingView");
            throw null;
        }
        if (loadingDialogFragment.isAdded()) {
            return;
        }
        LoadingDialogFragment loadingDialogFragment2 = this.loadingView;
        if (loadingDialogFragment2 == null) {
            ub1.c0("loadingView");
            throw null;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ub1.n("getSupportFragmentManager(...)", supportFragmentManager);
        // The dialog is shown with an empty tag.
        loadingDialogFragment2.show(supportFragmentManager, "");
    }

    /**
     * An empty list shows the StringRes.zero text. Otherwise the list size is shown, e.g. three
     * staff give "3".
     */
    public final void updateStaffCount() {
        ArrayList<UserModel> staffList = this.staffs;
        if (staffList == null) {
            ub1.c0("staffs");
            throw null;
        }
        if (staffList.isEmpty()) {
            ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvStaff.setText(StringRes.zero);
        } else {
            AddStaffMeetingBinding norroVikBinding = (AddStaffMeetingBinding) getBinding();
            ArrayList<UserModel> currentStaffs = this.staffs;
            if (currentStaffs != null) {
                norroVikBinding.staffMeetingAddTvStaff.setText(String.valueOf(currentStaffs.size()));
            } else {
                ub1.c0("staffs");
                throw null;
            }
        }
    }

    public final NorroVikViewModel getViewModel() {
        return (NorroVikViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewProvider createBinding() {
        // Each required child is looked up in turn, and i holds the id last searched. The
        // exception therefore names the first missing view. Some views are only checked for
        // presence and are not passed to the binding.
        View view = getLayoutInflater().inflate(LayoutRes.activity_add_staff_meeting, null, false);
        int i = IdRes.fragment_banner_ads;
        if (((FragmentContainerView) ViewFinder.findChildViewById(i, view)) != null) {
            i = IdRes.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(i, view);
            if (toolbarView != null) {

                // The toolbar is bound only to confirm it is present; the result is not kept.
                ToolbarBinding.bind(toolbarView);
                i = IdRes.staff_meeting_add_imv_picture;
                if (((ImageView) ViewFinder.findChildViewById(i, view)) != null) {
                    i = IdRes.staff_meeting_add_imv_staff;
                    if (((ImageView) ViewFinder.findChildViewById(i, view)) != null) {
                        i = IdRes.staff_meeting_add_lb_minute;
                        CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(i, view);
                        if (customTextView != null) {
                            i = IdRes.staff_meeting_add_lb_next_meeting;
                            CustomTextView customTextView2 = (CustomTextView) ViewFinder.findChildViewById(i, view);
                            if (customTextView2 != null) {
                                i = IdRes.staff_meeting_add_lb_staff_agenda;
                                CustomTextView customTextView3 = (CustomTextView) ViewFinder.findChildViewById(i, view);
                                if (customTextView3 != null) {
                                    i = IdRes.staff_meeting_add_ll_media;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(i, view);
                                    if (relativeLayout != null) {
                                        i = IdRes.staff_meeting_add_note_tv_pic;
                                        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(i, view);
                                        if (customClickTextView != null) {
                                            i = IdRes.staff_meeting_add_tv_agenda;
                                            CustomEditText customEditText = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                            if (customEditText != null) {
                                                i = IdRes.staff_meeting_add_tv_date;
                                                CustomEditText customEditText2 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                if (customEditText2 != null) {
                                                    i = IdRes.staff_meeting_add_tv_minute;
                                                    CustomEditText customEditText3 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                    if (customEditText3 != null) {
                                                        i = IdRes.staff_meeting_add_tv_next_meeting;
                                                        CustomEditText customEditText4 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                        if (customEditText4 != null) {
                                                            i = IdRes.staff_meeting_add_tv_note;
                                                            CustomEditText customEditText5 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                            if (customEditText5 != null) {
                                                                i = IdRes.staff_meeting_add_tv_staff;
                                                                CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findChildViewById(i, view);
                                                                if (customClickTextView2 != null) {
                                                                    i = IdRes.staff_meeting_add_tv_staff_agenda;
                                                                    CustomEditText customEditText6 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                                    if (customEditText6 != null) {
                                                                        i = IdRes.staff_meeting_add_tv_time;
                                                                        CustomEditText customEditText7 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                                        if (customEditText7 != null) {
                                                                            i = IdRes.staff_meeting_add_tv_title;
                                                                            CustomEditText customEditText8 = (CustomEditText) ViewFinder.findChildViewById(i, view);
                                                                            if (customEditText8 != null) {
                                                                                i = IdRes.staff_meeting_rl_staff;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(i, view);
                                                                                if (relativeLayout2 != null) {
                                                                                    return new AddStaffMeetingBinding((LinearLayout) view, customTextView, customTextView2, customTextView3, relativeLayout, customClickTextView, customEditText, customEditText2, customEditText3, customEditText4, customEditText5, customClickTextView2, customEditText6, customEditText7, customEditText8, relativeLayout2);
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
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void hideLoading() {
        // Every exception is swallowed, including the one thrown when loadingView is null, so
        // hiding never fails the caller.
        try {
            DialogFragment dialog = this.loadingView;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                ub1.c0("loadingView");
                throw null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void showErrorScreen() {


        CustomEditText staffMeetingAddTvDate = ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvDate;


        ub1.n("staffMeetingAddTvDate", staffMeetingAddTvDate);
        // The save continues only when date, time, agenda and note all pass isFieldFilled. Title,
        // minute and next meeting are not checked. If any check fails, nothing happens here.
        if (UiHelper.isFieldFilled(staffMeetingAddTvDate)) {
            CustomEditText staffMeetingAddTvTime = ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvTime;
            ub1.n("staffMeetingAddTvTime", staffMeetingAddTvTime);
            if (UiHelper.isFieldFilled(staffMeetingAddTvTime)) {
                CustomEditText staffMeetingAddTvAgenda = ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvAgenda;

                ub1.n("staffMeetingAddTvAgenda", staffMeetingAddTvAgenda);
                if (UiHelper.isFieldFilled(staffMeetingAddTvAgenda)) {
                    CustomEditText staffMeetingAddTvNote = ((AddStaffMeetingBinding) getBinding()).staffMeetingAddTvNote;

                    ub1.n("staffMeetingAddTvNote", staffMeetingAddTvNote);
                    if (UiHelper.isFieldFilled(staffMeetingAddTvNote)) {
                        // Loading is shown before the media size alert, and the callback continues
                        // from there.
                        showLoading();
                        new DecimalFormat("#.##");
                        ArrayList<MediaModel> mediaList = this.medias;
                        if (mediaList != null) {
                            MediaUploadHelper.showMediaSizeAlert(mediaList, new AddMessageCallback(this, 2));
                        } else {
                            ub1.c0("medias");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onInitData(Bundle bundle) {
        DialogHelper.init(this);
    }


}
