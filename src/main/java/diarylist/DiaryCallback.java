/*
 * One object serves DalveLixActivity as both the add screen's result callback and the strategy for
 * its TabLayoutMediator, reaching the screen and its adapter through the activity it is built
 * with.
 */
package diarylist;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;
import res.IdRes;

/**
 * The staff diary screen's tab titles, each with a hidden badge the task count fills in, and the
 * add screen's result: a saved entry reloads the diary.
 */
public final class DiaryCallback implements ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {
    public final DalveLixActivity activity;

    public DiaryCallback(DalveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result, such as a cancel, leaves the diary as it is.
        if (result.getResultCode() == DalveLixActivity.RESULT_OK) {
            activity.loadDiaryEvents();
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TextView title = new TextView(activity);
        // Each tabs entry is cast to Integer and used as a string resource id; an entry that is
        // not an Integer throws ClassCastException.
        title.setText((Integer) activity.adapter.tabs.get(position));
        TextView badge = new TextView(activity);
        // Every tab's badge gets this same id, so a lookup must start from one tab's view to find
        // that tab's badge.
        badge.setId(IdRes.diary_tab_tv_badge);
        badge.setVisibility(View.GONE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(title);
        layout.addView(badge);
        tab.setCustomView(layout);
    }
}
