/*
 * Holds typed references to the views of the program detail layout, so screen code need not look
 * them up itself. inflate builds the layout and passes its root to bind. bind finds each child by
 * id, casts it to its expected type and stores it in a final field. getView returns the root to
 * ViewProvider callers. Three views can each be reached under two field names.
 */
package au.com.dortelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_program_detail: a program's details, its document (web page or PDF) and
 * the list of evaluations.
 */
public final class ActivityProgramDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutStaff;
    public final PDFView pdfView, documentView;
    public final SwipeRefreshLayout programDetailRl;
    public final SwipeListView programDetailRv, recyclerView;
    public final CustomTextView tvGoal;
    public final CustomTextView tvReflection;
    public final CustomTextView tvRoom;
    public final CustomTextView tvStaff;
    public final CustomTextView tvWeek;
    public final WebView programDetailWv, webView;

    private ActivityProgramDetailBinding(LinearLayout rootView, LinearLayout layoutContent, LinearLayout layoutStaff,
            PDFView pdfView, SwipeRefreshLayout programDetailRl, SwipeListView programDetailRv,
            CustomTextView tvGoal, CustomTextView tvReflection, CustomTextView tvRoom, CustomTextView tvStaff,
            CustomTextView tvWeek, WebView programDetailWv) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutStaff = layoutStaff;
        // These chained assignments make each pair of fields name one view, so documentView,
        // recyclerView and webView are the same widgets as pdfView, programDetailRv and
        // programDetailWv.
        this.pdfView = this.documentView = pdfView;
        this.programDetailRl = programDetailRl;
        this.programDetailRv = this.recyclerView = programDetailRv;
        this.tvGoal = tvGoal;
        this.tvReflection = tvReflection;
        this.tvRoom = tvRoom;
        this.tvStaff = tvStaff;
        this.tvWeek = tvWeek;
        this.programDetailWv = this.webView = programDetailWv;
    }

    public static ActivityProgramDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root is attached nowhere and gets no layout parameters
        // from a parent. The caller must add it to the screen, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_program_detail, null, false));
    }

    public static ActivityProgramDetailBinding bind(View rootView) {
        // Each cast throws ClassCastException if the layout gives that id a different kind of
        // view, and the root itself must be a LinearLayout. The arguments must follow the
        // constructor's parameter order.
        return new ActivityProgramDetailBinding((LinearLayout) rootView,
                (LinearLayout) ViewFinder.require(R.id.program_detail_ll_content, rootView),
                (LinearLayout) ViewFinder.require(R.id.program_detail_ll_staff, rootView),
                (PDFView) ViewFinder.require(R.id.program_detail_pdf_view, rootView),
                (SwipeRefreshLayout) ViewFinder.require(R.id.program_detail_rl, rootView),
                (SwipeListView) ViewFinder.require(R.id.program_detail_rv, rootView),
                (CustomTextView) ViewFinder.require(R.id.program_detail_tv_goal, rootView),
                (CustomTextView) ViewFinder.require(R.id.program_detail_tv_reflection, rootView),
                (CustomTextView) ViewFinder.require(R.id.program_detail_tv_room, rootView),
                (CustomTextView) ViewFinder.require(R.id.program_detail_tv_staff, rootView),
                (CustomTextView) ViewFinder.require(R.id.program_detail_tv_week, rootView),
                (WebView) ViewFinder.require(R.id.program_detail_wv, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
