package app.staffprofile;

import app.ui.common.BaseFragment;

/** Its user rows open the main screen filtered to the tapped user's timeline (ItemClickListener type 26). */
public class TimelineFragment extends BaseFragment {
    public static final int STABLE = 0;
}
