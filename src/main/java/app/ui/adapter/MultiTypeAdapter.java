/*
 * Backs the simple lists of many screens with one adapter whose type field, fixed at construction,
 * decides every row. onCreateViewHolder ignores the viewType that RecyclerView passes and inflates
 * the layout for that type, wiring the views it finds into a binding and a holder.
 * onBindViewHolder casts the item at the position to the model that type expects and fills the
 * holder. Rows come from the base's items, set through setItems by the constructors or by
 * updateItems, and the listener is stored in both base listener fields. Collage screens also call
 * the static helpers to read which media are checked.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.domain.model.LibraryModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.NotificationModel;
import au.com.dortelio.domain.model.PublicModeListModel;
import au.com.dortelio.domain.model.ReflectionModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.TimeSheetModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.domain.model.YouTubeFeedModel;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.oi_2;

import app.binding.BarHorizontalBinding;
import app.binding.CentreInOutDialogBinding;
import app.binding.ChildChecklistBinding;
import app.binding.ChildDetailContentBinding;
import app.binding.ChildNoteItemBinding;
import app.binding.ItemAttendanceModeBinding;
import app.binding.ItemBinding;
import app.binding.ItemBoardMemberBinding;
import app.binding.MultiLayoutBinding;
import app.childdetail.ParentContactViewHolder;
import app.collage.MediaFragment;
import app.elterex.ElteRexViewHolder;
import app.garderix.GardeRixViewHolder;
import app.incident.IncidentReportViewHolder;
import au.com.dortelio.domain.model.HazardModel;
import app.library.LibraryItemViewHolder;
import app.list.ItemViewHolder;
import app.listeners.ItemActionListener;
import app.menu.ItemMenuViewHolder;
import app.news.NewsViewHolder;
import com.prof.rssparser.Article;
import app.nottagged.AttendanceViewHolder;
import app.notes.viewholder.PrivateNoteViewHolder;
import app.publicmode.ListingViewHolder;
import app.qip.MediaItemViewHolder;
import app.report.ReportViewHolder;
import app.dietary.DietaryViewHolder;
import app.schooling.SchoolingViewHolder;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;
import binding.ItemMenuBinding;
import dates.DateFormatter;
import multitype.MultiTypeItemViewHolder;
import synedor.SunscreenStaffViewHolder;
import views.ViewFinder;

import java.util.List;

/**
 * One adapter for the simple lists of many screens. The type given to the constructor picks the
 * row layout and its holder: 0 board members, 1 parent contacts, 2 collage media, 8 library items,
 * 9 menu children, 10 time sheets or staff notifications, 11 evacuation users, 12 untagged users, 13 incident reports,
 * 14 news, 15 private notes, 16 public mode options, 17 QIP media, 18 reflections or hazards, 19 nappy changes,
 * 20 sunscreen reports, 21 children's allergies, 22 schooling videos, 23 staff names, 24 staff, 25 sunscreen staff.
 */
public final class MultiTypeAdapter extends BaseAdapter2 {

    /**
     * Fixed for the adapter's life and read by both switch statements, so a list must hold only
     * the models its type expects, or the casts in onBindViewHolder fail.
     */
    public final int type;

    /**
     * Used to load avatars; the shorter constructors also use it as the listener when it
     * implements ItemActionListener.
     */
    public final Context context;

    /** The context is also the listener when it is one. */
    public MultiTypeAdapter(int type, Context context, List list) {
        // A context that is not an ItemActionListener leaves both listener fields null.
        this(context, context instanceof ItemActionListener ? (ItemActionListener) context : null, list, type);
    }

    public MultiTypeAdapter(Context context, ItemActionListener listener, List list, int type) {
        super();
        this.type = type;
        this.context = context;
        // Both base fields get the same listener, so code that reads either field reaches it.
        this.listener = adapterListener = listener;
        // A null list leaves sourceItems null but items an empty ArrayList, so getItemCount
        // returns 0 rather than failing.
        setItems(list);
    }

    /** Starts empty; the screen hands over its rows later through updateItems. */
    public MultiTypeAdapter(Context context, ItemActionListener listener, int type) {
        this(context, listener, null, type);
    }

    public MultiTypeAdapter(Context context, List list, ItemActionListener listener, int type) {
        // Same as the main constructor, with the list and listener arguments in the other order.
        this(context, listener, list, type);
    }

    /** The evacuation list: the activity is the listener and sets its users later. */
    public MultiTypeAdapter(Context context) {
        // Type 11 rows use the item_user layout; the list stays empty until updateItems is called.
        this(11, context, null);
    }

    /** Whether one of the likes was given by the signed-in user. */
    public static boolean containsCurrentUser(List likes) {
        // Null likes give false; every element must be a LibraryModel, and the first whose userId
        // equals what oi_2.Y() returns ends the loop with true.
        if (likes != null) {
            for (Object like : likes) {
                if (((LibraryModel) like).userId.equals(oi_2.Y())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void updateItems(List list) {
        // The new list replaces the old one as setItems stores it, and every row is redrawn
        // because no diff is computed.
        setItems(list);
        notifyDataSetChanged();
    }

    public void updateItem(int position) {
        // Redraws only the row at this position, after its item was changed in place in items.
        notifyItemChanged(position);
    }

    /** New rows came in: all rows are drawn again. */
    public void addData(int count) {
        // Rebinds every row whatever count is passed, so items must already hold the new rows when
        // this is called.
        notifyDataSetChanged();
    }

    /** Unchecks every collage item. */
    public void clearSelection() {
        // Every item must be a MediaModel, as in collage type 2; the full redraw makes each row's
        // check box follow isSelected again in onBindViewHolder.
        for (Object item : items) {
            ((MediaModel) item).isSelected = false;
        }
        notifyDataSetChanged();
    }

    /** The ids of the checked collage items, joined by commas. */
    public static String joinMediaIds(MultiTypeAdapter adapter) {
        StringBuilder ids = new StringBuilder();
        for (Object item : adapter.items) {
            MediaModel media = (MediaModel) item;
            if (media.isSelected) {
                // The comma is skipped while the builder is empty. For example, items with
                // remoteIds 5, 7 and 9 where only 5 and 9 are checked give "5,9", and with nothing
                // checked the result is an empty string.
                ids.append(ids.length() == 0 ? "" : ",").append(media.remoteId);
            }
        }
        return ids.toString();
    }

    /** What a tap on a collage item without media reports: the checked items' ids. */
    public static String getLabel(MultiTypeAdapter adapter) {
        // Returns the same comma-joined ids that joinMediaIds builds.
        return joinMediaIds(adapter);
    }

    private static View find(int id, View root) {
        // Looks up the view by its id under the given root; onCreateViewHolder uses it, and so
        // does the binding of types 11 and 24.
        return ViewFinder.require(id, root);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the row the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View row;
        // Switches on the adapter's type, not on viewType, so every row of one adapter gets the
        // same layout.
        switch (type) {
            case 0:
                // Each inflate passes the parent with attachToRoot false: the row takes its layout
                // params from the RecyclerView, and the list attaches the row itself.
                return new MemberViewHolder(ItemBoardMemberBinding.bind(inflater.inflate(R.layout.item_board_member, parent, false)));
            case 1:
                row = inflater.inflate(R.layout.item_parent_contact, parent, false);
                // The row's root must be a ViewGroup for this cast; the views found go into the
                // binding in the order written, which decides the slot each one fills.
                return new ParentContactViewHolder(this, new MultiLayoutBinding((ViewGroup) row, find(R.id.item_parent_contact_imv, row),
                        find(R.id.item_parent_contact_imv_photo, row), find(R.id.item_parent_contact_tv_contact, row),
                        find(R.id.item_parent_contact_tv_name, row), find(R.id.item_parent_contact_tv_relationship, row), 1));
            case 2:
                row = inflater.inflate(R.layout.item_collage, parent, false);
                return new MediaFragment(this, new BarHorizontalBinding(row, find(R.id.item_collage_btn_play, row),
                        find(R.id.item_collage_cb, row), find(R.id.item_collage_imv_thumb, row)));
            case 8:
                row = inflater.inflate(R.layout.item_library, parent, false);
                // The fifth view slot gets null; only the other views are found in item_library.
                return new LibraryItemViewHolder(this, new ChildChecklistBinding(row, find(R.id.item_library_imv_thumb, row),
                        find(R.id.item_library_tv_likes, row), find(R.id.item_library_tv_status, row),
                        find(R.id.item_library_tv_title, row), null, find(R.id.item_library_tv_des, row)));
            case 9:
                // ItemMenuBinding builds the row itself from the inflater and the parent.
                return new ItemMenuViewHolder(this, ItemMenuBinding.inflate(inflater, parent));
            case 10:
                row = inflater.inflate(R.layout.item_garde_rix, parent, false);
                // Time sheets and staff notifications share this row; onBindViewHolder tells them
                // apart by the item's class.
                return new GardeRixViewHolder(this, new BarHorizontalBinding(row, find(R.id.item_garde_rix_imv_avatar, row),
                        find(R.id.item_garde_rix_tv_msg, row), find(R.id.item_garde_rix_tv_time, row)));
            case 12:
                row = inflater.inflate(R.layout.item_not_tagged, parent, false);
                return new AttendanceViewHolder(new CentreInOutDialogBinding(row, find(R.id.item_attendance_imv_avatar, row),
                        find(R.id.item_attendance_tv_name, row), find(R.id.item_not_tagged_ll, row),
                        find(R.id.item_not_tagged_tv_header, row)));
            case 13:
                row = inflater.inflate(R.layout.item_parent_incident_reports, parent, false);
                return new IncidentReportViewHolder(new CentreInOutDialogBinding(row, find(R.id.item_parent_incident_reports_date, row),
                        find(R.id.item_parent_incident_reports_item, row), find(R.id.item_parent_incident_reports_location, row),
                        find(R.id.item_parent_incident_reports_signature, row)));
            case 14:
                return new NewsViewHolder(this, ChildDetailContentBinding.bind(inflater.inflate(R.layout.item_child_detail, parent, false)));
            case 15:
                row = inflater.inflate(R.layout.item_private_note, parent, false);
                return new PrivateNoteViewHolder(this, new CentreInOutDialogBinding(row, find(R.id.item_private_note_rv_media, row),
                        find(R.id.item_private_note_tv_date, row), find(R.id.item_private_note_tv_note, row),
                        find(R.id.item_private_note_tv_staff, row)));
            case 16:
                row = inflater.inflate(R.layout.item_public_mode_option, parent, false);
                // The root of item_public_mode_option must be a LinearLayout; it fills both the
                // first slot and the last one.
                return new ListingViewHolder(this, new ChildNoteItemBinding((LinearLayout) row,
                        (ImageView) find(R.id.item_public_mode_option_imv, row),
                        (CustomClickTextView) find(R.id.item_public_mode_option_tv, row), (LinearLayout) row));
            case 17:
                row = inflater.inflate(R.layout.item_qip_media, parent, false);
                // Only three views are found here; the last slot gets null.
                return new MediaItemViewHolder(this, new CentreInOutDialogBinding(row, find(R.id.item_qip_btn_play, row),
                        find(R.id.item_qip_media_imv, row), find(R.id.item_qip_tv_play, row), null));
            case 18:
                row = inflater.inflate(R.layout.item_elte_rex, parent, false);
                // Hazards and reflections share this row; the binding gets the date, issue,
                // priority, staff and status views, and null for the last slot.
                return new ElteRexViewHolder(this, new ChildChecklistBinding(row, find(R.id.item_elte_rex_tv_date, row),
                        find(R.id.item_elte_rex_tv_issue, row), find(R.id.item_elte_rex_tv_priority, row),
                        find(R.id.item_elte_rex_tv_staff, row), find(R.id.item_elte_rex_tv_status, row), null));
            case 19:
                row = inflater.inflate(R.layout.item_nappy_change, parent, false);
                return new app.report.nappychanges.ReportViewHolder(this, new ItemAttendanceModeBinding(row,
                        find(R.id.item_nappy_tv_header, row), find(R.id.item_report_cv_detail, row),
                        find(R.id.item_report_imv_avatar, row), find(R.id.item_report_imv_cream, row),
                        find(R.id.item_report_imv_type, row), find(R.id.item_report_tv_name, row),
                        find(R.id.item_report_tv_nappy, row)));
            case 20:
                row = inflater.inflate(R.layout.item_report_sunscreen, parent, false);
                // The second slot gets null; the sleep switch later shows the report's selected
                // flag.
                return new ReportViewHolder(this, new CentreInOutDialogBinding(row, null, find(R.id.item_report_imv_avatar, row),
                        find(R.id.item_report_sleep_sw, row), find(R.id.item_report_tv_name, row)));
            case 21:
                // The binding's slots, as DietaryViewHolder reads them: allergies title, allergies, -, avatar, name, severe, severe title.
                row = inflater.inflate(R.layout.item_dietary, parent, false);
                return new DietaryViewHolder(this, new ItemAttendanceModeBinding(row, find(R.id.item_dietary_tv_allergies_title, row),
                        find(R.id.item_dietary_tv_allergies, row), null, find(R.id.item_dietary_imv_avatar, row),
                        find(R.id.item_dietary_tv_name, row), find(R.id.item_dietary_tv_severe, row), find(R.id.item_dietary_tv_severe_title, row)));
            case 22:
                row = inflater.inflate(R.layout.item_schooling, parent, false);
                return new SchoolingViewHolder(this, new BarHorizontalBinding(row, find(R.id.item_schooling_imv, row),
                        find(R.id.item_schooling_tv_title, row), find(R.id.item_schooling_tv_view, row)));
            case 23:
                // The row is used as it is, without a binding; onBindViewHolder casts its root to
                // TextView, so the root of item_room_tag must be one.
                return new MultiTypeItemViewHolder(inflater.inflate(R.layout.item_room_tag, parent, false));
            case 25:
                row = inflater.inflate(R.layout.item_syne_dor, parent, false);
                // Each row holds its own RecyclerView, which gets a fresh adapter on every bind.
                return new SunscreenStaffViewHolder(this, new BarHorizontalBinding(row, find(R.id.item_syne_dor_imv_avatar, row),
                        find(R.id.item_syne_dor_recycler_view, row), find(R.id.item_syne_dor_tv_name, row)));
            default:
                // 11 and 24: a user's avatar and name
                row = inflater.inflate(R.layout.item_user, parent, false);
                // Any type without a case of its own also lands here, 3 to 7 included; only the
                // avatar and name views are found, the other slots are null, and the binding gets
                // the adapter's type.
                return new ItemViewHolder(this, new ItemBinding(row, find(R.id.item_user_imv_avatar, row),
                        find(R.id.item_user_tv_name, row), null, null, null, null, null, null, type));
        }
    }

    private void avatar(ImageView view, UserModel user) {
        // Loads the avatar from avatarUrl and passes the user's own userType, where other rows
        // pass the fixed kinds "staff" or "children".
        UiHelper.loadAvatar(context, view, user.avatarUrl, user.userType, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item comes from the base's items; its class must be the one the matching case casts
        // to, or a ClassCastException is thrown.
        Object item = items.get(position);
        switch (type) {
            case 0:
                // Board staff load by staffId rather than by a URL, with the fixed kind "staff".
                UiHelper.loadAvatar(context, ((MemberViewHolder) holder).avatarView, ((BoardModel.Staff) item).staffId, "staff", false);
                return;
            case 1:
                ParentContactViewHolder contact = (ParentContactViewHolder) holder;
                UserModel parent = (UserModel) item;
                contact.nameText.setText(parent.fullName);
                contact.relationshipText.setText(parent.role);
                contact.contactText.setText(parent.phone);
                avatar(contact.avatarImage, parent);
                return;
            case 2:
                MediaFragment media = (MediaFragment) holder;
                MediaModel mediaModel = (MediaModel) item;
                // The play button shows only for videos; GONE also frees its space on photo rows.
                media.playButton.setVisibility(mediaModel.isVideo() ? View.VISIBLE : View.GONE);
                // A reused row shows this item's check, not the last one's
                media.checkBox.setChecked(mediaModel.isSelected);
                return;
            case 8:
                LibraryItemViewHolder library = (LibraryItemViewHolder) holder;
                LibraryModel libraryModel = (LibraryModel) item;
                library.tvTitle.setText(libraryModel.title);
                library.tvDes.setText(libraryModel.description);
                library.tvStatus.setText(libraryModel.status);
                // The likes as the row's likes tap leaves them, else the count the list was loaded with
                library.tvLikes.setText(String.valueOf(libraryModel.likes != null ? libraryModel.likes.size() : libraryModel.likeCount));
                // A like of the signed-in user shows the row's likes as selected
                library.tvLikes.setSelected(containsCurrentUser(libraryModel.likes));
                return;
            case 9:
                ItemMenuViewHolder menu = (ItemMenuViewHolder) holder;
                UserModel child = (UserModel) item;
                menu.nameText.setText(child.fullName);
                avatar(menu.avatarImage, child);
                return;
            case 10:
                // A list of either model uses type 10; the instanceof check picks which fields
                // fill the two text views.
                if (item instanceof NotificationModel) {
                    // The staff notifications: the message and when it was sent.
                    GardeRixViewHolder notification = (GardeRixViewHolder) holder;
                    NotificationModel notificationModel = (NotificationModel) item;
                    notification.messageTextView.setText(notificationModel.message);
                    // A null createdDate sets null text, which a TextView shows as empty, instead
                    // of formatting a null date.
                    notification.timeTextView.setText(notificationModel.createdDate != null ? DateFormatter.format(notificationModel.createdDate, "MMM dd, yyyy hh:mm a") : null);
                    return;
                }
                // Anything else must be a TimeSheetModel. With checkIn "08:00", checkOut "16:30"
                // and totalHours "8.5", the time line ends "08:00 - 16:30  8.5"; a null field
                // prints as "null" through string concatenation.
                GardeRixViewHolder timeSheet = (GardeRixViewHolder) holder;
                TimeSheetModel timeSheetModel = (TimeSheetModel) item;
                timeSheet.messageTextView.setText(timeSheetModel.staffName);
                // The day, then its check-in and check-out times and the hours worked.
                timeSheet.timeTextView.setText(timeSheetModel.date + "  " + timeSheetModel.checkIn + " - " + timeSheetModel.checkOut
                        + "  " + timeSheetModel.totalHours);
                return;
            case 12:
                AttendanceViewHolder untagged = (AttendanceViewHolder) holder;
                UserModel user = (UserModel) item;
                untagged.nameView.setText(user.fullName);
                avatar(untagged.avatarView, user);
                return;
            case 13:
                IncidentReportViewHolder incident = (IncidentReportViewHolder) holder;
                InjuryModel injury = (InjuryModel) item;
                // Formats the signed date as day, short month and year; a null date leaves the
                // text empty.
                incident.date.setText(injury.signedDate != null ? DateFormatter.format(injury.signedDate, "dd MMM, yyyy") : null);
                incident.signature.setText(injury.staffName);
                return;
            case 14:
                NewsViewHolder news = (NewsViewHolder) holder;
                Article article = (Article) item;
                // The title, description and publish date come from the parsed RSS Article and go
                // in as the getters return them.
                news.titleView.setText(article.getTitle());
                news.contentView.setText(article.getDescription());
                news.dateView.setText(article.getPubDate());
                return;
            case 15:
                // A private note as the server sends it: who wrote it, when, and the note.
                PrivateNoteViewHolder privateNote = (PrivateNoteViewHolder) holder;
                ReportEntity noteEntity = (ReportEntity) item;
                privateNote.staffTextView.setText(noteEntity.getStaffName());
                // A null date from getDate leaves the row's date empty instead of being formatted.
                privateNote.dateTextView.setText(noteEntity.getDate() != null ? DateFormatter.format(noteEntity.getDate(), "dd MMM, yyyy") : null);
                privateNote.noteTextView.setText(noteEntity.getNotes());
                return;
            case 16:
                ListingViewHolder option = (ListingViewHolder) holder;
                PublicModeListModel listModel = (PublicModeListModel) item;
                // drawableRes is a drawable resource id set directly; title is a string resource
                // id, resolved through the row's context.
                option.imageView.setImageResource(listModel.drawableRes);
                // The blank tile that pads the grid to an even count has no title.
                option.clickTextView.setText(listModel.title != 0 ? option.clickTextView.getContext().getText(listModel.title) : "");
                return;
            case 17:
                MediaItemViewHolder qipMedia = (MediaItemViewHolder) holder;
                // The play button and its label share one visibility and show only for videos.
                int play = ((MediaModel) item).isVideo() ? View.VISIBLE : View.GONE;
                qipMedia.playButton.setVisibility(play);
                qipMedia.playLabel.setVisibility(play);
                return;
            case 18:
                // Hazards and reflections can share type 18; a hazard fills all five views, status
                // included.
                if (item instanceof HazardModel) {
                    HazardModel hazard = (HazardModel) item;
                    ElteRexViewHolder row = (ElteRexViewHolder) holder;
                    row.issueView.setText(hazard.issue);
                    row.staffView.setText(hazard.staff);
                    row.priorityView.setText(hazard.priorityLevel);
                    row.statusView.setText(hazard.status);
                    row.dateView.setText(hazard.dueDate != null ? DateFormatter.format(hazard.dueDate, "dd MMM, yyyy") : null);
                    return;
                }
                // A reflection puts its title in the issue view and its reflectionType in the
                // priority view, and sets no status.
                ElteRexViewHolder reflection = (ElteRexViewHolder) holder;
                ReflectionModel reflectionModel = (ReflectionModel) item;
                reflection.issueView.setText(reflectionModel.title);
                reflection.staffView.setText(reflectionModel.staff);
                reflection.priorityView.setText(reflectionModel.reflectionType);
                reflection.dateView.setText(reflectionModel.date != null ? DateFormatter.format(reflectionModel.date, "dd MMM, yyyy") : null);
                return;
            case 19:
                app.report.nappychanges.ReportViewHolder nappy = (app.report.nappychanges.ReportViewHolder) holder;
                UserModel nappyChild = (UserModel) item;
                // nappyType goes in as the row's nappy text, and the avatar loads by the child's
                // own userType.
                nappy.nameView.setText(nappyChild.fullName);
                nappy.nappyView.setText(nappyChild.nappyType);
                avatar(nappy.avatarView, nappyChild);
                return;
            case 20:
                // The sunscreen tab's rows: the day's report of each child attending.
                ReportViewHolder report = (ReportViewHolder) holder;
                ReportModel reportChild = (ReportModel) item;
                report.nameView.setText(reportChild.name);
                // Setting the switch from selected on every bind keeps a reused row from showing
                // another child's state.
                report.sleepSwitch.setChecked(reportChild.selected);
                // Report avatars use the fixed kind "children" rather than a type from the model.
                UiHelper.loadAvatar(context, report.avatarView, reportChild.avatarUrl, "children", false);
                return;
            case 21: {
                // The allergies screen's rows: the child, their allergies and severe condition.
                DietaryViewHolder dietary = (DietaryViewHolder) holder;
                UserModel dietaryChild = (UserModel) item;
                dietary.tvName.setText(dietaryChild.fullName);
                avatar(dietary.imvAvatar, dietaryChild);
                dietary.tvAllergies.setText(dietaryChild.getAllergy());
                dietary.tvSevere.setText(dietaryChild.severeCondition);
                // An empty severeCondition hides both its title and its text, and a non-empty one
                // shows both; getAllergy supplies the allergies line.
                dietary.tvSevereTitle.setVisibility(dietaryChild.severeCondition.isEmpty() ? View.GONE : View.VISIBLE);
                dietary.tvSevere.setVisibility(dietaryChild.severeCondition.isEmpty() ? View.GONE : View.VISIBLE);
                return;
            }
            // Schooling rows show only the video title from the feed model.
            case 22:
                ((SchoolingViewHolder) holder).titleText.setText(((YouTubeFeedModel) item).title);
                return;
            // Staff names are plain Strings, set straight into the row's TextView root.
            case 23:
                ((TextView) holder.itemView).setText((String) item);
                return;
            case 25:
                SunscreenStaffViewHolder staff = (SunscreenStaffViewHolder) holder;
                ReportModel reportModel = (ReportModel) item;
                staff.nameView.setText(reportModel.name);
                // The child's applications of the day, each with its delete button behind.
                staff.listView.setAdapter(new app.ui.recycler.MultiTypeAdapter(context, reportModel));
                return;
            case 11:
            case 24:
                // These rows look up their views by id on each bind instead of reading holder
                // fields.
                UserModel member = (UserModel) item;
                ((TextView) find(R.id.item_user_tv_name, holder.itemView)).setText(member.fullName);
                avatar((ImageView) find(R.id.item_user_imv_avatar, holder.itemView), member);
                return;
        }
    }
}
