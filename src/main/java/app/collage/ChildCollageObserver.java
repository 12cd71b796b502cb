/*
 * Turns load results for a child media collage screen into screen updates on the activity it
 * holds, with kind choosing which of two flows this instance serves. With kind 1 it opens the
 * activity's loading dialog while work runs. With kind 0 it flattens a list of media into the
 * activity's shared mediaList and then either refreshes the existing adapter or installs a new
 * one. With any other kind it reads a Boolean save result, closes the dialog and reports success
 * or failure.
 */
package app.collage;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildCollageBinding;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.common.StateObserver;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;

import com.google.android.gms.internal.ads.ub1;

import loading.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import au.com.dortelio.R;

import res.StringRes;

import text.StringUtils;

public final class ChildCollageObserver extends StateObserver {

    /**
     * Fixed at construction and read on every callback to pick a branch: 1 matters only in
     * onLoading, 0 only in onGenericError, and any other value falls to the defaults.
     */
    public final int kind;

    public final ChildCollageActivity activity;


    public ChildCollageObserver(ChildCollageActivity activity, int i) {
        super(activity);
        this.kind = i;
        this.activity = activity;
    }


    @Override
    public final void onLoading() {
        // Only kind 1 shows the shared dialog; every other kind defers to the base class.
        switch (this.kind) {
            case 1:
                ChildCollageActivity activity = this.activity;
                LoadingDialogFragment loadingDialogFragment = activity.loadingDialog;
                // show is skipped while the dialog is already added, so repeated loading events do
                // not stack dialogs.
                if (!loadingDialogFragment.isAdded()) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    ub1.n("getSupportFragmentManager(...)", fragmentManager);
                    loadingDialogFragment.show(fragmentManager, "");
                    return;
                }
                return;
            default:
                super.onLoading();
                return;
        }

    }

    @Override
    public final void onGenericError(Object data) {
        int kind = this.kind;
        ChildCollageActivity activity = this.activity;
        switch (kind) {
            case 0:
                // A null list only stops the refresh spinner, leaving mediaList and the adapter
                // untouched.
                List list = (List) data;
                super.onGenericError(list);
                if (list != null) {
                    // mediaCount grows by the number of entries received, not by the number of
                    // items they expand into.
                    activity.mediaCount = activity.mediaCount + list.size();
                    int size = list.size();
                    int i = 0;
                    while (true) {
                        ArrayList mediaList = activity.mediaList;
                        if (i < size) {
                            MediaModel mediaModel = (MediaModel) list.get(i);
                            if (StringUtils.contains(mediaModel.mediaUrl, ",", false)) {
                                // One entry may hold several comma-separated media; each becomes its own item
                                String[] urls = (String[]) ((Collection) StringUtils.split(mediaModel.mediaUrl, new String[]{","})).toArray(new String[0]);
                                // For mediaUrl "a.jpg,b.jpg,c.jpg" the original model is kept with
                                // "a.jpg" and two new models follow for "b.jpg" and "c.jpg".
                                String firstUrl = urls[0];

                                ub1.o("<set-?>", firstUrl);
                                mediaModel.mediaUrl = firstUrl;
                                mediaList.add(mediaList.size(), mediaModel);
                                for (int index = 1; index < urls.length; index++) {
                                    String url = urls[index];
                                    // The .mov to .mp4 rewrite applies only to video entries;
                                    // replace swaps every "mov" in the url, so "x.mov" becomes
                                    // "x.mp4".
                                    if (mediaModel.isVideo()) {
                                        if (StringUtils.endsWith(url, ".mov")) {
                                            url = StringUtils.replace(url, "mov", "mp4");
                                        }
                                    }
                                    // Each extra url gets a new model built from the url and the
                                    // source's mediaType, appended after the first so order is
                                    // kept.
                                    mediaList.add(mediaList.size(), MediaModel.copy(new MediaModel(), url, mediaModel.mediaType, null, null, null, null, null, 0L, 0L, false, 1020));
                                }
                            } else {
                                if (mediaModel.isVideo() && StringUtils.endsWith(mediaModel.mediaUrl, ".mov")) {
                                    mediaModel.mediaUrl = StringUtils.replace(mediaModel.mediaUrl, "mov", "mp4");
                                }
                                mediaList.add(mediaList.size(), mediaModel);
                            }
                            i++;
                        } else {
                            ((ChildCollageBinding) activity.getBinding()).refreshLayout.setRefreshing(false);
                            // When paging, items were appended to the list the adapter already
                            // holds, so a notify is enough; this path needs an adapter set by an
                            // earlier first load.
                            if (activity.isLoadingMore) {
                                activity.isLoadingMore = false;
                                RecyclerView.Adapter currentAdapter = activity.adapter;
                                if (currentAdapter != null) {
                                    currentAdapter.notifyDataSetChanged();
                                    return;
                                } else {
                                    ub1.c0("adapter");
                                    throw null;
                                }
                            } else {
                                // A first load or a refresh builds a new adapter over mediaList,
                                // replacing whatever the RecyclerView showed.
                                activity.adapter = new MultiTypeAdapter(2, activity, mediaList);
                                ((ChildCollageBinding) activity.getBinding()).recyclerView.setAdapter((RecyclerView.Adapter) activity.adapter);
                                return;
                            }
                        }
                    }
                } else {
                    ((ChildCollageBinding) activity.getBinding()).refreshLayout.setRefreshing(false);
                    return;
                }
            default:
                Boolean saved = (Boolean) data;
                super.onGenericError(saved);
                activity.getClass();
                try {
                    // dismiss failures are swallowed so the save result is still reported even if
                    // the dialog is no longer shown.
                    activity.loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
                // Only a TRUE result counts as saved; false and anything else show the
                // download-failed message.
                if (ub1.b(saved, Boolean.TRUE)) {
                    MultiTypeAdapter multiTypeAdapter = activity.adapter;

                    if (multiTypeAdapter == null) {

                        ub1.c0("adapter");

                        throw null;
                    }

                    // Selection is cleared before onMediaSaved runs, so the activity sees no items
                    // still checked.
                    multiTypeAdapter.clearSelection();

                    activity.showMessage(StringRes.msg_media_is_saved);

                    activity.onMediaSaved();
                } else {
                    activity.showMessage(R.string.exo_download_failed);
                }
        }

    }
}
