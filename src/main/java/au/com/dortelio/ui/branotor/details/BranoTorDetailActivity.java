package au.com.dortelio.ui.branotor.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import injection.CreationExtrasProvider;
import binding.DevSummaryDetailBinding;
import app.binding.ToolbarBinding;
import app.quanono.LoadDevelopmentSummaryCoroutine;
import app.shimmer.wrap.JsonBuilderUtil;
import app.ui.activity.ActivityViewModelSource;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.GarnoToModel;
import au.com.dortelio.domain.model.QuanoNoModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.thumbmediaview.ThumbMediaView;

import com.google.android.gms.internal.ads.ub1;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import androidx.core.content.IntentCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

/**
 * Detail screen for one developmental summary. Every field shown comes from the QuanoNoModel
 * passed in the intent; a load for the same id is also started.
 */
public final class BranoTorDetailActivity extends Hilt_BranoTorDetailActivity<DevSummaryDetailBinding> {

    private final ViewModelLazy viewModel;

    /**
     * The view model is resolved lazily, on the first getValue() call in onInitData, not when the
     * activity is constructed.
     */
    public BranoTorDetailActivity() {
        ActivityViewModelSource factoryProducer = new ActivityViewModelSource(this, 18);
        final ActivityViewModelSource viewModelGetter = new ActivityViewModelSource(this, 19);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DevelopmentSummaryDetailViewModel.class), viewModelGetter, factoryProducer, new CreationExtrasProvider(this, 24));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        // Everything below depends on the intent extra "intent_program_detail". Without it the
        // method returns before any load starts, and the layout keeps its inflated defaults.
        Intent intent = this.getIntent();
        ub1.n("getIntent(...)", intent);
        QuanoNoModel md = (QuanoNoModel) IntentCompat.getParcelableExtra(intent, "intent_program_detail", QuanoNoModel.class);
        if (md == null) {
            return;
        }
        // This is the first access to the lazy view model, so the instance is created here.
        DevelopmentSummaryDetailViewModel vm = (DevelopmentSummaryDetailViewModel) this.viewModel.getValue();
        String sumId = md.id;
        ub1.o("sumId", sumId);
        // Starts LoadDevelopmentSummaryCoroutine for this summary id. The rest of the method fills
        // the screen from the intent's model and does not wait for this load.
        ub1.F(com.bumptech.glide.e_2.U(vm), null, 0, new LoadDevelopmentSummaryCoroutine(vm, sumId, null), 3);
        CircularImageView circularImageView = binding().quanoNoImvProfile;
        ub1.n("quanoNoImvProfile", circularImageView);
        UiHelper.loadAvatar(this, circularImageView, md.childPhoto, "children", false);
        String month = md.month;
        String reportDate = md.reportDate;
        // reportDate needs at least four characters, or substring throws
        // StringIndexOutOfBoundsException. With "2023-05-14" the toolbar reads the month followed
        // by "2023".
        String substring = reportDate.substring(0, 4);
        ub1.n("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
        ((CustomTextView) this.toolbarBinding().titleText).setText(month + " " + substring);
        binding().quanoNoTvName.setText(JsonBuilderUtil.format(new Object[]{this.getString(StringRes.developmental_summary), month}, 2, "%s - %s", "format(format, *args)"));
        Date convertDate;
        try {
            convertDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(reportDate);
        } catch (ParseException e) {
            // The ParseException leaves unchecked and ends initialization with a crash. The throw
            // keyword tells the compiler this path never falls through, so convertDate counts as
            // assigned below.
            throw rethrow(e);
        }
        // DateFormat.format uses the device locale, so both the month name and its order follow
        // the user's language, not the yyyy-MM-dd source.
        binding().quanoNoTvDate.setText(JsonBuilderUtil.format(new Object[]{this.getString(StringRes.report_date), DateFormat.format("MMM dd, yyyy", convertDate).toString()}, 2, "%s: %s", "format(format, *args)"));
        binding().quanoNoTvStaff.setText(JsonBuilderUtil.format(new Object[]{this.getString(StringRes.completed_by), md.staffName}, 2, "%s: %s", "format(format, *args)"));
        binding().quanoNoTvChild.setText(md.childName);
        binding().quanoNoTvDob.setText(JsonBuilderUtil.format(new Object[]{this.getString(StringRes.dob_age), md.dob}, 2, "%s: %s", "format(format, *args)"));
        binding().quanoNoTvRoom.setText(JsonBuilderUtil.format(new Object[]{this.getString(StringRes.room), md.room}, 2, "%s: %s", "format(format, *args)"));
        String experiences = md.experiences;
        // An empty string counts as absent: the label and the value are made visible only when the
        // text is non-empty. No branch hides anything, so a field already visible stays visible. A
        // null field would throw NullPointerException on length(), so the model must supply ""
        // rather than null. The same rule holds for every optional text section below.
        if (!(experiences.length() > 0)) {
            experiences = null;
        }
        if (experiences != null) {
            binding().quanoNoTvExperiences.setVisibility(View.VISIBLE);
            binding().quanoNoLbExperiences.setVisibility(View.VISIBLE);
            binding().quanoNoTvExperiences.setText(experiences);
        }
        String friends = md.friends;
        if (!(friends.length() > 0)) {
            friends = null;
        }
        if (friends != null) {
            binding().quanoNoTvFriends.setVisibility(View.VISIBLE);
            binding().quanoNoLbFriends.setVisibility(View.VISIBLE);
            binding().quanoNoTvFriends.setText(friends);
        }
        String educator = md.educator;
        if (!(educator.length() > 0)) {
            educator = null;
        }
        if (educator != null) {
            binding().quanoNoLbEducator.setVisibility(View.VISIBLE);
            binding().quanoNoTvEducator.setVisibility(View.VISIBLE);
            binding().quanoNoTvEducator.setText(educator);
        }
        String education = md.education;
        if (!(education.length() > 0)) {
            education = null;
        }
        if (education != null) {
            binding().quanoNoLbEducation.setVisibility(View.VISIBLE);
            binding().quanoNoTvEducation.setVisibility(View.VISIBLE);
            binding().quanoNoTvEducation.setText(education);
        }
        String goals = md.goals;
        if (!(goals.length() > 0)) {
            goals = null;
        }
        if (goals != null) {
            binding().quanoNoLbGoals.setVisibility(View.VISIBLE);
            binding().quanoNoTvGoals.setVisibility(View.VISIBLE);
            binding().quanoNoTvGoals.setText(goals);
        }
        String media = md.media;
        if (!(media.length() > 0)) {
            media = null;
        }
        // The media string is handed to ThumbMediaView as is. As with the text sections, the label
        // and the view appear only when it is non-empty.
        if (media != null) {
            binding().quanoNoLbMedia.setVisibility(View.VISIBLE);
            binding().quanoNoMediaView.setVisibility(View.VISIBLE);
            binding().quanoNoMediaView.setMedia(this, media, true);
        }
        // Each learning-outcome flag picks the check icon shown at the right of its row; see
        // setCheckIcon. Outcomes 1, 2 and 4 have four flags, 3 has two and 5 has five, matching
        // the lo fields the binding holds.
        CustomTextView quanoNoTvLo11 = binding().quanoNoTvLo11;
        ub1.n("devSummaryTvLo11", quanoNoTvLo11);
        setCheckIcon(quanoNoTvLo11, md.lo11);
        CustomTextView quanoNoTvLo12 = binding().quanoNoTvLo12;
        ub1.n("devSummaryTvLo12", quanoNoTvLo12);
        setCheckIcon(quanoNoTvLo12, md.lo12);
        CustomTextView quanoNoTvLo13 = binding().quanoNoTvLo13;
        ub1.n("devSummaryTvLo13", quanoNoTvLo13);
        setCheckIcon(quanoNoTvLo13, md.lo13);
        CustomTextView quanoNoTvLo14 = binding().quanoNoTvLo14;
        ub1.n("devSummaryTvLo14", quanoNoTvLo14);
        setCheckIcon(quanoNoTvLo14, md.lo14);
        // Outcome notes follow the empty-means-absent rule. The notes sit after that outcome's
        // flags, so each group reads flags first and notes second.
        String lo1Notes = md.lo1Notes;
        if (!(lo1Notes.length() > 0)) {
            lo1Notes = null;
        }
        if (lo1Notes != null) {
            binding().quanoNoTvLo1Notes.setVisibility(View.VISIBLE);
            binding().quanoNoLbLo1Notes.setVisibility(View.VISIBLE);
            binding().quanoNoTvLo1Notes.setText(lo1Notes);
        }
        CustomTextView quanoNoTvLo21 = binding().quanoNoTvLo21;
        ub1.n("devSummaryTvLo21", quanoNoTvLo21);
        setCheckIcon(quanoNoTvLo21, md.lo21);
        CustomTextView quanoNoTvLo22 = binding().quanoNoTvLo22;
        ub1.n("devSummaryTvLo22", quanoNoTvLo22);
        setCheckIcon(quanoNoTvLo22, md.lo22);
        CustomTextView quanoNoTvLo23 = binding().quanoNoTvLo23;
        ub1.n("devSummaryTvLo23", quanoNoTvLo23);
        setCheckIcon(quanoNoTvLo23, md.lo23);
        CustomTextView quanoNoTvLo24 = binding().quanoNoTvLo24;
        ub1.n("devSummaryTvLo24", quanoNoTvLo24);
        setCheckIcon(quanoNoTvLo24, md.lo24);
        String lo2Notes = md.lo2Notes;
        if (!(lo2Notes.length() > 0)) {
            lo2Notes = null;
        }
        if (lo2Notes != null) {
            binding().quanoNoTvLo2Notes.setVisibility(View.VISIBLE);
            binding().quanoNoLbLo2Notes.setVisibility(View.VISIBLE);
            binding().quanoNoTvLo2Notes.setText(lo2Notes);
        }
        CustomTextView quanoNoTvLo31 = binding().quanoNoTvLo31;
        ub1.n("devSummaryTvLo31", quanoNoTvLo31);
        setCheckIcon(quanoNoTvLo31, md.lo31);
        CustomTextView quanoNoTvLo32 = binding().quanoNoTvLo32;
        ub1.n("devSummaryTvLo32", quanoNoTvLo32);
        setCheckIcon(quanoNoTvLo32, md.lo32);
        String lo3Notes = md.lo3Notes;
        if (!(lo3Notes.length() > 0)) {
            lo3Notes = null;
        }
        if (lo3Notes != null) {
            binding().quanoNoTvLo3Notes.setVisibility(View.VISIBLE);
            binding().quanoNoLbLo3Notes.setVisibility(View.VISIBLE);
            binding().quanoNoTvLo3Notes.setText(lo3Notes);
        }
        CustomTextView quanoNoTvLo41 = binding().quanoNoTvLo41;
        ub1.n("devSummaryTvLo41", quanoNoTvLo41);
        setCheckIcon(quanoNoTvLo41, md.lo41);
        CustomTextView quanoNoTvLo42 = binding().quanoNoTvLo42;
        ub1.n("devSummaryTvLo42", quanoNoTvLo42);
        setCheckIcon(quanoNoTvLo42, md.lo42);
        CustomTextView quanoNoTvLo43 = binding().quanoNoTvLo43;
        ub1.n("devSummaryTvLo43", quanoNoTvLo43);
        setCheckIcon(quanoNoTvLo43, md.lo43);
        CustomTextView quanoNoTvLo44 = binding().quanoNoTvLo44;
        ub1.n("devSummaryTvLo44", quanoNoTvLo44);
        setCheckIcon(quanoNoTvLo44, md.lo44);
        String lo4Notes = md.lo4Notes;
        if (!(lo4Notes.length() > 0)) {
            lo4Notes = null;
        }
        if (lo4Notes != null) {
            binding().quanoNoTvLo4Notes.setVisibility(View.VISIBLE);
            binding().quanoNoLbLo4Notes.setVisibility(View.VISIBLE);
            binding().quanoNoTvLo4Notes.setText(lo4Notes);
        }
        CustomTextView quanoNoTvLo51 = binding().quanoNoTvLo51;
        ub1.n("devSummaryTvLo51", quanoNoTvLo51);
        setCheckIcon(quanoNoTvLo51, md.lo51);
        CustomTextView quanoNoTvLo52 = binding().quanoNoTvLo52;
        ub1.n("devSummaryTvLo52", quanoNoTvLo52);
        setCheckIcon(quanoNoTvLo52, md.lo52);
        CustomTextView quanoNoTvLo53 = binding().quanoNoTvLo53;
        ub1.n("devSummaryTvLo53", quanoNoTvLo53);
        setCheckIcon(quanoNoTvLo53, md.lo53);
        CustomTextView quanoNoTvLo54 = binding().quanoNoTvLo54;
        ub1.n("devSummaryTvLo54", quanoNoTvLo54);
        setCheckIcon(quanoNoTvLo54, md.lo54);
        CustomTextView quanoNoTvLo55 = binding().quanoNoTvLo55;
        ub1.n("devSummaryTvLo55", quanoNoTvLo55);
        setCheckIcon(quanoNoTvLo55, md.lo55);
        String lo5Notes = md.lo5Notes;
        if (!(lo5Notes.length() > 0)) {
            lo5Notes = null;
        }
        if (lo5Notes != null) {
            binding().quanoNoTvLo5Notes.setVisibility(View.VISIBLE);
            binding().quanoNoLbLo5Notes.setVisibility(View.VISIBLE);
            binding().quanoNoTvLo5Notes.setText(lo5Notes);
        }
        // devMilestones must not be null. An empty list leaves the divider, container and label in
        // their layout state; a non-empty one shows all three.
        List quanoNoMilestones = md.devMilestones;
        if (!quanoNoMilestones.isEmpty()) {
            binding().quanoNoVDevMilestones.setVisibility(View.VISIBLE);
            binding().quanoNoLlDevMilestones.setVisibility(View.VISIBLE);
            binding().quanoNoLbDevMilestones.setVisibility(View.VISIBLE);
            // Rows are only appended, never cleared, so running this block twice on the same
            // binding would list every milestone twice.
            final Iterator it = quanoNoMilestones.iterator();
            while (it.hasNext()) {
                // The item is inflated with no parent and attachToRoot false, so it joins the
                // container only through the addView call below. The item layout's root must be a
                // CustomTextView or the cast throws ClassCastException.
                View itemView = this.getLayoutInflater().inflate(LayoutRes.item_dev_summary_milestone, null, false);
                if (itemView == null) {
                    throw new NullPointerException("rootView");
                }
                CustomTextView itemQuanoNoMilestone = (CustomTextView) itemView;
                // Each list element is cast to String; an element of any other type throws
                // ClassCastException.
                itemQuanoNoMilestone.setText((String) it.next());
                binding().quanoNoLlDevMilestones.addView(itemQuanoNoMilestone);
            }
        }
        // Children's goals reuse the milestone item layout and show only the goal text of each
        // GarnoToModel. This container also only grows.
        List children = md.childrenGoals;
        if (!children.isEmpty()) {
            binding().quanoNoLbChildrenGoals.setVisibility(View.VISIBLE);
            binding().quanoNoLlChildrenGoals.setVisibility(View.VISIBLE);
            final Iterator it = children.iterator();
            while (it.hasNext()) {
                // As with milestones, the item layout's root must be a CustomTextView.
                View itemView = this.getLayoutInflater().inflate(LayoutRes.item_dev_summary_milestone, null, false);
                if (itemView == null) {
                    throw new NullPointerException("rootView");
                }
                CustomTextView itemQuanoNoMilestone = (CustomTextView) itemView;
                itemQuanoNoMilestone.setText(((GarnoToModel) it.next()).goal);
                binding().quanoNoLlChildrenGoals.addView(itemQuanoNoMilestone);
            }
        }
    }

    @Override
    public final void setupToolbarButtons() {
        // Base setup runs first so the changes below override whatever it sets on the toolbar
        // buttons.
        super.setupToolbarButtons();
        ((AppCompatImageButton) this.toolbarBinding().leftButton).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) this.toolbarBinding().rightButton).setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates the detail layout and looks up every view the binding needs. Lookups stop at the
     * first view that cannot be found.
     */
    @Override
    public final ViewProvider createBinding() {
        // Inflated without a parent; the returned root view goes into the binding below.
        View root = this.getLayoutInflater().inflate(LayoutRes.activity_dev_summary_details, null, false);
        int id;
        // Leaving this block early means the view with the current id is missing.
        missing:
        {
            // id is assigned before each lookup so that, on a break, it still names the view that
            // was missing. Reordering an assignment after its lookup would make the error name the
            // wrong view.
            id = IdRes.dev_summary_imv_profile;
            CircularImageView quanoNoImvProfile = (CircularImageView) ViewFinder.findChildViewById(id, root);
            if (quanoNoImvProfile == null) break missing;
            id = IdRes.dev_summary_lb_children_goals;
            CustomTextView quanoNoLbChildrenGoals = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbChildrenGoals == null) break missing;
            id = IdRes.dev_summary_lb_dev_milestones;
            CustomTextView quanoNoLbDevMilestones = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbDevMilestones == null) break missing;
            id = IdRes.dev_summary_lb_education;
            CustomTextView quanoNoLbEducation = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbEducation == null) break missing;
            id = IdRes.dev_summary_lb_educator;
            CustomTextView quanoNoLbEducator = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbEducator == null) break missing;
            id = IdRes.dev_summary_lb_experiences;
            CustomTextView quanoNoLbExperiences = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbExperiences == null) break missing;
            id = IdRes.dev_summary_lb_friends;
            CustomTextView quanoNoLbFriends = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbFriends == null) break missing;
            id = IdRes.dev_summary_lb_goals;
            CustomTextView quanoNoLbGoals = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbGoals == null) break missing;
            id = IdRes.dev_summary_lb_lo1_notes;
            CustomTextView quanoNoLbLo1Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbLo1Notes == null) break missing;
            id = IdRes.dev_summary_lb_lo2_notes;
            CustomTextView quanoNoLbLo2Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbLo2Notes == null) break missing;
            id = IdRes.dev_summary_lb_lo3_notes;
            CustomTextView quanoNoLbLo3Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbLo3Notes == null) break missing;
            id = IdRes.dev_summary_lb_lo4_notes;
            CustomTextView quanoNoLbLo4Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbLo4Notes == null) break missing;
            id = IdRes.dev_summary_lb_lo5_notes;
            CustomTextView quanoNoLbLo5Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbLo5Notes == null) break missing;
            id = IdRes.dev_summary_lb_media;
            CustomTextView quanoNoLbMedia = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoLbMedia == null) break missing;
            id = IdRes.dev_summary_ll_children_goals;
            LinearLayout quanoNoLlChildrenGoals = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (quanoNoLlChildrenGoals == null) break missing;
            id = IdRes.dev_summary_ll_dev_milestones;
            LinearLayout quanoNoLlDevMilestones = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (quanoNoLlDevMilestones == null) break missing;
            id = IdRes.dev_summary_media_view;
            ThumbMediaView quanoNoMediaView = (ThumbMediaView) ViewFinder.findChildViewById(id, root);
            if (quanoNoMediaView == null) break missing;
            id = IdRes.dev_summary_tv_child;
            CustomTextView quanoNoTvChild = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvChild == null) break missing;
            id = IdRes.dev_summary_tv_date;
            CustomTextView quanoNoTvDate = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvDate == null) break missing;
            id = IdRes.dev_summary_tv_dob;
            CustomTextView quanoNoTvDob = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvDob == null) break missing;
            id = IdRes.dev_summary_tv_education;
            CustomTextView quanoNoTvEducation = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvEducation == null) break missing;
            id = IdRes.dev_summary_tv_educator;
            CustomTextView quanoNoTvEducator = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvEducator == null) break missing;
            id = IdRes.dev_summary_tv_experiences;
            CustomTextView quanoNoTvExperiences = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvExperiences == null) break missing;
            id = IdRes.dev_summary_tv_friends;
            CustomTextView quanoNoTvFriends = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvFriends == null) break missing;
            id = IdRes.dev_summary_tv_goals;
            CustomTextView quanoNoTvGoals = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvGoals == null) break missing;
            id = IdRes.dev_summary_tv_lo1_1;
            CustomTextView quanoNoTvLo11 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo11 == null) break missing;
            id = IdRes.dev_summary_tv_lo1_2;
            CustomTextView quanoNoTvLo12 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo12 == null) break missing;
            id = IdRes.dev_summary_tv_lo1_3;
            CustomTextView quanoNoTvLo13 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo13 == null) break missing;
            id = IdRes.dev_summary_tv_lo1_4;
            CustomTextView quanoNoTvLo14 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo14 == null) break missing;
            id = IdRes.dev_summary_tv_lo1_notes;
            CustomTextView quanoNoTvLo1Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo1Notes == null) break missing;
            id = IdRes.dev_summary_tv_lo2_1;
            CustomTextView quanoNoTvLo21 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo21 == null) break missing;
            id = IdRes.dev_summary_tv_lo2_2;
            CustomTextView quanoNoTvLo22 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo22 == null) break missing;
            id = IdRes.dev_summary_tv_lo2_3;
            CustomTextView quanoNoTvLo23 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo23 == null) break missing;
            id = IdRes.dev_summary_tv_lo2_4;
            CustomTextView quanoNoTvLo24 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo24 == null) break missing;
            id = IdRes.dev_summary_tv_lo2_notes;
            CustomTextView quanoNoTvLo2Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo2Notes == null) break missing;
            id = IdRes.dev_summary_tv_lo3_1;
            CustomTextView quanoNoTvLo31 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo31 == null) break missing;
            id = IdRes.dev_summary_tv_lo3_2;
            CustomTextView quanoNoTvLo32 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo32 == null) break missing;
            id = IdRes.dev_summary_tv_lo3_notes;
            CustomTextView quanoNoTvLo3Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo3Notes == null) break missing;
            id = IdRes.dev_summary_tv_lo4_1;
            CustomTextView quanoNoTvLo41 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo41 == null) break missing;
            id = IdRes.dev_summary_tv_lo4_2;
            CustomTextView quanoNoTvLo42 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo42 == null) break missing;
            id = IdRes.dev_summary_tv_lo4_3;
            CustomTextView quanoNoTvLo43 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo43 == null) break missing;
            id = IdRes.dev_summary_tv_lo4_4;
            CustomTextView quanoNoTvLo44 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo44 == null) break missing;
            id = IdRes.dev_summary_tv_lo4_notes;
            CustomTextView quanoNoTvLo4Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo4Notes == null) break missing;
            id = IdRes.dev_summary_tv_lo5_1;
            CustomTextView quanoNoTvLo51 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo51 == null) break missing;
            id = IdRes.dev_summary_tv_lo5_2;
            CustomTextView quanoNoTvLo52 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo52 == null) break missing;
            id = IdRes.dev_summary_tv_lo5_3;
            CustomTextView quanoNoTvLo53 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo53 == null) break missing;
            id = IdRes.dev_summary_tv_lo5_4;
            CustomTextView quanoNoTvLo54 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo54 == null) break missing;
            id = IdRes.dev_summary_tv_lo5_5;
            CustomTextView quanoNoTvLo55 = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo55 == null) break missing;
            id = IdRes.dev_summary_tv_lo5_notes;
            CustomTextView quanoNoTvLo5Notes = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvLo5Notes == null) break missing;
            id = IdRes.dev_summary_tv_name;
            CustomTextView quanoNoTvName = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvName == null) break missing;
            id = IdRes.dev_summary_tv_room;
            CustomTextView quanoNoTvRoom = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvRoom == null) break missing;
            id = IdRes.dev_summary_tv_staff;
            CustomTextView quanoNoTvStaff = (CustomTextView) ViewFinder.findChildViewById(id, root);
            if (quanoNoTvStaff == null) break missing;
            id = IdRes.dev_summary_v_dev_milestones;
            View quanoNoVDevMilestones = ViewFinder.findChildViewById(id, root);
            if (quanoNoVDevMilestones == null) break missing;
            // The banner-ads container is required to exist but is not stored in the binding.
            id = IdRes.fragment_banner_ads;
            if ((FragmentContainerView) ViewFinder.findChildViewById(id, root) == null) break missing;
            id = IdRes.layout_toolbar;
            View layoutToolbar = ViewFinder.findChildViewById(id, root);
            if (layoutToolbar == null) break missing;
            ToolbarBinding.bind(layoutToolbar);
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            // The argument order must match the DevSummaryDetailBinding constructor, since many
            // parameters share the CustomTextView type and a swap would still compile.
            return new DevSummaryDetailBinding((ConstraintLayout) root, quanoNoImvProfile,
                    quanoNoLbChildrenGoals, quanoNoLbDevMilestones, quanoNoLbEducation,
                    quanoNoLbEducator, quanoNoLbExperiences, quanoNoLbFriends, quanoNoLbGoals,
                    quanoNoLbLo1Notes, quanoNoLbLo2Notes, quanoNoLbLo3Notes, quanoNoLbLo4Notes,
                    quanoNoLbLo5Notes, quanoNoLbMedia, quanoNoLlChildrenGoals, quanoNoLlDevMilestones,
                    quanoNoMediaView, quanoNoTvChild, quanoNoTvDate, quanoNoTvDob,
                    quanoNoTvEducation, quanoNoTvEducator, quanoNoTvExperiences, quanoNoTvFriends,
                    quanoNoTvGoals, quanoNoTvLo11, quanoNoTvLo12, quanoNoTvLo13, quanoNoTvLo14,
                    quanoNoTvLo1Notes, quanoNoTvLo21, quanoNoTvLo22, quanoNoTvLo23, quanoNoTvLo24,
                    quanoNoTvLo2Notes, quanoNoTvLo31, quanoNoTvLo32, quanoNoTvLo3Notes,
                    quanoNoTvLo41, quanoNoTvLo42, quanoNoTvLo43, quanoNoTvLo44, quanoNoTvLo4Notes,
                    quanoNoTvLo51, quanoNoTvLo52, quanoNoTvLo53, quanoNoTvLo54, quanoNoTvLo55,
                    quanoNoTvLo5Notes, quanoNoTvName, quanoNoTvRoom, quanoNoTvStaff,
                    quanoNoVDevMilestones);
        }
        // Reached only through a break, where id holds the first missing view. getResourceName
        // turns that id into its resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the drawable at the right of the row; 0 in the other positions means no drawable there.
     * enabled picks ic_dev_summary_check, otherwise ic_action_check, so a row always carries one
     * of the two icons.
     */
    public static void setCheckIcon(CustomTextView customTextView, boolean enabled) {
        customTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, (enabled ? DrawableRes.ic_dev_summary_check : DrawableRes.ic_action_check), 0);
    }

    // The screen's short name for its toolbar; binding() is the base screen's.
    private ToolbarBinding toolbarBinding() {
        return getToolbarBinding();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original exception propagates
        // unchanged, keeping its type and stack trace.
        throw (T) thrown;
    }
}
