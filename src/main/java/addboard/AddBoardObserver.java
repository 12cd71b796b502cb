package addboard;

import android.app.Activity;

import java.util.List;

import app.staff.StaffAdapter;
import app.ui.common.StateObserver;
import au.com.dortelio.ui.board.addboard.AddBoardActivity;
import binding.AddBoardBinding;

/**
 * The board form's three states. Type 0 receives the centre's staff, listed for choosing who sees
 * the board; types 1 (a board created) and 2 (a board changed) close the form with an OK result.
 */
public final class AddBoardObserver extends StateObserver {
    public final AddBoardActivity activity;
    public final int type;

    public AddBoardObserver(AddBoardActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        switch (type) {
            case 0:
                activity.adapter = new StaffAdapter(activity, (List) data, true);
                ((AddBoardBinding) activity.getBinding()).addBoardRecyclerView.setAdapter(activity.adapter);
                return;
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }
}
