/*
 * Click handler for the reflection screen, with its action chosen by the type given at
 * construction. Type 0 opens the media picker with the activity's current media list and media
 * launcher. Any other type starts the tagging screen, passing every tag selection the activity
 * holds plus a reflection marker, and launches it through the activity's tagging launcher.
 */
package app.reflection;

import android.content.Intent;
import android.view.View;

import au.com.dortelio.ui.dormevia.DormeViaActivity;
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity;

import com.google.android.gms.internal.ads.ub1;

import app.features.PagingDefaults;
import navigation.Navigator;

public final class ReflectionAddClickListener implements View.OnClickListener {
    public final int type;
    public final ReflectionActivity activity;

    public ReflectionAddClickListener(ReflectionActivity reflectionActivity, int i) {
        this.type = i;
        this.activity = reflectionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ReflectionActivity reflectionActivity = this.activity;
        int defaultId;
        switch (i) {
            case 0:
                defaultId = ReflectionActivity.DEFAULT_ID;
                ub1.o("this$0", reflectionActivity);
                int defaultOffset = PagingDefaults.defaultOffset;
                // The picker's result is not handled here; it comes back through mediaLauncher.
                Navigator.openMediaPicker(reflectionActivity, reflectionActivity.mediaLauncher, reflectionActivity.media, true, false, false, false);
                return;
            default:
                defaultId = ReflectionActivity.DEFAULT_ID;
                ub1.o("this$0", reflectionActivity);
                // The tagging result callback reads back the same string keys and the aboriginal
                // list key, so the two sides must keep matching names. intent_upload_type 1 and
                // intent_upload_is_reflection are sent but are not read back there.
                Intent intent = new Intent(reflectionActivity, DormeViaActivity.class);
                intent.putExtra("intent_upload_type", 1);
                intent.putExtra("intent_upload_tagging_learning", reflectionActivity.teamIds);
                intent.putExtra("intent_upload_tagging_nqs", reflectionActivity.staffIds);
                intent.putExtra("intent_upload_tagging_theorists", reflectionActivity.programIds);
                intent.putExtra("intent_upload_tagging_mtop", reflectionActivity.mtopOutcomes);
                intent.putExtra("intent_upload_tagging_qld", reflectionActivity.kindergartenOutcomes);
                intent.putExtra("intent_upload_tagging_aboriginal", reflectionActivity.outcomes);
                intent.putExtra("intent_upload_tagging_aboriginal", reflectionActivity.outcomes);
                intent.putExtra("intent_upload_is_reflection", true);
                reflectionActivity.taggingLauncher.launch(intent);
                return;
        }
    }
}
