package au.com.dortelio.ui.upload;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityUploadBinding;
import app.convert.AppPreferences;

import au.com.dortelio.R;

import java.util.ArrayList;

/**
 * Writes a post or observation, or edits one (Navigator.openPost). The pickers hand back the
 * media, tags, outcomes and programs through UploadResultCallback; the counts on the form follow
 * them. While a new post is written, its fields are kept as a draft (pref_post_draft_*).
 */
public final class UploadActivity extends Hilt_UploadActivity<ActivityUploadBinding> {

    public static final int DEFAULT_INT3 = 0;

    // True while an existing post is edited; drafts are only kept for a new one.
    public boolean isEditing;
    public String postId;
    public ArrayList mediaList = new ArrayList();
    public ArrayList userList = new ArrayList();
    public ArrayList outcomes = new ArrayList();
    public ArrayList pillars = new ArrayList();
    public ArrayList koolkidz = new ArrayList();
    public ArrayList hashTags = new ArrayList();
    public ArrayList programs = new ArrayList();
    public ArrayList aboriginalWays = new ArrayList();
    public ArrayList phoenixCups = new ArrayList();
    public String hashTagsText = "";
    public String staffTagsText = "";
    public String pillarsText = "";
    public String mediaText = "";
    public String aboriginalWaysText = "";
    public String mtopOutcomesText = "";
    public String qldOutcomesText = "";
    public String relatedText;
    public String portfolioTag = "";
    // The sheet shown over the form while the post uploads.
    public View bottomSheet;
    public GestureDetector gestureDetector;

    private UploadViewModel viewModel;

    public final UploadViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        }
        return viewModel;
    }

    @Override
    public ActivityUploadBinding createBinding() {
        return ActivityUploadBinding.bind(getLayoutInflater().inflate(R.layout.activity_upload, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Upload");
        // A post handed in is edited, unless it is only followed up (extend).
        isEditing = getIntent().hasExtra("intent_post_media") && !getIntent().getBooleanExtra("intent_media_extend", false);
        if (!isEditing && AppPreferences.preferences != null) {
            portfolioTag = AppPreferences.preferences.getString("pref_post_draft_portfolio", "");
        }
    }

    @Override
    public void setupViews() {
        bottomSheet = getBinding().overlayView;
        bottomSheet.setVisibility(View.GONE);
        updateCounts();
    }

    private void updateCounts() {
        ActivityUploadBinding binding = getBinding();
        binding.mediaCount.setText(String.valueOf(mediaList == null ? 0 : mediaList.size()));
        binding.pillarsCount.setText(String.valueOf(pillars.size()));
        binding.koolkidzCount.setText(String.valueOf(koolkidz.size()));
        binding.hashTagsCount.setText(String.valueOf(hashTags.size()));
    }

    public final void updateMediaCount() {
        updateCounts();
    }

    public final void updateSelectedCount() {
        updateCounts();
    }

    /** A null list (nothing picked) keeps the programs chosen before. */
    public final void updateProgramCount(ArrayList picked) {
        if (picked != null) {
            programs = picked;
        }
        updateCounts();
    }

    public final void updateAttachmentCount() {
        updateCounts();
    }

    public final void updateRelatedStatus() {
        updateCounts();
    }

    public final void updateTaggedUsers() {
        updateCounts();
    }

    public final void applyPortfolioTag(String tag) {
        portfolioTag = tag == null ? "" : tag;
    }

    /** Keeps the portfolio tag with the draft of a new post. */
    public final void saveDraft() {
        if (!isEditing) {
            AppPreferences.putString("pref_post_draft_portfolio", portfolioTag);
        }
    }

    /** Empties the form: media, tags, outcomes, programs and their texts. */
    public final void resetForm() {
        postId = null;
        relatedText = null;
        portfolioTag = "";
        hashTagsText = staffTagsText = pillarsText = mediaText = "";
        aboriginalWaysText = mtopOutcomesText = qldOutcomesText = "";
        for (ArrayList list : new ArrayList[] {mediaList, userList, outcomes, pillars, koolkidz, hashTags, programs,
                aboriginalWays, phoenixCups}) {
            if (list != null) {
                list.clear();
            }
        }
        updateCounts();
    }

    /** A fresh post: the saved draft and the form are both cleared. */
    public static void clearForm(UploadActivity activity) {
        UploadViewModel.clearDrafts();
        activity.resetForm();
    }
}
