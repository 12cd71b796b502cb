/*
 * Binds either of two row layouts that share one shape, an avatar and a name under a LinearLayout
 * root. inflate creates item_syro_via against a parent; inflateDaily creates item_view_daily
 * detached. Both go through bind, which looks up the two views by shared ids. Each view is exposed
 * under a syro-via name and a daily name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of item_syro_via, a child row of avatar and name. item_view_daily, the daily info
 * view's child row, has the same shape (inflateDaily).
 */
public final class SyroViaBinding implements ViewProvider {
    public final LinearLayout root;
    public final CircularImageView itemSyroViaImvAvatar, itemViewDailyImvAvatar;
    public final CustomClickTextView itemSyroViaTvName, itemViewDailyTvName;

    private SyroViaBinding(LinearLayout root, CircularImageView itemSyroViaImvAvatar,
            CustomClickTextView itemSyroViaTvName) {
        this.root = root;
        // Both name pairs point at the same avatar and name views, whichever layout was inflated.
        this.itemSyroViaImvAvatar = this.itemViewDailyImvAvatar = itemSyroViaImvAvatar;
        this.itemSyroViaTvName = this.itemViewDailyTvName = itemSyroViaTvName;
    }

    public static SyroViaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent without adding it. The caller adds the row itself.
        return bind(inflater.inflate(R.layout.item_syro_via, parent, false));
    }

    public static SyroViaBinding inflateDaily(LayoutInflater inflater) {
        // No parent is given here, so the root's layout_ attributes from XML are not turned into
        // layout params before the caller adds the row.
        return bind(inflater.inflate(R.layout.item_view_daily, null, false));
    }

    // Both layouts use the item_nappy_detail ids.
    public static SyroViaBinding bind(View rootView) {
        return new SyroViaBinding((LinearLayout) rootView,
                (CircularImageView) ViewFinder.require(R.id.item_nappy_detail_imv_avatar, rootView),
                (CustomClickTextView) ViewFinder.require(R.id.item_nappy_detail_tv_name, rootView));
    }

    @Override
    public View getView() {
        return root;
    }
}
