/*
 * Keeps sixteen views, a LinearLayout root and fifteen children, in public final fields assigned
 * once by the constructor, and returns the root through getView. The children are two
 * CircularImageView, one RelativeLayout, one LinearLayout, eight CustomTextView and three plain
 * View fields; the constructor takes all of them by position with no checks.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the fragment_responsive_person layout.
 */
public final class FragmentResponsivePersonBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * Two CircularImageView fields, norvoNexImvAvatar and norvoNexImvAvatarNew, that the
     * constructor receives next to each other, so their order must not be swapped.
     */
    public final CircularImageView norvoNexImvAvatar;
    public final CircularImageView norvoNexImvAvatarNew;
    public final CustomTextView norvoNexLbDuty;
    /**
     * norvoNexLlNew is a RelativeLayout and norvoNexLlOld a LinearLayout, so unlike most
     * neighbours these two cannot be swapped without a compile error.
     */
    public final RelativeLayout norvoNexLlNew;
    public final LinearLayout norvoNexLlOld;
    /**
     * Seven CustomTextView fields run from here to norvoNexTvUvNew, with norvoNexLbDuty an eighth
     * above; all are same-typed positional parameters.
     */
    public final CustomTextView norvoNexTvName1;
    public final CustomTextView norvoNexTvName2;
    public final CustomTextView norvoNexTvPositionTitle1;
    public final CustomTextView norvoNexTvPositionTitle2;
    public final CustomTextView norvoNexTvUv;
    public final CustomTextView norvoNexTvUv2;
    public final CustomTextView norvoNexTvUvNew;
    /**
     * The three separators are plain View, so any view type would compile in these slots.
     */
    public final View norvoNexViewSep;
    public final View norvoNexViewSep2;
    public final View norvoNexViewSepNew;

    public FragmentResponsivePersonBinding(LinearLayout rootView, CircularImageView norvoNexImvAvatar,
            CircularImageView norvoNexImvAvatarNew, CustomTextView norvoNexLbDuty,
            RelativeLayout norvoNexLlNew, LinearLayout norvoNexLlOld, CustomTextView norvoNexTvName1,
            CustomTextView norvoNexTvName2, CustomTextView norvoNexTvPositionTitle1,
            CustomTextView norvoNexTvPositionTitle2, CustomTextView norvoNexTvUv,
            CustomTextView norvoNexTvUv2, CustomTextView norvoNexTvUvNew, View norvoNexViewSep,
            View norvoNexViewSep2, View norvoNexViewSepNew) {
        this.rootView = rootView;
        this.norvoNexImvAvatar = norvoNexImvAvatar;
        this.norvoNexImvAvatarNew = norvoNexImvAvatarNew;
        this.norvoNexLbDuty = norvoNexLbDuty;
        this.norvoNexLlNew = norvoNexLlNew;
        this.norvoNexLlOld = norvoNexLlOld;
        this.norvoNexTvName1 = norvoNexTvName1;
        this.norvoNexTvName2 = norvoNexTvName2;
        this.norvoNexTvPositionTitle1 = norvoNexTvPositionTitle1;
        this.norvoNexTvPositionTitle2 = norvoNexTvPositionTitle2;
        this.norvoNexTvUv = norvoNexTvUv;
        this.norvoNexTvUv2 = norvoNexTvUv2;
        this.norvoNexTvUvNew = norvoNexTvUvNew;
        this.norvoNexViewSep = norvoNexViewSep;
        this.norvoNexViewSep2 = norvoNexViewSep2;
        this.norvoNexViewSepNew = norvoNexViewSepNew;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
