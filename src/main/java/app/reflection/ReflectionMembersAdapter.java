/*
 * Recycler adapter that lists member avatars, optionally followed by one trailing add button. The
 * item count and the view type place the add slot at position items.size(). Every row inflates the
 * same layout holding both views, so onCreateViewHolder ignores viewType, and each bind chooses
 * which of the two views is visible.
 */
package app.reflection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomImageButton;

import com.google.android.gms.internal.ads.ub1;

import h8.IdRes;
import h8.LayoutRes;
import app.listeners.ItemActionListener;
import app.ui.helper.UiHelper;
import app.binding.ChildItemBinding;
import app.ui.common.BaseAdapter2;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class ReflectionMembersAdapter extends BaseAdapter2 {

    public final Context context;
    public final int viewTypeAdd;
    public final int viewTypeMember;
    public final boolean showAddButton;

    public ReflectionMembersAdapter(Context ctx) {
        this(ctx, new ArrayList(), true);
    }

    public ReflectionMembersAdapter(Context ctx, List<UserModel> list, boolean showAddButton) {
        this.context = ctx;
        viewTypeMember = 1;
        viewTypeAdd = 2;
        setItems(list);
        this.showAddButton = showAddButton;
        if (showAddButton) {
            // With the add button on, the context must implement ItemActionListener, or this cast
            // throws ClassCastException.
            adapterListener = (ItemActionListener) ctx;
        }
    }

    /** Redraws every row after setItems. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // One extra slot for the trailing add button
        if (showAddButton) {
            // For example, three members give a count of 4, and position 3 is the add row.
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        // Member rows report 1 and the add slot reports 2. Without the add button, every position
        // is a member row.
        if (showAddButton && pos == items.size()) {
            return viewTypeAdd;
        }
        return viewTypeMember;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder vh = (MemberViewHolder) holder;
        int type = getItemViewType(position);
        ImageView addButton = vh.addButton;
        ImageView memberImage = vh.memberImage;
        if (type == viewTypeMember) {
            // 8 is GONE and 0 is VISIBLE. Both views are set on every bind because a recycled
            // holder may have last shown the other kind of row.
            addButton.setVisibility(8);
            memberImage.setVisibility(0);
            UserModel user = (UserModel) items.get(position);
            ub1.n("get(...)", user);
            // The avatar is loaded by the user's id, with the "staff" kind.
            UiHelper.loadAvatar(context, memberImage, user.id, "staff", false);
            return;
        }
        addButton.setVisibility(0);
        memberImage.setVisibility(8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        ub1.o("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.item_reflection_member, parent, false);
        int id = IdRes.item_imv_reflection_add;
        // Both child views must exist in the layout. If either is missing, the exception names the
        // resource id that was not found, since id holds the last id looked up.
        CustomImageButton button = (CustomImageButton) ViewFinder.findChildViewById(id, view);
        if (button != null) {
            id = IdRes.item_imv_reflection_member;
            CircularImageView image = (CircularImageView) ViewFinder.findChildViewById(id, view);
            if (image != null) {
                ChildItemBinding binding = new ChildItemBinding((LinearLayout) view, button, image, 12);
                return new MemberViewHolder(this, binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
