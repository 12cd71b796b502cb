/*
 * Activity where a handover entry is filled in for a user picked from a spinner: a woke time,
 * time-and-note pairs for breakfast, nappy and bottle, and a free comment. createBinding inflates
 * the layout and throws, naming the view, if any required view is missing. onInitData asks the
 * view model's EventRequests for events, and setupObservers watches the view model's state and
 * event flows through HandOverObserver. showErrorScreen reads the chosen user and every field,
 * trims the notes, joins each with its time as "time - note", and starts a HandOverSaveAction on
 * the view model only when something was entered.
 */
package au.com.dortelio.ui.handover;

import text.StringHelper;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import app.binding.HandOverBinding;
import app.binding.MultiLayoutBinding;
import app.binding.ToolbarBinding;
import checklist.FieldTextWatcher;
import handover.HandOverClickListener;
import handover.HandOverLoadFlow;
import app.ui.handover.HandOverObserver;
import handover.HandOverSaveAction;
import producer.ActivityExtrasProducer;
import producer.ActivityLazyProducer;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.util.List;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

public final class HandOverActivity extends Hilt_HandOverActivity<HandOverBinding> {
    /**
     * Resolved on first getValue(); every method below goes through this delegate, so they all
     * share the one HandOverViewModel it caches.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Indexed by the user spinner's selected position in showErrorScreen, which saves nothing
     * while this is null.
     */
    public List<UserModel> users;
    public static final int DEFAULT_INDEX = 0;

    public HandOverActivity() {
        super();
        // In ViewModelLazy's argument order, producer 21 supplies the ViewModelStore, producer 20
        // the factory and ActivityExtrasProducer the creation extras; nothing is built until the
        // delegate is first read.
        final ActivityLazyProducer factoryProducer = new ActivityLazyProducer(this, 20);
        this.viewModel$delegate =
                new ViewModelLazy(Reflection.getOrCreateKotlinClass(HandOverViewModel.class), new ActivityLazyProducer(this, 21), factoryProducer, new ActivityExtrasProducer(this, 10));
    }

    @Override
    public final void onInitData(final Bundle bundle) {
        final HandOverViewModel viewModel = (HandOverViewModel) this.viewModel$delegate.getValue();
        final String todayDate = oi_2.J();
        final String roomId = oi_2.Y();
        final String childId = oi_2.W();
        // fetchEvents receives the three oi_2 values in this order; c_2.K pairs its result with a
        // HandOverLoadFlow bound to the view model, and c_2.H receives that together with the
        // value e_2.U returns for the view model.
        c_2.H(c_2.K(viewModel.preferences.fetchEvents(todayDate, roomId, childId), new HandOverLoadFlow(viewModel, null)),
              e_2.U(viewModel));
    }

    @Override
    public final void setupObservers() {
        // HandOverObserver instance 0 receives the state flow and instance 1 the events flow, each
        // registered with this activity as lifecycle owner.
        d_2.e(((HandOverViewModel) this.viewModel$delegate.getValue()).uiState).observe(this, new HandOverObserver(this, 0));
        d_2.e(((HandOverViewModel) this.viewModel$delegate.getValue()).events).observe(this, new HandOverObserver(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {
        // The base setup runs first, so the title and the three icons set below are applied after
        // it and are the values left in place.
        super.setupToolbarButtons();
        ((CustomTextView) this.getToolbarBinding().toolbarTitle).setText(StringRes.hand_over);
        ((AppCompatImageButton) this.getToolbarBinding().toolbarActionButton).setImageResource(DrawableRes.ic_action_send);
        ((AppCompatImageButton) this.getToolbarBinding().toolbarBackButton).setImageResource(DrawableRes.ic_action_back);
    }

    @Override
    public final void setupViews() {
        // Inflated without a parent only to test whether the layout variant in use contains the
        // layout_tablet view; this view is never attached to the screen.
        final View tabletView = LayoutInflater.from(this).inflate(LayoutRes.layout_tablet, null, false);
        final View tabletMarker = ViewFinder.find(IdRes.layout_tablet, tabletView);
        final ConstraintLayout root = (ConstraintLayout) tabletView;
        // The extra spinner is only kept when the tablet layout variant is in use
        if (tabletMarker == null) {
            ((Spinner) ((HandOverBinding) this.getBinding()).layoutSpinners.extraSpinner).setVisibility(8);
        }
        ((LinearLayout) ((HandOverBinding) this.getBinding()).layoutSpinners.spinnerContainer).setVisibility(0);
        ((HandOverBinding) this.getBinding()).handoverImvClearBottle.setOnClickListener(new HandOverClickListener(this, 0));
        ((HandOverBinding) this.getBinding()).handoverImvClearTime.setOnClickListener(new HandOverClickListener(this, 1));
        ((HandOverBinding) this.getBinding()).handoverImvClearBf.setOnClickListener(new HandOverClickListener(this, 2));
        ((HandOverBinding) this.getBinding()).handoverImvClearNappy.setOnClickListener(new HandOverClickListener(this, 3));
        ((HandOverBinding) this.getBinding()).handoverEdtTimeBottle.setOnClickListener(new HandOverClickListener(this, 4));
        ((HandOverBinding) this.getBinding()).handoverEdtTimeNappy.setOnClickListener(new HandOverClickListener(this, 5));
        ((HandOverBinding) this.getBinding()).handoverEdtTimeBreakfast.setOnClickListener(new HandOverClickListener(this, 6));
        ((HandOverBinding) this.getBinding()).handoverEdtTimeWoke.setOnClickListener(new HandOverClickListener(this, 7));
        // The eight click listeners above differ only by their index: 0 to 3 go to the bottle,
        // time, breakfast and nappy clear buttons, and 4 to 7 to the bottle, nappy, breakfast and
        // woke time fields. Each FieldTextWatcher below is given the same field it is attached to.
        CustomEditText customEditText = ((HandOverBinding) this.getBinding()).handoverEdtTimeWoke;
        final FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(this, customEditText);
        ((HandOverBinding) this.getBinding()).handoverEdtTimeWoke.addTextChangedListener(fieldTextWatcher);
        customEditText = ((HandOverBinding) this.getBinding()).handoverEdtTimeBreakfast;
        final FieldTextWatcher fieldTextWatcher2 = new FieldTextWatcher(this, customEditText);
        ((HandOverBinding) this.getBinding()).handoverEdtTimeBreakfast.addTextChangedListener(fieldTextWatcher2);
        customEditText = ((HandOverBinding) this.getBinding()).handoverEdtTimeNappy;
        final FieldTextWatcher fieldTextWatcher3 = new FieldTextWatcher(this, customEditText);
        ((HandOverBinding) this.getBinding()).handoverEdtTimeNappy.addTextChangedListener(fieldTextWatcher3);
        customEditText = ((HandOverBinding) this.getBinding()).handoverEdtTimeBottle;
        final FieldTextWatcher fieldTextWatcher4 = new FieldTextWatcher(this, customEditText);
        ((HandOverBinding) this.getBinding()).handoverEdtTimeBottle.addTextChangedListener(fieldTextWatcher4);
    }

    /**
     * Reads every value from the bound views at call time, keeps no state of its own, and passes
     * the chosen user's contactId on as the child id of the saved entry.
     */
    @Override
    public final void showErrorScreen() {
        final List<UserModel> users = this.users;
        if (users == null) {
            return;
        }

        // The spinner position indexes users directly, so the spinner items must be in the same
        // order as the list. With no selection, or a position outside the list, nothing is saved.
        final int selectedPosition = ((Spinner) ((HandOverBinding) this.getBinding()).layoutSpinners.userSpinner).getSelectedItemPosition();
        if (selectedPosition < 0 || selectedPosition >= users.size()) {
            return;
        }
        final UserModel userModel = users.get(selectedPosition);
        // The woke time is used as typed, without trimming, so a value of only spaces still counts
        // as entered in the save check below.
        final String wokeTime = String.valueOf(((HandOverBinding) this.getBinding()).handoverEdtTimeWoke.getText());
        final Editable breakfastTime = ((HandOverBinding) this.getBinding()).handoverEdtTimeBreakfast.getText();

        // Each note gets the same two-phase scan: the start index moves right past blank
        // characters, then the end index moves left, and the characters from start to end
        // inclusive are kept.
        final String breakfastText = String.valueOf(((HandOverBinding) this.getBinding()).handoverEdtBreakfast.getText());
        // Trim characters up to and including the space from both ends
        int breakfastEnd = breakfastText.length() - 1;
        int breakfastStart = 0;
        boolean breakfastStartFound = false;
        // Example: for "  eggs " (length 7) start stops at 2, end moves from 6 to 5, and the kept
        // range 2..5 is "eggs"; an all-blank note pushes start past end, leaving an empty range,
        // and an empty note sets end to -1 so the loop never runs.
        while (breakfastStart <= breakfastEnd) {
            final boolean blank = ub1.r(breakfastText.charAt(!breakfastStartFound ? breakfastStart : breakfastEnd), 32) <= 0;
            if (!breakfastStartFound) {
                if (!blank) {
                    breakfastStartFound = true;
                }
                else {
                    ++breakfastStart;
                }
            }
            else {
                if (!blank) {
                    break;
                }
                --breakfastEnd;
            }
        }
        // The arguments go end, 1, text, start; the three trims below repeat this order.
        final String breakfastComment = StringHelper.substring(breakfastEnd, 1, breakfastText, breakfastStart);
        final StringBuilder sb = new StringBuilder();
        sb.append(breakfastTime);
        sb.append(" - ");
        sb.append(breakfastComment);
        // Joined as time, " - ", note, so "08:30" and "toast" give "08:30 - toast" and a time
        // alone gives "08:30 - "; only when both parts are empty is the result exactly " - ",
        // which the save check treats as nothing entered.
        final String breakFast = sb.toString();

        final Editable nappyTime = ((HandOverBinding) this.getBinding()).handoverEdtTimeNappy.getText();
        final String nappyText = String.valueOf(((HandOverBinding) this.getBinding()).handoverEdtNappy.getText());
        int nappyEnd = nappyText.length() - 1;
        int nappyStart = 0;
        boolean nappyStartFound = false;
        while (nappyStart <= nappyEnd) {
            final boolean blank = ub1.r(nappyText.charAt(!nappyStartFound ? nappyStart : nappyEnd), 32) <= 0;
            if (!nappyStartFound) {
                if (!blank) {
                    nappyStartFound = true;
                }
                else {
                    ++nappyStart;
                }
            }
            else {
                if (!blank) {
                    break;
                }
                --nappyEnd;
            }
        }

        final String nappyComment = StringHelper.substring(nappyEnd, 1, nappyText, nappyStart);
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(nappyTime);
        sb2.append(" - ");
        sb2.append(nappyComment);
        // Built like breakFast, so an empty nappy time and note leave exactly " - ".
        final String nappyChange = sb2.toString();

        final Editable bottleTime = ((HandOverBinding) this.getBinding()).handoverEdtTimeBottle.getText();
        final String bottleText = String.valueOf(((HandOverBinding) this.getBinding()).handoverEdtBottle.getText());
        int bottleEnd = bottleText.length() - 1;
        int bottleStart = 0;
        boolean bottleStartFound = false;
        while (bottleStart <= bottleEnd) {
            final boolean blank = ub1.r(bottleText.charAt(!bottleStartFound ? bottleStart : bottleEnd), 32) <= 0;
            if (!bottleStartFound) {
                if (!blank) {
                    bottleStartFound = true;
                }
                else {
                    ++bottleStart;
                }
            }
            else {
                if (!blank) {
                    break;
                }
                --bottleEnd;
            }
        }

        final String bottleComment = StringHelper.substring(bottleEnd, 1, bottleText, bottleStart);
        final StringBuilder sb3 = new StringBuilder();
        sb3.append(bottleTime);
        sb3.append(" - ");
        sb3.append(bottleComment);
        final String lastBottle = sb3.toString();
        // The free comment is trimmed like the notes but sent on its own, without a time.
        final String part = String.valueOf(((HandOverBinding) this.getBinding()).handoverEdtComment.getText());
        int commentEnd = part.length() - 1;
        int commentStart = 0;
        boolean commentStartFound = false;
        while (commentStart <= commentEnd) {
            final boolean blank = ub1.r(part.charAt(!commentStartFound ? commentStart : commentEnd), 32) <= 0;
            if (!commentStartFound) {
                if (!blank) {
                    commentStartFound = true;
                }
                else {
                    ++commentStart;
                }
            }
            else {
                if (!blank) {
                    break;
                }
                --commentEnd;
            }
        }
        final String commentText = StringHelper.substring(commentEnd, 1, part, commentStart);
        // Save when at least one field was filled in
        if (wokeTime.length() > 0 || commentText.length() > 0 || !ub1.b(breakFast, " - ") || !ub1.b(nappyChange, " - ") || !ub1.b(lastBottle, " - ")) {
            final HandOverViewModel viewModel = (HandOverViewModel) this.viewModel$delegate.getValue();
            final String childId = userModel.contactId;
            // HandOverSaveAction takes child id, woke time, breakfast, nappy, bottle and comment
            // in that order, and is handed to ub1.F with the value e_2.U returns for the view
            // model.
            ub1.F(e_2.U(viewModel), null, 0, new HandOverSaveAction(viewModel, childId, wokeTime, breakFast, nappyChange, lastBottle, commentText, null), 3);
        }
    }

    @Override
    public final ViewProvider createBinding() {
        // The root is cast to LinearLayout when the binding is built, so the layout's top view
        // must be one.
        final View inflate = this.getLayoutInflater().inflate(LayoutRes.activity_handover, null, false);
        int id = IdRes.fragment_banner_ads;
        // The body runs at most once and uses break as an early exit; id always holds the last id
        // looked up, so after a break it names the missing view.
        while (true) {
            // The banner container is only checked for presence and is not passed to
            // HandOverBinding.
            final FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.find(id, inflate);
            if (fragmentContainerView == null) {
                break;
            }
            id = IdRes.handover_edt_bottle;
            final CustomEditText customEditText = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText == null) {
                break;
            }
            id = IdRes.handover_edt_breakfast;
            final CustomEditText customEditText2 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText2 == null) {
                break;
            }
            id = IdRes.handover_edt_comment;
            final CustomEditText customEditText3 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText3 == null) {
                break;
            }
            id = IdRes.handover_edt_nappy;
            final CustomEditText customEditText4 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText4 == null) {
                break;
            }
            id = IdRes.handover_edt_time_bottle;
            final CustomEditText customEditText5 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText5 == null) {
                break;
            }
            id = IdRes.handover_edt_time_breakfast;
            final CustomEditText customEditText6 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText6 == null) {
                break;
            }
            id = IdRes.handover_edt_time_nappy;
            final CustomEditText customEditText7 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText7 == null) {
                break;
            }
            id = IdRes.handover_edt_time_woke;
            final CustomEditText customEditText8 = (CustomEditText) ViewFinder.find(id, inflate);
            if (customEditText8 == null) {
                break;
            }
            id = IdRes.handover_imv_clear_bf;
            final ImageView imageView = (ImageView) ViewFinder.find(id, inflate);
            if (imageView == null) {
                break;
            }
            id = IdRes.handover_imv_clear_bottle;
            final ImageView imageView2 = (ImageView) ViewFinder.find(id, inflate);
            if (imageView2 == null) {
                break;
            }
            id = IdRes.handover_imv_clear_nappy;
            final ImageView imageView3 = (ImageView) ViewFinder.find(id, inflate);
            if (imageView3 == null) {
                break;
            }
            id = IdRes.handover_imv_clear_time;
            final ImageView imageView4 = (ImageView) ViewFinder.find(id, inflate);
            if (imageView4 == null) {
                break;
            }
            id = IdRes.layout_spinners;
            final View spinnersView = ViewFinder.find(id, inflate);
            if (spinnersView == null) {
                break;
            }
            // The spinners view is wrapped in a MultiLayoutBinding, which becomes the last
            // argument of HandOverBinding.
            final MultiLayoutBinding bindReportList = MultiLayoutBinding.bindReportList(spinnersView);
            id = IdRes.layout_toolbar;
            final View toolbarView = ViewFinder.find(id, inflate);
            if (toolbarView == null) {
                break;
            }
            ToolbarBinding.bind(toolbarView);
            // Arguments run: the four note and comment fields, the four time fields, the four
            // clear buttons, then the spinners binding; this must match HandOverBinding's
            // constructor.
            return new HandOverBinding((LinearLayout) inflate, customEditText, customEditText2, customEditText3, customEditText4, customEditText5, customEditText6, customEditText7, customEditText8, imageView, imageView2, imageView3, imageView4, bindReportList);
        }
        // Example: if handover_edt_nappy is absent, id still holds IdRes.handover_edt_nappy here,
        // and the message ends with that view's resource name.
        final String resourceName = inflate.getResources().getResourceName(id);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
}
