package app.dispatch;

import android.view.View;

import app.binding.ItemAttendanceModeBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import expandable.ChildViewHolder;

/**
 * One settings document (item_timeline): title, note, the due date in its phone and tablet
 * places, the read mark and a toggle that this list hides.
 */
public final class SettingChildHolder extends ChildViewHolder {
    public final View toggleView;
    public final View readIndicator;
    public final CustomClickTextView detailText;
    public final CustomClickTextView dueText;
    public final CustomClickTextView tabletDueText;
    public final CustomTextView titleText;

    public SettingChildHolder(ItemAttendanceModeBinding binding) {
        super(binding.getRoot());
        this.toggleView = binding.firstImage;
        this.readIndicator = binding.secondImage;
        this.detailText = (CustomClickTextView) binding.leadingView;
        this.dueText = (CustomClickTextView) binding.label;
        this.tabletDueText = (CustomClickTextView) binding.container;
        this.titleText = (CustomTextView) binding.unreadView;
    }
}
