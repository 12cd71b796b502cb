/*
 * Serves three kinds of list from one adapter class, chosen by the mode fixed at construction: 0
 * shows boards, 1 shows buy/swap/sell market items, and any other value shows comments.
 * onCreateViewHolder inflates that mode's layout, checks each required child view and wraps them
 * in a binding and holder; onBindViewHolder casts the item at the position to the mode's model and
 * fills that holder. Items arrive through setItems and updateItems from BaseAdapter2, and the
 * activity also serves as the ItemActionListener the holders call. The value of oi_2.Y() is stored
 * as currentUserId and checked against item owners to decide edit buttons and comment styling.
 */
package app.ui.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildDailyInfoBinding;
import app.binding.CentreInOutDialogBinding;
import app.binding.MultiLayoutBinding;
import app.convert.AppPreferences;
import app.listeners.ItemActionListener;
import app.postdetail.CommentViewHolder;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.domain.model.CommentModel;
import au.com.dortelio.domain.model.MarketModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import dates.DateFormatter;

import views.ViewFinder;


import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.RequestOptions;

import market.BuySwapSellViewHolder;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import text.StringHelper;

import kotlin.text.StringsKt;
import text.StringUtils;


import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class FeedAdapter extends BaseAdapter2 {
    /**
     * Fixed per instance and checked in both onCreateViewHolder and onBindViewHolder, so one
     * adapter never mixes row kinds; viewType plays no part.
     */
    public final int mode;
    public final BaseActivity activity;
    public final String currentUserId;

    /**
     * All three branches store the same fields and differ only in order and in which arguments go
     * through ub1.o first. The activity is cast to ItemActionListener, so passing one that does
     * not implement it makes the constructor throw ClassCastException.
     */
    public FeedAdapter(BaseActivity baseActivity, List list, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                ub1.o("act", baseActivity);
                ub1.o("boards", list);
                this.activity = baseActivity;
                String userId = oi_2.Y();
                this.currentUserId = userId;
                setItems(list);
                this.adapterListener = (ItemActionListener) baseActivity;
                return;
            }
            ub1.o("act", baseActivity);
            this.activity = baseActivity;
            setItems(list);
            this.currentUserId = oi_2.Y();
            this.adapterListener = (ItemActionListener) baseActivity;
            return;
        }
        ub1.o("act", baseActivity);
        this.activity = baseActivity;
        setItems(list);
        this.adapterListener = (ItemActionListener) baseActivity;
        this.currentUserId = oi_2.Y();
    }

    /** A comment list (mode 2) that starts empty. */
    public FeedAdapter(BaseActivity baseActivity) {
        this(baseActivity, new java.util.ArrayList(), 2);
    }

    /** Shows the post's comments (a list, as the comment flow hands it on) in place of the current ones. */
    public final void submitComments(Object comments) {
        updateItems((List) comments);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder and the item are cast to the mode's types, so they must come from this
        // adapter's onCreateViewHolder and items list; a mismatch throws ClassCastException.
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0: {
                BoardViewHolder boardHolder = (BoardViewHolder) holder;
                Object item = this.items.get(position);
                ub1.n("get(...)", item);
                BoardModel boardModel = (BoardModel) item;
                // 0 and 8 are View.VISIBLE and View.GONE: the edit button shows only when ub1.b
                // holds for the board's creator id and currentUserId.
                int editVisibility = ub1.b(boardModel.createdById, this.currentUserId) ? 0 : 8;
                boardHolder.editButton.setVisibility(editVisibility);
                // The date uses the pattern dd MMM, for example 05 Mar; a board without a date
                // passes null in its place. StringHelper gets " - " as second argument before the
                // creator name is appended.
                Date date = boardModel.dateCreated;
                String createdByText = StringHelper.newBuilder(date != null ? DateFormatter.format(date, "dd MMM") : null, " - ")
                        .append(boardModel.createdBy).toString();
                boardHolder.nameView.setText(boardModel.name);
                boardHolder.createdByView.setText(createdByText);
                List staff = boardModel.staff;
                RecyclerView staffList = boardHolder.staffList;
                // Staff must not be null. An empty list hides the row's staff list; otherwise a
                // new MemberAdapter is set on each bind, so a recycled holder never keeps the
                // staff of the board it showed before.
                if (staff.isEmpty()) {
                    staffList.setVisibility(8);
                } else {
                    staffList.setVisibility(0);
                    staffList.setAdapter(new MemberAdapter(0, baseActivity, staff));
                }
                return;
            }
            case 1: {
                BuySwapSellViewHolder marketHolder = (BuySwapSellViewHolder) holder;
                Object item = this.items.get(position);
                ub1.n("get(...)", item);
                MarketModel marketModel = (MarketModel) item;
                CustomTextView priceView = marketHolder.priceView;
                // Price, title and image are set VISIBLE on every bind, whatever a recycled holder
                // showed before.
                priceView.setVisibility(0);
                CustomTextView titleView = marketHolder.titleView;
                titleView.setVisibility(0);
                ScalingImageView imageView = marketHolder.imageView;
                imageView.setVisibility(0);
                boolean isOwner = ub1.b(this.currentUserId, marketModel.userId);
                ImageView editButton = marketHolder.editButton;
                // The edit button shows only when ub1.b holds for currentUserId and the item's
                // userId; otherwise it is GONE.
                if (isOwner) {
                    editButton.setVisibility(0);
                } else {
                    editButton.setVisibility(8);
                }
                titleView.setText(marketModel.title);
                // Worked cases for the check below: "25" parses and shows "$25", "12.50" shows
                // "$12.50", while "Free" does not parse and is shown unchanged.
                String price = marketModel.price;
                // Numeric prices are shown with a dollar sign, anything else as entered
                String priceText = StringsKt.toDoubleOrNull(price) != null
                        ? String.format("$%s", price)
                        : price;
                List comments = marketModel.comments;
                // An empty list shows "0"; three comments show "3".
                String commentCount = !comments.isEmpty() ? String.valueOf(comments.size()) : "0";
                marketHolder.commentCountView.setText(commentCount);
                priceView.setText(priceText);
                String[] separators = {","};
                // Only the first comma-separated entry is loaded, so "a.jpg,b.jpg" loads a.jpg.
                // The split result must hold at least one element or get(0) throws.
                String firstMedia = (String) StringUtils.split(marketModel.mediaUrls, separators).get(0);
                int placeholder = DrawableRes.ic_type_image;
                ub1.o("ctx", baseActivity);
                String url = UiHelper.resolveUrl(0, firstMedia);
                RequestOptions options = new RequestOptions();
                // The placeholder is applied only for a positive resource id.
                if (placeholder > 0) {
                    options.placeholder(placeholder);
                }
                // Glide adds the signature to its cache key, so a cached image is reused only for
                // the same resolved url.
                options.signature(new ObjectKey(url));
                UiHelper.loadImage(baseActivity, imageView, url, options, null);
                return;
            }
            default: {
                CommentViewHolder commentHolder = (CommentViewHolder) holder;
                Object item = this.items.get(position);
                ub1.n("get(...)", item);
                CommentModel commentModel = (CommentModel) item;
                commentHolder.usernameView.setText(commentModel.userName);
                Date date = commentModel.dateCreated;
                // A comment without a date gets null time text.
                String timeText = date != null ? DateFormatter.formatRelative(date, baseActivity) : null;
                commentHolder.timeView.setText(timeText);
                // A missing preference store yields null, which the check reads as "-", so hasLogo
                // is true; with no stored value the default "-" also passes. Only a stored empty
                // string makes hasLogo false.
                SharedPreferences preferences = AppPreferences.preferences;
                String logo;
                if (preferences != null) {
                    logo = preferences.getString("PREF_CONFIG_FEATURE_LOGO", "-");
                } else {
                    logo = null;
                }
                boolean hasLogo = (logo == null ? "-" : logo).length() > 0;
                String userId = commentModel.userId;
                CircularImageView avatarView = commentHolder.avatarView;
                // Comments without an author id, or by the oi_2.J() id, show the configured logo
                if (hasLogo && (userId.length() == 0 || ub1.b(userId, oi_2.J()))) {
                    SharedPreferences logoPreferences = AppPreferences.preferences;
                    String logoValue;
                    if (logoPreferences != null) {
                        logoValue = logoPreferences.getString("PREF_CONFIG_FEATURE_LOGO", "-");
                    } else {
                        logoValue = null;
                    }
                    // The logo key is read again here, and a missing store or value falls back to
                    // "-" before UiHelper.resolveLogo.
                    UiHelper.loadImage(baseActivity, avatarView, UiHelper.resolveLogo(logoValue != null ? logoValue : "-"), null, null);
                } else {
                    // Other authors get their own avatar, looked up by user id and the comment's
                    // avatar field.
                    UiHelper.loadAvatar(baseActivity, avatarView, userId, commentModel.avatar, false);
                }
                // The user type defaults to "" when the store or the key is missing.
                SharedPreferences userPreferences = AppPreferences.preferences;
                String storedType = null;
                if (userPreferences != null) {
                    storedType = userPreferences.getString("pref_user_type", "");
                }
                String userType = "";
                if (storedType != null) {
                    userType = storedType;
                }
                // Selection styling is set only for an empty user type or one matching "parent";
                // for other types frontLayout keeps the selected state it already has.
                if (userType.length() == 0 || StringUtils.textEquals(userType, "parent", true)) {
                    // frontLayout is selected when ub1.b fails for the author and currentUserId.
                    boolean notOwnComment = !ub1.b(userId, this.currentUserId);
                    commentHolder.frontLayout.setSelected(notOwnComment);
                }
                String text = commentModel.text;
                CustomClickTextView textView = commentHolder.postView;
                // Text and media url must be non-null; an empty value hides its view with GONE,
                // and a later bind with content shows that view again.
                if (text.length() == 0) {
                    textView.setVisibility(8);
                } else {
                    textView.setVisibility(0);
                    textView.setText(text);
                }
                String mediaUrl = commentModel.mediaUrl;
                MediaView mediaView = commentHolder.mediaView;
                if (mediaUrl.length() == 0) {
                    mediaView.setVisibility(8);
                } else {
                    mediaView.setVisibility(0);
                    mediaView.setMedia(baseActivity, mediaUrl);
                }
                // Three icon states: an empty list shows "0" with ic_action_like. Otherwise the
                // count shows with ic_action_liked when ub1.b holds for any liker's id and
                // oi_2.Y(), else with ic_action_like_border. For example, four likes with one
                // match show "4" and the liked icon. The loop stops at the first match.
                List likes = commentModel.likes;
                TextView likeCountView = commentHolder.likeCountView;
                int likeIcon;
                if (!likes.isEmpty()) {
                    boolean liked = false;
                    Iterator iterator = likes.iterator();
                    while (iterator.hasNext()) {
                        if (ub1.b(((UserModel) iterator.next()).id, oi_2.Y())) {
                            liked = true;
                            break;
                        }
                    }
                    likeCountView.setText(String.valueOf(likes.size()));
                    likeIcon = liked ? DrawableRes.ic_action_liked : DrawableRes.ic_action_like_border;
                } else {
                    likeCountView.setText("0");
                    likeIcon = DrawableRes.ic_action_like;
                }
                commentHolder.likeButton.setImageResource(likeIcon);
                return;
            }
        }
    }

    /**
     * viewType is ignored and the mode alone picks the layout. Each branch looks up its required
     * child views one by one, storing the id it is about to look up in i2, i3 or i4. When a view
     * is missing the chain stops, and the NullPointerException names that resource id. For
     * example, a board layout without item_board_rv_staff throws with that id's name.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate;
        int i = this.mode;
        switch (i) {
            case 0:
                // Board rows get their inflater from the parent's context, unlike the other
                // two branches.
                inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_board, recyclerView, false);
                int i2 = IdRes.item_board_imv_edit;
                CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findView(i2, inflate);
                if (customImageButton != null) {
                    i2 = IdRes.item_board_rv_staff;
                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findView(i2, inflate);
                    if (recyclerView2 != null) {
                        i2 = IdRes.item_board_tv_created_by;
                        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findView(i2, inflate);
                        if (customClickTextView != null) {
                            i2 = IdRes.item_board_tv_name;
                            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findView(i2, inflate);
                            if (customClickTextView2 != null) {
                                // The inflated board root must be a ConstraintLayout, or the cast
                                // throws ClassCastException.
                                return new BoardViewHolder(this, new CentreInOutDialogBinding((ViewGroup) (ConstraintLayout) inflate, (ImageView) customImageButton, (View) recyclerView2, customClickTextView, (View) customClickTextView2, 8));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                ub1.o("parent", recyclerView);
                // Inflated with attachToRoot false because RecyclerView adds the row itself; the
                // parent still supplies layout params. The market root must be a CardView.
                inflate = LayoutInflater.from(this.activity).inflate(LayoutRes.item_buy_swap_sell, recyclerView, false);
                int i3 = IdRes.item_buy_swap_sell_btn_edit;
                ImageView imageView = (ImageView) ViewFinder.findView(i3, inflate);
                if (imageView != null) {
                    i3 = IdRes.item_buy_swap_sell_imv;
                    ScalingImageView scalingImageView = (ScalingImageView) ViewFinder.findView(i3, inflate);
                    if (scalingImageView != null) {
                        i3 = IdRes.item_buy_swap_sell_tv_comment;
                        CustomTextView customTextView = (CustomTextView) ViewFinder.findView(i3, inflate);
                        if (customTextView != null) {
                            i3 = IdRes.item_buy_swap_sell_tv_price;
                            CustomTextView customTextView2 = (CustomTextView) ViewFinder.findView(i3, inflate);
                            if (customTextView2 != null) {
                                i3 = IdRes.item_buy_swap_sell_tv_title;
                                CustomTextView customTextView3 = (CustomTextView) ViewFinder.findView(i3, inflate);
                                if (customTextView3 != null) {
                                    return new BuySwapSellViewHolder(this, new MultiLayoutBinding((CardView) inflate, imageView, scalingImageView, customTextView, customTextView2, customTextView3, 4));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default:
                ub1.o("parent", recyclerView);
                // The comment root must be a FrameLayout, and all ten child views below are
                // required.
                inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_post_details, recyclerView, false);
                int i4 = IdRes.item_comment_view_back;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(i4, inflate);
                if (linearLayout != null) {
                    i4 = IdRes.item_comment_view_front;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(i4, inflate);
                    if (constraintLayout != null) {
                        i4 = IdRes.item_home_btn_delete;
                        CustomClickTextView customClickTextView3 = (CustomClickTextView) ViewFinder.findView(i4, inflate);
                        if (customClickTextView3 != null) {
                            i4 = IdRes.post_cmt_imv_avatar;
                            CircularImageView circularImageView = (CircularImageView) ViewFinder.findView(i4, inflate);
                            if (circularImageView != null) {
                                i4 = IdRes.post_cmt_imv_like;
                                CustomImageButton customImageButton2 = (CustomImageButton) ViewFinder.findView(i4, inflate);
                                if (customImageButton2 != null) {
                                    i4 = IdRes.post_cmt_media_view;
                                    MediaView mediaView = (MediaView) ViewFinder.findView(i4, inflate);
                                    if (mediaView != null) {
                                        i4 = IdRes.post_cmt_tv_like;
                                        CustomClickTextView customClickTextView4 = (CustomClickTextView) ViewFinder.findView(i4, inflate);
                                        if (customClickTextView4 != null) {
                                            i4 = IdRes.post_cmt_txt_post;
                                            CustomClickTextView customClickTextView5 = (CustomClickTextView) ViewFinder.findView(i4, inflate);
                                            if (customClickTextView5 != null) {
                                                i4 = IdRes.post_cmt_txt_time;
                                                CustomClickTextView customClickTextView6 = (CustomClickTextView) ViewFinder.findView(i4, inflate);
                                                if (customClickTextView6 != null) {
                                                    i4 = IdRes.post_cmt_txt_username;
                                                    CustomClickTextView customClickTextView7 = (CustomClickTextView) ViewFinder.findView(i4, inflate);
                                                    if (customClickTextView7 != null) {
                                                        return new CommentViewHolder(this, new ChildDailyInfoBinding((FrameLayout) inflate, linearLayout, constraintLayout, customClickTextView3, circularImageView, customImageButton2, mediaView, customClickTextView4, customClickTextView5, customClickTextView6, customClickTextView7));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
        }
    }

    /**
     * In mode 1, start is the item count held before setItems, or 0 when sourceItems was null or
     * empty. For example, 20 held items and a list of 10 passes (20, 10) to notifyItemRangeInserted. Other modes call
     * notifyDataSetChanged() after replacing the items.
     */
    public final void updateItems(List list) {
        int start;
        int i = this.mode;
        switch (i) {
            case 1:
                ub1.o("items", list);
                Collection collection = this.sourceItems;
                if (collection != null && !collection.isEmpty()) {
                    start = this.items.size();
                } else {
                    start = 0;
                }
                setItems(list);
                this.notifyItemRangeInserted(start, list.size());
                return;
            default:
                setItems(list);
                // Other modes redraw every row, since any item may have changed.
                notifyDataSetChanged();
                return;
        }
    }
}
