// Stand-in for the app's backend: today in history, traffic restriction by weekday, birthday password, year holidays and web tool pages.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Failure;
import stubs.server.LocalServer.Raw;
import stubs.server.LocalServer.Route;

import static stubs.server.LocalServer.obj;

/** The tool calls of the date and widget tools, answered from the request and daytools.json. */
final class DayTools {

    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DayTools() {
        this.data = (Map<String, Object>) Json.parse(Catalogue.resource("daytools.json"));
    }

    void register(Map<String, Route> r) {
        r.put("juhe/todayInHistory", this::todayInHistory);
        r.put("juhe/getLimitCity", c -> obj("list", cities()));
        r.put("juhe/getLimitCityInfo", this::limitCityInfo);
        r.put("tools/birthdayPassword", this::birthdayPassword);
        r.put("tools/webUtil", this::webUtil);
        r.put("juhe/getYearHoliday", this::yearHoliday);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    private static LocalDate date(String text, String message) throws Failure {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeException e) {
            throw new Failure(400, message);
        }
    }

    /** date "M/d": the events of that day of the year, oldest first. */
    private Object todayInHistory(Call c) throws Failure {
        String[] parts = c.get("date").split("/");
        int month;
        int day;
        try {
            month = Integer.parseInt(parts[0]);
            day = Integer.parseInt(parts[1]);
            LocalDate.of(2000, month, day);
        } catch (RuntimeException e) {
            throw new Failure(400, "日期不正确");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> events = new ArrayList<>(list("history"));
        events.sort(Comparator.comparing(e -> (String) e.get("date")));
        for (Map<String, Object> event : events) {
            LocalDate d = LocalDate.parse((String) event.get("date"));
            if (d.getMonthValue() == month && d.getDayOfMonth() == day) {
                out.add(obj("date", d.getYear() + "年" + month + "月" + day + "日", "title", event.get("title"),
                        "content", event.get("content")));
            }
        }
        return out;
    }

    private List<Map<String, Object>> cities() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> city : list("limitCities")) {
            out.add(obj("city", city.get("city"), "cityName", city.get("cityName")));
        }
        return out;
    }

    /** city, date (yyyy-MM-dd): the tail numbers restricted that day, by its weekday; none at weekends. */
    @SuppressWarnings("unchecked")
    private Object limitCityInfo(Call c) throws Failure {
        LocalDate day = date(c.get("date"), "日期不正确");
        for (Map<String, Object> city : list("limitCities")) {
            if (city.get("city").equals(c.get("city"))) {
                int weekday = day.getDayOfWeek().getValue();
                String number = weekday > 5 ? "不限行" : ((List<String>) city.get("numbers")).get(weekday - 1);
                return obj("city", city.get("cityName"), "date", day.toString(), "number", number, "des", city.get("des"));
            }
        }
        throw new Failure(400, "暂不支持该城市");
    }

    /** birthday (yyyy-MM-dd, not after today): the life number, the digits of the date summed down to one digit. */
    @SuppressWarnings("unchecked")
    private Object birthdayPassword(Call c) throws Failure {
        LocalDate birthday = date(c.get("birthday"), "请输入正确的出生日期");
        if (birthday.isAfter(LocalDate.now())) {
            throw new Failure(400, "请输入正确的出生日期");
        }
        int number = 0;
        for (char ch : birthday.toString().toCharArray()) {
            number += Character.isDigit(ch) ? ch - '0' : 0;
        }
        while (number > 9) {
            number = number / 10 + number % 10;
        }
        return obj("title", "你的生日密码是 " + number, "content", ((List<String>) data.get("lifeNumbers")).get(number - 1));
    }

    /** year: the holidays announced for it (none for a year the data set doesn't hold), each with its make-up working days. */
    @SuppressWarnings("unchecked")
    private Object yearHoliday(Call c) throws Failure {
        int year = c.getInt("year", -1);
        if (year < 1) {
            throw new Failure(400, "年份不正确");
        }
        Object holidays = ((Map<String, Object>) data.get("yearHolidays")).get(String.valueOf(year));
        return obj("list", holidays == null ? new ArrayList<>() : holidays);
    }

    /** type: the page of that web tool. */
    @SuppressWarnings("unchecked")
    private Object webUtil(Call c) throws Failure {
        Map<String, Object> page = (Map<String, Object>) ((Map<String, Object>) data.get("webUtils")).get(c.get("type"));
        if (page == null) {
            throw new Failure(404, "暂不支持该工具");
        }
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + page.get("title") + "</title></head><body>" + page.get("body") + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
