/*
 * Keeps eleven views, a LinearLayout root and ten children, in public final fields assigned once
 * by the constructor, and returns the root through getView. The children are five CustomEditText
 * fields, two RelativeLayout fields, one Spinner and two CustomClickTextView fields; nothing is
 * looked up or checked here.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

/**
 * Binding of the activity_hazard_log_add layout.
 */
public final class HazardLogAddBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * The five CustomEditText fields are taken as consecutive constructor parameters of one type,
     * so only their order ties each to its field.
     */
    public final CustomEditText elteRexAddEdtComment;
    public final CustomEditText elteRexAddEdtDate;
    public final CustomEditText elteRexAddEdtIssue;
    public final CustomEditText elteRexAddEdtLocation;
    public final CustomEditText elteRexAddEdtSolution;
    public final RelativeLayout elteRexAddRlMedia;
    public final RelativeLayout elteRexAddRlStaff;
    /**
     * The only Spinner, so the compiler rejects it in any other slot.
     */
    public final Spinner elteRexAddSpnPriority;
    /**
     * elteRexAddTvMedia and elteRexAddTvStaff share a type and sit side by side in the
     * constructor, like the two RelativeLayout fields above them.
     */
    public final CustomClickTextView elteRexAddTvMedia;
    public final CustomClickTextView elteRexAddTvStaff;

    public HazardLogAddBinding(LinearLayout rootView, CustomEditText elteRexAddEdtComment,
            CustomEditText elteRexAddEdtDate, CustomEditText elteRexAddEdtIssue,
            CustomEditText elteRexAddEdtLocation, CustomEditText elteRexAddEdtSolution,
            RelativeLayout elteRexAddRlMedia, RelativeLayout elteRexAddRlStaff, Spinner elteRexAddSpnPriority,
            CustomClickTextView elteRexAddTvMedia, CustomClickTextView elteRexAddTvStaff) {
        this.rootView = rootView;
        this.elteRexAddEdtComment = elteRexAddEdtComment;
        this.elteRexAddEdtDate = elteRexAddEdtDate;
        this.elteRexAddEdtIssue = elteRexAddEdtIssue;
        this.elteRexAddEdtLocation = elteRexAddEdtLocation;
        this.elteRexAddEdtSolution = elteRexAddEdtSolution;
        this.elteRexAddRlMedia = elteRexAddRlMedia;
        this.elteRexAddRlStaff = elteRexAddRlStaff;
        this.elteRexAddSpnPriority = elteRexAddSpnPriority;
        this.elteRexAddTvMedia = elteRexAddTvMedia;
        this.elteRexAddTvStaff = elteRexAddTvStaff;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
