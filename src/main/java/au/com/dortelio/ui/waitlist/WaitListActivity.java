package au.com.dortelio.ui.waitlist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.binding.AuthBinding;
import app.ui.waitlist.WaitListStep1Fragment;
import com.bumptech.glide.d_2;
import observers.FunctionObserver;
import programdetail.ActivityLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Joining a centre's wait list: the contact, details and notes steps, one fragment each on top of
 * the one before. The last step submits through the activity's WaitListViewModel.
 */
public final class WaitListActivity extends Hilt_WaitListActivity<AuthBinding> {

    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(WaitListViewModel.class));

    @Override
    public AuthBinding createBinding() {
        return AuthBinding.inflate(getLayoutInflater());
    }

    /** The submit's states: loading, then an error message or the added entry, which closes the screen. */
    @Override
    public void setupObservers() {
        d_2.e(((WaitListViewModel) viewModelLazy.getValue()).uiState).observe(this, new FunctionObserver(7, new ActivityLambda(7, this)));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Wait list");
        if (savedInstanceState == null) {
            addFragment(new WaitListStep1Fragment(), false);
        }
    }
}
