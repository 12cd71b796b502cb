package au.com.dortelio.ui.galneza;

import android.content.Intent;
import android.graphics.Bitmap;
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
import app.sync.GalneZaSubmitter;
import app.sync.MediaRequestFactory;
import app.ui.common.StateObserver;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.SignatureView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonArray;

import compress.ImageCompressor;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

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
                if (Boolean.TRUE.equals(added)) {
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

    /** Sends the report (GalneZaSubmitter); its states go to the view model's events. */
    public final void submitGalneZa() {
        showLoading();
        InjuryReportBinding binding = getBinding();
        // The answers in the order of the form.
        JsonArray answers = new JsonArray();
        for (EditText field : new EditText[] {binding.edtIncidentDate, binding.edtIncidentLoc, binding.edtIncidentActivity,
                binding.edtIncidentCause, binding.edtIncidentSurrounding, binding.edtIncidentMissing, binding.edtIncidentRemoved,
                binding.edtActionMedicalDetails, binding.edtActionMedicalStep, binding.edtNotiDirector,
                binding.edtNotiDirectorDate, binding.edtWitnessName, binding.edtDescription}) {
            answers.add(String.valueOf(field.getText()).trim());
        }
        answers.add(binding.radioMedicalYes.isChecked());
        JsonArray children = new JsonArray();
        String childId = getIntent().getStringExtra("intent_injury_child");
        if (childId != null) {
            children.add(childId);
        }
        SignatureView signature = binding.signatureView;
        Bitmap image = signature.isEmpty() ? null : signature.getSignaturePad().getSignatureBitmap();
        GalneZaViewModel vm = getViewModel();
        // Uploads the signature and the media of the report.
        MediaRequestFactory mediaRequests = new MediaRequestFactory(new MediaRepository(FirebaseStorage.getInstance(),
                new ImageCompressor(this), Glide.with(this), getContentResolver()), vm.session, 4);
        GalneZaSubmitter submitter = new GalneZaSubmitter(oi_2.Y(), oi_2.J(), oi_2.W(), image,
                "injury_" + System.currentTimeMillis(), attachments, "", answers, children,
                oi_2.M() + " " + oi_2.V(), oi_2.K(), mediaRequests);
        ub1.F(e_2.U(vm), null, 0, (scope, continuation) -> {
            c_2.H(c_2.K((Flow) submitter.invoke((kotlin.coroutines.Continuation) continuation), new GalneZaSubmitCollector(vm, null)), (CoroutineScope) scope);
            return kotlin.Unit.INSTANCE;
        }, 3);
    }
}
