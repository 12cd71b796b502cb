package diarylist;

import java.util.List;

import app.ui.common.StateObserver;
import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;

/**
 * The staff diary screen's two states. Type 0 receives the diary: the tasks still to complete are
 * counted on the tasks tab's badge. Any other type is a change to the diary, which is fetched again.
 */
public final class DiaryObserver extends StateObserver {
    public final DalveLixActivity activity;
    public final int type;

    public DiaryObserver(DalveLixActivity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onGenericError(Object data) {
        super.onGenericError(data);
        switch (type) {
            case 0:
                int open = 0;
                if (data instanceof List) {
                    for (Object item : (List) data) {
                        DiaryModel diary = (DiaryModel) item;
                        if (diary.needsCompletion && !diary.isCompleted) {
                            open++;
                        }
                    }
                }
                activity.updateBadgeCount(open);
                return;
            default:
                activity.loadDiaryEvents();
        }
    }
}
