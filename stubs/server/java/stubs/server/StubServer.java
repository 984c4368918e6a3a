/*
 * Stand-in for the app's server (the REST host behind URLMaker.getUrl()) and for the partner feeds the app fetches by
 * URL. It keeps users, steps, coins and rewards in memory and serves the catalogue in catalogue.json beside it. It listens
 * on the loopback address only; the app reaches it through the system property stepcoin.server = url().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public static final String PROPERTY = "stepcoin.server";
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    // Coin ledger kinds as the coin history shows them; the sort number is the index + 1.
    static final String[] KINDS = {"Steps", "Step bonus", "Auto collection", "Video mission", "Mission", "Achievement",
            "Referral", "Reward", "Lottery"};
    static final int STEPS = 0, BONUS = 1, AUTO = 2, VIDEO = 3, MISSION = 4, ACHIEVEMENT = 5, REFERRAL = 6, REWARD = 7, LOTTERY = 8;
    static final Set<String> OPEN = Set.of("user/signup2", "token", "offerwall/postback");

    interface Route {
        Object run(Req r, JsonObject user);
    }

    static class Req {
        String path, ip;
        byte[] body;
        final Map<String, String> q = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
    }

    /** A finished HTTP answer; thrown to end a call early (errors), or returned as is. */
    static class Answer extends RuntimeException {
        final int code;
        final String type;
        final byte[] body;

        Answer(int code, String type, byte[] body) {
            super(null, null, false, false);
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    final Gson gson = new Gson();
    final JsonObject cat, set;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Object[]> tokens = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<Integer, Integer> stock = new HashMap<>();
    final List<String> rewardWinners = new ArrayList<>(), lotteryWinners = new ArrayList<>(), coinWinners = new ArrayList<>();
    final Random rnd = new Random();
    HttpServer http;
    int seq = 1000, tickets;

    /** Starts a server on the loopback address; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            text = new String(in.readAllBytes(), UTF_8);
        }
        // The catalogue names this server's own images and pages as {url}img/... and {url}partner/...
        StubServer s = new StubServer(JsonParser.parseString(text.replace("{url}", url(http))).getAsJsonObject());
        s.http = http;
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    /** Starts a server on any free port and points the app in this JVM at it (the system property stepcoin.server). */
    public static StubServer startForApp() throws IOException {
        StubServer s = start(0);
        System.setProperty(PROPERTY, s.url());
        return s;
    }

    public String url() {
        return url(http);
    }

    static String url(HttpServer http) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (url().equals(System.getProperty(PROPERTY))) System.clearProperty(PROPERTY);
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Server stand-in at " + s.url() + " ; run the app with -D" + PROPERTY + "=" + s.url());
    }

    StubServer(JsonObject cat) {
        this.cat = cat;
        set = cat.getAsJsonObject("settings");
        for (JsonElement e : cat.getAsJsonArray("rewards")) {
            if (e.getAsJsonObject().has("Stock")) stock.put(i(e, "RewardId"), i(e, "Stock"));
        }
        on("User/SignUp2", this::signUp);
        on("Token", this::token);
        on("User/GetUserCoins", (r, u) -> balance(u));
        on("User/UserCoinSummaryV2", (r, u) -> summary(u));
        on("User/GetPureReferralUserCountV2", (r, u) -> referrals(u));
        on("User/UpdateUserStep", this::updateStep);
        on("User/UpdateUserStepCoinsV2", this::collect);
        on("User/UpdateUserStepAllowsAutoCollectionV2", this::autoCollection);
        on("User/AddUserStepCoinBonus", this::bonus);
        on("User/GetUserCoinsWithStepCoins", (r, u) -> coins(u, day(u, r.q.get("dateTime"))));
        on("User/GetUserStepForToday", (r, u) -> {
            JsonObject d = day(u, r.q.get("today"));
            JsonObject o = pick(d, "Steps", "ActiveTimeInMilliseconds", "LastUserDate");
            o.addProperty("CoinsToCollect", toCollect(d));
            return o;
        });
        on("User/UpdateUserMessageToken", (r, u) -> store(u, r, "messageToken"));
        on("User/UpdateUserGoogleFitId", (r, u) -> store(u, r, "accessToken"));
        on("User/UpdateUserStepsDataSource", (r, u) -> store(u, r, "stepsDataSource"));
        on("User/AddGaId", (r, u) -> store(u, r, "gaId"));
        on("User/updateUserIgnoresBatteryOptimization", (r, u) -> store(u, r, "ignoresBatteryOptimization"));
        on("User/UpdateUserCountryCode", (r, u) -> store(u, r, "countryCode", "otherCountryCode"));
        on("User/AddDeviceGroupDbSizeLog", (r, u) -> log(u, "DbSizeLogs", r));
        on("User/AddUserLoginV3", this::login);
        // A licence server's stand-in: the verdict never says the app is licensed.
        on("User/UpdateUserIntegrityVerdictsV2", (r, u) -> {
            log(u, "IntegrityTokens", r);
            return "UNLICENSED";
        });
        on("User/GetBlacklistStepApps", (r, u) -> cat.get("blacklistStepApps"));
        on("User/IsClientDbRecreationRequired", (r, u) -> {
            JsonElement e = u.remove("DbRecreationRequired");
            return e != null && e.getAsBoolean();
        });
        on("User/GetUserCountryCodeAndStateName", (r, u) -> {
            // The country is found from the caller's address; loopback callers get the default country.
            JsonObject o = new JsonObject();
            o.addProperty("CountryCode", s(set, "defaultCountryCode"));
            return o;
        });
        on("User/DeleteUser", (r, u) -> {
            remove(u);
            return 0;
        });

        on("Profile/UpdateUserHeight", (r, u) -> store(u, r, "heightInCm", "heightUnit"));
        on("Profile/UpdateUserWeight", (r, u) -> store(u, r, "weightInKg", "weightUnit"));
        on("Profile/UpdateUserGender", (r, u) -> store(u, r, "gender"));
        on("Profile/UpdateUserPhoto", this::photo);
        on("Profile/GetUserProfileSummary", (r, u) -> pick(u, "Nickname", "PhotoUrl", "HeightInCm", "HeightUnit",
                "WeightInKg", "WeightUnit", "Gender"));

        on("Setting/GetUserSetting", (r, u) -> pick(u, "NotifiedByAppNotice"));
        on("Setting/GetUserRecoveryId", (r, u) -> pick(u, "RecoveryId", "RecoveryPassword"));
        on("Setting/TransferUser", this::transfer);
        on("Setting/UpdateUserLanguageCode", (r, u) -> store(u, r, "supportLanguageCode", "deviceLanguageCode"));
        on("Setting/VerifyUserNickname", (r, u) -> {
            nickname(u, r);
            return 0;
        });
        on("Setting/UpdateUserNickname", (r, u) -> {
            u.addProperty("Nickname", nickname(u, r));
            return 0;
        });
        on("Setting/UpdateUserNotificationForAppNotice", (r, u) -> {
            u.addProperty("NotifiedByAppNotice", Boolean.parseBoolean(r.q.get("isNotified")));
            return 0;
        });
        on("Setting/UpdateUserNotificationForVideoLottery", (r, u) -> {
            u.addProperty("NotifiedByVideoLottery", Boolean.parseBoolean(r.q.get("isNotified")));
            return 0;
        });
        on("Setting/GetDeviceBatterySettings", this::battery);
        on("Setting/GetDeviceBatterySettingsV2", this::battery);
        // The app loads and saves theme pictures by these addresses as they are.
        on("Setting/GetThemes", (r, u) -> cat.get("themes"));

        on("Stat/GetUserStatsV2", (r, u) -> {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("Days").entrySet()) {
                if (i(e.getValue(), "Steps") > 0) a.add(pick(e.getValue().getAsJsonObject(), "Date", "Steps",
                        "KCalories", "DistanceInCm", "ActiveTimeInMilliseconds"));
            }
            return a;
        });
        on("Stat/AddUserStats", (r, u) -> addStats(r, u, "Days"));
        on("Stat/AddUserStatsUTC", (r, u) -> addStats(r, u, "UtcDays"));

        on("Reward/GetRewardShops", (r, u) -> list("shops", u));
        on("Reward/GetRewardsV2", (r, u) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : list("rewards", u)) {
                if (s(e.getAsJsonObject(), "RewardShopId").equals(r.q.get("rewardShopId"))) a.add(e);
            }
            return a;
        });
        // The detail screen of a lottery asks for it here too.
        on("Reward/GetReward", (r, u) -> find(list("lotteries", u), "RewardId", r.q.get("rewardId")) != null
                ? item("lotteries", r, u) : item("rewards", r, u));
        on("Reward/AddUserReward", (r, u) -> {
            JsonObject w = item("rewards", r, u);
            if (!w.get("HasActiveItem").getAsBoolean()) throw err(7, "This reward is sold out.");
            pay(u, w, REWARD);
            stock.computeIfPresent(i(w, "RewardId"), (k, v) -> v - 1);
            give(u, w, rewardWinners);
            return 0;
        });
        on("Reward/GetUserRewards", (r, u) -> arr(u, "Rewards"));
        on("Reward/GetUserReward", (r, u) -> {
            JsonArray a = arr(u, "Rewards");
            for (int n = a.size() - 1; n >= 0; n--) {
                if (s(a.get(n).getAsJsonObject(), "RewardId").equals(r.q.get("rewardId"))) return a.get(n);
            }
            throw gone();
        });
        on("Reward/GetUserRewardWinners", (r, u) -> last(rewardWinners));

        on("Lottery/GetRewardLotteriesV2", (r, u) -> list("lotteries", u));
        on("Lottery/AddUserRewardLottery", (r, u) -> {
            JsonObject w = item("lotteries", r, u);
            pay(u, w, LOTTERY);
            return draw(u, w) ? 1 : 0;
        });
        on("Lottery/AddUserVideoView", (r, u) -> {
            JsonObject w = item("lotteries", r, u);
            if (isLater(s(u, "NextVideoViewDate"))) throw err(13, "The next video draw opens later.");
            log(u, "VideoViews", r);
            u.addProperty("NextVideoViewDate", later(i(set, "videoCooldownMinutes")));
            JsonObject o = pick(u, "NextVideoViewDate");
            o.addProperty("IsSuccess", draw(u, w));
            return o;
        });
        on("Lottery/GetUserRewardLotteryWinners", (r, u) -> last(lotteryWinners));

        on("Ranking/GetRankings", (r, u) -> rankings(u));
        on("Rating/GetRatingQuestions", (r, u) -> cat.get("ratingQuestions"));
        on("Rating/AddRatingAnswer", (r, u) -> {
            if (find(cat.getAsJsonArray("ratingQuestions"), "Id", r.q.get("ratingQuestionId")) == null) {
                throw err(1, "Unknown question.");
            }
            return log(u, "RatingAnswers", r);
        });

        on("Achievement/GetAchievementTypes", (r, u) -> achievements(u, 0));
        on("Achievement/GetAchievements", (r, u) -> achievements(u, Integer.parseInt(r.q.get("achievementTypeId"))));
        on("Achievement/GetAchievementPopupIconUrls", (r, u) -> icons(u, false));
        on("Achievement/GetAchievementPopupIconUrlsForNewUser", (r, u) -> icons(u, true));

        on("Common/GetCountries", (r, u) -> cat.get("countries"));
        on("Common/GetMainBannerImage", (r, u) -> {
            JsonArray a = cat.getAsJsonArray("banners");
            return a.get(LocalDate.now(ZoneOffset.UTC).getDayOfYear() % a.size());
        });
        on("Common/UploadDB", (r, u) -> {
            if (r.files.isEmpty()) throw err(1, "No database was sent.");
            r.files.forEach((name, b) -> r.q.put(name, b.length + " bytes"));
            return log(u, "DbUploads", r);
        });
        on("Common/GetUserIp", (r, u) -> r.ip);

        on("OfferWall/GetIcons", (r, u) -> cat.get("missionIcons"));
        on("OfferWall/AddUserFreeCoinForVideoMission", (r, u) -> {
            if (isLater(s(u, "NextVideoMissionViewDate"))) throw err(13, "The next video mission opens later.");
            int c = i(set, "videoMissionCoins");
            earn(u, today(), VIDEO, c);
            u.addProperty("NextVideoMissionViewDate", later(i(set, "videoCooldownMinutes")));
            coinWinners.add(name(u) + " +" + c);
            JsonObject o = new JsonObject();
            o.addProperty("Coins", c);
            o.addProperty("NextVideoViewDate", s(u, "NextVideoMissionViewDate"));
            return o;
        });
        on("OfferWall/GetUserFreeCoinWinners", (r, u) -> last(coinWinners));
        on("OfferWall/AddMissionNoContentUrl", (r, u) -> log(u, "NoContentUrls", r));
        // A partner's callback for a finished offer: it credits the mission coins and lists the offer as a transaction.
        on("OfferWall/Postback", (r, x) -> {
            JsonObject u = users.get(r.q.get("user_id"));
            int c = num(r.q.get("coins"));
            if (u == null || c <= 0) throw err(1, "Unknown user or no coins.");
            earn(u, today(), MISSION, c);
            JsonObject t = new JsonObject();
            t.addProperty("offer_name", r.q.get("offer_name"));
            t.addProperty("description", "+" + c);
            t.addProperty("timestamp", now());
            arr(u, "Transactions").add(t);
            return 0;
        });
    }

    void on(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        Answer out;
        try {
            out = answer(read(ex), ex);
        } catch (Answer a) {
            out = a;
        } catch (RuntimeException e) {
            out = json(500, oauth("server_error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
        ex.getResponseBody().write(out.body);
        ex.close();
    }

    Answer answer(Req r, HttpExchange ex) {
        String p = r.path.toLowerCase();
        if (p.startsWith("partner/")) return partner(r);
        if (p.startsWith("img/photo/") && photos.containsKey(r.path.substring(10))) {
            return new Answer(200, "image/jpeg", photos.get(r.path.substring(10)));
        }
        // A catalogue image (img/<kind>/...): the placeholder picture of its kind.
        if (p.startsWith("img/")) {
            try (InputStream in = StubServer.class.getResourceAsStream("img/" + p.substring(4).replaceFirst("/.*", "") + ".png")) {
                if (in != null) return new Answer(200, "image/png", in.readAllBytes());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Route route = routes.get(p);
        if (route == null) throw json(404, oauth("not_found", "No such endpoint: " + r.path));
        Object o = route.run(r, OPEN.contains(p) ? null : auth(ex));
        if (o instanceof Answer) return (Answer) o;
        JsonObject w = new JsonObject();
        w.addProperty("ReturnValue", 0);
        w.addProperty("ShowsMessage", false);
        w.add("Result", o instanceof JsonElement ? (JsonElement) o : gson.toJsonTree(o));
        return json(200, w);
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        URI uri = ex.getRequestURI();
        r.path = uri.getPath().replaceFirst("^/+", "");
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        r.body = ex.getRequestBody().readAllBytes();
        form(r.q, uri.getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(r.q, new String(r.body, UTF_8));
        if (type.startsWith("multipart/")) {
            String all = new String(r.body, ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1")))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                byte[] data = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) r.files.put(m.group(1), data);
                else r.q.put(m.group(1), new String(data, UTF_8));
            }
        }
        return r;
    }

    static void form(Map<String, String> q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int n = kv.indexOf('=');
            q.put(URLDecoder.decode(n < 0 ? kv : kv.substring(0, n), UTF_8), n < 0 ? "" : URLDecoder.decode(kv.substring(n + 1), UTF_8));
        }
    }

    /** The caller's user; an unknown or expired bearer token gets 401, which makes the app fetch a new token. */
    JsonObject auth(HttpExchange ex) {
        String h = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("(?i)^bearer ", "");
        Object[] t = tokens.get(h);
        JsonObject u = t == null ? null : users.get((String) t[0]);
        if (u == null || (long) t[1] < Instant.now().getEpochSecond()) {
            tokens.remove(h);
            JsonObject o = new JsonObject();
            o.addProperty("Message", "Authorization has been denied for this request.");
            throw json(401, o);
        }
        return u;
    }

    Answer json(int code, JsonElement o) {
        return new Answer(code, "application/json; charset=utf-8", gson.toJson(o).getBytes(UTF_8));
    }

    static JsonObject oauth(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    /** A refused call: the app shows the message. */
    Answer err(int returnValue, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ReturnValue", returnValue);
        o.addProperty("ShowsMessage", true);
        o.addProperty("Message", message);
        return json(200, o);
    }

    Answer gone() {
        return json(404, oauth("post_deleted", "This item is no longer available."));
    }

    // ---- sign-up and tokens ----

    Object signUp(Req r, JsonObject none) {
        String installation = r.q.get("installationId");
        if (installation == null || installation.isEmpty()) throw err(1, "Sign-up needs an installation id.");
        JsonObject u = find(users.values(), "InstallationId", installation);
        int type = 0;
        if (u == null) {
            type = 1;
            String id = String.valueOf(++seq);
            u = new JsonObject();
            u.addProperty("UserId", id);
            u.addProperty("InstallationId", installation);
            u.addProperty("ReferralId", code(8));
            u.addProperty("RecoveryId", code(10));
            u.addProperty("RecoveryPassword", String.format("%06d", rnd.nextInt(1000000)));
            u.addProperty("HeightInCm", 170.0);
            u.addProperty("HeightUnit", "cm");
            u.addProperty("WeightInKg", 65.0);
            u.addProperty("WeightUnit", "kg");
            u.addProperty("Gender", 0);
            u.addProperty("AddDate", now());
            u.addProperty("NotifiedByAppNotice", true);
            u.addProperty("NotifiedByVideoLottery", true);
            u.add("Days", new JsonObject());
            u.add("Achieved", new JsonObject());
            JsonObject referrer = find(users.values(), "ReferralId", r.q.get("referralId"));
            if (referrer != null) {
                u.addProperty("ReferredBy", s(referrer, "UserId"));
                arr(referrer, "Referrals").add(id);
            }
            users.put(id, u);
        }
        store(u, r, "serialNo", "androidId", "messageToken", "deviceSensorList");
        return type;
    }

    Object token(Req r, JsonObject none) {
        if (!"password".equals(r.q.get("grant_type"))) {
            throw json(400, oauth("unsupported_grant_type", "Only the password grant is supported."));
        }
        if (num(r.q.get("appVersion")) < i(set, "minAppVersion")) {
            throw json(400, oauth("invalid_client", "A new version is out. Please update.###" + i(set, "minAppVersion")
                    + "###" + s(set, "updateUrl")));
        }
        JsonObject u = find(users.values(), "InstallationId", r.q.get("username"));
        if (u == null) throw json(400, oauth("invalid_grant", "The user name is unknown."));
        store(u, r, "supportLanguageCode", "deviceLanguageCode");
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new Object[]{s(u, "UserId"), Instant.now().getEpochSecond() + i(set, "tokenSeconds")});
        JsonObject o = cat.getAsJsonObject("token").deepCopy();
        o.addProperty("access_token", t);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", i(set, "tokenSeconds"));
        for (Map.Entry<String, JsonElement> e : pick(u, "UserId", "ReferralId", "AddDate", "NotifiedByAppNotice",
                "NotifiedByVideoLottery", "DailyLoginCount", "NextVideoViewDate", "NextVideoMissionViewDate",
                "StepsDataSource").entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        // A date that was never set goes out as the server's empty date, as the app expects.
        if (!o.has("NextVideoViewDate")) o.addProperty("NextVideoViewDate", "0001-01-01T00:00:00");
        o.addProperty("CountryCode", s(u, "CountryCode") == null && s(u, "OtherCountryCode") != null ? "xx" : s(u, "CountryCode"));
        o.addProperty("PhotoPathRoot", url() + "img");
        o.addProperty("TotalIncomeCoins", income(u));
        o.addProperty("Level", 1 + income(u) / i(set, "coinsPerLevel"));
        o.addProperty("HasMessageToken", s(u, "MessageToken") != null && !s(u, "MessageToken").isEmpty());
        o.addProperty("IsGuest", false);
        set.getAsJsonObject("offerRates").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        JsonObject d = day(u, r.q.get("today"));
        JsonArray bonus = set.getAsJsonArray("bonusSteps");
        o.addProperty("Step_Date", i(d, "Steps") > 0 ? s(d, "Date") : null);
        o.addProperty("Step_Count", i(d, "Steps"));
        o.addProperty("Step_CoinsToCollect", toCollect(d));
        o.addProperty("Step_ActiveTimeInMilliseconds", i(d, "ActiveTimeInMilliseconds"));
        o.addProperty("Step_LastUserDate", s(d, "LastUserDate"));
        o.addProperty("Step_NextBonusSteps", i(d, "Bonus") < bonus.size() ? bonus.get(i(d, "Bonus")).getAsInt() : 0);
        o.addProperty("Step_NextBonusStepDate", s(u, "NextBonusStepDate"));
        o.addProperty("StepInUtc_Date", today());
        o.addProperty("StepInUtc_Count", i(dayIn(u, "UtcDays", today()), "Steps"));
        return json(200, o);
    }

    void remove(JsonObject u) {
        users.remove(s(u, "UserId"));
        tokens.values().removeIf(t -> t[0].equals(s(u, "UserId")));
    }

    /** The account with the recovery id takes over the caller's installation; the caller's own account ends. */
    Object transfer(Req r, JsonObject u) {
        JsonObject target = find(users.values(), "RecoveryId", r.q.get("recoveryId"));
        if (target == null || target == u || !Objects.equals(s(target, "RecoveryPassword"), r.q.get("recoveryPassword"))) {
            throw err(20, "The recovery ID or password is wrong.");
        }
        target.add("InstallationId", u.get("InstallationId"));
        target.add("MessageToken", u.get("MessageToken"));
        target.addProperty("DbRecreationRequired", true);
        remove(u);
        return 0;
    }

    /** The name lists of other users show: the nickname, or one made from the id while the user has none. */
    static String name(JsonObject u) {
        return s(u, "Nickname") != null ? s(u, "Nickname") : "Walker" + s(u, "UserId");
    }

    String nickname(JsonObject u, Req r) {
        String n = String.valueOf(r.q.get("nickname")).trim();
        if (n.length() < i(set, "nicknameMin") || n.length() > i(set, "nicknameMax")) {
            throw err(5, "A nickname has " + i(set, "nicknameMin") + " to " + i(set, "nicknameMax") + " characters.");
        }
        for (JsonObject x : users.values()) {
            if (x != u && n.equalsIgnoreCase(s(x, "Nickname"))) throw err(5, "This nickname is taken.");
        }
        return n;
    }

    Object photo(Req r, JsonObject u) {
        byte[] b = r.files.get("photo");
        if (b == null || b.length == 0) throw err(1, "No photo was sent.");
        String name = s(u, "UserId") + "-" + (photos.size() + 1) + ".jpg";
        photos.put(name, b);
        u.addProperty("PhotoUrl", url() + "img/photo/" + name);
        return pick(u, "PhotoUrl");
    }

    Object login(Req r, JsonObject u) {
        log(u, "Logins", r);
        if (!today().equals(s(u, "LastLoginDate"))) {
            u.addProperty("LastLoginDate", today());
            u.addProperty("DailyLoginCount", i(u, "DailyLoginCount") + 1);
            checkAchievements(u);
        }
        return 0;
    }

    Object battery(Req r, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("batterySettings")) {
            String brand = s(e.getAsJsonObject(), "Brand");
            if (brand.isEmpty() || brand.equalsIgnoreCase(r.q.get("brand"))) a.add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Url", url() + "partner/" + s(set, "batteryGuideUrl"));
        o.add("DeviceBatterySettings", a);
        return o;
    }

    // ---- steps and coins ----

    /** The day of a local timestamp in seconds (the app's clock with its zone offset added). */
    JsonObject day(JsonObject u, String localSeconds) {
        long t = localSeconds == null ? Instant.now().getEpochSecond() : Long.parseLong(localSeconds);
        return dayIn(u, "Days", LocalDateTime.ofEpochSecond(t, 0, ZoneOffset.UTC).toLocalDate().toString());
    }

    /** A day's record in one of the user's day maps (Days by the app's local dates, UtcDays by UTC dates). */
    JsonObject dayIn(JsonObject u, String map, String key) {
        if (!u.has(map)) u.add(map, new JsonObject());
        JsonObject d = u.getAsJsonObject(map).getAsJsonObject(key);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("Date", key);
            for (String k : new String[]{"Steps", "KCalories", "DistanceInCm", "ActiveTimeInMilliseconds", "Collected", "Bonus"}) {
                d.addProperty(k, 0);
            }
            u.getAsJsonObject(map).add(key, d);
        }
        return d;
    }

    /** Like day(), but a clock more than a time zone away from the server's is refused as manipulated. */
    JsonObject localDay(Req r, JsonObject u) {
        long skew = Long.parseLong(r.q.get("dateTime")) - Instant.now().getEpochSecond();
        if (skew > 15 * 3600 || skew < -13 * 3600) throw err(10, "The phone's clock is wrong. Set the right date and time.");
        return day(u, r.q.get("dateTime"));
    }

    int toCollect(JsonObject d) {
        int perCoin = i(set, "stepsPerCoin");
        return Math.max(0, Math.min(i(d, "Steps"), perCoin * i(set, "maxStepCoins")) / perCoin - i(d, "Collected"));
    }

    Object updateStep(Req r, JsonObject u) {
        JsonObject d = localDay(r, u);
        d.addProperty("Steps", Math.max(i(d, "Steps"), num(r.q.get("steps"))));
        d.addProperty("ActiveTimeInMilliseconds", Math.max(Long.parseLong(s(d, "ActiveTimeInMilliseconds")),
                Long.parseLong(r.q.get("activeTimeInMilliseconds"))));
        d.addProperty("LastUserDate", now());
        if (d.has("Auto")) autoCollect(u, d);
        checkAchievements(u);
        return 0;
    }

    Object addStats(Req r, JsonObject u, String map) {
        for (JsonElement e : JsonParser.parseString(new String(r.body, UTF_8)).getAsJsonArray()) {
            JsonObject in = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> in.add(x.getKey().toLowerCase(), x.getValue()));
            JsonObject d = dayIn(u, map, in.get("date").getAsString());
            for (String k : new String[]{"Steps", "KCalories", "DistanceInCm", "ActiveTimeInMilliseconds"}) {
                d.addProperty(k, Math.max(Long.parseLong(s(d, k)), in.has(k.toLowerCase()) ? (long) in.get(k.toLowerCase()).getAsDouble() : 0));
            }
        }
        checkAchievements(u);
        return 0;
    }

    Object collect(Req r, JsonObject u) {
        JsonObject d = localDay(r, u);
        int c = num(r.q.get("coins"));
        if (c <= 0 || c > toCollect(d)) throw err(11, "There are no coins to collect for these steps.");
        d.addProperty("Collected", i(d, "Collected") + c);
        earn(u, s(d, "Date"), STEPS, c);
        return coins(u, d);
    }

    JsonObject coins(JsonObject u, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("Coins", balance(u));
        o.addProperty("CoinsToCollect", toCollect(d));
        return o;
    }

    /** From now on the day's coins are collected as its steps come in; turning it on pays a bonus once. */
    Object autoCollection(Req r, JsonObject u) {
        JsonObject d = localDay(r, u);
        if (!d.has("Auto")) {
            d.addProperty("Auto", true);
            if (i(set, "autoCollectionBonusCoins") > 0) earn(u, s(d, "Date"), AUTO, i(set, "autoCollectionBonusCoins"));
        }
        autoCollect(u, d);
        return 0;
    }

    void autoCollect(JsonObject u, JsonObject d) {
        int c = toCollect(d);
        if (c <= 0) return;
        d.addProperty("Collected", i(d, "Collected") + c);
        earn(u, s(d, "Date"), STEPS, c);
    }

    Object bonus(Req r, JsonObject u) {
        JsonObject d = localDay(r, u);
        JsonArray steps = set.getAsJsonArray("bonusSteps");
        int n = i(d, "Bonus");
        if (n >= steps.size() || i(d, "Steps") < steps.get(n).getAsInt()) throw err(12, "Walk more steps to open the next bonus.");
        if (isLater(s(u, "NextBonusStepDate"))) throw err(12, "The next bonus is not open yet.");
        int c = i(set, "bonusCoinsMin") + rnd.nextInt(i(set, "bonusCoinsMax") - i(set, "bonusCoinsMin") + 1);
        d.addProperty("Bonus", n + 1);
        u.addProperty("NextBonusStepDate", later(i(set, "bonusCooldownMinutes")));
        earn(u, s(d, "Date"), BONUS, c);
        JsonObject o = new JsonObject();
        o.addProperty("NextBonusSteps", n + 1 < steps.size() ? steps.get(n + 1).getAsInt() : 0);
        o.addProperty("Coins", c);
        o.addProperty("NextVideoViewDate", s(u, "NextBonusStepDate"));
        return o;
    }

    /** Books coins (negative = spent); a referred user who reaches the threshold pays the referrer's bonus once. */
    void earn(JsonObject u, String date, int kind, int coins) {
        JsonObject e = new JsonObject();
        e.addProperty("Date", date);
        e.addProperty("Name", KINDS[kind]);
        e.addProperty("Coins", coins);
        e.addProperty("SortNo", kind + 1);
        arr(u, "Ledger").add(e);
        JsonObject referrer = users.get(s(u, "ReferredBy"));
        if (referrer != null && !u.has("ReferralDone") && income(u) >= i(set, "referralCompleteCoins")) {
            u.addProperty("ReferralDone", true);
            earn(referrer, today(), REFERRAL, i(set, "referralBonusCoins"));
        }
        if (coins > 0) checkAchievements(u);
    }

    int balance(JsonObject u) {
        int sum = 0;
        for (JsonElement e : arr(u, "Ledger")) sum += i(e, "Coins");
        return sum;
    }

    int income(JsonObject u) {
        int sum = 0;
        for (JsonElement e : arr(u, "Ledger")) sum += Math.max(0, i(e, "Coins"));
        return sum;
    }

    JsonArray summary(JsonObject u) {
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (JsonElement e : arr(u, "Ledger")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject sum = sums.computeIfAbsent(s(x, "Date") + "|" + s(x, "Name"), k -> {
                JsonObject o = x.deepCopy();
                o.addProperty("Coins", 0);
                return o;
            });
            sum.addProperty("Coins", i(sum, "Coins") + i(x, "Coins"));
        }
        JsonArray a = new JsonArray();
        sums.values().forEach(a::add);
        return a;
    }

    JsonObject referrals(JsonObject u) {
        int pending = 0, complete = 0;
        for (JsonElement id : arr(u, "Referrals")) {
            JsonObject x = users.get(id.getAsString());
            if (x != null && x.has("ReferralDone")) complete++;
            else if (x != null) pending++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("PendingUsers", pending);
        o.addProperty("CompleteUsers", complete);
        return o;
    }

    // ---- store, lotteries and the rest of the catalogue ----

    /** The user's country as the store sees it; null shows every country's items. */
    static String country(JsonObject u) {
        return s(u, "CountryCode") != null ? s(u, "CountryCode") : s(u, "OtherCountryCode");
    }

    JsonArray list(String name, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (country(u) != null && !s(o, "CountryCode").contains(country(u))) continue;
            o.addProperty("HasActiveItem", stock.getOrDefault(i(o, "RewardId"), 1) > 0);
            a.add(o);
        }
        return a;
    }

    JsonObject item(String name, Req r, JsonObject u) {
        JsonObject o = find(list(name, u), "RewardId", r.q.get("rewardId"));
        if (o == null) throw gone();
        return o;
    }

    void pay(JsonObject u, JsonObject w, int kind) {
        if (balance(u) < i(w, "Coins")) throw err(-3, "You need " + i(w, "Coins") + " coins for this.");
        earn(u, today(), kind, -i(w, "Coins"));
    }

    boolean draw(JsonObject u, JsonObject w) {
        boolean won = rnd.nextDouble() < w.get("WinRate").getAsDouble();
        if (won) give(u, w, lotteryWinners);
        return won;
    }

    void give(JsonObject u, JsonObject w, List<String> winners) {
        JsonObject g = pick(w, "RewardId", "IconUrl", "Name", "Coins", "Detail", "DetailImgUrl", "TermsAndConditions",
                "RedeemCodeType", "RedeemSteps");
        g.addProperty("AddDate", now());
        // A reward with a RedeemCodeFormat (a link or a wallet voucher) puts the code into it.
        String code = code(4) + "-" + code(4) + "-" + code(4);
        g.addProperty("RedeemCode", w.has("RedeemCodeFormat") ? s(w, "RedeemCodeFormat").replace("{code}", code) : code);
        arr(u, "Rewards").add(g);
        winners.add(name(u) + " - " + s(w, "Name"));
    }

    static JsonArray last(List<String> list) {
        JsonArray a = new JsonArray();
        list.subList(Math.max(0, list.size() - 20), list.size()).forEach(a::add);
        return a;
    }

    JsonObject rankings(JsonObject me) {
        List<JsonObject> sorted = new ArrayList<>(users.values());
        sorted.sort((a, b) -> income(b) - income(a));
        JsonArray all = new JsonArray(), mine = new JsonArray();
        for (JsonElement type : cat.getAsJsonArray("rankingTypes")) {
            int rank = 0;
            for (JsonObject u : sorted) {
                if (i(type, "Type") == 1 && !Objects.equals(country(u), country(me))) continue;
                JsonObject e = pick(u, "PhotoUrl");
                e.addProperty("Nickname", name(u));
                e.addProperty("Type", i(type, "Type"));
                e.addProperty("Rank", ++rank);
                e.addProperty("UserId", Integer.parseInt(s(u, "UserId")));
                e.addProperty("Coins", income(u));
                e.addProperty("CountryName", countryName(country(u)));
                all.add(e);
                if (u == me) {
                    JsonObject m = pick(e, "Type", "CountryName", "Coins");
                    m.addProperty("DisplaysPopupOnce", false);
                    m.addProperty("PopupType", 0);
                    mine.add(m);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("RankingTypes", cat.get("rankingTypes"));
        o.add("Rankings", all);
        o.add("RankingsForCurrentUser", mine);
        o.addProperty("RankingUpdateTime", now());
        o.addProperty("Date", today());
        o.addProperty("MessageForNoRankingData", s(set, "noRankingMessage"));
        return o;
    }

    String countryName(String code) {
        JsonObject c = find(cat.getAsJsonArray("countries"), "CountryCode", code);
        return c != null ? s(c, "Name") : code;
    }

    /** Marks the catalogue's achievements the user has reached and pays their bonus coins. */
    void checkAchievements(JsonObject u) {
        JsonObject done = u.getAsJsonObject("Achieved");
        for (JsonElement e : cat.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            if (done.has(s(a, "Id")) || metric(u, s(a, "Metric")) < i(a, "Target")) continue;
            done.addProperty(s(a, "Id"), now());
            if (i(a, "BonusCoin") > 0) earn(u, today(), ACHIEVEMENT, i(a, "BonusCoin"));
        }
    }

    long metric(JsonObject u, String metric) {
        if ("coins".equals(metric)) return income(u);
        if ("logins".equals(metric)) return i(u, "DailyLoginCount");
        long steps = 0;
        for (Map.Entry<String, JsonElement> d : u.getAsJsonObject("Days").entrySet()) steps += i(d.getValue(), "Steps");
        return steps;
    }

    /** Type 0: one achievement per type, the last one reached or else the first; otherwise all of that type. */
    JsonArray achievements(JsonObject u, int type) {
        checkAchievements(u);
        JsonObject done = u.getAsJsonObject("Achieved");
        Map<Integer, JsonObject> byType = new LinkedHashMap<>();
        JsonArray a = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("achievements")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("Metric");
            o.remove("Target");
            if (done.has(s(o, "Id"))) o.add("CompleteDate", done.get(s(o, "Id")));
            if (type == i(o, "AchievementTypeId")) a.add(o);
            if (!byType.containsKey(i(o, "AchievementTypeId")) || o.has("CompleteDate")) byType.put(i(o, "AchievementTypeId"), o);
        }
        if (type == 0) byType.values().forEach(a::add);
        return a;
    }

    /** Popup icons of each type's next achievement (for a new user: each type's first). */
    JsonArray icons(JsonObject u, boolean newUser) {
        Map<Integer, String> next = new LinkedHashMap<>();
        for (JsonElement e : cat.getAsJsonArray("achievements")) {
            if (newUser || !u.getAsJsonObject("Achieved").has(s(e.getAsJsonObject(), "Id"))) {
                next.putIfAbsent(i(e, "AchievementTypeId"), s(e.getAsJsonObject(), "IconUrl"));
            }
        }
        JsonArray a = new JsonArray();
        for (String icon : next.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("PopupIconUrl", icon);
            a.add(o);
        }
        return a;
    }

    // ---- partner feeds (their URLs are moved under partner/<host>/ by URLMaker.partnerUrl) ----

    Answer partner(Req r) {
        String p = r.path.toLowerCase();
        if (p.endsWith("/ip")) return text("text/plain", r.ip + "\n");
        String cc = s(set, "defaultCountryCode");
        if (p.endsWith("/self")) return text("text/plain", "1;" + cc + ";" + cc + ";" + countryName(cc));
        JsonObject u = null;
        for (String part : (r.path + "/" + String.join("/", r.q.values())).split("[/?&=]")) {
            if (users.containsKey(part)) u = users.get(part);
        }
        JsonObject o = new JsonObject();
        if (p.startsWith("partner/api.annecy.media/")) {
            JsonObject data = new JsonObject();
            if (p.contains("lazy")) {
                data.add("lazy_offers", new JsonArray());
            } else {
                o.addProperty("status", 200);
                o.addProperty("message", "OK");
                data.add("offers", cat.get("annecyOffers"));
                data.addProperty("request_id", UUID.randomUUID().toString());
                data.add("lazy_calls", new JsonArray());
            }
            o.add("data", data);
        } else if (p.startsWith("partner/api.fyber.com/")) {
            JsonObject info = new JsonObject();
            info.addProperty("app_name", "StepCoin");
            info.addProperty("virtual_currency", "Coins");
            info.addProperty("country", cc);
            o.addProperty("code", "OK");
            o.addProperty("message", "OK");
            o.addProperty("count", cat.getAsJsonArray("fyberOffers").size());
            o.addProperty("pages", 1);
            o.add("information", info);
            o.add("offers", cat.get("fyberOffers"));
        } else if (p.endsWith("tickets.json")) {
            o.addProperty("ticket_id", ++tickets);
            if (u != null) log(u, "Tickets", r);
            return json(201, o);
        } else if (p.endsWith("transactions.json")) {
            int coins = 0;
            JsonArray list = u == null ? new JsonArray() : arr(u, "Transactions");
            for (JsonElement t : list) coins += num(s(t.getAsJsonObject(), "description").substring(1));
            o.add("transactions", list);
            o.addProperty("currency_count", coins);
        } else if (p.endsWith("offers.json")) {
            // A page of the feed: `limit` offers from `offset`.
            JsonArray all = cat.getAsJsonArray("adscendOffers"), page = new JsonArray();
            int from = num(r.q.get("offset")), limit = r.q.containsKey("limit") ? num(r.q.get("limit")) : all.size();
            for (int n = from; n < all.size() && n < from + limit; n++) page.add(all.get(n));
            o.add("offers", page);
        } else if (p.startsWith("partner/adscend/click/")) {
            // An offer's page, as its click_url opens it.
            JsonObject offer = find(cat.getAsJsonArray("adscendOffers"), "offer_id", p.substring(22));
            if (offer == null) throw gone();
            return text("text/html; charset=utf-8", "<html><body><h3>" + s(offer, "name") + "</h3><p>" + s(offer, "description")
                    + "</p><p>" + s(offer, "requirements") + "</p></body></html>");
        } else {
            return text("text/html; charset=utf-8", "<html><body><h3>Offers</h3><p>No offers are open right now.</p></body></html>");
        }
        return json(200, o);
    }

    static Answer text(String type, String body) {
        return new Answer(200, type, body.getBytes(UTF_8));
    }

    // ---- small helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) p.add(k, o.get(k));
        }
        return p;
    }

    static <T extends JsonElement> JsonObject find(Iterable<T> list, String key, String value) {
        for (T e : list) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Copies form fields onto the user under their capitalised names (numbers and booleans keep their type). */
    static int store(JsonObject u, Req r, String... fields) {
        for (String f : fields) {
            String v = r.q.get(f), k = Character.toUpperCase(f.charAt(0)) + f.substring(1);
            if (v == null) u.remove(k);
            else if (v.equals("true") || v.equals("false")) u.addProperty(k, Boolean.parseBoolean(v));
            else if (v.matches("-?\\d{1,15}(\\.\\d+)?")) u.add(k, new JsonPrimitive(new BigDecimal(v)));
            else u.addProperty(k, v);
        }
        return 0;
    }

    static int log(JsonObject u, String name, Req r) {
        JsonObject e = new JsonObject();
        r.q.forEach(e::addProperty);
        e.addProperty("At", now());
        arr(u, name).add(e);
        return 0;
    }

    String code(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
        return b.toString();
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DT);
    }

    static String later(int minutes) {
        return LocalDateTime.now(ZoneOffset.UTC).plusMinutes(minutes).format(DT);
    }

    static boolean isLater(String date) {
        return date != null && LocalDateTime.parse(date, DT).isAfter(LocalDateTime.now(ZoneOffset.UTC));
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }
}
