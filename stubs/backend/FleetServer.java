// Backend stand-in for the fleet server, which can't be had. A small local HTTP server that answers
// every call of api/ApiService (plus rest/v3/vault/save) from stubs/backend/fleet-data.json and from
// what the app sent before. Not part of the app; for Robolectric tests and manual runs only.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.FleetStore.*;

/**
 * Usage: {@code FleetServer s = FleetServer.start(0); ... s.getBaseUrl() ... s.stop();}. Every JSON
 * answer is an ApiResponseModel (status, code 0, message, data and the named list fields). Errors
 * are non-2xx with an APIErrorModel body: {status:"FAILED", code, message[, error, error_description]
 * [, errors:[{field,message}]]}. Wrong sign-in gives 401 with error "unauthorized" (the app maps it
 * to ErrorCode.LOGIN_FAILED), a missing or unknown token 401 with error "invalid_token", a bad value
 * 400 with field errors, an unknown or foreign id 404 with code 110 ("No data found"), a refused
 * action 406 with the message to show.
 */
public final class FleetServer {
    public static final int DEFAULT_PORT = 8089;
    private static final String BASE = "/gps/";
    private static final String[] STATUS_COLS = {"vehicleNo", "vehicleStatus", "startDateTime", "endDateTime", "time", "distance", "maxSpeed", "startAddress", "endAddress"};
    private static final String[] FUEL_CHART_COLS = {"added", "address", "y", "speed", "distance", "fuelVoltage"};
    private static final String[] FUEL_FILL_COLS = {"dateTime", "reportType", "fuelQuntity", "address"};
    private static final String[] TRAVEL_COLS = {"reportDate", "travelSummaryModel.totalDistance", "travelSummaryModel.maxSpeed",
            "travelSummaryModel.averageSpeed", "travelSummaryModel.startAddressFirst", "travelSummaryModel.endAddressLast"};
    private static final String[] KM_COLS = {"vehicleNo", "totalDistance", "hhmmss", "acDistance", "totalFuleConsumed"};
    private static final String[] POI_COLS = {"geoName", "ouid", "count", "totalHaltTime"};
    /** MyProfileData name -> key of the user's profile in the data file. */
    private static final String[][] PROFILE = {{"myProfileName", "name"}, {"myProfileEmailId", "email"},
            {"myProfileMobileNumber", "phoneNo"}, {"myProfileAddress", "address"}};
    private static final String[] DRIVER_OWNER_KEYS = {"id", "transUsername", "clientUsername", "ouid", "vehicleNo", "assigned"};

    private final FleetStore store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "fleet-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private FleetServer(int port, Path data) throws IOException {
        store = new FleetStore(data);
        store.load();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data file of -Dfleet.data or the default. */
    public static FleetServer start(int port) {
        try {
            return new FleetServer(port, FleetStore.defaultPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the data file, dropping everything the app sent (issued tokens stay valid while their user exists). */
    public void reset() {
        synchronized (store) {
            try {
                store.load();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The live state (replaced by reset()); tests may change it between calls. */
    public JsonObject data() {
        return store.root;
    }

    public static void main(String[] args) throws InterruptedException {
        FleetServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Fleet backend stand-in at " + server.getBaseUrl() + " (data " + server.store.file.toAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    private interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String verb;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String verb, String path, boolean open, Handler handler) {
            this.verb = verb;
            this.path = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]*)"));
            this.open = open;
            this.handler = handler;
        }
    }

    /** An error answer: HTTP status, APIErrorModel code, message, optional OAuth error word and field errors. */
    static final class Fail extends RuntimeException {
        final int http, code;
        final String error;
        final JsonArray errors = new JsonArray();

        Fail(int http, int code, String error, String message) {
            super(message, null, false, false);
            this.http = http;
            this.code = code;
            this.error = error;
        }

        Fail field(String field, String message) {
            errors.add(json("field", field, "message", message));
            return this;
        }

        JsonObject body() {
            return json("status", "FAILED", "code", code, "message", getMessage(), "error", error,
                    "error_description", error == null ? null : getMessage(), "errors", errors.size() > 0 ? errors : null);
        }
    }

    /** One request: verb, path below /gps/, path parameters, query, headers, JSON body, caller. */
    private static final class Call {
        final String verb, path, ip;
        final HttpExchange ex;
        final Map<String, List<String>> query = new HashMap<>();
        final List<String> params = new ArrayList<>();
        final JsonObject body;
        JsonObject user;
        String me;

        Call(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = path;
            this.ip = ex.getRemoteAddress().getAddress().getHostAddress();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                query.computeIfAbsent(decode(i < 0 ? pair : pair.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : decode(pair.substring(i + 1)));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement b = text.trim().isEmpty() ? null : new JsonParser().parse(text);
            body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        }

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String k) {
            return query.getOrDefault(k, Collections.emptyList());
        }

        String h(String k) {
            return ex.getRequestHeaders().getFirst(k);
        }

        String b(String k) {
            return str(body, k);
        }

        String p(int i) {
            return params.get(i);
        }
    }

    /** Percent-decoding that keeps a literal '+' (the driver calls send their query map unencoded). */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith(BASE)) throw new Fail(404, 404, null, store.msg("noRoute"));
            Call c = new Call(ex, raw.substring(BASE.length()));
            synchronized (store) {
                result = dispatch(c);
            }
        } catch (Fail f) {
            status = f.http;
            result = f.body();
        } catch (JsonParseException e) {
            status = 400;
            result = bad("body", "badRequest").body();
        } catch (Exception e) {
            status = 500;
            result = new Fail(500, 500, null, store.msg("serverError") + ": " + e).body();
        }
        byte[] bytes;
        if (result instanceof FleetFiles.Doc) {
            FleetFiles.Doc doc = (FleetFiles.Doc) result;
            bytes = doc.bytes;
            ex.getResponseHeaders().set("Content-Type", doc.type);
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + doc.name + "\"");
        } else {
            bytes = gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        // One request per connection: a client never reuses a connection that the server dropped.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Call c) throws Exception {
        for (Route r : routes) {
            Matcher m = r.path.matcher(c.path);
            if (!r.verb.equals(c.verb) || !m.matches()) continue;
            for (int i = 1; i <= m.groupCount(); i++) c.params.add(decode(m.group(i)));
            if (!r.open) authenticate(c);
            return r.handler.handle(c);
        }
        throw new Fail(404, 404, null, store.msg("noRoute"));
    }

    /** "Authorization: Bearer <token>" (or the bare token) names the caller. */
    private void authenticate(Call c) {
        String auth = c.h("Authorization");
        String token = auth == null ? null : auth.replaceFirst("(?i)^\\s*bearer\\s+", "").trim();
        String name = token == null ? null : store.sessions.get(token);
        c.user = name == null ? null : store.user(name);
        if (c.user == null) throw new Fail(401, 401, "invalid_token", store.msg("unauthorized"));
        c.me = name;
    }

    // ---- answers -----------------------------------------------------------------------------

    private JsonObject ok(JsonElement data) {
        return reply(data, store.msg("ok"));
    }

    private static JsonObject reply(JsonElement data, String message) {
        return json("status", "SUCCESS", "code", 0, "message", message, "data", data);
    }

    private static JsonObject with(JsonObject arm, String field, JsonElement value) {
        arm.add(field, value);
        return arm;
    }

    private Fail notFound() {
        return new Fail(404, 110, null, store.msg("notFound"));
    }

    private Fail bad(String field, String key, Object... args) {
        String m = store.msg(key, args);
        return new Fail(400, 400, null, m).field(field, m);
    }

    private Fail refuse(String key, Object... args) {
        return new Fail(406, 406, null, store.msg(key, args));
    }

    private FleetFiles.Doc file(String baseName, String format, String[] columns, JsonArray rows) {
        return FleetFiles.render(store.msg("reportTitle") + ": " + baseName, baseName, format, columns, rows);
    }

    // ---- shared look-ups ---------------------------------------------------------------------

    private JsonObject vehicle(Call c, String key) {
        JsonObject v = store.vehicle(c.user, key);
        if (v == null) throw notFound();
        return v;
    }

    private static String ouid(JsonObject v) {
        return str(v, "ouid");
    }

    private static Set<String> set(String s) {
        return Collections.singleton(s);
    }

    private Set<String> ouids(Call c, String... keys) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, keys);
        return store.ouids(c.user, list);
    }

    /** ouids of a ReportRequestData body: its ouids list, ouid and vehicleNo (all vehicles if none). */
    private Set<String> reportOuids(Call c) {
        List<String> keys = new ArrayList<>(strings(c.body, "ouids"));
        keys.add(c.b("ouid"));
        keys.add(c.b("vehicleNo"));
        return store.ouids(c.user, keys);
    }

    private String reportFormat(Call c) {
        return c.b("downloadFormat") + " " + c.b("extension");
    }

    /** Blank: no date filter; otherwise it must be a range the app's formats produce. */
    private long[] range(String text, String field) {
        if (blank(text)) return null;
        long[] r = FleetStore.range(text);
        if (r == null) throw bad(field, "badRequest");
        return r;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String hms(long s) {
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static long seconds(String hms) {
        long total = 0;
        if (hms != null) for (String part : hms.trim().split(":")) total = total * 60 + (part.matches("\\d+") ? Long.parseLong(part) : 0);
        return hms != null && hms.trim().split(":").length == 2 ? total * 60 : total;
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** Copies every non-null member of from into into (skipping the given keys) and returns into. */
    private static JsonObject merge(JsonObject into, JsonObject from, String... skip) {
        for (Map.Entry<String, JsonElement> e : from.entrySet())
            if (!List.of(skip).contains(e.getKey()) && !e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
        return into;
    }

    private static void removeWhere(JsonArray a, Predicate<JsonObject> p) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).isJsonObject() && p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    private static int count(JsonArray a, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject o : objects(a)) if (p.test(o)) n++;
        return n;
    }

    private JsonArray mine(String collection, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(store.list(collection))) if (p.test(o)) out.add(o.deepCopy());
        return out;
    }

    // ---- routes: the 66 ApiService calls (numbered as in core.md) and vault/save ---------------

    private void on(String verb, String path, Handler h) {
        routes.add(new Route(verb, path, false, h));
    }

    private void open(String verb, String path, Handler h) {
        routes.add(new Route(verb, path, true, h));
    }

    private void routes() {
        open("POST", "v3/signin", this::signIn);                                                     // 1
        on("GET", "rest/gcm/register", this::gcmRegister);                                           // 2
        on("GET", "rest/gcm/unregister", c -> {                                                      // 3
            removeWhere(store.list("devices"), d -> Objects.equals(str(d, "deviceId"), c.h("deviceId")) && c.me.equals(str(d, "username")));
            return reply(null, store.msg("gcmUnregistered"));
        });
        on("GET", "rest/gcm/getnotifications", c -> with(ok(null), "notifications",                   // 4
                reversed(store.rows("notifications", "ouid", ouids(c, c.h("ouid")), "notiTime", null, null))));
        on("POST", "rest/v1/vehicle/lock", this::lock);                                              // 5
        on("GET", "rest/v1/route/history", this::routeHistory);                                      // 6
        on("GET", "rest/v3/vehicle/get/subscriptionDueDate", this::dueDates);                        // 7
        open("POST", "public/otp/send", this::otpSend);                                              // 8
        open("POST", "public/otp/verification", this::otpVerify);                                    // 9
        on("GET", "rest/v1/subscription/check", c -> {                                               // 10: never paid
            JsonArray due = new JsonArray();
            for (JsonElement s : store.rows("subscriptions", "ouid", ouids(c), null, null, null)) if (!flag(s, "paid")) due.add(s);
            return with(ok(null), "subscriptionDataModels", due);
        });
        on("GET", "rest/v3/geofence/detail/list", c -> ok(geofences(c)));                            // 11
        on("POST", "rest/v1/report/status", c -> with(ok(null), "statusReportList",                    // 12
                inMinutes(statusRows(c, c.b("vehicleNumber"), c.b("reportTypes"), c.b("dateRange")))));
        on("GET", "rest/v1/report/status/download", c -> file("status_report_" + str(vehicle(c, c.q("vehicleNumber")), "vehicleNo"), // 13
                c.q("downloadFormat"), STATUS_COLS, statusRows(c, c.q("vehicleNumber"), c.q("reportTypes"), c.q("dateRange"))));
        on("GET", "rest/v1/report/group/status", this::groupStatus);                                 // 14
        on("GET", "rest/v1/report/status/email", this::emailStatus);                                 // 15
        on("GET", "rest/v1/report/stoppage", c -> {                                                  // 16
            String[] rk = {c.q("dateRange"), c.q("ouid")};
            return with(ok(null), "stoppageModels", store.rows("stoppages", "ouid", set(ouid(vehicle(c, rk[1]))), "arrivalTime", range(rk[0], "dateRange"), null));
        });
        on("GET", "rest/v3/setting/get/myprofile", c -> ok(myProfile(c.user)));                      // 17
        on("POST", "rest/v3/setting/update/myprofile", c -> {                                        // 18
            for (String[] f : PROFILE) if (c.b(f[0]) != null) obj(c.user, "profile").addProperty(f[1], c.b(f[0]));
            return reply(myProfile(c.user), store.msg("updated"));
        });
        on("POST", "rest/v1/change/password", this::changePassword);                                 // 19
        on("POST", "rest/v3/ticket/save", this::ticketSave);                                         // 20
        on("GET", "rest/v3/ticket/raise/list", c -> ok(mine("tickets", t -> c.me.equals(str(t, "createdBy")))));   // 21
        on("GET", "rest/v3/ticket/answer/list", c -> ok(mine("tickets", t -> c.me.equals(str(t, "assignedTo"))))); // 22
        on("POST", "rest/v3/ticket/refresh/chat/{ticketId}", c -> ok(ticket(c).deepCopy()));          // 23
        on("POST", "rest/v3/ticket/chat/{ticketId}", this::ticketChat);                              // 24
        on("POST", "rest/v3/km/summary/group/report", c -> ok(groupKm(c)));                          // 25
        on("POST", "rest/v3/ticket/reopen/chat/{ticketId}", c -> {                                   // 26
            JsonObject t = ticketStatus(c, "ticketPending");
            return reply(t.deepCopy(), store.msg("ticketReopened"));
        });
        on("GET", "rest/v3/ticket/chat/complete/{ticketId}", c -> {                                  // 27
            ticketStatus(c, "ticketClosedStatus");
            return reply(null, store.msg("ticketClosed"));
        });
        on("POST", "rest/v3/fuel/chart/download", c -> file("fuel_chart", reportFormat(c), FUEL_CHART_COLS,   // 28
                fuelChart(reportOuids(c), range(c.b("dateRange"), "dateRange"))));
        on("POST", "rest/v3/fuel/report/fill/download", c -> file("fuel_fill_eject", reportFormat(c), FUEL_FILL_COLS, // 29
                store.rows("fuelFill", "ouid", reportOuids(c), "dateTime", range(c.b("dateRange"), "dateRange"), strings(c.body, "reportTypes"))));
        on("POST", "rest/v3/report/speed/distance", c -> ok(speedDistance(c)));                      // 30
        on("POST", "rest/v3/sr/report/travel/summary/day", c -> ok(travelDays(c)));                  // 31
        on("POST", "rest/v3/sr/report/travel/summary/download", c -> file("travel_summary", reportFormat(c), TRAVEL_COLS, travelDays(c))); // 32
        on("POST", "rest/v3/km/summary/daywise/report", this::dayWiseKm);                            // 33
        on("POST", "rest/report/kmSummary/download", c -> file("km_summary", reportFormat(c), KM_COLS, groupKm(c))); // 34
        on("GET", "rest/v3/vault/list", this::vaultList);                                            // 35
        on("GET", "rest/v3/announcement/delete/{id}", this::announcementDelete);                     // 36
        on("GET", "rest/v3/ticket/delete/{ticketId}", c -> {                                         // 37
            store.list("tickets").remove(ticket(c));
            return reply(null, store.msg("deleted"));
        });
        on("GET", "rest/v3/fuel/report/chart", c -> ok(fuelChart(set(ouid(vehicle(c, c.q("ouid")))), range(c.q("dateRange"), "dateRange")))); // 38
        on("GET", "rest/v3/fuel/report/fill", c -> ok(store.rows("fuelFill", "ouid", set(ouid(vehicle(c, c.q("ouid")))), "dateTime", // 39
                range(c.q("dateRange"), "dateRange"), c.qs("reportTypes"))));
        on("GET", "rest/v3/fuel/price/state/city/wise", this::fuelPrices);                           // 40
        on("GET", "rest/v3/sim/tracking/report", c -> ok(json("coins", (int) num(c.user, "coins"),  // 41
                "trackingData", mine("simTracking", s -> c.me.equals(str(s, "createdBy"))))));
        on("POST", "rest/v3/sim/tracking/schedule/add", this::simSchedule);                          // 42
        on("POST", "rest/v3/razopay/verify/payment/signature", this::verifyPayment);                 // 43
        on("POST", "rest/v3/geofence/save", this::geofenceSave);                                     // 44
        on("GET", "rest/v3/client/transporter", this::clientTransporters);                           // 45
        on("GET", "rest/v1/transporter/vehicle/{vehicleId}", this::transporterVehicles);             // 46
        on("POST", "rest/v3/sensor/mode", this::sensorMode);                                         // 47
        on("POST", "rest/v3/log/history/save", c -> {                                                // 48
            JsonObject h = c.body.deepCopy();
            if (blank(str(h, "username"))) h.addProperty("username", c.me);
            if (blank(str(h, "loginTime"))) h.addProperty("loginTime", now());
            if (blank(str(h, "ipAddress"))) h.addProperty("ipAddress", c.ip);
            store.list("loginHistory").add(h);
            return reply(h.deepCopy(), store.msg("saved"));
        });
        on("GET", "rest/v3/sensor/report", c -> ok(store.rows("sensorEvents", "ouid", ouids(c, c.q("ouids")), "added", // 49
                range(c.q("dateRange"), "dateRange"), c.qs("type"))));
        on("POST", "rest/v3/geofence/report/poi", c -> ok(poi(c)));                                  // 50
        on("POST", "rest/v3/geofence/report/poi/download", c -> file("poi_report", c.b("downloadFormat"), POI_COLS, poi(c))); // 51
        on("POST", "rest/v1/vehicle/service", this::serviceSave);                                    // 52
        on("DELETE", "rest/v1/vehicle/service/{serviceId}", c -> {                                   // 53
            store.list("serviceAlerts").remove(service(c, c.p(0)));
            return reply(null, store.msg("deleted"));
        });
        on("GET", "rest/v1/vehicle/service/{vehicleId}", c -> with(ok(null), "serviceAlertResponseDTOList", // 54
                store.rows("serviceAlerts", "vehicleOuid", set(ouid(vehicle(c, c.p(0)))), "dueDate", null, null)));
        on("POST", "rest/v3/driver/save", this::driverSave);                                         // 55
        on("POST", "rest/v3/driver/edit", c -> {                                                     // 56
            JsonObject q = queryObject(c);
            return reply(merge(driver(c, str(q, "id")), q, DRIVER_OWNER_KEYS).deepCopy(), store.msg("updated"));
        });
        on("GET", "rest/v3/driver/remove/{driverId}", this::driverRemove);                           // 57
        on("GET", "rest/v3/driver/fetch/all/{ouid}", c -> {                                          // 58
            String ouid = ouid(vehicle(c, c.p(0)));
            return ok(mine("drivers", d -> myDriver(c, d) && ouid.equals(str(d, "ouid"))));
        });
        on("POST", "rest/v3/vehicle/edit", this::vehicleEdit);                                       // 59
        on("GET", "rest/v3/driver/detail/list", c -> ok(mine("drivers", d -> myDriver(c, d))));       // 60
        on("POST", "rest/v3/driver/assign", this::driverAssign);                                     // 61
        on("GET", "rest/v3/lock/report/detail", c -> ok(reversed(store.rows("lockEvents", "ouid", ouids(c, c.q("ouids")), "added", null, null)))); // 62
        on("POST", "rest/v3/historical/location", this::historicalLocation);                         // 63
        on("POST", "rest/v1/vehicle/add", this::vehicleAdd);                                         // 64
        on("GET", "rest/v3/announcement/popup", this::announcementPopup);                            // 65
        on("POST", "rest/v3/enquiry/save", c -> {                                                    // 66
            if (blank(c.b("enquiryType"))) throw bad("enquiryType", "badRequest");
            store.list("enquiries").add(merge(c.body.deepCopy(), json("id", store.newId("enq"), "username", c.me,
                    "client", first(strings(c.user, "clients")), "added", now())));
            return reply(null, store.msg("enquirySaved"));
        });
        on("POST", "rest/v3/vault/save", this::vaultSave);                                           // new: body shaped like model/Vault
    }

    // ---- sign-in and session -----------------------------------------------------------------

    private Object signIn(Call c) {
        JsonObject u = store.user(c.b("username"));
        if (u == null || blank(c.b("password")) || !c.b("password").equals(str(u, "password")))
            throw new Fail(401, 401, "unauthorized", store.msg("loginFailed"));
        boolean otp = flag(u, "phAuth");
        return ok(json("phAuth", otp, "otpRequestData", otp ? otpRequest(u) : null, "token", otp ? null : store.signIn(u)));
    }

    private static JsonObject otpRequest(JsonObject u) {
        return json("username", str(u, "username"), "mobileNumber", str(u.get("profile"), "phoneNo"), "smsApi", str(u, "smsApi"));
    }

    /** The OTP user named by username, or else by mobileNumber. */
    private JsonObject otpUser(Call c) {
        JsonObject u = store.user(c.b("username"));
        for (JsonObject x : objects(store.list("users")))
            if (u == null && !blank(c.b("mobileNumber")) && c.b("mobileNumber").equals(str(x.get("profile"), "phoneNo"))) u = x;
        if (u == null || !flag(u, "phAuth")) throw notFound();
        return u;
    }

    private Object otpSend(Call c) {
        JsonObject u = otpUser(c);
        String phone = str(u.get("profile"), "phoneNo");
        store.list("outbox").add(json("to", phone, "kind", "otp", "added", now()));
        return reply(json("phAuth", true, "otpRequestData", otpRequest(u)), store.msg("otpSent", phone));
    }

    private Object otpVerify(Call c) {
        JsonObject u = otpUser(c);
        if (blank(c.b("otp")) || !c.b("otp").trim().equals(str(u, "otp"))) throw refuse("otpInvalid");
        return reply(json("phAuth", false, "token", store.signIn(u), "otpRequestData", otpRequest(u)), store.msg("otpVerified"));
    }

    private Object gcmRegister(Call c) {
        removeWhere(store.list("devices"), d -> Objects.equals(str(d, "deviceId"), c.h("deviceId")));
        store.list("devices").add(json("deviceId", c.h("deviceId"), "gcmKey", c.h("gcmKey"), "deviceType", c.h("deviceType"),
                "username", c.me, "added", now()));
        JsonObject dto = obj(c.user, "profile").deepCopy();
        dto.addProperty("username", c.me);
        dto.addProperty("roleName", str(c.user, "role"));
        dto.add("authorities", arr(c.user, "authorities").deepCopy());
        return with(reply(null, store.msg("gcmRegistered")), "renlavelUserDTO", dto);
    }

    private static JsonObject myProfile(JsonObject u) {
        JsonObject p = obj(u, "profile"), o = new JsonObject();
        for (String[] f : PROFILE) o.add(f[0], p.get(f[1]));
        return o;
    }

    private Object changePassword(Call c) {
        String np = c.q("newPassword"), cp = c.q("confirmPassword"), op = c.q("oldPassword");
        if (blank(np)) throw bad("newPassword", "passwordEmpty");
        if (!np.equals(cp)) throw bad("confirmPassword", "passwordMismatch");
        if (op != null && !op.equals(str(c.user, "password"))) throw refuse("passwordWrong");
        c.user.addProperty("password", np);
        obj(c.user, "profile").addProperty("changePassword", false);
        return reply(null, store.msg("passwordChanged"));
    }

    private Object clientTransporters(Call c) {
        JsonArray out = new JsonArray();
        String role = str(c.user, "role");
        if ("CLIENT".equals(role) || "SUPER_CLIENT".equals(role)) out.add(clientTransporter(c.me, strings(c.user, "transporters")));
        else for (String client : strings(c.user, "clients")) out.add(clientTransporter(client, Set.of(c.me)));
        return ok(out);
    }

    private static JsonObject clientTransporter(String client, Set<String> transporters) {
        return json("clientUsername", client, "transporterUsernames", transporters);
    }

    // ---- vehicles, lock, sensors -------------------------------------------------------------

    private Object transporterVehicles(Call c) {
        JsonArray list = new JsonArray();
        JsonObject map = new JsonObject();
        List<JsonObject> vehicles = blank(c.p(0)) ? store.vehicles(c.user) : List.of(vehicle(c, c.p(0)));
        for (JsonObject v : vehicles) {
            // Since the last stop (its last stoppage's departure, else the start of its state): the
            // route points' distance after it and the time.
            JsonArray stops = store.rows("stoppages", "ouid", set(ouid(v)), "departureTime", null, null);
            long left = millis(stops.size() > 0 ? str(stops.get(stops.size() - 1), "departureTime") : str(v, "since"));
            double m = 0;
            for (JsonElement p : store.rows("routePoints", "ouid", set(ouid(v)), "added", new long[] {left + 1, Long.MAX_VALUE}, null)) m += num(p, "distance");
            JsonObject o = v.deepCopy();
            o.addProperty("distanceFromLastStop", String.valueOf(round(m / 1000)));
            o.addProperty("durationFromLastStop", hms((System.currentTimeMillis() - left) / 1000));
            list.add(o);
            map.addProperty(str(v, "vehicleNo"), ouid(v));
        }
        return with(ok(map), "vehicleDataList", list);
    }

    private Object lock(Call c) {
        JsonObject v = vehicle(c, c.q("ouid"));
        String type = String.valueOf(c.q("requestType")).toUpperCase(Locale.ROOT);
        if (!type.equals("LOCK") && !type.equals("UNLOCK")) throw bad("requestType", "badRequest");
        if (!flag(v, "lockEnable")) throw refuse("lockNotAllowed", str(v, "vehicleNo"));
        v.addProperty("lock", type.equals("LOCK"));
        store.list("lockEvents").add(json("ouid", ouid(v), "vehicleNo", str(v, "vehicleNo"), "added", now(), "lockedBy", c.me,
                "requestType", type, "result", store.msg("lockResult"), "medium", c.q("medium")));
        sensorEvent(c, v, type.equals("LOCK") ? "Lock" : "Unlock", type, c.q("medium"));
        return reply(null, store.msg("lock." + type, str(v, "vehicleNo")));
    }

    private JsonObject sensorEvent(Call c, JsonObject v, String type, String requestType, String medium) {
        JsonArray loc = new JsonArray();
        loc.add(num(v, "lat"));
        loc.add(num(v, "lng"));
        JsonObject e = json("ouid", ouid(v), "type", type, "code", obj(store.root, "sensorCodes").get(type), "added", now(), "loc", loc,
                "address", str(v, "address"), "ip", c.ip, "result", store.msg("lockResult"), "medium", medium, "createdBy", c.me,
                "clientUsername", c.me, "requestType", requestType);
        store.list("sensorEvents").add(e);
        return e;
    }

    private Object sensorMode(Call c) {
        JsonObject v = vehicle(c, c.b("vehicleNo"));
        boolean parked = flag(c.body, "parked");
        obj(v, "terminalPacketMeta").addProperty("parked", parked);
        JsonObject e = sensorEvent(c, v, parked ? "Parked" : "Unparked", parked ? "PARKED" : "UNPARKED", c.b("medium"));
        String text = store.msg("sensor." + parked, str(v, "vehicleNo"));
        store.list("notifications").add(json("ouid", ouid(v), "type", e.get("code"), "vehicleNo", str(v, "vehicleNo"), "message", text,
                "notiTime", str(e, "added"), "lat", v.get("lat"), "lng", v.get("lng"), "address", str(v, "address")));
        return reply(new JsonPrimitive(text), text);
    }

    private Object vehicleEdit(Call c) {
        JsonObject v = vehicle(c, c.q("ouid"));
        String no = c.q("vehicleNo");
        if (!blank(no) && !no.trim().equalsIgnoreCase(str(v, "vehicleNo"))) {
            for (JsonObject o : objects(store.list("vehicles")))
                if (o != v && no.trim().equalsIgnoreCase(str(o, "vehicleNo"))) throw bad("vehicleNo", "vehicleExists", no.trim());
            for (Map.Entry<String, JsonElement> col : store.root.entrySet())   // rows that show the number follow the rename
                if (col.getValue().isJsonArray()) for (JsonObject row : objects(col.getValue().getAsJsonArray()))
                    if (ouid(v).equals(str(row, "ouid")) && row.has("vehicleNo")) row.addProperty("vehicleNo", no.trim());
        }
        String[][] texts = {{"alias", "alias"}, {"type", "vehicleType"}, {"driverNo", "driverPhoneNo"}, {"remark", "remark"},
                {"extraRemark", "extraRemark"}, {"loadingStatus", "loadingStatus"}};
        for (String[] f : texts) if (c.q(f[0]) != null) v.addProperty(f[1], c.q(f[0]));
        try {
            if (c.q("mileage") != null) v.addProperty("mileage", Double.parseDouble(c.q("mileage")));
            if (c.q("overspeed") != null) v.addProperty("overspeed", Integer.parseInt(c.q("overspeed")));
            if (c.q("odometer") != null) v.addProperty("odometer", Long.parseLong(c.q("odometer")));
        } catch (NumberFormatException e) {
            throw bad("mileage/overspeed/odometer", "badRequest");
        }
        return reply(v.deepCopy(), store.msg("updated"));
    }

    private Object vehicleAdd(Call c) {
        JsonObject b = c.body, dev = obj(b.deepCopy(), "deviceDTO");
        String no = c.b("vehicleNo");
        if (blank(no)) throw bad("vehicleNo", "badRequest");
        for (JsonObject o : objects(store.list("vehicles")))
            if (no.trim().equalsIgnoreCase(str(o, "vehicleNo"))) throw bad("vehicleNo", "vehicleExists", no.trim());
        String id = store.newId("ou"), now = now(), role = str(c.user, "role");
        boolean client = "CLIENT".equals(role) || "SUPER_CLIENT".equals(role);
        JsonObject v = json("ouid", id, "vehicleId", "veh" + id.substring(2), "vehicleNo", no.trim(), "alias", blank(c.b("alias")) ? no.trim() : c.b("alias"),
                "deviceType", str(dev, "deviceType"), "iemi", str(dev, "imei"), "simNo", str(dev, "simNo"), "acCompatible", flag(dev, "acPositive"),
                "state", store.msg("newVehicleState"), "lastUpdated", now, "since", now, "speed", 0, "overspeed", b.get("overspeed"),
                "odometer", b.get("odometer"), "mileage", b.get("mileage"), "vehicleType", c.b("type"), "active", flag(b, "active"),
                "lockEnable", flag(b, "lockEnable"), "driverPhoneNo", c.b("driverPhoneNumber"), "terminalPacketMeta", new JsonObject(),
                "transporterUsername", "TRANSPORTER".equals(role) ? c.me : c.b("transporterUsername"),
                "company", str(c.user.get("profile"), "companyName"), "clientUsernames", client ? List.of(c.me) : List.of());
        if (!store.sees(c.user, v)) arr(c.user, "ouids").add(id);
        store.list("vehicles").add(v);
        Date due = FleetStore.parse(c.b("subscriptionDue"));
        String dueText = due == null ? c.b("subscriptionDue") : FleetStore.fmt(due, FleetStore.DAY);
        store.list("subscriptions").add(json("ouid", id, "vehicleNo", no.trim(), "subscriptionDueDate", dueText,
                "days", due == null ? 0 : Math.floorDiv(due.getTime() - System.currentTimeMillis(), FleetStore.DAY_MS),
                "paid", false, "applicationClosed", false, "message", store.msg("subscriptionDue", no.trim(), dueText)));
        return reply(v.deepCopy(), store.msg("vehicleAdded", no.trim()));
    }

    private Object dueDates(Call c) {
        JsonObject map = new JsonObject();
        for (String ouid : store.ouids(c.user, c.qs("ouids"))) {
            JsonObject s = store.find("subscriptions", "ouid", ouid);
            if (s != null) map.addProperty(str(store.find("vehicles", "ouid", ouid), "vehicleNo"), str(s, "subscriptionDueDate"));
        }
        return ok(map);
    }

    private Object verifyPayment(Call c) {
        store.list("payments").add(json("orderId", c.q("orderId"), "razorpayPaymentId", c.q("razorpayPaymentId"), "username", c.me,
                "added", now(), "verified", false));
        JsonObject r = reply(new JsonPrimitive(false), store.msg("paymentRefused"));
        r.addProperty("status", "FAILED");
        return r;
    }

    // ---- route, reports and downloads --------------------------------------------------------

    private Object routeHistory(Call c) {
        String[] rk = {c.h("dateRange"), c.h("vehicleNo")};
        JsonArray points = store.rows("routePoints", "ouid", set(ouid(vehicle(c, rk[1]))), "added", range(rk[0], "dateRange"), null);
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            String added = String.valueOf(str(p, "added"));
            JsonObject d = days.computeIfAbsent(added.substring(0, Math.min(10, added.length())), k -> json("rDate", k,
                    "startLat", p.get("latitude"), "startLong", p.get("longitude"), "totalKm", 0.0, "totalRunningTime", 0.0));
            d.add("endLat", p.get("latitude"));
            d.add("endLong", p.get("longitude"));
            d.addProperty("totalKm", round(num(d, "totalKm") + num(p, "distance") / 1000));
            if (num(p, "speed") > 0) d.addProperty("totalRunningTime", num(d, "totalRunningTime") + num(p, "duration"));
        }
        JsonArray summary = new JsonArray();
        days.values().forEach(summary::add);
        return with(with(ok(null), "coordinates", points), "routeDataList", summary);
    }

    private JsonArray statusRows(Call c, String vehicleKey, String types, String dateRange) {
        return store.rows("statusReports", "ouid", set(ouid(vehicle(c, vehicleKey))), "startDateTime", range(dateRange, "dateRange"),
                types == null ? null : List.of(types.replaceAll("(?i)\\bsrt\\b", "srt,rng")));  // "srt": the app's running key
    }

    /** The status report lists each segment's duration in minutes (the rows keep seconds). */
    private static JsonArray inMinutes(JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("duration", (long) num(row, "duration") / 60);
        }
        return rows;
    }

    private Object emailStatus(Call c) {
        String email = c.q("emailId");
        if (blank(email) || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("emailId", "emailInvalid");
        JsonArray rows = statusRows(c, c.q("vehicleNumber"), c.q("reportTypes"), c.q("dateRange"));
        store.list("outbox").add(json("to", email.trim(), "kind", "statusReport", "vehicleNumber", c.q("vehicleNumber"),
                "dateRange", c.q("dateRange"), "rows", rows.size(), "username", c.me, "added", now()));
        return reply(null, store.msg("emailQueued", email.trim()));
    }

    /** TravelSummaryDTO per vehicle, summed from its status rows in the range. */
    private Object groupStatus(Call c) {
        long[] r = range(c.q("dateRange"), "dateRange");
        JsonArray out = new JsonArray();
        for (String ouid : store.ouids(c.user, c.qs("ouids"))) {
            JsonObject v = store.find("vehicles", "ouid", ouid);
            double km = 0;
            long start = 0, idle = 0, stop = 0, inactive = 0, stops = 0;
            for (JsonElement row : store.rows("statusReports", "ouid", set(ouid), "startDateTime", r, null)) {
                long d = (long) num(row, "duration");
                km += num(row, "distance");
                switch (String.valueOf(str(row, "code"))) {
                    case "rng": case "ovr": case "srt": start += d; break;
                    case "idl": idle += d; break;
                    case "stp": stop += d; stops++; break;
                    default: inactive += d;
                }
            }
            out.add(json("ouid", ouid, "vehileNo", str(v, "vehicleNo"), "vehicleType", str(v, "vehicleType"), "totalDistanceKm", round(km),
                    "startDuration", start, "idleDuration", idle, "stopDuration", stop, "stopCount", stops, "inactiveDuration", inactive));
        }
        return with(ok(null), "statusGroupReportResponseModels", out);
    }

    /** GroupSummaryKM per vehicle, summed from its daily km rows in the range. */
    private JsonArray groupKm(Call c) {
        long[] r = range(c.b("dateRange"), "dateRange");
        JsonArray out = new JsonArray();
        for (String ouid : reportOuids(c)) {
            JsonObject v = store.find("vehicles", "ouid", ouid);
            double km = 0, time = 0, acTime = 0, acKm = 0, fuel = 0;
            for (JsonElement d : store.rows("kmDaily", "ouid", set(ouid), "date", r, null)) {
                km += num(d, "totalDistance");
                time += num(d, "totalTime");
                acTime += num(d, "acTime");
                acKm += num(d, "acDistance");
                fuel += num(d, "fuel");
            }
            out.add(json("vehicleNo", str(v, "vehicleNo"), "vehileType", str(v, "vehicleType"), "ac", flag(v, "acCompatible"),
                    "totalDistance", round(km), "totalTime", (int) time, "acTime", acTime, "acDistance", round(acKm),
                    "totalFuleConsumed", round(fuel), "hhmmss", hms((long) time)));
        }
        return out;
    }

    private Object dayWiseKm(Call c) {
        Map<String, double[]> days = new LinkedHashMap<>();
        for (JsonElement d : store.rows("kmDaily", "ouid", reportOuids(c), "date", range(c.b("dateRange"), "dateRange"), null)) {
            double[] sum = days.computeIfAbsent(str(d, "date"), k -> new double[2]);
            sum[0] += num(d, "totalDistance");
            sum[1] += num(d, "totalTime");
        }
        JsonArray out = new JsonArray();
        days.forEach((date, sum) -> out.add(json("date", date, "totalDistance", round(sum[0]), "hhmmss", hms((long) sum[1]))));
        return ok(out);
    }

    /** Distance (km) driven in each speed band, from the route points in the range. */
    private JsonArray speedDistance(Call c) {
        long[] r = range(c.b("dateRange"), "dateRange");
        JsonArray out = new JsonArray();
        for (String ouid : reportOuids(c)) {
            double[] band = new double[4];
            for (JsonElement p : store.rows("routePoints", "ouid", set(ouid), "added", r, null)) {
                double speed = num(p, "speed");
                band[speed < 40 ? 0 : speed < 60 ? 1 : speed < 80 ? 2 : 3] += num(p, "distance") / 1000;
            }
            if (band[0] + band[1] + band[2] + band[3] == 0) continue;  // no driving in the range: no row
            out.add(json("ouid", ouid, "zeroToForty", round(band[0]), "fortyToSixty", round(band[1]),
                    "sixtyToEighty", round(band[2]), "eightyPlus", round(band[3])));
        }
        return out;
    }

    private JsonArray travelDays(Call c) {
        return store.rows("travelDays", "ouid", reportOuids(c), "reportDate", range(c.b("dateRange"), "dateRange"), null);
    }

    private JsonArray fuelChart(Set<String> ouids, long[] range) {
        JsonArray rows = store.rows("fuelChart", "ouid", ouids, "added", range, null);
        for (JsonObject o : objects(rows)) if (!o.has("x")) o.addProperty("x", millis(str(o, "added")));
        return rows;
    }

    private Object fuelPrices(Call c) {
        String city = c.q("city"), state = c.q("state");
        JsonArray out = new JsonArray();
        for (JsonObject p : objects(store.list("fuelPrices"))) {
            boolean hit = !blank(city) ? city.trim().equalsIgnoreCase(str(p, "seoname")) || city.trim().equalsIgnoreCase(str(p, "cityState"))
                    : blank(state) || state.trim().equalsIgnoreCase(str(p, "state")) || state.trim().equalsIgnoreCase(str(p, "cityState"));
            if (hit) out.add(p.deepCopy());
        }
        return ok(out);
    }

    private Object historicalLocation(Call c) {
        String ouid = ouid(vehicle(c, c.b("ouid"))), date = c.b("date");
        if (!blank(date) && FleetStore.parse(date) == null) throw bad("date", "badRequest");
        long until = blank(date) ? System.currentTimeMillis() : FleetStore.until(date);
        JsonElement last = null;
        for (JsonElement p : store.rows("routePoints", "ouid", set(ouid), "added", null, null)) if (millis(str(p, "added")) <= until) last = p;
        if (last == null) throw notFound();
        return ok(last);
    }

    // ---- geofences and POI report ------------------------------------------------------------

    private JsonArray geofences(Call c) {
        Set<String> mine = new HashSet<>(ouids(c));
        mine.add(c.me);
        return mine("geofences", g -> c.me.equals(str(g, "createdBy")) || !Collections.disjoint(strings(g, "geoAssignTo"), mine));
    }

    private Object geofenceSave(Call c) {
        JsonObject g = c.body.deepCopy();
        if (blank(str(g, "name"))) throw bad("name", "badRequest");
        JsonObject old = blank(str(g, "id")) ? null : store.find("geofences", "id", str(g, "id"));
        if (old != null && !c.me.equals(str(old, "createdBy"))) throw notFound();
        if (old != null) store.list("geofences").remove(old);
        else g.addProperty("id", store.newId("geo"));
        g.addProperty("createdBy", c.me);
        store.list("geofences").add(g);
        return reply(geofences(c), store.msg("saved"));
    }

    /** PoiReportResponseModel per geofence and vehicle; type VEHICLE means ids are vehicles, else geofences. */
    private JsonArray poi(Call c) {
        long[] r = range(c.b("dateRange"), "dateRange");
        List<String> ids = new ArrayList<>(strings(c.body, "ids"));
        boolean byVehicle = "VEHICLE".equalsIgnoreCase(c.b("type"));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : store.rows("geofenceVisits", "ouid", byVehicle ? store.ouids(c.user, ids) : ouids(c), "inTime", r, null)) {
            if (!byVehicle && !ids.isEmpty() && !ids.contains(str(e, "geofenceId"))) continue;
            JsonObject g = groups.computeIfAbsent(str(e, "geofenceId") + "|" + str(e, "ouid"), k -> json("id", str(e, "geofenceId"),
                    "geoName", str(e, "name"), "ouid", str(e, "ouid"), "count", 0, "totalHaltTime", hms(0), "geoFenceReportModels", new JsonArray()));
            g.addProperty("count", (int) num(g, "count") + 1);
            g.addProperty("totalHaltTime", hms(seconds(str(g, "totalHaltTime")) + seconds(str(e, "haltTime"))));
            g.getAsJsonArray("geoFenceReportModels").add(e);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    // ---- tickets -----------------------------------------------------------------------------

    private JsonObject ticket(Call c) {
        JsonObject t = store.find("tickets", "id", c.p(0));
        if (t == null || !(c.me.equals(str(t, "createdBy")) || c.me.equals(str(t, "assignedTo")))) throw notFound();
        return t;
    }

    private JsonObject ticketStatus(Call c, String statusKey) {
        JsonObject t = ticket(c);
        t.addProperty("status", store.msg(statusKey));
        t.addProperty("updated", now());
        return t;
    }

    private static JsonObject chatEntry(String message, String username, boolean userMsg) {
        return json("added", now(), "message", message, "username", username, "userMsg", userMsg);
    }

    private Object ticketSave(Call c) {
        if (blank(c.q("description"))) throw bad("description", "badRequest");
        JsonArray chat = new JsonArray();
        chat.add(chatEntry(c.q("description"), c.me, true));
        JsonObject t = json("id", store.newId("tkt"), "phoneNo", c.q("phoneNo"), "email", c.q("email"), "description", c.q("description"),
                "type", c.q("type"), "status", store.msg("ticketPending"), "added", now(), "updated", now(), "createdBy", c.me,
                "assignedTo", first(strings(c.user, "clients")), "ticketDescriptionData", chat);
        store.list("tickets").add(t);
        return reply(t.deepCopy(), store.msg("ticketSaved"));
    }

    private Object ticketChat(Call c) {
        JsonObject t = ticket(c);
        if (blank(c.q("msg"))) throw bad("msg", "badRequest");
        boolean own = c.me.equals(str(t, "createdBy"));
        arr(t, "ticketDescriptionData").add(chatEntry(c.q("msg"), c.me, own));
        t.addProperty("status", store.msg(own ? "ticketPending" : "ticketAnswered"));
        t.addProperty("updated", now());
        return ok(t.deepCopy());
    }

    // ---- announcements, vault, sim tracking --------------------------------------------------

    private JsonArray announcements(Call c) {
        String role = String.valueOf(str(c.user, "role"));
        return mine("announcements", a -> {
            Set<String> to = new HashSet<>(strings(a, "clientsList"));
            to.addAll(strings(a, "transportersList"));
            return flag(a, "active") && !strings(a, "deletedFor").contains(c.me)
                    && (to.contains(c.me) || to.isEmpty() && role.equalsIgnoreCase(str(a, "announcementFor")));
        });
    }

    private Object announcementPopup(Call c) {
        return ok(json("announcementDetailList", announcements(c),
                "enquiryCount", count(store.list("enquiries"), e -> c.me.equals(str(e, "username")) || c.me.equals(str(e, "client"))),
                "ticketRaiseCount", count(store.list("tickets"), t -> c.me.equals(str(t, "createdBy"))
                        && !store.msg("ticketClosedStatus").equals(str(t, "status"))),
                "ticketAnswerCount", count(store.list("tickets"), t -> c.me.equals(str(t, "assignedTo"))
                        && store.msg("ticketPending").equals(str(t, "status")))));
    }

    private Object announcementDelete(Call c) {
        if (count(announcements(c), a -> c.p(0).equals(str(a, "id"))) == 0) throw notFound();
        arr(store.find("announcements", "id", c.p(0)), "deletedFor").add(c.me);
        String text = store.msg("announcementDeleted");
        return reply(new JsonPrimitive(text), text);
    }

    private Object vaultList(Call c) {
        String ouid = ouid(vehicle(c, c.q("ouid")));
        JsonObject vault = store.find("vaults", "ouid", ouid);
        return ok(vault != null ? vault.deepCopy() : json("ouid", ouid, "other", new JsonArray()));
    }

    private Object vaultSave(Call c) {
        String ouid = ouid(vehicle(c, c.b("ouid")));
        JsonObject vault = store.find("vaults", "ouid", ouid);
        if (vault == null) store.list("vaults").add(vault = json("id", store.newId("vault"), "ouid", ouid));
        return reply(merge(vault, c.body, "id", "ouid").deepCopy(), store.msg("saved"));
    }

    private Object simSchedule(Call c) {
        JsonObject v = vehicle(c, c.q("ouid"));
        Date start = FleetStore.parse(c.q("start")), end = FleetStore.parse(c.q("end"));
        if (start == null) throw bad("start", "badRequest");
        if (end == null || end.before(start)) throw bad("end", "badRequest");
        int frequency = (int) num(queryObject(c), "frequency");
        if (frequency <= 0) throw bad("frequency", "badRequest");
        int coins = (int) num(c.user, "coins");
        if (coins <= 0) throw refuse("noCoins");
        c.user.addProperty("coins", coins - 1);
        JsonObject row = json("id", store.newId("sim"), "ouid", ouid(v), "vehicleNo", str(v, "vehicleNo"), "simNo", str(v, "simNo"),
                "added", now(), "start", c.q("start"), "end", c.q("end"), "nextUpdate", c.q("start"), "frequency", frequency, "trackCount", 0,
                "status", store.msg("simStatus"), "vehicleStatus", flag(v, "active"), "createdBy", c.me);
        store.list("simTracking").add(row);
        return reply(row.deepCopy(), store.msg("scheduleAdded", str(v, "vehicleNo")));
    }

    // ---- maintenance -------------------------------------------------------------------------

    private JsonObject service(Call c, String id) {
        JsonObject s = store.find("serviceAlerts", "serviceEntityId", id);
        if (s == null || store.vehicle(c.user, str(s, "vehicleOuid")) == null) throw notFound();
        return s;
    }

    private Object serviceSave(Call c) {
        JsonObject s = c.body.deepCopy();
        s.addProperty("vehicleOuid", ouid(vehicle(c, str(s, "vehicleOuid"))));
        if (FleetStore.parse(str(s, "dueDate")) == null) throw bad("dueDate", "badRequest");
        s.addProperty("uiValue", str(store.root.get("maintenanceTypes"), str(s, "code")));  // the app sends the code only
        if (blank(str(s, "serviceEntityId"))) s.addProperty("serviceEntityId", store.newId("svc"));
        else store.list("serviceAlerts").remove(service(c, str(s, "serviceEntityId")));
        store.list("serviceAlerts").add(s);
        return reply(s.deepCopy(), store.msg("saved"));
    }

    // ---- drivers -----------------------------------------------------------------------------

    private boolean myDriver(Call c, JsonObject d) {
        return c.me.equals(str(d, "transUsername")) || c.me.equals(str(d, "clientUsername"))
                || str(d, "ouid") != null && store.vehicle(c.user, str(d, "ouid")) != null;
    }

    private JsonObject driver(Call c, String id) {
        JsonObject d = store.find("drivers", "id", id);
        if (d == null || !myDriver(c, d)) throw notFound();
        return d;
    }

    /** The query parameters as one JSON object (first value of each, as text). */
    private static JsonObject queryObject(Call c) {
        JsonObject o = new JsonObject();
        c.query.forEach((k, v) -> o.addProperty(k, v.isEmpty() ? "" : v.get(0)));
        return o;
    }

    private Object driverSave(Call c) {
        JsonObject d = queryObject(c);
        if (blank(str(d, "firstName"))) throw bad("firstName", "badRequest");
        if (blank(str(d, "phoneNo"))) throw bad("phoneNo", "badRequest");
        String role = str(c.user, "role");
        d.addProperty("id", store.newId("drv"));
        if ("TRANSPORTER".equals(role)) d.addProperty("transUsername", c.me);
        if ("CLIENT".equals(role) || "SUPER_CLIENT".equals(role)) d.addProperty("clientUsername", c.me);
        else if (blank(str(d, "clientUsername"))) d.addProperty("clientUsername", first(strings(c.user, "clients")));
        d.addProperty("enabled", true);
        d.addProperty("assigned", false);
        d.remove("ouid");
        d.remove("vehicleNo");
        store.list("drivers").add(d);
        return reply(d.deepCopy(), store.msg("saved"));
    }

    private Object driverRemove(Call c) {
        JsonObject d = driver(c, c.p(0)), v = store.find("vehicles", "ouid", str(d, "ouid"));
        String vehicleNo = String.valueOf(str(d, "vehicleNo"));
        if (v != null && Objects.equals(str(v, "driverPhoneNo"), str(d, "phoneNo"))) {
            v.addProperty("driverName", "");
            v.addProperty("driverPhoneNo", "");
        }
        d.addProperty("assigned", false);
        d.remove("ouid");
        d.remove("vehicleNo");
        return reply(d.deepCopy(), store.msg("driverRemoved", vehicleNo));
    }

    private Object driverAssign(Call c) {
        JsonObject d = driver(c, c.b("driverId"));
        JsonObject v = vehicle(c, blank(c.b("ouid")) ? c.b("vehicleNo") : c.b("ouid"));
        d.addProperty("assigned", true);
        d.addProperty("ouid", ouid(v));
        d.addProperty("vehicleNo", str(v, "vehicleNo"));
        v.addProperty("driverName", (str(d, "firstName") + " " + (str(d, "lastName") == null ? "" : str(d, "lastName"))).trim());
        v.addProperty("driverPhoneNo", str(d, "phoneNo"));
        return reply(json("driverId", str(d, "id"), "ouid", ouid(v), "vehicleNo", str(v, "vehicleNo")), store.msg("saved"));
    }
}
