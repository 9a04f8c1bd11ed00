/*
 * Stand-in backend, part 2 of 3: the app's own API server (index.php?s=/api/Controller/action),
 * which can't be reached here. Every endpoint the app calls, answering the {code, msg, data}
 * envelope its callers parse (code 200 = done, another code with a message = refused). State is
 * in memory: accounts (salted hashes of the MD5 passwords the app sends) and tokens, SMS codes
 * (printed on the console as the SMS gateway), game configs per package, draws, cooldowns and
 * coins per user, goods with stock and exchange records, addresses with one default, referrals,
 * versions and the ban list.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {

    private static final String APP = "com.game.mqmxjone";
    private static final String HOST = "http://api.lottery-app.example";
    private static final int DRAWS_PER_DAY = 10;
    private static final long TOKEN_SECONDS = 30L * 24 * 3600;
    private static final String V = BackendServer.IV; // AesUtils.VIPARA, also used as a key

    /** AES keys of each endpoint's callers (first one tried first); unlisted endpoints use V. */
    private static final Map<String, String[]> KEYS = Map.of(
            "User/login", new String[]{"AES_IV_PLACEHOLD", V},          // LoginFragment; PwdLoginDialogCallback
            "User/mobilelogin", new String[]{V, "AES_KEY_16_BYTES"},     // CodeActivity; RegisterLoginClick
            "Sms/sms", new String[]{V, "AES_KEY_16_BYTES", "AES_IV_PLACEHOLD"}, // Code/WXEntry; RegisterSendCode; ModifyPwdSendCode
            "Lottery/raffleStatistics2", new String[]{V, "YOUR_AES_KEY_16B", "AES_KEY_16_BYTES"}, // Wheel; FullGame; GameFragment
            "Lottery/raffleStatistics2_more", new String[]{V, "YOUR_AES_KEY_16B", "AES_KEY_16_BYTES"},
            "Lottery/raffleStatisticsFail2", new String[]{V, "YOUR_AES_KEY_16B", "AES_KEY_16_BYTES"},
            "Online/add", new String[]{"YOUR_AES_KEY_16B", "AES_KEY_16_BYTES"}, // FullGame; GameFragment
            "Record/add", new String[]{"PLACEHOLDER_IV16"});              // ExchangeChildActivity

    static String[] keys(String action) {
        return KEYS.getOrDefault(action, new String[]{V});
    }

    static final class User {
        long id, parentId, created, countdown;
        String mobile, openid, username, name, gamekey, salt, hash, realName = "", cardNo = "", drawDay = "";
        int realnameEnable, drawsUsed;
        double coin, frozen, income;
        Map<String, Object> pending;
        long onlineSeconds;
        Object appData;
        final Map<String, Object> devices = new HashMap<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // mobile|event -> {code, expiry ms}
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Map<String, Object>> games = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> versions = new HashMap<>();
    private final List<Map<String, Object>> goods = new ArrayList<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final Set<Long> bannedUsers = new HashSet<>();
    private final Set<String> bannedDevices = new HashSet<>();
    private long nextId = 10001;

    Api() {
        List<Object> wheel = new ArrayList<>();
        int[] prizes = {10, 20, 50, 5, 100, 30, 15, 200};
        for (int k = 0; k < prizes.length; k++) {
            wheel.add(map("rewardKey", String.valueOf(k + 1), "rewardIcon", "icon_wheel_coin",
                    "rewardName", prizes[k] + "金币", "rewardPrice", prizes[k], "icon_wheel_coin", "icon_wheel_coin"));
        }
        String[][] gameList = {{APP, "萌趣冒险家"}, {"com.game.fruitlink", "水果连连看"}, {"com.game.tilematch", "方块消消乐"}};
        for (int g = 0; g < gameList.length; g++) {
            String key = gameList[g][0];
            Map<String, Object> cfg = map("id", g + 1, "status", 1, "game_key", key, "game_app_name", gameList[g][1],
                    "game_url", HOST + "/game/" + key + ".html", "game_bg", HOST + "/uploads/game_bg.png",
                    "wxlogin_bg", HOST + "/uploads/wxlogin_bg.png", "wx_appid", "", "wx_secert", "", "wx_share_url", "",
                    "game_unionfcm", "", "is_app_kefu_url", "", "agent", "", "is_full_game", 0, "is_landscape", 0,
                    "is_app_exchange", 1, "is_app_invite", 1, "is_app_raffle", 1, "is_app_notice", 0,
                    "is_app_daytask", 0, "is_app_kefu", 0, "is_douyin_shop", 1,
                    "star_countdown", 1, "over_countdown", 3, "star_countdown2", 1, "over_countdown2", 3,
                    "raffle_cont", Json.write(wheel), "ad_status", 1, "game_ad_app_id", "5000001");
            String[] ads = {"incentive_video", "open_screen_video", "plaque", "banner", "full_screen_video"};
            for (int a = 0; a < ads.length; a++) {
                cfg.put("ad_" + ads[a] + "_status", 1);
                cfg.put("ad_" + ads[a] + "_code_id", String.valueOf(100000001 + 10 * g + a));
            }
            games.put(key, cfg);
            byte[] apk = apk(key + ".apk");
            versions.put(key, map("id", g + 1, "game_id", g + 1, "game_key", key, "is_force_update", 0,
                    "version_name", "1.0", "version_code", 1, "down_url", HOST + "/uploads/" + key + ".apk",
                    "update_log", "首个版本", "size", apk.length, "md5", hex(digest("MD5", apk))));
        }
        Settings.apply(this);
        Object[][] goodList = {{"视频会员体验卡", 5, 100}, {"话费充值卡 10元", 1000, 50},
                {"京东E卡 50元", 5000, 20}, {"蓝牙耳机", 8000, 5}};
        for (int n = 0; n < goodList.length; n++) {
            goods.add(map("id", n + 1, "cate_id", 1, "name", goodList[n][0], "content", goodList[n][0] + "，审核后包邮发货",
                    "weigh", 100 - n, "image_url", HOST + "/uploads/good" + (n + 1) + ".png",
                    "exchange_value", ((Integer) goodList[n][1]).doubleValue(), "exchange_count", 0,
                    "exchange_total_count", goodList[n][2], "status", 1, "createTime", 1700000000L, "updateTime", 1700000000L));
        }
    }

    static byte[] apk(String name) {
        return ("stand-in package " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** Sets one field of a package's game config ("version.<field>": of its version record). */
    void configure(String gamekey, String field, Object value) {
        Map<String, Object> record = field.startsWith("version.") ? versions.get(gamekey) : games.get(gamekey);
        if (record != null) record.put(field.startsWith("version.") ? field.substring(8) : field, value);
    }

    String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    Map<String, Object> call(String action, Map<String, Object> p, String token) {
        switch (action) {
            case "Sms/sms": return sendSms(str(p, "mobile"), str(p, "event"));
            case "User/login": return login(p);
            case "User/verificationLogin": return smsLogin(p, "verificationLogin");
            case "User/mobilelogin": return smsLogin(p, "mobilelogin");
            case "User/weixinlogin": return wxLogin(p);
            case "User/resetpwd": return resetPwd(p);
            case "Game/getGame": {
                Map<String, Object> g = games.get(str(p, "gamekey"));
                return g == null ? err(0, "游戏不存在") : ok("获取成功", g);
            }
            case "Version/getVersion": {
                Map<String, Object> v = versions.get(str(p, "gamekey"));
                return v == null ? err(0, "暂无版本信息") : ok("获取成功", v);
            }
            case "Good/lists": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> g : goods) if (num(g.get("status"), 0).intValue() == 1) l.add(g);
                return ok("获取成功", l);
            }
            case "Good/getExchangeGood": {
                Map<String, Object> g = good(str(p, "exchange_good_id"));
                return g == null ? err(0, "商品不存在") : ok("获取成功", g);
            }
            default:
        }
        Long uid = tokens.get(token);
        if (uid == null || tokenExpiry.get(token) < now()) return err(401, "请登录后操作");
        User u = users.get(uid);
        switch (action) {
            case "User/getUserInfo": return ok("获取成功", userInfo(u, token));
            case "User/logout": // the account deletion: the account and its sign-ins go
                tokens.values().removeIf(id -> id == u.id);
                users.remove(u.id);
                return ok("注销成功", null);
            case "User/real": return realName(u, str(p, "real_name").trim(), str(p, "card_no").trim());
            case "User/getReferrerList": {
                List<Object> l = new ArrayList<>();
                for (User f : users.values()) {
                    if (f.parentId == u.id) l.add(map("username", f.username, "create_time", date(f.created)));
                }
                return ok("获取成功", l);
            }
            case "User/getDistributionIncome": return ok("获取成功", map("distribution_income", u.income));
            case "User/getUserGameInfo": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> g : games.values()) {
                    String key = (String) g.get("game_key");
                    int players = 0;
                    for (User f : users.values()) if (key.equals(f.gamekey)) players++;
                    l.add(map("name", g.get("game_app_name"), "game_key", key, "game_icon", HOST + "/uploads/" + key + ".png",
                            "down_load", HOST + "/uploads/" + key + ".apk", "reg_num_total", players, "score", 5,
                            "create_time", "2024-01-01 00:00:00"));
                }
                return ok("获取成功", l);
            }
            case "User/storeUserData":
                u.appData = p;
                return ok("保存成功", null);
            case "User/storeUserDevices":
                u.devices.put(str(p, "type"), p);
                return ok("保存成功", null);
            case "Lottery/clickLottery": return clickLottery(u);
            case "Lottery/raffleStatistics2":
            case "Lottery/raffleStatistics2_more":
            case "Lottery/raffleStatisticsFail2": return settleDraw(u, p.get("list"));
            case "Lottery/raffleStatisticsNum": return ok("获取成功", map("available_num", drawsLeft(u)));
            case "Lottery/countDown": return ok("获取成功", map("countdown", u.countdown));
            case "Lottery/setcountDown": {
                Number next = num(p.get("nextTime"), -1);
                if (next.longValue() < 0) return err(0, "时间格式错误");
                u.countdown = next.longValue();
                return ok("设置成功", null);
            }
            case "Online/add":
                u.onlineSeconds += Math.max(0, num(p.get("times"), 0).longValue());
                return ok("上报成功", null);
            case "Record/add": return exchange(u, p);
            case "Record/lists": {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> r : records) if (r.get("userId").equals(String.valueOf(u.id))) l.add(0, r);
                return ok("获取成功", l);
            }
            case "Address/lists": return ok("获取成功", addressesOf(u));
            case "Address/add": return saveAddress(u, p);
            case "Address/conditionQuery": {
                for (Map<String, Object> a : addressesOf(u)) {
                    if (num(a.get("default_status"), 0).intValue() == 1) return ok("获取成功", a);
                }
                return err(0, "暂无默认地址");
            }
            case "Risk/ban": {
                if (!String.valueOf(u.id).equals(str(p, "user_id"))) return err(0, "用户不匹配");
                bannedUsers.add(u.id);
                return ok("已封禁", null);
            }
            case "Risk/checkRiskIdentification": {
                String device = str(p, "token");
                boolean risky = bannedUsers.contains(u.id) || bannedDevices.contains(device);
                if (risky && !device.isEmpty()) bannedDevices.add(device);
                return ok("检测成功", map("mark_code", risky ? 1 : 0));
            }
            default: return err(404, "接口不存在: " + action);
        }
    }

    // ---- accounts ----

    private Map<String, Object> sendSms(String mobile, String event) {
        if (!mobile.matches("1\\d{10}")) return err(0, "手机号格式错误");
        if (!Set.of("verificationLogin", "mobilelogin", "resetpwd", "mobilebind").contains(event)) return err(0, "事件错误");
        if (event.equals("resetpwd") && byMobile(mobile) == null) return err(0, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile + "|" + event, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        lastSms.put(mobile, code);
        System.out.println("[backend][SMS] to " + mobile + " (" + event + "): your code is " + code);
        return ok("发送成功", null);
    }

    private boolean smsOk(String mobile, String event, String code) {
        String[] sent = sms.get(mobile + "|" + event);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) return false;
        sms.remove(mobile + "|" + event);
        return true;
    }

    private Map<String, Object> login(Map<String, Object> p) {
        User u = byMobile(str(p, "account"));
        if (u == null) return err(0, "账号不存在");
        if (u.hash == null || !u.hash.equals(hash(u.salt, str(p, "password")))) return err(0, "密码错误");
        return loggedIn(u);
    }

    /** verificationLogin: sign in (or up) by SMS code; mobilelogin: sign up with a password by SMS code. */
    private Map<String, Object> smsLogin(Map<String, Object> p, String event) {
        String mobile = str(p, "mobile");
        if (!smsOk(mobile, event, str(p, "code"))) return err(0, "验证码不正确");
        User u = byMobile(mobile);
        if (u == null) {
            String pwd = str(p, "password");
            if (event.equals("mobilelogin") && pwd.isEmpty()) return err(0, "请输入密码");
            u = newUser(str(p, "gamekey"), inviter(p));
            u.mobile = mobile;
            u.username = mobile;
            u.name = "用户" + mobile.substring(7);
            if (!pwd.isEmpty()) setPassword(u, pwd);
        }
        return loggedIn(u);
    }

    /** The WeChat code stands for the WeChat account (no WeChat server here); userId is the inviter. */
    private Map<String, Object> wxLogin(Map<String, Object> p) {
        String code = str(p, "code");
        if (code.isEmpty()) return err(0, "微信授权失败");
        String openid = "wx_" + hex(digest("SHA-256", code.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
        for (User u : users.values()) if (openid.equals(u.openid)) return loggedIn(u);
        User u = newUser(str(p, "gamekey"), inviter(p));
        u.openid = openid;
        u.username = openid;
        u.name = "微信用户" + u.id;
        return loggedIn(u);
    }

    /** The inviter a sign-up names (userId, from the invite link), if that user exists. */
    private long inviter(Map<String, Object> p) {
        long inviter = num(p.get("userId"), 0).longValue();
        return users.containsKey(inviter) ? inviter : 0;
    }

    /**
     * The invite link's sign-up page (index/user/register.html?userId&gameKey): "sms" sends the
     * code, "register" makes the account (the password as typed; stored as the app sends it, MD5)
     * under the inviter.
     */
    Map<String, Object> register(Map<String, Object> p) {
        String mobile = str(p, "mobile");
        if (str(p, "do").equals("sms")) return sendSms(mobile, "mobilelogin");
        if (byMobile(mobile) != null) return err(0, "该手机号已注册");
        if (str(p, "password").isEmpty()) return err(0, "请输入密码");
        p.put("password", hex(digest("MD5", str(p, "password").getBytes(StandardCharsets.UTF_8))));
        p.put("gamekey", str(p, "gameKey"));
        Map<String, Object> reply = smsLogin(p, "mobilelogin");
        return reply.get("code").equals(200) ? ok("注册成功，请下载App登录", null) : reply;
    }

    private Map<String, Object> resetPwd(Map<String, Object> p) {
        String mobile = str(p, "mobile");
        User u = byMobile(mobile);
        if (u == null) return err(0, "该手机号未注册");
        if (!smsOk(mobile, "resetpwd", str(p, "code"))) return err(0, "验证码不正确");
        if (str(p, "password").isEmpty()) return err(0, "请输入新密码");
        setPassword(u, str(p, "password"));
        return ok("重置密码成功", null);
    }

    private Map<String, Object> realName(User u, String name, String card) {
        if (u.realnameEnable == 1) return err(0, "已完成实名认证");
        if (name.isEmpty()) return err(0, "请输入正确的真实姓名");
        if (!card.matches("\\d{17}[\\dXx]")) return err(0, "身份证号码格式错误");
        u.realName = name;
        u.cardNo = card;
        u.realnameEnable = 1;
        return ok("实名认证成功", null);
    }

    private User newUser(String gamekey, long parentId) {
        User u = new User();
        u.id = nextId++;
        u.gamekey = gamekey;
        u.parentId = parentId;
        u.created = now();
        users.put(u.id, u);
        return u;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    private void setPassword(User u, String md5) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        u.salt = hex(salt);
        u.hash = hash(u.salt, md5);
    }

    private static String hash(String salt, String md5) {
        return hex(digest("SHA-256", (salt + md5.toLowerCase()).getBytes(StandardCharsets.UTF_8)));
    }

    private Map<String, Object> loggedIn(User u) {
        byte[] t = new byte[16];
        random.nextBytes(t);
        String token = hex(t);
        tokens.put(token, u.id);
        tokenExpiry.put(token, now() + TOKEN_SECONDS);
        return ok("登录成功", userInfo(u, token));
    }

    private Map<String, Object> userInfo(User u, String token) {
        Map<String, Object> g = games.get(u.gamekey);
        long exp = tokenExpiry.get(token);
        return map("user_id", u.id, "game_id", g == null ? 0 : g.get("id"), "parent_id", u.parentId,
                "username", u.username, "name", u.name, "image_url", HOST + "/uploads/avatar.png", "sex", "",
                "real_name", u.realName, "card_no", u.cardNo, "realname_enable", u.realnameEnable,
                "coin", money(u.coin), "coin_redeemed", money(0), "freeze_coin", money(u.frozen),
                "can_lottery", bannedUsers.contains(u.id) ? 0 : 1, "status", map("text", "正常", "value", 1),
                "agent", agent(g), "raffle_num", DRAWS_PER_DAY, "token_data", map("token", token, "createtime", String.valueOf(exp - TOKEN_SECONDS),
                        "expiretime", String.valueOf(exp), "expires_in", exp - now()));
    }

    /** The user's agent: the one the package's operator set (its "agent" name), if any. */
    private static Map<String, Object> agent(Map<String, Object> g) {
        Object name = g == null ? null : g.get("agent");
        if (name == null || name.toString().isEmpty()) return null;
        Map<String, Object> time = map("text", "2024-01-01 00:00:00", "value", 1704038400L);
        return map("id", 1, "user_name", "agent", "name", name, "avatar", HOST + "/uploads/avatar.png", "user_id", 0,
                "role_id", 2, "status", map("text", "正常", "value", 1), "create_time", time, "update_time", time);
    }

    // ---- draws ----

    private int drawsLeft(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.drawDay)) {
            u.drawDay = today;
            u.drawsUsed = 0;
        }
        return DRAWS_PER_DAY - u.drawsUsed;
    }

    private Map<String, Object> clickLottery(User u) {
        if (bannedUsers.contains(u.id)) return err(0, "检测到您设备存在风险，请退出重试");
        if (drawsLeft(u) <= 0) return err(0, "您今天的抽奖次数已用光，请明天再来！");
        if (System.currentTimeMillis() < u.countdown) return err(0, "请等待下次抽奖时间");
        Map<String, Object> g = games.getOrDefault(u.gamekey, games.get(APP));
        List<Object> wheel = (List<Object>) Json.parse((String) g.get("raffle_cont"));
        Map<String, Object> prize = (Map<String, Object>) wheel.get(random.nextInt(wheel.size()));
        u.pending = map("lottery_key", prize.get("rewardKey"), "lottery_name", prize.get("rewardName"),
                "lottery_price", num(prize.get("rewardPrice"), 0).doubleValue(), "lottery_num", drawsLeft(u),
                "lottery_code", 100000 + random.nextInt(900000),
                "ad_network_platform_name", String.valueOf(g.getOrDefault("ad_network_platform_name", "")));
        if (!String.valueOf(g.getOrDefault("adver", "")).isEmpty()) u.pending.put("adver", Json.parse((String) g.get("adver")));
        return ok("点击成功", u.pending);
    }

    /** raffleStatistics2 / _more / Fail2: pays the draw that clickLottery gave, if the list names it. */
    private Map<String, Object> settleDraw(User u, Object list) {
        if (u.pending == null) return err(0, "没有待发放的奖励");
        if (!(list instanceof List) || ((List<?>) list).isEmpty() || !(((List<?>) list).get(0) instanceof Map)) {
            return err(0, "参数错误");
        }
        Object code = ((Map<?, ?>) ((List<?>) list).get(0)).get("lottery_code");
        if (num(code, -1).longValue() != num(u.pending.get("lottery_code"), 0).longValue()) return err(0, "抽奖记录不匹配");
        double price = num(u.pending.get("lottery_price"), 0).doubleValue();
        u.pending = null;
        u.coin += price;
        drawsLeft(u);
        u.drawsUsed++;
        User parent = users.get(u.parentId);
        if (parent != null) parent.income += price / 10;
        return ok("奖励已发放", map("price", price, "available_num", drawsLeft(u), "game_addiction_enable", 0));
    }

    // ---- goods, exchanges, addresses ----

    private Map<String, Object> good(String id) {
        for (Map<String, Object> g : goods) if (String.valueOf(g.get("id")).equals(id)) return g;
        return null;
    }

    private Map<String, Object> exchange(User u, Map<String, Object> p) {
        Map<String, Object> g = good(str(p, "exchange_good_id"));
        if (g == null || num(g.get("status"), 0).intValue() != 1) return err(0, "商品不存在");
        Map<String, Object> a = null;
        for (Map<String, Object> x : addressesOf(u)) if (x.get("id").equals(str(p, "user_address_id"))) a = x;
        if (a == null) return err(0, "请选择收货地址");
        int n = num(p.get("receive_number"), 1).intValue();
        if (n < 1) return err(0, "兑换数量错误");
        int count = num(g.get("exchange_count"), 0).intValue();
        if (count + n > num(g.get("exchange_total_count"), 0).intValue()) return err(0, "库存不足");
        double cost = num(g.get("exchange_value"), 0).doubleValue() * n;
        if (u.coin < cost) return err(0, "金币不足");
        u.coin -= cost;
        u.frozen += cost;
        g.put("exchange_count", count + n);
        records.add(map("id", String.valueOf(records.size() + 1), "userId", String.valueOf(u.id), "exchange_good_id", g.get("id"),
                "exchange_value", cost, "user_address_id", a.get("id"), "receive_name", a.get("receive_name"),
                "receive_address", a.get("receive_address"), "receive_tel", a.get("receive_tel"), "delivery_name", "",
                "delivery_no", "", "status", 0, "receive_number", n, "remark", "", "create_time", date(now()),
                "update_time", date(now()), "good", map("id", g.get("id"), "name", g.get("name"), "image_url", g.get("image_url"))));
        return ok("", null); // the caller shows its own "申请兑换成功" text when msg is empty
    }

    private List<Map<String, Object>> addressesOf(User u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : addresses) if (a.get("user_id").equals(String.valueOf(u.id))) l.add(a);
        return l;
    }

    private Map<String, Object> saveAddress(User u, Map<String, Object> p) {
        String name = str(p, "receive_name").trim(), tel = str(p, "receive_tel").trim(), where = str(p, "receive_address").trim();
        if (name.isEmpty() || where.isEmpty()) return err(0, "请填写完整的收货信息");
        if (!tel.matches("1\\d{10}")) return err(0, "手机号格式错误");
        List<Map<String, Object>> mine = addressesOf(u);
        String id = str(p, "id");
        Map<String, Object> a = null;
        for (Map<String, Object> x : mine) if (x.get("id").equals(id)) a = x;
        if (a == null && !id.isEmpty() && !id.equals("0")) return err(0, "地址不存在");
        if (a == null) {
            a = map("id", String.valueOf(addresses.size() + 1), "user_id", String.valueOf(u.id), "receive_postcode", "",
                    "remark", "", "status", 1, "createTime", now());
            addresses.add(a);
        }
        boolean isDefault = num(p.get("default_status"), 0).intValue() == 1 || mine.isEmpty()
                || mine.size() == 1 && mine.get(0) == a;
        if (isDefault) for (Map<String, Object> x : mine) x.put("default_status", 0);
        a.put("receive_name", name);
        a.put("receive_tel", tel);
        a.put("receive_address", where);
        a.put("default_status", isDefault ? 1 : 0);
        a.put("updateTime", now());
        return ok("保存成功", null);
    }

    // ---- helpers ----

    static Map<String, Object> ok(String msg, Object data) {
        return map("code", 200, "msg", msg, "data", data);
    }

    static Map<String, Object> err(int code, String msg) {
        return map("code", code, "msg", msg, "data", null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Number num(Object v, Number fallback) {
        if (v instanceof Number) return (Number) v;
        try {
            return Double.valueOf(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(Map<String, Object> p, String k) {
        Object v = p.get(k);
        return v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    private static String money(double v) {
        return v % 1 == 0 ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static byte[] digest(String algorithm, byte[] in) {
        try {
            return MessageDigest.getInstance(algorithm).digest(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
