/*
 * Builds a ReportEntity from JSON in two passes. A plain Gson fills the fields, then bottle and
 * bottletime are read again from the raw object to cope with their two shapes. A bottle array
 * becomes a list of reports through a Gson that uses this same deserializer, so nested reports are
 * treated alike at every depth. A bottletime object maps straight to a DateEntity, and a string is
 * parsed as a 12-hour clock time.
 */
package reportjson;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.ReportEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ReportEntityDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Plain Gson has no adapters, so it does not loop back into this method.
        ReportEntity reportEntity = (ReportEntity) new Gson().fromJson(jsonElement, type);
        // "bottle" comes either as a single value or as a list of reports
        if (jsonElement.getAsJsonObject().has("bottle")) {
            if (jsonElement.getAsJsonObject().get("bottle").isJsonArray()) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(ReportEntity.class, new ReportEntityDeserializer());
                Gson create = gsonBuilder.create();
                JsonElement jsonElement2 = jsonElement.getAsJsonObject().get("bottle");
                reportEntity.setBottles((List) create.fromJson(jsonElement2, new ReportListTypeToken().getType()));
            } else {
                reportEntity.setBottle(jsonElement.getAsJsonObject().get("bottle").getAsString());
            }
        }
        // "bottletime" comes either as a date object or as a time string
        if (jsonElement.getAsJsonObject().has("bottletime")) {
            if (jsonElement.getAsJsonObject().get("bottletime").isJsonObject()) {
                BaseEntity.DateEntity dateEntity = (BaseEntity.DateEntity) new Gson().fromJson(jsonElement.getAsJsonObject().get("bottletime"), BaseEntity.DateEntity.class);
                reportEntity.setBottleTimeDate(dateEntity);
            } else {
                try {
                    // Only a time of day is parsed, so "02:30:15 PM" gives 14:30:15 on the epoch
                    // day in the default time zone. Its millisecond value is what gets stored.
                    Date parse = new SimpleDateFormat("hh:mm:ss a", Locale.US).parse(jsonElement.getAsJsonObject().get("bottletime").getAsString());
                    // DateEntity is an inner class, so a BaseEntity instance is built only to
                    // enclose it.
                    reportEntity.setBottleTimeDate(new BaseEntity(false, 1, null).new DateEntity(parse.getTime()));
                } catch (Exception unused) {
                    // an unreadable time leaves the bottle time unset
                }
            }
        }
        return reportEntity;
    }
}
