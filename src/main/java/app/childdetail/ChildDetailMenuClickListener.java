package app.childdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity;
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;

import java.util.ArrayList;

import navigation.Navigator;

/**
 * One item of the child menu; index says which (0 close, 1 ongoing medication, 2 immunisation
 * record, 3 attendance history, 4 the child's posts, 5 sign the CWA, 6 note to the parent, 7
 * developmental summary, 8 staff private notes, 9 new incident report, 10 incident reports, 11
 * child goals, 12 documents, 13 new medication record, 14 medication records). The menu closes,
 * then the screen opens for the menu's child.
 */
public final class ChildDetailMenuClickListener implements View.OnClickListener {
    public final ChildDetailMenuDialog dialog;
    public final int index;

    public ChildDetailMenuClickListener(ChildDetailMenuDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ChildDetailFragment fragment = dialog.presenter.fragment;
        UserModel child = fragment.child;
        if (index == 0 || child == null) {
            return;
        }
        Context context = fragment.requireActivity();
        Class<?> screen;
        switch (index) {
            case 1:
            case 14:
                screen = MedicationListActivity.class;
                break;
            case 2:
                screen = BelvelixRecordActivity.class;
                break;
            case 3:
                screen = ChildrenAttendancesActivity.class;
                break;
            case 4:
                // The timeline opens filtered to this child's posts.
                Navigator.openHome(context, false, 0, child.userId, false);
                return;
            case 5:
            case 12:
                screen = ChildDocumentActivity.class;
                break;
            case 6:
                // The note to the parent is written in a dialog on the profile.
                ChildNoteDialog.show(fragment);
                return;
            case 7:
                screen = BranoTorActivity.class;
                break;
            case 8:
                screen = PrivateNoteActivity.class;
                break;
            case 9:
                screen = GalneZaActivity.class;
                break;
            case 10:
                screen = ParentIncidentReportsActivity.class;
                break;
            case 11:
                screen = GarnoToActivity.class;
                break;
            default: {
                ArrayList<UserModel> children = new ArrayList<>();
                children.add(child);
                Intent intent = new Intent(context, MedicationFormActivity.class);
                intent.putParcelableArrayListExtra("intent_injury_child", children);
                context.startActivity(intent);
                return;
            }
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("intent_injury_child", child.id);
        // The private-note screens read the child itself.
        if (index == 8) intent.putExtra("intent_injury_child", child);
        intent.putExtra("intent_injury_child_name", child.displayName);
        context.startActivity(intent);
    }
}
