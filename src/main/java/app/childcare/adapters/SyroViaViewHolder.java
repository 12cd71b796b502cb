/*
 * Row holder that exposes a clickable name text and a circular avatar image from its binding for
 * whatever binds the row. It attaches no listeners itself, so clicks on the name must be wired
 * elsewhere.
 */
package app.childcare.adapters;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.SyroViaBinding;

public final class SyroViaViewHolder extends RecyclerView.ViewHolder
{
    public final CustomClickTextView tvName;
    public final CircularImageView imvAvatar;
    
    public SyroViaViewHolder(final SyroViaBinding syroViaBinding) {
        super(syroViaBinding.root);
        final CustomClickTextView name = syroViaBinding.itemSyroViaTvName;
        ub1.n("itemSyroViaTvName", name);
        this.tvName = name;
        final CircularImageView avatar = syroViaBinding.itemSyroViaImvAvatar;
        ub1.n("itemSyroViaImvAvatar", avatar);
        this.imvAvatar = avatar;
    }
}
