/*
 * Holds a child header row for ReportAdapter in mode 0: it keeps the name text view and the
 * circular avatar from SyroViaBinding, which onBindViewHolder fills with the child's name and
 * avatar. Unlike the detail rows, it sets no click listener.
 */
package syrovia;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.ub1;

import app.binding.SyroViaBinding;

public final class SyroViaHolder extends RecyclerView.ViewHolder {

    public final CustomClickTextView nameView;
    public final CircularImageView avatarView;

    public SyroViaHolder(SyroViaBinding binding) {
        super(binding.root);
        CustomClickTextView customClickTextView = binding.itemSyroViaTvName;
        ub1.n("itemSyroViaTvName", customClickTextView);
        nameView = customClickTextView;
        CircularImageView circularImageView = binding.itemSyroViaImvAvatar;
        ub1.n("itemSyroViaImvAvatar", circularImageView);
        avatarView = circularImageView;
    }
}
