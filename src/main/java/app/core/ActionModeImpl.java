/*
 * Runs a contextual action mode whose title, subtitle, custom view and title-optional flag all
 * live on the owner's ActionBarContextView, reached through owner.v. The mode's menu is a builder
 * created in the constructor, with this object stored in the builder's e field; this object also
 * implements that builder's f0 and Q methods. g rebuilds the menu through the mode callback, and a
 * ends the mode. Both g and a act only while the owner's y field still refers to this instance.
 */
package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends n.b_2 implements o.n_2 {
    public final v0_2 owner;
    public n.a_2 callback;
    /**
     * Held weakly, so the mode does not keep the custom view alive; b returns null if i was never
     * called or the view has been collected.
     */
    public WeakReference customViewRef;
    public final Context context;
    public final o.p_2 menu;

    public ActionModeImpl(v0_2 owner, Context context, v_2 callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        o.p_2 menuBuilder = new o.p_2(context);
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        menuBuilder.e = this;
    }

    @Override
    public final View b() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final Menu c() {
        return this.menu;
    }

    @Override
    public final MenuInflater d() {
        return new androidx.appcompat.view.SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence e() {
        return this.owner.v.getSubtitle();
    }

    @Override
    public final CharSequence f() {
        return this.owner.v.getTitle();
    }

    @Override
    public final void g() {
        // A mode that the owner no longer treats as current ignores refresh requests.
        if (this.owner.y != this) {
            return;
        }
        o.p_2 menuBuilder = this.menu;
        // y and x bracket the callback; the finally block makes sure x runs even if the callback
        // throws.
        menuBuilder.y();
        try {
            this.callback.a(this, menuBuilder);
        } finally {
            menuBuilder.x();
        }
    }

    @Override
    public final boolean h() {
        return this.owner.v.isTitleOptional();
    }

    @Override
    public final void i(View view) {
        this.owner.v.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void j(int resId) {
        // The resource id is resolved through the owner's q resources, and the text then goes
        // through k.
        k(this.owner.q.getResources().getString(resId));
    }

    @Override
    public final void k(CharSequence charSequence) {
        this.owner.v.setSubtitle(charSequence);
    }

    @Override
    public final void l(int resId) {
        m(this.owner.q.getResources().getString(resId));
    }

    @Override
    public final void m(CharSequence charSequence) {
        this.owner.v.setTitle(charSequence);
    }

    @Override
    public final void n(boolean z) {
        // The flag is kept in the inherited Y field as well as pushed to the view.
        this.Y = z;
        this.owner.v.setTitleOptional(z);
    }

    @Override
    public final void f0(o.p_2 menuBuilder) {
        // Once a has run, the callback is null, so no refresh or overflow display happens for a
        // finished mode.
        if (this.callback == null) {
            return;
        }
        g();
        this.owner.v.showOverflowMenu();
    }

    @Override
    public final boolean Q(o.p_2 menuBuilder, MenuItem menuItem) {
        n.a_2 modeCallback = this.callback;
        if (modeCallback != null) {
            return modeCallback.c(this, menuItem);
        }
        return false;
    }

    @Override
    public final void a() {
        v0_2 actionBar = this.owner;
        if (actionBar.y != this) {
            return;
        }
        // When owner.F is set, the owner keeps this mode and its callback in z and A instead of e
        // being called now.
        boolean deferFinish = actionBar.F;
        n.a_2 modeCallback = this.callback;
        if (deferFinish) {
            actionBar.z = this;
            actionBar.A = modeCallback;
        } else {
            modeCallback.e(this);
        }
        // With the callback cleared, later calls to f0 and Q become no-ops.
        this.callback = null;
        actionBar.N0(false);
        ActionBarContextView actionBarContextView = actionBar.v;
        actionBarContextView.closeMode();
        actionBar.s.setHideOnContentScrollEnabled(actionBar.K);
        // Clearing y last makes any repeat call to a, or to g, return early.
        actionBar.y = null;
    }
}
