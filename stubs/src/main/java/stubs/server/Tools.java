// Stand-in for the app's backend: the tool endpoints of ToolsApiService and the wallpaper/emoticon/video lists.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Failure;
import stubs.server.LocalServer.Raw;
import stubs.server.LocalServer.Route;

import static stubs.server.LocalServer.obj;

/**
 * Paths are those of the tool interfaces' absolute URLs and of the wallpaper service, relative to the server's base
 * URL. Only the tool calls something in the app makes are served. The answers are worked out from the request
 * (place, date, sign, answers, page) and tools.json.
 */
final class Tools {

    private static final int WALLPAPERS_PER_CLASS = 30;

    private final LocalServer server;
    private final Map<String, Object> data;

    Tools(LocalServer server) {
        this.server = server;
        this.data = server.catalogue.tools;
    }

    void register(Map<String, Route> r) {
        r.put("v2/weather/homeV2", this::homeWeather);
        r.put("v2/weather/dailyDetail", this::dailyDetail);
        r.put("v2/juhe/text2audio", this::textToAudio);
        r.put("tools/postcodeQuery", this::postcode);
        r.put("tools/todayOilPrice", c -> obj("list", data.get("gasPrices"), "time", LocalDate.now().toString()));
        r.put("constellation-api/constellation/characterTest", c -> data.get("characterQuestions"));
        r.put("constellation-api/constellation/characterAnalysis", this::characterAnalysis);
        r.put("constellation-api/constellation/birthPersonality", this::birthPersonality);
        r.put("constellation-api/constellation/bloodMatch", this::bloodMatch);
        r.put("constellation-api/constellation/zodiac", this::zodiacQuery);
        r.put("calendar/latelyFestival", this::latelyFestival);
        r.put("tools/randJoke", this::randomJoke);
        r.put("constellation-api/constellation/zodiacMatch", this::zodiacMatch);
        r.put("constellation-api/v2/constellation/article", this::articles);
        r.put("constellation-api/v2/constellation/information", c -> obj("text",
                c.get("consName") + "的" + c.get("name") + "：" + trait(c.get("consName") + c.get("name")) + "。"));
        r.put("v2/wallpaper/getClassList", c -> classes("wallpaperClasses", "wallpaper"));
        r.put("v2/wallpaper/getList", c -> pictures(c, "wallpaperClasses", "wallpaper"));
        r.put("v2/emots/getClassList", c -> classes("memeClasses", "meme"));
        r.put("v2/emots/getList", c -> pictures(c, "memeClasses", "meme"));
        r.put("v2/video/getList", this::videoList);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    private static double number(Object o) {
        return ((Number) o).doubleValue();
    }

    // ---- weather ----

    /** The data set's city nearest to lon/lat (Beijing when they are missing). */
    private Map<String, Object> city(Call c) {
        double lon = parse(c.get("lon"), 116.40);
        double lat = parse(c.get("lat"), 39.90);
        Map<String, Object> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map<String, Object> city : list("cities")) {
            double d = Math.pow(number(city.get("lon")) - lon, 2) + Math.pow(number(city.get("lat")) - lat, 2);
            if (d < bestDistance) {
                bestDistance = d;
                best = city;
            }
        }
        return best;
    }

    private static double parse(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A stable pseudo-random number for a city and a day, so repeated calls agree. */
    private static int vary(String city, LocalDate day, int salt, int range) {
        int h = (city + day + salt).hashCode();
        return Math.floorMod(h, range);
    }

    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    /** The air-quality level 1 (优) to 6 (严重污染) of an AQI value. */
    private static int aqiLevel(int aqi) {
        int[] upper = {50, 100, 150, 200, 300};
        for (int i = 0; i < upper.length; i++) {
            if (aqi <= upper[i]) {
                return i + 1;
            }
        }
        return 6;
    }

    private Map<String, Object> day(Map<String, Object> city, LocalDate date) {
        String name = (String) city.get("name");
        int base = (int) number(city.get("base"));
        // A seasonal swing around the city's yearly mean, plus a little day-to-day noise.
        int seasonal = (int) Math.round(-10 * Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.0));
        int max = base + seasonal + 4 + vary(name, date, 1, 4);
        int min = max - 6 - vary(name, date, 2, 5);
        List<?> skycons = (List<?>) data.get("skycons");
        int sky = vary(name, date, 3, skycons.size());
        int aqi = 20 + vary(name, date, 4, 160);
        Map<?, ?> codes = (Map<?, ?>) data.get("skyconCodes");
        Object afternoon = codes.get(skycons.get(vary(name, date, 5, skycons.size())));
        return obj("date", date.toString(), "maxTemperature", max, "minTemperature", min,
                "skycon", skycons.get(sky), "skyconNum", codes.get(skycons.get(sky)), "morningSkyconNum", codes.get(skycons.get(sky)),
                "afternoonSkyconNum", afternoon,
                "skyconDescription", ((Map<?, ?>) data.get("skyconNames")).get(skycons.get(sky)) + "，" + min + "~" + max + "℃",
                "airQuality", aqiLevel(aqi), "airQualityNum", aqi, "maxWind", 2 + vary(name, date, 6, 4),
                "minWind", 1 + vary(name, date, 7, 2), "windDescNum", vary(name, date, 8, 8),
                "sunRise", "06:" + (10 + vary(name, date, 9, 40)), "sunSet", "18:" + (10 + vary(name, date, 10, 40)));
    }

    private Object homeWeather(Call c) {
        Map<String, Object> city = city(c);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> daily = new ArrayList<>();
        for (int i = -1; i < 15; i++) {
            daily.add(day(city, today.plusDays(i)));
        }
        Map<String, Object> now = daily.get(1);
        String name = (String) city.get("name");
        int temperature = ((Integer) now.get("minTemperature") + (Integer) now.get("maxTemperature")) / 2;
        Map<String, Object> realtime = obj("temperature", temperature, "skycon", now.get("skycon"),
                "skyconNum", now.get("skyconNum"), "humidity", 30 + vary(name, today, 11, 60),
                "windSpeed", now.get("maxWind"), "windDirection", WINDS[vary(name, today, 12, WINDS.length)],
                "pressure", 1000 + vary(name, today, 13, 30), "visibility", 5 + vary(name, today, 14, 20),
                "ultraviolet", vary(name, today, 15, 10), "airQuality", now.get("airQualityNum"),
                "aqiEnum", now.get("airQuality"), "alertShortTitle", "",
                "skyconDescription", "今天" + now.get("skyconDescription"));
        return obj("cityName", name, "realtimeData", realtime, "weatherDailyList", daily,
                "maxTop", 0, "minTop", 0, "maxBottom", 0, "minBottom", 0);
    }

    /** daily: the day's card in homeV2's list, counted from 1 (1 is yesterday, 2 today). */
    private Object dailyDetail(Call c) {
        Map<String, Object> city = city(c);
        LocalDate date = LocalDate.now().plusDays(Math.max(1, c.getInt("daily", 2)) - 2);
        Map<String, Object> day = day(city, date);
        int min = (Integer) day.get("minTemperature");
        int max = (Integer) day.get("maxTemperature");
        List<Map<String, Object>> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            // Coldest before dawn, warmest mid-afternoon.
            double t = min + (max - min) * (1 - Math.cos(2 * Math.PI * (h - 4) / 24.0)) / 2;
            hours.add(obj("time", String.format("%02d:00", h), "temperature", String.format("%.1f", t),
                    "skycon", day.get("skycon"), "airQuality", day.get("airQuality")));
        }
        day.put("futureWeatherList", hours);
        day.put("maxTop", 0);
        day.put("minTop", 0);
        return day;
    }

    /**
     * Not enveloped: the app drops the first 22 characters, the "data:audio/wav;base64," prefix of this data URL.
     * The speech is a stand-in: a tone whose length follows the text.
     */
    private Object textToAudio(Call c) throws Failure {
        String text = c.required("text", "缺少文本");
        byte[] wav = Media.wavTone(523.25, Math.min(5, 1 + text.length() / 20));
        return new Raw("text/plain; charset=utf-8",
                ("data:audio/wav;base64," + Api.base64(wav)).getBytes(StandardCharsets.UTF_8));
    }

    // ---- small lookups ----

    /** Entries whose code starts with the same first three digits (the postal district). */
    private Object postcode(Call c) throws Failure {
        String code = c.get("postcode");
        if (!code.matches("\\d{6}")) {
            throw new Failure(400, "请输入正确的邮政编码");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> z : list("zipCodes")) {
            if (((String) z.get("postNumber")).startsWith(code.substring(0, 3))) {
                found.add(z);
            }
        }
        return obj("list", found);
    }

    /** answers: the letters picked (E/I, S/N, T/F, J/P), in any number; the majority of each pair wins. */
    @SuppressWarnings("unchecked")
    private Object characterAnalysis(Call c) {
        String answers = c.get("answers").toUpperCase();
        Map<String, Object> types = (Map<String, Object>) data.get("characterTypes");
        String[] pairs = {"EI", "SN", "TF", "JP"};
        StringBuilder alphabet = new StringBuilder();
        List<String> summarize = new ArrayList<>();
        List<Map<String, Object>> characteristic = new ArrayList<>();
        for (String pair : pairs) {
            long first = answers.chars().filter(ch -> ch == pair.charAt(0)).count();
            long second = answers.chars().filter(ch -> ch == pair.charAt(1)).count();
            String letter = String.valueOf(first >= second ? pair.charAt(0) : pair.charAt(1));
            alphabet.append(letter);
            List<String> t = (List<String>) types.get(letter);
            summarize.add(t.get(0) + "（" + letter + "）");
            characteristic.add(obj("title", t.get(0), "desc", List.of(t.get(1)), "content", t.get(1)));
        }
        String key = alphabet.charAt(0) + "" + alphabet.charAt(3);
        String occupation = (String) ((Map<String, Object>) data.get("occupations")).get(key);
        return obj("occupation", occupation, "alphabet", alphabet.toString(), "summarize", summarize,
                "desc", List.of("你的类型是" + alphabet + "，" + String.join("、", summarize) + "。"),
                "characteristic", characteristic);
    }

    /** The sun sign of month m, day d, with a trait. */
    private Object birthPersonality(Call c) throws Failure {
        int m = c.getInt("m", 0);
        int d = c.getInt("d", 0);
        if (m < 1 || m > 12 || d < 1 || d > 31) {
            throw new Failure(400, "日期不正确");
        }
        int[] firstDay = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        // months[i] is the sign that starts in month i+1 (摩羯 runs from late December to mid-January).
        List<?> months = (List<?>) data.get("months");
        List<?> traits = (List<?>) data.get("birthTraits");
        int index = d >= firstDay[m - 1] ? m % 12 : m - 1;
        String sign = months.get(index) + "座";
        return obj("title", sign, "content", m + "月" + d + "日出生的你是" + sign + "，" + traits.get(index) + "。");
    }

    private Object bloodMatch(Call c) throws Failure {
        List<?> types = (List<?>) data.get("bloodTypes");
        String me = c.get("me").toUpperCase().replace("型", "");
        String he = c.get("he").toUpperCase().replace("型", "");
        if (!types.contains(me) || !types.contains(he)) {
            throw new Failure(400, "请选择血型");
        }
        int score = 60 + Math.floorMod((me + he).hashCode(), 40);
        if (me.equals(he)) {
            score = Math.max(score, 85);
        }
        return obj("content", me + "型与" + he + "型的配对指数为" + score + "分。"
                + (score >= 80 ? "彼此默契，相处融洽。" : "多些包容，感情会更稳定。"), "score", score);
    }

    private final java.util.Random jokeOrder = new java.util.Random();
    private int lastJoke = -1;

    /** A joke of the data set, never the same one twice running. */
    private synchronized Object randomJoke(Call c) {
        List<?> jokes = (List<?>) data.get("jokes");
        if (lastJoke < 0) {
            lastJoke = jokeOrder.nextInt(jokes.size());
        } else {
            int next = jokeOrder.nextInt(jokes.size() - 1);
            lastJoke = next >= lastJoke ? next + 1 : next;
        }
        return obj("content", jokes.get(lastJoke));
    }

    // ---- festivals ----

    /** The day of a festival in [year]: a fixed day, or the n-th Sunday of its month. */
    private static LocalDate festivalDay(Map<String, Object> f, int year) {
        int month = (int) number(f.get("month"));
        if (f.containsKey("sunday")) {
            LocalDate first = LocalDate.of(year, month, 1);
            LocalDate sunday = first.plusDays(Math.floorMod(7 - first.getDayOfWeek().getValue(), 7));
            return sunday.plusWeeks((int) number(f.get("sunday")) - 1);
        }
        return LocalDate.of(year, month, (int) number(f.get("day")));
    }

    /** Every festival of the data set at its next day from today (today included), nearest first. */
    private Object latelyFestival(Call c) {
        LocalDate today = LocalDate.now();
        String[] week = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : list("festivals")) {
            LocalDate day = festivalDay(f, today.getYear());
            if (day.isBefore(today)) {
                day = festivalDay(f, today.getYear() + 1);
            }
            out.add(obj("month", day.getMonthValue() + "月", "dayOfMonth", String.valueOf(day.getDayOfMonth()),
                    "festival", f.get("name"), "data", day + " " + week[day.getDayOfWeek().getValue() - 1],
                    "differDay", (int) java.time.temporal.ChronoUnit.DAYS.between(today, day)));
        }
        out.sort(java.util.Comparator.comparingInt(m -> (Integer) m.get("differDay")));
        return obj("list", out);
    }

    // ---- the twelve animals ----

    private int zodiacIndex(String name) throws Failure {
        List<Map<String, Object>> zodiacs = list("zodiacs");
        for (int i = 0; i < zodiacs.size(); i++) {
            if (zodiacs.get(i).get("name").equals(name)) {
                return i;
            }
        }
        throw new Failure(400, "请选择生肖");
    }

    /** The animal's six latest years (1900 was a year of the rat) and its character. */
    private Object zodiacQuery(Call c) throws Failure {
        int index = zodiacIndex(c.get("zodiac"));
        List<String> years = new ArrayList<>();
        int year = LocalDate.now().getYear();
        for (int y = year - Math.floorMod(year - 1900 - index, 12); years.size() < 6; y -= 12) {
            years.add(y + "年");
        }
        String name = (String) list("zodiacs").get(index).get("name");
        return obj("zodiac", "属" + name, "year", String.join("、", years),
                "content", "属" + name + "的人" + list("zodiacs").get(index).get("trait") + "。");
    }

    /** Pairs of the classic rules: 六合 best, then 三合, the same animal, others; 相害 and 相冲 worst. */
    private Object zodiacMatch(Call c) throws Failure {
        int a = zodiacIndex(c.get("man"));
        int b = zodiacIndex(c.get("woman"));
        int[] sixHarmony = {1, 0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
        int[] harm = {7, 6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8};
        String title;
        int score;
        if (sixHarmony[a] == b) {
            title = "六合";
            score = 95;
        } else if (a != b && (a - b) % 4 == 0) {
            title = "三合";
            score = 90;
        } else if (a == b) {
            title = "同属相";
            score = 80;
        } else if (Math.abs(a - b) == 6) {
            title = "相冲";
            score = 50;
        } else if (harm[a] == b) {
            title = "相害";
            score = 60;
        } else {
            title = "平和";
            score = 75;
        }
        String man = (String) list("zodiacs").get(a).get("name");
        String woman = (String) list("zodiacs").get(b).get("name");
        return obj("title", "男" + man + "女" + woman + "：" + title, "score", score,
                "content", "配对指数" + score + "分。" + (score >= 80 ? "两人相处融洽，互相扶持。" : "多些理解和包容，感情会更长久。"));
    }

    private String trait(String seed) {
        List<?> traits = (List<?>) data.get("birthTraits");
        return (String) traits.get(Math.floorMod(seed.hashCode(), traits.size()));
    }

    /** Up to 30 articles per type, paged by page/size. */
    @SuppressWarnings("unchecked")
    private Object articles(Call c) {
        String type = c.get("type");
        Map<String, Object> names = (Map<String, Object>) data.get("articleTypes");
        String topic = names.containsKey(type) ? (String) names.get(type) : "星座";
        int page = Math.max(1, c.getInt("page", 1));
        int size = Math.max(1, c.getInt("size", 10));
        List<Map<String, Object>> out = new ArrayList<>();
        String today = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (int i = (page - 1) * size; i < Math.min(30, page * size); i++) {
            out.add(obj("id", i + 1, "type", type, "title", topic + "小贴士 " + (i + 1),
                    "content", topic + "：" + trait(type + i) + "的人，今天适合放慢节奏。",
                    "img", server.imageUrl("article-" + type + "-" + (i + 1)), "create_time", today));
        }
        return out;
    }

    // ---- wallpapers, emoticons, videos ----

    private Object classes(String key, String kind) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> cl : list(key)) {
            records.add(obj("id", cl.get("id"), "name", cl.get("name"),
                    "url", server.imageUrl(kind + "-class-" + cl.get("id")), "wallpaperClassId", cl.get("id")));
        }
        return obj("records", records, "total", records.size());
    }

    /** Pictures of class classId, paged by pageNo/pageSize; each is a generated PNG. */
    private Object pictures(Call c, String key, String kind) {
        String classId = c.get("classId");
        boolean known = list(key).stream().anyMatch(cl -> String.valueOf(cl.get("id")).equals(classId));
        int pageNo = Math.max(1, c.getInt("pageNo", 1));
        int size = Math.max(1, c.getInt("pageSize", 20));
        List<Map<String, Object>> records = new ArrayList<>();
        int total = known ? WALLPAPERS_PER_CLASS : 0;
        for (int i = (pageNo - 1) * size; i < Math.min(total, pageNo * size); i++) {
            long id = Long.parseLong(classId) * 1000 + i + 1;
            records.add(obj("id", id, "classId", classId, "wallpaperClassId", classId, "name", kind + " " + id,
                    "url", server.imageUrl(kind + "-" + id)));
        }
        return obj("records", records, "total", total, "current", pageNo, "size", size);
    }

    private Object videoList(Call c) {
        int pageNo = Math.max(1, c.getInt("pageNo", 1));
        int size = Math.max(1, c.getInt("pageSize", 20));
        List<Catalogue.Video> all = server.catalogue.videos;
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            Catalogue.Video v = all.get(i);
            records.add(obj("id", v.id, "name", v.name, "coverUrl", server.imageUrl("video-" + v.id),
                    "videoUrl", server.fileUrl("video/" + v.id + ".mp4"), "url", server.fileUrl("video/" + v.id + ".mp4")));
        }
        return obj("records", records, "total", all.size(), "current", pageNo, "size", size);
    }
}
