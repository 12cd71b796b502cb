/*
 * Holds the avatar, header text, header checkbox, name text and select checkbox of a people row,
 * taken from an ItemAttendanceModeBinding, for PeopleAdapter to fill on each bind. The constructor
 * also attaches two PeopleItemClickListener instances that share this holder and the adapter: type
 * 0 on the row layout and type 1 on the header layout. The listeners ask for the position when
 * clicked, so they stay correct after the holder is rebound to another row.
 */
package people;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAttendanceModeBinding;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.ub1;

public final class PeopleViewHolder extends RecyclerView.ViewHolder {

    public final CircularImageView avatar;
    public final CustomTextView headerText;
    public final CheckBox headerCheckBox;
    public final CustomClickTextView nameText;
    public final CheckBox selectCheckBox;

    public PeopleViewHolder(PeopleAdapter peopleAdapter, ItemAttendanceModeBinding itemAttendanceModeBinding) {
        super(itemAttendanceModeBinding.getRoot());
        CustomClickTextView customClickTextView = (CustomClickTextView) itemAttendanceModeBinding.nameText;
        ub1.n("itemPeopleTvName", customClickTextView);
        this.nameText = customClickTextView;
        CircularImageView circularImageView = (CircularImageView) itemAttendanceModeBinding.avatar;
        ub1.n("itemPeopleImvAvatar", circularImageView);
        this.avatar = circularImageView;
        CheckBox checkBox = (CheckBox) itemAttendanceModeBinding.checkBox;
        ub1.n("itemPeopleCb", checkBox);
        this.selectCheckBox = checkBox;
        CustomTextView customTextView = (CustomTextView) itemAttendanceModeBinding.headerText;
        ub1.n("itemPeopleTvHeader", customTextView);
        this.headerText = customTextView;
        CheckBox checkBox2 = (CheckBox) itemAttendanceModeBinding.headerCheckBox;
        ub1.n("itemPeopleCbHeader", checkBox2);
        this.headerCheckBox = checkBox2;
        RelativeLayout relativeLayout = (RelativeLayout) itemAttendanceModeBinding.itemLayout;
        // These types must match PeopleItemClickListener's switch: 0 runs the child branch, and
        // any other value runs the header branch.
        final int i = 0;
        relativeLayout.setOnClickListener(new PeopleItemClickListener(peopleAdapter, this, i));
        final int i2 = 1;
        ((RelativeLayout) itemAttendanceModeBinding.headerLayout).setOnClickListener(new PeopleItemClickListener(peopleAdapter, this, i2));
    }
}
