package app.binding;

import android.view.View;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding shared by layouts with a root and fifteen views: the child detail menu dialog and the
 * attendance row, both built by their users. Each position is held under the names its callers
 * use; the attendance row's texts and buttons also come typed, null where another layout holds a
 * different view there.
 */
public final class ChildDetailMenuBinding {
    public final View root;

    public final View addNoteParent, attendanceHistory, btnClose, garnoTo, childViewAllPost, createGalneZa,
            createMedicationRecord, branoTor, belvelixRecord, manageStaffPrivateNotes, onGoingMedication, signCwa,
            viewDocument, viewIncidentReport, viewMedicationRecord;

    public final CustomTextView childAttendanceTvNote, childAttendanceTvPending, itemAttendanceTvActions;
    public final CustomClickTextView itemAttendanceBtnChangeRoom, itemAttendanceBtnNewEntry, itemAttendanceBtnNotAtt,
            itemAttendanceBtnRevertChanges, itemAttendanceTvNorroTiaTag, itemAttendanceTvName;
    public final View itemAttendanceImvAvatar, itemAttendanceReportLl, itemAttendanceVIndicator, itemReportViewFront;

    public ChildDetailMenuBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8,
            View v9, View v10, View v11, View v12, View v13, View v14, View v15) {
        this.root = root;
        addNoteParent = v1;
        attendanceHistory = v2;
        btnClose = v3;
        garnoTo = v4;
        childViewAllPost = v5;
        createGalneZa = v6;
        createMedicationRecord = v7;
        branoTor = v8;
        belvelixRecord = v9;
        manageStaffPrivateNotes = v10;
        onGoingMedication = v11;
        signCwa = v12;
        viewDocument = v13;
        viewIncidentReport = v14;
        viewMedicationRecord = v15;
        childAttendanceTvNote = text(v1);
        childAttendanceTvPending = text(v2);
        itemAttendanceBtnChangeRoom = button(v3);
        itemAttendanceBtnNewEntry = button(v4);
        itemAttendanceBtnNotAtt = button(v5);
        itemAttendanceBtnRevertChanges = button(v6);
        itemAttendanceImvAvatar = v7;
        itemAttendanceReportLl = v9;
        itemAttendanceTvActions = text(v10);
        itemAttendanceTvNorroTiaTag = button(v11);
        itemAttendanceTvName = button(v12);
        itemAttendanceVIndicator = v13;
        itemReportViewFront = v15;
    }

    private static CustomTextView text(View view) {
        return view instanceof CustomTextView ? (CustomTextView) view : null;
    }

    private static CustomClickTextView button(View view) {
        return view instanceof CustomClickTextView ? (CustomClickTextView) view : null;
    }
}
