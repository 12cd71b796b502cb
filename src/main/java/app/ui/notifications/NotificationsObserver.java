/*
 * Applies notification updates to NotificationsFragment in modes set by kind. Values arrive
 * through onGenericError. Kind 0 takes a NotificationsResult and either replaces or extends the
 * fragment's list. Other kinds pass an Integer position to onPositionChanged, where kind 1 marks
 * items read and the rest remove an item. All paths work on the fragment's shared notificationList
 * and notificationAdapter, and most that change them then call markAllAsRead().
 */
package app.ui.notifications;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.NotificationModel;
import au.com.dortelio.ui.main.MainActivity;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.FragmentNotificationsBinding;

import app.ui.common.StateObserver;

import app.ui.recycler.MultiTypeAdapter;

import app.view.ViewProvider;

public final class NotificationsObserver extends StateObserver {
    // 0 loads the list, 1 marks items read, anything else removes an item.
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsObserver(NotificationsFragment notificationsFragment, int kind) {
        super(notificationsFragment);
        this.kind = kind;
        this.fragment = notificationsFragment;
    }

    @Override
    public final void onGenericError(Object obj) {
        switch (this.kind) {
            case 0:
                NotificationsResult notificationsResult = (NotificationsResult) obj;
                // The base handler runs first, even for null, before anything is applied to the
                // fragment.
                super.onGenericError(notificationsResult);
                if (notificationsResult != null) {
                    int stable = NotificationsFragment.$stable;
                    NotificationsFragment notificationsFragment = this.fragment;
                    ((MainActivity) notificationsFragment.getActivity()).hasBackHandled = true;
                    ViewProvider viewProvider = notificationsFragment.binding;
                    ub1.l(viewProvider);
                    ((FragmentNotificationsBinding) viewProvider).refreshLayout.setRefreshing(false);
                    List<? extends NotificationModel> list = notificationsResult.notifications;
                    if (list != null) {
                        boolean loadMore = notificationsResult.loadMore;
                        // loadMore appends the page to the current list and refreshes the existing
                        // adapter. The adapter must already exist from an earlier first load, or
                        // the call does not return normally.
                        if (loadMore) {
                            List<NotificationModel> list2 = notificationsFragment.notificationList;
                            list2.addAll(list);
                            MultiTypeAdapter multiTypeAdapter = notificationsFragment.notificationAdapter;
                            if (multiTypeAdapter == null) {
                                ub1.c0("adapter");
                                throw null;
                            }
                            multiTypeAdapter.setItems2(list2);
                        } else {
                            // A first page replaces the list outright; the cast holds because
                            // NotificationsResult's constructor accepts only an ArrayList. A new
                            // adapter is then built and set on the recycler.
                            ArrayList arrayList = (ArrayList) list;
                            notificationsFragment.notificationList = arrayList;
                            MultiTypeAdapter multiTypeAdapter2 = new MultiTypeAdapter(notificationsFragment, arrayList);
                            notificationsFragment.notificationAdapter = multiTypeAdapter2;
                            ViewProvider viewProvider2 = notificationsFragment.binding;
                            ub1.l(viewProvider2);
                            ((FragmentNotificationsBinding) viewProvider2).recyclerView.setAdapter(multiTypeAdapter2);
                        }
                        notificationsFragment.markAllAsRead();
                    }
                }
                break;
            default:
                // Any kind other than 0 expects an Integer here; passing another type fails the
                // cast.
                onPositionChanged((Integer) obj);
                break;
        }
    }

    @Override
    public final void onLoading() {
        switch (this.kind) {
            case 1:
                break;
            default:
                super.onLoading();
                break;
        }
    }

    public final void onPositionChanged(Integer position) {
        int kind = this.kind;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (kind) {
            case 1:
                super.onGenericError(position);
                if (position != null) {
                    int index = position.intValue();
                    // An empty list skips everything, including markAllAsRead(). For a non-empty
                    // list, markAllAsRead() runs before the item change is applied.
                    if (!notificationsFragment.notificationList.isEmpty()) {
                        notificationsFragment.markAllAsRead();
                        if (index >= 0) {
                            // A position at or past the end changes nothing. Example: with 5
                            // items, position 2 marks item 2 read and redraws row 2, while
                            // position 5 does nothing.
                            if (index < notificationsFragment.notificationList.size()) {
                                ((NotificationModel) notificationsFragment.notificationList.get(index)).isRead = true;
                                RecyclerView.Adapter adapter = notificationsFragment.notificationAdapter;
                                if (adapter == null) {
                                    ub1.c0("adapter");
                                    throw null;
                                }
                                adapter.notifyItemChanged(index);
                            }
                        } else {
                            // A negative position marks every notification as read.
                            Iterator it = notificationsFragment.notificationList.iterator();
                            while (it.hasNext()) {
                                ((NotificationModel) it.next()).isRead = true;
                            }
                            RecyclerView.Adapter adapter2 = notificationsFragment.notificationAdapter;
                            if (adapter2 == null) {
                                ub1.c0("adapter");
                                throw null;
                            }
                            // A full refresh is used here because every row may have changed.
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                super.onGenericError(position);
                if (position == null) {
                    return;
                }
                int index2 = position.intValue();
                // Only positions below the current size are removed, and the size check also skips
                // removal on an empty list. Example: with 4 items, position 1 removes the second
                // item, leaves 3 and reports one removed row at 1; position 4 removes nothing.
                if (index2 < notificationsFragment.notificationList.size() && notificationsFragment.notificationList.size() > 0) {
                    notificationsFragment.notificationList.remove(index2);
                    RecyclerView.Adapter adapter3 = notificationsFragment.notificationAdapter;
                    if (adapter3 == null) {
                        ub1.c0("adapter");
                        throw null;
                    }
                    adapter3.notifyItemRangeRemoved(index2, 1);
                }
                // Runs whether or not an item was removed.
                notificationsFragment.markAllAsRead();
                break;
        }
    }
}
