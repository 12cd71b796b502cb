package app.garnoto;

import app.view.ViewProvider;

/** The goals fragment HiltBaseFragment injects; a tap on a goal opens the posts tagged with it. */
public class InjectedFragment extends HiltBaseFragment<ViewProvider> {
    public static final int DEFAULT_INDEX = 0;
}
