/*
 * Feeds a RecyclerView in one of three modes that the chosen constructor fixes: report rows mixed
 * with child header rows (0), learning-outcome rows with section headers (1), or media thumbnails
 * followed by an add slot (2). Every adapter method switches on mode, so getItemViewType,
 * onCreateViewHolder, onBindViewHolder and getItemCount all read the same value and must stay in
 * step when a mode is added. Items come from the base adapter's list through setItems. The spacing
 * value plays a different part in each mode: row padding in mode 0, a text selector in mode 1 and
 * the add-slot width in mode 2.
 */
package app.lanreza;


import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CentreInOutDialogBinding;
import app.binding.ItemAttendanceModeBinding;
import app.binding.SyroViaBinding;
import app.dormevia.flow.OutcomeViewHolder;
import app.listeners.ItemActionListener;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.ub1;

import app.shimmer.wrap.JsonBuilderUtil;

import h8.AppColors;
import res.DimenRes;
import h8.IdRes;
import h8.LayoutRes;
import h8.StringRes;

import dates.DateFormatter;

import androidx.core.content.ContextCompat;

import androidx.core.content.ContextCompat;

import views.ViewFinder;

import sellitem.BuySwapSellItemViewHolder;


import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LanreZaAdapter extends BaseAdapter2 {
    // 0: bottle details, 1: learning outcomes, 2: media items with an add slot
    public final int mode;
    /**
     * Used to load avatars, strings and colours while binding; in mode 2 it is also cast to
     * BaseActivity, which holds because that constructor only takes a BaseActivity.
     */
    public final Context context;
    /**
     * Mode 0 uses it as pixel padding, mode 1 compares it with 6 to choose the outcome text, and
     * mode 2 uses it as the add-slot width in pixels.
     */
    public final int spacing;

    /**
     * Mode 2 constructor; it sets no items, so the list starts empty and shows only the add slot.
     * The activity must also implement ItemActionListener, or the cast below throws
     * ClassCastException.
     */
    public LanreZaAdapter(BaseActivity baseActivity) {
        this.mode = 2;
        ub1.o("act", baseActivity);
        this.context = baseActivity;
        this.adapterListener = (ItemActionListener) baseActivity;
        // Takes the screen width to size the add slot; for example a 1080 px wide phone gives 1080
        // × 0.4 = 432 px, and a tablet layout gives 0.3 of the width instead.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The layout is inflated only to test whether the tablet marker view exists; it is never
        // attached.
        View tabletLayout = LayoutInflater.from(baseActivity).inflate(LayoutRes.layout_tablet, (ViewGroup) null, false);
        View tabletMarker = ViewFinder.findView(IdRes.layout_tablet, tabletLayout);
        ConstraintLayout root = (ConstraintLayout) tabletLayout;
        // The layout_tablet view only exists in the tablet variant of the layout
        this.spacing = (int) (((double) displayMetrics.widthPixels) * (tabletMarker != null ? 0.3d : 0.4d));
    }

    /**
     * Mode 0 constructor; the list must hold ReportModel objects, because binding and
     * getItemViewType cast each item to that type.
     */
    public LanreZaAdapter(LanreZaActivity lanreZaActivity, List list) {
        this.mode = 0;
        ub1.o("ctx", lanreZaActivity);
        ub1.o("details", list);
        this.context = lanreZaActivity;
        setItems(list);
        this.adapterListener = lanreZaActivity;
        // A dimension resource, so the padding scales with screen density.
        this.spacing = lanreZaActivity.getResources().getDimensionPixelOffset(DimenRes.child_detail_spacing);
    }

    /**
     * Mode 1 constructor; it sets no listener, and passing 6 as spacing makes rows show "#id"
     * instead of the trimmed title.
     */
    public LanreZaAdapter(int spacing, Context context, List list) {
        this.mode = 1;
        ub1.o("ctx", context);
        this.context = context;
        this.spacing = spacing;
        setItems(list);
    }

    // View type: 1 for a child header row in mode 0, otherwise 0
    @Override
    public final int getItemViewType(int i) {
        // Only mode 0 has two view types; the other modes always return 0, so onCreateViewHolder
        // reads i only in mode 0.
        switch (this.mode) {
            case 0:
                Object obj = items.get(i);
                ub1.n("get(...)", obj);
                return ((ReportModel) obj).isChildRow ? 1 : 0;
            default:
                return 0;
        }
    }

    // Creates the view holder for the current mode
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // Each branch inflates with attachToRoot false, because the RecyclerView attaches the view
        // itself, then looks up the views it needs; the first lookup that returns null throws with
        // that view's resource name.
        switch (this.mode) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                ViewProvider viewProvider;
                // Type 1 is a child header row; LanreZaViewHolder finds its name and avatar views
                // later by id.
                if (i == 1) {
                    viewProvider = SyroViaBinding.inflate(inflater, recyclerView);
                } else {
                    View itemView = inflater.inflate(LayoutRes.item_bottles_detail, recyclerView, false);
                    // viewId always holds the id last looked up, so the exception below names the
                    // view that was missing.
                    int viewId = IdRes.child_detail_tv_bottle_note;
                    CustomTextView noteView = (CustomTextView) ViewFinder.findView(viewId, itemView);
                    if (noteView != null) {
                        viewId = IdRes.item_bottle_detail_btn_delete;
                        CustomClickTextView deleteView = (CustomClickTextView) ViewFinder.findView(viewId, itemView);
                        if (deleteView != null) {
                            viewId = IdRes.item_nappy_view_back;
                            LinearLayout backLayout = (LinearLayout) ViewFinder.findView(viewId, itemView);
                            if (backLayout != null) {
                                viewId = IdRes.item_nappy_view_front;
                                LinearLayout frontLayout = (LinearLayout) ViewFinder.findView(viewId, itemView);
                                if (frontLayout != null) {
                                    // The item layout's root must be a FrameLayout, or this cast
                                    // throws.
                                    viewProvider = new CentreInOutDialogBinding((FrameLayout) itemView, noteView, deleteView, backLayout, frontLayout);
                                    return new LanreZaViewHolder(this, viewProvider);
                                }
                            }
                        }
                    }
                    // Reached only when one of the nested lookups returned null.
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
                }
                return new LanreZaViewHolder(this, viewProvider);
            }
            case 1: {
                ub1.o("parent", recyclerView);
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_learning_outcome, recyclerView, false);
                int viewId = IdRes.item_outcome_cb;
                CheckBox checkBox = (CheckBox) ViewFinder.findView(viewId, itemView);
                if (checkBox != null) {
                    viewId = IdRes.item_outcome_cb_header;
                    CheckBox headerCheckBox = (CheckBox) ViewFinder.findView(viewId, itemView);
                    if (headerCheckBox != null) {
                        viewId = IdRes.item_outcome_ll;
                        LinearLayout bodyLayout = (LinearLayout) ViewFinder.findView(viewId, itemView);
                        if (bodyLayout != null) {
                            viewId = IdRes.item_outcome_rl_header;
                            RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findView(viewId, itemView);
                            if (headerLayout != null) {
                                viewId = IdRes.item_outcome_tv;
                                CustomClickTextView outcomeView = (CustomClickTextView) ViewFinder.findView(viewId, itemView);
                                if (outcomeView != null) {
                                    viewId = IdRes.item_outcome_tv_achieved;
                                    CustomTextView achievedView = (CustomTextView) ViewFinder.findView(viewId, itemView);
                                    if (achievedView != null) {
                                        viewId = IdRes.item_outcome_tv_header;
                                        CustomTextView headerView = (CustomTextView) ViewFinder.findView(viewId, itemView);
                                        if (headerView != null) {
                                            // The root must be a RelativeLayout; the binding
                                            // carries the header and body views that
                                            // onBindViewHolder toggles.
                                            return new OutcomeViewHolder(this, new ItemAttendanceModeBinding((RelativeLayout) itemView, checkBox, headerCheckBox, bodyLayout, headerLayout, outcomeView, achievedView, headerView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
            }
            default: {
                // Mode 2 uses one layout for both the add slot and the media items; binding
                // decides which views show.
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_add_sell_item_media, recyclerView, false);
                int viewId = IdRes.item_buy_swap_sell_btn_add;
                ImageView addButton = (ImageView) ViewFinder.findView(viewId, itemView);
                if (addButton != null) {
                    viewId = IdRes.item_buy_swap_sell_btn_delete;
                    ImageView deleteButton = (ImageView) ViewFinder.findView(viewId, itemView);
                    if (deleteButton != null) {
                        viewId = IdRes.item_buy_swap_sell_imv;
                        ScalingImageView previewImage = (ScalingImageView) ViewFinder.findView(viewId, itemView);
                        if (previewImage != null) {
                            viewId = IdRes.item_buy_swap_sell_view;
                            ConstraintLayout container = (ConstraintLayout) ViewFinder.findView(viewId, itemView);
                            if (container != null) {
                                // The root must be a CardView for this cast to succeed.
                                CentreInOutDialogBinding binding = new CentreInOutDialogBinding((CardView) itemView, addButton, deleteButton, previewImage, container, 7);
                                return new BuySwapSellItemViewHolder(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
            }
        }
    }

    // Binds the item at the given position to its view holder
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each bind rewrites visibility, text and padding, because recycled holders keep whatever
        // the previous item set.
        UiHelper helper = UiHelper.INSTANCE;
        Context ctx = this.context;
        switch (this.mode) {
            case 0: {
                LanreZaViewHolder lanreZaViewHolder = (LanreZaViewHolder) holder;
                Object obj = items.get(i);
                ub1.n("get(...)", obj);
                ReportModel reportModel = (ReportModel) obj;
                // Header rows fill only the name and avatar; detail rows fill staff, volume, time
                // and note.
                if (reportModel.isChildRow) {
                    TextView nameView = lanreZaViewHolder.nameText;
                    ub1.l(nameView);
                    nameView.setText(reportModel.childName);
                    ImageView avatarView = lanreZaViewHolder.avatarImage;
                    ub1.l(avatarView);
                    UiHelper.loadAvatar(ctx, avatarView, reportModel.childPicture, "children", false);
                } else {
                    TextView staffView = lanreZaViewHolder.staffText;
                    ub1.l(staffView);
                    staffView.setText(reportModel.staffName);
                    TextView actionView = lanreZaViewHolder.actionText;
                    ub1.l(actionView);
                    // Formats the volume as an integer with a unit, so a volume of 120 shows "120
                    // mls"; Locale.US keeps the digits in ASCII.
                    String volumeText = String.format(Locale.US, "%d mls", Arrays.copyOf(new Object[]{Integer.valueOf(reportModel.volume)}, 1));
                    ub1.n("format(locale, format, *args)", volumeText);
                    actionView.setText(volumeText);
                    TextView timeView = lanreZaViewHolder.timeText;
                    ub1.l(timeView);
                    Date date = reportModel.date;
                    // A null date clears the time text so that a recycled row does not keep an old
                    // time.
                    timeView.setText(date != null ? DateFormatter.format(date, "hh:mm a") : null);
                    // The note must not be null, since length() is called on it here and again for
                    // the padding.
                    boolean noteEmpty = reportModel.note.length() == 0;
                    TextView noteView = lanreZaViewHolder.noteText;
                    ub1.l(noteView);
                    if (noteEmpty) {
                        // 8 is View.GONE and 0 is View.VISIBLE.
                        noteView.setVisibility(8);
                    } else {
                        noteView.setText(reportModel.note);
                        noteView.setVisibility(0);
                    }
                    // Without a note the rows carry the bottom spacing themselves
                    int bottomPadding = reportModel.note.length() == 0 ? this.spacing : 0;
                    // With a spacing of 16 px, a row without a note gets 16 px above and below
                    // each text, while a row with a note gets 16 px above and 0 below.
                    timeView.setPadding(0, this.spacing, 0, bottomPadding);
                    actionView.setPadding(0, this.spacing, 0, bottomPadding);
                    staffView.setPadding(0, this.spacing, 0, bottomPadding);
                }
                return;
            }
            case 1: {
                OutcomeViewHolder outcomeViewHolder = (OutcomeViewHolder) holder;
                Object obj2 = items.get(i);
                ub1.n("get(...)", obj2);
                OutComeModel outComeModel = (OutComeModel) obj2;
                // Header items hide the outcome body and show the header title and checkbox, then
                // return before any outcome binding.
                if (outComeModel.isHeader) {
                    outcomeViewHolder.llOutcome.setVisibility(8);
                    outcomeViewHolder.rlHeader.setVisibility(0);
                    outcomeViewHolder.tvHeader.setText(outComeModel.headerTitle);
                    outcomeViewHolder.cbHeader.setChecked(outComeModel.isChecked);
                    return;
                }
                outcomeViewHolder.rlHeader.setVisibility(8);
                outcomeViewHolder.llOutcome.setVisibility(0);
                String outcomeText;
                // Any spacing other than 6 shows the trimmed title; exactly 6 shows the id
                // instead.
                if (this.spacing != 6) {
                    // Trim characters up to and including the space from both ends
                    String title = outComeModel.getTitle();
                    // Trace for "  Walks " (length 8): start moves from 0 to 2, end drops from 7
                    // to 6, and subSequence(2, 7) gives "Walks". An all-blank title ends with
                    // start equal to the length, which gives an empty string.
                    int end = title.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        // Until a non-blank start is found the loop tests the front character;
                        // after that it tests the back character.
                        boolean isBlank = ub1.r(title.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                    outcomeText = title.subSequence(start, end + 1).toString();
                } else {
                    // Passes the id with the "#%s" pattern.
                    outcomeText = JsonBuilderUtil.format(new Object[]{outComeModel.id}, 1, "#%s", "format(format, *args)");
                }
                outcomeViewHolder.tvOutcome.setText(outcomeText);
                outcomeViewHolder.cbOutcome.setChecked(outComeModel.isChecked);
                CustomTextView achievedView = outcomeViewHolder.tvAchieved;
                // Made visible first because a recycled holder may have been hidden by an earlier
                // item with a count of 0.
                achievedView.setVisibility(0);
                int color;
                // A count of 0 hides the label, 1 shows "working towards" in orange, 2 shows
                // "achieved" in green, and 3 or more shows the achieved string with the count in
                // green, such as "<achieved> 3x".
                switch (outComeModel.achievedCount) {
                    case 0:
                        achievedView.setVisibility(8);
                        return;
                    case 1:
                        achievedView.setText(StringRes.working_towards);
                        color = AppColors.orange;
                        break;
                    case 2:
                        achievedView.setText(StringRes.achieved);
                        color = AppColors.green;
                        break;
                    default:
                        String achievedText = String.format(Locale.US, "%s %dx", Arrays.copyOf(new Object[]{ctx.getString(StringRes.achieved), Integer.valueOf(outComeModel.achievedCount)}, 2));
                        ub1.n("format(locale, format, *args)", achievedText);
                        achievedView.setText(achievedText);
                        color = AppColors.green;
                        break;
                }
                // The colour is a resource id and must be resolved through the context before it
                // is applied.
                achievedView.setBackgroundColor(ContextCompat.getColor(ctx, color));
                return;
            }
            default: {
                BuySwapSellItemViewHolder buySwapSellItemViewHolder = (BuySwapSellItemViewHolder) holder;
                Collection currentContent = this.items;
                ImageView addButton = buySwapSellItemViewHolder.addButton;
                View previewView = buySwapSellItemViewHolder.itemImage;
                ImageView deleteButton = buySwapSellItemViewHolder.deleteButton;
                View root = buySwapSellItemViewHolder.itemView;
                // The slot after the last item shows the add button
                if ((currentContent == null || currentContent.isEmpty()) || i == items.size()) {
                    deleteButton.setVisibility(8);
                    previewView.setVisibility(8);
                    addButton.setVisibility(0);
                    ViewGroup.LayoutParams addParams = root.getLayoutParams();
                    // -1 is MATCH_PARENT, so a lone add slot fills the row; otherwise the slot
                    // takes the fixed spacing width.
                    addParams.width = getItemCount() == 1 ? -1 : this.spacing;
                    root.setLayoutParams(addParams);
                    return;
                }
                ViewGroup.LayoutParams itemParams = root.getLayoutParams();
                // -2 is WRAP_CONTENT; the width is reset because a holder may have been used for
                // the add slot before.
                itemParams.width = -2;
                root.setLayoutParams(itemParams);
                addButton.setVisibility(8);
                previewView.setVisibility(0);
                deleteButton.setVisibility(0);
                BaseActivity activity = (BaseActivity) ctx;
                ScalingImageView previewImage = buySwapSellItemViewHolder.itemImage;
                Object obj3 = items.get(i);
                ub1.n("get(...)", obj3);
                // Only positions below the list size reach this point, so the get is in range.
                helper.loadMediaImage(activity, previewImage, (MediaModel) obj3, true, false);
                return;
            }
        }
    }

    // Item count; in mode 2 a non-empty list gets one extra slot for the add button
    @Override
    public final int getItemCount() {
        // Mode 2 returns 1 for a null or empty list and size + 1 otherwise, such as 4 for 3 items;
        // the other modes use the base count.
        switch (this.mode) {
            case 2: {
                Collection currentContent = this.items;
                int count = 1;
                if (!(currentContent == null || currentContent.isEmpty())) {
                    List contentList = this.items;
                    ub1.l(contentList);
                    count = 1 + contentList.size();
                }
                return count;
            }
            default:
                return super.getItemCount();
        }
    }
}
