package functions;

import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.TransferProgress;

/**
 * The child document form's upload progress: the attachment's loading dialog closes once every
 * byte is sent. kind names the call site and changes nothing.
 */
public final class FunctionAdapter implements Function1<Object, Unit> {
    public final int kind;
    public final UploadChildDocumentActivity activity;

    public FunctionAdapter(int kind, UploadChildDocumentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        activity.attachmentLoader.setVisibility(((TransferProgress) value).visibility());
        return Unit.INSTANCE;
    }
}
