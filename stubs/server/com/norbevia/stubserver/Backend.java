// Stands in for the app's REST backend: the in-memory state (loaded from seed.json) and every endpoint the
// data layer calls, the GIF search API (/gifapi/v1/...) and the chat socket stream (/cable).
package com.norbevia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbevia.stubserver.StubServer.ApiError;
import com.norbevia.stubserver.StubServer.Blob;
import com.norbevia.stubserver.StubServer.Call;
import com.norbevia.stubserver.StubServer.Handler;
import com.norbevia.stubserver.StubServer.Route;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Backend {

    static final Object STREAMED = new Object();
    private static final String CLOSE = "";

    final List<Route> routes = new ArrayList<>();
    private final JsonObject db;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Blob> files = new ConcurrentHashMap<>();
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>(); // {threadId or "inbox <user id>", queue}
    private int nextId = 10000;

    /** stubs/server/seed.json from the working directory (or the file named by -Dstubserver.seed), with {today±N} turned into dates. */
    static JsonObject loadSeed() throws IOException {
        String text = Files.readString(Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, today().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString());
        return JsonParser.parseString(m.appendTail(sb).toString()).getAsJsonObject();
    }

    Backend(JsonObject seed) {
        this.db = seed;
        for (JsonObject h : list("habits", x -> true)) {
            for (int d = h.get("fromDay").getAsInt(); d <= h.get("toDay").getAsInt(); d++) {
                JsonObject t = new JsonObject();
                t.addProperty("answerId", "h" + s(h, "id") + "-" + today().plusDays(d));
                t.add("habitId", h.get("id"));
                t.add("userId", h.get("userId"));
                t.addProperty("date", today().plusDays(d).toString());
                t.addProperty("status", contains(h.getAsJsonArray("doneDays"), String.valueOf(d)) ? "DONE" : d < 0 ? "UNDONE" : "UNKNOWN");
                arr("tasks").add(t);
            }
        }
        authRoutes();
        profileRoutes();
        taskRoutes();
        metricAlbumRoutes();
        clientRoutes();
        messageRoutes();
        communityRoutes();
        resourceRoutes();
        mediaRoutes();
    }

    // ---- plumbing -------------------------------------------------------------------------------------

    private void on(String method, String path, Handler h) { routes.add(new Route(method, path, true, sync(h))); }

    private void open(String method, String path, Handler h) { routes.add(new Route(method, path, false, sync(h))); }

    private Handler sync(Handler h) { return c -> { synchronized (this) { return h.handle(c); } }; }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String key, Object value) {
        for (JsonObject o : list(name, x -> eq(x, key, value))) return o;
        return null;
    }

    private JsonObject need(String name, String key, Object value) {
        JsonObject o = find(name, key, value);
        if (o == null) throw new ApiError(404, "NOT_FOUND");
        return o;
    }

    private static boolean eq(JsonObject o, String key, Object value) {
        return value != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value));
    }

    private static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean b(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean(); }

    private static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject result(Object value) { return obj("result", value); }

    private static JsonObject ok() { return obj("result", "ok"); }

    /** The object inside a wrapper DTO (e.g. {"postDTO": {...}}) that carries the given key, or the body itself. */
    private static JsonObject inner(JsonObject body, String key) {
        if (body.has(key)) return body;
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has(key)) return e.getValue().getAsJsonObject();
        return body;
    }

    private int id() { return ++nextId; }

    private static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    private static String now() { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()); }

    private String store(Call c, String folder, String name, byte[] bytes) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "wav", "audio/wav",
                "mp4", "video/mp4", "pdf", "application/pdf").getOrDefault(ext, "application/octet-stream");
        files.put(folder + "/" + name, new Blob(type, bytes));
        return c.base() + "/files/" + folder + "/" + name;
    }

    // ---- callers and tokens ---------------------------------------------------------------------------

    void checkVersion(Call c) {
        String build = c.header("X-App-Build-Number");
        if (build != null && build.matches("\\d+") && Integer.parseInt(build) < db.get("minBuildNumber").getAsInt())
            throw new ApiError(426, "OUTDATED_APP_VERSION");
    }

    void authorize(Call c) {
        String auth = c.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : c.q("token");
        JsonObject session = token == null ? null : sessions.get(token);
        if (session == null || !"access".equals(s(session, "kind")) && !"reset".equals(s(session, "kind")))
            throw new ApiError(401, "UNAUTHORIZED");
        if (session.get("expiresAt").getAsLong() < System.currentTimeMillis()) throw new ApiError(401, "TOKEN_EXPIRED");
        c.user = user(s(session, "userId"));
        c.token = token;
        if ("reset".equals(s(session, "kind")) && !c.ex.getRequestURI().getPath().endsWith("/password/change"))
            throw new ApiError(401, "UNAUTHORIZED");
    }

    private JsonObject user(Object id) { return need("users", "id", id); }

    private static boolean isCoach(JsonObject u) { return "COACH".equals(s(u, "role")); }

    private static void coachOnly(Call c) { if (!isCoach(c.user)) throw new ApiError(403, "FORBIDDEN"); }

    /** The user whose data a call reads: a client named in the path or a user_id/userId parameter (coach only), else the caller. */
    private JsonObject subject(Call c) {
        String id = c.var("clientId") != null ? c.var("clientId") : c.q("user_id") != null ? c.q("user_id") : c.q("userId");
        if (id == null || id.isBlank() || id.equals(s(c.user, "id"))) return c.user;
        coachOnly(c);
        return user(id);
    }

    private JsonObject issue(JsonObject u) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        int seconds = u.has("tokenSeconds") ? u.get("tokenSeconds").getAsInt() : db.get("tokenSeconds").getAsInt();
        sessions.put(access, obj("kind", "access", "userId", s(u, "id"), "expiresAt", System.currentTimeMillis() + seconds * 1000L));
        sessions.put(refresh, obj("kind", "refresh", "userId", s(u, "id"), "expiresAt", Long.MAX_VALUE));
        return obj("access_token", access, "token_type", "bearer", "refresh_token", refresh, "expires_in", seconds,
                "scope", "read write", "user_email", s(u, "email"), "jti", UUID.randomUUID().toString());
    }

    private void authRoutes() {
        open("POST", "/oauth/token", c -> {
            JsonObject client = db.getAsJsonObject("client");
            String basic = "Basic " + Base64.getEncoder().encodeToString((s(client, "id") + ":" + s(client, "secret")).getBytes(StandardCharsets.UTF_8));
            if (!basic.equals(c.header("Authorization"))) throw new ApiError(401, "BAD_CLIENT_CREDENTIALS");
            Map<String, String> f = c.formBody();
            if ("password".equals(f.get("grant_type"))) {
                JsonObject u = list("users", x -> s(x, "email").equalsIgnoreCase(String.valueOf(f.get("username")))).stream().findFirst().orElse(null);
                if (u == null || !s(u, "password").equals(f.get("password"))) throw new ApiError(400, "BAD_CREDENTIALS");
                String appType = c.header("X-App-Type");
                if (appType != null && !appType.equals(isCoach(u) ? "Coach-App" : "Member-App")) throw new ApiError(400, "WRONG_APPLICATION_TYPE");
                return issue(u);
            }
            if ("refresh_token".equals(f.get("grant_type"))) {
                JsonObject session = f.get("refresh_token") == null ? null : sessions.get(f.get("refresh_token"));
                if (session == null || !"refresh".equals(s(session, "kind"))) throw new ApiError(400, "INVALID_REFRESH_TOKEN");
                JsonObject u = user(s(session, "userId"));
                if (s(u, "account_disabled_at") != null) throw new ApiError(401, "ACCOUNT_EXPIRED");
                sessions.remove(f.get("refresh_token"));
                return issue(u);
            }
            throw new ApiError(400, "UNSUPPORTED_GRANT_TYPE");
        });
        open("POST", "/api/users/send_password_code", c -> {
            JsonObject u = find("users", "email", s(c.obj(), "email"));
            if (u == null) throw new ApiError(404, "USER_NOT_FOUND");
            u.addProperty("resetCode", String.format("%06d", new Random().nextInt(1_000_000)));
            System.out.println("Password code for " + s(u, "email") + ": " + s(u, "resetCode"));
            return ok();
        });
        open("POST", "/api/users/verify_password_code", c -> {
            JsonObject body = c.obj();
            JsonObject u = find("users", "email", s(body, "email"));
            if (u == null || s(u, "resetCode") == null || !s(u, "resetCode").equals(s(body, "code"))) return obj("user", null);
            u.remove("resetCode");
            String token = UUID.randomUUID().toString();
            sessions.put(token, obj("kind", "reset", "userId", s(u, "id"), "expiresAt", System.currentTimeMillis() + 3_600_000L));
            return obj("user", obj("email", s(u, "email"), "authentication_token", token));
        });
        on("PUT", "/api/users/current-logged/password/change", c -> {
            String password = s(c.obj(), "newPassword");
            if (password == null || password.isBlank()) throw new ApiError(400, "INVALID_PASSWORD");
            if (password.equals(s(c.user, "password"))) throw new ApiError(400, "SAME_PASSWORD");
            c.user.addProperty("password", password);
            if ("reset".equals(s(sessions.get(c.token), "kind"))) sessions.remove(c.token);
            return ok();
        });
    }

    // ---- profile, configuration, apps ----------------------------------------------------------------

    private JsonObject profile(JsonObject u) {
        return obj("id", s(u, "id"), "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "email", s(u, "email"),
                "avatarUrl", s(u, "avatarUrl"), "timezone", s(u, "timezone"), "automaticTimeZoneSetup", b(u, "automaticTimeZoneSetup"),
                "notifications", u.get("notifications"), "member", obj("id", u.get("id"), "account_disabled_at", s(u, "account_disabled_at")));
    }

    private void profileRoutes() {
        on("GET", "/api/users/current-logged/profile", c -> profile(c.user));
        on("PUT", "/api/users/current-logged/profile", c -> {
            JsonObject body = c.obj();
            if (body.has("timezone")) c.user.add("timezone", body.get("timezone"));
            if (body.has("automaticTimeZoneSetup")) c.user.add("automaticTimeZoneSetup", body.get("automaticTimeZoneSetup"));
            if (body.has("notifications")) {
                JsonObject n = body.getAsJsonObject("notifications"), mine = c.user.getAsJsonObject("notifications");
                for (Map.Entry<String, JsonElement> e : n.entrySet())
                    mine.add(e.getKey().replace("allow_", "use_"), e.getValue());
            }
            return profile(c.user);
        });
        on("PUT", "/api/users/current-logged/avatar", c -> {
            byte[] png = Base64.getMimeDecoder().decode(String.valueOf(s(c.obj(), "avatar_base64")));
            c.user.addProperty("avatarUrl", store(c, "avatars", UUID.randomUUID() + ".png", png));
            return profile(c.user);
        });
        on("GET", "/api/organizations/current-logged", c -> db.get("organization"));
        on("GET", "/api/timezones", c -> db.get("timezones"));
        on("GET", "/api/users/current-logged/permissions", c -> {
            JsonObject p = subject(c).getAsJsonObject("permissions");
            return result(p.entrySet().stream().map(e -> obj("feature", e.getKey(), "permission", e.getValue().getAsBoolean())).collect(Collectors.toList()));
        });
        on("GET", "/api/users/current-logged/connected_apps", c -> {
            JsonObject apps = subject(c).getAsJsonObject("apps");
            return result(apps.entrySet().stream().map(e -> obj("app", e.getKey(), "connected", e.getValue().getAsBoolean())).collect(Collectors.toList()));
        });
        on("PUT", "/api/users/current-logged/cronometer_code", c -> {
            if (s(c.obj(), "code") == null || s(c.obj(), "code").isBlank()) throw new ApiError(400, "INVALID_CODE");
            c.user.getAsJsonObject("apps").addProperty("cronometer", true);
            return ok();
        });
        on("PUT", "/api/users/current-logged/disconnect_app", c -> {
            JsonObject apps = c.user.getAsJsonObject("apps");
            if (c.q("app") == null || !apps.has(c.q("app"))) throw new ApiError(404, "UNKNOWN_APP");
            apps.addProperty(c.q("app"), false);
            return ok();
        });
        on("GET", "/api/users/current-logged/nutrition_summaries", c -> {
            JsonObject u = subject(c);
            String from = day(c.q("startDate")), to = day(c.q("endDate"));
            if (!b(u.getAsJsonObject("apps"), "cronometer")) return result(new JsonArray());
            return result(list("nutrition", n -> eq(n, "userId", s(u, "id")) && s(n, "date").compareTo(from) >= 0 && s(n, "date").compareTo(to) <= 0));
        });
    }

    private static String day(String value) {
        if (value == null || value.length() < 10) throw new ApiError(400, "INVALID_DATE");
        return value.substring(0, 10);
    }

    // ---- tasks, workouts, progress, streaks ----------------------------------------------------------

    private JsonObject habitTask(JsonObject t) {
        JsonObject h = need("habits", "id", s(t, "habitId"));
        return obj("answerId", s(t, "answerId"), "order", h.get("order"), "imperative", s(h, "imperative"), "title", s(h, "title"),
                "text", s(h, "text"), "iconUrl", s(h, "iconUrl"), "status", s(t, "status"));
    }

    private List<JsonObject> performances(String userId, String title, String exceptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list("workouts", w -> eq(w, "userId", userId)))
            for (JsonElement bl : w.getAsJsonArray("client_program_workout_blocks"))
                for (JsonElement ee : bl.getAsJsonObject().getAsJsonArray("client_program_workout_exercises")) {
                    JsonObject e = ee.getAsJsonObject();
                    if (s(e, "title").equalsIgnoreCase(title) && s(e, "performance") != null && !s(e, "id").equals(exceptId))
                        out.add(obj("id", e.get("id"), "title", s(e, "title"), "sets", s(e, "sets"), "reps", s(e, "reps"),
                                "event_date", s(w, "event_date"), "performance", s(e, "performance")));
                }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "event_date")).reversed());
        return out;
    }

    private JsonObject workoutOut(JsonObject w) {
        JsonObject out = w.deepCopy();
        for (JsonElement bl : out.getAsJsonArray("client_program_workout_blocks"))
            for (JsonElement ee : bl.getAsJsonObject().getAsJsonArray("client_program_workout_exercises")) {
                List<JsonObject> history = performances(s(w, "userId"), s(ee.getAsJsonObject(), "title"), s(ee.getAsJsonObject(), "id"));
                ee.getAsJsonObject().add("last_exercise", array(history.subList(0, Math.min(3, history.size()))));
            }
        return out;
    }

    private JsonObject exercise(String userId, String id) {
        for (JsonObject w : list("workouts", w -> eq(w, "userId", userId)))
            for (JsonElement bl : w.getAsJsonArray("client_program_workout_blocks"))
                for (JsonElement e : bl.getAsJsonObject().getAsJsonArray("client_program_workout_exercises"))
                    if (eq(e.getAsJsonObject(), "id", id)) return e.getAsJsonObject();
        throw new ApiError(404, "NOT_FOUND");
    }

    private JsonObject progressItem(JsonObject h) {
        List<JsonObject> tasks = list("tasks", t -> eq(t, "habitId", s(h, "id")) && s(t, "date").compareTo(today().toString()) <= 0);
        long done = tasks.stream().filter(t -> "DONE".equals(s(t, "status"))).count();
        return obj("id", s(h, "id"), "imperative", s(h, "imperative"), "title", s(h, "title"), "text", s(h, "text"), "icon", s(h, "iconUrl"),
                "start", today().plusDays(h.get("fromDay").getAsInt()).toString(), "end", today().plusDays(h.get("toDay").getAsInt()).toString(),
                "statistics", obj("done", done, "total", tasks.size()),
                "history", tasks.stream().map(t -> obj("date", s(t, "date"), "status", s(t, "status"))).collect(Collectors.toList()));
    }

    /** Days in a row, back from today (or from yesterday while today is still open), whose tasks are all done. */
    private int streak(String userId) {
        int count = 0;
        LocalDate d = today();
        for (int i = 0; i < 3660; i++, d = d.minusDays(1)) {
            String day = d.toString();
            List<JsonObject> tasks = list("tasks", t -> eq(t, "userId", userId) && day.equals(s(t, "date")));
            boolean complete = !tasks.isEmpty() && tasks.stream().allMatch(t -> "DONE".equals(s(t, "status")));
            if (complete) count++;
            else if (i > 0) break;
        }
        return count;
    }

    private void taskRoutes() {
        on("GET", "/api/tasks/{day}", c -> {
            JsonObject u = subject(c);
            String day = c.var("day"), uid = s(u, "id");
            List<JsonObject> lessons = list("lessonTasks", t -> eq(t, "userId", uid) && day.equals(s(t, "date"))).stream()
                    .map(t -> obj("id", s(t, "lessonId"), "title", s(need("lessons", "id", s(t, "lessonId")), "title"), "status", s(t, "status")))
                    .collect(Collectors.toList());
            return obj("lessons", lessons,
                    "workouts", list("workouts", w -> eq(w, "userId", uid) && day.equals(s(w, "event_date"))).stream().map(this::workoutOut).collect(Collectors.toList()),
                    "tasks", list("tasks", t -> eq(t, "userId", uid) && day.equals(s(t, "date"))).stream().map(this::habitTask).collect(Collectors.toList()));
        });
        on("PUT", "/api/tasks/status", c -> {
            String uid = s(subject(c), "id");
            for (JsonElement e : c.json().getAsJsonArray()) {
                String id = s(e.getAsJsonObject(), "id"), status = s(e.getAsJsonObject(), "newStatus");
                if (!"DONE".equals(status) && !"UNDONE".equals(status)) throw new ApiError(400, "INVALID_STATUS");
                JsonObject t = list("tasks", x -> eq(x, "userId", uid) && eq(x, "answerId", id)).stream().findFirst()
                        .orElseGet(() -> list("lessonTasks", x -> eq(x, "userId", uid) && eq(x, "lessonId", id)).stream().findFirst()
                                .orElseThrow(() -> new ApiError(404, "NOT_FOUND")));
                t.addProperty("status", status);
            }
            return ok();
        });
        on("GET", "/api/library-programs/{kind}", c -> {
            coachOnly(c);
            JsonArray items = db.getAsJsonObject("library").getAsJsonArray(c.var("kind").replace("get_", ""));
            if (items == null) throw new ApiError(404, "NOT_FOUND");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : items) out.add(obj("id", e.getAsJsonObject().get("id"), "title", s(e.getAsJsonObject(), "title")));
            return result(out);
        });
        on("POST", "/api/client-programs/create_client_program_item", c -> {
            coachOnly(c);
            JsonObject body = c.obj();
            assign(s(user(s(body, "member_id")), "id"), s(body, "program_item_type"), s(body, "id"), day(s(body, "event_date")));
            return ok();
        });
        on("GET", "/api/progress", c -> array(list("habits", h -> eq(h, "userId", s(c.user, "id"))).stream().map(this::progressItem).collect(Collectors.toList())));
        on("GET", "/api/coach/current-logged/clients/{clientId}/progress", c ->
                array(list("habits", h -> eq(h, "userId", s(subject(c), "id"))).stream().map(this::progressItem).collect(Collectors.toList())));
        Handler history = c -> {
            JsonObject h = need("habits", "id", c.var("item"));
            if (!eq(h, "userId", s(subject(c), "id"))) throw new ApiError(404, "NOT_FOUND");
            return array(list("tasks", t -> eq(t, "habitId", c.var("item")) && s(t, "date").startsWith(c.var("month")))
                    .stream().map(t -> obj("date", s(t, "date"), "status", s(t, "status"))).collect(Collectors.toList()));
        };
        on("GET", "/api/progress/{item}/{month}", history);
        on("GET", "/api/coach/current-logged/clients/{clientId}/progress/{item}/{month}", history);
        on("GET", "/api/users/current-logged/get_streak", c -> result(streak(s(subject(c), "id"))));
        on("POST", "/api/users/current-logged/share_member_streak", c -> {
            JsonObject u = subject(c);
            int days = streak(s(u, "id"));
            byte[] png = StubServer.picture(days + (days == 1 ? " day" : " days"), 600, 600, "png");
            return result(store(c, "streaks", s(u, "id") + "-" + UUID.randomUUID() + ".png", png));
        });
        on("POST", "/api/users/current-logged/get_workouts", c -> {
            String uid = s(subject(c), "id"), from = day(c.q("startDate")), to = day(c.q("endDate"));
            return obj("workouts", list("workouts", w -> eq(w, "userId", uid) && s(w, "event_date").compareTo(from) >= 0 && s(w, "event_date").compareTo(to) <= 0)
                    .stream().map(this::workoutOut).collect(Collectors.toList()));
        });
        on("PUT", "/api/users/current-logged/perform_client_exercise", c -> {
            JsonObject e = exercise(s(subject(c), "id"), c.q("id"));
            e.addProperty("performance", c.q("performance"));
            e.addProperty("updated_at", now());
            return ok();
        });
        on("GET", "/api/users/current-logged/get_performance_history", c ->
                array(performances(s(subject(c), "id"), String.valueOf(c.q("exercise_title")), null)));
        on("PUT", "/api/users/current-logged/complete_workout", c -> {
            JsonObject w = list("workouts", x -> eq(x, "userId", s(subject(c), "id")) && eq(x, "id", c.q("id"))).stream().findFirst()
                    .orElseThrow(() -> new ApiError(404, "NOT_FOUND"));
            w.addProperty("complete", Boolean.parseBoolean(c.q("complete")));
            return ok();
        });
    }

    /** Copies a library item (workout, action, lesson, or each item of a program) into a client's day. */
    private void assign(String userId, String type, String id, String date) {
        JsonArray items = db.getAsJsonObject("library").getAsJsonArray(type == null ? "" : type + "s");
        JsonObject item = null;
        if (items != null) for (JsonElement e : items) if (eq(e.getAsJsonObject(), "id", id)) item = e.getAsJsonObject();
        if (item == null) throw new ApiError(404, "NOT_FOUND");
        switch (type) {
            case "workout":
                JsonObject w = item.getAsJsonObject("workout").deepCopy();
                w.addProperty("id", id());
                w.addProperty("userId", userId);
                w.addProperty("event_date", date);
                w.addProperty("complete", false);
                for (JsonElement bl : w.getAsJsonArray("client_program_workout_blocks")) {
                    bl.getAsJsonObject().addProperty("id", id());
                    for (JsonElement e : bl.getAsJsonObject().getAsJsonArray("client_program_workout_exercises")) {
                        e.getAsJsonObject().addProperty("id", id());
                        e.getAsJsonObject().add("performance", JsonNull.INSTANCE);
                    }
                }
                arr("workouts").add(w);
                break;
            case "action":
                JsonObject h = item.getAsJsonObject("habit").deepCopy();
                int habitId = id();
                int offset = (int) (LocalDate.parse(date).toEpochDay() - today().toEpochDay());
                h.addProperty("id", habitId);
                h.addProperty("userId", userId);
                h.addProperty("fromDay", offset);
                h.addProperty("toDay", offset);
                arr("habits").add(h);
                arr("tasks").add(obj("answerId", "h" + habitId + "-" + date, "habitId", habitId, "userId", userId, "date", date, "status", "UNKNOWN"));
                break;
            case "lesson":
                arr("lessonTasks").add(obj("userId", userId, "lessonId", s(item, "lessonId"), "date", date, "status", "UNDONE"));
                break;
            default:
                for (JsonElement e : item.getAsJsonArray("items"))
                    assign(userId, s(e.getAsJsonObject(), "type"), s(e.getAsJsonObject(), "id"), date);
        }
    }

    // ---- metrics and albums --------------------------------------------------------------------------

    private JsonObject metric(Call c) {
        JsonObject m = need("metrics", "id", c.var("metric"));
        if (!eq(m, "userId", s(subject(c), "id"))) throw new ApiError(404, "NOT_FOUND");
        return m;
    }

    private JsonObject album(Call c) {
        JsonObject a = need("albums", "id", c.var("album"));
        if (!eq(a, "userId", s(subject(c), "id"))) throw new ApiError(404, "NOT_FOUND");
        return a;
    }

    private static JsonObject albumItem(JsonObject a) {
        JsonArray photos = a.getAsJsonArray("photos");
        String thumb = photos.size() == 0 ? null : s(photos.get(0).getAsJsonObject(), "thumbnailUrl");
        return obj("id", s(a, "id"), "title", s(a, "title"), "thumbnailUrl", thumb, "count", photos.size());
    }

    private void metricAlbumRoutes() {
        Handler metrics = c -> array(list("metrics", m -> eq(m, "userId", s(subject(c), "id"))).stream().map(m -> {
            JsonObject o = m.deepCopy();
            o.remove("userId");
            return o;
        }).collect(Collectors.toList()));
        on("GET", "/api/metrics/current-logged", metrics);
        on("GET", "/api/coach/current-logged/clients/{clientId}/metrics", metrics);
        // Newest first: the app reverses this order for its chart and its overall change.
        Handler entries = c -> {
            List<JsonObject> newestFirst = list(metric(c).getAsJsonArray("measurements"));
            Collections.reverse(newestFirst);
            newestFirst.sort(Comparator.comparing((JsonObject e) -> s(e, "date")).reversed());
            return array(newestFirst);
        };
        on("GET", "/api/metrics/{metric}/current-logged", entries);
        on("GET", "/api/coach/current-logged/clients/{clientId}/metrics/{metric}/measurements", entries);
        Handler add = c -> {
            JsonObject body = c.obj();
            if (!body.has("value") || body.get("value").isJsonNull()) throw new ApiError(400, "INVALID_VALUE");
            JsonObject entry = obj("id", String.valueOf(id()), "value", body.get("value").getAsDouble(), "date", day(s(body, "day")));
            metric(c).getAsJsonArray("measurements").add(entry);
            return entry;
        };
        on("POST", "/api/metrics/{metric}/current-logged", add);
        on("POST", "/api/coach/current-logged/clients/{clientId}/metrics/{metric}/measurements", add);
        Handler delete = c -> {
            String uid = isCoach(c.user) ? null : s(c.user, "id");
            for (JsonObject owner : list("metrics", m -> uid == null || eq(m, "userId", uid)))
                for (JsonElement e : owner.getAsJsonArray("measurements"))
                    if (eq(e.getAsJsonObject(), "id", c.var("entry"))) { owner.getAsJsonArray("measurements").remove(e); return ok(); }
            for (JsonObject owner : list("albums", a -> uid == null || eq(a, "userId", uid)))
                for (JsonElement e : owner.getAsJsonArray("photos"))
                    if (eq(e.getAsJsonObject(), "measurementId", c.var("entry"))) { owner.getAsJsonArray("photos").remove(e); return ok(); }
            throw new ApiError(404, "NOT_FOUND");
        };
        on("DELETE", "/api/metrics/measurements/{entry}/current-logged", delete);
        on("DELETE", "/api/coach/current-logged/clients/measurements/{entry}", delete);
        Handler albums = c -> array(list("albums", a -> eq(a, "userId", s(subject(c), "id"))).stream().map(Backend::albumItem).collect(Collectors.toList()));
        on("GET", "/api/photos/albums/current-logged", albums);
        on("GET", "/api/coach/current-logged/clients/{clientId}/photos/albums", albums);
        Handler photos = c -> album(c).getAsJsonArray("photos");
        on("GET", "/api/photos/albums/{album}", photos);
        on("GET", "/api/coach/current-logged/clients/{clientId}/photos/albums/{album}", photos);
        Handler addPhoto = c -> {
            JsonObject a = album(c);
            byte[] image = Base64.getMimeDecoder().decode(String.valueOf(s(c.obj(), "base64")));
            String url = store(c, "photos", UUID.randomUUID() + (image.length > 1 && image[0] == (byte) 0x89 ? ".png" : ".jpg"), image);
            JsonObject photo = obj("measurementId", id(), "imageUrl", url, "thumbnailUrl", url, "createdAt", now());
            JsonArray list = new JsonArray();
            list.add(photo);
            list.addAll(a.getAsJsonArray("photos"));
            a.add("photos", list);
            return photo;
        };
        on("POST", "/api/photos/albums/{album}", addPhoto);
        on("POST", "/api/coach/current-logged/clients/{clientId}/photos/albums/{album}", addPhoto);
    }

    // ---- coach: clients ------------------------------------------------------------------------------

    private static String name(JsonObject u) { return s(u, "firstName") + " " + s(u, "lastName"); }

    private JsonObject thread(String clientId) { return find("threads", "clientId", clientId); }

    private JsonObject clientOut(JsonObject u) {
        String uid = s(u, "id"), from = today().minusDays(6).toString(), to = today().toString();
        List<JsonObject> week = list("tasks", t -> eq(t, "userId", uid) && s(t, "date").compareTo(from) >= 0 && s(t, "date").compareTo(to) <= 0);
        long done = week.stream().filter(t -> "DONE".equals(s(t, "status"))).count();
        double ratio = week.isEmpty() ? 0 : (double) done / week.size();
        String metricsLast = list("metrics", m -> eq(m, "userId", uid)).stream().flatMap(m -> list(m.getAsJsonArray("measurements")).stream())
                .map(e -> day(s(e, "date"))).max(String::compareTo).orElse(null);
        JsonObject t = thread(uid);
        JsonArray messages = t == null ? new JsonArray() : t.getAsJsonArray("messages");
        return obj("id", uid, "member", obj("id", u.get("id")), "name", name(u), "email", s(u, "email"), "avatarUrl", s(u, "avatarUrl"),
                "chatThreadId", t == null ? null : s(t, "id"),
                "compliance", obj("type", ratio >= 0.7 ? "HIGH" : ratio >= 0.4 ? "LOW" : "AT_RISK", "done", done, "all", week.size()),
                "metricsLastUpdate", metricsLast,
                "messageLastUpdate", messages.size() == 0 ? null : day(s(messages.get(messages.size() - 1).getAsJsonObject(), "createdAt")));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> clientsOf(JsonObject coach) { return list("users", u -> eq(u, "coachId", s(coach, "id"))); }

    private void clientRoutes() {
        on("GET", "/api/coach/current-logged/clients/groups", c -> {
            coachOnly(c);
            return array(list("groups", g -> eq(g, "coachId", s(c.user, "id"))).stream().map(g -> {
                List<JsonObject> clients = new ArrayList<>();
                for (JsonElement id : g.getAsJsonArray("clients")) {
                    JsonObject u = user(id.getAsString());
                    clients.add(obj("id", s(u, "id"), "name", name(u), "avatarUrl", s(u, "avatarUrl")));
                }
                return obj("name", s(g, "name"), "clients", clients);
            }).collect(Collectors.toList()));
        });
        on("GET", "/api/coach/current-logged/clients", c -> {
            coachOnly(c);
            return array(clientsOf(c.user).stream().map(this::clientOut).collect(Collectors.toList()));
        });
        on("GET", "/api/coach/current-logged/clients/{clientId}", c -> {
            JsonObject u = subject(c);
            if (!eq(u, "coachId", s(c.user, "id"))) throw new ApiError(404, "NOT_FOUND");
            return clientOut(u);
        });
        on("GET", "/api/coach/current-logged/get_coaches", c -> array(list("users", Backend::isCoach).stream()
                .map(u -> obj("id", u.get("id"), "first_name", s(u, "firstName"), "last_name", s(u, "lastName"), "get_avatar_url", s(u, "avatarUrl")))
                .collect(Collectors.toList())));
    }

    // ---- messages and the chat socket ----------------------------------------------------------------

    private JsonObject threadFor(Call c, String key) {
        JsonObject t = "client".equalsIgnoreCase(key) ? thread(s(c.user, "id")) : find("threads", "id", key);
        if (t == null || !eq(t, "clientId", s(c.user, "id")) && !eq(t, "coachId", s(c.user, "id"))) throw new ApiError(404, "NOT_FOUND");
        return t;
    }

    private static String preview(JsonObject m) {
        if (s(m, "body") != null) return s(m, "body");
        if (s(m, "gif_url") != null) return "GIF";
        return s(m, "type");
    }

    private void messageRoutes() {
        on("GET", "/api/chat-message-threads", c -> {
            coachOnly(c);
            return array(list("threads", t -> eq(t, "coachId", s(c.user, "id"))).stream().map(t -> {
                JsonArray ms = t.getAsJsonArray("messages");
                JsonObject last = ms.size() == 0 ? null : ms.get(ms.size() - 1).getAsJsonObject();
                JsonObject client = user(s(t, "clientId"));
                return obj("id", t.get("id"), "clientName", name(client), "clientAvatarUrl", s(client, "avatarUrl"),
                        "lastMessageText", last == null ? null : preview(last), "lastMessageTimestamp", s(last, "createdAt"), "status", t.get("status"));
            }).collect(Collectors.toList()));
        });
        on("PUT", "/api/chat-message-threads/{thread}/status", c -> {
            coachOnly(c);
            JsonObject t = threadFor(c, c.var("thread")), status = t.getAsJsonObject("status");
            for (String k : new String[]{"unread", "followUp", "done"})
                if (c.q(k) != null) status.addProperty(k, Boolean.parseBoolean(c.q(k)));
            publishConversation(t);
            return ok();
        });
        on("GET", "/api/chat-message-threads/{thread}/messages", c -> {
            JsonObject t = threadFor(c, c.var("thread"));
            int page = c.q("page") == null ? 0 : Integer.parseInt(c.q("page")), size = c.q("size") == null ? 16 : Integer.parseInt(c.q("size"));
            List<JsonObject> all = list(t.getAsJsonArray("messages"));
            int end = Math.max(0, all.size() - page * size), start = Math.max(0, end - size);
            if (page == 0) {
                if (isCoach(c.user)) { t.addProperty("unreadByCoach", 0); t.getAsJsonObject("status").addProperty("unread", false); }
                else t.addProperty("unreadByClient", 0);
            }
            List<JsonObject> participants = new ArrayList<>();
            for (String key : new String[]{"clientId", "coachId"}) {
                JsonObject u = user(s(t, key));
                participants.add(obj("id", s(u, "id"), "firstName", s(u, "firstName"), "lastName", s(u, "lastName"),
                        "avatarUrl", s(u, "avatarUrl"), "participantType", isCoach(u) ? "COACH" : "CLIENT"));
            }
            return obj("participants", participants, "currentUserId", s(c.user, "id"),
                    "messages", obj("content", all.subList(start, end)), "first", page == 0, "last", start == 0);
        });
        on("POST", "/api/chat-message-threads/{thread}/messages", c -> {
            JsonObject t = threadFor(c, c.var("thread")), body = c.obj();
            String type = s(body, "contentType"), url = s(body, "contentPath");
            if (s(body, "audio") != null)
                url = store(c, "audio", UUID.randomUUID() + ".wav", Base64.getMimeDecoder().decode(s(body, "audio")));
            if (type == null) type = s(body, "gif") != null ? "GIF" : "TEXT";
            if (s(body, "content") == null && url == null && s(body, "gif") == null) throw new ApiError(400, "EMPTY_MESSAGE");
            JsonObject m = obj("id", id(), "type", type, "attachmentUrl", url,
                    "duration", body.has("durationInSeconds") && !body.get("durationInSeconds").isJsonNull() ? body.get("durationInSeconds").getAsInt() : 0,
                    "body", s(body, "content"), "gif_url", s(body, "gif"), "senderId", s(c.user, "id"), "createdAt", now());
            t.getAsJsonArray("messages").add(m);
            boolean fromCoach = isCoach(c.user);
            String counter = fromCoach ? "unreadByClient" : "unreadByCoach";
            t.addProperty(counter, (t.has(counter) ? t.get(counter).getAsInt() : 0) + 1);
            if (!fromCoach) { t.getAsJsonObject("status").addProperty("unread", true); t.getAsJsonObject("status").addProperty("done", false); publishConversation(t); }
            publish(t, m, c.base());
            return m;
        });
        on("GET", "/api/chat-message/unread/member", c -> {
            JsonObject t = thread(s(c.user, "id"));
            return obj("numberOfUnreadMessages", t == null || !t.has("unreadByClient") ? 0 : t.get("unreadByClient").getAsInt());
        });
        on("GET", "/api/chat-message/unread/coach", c -> {
            coachOnly(c);
            return obj("numberOfUnreadMessages", list("threads", t -> eq(t, "coachId", s(c.user, "id"))).stream()
                    .mapToInt(t -> t.has("unreadByCoach") ? t.get("unreadByCoach").getAsInt() : 0).sum());
        });
        routes.add(new Route("GET", "/cable", true, this::stream));
    }

    /**
     * Keeps the response open and writes one JSON line per new message of the subscribed thread ("id": thread id or CLIENT),
     * or, on ConversationChannel, per change of the signed-in coach's conversations.
     */
    private Object stream(Call c) throws Exception {
        JsonObject t = null;
        boolean inbox = "ConversationChannel".equals(c.q("channel"));
        if (!inbox) synchronized (this) { t = threadFor(c, "CLIENT".equalsIgnoreCase(c.q("id")) ? "client" : String.valueOf(c.q("id"))); }
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        Object[] listener = {inbox ? "inbox " + s(c.user, "id") : s(t, "id"), queue};
        listeners.add(listener);
        c.ex.getResponseHeaders().set("Content-Type", "application/x-ndjson");
        c.ex.sendResponseHeaders(200, 0);
        try (OutputStream out = c.ex.getResponseBody()) {
            out.flush();
            for (String line = queue.take(); !line.equals(CLOSE); line = queue.take()) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException gone) {
            // the app closed the stream
        } finally {
            listeners.remove(listener);
        }
        return STREAMED;
    }

    @SuppressWarnings("unchecked")
    private void publish(JsonObject t, JsonObject m, String base) {
        JsonObject sender = user(s(m, "senderId"));
        String type = s(m, "type");
        JsonObject message = obj("id", m.get("id"), "first_name", s(sender, "firstName"), "last_name", s(sender, "lastName"),
                "avatar_url", String.valueOf(s(sender, "avatarUrl")), "created_at", s(m, "createdAt"),
                "has_image", "IMAGE".equals(type), "has_video", "VIDEO".equals(type), "has_audio", "AUDIO".equals(type),
                "image_url", s(m, "attachmentUrl"), "duration", m.get("duration"), "gif_url", s(m, "gif_url"),
                "mobile_body", s(m, "body") == null ? "" : s(m, "body"), "participant_type", isCoach(sender) ? "COACH" : "CLIENT");
        String line = StubServer.GSON.toJson(obj("action", "new_message", "message", message,
                "badgetCount", t.has("unreadByClient") ? t.get("unreadByClient").getAsInt() : 0)).replace("{base}", base);
        for (Object[] l : listeners) if (l[0].equals(s(t, "id"))) ((BlockingQueue<String>) l[1]).add(line);
    }

    /** A conversation's state, as the coach's list reads it (the preview in quotes), to its coach's open ConversationChannel. */
    @SuppressWarnings("unchecked")
    private void publishConversation(JsonObject t) {
        JsonArray ms = t.getAsJsonArray("messages");
        if (ms.size() == 0) return;
        JsonObject last = ms.get(ms.size() - 1).getAsJsonObject(), status = t.getAsJsonObject("status");
        String line = StubServer.GSON.toJson(obj("updatedConversation", obj("id", t.get("id"), "done", status.get("done"), "unread", status.get("unread"),
                "message_preview", "\"" + preview(last) + "\"", "created_at", s(last, "createdAt"))));
        for (Object[] l : listeners) if (l[0].equals("inbox " + s(t, "coachId"))) ((BlockingQueue<String>) l[1]).add(line);
    }

    @SuppressWarnings("unchecked")
    void closeStreams() { for (Object[] l : listeners) ((BlockingQueue<String>) l[1]).add(CLOSE); }

    // ---- communities ---------------------------------------------------------------------------------

    private static JsonObject userDto(JsonObject u) {
        return obj("id", u.get("id"), "email", s(u, "email"), "first_name", s(u, "firstName"), "last_name", s(u, "lastName"),
                "display_name", name(u), "get_avatar_url", s(u, "avatarUrl"));
    }

    private JsonObject communityOut(JsonObject k, JsonObject u) {
        List<JsonObject> posts = list("posts", p -> eq(p, "community_id", s(k, "id")) && s(p, "community_post_id") == null);
        String seen = u.has("seen") && u.getAsJsonObject("seen").has(s(k, "id")) ? u.getAsJsonObject("seen").get(s(k, "id")).getAsString() : "";
        return obj("id", k.get("id"), "organization_id", k.get("organization_id"), "title", s(k, "title"), "image_url", s(k, "image_url"),
                "post_count", posts.size(), "user_count", k.getAsJsonArray("members").size(),
                "new_posts", posts.stream().anyMatch(p -> !eq(p, "user_id", s(u, "id")) && s(p, "created_at").compareTo(seen) > 0),
                "is_default", b(k, "is_default"), "is_hidden", b(k, "is_hidden"));
    }

    private JsonObject postOut(JsonObject p, JsonObject u, boolean withComments) {
        JsonObject out = p.deepCopy();
        List<JsonObject> likes = list("likes", l -> eq(l, "community_post_id", s(p, "id")));
        List<JsonObject> comments = list("posts", x -> eq(x, "community_post_id", s(p, "id")));
        out.addProperty("likes_count", likes.size());
        out.add("user_likes", likes.stream().filter(l -> eq(l, "user_id", s(u, "id"))).findFirst().map(JsonElement.class::cast).orElse(JsonNull.INSTANCE));
        out.addProperty("post_count", comments.size());
        JsonObject author = user(s(p, "user_id"));
        out.add("user", obj("id", author.get("id"), "display_name", name(author), "get_avatar_url", s(author, "avatarUrl")));
        boolean top = s(p, "community_post_id") == null;
        List<JsonObject> latest = new ArrayList<>(comments.subList(Math.max(0, comments.size() - 2), comments.size()));
        java.util.Collections.reverse(latest);
        out.add("community_posts_summary", top ? array(latest.stream().map(x -> postOut(x, u, false)).collect(Collectors.toList())) : JsonNull.INSTANCE);
        out.add("community_posts", top ? array((withComments ? comments : latest).stream().map(x -> postOut(x, u, false)).collect(Collectors.toList())) : JsonNull.INSTANCE);
        return out;
    }

    private JsonObject community(String id) { return need("communities", "id", id); }

    private void communityRoutes() {
        on("GET", "/api/community/current-logged/get_communities", c -> result(list("communities",
                k -> isCoach(c.user) || b(k, "is_default") || contains(k.getAsJsonArray("members"), s(c.user, "id")))
                .stream().map(k -> communityOut(k, c.user)).collect(Collectors.toList())));
        on("POST", "/api/community/current-logged/save_community", c -> {
            coachOnly(c);
            JsonObject body = inner(c.obj(), "name");
            JsonObject k = s(body, "id") == null ? null : community(s(body, "id"));
            if (k == null) {
                if (s(body, "name") == null || s(body, "name").isBlank()) throw new ApiError(400, "INVALID_NAME");
                k = obj("id", id(), "organization_id", db.getAsJsonObject("organization").get("id"), "is_default", false, "is_hidden", false,
                        "members", new String[]{s(c.user, "id")});
                arr("communities").add(k);
            }
            if (s(body, "name") != null) k.addProperty("title", s(body, "name"));
            if (body.has("image")) k.add("image_url", body.get("image"));
            return communityOut(k, c.user);
        });
        on("POST", "/api/community/current-logged/delete_community", c -> {
            coachOnly(c);
            JsonObject k = community(c.q("id"));
            arr("communities").remove(k);
            for (JsonObject p : list("posts", p -> eq(p, "community_id", s(k, "id")))) arr("posts").remove(p);
            return ok();
        });
        on("GET", "/api/community/current-logged/get_community_posts_with_summary", c -> {
            JsonObject k = community(c.q("community_id"));
            int page = Math.max(1, Integer.parseInt(c.q("page"))), take = Integer.parseInt(c.q("take"));
            List<JsonObject> posts = list("posts", p -> eq(p, "community_id", s(k, "id")) && s(p, "community_post_id") == null);
            posts.sort(Comparator.comparing((JsonObject p) -> b(p, "pinned")).thenComparing(p -> s(p, "created_at")).reversed());
            if (!c.user.has("seen")) c.user.add("seen", new JsonObject());
            c.user.getAsJsonObject("seen").addProperty(s(k, "id"), now());
            return result(posts.stream().skip((long) (page - 1) * take).limit(take).map(p -> postOut(p, c.user, false)).collect(Collectors.toList()));
        });
        on("GET", "/api/community/current-logged/get_community_post_all_posts", c -> {
            JsonObject p = find("posts", "id", c.q("id"));
            return obj("result", p == null ? null : postOut(p, c.user, true));
        });
        on("POST", "/api/community/current-logged/save_community_post", c -> {
            JsonObject body = inner(c.obj(), "description");
            if (s(body, "description") == null || s(body, "description").isBlank() && !body.has("imageUrls")) throw new ApiError(400, "EMPTY_POST");
            JsonObject p = s(body, "postId") == null ? null : need("posts", "id", s(body, "postId"));
            if (p == null) {
                JsonObject k = community(s(body, "communityId"));
                String parent = s(body, "postCommentPostId");
                if (parent != null) need("posts", "id", parent);
                p = obj("id", id(), "community_id", k.get("id"), "user_id", c.user.get("id"), "community_post_id", parent == null ? null : Integer.parseInt(parent),
                        "created_at", now(), "pinned", false, "pinned_by", null);
                arr("posts").add(p);
            }
            p.addProperty("description", s(body, "description"));
            p.addProperty("updated_at", now());
            p.add("image_urls", body.has("imageUrls") ? body.get("imageUrls") : JsonNull.INSTANCE);
            p.addProperty("pinned", b(body, "isPinned"));
            p.add("pinned_by", b(body, "isPinned") ? (body.has("pinnedBy") && !body.get("pinnedBy").isJsonNull() ? body.get("pinnedBy") : c.user.get("id")) : JsonNull.INSTANCE);
            p.add("mentionees", mentionList(body.get("chosenMembersMentionId")));
            p.add("coach_mentionees", mentionList(body.get("chosenMembersId")));
            p.addProperty("community_mention", b(body, "communityMention"));
            return p;
        });
        on("POST", "/api/community/current-logged/delete_community_post", c -> {
            JsonObject p = need("posts", "id", c.q("id"));
            if (!eq(p, "user_id", s(c.user, "id")) && !isCoach(c.user)) throw new ApiError(403, "FORBIDDEN");
            for (JsonObject x : list("posts", x -> eq(x, "community_post_id", s(p, "id")))) arr("posts").remove(x);
            arr("posts").remove(p);
            return ok();
        });
        on("POST", "/api/community/current-logged/save_community_post_like", c -> {
            JsonObject body = inner(c.obj(), "postId");
            JsonObject p = need("posts", "id", s(body, "postId"));
            JsonObject like = list("likes", l -> eq(l, "community_post_id", s(p, "id")) && eq(l, "user_id", s(c.user, "id"))).stream().findFirst().orElse(null);
            if (like == null) {
                like = obj("id", id(), "user_id", c.user.get("id"), "community_post_id", p.get("id"));
                arr("likes").add(like);
            }
            return result(like);
        });
        on("POST", "/api/community/current-logged/delete_community_post_like", c -> {
            JsonObject like = need("likes", "id", c.q("id"));
            if (!eq(like, "user_id", s(c.user, "id"))) throw new ApiError(403, "FORBIDDEN");
            arr("likes").remove(like);
            return ok();
        });
        on("POST", "/api/community/current-logged/report_post", c -> {
            JsonObject body = c.obj();
            arr("reports").add(obj("id", body.get("id"), "comment", s(body, "comment"), "user_id", c.user.get("id"), "created_at", now()));
            return ok();
        });
        on("GET", "/api/community/current-logged/get_community_users", c -> {
            JsonObject k = community(c.q("community_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : k.getAsJsonArray("members")) {
                JsonObject u = user(id.getAsString());
                out.add(obj("user_id", u.get("id"), "user", obj("id", u.get("id"), "display_name", name(u), "get_avatar_url", s(u, "avatarUrl"))));
            }
            return result(out);
        });
        on("GET", "/api/community/current-logged/get_organization_users", c ->
                result(list("users", u -> true).stream().map(Backend::userDto).collect(Collectors.toList())));
        Handler membership = c -> {
            coachOnly(c);
            JsonObject k = community(c.q("community_id"));
            String uid = s(user(c.q("user_id")), "id");
            JsonArray members = k.getAsJsonArray("members");
            for (JsonElement e : members) if (e.getAsString().equals(uid)) { members.remove(e); break; }
            if (c.ex.getRequestURI().getPath().contains("create_")) members.add(uid);
            return ok();
        };
        on("POST", "/api/community/current-logged/create_community_user", membership);
        on("POST", "/api/community/current-logged/delete_community_user", membership);
        on("GET", "/api/community/current-logged/get_notifications", c -> {
            String uid = s(c.user, "id");
            List<JsonObject> mentioned = list("posts", p -> mentionsOf(p).contains(uid)
                    || b(p, "community_mention") && contains(community(s(p, "community_id")).getAsJsonArray("members"), uid));
            mentioned.sort(Comparator.comparing(p -> s(p, "created_at")));
            List<JsonObject> posts = mentioned.stream().map(p -> obj("id", p.get("id"), "community_id", p.get("community_id"),
                    "community_post_id", p.get("community_post_id"), "created_at", s(p, "created_at"), "user", userDto(user(s(p, "user_id"))),
                    "community", communityOut(community(s(p, "community_id")), c.user))).collect(Collectors.toList());
            return obj("notifications", new JsonObject[]{obj("id", c.user.get("id"), "organization_id", db.getAsJsonObject("organization").get("id"),
                    "user_id", c.user.get("id"), "mentioned_posts", posts)});
        });
    }

    private JsonArray mentionList(JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids != null && ids.isJsonArray())
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject u = find("users", "id", id.getAsString());
                if (u != null) out.add(obj("id", u.get("id"), "display_name", name(u)));
            }
        return out;
    }

    private static List<String> mentionsOf(JsonObject p) {
        List<String> ids = new ArrayList<>();
        for (String key : new String[]{"mentionees", "coach_mentionees"})
            if (p.has(key) && p.get(key).isJsonArray()) for (JsonElement m : p.getAsJsonArray(key)) ids.add(s(m.getAsJsonObject(), "id"));
        return ids;
    }

    // ---- resources and lessons -----------------------------------------------------------------------

    private JsonObject lessonItem(JsonObject l, JsonObject u) {
        String first = list("lessonTasks", t -> eq(t, "userId", s(u, "id")) && eq(t, "lessonId", s(l, "id"))).stream()
                .map(t -> s(t, "date")).min(String::compareTo).orElse(today().toString());
        return obj("id", s(l, "id"), "title", s(l, "title"), "favorite", contains(u.getAsJsonArray("favorites"), s(l, "id")),
                "lessonFirstOccurrenceInActiveProgram", first);
    }

    private void resourceRoutes() {
        on("GET", "/api/old/lessons", c -> array(list("lessons", l -> true).stream().map(l -> lessonItem(l, c.user)).collect(Collectors.toList())));
        on("GET", "/api/old/lessons/{lesson}/raw", c -> {
            subject(c);
            return s(need("lessons", "id", c.var("lesson")), "html");
        });
        on("PUT", "/api/old/lessons/favorite", c -> {
            JsonObject l = need("lessons", "id", c.q("lesson_id"));
            JsonArray favorites = c.user.getAsJsonArray("favorites");
            for (JsonElement e : favorites) if (e.getAsString().equals(s(l, "id"))) { favorites.remove(e); break; }
            if (Boolean.parseBoolean(c.q("favorite"))) favorites.add(s(l, "id"));
            return lessonItem(l, c.user);
        });
        on("GET", "/api/old/resources/other", c -> db.get("attachments"));
        on("GET", "/api/old/resources/get_member_resources", c -> array(list("folders", f -> eq(f, "member_id", s(subject(c), "id")))));
    }

    // ---- files, pictures, GIF search ---------------------------------------------------------------

    private void mediaRoutes() {
        on("POST", "/api/file/upload_file", c -> {
            Object[] part = StubServer.multipart(c).get("file");
            if (part == null) throw new ApiError(400, "NO_FILE");
            String name = part[0] == null ? UUID.randomUUID().toString() : UUID.randomUUID() + "-" + ((String) part[0]).replaceAll("[^\\w.-]", "_");
            return result(obj("url", store(c, c.q("path") == null ? "uploads" : c.q("path"), name, (byte[]) part[1])));
        });
        open("GET", "/files/{folder}/{name}", c -> {
            Blob f = files.get(c.var("folder") + "/" + c.var("name"));
            if (f == null) throw new ApiError(404, "NOT_FOUND");
            return f;
        });
        open("GET", "/img/{name}", c -> new Blob("image/png", StubServer.picture(c.var("name").replaceAll("\\.png$", ""), 256, 256, "png")));
        open("GET", "/docs/{name}", c -> {
            if (c.var("name").endsWith(".txt")) return new Blob("text/plain", c.var("name").getBytes(StandardCharsets.UTF_8));
            if (!c.var("name").endsWith(".pdf")) throw new ApiError(404, "NOT_FOUND");
            return new Blob("application/pdf", StubServer.document(c.var("name").replaceAll("\\.pdf$", "").split("-")));
        });
        open("GET", "/gifs/{name}", c -> new Blob("image/gif", StubServer.picture(c.var("name").replaceAll("\\.gif$", ""), 240, 180, "gif")));
        Handler gifs = c -> {
            String query = c.q("q") == null ? "" : c.q("q").toLowerCase();
            List<JsonObject> matches = list("gifs", g -> query.isBlank() || java.util.Arrays.asList(s(g, "tags").split(" ")).stream().anyMatch(t -> t.startsWith(query)));
            int pos = c.q("pos") == null || c.q("pos").isBlank() ? 0 : Integer.parseInt(c.q("pos"));
            int limit = c.q("limit") == null ? 30 : Integer.parseInt(c.q("limit"));
            List<JsonObject> page = matches.subList(Math.min(pos, matches.size()), Math.min(pos + limit, matches.size()));
            return obj("results", page.stream().map(g -> {
                String url = "{base}/gifs/" + s(g, "id") + ".gif";
                JsonObject media = obj("url", url, "preview", url, "dims", new int[]{240, 180});
                return obj("id", s(g, "id"), "title", s(g, "tags"), "media", new JsonObject[]{obj("gif", media, "tinygif", media, "nanogif", media)});
            }).collect(Collectors.toList()), "next", String.valueOf(Math.min(pos + limit, matches.size())));
        };
        open("GET", "/gifapi/v1/trending", gifs);
        open("GET", "/gifapi/v1/search", gifs);
    }
}
