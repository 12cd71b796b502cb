/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor stores an
 * integer selector and two objects, and onClick casts owner and item to the pair of types that
 * selector expects, then runs that branch. Most branches read the clicked row's position from a
 * view holder at click time, fetch that entry from the owning adapter's items list and pass it to
 * the adapter's ItemActionListener. The remaining branches toggle selection state in adapters,
 * submit a PIN with or without a signature, start or finish activities, open popup lists, send
 * roster or login requests through view models, or print a statement. Owner and item must match
 * the selector's expected types, or the casts throw ClassCastException at click time. Any selector
 * outside 0 to 28 falls through to the statement printing branch.
 */
package app.medications;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import androidx.appcompat.widget.ListPopupWindow;

import app.attendance2.AttendanceModeAdapter;
import app.attendance2.AttendanceModeViewHolder;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.PublicModeListModel;
import au.com.dortelio.domain.model.RelatedPostModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.TimeSheetModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel;
import au.com.dortelio.ui.publicmode.PublicModeViewModel;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.roster.RosterViewModel;
import au.com.dortelio.ui.setting.SettingViewModel;
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.SignatureView;

import app.listeners.ItemActionListener;

import app.casual.CasualDetailAdapter;

import app.childcare.adapters.ChildDetailViewHolder;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.BaseAdapter2;

import app.binding.CentreInOutDialogBinding;
import app.binding.MultiLayoutBinding;

import dates.DateFormatter;

import itemlist.ListItemViewHolder;

import app.feedback2.ItemAdapter;

import app.calvelix.ItemViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.listing.OptionListAdapter;

import app.account.LoginCredentials;

import app.norrotia.ui.MultiViewAdapter;

import app.menu2.MenuViewHolder;

import app.ui.recycler.MultiTypeAdapter;

import app.news.NewsViewHolder;

import app.notes.viewholder.NoteMediaViewHolder;


import app.belviren.MenuItemClickListener;

import print.StatementPrintAdapter;

import app.publicmode.ChildViewHolder;
import app.publicmode.ListingViewHolder;

import app.ui.pin.PublicModePinFragment;

import app.qip.MediaItemViewHolder;

import app.relatedposts.RelatedPostViewHolder;

import app.report.ReportViewHolder;

import app.sync.AuthRequests;

import res.AppLayoutRes;
import res.StringRes;

import app.altavio.ui.RoomViewHolder;

import rosterdialog.RosterStatusCollector;

import app.schooling.SchoolingViewHolder;


import app.setting.ui.SettingEventCollector;
import app.setting.ui.SettingFragment;

import app.garderix.GardeRixViewHolder;

import syrovia.ReportAdapter;
import syrovia.ChildDetailHolder;

import app.staffprofile.ContactViewHolder;
import app.staffprofile.TimelineFragment;

import timesheets.MenuListener;
import staff.timesheets.StaffTimeSheetAdapter;
import staff.timesheets.TimeSheetViewHolder;

import validation.InputValidator;

/**
 * Every field is final, so an instance keeps its branch and targets for its whole life; nothing is
 * checked until the first click.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 28 each have their own case, and any other value runs
     * the default print branch.
     */
    public final int type;
    /**
     * Usually the adapter, fragment, activity or binding whose state the branch reads; in selector
     * 23 it is the view holder instead, and in selector 8 it is the media model.
     */
    public final Object owner;
    /**
     * Usually the view holder, fragment, model or string the branch acts on; in selector 23 it is
     * the adapter, and in selector 19 it may be a null dialog.
     */
    public final Object item;

    /**
     * No type checks happen here; a mismatched owner or item only fails when the view is clicked.
     */
    public ItemClickListener(int type, Object owner, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts, acts and returns, so no case falls through into the next.
        switch (type) {
            case 0: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                MedicationViewHolder medicationViewHolder = (MedicationViewHolder) item;

                ub1.o("this$0", multiTypeAdapter);
                ub1.o("this$1", medicationViewHolder);

                // With no listener attached the click is ignored and the items list is not read.
                ItemActionListener callback = multiTypeAdapter.listener;
                if (callback != null) {
                    // The position comes from the holder at click time, so it tracks the row's
                    // current place after inserts or moves rather than where it was first bound.
                    Object clicked = multiTypeAdapter.items.get(medicationViewHolder.getBindingAdapterPosition());
                    ub1.l(view);
                    // Passes the real row position, unlike selectors 2, 3, 4 and 25, which always
                    // pass 0.
                    callback.onItemAction(medicationViewHolder.getBindingAdapterPosition(), view, clicked);
                }
                return;
            }

            case 1: {
                ReportAdapter roomItemSubtotalAdapter = (ReportAdapter) owner;
                ChildDetailHolder roomItemSubtotalViewHolder = (ChildDetailHolder) item;

                int stable = ChildDetailHolder.STABLE;
                ub1.o("this$0", roomItemSubtotalAdapter);
                ub1.o("this$1", roomItemSubtotalViewHolder);
                ub1.o("view", view);

                // This adapter exposes its callback as adapterListener, not listener; selector 22
                // reads the same field.
                ItemActionListener callback = roomItemSubtotalAdapter.adapterListener;
                if (callback != null) {
                    Object clicked = roomItemSubtotalAdapter.items.get(roomItemSubtotalViewHolder.getBindingAdapterPosition());
                    callback.onItemAction(roomItemSubtotalViewHolder.getBindingAdapterPosition(), view, clicked);
                }
                return;
            }

            case 2: {
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) owner;
                MenuViewHolder menuViewHolder2 = (MenuViewHolder) item;

                int stable = MenuViewHolder.STABLE;
                ub1.o("this$0", multiTypeAdapter2);
                ub1.o("this$1", menuViewHolder2);

                ItemActionListener callback = multiTypeAdapter2.listener;
                if (callback != null) {
                    Object clicked = multiTypeAdapter2.items.get(menuViewHolder2.getBindingAdapterPosition());
                    ub1.l(view);
                    // The position argument is fixed at 0, so the receiver must identify the row
                    // by the clicked object alone.
                    callback.onItemAction(0, view, clicked);
                }
                return;
            }

            case 3: {
                BaseAdapter2 commonAdapter = (BaseAdapter2) owner;
                GardeRixViewHolder gardeRixViewHolder = (GardeRixViewHolder) item;

                int stable = GardeRixViewHolder.STABLE;
                ub1.o("this$0", commonAdapter);
                ub1.o("this$1", gardeRixViewHolder);

                ItemActionListener callback = commonAdapter.listener;
                if (callback != null) {
                    Object clicked = commonAdapter.items.get(gardeRixViewHolder.getBindingAdapterPosition());
                    ub1.l(view);
                    callback.onItemAction(0, view, clicked);
                }
                return;
            }

            case 4: {
                BaseAdapter2 commonAdapter = (BaseAdapter2) owner;
                NewsViewHolder newsViewHolder = (NewsViewHolder) item;

                int stable = NewsViewHolder.STABLE;
                ub1.o("this$0", commonAdapter);
                ub1.o("this$1", newsViewHolder);

                ItemActionListener callback = commonAdapter.listener;
                if (callback != null) {
                    Object clicked = commonAdapter.items.get(newsViewHolder.getBindingAdapterPosition());
                    ub1.l(view);
                    callback.onItemAction(0, view, clicked);
                }
                return;
            }

            case 5: {
                AttendanceModeAdapter attendanceModeAdapter = (AttendanceModeAdapter) owner;
                AttendanceModeViewHolder attendanceModeViewHolder = (AttendanceModeViewHolder) item;

                int stable = AttendanceModeViewHolder.STABLE;
                ub1.o("this$0", attendanceModeAdapter);
                ub1.o("this$1", attendanceModeViewHolder);

                // The entry is fetched and cast before any listener check, so a non-ReportModel
                // entry throws here.
                Object clicked = attendanceModeAdapter.items.get(attendanceModeViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", clicked);
                ReportModel report = (ReportModel) clicked;

                // Entries that already hold a value cannot be toggled
                if (report.lockedValue.length() > 0) {
                    return;
                }

                // The adapter's selectedItems list is shared state across all rows; its first
                // entry decides which kind of entry may join the selection.
                ArrayList selectedReports = attendanceModeAdapter.selectedItems;
                if (selectedReports.size() != 0) {
                    Object firstSelected = selectedReports.get(0);
                    // Example: if the first selected entry has note text and the clicked one does
                    // not, hasNoteText differs and the click returns with the checkbox untouched.
                    ub1.n("get(...)", firstSelected);
                    // Only entries of the same kind can be selected together
                    if (AttendanceModeAdapter.hasNoteText((ReportModel) firstSelected)
                            != AttendanceModeAdapter.hasNoteText(report)) {
                        return;
                    }
                }

                CompoundButton checkBox = attendanceModeViewHolder.checkBox;
                // The checkbox is flipped by code, and its new state, not the old one, decides
                // whether the entry is added or removed.
                checkBox.setChecked(!checkBox.isChecked());

                if (checkBox.isChecked()) {
                    // The list and the entry's selected flag are updated together so both stay in
                    // step for later reads.
                    selectedReports.add(report);
                    report.selected = true;
                    ItemActionListener callback = attendanceModeAdapter.listener;
                    if (callback != null) {
                        ub1.l(view);
                        // The listener receives the entry itself only when it becomes selected;
                        // deselection sends no entry.
                        callback.onItemAction(attendanceModeViewHolder.getBindingAdapterPosition(), view, report);
                    }
                } else {
                    report.selected = false;
                    // Removal finds the entry by equals, so the same object added above is the one
                    // taken out.
                    selectedReports.remove(report);
                }

                // Sent after every toggle with a null item, so selecting gives two calls (entry,
                // then null) and deselecting gives one.
                ItemActionListener changedCallback = attendanceModeAdapter.listener;
                if (changedCallback != null) {
                    ub1.l(view);
                    changedCallback.onItemAction(attendanceModeViewHolder.getBindingAdapterPosition(), view, null);
                }
                return;
            }

            case 6: {
                MultiLayoutBinding binding = (MultiLayoutBinding) owner;
                PublicModePinFragment fragment = (PublicModePinFragment) item;

                int stable = PublicModePinFragment.STABLE;
                ub1.o("$binding", binding);
                ub1.o("this$0", fragment);

                // The nested binding in fifthView carries the signature pad in its tertiaryView.
                CentreInOutDialogBinding signatureBinding = (CentreInOutDialogBinding) binding.fifthView;
                // The signature is checked before the PIN, so an unsigned form shows the error
                // without validating or reading the PIN.
                if (((SignatureView) signatureBinding.tertiaryView).isEmpty()) {
                    fragment.requireBaseActivity().showErrorRes(StringRes.must_sign_signature);
                    return;
                }

                CustomEditText pinEditText = (CustomEditText) binding.thirdView;
                ub1.n("pinEdt", pinEditText);
                // The PIN is read and sent only when the validator returns true.
                if (InputValidator.validate(pinEditText)) {
                    String pin = String.valueOf(pinEditText.getText());
                    PublicModeHomeViewModel model = fragment.getViewModel();
                    // The signature bitmap is taken only after both checks pass and travels with
                    // the PIN in one view model call.
                    Bitmap bitmap = ((SignatureView) signatureBinding.tertiaryView).getSignaturePad().getSignatureBitmap();
                    ub1.n("getSignatureBitmap(...)", bitmap);
                    model.signWithPin(pin, bitmap);
                }
                return;
            }

            case 7: {
                CentreInOutDialogBinding binding = (CentreInOutDialogBinding) owner;
                PublicModePinFragment fragment = (PublicModePinFragment) item;

                int stable = PublicModePinFragment.STABLE;
                ub1.o("$binding", binding);
                ub1.o("this$0", fragment);

                CustomEditText pinEditText = (CustomEditText) binding.primaryView;
                ub1.n("pinEdt", pinEditText);

                if (InputValidator.validate(pinEditText)) {
                    String pin = String.valueOf(pinEditText.getText());
                    // Submits the PIN alone; the two trailing nulls leave the other arguments
                    // unset, as in selector 12.
                    fragment.getViewModel().submitPin(pin, null, null);
                }
                return;
            }

            case 8: {
                // Owner here is the media being previewed, not an adapter.
                MediaModel media = (MediaModel) owner;
                PreviewActivity previewActivity = (PreviewActivity) item;

                int stable = PreviewActivity.STABLE;
                ub1.o("this$0", previewActivity);

                ArrayList<MediaModel> mediaList = new ArrayList<>();
                // The single media item is wrapped in a list because the result extra carries an
                // ArrayList.
                mediaList.add(media);
                Intent intent = new Intent();
                intent.putExtra("intent_injury_media", mediaList);
                // -1 is Activity.RESULT_OK, so the calling screen receives the list before this
                // activity finishes.
                previewActivity.setResult(-1, intent);
                previewActivity.finish();
                return;
            }

            case 9: {
                MultiViewAdapter noteMediaAdapter = (MultiViewAdapter) owner;
                NoteMediaViewHolder noteMediaViewHolder = (NoteMediaViewHolder) item;

                int stable = NoteMediaViewHolder.STABLE;
                ub1.o("this$0", noteMediaAdapter);
                ub1.o("this$1", noteMediaViewHolder);

                int position = noteMediaViewHolder.getBindingAdapterPosition();
                Context ctx = noteMediaAdapter.context;
                ub1.o("ctx", ctx);
                Intent intent = new Intent(ctx, PreviewActivity.class);
                // The whole items list goes along with the tapped position so the preview can
                // start at that entry and still reach the others.
                intent.putExtra("intent_preview_media", noteMediaAdapter.items);
                intent.putExtra("intent_preview_is_local", false);
                intent.putExtra("intent_preview_media_post", position);
                ctx.startActivity(intent);
                return;
            }

            case 10: {
                BaseAdapter2 listingAdapter = (BaseAdapter2) owner;
                ListingViewHolder listingViewHolder = (ListingViewHolder) item;

                int stable = ListingViewHolder.STABLE;
                ub1.o("this$0", listingAdapter);
                ub1.o("this$1", listingViewHolder);

                // The entry is fetched and cast to PublicModeListModel even when no listener is
                // attached, so a wrong entry type throws regardless.
                Object listingItem = listingAdapter.items.get(listingViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", listingItem);

                PublicModeListModel listing = (PublicModeListModel) listingItem;
                ItemActionListener callback = listingAdapter.listener;
                if (callback != null) {
                    ub1.l(view);
                    callback.onItemAction(0, view, listing);
                }
                return;
            }

            case 11: {
                CentreInOutDialogBinding binding = (CentreInOutDialogBinding) owner;
                PublicModeActivity publicModeActivity = (PublicModeActivity) item;

                int stable = PublicModeActivity.STABLE;
                ub1.o("$binding", binding);
                ub1.o("this$0", publicModeActivity);

                CustomEditText pinEditText = (CustomEditText) binding.primaryView;
                ub1.n("pinEdt", pinEditText);

                if (InputValidator.validate(pinEditText)) {
                    String pin = String.valueOf(pinEditText.getText());
                    ((PublicModeViewModel) publicModeActivity.viewModelLazy.getValue()).submitPin(pin);
                }
                return;
            }

            case 12: {
                CentreInOutDialogBinding binding = (CentreInOutDialogBinding) owner;
                PublicModeHomeFragment homeFragment = (PublicModeHomeFragment) item;

                int stable = PublicModeHomeFragment.STABLE;
                ub1.o("$binding", binding);
                ub1.o("this$0", homeFragment);

                CustomEditText pinEditText = (CustomEditText) binding.primaryView;
                ub1.n("pinEdt", pinEditText);
                // Same flow as selector 7, but on the home fragment's view model.
                if (InputValidator.validate(pinEditText)) {
                    String pin = String.valueOf(pinEditText.getText());
                    homeFragment.getViewModel().submitPin(pin, null, null);
                }
                return;
            }

            case 13: {
                MultiLayoutBinding binding = (MultiLayoutBinding) owner;
                PublicModeHomeFragment homeFragment = (PublicModeHomeFragment) item;

                int stable = PublicModeHomeFragment.STABLE;
                ub1.o("$binding", binding);
                ub1.o("this$0", homeFragment);

                // Same order as selector 6: signature first, then PIN, then a combined signWithPin
                // call on the home fragment's view model.
                CentreInOutDialogBinding signatureBinding = (CentreInOutDialogBinding) binding.fifthView;
                if (((SignatureView) signatureBinding.tertiaryView).isEmpty()) {
                    homeFragment.requireBaseActivity().showErrorRes(StringRes.must_sign_signature);
                    return;
                }

                CustomEditText pinEditText = (CustomEditText) binding.thirdView;
                ub1.n("pinEdt", pinEditText);
                if (InputValidator.validate(pinEditText)) {
                    String pin = String.valueOf(pinEditText.getText());
                    PublicModeHomeViewModel model = homeFragment.getViewModel();
                    Bitmap signBitmap = ((SignatureView) signatureBinding.tertiaryView).getSignaturePad().getSignatureBitmap();
                    ub1.n("getSignatureBitmap(...)", signBitmap);
                    model.signWithPin(pin, signBitmap);
                }
                return;
            }

            case 14: {
                CasualDetailAdapter casualDetailAdapter = (CasualDetailAdapter) owner;
                ChildViewHolder casualUserViewHolder = (ChildViewHolder) item;

                int stable = ChildViewHolder.STABLE;
                ub1.o("this$0", casualDetailAdapter);
                ub1.o("this$1", casualUserViewHolder);

                // The tapped entry is fetched first and must be a UserModel.
                Object clicked = casualDetailAdapter.items.get(casualUserViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", clicked);
                UserModel user = (UserModel) clicked;

                // Single selection: the previously selected user is replaced
                if (((List) casualDetailAdapter.current).size() > 0) {
                    String selectedId = ((UserModel) ((List) casualDetailAdapter.current).get(0)).userId;
                    // Tapping the already selected user returns early, so a selection cannot be
                    // cleared by tapping it again.
                    if (ub1.b(user.userId, selectedId)) {
                        return;
                    }
                    ((UserModel) ((List) casualDetailAdapter.current).get(0)).selected = false;
                    ((List) casualDetailAdapter.current).remove(0);
                    int previousPosition = casualDetailAdapter.cancellationWindow;
                    // A negative stored position skips the refresh of the earlier row.
                    if (previousPosition >= 0) {
                        casualDetailAdapter.notifyItemChanged(previousPosition);
                    }
                }

                // The new position must be stored before the refresh below, which reads it back
                // from the field.
                casualDetailAdapter.cancellationWindow = casualUserViewHolder.getBindingAdapterPosition();
                ((List) casualDetailAdapter.current).add(user);
                user.selected = true;
                casualDetailAdapter.notifyItemChanged(casualDetailAdapter.cancellationWindow);
                return;
            }

            case 15: {
                BaseAdapter2 commonAdapter = (BaseAdapter2) owner;
                MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) item;

                int stable = MediaItemViewHolder.STABLE;
                ub1.o("this$0", commonAdapter);
                ub1.o("this$1", mediaItemViewHolder);

                ItemActionListener callback = commonAdapter.listener;
                if (callback != null) {
                    ub1.l(view);
                    // Only the position is reported; the item argument is null, so the receiver
                    // looks the entry up itself.
                    callback.onItemAction(mediaItemViewHolder.getBindingAdapterPosition(), view, null);
                }
                return;
            }

            case 16: {
                app.adapter.MultiTypeAdapter postsAdapter = (app.adapter.MultiTypeAdapter) owner;
                RelatedPostViewHolder relatedPostViewHolder = (RelatedPostViewHolder) item;

                int stable = RelatedPostViewHolder.STABLE;
                ub1.o("this$0", postsAdapter);
                ub1.o("this$1", relatedPostViewHolder);

                Object clicked = postsAdapter.items.get(relatedPostViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", clicked);
                RelatedPostModel post = (RelatedPostModel) clicked;
                // The tapped post is flipped first, so tapping it again unselects it.
                post.isSelected = !post.isSelected;

                // payload holds the earlier selected post; it is cleared only when its id differs
                // from the tapped one. Example: with post A in payload, tapping B selects B and
                // clears A, while tapping A just flips A.
                RelatedPostModel previousPost = (RelatedPostModel) postsAdapter.payload;
                if (previousPost != null && !ub1.b(previousPost.id, post.id)) {
                    RelatedPostModel deselectedPost = (RelatedPostModel) postsAdapter.payload;
                    ub1.l(deselectedPost);
                    deselectedPost.isSelected = false;
                }

                // Two rows may have changed, so the whole list is redrawn instead of a single row.
                postsAdapter.notifyDataSetChanged();
                return;
            }

            case 17: {
                BaseAdapter2 reportAdapter = (BaseAdapter2) owner;
                ReportViewHolder reportViewHolder = (ReportViewHolder) item;

                int stable = ReportViewHolder.STABLE;
                ub1.o("this$0", reportAdapter);
                ub1.o("this$1", reportViewHolder);

                Object clicked = reportAdapter.items.get(reportViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", clicked);
                BaseModel report = (ReportModel) clicked;
                // Flips the entry's selected flag and redraws only this row.
                report.selected = !report.selected;
                reportAdapter.notifyItemChanged(reportViewHolder.getBindingAdapterPosition());

                // The listener hears only about entries that become selected; unselecting is
                // silent.
                if (report.selected) {
                    ItemActionListener callback = reportAdapter.listener;
                    if (callback != null) {
                        ub1.l(view);
                        callback.onItemAction(0, view, report);
                    }
                }
                return;
            }

            case 18: {
                report.ui.ReportAdapter optionAdapter = (report.ui.ReportAdapter) owner;
                report.ui.ReportViewHolder optionViewHolder = (report.ui.ReportViewHolder) item;

                int stable = report.ui.ReportViewHolder.STABLE;
                ub1.o("this$0", optionAdapter);
                ub1.o("this$1", optionViewHolder);

                // The view's selected state chooses between opening the option list and saving
                // typed input.
                if (!view.isSelected()) {
                    Context ctx = optionAdapter.context;
                    ListPopupWindow popupWindow = new ListPopupWindow(ctx);
                    // The popup lists the adapter's temperatureOptions and is anchored to the
                    // holder's bottle input so it opens beside that field.
                    popupWindow.setAdapter(new OptionListAdapter(0, ctx, optionAdapter.temperatureOptions));
                    popupWindow.setAnchorView(optionViewHolder.bottleEditText);
                    popupWindow.setModal(true);
                    // A pick is handled by MenuItemClickListener with selector 2, which receives
                    // the adapter, holder and this popup so it can apply the choice and close it.
                    popupWindow.setOnItemClickListener(new MenuItemClickListener(optionAdapter, optionViewHolder, popupWindow, 2));
                    popupWindow.show();
                } else {
                    // When the view is already selected, the holder saves what was typed into the
                    // bottle field instead of showing the list.
                    optionViewHolder.saveBottleInput();
                }
                return;
            }

            case 19: {
                RosterActivity rosterActivity = (RosterActivity) owner;
                Dialog dialog = (AlertDialog) item;

                int stable = RosterActivity.STABLE;
                ub1.o("$act", rosterActivity);
                TimeZone timeZone = DateFormatter.timeZone;

                // The roster calendar must have been set before this dialog is used.
                Calendar calendar = rosterActivity.cal;
                if (calendar == null) {
                    ub1.c0("cal");
                    // throw null raises a NullPointerException if the preceding call returns, so
                    // nothing after this runs without a calendar.
                    throw null;
                }

                Date calendarTime = calendar.getTime();
                // Formats as four-digit year, month and day joined by hyphens; Locale.US keeps
                // ASCII digits, and the formatter uses the JVM's default time zone.
                DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String dateString = null;
                try {
                    ub1.l(calendarTime);
                    dateString = timeFormat.format(calendarTime);
                } catch (Exception e) {
                }

                if (dateString != null && dateString.length() != 0) {
                    RosterViewModel model = rosterActivity.getViewModel();
                    ub1.o("status", dateString);
                    String firstSetting = oi_2.Y();
                    String secondSetting = oi_2.J();
                    String thirdSetting = oi_2.W();
                    // The status update combines three stored settings with the formatted date,
                    // and its results are handled by a RosterStatusCollector bound to the roster
                    // view model.
                    com.bumptech.glide.c_2.H(
                            com.bumptech.glide.c_2.K(
                                    model.repository.updateStatus(secondSetting, firstSetting, thirdSetting, dateString),
                                    new RosterStatusCollector(model, null)),
                            com.bumptech.glide.e_2.U(model));
                }

                // The dialog is dismissed whether or not a request was sent; a null dialog is
                // skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }

            case 20: {
                BaseAdapter2 schoolingAdapter = (BaseAdapter2) owner;
                SchoolingViewHolder schoolingViewHolder = (SchoolingViewHolder) item;

                int stable = SchoolingViewHolder.STABLE;
                ub1.o("this$0", schoolingAdapter);
                ub1.o("this$1", schoolingViewHolder);

                ItemActionListener callback = schoolingAdapter.listener;
                if (callback != null) {
                    Object clicked = schoolingAdapter.items.get(schoolingViewHolder.getBindingAdapterPosition());
                    ub1.l(view);
                    callback.onItemAction(schoolingViewHolder.getBindingAdapterPosition(), view, clicked);
                }
                return;
            }

            case 21: {
                SettingFragment settingFragment = (SettingFragment) owner;
                LoginCredentials account = (LoginCredentials) item;

                int stable = SettingFragment.STABLE;
                ub1.o("this$0", settingFragment);

                // The stored login is built from five saved values and sent along with the new
                // email and password.
                LoginCredentials storedLogin = new LoginCredentials(oi_2.Y(), oi_2.M(), oi_2.V(), oi_2.L(), oi_2.S());
                SettingViewModel model = settingFragment.getViewModel();

                String email = account.email;
                ub1.o("email", email);
                String password = account.password;
                ub1.o("password", password);
                String storedSetting = oi_2.J();

                // Login results are handled by a SettingEventCollector bound to the settings view
                // model.
                com.bumptech.glide.c_2.H(
                        com.bumptech.glide.c_2.K(
                                AuthRequests.loginDefault(model.apiClient, false, null, storedSetting, email, password, storedLogin, 3),
                                new SettingEventCollector(model, null)),
                        com.bumptech.glide.e_2.U(model));
                return;
            }

            case 22: {
                ReportAdapter childAdapter = (ReportAdapter) owner;
                ChildDetailViewHolder childDetailViewHolder = (ChildDetailViewHolder) item;

                int stable = ChildDetailViewHolder.STABLE;
                ub1.o("this$0", childAdapter);
                ub1.o("this$1", childDetailViewHolder);
                ub1.o("view", view);

                // Same flow as selector 1: adapterListener, the real position and the entry at
                // that position.
                ItemActionListener callback = childAdapter.adapterListener;
                if (callback != null) {
                    Object clicked = childAdapter.items.get(childDetailViewHolder.getBindingAdapterPosition());
                    callback.onItemAction(childDetailViewHolder.getBindingAdapterPosition(), view, clicked);
                }
                return;
            }

            case 23: {
                RoomViewHolder roomViewHolder = (RoomViewHolder) owner;
                CasualDetailAdapter roomAdapter = (CasualDetailAdapter) item;

                int stable = RoomViewHolder.STABLE;
                ub1.o("this$0", roomViewHolder);
                ub1.o("this$1", roomAdapter);

                // Guards against RecyclerView.NO_POSITION (-1), which the holder returns when it
                // is not bound, so items.get never sees a negative index.
                if (roomViewHolder.getBindingAdapterPosition() >= 0) {
                    Object clicked = roomAdapter.items.get(roomViewHolder.getBindingAdapterPosition());
                    ub1.n("get(...)", clicked);
                    RoomModel room = (RoomModel) clicked;
                    // Tapping the room that is already selected does nothing, so a room cannot be
                    // unselected here.
                    if (!room.selected) {
                        roomViewHolder.roomCheckBox.setChecked(true);

                        BaseModel previousRoom = (RoomModel) roomAdapter.current;
                        // The previous room's flag is cleared and its row refreshed using the
                        // stored position before that position is overwritten.
                        if (previousRoom != null) {
                            previousRoom.selected = false;
                            roomAdapter.notifyItemChanged(roomAdapter.cancellationWindow);
                        }

                        // current, the room's selected flag and cancellationWindow are updated
                        // together so the next tap can find and clear this room.
                        roomAdapter.current = room;
                        room.selected = true;
                        roomAdapter.cancellationWindow = roomViewHolder.getBindingAdapterPosition();
                        roomAdapter.notifyItemChanged(roomAdapter.cancellationWindow);

                        ItemActionListener callback = roomAdapter.listener;
                        if (callback != null) {
                            ub1.l(view);
                            // The listener receives the room with position 0, so it must identify
                            // the row by the room object.
                            callback.onItemAction(0, view, room);
                        }
                    }
                }
                return;
            }

            case 24: {
                app.adapter.MultiTypeAdapter selectableAdapter = (app.adapter.MultiTypeAdapter) owner;
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) item;

                int stable = ListItemViewHolder.STABLE;
                ub1.o("this$0", selectableAdapter);
                ub1.o("this$1", listItemViewHolder);

                ItemActionListener callback = selectableAdapter.listener;
                if (callback != null) {
                    Object clicked = selectableAdapter.items.get(listItemViewHolder.getBindingAdapterPosition());
                    ub1.l(view);
                    callback.onItemAction(listItemViewHolder.getBindingAdapterPosition(), view, clicked);
                }
                return;
            }

            case 25: {
                ItemAdapter itemAdapter1 = (ItemAdapter) owner;
                ItemViewHolder itemViewHolder = (ItemViewHolder) item;

                int stable = ItemViewHolder.STABLE;
                ub1.o("this$0", itemAdapter1);
                ub1.o("this$1", itemViewHolder);

                ItemActionListener callback = itemAdapter1.listener;
                if (callback != null) {
                    Object clicked = itemAdapter1.items.get(itemViewHolder.getBindingAdapterPosition());
                    ub1.l(view);
                    // Position is fixed at 0, as in selectors 2 to 4.
                    callback.onItemAction(0, view, clicked);
                }
                return;
            }

            case 26: {
                TimelineFragment timelineFragment = (TimelineFragment) owner;
                UserModel userModel = (UserModel) item;

                int stable = TimelineFragment.STABLE;
                ub1.o("this$0", timelineFragment);

                Intent intent = new Intent(timelineFragment.requireBaseActivity(), MainActivity.class);
                intent.putExtra("intent_timeline_filter", userModel.userId);
                intent.putExtra("intent_timeline_title", userModel.fullName);
                // The user's id and full name go to MainActivity as the timeline filter and title,
                // so that screen shows only this user's timeline.
                timelineFragment.startActivity(intent);
                return;
            }

            case 27: {
                BaseAdapter2 contactAdapter = (BaseAdapter2) owner;
                ContactViewHolder contactViewHolder = (ContactViewHolder) item;

                int stable = ContactViewHolder.STABLE;
                ub1.o("this$0", contactAdapter);
                ub1.o("this$1", contactViewHolder);

                ItemActionListener callback = contactAdapter.listener;
                if (callback != null) {
                    ub1.l(view);
                    // Only the position is reported; the item is null.
                    callback.onItemAction(contactViewHolder.getBindingAdapterPosition(), view, null);
                }
                return;
            }

            case 28: {
                StaffTimeSheetAdapter timeSheetAdapter = (StaffTimeSheetAdapter) owner;
                TimeSheetViewHolder timeSheetViewHolder = (TimeSheetViewHolder) item;

                int stable = TimeSheetViewHolder.STABLE;
                ub1.o("this$0", timeSheetAdapter);
                ub1.o("this$1", timeSheetViewHolder);

                // 80 is Gravity.BOTTOM, so the menu is aligned below the tapped view.
                PopupMenu popupMenu = new PopupMenu(timeSheetAdapter.context, view, 80);
                Object clicked = timeSheetAdapter.items.get(timeSheetViewHolder.getBindingAdapterPosition());
                ub1.n("get(...)", clicked);

                TimeSheetModel model_timeSheet = (TimeSheetModel) clicked;
                // The menu listener gets the timesheet, holder and adapter so a chosen option can
                // act on this row and refresh it.
                MenuListener menuListener = new MenuListener(model_timeSheet, timeSheetViewHolder, timeSheetAdapter);
                popupMenu.setOnMenuItemClickListener(menuListener);

                popupMenu.inflate(AppLayoutRes.timesheet_options);

                // Only the first option's title is changed; any other options keep their inflated
                // titles.
                android.view.MenuItem menuItem = popupMenu.getMenu().getItem(0);

                boolean timeSheetEmpty = false;
                // The flag is set when a check-in time exists; example: a non-empty checkInTime
                // gives the check_staff_out title.
                if (model_timeSheet.checkInTime.length() != 0) {
                    timeSheetEmpty = true;
                }

                // Without a check-in time the first option checks the staff member in
                int titleRes;
                if (timeSheetEmpty) {
                    titleRes = StringRes.check_staff_out;
                } else {
                    titleRes = StringRes.check_staff_in;
                }

                menuItem.setTitle(titleRes);
                popupMenu.show();
                return;
            }

            default: {
                StatementInvoicesActivity statementActivity = (StatementInvoicesActivity) owner;
                // The item here is the statement URL string handed to the print adapter.
                String url_statement = (String) item;

                int stable = StatementInvoicesActivity.STABLE;
                ub1.o("this$0", statementActivity);
                ub1.o("$url", url_statement);

                // The localized title serves as both the print job name and the print adapter's
                // title.
                String msg_statement = statementActivity.getString(StringRes.statement_invoices);
                ub1.n("getString(...)", msg_statement);

                Context ctx_statement = statementActivity.baseContext;
                // The system print service is looked up only through the stored baseContext; a
                // null context gives no PrintManager.
                PrintManager printManager = (PrintManager) (ctx_statement != null
                        ? ctx_statement.getSystemService("print")
                        : null);

                StatementPrintAdapter printFormat = new StatementPrintAdapter(msg_statement, statementActivity, url_statement);

                // Without a PrintManager nothing is printed and no message is shown; otherwise the
                // job starts with default print attributes.
                if (printManager != null) {
                    PrintAttributes printAttributes = new PrintAttributes.Builder().build();
                    printManager.print(msg_statement, printFormat, printAttributes);
                }
                return;
            }
        }
    }
}
