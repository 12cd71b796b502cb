package json;

import android.os.Parcel;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the requests and the value classes: empty JSON request bodies, the
 * hash and toString steps of generated equals/hashCode/toString, and list helpers.
 */
public final class JsonRequestFactory {
    private JsonRequestFactory() {
    }

    // A new, empty request body. The holder (repository, api or service the caller sends
    // through) adds nothing; the caller puts in every property, Token and ids included.
    public static JsonObject create(Object holder) {
        return new JsonObject();
    }

    public static JsonObject createJson(Object holder) { return create(holder); }
    public static JsonObject createBaseJson(Object holder) { return create(holder); }
    public static JsonObject createJsonObject(Object holder) { return create(holder); }
    public static JsonObject createCentreJsonObject(Object holder) { return create(holder); }
    public static JsonObject createJsonFor(Object holder) { return create(holder); }
    public static JsonObject createBody(Object holder) { return create(holder); }
    public static JsonObject createServiceBody(Object holder) { return create(holder); }
    public static JsonObject newRequestBody(Object holder) { return create(holder); }
    public static JsonObject newRequestJson(Object holder) { return create(holder); }
    public static JsonObject newJsonObject(Object holder) { return create(holder); }
    public static JsonObject newSourceJson(Object holder) { return create(holder); }
    public static JsonObject newRepositoryJson(Object holder) { return create(holder); }
    public static JsonObject jsonConfig(Object holder) { return create(holder); }
    public static JsonObject json(Object holder) { return create(holder); }
    public static JsonObject baseJson(Object holder) { return create(holder); }
    public static JsonObject baseCentreJson(Object holder) { return create(holder); }

    // One step of a generated hashCode: adds the value's hash, then multiplies.
    public static int addHash(Object value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static int combineHash(Object value, int result, int factor) { return addHash(value, result, factor); }
    public static int accumulateHash(Object value, int result, int factor) { return addHash(value, result, factor); }

    public static int hashFloat(float value, int result, int factor) {
        return (result + Float.floatToIntBits(value)) * factor;
    }

    // The last step of a generated toString: the last value and the closing text.
    public static String appendAndToString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) { return appendAndToString(builder, value, end); }
    public static String appendToString(StringBuilder builder, Object value, String end) { return appendAndToString(builder, value, end); }
    public static String finish(StringBuilder builder, Object value, String end) { return appendAndToString(builder, value, end); }

    public static String concatChar(String prefix, char c) {
        return prefix + c;
    }

    public static String build(String first, String second, String third) {
        return first + second + third;
    }

    // Splits on the separator, keeping empty parts, so "a,,b," gives "a", "", "b", "".
    public static List<String> split(String separator, String text) {
        return new ArrayList<>(Arrays.asList(text.split(Pattern.quote(separator), -1)));
    }

    // Writes the list's size, as a parcelled list starts, and returns an iterator over it.
    public static Iterator iterateWithSize(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }
}
