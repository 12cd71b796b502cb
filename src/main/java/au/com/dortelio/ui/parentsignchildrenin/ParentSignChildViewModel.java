/*
 * Holds the repositories and result flows behind the parent sign-in fragment. The constructor
 * stores seven dependencies as given and builds six MutableSharedFlow objects, each exposed under
 * two field names that refer to the same object. The fragment reads childRepository,
 * signRepository and reportRepository to build its requests and binds its load lambdas to this
 * ViewModel. It observes children, signIn, signOut, medication and submit.
 */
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

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ParentSignChildViewModel extends StateViewModel {
    public final CompositeHolder tokenProvider;
    public final MediaRepository preferences;
    public final ApiConfig childRepository;
    public final NotificationService signRepository;
    public final RemoteRequests reportRepository;
    public final MediaRequestFactory userRepository;
    public final EventRequests dataSource;

    public final MutableSharedFlow childrenMutable;
    public final MutableSharedFlow children;

    public final MutableSharedFlow signInMutable;
    public final MutableSharedFlow signIn;

    public final MutableSharedFlow signOutMutable;
    public final MutableSharedFlow signOut;

    public final MutableSharedFlow medicationMutable;
    public final MutableSharedFlow medication;

    public final MutableSharedFlow submitMutable;
    public final MutableSharedFlow submit;

    public final MutableSharedFlow errorMutable;
    public final MutableSharedFlow error;

    /**
     * Every dependency is final and set once here, so the repositories a fragment uses are fixed
     * for the ViewModel's lifetime.
     */
    public ParentSignChildViewModel(CompositeHolder tokenProvider, MediaRepository preferences, ApiConfig childRepository, NotificationService signRepository, RemoteRequests reportRepository, MediaRequestFactory userRepository, EventRequests dataSource) {
        this.tokenProvider = tokenProvider;
        this.preferences = preferences;
        this.childRepository = childRepository;
        this.signRepository = signRepository;
        this.reportRepository = reportRepository;
        this.userRepository = userRepository;
        this.dataSource = dataSource;

        // All six flows come from the same e_2.a(0, null, 7) call, so a new flow added here should
        // be built the same way to behave like the rest.
        MutableSharedFlow childrenMutable = e_2.a(0, null, 7);
        this.childrenMutable = childrenMutable;
        // children is childrenMutable itself, not a read-only view; the fragment's observer 0
        // watches it.
        this.children = childrenMutable;

        MutableSharedFlow signInMutable = e_2.a(0, null, 7);
        this.signInMutable = signInMutable;
        // The same sharing holds for signIn, watched by observer 1, and for the signOut,
        // medication and submit pairs below, watched by observers 2, 3 and 4.
        this.signIn = signInMutable;

        MutableSharedFlow signOutMutable = e_2.a(0, null, 7);
        this.signOutMutable = signOutMutable;
        this.signOut = signOutMutable;

        MutableSharedFlow medicationMutable = e_2.a(0, null, 7);
        this.medicationMutable = medicationMutable;
        this.medication = medicationMutable;

        MutableSharedFlow submitMutable = e_2.a(0, null, 7);
        this.submitMutable = submitMutable;
        this.submit = submitMutable;

        MutableSharedFlow errorMutable = e_2.a(0, null, 7);
        this.errorMutable = errorMutable;
        this.error = errorMutable;
    }
}
