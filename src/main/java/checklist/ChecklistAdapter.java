/*
 * Binds a two-level expandable list in one of two modes that the constructor chooses: mode 0 shows
 * checklist groups with checklist rows, and any other mode shows setting groups with setting rows.
 * The fields change meaning with the mode. host is the day string in mode 0 and the activity in
 * mode 1. formatter is a SimpleDateFormat in mode 0 and a start-of-day Calendar in mode 1. Each
 * create and bind method switches on viewType, so a holder made in one branch is only cast back in
 * the matching bind branch. Row clicks go to MultiClickListener with the adapter and the row's
 * model.
 */
package checklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildChecklistBinding;
import app.binding.InjuryChipBinding;
import app.binding.ItemAttendanceModeBinding;
import app.board.MultiClickListener;
import app.dispatch.SettingChildHolder;
import app.dispatch.SettingItemHolder;
import app.listeners.ItemActionListener;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.CheckListModel;
import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.shimmer.wrap.JsonBuilderUtil;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import dates.DateFormatter;

import expandable.ChildViewHolder;
import expandable.ExpandableAdapter;
import expandable.ParentViewHolder;

import groups.ParentItem;


import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringHelper;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import views.ViewFinder;

public final class ChecklistAdapter extends ExpandableAdapter {
    /**
     * 0 for checklist rows and 1 for setting rows; every switch sends any value other than 0 to
     * the setting branch.
     */
    public final int viewType;
    /**
     * A String in mode 0 and a BaseActivity in mode 1; each bind branch casts it to the type its
     * own constructor stored.
     */
    public final Object host;
    public final ItemActionListener callback;
    /**
     * A SimpleDateFormat in mode 0 and a Calendar in mode 1; the casts in the bind branches depend
     * on this pairing.
     */
    public final Object formatter;

    /**
     * Mode 0 constructor. date is joined with each row's due time and parsed as yyyy-MM-dd HH:mm,
     * so a day string in any other form hides every overdue warning.
     */
    public ChecklistAdapter(ArrayList checklists, ChecklistListFragment onClickListener, String date) {
        super(checklists);

        this.viewType = 0;
        ub1.o("onClickListener", onClickListener);
        ub1.o("date", date);
        this.host = date;
        this.callback = onClickListener;
        this.formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    /** Mode 0, with the fragment first as the list screen passes it. */
    public ChecklistAdapter(ChecklistListFragment onClickListener, ArrayList checklists, String date) {
        this(checklists, onClickListener, date);
    }

    /**
     * Mode 1 constructor. act must also implement ItemActionListener, or the cast below throws
     * ClassCastException.
     */
    public ChecklistAdapter(BaseActivity act, ArrayList list) {
        super(list);

        this.viewType = 1;
        ub1.o("act", act);
        this.host = act;
        this.callback = (ItemActionListener) act;
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so formatter
        // ends up at the start of the day the adapter was built. Expiry colours are compared
        // against that fixed instant.
        Calendar instance = Calendar.getInstance();
        ub1.n("getInstance(...)", instance);
        this.formatter = instance;
        ((Calendar) this.formatter).setTime(new Date());
        ((Calendar) this.formatter).set(11, 0);
        ((Calendar) this.formatter).set(12, 0);
        ((Calendar) this.formatter).set(13, 0);
        ((Calendar) this.formatter).set(14, 0);
    }

    @Override
    public final ParentViewHolder onCreateParentViewHolder(RecyclerView parentViewGroup) {
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(parentViewGroup.getContext())
                        .inflate(LayoutRes.header_checklist_type, parentViewGroup, false);

                // A missing header view throws with its resource name, so a null text view never
                // reaches the holder.
                int viewId = IdRes.item_checklist_tv_header;
                CustomTextView headerText = (CustomTextView) ViewFinder.findById(viewId, headerView);
                if (headerText == null) {
                    String missingView = headerView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
                }

                InjuryChipBinding headerBinding = new InjuryChipBinding((RelativeLayout) headerView, headerText, 1);

                return new ChecklistHeaderHolder(headerBinding);
            default:
                ub1.o("parentViewGroup", parentViewGroup);
                Context context = parentViewGroup.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                ItemAttendanceModeBinding itemBinding = ItemAttendanceModeBinding.inflateChecklist(inflater, parentViewGroup);

                return new SettingItemHolder(itemBinding);
        }
    }

    @Override
    public final void onBindChildViewHolder(ChildViewHolder holder, int position, Object item) {
        // noteText stays null in mode 0 and also supplies the null used when a signer has no time.
        // expandStateDrawable is 0, which setVisibility reads as VISIBLE.
        String noteText = null;
        int expandStateDrawable = 0;
        // Only the mode 0 branch changes this value; the setting branch relies on it still being 1
        // when it chooses between note and description.
        int warningIconVisibility = 1;

        switch (viewType) {
            case 0:
                ChecklistChildHolder childHolder = (ChecklistChildHolder) holder;
                CheckListModel checkListModel = (CheckListModel) (BaseModel) item;

                childHolder.typeText.setText(checkListModel.typeName);

                // The signed-off branch shows the check icon and builds the time text from the
                // first sign-off only.
                boolean isSignedOff = ub1.b(checkListModel.status, "SignedOff");
                String checkIconInfo = "";
                int checkIconVisibility;
                if (isSignedOff) {
                    childHolder.checkIcon.setVisibility(0);
                    List<CheckListModel> signers = checkListModel.signOffs;
                    // If signOffs is empty, the time text stays empty even though the check icon
                    // shows.
                    if (!signers.isEmpty()) {
                        Locale currentLocale = Locale.US;
                        Object[] formatArgs = new Object[2];

                        formatArgs[0] = signers.get(0).staffName;

                        Date signedAt = signers.get(0).signedAt;
                        // hh:mma with Locale.US gives text such as 02:05PM, so the result reads as
                        // the staff name, a newline, then the time in parentheses. A null signedAt
                        // passes null instead of a time.
                        formatArgs[1] = signedAt != null ? DateFormatter.format(signedAt, "hh:mma") : noteText;

                        checkIconInfo = StringHelper.format(formatArgs, 2,
                                      currentLocale, "%s\n(%s)", "format(locale, format, *args)");
                    }

                    // Used below as a flag: 1 means signed off, 0 means not signed off, and the
                    // overdue check only runs for 0.
                    checkIconVisibility = 1;
                } else {
                    childHolder.checkIcon.setVisibility(8);
                    checkIconVisibility = 0;
                }

                String dueDate = checkListModel.dueTime;

                // dueTime must be non-null. An empty value hides the due line and skips the
                // overdue check.
                boolean isDueEmpty = dueDate.length() == 0;
                CustomTextView dueText = childHolder.dueText;
                int dueVisibility;
                // The warning is hidden before anything else, so a recycled holder never keeps an
                // old warning; only the overdue path below can show it again.
                childHolder.warningIcon.setVisibility(8);
                if (isDueEmpty) {
                    dueVisibility = 8;

                    dueText.setVisibility(dueVisibility);
                } else {
                    dueVisibility = 0;

                    dueText.setVisibility(dueVisibility);
                    String dueTextStr = String.format("Due by %s", Arrays.copyOf(new Object[]{dueDate}, 1));
                    ub1.n("format(format, *args)", dueTextStr);
                    dueText.setText(dueTextStr);

                    if (checkIconVisibility == 0) {
                        try {
                            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) formatter;
                            // Joins host and the due time, for example the day string plus 14:30
                            // gives "<day> 14:30", which is parsed in the default time zone and
                            // compared with the current time.
                            String dueDateFull  = String.format("%s %s", Arrays.copyOf(new Object[]{ (String) host, dueDate }, 2));

                            ub1.n("format(format, *args)", dueDateFull);

                            Date format = simpleDateFormat.parse(dueDateFull);
                            long l = format.getTime();
                            long currentTime = System.currentTimeMillis();
                            boolean status = l >= currentTime;

                            warningIconVisibility = !status ? 1 : 0;
                        } catch (Exception e) {
                            warningIconVisibility = 0;
                        }

                        // Turns the flag into a visibility: 0 becomes GONE (8) and 1 becomes
                        // expandStateDrawable, which is 0 and so VISIBLE. A due time already in
                        // the past therefore shows the warning.
                        warningIconVisibility = (warningIconVisibility == 0) ? 8 : expandStateDrawable;

                        childHolder.warningIcon.setVisibility(warningIconVisibility);
                    }
                }

                childHolder.timeText.setText(checkIconInfo);
                // Clicks on the row container reach MultiClickListener with code 7, this adapter
                // and the row's model.
                View.OnClickListener clickListener = new MultiClickListener(7, this, checkListModel);
                childHolder.childLayout.setOnClickListener(clickListener);
                break;

            default:
                SettingChildHolder settingHolder = (SettingChildHolder) holder;
                final SettingModel settingModel = (SettingModel) (BaseModel) item;

                // The toggle is hidden on every setting row.
                settingHolder.toggleView.setVisibility(8);

                settingHolder.titleText.setText(settingModel.title);

                CustomClickTextView tvDueDate = settingHolder.dueText;
                CustomClickTextView tvDueDateLandfall  =  settingHolder.tabletDueText;

                // A null expiryDate hides both due views and skips the colour check.
                Date dueDate2 = settingModel.expiryDate;
                String expiredDateFull;
                if (dueDate2 != null) {
                    // This cast is valid only in mode 1, where host is the activity.
                    Context context = (Context) host;
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = context.getString(StringRes.due_to_expiries);
                    formatArgs[1] = DateFormatter.format(dueDate2, "MMM dd, yyyy");
                    expiredDateFull = JsonBuilderUtil.format(formatArgs, 2, "%s : %s", "format(format, *args)");

                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflates a throwaway copy of layout_tablet only to test whether it contains
                    // a view with the same id. The result decides which of the two due views gets
                    // the text; the other one is hidden.
                    View layout_tablet = inflater.inflate(LayoutRes.layout_tablet, (ViewGroup) null, false);

                    int tabletId = IdRes.layout_tablet;
                    View findView = ViewFinder.findById(tabletId, layout_tablet);
                    ConstraintLayout tabletRoot = (ConstraintLayout) layout_tablet;
                    boolean condition = findView != null;

                    if (condition) {
                        tvDueDateLandfall.setText(expiredDateFull);

                        tvDueDateLandfall.setVisibility(0);
                        tvDueDate.setVisibility(8);
                    } else {
                        tvDueDate.setText(expiredDateFull);

                        tvDueDateLandfall.setVisibility(8);
                        tvDueDate.setVisibility(0);
                    }

                    // An expiry before the start of the day the adapter was built turns both due
                    // views red. An expiry later on that same day still uses the normal colour.
                    long triggerTime = dueDate2.getTime();
                    long currentTime = ((Calendar) formatter).getTimeInMillis();
                    int color;

                    if (triggerTime < currentTime) {
                        color = AppColors.red;
                    } else {
                        color = AppColors.item_list_content;
                    }
                    int dateColor = ContextCompat.getColor(context, color);

                    tvDueDateLandfall.setTextColor(dateColor);
                    tvDueDate.setTextColor(dateColor);
                } else {
                    tvDueDateLandfall.setVisibility(8);
                    tvDueDate.setVisibility(8);
                }

                CustomClickTextView noteTextView = settingHolder.detailText;

                // description and note must be non-null; when both are empty, the detail view is
                // hidden.
                boolean isNoteEmpty = settingModel.description.length() == 0;
                String settingNote = settingModel.note;

                if (isNoteEmpty && settingNote.length() == 0) {
                    noteTextView.setVisibility(8);
                } else {
                    boolean isSettingNoteEmpty = settingNote.length() == 0;

                    // warningIconVisibility is still 1 in this branch, so a non-empty note wins
                    // and an empty note falls back to description. For example, an empty note with
                    // the description "Check gas" shows "Check gas".
                    int i = !isSettingNoteEmpty ? 0 : warningIconVisibility;
                    if (i == 0) {
                        noteText = settingNote;
                    } else {
                        noteText = settingModel.description;
                    }

                    noteTextView.setVisibility(0);
                    noteTextView.setText(noteText);
                }

                String userId = oi_2.Y();

                // Collects the readByUsers entries that pass the check against userId; only
                // whether this list ends up empty matters.
                Iterable<UserModel> readByUsers = settingModel.readByUsers;
                ArrayList<UserModel> filteredUsers = new ArrayList<>();

                for (Object element : readByUsers) {
                    if (ub1.b(((UserModel) element).id, userId)) {
                        filteredUsers.add((UserModel) element);
                    }
                }

                // XOR with true negates the result: any match gives VISIBLE (0), and no match
                // gives GONE (8).
                int settingSwipeVisibility = (filteredUsers.isEmpty() ^ true) ? 0 : 8;
                settingHolder.readIndicator.setVisibility(settingSwipeVisibility);

                // The whole item view sends clicks to MultiClickListener with code 17, this
                // adapter and the setting model.
                View.OnClickListener listener = new MultiClickListener(17, this, settingModel);
                settingHolder.itemView.setOnClickListener(listener);
                break;
        }
    }

    @Override
    public final void onBindParentViewHolder(ParentViewHolder holder, int position, ParentItem item) {
        // Both branches set the group's name and pick the trailing arrow from the holder's current
        // expanded state, so a recycled holder shows the correct arrow.
        switch (viewType) {
            case 0:
                ChecklistHeaderHolder checklistHeaderHolder = (ChecklistHeaderHolder) holder;
                BaseModel baseModel = (BaseModel) item;

                String header = ((BaseModel) baseModel).name;

                checklistHeaderHolder.headerText.setText(header);

                int i = (checklistHeaderHolder.expanded ? DrawableRes.ic_expand_less :
                            DrawableRes.ic_expand_more);
                checklistHeaderHolder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
                break;
            default:
                SettingItemHolder settingItemHolder = (SettingItemHolder) holder;
                BaseModel baseModel2 = (BaseModel) item;

                // The leading view is hidden on every setting group header.
                settingItemHolder.leadingView.setVisibility(8);
                settingItemHolder.headerText.setText(((BaseModel) baseModel2).name);

                int i2 = (settingItemHolder.expanded ? DrawableRes.ic_expand_less :
                            DrawableRes.ic_expand_more);
                settingItemHolder.headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, i2, 0);
                break;
        }
    }

    @Override
    public final ChildViewHolder onCreateChildViewHolder(RecyclerView childViewGroup) {
        // Each branch returns the holder type that onBindChildViewHolder casts to for the same
        // viewType.
        switch (viewType) {
            case 0:
                ub1.o("childViewGroup", childViewGroup);

                ChildChecklistBinding childBinding = ChildChecklistBinding
                        .inflate(LayoutInflater.from(childViewGroup.getContext()), childViewGroup);

                return new ChecklistChildHolder(childBinding);
            default:
                ub1.o("childViewGroup", childViewGroup);

                ItemAttendanceModeBinding settingBinding = ItemAttendanceModeBinding
                        .inflate(LayoutInflater.from(childViewGroup.getContext()), childViewGroup);

                return new SettingChildHolder(settingBinding);
        }
    }
}
