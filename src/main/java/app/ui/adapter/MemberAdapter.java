/*
 * Shows one avatar for each staff member of a board row. The constructor hands the staff list to
 * the base's setItems, onCreateViewHolder inflates item_board_member into a MemberViewHolder, and
 * onBindViewHolder loads each avatar by the member's staffId.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBoardMemberBinding;
import app.ui.common.BaseAdapter2;
import app.ui.helper.UiHelper;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.BoardModel;
import au.com.dortelio.ui.base.BaseActivity;

import java.util.List;

/**
 * The avatars of the staff on a board row (type 0, the only one), each loaded by the staff
 * member's id.
 */
public final class MemberAdapter extends BaseAdapter2 {
    public final BaseActivity activity;

    /**
     * The type argument is never read; the staff list becomes the base's items as setItems stores
     * it, so the row count follows that list.
     */
    public MemberAdapter(int type, BaseActivity activity, List staff) {
        this.activity = activity;
        setItems(staff);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(ItemBoardMemberBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.item_board_member, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoardModel.Staff staff = (BoardModel.Staff) items.get(position);
        // Each item must be a BoardModel.Staff, or the cast fails; the avatar loads by staffId
        // with the fixed kind "staff".
        UiHelper.loadAvatar(activity, ((MemberViewHolder) holder).avatarView, staff.staffId, "staff", false);
    }
}
