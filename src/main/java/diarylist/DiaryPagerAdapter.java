package diarylist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.diary.ui.DalveLixFragment;

/**
 * The staff diary's two pages: the calendar (position 0) and the tasks (position 1), both a diary
 * list, filtered to one diary entry when the screen was opened for it.
 */
public final class DiaryPagerAdapter extends FragmentStateAdapter {
    public final FragmentManager fragmentManager;
    /** The tabs' title string resources, in page order. */
    public final List tabs;
    public final String diaryId;

    public DiaryPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager, Lifecycle lifecycle, List tabs, String diaryId) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.tabs = tabs;
        this.diaryId = diaryId;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        DalveLixFragment fragment = new DalveLixFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("BUNDLE_IS_TASK_SCREEN", position == 1);
        arguments.putString("BUNDLE_STAFF_DIARY_ID", diaryId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
