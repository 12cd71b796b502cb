package navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.WindowCompat;

import app.convert.AppPreferences;

import au.com.dortelio.domain.model.GarnoToModel;
import au.com.dortelio.domain.model.UserModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's navigation helper: each open… method starts the screen its name says, with the
 * extras that screen reads. Screens are named by class name, so this class does not depend on
 * them. The overloads that end in an int mask are the callers' default-argument form: a set bit
 * means that argument was left out and takes its default.
 */
public final class Navigator {

    private Navigator() {
    }

    private static Intent screen(Context context, String name) {
        return new Intent().setClassName(context, "au.com.dortelio.ui." + name);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // Home (MainActivity)

    /**
     * Opens MainActivity. fromLogin shows the staff task list first, mainScreen picks a tab (1
     * settings, 2 calendar), timelineFilter filters the timeline; clearTask makes it the only
     * screen.
     */
    public static void openHome(Context context, boolean fromLogin, int mainScreen, String timelineFilter,
            boolean clearTask) {
        Intent intent = screen(context, "main.MainActivity");
        intent.putExtra("intent_select_task_from_login", fromLogin);
        intent.putExtra("intent_main_screen", mainScreen);
        intent.putExtra("intent_timeline_filter", timelineFilter);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        start(context, intent);
    }

    public static void openHome(Context context, boolean fromLogin, int mainScreen, String timelineFilter,
            int defaults) {
        openHome(context, (defaults & 2) == 0 && fromLogin, (defaults & 4) == 0 ? mainScreen : 0,
                (defaults & 8) == 0 ? timelineFilter : null, true);
    }

    public static void openHome(Context context, boolean fromLogin) {
        openHome(context, fromLogin, 0, null, true);
    }

    public static void openHome(Context context) {
        openHome(context, false);
    }

    /** Home with every default, as the list screens' back and option buttons open it. */
    public static void navigate(Context context) {
        openHome(context);
    }

    public static void navigate(Context context, boolean fromLogin, int mainScreen, String timelineFilter,
            boolean clearTask) {
        openHome(context, fromLogin, mainScreen, timelineFilter, clearTask);
    }

    public static void navigate(Context context, boolean fromLogin, int mainScreen, String timelineFilter,
            int defaults) {
        openHome(context, fromLogin, mainScreen, timelineFilter, defaults);
    }

    public static void navigateToHome(Context context, boolean fromLogin, int mainScreen,
            String timelineFilter, int defaults) {
        openHome(context, fromLogin, mainScreen, timelineFilter, defaults);
    }

    /** The home screen of a signed-in user (callers use it when a screen is not theirs). */
    public static void navigateToLogin(Context context, boolean fromLogin, int mainScreen,
            String timelineFilter, int defaults) {
        openHome(context, fromLogin, mainScreen, timelineFilter, defaults);
    }

    public static void openFeed(Context context, boolean fromLogin, int mainScreen, String timelineFilter,
            int defaults) {
        openHome(context, fromLogin, mainScreen, timelineFilter, defaults);
    }

    public static void navigateToMain(Context context, boolean fromLogin) {
        openHome(context, fromLogin);
    }

    public static void openParentHome(Context context) {
        openHome(context, false);
    }

    public static void openSection(Context context, boolean fromLogin, int mainScreen) {
        openHome(context, fromLogin, mainScreen, null, true);
    }

    public static void openPage(Context context, boolean fromLogin) {
        openHome(context, fromLogin);
    }

    // Maintenance staff: the hazard log is their home

    public static void openMaintenance(Context context) {
        Intent intent = screen(context, "hazardlogs.list.ElteRexActivity");
        intent.putExtra("intent_check_list_certain_staff", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(context, intent);
    }

    public static void openMaintenanceHome(Context context) {
        openMaintenance(context);
    }

    public static void navigateToMaintenance(Context context) {
        openMaintenance(context);
    }

    /** The PIN sign-in (AuthActivity), as the only screen. */
    public static void openPinLock(Context context) {
        Intent intent = screen(context, "AuthActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(context, intent);
    }

    // Checklists

    public static void openCheckList(Context context, boolean certainStaff) {
        Intent intent = screen(context, "checklist.ChecklistActivity");
        intent.putExtra("intent_check_list_certain_staff", certainStaff);
        start(context, intent);
    }

    public static void openNote(Context context, boolean certainStaff) {
        openCheckList(context, certainStaff);
    }

    /** Opens the checklists for a result; the items already entered stay with the caller. */
    public static void openChecklist(Context context, ActivityResultLauncher launcher, boolean certainStaff,
            List items) {
        Intent intent = screen(context, "checklist.ChecklistActivity");
        intent.putExtra("intent_check_list_certain_staff", certainStaff);
        launcher.launch(intent);
    }

    // Curriculum programs

    /** The program list (CurriculumActivity); showCheck lets staff mark programs complete. */
    public static void openProgram(Context context, boolean showCheck, boolean fromPublicMode) {
        Intent intent = screen(context, "curriculum.CurriculumActivity");
        intent.putExtra("intent_program_show_check", showCheck);
        intent.putExtra("intent_program_from_public_mode", fromPublicMode);
        start(context, intent);
    }

    public static void openCurriculumProgram(Context context, boolean showCheck, boolean fromPublicMode) {
        openProgram(context, showCheck, fromPublicMode);
    }

    public static void openShowMore(Context context, boolean showCheck, boolean fromPublicMode) {
        openProgram(context, showCheck, fromPublicMode);
    }

    /** One program (ProgramDetailActivity). */
    public static void openMenuItem(Context context, String programId, boolean showCheck,
            boolean fromPublicMode) {
        Intent intent = screen(context, "programdetails.ProgramDetailActivity");
        intent.putExtra("intent_program_detail", programId);
        intent.putExtra("intent_program_show_check", showCheck);
        intent.putExtra("intent_program_from_public_mode", fromPublicMode);
        start(context, intent);
    }

    public static void openProgram(Context context, String programId, boolean fromPublicMode) {
        openMenuItem(context, programId, false, fromPublicMode);
    }

    // Menu entries

    /** An event of the side menu (EventDetailActivity). */
    /** An excursion of the parent menu (the menu's group entries), for the parent's permission. */
    public static void openGroup(Context context, String excursionId) {
        Intent intent = screen(context, "excursion.ExcursionActivity");
        intent.putExtra("intent_program_detail", excursionId);
        start(context, intent);
    }

    /** A newsletter of the side menu (NewsletterActivity). */
    public static void openExternalMenu(Context context, String newsletterId, boolean fromPush) {
        Intent intent = screen(context, "newsletter.NewsletterActivity");
        intent.putExtra("intent_newsletter_id", newsletterId);
        intent.putExtra("intent_open_from_push", fromPush);
        start(context, intent);
    }

    public static void openRoster(Context context, String eventDetails) {
        Intent intent = screen(context, "roster.RosterActivity");
        intent.putExtra("intent_event_details", eventDetails);
        start(context, intent);
    }

    public static void openMessageBoard(Context context, String messageId, boolean fromPush) {
        Intent intent = screen(context, "messageboard.list.MessageListActivity");
        intent.putExtra("intent_message_id", messageId);
        intent.putExtra("intent_open_from_push", fromPush);
        start(context, intent);
    }

    /** A child's profile (ChildDetailActivity). */
    public static void openUserProfile(Context context, String childId, boolean fromLeftMenu) {
        Intent intent = screen(context, "childdetail.ChildDetailActivity");
        intent.putExtra("intent_child_details", childId);
        intent.putExtra("bundle_child_from_left_menu", fromLeftMenu);
        start(context, intent);
    }

    public static void openStaffProfile(Context context, String staffId) {
        start(context, screen(context, "staffprofile.StaffProfileActivity"));
    }

    /** The statements and invoices, where the fee status is shown. */
    public static void openFeeStatus(Context context, String feeStatus, boolean fromPush) {
        start(context, screen(context, "statementinvoices.StatementInvoicesActivity"));
    }

    /** The document list; staff is the list's intent_document_staff. */
    public static void openDocument(Context context, String documentId, int staff) {
        Intent intent = screen(context, "documents.list.DocumentActivity");
        intent.putExtra("intent_document_staff", staff);
        start(context, intent);
    }

    /** The feedback form (FeedbackActivity) of feedbackType (1 the QIP's) about programId. */
    public static void navigate(Context context, String programId, int feedbackType) {
        app.feedback.ProgramFeedback.INSTANCE.start(context, programId, feedbackType);
    }

    public static void openDownloads(Context context, boolean fromPush, boolean staff) {
        Intent intent = screen(context, "documents.list.DocumentActivity");
        intent.putExtra("intent_document_staff", staff ? 2 : 0);
        start(context, intent);
    }

    /** Edits (or, with extend, follows up) a timeline post in the upload screen. */
    public static void openPost(Context context, Parcelable post, boolean extend) {
        Intent intent = screen(context, "upload.UploadActivity");
        intent.putExtra("intent_post_media", post);
        intent.putExtra("intent_media_extend", extend);
        start(context, intent);
    }

    // Web pages and links

    /** A page in the app's web view (PDFs in its PDF view). */
    public static void openWebPage(Context context, String url, String title, String customProgramId,
            boolean print) {
        Intent intent = screen(context, "browser.WebViewActivity");
        intent.putExtra("intent_web_url", url);
        intent.putExtra("intent_web_title", title);
        intent.putExtra("intent_web_custom_program", customProgramId);
        intent.putExtra("intent_web_print", print);
        start(context, intent);
    }

    public static void openWebPage(Context context, String url, String title) {
        openWebPage(context, url, title, null, false);
    }

    public static void openPage(Context context, String url, String title, String customProgramId,
            boolean print) {
        openWebPage(context, url, title, customProgramId, print);
    }

    public static void navigateToWebViewActivity(Context context, String url, String title) {
        openWebPage(context, url, title);
    }

    public static void openFile(Context context, String url) {
        openWebPage(context, url, "");
    }

    /** A link in the device's browser (or the app that handles it). */
    public static void openUrl(Context context, String url, String title) {
        if (url == null || url.isEmpty()) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public static void openLink(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url, null);
    }

    public static void openDownload(Context context, String url, boolean fromPush, boolean staff) {
        openUrl(context, url, null);
    }

    public static void openPhone(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** A phone number is dialled; anything else opens as a link. */
    public static void open(Context context, String value, String title) {
        if (Patterns.PHONE.matcher(value).matches()) {
            openPhone(context, value);
        } else {
            openUrl(context, value, title);
        }
    }

    // Post info

    /**
     * Shows in a dialog who liked a post (reactions, UserModel) and the children's goals it is
     * tagged with (goals, GarnoToModel), under title (or post, when that is a title). Null lists
     * show nothing.
     */
    public static void showPostInfo(Context context, String title, Object post, List reactions, List goals) {
        List<String> rows = new ArrayList<>();
        for (List list : new List[]{reactions, goals}) {
            for (Object item : list == null ? new ArrayList<>() : list) {
                rows.add(item instanceof UserModel ? ((UserModel) item).name
                        : item instanceof GarnoToModel ? ((GarnoToModel) item).title : String.valueOf(item));
            }
        }
        if (title == null && post instanceof String) {
            title = (String) post;
        }
        new AlertDialog.Builder(context).setTitle(title).setItems(rows.toArray(new String[0]), null)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showPostList(Context context, String title, Object post, List reactions, List goals) {
        showPostInfo(context, title, post, reactions, goals);
    }

    public static void navigateToPosts(Context context, String title, Object post, List reactions, List goals) {
        showPostInfo(context, title, post, reactions, goals);
    }

    public static void openUserList(Context context, String title, Object post, List reactions, List goals) {
        // The post info as loaded (PostDetailsTask): its post, likers and goals.
        if (post instanceof app.post.PostListResult) {
            app.post.PostListResult info = (app.post.PostListResult) post;
            post = info.post;
            reactions = info.listReaction;
            goals = info.listChildrenGoals;
        }
        showPostInfo(context, title, post, reactions, goals);
    }

    /** A video in the media preview. */
    public static void openVideo(Context context, String url, boolean isLocal) {
        Intent intent = screen(context, "preview.PreviewActivity");
        intent.putExtra("intent_preview_media", url);
        intent.putExtra("intent_preview_is_local", isLocal);
        start(context, intent);
    }

    // Media picker (CameraActivity), for a result

    public static void openMediaPicker(Context context, ActivityResultLauncher launcher, List selected,
            boolean showVideo, boolean fromInjury, boolean showPdf, boolean showMp3) {
        Intent intent = screen(context, "camera.CameraActivity");
        intent.putExtra("intent_camera_return_result", true);
        intent.putExtra("intent_camera_media_selected", selected == null ? new ArrayList() : new ArrayList(selected));
        intent.putExtra("intent_camera_show_video", showVideo);
        intent.putExtra("intent_is_from_injury", fromInjury);
        intent.putExtra("intent_camera_show_pdf", showPdf);
        intent.putExtra("intent_camera_show_mp3", showMp3);
        launcher.launch(intent);
    }

    /**
     * A form's picked media, to review, reorder, add to and lay out as a collage (EditMediaActivity), which hands back
     * the media and the grid type; with none picked yet it opens the media picker itself.
     */
    public static void openEditMedia(Context context, ActivityResultLauncher launcher, List selected, String gridType,
            boolean showVideo, boolean showPdf, boolean showMp3) {
        Intent intent = screen(context, "editmedia.EditMediaActivity");
        intent.putExtra("intent_camera_media_selected", selected == null ? new ArrayList() : new ArrayList(selected));
        intent.putExtra("intent_camera_grid_type", gridType);
        intent.putExtra("intent_camera_show_video", showVideo);
        intent.putExtra("intent_camera_show_pdf", showPdf);
        intent.putExtra("intent_camera_show_mp3", showMp3);
        launcher.launch(intent);
    }

    public static void pickMedia(Context context, ActivityResultLauncher launcher, List selected, boolean showVideo,
            boolean fromInjury, boolean showPdf, int defaults) {
        openMediaPicker(context, launcher, selected, showVideo, fromInjury, showPdf, false);
    }

    public static void openFilePicker(Context context, ActivityResultLauncher launcher, List selected,
            boolean showVideo, boolean fromInjury, boolean showPdf, int defaults) {
        openMediaPicker(context, launcher, selected, showVideo, fromInjury, showPdf, false);
    }

    // Small screen helpers

    /**
     * The responsible person and UV header tops the home feed for staff: any signed-in user type
     * but parent (an unset type counts as parent, as everywhere else).
     */
    public static boolean isRpHeaderEnabled() {
        String userType = AppPreferences.getString("pref_user_type");
        return !userType.isEmpty() && !userType.equalsIgnoreCase("parent");
    }

    // The home feed loads the header's person and UV only when it shows the header.
    public static boolean isReady() {
        return isRpHeaderEnabled();
    }

    public static void showDialog(Context context, String message, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Light status bar icons when lightIcons is set, dark ones otherwise. */
    public static void setStatusBar(Activity activity, boolean lightIcons) {
        if (activity == null) {
            return;
        }
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(!lightIcons);
    }

    /**
     * Loads a media thumbnail into thumb (the placeholder while it loads, and when there is no
     * URL). Videos and audio show the play button and label; images hide them. Type 1 (document
     * rows) and 2 (media grids and pager) load the same way.
     */
    public static void loadMedia(Context context, String url, int type, int placeholder, ImageView thumb,
            ImageView play, TextView playText) {
        String path = url == null ? "" : url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        boolean playable = path.endsWith(".mp4") || path.endsWith(".mov") || path.endsWith(".3gp")
                || path.endsWith(".webm") || path.endsWith(".mp3") || path.endsWith(".m4a")
                || path.endsWith(".aac") || path.endsWith(".wav");
        play.setVisibility(playable ? View.VISIBLE : View.GONE);
        playText.setVisibility(playable ? View.VISIBLE : View.GONE);
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(thumb);
    }
}
