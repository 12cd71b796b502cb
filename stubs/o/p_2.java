// Stands in for AppCompat's MenuBuilder (obfuscated in the build): the real MenuBuilder under the
// names the action mode uses. l is the show-as-action of items added, e the callback told of
// changes and clicks, y() and x() stop and restart dispatching item changes.
package o;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class p_2 extends MenuBuilder {
    public int l;
    public n_2 e;

    public p_2(Context context) {
        super(context);
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return e != null && e.Q(p_2.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (e != null) {
                    e.f0(p_2.this);
                }
            }
        });
    }

    @Override
    protected MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
        setDefaultShowAsAction(l);
        return super.addInternal(group, id, categoryOrder, title);
    }

    public void y() {
        stopDispatchingItemsChanged();
    }

    public void x() {
        startDispatchingItemsChanged();
    }
}
