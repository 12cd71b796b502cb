/*
 * Binds an expandable menu list whose parent rows are headers built from ChildChecklistBinding
 * views and whose child rows are built from ItemMenuBinding. A RoomModel header shows the room
 * name, required staff, staff avatars and a red or green ratio state. Any other header shows the
 * model's header text with the default look saved when a header holder was created. Children are
 * drawn one way for a UserModel, one for a DiaryModel and one for a FormBuilderModel; other types
 * keep only the reset state. The default scroll width, header colors and header background are
 * saved when holders are created and restored when a recycled row is bound again.
 */
package app.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.domain.model.FormBuilderModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.ChildChecklistBinding;
import binding.ItemMenuBinding;
import app.board.SwitchClickListener;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import dates.DateFormatter;
import expandable.ChildViewHolder;
import expandable.ExpandableAdapter;
import expandable.ParentViewHolder;
import groups.ParentItem;
import app.ui.helper.UiHelper;
import app.listeners.ItemActionListener;

import res.AppColors;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import text.StringHelper;
import androidx.core.widget.ImageViewCompat;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends ExpandableAdapter {
    /**
     * When non-empty, onBindParentViewHolder takes the header model from this list by position
     * instead of the parentItem it is given; the constructor starts it empty.
     */
    public ArrayList items;
    public final ItemActionListener listener;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Width read from the most recently created child holder's avatar scroll; diary rows with
     * three or fewer children get it back after a wider width was applied.
     */
    private int defaultAvatarScrollWidth;
    /**
     * Saved from each newly inflated header before any bind changes it, so non-room headers can
     * undo the white text set on room headers.
     */
    private ColorStateList defaultHeaderTextColors;
    /**
     * Kept as a ConstantState so each non-room bind gets its own newDrawable copy instead of
     * sharing one Drawable across rows.
     */
    private Drawable.ConstantState defaultHeaderBackground;

    public MenuAdapter(BaseActivity baseActivity, ItemActionListener listener, List items) {
        // The given list goes to the superclass as the groups; the items field below starts empty.
        super(items);
        ub1.o("items", items);
        ub1.o("listener", listener);
        this.context = baseActivity;
        this.listener = listener;
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(baseActivity);
    }


    /** Shows list as the parent rows (a copy, so list may be the rows shown now). */
    public final void updateItems(List list) {
        setGroups(new ArrayList(list));
    }

    /** The rows above and below the groups are part of the groups' own layout: this only redraws. */
    public final void initHeader() {
        notifyDataSetChanged();
    }

    public final void initFooter() {
        notifyDataSetChanged();
    }

    @Override
    public final ParentViewHolder onCreateParentViewHolder(RecyclerView recyclerView) {
        ub1.o("parentViewGroup", recyclerView);
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_menu_header, recyclerView, false);
        // missingId always holds the id of the view being looked up, so when a lookup returns null
        // the exception names that view. For example, if the collapse button is found but hl_staff
        // is not, the message names item_menu_header_ratio_hl_staff.
        int missingId = IdRes.item_menu_btn_collapse;
        CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findChildViewById(IdRes.item_menu_btn_collapse, inflate);
        if (customImageButton != null) {
            missingId = IdRes.item_menu_header_ratio_hl_staff;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(IdRes.item_menu_header_ratio_hl_staff, inflate);
            if (linearLayout != null) {
                missingId = IdRes.item_menu_header_ratio_hs_staff;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findChildViewById(IdRes.item_menu_header_ratio_hs_staff, inflate);
                if (horizontalScrollView != null) {
                    missingId = IdRes.item_menu_tv_header;
                    CustomTextView headerTextView = (CustomTextView) ViewFinder.findChildViewById(IdRes.item_menu_tv_header, inflate);
                    if (headerTextView != null) {
                        missingId = IdRes.item_menu_tv_ratio_child;
                        CustomTextView ratioChildTextView = (CustomTextView) ViewFinder.findChildViewById(IdRes.item_menu_tv_ratio_child, inflate);
                        if (ratioChildTextView != null) {
                            missingId = IdRes.item_menu_tv_staff_req;
                            CustomTextView staffReqTextView = (CustomTextView) ViewFinder.findChildViewById(IdRes.item_menu_tv_staff_req, inflate);
                            if (staffReqTextView != null) {
                                ChildChecklistBinding childChecklistBinding = new ChildChecklistBinding((ConstraintLayout) inflate, customImageButton, linearLayout, horizontalScrollView, headerTextView, ratioChildTextView, staffReqTextView);
                                defaultHeaderTextColors = headerTextView.getTextColors();
                                Drawable headerBackground = inflate.getBackground();
                                // A layout without a background stores null, and non-room binds
                                // then clear the row background.
                                defaultHeaderBackground = headerBackground == null ? null : headerBackground.getConstantState();
                                return new MenuHeaderViewHolder(childChecklistBinding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Sets the scroll view's width to intValue avatar widths; an intValue of 0 or less keeps the
     * current width. It then inflates layout_tablet, and only when that layout has no child with
     * the layout_tablet id does it install NavigationTouchListener(0) on the scroll view.
     */
    public final void applyAvatarWidth(HorizontalScrollView horizontalScrollView, int intValue) {
        Context ctx = this.context;
        int avatarWidth = (int) ctx.getResources().getDimension(DimenRes.item_curriculum_avatar_all);
        // With intValue 3 and a 40px dimension the width becomes 120px; the header bind passes 0
        // and so leaves the width alone.
        if (intValue > 0) {
            ViewGroup.LayoutParams layoutParams = horizontalScrollView.getLayoutParams();
            layoutParams.width = avatarWidth * intValue;
        }
        ub1.o("ctx", ctx);
        // Inflated with no parent only to test for the layout_tablet child; the view is never
        // attached.
        View inflate = LayoutInflater.from(ctx).inflate(LayoutRes.layout_tablet, null, false);
        View testTabletView = ViewFinder.findChildViewById(IdRes.layout_tablet, inflate);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        if (testTabletView == null) {
            horizontalScrollView.setOnTouchListener(new NavigationTouchListener(0));
        }
    }


    @Override
    public final void onBindChildViewHolder(ChildViewHolder holder, int position, Object item) {
        final Context context = this.context;
        final MenuChildViewHolder childViewHolder = (MenuChildViewHolder) holder;
        final BaseModel baseModel = (BaseModel) item;
        final LinearLayout linearLayoutAvatar = childViewHolder.avatarLayout;
        // A new SwitchClickListener with the value 4 is set on every bind, replacing the listener
        // left from the row's previous item.
        SwitchClickListener childClickListener = new SwitchClickListener(childViewHolder.owner, baseModel, childViewHolder, 4);
        childViewHolder.itemView.setOnClickListener(childClickListener);
        // The royalty, curriculum and done views start GONE (8) so that a recycled row from
        // another model type shows none of them; each branch turns on only the views it needs.
        childViewHolder.royaltyLayout.setVisibility(8);
        childViewHolder.rootLayout.setVisibility(8);
        childViewHolder.doneImage.setVisibility(8);
        boolean isUserModel = baseModel instanceof UserModel;
        final ImageView childImage = childViewHolder.avatarImage;
        final CustomTextView ageText = childViewHolder.ageText;
        final View overlapView = childViewHolder.overlapView;
        final View infoLayout = childViewHolder.infoLayout;
        final ImageView newImage = childViewHolder.newImage;
        if (isUserModel) {
            final UserModel userModel = (UserModel) baseModel;
            String fullName = userModel.fullName;
            final TextView nameText = childViewHolder.nameText;
            nameText.setText(fullName);
            newImage.setVisibility(8);
            ageText.setVisibility(0);
            infoLayout.setVisibility(0);
            childImage.setVisibility(0);
            childViewHolder.allergiesImage.setVisibility(userModel.hasAllergies ? 0 : 8);
            // 4 is INVISIBLE, so a hidden overlap keeps its space but is not drawn.
            overlapView.setVisibility(userModel.hideOverlap ? 4 : 0);
            childViewHolder.medicationImage.setVisibility(userModel.hasMedication ? 0 : 8);
            // An empty severeCondition string hides the severe icon, and any text shows it.
            boolean noSevereCondition = userModel.severeCondition.length() == 0;
            childViewHolder.severeImage.setVisibility(noSevereCondition ? 8 : 0);
            ageText.setText(DateFormatter.formatAge(userModel.birthday));
            final String avatar = userModel.avatar;
            UiHelper.loadAvatar(this.context, childImage, avatar, "children", false);
            // Inactive names are struck through, except on tablets
            final int paintFlags = !(!userModel.isActive && !UiHelper.isTablet()) ? nameText.getPaintFlags() & -17 : nameText.getPaintFlags() | 16;
            // Bit 16 is Paint.STRIKE_THRU_TEXT_FLAG and -17 is its complement, so the
            // strike-through is set or cleared on every bind rather than carried over from a
            // recycled row.
            nameText.setPaintFlags(paintFlags);
        } else {

            boolean isDiaryModel = baseModel instanceof DiaryModel;
            LayoutInflater inflater = this.inflater;
            final CustomClickTextView curriculumText = childViewHolder.curriculumText;
            if (isDiaryModel) {
                ageText.setVisibility(8);
                overlapView.setVisibility(8);
                childImage.setVisibility(8);
                final DiaryModel diaryModel = (DiaryModel) baseModel;
                // A loyalty diary that is to be shown replaces the row with the loyalty text.
                // infoLayout goes INVISIBLE, and the method returns before the curriculum views,
                // the new mark and the done mark are set, so those stay hidden from the reset
                // above.
                if (diaryModel.isLoyalty && diaryModel.showLoyalty) {
                    newImage.setVisibility(8);
                    childViewHolder.loyaltyText.setText(diaryModel.getTitle(context));
                    infoLayout.setVisibility(4);
                    childViewHolder.royaltyLayout.setVisibility(0);
                    return;
                }
                infoLayout.setVisibility(8);
                childViewHolder.rootLayout.setVisibility(0);
                List childrenList = diaryModel.children;
                // More than three children caps the scroll at three avatar widths, so 5 children
                // still give 3 widths. Otherwise the width saved at holder creation is restored,
                // undoing a cap left by a recycled row.
                if (childrenList != null && childrenList.size() > 3) {
                    applyAvatarWidth(childViewHolder.avatarScroll, 3);
                } else {
                    childViewHolder.avatarScroll.getLayoutParams().width = defaultAvatarScrollWidth;
                }
                newImage.setVisibility(baseModel.isNew ? 0 : 8);
                // The done mark shows when the current user is among the completions
                boolean completedByCurrentUser = false;
                // Only diaries that need completion are checked. A null or empty completions list
                // leaves the mark hidden, and the loop stops at the first completion whose staffId
                // matches.
                if (diaryModel.needsCompletion) {
                    List completions = diaryModel.completions;
                    if (completions != null && !completions.isEmpty()) {
                        String currentUserId = oi_2.Y();
                        for (Object completion : completions) {
                            if (ub1.b(((DiaryModel) completion).staffId, currentUserId)) {
                                completedByCurrentUser = true;
                                break;
                            }
                        }
                    }
                }
                childViewHolder.doneImage.setVisibility(completedByCurrentUser ? 0 : 8);
                ub1.n("inflater", inflater);

                // The diary title goes into curriculumText and the children into the avatar strip;
                // childrenList may be null here.
                UiHelper.bindAvatars(context, inflater, curriculumText, linearLayoutAvatar, diaryModel.getTitle(context), childrenList);
            } else {


                // Any model that is not a user, diary or form returns with only the resets above
                // applied.
                if (!(baseModel instanceof FormBuilderModel)) {
                    return;
                }
                ageText.setVisibility(8);
                overlapView.setVisibility(8);
                childImage.setVisibility(8);
                infoLayout.setVisibility(8);
                childViewHolder.rootLayout.setVisibility(0);

                newImage.setVisibility(8);
                ub1.n("inflater", inflater);
                // Forms pass their title with a null avatar list.
                UiHelper.bindAvatars(context, inflater, curriculumText, linearLayoutAvatar, ((FormBuilderModel) baseModel).title, null);
            }

        }


    }


    @Override
    public final ChildViewHolder onCreateChildViewHolder(RecyclerView recyclerView) {
        ub1.o("childViewGroup", recyclerView);
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        MenuChildViewHolder childHolder = new MenuChildViewHolder(this, ItemMenuBinding.inflate(from, recyclerView));
        // Saved from every new child holder before any bind changes the width, for the diary
        // branch to restore.
        defaultAvatarScrollWidth = childHolder.avatarScroll.getLayoutParams().width;
        return childHolder;
    }


    @Override
    public final void onBindParentViewHolder(ParentViewHolder parentViewHolder, int ind, ParentItem parentItem) {
        final MenuHeaderViewHolder menuHeaderViewHolder = (MenuHeaderViewHolder) parentViewHolder;

        BaseModel baseModel = (BaseModel) parentItem;
        // A non-empty items list overrides parentItem and is indexed by ind, so ind must be below
        // the size of items.
        if (this.items.size() > 0) {
            baseModel = (BaseModel) this.items.get(ind);
        }

        ub1.l(baseModel);
        boolean isRoomModel = baseModel instanceof RoomModel;
        CustomTextView actualStaffRatio = menuHeaderViewHolder.ratioChildText;
        TextView curriculumHeaderTv = menuHeaderViewHolder.headerText;
        CustomImageButton collapseButton = menuHeaderViewHolder.collapseButton;
        Context context = this.context;
        HorizontalScrollView horizontalScrollView = menuHeaderViewHolder.headerRatioScroll;
        if (isRoomModel) {
            horizontalScrollView.setVisibility(0);
            actualStaffRatio.setVisibility(0);
            RoomModel roomModel = (RoomModel) baseModel;
            curriculumHeaderTv.setText(roomModel.roomName);
            int white = AppColors.white;
            int defaultColor = ContextCompat.getColor(context, white);
            curriculumHeaderTv.setTextColor(defaultColor);
            TextView staffReqTv = menuHeaderViewHolder.staffReqText;
            // The text is the reqd string, then ": ", then requiredStaff; a requiredStaff of 2
            // ends in ": 2".
            staffReqTv.setText(StringHelper
                    .builderOf(context.getString(StringRes.reqd), ": ").append(roomModel.requiredStaff).toString());
            ImageViewCompat.setImageTintList(collapseButton, ColorStateList.valueOf(ContextCompat.getColor(context, AppColors.white)));
            List<UserModel> staffList = roomModel.staff;
            int childCount = roomModel.childCount;
            // With no staff, the avatar strip is emptied and the ratio text shows only the child
            // count. Otherwise the staff photos are collected in order and bound with the count as
            // the text.
            if (staffList.isEmpty()) {
                LinearLayout linearLayout = menuHeaderViewHolder.headerRatioLayout;
                linearLayout.removeAllViews();
                actualStaffRatio.setText(String.valueOf(childCount));
            } else {
                ArrayList arrayList = new ArrayList<>();
                for (UserModel staffModel : staffList) {
                    arrayList.add(staffModel.photo);
                }
                // An intValue of 0 keeps the header scroll's width and only runs the tablet-layout
                // check for the touch listener.
                applyAvatarWidth(horizontalScrollView, 0);

                LayoutInflater layoutInflater = this.inflater;
                ub1.n("inflater", layoutInflater);
                LinearLayout linearLayout = menuHeaderViewHolder.headerRatioLayout;
                String childCountText = String.valueOf(childCount);
                UiHelper.bindAvatars(this.context, layoutInflater, actualStaffRatio, linearLayout, childCountText, arrayList);
            }
            int ratioColor;
            // Red only when the ratio is not met and there is at least one child. With isRatioMet
            // false, a childCount of 4 gives red and a childCount of 0 gives green.
            if (!roomModel.isRatioMet && childCount != 0) {
                actualStaffRatio.setBackgroundResource(DrawableRes.menu_ratio_bg_red);
                ratioColor = AppColors.ratio_red;
            } else {
                actualStaffRatio.setBackgroundResource(DrawableRes.menu_ratio_bg_green);
                ratioColor = AppColors.ratio_green;
            }

            int ratioBackground = ContextCompat.getColor(context, ratioColor);
            // The whole header row takes the ratio color; the non-room branch restores the saved
            // background instead.
            menuHeaderViewHolder.itemView.setBackgroundColor(ratioBackground);
        } else {
            horizontalScrollView.setVisibility(8);
            actualStaffRatio.setVisibility(8);
            curriculumHeaderTv.setText(baseModel.getHeaderText(context));
            // Restores the colors saved at header creation, undoing the white set on room headers.
            curriculumHeaderTv.setTextColor(defaultHeaderTextColors);
            menuHeaderViewHolder.itemView.setBackground(defaultHeaderBackground == null ? null : defaultHeaderBackground.newDrawable());
            int appliedColor = AppColors.colorPrimary;
            int primaryColor = ContextCompat.getColor(context, appliedColor);
            ColorStateList colorStateList = ColorStateList.valueOf(primaryColor);

            ImageViewCompat.setImageTintList(collapseButton, colorStateList);

        }

        // Sets the arrow from the holder's expanded state on each bind, using the same pair of
        // icons that onExpansionToggled switches between.
        int arrowRes = menuHeaderViewHolder.expanded ? DrawableRes.ic_arrow_down : DrawableRes.ic_menu_arrow_right;
        collapseButton.setImageResource(arrowRes);

    }

}
