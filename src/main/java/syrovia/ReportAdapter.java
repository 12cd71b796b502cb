/*
 * Lists ReportModel items in one of three layouts, fixed by the mode given at construction: mode 0
 * shows nappy detail rows, mode 1 sleep-check rows, and any other mode temperature rows.
 * getItemViewType returns 1 for header items and 0 otherwise. onCreateViewHolder inflates a holder
 * for that mode and view type, and onBindViewHolder picks its branch from the holder's class and
 * copies model fields into it. Because mode is final, all three methods agree for the adapter's
 * lifetime. The context must implement ItemActionListener, because the constructor casts it into
 * adapterListener.
 */
package syrovia;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.ReportModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.ui.common.BaseAdapter2;

import com.google.android.gms.internal.ads.ub1;

import app.binding.ChildDetailBinding;
import app.binding.ChildDetailContentBinding;
import app.binding.ItemRosterNoteBinding;
import app.binding.SyroViaBinding;

import dates.DateFormatter;

import app.listeners.ItemActionListener;

import kotlin.text.StringsKt;

import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;

import app.childcare.adapters.ChildDetailViewHolder;
import app.childcare.adapters.SyroViaViewHolder;
import app.childcare.adapters.NappyViewHolder;

import app.temperature.ReportDetailViewHolder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.helper.UiHelper;

import views.ViewFinder;

public final class ReportAdapter extends BaseAdapter2 {
    /**
     * Chooses the row layout and binding logic for every call below; it is set once in the
     * constructor.
     */
    public final int mode;

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Every mode branch does the same setup: it stores the context, sets the items, creates an
     * inflater from the context and casts the context to ItemActionListener.
     */
    public ReportAdapter(int mode, Context context, List<ReportModel> items) {
        this.mode = mode;
        switch (mode) {
            case 1:
                ub1.o("ctx", context);
                this.context = context;
                setItems(items);

                LayoutInflater from = LayoutInflater.from(context);
                ub1.n("from(...)", from);
                inflater = from;

                // The cast throws ClassCastException if the context does not implement
                // ItemActionListener, so the adapter can only be built from such a context.
                adapterListener = (ItemActionListener) context;
                break;
            case 2:
                ub1.o("ctx", context);
                this.context = context;
                setItems(items);

                LayoutInflater from2 = LayoutInflater.from(context);
                ub1.n("from(...)", from2);
                inflater = from2;

                adapterListener = (ItemActionListener) context;
                break;
            default:
                ub1.o("ctx", context);
                this.context = context;
                setItems(items);

                LayoutInflater from3 = LayoutInflater.from(context);
                ub1.n("from(...)", from3);
                inflater = from3;

                adapterListener = (ItemActionListener) context;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Every mode gives the same answer, for example 1 for a header model and 0 for a detail
        // model; position indexes items directly, so it must be within the list.
        switch (mode) {
            case 1:
                ReportModel model = (ReportModel) items.get(position);
                return model.isHeader ? 1 : 0;
            case 2:
                ReportModel model2 = (ReportModel) items.get(position);
                return model2.isHeader ? 1 : 0;
            default:
                ReportModel model3 = (ReportModel) items.get(position);
                return model3.isHeader ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Within each mode, the holder's class, not the view type, decides which fields are bound.
        switch (mode) {
            case 0:
                String time;
                ReportModel item = (ReportModel) items.get(position);
                // In mode 0 a header item (view type 1) was given a SyroViaHolder, so it shows the
                // child's name and avatar; every other row is a ChildDetailHolder.
                if (viewHolder instanceof SyroViaHolder) {
                    SyroViaHolder syroViaHolder = (SyroViaHolder) viewHolder;
                    syroViaHolder.nameView.setText(item.childName);
                    UiHelper.loadAvatar(context, syroViaHolder.avatarView, item.childAvatar, "children", false);
                } else {
                    ChildDetailHolder holder = (ChildDetailHolder) viewHolder;
                    holder.staffView.setText(item.staffName);
                    holder.actionView.setText(item.action);
                    Date date = item.reportTime;
                    // A missing reportTime is passed on as null rather than formatted, so the time
                    // view gets null text instead of an exception.
                    if (date != null) {
                        time = DateFormatter.format(date, "hh:mm a");
                    } else {
                        time = null;
                    }
                    holder.timeView.setText(time);
                }
                break;
            case 1:
                ReportModel item2 = (ReportModel) items.get(position);
                // Mode 1 has three holder kinds: a child header with name and avatar, a
                // NappyViewHolder showing headerText, and a ChildDetailViewHolder for the
                // sleep-check detail.
                if (viewHolder instanceof SyroViaViewHolder) {
                    SyroViaViewHolder syroViaViewHolder = (SyroViaViewHolder) viewHolder;
                    syroViaViewHolder.tvName.setText(item2.childName);
                    UiHelper.loadAvatar(context, syroViaViewHolder.imvAvatar, item2.childAvatar, "children", false);
                } else if (viewHolder instanceof NappyViewHolder) {
                    ((NappyViewHolder) viewHolder).tvHeader.setText(item2.headerText);
                } else {
                    ChildDetailViewHolder childDetailViewHolder = (ChildDetailViewHolder) viewHolder;
                    CustomTextView customTextView = childDetailViewHolder.tvStaff;
                    customTextView.setText(item2.staff);
                    CustomTextView customTextView2 = childDetailViewHolder.tvAction;
                    // sleepStatus serves as the action text and also sets the styling below; it
                    // must not be null, because it is lowercased a few steps later.
                    String str = item2.sleepStatus;
                    customTextView2.setText(str);

                    Date date2 = item2.reportTime;
                    String sleepTime = null;
                    if (date2 != null) {
                        sleepTime = DateFormatter.format(date2, "hh:mm a");
                    }
                    CustomTextView customTextView3 = childDetailViewHolder.tvTime;
                    customTextView3.setText(sleepTime);

                    // Lowercasing with Locale.US keeps the comparison independent of the device
                    // language, so "SLEEP" always becomes "sleep".
                    Locale locale = Locale.US;
                    ub1.n("US", locale);
                    String lowerCase = str.toLowerCase(locale);
                    ub1.n("this as java.lang.String).toLowerCase(locale)", lowerCase);
                    // Sleep state changes are shown in bold
                    boolean matches = lowerCase.equals("rest") || lowerCase.equals("woke") || lowerCase.equals("sleep");
                    // For example "Woke" lowercases to "woke" and is bold, while "Awake" is
                    // normal; the style goes on all three views and each keeps its current
                    // typeface family.
                    int style = matches ? Typeface.BOLD : Typeface.NORMAL;
                    customTextView.setTypeface(customTextView.getTypeface(), style);
                    customTextView2.setTypeface(customTextView2.getTypeface(), style);
                    customTextView3.setTypeface(customTextView3.getTypeface(), style);
                }
                break;
            default:
                // Any mode other than 0 and 1 binds temperature rows: a header, a child name and
                // avatar, or a ReportDetailViewHolder.
                ReportModel item3 = (ReportModel) items.get(position);
                if (viewHolder instanceof NappyViewHolder) {
                    ((NappyViewHolder) viewHolder).tvHeader.setText(item3.headerText);
                } else if (viewHolder instanceof SyroViaViewHolder) {
                    SyroViaViewHolder childHolder = (SyroViaViewHolder) viewHolder;
                    childHolder.tvName.setText(item3.childName);
                    UiHelper.loadAvatar(context, childHolder.imvAvatar, item3.childAvatar, "children", false);
                } else {
                    ReportDetailViewHolder reportDetailFragment = (ReportDetailViewHolder) viewHolder;
                    // Temperature rows show recordedBy as the staff name, not the staff field used
                    // by sleep rows.
                    reportDetailFragment.staffView.setText(item3.recordedBy);
                    String temperature = item3.temperature;
                    String string = context.getString(StringRes.temperature_c);
                    Object[] copyOf = Arrays.copyOf(new Object[]{temperature, string}, 2);
                    // Builds the temperature text, a degree sign, then the temperature_c string;
                    // for "36.8" the text starts with "36.8°", followed by that string.
                    String format = String.format("%s\u00b0%s", Arrays.copyOf(copyOf, copyOf.length));
                    ub1.n("format(format, *args)", format);

                    CustomTextView customTextView5 = reportDetailFragment.temperatureView;
                    customTextView5.setText(format);

                    ub1.o("<this>", temperature);

                    Double temperatureValue = null;
                    try {
                        // Only text that reads as a number is parsed. Anything else, or a parse
                        // failure, leaves the value null, so the row is shown in bold.
                        temperatureValue = StringsKt.toDoubleOrNull(temperature);
                    } catch (NumberFormatException unused) {
                    }

                    // Bold when the temperature is missing or outside 36.0-37.5
                    int style = temperatureValue == null || temperatureValue.doubleValue() < 36.0d || temperatureValue.doubleValue() > 37.5d
                            ? Typeface.BOLD : Typeface.NORMAL;
                    // The range limits are inclusive: 36.0 and 37.5 stay normal, 35.9 and 37.6
                    // become bold, and text such as "N/A" becomes bold because it parses to null.
                    customTextView5.setTypeface(customTextView5.getTypeface(), style);
                    CustomTextView customTextView6 = reportDetailFragment.timeView;
                    // Temperature rows are timed by checkTime rather than reportTime, and a null
                    // time is passed on as null text.
                    Date date3 = item3.checkTime;
                    customTextView6.setText(date3 != null ? DateFormatter.format(date3, "hh:mm a") : null);
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        LayoutInflater layoutInflater = inflater;
        RecyclerView.ViewHolder viewHolder;
        // Each mode inflates its own layouts; view type 1 is always the child header bound to
        // SyroViaBinding.
        switch (mode) {
            case 0:
                ub1.o("parent", recyclerView);
                if (viewType != 1) {
                    View inflate = layoutInflater.inflate(LayoutRes.item_nappy_detail, recyclerView, false);
                    // missingId always holds the id being looked up, so if any lookup returns null
                    // the exception at the end names that view. Mode 0 checks the delete button,
                    // the front action, the back view and the front view, in that order.
                    int missingId = IdRes.item_nappy_btn_delete;
                    CustomClickTextView deleteButton = (CustomClickTextView) ViewFinder.findChildView(missingId, inflate);
                    if (deleteButton != null) {
                        missingId = IdRes.item_nappy_front_action;
                        View frontAction = ViewFinder.findChildView(missingId, inflate);
                        if (frontAction != null) {
                            ChildDetailContentBinding contentBinding = ChildDetailContentBinding.bind(frontAction);
                            missingId = IdRes.item_nappy_view_back;
                            // The back and front LinearLayouts are only checked to exist and are
                            // not kept in the binding.
                            if (((LinearLayout) ViewFinder.findChildView(missingId, inflate)) != null) {
                                missingId = IdRes.item_nappy_view_front;
                                if (((LinearLayout) ViewFinder.findChildView(missingId, inflate)) != null) {
                                    // The inflated root is cast to FrameLayout, so the
                                    // item_nappy_detail layout must have a FrameLayout at its
                                    // root.
                                    ChildDetailBinding childDetailBinding = new ChildDetailBinding((FrameLayout) inflate, deleteButton, contentBinding);
                                    return new ChildDetailHolder(this, childDetailBinding);
                                }
                            }
                        }
                    }
                    // Reached only when a lookup above returned null; for example, a missing front
                    // action gives a message naming item_nappy_front_action.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                SyroViaBinding syroViaBinding = SyroViaBinding.inflate(layoutInflater, recyclerView);
                return new SyroViaHolder(syroViaBinding);
            case 1:
                ub1.o("parent", recyclerView);
                // Mode 1 maps view type 1 to the child header, 2 to a roster note holder, and
                // anything else to the sleep-check layout.
                if (viewType != 1) {
                    if (viewType != 2) {
                        View inflate = layoutInflater.inflate(LayoutRes.item_sleep_check_detail, recyclerView, false);
                        // The sleep-check layout is checked in a different order from mode 0:
                        // delete button, back view, front view, then layout_child_action, which
                        // takes the place of the front action as the content container.
                        int missingId = IdRes.item_nappy_btn_delete;
                        CustomClickTextView deleteButton = (CustomClickTextView) ViewFinder.findChildView(missingId, inflate);
                        if (deleteButton != null) {
                            missingId = IdRes.item_nappy_view_back;
                            if (((LinearLayout) ViewFinder.findChildView(missingId, inflate)) != null) {
                                missingId = IdRes.item_nappy_view_front;
                                if (((LinearLayout) ViewFinder.findChildView(missingId, inflate)) != null) {
                                    missingId = IdRes.layout_child_action;
                                    View childAction = ViewFinder.findChildView(missingId, inflate);
                                    if (childAction != null) {
                                        ChildDetailContentBinding contentBinding = ChildDetailContentBinding.bind(childAction);
                                        ChildDetailBinding childDetailBinding = new ChildDetailBinding((FrameLayout) inflate, deleteButton, contentBinding, 0);
                                        return new ChildDetailViewHolder(this, childDetailBinding);
                                    }
                                }
                            }
                        }
                        // As in mode 0, the message names the first view whose lookup failed.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    }
                    ItemRosterNoteBinding noteBinding = ItemRosterNoteBinding.inflate(layoutInflater, recyclerView);
                    viewHolder = new NappyViewHolder(noteBinding);
                } else {
                    SyroViaBinding detailBinding = SyroViaBinding.inflate(layoutInflater, recyclerView);
                    viewHolder = new SyroViaViewHolder(detailBinding);
                }
                // Every path in mode 1 either returns or assigns viewHolder before reaching here.
                return viewHolder;
            default:
                ub1.o("parent", recyclerView);
                // The temperature mode inflates its detail row through ChildDetailBinding.inflate,
                // with no manual view checks like the other two modes.
                if (viewType != 1) {
                    if (viewType != 2) {
                        ChildDetailBinding childDetailBinding = ChildDetailBinding.inflate(layoutInflater, recyclerView);
                        viewHolder = new ReportDetailViewHolder(this, childDetailBinding);
                    } else {
                        ItemRosterNoteBinding noteBinding = ItemRosterNoteBinding.inflate(layoutInflater, recyclerView);
                        viewHolder = new NappyViewHolder(noteBinding);
                    }
                } else {
                    SyroViaBinding detailBinding = SyroViaBinding.inflate(layoutInflater, recyclerView);
                    viewHolder = new SyroViaViewHolder(detailBinding);
                }
                return viewHolder;
        }
    }

    /**
     * Removes the first item equal to the argument. If none matches, the list is unchanged but the
     * rows are still redrawn.
     */
    public final void removeItem(ReportModel reportModel) {
        // List.remove(Object) matches by ReportModel.equals, and notifyDataSetChanged rebinds
        // every visible row rather than animating a single removal.
        switch (mode) {
            case 1:
                items.remove(reportModel);
                notifyDataSetChanged();
                break;
            case 2:
                items.remove(reportModel);
                notifyDataSetChanged();
                break;
            default:
                items.remove(reportModel);
                notifyDataSetChanged();
        }
    }
}
