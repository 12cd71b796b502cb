/*
 * Every branch reads state on ExcursionActivity that ExcursionLoadCallback sets when the diary
 * loads. The picker uses mediaItems, parentItems and childItems, while the link and the submit use
 * diary for the excursion id. Those listeners are attached only after a diary arrives, but a null
 * diary still ends in a thrown exception. The picker turns childItems membership into checked
 * flags and leaves every later change to ChildChoiceListener. Submitting checks the parent name,
 * child field and signature in that order. It then builds an ExcursionSignUploader and starts it
 * on the IO dispatcher in the view model's scope, and UploadResultHandler receives the outcome.
 */
package excursion;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;

import android.graphics.Bitmap;
import android.view.View;

import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.excursion.ExcursionViewModel;
import au.com.dortelio.ui.view.CustomEditText;

import app.binding.ExcursionBinding;


import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;


import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;


import app.ui.helper.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;

import navigation.Navigator;

import res.StringRes;

import app.sync.ExcursionSignUploader;
import app.sync.ScopedDataSource;

/**
 * Click handler of the excursion screen: mode 0 opens the child picker, mode 1 opens the
 * risk-management page and any other mode submits the signed form.
 */
public final class ExcursionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. ExcursionLoadCallback uses 0 for the child field, 1 for the
     * risk-management text and 2 for the submit button.
     */
    public final int mode;
    public final ExcursionActivity activity;

    public ExcursionClickListener(ExcursionActivity excursionActivity, int i) {
        this.mode = i;
        this.activity = excursionActivity;
    }

    /**
     * Each click acts on the activity's state as it stands at that moment, because nothing is
     * captured when the listener is created.
     */
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ExcursionActivity excursionActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = ExcursionActivity.DEFAULT_INT2;
                ub1.o("this$0", excursionActivity);
                ArrayList mediaItems = excursionActivity.mediaItems;
                // With no child names available, the user sees the child_empty message instead of
                // an empty picker.
                if (mediaItems != null && !mediaItems.isEmpty()) {
                    ArrayList parentItems = excursionActivity.parentItems;
                    ub1.l(parentItems);
                    // Builds one flag per parentItems id, true when childItems contains that id.
                    // Example: parentItems [a,b] with childItems [b] gives [false,true]. A null
                    // childItems gives all false.
                    ArrayList checkedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parentItems, 10));
                    for (String str : (ArrayList<String>) parentItems) {
                        ArrayList childItems = excursionActivity.childItems;
                        checkedList.add(Boolean.valueOf(childItems != null && childItems.contains(str)));
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(excursionActivity);
                    int title = StringRes.select_child;
                    builder.setTitle(title);
                    ArrayList names = excursionActivity.mediaItems;
                    ub1.l(names);
                    // Row labels come from mediaItems and flags from parentItems, so the dialog
                    // relies on the two lists having the same length and order, which is how
                    // ExcursionLoadCallback builds them.
                    CharSequence[] items = (CharSequence[]) names.toArray(new String[0]);
                    // setMultiChoiceItems takes a primitive boolean array, so the boxed flags are
                    // copied across one by one.
                    boolean[] checkedItems = new boolean[checkedList.size()];
                    Iterator it = checkedList.iterator();
                    int i2 = 0;
                    while (it.hasNext()) {
                        checkedItems[i2] = (Boolean) it.next();
                        i2++;
                    }
                    // Each tick updates childItems and the child field immediately, so the OK
                    // button (DismissDialogListener mode 0) only has to close the dialog.
                    ChildChoiceListener listener = new ChildChoiceListener(excursionActivity);
                    builder.setMultiChoiceItems(items, checkedItems, listener);
                    builder.setPositiveButton(StringRes.ok, new DismissDialogListener(0)).create().show();
                } else {
                    String string = excursionActivity.getString(StringRes.child_empty);
                    ub1.n("getString(...)", string);
                    excursionActivity.showMessage(string);
                }
                return;
            }
            case 1: {
                int defaultValue = ExcursionActivity.DEFAULT_INT2;
                ub1.o("this$0", excursionActivity);
                // The array order must match the four %s placeholders in the format string: uid,
                // tkn, centreId, then excursionId.
                Object[] args = new Object[4];
                args[0] = oi_2.Y();
                args[1] = oi_2.W();
                args[2] = oi_2.J();
                DiaryModel diaryModel = excursionActivity.diary;
                // A null diary throws here before any URL is built.
                if (diaryModel == null) {
                    ub1.c0("excursion");
                    throw null;
                }
                args[3] = diaryModel.id;
                String url = String.format(
                        "https://www.portal.example/app/excursion-riskmgmt.aspx?uid=%s&tkn=%s&centreId=%s&excursionId=%s", Arrays.copyOf(args, 4));
                Navigator.openUrl(excursionActivity, url, "");
                return;
            }
            default: {
                int defaultValue = ExcursionActivity.DEFAULT_INT2;
                ub1.o("this$0", excursionActivity);
                CustomEditText parentName = (CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtParentName;
                ub1.n("excursionEdtParentName", parentName);
                // If the parent name fails UiHelper.isValid, this method does nothing further.
                if (UiHelper.isValid(parentName)) {
                    CharSequence text = ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).getText();
                    ExcursionBinding binding;
                    // An empty child field skips the signature check and goes straight to the
                    // error on the child field below.
                    if (text == null || text.length() == 0) {
                        binding = (ExcursionBinding) excursionActivity.getBinding();
                    } else {
                        // An empty signature pad shows must_sign_signature and stops the submit,
                        // before the child error is considered.
                        if (((ExcursionBinding) excursionActivity.getBinding()).signatureView.isEmpty()) {
                            excursionActivity.showErrorRes(StringRes.must_sign_signature);
                            return;
                        }
                        Bitmap signatureBitmap = ((ExcursionBinding) excursionActivity.getBinding()).signatureView.getSignaturePad().getSignatureBitmap();
                        ub1.n("getSignatureBitmap(...)", signatureBitmap);
                        // Repeats the parent-name and child-field checks after the bitmap is
                        // taken. If the name is now invalid, the method returns without any
                        // message.
                        CustomEditText parentName2 = (CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtParentName;
                        ub1.n("excursionEdtParentName", parentName2);
                        if (!UiHelper.isValid(parentName2)) {
                            return;
                        }
                        CharSequence childText = ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).getText();
                        boolean childEmpty = childText == null || childText.length() == 0;
                        binding = (ExcursionBinding) excursionActivity.getBinding();
                        if (!childEmpty) {
                            // The four answers are read into locals and passed to
                            // ExcursionSignUploader in the order one, three, two, four. Any change
                            // here must follow that constructor's parameter order.
                            String valueOf = String.valueOf(binding.edtAnswerOne.getText());
                            String valueOf2 = String.valueOf(((ExcursionBinding) excursionActivity.getBinding()).edtAnswerTwo.getText());
                            String valueOf3 = String.valueOf(((ExcursionBinding) excursionActivity.getBinding()).edtAnswerThree.getText());
                            String valueOf4 = String.valueOf(((ExcursionBinding) excursionActivity.getBinding()).edtAnswerFour.getText());
                            String valueOf5 = String.valueOf(((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtParentName).getText());
                            // The view model comes from the activity's lazy delegate, so it is the
                            // same instance the activity observes.
                            ExcursionViewModel viewModel = (ExcursionViewModel) excursionActivity.viewModel$delegate.getValue();
                            DiaryModel diaryModel = excursionActivity.diary;
                            if (diaryModel == null) {
                                ub1.c0("excursion");
                                throw null;
                            }
                            String valueOf6 = String.valueOf(((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).getText());
                            String excursionId = diaryModel.id;
                            ub1.o("excursionId", excursionId);
                            String centreId = oi_2.J();
                            String userId = oi_2.Y();
                            String token = oi_2.W();
                            String centreAlias = oi_2.H();
                            String accountId = oi_2.K();
                            // The uploader receives the view model's repository, together with the
                            // signature bitmap and every form value.
                            ScopedDataSource dataSource = viewModel.repository;
                            ub1.o("centreAlias", centreAlias);
                            ExcursionSignUploader uploader = new ExcursionSignUploader(dataSource, signatureBitmap, centreAlias,
                                    centreId, userId, token, accountId, excursionId, valueOf, valueOf3, valueOf2, valueOf4,
                                    valueOf5, valueOf6, null);
                            // Runs the upload on the IO dispatcher and handles the result in the view model's scope
                            com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(uploader),
                                    IoDispatcher.IO), new UploadResultHandler(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
                            // Returns as soon as the upload is launched. The result arrives
                            // asynchronously through UploadResultHandler.
                            return;
                        }
                    }
                    ((CustomEditText) binding.layoutConsent.excursionEdtChild).setError(excursionActivity.getString(StringRes.please_select_a_child));
                    ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).requestFocus();
                }
                // Reached after the child-field error is set and focused, or when the parent name
                // is invalid.
                return;
            }
        }
    }
}
