/*
 * Single RecyclerView adapter serving three row kinds, chosen once by type: post feedback
 * comments, staff news items and room filter chips. The constructor fixes type, act and the item
 * list. onCreateViewHolder inflates the layout for that type, looks up each required child view
 * and wraps them in a binding and a holder. onBindViewHolder then casts the holder and the item to
 * the matching classes and fills the views. Since type never changes, every holder this adapter
 * creates uses the same layout.
 */
package app.feedback2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.CommentModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

import app.binding.CentreInOutDialogBinding;
import app.binding.PopupHomeFilterBinding;
import app.binding.TwoTextBinding;

import app.board.MultiClickListener;

import app.home.FilterTextViewHolder;
import app.home.HomeFragment;
import app.home.RoomLongClickListener;

import app.listeners.ItemActionListener;

import app.calvelix.ItemViewHolder;

import app.ui.common.BaseAdapter2;

import app.ui.helper.UiHelper;

import com.google.android.gms.internal.ads.ub1;

import app.res.IdRes;
import app.res.LayoutRes;

import dates.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.StaffNewsModel;

import views.ViewFinder;


public final class ItemAdapter extends BaseAdapter2 {

    /**
     * Holds a BaseActivity from the first constructor or a HomeFragment from the second, hence
     * Object. Type 0 binding casts it to BaseActivity, so type 0 rows only work when the adapter
     * was built with an activity.
     */
    public final Object act;
    // 0: post feedback, 1: staff news, 2: home room filter
    public final int type;

    /**
     * Every branch stores the activity and the items. Only type 1 also installs the activity as
     * the ItemActionListener, so an activity passed with type 1 must implement that interface or
     * the cast throws ClassCastException. Any type other than 0 or 1 takes the default branch and
     * later binds as a room filter row.
     */
    public ItemAdapter(BaseActivity _activity, List<?> _items, int _type) {
        this.type = _type;
        switch (_type) {
            case 0:
                ub1.o("act", _activity);
                this.act = _activity;
                setItems(_items);
                break;
            case 1:
                ub1.o("act", _activity);
                this.act = _activity;
                setItems(_items);
                this.listener = adapterListener = (ItemActionListener) _activity;
                break;
            default:
                ub1.o("act", _activity);
                act = _activity;
                setItems(_items);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // This switch and onCreateViewHolder both branch on the final type field, so the holder
        // cast matches what was created. The item cast needs the list to hold CommentModel objects
        // for type 0, StaffNewsModel for type 1 and RoomModel otherwise.
        switch (type) {
            case 0:
                PostFeedbackViewHolder f = (PostFeedbackViewHolder) holder;
                Object obj = items.get(pos);
                ub1.n("get(...)", obj);
                CommentModel item = (CommentModel) obj;
                UiHelper.loadAvatar((BaseActivity)act, f.avatarImage, item.avatarUrl, "staff", false);

                // A null date, or a null result from the formatter, still sets the text, leaving
                // it blank instead of keeping a date from a recycled row.
                Date date = item.date;
                String strDate = "";
                if (date != null) {
                    String s = DateFormatter.format(date, "MMM dd. yyyy");
                    if (s != null) strDate = s;
                }
                f.dateText.setText(strDate);

                f.userNameText.setText(item.userName);
                f.feedbackText.setText(item.content);
                break;
            case 1:
                ItemViewHolder ff = (ItemViewHolder) holder;
                Object o = items.get(pos);
                ub1.n("get(...)", o);
                StaffNewsModel nn = (StaffNewsModel) o;
                ff.titleView.setText(nn.title);
                ff.contentView.setText(nn.description);
                break;
            default:
                FilterTextViewHolder fh = (FilterTextViewHolder) holder;
                // Filter rows read from sourceItems rather than items, and nothing is set when
                // that list or the entry at pos is null.
                List<?> list = sourceItems;
                if (list != null) {
                    final RoomModel roomModel = (RoomModel) list.get(pos);
                    if (roomModel != null) {
                        fh.textFilter.setText(roomModel.name);
                        // Both listeners are replaced on each bind, so a recycled chip acts on the
                        // room it now shows, not the one it showed before.
                        fh.textFilter.setOnClickListener(new MultiClickListener(25, this, roomModel));
                        fh.textFilter.setOnLongClickListener(new RoomLongClickListener(this, roomModel));
                    }
                }
                break;
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     * Each required child is looked up in a fixed order, and the first one missing aborts creation
     * with a NullPointerException naming its resource.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int pos) {
        switch (type) {
            case 0:
                ub1.o("parent", parent);
                View view =
                    LayoutInflater.from(parent.getContext())
                        .inflate(
                            LayoutRes.item_post_feedback,
                            parent,
                            false
                        );
                // i is reassigned before each lookup, so on failure it still holds the id that was
                // not found. For example, if the feedback text is missing, i is
                // item_post_feedback_txt_feedback when the message is built.
                int i = IdRes.item_post_feedback_imv_user_avatar;
                CircularImageView imv =
                    (CircularImageView)
                        ViewFinder.find(i, view);
                if (imv != null) {
                    i = IdRes.item_post_feedback_txt_date;
                    CustomTextView date =
                        (CustomTextView)
                            ViewFinder.find(i, view);
                    if (date != null) {
                        i = IdRes.item_post_feedback_txt_feedback;
                        CustomTextView feedback =
                            (CustomTextView)
                                ViewFinder.find(i, view);
                        if (feedback != null) {
                            i = IdRes.item_post_feedback_txt_user_name;
                            CustomTextView username =
                                (CustomTextView)
                                    ViewFinder.find(i, view);
                            if (username != null) {
                                ConstraintLayout cl = (ConstraintLayout) view;
                                // The argument order sets the slots PostFeedbackViewHolder reads:
                                // avatar as firstView, date second, feedback third and user name
                                // fourth.
                                CentreInOutDialogBinding cb =
                                    new CentreInOutDialogBinding(
                                        cl,
                                        imv,
                                        date,
                                        feedback,
                                        username,
                                        15
                                    );
                                return new PostFeedbackViewHolder(cb);
                            }
                        }
                    }
                }
                String resName = view.getResources().getResourceName(i);
                throw new NullPointerException(
                    "Missing required view with ID: " + resName
                );
            case 1:
                ub1.o("parent", parent);
                View vv =
                    LayoutInflater.from(parent.getContext())
                        .inflate(
                            LayoutRes.item_staff_news,
                            parent,
                            false
                        );
                // Content is looked up before title, so if both are missing the error names
                // tv_content.
                int w = IdRes.tv_content;
                CustomTextView contentView =
                    (CustomTextView)
                        ViewFinder.find(
                            w,
                            vv
                        );
                if (contentView != null) {
                    w = IdRes.tv_title;
                    CustomTextView titleView =
                        (CustomTextView)
                            ViewFinder.find(
                                w,
                                vv
                            );
                    if (titleView != null) {
                        LinearLayout ll = (LinearLayout) vv;
                        TwoTextBinding tb =
                            new TwoTextBinding(
                                ll,
                                contentView,
                                titleView,
                                1
                            );
                        return new ItemViewHolder(this, tb);
                    }
                }
                String resss = vv.getResources().getResourceName(w);
                throw new NullPointerException(
                    "Missing required view with ID: " + resss
                );
            default:
                View vvv = LayoutInflater.from(parent.getContext())
                        .inflate(
                            LayoutRes.item_popup_home_filter,
                            parent,
                            false
                        );
                if (vvv != null) {
                    // The inflated root is itself the clickable text view, so it is passed as both
                    // the binding root and its text view.
                    CustomClickTextView ctv = (CustomClickTextView) vvv;
                    PopupHomeFilterBinding phb =
                        new PopupHomeFilterBinding(ctv, ctv, 0);
                    return new FilterTextViewHolder(phb);
                }
                throw new NullPointerException("rootView");
        }
    }

    /**
     * Builds a room filter adapter with the fragment as act. The activity-only steps of the other
     * constructor, such as listener setup, do not run here.
     */
    public ItemAdapter(ArrayList<?> _arrayList, HomeFragment _fragment) {
        this.type = 2;
        setItems(_arrayList);
        this.act = _fragment;
    }
}
