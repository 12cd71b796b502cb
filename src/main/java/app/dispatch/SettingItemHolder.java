package app.dispatch;

import android.view.View;

import app.binding.ItemAttendanceModeBinding;

import au.com.dortelio.ui.view.CustomClickTextView;

import expandable.ParentViewHolder;

import res.DrawableRes;

/**
 * Group header of the settings documents list (item_checklist): the name carries the expand
 * arrow, and the leading view is hidden on bind.
 */
public final class SettingItemHolder extends ParentViewHolder {
    public final View leadingView;
    public final CustomClickTextView headerText;

    public SettingItemHolder(ItemAttendanceModeBinding binding) {
        super(binding.getRoot());
        this.leadingView = binding.leadingView;
        this.headerText = (CustomClickTextView) binding.nameText;
    }

    @Override
    public final void onExpansionToggled(boolean collapsed) {
        headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                expanded ? DrawableRes.ic_expand_less : DrawableRes.ic_expand_more, 0);
    }
}
