/*
 * Backs four different RecyclerView lists with one adapter. The constructor that is called picks
 * the list once and stores it in viewType, along with a context, a string in userId and the items
 * passed to setItems. onCreateViewHolder inflates the layout for that viewType and looks up its
 * child views, and onBindViewHolder casts the holder back and fills it from items, or from
 * sourceItems for type 3. Only the library type uses more than one row view type: getItemViewType
 * marks position 0 as the book detail row, and onCreateViewHolder must map that same value to the
 * detail layout. getItemId returns a date-based id for the library type only.
 */
package app.norrotia.ui;

import text.StringHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildItemBinding;
import app.binding.InjuryChipBinding;
import app.binding.ItemBinding;
import app.binding.ItemDialogChildNotesBinding;
import app.library.details.LibraryDetailViewHolder;
import app.library.details.LibraryReviewViewHolder;
import app.listeners.ItemActionListener;
import app.notes.viewholder.NoteMediaViewHolder;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import au.com.dortelio.domain.model.NorroTiaModel;
import au.com.dortelio.domain.model.DayAvailabilityModel;
import au.com.dortelio.domain.model.LibraryModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;
import au.com.dortelio.ui.view.ScalingImageView;
import au.com.dortelio.ui.view.SquareImageView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import dates.DateFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import programdetail.EvaluationViewHolder;


import views.ViewFinder;

public final class MultiViewAdapter extends BaseAdapter2 {
    // Selects which list this adapter shows: 0 casual booking days, 1 library details, 2 note media, 3 evaluation images
    public final int viewType;
    /**
     * Used to inflate the day and evaluation layouts, load images and read strings; types 1 and 2
     * inflate with the parent's context instead.
     */
    public final Context context;
    /**
     * In types 0 and 1 this is matched against childCasualList, borrowers and likes. In type 2 it
     * holds the raw comma-separated media string, and binding for type 3 does not read it.
     */
    public final String userId;

    /**
     * Builds the casual booking day list (type 0). The context is cast to ItemActionListener, so a
     * context that does not implement it throws ClassCastException here, before the items are set.
     */
    public MultiViewAdapter(Context context, String str, List list) {
        this.viewType = 0;
        ub1.o("context", context);
        ub1.o("days", list);
        this.context = context;
        this.adapterListener = (ItemActionListener) context;
        setItems(list);
        this.userId = str;
    }

    /**
     * Builds the evaluation image list (type 3). No adapterListener is set, and binding reads the
     * URLs from sourceItems, not items.
     */
    public MultiViewAdapter(BaseActivity baseActivity, List list, String str) {
        this.viewType = 3;
        ub1.o("ctx", baseActivity);
        this.context = baseActivity;
        this.userId = str;
        setItems(list);
    }

    /**
     * Builds the library detail list (type 1). The activity is also the action listener, and
     * userId comes from oi_2.Y() rather than from a parameter. Position 0 of list is bound as the
     * book and every later position as a review.
     */
    public MultiViewAdapter(LibraryDetailsActivity libraryDetailsActivity, List list) {
        this.viewType = 1;
        ub1.o("ctx", libraryDetailsActivity);
        this.context = libraryDetailsActivity;
        setItems(list);
        this.adapterListener = libraryDetailsActivity;
        this.userId = oi_2.Y();
    }

    /**
     * Builds the note media list (type 2) from one comma-separated string of media URLs. The same
     * string is also kept in userId.
     */
    public MultiViewAdapter(Context context, String str) {
        this.viewType = 2;
        ub1.o("ctx", context);
        ub1.o("mediaUrl", str);
        this.context = context;
        this.userId = str;
        Iterable parts = (Iterable) StringUtils.split(str, new String[]{","});
        ArrayList arrayList = new ArrayList();
        for (Object obj : parts) {
            // Empty pieces are dropped, so "a.jpg,,b.mp4," gives two items, a.jpg and b.mp4, and
            // an empty input string gives an empty list.
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        setItems(new ArrayList(arrayList));
    }

    @Override
    public final long getItemId(int i) {
        Date date;
        // Only the library type has item ids: the model's date in milliseconds since the epoch, 0
        // when the date is null, and -1 for every other type. A model dated one second after the
        // epoch gets id 1000.
        switch (this.viewType) {
            case 1:
                Object obj = this.items.get(i);
                ub1.n("get(...)", obj);
                date = ((LibraryModel) obj).date;
                if (date == null) {
                    return 0L;
                }
                break;
            default:
                return -1L;
        }
        return date.getTime();
    }

    @Override
    public final int getItemViewType(int i) {
        int i2;
        switch (this.viewType) {
            case 1:
                // Position 0 returns 1, which onCreateViewHolder turns into the book detail
                // holder. Every other position returns 0 and gets a review holder, so the two
                // methods must agree on these values.
                i2 = i == 0 ? 1 : 0;
                break;
            default:
                i2 = 0;
                break;
        }
        return i2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // str2 starts empty and is shared by two cases: case 0 builds the excursion text in it,
        // and case 2 uses it as the fallback for video URLs from other hosts.
        String str2 = "";
        UiHelper uiHelper = UiHelper.instance;
        String str3 = this.userId;
        switch (this.viewType) {
            case 0:
                // The cast holds because onCreateViewHolder returns a NorroTiaDayViewHolder
                // whenever viewType is 0.
                NorroTiaDayViewHolder norroTiaDayViewHolder2 = (NorroTiaDayViewHolder) holder;
                Object obj = this.items.get(i);
                ub1.n("get(...)", obj);
                DayAvailabilityModel dayAvailabilityModel = (DayAvailabilityModel) obj;
                // isSelected drives the selected state of both the day layout and the excursion label, so
                // the two always match.
                boolean z = dayAvailabilityModel.isSelected;
                View view = norroTiaDayViewHolder2.dayLayout;
                view.setSelected(z);
                norroTiaDayViewHolder2.excursionView.setSelected(dayAvailabilityModel.isSelected);
                // The day counts as booked when the user id appears in childCasualList. This one flag decides
                // the booked badge versus the status text, and whether the fee is shown.
                boolean isBooked = CollectionsKt.contains((Iterable) dayAvailabilityModel.childCasualList, str3);
                CustomClickTextView customClickTextView = norroTiaDayViewHolder2.statusView;
                View view2 = norroTiaDayViewHolder2.bookedView;
                if (isBooked) {
                    // Visibility values are the View constants: 0 is VISIBLE, 4 is INVISIBLE,
                    // which keeps the view's space, and 8 is GONE.
                    view2.setVisibility(0);
                    customClickTextView.setVisibility(8);
                } else {
                    view2.setVisibility(8);
                    customClickTextView.setVisibility(0);
                }
                int i3 = dayAvailabilityModel.vacancies;
                ImageView imageView = norroTiaDayViewHolder2.notificationIcon;
                CustomClickTextView customClickTextView2 = norroTiaDayViewHolder2.dayOfMonthView;
                CustomClickTextView customClickTextView3 = norroTiaDayViewHolder2.dayOfWeekView;
                CustomTextView customTextView = norroTiaDayViewHolder2.feeView;
                // A non-zero vacancies enables the whole row. A zero vacancies leaves the date labels enabled
                // only for a booked day, so the user can still see their own booking.
                if (i3 != 0) {
                    customClickTextView3.setEnabled(true);
                    customClickTextView2.setEnabled(true);
                    view.setEnabled(true);
                    customClickTextView.setEnabled(true);
                    norroTiaDayViewHolder2.excursionView.setEnabled(true);
                    // With vacancies available the notification icon is never shown; INVISIBLE
                    // keeps its space in the row.
                    imageView.setVisibility(4);
                    // The fee shows only to an unbooked user when fee is positive. It prints the
                    // raw float, so 12.5f shows "$12.5" and 12f shows "$12.0".
                    if (!isBooked && dayAvailabilityModel.fee > 0.0f) {
                        customTextView.setVisibility(0);
                        customTextView.setText("$" + dayAvailabilityModel.fee);
                    } else {
                        customTextView.setVisibility(4);
                    }
                } else {
                    // The status and excursion labels are always disabled here, even for a booked
                    // day, and the fee is removed with GONE.
                    customClickTextView3.setEnabled(isBooked);
                    customClickTextView2.setEnabled(isBooked);
                    view.setEnabled(isBooked);
                    customClickTextView.setEnabled(false);
                    norroTiaDayViewHolder2.excursionView.setEnabled(false);
                    customTextView.setVisibility(8);
                    // The notification icon appears only on an unavailable day that is neither hasBooking
                    // nor booked.
                    if (dayAvailabilityModel.hasBooking || isBooked) {
                        imageView.setVisibility(4);
                    } else {
                        imageView.setVisibility(0);
                    }
                }
                customClickTextView3.setText(dayAvailabilityModel.dayLabel);
                TimeZone timeZone = DateFormatter.timeZone;
                NorroTiaModel norroTiaModel = dayAvailabilityModel.booking;
                // Only the day of month is kept from the yyyy-MM-dd date, as two digits. A missing
                // booking passes null to the reformat.
                customClickTextView2.setText(DateFormatter.convert(norroTiaModel != null ? norroTiaModel.date : null, "yyyy-MM-dd", "dd"));
                String str;
                // This is the same vacancies test as above. Zero shows the "unavailable" text; otherwise
                // the vacancy label is followed by ": #" and the number, e.g. ": #3".
                if (dayAvailabilityModel.vacancies == 0) {
                    str = this.context.getString(StringRes.unavailable);
                    ub1.l(str);
                } else {
                    str = this.context.getString(StringRes.vacancies) + ": #" + dayAvailabilityModel.vacancies;
                }
                customClickTextView.setText(str);
                NorroTiaModel norroTiaModel2 = dayAvailabilityModel.booking;
                String str4 = norroTiaModel2 != null ? norroTiaModel2.excursionName : null;
                // With both excursionName and excursionDetail set, excursionDetail gets a ", " prefix and follows excursionName. With only excursionDetail, excursionDetail
                // stands alone. With neither, the text stays empty.
                if (str4 == null || str4.length() == 0) {
                    String str5 = norroTiaModel2 != null ? norroTiaModel2.excursionDetail : null;
                    if (str5 != null && str5.length() != 0) {
                        str2 = str5;
                        ub1.l(str2);
                    }
                } else {
                    String str5 = norroTiaModel2 != null ? norroTiaModel2.excursionDetail : null;
                    if (str5 != null && str5.length() != 0) {
                        str2 = StringHelper.prepend(", ", str5);
                    }
                    // For excursionName "Zoo" and excursionDetail "Picnic" the label reads "Zoo,
                    // Picnic". With no detail, str2 is still empty at this point, so the label
                    // reads just "Zoo".
                    str2 = StringHelper.concat(str4, str2);
                }
                norroTiaDayViewHolder2.excursionView.setText(str2);
                NorroTiaModel norroTiaModel3 = dayAvailabilityModel.booking;
                String str8 = norroTiaModel3 != null ? norroTiaModel3.excursionName : null;
                // The excursion label is GONE only when both excursionName and excursionDetail are empty. This must stay in
                // step with the text built above, or an empty label takes space.
                int excursionVisibility = 0;
                if (str8 == null || str8.length() == 0) {
                    String str9 = norroTiaModel3 != null ? norroTiaModel3.excursionDetail : null;
                    if (str9 == null || str9.length() == 0) {
                        excursionVisibility = 8;
                    }
                }
                norroTiaDayViewHolder2.excursionView.setVisibility(excursionVisibility);
                return;
            case 1:
                Object obj2 = this.items.get(i);
                ub1.n("get(...)", obj2);
                LibraryModel libraryModel = (LibraryModel) obj2;
                // Position 0 was created as a LibraryDetailViewHolder through view type 1, so this
                // check sends the book row and the review rows to separate branches. Both branches
                // read the same LibraryModel type.
                if (holder instanceof LibraryDetailViewHolder) {
                    LibraryDetailViewHolder libraryDetailViewHolder = (LibraryDetailViewHolder) holder;
                    // ic_library_book is passed as the placeholder drawable for the book's
                    // imageUrl.
                    uiHelper.loadImageWithPlaceholder(this.context, libraryDetailViewHolder.imvThumb, libraryModel.imageUrl, DrawableRes.ic_library_book, 0);
                    libraryDetailViewHolder.tvTitle.setText(libraryModel.title);
                    libraryDetailViewHolder.tvDescription.setText(libraryModel.description);
                    libraryDetailViewHolder.tvAuthor.setText(libraryModel.author);
                    List list = libraryModel.borrowers;
                    Collection collection = (Collection) list;
                    LibraryModel borrower = null;
                    // Looks for the current user among borrowers by userId. A null or empty list means no
                    // borrower.
                    if (collection != null && !collection.isEmpty()) {
                        Iterator it = ((Iterable) list).iterator();
                        while (it.hasNext()) {
                            LibraryModel next = (LibraryModel) it.next();
                            // The first borrower with a matching userId ends the search.
                            if (ub1.b(next.userId, str3)) {
                                borrower = next;
                                break;
                            }
                        }
                    }
                    boolean isBorrowed = ub1.b(libraryModel.status, "borrowed");
                    CustomTextView customTextView2 = libraryDetailViewHolder.btnBorrow;
                    // The button reads "return" only when the book is borrowed and the borrower is
                    // this user. isBorrowed is written onto the model during bind, so it holds the state
                    // shown at the last bind.
                    if (isBorrowed && borrower != null) {
                        libraryModel.isBorrowed = true;
                        customTextView2.setBackgroundResource(DrawableRes.bg_red_radius_5);
                        customTextView2.setText(StringRes.return_this_book);
                    } else {
                        libraryModel.isBorrowed = false;
                        customTextView2.setBackgroundResource(DrawableRes.bg_menu_people);
                        customTextView2.setText(StringRes.borrow_this_book);
                    }
                    // The reviews heading shows only when the list holds more than the book
                    // itself. With one item the count is 1 and the label is GONE; with the book
                    // and two reviews the count is 3 and it is VISIBLE.
                    int reviewsVisibility = getItemCount() != 1 ? 0 : 8;
                    CustomTextView customTextView3 = libraryDetailViewHolder.lbReviews;
                    customTextView3.setVisibility(reviewsVisibility);
                    CustomTextView customTextView4 = libraryDetailViewHolder.tvLike;
                    // likeCount is shown as stored and is not recomputed from the likes list, so
                    // the number and the icon come from different fields.
                    customTextView4.setText(String.valueOf(libraryModel.likeCount));
                    Collection collection2 = (Collection) libraryModel.likes;
                    int likeIcon;
                    // There are three like icons: one when nobody has liked the book, another when
                    // this user is in likes, and a third when others have liked it but not this user.
                    if (collection2 == null || collection2.isEmpty()) {
                        likeIcon = DrawableRes.ic_action_like;
                    } else {
                        List list2 = libraryModel.likes;
                        LibraryModel likedBy = null;
                        if (list2 != null) {
                            Iterator it2 = ((Iterable) list2).iterator();
                            while (it2.hasNext()) {
                                LibraryModel next = (LibraryModel) it2.next();
                                if (ub1.b(next.userId, str3)) {
                                    likedBy = next;
                                    break;
                                }
                            }
                        }
                        // Both liked icons are reached only with a non-empty likes list. A match
                        // on userId picks ic_action_liked; otherwise the bordered icon shows that
                        // others liked it.
                        likeIcon = likedBy != null ? DrawableRes.ic_action_liked : DrawableRes.ic_action_like_border;
                    }
                    libraryDetailViewHolder.btnLike.setImageResource(likeIcon);
                } else {
                    // Any holder that is not the detail type is cast to the review holder, which
                    // is what positions 1 and up are created as.
                    LibraryReviewViewHolder libraryReviewViewHolder = (LibraryReviewViewHolder) holder;
                    libraryReviewViewHolder.tvName.setText(libraryModel.userName);
                    libraryReviewViewHolder.tvReview.setText(libraryModel.review);
                    Date date = libraryModel.date;
                    // A review with no date gets null date text.
                    String dateText = date != null ? DateFormatter.format(date, "MMM dd, yyyy") : null;
                    libraryReviewViewHolder.tvDate.setText(dateText);
                }
                return;
            case 2:
                NoteMediaViewHolder noteMediaViewHolder = (NoteMediaViewHolder) holder;
                Object obj5 = this.items.get(i);
                ub1.n("get(...)", obj5);
                // Each item is one non-empty URL string kept by the type 2 constructor.
                String str6 = (String) obj5;
                boolean isVideo = ub1.b(UiHelper.detectMediaType(str6), "video");
                ImageView imageView2 = noteMediaViewHolder.playButton;
                // The play button shows for video and is GONE for anything else, so image items
                // have no overlay.
                if (isVideo) {
                    imageView2.setVisibility(0);
                    // Swap the video extension for .jpg to load a thumbnail; other video hosts get no thumbnail
                    if (StringUtils.contains(str6, "res.cloudinary.com", false) || StringUtils.contains(str6, "media-host.example", false)) {
                        // The order of the replacements matters: .3gpp is replaced before .3gp, so
                        // "clip.3gpp" becomes "clip.jpg", while the reverse order would give
                        // "clip.jpgp".
                        str6 = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(str6, ".mp4", ".jpg"), ".3gpp", ".jpg"), ".3gp", ".jpg"), ".mov", ".jpg");
                    } else {
                        str6 = str2;
                    }
                } else {
                    imageView2.setVisibility(8);
                }
                // The same view loads either the original image URL or the derived thumbnail. The
                // placeholder argument is 0 here, where types 1 and 3 pass a drawable.
                uiHelper.loadImageWithPlaceholder(this.context, noteMediaViewHolder.thumbView, str6, 0, 1);
                return;
            default:
                // Reached for type 3. A null sourceItems or a null entry skips both the image load
                // and the click listener.
                EvaluationViewHolder evaluationViewHolder2 = (EvaluationViewHolder) holder;
                List list3 = this.sourceItems;
                if (list3 != null) {
                    String str7 = (String) list3.get(i);
                    if (str7 != null) {
                        uiHelper.loadImageWithPlaceholder(this.context, evaluationViewHolder2.imvEvaluation, str7, DrawableRes.imv_placeholder_square, 0);
                        // The listener captures this adapter and the bound position i, and it is
                        // replaced on every bind of the holder.
                        androidx.media3.ui.p_2 clickListener = new androidx.media3.ui.p_2(this, i, 3);
                        evaluationViewHolder2.imvEvaluation.setOnClickListener(clickListener);
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        int i2 = this.viewType;
        Context context = this.context;
        // Each case inflates with attachToRoot false because RecyclerView attaches the returned
        // item view itself, then looks up each child it needs by id.
        switch (i2) {
            case 0:
                ub1.o("parent", recyclerView);
                View viewInflate = LayoutInflater.from(context).inflate(LayoutRes.item_casual_booking_day, recyclerView, false);
                // i3 is updated before each lookup, so when a child is missing, the exception
                // below names the first id that was not found.
                int i3 = IdRes.item_casual_booking_day_imv_notification;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i3, viewInflate);
                if (imageView != null) {
                    // The root is the inflated LinearLayout itself, and it is passed to the
                    // binding in two argument slots.
                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                    i3 = IdRes.item_casual_booking_day_tv_booked;
                    CustomTextView customTextView = (CustomTextView) ViewFinder.findChildViewById(i3, viewInflate);
                    if (customTextView != null) {
                        i3 = IdRes.item_casual_booking_day_tv_day_of_month;
                        CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findChildViewById(i3, viewInflate);
                        if (customClickTextView != null) {
                            i3 = IdRes.item_casual_booking_day_tv_day_of_week;
                            CustomClickTextView customClickTextView2 = (CustomClickTextView) ViewFinder.findChildViewById(i3, viewInflate);
                            if (customClickTextView2 != null) {
                                i3 = IdRes.item_casual_booking_day_tv_excursion;
                                CustomClickTextView customClickTextView3 = (CustomClickTextView) ViewFinder.findChildViewById(i3, viewInflate);
                                if (customClickTextView3 != null) {
                                    i3 = IdRes.item_casual_booking_day_tv_fee;
                                    CustomTextView customTextView2 = (CustomTextView) ViewFinder.findChildViewById(i3, viewInflate);
                                    if (customTextView2 != null) {
                                        i3 = IdRes.item_casual_booking_day_tv_status;
                                        CustomClickTextView customClickTextView4 = (CustomClickTextView) ViewFinder.findChildViewById(i3, viewInflate);
                                        if (customClickTextView4 != null) {
                                            ItemBinding dayBinding = new ItemBinding(linearLayout, imageView, linearLayout, customTextView, customClickTextView, customClickTextView2, customClickTextView3, customTextView2, customClickTextView4, 2);
                                            return new NorroTiaDayViewHolder(this, dayBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id left in
                // i3 into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
            case 1:
                ub1.o("parent", recyclerView);
                // i is the row view type from getItemViewType, so 1 means position 0, the book
                // detail row.
                if (i == 1) {
                    // Cases 1 and 2 inflate with the parent's context rather than the adapter's
                    // stored context.
                    View viewInflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_library_detail, recyclerView, false);
                    int i5 = IdRes.item_library_detail_btn_borrow;
                    CustomTextView customTextView3 = (CustomTextView) ViewFinder.findChildViewById(i5, viewInflate2);
                    if (customTextView3 != null) {
                        i5 = IdRes.item_library_detail_btn_like;
                        CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findChildViewById(i5, viewInflate2);
                        if (customImageButton != null) {
                            i5 = IdRes.item_library_detail_lb_reviews;
                            CustomTextView customTextView4 = (CustomTextView) ViewFinder.findChildViewById(i5, viewInflate2);
                            if (customTextView4 != null) {
                                i5 = IdRes.item_library_detail_tv_like;
                                CustomTextView customTextView5 = (CustomTextView) ViewFinder.findChildViewById(i5, viewInflate2);
                                if (customTextView5 != null) {
                                    i5 = IdRes.item_library_details_imv_thumb;
                                    ScalingImageView scalingImageView = (ScalingImageView) ViewFinder.findChildViewById(i5, viewInflate2);
                                    if (scalingImageView != null) {
                                        i5 = IdRes.item_library_details_tv_author;
                                        CustomTextView customTextView6 = (CustomTextView) ViewFinder.findChildViewById(i5, viewInflate2);
                                        if (customTextView6 != null) {
                                            i5 = IdRes.item_library_details_tv_des;
                                            CustomTextView customTextView7 = (CustomTextView) ViewFinder.findChildViewById(i5, viewInflate2);
                                            if (customTextView7 != null) {
                                                i5 = IdRes.item_library_details_tv_title;
                                                CustomTextView customTextView8 = (CustomTextView) ViewFinder.findChildViewById(i5, viewInflate2);
                                                if (customTextView8 != null) {
                                                    ItemBinding detailBinding = new ItemBinding((ConstraintLayout) viewInflate2, customTextView3, customImageButton, customTextView4, customTextView5, scalingImageView, customTextView6, customTextView7, customTextView8, 3);
                                                    return new LibraryDetailViewHolder(this, detailBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i5)));
                }
                // Every other row view type gets the review layout, with its date, name and review
                // text views.
                View viewInflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_library_review, recyclerView, false);
                int i6 = IdRes.item_library_review_tv_date;
                CustomTextView customTextView9 = (CustomTextView) ViewFinder.findChildViewById(i6, viewInflate3);
                if (customTextView9 != null) {
                    i6 = IdRes.item_library_review_tv_name;
                    CustomTextView customTextView10 = (CustomTextView) ViewFinder.findChildViewById(i6, viewInflate3);
                    if (customTextView10 != null) {
                        i6 = IdRes.item_library_review_tv_review;
                        CustomTextView customTextView11 = (CustomTextView) ViewFinder.findChildViewById(i6, viewInflate3);
                        if (customTextView11 != null) {
                            ItemDialogChildNotesBinding reviewBinding = new ItemDialogChildNotesBinding((ConstraintLayout) viewInflate3, customTextView9, customTextView10, customTextView11, 1);
                            return new LibraryReviewViewHolder(reviewBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(i6)));
            case 2:
                ub1.o("parent", recyclerView);
                View viewInflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_note_media, recyclerView, false);
                int i7 = IdRes.item_note_media_btn_play;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i7, viewInflate4);
                if (imageView2 != null) {
                    i7 = IdRes.item_note_media_imv_thumb;
                    RectangleImageView rectangleImageView = (RectangleImageView) ViewFinder.findChildViewById(i7, viewInflate4);
                    if (rectangleImageView != null) {
                        ChildItemBinding mediaBinding = new ChildItemBinding((RelativeLayout) viewInflate4, imageView2, rectangleImageView, 11);
                        return new NoteMediaViewHolder(this, mediaBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(i7)));
            default:
                ub1.o("parent", recyclerView);
                View viewInflate5 = LayoutInflater.from(context).inflate(LayoutRes.item_evaluation_image, recyclerView, false);
                SquareImageView squareImageView = (SquareImageView) ViewFinder.findChildViewById(IdRes.evaluation_imv_temp, viewInflate5);
                if (squareImageView != null) {
                    // Type 3 needs only one child view, so there is no chain of lookups, and the
                    // exception reads the id straight from IdRes.
                    InjuryChipBinding imageBinding = new InjuryChipBinding((CardView) viewInflate5, squareImageView, 3);
                    return new EvaluationViewHolder(imageBinding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(IdRes.evaluation_imv_temp)));
        }
    }
}
