/*
 * Observes results for TagPeopleActivity and writes them into it, with type choosing what is
 * handled. Type 0 receives a PeopleChildrenRoomsResult, shows the first room's name, stores rooms
 * and children on the activity, and passes the children to its PeopleAdapter. Any other type
 * receives a list of tags, prepends an entry labelled with the all string and marks every tag
 * selected before storing the list as tagList. A null value is ignored in both branches.
 */
package people;

import au.com.dortelio.domain.model.ChildTagModel;
import au.com.dortelio.domain.model.RoomModel;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;

import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

import java.util.Iterator;
import java.util.List;

import binding.TagPeopleBinding;

public final class TagPeopleCallback extends StateObserver {

    public final int type;
    public final TagPeopleActivity activity;

    public TagPeopleCallback(TagPeopleActivity tagPeopleActivity, int i) {
        super(tagPeopleActivity);
        this.type = i;
        this.activity = tagPeopleActivity;
    }

    @Override // app.ui.common.StateObserver
    public final void onGenericError(Object obj) {
        int i = this.type;
        TagPeopleActivity tagPeopleActivity = this.activity;
        switch (i) {
            case 0:
                PeopleChildrenRoomsResult peopleChildrenRoomsResult = (PeopleChildrenRoomsResult) obj;
                // Only this branch forwards the value to StateObserver.onGenericError, and it does
                // so before the null check.
                super.onGenericError(peopleChildrenRoomsResult);
                if (peopleChildrenRoomsResult != null) {
                    // rooms must hold at least one entry, since get(0) below throws on an empty
                    // list. children must be an ArrayList because setPeople casts it.
                    int defaultResult = TagPeopleActivity.defaultResult;
                    ((TagPeopleBinding) tagPeopleActivity.getBinding()).roomText.setText(((RoomModel) peopleChildrenRoomsResult.rooms.get(0)).name);
                    tagPeopleActivity.roomList = peopleChildrenRoomsResult.rooms;
                    List list = peopleChildrenRoomsResult.children;
                    tagPeopleActivity.childList = list;
                    PeopleAdapter peopleAdapter = tagPeopleActivity.adapter;
                    // The activity must create its adapter before this observer fires; a null
                    // adapter ends in throw null, which raises a NullPointerException.
                    if (peopleAdapter == null) {
                        ub1.c0("adapter");
                        throw null;
                    }
                    peopleAdapter.setPeople(list);
                    return;
                }
                return;
            default:
                List list2 = (List) obj;
                if (list2 != null) {
                    List tags = qa1.e(list2);
                    new ChildTagModel();
                    String string = tagPeopleActivity.getString(StringRes.all);
                    String string2 = tagPeopleActivity.getString(StringRes.all);
                    ub1.l(string2);
                    ub1.l(string);
                    // Index 0 puts the all entry ahead of the real tags, and the loop below
                    // selects it along with every other tag.
                    tags.add(0, new ChildTagModel(string2, string));
                    Iterator it = tags.iterator();
                    while (it.hasNext()) {
                        ((ChildTagModel) it.next()).isSelected = true;
                    }
                    tagPeopleActivity.tagList = tags;
                    return;
                }
                return;
        }
    }
}
