/*
 * Wraps the inflated item_program_staff layout, a LinearLayout root holding one CircularImageView
 * avatar, and hands the root out through ViewProvider.getView. inflate inflates the layout with no
 * parent and passes it to bind. bind looks the avatar up by id and builds the binding, or throws
 * NullPointerException naming the id's resource when the lookup returns null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CircularImageView;

/**
 * Binding of the item_program_staff layout.
 */
public final class ItemProgramStaffBinding implements ViewProvider {
    public final LinearLayout root;
    public final CircularImageView imvAvatar;

    public ItemProgramStaffBinding(LinearLayout root, CircularImageView imvAvatar) {
        this.root = root;
        this.imvAvatar = imvAvatar;
    }

    @Override
    public final View getView() {
        return root;
    }

    public static ItemProgramStaffBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflated root is left detached, and the
        // caller adds it wherever it is needed.
        return bind(inflater.inflate(R.layout.item_program_staff, null, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static ItemProgramStaffBinding bind(View view) {
        int id;
        missing: {
            id = R.id.item_program_detail_imv_avatar;
            CircularImageView imvAvatar = (CircularImageView) ViewFinder.findChildViewById(id, view);
            if (imvAvatar == null) break missing;
            // The root is cast to LinearLayout, so bind throws ClassCastException when it is given
            // any other kind of view.
            return new ItemProgramStaffBinding((LinearLayout) view, imvAvatar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
