package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding shared by layouts with a root and up to three views: rows and dialogs that their
 * adapters build, the notice dialog (inflate), a child's note row and bottle row. Each position is
 * held under the names its callers use. The third position may hold a nested binding.
 */
public final class BarHorizontalBinding implements ViewProvider {
    public final View rootView;

    public final View firstView, itemRoomCb, submitView, tvStaff, itemSleepSpnGroup, btnOk, itemCollageBtnPlay,
            itemDocumentDetailMediaBtnPlay, checkBox, avatarView, itemRosterLeaveAvatar, itemSyneDorImvAvatar,
            detailView, closeButton;
    public final View secondView, itemRoomLayout, agreementView, tvTime, itemSleepSpnItem, chipGroup,
            itemCollageCb, itemDocumentDetailMediaImvThumb, thumbView, messageView, itemRosterLeaveDay,
            itemSyneDorRecyclerView, imageView, messageText;
    public final Object thirdView, itemRoomTv, tvTitle, itemSleepSpnSep, itemCollageImvThumb,
            itemDocumentDetailMediaTvPlay, itemLayout, timeView, itemRosterLeaveName, itemSyneDorTvName, contentView,
            editText;

    public BarHorizontalBinding(View rootView, View first, View second, Object third) {
        this.rootView = rootView;
        firstView = itemRoomCb = submitView = tvStaff = itemSleepSpnGroup = btnOk = itemCollageBtnPlay
                = itemDocumentDetailMediaBtnPlay = checkBox = avatarView = itemRosterLeaveAvatar = itemSyneDorImvAvatar
                = detailView = closeButton = first;
        secondView = itemRoomLayout = agreementView = tvTime = itemSleepSpnItem = chipGroup = itemCollageCb
                = itemDocumentDetailMediaImvThumb = thumbView = messageView = itemRosterLeaveDay
                = itemSyneDorRecyclerView = imageView = messageText = second;
        thirdView = itemRoomTv = tvTitle = itemSleepSpnSep = itemCollageImvThumb = itemDocumentDetailMediaTvPlay
                = itemLayout = timeView = itemRosterLeaveName = itemSyneDorTvName = contentView = editText = third;
    }

    // The type number tells apart the layouts that share this class; nothing reads it back.
    public BarHorizontalBinding(View rootView, View first, View second, Object third, int type) {
        this(rootView, first, second, third);
    }

    // dialog_notice: close button and message.
    public static BarHorizontalBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_notice, null, false);
        return new BarHorizontalBinding(root, ViewFinder.require(R.id.dialog_notice_btn_close, root),
                ViewFinder.require(R.id.dialog_notice_tv_message, root), null);
    }

    // item_child_detail_note: the note, its image and the title line.
    public static BarHorizontalBinding inflateNote(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_child_detail_note, null, false);
        return new BarHorizontalBinding(root, ViewFinder.require(R.id.item_child_note_tv_note, root),
                ViewFinder.require(R.id.item_child_note_imv, root), ViewFinder.require(R.id.item_child_note_tv_title, root));
    }

    // item_child_detail_bottle: the note and the bottle's name, amount and time.
    public static BarHorizontalBinding inflateBottle(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_child_detail_bottle, null, false);
        return new BarHorizontalBinding(root, ViewFinder.require(R.id.item_child_bottle_tv_note, root), null,
                ChildDetailContentBinding.bind(ViewFinder.require(R.id.item_child_bottle_content, root)));
    }

    public View getRoot() {
        return rootView;
    }

    public View getRootLayout() {
        return rootView;
    }

    public View root() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
