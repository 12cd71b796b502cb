package au.com.dortelio.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import app.api.ApiContext;
import app.api.ApiService;
import app.media2.MediaWrapper;
import app.core.CompositeHolder;
import app.network.NetworkModule;
import app.sync.ApiClientHolder;
import app.sync.CommunityService;
import app.sync.NotificationService;
import app.sync.ReportService;
import app.sync.RoomService;
import app.sync.ServiceCaller;
import config.ApiConfig;
import data.StaffCheckInRepository;
import media.PhotoRepository;
import notes.PrivateNoteRepository;
import session.UserSession;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import app.db.AccountDao;
import app.imageupload.MediaRepository;
import app.sync.AccountRequests;
import app.sync.AuthRequests;
import app.sync.CentreRequestFactory;
import app.sync.ChildRequestFactory;
import app.sync.EventRequests;
import app.sync.MediaRequestFactory;
import app.sync.PostDetailRequestFactory;
import app.sync.PostRequestFactory;
import app.sync.ProfileService;
import app.sync.ReflectionJsonBuilder;
import app.sync.RemoteRequests;
import app.sync.RosterRequestFactory;
import app.sync.ScheduleRequests;
import app.sync.ScopedDataSource;
import app.sync.ScreenState;
import app.sync.SessionRequestFactory;
import app.sync.WeekRequests;
import app.ui.common.ClearDatabaseCoroutine;
import au.com.dortelio.ui.menu.MenuRepository;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import compress.ImageCompressor;

/**
 * The app's Hilt component, written by hand in place of the generated one (no annotation
 * processor runs). MyApplication holds one; hilt-android's own component managers reach it through
 * generatedComponent() and EntryPoints, and build the nested components below from it:
 * ActivityRetainedC per activity (kept across rotation), ActivityC per activity, FragmentC per
 * fragment, and ViewModelC per view model, which the real HiltViewModelFactory asks for each
 * view model named in ViewModels. What lives as long as the process (the ApiService and the
 * repositories over it) is kept here.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    // The one MediaWrapper over the one ApiService, and the repositories over it, each made on
    // first use: the ApiService reads the server address (NetworkModule.PREF_BASE_URL) then.
    private MediaWrapper mediaWrapper;
    private ApiContext apiContext;
    private ApiConfig apiConfig;
    private final Map<String, Object> wrappers = new HashMap<>();

    public ApiService apiService() {
        return NetworkModule.apiService(application);
    }

    public synchronized MediaWrapper mediaWrapper() {
        if (mediaWrapper == null) mediaWrapper = new MediaWrapper(apiService());
        return mediaWrapper;
    }

    public synchronized ApiContext apiContext() {
        if (apiContext == null) {
            apiContext = new ApiContext(mediaWrapper());
            apiContext.holder = new app.core.CalendarHelper(application.getContentResolver());
        }
        return apiContext;
    }

    public synchronized ApiConfig apiConfig() {
        if (apiConfig == null) apiConfig = new ApiConfig(mediaWrapper());
        return apiConfig;
    }

    /** One wrapper per class and variant (the variant picks the requests it makes). */
    @SuppressWarnings("unchecked")
    synchronized <T> T wrapper(Class<T> type, int variant, Supplier<T> create) {
        String key = type.getName() + "#" + variant;
        Object wrapper = wrappers.get(key);
        if (wrapper == null) wrappers.put(key, wrapper = create.get());
        return (T) wrapper;
    }

    public CommunityService communityService(int variant) {
        return wrapper(CommunityService.class, variant, () -> new CommunityService(apiContext(), variant));
    }

    public ReportService reportService(int variant) {
        return wrapper(ReportService.class, variant, () -> new ReportService(apiContext(), variant));
    }

    public NotificationService notificationService(int variant) {
        return wrapper(NotificationService.class, variant, () -> new NotificationService(apiContext(), variant));
    }

    public ServiceCaller serviceCaller(int variant) {
        return wrapper(ServiceCaller.class, variant, () -> new ServiceCaller(apiContext(), variant));
    }

    // Every variant holds the same ApiConfig.
    public ApiClientHolder apiClientHolder() {
        return wrapper(ApiClientHolder.class, 0, () -> new ApiClientHolder(apiConfig(), 0));
    }

    // RoomService holds no variant.
    public RoomService roomService() {
        return wrapper(RoomService.class, 0, () -> new RoomService(apiConfig(), 0));
    }

    public PrivateNoteRepository privateNoteRepository() {
        return wrapper(PrivateNoteRepository.class, 0, () -> new PrivateNoteRepository(mediaWrapper()));
    }

    public StaffCheckInRepository staffCheckInRepository() {
        return wrapper(StaffCheckInRepository.class, 0, () -> new StaffCheckInRepository(apiContext()));
    }

    public CompositeHolder compositeHolder() {
        return wrapper(CompositeHolder.class, 0, () -> new CompositeHolder(mediaWrapper()));
    }

    public PhotoRepository photoRepository() {
        return wrapper(PhotoRepository.class, 0, () -> new PhotoRepository(apiContext()));
    }

    // Also the IUserSession of the screens that take one.
    public UserSession userSession() {
        return wrapper(UserSession.class, 0, () -> new UserSession(mediaWrapper()));
    }

    // app/imageupload/MediaRepository.java. The one MediaRepository: the wrappers that take it
    // copy its shared channel (upload progress), so all of them must hold the same one.
    public MediaRepository mediaRepository() {
        return wrapper(MediaRepository.class, 0, () -> new MediaRepository(FirebaseStorage.getInstance(),
                new ImageCompressor(application), Glide.with(application), application.getContentResolver()));
    }

    // app/sync/RemoteRequests.java
    public RemoteRequests remoteRequests(int variant) {
        return wrapper(RemoteRequests.class, variant, () -> new RemoteRequests(apiContext(), variant));
    }

    // app/sync/AccountRequests.java
    public AccountRequests accountRequests(int variant) {
        return wrapper(AccountRequests.class, variant, () -> new AccountRequests(apiConfig(), variant));
    }

    // app/sync/ChildRequestFactory.java (both constructors store the same fields)
    public ChildRequestFactory childRequestFactory(int variant) {
        return wrapper(ChildRequestFactory.class, variant, () -> new ChildRequestFactory(apiContext(), mediaRepository(), variant));
    }

    // app/sync/PostRequestFactory.java
    public PostRequestFactory postRequestFactory(int variant) {
        return wrapper(PostRequestFactory.class, variant, () -> new PostRequestFactory(apiContext(), variant));
    }

    // app/sync/PostDetailRequestFactory.java
    public PostDetailRequestFactory postDetailRequestFactory(int variant) {
        return wrapper(PostDetailRequestFactory.class, variant, () -> new PostDetailRequestFactory(apiContext(), variant));
    }

    // app/sync/ProfileService.java
    public ProfileService profileService(int variant) {
        return wrapper(ProfileService.class, variant, () -> new ProfileService(apiConfig(), variant));
    }

    // app/sync/RosterRequestFactory.java
    public RosterRequestFactory rosterRequestFactory(int variant) {
        return wrapper(RosterRequestFactory.class, variant, () -> new RosterRequestFactory(apiConfig(), variant));
    }

    // app/sync/ScheduleRequests.java
    public ScheduleRequests scheduleRequests(int variant) {
        return wrapper(ScheduleRequests.class, variant, () -> new ScheduleRequests(compositeHolder(), variant));
    }

    // app/sync/CentreRequestFactory.java. Every variant holds the same ApiConfig.
    public CentreRequestFactory centreRequestFactory() {
        return wrapper(CentreRequestFactory.class, 0, () -> new CentreRequestFactory(apiConfig(), 0));
    }

    // app/sync/EventRequests.java. Every variant holds the same CompositeHolder.
    public EventRequests eventRequests() {
        return wrapper(EventRequests.class, 0, () -> new EventRequests(compositeHolder(), 0));
    }

    // app/sync/SessionRequestFactory.java. Every variant holds the same CompositeHolder.
    public SessionRequestFactory sessionRequestFactory() {
        return wrapper(SessionRequestFactory.class, 0, () -> {
            SessionRequestFactory factory = new SessionRequestFactory(compositeHolder(), 0);
            factory.mediaRequests = mediaRequestFactory();
            return factory;
        });
    }

    // app/sync/WeekRequests.java. Every variant holds the same CompositeHolder.
    public WeekRequests weekRequests() {
        return wrapper(WeekRequests.class, 0, () -> new WeekRequests(compositeHolder(), 0));
    }

    // app/sync/MediaRequestFactory.java. Every variant holds the same two.
    public MediaRequestFactory mediaRequestFactory() {
        return wrapper(MediaRequestFactory.class, 0, () -> new MediaRequestFactory(apiContext(), mediaRepository(), 0));
    }

    // app/sync/ReflectionJsonBuilder.java. Every variant holds the same three.
    public ReflectionJsonBuilder reflectionJsonBuilder() {
        return wrapper(ReflectionJsonBuilder.class, 0, () -> new ReflectionJsonBuilder(mediaRepository(), apiConfig(), 0));
    }

    // app/sync/ScreenState.java
    public ScreenState screenState() {
        return wrapper(ScreenState.class, 0, () -> new ScreenState(apiContext(), mediaRepository()));
    }

    // app/sync/ScopedDataSource.java (ExcursionViewModel takes it; it is itself a StateViewModel,
    // made here as a plain object like the other repositories)
    public ScopedDataSource scopedDataSource() {
        return wrapper(ScopedDataSource.class, 0, () -> new ScopedDataSource(apiContext(), mediaRepository()));
    }

    // app/sync/LoginFlow.kt (AuthRequests). Its RemoteRequests only loads the centre config
    // (RemoteRequests.saveConfig, no variant): variant 0. dao is the AccountDao below.
    public AuthRequests authRequests() {
        return wrapper(AuthRequests.class, 0, () -> new AuthRequests(apiContext(), remoteRequests(0), accountDao()));
    }

    // au/com/dortelio/ui/menu/MenuRepository.kt (pending). It calls nothing through the
    // factory's switch (FlowRelayCoroutine): variant 0.
    public MenuRepository menuRepository() {
        return wrapper(MenuRepository.class, 0, () -> new MenuRepository(postDetailRequestFactory(0)));
    }

    // The accounts signed in on this device, in the database that ClearDatabaseCoroutine clears.
    public AccountDao accountDao() {
        return wrapper(AccountDao.class, 0, () -> ClearDatabaseCoroutine.database(application).accountDao());
    }

    // Hilt's fragments ask whether the getContext fix is off: no flag is set, so it stays on.
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedC();
            }
        };
    }

    /** Lives in the activity's retained view model; cleared with it. */
    public final class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(activity);
                }
            };
        }
    }

    /** The component each Hilt activity gets; its base casts it to the activity's injector. */
    public final class ActivityC implements ActivityComponent, GeneratedComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            DefaultViewModelFactories.ActivityEntryPoint,
            app.launch.SplashInjector, app.altavio.AltaVioInjector, app.dalvelix.DalveLixInjector,
            app.staffdiaryadd.AddDalveLixInjector, app.staffmeetingadd.NorroVikInjector,
            app.staffmeetingdetails.StaffMeetingDetailsInjector,
            app.staffmeetinglist.StaffMeetingInjector, app.calvelix.CalveLixInjector,
            app.staffprofile.StaffProfileInjector, staff.timesheets.StaffTimeSheetsInjector,
            app.synedor.SyneDorInjector, people.TagPeopleInjector, app.tagstaff.TagStaffInjector,
            app.temperaturedetails.TemperatureDetailInjector,
            app.updateprogram.UpdateProgramInjector, app.upload.UploadInjector,
            app.waitlist.WaitListInjector {
        public final Activity activity;

        public ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(ActivityC.this, fragment);
                }
            };
        }
    }

    /** The component each Hilt fragment gets; its base casts it to the fragment's injector. */
    public final class FragmentC implements FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            app.attendance2.ParentSignChildFragmentInjector, app.calvotor.ChecklistClickListener,
            app.childdetail.ChildDailyInfoFragmentInjector,
            app.childdetail.ChildDetailFragmentInjector, app.forgotpassword.ForgotPasswordInjector,
            app.gallery.GalleryFragmentInjector, app.garderix.GardeRixFragmentInjector,
            app.garnoto.FragmentInjector, app.home.HomeFragmentInjector,
            app.injury.InjuryGeneralFragmentInjector, app.listing.ReportListingFragmentInjector,
            app.medication.MedicationFragmentInjector, app.menu.MenuFragmentInjector,
            app.publicmode.PublicModeHomeFragmentInjector,
            app.publicmode.VisitorSignInFragmentInjector,
            app.publicmode.VisitorSignOutFragmentInjector, app.report.ReportFragmentInjector,
            app.setting.ui.SettingFragmentInjector,
            app.ui.notifications.NotificationsFragmentInjector, bottles.BottlesFragmentInjector,
            checklist.ChecklistClickListenerInjector, checklist.ChecklistFragmentInjector,
            report.ui.TemperatureCheckFragmentInjector, app.ui.pin.FragmentComponent,
            app.report.daily.HiltComponentEntryPoint, app.report.nappychanges.HomeFragment,
            norvonex.NorvoNexFragmentInjector {
        public final ActivityC activityComponent;
        public final Fragment fragment;

        public FragmentC(ActivityC activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return viewModelFactories();
        }
    }

    /** One per view model: hands HiltViewModelFactory the providers of ViewModels. */
    public final class ViewModelC implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        public final SavedStateHandle savedStateHandle;

        public ViewModelC(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = savedStateHandle;
        }

        public AppComponent app() {
            return AppComponent.this;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            for (Map.Entry<String, ViewModels.Creator> entry : ViewModels.CREATORS.entrySet()) {
                ViewModels.Creator creator = entry.getValue();
                map.put(entry.getKey(), () -> creator.create(this));
            }
            return map;
        }

        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /**
     * What DefaultViewModelFactories needs: the names of the view models made here, and a builder
     * of their component. Any other view model goes to the screen's default factory.
     */
    DefaultViewModelFactories.InternalFactoryFactory viewModelFactories() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModels.CREATORS.keySet(), new ViewModelComponentBuilder() {
                    SavedStateHandle handle;

                    @Override
                    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                        this.handle = handle;
                        return this;
                    }

                    @Override
                    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                        return this;
                    }

                    @Override
                    public ViewModelComponent build() {
                        return new ViewModelC(handle);
                    }
                });
    }
}
