/*
 * Holds the views of activity_add_reflection, passed in by position: the title, reflection and
 * note inputs, a draft checkbox and image, the media and tagging rows with their labels, the
 * members list and the type spinner. checkBox and tvMediaCount are extra names for the draft
 * checkbox and the media label, so either name reaches the same view. getView returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import app.view.ViewProvider;

/**
 * Binding of activity_add_reflection.
 */
public final class ActivityReflectionBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final CustomCheckbox reflectionCbDraft, checkBox;
    public final CustomEditText reflectionEdtNote;
    public final CustomEditText reflectionEdtReflection;
    public final CustomEditText reflectionEdtTitle;
    public final ImageView reflectionImvDraft;
    public final RelativeLayout reflectionRlMedia;
    public final RelativeLayout reflectionRlTagging;
    public final RecyclerView reflectionRvMembers;
    public final Spinner reflectionSpnType;
    public final CustomClickTextView reflectionTvMedia, tvMediaCount;
    public final CustomClickTextView reflectionTvTagging;

    /**
     * The three CustomEditText arguments come in the order note, reflection, title, and the two
     * RelativeLayouts come media then tagging. A call that swaps arguments of the same type
     * compiles and binds the wrong view.
     */
    public ActivityReflectionBinding(ConstraintLayout rootView, CustomCheckbox reflectionCbDraft,
            CustomEditText reflectionEdtNote, CustomEditText reflectionEdtReflection,
            CustomEditText reflectionEdtTitle, ImageView reflectionImvDraft, RelativeLayout reflectionRlMedia,
            RelativeLayout reflectionRlTagging, RecyclerView reflectionRvMembers, Spinner reflectionSpnType,
            CustomClickTextView reflectionTvMedia, CustomClickTextView reflectionTvTagging) {
        this.rootView = rootView;
        // Chained assignment means that checking or reading checkBox checks or reads
        // reflectionCbDraft.
        this.reflectionCbDraft = this.checkBox = reflectionCbDraft;
        this.reflectionEdtNote = reflectionEdtNote;
        this.reflectionEdtReflection = reflectionEdtReflection;
        this.reflectionEdtTitle = reflectionEdtTitle;
        this.reflectionImvDraft = reflectionImvDraft;
        this.reflectionRlMedia = reflectionRlMedia;
        this.reflectionRlTagging = reflectionRlTagging;
        this.reflectionRvMembers = reflectionRvMembers;
        this.reflectionSpnType = reflectionSpnType;
        // tvMediaCount is the media label itself, so text set through it shows on
        // reflectionTvMedia.
        this.reflectionTvMedia = this.tvMediaCount = reflectionTvMedia;
        this.reflectionTvTagging = reflectionTvTagging;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
