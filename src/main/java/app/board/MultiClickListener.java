/*
 * Handles clicks for many unrelated screens with one listener type. The kind chosen at
 * construction picks a branch of onClick, and owner and payload are the two objects that branch
 * captured, cast to the types it expects. Many list branches read the clicked row's binding
 * adapter position, fetch that item from the adapter and pass the position or 0, a view and the
 * item to the adapter's ItemActionListener. Other branches open previews, print a web page, submit
 * comments or reviews, navigate, or change selection flags, list contents or layouts in place and
 * then notify the adapter. Shared state lives in the owners, the payloads and AppPreferences; the
 * listener itself keeps only its three final fields.
 */
package app.board;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.domain.model.CheckListModel;
import au.com.dortelio.domain.model.GarnoToModel;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.OutComeModel;
import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.browser.WebViewActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.view.CustomEditText;

import app.binding.BarHorizontalBinding;
import app.binding.ChildChecklistBinding;
import binding.LibraryDetailsBinding;
import app.binding.MedicationFormBinding;
import binding.ActivityWebBinding;
import app.lanreza.LanreZaAdapter;
import app.lanreza.LanreZaViewHolder;
import app.casual.CasualDetailAdapter;
import app.casual.CasualDetailViewHolder;
import app.checkin.CentreCheckInFooterCollector;
import checklist.ChecklistAdapter;
import checklist.ChecklistTypeHolder;
import app.garnoto.InjectedFragment;
import app.collage.MediaFragment;
import app.ui.common.BaseAdapter2;
import app.ui.common.BaseFragment;
import app.convert.AppPreferences;
import app.branotor.StaffViewHolder;
import app.dietary.DietaryViewHolder;
import app.document.detail.DocumentMediaAdapter;
import app.document.detail.DocumentMediaViewHolder;
import app.editmedia.EditMediaAdapter;
import app.editmedia.EditMediaViewHolder;
import app.features.PagingDefaults;
import app.feedback2.ItemAdapter;
import app.gallery.GalleryDiaryAdapter;
import app.gallery.GalleryViewHolder;
import app.ui.documents.DocumentChildViewHolder;
import app.elterex.ElteRexViewHolder;
import app.ui.helper.UiHelper;
import app.alrilia.flows.WebsiteViewHolder;
import app.home.HomeFragment;
import app.home.PostActionListener;
import app.home.PostAdapter;
import app.home.PostViewHolder;
import app.dormevia.flow.CheckableThumbViewHolder;
import app.dormevia.flow.PhoenixCupViewHolder;
import app.library.details.LibraryReviewSubmitter;
import app.listeners.ItemActionListener;
import multitype.MultiTypeItemViewHolder;
import navigation.Navigator;
import app.childdetail.ChildDailyInfoFragment;
import app.childdetail.ParentContactViewHolder;
import res.DimenRes;
import res.IdRes;
import res.StringRes;
import formlist.FormItemHolder;
import sellitem.BuySwapSellItemViewHolder;
import text.StringHelper;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.Iterator;
import java.util.List;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Picks the onClick branch: values 0 to 28 each have their own case, and any other value falls
     * through to the medication-form branch in default.
     */
    public final int kind;
    /**
     * First captured object, whose type depends on kind: usually the adapter for list rows or the
     * activity or fragment for screen actions, but a binding, a model or a holder in kinds 6, 12
     * and 18.
     */
    public final Object owner;
    /**
     * Second captured object, cast per kind to a view holder, model, edit text, binding or string.
     */
    public final Object payload;

    /**
     * No types are checked here; a kind that does not match its owner and payload only shows up as
     * a ClassCastException when the view is clicked.
     */
    public MultiClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Copies the fields into locals and runs exactly one branch; every branch returns, so nothing
     * runs after the switch.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        // Each kind selects the click handler of one screen or list item.
        switch (kind) {
            case 0: {
                BoardAdapter adapter = (BoardAdapter) owner;
                RecyclerView.ViewHolder holder = (BoardItemViewHolder) payload;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                // A negative position means the holder is no longer bound to an adapter item, for
                // example while it is being removed, so the tap is dropped.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition < 0) return;
                BoardModel boardModel = (BoardModel) adapter.boardList.get(adapterPosition);
                View itemView = holder.itemView;
                ub1.n("itemView", itemView);
                // Uses the adapter's own board listener with action 0, and sends the whole card
                // view as the clicked view.
                adapter.listener.onItemAction(0, itemView, boardModel);
                return;
            }
            case 1: {
                BaseAdapter2 adapter = (LanreZaAdapter) owner;
                RecyclerView.ViewHolder holder = (LanreZaViewHolder) payload;
                int viewType = LanreZaViewHolder.TYPE_DEFAULT;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ub1.o("view", view);
                // With no listener the tap is ignored; with one, the row's item is looked up at
                // the current binding position and sent along with that position.
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, item);
                }
                return;
            }
            case 2: {
                WebViewActivity activity = (WebViewActivity) owner;
                String jobName = (String) payload;
                int flag = WebViewActivity.defaultFlag;
                ub1.o("this$0", activity);
                PrintManager printManager = null;
                // With no attached context the print manager stays null, so a print adapter is
                // still built but no print job is started.
                Context context = activity.attachedContext;
                if (context != null)
                    printManager = (PrintManager) context.getSystemService("print");
                ActivityWebBinding binding = (ActivityWebBinding) activity.getBinding();
                ub1.l(jobName);
                // The same job name labels both the web view's print document and the print job.
                PrintDocumentAdapter printAdapter = binding.webView.createPrintDocumentAdapter(jobName);
                ub1.n("createPrintDocumentAdapter(...)", printAdapter);
                if (printManager != null)
                    printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
                return;
            }
            case 3: {
                LanreZaAdapter adapter = (LanreZaAdapter) owner;
                RecyclerView.ViewHolder holder = (BuySwapSellItemViewHolder) payload;
                int viewType = BuySwapSellItemViewHolder.DEFAULT_VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                // Any listener sees the item before it leaves the list.
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, item);
                }
                // The row is removed whether or not a listener is set; the position is read again
                // before the adapter is notified, so the removal and the notification refer to the
                // same slot.
                adapter.items.remove(holder.getBindingAdapterPosition());
                adapter.notifyItemRangeRemoved(holder.getBindingAdapterPosition(), 1);
                return;
            }
            case 4: {
                BaseAdapter2 adapter = (app.ui.adapter.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (MultiTypeItemViewHolder) payload;
                int viewType = MultiTypeItemViewHolder.VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    // Unlike kinds 1 and 3, the listener gets 0 in place of the row position.
                    listener.onItemAction(0, view, item);
                }
                return;
            }
            case 5: {
                BaseAdapter2 adapter = (CasualDetailAdapter) owner;
                RecyclerView.ViewHolder holder = (CasualDetailViewHolder) payload;
                int mode = CasualDetailViewHolder.ZERO_MODE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, item);
                }
                return;
            }
            case 6: {
                BarHorizontalBinding dialogBinding = (BarHorizontalBinding) owner;
                CentreCheckInActivity activity = (CentreCheckInActivity) payload;
                ub1.o("$dialogBinding", dialogBinding);
                ub1.o("this$0", activity);
                AppCompatEditText dialogCentreCheckOutEdt = (CustomEditText) dialogBinding.editText;
                ub1.n("dialogCentreCheckOutEdt", dialogCentreCheckOutEdt);
                // A blank check-out comment is refused with a message, and a filled one is sent as
                // typed.
                if (UiHelper.isFieldFilled(dialogCentreCheckOutEdt)) {
                    int index = CentreCheckInActivity.DEFAULT_INDEX;
                    CentreCheckInViewModel viewModel = activity.getViewModel();
                    String comment = String.valueOf(dialogCentreCheckOutEdt.getText());
                    // The comment goes to submitComment together with three values from oi_2. The
                    // call is combined with a CentreCheckInFooterCollector for the view model and
                    // passed on with e_2.U of that view model.
                    String userId = oi_2.J();
                    String centreId = oi_2.Y();
                    String token = oi_2.W();
                    com.bumptech.glide.c_2.H(
                            com.bumptech.glide.c_2.K(viewModel.checkInService.submitComment(centreId, token, userId, comment),
                                    new CentreCheckInFooterCollector(viewModel, null)),
                            com.bumptech.glide.e_2.U(viewModel));
                } else {
                    String string = activity.getString(StringRes.you_cannot_submit_a_blank_comment);
                    ub1.n("getString(...)", string);
                    activity.showMessage(string);
                }
                return;
            }
            case 7: {
                ChecklistAdapter adapter = (ChecklistAdapter) owner;
                CheckListModel type = (CheckListModel) payload;
                ub1.o("this$0", adapter);
                ub1.o("$type", type);
                ub1.l(view);
                // Sends the checklist type captured when this listener was created, not one looked
                // up by position.
                adapter.callback.onItemAction(0, view, type);
                return;
            }
            case 8: {
                BaseAdapter2 adapter = (app.adapter.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (ChecklistTypeHolder) payload;
                int value = ChecklistTypeHolder.DEFAULT_VALUE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(0, view, item);
                }
                return;
            }
            case 9: {
                BaseFragment fragment = (ChildDailyInfoFragment) owner;
                ReportModel note = (ReportModel) payload;
                int index = ChildDailyInfoFragment.DEFAULT_INDEX;
                ub1.o("this$0", fragment);
                ub1.o("$note", note);
                // requireContext throws if the fragment is detached, so this branch relies on the
                // fragment still being attached at click time.
                Context context = fragment.requireContext();
                // Opens the note's media in PreviewActivity as a remote item at position 0; kind
                // 10 launches the preview with the same three extras.
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtra("intent_preview_media", note.mediaUrl);
                intent.putExtra("intent_preview_is_local", false);
                intent.putExtra("intent_preview_media_post", 0);
                context.startActivity(intent);
                return;
            }
            case 10: {
                app.ui.adapter.MultiTypeAdapter adapter = (app.ui.adapter.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (ParentContactViewHolder) payload;
                int viewType = ParentContactViewHolder.DEFAULT_INDEX;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                UserModel userModel = (UserModel) item;
                // The context comes from the adapter, not from the clicked view.
                Context context = adapter.context;
                ub1.o("ctx", context);
                Intent intent = new Intent(context, PreviewActivity.class);
                // Shows the user's avatar URL in the preview instead of a note's media.
                intent.putExtra("intent_preview_media", userModel.avatarUrl);
                intent.putExtra("intent_preview_is_local", false);
                intent.putExtra("intent_preview_media_post", 0);
                context.startActivity(intent);
                return;
            }
            case 11: {
                BaseAdapter2 adapter = (app.ui.recycler.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (DocumentChildViewHolder) payload;
                int viewType = DocumentChildViewHolder.VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                ub1.l(listener);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.l(view);
                listener.onItemAction(0, view, item);
                return;
            }
            case 12: {
                GarnoToModel goal = (GarnoToModel) owner;
                BaseFragment fragment = (InjectedFragment) payload;
                int index = InjectedFragment.DEFAULT_INDEX;
                ub1.o("$goal", goal);
                ub1.o("this$0", fragment);
                // The navigation key joins a prefix with the goal id, so an id of 42 gives
                // "goal_42"; requireContext throws if the fragment is detached, and the other
                // arguments are fixed.
                String key = "goal_" + goal.id;
                int page = PagingDefaults.DEFAULT_PAGE;
                Navigator.navigate(fragment.requireContext(), false, 0, key, false);
                return;
            }
            case 13: {
                app.ui.adapter.MultiTypeAdapter adapter = (app.ui.adapter.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (MediaFragment) payload;
                int viewType = MediaFragment.VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                MediaModel mediaModel = (MediaModel) item;
                // A row that holds media sends its MediaModel; a row without media sends the
                // adapter's String label from getLabel, so the listener receives one of two
                // payload types.
                boolean hasMedia = mediaModel.hasMedia();
                View itemView = holder.itemView;
                if (hasMedia) {
                    ItemActionListener listener = adapter.adapterListener;
                    if (listener != null) {
                        ub1.n("itemView", itemView);
                        listener.onItemAction(holder.getBindingAdapterPosition(), itemView, mediaModel);
                    }
                } else {
                    ItemActionListener listener = adapter.adapterListener;
                    if (listener != null) {
                        String label = app.ui.adapter.MultiTypeAdapter.getLabel(adapter);
                        ub1.n("itemView", itemView);
                        listener.onItemAction(holder.getBindingAdapterPosition(), itemView, label);
                    }
                }
                return;
            }
            case 14: {
                BaseAdapter2 adapter = (app.ui.recycler.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (StaffViewHolder) payload;
                int viewType = StaffViewHolder.VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, item);
                }
                return;
            }
            case 15: {
                BaseAdapter2 adapter = (app.ui.adapter.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (DietaryViewHolder) payload;
                int viewType = DietaryViewHolder.TYPE_ITEM;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                // The item is cast to UserModel before the listener check, so a non-user item
                // fails even when no listener is set.
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                UserModel userModel = (UserModel) item;
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, userModel);
                }
                return;
            }
            case 16: {
                DocumentMediaAdapter adapter = (DocumentMediaAdapter) owner;
                RecyclerView.ViewHolder holder = (DocumentMediaViewHolder) payload;
                int viewType = DocumentMediaViewHolder.TYPE_MEDIA;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    // With no source list the listener still fires, with a null item.
                    List mediaUrls = adapter.sourceItems;
                    Object item = mediaUrls != null ? (String) mediaUrls.get(holder.getBindingAdapterPosition()) : null;
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, item);
                }
                // The tapped position becomes the selection whether or not a listener is set, and
                // every row is rebound so each one is drawn against the new selectedPosition.
                adapter.selectedPosition = holder.getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
                return;
            }
            case 17: {
                ChecklistAdapter adapter = (ChecklistAdapter) owner;
                SettingModel doc = (SettingModel) payload;
                ub1.o("this$0", adapter);
                ub1.o("$doc", doc);
                ub1.o("view", view);
                adapter.callback.onItemAction(0, view, doc);
                return;
            }
            case 18: {
                RecyclerView.ViewHolder holder = (EditMediaViewHolder) owner;
                EditMediaAdapter adapter = (EditMediaAdapter) payload;
                int viewType = EditMediaViewHolder.DEFAULT_VIEW_TYPE;
                ub1.o("this$0", holder);
                ub1.o("this$1", adapter);
                // Taps on a holder that is no longer bound (negative position) do nothing.
                if (holder.getBindingAdapterPosition() >= 0) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.n("get(...)", item);
                    MediaModel mediaModel = (MediaModel) item;
                    // Removes by object, which drops the first element in the list equal to this
                    // model.
                    adapter.items.remove(mediaModel);
                    // updateSelection is called after the removal, so it works on the shortened
                    // list.
                    adapter.updateSelection(adapter.getItemSelected());
                    int size = adapter.items.size();
                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                    // Up to 20 media with the gallery feature flag, otherwise 10; a blank slot is added below the limit.
                    if (size < ((sharedPreferences != null
                            ? sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) : false) ? 20 : 10)) {
                        // Example with the flag off: 10 slots minus the removed one leaves 9,
                        // which is below 10, so a blank MediaModel brings the list back to 10.
                        adapter.items.add(new MediaModel());
                    }
                    // A full rebind follows because both a removal and an append may have
                    // happened.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 19: {
                FormDetailsActivity activity = (FormDetailsActivity) owner;
                CustomEditText editText = (CustomEditText) payload;
                int index = FormDetailsActivity.defaultIndex;
                ub1.o("this$0", activity);
                ub1.o("$editText", editText);
                // Opens a date picker that writes into the captured edit text; the other arguments
                // are fixed for this form.
                UiHelper.showDatePicker(activity, editText, null, null, true, false, false, null, 768);
                return;
            }
            case 20: {
                BaseAdapter2 adapter = (app.ui.recycler.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (FormItemHolder) payload;
                int viewType = FormItemHolder.VIEW_TYPE_ITEM;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    listener.onItemAction(holder.getBindingAdapterPosition(), view, item);
                }
                return;
            }
            case 21: {
                GalleryDiaryAdapter adapter = (GalleryDiaryAdapter) owner;
                GalleryViewHolder holder = (GalleryViewHolder) payload;
                int viewType = GalleryViewHolder.VIEW_TYPE_DEFAULT;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                BaseModel baseModel = (MediaModel) item;
                CompoundButton checkBox = holder.checkBox;
                // The checkbox is flipped first, and its new state then decides what happens to
                // the model, so the view leads for this tap.
                checkBox.setChecked(!checkBox.isChecked());
                if (adapter.multiSelect) {
                    // Only one item stays selected: clear the previous selection.
                    if (checkBox.isChecked()) {
                        // Finds the first item already marked selected, clears it, redraws its row
                        // and stops; this item's own model flag has not been set yet at this
                        // point.
                        Iterator iterator = adapter.items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            // index follows the list position of each scanned item so
                            // notifyItemChanged targets the right row.
                            int nextIndex = index + 1;
                            BaseModel other = (MediaModel) iterator.next();
                            if (other.selected) {
                                other.selected = false;
                                adapter.notifyItemChanged(index);
                                break;
                            }
                            index = nextIndex;
                        }
                    }
                    // If the tap unchecked the box, the scan is skipped and the item is simply
                    // deselected.
                    baseModel.selected = checkBox.isChecked();
                    adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                } else {
                    // The count is taken before this item's flag changes. Example with the flag
                    // off: with 10 already selected, checking an eleventh reverts the checkbox and
                    // leaves the model alone, while unchecking is always accepted.
                    int size = adapter.getItemSelected().size();
                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                    if (size >= ((sharedPreferences != null
                            ? sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_GALLERY_20", false) : false) ? 20 : 10)
                            && checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        baseModel.selected = checkBox.isChecked();
                        // A selected thumbnail is inset on all sides by the
                        // gallery_image_selected_padding dimension, and a deselected one loses the
                        // inset; the padding is set directly on the view, with no adapter
                        // notification.
                        int padding = adapter.context.getResources()
                                .getDimensionPixelSize(DimenRes.gallery_image_selected_padding);
                        boolean selected = baseModel.selected;
                        View thumbnail = holder.thumbnail;
                        ub1.l(thumbnail);
                        if (selected) {
                            thumbnail.setPadding(padding, padding, padding, padding);
                        } else {
                            thumbnail.setPadding(0, 0, 0, 0);
                        }
                    }
                }
                return;
            }
            case 22: {
                BaseAdapter2 adapter = (app.ui.adapter.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (ElteRexViewHolder) payload;
                int viewType = ElteRexViewHolder.DEFAULT_VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                ub1.l(listener);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                View itemView = holder.itemView;
                ub1.n("itemView", itemView);
                // Sends the whole row view rather than the tapped view, with the row position.
                listener.onItemAction(holder.getBindingAdapterPosition(), itemView, item);
                return;
            }
            case 23: {
                BaseAdapter2 adapter = (app.ui.recycler.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (WebsiteViewHolder) payload;
                int viewType = WebsiteViewHolder.VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                ItemActionListener listener = adapter.adapterListener;
                if (listener != null) {
                    Object item = adapter.items.get(holder.getBindingAdapterPosition());
                    ub1.l(view);
                    // Sends 0 in place of the row position, as kinds 4, 8 and 11 do.
                    listener.onItemAction(0, view, item);
                }
                return;
            }
            case 24: {
                PostAdapter adapter = (PostAdapter) owner;
                RecyclerView.ViewHolder holder = (PostViewHolder) payload;
                int viewType = PostViewHolder.VIEW_TYPE;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                // The post comes from the list adapter's current list; its link and link title
                // open through Navigator in the adapter's activity.
                PostModel post = (PostModel) adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                int page = PagingDefaults.DEFAULT_PAGE;
                String linkUrl = post.linkTo;
                Navigator.openLink(adapter.activity, linkUrl, post.linkToTitle);
                return;
            }
            case 25: {
                ItemAdapter adapter = (ItemAdapter) owner;
                RoomModel roomModel = (RoomModel) payload;
                ub1.o("this$0", adapter);
                ub1.o("$this_apply", roomModel);
                // With no act the tap does nothing; when act is present it must be a HomeFragment,
                // since it is cast to one before onRoomSelected.
                PostActionListener postActionListener = (PostActionListener) adapter.act;
                if (postActionListener != null) {
                    ((HomeFragment) postActionListener).onRoomSelected(roomModel);
                }
                return;
            }
            case 26: {
                app.ui.recycler.MultiTypeAdapter adapter = (app.ui.recycler.MultiTypeAdapter) owner;
                RecyclerView.ViewHolder holder = (CheckableThumbViewHolder) payload;
                int viewType = CheckableThumbViewHolder.TYPE_ITEM;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                ((OutComeModel) item).checked = !((OutComeModel) item).checked;
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
            }
            case 27: {
                app.ui.recycler.MultiTypeAdapter adapter = (app.ui.recycler.MultiTypeAdapter) owner;
                PhoenixCupViewHolder holder = (PhoenixCupViewHolder) payload;
                int viewType = PhoenixCupViewHolder.TYPE_ITEM;
                ub1.o("this$0", adapter);
                ub1.o("this$1", holder);
                Object item = adapter.items.get(holder.getBindingAdapterPosition());
                ub1.n("get(...)", item);
                OutComeModel outComeModel = (OutComeModel) item;
                CompoundButton checkBox = holder.cbPhoenixCup;
                // Here the checkbox is toggled first and its state is copied into the model, then
                // the row is rebound.
                checkBox.setChecked(!checkBox.isChecked());
                outComeModel.checked = checkBox.isChecked();
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
            }
            case 28: {
                LibraryDetailsActivity activity = (LibraryDetailsActivity) owner;
                String bookId = (String) payload;
                int flag = LibraryDetailsActivity.defaultFlag;
                ub1.o("this$0", activity);
                String review = StringHelper.textOf(((LibraryDetailsBinding) activity.getBinding()).reviewInput);

                // An empty review is ignored silently, with no message as in kind 6.
                if (review.length() > 0) {
                    LibraryDetailsViewModel libraryDetailsViewModel = activity.getLibraryViewModel();
                    ub1.o("bookId", bookId);
                    // The book id and review go into a LibraryReviewSubmitter, which is passed to
                    // ub1.F along with e_2.U of the view model.
                    ub1.F(com.bumptech.glide.e_2.U(libraryDetailsViewModel), null, 0,
                            new LibraryReviewSubmitter(libraryDetailsViewModel, bookId, review, null), 3);
                }
                return;
            }
            default: {
                BaseActivity activity = (MedicationFormActivity) owner;
                ChildChecklistBinding adminBinding = (ChildChecklistBinding) payload;
                int value = MedicationFormActivity.DEFAULT_VALUE;
                ub1.o("this$0", activity);
                ub1.o("$adminBinding", adminBinding);
                ((MedicationFormBinding) activity.getBinding()).adminContainer.removeView(adminBinding.getRoot());
                MedicationFormBinding binding = (MedicationFormBinding) activity.getBinding();
                int lastIndex = ((MedicationFormBinding) activity.getBinding()).adminContainer.getChildCount() - 1;
                // The last remaining entry shows the add button again.
                binding.adminContainer.getChildAt(lastIndex).findViewById(IdRes.medication_btn_add).setVisibility(0);
                return;
            }
        }
    }
}
