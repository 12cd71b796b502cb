package app.document.detail;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel;
import au.com.dortelio.ui.documents.questions.DocumentQuestionActivity;

import bindings.ActivityDocumentDetailBinding;
import app.constants.DocumentConstants;
import navigation.Navigator;

import com.google.android.gms.internal.ads.ub1;

/**
 * One listener class serves three controls. The int given at construction picks the behaviour: 0
 * acknowledges the document, 1 opens it, and any other value prints it.
 */
public final class DocumentDetailClickListener implements View.OnClickListener {

    public final int action;

    public final DocumentDetailActivity activity;

    public DocumentDetailClickListener(DocumentDetailActivity documentDetailActivity, int n) {
        this.action = n;
        this.activity = documentDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DocumentDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Acknowledge the document directly, or open its questions first
                int n = DocumentDetailActivity.defaultFlag;
                ub1.o("this$0", activity);
                // Every branch needs activity.document to be set. A click before it is loaded
                // throws a NullPointerException instead of doing nothing.
                if (activity.document == null) {
                    ub1.c0("document");
                    throw null;
                }
                // A document without questions is acknowledged at once. One with questions first
                // opens the questions screen through resultLauncher, so its result comes back to
                // the activity.
                if (activity.document.questions == null) {
                    DocumentDetailViewModel documentDetailViewModel = (DocumentDetailViewModel) activity.viewModelDelegate.getValue();
                    SettingModel settingModel = activity.document;
                    if (settingModel == null) {
                        ub1.c0("document");
                        throw null;
                    } else {
                        String id = settingModel.id;
                        // Any non-zero documentStaff counts as staff. The questions screen below
                        // gets the raw int instead.
                        boolean isStaff = activity.documentStaff != 0;
                        ub1.o("docId", id);
                        // This only launches the request and returns. The outcome reaches the
                        // screen later, not through this click.
                        ub1.F(com.bumptech.glide.e_2.U(documentDetailViewModel), null, 0, new DocumentDetailFetchContinuation(documentDetailViewModel, isStaff, id, null), 3);

                    }
                } else {
                    Intent intent = new Intent((Context) activity, DocumentQuestionActivity.class);
                    SettingModel settingModel = activity.document;
                    if (settingModel == null) {
                        ub1.c0("document");
                        throw null;
                    } else {
                        intent.putExtra("INTENT_DOCUMENT_QUESTION", settingModel);
                        intent.putExtra("intent_document_staff", activity.documentStaff);
                        activity.resultLauncher.launch(intent);

                    }
                }
                break;
            }
            case 1: {
                // Open the document itself
                int n = DocumentDetailActivity.defaultFlag;
                ub1.o("this$0", activity);
                int openFlag = DocumentConstants.openFlag;
                String documentUrl = activity.documentUrl;
                SettingModel settingModel = activity.document;
                if (settingModel == null) {
                    ub1.c0("document");
                    throw null;
                }
                // The URL comes from the activity. The document is read here only for its name.
                Navigator.openUrl((Context) activity, documentUrl, settingModel.name);
                break;
            }
            default: {
                // Print the document shown in the web view
                int n = DocumentDetailActivity.defaultFlag;
                ub1.o("this$0", activity);
                Context context = activity.baseContext;
                // With a null baseContext there is no PrintManager. The adapter below is still
                // built, but nothing is printed.
                PrintManager printManager = (PrintManager) (context != null ? context.getSystemService("print") : null);
                ActivityDocumentDetailBinding binding = (ActivityDocumentDetailBinding) activity.getBinding();
                SettingModel document = activity.document;
                if (document == null) {
                    ub1.c0("document");
                    throw null;
                }
                // The print job takes whatever the web view currently shows, so printing before
                // the page has loaded prints an incomplete page.
                PrintDocumentAdapter printDocumentAdapter = binding.webView.createPrintDocumentAdapter(document.name);
                ub1.n("createPrintDocumentAdapter(...)", printDocumentAdapter);
                if (printManager != null) {
                    SettingModel settingModel = activity.document;
                    if (settingModel == null) {
                        ub1.c0("document");
                        throw null;
                    }
                    // Default attributes leave paper size and layout to the system print dialog.
                    PrintAttributes printAttributes = new PrintAttributes.Builder().build();
                    printManager.print(settingModel.name, printDocumentAdapter, printAttributes);

                }
                break;
            }
        }
    }
}
