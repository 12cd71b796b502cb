/*
 * The adapter starts empty in the constructor and is attached in setupViews. onInitData reads
 * bookId and starts loadBook, which runs LibraryItemLoader for that id. setupObservers attaches
 * LibraryDetailsObserver to four view-model flows: the item uses mode 0, loading and like state
 * share mode 1, and comments use mode 2. Taps on the book's like or borrow button call back into
 * onItemAction.
 */
package au.com.dortelio.ui.library.details;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.board.MultiClickListener;
import app.library.details.LibraryBorrowJob;
import app.library.details.LibraryDetailsObserver;
import app.library.details.LibraryItemLoader;
import app.listeners.ItemActionListener;
import app.norrotia.ui.MultiViewAdapter;

import au.com.dortelio.domain.model.LibraryModel;
import au.com.dortelio.ui.view.CustomTextView;

import binding.LibraryDetailsBinding;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.List;

import res.DrawableRes;
import res.IdRes;
import app.res.StringRes;

/**
 * One library book: cover, details, borrow and like, then its reviews, with a field to add one.
 * The book's id comes in intent_curriculum_program_id, as the library list sends it.
 */
public final class LibraryDetailsActivity extends Hilt_LibraryDetailsActivity<LibraryDetailsBinding> implements ItemActionListener {
    public static final int defaultFlag = 0;

    /**
     * Final and built once per activity, so every later list goes into this same adapter.
     */
    public final MultiViewAdapter adapter;
    /**
     * Read in onInitData. The send button's listener receives its value at setupViews time, so it
     * must be set by then.
     */
    public String bookId;

    public LibraryDetailsActivity() {
        super();
        adapter = new MultiViewAdapter(this, new ArrayList());
    }

    /**
     * Each call goes through ViewModelProvider, which returns the same instance for this activity
     * and class rather than a new one.
     */
    public final LibraryDetailsViewModel getLibraryViewModel() {
        return new ViewModelProvider(this).get(LibraryDetailsViewModel.class);
    }

    @Override
    public final LibraryDetailsBinding createBinding() {
        return LibraryDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("intent_curriculum_program_id");
        // The load starts as soon as the id is read. A missing extra leaves bookId null, and that
        // null still goes to the loader.
        loadBook();
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().backButton).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().title).setText(StringRes.library);
    }

    @Override
    public final void setupViews() {
        LibraryDetailsBinding binding = (LibraryDetailsBinding) getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // bookId is passed by value here, so reassigning the field later does not reach this
        // listener.
        binding.sendButton.setOnClickListener(new MultiClickListener(28, this, bookId));
    }

    @Override
    public final void setupObservers() {
        LibraryDetailsViewModel model = getLibraryViewModel();
        com.bumptech.glide.d_2.e(model.itemFlow).observe(this, new LibraryDetailsObserver(this, 0));
        com.bumptech.glide.d_2.e(model.loadingFlow).observe(this, new LibraryDetailsObserver(this, 1));
        com.bumptech.glide.d_2.e(model.likeState).observe(this, new LibraryDetailsObserver(this, 1));
        com.bumptech.glide.d_2.e(model.commentFlow).observe(this, new LibraryDetailsObserver(this, 2));
    }

    public final void loadBook() {
        LibraryDetailsViewModel model = getLibraryViewModel();
        // Every call starts a new LibraryItemLoader job for the current bookId.
        ub1.F(com.bumptech.glide.e_2.U(model), null, 0, new LibraryItemLoader(model, bookId, null), 3);
    }

    /**
     * Taps on the book's header: like toggles this user's like, borrow borrows or returns the
     * book.
     */
    @Override
    public final void onItemAction(int position, View view, Object item) {
        // Items that are not a LibraryModel are ignored.
        if (!(item instanceof LibraryModel)) {
            return;
        }
        LibraryModel book = (LibraryModel) item;
        LibraryDetailsViewModel model = getLibraryViewModel();
        if (view.getId() == IdRes.item_library_detail_btn_like) {
            // liked becomes true if any entry in the book's likes passes ub1.b against oi_2.Y().
            // For example, two likes with one match give liked true, and the call sends false.
            // Null likes leave liked false, so the call sends true.
            boolean liked = false;
            List likes = book.likes;
            if (likes != null) {
                for (Object like : likes) {
                    // Each like is cast to LibraryModel to read its userId.
                    liked |= ub1.b(((LibraryModel) like).userId, oi_2.Y());
                }
            }
            model.updateLikeStatus(book.id, !liked);
        } else if (view.getId() == IdRes.item_library_detail_btn_borrow) {
            // Borrow runs LibraryBorrowJob for the book's id; taps on any other view do nothing.
            ub1.F(com.bumptech.glide.e_2.U(model), null, 0, new LibraryBorrowJob(model, book.id, null), 3);
        }
    }
}
