/*
 * Drives an expandable list whose groups are titled sections and whose children are HomePopupModel
 * entries. Group headers and children both inflate the same ItemAttendanceModeBinding layout, and
 * each bind hides the parts of that layout its row does not use. Children in the likes and
 * viewed-by sections show the person's avatar, name and type. Children of any other section show
 * their outcome text with a matching cup icon.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.HomePopupModel;

import com.google.android.gms.internal.ads.ub1;

import app.ui.helper.UiHelper;

import app.binding.ItemAttendanceModeBinding;

import expandable.ChildViewHolder;
import expandable.ExpandableAdapter;
import expandable.ParentViewHolder;

import groups.ParentItem;

import res.DrawableRes;
import res.StringRes;

import java.util.ArrayList;

public final class TimelineAdapter extends ExpandableAdapter {
    public final Context context;

    public TimelineAdapter(Context context, ArrayList arrayList) {
        // The group list goes to ExpandableAdapter, which exposes it as groups for the child bind
        // to look up by group index.
        super(arrayList);
        ub1.o("mCtx", context);
        this.context = context;
    }

    @Override 
    public final ParentViewHolder onCreateParentViewHolder(RecyclerView recyclerView) {
        ub1.o("parentViewGroup", recyclerView);
        // Parents and children inflate one shared layout; the holders differ only in which of its
        // views they keep and show.
        ItemAttendanceModeBinding inflate = ItemAttendanceModeBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new TimelineHeaderViewHolder(inflate);
    }

    @Override 
    public final ChildViewHolder onCreateChildViewHolder(RecyclerView recyclerView) {
        ub1.o("childViewGroup", recyclerView);
        ItemAttendanceModeBinding inflate = ItemAttendanceModeBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
        return new TimelineChildViewHolder(inflate);
    }

    @Override 
    public final void onBindChildViewHolder(ChildViewHolder childViewHolder, int i, Object obj) {
        int i2;
        TimelineChildViewHolder timelineChildViewHolder = (TimelineChildViewHolder) childViewHolder;
        BaseModel baseModel = (BaseModel) obj;
        // The section is identified by comparing the group title with localized strings, so group
        // titles must come from the same string resources.
        BaseModel baseModel2 = (BaseModel) this.groups.get(i);
        HomePopupModel homePopupModel = (HomePopupModel) baseModel;
        // The header belongs to group rows, so child rows always hide it.
        timelineChildViewHolder.header.setVisibility(8);
        // Likes and views show the person; other sections show the outcome with its cup icon
        if (ub1.b(baseModel2.title, this.context.getString(StringRes.title_likes)) || ub1.b(baseModel2.title, this.context.getString(StringRes.viewed_by))) {
            timelineChildViewHolder.cupImage.setVisibility(8);
            timelineChildViewHolder.outcome.setVisibility(8);
            timelineChildViewHolder.layout.setVisibility(0);
            timelineChildViewHolder.avatar.setVisibility(0);
            timelineChildViewHolder.type.setVisibility(0);
            timelineChildViewHolder.name.setText(homePopupModel.name);
            timelineChildViewHolder.type.setText(homePopupModel.type);
            UiHelper.loadAvatar(this.context, timelineChildViewHolder.avatar, homePopupModel.id, homePopupModel.type, false);
            return;
        }
        ImageView imageView = timelineChildViewHolder.cupImage;
        // Example: an outcome equal to the cup_safety string shows ic_cup_safety. An outcome that
        // matches none of the five cup strings hides the icon, but its text is still shown.
        if (ub1.b(homePopupModel.outcome, this.context.getString(StringRes.cup_mastery))) {
            imageView.setVisibility(0);
            i2 = DrawableRes.ic_cup_mastery;
            imageView.setImageResource(i2);
        } else if (ub1.b(homePopupModel.outcome, this.context.getString(StringRes.cup_connection))) {
            imageView.setVisibility(0);
            i2 = DrawableRes.ic_cup_connection;
            imageView.setImageResource(i2);
        } else if (ub1.b(homePopupModel.outcome, this.context.getString(StringRes.cup_safety))) {
            imageView.setVisibility(0);
            i2 = DrawableRes.ic_cup_safety;
            imageView.setImageResource(i2);
        } else if (ub1.b(homePopupModel.outcome, this.context.getString(StringRes.cup_fun))) {
            imageView.setVisibility(0);
            i2 = DrawableRes.ic_cup_fun;
            imageView.setImageResource(i2);
        } else if (ub1.b(homePopupModel.outcome, this.context.getString(StringRes.cup_freedom))) {
            imageView.setVisibility(0);
            i2 = DrawableRes.ic_cup_freedom;
            imageView.setImageResource(i2);
        } else {
            imageView.setVisibility(8);
        }
        // This branch hides the person container and shows the outcome, the reverse of the likes
        // branch, so a recycled row can switch between the two forms.
        timelineChildViewHolder.outcome.setText(homePopupModel.outcome);
        timelineChildViewHolder.layout.setVisibility(8);
        timelineChildViewHolder.outcome.setVisibility(0);
    }

    @Override 
    public final void onBindParentViewHolder(ParentViewHolder parentViewHolder, int i, ParentItem parentItem) {
        // Group rows show only the header text, with an expand-less arrow when the group is
        // expanded and an expand-more arrow otherwise.
        BaseModel baseModel = (BaseModel) parentItem;
        TimelineHeaderViewHolder timelineHeaderViewHolder = (TimelineHeaderViewHolder) parentViewHolder;
        timelineHeaderViewHolder.layout.setVisibility(8);
        timelineHeaderViewHolder.header.setVisibility(0);
        timelineHeaderViewHolder.header.setText(baseModel.title);
        timelineHeaderViewHolder.header.setCompoundDrawablesWithIntrinsicBounds(0, 0, timelineHeaderViewHolder.expanded ? DrawableRes.ic_expand_less : DrawableRes.ic_expand_more, 0);
    }
}
