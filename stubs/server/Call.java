// Stands in for the app's backend (app.api.ApiService): one request to the stand-in server, with
// the signed-in user it carries and the helpers the routes answer with. Path segments {c}, {u} and
// {t} are the caller's centre id, user id and token, and are checked against the session; a POST
// body carries the token as "Token", at its top level or in the object it wraps.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Call {
    /** A request the server turns down: the status and the {"result", "message"} body. */
    static final class Refusal extends RuntimeException {
        final int status;
        final String result;

        Refusal(int status, String result, String message) {
            super(message);
            this.status = status;
            this.result = result;
        }
    }

    final StandInServer server;
    final Store store;
    final Map<String, String> params;
    final JsonElement body;
    // The body as one record: its top-level values and the members of each object it wraps, keys
    // in lower case.
    final JsonObject rec = new JsonObject();
    JsonObject user;
    String centreId = "";

    Call(StandInServer server, Map<String, String> params, JsonElement body) {
        this.server = server;
        this.store = server.store;
        this.params = params;
        this.body = body;
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonObject()) rec.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
            }
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> m : Store.lower(e.getValue().getAsJsonObject()).entrySet()) {
                    if (!rec.has(m.getKey())) rec.add(m.getKey(), m.getValue());
                }
            }
        }
    }

    // ---- the session ----

    void authenticate() {
        String token = params.containsKey("t") ? params.get("t") : bodyValue("token");
        String userId = token.isEmpty() ? null : server.tokens.get(token);
        user = userId == null ? null : store.byId("users", userId);
        if (user == null) throw new Refusal(200, "invalid_token", "Unknown or expired token");
        centreId = Store.str(user, "centreid");
        if (params.containsKey("u") && !params.get("u").equals(uid())) {
            throw new Refusal(403, "invalid_user", "The user id does not match the token");
        }
        String named = params.containsKey("c") ? params.get("c") : bodyValue("centreid");
        if (!named.isEmpty() && !named.equals(centre())) {
            throw new Refusal(403, "invalid_centre", "The user does not belong to centre " + named);
        }
    }

    // For the bodies the app sends without a token (the kiosk, parents signing children in, bottle
    // amounts, daily information): a token, when there is one, must be known; else the user that
    // one of idKeys names, else the centre that CentreId names, is taken as the caller.
    void identify(String... idKeys) {
        if (!bodyValue("token").isEmpty()) {
            authenticate();
            return;
        }
        for (String key : idKeys) {
            JsonObject named = store.byId("users", bodyValue(key));
            if (named != null) {
                user = named;
                centreId = Store.str(named, "centreid");
                return;
            }
        }
        if (store.byId("centres", bodyValue("centreid")) == null) {
            throw new Refusal(200, "invalid_token", "No token, user or centre given");
        }
        centreId = bodyValue("centreid");
    }

    String uid() {
        return Store.str(user, "id");
    }

    String centre() {
        return centreId;
    }

    String userName() {
        String name = (Store.str(user, "firstname") + " " + Store.str(user, "surname")).trim();
        return name.isEmpty() ? Store.str(user, "username") : name;
    }

    // The centre's own device (no user) counts as staff.
    boolean isStaff() {
        return !"parent".equals(Store.str(user, "usertype"));
    }

    // ---- reading the request ----

    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    int num(String name, int fallback) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String str(String key) {
        return Store.str(rec, key);
    }

    // A value of the body's record, or of the first record of an array it holds.
    String bodyValue(String key) {
        for (JsonObject item : items()) if (!Store.str(item, key).isEmpty()) return Store.str(item, key);
        return "";
    }

    // The records the body carries: each object of an array it holds (with the body's other
    // values), else the one record.
    List<JsonObject> items() {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                if (!item.isJsonObject()) continue;
                JsonObject one = Store.lower(item.getAsJsonObject());
                for (Map.Entry<String, JsonElement> m : rec.entrySet()) {
                    if (!m.getValue().isJsonArray() && !one.has(m.getKey())) one.add(m.getKey(), m.getValue());
                }
                items.add(one);
            }
        }
        if (items.isEmpty()) items.add(rec);
        return items;
    }

    // Each key, named as the app sends it (e.g. "ChildId"), must be present and not empty.
    void require(String... keys) {
        for (JsonObject item : items()) {
            for (String key : keys) {
                if (Store.str(item, key.toLowerCase(Locale.ROOT)).isEmpty()) {
                    throw new Refusal(400, "missing_fields", key + " is required");
                }
            }
        }
    }

    // ---- answers ----

    static JsonObject reply(String result, String id) {
        JsonObject o = new JsonObject();
        if (id != null) o.addProperty("id", id);
        o.addProperty("result", result);
        o.addProperty("message", result.replace('_', ' '));
        return o;
    }

    static Refusal notFound(String what) {
        return new Refusal(404, "not_found", what + " not found");
    }

    // Stores each record of the body in the collection, stamped with the centre, the author, the
    // time and the day it reports on, and answers with the result word and the (last) new id.
    JsonObject add(String collection, String result, String... required) {
        require(required);
        String id = null;
        for (JsonObject item : items()) {
            // A record for several children ("ChildId": "4,9") is kept as one per child.
            for (String child : Store.str(item, "childid").split(",")) {
                JsonObject one = item.deepCopy();
                if (!child.isBlank()) one.addProperty("childid", child.trim());
                id = Store.str(insert(collection, one), "id");
            }
        }
        return reply(result, id);
    }

    JsonObject insert(String collection, JsonObject item) {
        JsonObject o = item.deepCopy();
        o.remove("token");
        o.remove("id");
        if (Store.str(o, "centreid").isEmpty() && !centre().isEmpty()) o.addProperty("centreid", centre());
        if (user != null) {
            o.addProperty("createdbyid", uid());
            o.addProperty("createdby", userName());
        }
        o.addProperty("datecreated", now());
        dates(o);
        if (Store.str(o, "reportdate").isEmpty()) {
            String d = day(Store.str(o, "date"));
            o.addProperty("reportdate", d.isEmpty() ? today() : d);
        }
        return store.insert(collection, o);
    }

    // The item the body names by "Id" (or idKey), changed by the body's other values.
    JsonObject update(String collection, String result) {
        return update(collection, result, "Id");
    }

    JsonObject update(String collection, String result, String idKey) {
        require(idKey);
        String id = str(idKey.toLowerCase(Locale.ROOT));
        merge(mine(collection, id), rec);
        return reply(result, id);
    }

    static void merge(JsonObject into, JsonObject from) {
        synchronized (into) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                if (!List.of("token", "id", "createdbyid", "createdby", "datecreated").contains(e.getKey())) into.add(e.getKey(), e.getValue().deepCopy());
            }
            into.addProperty("dateupdated", now());
            dates(into);
        }
    }

    // The members the entities read as dates, e.g. ReportEntity's time, whose values the app sends
    // as a time of day ("10:30", "10:30:00 AM") or in a local form ("16/12/2026 10:30"): stored as
    // ISO-8601 times, which Gson reads. Other values are kept as sent.
    private static final List<String> DATE_KEYS = List.of("time", "reporttime", "checktime", "notetime", "recordtime", "intime",
            "outtime", "signindatetime", "signoutdatetime", "signedat", "signeddate", "createddate", "startdate", "enddate", "duedate",
            "expirydate", "updateddate", "attendancetime", "birthday", "dateofbirth", "date", "reportdate");
    private static final DateTimeFormatter[] TIME_FORMATS = {
            DateTimeFormatter.ofPattern("H:mm"), DateTimeFormatter.ofPattern("H:mm:ss"),
            DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH), DateTimeFormatter.ofPattern("h:mm:ss a", Locale.ENGLISH),
    };
    private static final DateTimeFormatter[] DATE_TIME_FORMATS = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm[:ss]"), DateTimeFormatter.ofPattern("dd/MM/yyyy H:mm[:ss]"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy H:mm[:ss]"), DateTimeFormatter.ofPattern("dd/MM/yyyy h:mm[:ss] a", Locale.ENGLISH),
    };

    static void dates(JsonObject o) {
        for (String key : DATE_KEYS) {
            JsonElement e = o.get(key);
            if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) continue;
            String v = e.getAsString().trim();
            // An empty date is no date (the app's Date fields cannot read "").
            if (v.isEmpty()) o.remove(key);
            if (v.isEmpty() || v.matches("\\d{4}-\\d{2}-\\d{2}(T.*)?")) continue;
            String iso = null;
            for (DateTimeFormatter f : TIME_FORMATS) {
                try {
                    iso = LocalDate.now().atTime(LocalTime.parse(v.toUpperCase(Locale.ENGLISH), f)).atZone(ZoneId.systemDefault()).toInstant().toString();
                    break;
                } catch (RuntimeException ignored) {
                    // not this form
                }
            }
            for (DateTimeFormatter f : DATE_TIME_FORMATS) {
                if (iso != null) break;
                try {
                    iso = LocalDateTime.parse(v.toUpperCase(Locale.ENGLISH), f).atZone(ZoneId.systemDefault()).toInstant().toString();
                } catch (RuntimeException ignored) {
                    // not this form
                }
            }
            if (iso == null && !day(v).isEmpty() && !v.matches("\\d+")) iso = day(v);
            if (iso != null) o.addProperty(key, iso);
        }
    }

    JsonObject delete(String collection, String result) {
        return delete(collection, result, "Id");
    }

    JsonObject delete(String collection, String result, String idKey) {
        require(idKey);
        String id = str(idKey.toLowerCase(Locale.ROOT));
        mine(collection, id);
        store.remove(collection, id);
        return reply(result, id);
    }

    // A copy of the item of the collection.
    JsonObject one(String collection, String id) {
        return mine(collection, id).deepCopy();
    }

    // The item itself; one of another centre is not found.
    JsonObject mine(String collection, String id) {
        JsonObject item = store.byId(collection, id);
        String of = Store.str(item, "centreid");
        if (item == null || !of.isEmpty() && !centre().isEmpty() && !of.equals(centre())) throw notFound(collection + " " + id);
        return item;
    }

    // The collection's items of the caller's centre whose keys equal the values given in pairs
    // (key, value); an empty value, "-", "all" or "0" filters nothing.
    JsonArray list(String collection, String... pairs) {
        return Store.toArray(items(collection, pairs));
    }

    List<JsonObject> items(String collection, String... pairs) {
        Predicate<JsonObject> test = o -> centre().isEmpty() || Store.str(o, "centreid").isEmpty() || Store.str(o, "centreid").equals(centre());
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String key = pairs[i];
            String value = pairs[i + 1];
            if (value == null || value.isEmpty() || value.equals("-") || value.equalsIgnoreCase("all") || value.equals("0")) continue;
            test = test.and(o -> value.equalsIgnoreCase(Store.str(o, key)) || Store.str(o, key).contains("\"" + value + "\""));
        }
        return store.find(collection, test);
    }

    // Newest first by "date", then the page of limit items from skip on.
    static JsonArray page(List<JsonObject> items, int limit, int skip) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "datecreated").isEmpty() ? Store.str(o, "date") : Store.str(o, "datecreated")).reversed());
        int from = Math.max(0, Math.min(skip, sorted.size()));
        int to = limit <= 0 ? sorted.size() : Math.min(sorted.size(), from + limit);
        return Store.toArray(sorted.subList(from, to));
    }

    // ---- time ----

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    private static final DateTimeFormatter[] DAY_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("dd-MM-yyyy"),
            DateTimeFormatter.ofPattern("dd/MM/yyyy"), DateTimeFormatter.ofPattern("yyyy/MM/dd"),
            DateTimeFormatter.ofPattern("yyyyMMdd"), DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH),
    };

    // The day a date names, as yyyy-MM-dd: a day in one of the usual forms, an ISO time, or
    // milliseconds; "" when it names none.
    static String day(String date) {
        if (date == null || date.isEmpty()) return "";
        String s = date.trim();
        if (s.matches("\\d{12,}")) return Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        if (s.length() > 10 && s.charAt(10) == 'T') {
            try {
                return Instant.parse(s).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            } catch (RuntimeException e) {
                try {
                    return LocalDateTime.parse(s).toLocalDate().toString();
                } catch (RuntimeException ignored) {
                    s = s.substring(0, 10);
                }
            }
        }
        String head = s.split("[ T]")[0];
        for (DateTimeFormatter f : DAY_FORMATS) {
            try {
                return LocalDate.parse(head, f).toString();
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        try {
            return LocalDate.parse(s, DAY_FORMATS[5]).toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    // The day named by the path segment, or today when it names none.
    String dayParam(String name) {
        String d = day(p(name));
        return d.isEmpty() ? today() : d;
    }
}
