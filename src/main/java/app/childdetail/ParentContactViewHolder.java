/*
 * Holds the five views of one parent-contact row in a RecyclerView list. The views are taken from
 * the shared multi-layout binding. Each generic binding view is cast to the concrete type the row
 * expects. Only the photo reacts to taps, through a MultiClickListener tied to the adapter and
 * this holder.
 */
package app.childdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import com.google.android.gms.internal.ads.ub1;

import app.ui.adapter.MultiTypeAdapter;
import app.binding.MultiLayoutBinding;
import app.board.MultiClickListener;

public final class ParentContactViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX;
    public final CircularImageView avatarImage;
    public final CustomTextView nameText;
    public final CustomTextView contactText;
    public final CustomTextView relationshipText;
    public final RectangleImageView photoImage;

    static {
        DEFAULT_INDEX = 0;
    }

    public ParentContactViewHolder(MultiTypeAdapter multiTypeAdapter, MultiLayoutBinding multiLayoutBinding) {
        // The item view is the binding's constraint layout. Every view taken below must be inside
        // it.
        super(multiLayoutBinding.getConstraintLayout());
        View findViewById = multiLayoutBinding.imageView;
        ub1.n("itemParentContactImv", findViewById);
        this.avatarImage = (CircularImageView) findViewById;
        // Binding positions map to row roles: imageView is the avatar, fourthView the name,
        // thirdView the contact, fifthView the relationship and secondView the photo. A cast fails
        // if the layout holds another type at that position.
        findViewById = multiLayoutBinding.fourthView;
        ub1.n("itemParentContactTvName", findViewById);
        this.nameText = (CustomTextView) findViewById;
        findViewById = multiLayoutBinding.thirdView;
        ub1.n("itemParentContactTvContact", findViewById);
        this.contactText = (CustomTextView) findViewById;
        findViewById = (View) multiLayoutBinding.fifthView;
        ub1.n("itemParentContactTvRelationship", findViewById);
        this.relationshipText = (CustomTextView) findViewById;
        findViewById = (View) multiLayoutBinding.secondView;
        ub1.n("itemParentContactImvPhoto", findViewById);
        this.photoImage = (RectangleImageView) findViewById;
        // The listener receives 10, the adapter and this holder. Only the photo view gets a
        // listener.
        this.photoImage.setOnClickListener(new MultiClickListener(10, multiTypeAdapter, this));
    }
}
