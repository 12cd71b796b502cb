/*
 * Opens the preview screen when a media item is tapped. The url of every model in the list is
 * joined into one comma-separated string, then sent with the tapped index and a not-local flag to
 * PreviewActivity, started from the activity.
 */
package app.qip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.qip.QIPActivity;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

public final class QipMediaClickListener implements ItemActionListener {
    public final List mediaList;

    public final QIPActivity activity;

    public QipMediaClickListener(ArrayList mediaList, QIPActivity activity) {
        this.mediaList = mediaList;
        this.activity = activity;
    }

    @Override
    public final void onItemAction(int index, View view, Object obj) {
        String cmSlpVideos;
        ub1.o("view", view);
        StringBuilder videoBuilder = new StringBuilder();
        String comma = "";
        // The separator is empty before the first url and a comma after it, so urls a and b give
        // a,b with no leading comma; every element must be a MediaModel or the cast throws.
        for(Object videoModel : mediaList) {
            videoBuilder.append(comma);
            videoBuilder.append(((MediaModel)videoModel).url);
            comma = ",";
        }
        cmSlpVideos = videoBuilder.toString();
        Context context = activity;
        ub1.o("ctx", context);
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("intent_preview_media", cmSlpVideos);
        intent.putExtra("intent_preview_is_local", false);
        intent.putExtra("intent_preview_media_post", index);
        context.startActivity(intent);
    }
}
