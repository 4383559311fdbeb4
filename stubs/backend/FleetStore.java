// Backend stand-in for the fleet server, which can't be had: the live state (data file + what the
// app sent since) and the look-ups the handlers in FleetServer share. Not part of the app.
package backend;

import com.google.gson.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FleetStore {
    /** System property naming the data file; relative paths resolve against the working directory. */
    static final String DATA_PROPERTY = "fleet.data";
    static final String DEFAULT_DATA = "stubs/backend/fleet-data.json";
    static final String STAMP = "dd/MM/yyyy HH:mm:ss", DAY = "dd/MM/yyyy";
    static final long DAY_MS = 86_400_000L;
    /** Date forms the app sends (DateUtils, the filter dialogs) or the data file holds. */
    private static final String[] FORMATS = {STAMP, "dd/MM/yyyy HH:mm", "HH:mm dd/MM/yyyy", DAY,
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final Pattern RELATIVE = Pattern.compile("\\{([DT])([+-]\\d+)?\\}");
    private static final String[] VEHICLE_KEYS = {"ouid", "vehicleId", "vehicleNo", "iemi"};
    private static final String[] TYPE_KEYS = {"type", "reportType", "vehicleStatus", "code", "requestType"};

    final Path file;
    JsonObject root;
    /** token -> username; filled by sign-in and by "token" entries of users in the data file; kept across reloads. */
    final Map<String, String> sessions = new HashMap<>();
    private int seq;

    FleetStore(Path file) {
        this.file = file;
    }

    static Path defaultPath() {
        return Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
    }

    void load() throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        root = new JsonParser().parse(fillDates(text, new Date())).getAsJsonObject();
        seq = 0;
        for (JsonElement u : list("users")) {
            if (str(u, "token") != null) sessions.put(str(u, "token"), str(u, "username"));
        }
    }

    /** Replaces {D+n} by the date n days from today and {T-n} by the time n minutes from now. */
    static String fillDates(String text, Date now) {
        Matcher m = RELATIVE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            boolean day = m.group(1).equals("D");
            long n = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
            m.appendReplacement(out, fmt(new Date(now.getTime() + n * (day ? DAY_MS : 60_000L)), day ? DAY : STAMP));
        }
        return m.appendTail(out).toString();
    }

    // ---- dates -------------------------------------------------------------------------------

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    static String now() {
        return fmt(new Date(), STAMP);
    }

    static Date parse(String s) {
        if (s == null || (s = s.trim()).isEmpty()) return null;
        for (String p : FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d;
        }
        return null;
    }

    /** Last millisecond a text covers: a bare date covers its day, "HH:mm" its minute. */
    static long until(String s) {
        long t = parse(s).getTime();
        String v = s.trim();
        return !v.contains(":") ? t + DAY_MS - 1 : v.matches(".*\\d:\\d\\d:\\d\\d.*") ? t : t + 59_999;
    }

    /** "from - to" (either side a date, or date and time) as {from, to}; null when it is no range. */
    static long[] range(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String[] p = s.trim().split("\\s*-\\s*(?=\\d{1,2}[/:])|\\s+to\\s+", 2);
        String end = p[p.length - 1];
        if (parse(p[0]) == null || parse(end) == null) return null;
        return new long[]{parse(p[0]).getTime(), until(end)};
    }

    static boolean inRange(String value, long[] range) {
        Date d = parse(value);
        return d != null && until(value) >= range[0] && d.getTime() <= range[1];
    }

    static long millis(String s) {
        Date d = parse(s);
        return d == null ? Long.MIN_VALUE : d.getTime();
    }

    // ---- JSON helpers ------------------------------------------------------------------------

    JsonArray list(String name) {
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) root.add(name, a = new JsonArray());
        return a;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonElement o, String key) {
        try {
            String s = str(o, key);
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean flag(JsonElement o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    static Set<String> strings(JsonElement o, String key) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement v = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(key);
        if (v != null && v.isJsonPrimitive()) out.add(v.getAsString());
        if (v == null || !v.isJsonArray()) return out;
        for (JsonElement e : v.getAsJsonArray()) if (!e.isJsonNull()) out.add(e.getAsString());
        return out;
    }

    static String first(Collection<String> c) {
        return c.isEmpty() ? null : c.iterator().next();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** An object from key/value pairs: null values are left out, collections become string arrays. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof Collection) {
                JsonArray a = new JsonArray();
                for (Object x : (Collection<?>) v) a.add(String.valueOf(x));
                o.add(k, a);
            } else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    JsonObject find(String collection, String key, String value) {
        for (JsonObject o : objects(list(collection))) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    String msg(String key, Object... args) {
        String t = str(root.get("messages"), key);
        if (t == null) t = key;
        return args.length == 0 ? t : String.format(Locale.US, t, args);
    }

    String newId(String prefix) {
        return prefix + "-" + Long.toString(System.currentTimeMillis(), 36) + "-" + (++seq);
    }

    // ---- users and vehicles ------------------------------------------------------------------

    JsonObject user(String username) {
        return find("users", "username", username);
    }

    String signIn(JsonObject user) {
        String token = str(user, "token") != null ? str(user, "token") : UUID.randomUUID().toString();
        sessions.put(token, str(user, "username"));
        return token;
    }

    /** Owner transporter, listed client, a SUPER_CLIENT over a listed client, or a TEMPUSER's ouids. */
    boolean sees(JsonObject user, JsonObject vehicle) {
        String me = str(user, "username");
        Set<String> clients = strings(vehicle, "clientUsernames");
        if (me.equals(str(vehicle, "transporterUsername")) || clients.contains(me)) return true;
        if (strings(user, "ouids").contains(str(vehicle, "ouid"))) return true;
        if ("SUPER_CLIENT".equals(str(user, "role"))) for (String c : strings(user, "clients")) if (clients.contains(c)) return true;
        return false;
    }

    List<JsonObject> vehicles(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : objects(list("vehicles"))) if (sees(user, v)) out.add(v);
        return out;
    }

    /** The visible vehicle that any of its keys (ouid, vehicleId, vehicleNo, IMEI) names. */
    JsonObject vehicle(JsonObject user, String key) {
        if (blank(key)) return null;
        for (JsonObject v : vehicles(user)) for (String k : VEHICLE_KEYS) if (key.trim().equalsIgnoreCase(str(v, k))) return v;
        return null;
    }

    /** ouids of the given vehicle keys (lists or joined with , ; |); all visible ones when none is given. */
    Set<String> ouids(JsonObject user, Collection<String> keys) {
        Set<String> out = new LinkedHashSet<>();
        boolean any = false;
        for (String k : keys) {
            if (k == null) continue;
            for (String part : k.split("[,;|]")) {
                if (blank(part)) continue;
                any = true;
                JsonObject v = vehicle(user, part);
                if (v != null) out.add(str(v, "ouid"));
            }
        }
        if (!any) for (JsonObject v : vehicles(user)) out.add(str(v, "ouid"));
        return out;
    }

    /**
     * Copies of the rows of a collection whose ouidKey is one of ouids (null: any), whose timeKey
     * lies in range (null: any) and which match one of types (empty or "all": any), oldest first.
     */
    JsonArray rows(String collection, String ouidKey, Set<String> ouids, String timeKey, long[] range, Collection<String> types) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : objects(list(collection))) {
            if (ouids != null && !ouids.contains(str(o, ouidKey))) continue;
            if (range != null && !inRange(str(o, timeKey), range)) continue;
            if (!matchesType(o, types)) continue;
            hits.add(o.deepCopy());
        }
        if (timeKey != null) hits.sort(Comparator.comparingLong(o -> millis(str(o, timeKey))));
        JsonArray out = new JsonArray();
        hits.forEach(out::add);
        return out;
    }

    static boolean matchesType(JsonObject row, Collection<String> types) {
        List<String> wanted = new ArrayList<>();
        if (types != null) for (String t : types) for (String p : t.split(",")) if (!blank(p) && !p.trim().equalsIgnoreCase("all")) wanted.add(p.trim());
        if (wanted.isEmpty()) return true;
        for (String key : TYPE_KEYS) for (String w : wanted) if (w.equalsIgnoreCase(str(row, key))) return true;
        return false;
    }
}
