package au.com.dortelio.ui.editmedia;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ActivityEditMediaCollagesBinding;
import app.binding.ToolbarBinding;

import compat.SerializableIntentCompat;

import app.listeners.ItemActionListener;

import app.editmedia.MediaCollageAdapter;

import app.convert.AppPreferences;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lets the user choose a collage layout. The chosen position is stored in preferences and is not
 * returned through a result intent.
 */
public final class EditMediaCollagesActivity extends BaseActivity<ActivityEditMediaCollagesBinding> implements ItemActionListener {

    public MediaCollageAdapter collagesAdapter;


    @Override
    public final app.view.ViewProvider createBinding() {
        var view = getLayoutInflater().inflate(LayoutRes.activity_edit_media_collages, null, false);
        var id = IdRes.edit_media_collages_rev;
        var collagesRecyclerView = (RecyclerView) views.ViewFinder.findChildViewById(id, view);
        if (collagesRecyclerView != null) {
            id = IdRes.layout_toolbar;
            var toolbar = views.ViewFinder.findChildViewById(id, view);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                return new ActivityEditMediaCollagesBinding((LinearLayout) view, collagesRecyclerView);
            }
        }
        // id holds the last id looked up, so the message names the first missing view.
        var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Serializable serializable;
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = SerializableIntentCompat.getSelectedMedia(intent);
        } else {
            var serializableExtra = intent.getSerializableExtra("intent_camera_media_selected");
            serializable = serializableExtra instanceof ArrayList ? serializableExtra : null;
        }
        var selectedMedia = (ArrayList) serializable;
        // Without media there is nothing to lay out, so the screen closes before the adapter is
        // created. collagesAdapter then stays null, which the handlers below check for.
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            finish();
            return;
        }

        collagesAdapter = new MediaCollageAdapter(this, this);
        ((ActivityEditMediaCollagesBinding) getBinding()).editMediaCollagesRev.setAdapter(collagesAdapter);
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((CustomTextView) getToolbarBinding().toolbarTitle).setText(StringRes.choose_layout);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setImageResource(DrawableRes.ic_action_check);
    }

    @Override
    public final void showErrorScreen() {
        // The position is saved and the screen closed only for positions 0 to 5. Otherwise the
        // call returns and the screen stays open.
        if (collagesAdapter != null) {
            Integer collageType = collagesAdapter.selectedPosition;
            if (collageType != null && collageType >= 0 && collageType < 6) {
                AppPreferences.Companion.put(collageType, "pref_media_collage_position");
            } else {
                return;
            }
        } else {
            return;
        }

        finish();
    }

    @Override
    public final void onItemAction(int position, View view, Object item) {
        if (collagesAdapter != null) {
            var previous = collagesAdapter.selectedPosition;
            // Both positions are refreshed so that the old highlight clears.
            if (previous != position) {
                collagesAdapter.selectedPosition = position;
                collagesAdapter.notifyItemChanged(position);
                collagesAdapter.notifyItemChanged(previous);
            }
        }
    }
}
