/*
 * Handles a choice from one child's nappy menu. The trimmed item title becomes the model's
 * nappyType and is copied, with the current nappyNote, onto the adapter's source item at position,
 * and that row is refreshed. For a non-empty title other than "--", the listener also reads the
 * trimmed text of the fragment's input view into nappyNote. It then starts a NappyChangeSubmitter
 * through the fragment's view model. It returns true only in that case.
 */
package app.report.nappychanges;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.report.nappychanges.NappyViewModel;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.Collection;
import java.util.List;

import app.dispatch.ActionDispatcher;

import app.sync.ApiClientHolder;
import app.sync.NappyChangeSubmitter;

import text.StringHelper;

import app.ui.adapter.MultiTypeAdapter;

import coroutines.IoDispatcher;

public final class NappyMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final UserModel model;
    public final NappyChangesFragment fragment;
    public final int position;

    public NappyMenuItemListener(UserModel sModel, NappyChangesFragment fragment, int i) {
        model = sModel;
        this.fragment = fragment;
        position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // flags is never read in this method.
        int flags = NappyChangesFragment.NO_FLAGS;
        UserModel userModel = model;
        ub1.o("$user", userModel);
        NappyChangesFragment nappyChangesFragment = fragment;
        ub1.o("this$0", nappyChangesFragment);
        String title;
        if (item != null) {
            CharSequence itemTitle = item.getTitle();
            if (itemTitle != null) {
                String text = itemTitle.toString();
                if (text != null) {
                    // Skip characters up to ' ' at both ends
                    int end = text.length() - 1;
                    // The loop first moves start past leading blank characters, then moves end
                    // back over trailing ones. An all-blank title leaves start past end.
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean blank = ub1.r(text.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                    title = StringHelper.substring(end, 1, text, start);
                    // A null item, title, text or substring result all fall back to an empty
                    // title.
                    if (title == null) {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                title = "";
            }
        } else {
            title = "";
        }
        // The title is stored even when empty or "--", before deciding whether to submit.
        userModel.nappyType = title;
        MultiTypeAdapter multiTypeAdapterR = nappyChangesFragment.multiAdapter;
        if (multiTypeAdapterR != null) {
            Collection sourceItems = multiTypeAdapterR.sourceItems;
            // A missing or empty source list skips the row update; position must otherwise lie
            // within that list, or get throws.
            if (sourceItems != null && !sourceItems.isEmpty()) {
                List list = multiTypeAdapterR.sourceItems;
                ub1.l(list);
                int i = position;
                UserModel user = (UserModel) list.get(i);
                String typeCode = userModel.nappyType;
                user.getClass();
                ub1.o("<set-?>", typeCode);
                user.nappyType = typeCode;
                List list2 = multiTypeAdapterR.sourceItems;
                ub1.l(list2);
                UserModel user2 = (UserModel) list2.get(i);
                // This copies the note as it stands before this click. The note read from the
                // input view further down is stored on userModel only after this row has been
                // notified.
                String creamCode = userModel.nappyNote;
                user2.getClass();
                ub1.o("<set-?>", creamCode);
                user2.nappyNote = creamCode;
                multiTypeAdapterR.notifyItemChanged(i);
            }
        }
        // An empty title, or exactly "--", ends here with false after the title and row update.
        if (title.length() > 0 && !ub1.b(title, "--")) {
            String text = nappyChangesFragment.getInputView().getText().toString();
            // Skip characters up to ' ' at both ends
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean blank = ub1.r(text.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!blank) {
                    break;
                }
                end--;
            }
            // Worked case: input "  Wet " has start 2 and end 4 after the loop, so subSequence(2,
            // 5) gives "Wet"; an all-blank input gives an empty note.
            String note = text.subSequence(start, end + 1).toString();
            ub1.o("<set-?>", note);
            userModel.nappyNote = note;
            NappyViewModel viewModel = nappyChangesFragment.getViewModel();
            String strY = oi_2.Y();
            String strW = oi_2.W();
            ApiClientHolder apiClientHolder = viewModel.sessionManager;
            apiClientHolder.getClass();
            // The submitter gets the view model's ApiClientHolder, the two values from oi_2.Y and
            // oi_2.W, and the updated model.
            NappyChangeSubmitter submitter = new NappyChangeSubmitter(apiClientHolder, strY, strW, userModel, null);
            // The submitter is wrapped in an ActionDispatcher and passed through the c_2 helpers
            // together with IoDispatcher.IO and a NappyStatsLoader for the same view model. The
            // result is handed to c_2.H along with e_2.U(viewModel).
            com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(submitter), IoDispatcher.IO), new NappyStatsLoader(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
            return true;
        }
        return false;
    }

}
