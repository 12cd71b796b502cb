package au.com.dortelio.di;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view models that AppComponent creates, by class name, each with its real constructor
 * arguments: the repositories over the one ApiService that AppComponent keeps, and the view
 * model's own SavedStateHandle from its ViewModelC.
 */
public final class ViewModels {

    public interface Creator {
        ViewModel create(AppComponent.ViewModelC component);
    }

    public static final Map<String, Creator> CREATORS = new LinkedHashMap<>();

    static {
        // One line per view model, added as the view models and their repositories come into the
        // build, e.g. put(SplashViewModel.class, c -> new SplashViewModel(c.app().remoteRequests()));
    }

    static void put(Class<? extends ViewModel> type, Creator creator) {
        CREATORS.put(type.getName(), creator);
    }

    private ViewModels() {
    }
}
