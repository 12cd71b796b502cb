package au.com.dortelio.di;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.news.FlowHolderViewModel;
import au.com.dortelio.ui.alrilia.AlriLiaViewModel;
import au.com.dortelio.ui.altavio.AltaVioViewModel;
import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.board.listboard.ListBoardViewModel;
import au.com.dortelio.ui.branotor.details.DevelopmentSummaryDetailViewModel;
import au.com.dortelio.ui.branotor.list.BranoTorViewModel;
import au.com.dortelio.ui.checklist.CheckListTypeViewModel;
import au.com.dortelio.ui.childrencollage.CollageViewModel;
import au.com.dortelio.ui.curriculum.CurriculumViewModel;
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailViewModel;
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel;
import au.com.dortelio.ui.documents.list.DocumentViewModel;
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel;
import au.com.dortelio.ui.forgotpassword.ForgotViewModel;
import au.com.dortelio.ui.garnoto.addgoal.AddGarnoToViewModel;
import au.com.dortelio.ui.garnoto.goals.GarnoToViewModel;
import au.com.dortelio.ui.injurylist.IncidentListViewModel;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel;
import au.com.dortelio.ui.main.MainModelView;
import au.com.dortelio.ui.medicationlist.MedicationListViewModel;
import au.com.dortelio.ui.notifications.NotificationsViewModel;
import au.com.dortelio.ui.notificationstaff.GardeRixViewModel;
import au.com.dortelio.ui.parenttagchild.ParentTagChildrenViewModel;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel;
import au.com.dortelio.ui.pushnoti.PushViewModel;
import au.com.dortelio.ui.report.reports.ReportsViewModel;
import au.com.dortelio.ui.requestaccess.RequestAccessViewModel;
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailViewModel;
import au.com.dortelio.ui.updateprogram.UpdateProgramViewModel;
import au.com.dortelio.ui.waitlist.WaitListViewModel;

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
        // One line per view model in the build. A wrapper's variant is the one whose requests the
        // screen makes; where the screen makes none through it (it reads only the wrapper's api,
        // or nothing), it gets variant 0.
        put(AddGarnoToViewModel.class, c -> new AddGarnoToViewModel());
        put(AlriLiaViewModel.class, c -> new AlriLiaViewModel(c.app().notificationService(0)));
        put(AltaVioViewModel.class, c -> new AltaVioViewModel(c.app().staffCheckInRepository(), c.app().apiClientHolder()));
        put(AttendanceDetailViewModel.class, c -> new AttendanceDetailViewModel(c.app().reportService(5), c.app().communityService(0)));
        put(BranoTorViewModel.class, c -> new BranoTorViewModel(c.app().communityService(2)));
        put(CheckListTypeViewModel.class, c -> new CheckListTypeViewModel(c.app().reportService(0)));
        put(CollageViewModel.class, c -> new CollageViewModel(c.app().reportService(0)));
        put(CurriculumViewModel.class, c -> new CurriculumViewModel(c.app().communityService(0)));
        put(DailyInfoDetailViewModel.class, c -> new DailyInfoDetailViewModel(c.app().communityService(0), c.app().roomService()));
        put(DevelopmentSummaryDetailViewModel.class, c -> new DevelopmentSummaryDetailViewModel(c.app().apiContext()));
        put(DietaryViewModel.class, c -> new DietaryViewModel(c.app().communityService(1), c.app().communityService(0)));
        put(DocumentQuestionViewModel.class, c -> new DocumentQuestionViewModel(c.app().notificationService(0)));
        put(DocumentViewModel.class, c -> new DocumentViewModel(c.app().reportService(0)));
        put(FlowHolderViewModel.class, c -> new FlowHolderViewModel());
        put(ForgotViewModel.class, c -> new ForgotViewModel(c.app().apiContext()));
        put(GardeRixViewModel.class, c -> new GardeRixViewModel(c.app().apiClientHolder()));
        put(GarnoToViewModel.class, c -> new GarnoToViewModel(c.app().reportService(0)));
        put(IncidentListViewModel.class, c -> new IncidentListViewModel(c.app().communityService(4)));
        put(InviteMembersViewModel.class, c -> new InviteMembersViewModel(c.app().apiContext()));
        put(ListBoardViewModel.class, c -> new ListBoardViewModel(c.app().notificationService(0)));
        put(MainModelView.class, c -> new MainModelView(c.app().reportService(0), c.app().apiContext()));
        put(MedicationListViewModel.class, c -> new MedicationListViewModel(c.app().notificationService(9)));
        put(NotificationsViewModel.class, c -> new NotificationsViewModel(c.app().apiContext(), c.app().notificationService(0)));
        put(ParentTagChildrenViewModel.class, c -> new ParentTagChildrenViewModel());
        put(PrivateNoteViewModel.class, c -> new PrivateNoteViewModel(c.app().privateNoteRepository()));
        put(PushViewModel.class, c -> new PushViewModel(c.app().apiContext()));
        put(ReportsViewModel.class, c -> new ReportsViewModel(c.app().communityService(0)));
        put(RequestAccessViewModel.class, c -> new RequestAccessViewModel(c.app().apiContext()));
        put(TemperatureDetailViewModel.class, c -> new TemperatureDetailViewModel(c.app().apiConfig(), c.app().communityService(0), c.app().apiClientHolder()));
        put(TrackViewModel.class, c -> new TrackViewModel(c.app().compositeHolder(), c.app().apiContext()));
        put(UpdateProgramViewModel.class, c -> new UpdateProgramViewModel(c.app().apiConfig()));
        put(WaitListViewModel.class, c -> new WaitListViewModel(c.app().apiContext()));
    }

    static void put(Class<? extends ViewModel> type, Creator creator) {
        CREATORS.put(type.getName(), creator);
    }

    private ViewModels() {
    }
}
