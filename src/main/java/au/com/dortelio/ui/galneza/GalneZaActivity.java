package au.com.dortelio.ui.galneza;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.binding.InjuryReportBinding;
import app.galneza.GalneZaClickListener;
import app.galneza.GalneZaSubmitCollector;
import app.imageupload.MediaRepository;
import app.api.BaseRequest;
import app.injury.UpdateInjuryResult;
import app.sync.InjuryUploadAction;
import app.sync.MediaRequestFactory;
import app.ui.common.StateObserver;

import au.com.dortelio.R;
import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.domain.model.UserModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.firebase.storage.FirebaseStorage;

import compress.ImageCompressor;
import coroutines.IoDispatcher;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The incident/injury report form of a child (intent_injury_child): what happened, the first aid,
 * who was told, the witness and the signatures, with the tagged children and attached media.
 */
public final class GalneZaActivity extends Hilt_GalneZaActivity<InjuryReportBinding> {

    public ArrayList taggedPeople = new ArrayList();
    public ArrayList attachments = new ArrayList();
    public final ActivityResultLauncher<Intent> tagPeopleLauncher;
    public final ActivityResultLauncher<Intent> mediaLauncher;
    public ListPopupWindow parentPopup;
    /** The report being edited (intent_injury_edit), once loaded; null for a new one. */
    public InjuryModel editing;

    private GalneZaViewModel viewModel;

    public GalneZaActivity() {
        tagPeopleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ArrayList list = result.getData() == null ? null
                    : (ArrayList) result.getData().getSerializableExtra("intent_tag_people");
            if (result.getResultCode() == RESULT_OK && list != null) {
                taggedPeople = list;
            }
        });
        mediaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ArrayList list = result.getData() == null ? null
                    : (ArrayList) result.getData().getSerializableExtra("intent_injury_media");
            if (result.getResultCode() == RESULT_OK && list != null) {
                attachments = list;
            }
        });
    }

    public final GalneZaViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(GalneZaViewModel.class);
        }
        return viewModel;
    }

    @Override
    public InjuryReportBinding createBinding() {
        return InjuryReportBinding.bind(getLayoutInflater().inflate(R.layout.activity_injury_report, null, false));
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Injury Report");
        // Opened from a child's menu: that child is the report's, tagged already.
        String childId = getIntent().getStringExtra("intent_injury_child");
        if (childId != null && !childId.isEmpty()) {
            UserModel child = new UserModel();
            child.id = childId;
            child.childId = childId;
            String name = getIntent().getStringExtra("intent_injury_child_name");
            child.displayName = name == null ? "" : name;
            taggedPeople.add(child);
        }
    }

    @Override
    public void setupViews() {
        InjuryReportBinding binding = getBinding();
        parentPopup = new ListPopupWindow(this);
        parentPopup.setAnchorView(binding.edtNotiDirector);
        binding.btnTagPeople.setOnClickListener(new GalneZaClickListener(this, 0));
        binding.btnAddMedia.setOnClickListener(new GalneZaClickListener(this, 1));
        binding.edtIncidentDate.setOnClickListener(new GalneZaClickListener(this, 2));
        binding.edtNotiDirectorDate.setOnClickListener(new GalneZaClickListener(this, 2));
        binding.edtNotiDirector.setOnClickListener(new GalneZaClickListener(this, 4));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Opened from a report's edit button: the report is loaded into the form.
        String reportId = getIntent().getStringExtra("intent_injury_edit");
        if (reportId != null && !reportId.isEmpty()) {
            getViewModel().loadReport(reportId);
        }
    }

    /** The loaded report in the form: its child tagged, its answers in the form's order. */
    public final void showReport(InjuryModel report) {
        editing = report;
        UserModel child = new UserModel();
        child.id = report.childId;
        child.childId = report.childId;
        child.displayName = report.childName;
        taggedPeople.clear();
        taggedPeople.add(child);
        EditText[] fields = formFields();
        for (int i = 0; i < fields.length && i < report.answers.size(); i++) {
            fields[i].setText(report.answers.get(i));
        }
        getBinding().edtDescription.setText(report.description);
    }

    /** The form's answers, in the order they are sent. */
    private EditText[] formFields() {
        InjuryReportBinding binding = getBinding();
        return new EditText[] {binding.edtIncidentDate, binding.edtIncidentLoc, binding.edtIncidentActivity,
                binding.edtIncidentCause, binding.edtIncidentSurrounding, binding.edtIncidentMissing, binding.edtIncidentRemoved,
                binding.edtActionMedicalDetails, binding.edtActionMedicalStep, binding.edtNotiDirector,
                binding.edtNotiDirectorDate, binding.edtWitnessName, binding.edtDescription};
    }

    // Checks the form, then sends it.
    @Override
    public void onRightButtonClicked() {
        new GalneZaClickListener(this, 3).onClick(getToolbarBinding().rightButton);
    }

    @Override
    public void setupObservers() {
        // The states of the sending; the form closes once the report is added.
        d_2.e(getViewModel().events).observe(this, new StateObserver(this) {
            @Override
            public void onGenericError(Object added) {
                super.onGenericError(added);
                if (added instanceof InjuryModel) {
                    showReport((InjuryModel) added);
                }
                if (added instanceof UpdateInjuryResult && ((UpdateInjuryResult) added).isSuccess()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void setupToolbarButtons() {
        super.setupToolbarButtons();
        getToolbarBinding().titleView.setText(R.string.injury_report);
    }

    /** Sends the report (InjuryUploadAction: the images, then tasks/galneza/add, or tasks/galneza/edit for one edited); its states go to the view model's events. */
    public final void submitGalneZa() {
        showLoading();
        InjuryReportBinding binding = getBinding();
        // An edited report keeps what the form does not hold (its id, state and day).
        InjuryModel injury = editing != null ? editing : new InjuryModel();
        // The day it was written stays the server's.
        injury.date = null;
        ArrayList<String> answers = new ArrayList<>();
        // The answers in the order of the form.
        for (EditText field : formFields()) {
            answers.add(String.valueOf(field.getText()).trim());
        }
        injury.answers = answers;
        injury.description = String.valueOf(binding.edtDescription.getText()).trim();
        UserModel child = (UserModel) taggedPeople.get(0);
        injury.childId = child.childId.isEmpty() ? child.id : child.childId;
        injury.staffId = oi_2.Y();
        injury.token = oi_2.W();
        injury.staffName = oi_2.M() + " " + oi_2.V();
        GalneZaViewModel vm = getViewModel();
        // Uploads the signatures and the media of the report.
        MediaRequestFactory mediaRequests = new MediaRequestFactory(new MediaRepository(FirebaseStorage.getInstance(),
                new ImageCompressor(this), Glide.with(this), getContentResolver()), vm.session, 4);
        InjuryUploadAction upload = new InjuryUploadAction(binding.mediaField.getSignaturePad().getSignatureBitmap(), attachments,
                mediaRequests, oi_2.J(), injury, editing != null, binding.signatureView.getSignaturePad().getSignatureBitmap(),
                binding.signatureWitnessView.getSignaturePad().getSignatureBitmap());
        c_2.H(c_2.K(c_2.y(FlowKt.<BaseRequest>flow((collector, continuation) -> upload.invoke((FlowCollector) collector, continuation)), IoDispatcher.IO), new GalneZaSubmitCollector(vm, null)), e_2.U(vm));
    }
}
