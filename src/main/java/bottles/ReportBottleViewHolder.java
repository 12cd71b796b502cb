package bottles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;

import com.google.android.gms.internal.ads.ub1;

import androidx.core.graphics.drawable.DrawableCompat;
import res.AppColors;
import res.LayoutRes;
import theme.ColorResolver;

import java.util.List;

import app.attendancedetail.coroutine.SpinnerItemListener;
import app.binding.CentreInOutDialogBinding;
import checklist.FieldTextWatcher;

/**
 * Row for one child's bottle entry: avatar, name, volume spinner and note field.
 */
public final class ReportBottleViewHolder extends RecyclerView.ViewHolder
{
    public final Spinner bottleSpinner;
    public final CircularImageView avatarView;
    public final CustomClickTextView nameView;
    public final CustomEditText noteEdit;

    public ReportBottleViewHolder(final ReportListAdapter adapter, final CentreInOutDialogBinding binding) {
        super(binding.getRoot());
        final CustomClickTextView itemReportTvName = (CustomClickTextView)binding.nameText;
        ub1.n("itemReportTvName", itemReportTvName);
        this.nameView = itemReportTvName;
        final CircularImageView itemReportImvAvatar = (CircularImageView)binding.avatarImage;
        ub1.n("itemReportImvAvatar", itemReportImvAvatar);
        this.avatarView = itemReportImvAvatar;
        final Spinner itemReportBottleSpn = (Spinner)binding.selector;
        ub1.n("itemReportBottleSpn", itemReportBottleSpn);
        this.bottleSpinner = itemReportBottleSpn;
        final CustomEditText itemReportBottleEdtNote = (CustomEditText)binding.noteInput;
        ub1.n("itemReportBottleEdtNote", itemReportBottleEdtNote);
        this.noteEdit = itemReportBottleEdtNote;
        // Spinner options come from the adapter's items3, so every row offers the same list: a
        // blank entry, then 5 to 500 in steps of 5.
        Context context = adapter.context;
        int layout = LayoutRes.item_spn_bottle;

        ub1.o("ctx", context);
        List items3 = adapter.items3;
        ub1.o("item",  items3);
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, layout, items3);
        Spinner spinner = this.bottleSpinner;
        spinner.setAdapter(arrayAdapter);
        Drawable background = spinner.getBackground();
        ub1.n("getBackground(...)", background);
        int colorPrimary = AppColors.colorPrimary;
        DrawableCompat.setTint(background, ColorResolver.getColor(context, colorPrimary));
        // Listeners are attached once per holder rather than on each bind, so they stay with the
        // holder as it is reused for other rows.
        this.bottleSpinner.setOnItemSelectedListener(new SpinnerItemListener(4, this, adapter));
        this.noteEdit.addTextChangedListener(new FieldTextWatcher(2, adapter, this));
    }
}
