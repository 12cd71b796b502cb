// Stands in for the app's backend (app.api.ApiService and the calls outside it): the stand-in
// server's data, kept in memory. Each collection is a list of JSON objects whose keys are in lower
// case, as the app's entities read them; the collections start from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(1000);

    // Reads the seed: one JSON object whose members are the collections, each an array of objects;
    // the seed-*.json files beside it (one a feature) add to the same collections.
    Store(Path seed) throws IOException {
        List<Path> files = new ArrayList<>();
        files.add(seed);
        try (java.util.stream.Stream<Path> more = Files.list(seed.toAbsolutePath().getParent())) {
            more.filter(f -> f.getFileName().toString().matches("seed-.*\\.json")).sorted().forEach(files::add);
        }
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    if (!e.getValue().isJsonArray()) continue;
                    List<JsonObject> items = all(e.getKey());
                    for (JsonElement item : e.getValue().getAsJsonArray()) items.add(days(lower(item.getAsJsonObject())));
                }
            }
        }
    }

    // The seed named by the system property standin.seed, else stubs/server/seed.json looked for
    // from the working directory and from where these classes were loaded, upwards.
    static Path findSeed() {
        String named = System.getProperty("standin.seed");
        if (named != null && !named.isEmpty()) return Paths.get(named);
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working directory alone is searched
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path seed = dir.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(seed)) return seed;
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dstandin.seed=<path>");
    }

    synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> find(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : all(collection)) if (test.test(o)) found.add(o);
        return found;
    }

    synchronized JsonObject byId(String collection, String id) {
        if (id == null) return null;
        for (JsonObject o : all(collection)) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    synchronized JsonObject insert(String collection, JsonObject item) {
        if (str(item, "id").isEmpty()) item.addProperty("id", newId());
        all(collection).add(item);
        return item;
    }

    synchronized boolean remove(String collection, String id) {
        return all(collection).removeIf(o -> id.equals(str(o, "id")));
    }

    String newId() {
        return String.valueOf(nextId.incrementAndGet());
    }

    // The seed's "@today", "@today+N" and "@today-N" values as days (yyyy-MM-dd) from now; a time
    // after them ("@todayT07:00:00Z") stays on the day.
    private static JsonObject days(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) days(v.getAsJsonObject());
            if (v.isJsonPrimitive() && v.getAsString().startsWith("@today")) {
                String[] n = v.getAsString().substring(6).replace("+", "").split("T", 2);
                String day = LocalDate.now().plusDays(n[0].isEmpty() ? 0 : Integer.parseInt(n[0])).toString();
                e.setValue(new JsonPrimitive(n.length > 1 ? day + "T" + n[1] : day));
            }
        }
        return o;
    }

    // ---- JSON helpers ----

    // A copy of o whose own keys are in lower case, as the entities' JSON names are. Nested
    // objects keep their keys: some are the app's models, whose names are in camel case.
    static JsonObject lower(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) copy.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue().deepCopy());
        return copy;
    }

    // A member as text: "" when missing or null; arrays and objects as their JSON.
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes");
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        o.add(key, a);
        return a;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return a;
    }
}
