/*
 * Turns a child-detail JSON object into a ChildDetailV2Entity, then rewrites the bottle data of
 * its nested dailyinformation report by hand. A plain Gson fills the fields first. When
 * dailyinformation carries bottle, an array is read as a list of reports through a Gson that sends
 * each ReportEntity through ReportEntityDeserializer. Any other bottle value is kept in its string
 * form.
 */
package reportjson;

import au.com.dortelio.entity.ChildDetailV2Entity;
import au.com.dortelio.entity.ReportEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

public final class ChildDetailDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A plain Gson has no adapters registered, so this call never re-enters this deserializer.
        ChildDetailV2Entity childDetailV2Entity = (ChildDetailV2Entity) new Gson().fromJson(jsonElement, type);
        // "bottle" comes either as a single value or as a list of reports
        if (jsonElement.getAsJsonObject().get("dailyinformation").getAsJsonObject().has("bottle")) {
            ReportEntity dailyInformation = childDetailV2Entity.getDailyInformation();
            // With no report object to patch, the bottle value in the JSON is not applied.
            if (dailyInformation != null) {
                if (jsonElement.getAsJsonObject().get("dailyinformation").getAsJsonObject().get("bottle").isJsonArray()) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(ReportEntity.class, new ReportEntityDeserializer());
                    Gson create = gsonBuilder.create();
                    JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("dailyinformation").getAsJsonObject().get("bottle");
                    // Each array element gets ReportEntityDeserializer's own bottle and bottletime
                    // handling.
                    dailyInformation.setBottles((List) create.fromJson(jsonElement2, new BottleListTypeToken().getType()));
                } else {
                    // A number such as 3 is stored as "3".
                    dailyInformation.setBottle(jsonElement.getAsJsonObject().get("dailyinformation").getAsJsonObject().get("bottle").getAsString());
                }
            }
            childDetailV2Entity.setDailyInformation(dailyInformation);
        }
        return childDetailV2Entity;
    }
}
