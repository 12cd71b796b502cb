/*
 * Builds Flows for child records, market items and roster uploads over an ApiContext and a
 * MediaRepository. Each instance keeps the int it was built with in type, and submitChildRecord
 * and loadCentreRoster switch on it to choose which continuation object to wrap in an
 * ActionDispatcher. Both constructors read the repository's sharedChannel and store that one flow
 * in sharedChannel and in six alias fields, so every alias is the same stream as the repository's.
 * The two constructors differ only in argument order, and neither's switch changes what is stored.
 */
package app.sync;

import app.dispatch.ActionDispatcher;
import app.imageupload.MediaRepository;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.ub1;
import coroutines.IoDispatcher;
import app.api.ApiContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import java.util.ArrayList;

public final class ChildRequestFactory {
    // Selects which request variant each method builds.
    public final int type;
    public final ApiContext repository;
    public final MediaRepository service;
    /**
     * Assigned the repository's own sharedChannel reference, so emitting here reaches whoever
     * collects that channel on the repository.
     */
    public final MutableSharedFlow sharedChannel;
    // Other names of sharedChannel that the view models read.
    public final MutableSharedFlow dispatcher, loadingState, childrenFlow, dataFlow, programFlow, updates;

    /**
     * Reading mediaRepository.sharedChannel first means a null repository throws
     * NullPointerException before any field is set; all cases store the same three values, and the
     * case number survives only in type.
     */
    public ChildRequestFactory(ApiContext apiContext, MediaRepository mediaRepository, int i) {
        type = i;
        MutableSharedFlow calendarFlow = mediaRepository.sharedChannel;
        // The chained assignment points all six final aliases at the one flow, and because they
        // are final each constructor has to do this itself.
        dispatcher = loadingState = childrenFlow = dataFlow = programFlow = updates = calendarFlow;
        switch (i) {
            case 3:
                this.repository = apiContext;
                this.service = mediaRepository;
                this.sharedChannel = calendarFlow;
                return;
            case 4:
                this.repository = apiContext;
                this.service = mediaRepository;
                this.sharedChannel = calendarFlow;
                return;
            case 9:
                this.repository = apiContext;
                this.service = mediaRepository;
                this.sharedChannel = calendarFlow;
                return;
            case 10:
                this.repository = apiContext;
                this.service = mediaRepository;
                this.sharedChannel = calendarFlow;
                return;
            case 11:
                this.repository = apiContext;
                this.service = mediaRepository;
                this.sharedChannel = calendarFlow;
                return;
            default:
                this.repository = apiContext;
                this.service = mediaRepository;
                this.sharedChannel = calendarFlow;
                return;
        }
    }

    /**
     * Same result as the other constructor with the arguments swapped; its switch lists 2, 5, 6,
     * 7, 8 and 12, but every branch stores the same values.
     */
    public ChildRequestFactory(MediaRepository mediaRepository, ApiContext apiContext, int i) {
        type = i;
        MutableSharedFlow calendarFlow = mediaRepository.sharedChannel;
        dispatcher = loadingState = childrenFlow = dataFlow = programFlow = updates = calendarFlow;
        switch (i) {
            case 2:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
            case 5:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
            case 6:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
            case 7:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
            case 8:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
            case 12:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
            default:
                this.service = mediaRepository;
                this.repository = apiContext;
                this.sharedChannel = calendarFlow;
                return;
        }
    }

    /**
     * Only type 0 takes the first branch; any other type, including those used by the
     * constructors' switches, takes the default. The same positional strings carry different
     * labels per branch: the third is userId or userName, the sixth childId or alias, the tenth
     * centreAlias or description.
     */
    public final Flow submitChildRecord(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, ArrayList arrayList) {
        switch (type) {
            case 0:
                ub1.o("userId", str3);
                ub1.o("childId", str6);
                ub1.o("centreAlias", str10);
                // The argument order differs from the method's: the tenth string goes first, ahead
                // of strings one to nine and the list.
                return c_2.y(new ActionDispatcher(new ChildRecordSubmitter(this, str10, str, str2, str3, str4, str5, str6, str7, str8, str9, arrayList, null)), IoDispatcher.IO);
            default:
                ub1.o("userName", str3);
                ub1.o("alias", str6);
                ub1.o("description", str10);
                // This variant is returned without a dispatcher.
                return new ActionDispatcher(new SwapShopItemPoster(this, str6, str, str2, str3, str4, str5, str7, str8, str9, str10, arrayList, null));
        }
    }

    /**
     * Type 1 builds EvaluationUploader with the list first and the fourth string moved ahead.
     * Other types label strings four to six centre name, alias and child id, and pass the list
     * first to UploadBelvelixLambda.
     */
    public final Flow loadCentreRoster(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, ArrayList arrayList) {
        // Only type 1 takes the first branch; a factory built with any other number, 0 included,
        // builds the default variant.
        switch (type) {
            case 1:
                ub1.o("centreAlias", str4);
                return c_2.y(new ActionDispatcher(new EvaluationUploader(arrayList, this, str4, str, str2, str3, str5, str6, str7, str8, null)), IoDispatcher.IO);
            default:
                ub1.o("centreName", str4);
                ub1.o("centreAlias", str5);
                ub1.o("childId", str6);
                // Strings five and six, checked above as alias and child id, move ahead of strings
                // one to four in the call.
                return c_2.y(new ActionDispatcher(new UploadBelvelixLambda(arrayList, this, str5, str6, str, str2, str3, str4, str7, str8, null)), IoDispatcher.IO);
        }
    }

    // The name the sell screen calls submitChildRecord by.
    public final Flow addMarketItem(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, ArrayList arrayList) {
        // Because it delegates, the type fixed at construction still decides the variant: type 0
        // builds a ChildRecordSubmitter, any other a SwapShopItemPoster.
        return submitChildRecord(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, arrayList);
    }
}
