/*
 * Shows the centre's newsletters as a list. setupViews sets the title and a vertical layout and
 * attaches ResultObserver to newsletterState. onViewReady starts the fetch, and
 * NewsletterCollector passes each of its request states into that state. A tapped newsletter opens
 * its url as a web page, titled with its name.
 */
package au.com.dortelio.ui.newsletter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.NewsletterBinding;
import app.listeners.ItemActionListener;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.DiaryModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;

import navigation.Navigator;

import obtetor.ResultObserver;

/**
 * The centre's newsletters (its daily diaries), listed by ResultObserver as they arrive. Opened
 * from the side menu, the settings or a push. A tapped newsletter opens its page.
 */
public final class NewsletterActivity extends Hilt_NewsletterActivity<NewsletterBinding> implements ItemActionListener {

    private NewsletterViewModel viewModel;

    /**
     * Created on first use and then kept. ViewModelProvider hands back the same instance for this
     * activity across configuration changes.
     */
    public final NewsletterViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NewsletterViewModel.class);
        }
        return viewModel;
    }

    @Override
    public NewsletterBinding createBinding() {
        return NewsletterBinding.bind(getLayoutInflater().inflate(R.layout.activity_newsletter, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Newsletters");
    }

    @Override
    public void setupViews() {
        getToolbarBinding().titleView.setText(R.string.newsletters);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        d_2.e(getViewModel().newsletterState).observe(this, new ResultObserver(this));
    }

    @Override
    public void onViewReady() {
        NewsletterViewModel model = getViewModel();
        // The same oi_2.J, oi_2.Y and oi_2.W values that the message board passes as centre id,
        // user id and token.
        c_2.H(c_2.K(model.repository.fetchRosterSheet(oi_2.J(), oi_2.Y(), oi_2.W()), new NewsletterCollector(model, null)),
                e_2.U(model));
    }

    @Override
    public void onItemAction(int action, View caller, Object item) {
        // Every item handed back must be a DiaryModel; any other type throws ClassCastException
        // here.
        DiaryModel newsletter = (DiaryModel) item;
        Navigator.openWebPage(this, newsletter.url, newsletter.name);
    }
}
