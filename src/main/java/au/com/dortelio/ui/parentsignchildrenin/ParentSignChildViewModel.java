package au.com.dortelio.ui.parentsignchildrenin;

import config.ApiConfig;

import app.core.CompositeHolder;

import app.imageupload.MediaRepository;

import app.sync.EventRequests;
import app.sync.MediaRequestFactory;
import app.sync.NotificationService;
import app.sync.RemoteRequests;

import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;

import flow.CalendarFlow;

/**
 * Holds the repositories used by the sign-in form and six flows. Each public flow is the same
 * object as its mutable field, so anyone holding it can emit too.
 */
public final class ParentSignChildViewModel extends StateViewModel {
    public final CompositeHolder tokenProvider;
    public final MediaRepository preferences;
    public final ApiConfig childRepository;
    public final NotificationService signRepository;
    public final RemoteRequests reportRepository;
    public final MediaRequestFactory userRepository;
    public final EventRequests dataSource;

    public final CalendarFlow childrenMutable;
    public final CalendarFlow children;

    public final CalendarFlow signInMutable;
    public final CalendarFlow signIn;

    public final CalendarFlow signOutMutable;
    public final CalendarFlow signOut;

    public final CalendarFlow medicationMutable;
    public final CalendarFlow medication;

    public final CalendarFlow submitMutable;
    public final CalendarFlow submit;

    public final CalendarFlow errorMutable;
    public final CalendarFlow error;

    /**
     * Dependencies are stored as given, with no checks here.
     */
    public ParentSignChildViewModel(CompositeHolder tokenProvider, MediaRepository preferences, ApiConfig childRepository, NotificationService signRepository, RemoteRequests reportRepository, MediaRequestFactory userRepository, EventRequests dataSource) {
        this.tokenProvider = tokenProvider;
        this.preferences = preferences;
        this.childRepository = childRepository;
        this.signRepository = signRepository;
        this.reportRepository = reportRepository;
        this.userRepository = userRepository;
        this.dataSource = dataSource;

        // All six flows come from the same e_2.a(0, null, 7) call, so they share one
        // configuration. Changing the arguments for one flow leaves the others as they were.
        CalendarFlow childrenMutable = e_2.a(0, null, 7);
        this.childrenMutable = childrenMutable;
        this.children = childrenMutable;

        CalendarFlow signInMutable = e_2.a(0, null, 7);
        this.signInMutable = signInMutable;
        this.signIn = signInMutable;

        CalendarFlow signOutMutable = e_2.a(0, null, 7);
        this.signOutMutable = signOutMutable;
        this.signOut = signOutMutable;

        CalendarFlow medicationMutable = e_2.a(0, null, 7);
        this.medicationMutable = medicationMutable;
        this.medication = medicationMutable;

        CalendarFlow submitMutable = e_2.a(0, null, 7);
        this.submitMutable = submitMutable;
        this.submit = submitMutable;

        CalendarFlow errorMutable = e_2.a(0, null, 7);
        this.errorMutable = errorMutable;
        this.error = errorMutable;
    }
}
