package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.R;

import views.ViewFinder;

/**
 * Binding of layout_toolbar, which every screen includes. Screens name the same toolbar views
 * differently, so each view is held under every name its screens use. Row layouts of the same
 * shape (item_curriculum, item_roster, item_staff_time_sheet, item_staff_diary and the menu's
 * curriculum block) share this class through the positional constructor and leave the toolbar
 * fields null.
 */
public final class ToolbarBinding {
    public final View rootView;

    // Left button: back, close or menu. BaseActivity and BaseFragment finish on its clicks.
    public final AppCompatImageButton toolbarBtnLeft, leftButton, btnLeft, backButton, btnBack, back, backBtn,
            ivBack, toolbarBackButton, toolbarBtnBack, toolbarLeftButton, toolbarIbLeft, btnToolbarLeft,
            leftImageButton, leftActionButton, toolbarNavButton, navigationButton, ibClose, btnMenu, ib1;

    // Right button: its clicks go to the screen's right-button handler.
    public final AppCompatImageButton toolbarBtnRight, rightButton, btnRight, toolbarRightButton, toolbarIbRight,
            btnToolbarRight, rightImageButton, rightActionButton, sendButton, btnSend, checkButton, ibDone,
            addButton, ivAdd, imbSetting, calendarButton, menuButton, optionsButton, btnFeedback, btnEnd, ib2;

    // Buttons left of the right one, each wired by the screen that shows it.
    public final AppCompatImageButton actionButton, btnAction, toolbarActionButton, btnToolbarAction, editButton,
            btnCheck, btnStart;
    public final AppCompatImageButton secondaryButton, btnSecondary, infoButton, btnClose, btnSignIn;
    public final AppCompatImageButton btnExtra, btnSignOut;

    public final TextView titleView, tvTitle, toolbarTitle, title, titleText, txtTitle, toolbarTvTitle,
            toolbarTxtTitle, tvToolbarTitle;

    // Text button beside the title.
    public final TextView actionTextView, tvAction, tvRight;

    // Row layouts: each position holds the view the row passes there (item_curriculum's names).
    public final View itemCurriculumCbCheck;
    public final View itemCurriculumHsAvatar, avatarScroll;
    public final View itemCurriculumLayout;
    public final View itemCurriculumLlAvatar, avatarLayout;
    public final View itemCurriculumPercent;
    public final View itemCurriculumRl, doneImage;
    public final View itemCurriculumTv, curriculumText;
    public final Object itemCurriculumTvPercent;
    public final View itemCurriculumTvPost;

    private ToolbarBinding(View[] row, Object rowObject, View rootView, AppCompatImageButton left, AppCompatImageButton right,
            AppCompatImageButton action, AppCompatImageButton secondary, AppCompatImageButton extra, TextView heading,
            TextView actionText) {
        this.rootView = rootView;
        toolbarBtnLeft = leftButton = btnLeft = backButton = btnBack = back = backBtn = ivBack = toolbarBackButton
                = toolbarBtnBack = toolbarLeftButton = toolbarIbLeft = btnToolbarLeft = leftImageButton
                = leftActionButton = toolbarNavButton = navigationButton = ibClose = btnMenu = ib1 = left;
        toolbarBtnRight = rightButton = btnRight = toolbarRightButton = toolbarIbRight = btnToolbarRight
                = rightImageButton = rightActionButton = sendButton = btnSend = checkButton = ibDone = addButton
                = ivAdd = imbSetting = calendarButton = menuButton = optionsButton = btnFeedback = btnEnd = ib2 = right;
        actionButton = btnAction = toolbarActionButton = btnToolbarAction = editButton = btnCheck = btnStart = action;
        secondaryButton = btnSecondary = infoButton = btnClose = btnSignIn = secondary;
        btnExtra = btnSignOut = extra;
        titleView = tvTitle = toolbarTitle = title = titleText = txtTitle = toolbarTvTitle = toolbarTxtTitle
                = tvToolbarTitle = heading;
        actionTextView = tvAction = tvRight = actionText;
        itemCurriculumCbCheck = row[0];
        itemCurriculumHsAvatar = avatarScroll = row[1];
        itemCurriculumLayout = row[2];
        itemCurriculumLlAvatar = avatarLayout = row[3];
        itemCurriculumPercent = row[4];
        itemCurriculumRl = doneImage = row[5];
        itemCurriculumTv = curriculumText = row[6];
        itemCurriculumTvPercent = rowObject;
        itemCurriculumTvPost = row[7];
    }

    /**
     * Row layouts pass their root and nine views in layout order. The eighth may be a nested
     * binding (item_staff_diary passes its DateViewBinding there).
     */
    public ToolbarBinding(View rootView, View first, View second, View third, View fourth, View fifth, View sixth,
            View seventh, Object eighth, View ninth) {
        this(new View[]{first, second, third, fourth, fifth, sixth, seventh, ninth}, eighth, rootView, null, null,
                null, null, null, null, null);
    }

    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding(new View[8], null, rootView,
                (AppCompatImageButton) ViewFinder.require(R.id.toolbar_btn_left, rootView),
                (AppCompatImageButton) ViewFinder.require(R.id.toolbar_btn_right, rootView),
                (AppCompatImageButton) ViewFinder.require(R.id.toolbar_btn_action, rootView),
                (AppCompatImageButton) ViewFinder.require(R.id.toolbar_btn_secondary, rootView),
                (AppCompatImageButton) ViewFinder.require(R.id.toolbar_btn_extra, rootView),
                (TextView) ViewFinder.require(R.id.toolbar_tv_title, rootView),
                (TextView) ViewFinder.require(R.id.toolbar_tv_action, rootView));
    }

    // Rows only; the toolbar's root is a RelativeLayout.
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }
}
