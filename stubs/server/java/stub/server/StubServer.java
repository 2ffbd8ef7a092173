// Stand-in for the app's backend (REST API and mining socket.io server): a small working replacement on 127.0.0.1, state in memory, plans, settings and crypto wallet from stub-data.json.
package stub.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's server: REST endpoints under any of the app's base paths (/api/, /plan/, /user/,
 * /referral/), static files under any path holding "/public/", and the mining socket.
 * Points are kept in units of 1e-8 USDT; a plan's "has_rate_speed" is the units mined per second.
 * Every answer is HTTP 200 with {status, success, message, data}; failures carry status 404/422.
 */
public class StubServer {

    /**
     * One mining session lasts 24 hours; mining_start opens a new session only once now has
     * reached the end of the previous one.
     */
    private static final long SESSION_MS = TimeUnit.HOURS.toMillis(24);
    /**
     * matches() must cover the whole route, so "delete/42" is a delete, but "delete/42/x" is not
     * and ends up as an unknown POST route.
     */
    private static final Pattern DELETE = Pattern.compile("delete/(\\d+)");
    /**
     * UTC with milliseconds and a literal Z, e.g. epoch millisecond 0 gives
     * "1970-01-01T00:00:00.000Z".
     */
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /**
     * 62 letters and digits for the 28-character user keys, which clients send back as user_key or
     * userId.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Socket event names: the values of the app's string resources user_connect, mine, mining_start. */
    static final String EVENT_USER_CONNECT = "user_connect";
    static final String EVENT_MINE = "mine";
    static final String EVENT_MINING_START = "mining_start";

    /**
     * serializeNulls keeps "data": null in every fail answer and in ok answers without data, and
     * keeps the null "description" of a new payment; without it Gson would drop those keys.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * Base URL of this HTTP server, put in front of the data file's "/public/" values.
     */
    private final String selfUrl;
    private final int appId;
    private final int freePlanId;
    /**
     * The rewritten copy, changed in place by setAppJsonSetting, so every later app_setting answer
     * shows the change.
     */
    private final JsonObject appSetting;
    /**
     * Kept as read, without the "/public/" rewrite; the network and address of every payment are
     * copied from it.
     */
    private final JsonObject cryptoWallet;
    /**
     * File order: the plans endpoint lists plans in this order, and plan(id) returns the first one
     * with a matching id.
     */
    private final List<JsonObject> plans = new ArrayList<>();

    /**
     * Accounts keyed by user key, in signup order, which is also the scan order of byEmail, byCode
     * and the payment searches; read and changed only under the StubServer monitor.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Maps a socket session to a user key; it is a concurrent map because the connect,
     * mining_start and disconnect handlers, the ticker and isStreaming use it outside the monitor.
     */
    private final Map<UUID, String> clientUsers = new ConcurrentHashMap<>();
    /**
     * Pre-incremented, so each kind of id starts at 1, and never decremented, so the ids of
     * deleted records are not reused.
     */
    private int lastUserId, lastPlanRecordId, lastWithdrawalId, lastPaymentId;

    private HttpServer http;
    private ExecutorService httpExecutor;
    private SocketIOServer socket;
    private ScheduledExecutorService ticker;

    /**
     * One account. Unit fields are in 1e-8 USDT: earnedUnits holds mining and referral credit,
     * referralUnits only the referral part, and the balance is earnedUnits minus withdrawnUnits.
     * planEnd 0 means the plan has no end, miningStart and miningEnd bound the current session,
     * and settledAt is the time up to which that session has been credited.
     */
    private static class User {
        int id;
        String key, firstName, lastName, email, referralCode;
        User referredBy;
        final List<User> referrals = new ArrayList<>();
        long referralUnits, earnedUnits, withdrawnUnits;
        int planId, planRecordId;
        long planStart, planEnd;
        long miningStart, miningEnd, settledAt;
        final List<JsonObject> withdrawals = new ArrayList<>();
        final List<JsonObject> payments = new ArrayList<>();
    }

    /**
     * app_id, free_plan_id, app_setting, crypto and plans must all be in the data file, or a call
     * on the missing member throws.
     */
    private StubServer(int httpPort) {
        // Set first, because withSelfUrl, called below for app_setting and each plan, reads it.
        selfUrl = "http://127.0.0.1:" + httpPort;
        JsonObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub-data.json", e);
        }
        appId = data.get("app_id").getAsInt();
        freePlanId = data.get("free_plan_id").getAsInt();
        appSetting = (JsonObject) withSelfUrl(data.get("app_setting"));
        cryptoWallet = data.getAsJsonObject("crypto");
        for (JsonElement plan : data.getAsJsonArray("plans")) {
            plans.add((JsonObject) withSelfUrl(plan));
        }
    }

    /**
     * Reads the data file, then starts HTTP, then the socket server with its ticker; the returned
     * server is already answering.
     */
    public static StubServer start(int httpPort, int socketPort) throws IOException {
        StubServer server = new StubServer(httpPort);
        server.startHttp(httpPort);
        server.startSocket(socketPort);
        return server;
    }

    /**
     * Each part is null-checked. The ticker stops first, so it pushes no more events into the
     * stopping socket server.
     */
    public void stop() {
        if (ticker != null) ticker.shutdownNow();
        if (socket != null) socket.stop();
        if (http != null) http.stop(0);
        if (httpExecutor != null) httpExecutor.shutdownNow();
    }

    /**
     * Ports default to 18080 and 18081. The join never returns, so the process runs until it is
     * killed, and the shutdown hook then stops the servers.
     */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        StubServer server = start(httpPort, socketPort);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub server: http://127.0.0.1:" + httpPort + "/api/ , socket.io http://127.0.0.1:" + socketPort);
        Thread.currentThread().join();
    }

    /** Values in the data file that start with "/public/" become URLs on this server. */
    private JsonElement withSelfUrl(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), withSelfUrl(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/public/")) {
            return new JsonPrimitive(selfUrl + element.getAsString());
        }
        return element;
    }

    // ---------------------------------------------------------------- HTTP

    private void startHttp(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Four request threads, though route runs only one request at a time under the monitor.
        httpExecutor = Executors.newFixedThreadPool(4);
        http.setExecutor(httpExecutor);
        // One context for "/" takes every path, and handle does its own dispatch.
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            // Any path holding "/public/" is a file, served from the "/public/" part on:
            // "/api/public/a.png" reads the resource "/public/a.png".
            int publicAt = path.indexOf("/public/");
            if (publicAt >= 0) {
                serveFile(exchange, path.substring(publicAt));
                return;
            }
            // Strips leading slashes and then one base path: "/api/login" gives "login",
            // "//plan/plans" gives "plans", and "/api/crypto/v0" gives "crypto/v0". Only the first
            // base is removed, so "/api/plan/add" gives "plan/add", which route does not know.
            String route = path.replaceFirst("^/+", "").replaceFirst("^(api|plan|user|referral)/", "");
            // The body is read before the monitor is taken, so a slow upload does not hold up
            // other requests.
            JsonObject body = readBody(exchange);
            JsonObject answer;
            // One monitor guards all account state and is shared with the socket handlers,
            // reviewPayment and setAppJsonSetting.
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), route, body);
            }
            // A null from route means an unknown route or the wrong method and gives a real HTTP
            // 404; refusals on a known route are HTTP 200 with their status inside the body.
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"status\":404,\"success\":false,\"message\":\"Not found.\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", "{\"status\":500,\"success\":false,\"message\":\"Server error.\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The app posts a JSON object, or nothing (DELETE). */
    private JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        // An empty body becomes an empty object, on which first returns null for every key.
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private void serveFile(HttpExchange exchange, String publicPath) throws IOException {
        // Looked up on the classpath under the same "/public/..." path; a missing resource gives a
        // plain-text 404.
        InputStream in = StubServer.class.getResourceAsStream(publicPath);
        if (in == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        try (InputStream stream = in) {
            bytes = stream.readAllBytes();
        }
        // Only .png and .html get a specific type; anything else is sent as
        // application/octet-stream.
        String type = publicPath.endsWith(".png") ? "image/png"
                : publicPath.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The exact length is declared. An empty byte array goes out chunked, since HttpServer
        // reads a length of 0 as unknown.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String method, String route, JsonObject body) {
        // Checked before the method, so a POST to "delete/N" is not tried as another route and
        // gets 404.
        Matcher delete = DELETE.matcher(route);
        if (delete.matches()) {
            return "DELETE".equals(method) ? deleteUser(Integer.parseInt(delete.group(1))) : null;
        }
        // Every other route accepts only POST; GET and other methods get 404.
        if (!"POST".equals(method)) return null;
        switch (route) {
            case "app_setting": return ok("App setting found.", appSetting);
            // Without a category, every plan is listed.
            case "plans": return plans(first(body, "category"));
            case "signup": return signup(body);
            case "login": return login(body);
            case "user_info": return userInfo(body);
            case "user_info_edit": return userInfoEdit(body);
            case "add": return addPlan(body);
            case "get-current-plan": return currentPlan(body);
            // Both routes apply a code, read from "referral_code" and "code" respectively;
            // applyReferral decides how a repeat is answered.
            case "refer_user": return applyReferral(user(body), first(body, "referral_code"));
            case "add-referral": return applyReferral(user(body), first(body, "code"));
            case "get_refer_user": return referUser(body);
            case "withdraw-point": return withdraw(body);
            case "get-withdraw-history": return withdrawHistory(body);
            case "crypto/v0": return ok("Crypto wallet found.", cryptoWallet);
            case "crypto-send/v0": return cryptoSend(body);
            case "crypto_payment_history": return paymentHistory(body);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject plans(String category) {
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans) {
            // The category must match exactly, case included.
            if (category == null || category.equals(plan.get("category").getAsString())) list.add(plan);
        }
        return ok("Plans found.", list);
    }

    private JsonObject signup(JsonObject body) {
        String email = first(body, "email");
        if (byEmail(email) != null) return fail(422, "The email has already been taken.");
        // A new account starts on the free plan with no mining session.
        User user = newUser(email, first(body, "first_name"), first(body, "last_name"));
        return ok("User registered successfully.", userJson(user));
    }

    private JsonObject login(JsonObject body) {
        String email = first(body, "email");
        User user = byEmail(email);
        if (user == null) {
            // An unknown email creates an account only when login_with is "2" (a JSON number 2
            // also reads as "2"); any other value is refused with status 404.
            if (!"2".equals(first(body, "login_with"))) return fail(404, "User not found.");
            // Such an account gets the first_name sent, which may be null, and an empty last name.
            user = newUser(email, first(body, "first_name"), "");
        }
        return ok("Login successfully.", userJson(user));
    }

    private JsonObject userInfo(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        return ok("User found.", userJson(user));
    }

    private JsonObject userInfoEdit(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        // Fields left out of the body become null rather than keeping their old values.
        user.firstName = first(body, "first_name");
        user.lastName = first(body, "last_name");
        return ok("User updated successfully.", userJson(user));
    }

    private JsonObject addPlan(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        // A missing or non-numeric planId parses to 0, which fails here unless some plan has id 0.
        JsonObject plan = plan(parseInt(first(body, "planId")));
        if (plan == null) return fail(404, "Plan not found.");
        long now = System.currentTimeMillis();
        // Settled first, so time before the switch counts at the old plan's speed. The new plan
        // runs from now for "contract" days (30 gives an end 30 days from now) and replaces the
        // old plan without carrying over its remaining time.
        settle(user, now);
        setPlan(user, plan.get("id").getAsInt(), now,
                now + TimeUnit.DAYS.toMillis(plan.get("contract").getAsLong()));
        return ok("Plan added successfully.", null);
    }

    private JsonObject currentPlan(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        // Settling first turns an ended paid plan into the free plan, so the record sent is the
        // plan in force now.
        settle(user, System.currentTimeMillis());
        return ok("Current plan found.", planRecord(user));
    }

    private JsonObject applyReferral(User user, String code) {
        if (user == null) return fail(404, "User not found.");
        // Codes match ignoring case; a missing code is refused as invalid.
        User owner = code == null ? null : byCode(code);
        if (owner == null) return fail(422, "Invalid referral code.");
        if (owner == user) return fail(422, "You can not use your own referral code.");
        // The app posts add-referral, then refer_user with the same code: the second confirms it.
        if (user.referredBy == owner) return ok("Referral code applied successfully.", null);
        // A user keeps the first owner, and a different code later is refused.
        if (user.referredBy != null) return fail(422, "You have already used a referral code.");
        user.referredBy = owner;
        owner.referrals.add(user);
        // Rewards are read in units of 1e-8 USDT, so a sender_reward_point of 100000 gives the
        // code's owner 0.001 USDT. Each pair is credited once, because a repeat returns earlier.
        long senderUnits = appSetting.get("sender_reward_point").getAsLong();
        long receiverUnits = appSetting.get("receiver_reward_point").getAsLong();
        owner.referralUnits += senderUnits;
        owner.earnedUnits += senderUnits;
        user.referralUnits += receiverUnits;
        user.earnedUnits += receiverUnits;
        return ok("Referral code applied successfully.", null);
    }

    private JsonObject referUser(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        JsonArray list = new JsonArray();
        // The app's list item reads no field of a friend.
        for (User friend : user.referrals) list.add(new JsonObject());
        JsonObject data = new JsonObject();
        // Sent in raw units, unlike the USDT strings of userJson; is_refered is the text "true" or
        // "false".
        data.addProperty("referred_earning_point", user.referralUnits);
        data.addProperty("is_refered", String.valueOf(user.referredBy != null));
        data.addProperty("referral_code", user.referralCode);
        data.addProperty("total_user_referred", user.referrals.size());
        data.add("referral_user_list", list);
        return ok("Referral details found.", data);
    }

    private JsonObject withdraw(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        // A missing or non-numeric amount throws here, which gives HTTP 500.
        BigDecimal amount = new BigDecimal(first(body, "amount"));
        long now = System.currentTimeMillis();
        // Settled before the balance check, so mining up to now can be withdrawn.
        settle(user, now);
        // Converts to units, cutting digits past the eighth: "1.5" gives 150000000 and
        // "0.123456789" gives 12345678.
        long units = amount.movePointRight(8).longValue();
        // The balance check comes before the minimum check, so an amount that fails both gets the
        // balance message.
        if (units > balance(user)) return fail(422, "Insufficient balance.");
        JsonObject plan = plan(user.planId);
        // The minimum is that of the plan in force after settling, which for an ended paid plan is
        // the free plan's.
        BigDecimal minimum = new BigDecimal(plan.get("minimum_withdraw").getAsString());
        if (amount.compareTo(minimum) < 0) return fail(422, "Minimum withdrawal is " + minimum.toPlainString() + " USDT.");
        // The amount leaves the balance at once; the record has no status field.
        user.withdrawnUnits += units;
        JsonObject record = new JsonObject();
        record.addProperty("id", ++lastWithdrawalId);
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("created_at", ISO.format(Instant.ofEpochMilli(now)));
        // Newest first, which is the order the history pages use.
        user.withdrawals.add(0, record);
        return ok("Withdrawal request submitted successfully.", null);
    }

    private JsonObject withdrawHistory(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        // Pages start at 1, and 0 or a missing page reads as page 1.
        int page = Math.max(1, parseInt(first(body, "pageNumber")));
        // A missing item_count reads as 0, which gives an empty page with is_next_page true
        // whenever any record exists.
        int perPage = parseInt(first(body, "item_count"));
        int total = user.withdrawals.size();
        // Example: 5 records, item_count 2, page 3 gives from 4 and to 5, so one record and
        // is_next_page false; a page past the end clamps to an empty list.
        int from = Math.min(total, (page - 1) * perPage);
        int to = Math.min(total, from + perPage);
        JsonArray items = new JsonArray();
        for (JsonObject record : user.withdrawals.subList(from, to)) items.add(record);
        JsonObject data = new JsonObject();
        // current_page goes out as text, per_page and total as numbers.
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("per_page", perPage);
        data.addProperty("total", total);
        data.addProperty("is_next_page", to < total);
        data.add("withdrawHistory", items);
        return ok("Withdrawal history found.", data);
    }

    private JsonObject cryptoSend(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        String transactionId = first(body, "transaction_id");
        JsonObject plan = plan(parseInt(first(body, "plan_id")));
        if (plan == null) return fail(404, "Plan not found.");
        // Transaction ids are unique across all accounts and are compared exactly, case included.
        for (User other : users.values()) {
            for (JsonObject payment : other.payments) {
                if (transactionId.equals(payment.get("transaction_id").getAsString())) {
                    return fail(422, "The transaction id has already been taken.");
                }
            }
        }
        String now = ISO.format(Instant.now());
        JsonObject payment = new JsonObject();
        payment.addProperty("id", ++lastPaymentId);
        payment.addProperty("user_id", user.id);
        // app_id and plan_id are written as text here, unlike in planRecord.
        payment.addProperty("app_id", String.valueOf(appId));
        payment.addProperty("plan_id", plan.get("id").getAsString());
        payment.addProperty("plan_price", plan.get("crypto_price").getAsString());
        payment.addProperty("network", cryptoWallet.get("network").getAsString());
        payment.addProperty("address", cryptoWallet.get("address").getAsString());
        payment.addProperty("transaction_id", transactionId);
        // The screenshot name is built from the payment id, e.g. "payment_3.jpg".
        payment.addProperty("screenshot", "payment_" + lastPaymentId + ".jpg");
        // Status 1 marks a payment that is waiting for reviewPayment.
        payment.addProperty("status", 1);
        payment.add("description", null);
        payment.addProperty("created_at", now);
        payment.addProperty("updated_at", now);
        user.payments.add(0, payment);
        // The stored object itself is returned, and reviewPayment later changes it in place.
        return ok("Payment submitted, it will be verified soon.", payment);
    }

    private JsonObject paymentHistory(JsonObject body) {
        User user = user(body);
        if (user == null) return fail(404, "User not found.");
        JsonArray list = new JsonArray();
        for (JsonObject payment : user.payments) list.add(payment);
        return ok("Payment history found.", list);
    }

    /**
     * What the backend's admin does to a sent crypto payment: status 2 (success) or 0 (rejected,
     * with the reason as description).
     */
    public synchronized void reviewPayment(String transactionId, int status, String description) {
        for (User user : users.values()) {
            for (JsonObject payment : user.payments) {
                // Stops at the first match; cryptoSend refuses repeated ids, so there is at most
                // one.
                if (transactionId.equals(payment.get("transaction_id").getAsString())) {
                    payment.addProperty("status", status);
                    payment.addProperty("description", description);
                    // Only updated_at is refreshed; created_at keeps the submission time.
                    payment.addProperty("updated_at", ISO.format(Instant.now()));
                    return;
                }
            }
        }
        // An unknown id throws to the caller instead of being answered over HTTP.
        throw new IllegalArgumentException("no payment " + transactionId);
    }

    /** What the backend's admin does to a value of app_setting's "json" (adsCount and the like). */
    public synchronized void setAppJsonSetting(String name, String value) {
        // The value is stored as a string; app_setting must hold a "json" object, or this throws.
        appSetting.getAsJsonObject("json").addProperty(name, value);
    }

    private JsonObject deleteUser(int id) {
        // Iterates a copy, because users is changed inside the loop.
        for (User user : new ArrayList<>(users.values())) {
            if (user.id == id) {
                users.remove(user.key);
                // Both referral links to the deleted account are cut, and rewards already credited
                // stay with the other accounts. Socket sessions bound to its key stay in
                // clientUsers, but sendMine finds no user for them and sends nothing.
                for (User other : users.values()) {
                    other.referrals.remove(user);
                    if (other.referredBy == user) other.referredBy = null;
                }
                return ok("User deleted successfully.", null);
            }
        }
        return fail(404, "User not found.");
    }

    // ---------------------------------------------------------------- state

    private User newUser(String email, String firstName, String lastName) {
        long now = System.currentTimeMillis();
        User user = new User();
        user.id = ++lastUserId;
        do {
            // Redrawn until no account holds the key.
            user.key = randomText(KEY_CHARS, 28);
        } while (users.containsKey(user.key));
        do {
            // Redrawn until no account has the code, out of 32^6 possible codes.
            user.referralCode = randomText(CODE_CHARS, 6);
        } while (byCode(user.referralCode) != null);
        user.email = email;
        user.firstName = firstName;
        user.lastName = lastName;
        // Free plan with end 0, so settle never ends it. The mining fields stay 0, so nothing
        // accrues before the first mining_start.
        setPlan(user, freePlanId, now, 0);
        users.put(user.key, user);
        return user;
    }

    private void setPlan(User user, int planId, long start, long end) {
        user.planId = planId;
        // Every plan change, the free-plan fallback included, gets a new record id.
        user.planRecordId = ++lastPlanRecordId;
        user.planStart = start;
        user.planEnd = end;
    }

    /** Credits mining up to now; a paid plan that has ended falls back to the free plan. */
    private void settle(User user, long now) {
        // Example: a paid plan ended at T and now is T plus 10 minutes. The session is credited up
        // to T at the paid speed, the free plan starts at T, and T to now is then credited at the
        // free speed. The free plan's end of 0 means this happens at most once.
        if (user.planEnd > 0 && user.planEnd <= now) {
            accrue(user, user.planEnd);
            setPlan(user, freePlanId, user.planEnd, 0);
        }
        accrue(user, now);
    }

    private void accrue(User user, long until) {
        // The window runs from the later of settledAt and the session start to the earlier of
        // until and the session end. With no session, both ends are 0, so nothing is credited.
        long from = Math.max(user.settledAt, user.miningStart);
        long to = Math.min(until, user.miningEnd);
        // Only whole seconds are credited, and settledAt moves by whole seconds, so the rest
        // carries over: 1000 to 3500 ms at speed 50 adds 2 × 50 = 100 units and sets settledAt to
        // 3000, leaving 500 ms for later.
        if (to - from >= 1000) {
            long seconds = (to - from) / 1000;
            user.earnedUnits += seconds * speed(user);
            user.settledAt = from + seconds * 1000;
        }
    }

    private long speed(User user) {
        JsonObject plan = plan(user.planId);
        // A plan id not in the list mines at speed 0.
        return plan == null ? 0 : plan.get("has_rate_speed").getAsLong();
    }

    private long balance(User user) {
        // withdraw refuses more than the balance, so a withdrawal cannot push this below 0.
        return user.earnedUnits - user.withdrawnUnits;
    }

    private JsonObject plan(int id) {
        for (JsonObject plan : plans) {
            if (plan.get("id").getAsInt() == id) return plan;
        }
        return null;
    }

    private User user(JsonObject body) {
        // The key may come as user_key or, failing that, as userId; either way it is the key
        // string, not the numeric id.
        String key = first(body, "user_key", "userId");
        return key == null ? null : users.get(key);
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            // Ignores case; a null email matches nothing.
            if (user.email.equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    private User byCode(String code) {
        for (User user : users.values()) {
            if (user.referralCode.equalsIgnoreCase(code)) return user;
        }
        return null;
    }

    private String randomText(String chars, int length) {
        StringBuilder text = new StringBuilder();
        // Each character is drawn uniformly from chars.
        for (int i = 0; i < length; i++) text.append(chars.charAt(random.nextInt(chars.length())));
        return text.toString();
    }

    // ---------------------------------------------------------------- JSON

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("user_key", user.key);
        json.addProperty("first_name", user.firstName);
        json.addProperty("last_name", user.lastName);
        json.addProperty("email", user.email);
        // Totals are in USDT with 8 decimals; total_earning is gross, including referral rewards,
        // with no withdrawals taken off.
        json.addProperty("total_earning", usdt(user.earnedUnits));
        json.addProperty("total_withdrawl", usdt(user.withdrawnUnits));
        return json;
    }

    private JsonObject planRecord(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.planRecordId);
        json.addProperty("user_id", user.id);
        json.addProperty("user_key", user.key);
        json.addProperty("app_id", appId);
        json.addProperty("plan_id", user.planId);
        json.addProperty("has_rate_speed", speed(user));
        // Times go out as text, in milliseconds and in seconds; the free plan's end is "0" in
        // both.
        json.addProperty("start_time", String.valueOf(user.planStart));
        json.addProperty("end_time", String.valueOf(user.planEnd));
        json.addProperty("start_time_timestamp", String.valueOf(user.planStart / 1000));
        json.addProperty("end_time_timestamp", String.valueOf(user.planEnd / 1000));
        json.addProperty("is_deleted", "0");
        // Both dates are the plan start, since a plan record is never edited.
        json.addProperty("created_at", ISO.format(Instant.ofEpochMilli(user.planStart)));
        json.addProperty("updated_at", ISO.format(Instant.ofEpochMilli(user.planStart)));
        return json;
    }

    private static String usdt(long units) {
        // Converts units to USDT with scale 8: 12345 gives "0.00012345" and 150000000 gives
        // "1.50000000".
        return BigDecimal.valueOf(units, 8).toPlainString();
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", 200);
        json.addProperty("success", true);
        json.addProperty("message", message);
        // data may be null, and serializeNulls then writes "data": null.
        json.add("data", data);
        return json;
    }

    private static JsonObject fail(int status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("success", false);
        json.addProperty("message", message);
        json.add("data", null);
        return json;
    }

    /** The first of the keys present, as text (callers send every value as a string or a number). */
    private static String first(JsonObject body, String... keys) {
        for (String key : keys) {
            JsonElement value = body.get(key);
            // A number is returned as its text (2 gives "2"); an explicit JSON null counts as
            // absent, so the next key is tried.
            if (value != null && !value.isJsonNull()) return value.getAsString();
        }
        return null;
    }

    private static int parseInt(String text) {
        try {
            // Null (trim throws) and non-numeric text both give 0.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- socket.io

    private void startSocket(int port) {
        Configuration config = new Configuration();
        // Loopback only, like the HTTP server.
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // A run right after another on the same port finds its connections in TIME_WAIT.
        config.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(config);
        // The arguments are the user key and then a number that is not used. A connect binds the
        // session to the key and sends one mine event at once; a null key binds nothing, and a
        // session that is never bound gets no events.
        socket.addMultiTypeEventListener(EVENT_USER_CONNECT, (client, args, ack) -> {
            String key = args.get(0);
            if (key != null) clientUsers.put(client.getSessionId(), key);
            sendMine(client);
        }, String.class, Integer.class);
        socket.addMultiTypeEventListener(EVENT_MINING_START, (client, args, ack) -> {
            String key = args.get(0);
            if (key == null) return;
            clientUsers.put(client.getSessionId(), key);
            Map<String, Object> payload;
            synchronized (this) {
                User user = users.get(key);
                if (user == null) return;
                long now = System.currentTimeMillis();
                // Settled before settledAt is reset, so the last session is credited up to its
                // end; in the other order, that tail would be lost.
                settle(user, now);
                // A session starts only once the last one has ended; while one runs, mining_start
                // only resends the state.
                if (now >= user.miningEnd) {
                    user.miningStart = now;
                    user.miningEnd = now + SESSION_MS;
                    // Credit for the new session counts from now.
                    user.settledAt = now;
                }
                payload = minePayload(user, now);
            }
            // Sent outside the monitor, both events with the same payload.
            client.sendEvent(EVENT_MINING_START, payload);
            client.sendEvent(EVENT_MINE, payload);
        }, String.class, Integer.class);
        // Removing the binding stops the ticker's events for that session.
        socket.addDisconnectListener(client -> clientUsers.remove(client.getSessionId()));
        socket.start();
        // A daemon thread, so the ticker does not keep the JVM alive.
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "stub-mining-ticker");
            thread.setDaemon(true);
            return thread;
        });
        ticker.scheduleAtFixedRate(() -> {
            // Caught so that one failure does not end the schedule, which scheduleAtFixedRate
            // cancels once a task throws.
            try {
                for (SocketIOClient client : socket.getAllClients()) sendMine(client);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** Whether a socket client still gets the user's mining stream. */
    public boolean isStreaming(String userKey) {
        // True while any socket session is bound to the key, including a session bound to a
        // deleted account.
        return clientUsers.containsValue(userKey);
    }

    private void sendMine(SocketIOClient client) {
        String key = clientUsers.get(client.getSessionId());
        if (key == null) return;
        Map<String, Object> payload;
        synchronized (this) {
            User user = users.get(key);
            if (user == null) return;
            long now = System.currentTimeMillis();
            // Settling on every tick credits mining once a second while a client is bound.
            settle(user, now);
            payload = minePayload(user, now);
        }
        client.sendEvent(EVENT_MINE, payload);
    }

    /** What the app's SocketMiningDataResponse reads. */
    private Map<String, Object> minePayload(User user, long now) {
        boolean mining = now < user.miningEnd;
        // Seconds left in the session, or 0 when none runs; 3725 gives "01:02:05".
        long left = mining ? (user.miningEnd - now) / 1000 : 0;
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("timeString", String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        payload.put("appId", appId);
        payload.put("isMiningStart", mining);
        payload.put("user_key", user.key);
        // The whole balance in USDT, not just this session's earnings; currentSpeed is in units
        // per second even when no session runs.
        payload.put("mining", usdt(balance(user)));
        payload.put("currentSpeed", speed(user));
        return payload;
    }
}
