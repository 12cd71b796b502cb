/*
 * Holds a MediaRepository, an ApiConfig and the repository's shared flow, and builds the JSON body
 * for a reflection. buildReflectionJson is static and takes the builder as its first argument; it
 * fills a flat JsonObject of staff, centre and reflection fields and wraps it under a single
 * "reflection" key. Both constructors store the same values for every case and point dispatcher
 * and its two aliases at mediaRepository.sharedChannel.
 */
package app.sync;

import app.imageupload.MediaRepository;
import au.com.dortelio.domain.model.OutComeModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import config.ApiConfig;
import kotlinx.coroutines.flow.MutableSharedFlow;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionJsonBuilder {
    public final ApiConfig centreApi;
    public final MutableSharedFlow dispatcher;
    // Other names of dispatcher that the view models read.
    public final MutableSharedFlow dataFlow, uploadState;
    public final MediaRepository service;

    public ReflectionJsonBuilder(MediaRepository mediaRepository, ApiConfig apiConfig, int i) {
        MutableSharedFlow calendarFlow = mediaRepository.sharedChannel;
        dataFlow = uploadState = calendarFlow;
        switch (i) {
            case 3:
                this.service = mediaRepository;
                this.centreApi = apiConfig;
                this.dispatcher = calendarFlow;
                return;
            case 4:
                this.service = mediaRepository;
                this.centreApi = apiConfig;
                this.dispatcher = calendarFlow;
                return;
            default:
                this.service = mediaRepository;
                this.centreApi = apiConfig;
                this.dispatcher = calendarFlow;
                return;
        }
    }

    /**
     * strArr must hold at least nine strings, read by index 0 to 8, or the reads throw
     * ArrayIndexOutOfBoundsException; list2 is iterated and cast to OutComeModel, so a null list2
     * throws NullPointerException and another element type throws ClassCastException. The getClass
     * call throws on a null builder before any JSON is made.
     */
    public static JsonObject buildReflectionJson(ReflectionJsonBuilder reflectionJsonBuilder, String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, List list, List list2, String... strArr) {
        reflectionJsonBuilder.getClass();
        JsonObject jsonObject = new JsonObject();
        String str8 = "Id";
        // Id appears only when the sixth string is non-null and non-empty; otherwise the key is
        // absent rather than empty.
        if (str6 != null && str6.length() != 0) {
            jsonObject.addProperty(str8, str6);
        }
        jsonObject.addProperty("StaffId", str);
        jsonObject.addProperty("Token", str2);
        jsonObject.addProperty("CentreId", str3);
        jsonObject.addProperty("Centre", str4);
        jsonObject.addProperty("StaffName", str5);
        jsonObject.addProperty("MediaUrl", str7);
        jsonObject.addProperty("Title", strArr[0]);
        jsonObject.addProperty("ReflectionType", strArr[1]);
        jsonObject.addProperty("Reflection", strArr[2]);
        jsonObject.addProperty("Notes", strArr[3]);
        // Draft is added as "yes" only when z is true; when false the key is left out entirely,
        // not set to another value.
        if (z) {
            jsonObject.addProperty("Draft", "yes");
        }
        // The array is read out of order: index 6 fills Theorists before indexes 4 and 5 fill
        // LearningOutcomes and Nqs, then 7 and 8 follow.
        jsonObject.addProperty("Theorists", strArr[6]);
        jsonObject.addProperty("LearningOutcomes", strArr[4]);
        jsonObject.addProperty("Nqs", strArr[5]);
        jsonObject.addProperty("Mtop", strArr[7]);
        jsonObject.addProperty("KindyOutcomes", strArr[8]);
        ArrayList arrayList = new ArrayList();
        // Only each outcome's name is kept, so AboriginalWay becomes a JSON array of strings, and
        // an empty list2 gives an empty array.
        for (OutComeModel outComeModel : (List<OutComeModel>) list2) {
            arrayList.add(outComeModel.name);
        }
        jsonObject.add("AboriginalWay", new Gson().toJsonTree((Object) arrayList));
        jsonObject.add("TeamMembers", new Gson().toJsonTree((Object) list));
        JsonObject jsonObject2 = new JsonObject();
        // With Title "Walk", for example, the result is {"reflection": {..., "Title": "Walk",
        // ...}}, every field one level down.
        jsonObject2.add("reflection", jsonObject);
        return jsonObject2;
    }

    public ReflectionJsonBuilder(ApiConfig apiConfig, MediaRepository mediaRepository, int i) {
        MutableSharedFlow calendarFlow = mediaRepository.sharedChannel;
        dataFlow = uploadState = calendarFlow;
        switch (i) {
            case 2:
                this.centreApi = apiConfig;
                this.service = mediaRepository;
                this.dispatcher = calendarFlow;
                return;
            default:
                this.centreApi = apiConfig;
                this.service = mediaRepository;
                this.dispatcher = calendarFlow;
                return;
        }
    }
}
