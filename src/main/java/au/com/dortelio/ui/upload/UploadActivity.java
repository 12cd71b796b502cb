package au.com.dortelio.ui.upload;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityUploadBinding;
import app.convert.AppPreferences;
import app.features.PendingItems;
import app.media.MediaUploadHelper;
import app.upload.UploadResultCallback;
import app.upload.TimeSetListener;
import app.upload.UploadResultObserver;
import app.attendance.DateSelectListener;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.ui.dormevia.DormeViaActivity;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenActivity;
import au.com.dortelio.ui.relatedposts.RelatedPostsActivity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;

import belvezo.UploadTarget;
import checklist.FieldTextWatcher;
import navigation.Navigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a post or observation, or edits one (Navigator.openPost). The pickers hand back the
 * media, tags, outcomes and programs through UploadResultCallback; the counts on the form follow
 * them. While a new post is written, its fields are kept as a draft (pref_post_draft_*). The
 * children tagged on the post are PendingItems.items, which the tag screens fill. The toolbar's
 * right button sends it, once the media size check lets it go on (clearForm).
 */
public final class UploadActivity extends Hilt_UploadActivity<ActivityUploadBinding> {

    public static final int DEFAULT_INT3 = 0;

    // True while an existing post is edited; drafts are only kept for a new one.
    public boolean isEditing;
    // The post handed in (edited, or followed up), if any.
    public PostModel editedPost;
    // The collage layout of the picked media (intent_injury_grid_type).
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

    public final ActivityResultLauncher mediaLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadResultCallback(this, 6));
    // The tag screens hand the children back through PendingItems; only the count is redrawn.
    public final ActivityResultLauncher tagLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadResultCallback(this, 0));
    // The outcome picker (DormeViaActivity) hands back the tag texts and lists.
    public final ActivityResultLauncher taggingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadResultCallback(this, 7));
    // The related posts picker hands back the id of the post this one is linked to (relatedText).
    public final ActivityResultLauncher relatedLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UploadResultCallback(this, 8));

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
        editedPost = (PostModel) getIntent().getParcelableExtra("intent_post_media");
        if (!isEditing && AppPreferences.preferences != null) {
            portfolioTag = AppPreferences.preferences.getString("pref_post_draft_portfolio", "");
        }
    }

    @Override
    public void setupViews() {
        bottomSheet = getBinding().overlayView;
        bottomSheet.setVisibility(View.GONE);
        ActivityUploadBinding binding = getBinding();
        if (isEditing) {
            binding.postTitle.setText(editedPost.title);
            binding.postText.setText(editedPost.post);
            binding.obDate.setText(editedPost.obDate);
            binding.obStart.setText(editedPost.obStart);
            binding.obEnd.setText(editedPost.obEnd);
        } else if (AppPreferences.preferences != null) {
            binding.postTitle.setText(AppPreferences.preferences.getString("pref_post_draft_title", ""));
            binding.postText.setText(AppPreferences.preferences.getString("pref_post_draft_text", ""));
            binding.obDate.setText(AppPreferences.preferences.getString("pref_post_draft_observation_date", ""));
            binding.obStart.setText(AppPreferences.preferences.getString("pref_post_draft_start", ""));
            binding.obEnd.setText(AppPreferences.preferences.getString("pref_post_draft_end", ""));
        }
        for (android.widget.TextView field : new android.widget.TextView[] {binding.postTitle, binding.postText, binding.obDate,
                binding.obStart, binding.obEnd}) {
            field.addTextChangedListener(new FieldTextWatcher(this, field));
        }
        // The observation's day and times are picked, from today and now.
        Calendar now = Calendar.getInstance();
        binding.obDate.setOnClickListener(v -> new DatePickerDialog(this, new DateSelectListener(1, binding.obDate),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show());
        for (android.widget.TextView time : new android.widget.TextView[] {binding.obStart, binding.obEnd}) {
            time.setOnClickListener(v -> new TimePickerDialog(this, new TimeSetListener(time), now.get(Calendar.HOUR_OF_DAY),
                    now.get(Calendar.MINUTE), true).show());
        }
        // The media count opens the picked media in the editor (which picks first when there are none); a post takes
        // photos, videos and recordings, as its media grid and preview show them.
        binding.mediaCount.setOnClickListener(v -> Navigator.openEditMedia(this, mediaLauncher, mediaList, postId, true, false, true));
        // Staff tag any child of the centre; a parent tags their own, where the centre allows it.
        String userType = AppPreferences.preferences == null ? "" : AppPreferences.preferences.getString("pref_user_type", "");
        boolean parent = userType == null || userType.isEmpty() || userType.equalsIgnoreCase("parent");
        boolean parentCanTag = AppPreferences.preferences != null
                && AppPreferences.preferences.getBoolean("PREF_CONFIG_PARENT_CAN_TAG_CHILD", false);
        binding.childrenCount.setVisibility(!parent || parentCanTag ? View.VISIBLE : View.GONE);
        binding.childrenCount.setOnClickListener(v -> tagLauncher.launch(parent
                ? new Intent(this, ParentTagChildrenActivity.class)
                : new Intent(this, TagPeopleActivity.class).putExtra("intent_media_from_upload", true)));
        // The outcome picker opens with the picks so far, as the reflection opens it
        // (ReflectionAddClickListener), under the keys UploadResultCallback 7 reads back.
        binding.taggingCount.setOnClickListener(v -> taggingLauncher.launch(new Intent(this, DormeViaActivity.class)
                .putExtra("intent_upload_type", 1)
                .putExtra("intent_upload_tagging_nqs", hashTagsText)
                .putExtra("intent_upload_tagging_learning", staffTagsText)
                .putExtra("intent_upload_tagging_theorists", pillarsText)
                .putExtra("intent_upload_tagging_principles", mediaText)
                .putExtra("intent_upload_tagging_milestones", aboriginalWaysText)
                .putExtra("intent_upload_tagging_mtop", mtopOutcomesText)
                .putExtra("intent_upload_tagging_qld", qldOutcomesText)
                .putExtra("intent_upload_tagging_aboriginal", aboriginalWays)
                .putExtra("intent_upload_phoenix_cups", phoenixCups)));
        // The related posts picker lists the posts of the children tagged so far, the one picked before checked.
        binding.relatedCount.setOnClickListener(v -> {
            List<String> children = new ArrayList<>();
            for (Object child : PendingItems.items) {
                if (child instanceof UserModel) children.add(((UserModel) child).id);
            }
            relatedLauncher.launch(new Intent(this, RelatedPostsActivity.class)
                    .putExtra("intent_tag_people", relatedText == null ? "" : relatedText)
                    .putExtra("intent_upload_link_to", String.join(",", children)));
        });
        updateCounts();
    }

    @Override
    public void setupObservers() {
        super.setupObservers();
        com.bumptech.glide.d_2.e(getViewModel().eventFlow).observe(this, new UploadResultObserver(this));
    }

    /** The toolbar's right button: the media size check, then the send (clearForm). */
    @Override
    public void showErrorScreen() {
        MediaUploadHelper.showMediaSizeAlert(mediaList, new UploadTarget(this, 3));
    }

    private void updateCounts() {
        ActivityUploadBinding binding = getBinding();
        binding.mediaCount.setText(String.valueOf(mediaList == null ? 0 : mediaList.size()));
        binding.pillarsCount.setText(String.valueOf(pillars.size()));
        binding.koolkidzCount.setText(String.valueOf(koolkidz.size()));
        binding.hashTagsCount.setText(String.valueOf(hashTags.size()));
        binding.childrenCount.setText(String.valueOf(PendingItems.items.size()));
        binding.taggingCount.setText(String.valueOf(taggedCount()));
        binding.relatedCount.setText(relatedText == null || relatedText.isEmpty() ? "0" : "1");
    }

    // The outcomes tagged: each entry of the tag texts (principles and QLD outcomes are joined
    // with ";", the rest with ","), and each picked way and cup.
    private int taggedCount() {
        int count = aboriginalWays.size() + phoenixCups.size();
        for (String text : new String[] {hashTagsText, staffTagsText, pillarsText, aboriginalWaysText, mtopOutcomesText}) {
            count += text.isEmpty() ? 0 : text.split(",").length;
        }
        for (String text : new String[] {mediaText, qldOutcomesText}) {
            count += text.isEmpty() ? 0 : text.split(";").length;
        }
        return count;
    }

    /**
     * The outcomes picked, as the post sends them: the groups the reflection sends under the names
     * its body gives them (ReflectionJsonBuilder), the others under PostModel's names.
     */
    public final Map<String, Object> outcomeTags() {
        Map<String, Object> tags = new LinkedHashMap<>();
        tags.put("LearningOutcomes", staffTagsText);
        tags.put("Nqs", hashTagsText);
        tags.put("Theorists", pillarsText);
        tags.put("Mtop", mtopOutcomesText);
        tags.put("KindyOutcomes", qldOutcomesText);
        tags.put("DevMilestones", aboriginalWaysText);
        tags.put("Principles", mediaText);
        tags.put("AboriginalWay", titles(aboriginalWays));
        tags.put("PhoenixCups", titles(phoenixCups));
        return tags;
    }

    private static List<String> titles(List picked) {
        List<String> titles = new ArrayList<>();
        for (Object outcome : picked) {
            titles.add(((OutComeModel) outcome).title);
        }
        return titles;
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

    /**
     * Sends the post, past the media size check; the screen stays awake until UploadResultObserver
     * has the answer, which on success clears the form and the draft.
     */
    public static void clearForm(UploadActivity activity) {
        ActivityUploadBinding binding = activity.getBinding();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.getViewModel().uploadPost(activity.isEditing ? activity.editedPost.id : null,
                String.valueOf(binding.postTitle.getText()).trim(), String.valueOf(binding.postText.getText()).trim(),
                String.valueOf(binding.obDate.getText()), String.valueOf(binding.obStart.getText()),
                String.valueOf(binding.obEnd.getText()), activity.postId, activity.mediaList, new ArrayList(PendingItems.items),
                activity.taggedCount() > 0 ? activity.outcomeTags() : null, activity.relatedText);
    }
}
