// Stand-in for the app's backend: the tool lookups of ToolsApiService (exchange rates, word translation, IP and mobile number places).
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Failure;
import stubs.server.LocalServer.Route;

import static stubs.server.LocalServer.obj;

/** Answers from lookups.json: the currencies and their worth in yuan, a small word list, mobile number segments, IP ranges. */
final class Lookups {

    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    Lookups() {
        data = (Map<String, Object>) Json.parse(Catalogue.resource("lookups.json"));
    }

    void register(Map<String, Route> r) {
        r.put("tools/getMoneyTypeList", c -> obj("list", currencies().stream().map(m -> obj("code", m.get("code"), "name", m.get("name"))).toList()));
        r.put("tools/getMoneyExchangeRate", this::exchange);
        r.put("tools/charConvert", this::translate);
        r.put("tools/getMobileInfo", this::mobile);
        r.put("tools/ipGetCity", this::ip);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> currencies() {
        return (List<Map<String, Object>>) data.get("currencies");
    }

    private BigDecimal yuan(String code) throws Failure {
        for (Map<String, Object> m : currencies()) {
            if (m.get("code").equals(code.toUpperCase(Locale.ROOT))) {
                return new BigDecimal(m.get("cny").toString());
            }
        }
        throw new Failure(400, "不支持的货币：" + code);
    }

    /** rate = worth of one [from] in yuan / worth of one [to]; result = money × rate, to the fen. */
    private Object exchange(Call c) throws Failure {
        BigDecimal from = yuan(c.required("from", "请选择货币"));
        BigDecimal to = yuan(c.required("to", "请选择货币"));
        BigDecimal money;
        try {
            money = new BigDecimal(c.required("money", "请输入金额"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "金额不正确");
        }
        if (money.signum() < 0) {
            throw new Failure(400, "金额不正确");
        }
        BigDecimal rate = from.divide(to, 10, RoundingMode.HALF_UP);
        return obj("from", c.get("from"), "to", c.get("to"), "rate", rate.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "result", money.multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** The word list both ways: English (any case, single spaces) to Chinese, Chinese to English. */
    @SuppressWarnings("unchecked")
    private Object translate(Call c) throws Failure {
        String text = c.required("text", "请输入要翻译的内容").replaceAll("\\s+", " ");
        String key = text.toLowerCase(Locale.ROOT);
        for (List<String> pair : (List<List<String>>) data.get("words")) {
            if (pair.get(0).equals(key)) {
                return obj("text", text, "result", pair.get(1));
            }
            if (pair.get(1).equals(text)) {
                return obj("text", text, "result", pair.get(0));
            }
        }
        throw new Failure(404, "暂无“" + text + "”的翻译");
    }

    /** The carrier by the first three digits, the place by the first seven (the number segment). */
    @SuppressWarnings("unchecked")
    private Object mobile(Call c) throws Failure {
        String mobile = c.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure(400, "请输入正确的手机号");
        }
        String carrier = null;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("carriers")).entrySet()) {
            if (((List<String>) e.getValue()).contains(mobile.substring(0, 3))) {
                carrier = e.getKey();
            }
        }
        List<String> place = (List<String>) ((Map<String, Object>) data.get("mobileSegments")).get(mobile.substring(0, 7));
        if (carrier == null || place == null) {
            throw new Failure(404, "未查询到该号码的归属地");
        }
        return obj("mobile", mobile, "province", place.get(0), "city", place.get(1), "isp", carrier,
                "areaCode", place.get(2), "postCode", place.get(3));
    }

    /** The first range (a.b.c.d/n) holding the address. */
    @SuppressWarnings("unchecked")
    private Object ip(Call c) throws Failure {
        String ip = c.get("ip");
        long address = ipv4(ip);
        if (address < 0) {
            throw new Failure(400, "请输入正确的IP地址");
        }
        for (List<String> range : (List<List<String>>) data.get("ipRanges")) {
            String[] cidr = range.get(0).split("/");
            int bits = Integer.parseInt(cidr[1]);
            long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
            if ((address & mask) == (ipv4(cidr[0]) & mask)) {
                return obj("ip", ip, "country", range.get(1), "province", range.get(2), "city", range.get(3), "isp", range.get(4));
            }
        }
        throw new Failure(404, "未查询到该IP的归属地");
    }

    /** The address as a number, or -1 when it is not four numbers 0-255. */
    private static long ipv4(String s) {
        String[] parts = s.split("\\.", -1);
        if (parts.length != 4) {
            return -1;
        }
        long value = 0;
        for (String p : parts) {
            if (!p.matches("\\d{1,3}") || Integer.parseInt(p) > 255) {
                return -1;
            }
            value = value << 8 | Integer.parseInt(p);
        }
        return value;
    }
}
