/*
 * Row holder for the members list. It takes the add button and the member image from the binding
 * and sends add-button clicks to a ClickDispatcher built with code 12 and the owning adapter.
 */
package app.reflection;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomImageButton;

import com.google.android.gms.internal.ads.ub1;

import app.menu.ClickDispatcher;
import app.binding.ChildItemBinding;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_MEMBER;
    public final CustomImageButton addButton;
    public final CircularImageView memberImage;

    static {
        VIEW_TYPE_MEMBER = 0;
    }

    public MemberViewHolder(ReflectionMembersAdapter adapter, ChildItemBinding binding) {
        super(binding.getRoot());
        CustomImageButton button = (CustomImageButton) binding.actionView;
        ub1.n("itemImvReflectionAdd", button);
        addButton = button;
        CircularImageView image = (CircularImageView) binding.imageView;
        ub1.n("itemImvReflectionMember", image);
        memberImage = image;
        // The listener is attached once, when the holder is created, so rebinding the holder to
        // other positions adds no further listeners.
        addButton.setOnClickListener(new ClickDispatcher(12, adapter));
    }
}
