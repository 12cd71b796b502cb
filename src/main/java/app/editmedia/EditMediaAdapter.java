/*
 * Draws the media list of the edit screen, where each MediaModel row is either an add tile or a
 * media preview with a remove button, a play icon for videos and a name for pdf and audio files.
 * Rows come from the inherited items list. Pressing a preview hands its holder to the context as
 * ItemSelectionListener, and the add tile reports through the same context as ItemActionListener.
 * getUploadedMedia and getItemSelected copy rows out, and updateSelection passes a list back to an
 * EditMediaActivity context.
 */
package app.editmedia;

import au.com.dortelio.ui.editmedia.EditMediaActivity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;
import app.ui.common.BaseAdapter2;

import app.swipe.DragAdapter;
import app.swipe.ItemSelectionListener;
import app.listeners.ItemActionListener;

import app.binding.MultiLayoutBinding;
import app.ui.helper.UiHelper;
import com.google.android.gms.internal.ads.ub1;
import android.view.LayoutInflater;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import text.StringUtils;
import views.ViewFinder;

import java.util.ArrayList;

public final class EditMediaAdapter extends BaseAdapter2 implements DragAdapter {

    /**
     * Used to load previews and, when it is an EditMediaActivity, to receive the list from
     * updateSelection.
     */
    public final Context context;

    /**
     * The same object as context, cast in the constructor; it receives the holder when a press
     * starts on a preview.
     */
    public final ItemSelectionListener callback;

    /**
     * The context must implement both ItemActionListener and ItemSelectionListener, because it is
     * cast to each one here; otherwise construction fails with a ClassCastException.
     */
    public EditMediaAdapter(Context context) {
        ub1.o("ctx", context);
        this.context = context;
        this.adapterListener = (ItemActionListener) context;
        this.callback = (ItemSelectionListener) context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditMediaViewHolder editMediaViewHolder = (EditMediaViewHolder) holder;
        Object obj = items.get(position);
        ub1.n("get(...)", obj);
        final MediaModel mediaModel = (MediaModel) obj;
        View view = editMediaViewHolder.addButton;
        ImageView imageView = editMediaViewHolder.removeButton;
        ImageView imageView2 = editMediaViewHolder.playIcon;
        CustomClickTextView customClickTextView = editMediaViewHolder.nameText;
        RectangleImageView rectangleImageView = editMediaViewHolder.previewImage;
        // An empty url and path mark the add placeholder (a picked file has its path, an uploaded
        // one its url). Only the add button is VISIBLE (0), everything else is GONE (8), and no
        // touch listener is set.
        if (mediaModel.url.length() == 0 && mediaModel.path.length() == 0) {
            view.setVisibility(0);
            imageView.setVisibility(8);
            rectangleImageView.setVisibility(8);
            imageView2.setVisibility(8);
            customClickTextView.setVisibility(8);
            return;
        }
        // This is set only on media rows, after the placeholder return, and reports the holder to
        // callback when a press starts.
        rectangleImageView.setOnTouchListener(new MediaTouchListener(0, this, editMediaViewHolder));
        // The label is the model's name; failing that, the path from one past the index
        // StringUtils.lastIndexOf gives for "/"; failing that, empty. str keeps this choice for
        // the pdf and audio branches.
        String str = mediaModel.name;
        if (!(str.length() > 0)) {
            String str2 = mediaModel.path;
            if (!(str2.length() > 0)) {
                // With neither name nor path the text view is not set here, and the empty str
                // makes the pdf and audio branches hide it.
                str = "";
            } else {
                String strSubstring = str2.substring(StringUtils.lastIndexOf(str2, "/", 6) + 1);
                ub1.n("this as java.lang.String).substring(startIndex)", strSubstring);
                customClickTextView.setText(strSubstring);
                str = strSubstring;
            }
        } else {
            customClickTextView.setText(str);
        }
        // On a media row the add button is hidden and the remove button and preview are shown,
        // while the play icon and name are set per type below.
        view.setVisibility(8);
        imageView.setVisibility(0);
        rectangleImageView.setVisibility(0);
        boolean hideName = true;
        switch (mediaModel.type) {
            case "image":
                imageView2.setVisibility(8);
                customClickTextView.setVisibility(8);
                rectangleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "video":
                imageView2.setVisibility(0);
                customClickTextView.setVisibility(8);
                rectangleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // Pdf and audio rows show a fixed icon centred in place of a loaded preview, and they
            // return before the loading step, so nothing is loaded for them here.
            case "pdf":
                imageView2.setVisibility(8);
                rectangleImageView.setImageResource(DrawableRes.ic_media_pdf);
                customClickTextView.setVisibility(0);
                rectangleImageView.setScaleType(ImageView.ScaleType.CENTER);
                customClickTextView.setVisibility(str.length() == 0 ? 8 : 0);
                return;
            case "audio":
                imageView2.setVisibility(8);
                rectangleImageView.setImageResource(DrawableRes.ic_media_mp3);
                customClickTextView.setVisibility(0);
                rectangleImageView.setScaleType(ImageView.ScaleType.CENTER);
                // hideName starts true, so an audio row with an empty label keeps its name GONE.
                if (str.length() != 0) {
                    hideName = false;
                }
                customClickTextView.setVisibility(hideName ? 8 : 0);
                return;
        }
        // Image, video and any type not listed in the switch reach this point. An empty remoteId
        // loads the preview from the model through loadMediaImage, and any other value loads it
        // from url.
        final Context context = this.context;
        if (mediaModel.remoteId.length() == 0) {
            UiHelper.instance.loadMediaImage(context, editMediaViewHolder.previewImage, mediaModel, false, true);
            return;
        }
        UiHelper.instance.loadImage(context, rectangleImageView, mediaModel.url, 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_edit_media, recyclerView, false);
        // id is updated before each lookup, so the exception below names the first view that was
        // not found.
        int id = IdRes.item_edit_media_btn_add;
        RectangleImageView rectangleImageView = (RectangleImageView) ViewFinder.findChildViewById(id, viewInflate);
        if (rectangleImageView != null) {
            id = IdRes.item_edit_media_btn_remove;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, viewInflate);
            if (imageView != null) {
                id = IdRes.item_edit_media_imv_preview;
                RectangleImageView rectangleImageView2 = (RectangleImageView) ViewFinder.findChildViewById(id, viewInflate);
                if (rectangleImageView2 != null) {
                    id = IdRes.item_edit_media_play;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(id, viewInflate);
                    if (imageView2 != null) {
                        id = IdRes.item_edit_media_tv_name;
                        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(id, viewInflate);
                        if (customClickTextView != null) {
                            // The order of views here fills the binding slots that
                            // EditMediaViewHolder reads: add, remove, preview, play, name.
                            return new EditMediaViewHolder(this, new MultiLayoutBinding((ConstraintLayout) viewInflate, rectangleImageView, imageView, rectangleImageView2, imageView2, customClickTextView, 6));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Returns a new list of entries with a non-empty url or path, so the add placeholder is left out.
     * The list is empty when sourceItems is null.
     */
    public final ArrayList getUploadedMedia() {
        ArrayList arrayList = new ArrayList();
        if (sourceItems != null) {
            for (MediaModel mediaModel : (ArrayList<MediaModel>) items) {
                // This is the placeholder test from onBindViewHolder reversed, so the rows kept
                // are the ones drawn as media.
                if (mediaModel.url.length() > 0 || mediaModel.path.length() > 0) {
                    arrayList.add(mediaModel);
                }
            }
        }
        return arrayList;
    }

    /** The rows the list shows now, the trailing add slot included. */
    public final ArrayList getItemSelected() {
        // The copy is shallow, so the caller can add, remove or reorder rows without changing the
        // adapter, but it shares the MediaModel objects.
        return new ArrayList(items);
    }

    /** Hands the media left after a change to the screen, which sizes its collages by them. */
    public final void updateSelection(ArrayList media) {
        // With any other context this call does nothing.
        if (context instanceof EditMediaActivity) {
            ((EditMediaActivity) context).selectedMedia = media;
            ((EditMediaActivity) context).updateCollageVisibility();
        }
    }
}
