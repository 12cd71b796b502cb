/*
 * Drives one RecyclerView list whose row layout and binding are chosen once for the whole adapter
 * by the integer type, not per row. Each constructor sets type and passes the list to the base
 * class through setItems. Most constructors also store the host screen as the ItemActionListener.
 * onCreateViewHolder inflates that type's layout and wraps the child views it finds in a binding
 * and holder. onBindViewHolder casts the same holder class back and copies one item's fields onto
 * its views. Both methods read the shared type field. submit, setItems2 and setMedications hand in
 * new data later.
 */
package app.ui.recycler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.ChildDetailModel;
import au.com.dortelio.domain.model.CommentModel;
import au.com.dortelio.domain.model.QuanoNoModel;
import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.domain.model.FormBuilderModel;
import au.com.dortelio.domain.model.InfoModel;
import au.com.dortelio.domain.model.MedicationModel;
import au.com.dortelio.domain.model.MeetingModel;
import au.com.dortelio.domain.model.NotificationModel;
import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.alrilia.AlriLiaActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import text.StringUtils;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import app.ui.common.BaseAdapter2;
import app.listeners.ItemActionListener;
import app.convert.AppPreferences;
import app.ui.documents.DocumentChildViewHolder;
import app.branotor.StaffViewHolder;
import app.forms.ChildViewHolder;
import app.report.nappychanges.ChildDetailViewHolder;
import app.alrilia.flows.WebsiteViewHolder;
import app.dormevia.flow.CheckableThumbViewHolder;
import app.dormevia.flow.PhoenixCupViewHolder;
import app.medications.MedicationViewHolder;
import app.menu2.MenuViewHolder;
import app.ui.notifications.NotificationViewHolder;
import app.ui.notifications.NotificationsFragment;
import app.attendance2.ChildNotesViewHolder;
import meetings.MeetingViewHolder;
import sunscreen.SunscreenChildViewHolder;
import formlist.FormItemHolder;
import dates.DateFormatter;
import views.ViewFinder;

import app.binding.CentreInOutDialogBinding;
import app.binding.ItemDialogChildNotesBinding;
import app.binding.ReportItemBinding;
import binding.ItemMenuBinding;
import app.binding.ChildItemBinding;
import app.binding.BarHorizontalBinding;
import app.binding.ChildDetailContentBinding;
import app.binding.ChildNoteItemBinding;
import app.binding.ChildDetailBinding;
import app.binding.MultiLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One adapter class with fourteen explicit row kinds, 0 to 13, plus a default branch that type 14
 * and any other value reach. The row kind belongs to the whole instance, not to each item. So one
 * adapter shows a single layout, and every item in its list must be of the model class that kind
 * casts to.
 */
public final class MultiTypeAdapter extends BaseAdapter2 {

    // Selects the item layout and binding used by this adapter.
    public int type;

    /**
     * Builds a type 0 comment adapter with a null list and no listener, so its items have to be
     * supplied later through submit or setItems2.
     */
    public MultiTypeAdapter() {
        // Delegates to the (int, List) constructor, which runs no list-specific step for type 0
        // before setItems.
        this(0, null);
    }

    /**
     * Generic entry for screens hosted by a BaseActivity. The activity is cast to
     * ItemActionListener, so an activity that does not implement that interface throws
     * ClassCastException here, at construction.
     */
    public MultiTypeAdapter(int type, BaseActivity baseActivity, List list) {
        super();
        this.type = type;
        ub1.o("ctx", baseActivity);
        // Only type 8 passes the list through ub1.o under the label "medications"; every other
        // type hands it straight to setItems.
        if (type == 8) {
            ub1.o("medications", list);
        }
        setItems(list);
        // The chained assignment gives both inherited fields, listener and adapterListener, the
        // same object, after setItems has already run.
        listener = adapterListener = (ItemActionListener) baseActivity;
    }

    /**
     * Used without any listener. adapterListener is left as the base class set it. Types 3, 12 and
     * 13 first run ub1.o on the list under their own label; every other type skips that step.
     */
    public MultiTypeAdapter(int type, List list) {
        super();
        this.type = type;
        if (type == 3) {
            ub1.o("list", list);
        } else if (type == 12) {
            ub1.o("items", list);
        } else if (type == 13) {
            ub1.o("agendas", list);
        }
        setItems(list);
    }

    /**
     * Type 14 has no branch of its own and uses the default sunscreen rows. The rows are the
     * report's subReports, so reportModel must be non-null. The context must implement
     * ItemActionListener, or the cast below throws.
     */
    public MultiTypeAdapter(Context context, ReportModel reportModel) {
        super();
        type = 14;
        ub1.o("ctx", context);
        setItems(reportModel.subReports);
        adapterListener = (ItemActionListener) context;
    }

    /**
     * Fixes type 2, whose rows are QuanoNoModel items shown by StaffViewHolder. The activity is
     * assigned to adapterListener without a cast, so the compiler already checks its type.
     */
    public MultiTypeAdapter(BranoTorActivity branoTorActivity, List list) {
        super();
        type = 2;
        ub1.o("act", branoTorActivity);
        setItems(list);
        adapterListener = branoTorActivity;
    }

    /**
     * Fixes type 5: SettingModel rows shown by WebsiteViewHolder, with the given activity as
     * adapterListener.
     */
    public MultiTypeAdapter(List list, AlriLiaActivity itemClick) {
        super();
        type = 5;
        ub1.o("itemClick", itemClick);
        setItems(list);
        adapterListener = itemClick;
    }

    /**
     * Fixes type 10 for NotificationModel rows. Unlike the other constructors, it assigns the
     * listener before setItems, and the list goes through no ub1.o step.
     */
    public MultiTypeAdapter(NotificationsFragment notificationsFragment, ArrayList notifications) {
        super();
        type = 10;
        adapterListener = notificationsFragment;
        setItems(notifications);
    }

    /**
     * Copies one item onto a holder made by onCreateViewHolder. Each branch casts the holder to
     * the class its own type creates and casts items.get(position) to that type's model. A list
     * holding another model class fails with ClassCastException at bind time, and so does a type
     * changed after holders already exist. Every branch ends in return, and a null date becomes
     * null text rather than a formatted string.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            // Type 0, comments: body, author name and creation date. A null createdDate leaves the
            // time view with null text instead of calling the formatter.
            case 0:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                Object commentItem = items.get(position);
                ub1.n("get(...)", commentItem);
                CommentModel commentModel = (CommentModel) commentItem;
                CustomClickTextView commentText = commentViewHolder.commentView;
                commentText.setText(commentModel.comment);
                CustomClickTextView commentNameText = commentViewHolder.nameView;
                commentNameText.setText(commentModel.userName);
                Date commentDate = commentModel.createdDate;
                CustomClickTextView commentTimeText = commentViewHolder.timeView;
                commentTimeText.setText(commentDate != null ? DateFormatter.format(commentDate, "dd MMM, yyyy") : null);
                return;
            case 1:
                DocumentChildViewHolder documentChildViewHolder = (DocumentChildViewHolder) holder;
                Object documentItem = items.get(position);
                ub1.n("get(...)", documentItem);
                InfoModel infoModel = (InfoModel) documentItem;
                String fileUrl = infoModel.fileUrl;
                // A fileUrl that StringUtils.endsWith reports as ending in ".pdf" gets the PDF
                // icon; every other URL, whatever its extension, gets the generic image icon.
                documentChildViewHolder.typeImage.setImageResource(StringUtils.endsWith(fileUrl, ".pdf") ? DrawableRes.ic_action_pdf : DrawableRes.ic_type_image);
                documentChildViewHolder.titleText.setText(infoModel.title);
                return;
            case 2:
                StaffViewHolder staffViewHolder = (StaffViewHolder) holder;
                Object summaryItem = items.get(position);
                ub1.n("get(...)", summaryItem);
                QuanoNoModel quanoNoModel = (QuanoNoModel) summaryItem;
                String summaryDate = quanoNoModel.date;
                // The year beside the title is the first four characters of date, so date must be
                // non-null and at least four characters long or substring throws. For a yyyy-MM-dd
                // value those characters are exactly the year, and the title becomes the model
                // title, a space, then that year.
                String year = summaryDate.substring(0, 4);
                ub1.n("this as java.lang.String\u2026ing(startIndex, endIndex)", year);
                String summaryTitle = quanoNoModel.title + " " + year;
                staffViewHolder.titleView.setText(summaryTitle);
                CustomClickTextView staffText = staffViewHolder.staffView;
                staffText.setText(quanoNoModel.staffName);
                CustomClickTextView summaryTimeText = staffViewHolder.timeView;
                // The same string is read with the pattern yyyy-MM-dd and shown as short month,
                // day and year. This step relies on the full pattern, while the title step above
                // needs only the first four characters.
                summaryTimeText.setText(DateFormatter.convert(summaryDate, "yyyy-MM-dd", "MMM dd, yyyy"));
                return;
            // Type 3, selectable children: the checkbox is set from the entity's stored state
            // first, so a recycled row never shows the previous child's tick.
            case 3:
                ChildViewHolder childViewHolder = (ChildViewHolder) holder;
                Object childItem = items.get(position);
                ub1.n("get(...)", childItem);
                BaseEntity baseEntity = (BaseEntity) childItem;
                boolean checked = baseEntity.isChecked();
                CheckBox checkBox = childViewHolder.selectChildrenCheckBox;
                checkBox.setChecked(checked);
                String groupTitle = baseEntity.getGroupTitle();
                CustomTextView childNameText = childViewHolder.childNameView;
                childNameText.setText(groupTitle);
                // The listener is replaced on every bind and captures this row's entity, so a tap
                // writes the new state back into the list item. Without it the tick would be lost
                // when the row scrolls away and is rebound. No notify call is made because the
                // view already shows the change.
                checkBox.setOnClickListener(v -> baseEntity.setChecked(((CheckBox) v).isChecked()));
                return;
            case 4:
                FormItemHolder formItemHolder = (FormItemHolder) holder;
                Object formItem = items.get(position);
                ub1.n("get(...)", formItem);
                FormBuilderModel formBuilderModel = (FormBuilderModel) formItem;
                formItemHolder.nameView.setText(formBuilderModel.name);
                formItemHolder.descriptionView.setText(formBuilderModel.description);
                return;
            case 5:
                WebsiteViewHolder websiteViewHolder = (WebsiteViewHolder) holder;
                Object websiteItem = items.get(position);
                ub1.n("get(...)", websiteItem);
                SettingModel settingModel = (SettingModel) websiteItem;
                websiteViewHolder.titleView.setText(settingModel.title);
                websiteViewHolder.descriptionView.setText(settingModel.description);
                return;
            // Type 6 shows only a thumbnail and a checkbox. imageRes goes to setImageResource, so
            // it must be a drawable resource id.
            case 6:
                CheckableThumbViewHolder checkableThumbViewHolder = (CheckableThumbViewHolder) holder;
                Object thumbItem = items.get(position);
                ub1.n("get(...)", thumbItem);
                OutComeModel outComeModel = (OutComeModel) thumbItem;
                checkableThumbViewHolder.imvThumb.setImageResource(outComeModel.imageRes);
                checkableThumbViewHolder.checkBox.setChecked(outComeModel.checked);
                return;
            // Type 7 uses the same OutComeModel as type 6 but also shows title and description
            // beside the image and checkbox.
            case 7:
                PhoenixCupViewHolder phoenixCupViewHolder = (PhoenixCupViewHolder) holder;
                Object cupItem = items.get(position);
                ub1.n("get(...)", cupItem);
                OutComeModel cupModel = (OutComeModel) cupItem;
                phoenixCupViewHolder.tvTitle.setText(cupModel.title);
                phoenixCupViewHolder.tvDes.setText(cupModel.description);
                phoenixCupViewHolder.imvPhoenixCup.setImageResource(cupModel.imageRes);
                phoenixCupViewHolder.cbPhoenixCup.setChecked(cupModel.checked);
                return;
            // Type 8, medications: name, comment and date, with a null date giving null time text.
            case 8:
                MedicationViewHolder medicationViewHolder = (MedicationViewHolder) holder;
                Object medicationItem = items.get(position);
                ub1.n("get(...)", medicationItem);
                MedicationModel medicationModel = (MedicationModel) medicationItem;
                medicationViewHolder.nameText.setText(medicationModel.name);
                medicationViewHolder.commentText.setText(medicationModel.comment);
                Date medicationDate = medicationModel.date;
                medicationViewHolder.timeText.setText(medicationDate != null ? DateFormatter.format(medicationDate, "dd MMM, yyyy") : null);
                return;
            case 9:
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                Object diaryItem = items.get(position);
                ub1.n("get(...)", diaryItem);
                DiaryModel diaryModel = (DiaryModel) diaryItem;
                menuViewHolder.nameText.setText(diaryModel.name);
                // Type 9 reuses the menu row but hides avatar, item layout and allergy icon with
                // GONE (8), leaving only the diary entry name.
                menuViewHolder.avatar.setVisibility(8);
                menuViewHolder.itemLayout.setVisibility(8);
                menuViewHolder.allergyIcon.setVisibility(8);
                return;
            // Type 10, notifications: message, a name line, timestamp with hour, minute and AM/PM,
            // plus read styling and selection.
            case 10:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                Object notificationItem = items.get(position);
                ub1.n("get(...)", notificationItem);
                NotificationModel notificationModel = (NotificationModel) notificationItem;
                CustomClickTextView messageText = notificationViewHolder.messageText;
                messageText.setText(notificationModel.message);
                // The name line takes its text from oi_2.K(), not from notificationModel.
                String senderName = oi_2.K();
                CustomClickTextView notificationNameText = notificationViewHolder.nameText;
                notificationNameText.setText(senderName);
                Date notificationDate = notificationModel.createdDate;
                CustomClickTextView notificationTimeText = notificationViewHolder.timeText;
                notificationTimeText.setText(notificationDate != null ? DateFormatter.format(notificationDate, "MMM dd, yyyy hh:mm a") : null);
                // The holder's notificationView is INVISIBLE (4) on the first row and VISIBLE (0)
                // on every other, so it keeps its space in the layout either way.
                notificationViewHolder.notificationView.setVisibility(position == 0 ? 4 : 0);
                boolean read = notificationModel.read;
                ImageView readImage = notificationViewHolder.readImage;
                // Read items hide the unread marker (GONE) and set message and time to normal
                // style 0; unread items show the marker and use bold style 1. Both branches set
                // every one of these views, so a recycled row never keeps the previous item's
                // look. The time view copies the message's typeface, so the message must be
                // restyled first.
                if (read) {
                    readImage.setVisibility(8);
                    // Typeface.create with style 0 builds a normal variant of the current face, so
                    // a row that was bold before recycling goes back to normal.
                    messageText.setTypeface(Typeface.create(messageText.getTypeface(), 0));
                    notificationTimeText.setTypeface(messageText.getTypeface(), 0);
                } else {
                    readImage.setVisibility(0);
                    messageText.setTypeface(messageText.getTypeface(), 1);
                    notificationTimeText.setTypeface(messageText.getTypeface(), 1);
                }
                // Selection depends on the stored user type. selected stays true when the
                // preference store is null, when the value is empty, or when isEqual matches it
                // against "parent"; any other non-empty value clears it. For example, an absent
                // pref_user_type reads as "" and keeps selected true, while "staff" sets it false.
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                boolean selected = true;
                String userType = sharedPreferences != null ? sharedPreferences.getString("pref_user_type", "") : null;
                // A null from an absent store is folded into "" so the length check below sees no
                // user type instead of failing.
                if (userType == null) {
                    userType = "";
                }
                if ((userType.length() != 0) && !StringUtils.isEqual(userType, "parent", true)) {
                    selected = false;
                }
                notificationViewHolder.itemView.setSelected(selected);
                return;
            // Type 11 mixes two models in one list. A ChildDetailModel shows only its user's full
            // name, with note and staff views hidden. Anything else is cast to ReportModel, so a
            // BaseModel of any third class fails there. Both paths set all three visibilities
            // because holders are recycled between the two kinds.
            case 11:
                ChildNotesViewHolder childNotesViewHolder = (ChildNotesViewHolder) holder;
                Object noteItem = items.get(position);
                ub1.n("get(...)", noteItem);
                BaseModel baseModel = (BaseModel) noteItem;
                boolean isChildDetail = baseModel instanceof ChildDetailModel;
                CustomTextView noteText = childNotesViewHolder.noteView;
                CustomTextView noteStaffText = childNotesViewHolder.staffView;
                CustomTextView noteNameText = childNotesViewHolder.nameView;
                if (isChildDetail) {
                    noteText.setVisibility(8);
                    noteStaffText.setVisibility(8);
                    noteNameText.setVisibility(0);
                    UserModel userModel = ((ChildDetailModel) baseModel).user;
                    noteNameText.setText(userModel != null ? userModel.fullName : null);
                    return;
                }
                // A report shows the staff line and note and hides the name; a null user on the
                // other path gives null name text.
                ReportModel reportModel = (ReportModel) baseModel;
                noteText.setVisibility(0);
                noteStaffText.setVisibility(0);
                noteNameText.setVisibility(8);
                // Builds "By <name> at <HH:mm>". A report with name "Staff A" and a noteTime at
                // 14:05 shows "By Staff A at 14:05". A null noteTime is passed as null, which
                // String.format prints as the word null. Arrays.copyOf to length 2 keeps both
                // arguments as they are.
                String format = String.format("By %s at %s", Arrays.copyOf(new Object[]{reportModel.name, reportModel.noteTime != null ? DateFormatter.format(reportModel.noteTime, "HH:mm") : null}, 2));
                ub1.n("format(format, *args)", format);
                noteStaffText.setText(format);
                noteText.setText(reportModel.note);
                return;
            // Type 12 lists a child's report entries: time of day in 12-hour form with AM/PM,
            // staff name and the recorded action.
            case 12:
                ChildDetailViewHolder childDetailViewHolder = (ChildDetailViewHolder) holder;
                Object detailItem = items.get(position);
                ub1.n("get(...)", detailItem);
                ReportModel detailModel = (ReportModel) detailItem;
                Date detailDate = detailModel.time;
                childDetailViewHolder.timeView.setText(detailDate != null ? DateFormatter.format(detailDate, "hh:mm a") : null);
                childDetailViewHolder.staffView.setText(detailModel.staffName);
                childDetailViewHolder.actionView.setText(detailModel.action);
                return;
            // Type 13, meeting agendas: title, content and the meeting date, with a null dateTime
            // giving null text.
            case 13:
                MeetingViewHolder meetingViewHolder = (MeetingViewHolder) holder;
                Object meetingItem = items.get(position);
                ub1.n("get(...)", meetingItem);
                MeetingModel meetingModel = (MeetingModel) meetingItem;
                meetingViewHolder.titleView.setText(meetingModel.title);
                meetingViewHolder.contentView.setText(meetingModel.content);
                Date meetingDate = meetingModel.dateTime;
                meetingViewHolder.dateView.setText(meetingDate != null ? DateFormatter.format(meetingDate, "MMM dd, yyyy") : null);
                return;
            // Reached by type 14, which the ReportModel constructor sets, and by any type outside
            // 0 to 13. Every such item must be a ReportModel.
            default:
                SunscreenChildViewHolder sunscreenChildViewHolder = (SunscreenChildViewHolder) holder;
                Object sunscreenItem = items.get(position);
                ub1.n("get(...)", sunscreenItem);
                ReportModel sunscreenModel = (ReportModel) sunscreenItem;
                sunscreenChildViewHolder.nameView.setText(sunscreenModel.name);
                // recordTime is shown as hh:mm a, for example 02:30 PM, and a null recordTime
                // gives null text.
                sunscreenChildViewHolder.timeView.setText(sunscreenModel.recordTime != null ? DateFormatter.format(sunscreenModel.recordTime, "hh:mm a") : null);
                return;
        }
    }

    /**
     * Creates the holder for this adapter's single row kind. Most branches inflate the layout
     * without attaching it, then look up each required child by id in a fixed order. The id
     * variable is overwritten before each lookup, so when one returns null the exception names the
     * id that was not found. The root is then cast to the class the binding expects, so changing a
     * layout's root element breaks that cast.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The viewType passed in is ignored, and every row of the list gets the layout chosen by
        // the type field.
        switch (this.type) {
            case 0:
                // Type 0 needs profile image, comment text, time and user name, checked in that
                // order.
                View commentItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_market_comment, recyclerView, false);
                int commentViewId = IdRes.market_comment_imv_profile;
                CircularImageView profileImage = (CircularImageView) ViewFinder.find(commentViewId, commentItemView);
                if (profileImage != null) {
                    commentViewId = IdRes.market_comment_tv_cmt;
                    CustomClickTextView commentTextView = (CustomClickTextView) ViewFinder.find(commentViewId, commentItemView);
                    if (commentTextView != null) {
                        commentViewId = IdRes.market_comment_tv_time;
                        CustomClickTextView commentTimeView = (CustomClickTextView) ViewFinder.find(commentViewId, commentItemView);
                        if (commentTimeView != null) {
                            commentViewId = IdRes.market_comment_tv_username;
                            CustomClickTextView commentUserView = (CustomClickTextView) ViewFinder.find(commentViewId, commentItemView);
                            if (commentUserView != null) {
                                // The root view is passed twice, as the binding root and as a
                                // layout argument, followed by the four views found above.
                                return new CommentViewHolder(new MultiLayoutBinding((ConstraintLayout) commentItemView, (ConstraintLayout) commentItemView, profileImage, commentTextView, commentTimeView, commentUserView, 8));
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if the time view is
                // absent, commentViewId still holds market_comment_tv_time, and getResourceName
                // turns it into the full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(commentItemView.getResources().getResourceName(commentViewId)));
            case 1:
                // Type 1 needs the document title and type icon, and the root must be a
                // LinearLayout.
                View documentItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_child_document, recyclerView, false);
                int documentViewId = IdRes.item_child_document_title;
                CustomClickTextView documentTitleView = (CustomClickTextView) ViewFinder.find(documentViewId, documentItemView);
                if (documentTitleView != null) {
                    documentViewId = IdRes.item_child_document_type;
                    ImageView documentTypeImage = (ImageView) ViewFinder.find(documentViewId, documentItemView);
                    if (documentTypeImage != null) {
                        return new DocumentChildViewHolder(this, new ChildNoteItemBinding((LinearLayout) documentItemView, (LinearLayout) documentItemView, documentTitleView, documentTypeImage));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(documentItemView.getResources().getResourceName(documentViewId)));
            case 2:
                // Type 2 looks up staff, time and title views in that order under a
                // ConstraintLayout root.
                View summaryItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_dev_summary, recyclerView, false);
                int summaryViewId = IdRes.tv_staff;
                CustomClickTextView summaryStaffView = (CustomClickTextView) ViewFinder.find(summaryViewId, summaryItemView);
                if (summaryStaffView != null) {
                    summaryViewId = IdRes.tv_time;
                    CustomClickTextView summaryTimeView = (CustomClickTextView) ViewFinder.find(summaryViewId, summaryItemView);
                    if (summaryTimeView != null) {
                        summaryViewId = IdRes.tv_title;
                        CustomClickTextView summaryTitleView = (CustomClickTextView) ViewFinder.find(summaryViewId, summaryItemView);
                        if (summaryTitleView != null) {
                            return new StaffViewHolder(this, new BarHorizontalBinding((ConstraintLayout) summaryItemView, summaryStaffView, summaryTimeView, summaryTitleView, 8));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(summaryItemView.getResources().getResourceName(summaryViewId)));
            case 3:
                // Type 3 looks up checkbox, then name. ChildItemBinding gets a LinearLayout root
                // here, while type 4 passes it a ConstraintLayout.
                View selectItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_form_details_select_children, recyclerView, false);
                int selectViewId = IdRes.item_form_details_cbx_select_children;
                CheckBox selectCheckBox = (CheckBox) ViewFinder.find(selectViewId, selectItemView);
                if (selectCheckBox != null) {
                    selectViewId = IdRes.item_form_details_text_children_name;
                    CustomTextView selectNameView = (CustomTextView) ViewFinder.find(selectViewId, selectItemView);
                    if (selectNameView != null) {
                        return new ChildViewHolder(new ChildItemBinding((LinearLayout) selectItemView, selectCheckBox, selectNameView, 9));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(selectItemView.getResources().getResourceName(selectViewId)));
            case 4:
                // Type 4 looks up description before name and passes them to the binding in that
                // same order.
                View formItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_form_builder, recyclerView, false);
                int formViewId = IdRes.item_form_tv_description;
                CustomClickTextView formDescriptionView = (CustomClickTextView) ViewFinder.find(formViewId, formItemView);
                if (formDescriptionView != null) {
                    formViewId = IdRes.item_form_tv_name;
                    CustomClickTextView formNameView = (CustomClickTextView) ViewFinder.find(formViewId, formItemView);
                    if (formNameView != null) {
                        return new FormItemHolder(this, new ChildItemBinding((ConstraintLayout) formItemView, formDescriptionView, formNameView, 8));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(formItemView.getResources().getResourceName(formViewId)));
            case 5:
                // Type 5 needs description and title under a LinearLayout root.
                View websiteItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_helpful_website, recyclerView, false);
                int websiteViewId = IdRes.item_website_tv_des;
                CustomClickTextView websiteDescriptionView = (CustomClickTextView) ViewFinder.find(websiteViewId, websiteItemView);
                if (websiteDescriptionView != null) {
                    websiteViewId = IdRes.item_website_tv_title;
                    CustomClickTextView websiteTitleView = (CustomClickTextView) ViewFinder.find(websiteViewId, websiteItemView);
                    if (websiteTitleView != null) {
                        return new WebsiteViewHolder(this, new BarHorizontalBinding((LinearLayout) websiteItemView, (LinearLayout) websiteItemView, websiteDescriptionView, websiteTitleView, 11));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(websiteItemView.getResources().getResourceName(websiteViewId)));
            case 6:
                // ub1.o runs on the parent only in types 6 to 10, 12, 13 and the default branch.
                ub1.o("parent", recyclerView);
                View kbcItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_kbc, recyclerView, false);
                int kbcViewId = IdRes.item_kbc_cb;
                CheckBox kbcCheckBox = (CheckBox) ViewFinder.find(kbcViewId, kbcItemView);
                if (kbcCheckBox != null) {
                    kbcViewId = IdRes.item_kbc_imv_thumb;
                    ImageView kbcThumbImage = (ImageView) ViewFinder.find(kbcViewId, kbcItemView);
                    if (kbcThumbImage != null) {
                        // The RelativeLayout root is given to the binding both as root and as its
                        // last view argument.
                        RelativeLayout kbcLayout = (RelativeLayout) kbcItemView;
                        return new CheckableThumbViewHolder(this, new BarHorizontalBinding(kbcLayout, kbcCheckBox, kbcThumbImage, kbcLayout, 12));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(kbcItemView.getResources().getResourceName(kbcViewId)));
            case 7:
                ub1.o("parent", recyclerView);
                // Type 7 looks up checkbox, image, description and title. The description is cast
                // to CustomTextView but the title to CustomClickTextView, so each cast must match
                // the layout's element class.
                View phoenixItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_phoenix_cup, recyclerView, false);
                int phoenixViewId = IdRes.item_phoenix_cup_cb;
                CheckBox phoenixCheckBox = (CheckBox) ViewFinder.find(phoenixViewId, phoenixItemView);
                if (phoenixCheckBox != null) {
                    phoenixViewId = IdRes.item_phoenix_cup_imv;
                    ImageView phoenixImage = (ImageView) ViewFinder.find(phoenixViewId, phoenixItemView);
                    if (phoenixImage != null) {
                        phoenixViewId = IdRes.item_phoenix_cup_tv_des;
                        CustomTextView phoenixDescriptionView = (CustomTextView) ViewFinder.find(phoenixViewId, phoenixItemView);
                        if (phoenixDescriptionView != null) {
                            phoenixViewId = IdRes.item_phoenix_cup_tv_title;
                            CustomClickTextView phoenixTitleView = (CustomClickTextView) ViewFinder.find(phoenixViewId, phoenixItemView);
                            if (phoenixTitleView != null) {
                                return new PhoenixCupViewHolder(this, new CentreInOutDialogBinding((ConstraintLayout) phoenixItemView, phoenixCheckBox, phoenixImage, phoenixDescriptionView, phoenixTitleView, 14));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(phoenixItemView.getResources().getResourceName(phoenixViewId)));
            case 8:
                ub1.o("parent", recyclerView);
                View medicationItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_medication_list, recyclerView, false);
                // The root is cast to RelativeLayout before any lookup, so a different root class
                // fails here rather than in the id checks.
                RelativeLayout medicationLayout = (RelativeLayout) medicationItemView;
                int medicationViewId = IdRes.item_medication_list_tv_comment;
                CustomClickTextView medicationCommentView = (CustomClickTextView) ViewFinder.find(medicationViewId, medicationItemView);
                if (medicationCommentView != null) {
                    medicationViewId = IdRes.item_medication_list_tv_name;
                    CustomClickTextView medicationNameView = (CustomClickTextView) ViewFinder.find(medicationViewId, medicationItemView);
                    if (medicationNameView != null) {
                        medicationViewId = IdRes.item_medication_list_tv_time;
                        CustomClickTextView medicationTimeView = (CustomClickTextView) ViewFinder.find(medicationViewId, medicationItemView);
                        if (medicationTimeView != null) {
                            return new MedicationViewHolder(this, new CentreInOutDialogBinding((ViewGroup) medicationLayout, (View) medicationLayout, medicationCommentView, (View) medicationNameView, (View) medicationTimeView, 11));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(medicationItemView.getResources().getResourceName(medicationViewId)));
            case 9:
                ub1.o("parent", recyclerView);
                // Type 9 uses the generated ItemMenuBinding.inflate with the list as parent
                // instead of manual lookups.
                return new MenuViewHolder(this, ItemMenuBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
            case 10:
                ub1.o("parent", recyclerView);
                // Type 10 needs eleven views checked in this order: delete button, card, avatar,
                // private icon, read icon, message, name, time, a plain view, then the back and
                // front layouts.
                View notificationItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_notification, recyclerView, false);
                int notificationViewId = IdRes.item_notification_btn_delete;
                CustomClickTextView deleteButton = (CustomClickTextView) ViewFinder.find(notificationViewId, notificationItemView);
                if (deleteButton != null) {
                    notificationViewId = IdRes.item_notification_cv;
                    CardView notificationCard = (CardView) ViewFinder.find(notificationViewId, notificationItemView);
                    if (notificationCard != null) {
                        notificationViewId = IdRes.item_notification_imv_avatar;
                        CircularImageView avatarImage = (CircularImageView) ViewFinder.find(notificationViewId, notificationItemView);
                        if (avatarImage != null) {
                            notificationViewId = IdRes.item_notification_imv_private;
                            ImageView privateImage = (ImageView) ViewFinder.find(notificationViewId, notificationItemView);
                            if (privateImage != null) {
                                notificationViewId = IdRes.item_notification_imv_read;
                                ImageView readImageView = (ImageView) ViewFinder.find(notificationViewId, notificationItemView);
                                if (readImageView != null) {
                                    notificationViewId = IdRes.item_notification_tv_msg;
                                    CustomClickTextView notificationMessageView = (CustomClickTextView) ViewFinder.find(notificationViewId, notificationItemView);
                                    if (notificationMessageView != null) {
                                        notificationViewId = IdRes.item_notification_tv_name;
                                        CustomClickTextView notificationNameView = (CustomClickTextView) ViewFinder.find(notificationViewId, notificationItemView);
                                        if (notificationNameView != null) {
                                            notificationViewId = IdRes.item_notification_tv_time;
                                            CustomClickTextView notificationTimeView = (CustomClickTextView) ViewFinder.find(notificationViewId, notificationItemView);
                                            if (notificationTimeView != null) {
                                                notificationViewId = IdRes.item_notification_view;
                                                View notificationDivider = ViewFinder.find(notificationViewId, notificationItemView);
                                                if (notificationDivider != null) {
                                                    notificationViewId = IdRes.item_notification_view_back;
                                                    LinearLayout backLayout = (LinearLayout) ViewFinder.find(notificationViewId, notificationItemView);
                                                    if (backLayout != null) {
                                                        notificationViewId = IdRes.item_notification_view_front;
                                                        LinearLayout frontLayout = (LinearLayout) ViewFinder.find(notificationViewId, notificationItemView);
                                                        if (frontLayout != null) {
                                                            // All eleven views are passed positionally after the
                                                            // FrameLayout root, so their order must match the
                                                            // binding's constructor.
                                                            return new NotificationViewHolder(this, new ReportItemBinding((FrameLayout) notificationItemView, deleteButton, notificationCard, avatarImage, privateImage, readImageView, notificationMessageView, notificationNameView, notificationTimeView, notificationDivider, backLayout, frontLayout, 2));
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
                }
                throw new NullPointerException("Missing required view with ID: ".concat(notificationItemView.getResources().getResourceName(notificationViewId)));
            case 11:
                // Type 11 looks up name, note and staff views under a ConstraintLayout root.
                View notesItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_dialog_child_notes, recyclerView, false);
                int notesViewId = IdRes.item_dialog_child_notes_tv_name;
                CustomTextView notesNameView = (CustomTextView) ViewFinder.find(notesViewId, notesItemView);
                if (notesNameView != null) {
                    notesViewId = IdRes.item_dialog_child_notes_tv_note;
                    CustomTextView notesNoteView = (CustomTextView) ViewFinder.find(notesViewId, notesItemView);
                    if (notesNoteView != null) {
                        notesViewId = IdRes.item_dialog_child_notes_tv_staff;
                        CustomTextView notesStaffView = (CustomTextView) ViewFinder.find(notesViewId, notesItemView);
                        if (notesStaffView != null) {
                            return new ChildNotesViewHolder(new ItemDialogChildNotesBinding((ConstraintLayout) notesItemView, notesNameView, notesNoteView, notesStaffView, 0));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(notesItemView.getResources().getResourceName(notesViewId)));
            case 12:
                ub1.o("parent", recyclerView);
                // Type 12 inflates item_child_detail without attaching it and lets
                // ChildDetailContentBinding.bind collect the views.
                ChildDetailContentBinding childDetailBinding = ChildDetailContentBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_child_detail, recyclerView, false));
                return new ChildDetailViewHolder(childDetailBinding);
            case 13:
                ub1.o("parent", recyclerView);
                // Type 13 reuses ItemDialogChildNotesBinding, filling it with the agenda
                // description, time and title views.
                View agendaItemView = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_meeting_agenda, recyclerView, false);
                int agendaViewId = IdRes.item_staff_agenda_tv_des;
                CustomTextView agendaDescriptionView = (CustomTextView) ViewFinder.find(agendaViewId, agendaItemView);
                if (agendaDescriptionView != null) {
                    agendaViewId = IdRes.item_staff_agenda_tv_time;
                    CustomTextView agendaTimeView = (CustomTextView) ViewFinder.find(agendaViewId, agendaItemView);
                    if (agendaTimeView != null) {
                        agendaViewId = IdRes.item_staff_agenda_tv_title;
                        CustomTextView agendaTitleView = (CustomTextView) ViewFinder.find(agendaViewId, agendaItemView);
                        if (agendaTitleView != null) {
                            return new MeetingViewHolder(new ItemDialogChildNotesBinding((ConstraintLayout) agendaItemView, agendaDescriptionView, agendaTimeView, agendaTitleView, 2));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(agendaItemView.getResources().getResourceName(agendaViewId)));
            default:
                ub1.o("parent", recyclerView);
                // Type 14 and any other value get the holder from ChildDetailBinding.inflate,
                // which matches the default bind branch.
                return new SunscreenChildViewHolder(this, ChildDetailBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
        }
    }

    /** Shows the given list in place of the current one. */
    public final void submit(List list) {
        // Passes the list to setItems and then redraws every row with notifyDataSetChanged, so no
        // per-item animations run.
        setItems(list);
        notifyDataSetChanged();
    }

    /**
     * Both branches set the list and redraw every row. The only difference is that every type
     * other than 0 first runs ub1.o on the list under the label "notifications".
     */
    public final void setItems2(List list) {
        switch (this.type) {
            case 0:
                setItems(list);
                notifyDataSetChanged();
                return;
            default:
                ub1.o("notifications", list);
                setItems(list);
                notifyDataSetChanged();
                return;
        }
    }

    /** The medication list (type 8) takes a further page through this. */
    public final void setMedications(List list) {
        // Unlike submit, this makes no notify call, so the caller has to notify the adapter before
        // the list shows the new rows.
        setItems(list);
    }
}
