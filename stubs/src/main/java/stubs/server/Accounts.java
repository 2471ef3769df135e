// Stand-in for the app's backend: the accounts and what each one owns (favourites, ring sheets, play history, orders).
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** In-memory state; LocalServer serves one request at a time, so nothing here locks. */
final class Accounts {

    static final class User {
        long id;
        String token;
        String deviceId;
        String model;
        String channel;
        String mobile = "";
        String openid = "";
        String nickname;
        String headImgUrl = "";
        String gender = "";
        String birth = "";
        String constellation = "";
        String password = "";
        String createTime;
        /** Favourite ring ids and video ids, each with the time it was added, latest last. */
        final Map<String, String> ringFavourites = new LinkedHashMap<>();
        final Map<String, String> videoFavourites = new LinkedHashMap<>();
        final List<Sheet> sheets = new ArrayList<>();
        /** Play history ("usually") by media id, latest last. */
        final Map<String, Heard> heard = new LinkedHashMap<>();
    }

    static final class Sheet {
        long id;
        String name;
        String cover = "";
        String desc = "";
        final List<SheetItem> items = new ArrayList<>();
    }

    static final class SheetItem {
        long id;
        String ringId;
    }

    static final class Heard {
        long id;
        String mediaId;
        int num;
        String createTime;
        String updateTime;
    }

    static final class Order {
        String orderId;
        long userId;
        String planId;
        String channel;
        boolean paid;
    }

    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;
    final Map<String, User> byToken = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();

    long nextId() {
        return nextId++;
    }

    User create(String deviceId, String model, String channel) {
        User u = new User();
        u.id = nextId();
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.deviceId = deviceId;
        u.model = model;
        u.channel = channel;
        u.nickname = "游客" + u.id;
        u.createTime = now();
        byToken.put(u.token, u);
        return u;
    }

    /** The device's tourist account: one with neither a mobile nor a WeChat openid bound. */
    User byDevice(String deviceId) {
        for (User u : byToken.values()) {
            if (!deviceId.isEmpty() && deviceId.equals(u.deviceId) && u.mobile.isEmpty() && u.openid.isEmpty()) {
                return u;
            }
        }
        return null;
    }

    User byMobile(String mobile) {
        for (User u : byToken.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User byOpenid(String openid) {
        for (User u : byToken.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    void delete(User u) {
        byToken.remove(u.token);
    }

    /** Issues a new random code of 4 to 6 digits for the mobile and prints it to the server's log. */
    String issueCode(String mobile) {
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(mobile, code.toString());
        // The code only goes to this log and no SMS reaches the phone, so a tester reads the code
        // from the server output.
        System.out.println("[LocalServer] SMS code for " + mobile + ": " + code);
        return code.toString();
    }

    /** True when the code is the one last issued for the mobile; a matched code is used up. */
    boolean checkCode(String mobile, String code) {
        String expected = codes.get(mobile);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    Order createOrder(User u, String planId, String channel) {
        Order o = new Order();
        o.orderId = "LS" + System.currentTimeMillis() + nextId();
        o.userId = u.id;
        o.planId = planId;
        o.channel = channel;
        orders.put(o.orderId, o);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
