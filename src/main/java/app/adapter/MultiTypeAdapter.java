/*
 * Drives a RecyclerView in one of five fixed modes, chosen by which constructor built it: calendar
 * events, checklist items, the checklists for one day, related posts, or staff meetings. Every row
 * of one adapter is the same kind, so onCreateViewHolder and onBindViewHolder both switch on the
 * final viewType field rather than on a per-position view type, and mode 4 and any other value
 * fall to their default branches. The untyped source and payload fields hold per-mode state set by
 * the constructor and cast back in the matching branch, so a branch only works against the objects
 * its own constructor stored. Holder creation inflates a layout and checks each required child,
 * while binding copies model fields onto the holder and resets visibility, text and colour each
 * time, because holders are reused across positions. checkAllCompleted and applyCheckedColor serve
 * the checklist-item mode, and rethrow lets checked parse errors leave the bind step unchanged.
 */
package app.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.CalendarModel;
import au.com.dortelio.domain.model.CheckListModel;
import au.com.dortelio.domain.model.MeetingModel;
import au.com.dortelio.domain.model.RelatedPostModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingActivity;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.binding.ChildChecklistBinding;
import app.binding.ChildItemBinding;
import app.binding.DateViewBinding;
import app.binding.ItemAttendanceModeBinding;
import app.binding.ItemBinding;

import checklist.ChecklistListFragment;
import checklist.ChecklistFragment;
import checklist.ChecklistItemHolder;
import checklist.ChecklistTypeHolder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.nex3z.flowlayout.FlowLayout;

import app.ui.common.BaseAdapter2;

import dates.DateFormatter;


import app.ui.helper.UiHelper;


import com.bumptech.glide.signature.ObjectKey;

import app.norrotia.ui.MultiViewAdapter;

import wellevo.GroupViewHolder;

import app.relatedposts.RelatedPostViewHolder;

import com.bumptech.glide.request.RequestOptions;

import res.AppColors;
import res.DrawableRes;
import res.IdRes;
import au.com.dortelio.R;
import res.LayoutRes;

import text.StringUtils;



import views.ViewFinder;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class MultiTypeAdapter extends BaseAdapter2 {
    // 0 calendar events, 1 checklist items, 2 checklists, 3 related posts, 4 staff meetings
    public final int viewType;
    /**
     * Per-mode context: the activity in modes 0 and 1, the staff meeting activity in mode 4, the
     * checklist day string in mode 2, and a Context in mode 3. Binding casts it back to the type
     * its mode expects.
     */
    public final Object source;
    /**
     * Per-mode helper, mutable because mode 3 overwrites it while binding: a LayoutInflater in
     * mode 0, the ChecklistFragment in mode 1, date parsers in modes 2 and 4, and in mode 3 the
     * last selected post bound, which stays null until one is bound.
     */
    public Object payload;

    /**
     * Calendar-event mode: rows are CalendarModel items and item clicks go to the fragment through
     * adapterListener. An inflater made from the activity is kept in payload so each bind can
     * inflate room tags without creating a new one.
     */
    public MultiTypeAdapter(BaseActivity baseActivity, CalendarFragment homeFragment, List list) {
        super();
        this.viewType = 0;
        ub1.o("itemClick", homeFragment);
        this.source = baseActivity;
        this.setItems(list);
        this.adapterListener = homeFragment;
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        ub1.n("from(...)", inflater);
        this.payload = inflater;
    }

    /**
     * Checklist-item mode: rows are CheckListModel items, and the fragment is kept in payload so
     * checkAllCompleted can turn its submit button on. No adapterListener is set here.
     */
    public MultiTypeAdapter(BaseActivity baseActivity, List list, ChecklistFragment checklistFragment) {
        super();
        this.viewType = 1;
        ub1.o("valueChangedListener", checklistFragment);
        this.source = baseActivity;
        this.setItems(list);
        this.payload = checklistFragment;
    }

    /**
     * Checklist mode for one day: the day string goes in source and a US-locale "yyyy-MM-dd HH:mm"
     * parser goes in payload. Binding joins the day and a row's due time, such as "17:30", into
     * one string that this parser reads.
     */
    public MultiTypeAdapter(ChecklistListFragment checklistDateFragment, List list, String s) {
        super();
        this.viewType = 2;
        ub1.o("onClickListener", checklistDateFragment);
        ub1.o("date", s);
        this.source = s;
        this.payload = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        this.setItems(list);
        this.adapterListener = checklistDateFragment;
    }

    /**
     * Related-post mode: only the Context is stored, and binding uses it for resources. This
     * constructor sets no item list or listener, and payload stays null until a selected post is
     * bound.
     */
    public MultiTypeAdapter(Context context) {
        super();
        this.viewType = 3;
        ub1.o("ctx", context);
        this.source = context;
    }

    /**
     * Staff-meeting mode: rows are MeetingModel items and the activity is both source and
     * listener. payload holds a US-locale "yyyy-MM-dd" parser for each meeting's date string.
     */
    public MultiTypeAdapter(StaffMeetingActivity staffMeetingActivity, List list) {
        super();
        this.viewType = 4;
        ub1.o("act", staffMeetingActivity);
        this.source = staffMeetingActivity;
        this.setItems(list);
        this.adapterListener = staffMeetingActivity;
        this.payload = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Picks the branch from the adapter's fixed viewType, not from the position, and casts the
     * holder to the class that the matching onCreateViewHolder branch built. Any Throwable,
     * including the checked ParseException that the meeting-date parse can raise, goes through
     * rethrow and leaves the method unchanged.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            switch (this.viewType) {
                case 0: {
                    CalendarEventHolder holder = (CalendarEventHolder) viewHolder;
                    Object item = this.items.get(position);
                    ub1.n("get(...)", item);
                    CalendarModel model = (CalendarModel) item;
                    holder.titleText.setText(model.title);
                    // The time line formats a fresh Date copy as 24-hour "HH:mm", so an event at a
                    // quarter past two in the afternoon shows 14:15. The date line uses
                    // DateFormatter's "MMM dd, yyyy" pattern. A null date leaves both texts empty.
                    Date date = model.date;
                    String time;
                    if (date != null) {
                        Date copy = new Date(date.getTime());
                        time = new SimpleDateFormat("HH:mm", Locale.US).format(copy);
                        ub1.n("format(...)", time);
                    } else {
                        time = null;
                    }
                    holder.timeText.setText(time);
                    String day = date != null ? DateFormatter.formatDate(date, "MMM dd, yyyy") : null;
                    holder.dateText.setText(day);
                    // Locked events get a disabled details view; unlocked ones are re-enabled, so
                    // a reused holder never keeps the old state.
                    boolean enabled = !model.locked;
                    holder.detailsView.setEnabled(enabled);
                    List rooms = model.rooms;
                    FlowLayout roomsLayout = holder.roomsLayout;
                    // Visibility codes follow View: 8 is GONE and 0 is VISIBLE. An event with no
                    // rooms hides the tag area entirely.
                    if (rooms.isEmpty()) {
                        roomsLayout.setVisibility(8);
                    } else {
                        roomsLayout.setVisibility(0);
                        // Tags from the row this holder showed before are removed first. Without
                        // this, a recycled row would keep its old rooms and gain the new ones.
                        roomsLayout.removeAllViews();
                        for (RoomModel room : (List<RoomModel>) rooms) {
                            // Each room gets a fresh tag view inflated without a parent. Its root
                            // must be a CustomTextView, or the cast below throws.
                            View view = ((LayoutInflater) this.payload).inflate(LayoutRes.item_room_tag, null, false);
                            if (view == null) {
                                throw new NullPointerException("rootView");
                            }
                            TextView tag = (CustomTextView) view;
                            tag.setText(room.name);
                            roomsLayout.addView(tag);
                        }
                    }
                    return;
                }
                case 3: {
                    RelatedPostViewHolder holder = (RelatedPostViewHolder) viewHolder;
                    Object item = this.items.get(position);
                    ub1.n("get(...)", item);
                    RelatedPostModel model = (RelatedPostModel) item;
                    // The checkbox mirrors isSelected. A selected post is also stored in payload,
                    // so after a bind pass payload holds the last selected post that was bound,
                    // not necessarily the only one.
                    holder.checkBox.setChecked(model.isSelected);
                    if (model.isSelected) {
                        this.payload = model;
                    }
                    // An empty title falls back to the content. Newline and carriage-return
                    // characters are removed so the text reads as one line.
                    String title = model.title;
                    String text = StringUtils.replace(
                            StringUtils.replace(title.length() == 0 ? model.content : title, "\n", ""), "\r", "");
                    // Text longer than the related_post_max_char integer resource is cut to that
                    // many characters plus an ellipsis. With a limit of 40, a 55-character text
                    // becomes its first 40 characters followed by "...", 43 characters in all.
                    int maxChars = ((Context) this.source).getResources().getInteger(R.integer.related_post_max_char);
                    if (text.length() > maxChars) {
                        String shortened = text.substring(0, maxChars);
                        ub1.n("this as java.lang.String\u2026ing(startIndex, endIndex)", shortened);
                        text = shortened.concat("...");
                    }
                    // Only a positive createdAt is shown. The epoch milliseconds are boxed to a
                    // Long, which SimpleDateFormat accepts as a Number, formatted in the device
                    // locale as "MMM dd, yyyy" and appended in parentheses. If formatting throws,
                    // formatted stays null and the text ends in " (null)".
                    long createdAt = model.createdAt;
                    if (createdAt > 0L) {
                        TimeZone timeZone = DateFormatter.timeZone;
                        Long timestamp = createdAt;
                        Format format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                        String formatted = null;
                        try {
                            ub1.l(timestamp);
                            formatted = format.format(timestamp);
                        } catch (Exception exception) {
                        }
                        text = text + " (" + formatted + ")";
                    }
                    holder.postText.setText(text);
                    return;
                }
                case 2: {
                    ChecklistTypeHolder holder = (ChecklistTypeHolder) viewHolder;
                    Object item = this.items.get(position);
                    ub1.n("get(...)", item);
                    CheckListModel model = (CheckListModel) item;
                    holder.titleText.setText(model.title);
                    // Sign-off status decides whether the icon shows. When the checklist is signed
                    // off and at least one sign-off exists, the first entry builds the label as
                    // the staff name plus a 12-hour time, for example "name (09:05AM)". A missing
                    // signedAt puts "null" inside the brackets.
                    boolean signedOff = ub1.b(model.status, "SignedOff");
                    ImageView signedOffIcon = holder.signedOffIcon;
                    String signedOffText = "";
                    if (signedOff) {
                        signedOffIcon.setVisibility(0);
                        List signOffs = model.signOffs;
                        if (!signOffs.isEmpty()) {
                            Object[] args = new Object[2];
                            args[0] = ((CheckListModel) signOffs.get(0)).staffName;
                            Date signedAt = ((CheckListModel) signOffs.get(0)).signedAt;
                            args[1] = signedAt != null ? DateFormatter.formatDate(signedAt, "hh:mma") : null;
                            signedOffText = String.format(Locale.US, "%s (%s)", Arrays.copyOf(args, 2));
                        }
                    } else {
                        signedOffIcon.setVisibility(8);
                    }
                    // The overdue marker is hidden first so a recycled row never keeps it. It is
                    // shown again only for an unsigned checklist whose due time has passed.
                    holder.overdueView.setVisibility(8);
                    String dueTime = model.dueTime;
                    CustomTextView dueText = holder.dueText;
                    // An empty due time hides the due line and skips the overdue check. Otherwise
                    // a due time of "17:30" is shown as "Due by 17:30".
                    if (dueTime.length() == 0) {
                        dueText.setVisibility(8);
                    } else {
                        dueText.setVisibility(0);
                        String due = String.format("Due by %s", Arrays.copyOf(new Object[]{dueTime}, 1));
                        ub1.n("format(format, *args)", due);
                        dueText.setText(due);
                        if (!signedOff) {
                            // Overdue when the due time of the checklist's date has already passed
                            boolean overdue;
                            // The checklist's day string and the due time are joined with a space
                            // and parsed with the "yyyy-MM-dd HH:mm" pattern in payload, so
                            // "08:00" on a day already gone gives a time before now. Any parse
                            // failure counts as not overdue. A null parse result leaves dueMillis
                            // at 0, which is always earlier than the current time.
                            try {
                                DateFormat format = (SimpleDateFormat) this.payload;
                                String dateTime = String.format("%s %s",
                                        Arrays.copyOf(new Object[]{(String) this.source, dueTime}, 2));
                                ub1.n("format(format, *args)", dateTime);
                                Date dueDate = format.parse(dateTime);
                                long dueMillis = 0L;
                                if (dueDate != null) {
                                    dueMillis = dueDate.getTime();
                                }
                                overdue = dueMillis < System.currentTimeMillis();
                            } catch (Exception exception) {
                                overdue = false;
                            }
                            holder.overdueView.setVisibility(overdue ? 0 : 8);
                        }
                    }
                    // The label shows only when text was built above, so a signed-off checklist
                    // with no sign-off entries shows the icon without a label.
                    CustomClickTextView signedOffView = holder.signedOffText;
                    signedOffView.setVisibility(signedOffText.length() != 0 ? 0 : 8);
                    signedOffView.setText(signedOffText);
                    return;
                }
                case 1: {
                    ChecklistItemHolder holder = (ChecklistItemHolder) viewHolder;
                    Object item = this.items.get(position);
                    ub1.n("get(...)", item);
                    CheckListModel model = (CheckListModel) item;
                    CustomClickTextView nameText = holder.nameText;
                    nameText.setText(model.name);
                    View separator = holder.separator;
                    // The separator is shown again here because a heading row hides it and this
                    // holder may be reused.
                    separator.setVisibility(0);
                    String type = model.type;
                    ImageView signatureImage = holder.signatureImage;
                    View container = holder.container;
                    CheckBox checkBox = holder.checkBox;
                    SignatureView signatureView = holder.signatureView;
                    CustomEditText valueEdit = holder.valueEdit;
                    // Re-enabled on every bind because the signaturetext branch disables the field
                    // when a stored signature exists.
                    valueEdit.setEnabled(true);
                    Context context = (Context) this.source;
                    // The row type picks which inputs show. "switch" shows a checkbox, "text" an
                    // edit field, "combo" both, "signature" a drawing pad or a stored image,
                    // "signaturetext" an edit field plus a pad or an image, and "heading" none of
                    // them.
                    switch (type) {
                        case "switch": {
                            valueEdit.setVisibility(8);
                            checkBox.setVisibility(0);
                            checkBox.setChecked(ub1.b(model.value, "checked"));
                            signatureView.setVisibility(8);
                            signatureImage.setVisibility(8);
                            break;
                        }
                        case "text": {
                            checkBox.setVisibility(8);
                            valueEdit.setText(model.value);
                            valueEdit.setVisibility(0);
                            signatureView.setVisibility(8);
                            signatureImage.setVisibility(8);
                            break;
                        }
                        case "combo": {
                            valueEdit.setVisibility(0);
                            checkBox.setVisibility(0);
                            signatureView.setVisibility(8);
                            signatureImage.setVisibility(8);
                            // A ticked combo stores its text after the "checked/" prefix
                            String shown;
                            if (StringUtils.startsWith(model.value, "checked/", false)) {
                                checkBox.setChecked(true);
                                // Eight is the length of "checked/", so a value of "checked/done"
                                // ticks the box and shows "done". Any other value is shown as
                                // stored, with the box clear.
                                shown = model.value.substring(8);
                                ub1.n("this as java.lang.String).substring(startIndex)", shown);
                            } else {
                                checkBox.setChecked(false);
                                shown = model.value;
                            }
                            valueEdit.setText(shown);
                            break;
                        }
                        case "heading": {
                            separator.setVisibility(8);
                            checkBox.setVisibility(8);
                            valueEdit.setVisibility(8);
                            signatureView.setVisibility(8);
                            signatureImage.setVisibility(8);
                            // Headings use font style 1, the screen background and the primary
                            // text colour. They return early, so the item font, white background,
                            // checked colouring and link detection below never apply to them.
                            nameText.setFont(1);
                            int screenBg = AppColors.screen_bg;
                            container.setBackgroundColor(ContextCompat.getColor(context, screenBg));
                            nameText.setTextColor(ContextCompat.getColor(context, AppColors.colorPrimary));
                            return;
                        }
                        case "signature": {
                            valueEdit.setVisibility(8);
                            checkBox.setVisibility(8);
                            // A non-empty value is treated as the URL of a saved signature and
                            // loaded into the image view after resizing. Using the resized URL as
                            // the Glide signature makes the cache key follow the URL, so a changed
                            // URL loads again rather than reusing an old image. An empty value
                            // shows the drawing pad instead.
                            if (model.value.length() > 0) {
                                signatureImage.setVisibility(0);
                                signatureView.setVisibility(8);
                                String url = model.value;
                                ub1.o("ctx", context);
                                String resizedUrl = UiHelper.getResizedImageUrl(0, url);
                                RequestOptions options = new RequestOptions();
                                options.signature(new ObjectKey(resizedUrl));
                                UiHelper.loadImage(context, signatureImage, resizedUrl, options, null);
                                break;
                            }
                            signatureImage.setVisibility(8);
                            signatureView.setVisibility(0);
                            // With no bitmap kept, the pad is cleared of what a recycled row drew.
                            signatureView.getSignaturePad().setSignatureBitmap(model.signatureBitmap);
                            break;
                        }
                        case "signaturetext": {
                            valueEdit.setVisibility(0);
                            checkBox.setVisibility(8);
                            String signatureUrl = model.signatureUrl;
                            // A stored signature URL makes the row read-only: the image is loaded
                            // as in the signature case and the text field is shown but disabled.
                            // Without one, the pad is shown and the field stays editable.
                            if (signatureUrl != null && signatureUrl.length() != 0) {
                                signatureImage.setVisibility(0);
                                signatureView.setVisibility(8);
                                String url = model.signatureUrl;
                                ub1.o("ctx", context);
                                String resizedUrl = UiHelper.getResizedImageUrl(0, url);
                                RequestOptions options = new RequestOptions();
                                options.signature(new ObjectKey(resizedUrl));
                                UiHelper.loadImage(context, signatureImage, resizedUrl, options, null);
                                valueEdit.setText(model.value);
                                valueEdit.setEnabled(false);
                                break;
                            }
                            valueEdit.setText(model.value);
                            signatureImage.setVisibility(8);
                            signatureView.setVisibility(0);
                            // With no bitmap kept, the pad is cleared of what a recycled row drew.
                            signatureView.getSignaturePad().setSignatureBitmap(model.signatureBitmap);
                            break;
                        }
                        default:
                            break;
                    }
                    // Non-heading rows are reset to item font style 3, a white background and the
                    // normal content colour. applyCheckedColor may then switch the name and value
                    // to the primary colour.
                    nameText.setFont(3);
                    int white = AppColors.white;
                    container.setBackgroundColor(ContextCompat.getColor(context, white));
                    nameText.setTextColor(ContextCompat.getColor(context, AppColors.item_list_content));
                    this.applyCheckedColor(model.value, nameText, valueEdit);
                    // Mask 1 is Linkify.WEB_URLS, so web addresses in the item name become
                    // tappable links.
                    Linkify.addLinks(nameText, 1);
                    return;
                }
                default: {
                    // This branch binds staff meetings, which is mode 4, and any other viewType
                    // value.
                    GroupViewHolder holder = (GroupViewHolder) viewHolder;
                    Object item = this.items.get(position);
                    ub1.n("get(...)", item);
                    MeetingModel model = (MeetingModel) item;
                    holder.titleText.setText(model.title);
                    holder.summaryText.setText(model.summary);
                    holder.detailText.setText(model.detail);
                    String note = model.note;
                    CustomTextView noteText = holder.noteText;
                    // An empty note hides the note line, so reused rows never show an old note.
                    if (note.length() == 0) {
                        noteText.setVisibility(8);
                    } else {
                        noteText.setVisibility(0);
                        noteText.setText(note);
                    }
                    String meetingDate = model.date;
                    // The placeholder is shown and the year and day cleared before parsing, so a
                    // row with a null date never shows the previous meeting's date. A string the
                    // "yyyy-MM-dd" parser rejects raises ParseException, which leaves the method
                    // through the outer catch.
                    holder.datePlaceholder.setVisibility(0);
                    holder.yearText.setText("");
                    holder.dayText.setText("");
                    if (meetingDate != null) {
                        Date date = ((SimpleDateFormat) this.payload).parse(meetingDate);
                        if (date != null) {
                            // android.text.format.DateFormat formats in the device locale: the
                            // year goes on one line and a three-letter month with a two-digit day
                            // on the other. The placeholder is hidden only after both are set.
                            CharSequence year = android.text.format.DateFormat.format("yyyy", date);
                            holder.yearText.setText(year);
                            CharSequence day = android.text.format.DateFormat.format("MMM dd", date);
                            holder.dayText.setText(day);
                            holder.datePlaceholder.setVisibility(8);
                        }
                    }
                    // Whether the signed-in user is among the confirmed users
                    boolean confirmed = false;
                    for (UserModel user : (List<UserModel>) model.confirmedUsers) {
                        if (ub1.b(user.id, oi_2.Y())) {
                            confirmed = true;
                            break;
                        }
                    }
                    // The attendance icon is updated only inside the branch for meetings with
                    // media. With an empty mediaUrls string, only the media list is hidden.
                    String mediaUrls = model.mediaUrls;
                    RecyclerView mediaList = holder.mediaList;
                    if (mediaUrls.length() == 0) {
                        mediaList.setVisibility(8);
                    } else {
                        mediaList.setVisibility(0);
                        // A new MultiViewAdapter is built from the media string on each bind, with
                        // source cast to BaseActivity.
                        mediaList.setAdapter(new MultiViewAdapter((BaseActivity) this.source, mediaUrls));
                        ImageView checkImage = holder.checkImage;
                        int icon;
                        // A confirmed user gets the green icon. Otherwise the declined list is
                        // searched in the same way: a match gives the cross icon, and a user in
                        // neither list hides the icon and returns.
                        if (confirmed) {
                            icon = DrawableRes.ic_across_service_green;
                        } else {
                            boolean declined = false;
                            for (UserModel user : (List<UserModel>) model.declinedUsers) {
                                if (ub1.b(user.id, oi_2.Y())) {
                                    declined = true;
                                    break;
                                }
                            }
                            if (!declined) {
                                checkImage.setVisibility(8);
                                return;
                            }
                            icon = DrawableRes.ic_across_service_x;
                        }
                        checkImage.setImageResource(icon);
                        checkImage.setVisibility(0);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw in front of it lets the compiler treat
            // this path as ending the method.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the holder for the adapter's single mode and ignores the view type argument n. Most
     * branches inflate without attaching to the parent and look up each required child in a fixed
     * order. viewId keeps the last ID looked up, so when a lookup returns null the exception names
     * that ID; a missing media list, for instance, reports item_staff_meeting_rv_media.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int n) {
        switch (this.viewType) {
            // Staff-meeting rows require seven child views. The date block is bound as its own
            // DateViewBinding before the holder is built.
            default: {
                ub1.o("parent", recyclerView);
                View view = LayoutInflater.from(recyclerView.getContext())
                        .inflate(LayoutRes.item_staff_meeting, recyclerView, false);
                int viewId = IdRes.item_staff_meeting_rv_media;
                RecyclerView mediaList = (RecyclerView) ViewFinder.find(viewId, view);
                if (mediaList != null) {
                    viewId = IdRes.item_staff_meeting_tv_des;
                    CustomTextView desText = (CustomTextView) ViewFinder.find(viewId, view);
                    if (desText != null) {
                        viewId = IdRes.item_staff_meeting_tv_staff;
                        CustomTextView staffText = (CustomTextView) ViewFinder.find(viewId, view);
                        if (staffText != null) {
                            viewId = IdRes.item_staff_meeting_tv_title;
                            CustomTextView titleText = (CustomTextView) ViewFinder.find(viewId, view);
                            if (titleText != null) {
                                viewId = IdRes.item_staff_meeting_view;
                                View meetingView = ViewFinder.find(viewId, view);
                                if (meetingView != null) {
                                    viewId = IdRes.items_staff_meeting_imv_check;
                                    ImageView checkImage = (ImageView) ViewFinder.find(viewId, view);
                                    if (checkImage != null) {
                                        viewId = IdRes.items_staff_meeting_v_date;
                                        View dateView = ViewFinder.find(viewId, view);
                                        if (dateView != null) {
                                            DateViewBinding dateBinding = DateViewBinding.bind(dateView);
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            ItemAttendanceModeBinding binding = new ItemAttendanceModeBinding(layout,
                                                    mediaList, desText, staffText, titleText, meetingView, checkImage,
                                                    dateBinding);
                                            return new GroupViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId));
                throw new NullPointerException(message);
            }
            // Related-post rows need the checkbox and the post text, and the inflated root must be
            // a RelativeLayout.
            case 3: {
                ub1.o("parent", recyclerView);
                View view = LayoutInflater.from(recyclerView.getContext())
                        .inflate(LayoutRes.item_related_post, recyclerView, false);
                int viewId = IdRes.item_related_post_cb_check;
                CheckBox checkBox = (CheckBox) ViewFinder.find(viewId, view);
                if (checkBox != null) {
                    viewId = IdRes.item_related_post_tv_post;
                    CustomClickTextView postText = (CustomClickTextView) ViewFinder.find(viewId, view);
                    if (postText != null) {
                        RelativeLayout layout = (RelativeLayout) view;
                        ChildItemBinding binding = new ChildItemBinding(layout, checkBox, postText, 13);
                        return new RelatedPostViewHolder(this, binding);
                    }
                }
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId));
                throw new NullPointerException(message);
            }
            // Checklist rows are inflated by ChildChecklistBinding.inflate with the parent passed
            // in, instead of the find-and-check chain the other branches use.
            case 2: {
                ub1.o("parent", recyclerView);
                ChildChecklistBinding binding = ChildChecklistBinding
                        .inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView);
                return new ChecklistTypeHolder(this, binding);
            }
            // Checklist-item rows need six children, looked up in the same order as the binding's
            // arguments after the two ConstraintLayout root arguments.
            case 1: {
                View view = LayoutInflater.from(recyclerView.getContext())
                        .inflate(LayoutRes.item_checklist, recyclerView, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                int viewId = IdRes.item_checklist_edt;
                CustomEditText valueEdit = (CustomEditText) ViewFinder.find(viewId, view);
                if (valueEdit != null) {
                    viewId = IdRes.item_checklist_imv_sign;
                    ImageView signatureImage = (ImageView) ViewFinder.find(viewId, view);
                    if (signatureImage != null) {
                        viewId = IdRes.item_checklist_sv;
                        SignatureView signatureView = (SignatureView) ViewFinder.find(viewId, view);
                        if (signatureView != null) {
                            viewId = IdRes.item_checklist_sw;
                            CheckBox checkBox = (CheckBox) ViewFinder.find(viewId, view);
                            if (checkBox != null) {
                                viewId = IdRes.item_checklist_tv_name;
                                CustomClickTextView nameText = (CustomClickTextView) ViewFinder.find(viewId, view);
                                if (nameText != null) {
                                    viewId = IdRes.item_checklist_v_sep;
                                    View separator = ViewFinder.find(viewId, view);
                                    if (separator != null) {
                                        ItemAttendanceModeBinding binding = new ItemAttendanceModeBinding(layout,
                                                layout, valueEdit, signatureImage, signatureView, checkBox, nameText,
                                                separator);
                                        return new ChecklistItemHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId));
                throw new NullPointerException(message);
            }
            // Calendar-event rows inflate with the activity in source rather than the parent's
            // context and need seven children. The ConstraintLayout root is passed to ItemBinding
            // twice.
            case 0: {
                ub1.o("parent", recyclerView);
                View view = LayoutInflater.from((BaseActivity) this.source)
                        .inflate(LayoutRes.item_calendar_event, recyclerView, false);
                int viewId = IdRes.item_event_imv_details;
                ImageView detailsImage = (ImageView) ViewFinder.find(viewId, view);
                if (detailsImage != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    viewId = IdRes.item_event_time;
                    CustomClickTextView timeText = (CustomClickTextView) ViewFinder.find(viewId, view);
                    if (timeText != null) {
                        viewId = IdRes.item_event_tv_date;
                        CustomClickTextView dateText = (CustomClickTextView) ViewFinder.find(viewId, view);
                        if (dateText != null) {
                            viewId = IdRes.item_event_tv_title;
                            CustomClickTextView titleText = (CustomClickTextView) ViewFinder.find(viewId, view);
                            if (titleText != null) {
                                viewId = IdRes.item_event_v_bottom;
                                View bottomView = ViewFinder.find(viewId, view);
                                if (bottomView != null) {
                                    viewId = IdRes.item_event_v_rooms;
                                    FlowLayout roomsLayout = (FlowLayout) ViewFinder.find(viewId, view);
                                    if (roomsLayout != null) {
                                        viewId = IdRes.item_event_view;
                                        View eventView = ViewFinder.find(viewId, view);
                                        if (eventView != null) {
                                            ItemBinding binding = new ItemBinding(layout, detailsImage, layout,
                                                    timeText, dateText, titleText, bottomView, roomsLayout,
                                                    eventView, 1);
                                            return new CalendarEventHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId));
                throw new NullPointerException(message);
            }
        }
    }

    // Colours the name and value in the primary colour when the value is checked
    public final void applyCheckedColor(String string, CustomClickTextView customClickTextView,
            CustomEditText customEditText) {
        // A null value counts as unchecked. Any value that StringUtils.startsWith matches against
        // "checked", including the "checked/" form a ticked combo stores, counts as checked. Both
        // views always end up with the same colour.
        int checked = string != null && StringUtils.startsWith(string, "checked", false) ? 1 : 0;
        Context context = (Context) this.source;
        int color;
        if (checked != 0) {
            int colorPrimary = AppColors.colorPrimary;
            customClickTextView.setTextColor(ContextCompat.getColor(context, colorPrimary));
            color = AppColors.colorPrimary;
        } else {
            int itemListContent = AppColors.item_list_content;
            customClickTextView.setTextColor(ContextCompat.getColor(context, itemListContent));
            color = AppColors.item_list_content;
        }
        customEditText.setTextColor(ContextCompat.getColor(context, color));
    }

    // Enables submitting once every switch is checked and every combo is ticked
    public static final void checkAllCompleted(MultiTypeAdapter multiTypeAdapter) {
        // Call this only on a checklist-item adapter, because payload is cast to
        // ChecklistFragment. It returns at the first switch whose value fails the "checked" test,
        // or at the first combo whose value lacks the "checked/" prefix. Other row types are
        // ignored, and an empty list enables submit at once. It only ever turns submit on, so
        // clearing a box afterwards does not disable it here.
        for (CheckListModel model : (ArrayList<CheckListModel>) multiTypeAdapter.items) {
            if (StringUtils.isType(model.type, "switch") && !ub1.b(model.value, "checked")
                    || StringUtils.isType(model.type, "combo")
                            && !StringUtils.hasPrefix(model.value, "checked/", false)) {
                return;
            }
        }
        ((ChecklistFragment) multiTypeAdapter.payload).setSubmitEnabled(true);
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown unchanged. The generic throws clause lets callers skip declaring checked
        // exceptions.
        throw (T) thrown;
    }
}
