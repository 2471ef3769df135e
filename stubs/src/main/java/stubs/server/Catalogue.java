// Stand-in for the app's backend: the read-only data set (categories, rings, singers, scenes, videos) and its queries.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** Loads catalogue.json, rings.csv and videos.csv from the class path and makes each ring's tone at start. */
final class Catalogue {

    static final class Ring {
        String id;
        String title;
        String singerId;
        String singer;
        List<String> categoryIds;
        long listenCount;
        long weekCount;
        String createTime;
        String aword;
        int seconds;
        byte[] audio;
    }

    static final class Video {
        String id;
        String name;
        String categoryId;
        String ringId;
        long listenCount;
        long collectCount;
        byte[] file;
    }

    /** Rank types as the app labels them: 1 hot, 2 new, 3 soaring, 4 call, 5 tone, 6 sms, 7 alarm, 8 sad. */
    static final String[] RANK_NAMES = {"", "热歌榜", "新歌榜", "飙升榜", "来电榜", "提示音榜", "短信榜", "闹铃榜", "伤感榜"};
    private static final String[] RANK_CATEGORIES = {"", "", "", "", "317165", "1", "317169", "317173", "317213"};

    final Map<String, Object> data;
    final Map<String, Object> tools;
    final List<Ring> rings = new ArrayList<>();
    final Map<String, Ring> ringById = new LinkedHashMap<>();
    final List<Video> videos = new ArrayList<>();
    final Map<String, Video> videoById = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> singers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Catalogue() {
        data = (Map<String, Object>) Json.parse(resource("catalogue.json"));
        tools = (Map<String, Object>) Json.parse(resource("tools.json"));
        for (Map<String, Object> s : list("singers")) {
            singers.put(String.valueOf(s.get("id")), s);
        }
        List<String[]> ringRows = csv(resource("rings.csv"));
        for (String[] row : ringRows) {
            Ring r = new Ring();
            r.id = row[0];
            r.title = row[1];
            r.singerId = row[2];
            Map<String, Object> singer = singers.get(r.singerId);
            r.singer = singer == null ? "" : (String) singer.get("name");
            r.categoryIds = Arrays.asList(row[3].split(";"));
            r.listenCount = Long.parseLong(row[4]);
            r.weekCount = Long.parseLong(row[5]);
            r.createTime = row[6];
            r.aword = row[7];
            int n = Integer.parseInt(r.id) % 100;
            r.seconds = 1 + n % 2;
            // One pitch per ring along a scale from A3 upwards, so each file sounds different.
            r.audio = Media.wavTone(220.0 * Math.pow(2, (n % 24) / 12.0), r.seconds);
            rings.add(r);
            ringById.put(r.id, r);
        }
        for (String[] row : csv(resource("videos.csv"))) {
            Video v = new Video();
            v.id = row[0];
            v.name = row[1];
            v.categoryId = row[2];
            v.ringId = row[3];
            v.listenCount = Long.parseLong(row[4]);
            v.collectCount = Long.parseLong(row[5]);
            v.file = Media.tinyMp4(v.name);
            videos.add(v);
            videoById.put(v.id, v);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(String key) {
        return (Map<String, Object>) data.get(key);
    }

    /** Rings in any of the categories, most listened first; the "latest" category (317133) newest first. */
    List<Ring> ringsOf(Collection<String> categoryIds) {
        Comparator<Ring> order = categoryIds.size() == 1 && categoryIds.contains("317133")
                ? Comparator.comparing((Ring r) -> r.createTime).reversed()
                : Comparator.comparingLong((Ring r) -> r.listenCount).reversed();
        return rings.stream()
                .filter(r -> r.categoryIds.stream().anyMatch(categoryIds::contains))
                .sorted(order)
                .collect(Collectors.toList());
    }

    List<Ring> ringsOfSinger(String singerId) {
        return rings.stream()
                .filter(r -> r.singerId.equals(singerId))
                .sorted(Comparator.comparingLong((Ring r) -> r.listenCount).reversed())
                .collect(Collectors.toList());
    }

    /** The chart of a rank type; an unknown type gives an empty chart. */
    List<Ring> rank(int type) {
        switch (type) {
            case 1:
                return sorted(Comparator.comparingLong((Ring r) -> r.listenCount).reversed());
            case 2:
                return sorted(Comparator.comparing((Ring r) -> r.createTime).reversed());
            case 3:
                return sorted(Comparator.comparingDouble((Ring r) -> r.weekCount / (double) r.listenCount).reversed());
            default:
                if (type < 1 || type >= RANK_CATEGORIES.length) {
                    return new ArrayList<>();
                }
                return ringsOf(List.of(RANK_CATEGORIES[type]));
        }
    }

    private List<Ring> sorted(Comparator<Ring> order) {
        return rings.stream().sorted(order).collect(Collectors.toList());
    }

    List<Ring> searchRings(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return rings.stream()
                .filter(r -> !k.isEmpty() && (r.title.toLowerCase(Locale.ROOT).contains(k)
                        || r.singer.toLowerCase(Locale.ROOT).contains(k)))
                .sorted(Comparator.comparingLong((Ring r) -> r.listenCount).reversed())
                .collect(Collectors.toList());
    }

    List<Video> searchVideos(String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return videos.stream()
                .filter(v -> !k.isEmpty() && v.name.toLowerCase(Locale.ROOT).contains(k))
                .collect(Collectors.toList());
    }

    List<Video> videosOf(String categoryId) {
        return videos.stream().filter(v -> v.categoryId.equals(categoryId)).collect(Collectors.toList());
    }

    List<Video> videoRank() {
        return videos.stream()
                .sorted(Comparator.comparingLong((Video v) -> v.listenCount).reversed())
                .collect(Collectors.toList());
    }

    static List<String> ids(Object commaSeparated) {
        if (commaSeparated == null || commaSeparated.toString().isEmpty()) {
            return new ArrayList<>();
        }
        return Arrays.asList(commaSeparated.toString().split(","));
    }

    static String resource(String name) {
        try (InputStream in = Catalogue.class.getResourceAsStream("/stubs/server/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource stubs/server/" + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Rows of a CSV file without quoting, header line skipped. */
    private static List<String[]> csv(String text) {
        List<String[]> rows = new ArrayList<>();
        String[] lines = text.split("\r?\n");
        for (int i = 1; i < lines.length; i++) {
            if (!lines[i].isBlank()) {
                rows.add(lines[i].split(",", -1));
            }
        }
        return rows;
    }
}
