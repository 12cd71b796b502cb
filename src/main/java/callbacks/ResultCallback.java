package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel;
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentActivity;
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.symetro.InjuryDetailActivity;

/**
 * Results of the screens a list or form opens, and the hazard log list's pull to refresh; type
 * names the screen. 0: a card added to a board reloads the board. 3: the media picked for a swap
 * shop item replace the item's media list. 4 (refresh) and 13 (a hazard log added or changed)
 * reload the hazard logs. 8, 14 and 18: the media picked for a staff document, an immunisation
 * record or a medication form replace the form's media. 15: a changed injury report closes its
 * detail with an OK result, so the list behind it reloads.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final Object owner;

    public ResultCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ((ElteRexViewModel) ((ElteRexActivity) owner).viewModelLazy.getValue()).loadHazards();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        switch (type) {
            case 0:
                ((BoardDetailsActivity) owner).fetchBoardDetails();
                return;
            case 3: {
                ArrayList picked = pickedMedia(result);
                if (picked != null) {
                    AddSellItemActivity sellItem = (AddSellItemActivity) owner;
                    sellItem.medias = picked;
                    sellItem.adapter.setItems(picked);
                    sellItem.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 8:
                ((StaffAddDocumentActivity) owner).medias = pickedMedia(result);
                return;
            case 14:
                ((BelvelixRecordActivity) owner).updateList(pickedMedia(result));
                return;
            case 15:
                InjuryDetailActivity injuryDetail = (InjuryDetailActivity) owner;
                injuryDetail.setResult(Activity.RESULT_OK);
                injuryDetail.finish();
                return;
            case 18:
                ((MedicationFormActivity) owner).serviceList = pickedMedia(result);
                return;
            default:
                onRefresh();
        }
    }

    private static ArrayList pickedMedia(ActivityResult result) {
        Intent data = result.getData();
        return data != null ? data.getSerializableExtra("intent_injury_media", ArrayList.class) : null;
    }
}
