// Stand-in for the app's backend: the endpoints of the app's NetApi/ApiService and ReportApi.
package stubs.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import stubs.server.Catalogue.Ring;
import stubs.server.Catalogue.Video;
import stubs.server.LocalServer.Call;
import stubs.server.LocalServer.Failure;
import stubs.server.LocalServer.Route;

import static stubs.server.LocalServer.obj;
import static stubs.server.LocalServer.page;

/** Field names follow the beans of repository.bean, so the app's Gson reads them. */
final class Api {

    private final LocalServer server;
    private final Catalogue catalogue;
    private final Accounts accounts;

    Api(LocalServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
        this.accounts = server.accounts;
    }

    void register(Map<String, Route> r) {
        // catalogue
        r.put("ring/getRingCategory", c -> ringCategories());
        r.put("ring/getFreeRingCategory", c -> ringCategories());
        r.put("ring/getRingList", this::ringList);
        r.put("ring/getLangCate", c -> languages());
        r.put("ring/getThemes", c -> themes());
        r.put("ring/getShowRingsCategory", c -> catalogue.list("showGroups"));
        r.put("ring/getShowRingsListById", this::showGroupRings);
        r.put("ring/getSpecialList", c -> {
            Map<String, Object> lists = catalogue.map("specialLists");
            return listAnswer(catalogue.ringsOf(Catalogue.ids(lists.get(c.get("type")))), c);
        });
        r.put("colorRing/getColorRingsSpecialList",
                c -> listAnswer(catalogue.ringsOf(Catalogue.ids(catalogue.map("colorRingSheet").get("cate_ids"))), c));
        r.put("ring/getRingRecommend", this::recommend);
        r.put("colorRing/getColorRingBanner", this::banners);
        r.put("colorRing/getColorRingSheetList", c -> listAnswer(catalogue.ringsOf(List.of(c.get("id"))), c));
        r.put("colorRing/getColorRingSheet", c -> colorRingSheet());
        r.put("ring/getRingInfo", c -> obj("data", ring(ringOf(c.get("id")), c.user()), "total", "1"));
        r.put("ring/getRingDownloadUrl", c -> obj("data", server.fileUrl("ring/" + ringOf(c.get("id")).id + ".wav"), "total", "1"));
        r.put("ring/getRingVideo", c -> obj("data", videos(page(catalogue.videos.stream()
                .filter(v -> v.ringId.equals(c.get("id"))).collect(Collectors.toList()), c), c.user())));
        // charts
        r.put("ring/getRingsRank", c -> obj("data", rings(page(catalogue.rank(c.getInt("rankType", 1)), c), c.user())));
        r.put("ring/getRingsRankApp4", c -> obj("data", rings(page(catalogue.rank(c.getInt("rankType", 1)), c), c.user())));
        r.put("ring/getHomeRingsRank", this::homeRank);
        r.put("ring/getExclusiveRings", c -> listAnswer(top(catalogue.rank(c.getInt("rankType", 1)), 10), c));
        r.put("ring/getRankExclusive", this::rankExclusive);
        // singers, scenes, search
        r.put("ring/getSingers", c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (String id : catalogue.singers.keySet()) {
                all.add(singer(id));
            }
            return obj("list", page(all, c), "total", all.size());
        });
        r.put("ring/getSingerRings", this::singerRings);
        r.put("scene/getScenes", c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> s : catalogue.list("scenes")) {
                all.add(scene(s));
            }
            return obj("list", page(all, c), "total", all.size());
        });
        r.put("scene/getSceneById", this::sceneRings);
        r.put("ring/searchRing", c -> {
            List<Ring> found = catalogue.searchRings(c.get("keywords"));
            return obj("data", rings(page(found, c), c.user()), "total", String.valueOf(found.size()));
        });
        r.put("video/searchVideo", c -> obj("data", videos(page(catalogue.searchVideos(c.get("keywords")), c), c.user())));
        r.put("ring/getRingHotWords", c -> {
            List<?> words = (List<?>) catalogue.data.get("hotWords");
            return obj("total", String.valueOf(words.size()), "data", words);
        });
        // videos
        r.put("video/getVideoCategory", c -> videoCategories());
        r.put("video/getVideoList", c -> obj("data", videos(page(catalogue.videosOf(c.get("id")), c), c.user())));
        r.put("video/getVideoInfo", this::videoInfo);
        r.put("video/getVideoRank", c -> videos(catalogue.videoRank(), c.user()));
        // users
        r.put("login/doRegisterTourist", this::registerTourist);
        r.put("login/sendVerifyCode", this::sendCode);
        r.put("login/sendMobileCode", this::sendCode);
        r.put("login/doRegisterByMobile", this::loginByMobile);
        r.put("login/doRegisterByWechat", this::loginByWechat);
        r.put("center/mineInfo", c -> mineInfo(c.requireUser()));
        r.put("center/editMineInfo", this::editMineInfo);
        r.put("center/updatePassword", this::updatePassword);
        r.put("center/feedback", this::feedback);
        r.put("center/unregister", c -> {
            accounts.delete(c.requireUser());
            return obj();
        });
        r.put("center/bindingMobile", this::bindMobile);
        r.put("center/checkMobileVerifyCode", c -> {
            c.requireUser();
            checkCode(c);
            return obj();
        });
        r.put("center/checkMobileIsRegister",
                c -> obj("isRegister", accounts.byMobile(c.get("mobile")) == null ? "0" : "1"));
        // favourites, sheets, history
        r.put("ring/collect", this::collect);
        r.put("center/myCollect", this::myCollect);
        r.put("center/addRingSheet", this::addSheet);
        r.put("center/myRingSheet", this::mySheets);
        r.put("center/editRingSheet", this::editSheet);
        r.put("center/delRingSheet", c -> {
            Accounts.User u = c.requireUser();
            u.sheets.remove(sheetOf(u, c.get("id")));
            return obj();
        });
        r.put("center/myRingSheetItem", this::sheetItems);
        r.put("center/addRingSheetItem", this::addSheetItem);
        r.put("center/delRingSheetItem", c -> {
            Accounts.Sheet s = sheetOf(c.requireUser(), c.get("sheetId"));
            String id = c.get("id");
            s.items.removeIf(i -> i.ringId.equals(id) || String.valueOf(i.id).equals(id));
            return obj();
        });
        r.put("hear/hear", this::hear);
        r.put("hear/list", this::heardList);
        // VIP and billing (stand-in: orders stay unpaid)
        r.put("vip/vipList", c -> vipPlans());
        r.put("center/getVipInfo", c -> memberInfo(c.requireUser()));
        r.put("vip/buyVipAli", c -> {
            Accounts.Order o = order(c, "alipay");
            // This is not a signed Alipay order string, so the Alipay SDK cannot complete a
            // payment with it, and the order stays unpaid.
            return obj("orderId", o.orderId, "applyPayStr", "stand-in-order=" + o.orderId + "&paid=false");
        });
        r.put("vip/buyVipWechat", c -> {
            Accounts.Order o = order(c, "wechat");
            // The appid, partnerid and sign are fixed texts rather than the merchant's values and
            // signature, so WeChat Pay does not accept a payment request built from these fields.
            return obj("orderId", o.orderId, "appid", "local-stand-in", "partnerid", "local-stand-in",
                    "prepayid", o.orderId, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned-stand-in");
        });
        // misc
        r.put("upload/getOssToken", c -> obj("accessKeyId", "local-stand-in", "accessKeySecret", "local-stand-in",
                "securityToken", "local-stand-in", "endpoint", server.baseUrl() + "oss/", "cname", server.mediaBaseUrl() + "oss",
                "expiration", String.valueOf(System.currentTimeMillis() + 3600_000L)));
        r.put("currentTime", c -> String.valueOf(System.currentTimeMillis()));
        // The city is always a fixed name rather than a lookup of the caller's address.
        r.put("reportIp/report", c -> obj("businessId", "local", "ip", c.remoteAddress, "ipCity", "本地"));
    }

    // ---- catalogue ----

    private Ring ringOf(String id) throws Failure {
        Ring r = catalogue.ringById.get(id);
        if (r == null) {
            throw new Failure(404, "铃声不存在");
        }
        return r;
    }

    Map<String, Object> ring(Ring r, Accounts.User u) {
        return obj("id", r.id, "title", r.title, "singer", r.singer,
                "audiourl", server.fileUrl("ring/" + r.id + ".wav"),
                "imgurl", server.imageUrl("ring-" + r.id), "icon", server.imageUrl("ring-" + r.id),
                "duration", String.valueOf(r.seconds), "listencount", String.valueOf(r.listenCount),
                "aword", r.aword, "charge", "0", "mp3sz", String.valueOf(r.audio.length), "tfns", "",
                "media_id", r.id, "isCollect", u != null && u.ringFavourites.containsKey(r.id) ? "1" : "0");
    }

    List<Map<String, Object>> rings(List<Ring> list, Accounts.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Ring r : list) {
            out.add(ring(r, u));
        }
        return out;
    }

    private static <T> List<T> top(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** RingGetRingListBean: a page of rings, the total and the aggregates of the whole list. */
    private Map<String, Object> listAnswer(List<Ring> all, Call c) {
        long listens = 0;
        LinkedHashMap<String, Object> categories = new LinkedHashMap<>();
        for (Ring r : all) {
            listens += r.listenCount;
            for (String id : r.categoryIds) {
                categories.putIfAbsent(id, obj("cate_id", Integer.parseInt(id), "name", categoryName(id)));
            }
        }
        long collects = 0;
        for (Accounts.User u : accounts.byToken.values()) {
            for (Ring r : all) {
                if (u.ringFavourites.containsKey(r.id)) {
                    collects++;
                }
            }
        }
        return obj("data", rings(page(all, c), c.user()), "total", String.valueOf(all.size()),
                "all_count", all.size(), "listen_count", listens, "collect_count", collects,
                "category_list", new ArrayList<>(categories.values()));
    }

    private String categoryName(String id) {
        for (Map<String, Object> cat : catalogue.list("categories")) {
            if (id.equals(cat.get("id"))) {
                return (String) cat.get("name");
            }
        }
        return "";
    }

    private boolean isCategory(String id) {
        return !categoryName(id).isEmpty();
    }

    /** A category's rings; an id that is no category but a singer gives that singer's rings. */
    private Object ringList(Call c) {
        String id = c.get("id");
        if (!isCategory(id) && catalogue.singers.containsKey(id)) {
            return listAnswer(catalogue.ringsOfSinger(id), c);
        }
        return listAnswer(catalogue.ringsOf(List.of(id)), c);
    }

    private Map<String, Object> column(Map<String, Object> cat) {
        String id = (String) cat.get("id");
        long listens = catalogue.ringsOf(List.of(id)).stream().mapToLong(r -> r.listenCount).sum();
        return obj("id", id, "name", cat.get("name"), "desc", cat.get("intro"), "intro", cat.get("intro"),
                "simg", server.imageUrl("cate-" + id), "detimg", server.imageUrl("cate-detail-" + id),
                "targetid", id, "type", "0", "listentimes", String.valueOf(listens));
    }

    private Object ringCategories() {
        List<Map<String, Object>> cols = new ArrayList<>();
        for (Map<String, Object> cat : catalogue.list("categories")) {
            cols.add(column(cat));
        }
        Map<String, Object> group = catalogue.map("ringCategoryGroup");
        return obj("data", obj("id", group.get("id"), "name", group.get("name"), "type", group.get("type"), "cols", cols),
                "total", String.valueOf(cols.size()));
    }

    private Object colorRingSheet() {
        Map<String, Object> sheet = catalogue.map("colorRingSheet");
        List<Map<String, Object>> cols = new ArrayList<>();
        for (String id : Catalogue.ids(sheet.get("cate_ids"))) {
            for (Map<String, Object> cat : catalogue.list("categories")) {
                if (id.equals(cat.get("id"))) {
                    cols.add(column(cat));
                }
            }
        }
        return obj("data", obj("id", sheet.get("id"), "name", sheet.get("name"), "type", sheet.get("type"), "cols", cols),
                "total", cols.size());
    }

    private Object languages() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : catalogue.list("languages")) {
            out.add(obj("cate_id", l.get("cate_id"), "name", l.get("name"), "img", server.imageUrl("lang-" + l.get("cate_id"))));
        }
        return out;
    }

    private Object themes() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : catalogue.list("themes")) {
            out.add(obj("id", t.get("id"), "cate_id", t.get("cate_id"), "name", t.get("name"),
                    "img", server.imageUrl("theme-" + t.get("id")), "sort", t.get("sort"),
                    "create_time", "2026-01-01 09:00:00", "update_time", "2026-01-01 09:00:00"));
        }
        return out;
    }

    private Object showGroupRings(Call c) {
        for (Map<String, Object> g : catalogue.list("showGroups")) {
            if (c.get("id").equals(g.get("id"))) {
                return listAnswer(catalogue.ringsOf(Catalogue.ids(g.get("cate_ids"))), c);
            }
        }
        return listAnswer(new ArrayList<>(), c);
    }

    /** The most listened rings the caller has not made a favourite yet. */
    private Object recommend(Call c) {
        Accounts.User u = c.user();
        List<Ring> picks = catalogue.rank(1).stream()
                .filter(r -> u == null || !u.ringFavourites.containsKey(r.id))
                .limit(20)
                .collect(Collectors.toList());
        return listAnswer(picks, c);
    }

    private Object banners(Call c) {
        String isTop = c.get("is_top");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : catalogue.list("banners")) {
            if (!isTop.isEmpty() && !isTop.equals(String.valueOf(b.get("is_top")))) {
                continue;
            }
            String cate = String.valueOf(b.get("cate_id"));
            long listens = catalogue.ringsOf(List.of(cate)).stream().mapToLong(r -> r.listenCount).sum();
            out.add(obj("id", b.get("id"), "app_id", 1, "cate_id", b.get("cate_id"), "cate_name", b.get("cate_name"),
                    "big_images", server.imageUrl("banner-big-" + b.get("id")),
                    "small_images", server.imageUrl("banner-" + b.get("id")),
                    "listentimes", String.valueOf(listens), "is_top", b.get("is_top"), "sort", b.get("sort"),
                    "create_time", "2026-01-01 09:00:00", "update_time", "2026-01-01 09:00:00"));
        }
        return out;
    }

    private Object homeRank(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int type = 1; type < Catalogue.RANK_NAMES.length; type++) {
            out.add(obj("type", type, "type_name", Catalogue.RANK_NAMES[type],
                    "list", rings(top(catalogue.rank(type), 3), c.user())));
        }
        return out;
    }

    private Object rankExclusive(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int type = 1; type < Catalogue.RANK_NAMES.length; type++) {
            List<Ring> chart = catalogue.rank(type);
            out.add(obj("rankType", type, "type_name", Catalogue.RANK_NAMES[type],
                    "imgurl", server.imageUrl("rank-" + type), "count", String.valueOf(chart.size()),
                    "list", rings(top(chart, 3), c.user())));
        }
        return out;
    }

    private Map<String, Object> singer(String id) {
        Map<String, Object> s = catalogue.singers.get(id);
        List<Ring> works = catalogue.ringsOfSinger(id);
        long listens = works.stream().mapToLong(r -> r.listenCount).sum();
        long collects = accounts.byToken.values().stream()
                .mapToLong(u -> works.stream().filter(r -> u.ringFavourites.containsKey(r.id)).count()).sum();
        return obj("id", Integer.parseInt(id), "name", s.get("name"), "img", server.imageUrl("singer-" + id),
                "listen_count", listens, "rings_count", works.size(), "collect_count", collects,
                "all_count", works.size(), "create_time", s.get("create_time"), "update_time", s.get("create_time"));
    }

    private Object singerRings(Call c) throws Failure {
        String id = c.get("id");
        if (!catalogue.singers.containsKey(id)) {
            throw new Failure(404, "歌手不存在");
        }
        return listAnswer(catalogue.ringsOfSinger(id), c);
    }

    private Map<String, Object> scene(Map<String, Object> s) {
        return obj("id", s.get("id"), "app_id", 1, "scene_name", s.get("scene_name"),
                "scene_pic", server.imageUrl("scene-" + s.get("id")), "aword", s.get("aword"),
                "create_time", "2026-01-01 09:00:00", "update_time", "2026-01-01 09:00:00");
    }

    private Object sceneRings(Call c) throws Failure {
        for (Map<String, Object> s : catalogue.list("scenes")) {
            if (c.get("id").equals(String.valueOf(s.get("id")))) {
                List<Ring> all = catalogue.ringsOf(Catalogue.ids(s.get("cate_ids")));
                return obj("data", rings(page(all, c), c.user()), "total", String.valueOf(all.size()),
                        "scene_pic", server.imageUrl("scene-" + s.get("id")));
            }
        }
        throw new Failure(404, "场景不存在");
    }

    // ---- videos ----

    private Map<String, Object> video(Video v, Accounts.User u) {
        return obj("id", v.id, "nm", v.name, "pvurl", server.imageUrl("video-" + v.id),
                "url", server.fileUrl("video/" + v.id + ".mp4"), "listencount", String.valueOf(v.listenCount),
                "collect_count", String.valueOf(v.collectCount + favouriteCount(v.id)),
                "collects_count", String.valueOf(v.collectCount + favouriteCount(v.id)),
                "is_collect", u != null && u.videoFavourites.containsKey(v.id) ? "1" : "0");
    }

    private long favouriteCount(String videoId) {
        return accounts.byToken.values().stream().filter(u -> u.videoFavourites.containsKey(videoId)).count();
    }

    List<Map<String, Object>> videos(List<Video> list, Accounts.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Video v : list) {
            out.add(video(v, u));
        }
        return out;
    }

    private Object videoCategories() {
        List<Map<String, Object>> cols = new ArrayList<>();
        for (Map<String, Object> cat : catalogue.list("videoCategories")) {
            String id = (String) cat.get("id");
            cols.add(obj("id", id, "name", cat.get("name"), "type", "0", "desc", cat.get("name"),
                    "intro", cat.get("name"), "simg", server.imageUrl("video-cate-" + id), "targetid", id));
        }
        Map<String, Object> group = catalogue.map("videoCategoryGroup");
        return obj("total", cols.size(),
                "data", obj("id", group.get("id"), "name", group.get("name"), "type", group.get("type"), "cols", cols));
    }

    private Object videoInfo(Call c) throws Failure {
        Video v = catalogue.videoById.get(c.get("id"));
        if (v == null) {
            throw new Failure(404, "视频不存在");
        }
        Accounts.User u = c.user();
        return obj("info", video(v, u), "is_collect", u != null && u.videoFavourites.containsKey(v.id) ? 1 : 0);
    }

    // ---- users ----

    private Map<String, Object> userInfo(Accounts.User u) {
        return obj("id", String.valueOf(u.id), "app_id", "1", "device_id", u.deviceId, "model", u.model,
                "mobile", u.mobile, "nickname", u.nickname, "wechat_nickname", u.openid.isEmpty() ? "" : u.nickname,
                "openid", u.openid, "head_img_url", u.headImgUrl, "gender", u.gender, "birth", u.birth,
                "constellation", u.constellation, "is_unregister", "0", "real_channel", u.channel,
                "register_channel", u.channel, "register_version", "", "create_time", u.createTime,
                "update_time", u.createTime);
    }

    /** The login answer (the app's LoginInfoModel): the token for later calls, the user and the VIP state. */
    private Map<String, Object> loginInfo(Accounts.User u) {
        Map<String, Object> info = obj("token", u.token, "userId", String.valueOf(u.id), "userInfo", userInfo(u));
        info.putAll(memberInfo(u));
        return info;
    }

    private Object registerTourist(Call c) {
        Accounts.User u = accounts.byDevice(c.get("deviceId"));
        if (u == null) {
            u = accounts.create(c.get("deviceId"), c.get("model"), c.get("realChannel"));
        }
        return loginInfo(u);
    }

    private static boolean isMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    private Object sendCode(Call c) throws Failure {
        String mobile = c.get("mobile");
        if (!isMobile(mobile)) {
            throw new Failure(400, "请输入正确的手机号");
        }
        accounts.issueCode(mobile);
        return obj();
    }

    private void checkCode(Call c) throws Failure {
        String mobile = c.get("mobile");
        if (!isMobile(mobile)) {
            throw new Failure(400, "请输入正确的手机号");
        }
        if (!accounts.checkCode(mobile, c.get("verifyCode"))) {
            throw new Failure(400, "验证码错误");
        }
    }

    /** The account of the mobile if there is one, else the caller's account bound to it, else a new account. */
    private Object loginByMobile(Call c) throws Failure {
        checkCode(c);
        String mobile = c.get("mobile");
        Accounts.User u = accounts.byMobile(mobile);
        if (u == null) {
            u = c.user();
            if (u == null || !u.mobile.isEmpty()) {
                u = accounts.create(c.get("deviceId"), c.get("model"), c.get("realChannel"));
            }
            u.mobile = mobile;
            u.nickname = "用户" + mobile.substring(7);
        }
        return loginInfo(u);
    }

    /** Sign-in service stand-in: the code given stands for one WeChat account, which is found or bound. */
    private Object loginByWechat(Call c) throws Failure {
        String code = c.required("code", "微信授权失败");
        // The openid comes straight from the code. In WeChat's own sign-in, each login gets a
        // fresh one-time code that is exchanged for an openid, and that openid stays the same for
        // a given user. Here a different code gives a different openid, and so a different
        // account.
        String openid = "wx-" + code;
        Accounts.User u = accounts.byOpenid(openid);
        if (u == null) {
            u = c.user();
            if (u == null || !u.openid.isEmpty()) {
                u = accounts.create(c.get("deviceId"), c.get("model"), c.get("realChannel"));
            }
            u.openid = openid;
            u.nickname = "微信用户" + u.id;
        }
        return loginInfo(u);
    }

    private Object mineInfo(Accounts.User u) {
        return obj("ringCollectCounts", String.valueOf(u.ringFavourites.size()),
                "videoCollectCounts", String.valueOf(u.videoFavourites.size()), "userInfo", userInfo(u));
    }

    private Object editMineInfo(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        if (c.params.containsKey("gender")) {
            u.gender = c.get("gender");
        }
        if (c.params.containsKey("birth")) {
            u.birth = c.get("birth");
        }
        if (c.params.containsKey("constellation")) {
            u.constellation = c.get("constellation");
        }
        if (c.params.containsKey("nickname")) {
            u.nickname = c.get("nickname");
        }
        if (c.params.containsKey("head_img_url")) {
            u.headImgUrl = c.get("head_img_url");
        }
        return obj();
    }

    private Object updatePassword(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        String next = c.required("newPassword", "请输入新密码");
        if (!u.password.isEmpty() && !u.password.equals(c.get("oldPassword"))) {
            throw new Failure(400, "原密码错误");
        }
        if (!next.equals(c.get("confirmPassword"))) {
            throw new Failure(400, "两次输入的密码不一致");
        }
        u.password = next;
        return obj();
    }

    private Object feedback(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        String content = c.required("content", "请输入反馈内容");
        accounts.feedback.add(obj("user_id", u.id, "content", content, "contact", c.get("contact"),
                "create_time", Accounts.now()));
        return obj();
    }

    private Object bindMobile(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        checkCode(c);
        Accounts.User owner = accounts.byMobile(c.get("mobile"));
        if (owner != null && owner != u) {
            throw new Failure(400, "该手机号已绑定其他账号");
        }
        u.mobile = c.get("mobile");
        return obj();
    }

    // ---- favourites, sheets, history ----

    private Object collect(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        String id = c.get("id");
        boolean video = c.getInt("type", 1) == 2;
        if (video ? !catalogue.videoById.containsKey(id) : !catalogue.ringById.containsKey(id)) {
            throw new Failure(404, video ? "视频不存在" : "铃声不存在");
        }
        Map<String, String> favourites = video ? u.videoFavourites : u.ringFavourites;
        if (c.getInt("isCollect", 1) == 1) {
            favourites.remove(id);
            favourites.put(id, Accounts.now());
        } else {
            favourites.remove(id);
        }
        return obj();
    }

    private Object myCollect(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        boolean video = c.getInt("type", 1) == 2;
        Map<String, String> favourites = video ? u.videoFavourites : u.ringFavourites;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, String> e : favourites.entrySet()) {
            String added = e.getValue();
            if (video) {
                Video v = catalogue.videoById.get(e.getKey());
                all.add(0, obj("id", v.id, "media_id", v.id, "title", v.name, "singer", "",
                        "audio_url", server.fileUrl("video/" + v.id + ".mp4"), "img_url", server.imageUrl("video-" + v.id),
                        "duration", "0", "listen_count", String.valueOf(v.listenCount), "desc", v.name, "type", "2",
                        "user_id", String.valueOf(u.id), "create_time", added, "update_time", added));
            } else {
                Ring r = catalogue.ringById.get(e.getKey());
                all.add(0, obj("id", r.id, "media_id", r.id, "title", r.title, "singer", r.singer,
                        "audio_url", server.fileUrl("ring/" + r.id + ".wav"), "img_url", server.imageUrl("ring-" + r.id),
                        "duration", String.valueOf(r.seconds), "listen_count", String.valueOf(r.listenCount),
                        "desc", r.aword, "type", "1", "user_id", String.valueOf(u.id),
                        "create_time", added, "update_time", added));
            }
        }
        return obj("list", page(all, c), "total", String.valueOf(all.size()));
    }

    private Accounts.Sheet sheetOf(Accounts.User u, String id) throws Failure {
        for (Accounts.Sheet s : u.sheets) {
            if (String.valueOf(s.id).equals(id)) {
                return s;
            }
        }
        throw new Failure(404, "铃单不存在");
    }

    private Object addSheet(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        Accounts.Sheet s = new Accounts.Sheet();
        s.id = accounts.nextId();
        s.name = c.required("name", "请输入铃单名称");
        u.sheets.add(s);
        return obj("id", String.valueOf(s.id));
    }

    private Object mySheets(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Accounts.Sheet s : u.sheets) {
            String cover = s.cover;
            if (cover.isEmpty() && !s.items.isEmpty()) {
                cover = server.imageUrl("ring-" + s.items.get(0).ringId);
            }
            out.add(obj("id", String.valueOf(s.id), "user_id", String.valueOf(u.id), "sheet_name", s.name,
                    "ring_sheet_items_count", String.valueOf(s.items.size()), "cover_img", cover, "desc", s.desc));
        }
        return out;
    }

    private Object editSheet(Call c) throws Failure {
        Accounts.Sheet s = sheetOf(c.requireUser(), c.get("id"));
        if (c.params.containsKey("name")) {
            s.name = c.required("name", "请输入铃单名称");
        }
        if (c.params.containsKey("coverImg")) {
            s.cover = c.get("coverImg");
        }
        if (c.params.containsKey("desc")) {
            s.desc = c.get("desc");
        }
        return obj();
    }

    private Object sheetItems(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        Accounts.Sheet s = sheetOf(u, c.get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Accounts.SheetItem i : s.items) {
            Ring r = catalogue.ringById.get(i.ringId);
            out.add(obj("id", String.valueOf(i.id), "user_id", String.valueOf(u.id), "sheet_id", String.valueOf(s.id),
                    "ring_id", r.id, "title", r.title, "audio_url", server.fileUrl("ring/" + r.id + ".wav"),
                    "singer", r.singer, "duration", String.valueOf(r.seconds),
                    "listen_count", String.valueOf(r.listenCount), "desc", r.aword,
                    "img_url", server.imageUrl("ring-" + r.id)));
        }
        return obj("list", out, "total", String.valueOf(out.size()));
    }

    private Object addSheetItem(Call c) throws Failure {
        Accounts.Sheet s = sheetOf(c.requireUser(), c.get("sheetId"));
        Ring r = ringOf(c.get("id"));
        if (s.items.stream().noneMatch(i -> i.ringId.equals(r.id))) {
            Accounts.SheetItem item = new Accounts.SheetItem();
            item.id = accounts.nextId();
            item.ringId = r.id;
            s.items.add(item);
        }
        return obj();
    }

    private Object hear(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        Ring r = ringOf(c.required("mediaId", "缺少铃声"));
        Accounts.Heard h = u.heard.remove(r.id);
        if (h == null) {
            h = new Accounts.Heard();
            h.id = accounts.nextId();
            h.mediaId = r.id;
            h.createTime = Accounts.now();
        }
        h.num++;
        h.updateTime = Accounts.now();
        u.heard.put(r.id, h);
        return obj();
    }

    private Object heardList(Call c) throws Failure {
        Accounts.User u = c.requireUser();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Accounts.Heard h : u.heard.values()) {
            Ring r = catalogue.ringById.get(h.mediaId);
            all.add(0, obj("id", h.id, "customer_id", u.id, "media_id", r.id, "title", r.title, "singer", r.singer,
                    "audio_url", server.fileUrl("ring/" + r.id + ".wav"), "img_url", server.imageUrl("ring-" + r.id),
                    "duration", r.seconds, "listen_count", r.listenCount, "num", h.num, "type", 1, "desc", r.aword,
                    "create_time", h.createTime, "update_time", h.updateTime));
        }
        return obj("total", all.size(), "data", page(all, c));
    }

    // ---- VIP ----

    private Object vipPlans() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : catalogue.list("vipPlans")) {
            Map<String, Object> plan = new LinkedHashMap<>(p);
            plan.put("app_id", "1");
            plan.put("is_online", "1");
            plan.put("weight", p.get("sort"));
            plan.put("report_position", "");
            plan.put("normal_amount", p.get("fake_price"));
            plan.put("delete_time", null);
            plan.put("create_time", "2026-01-01 09:00:00");
            plan.put("update_time", "2026-01-01 09:00:00");
            out.add(plan);
        }
        return out;
    }

    /** Not VIP unless one of the account's orders was marked paid (only LocalServer.markPaid does that). */
    private Map<String, Object> memberInfo(Accounts.User u) {
        Accounts.Order paid = accounts.orders.values().stream()
                .filter(o -> o.userId == u.id && o.paid)
                .max(Comparator.comparing(o -> o.orderId)).orElse(null);
        if (paid == null) {
            return obj("isVip", "0", "vipType", "0", "vipExpireTime", "");
        }
        Map<String, Object> plan = catalogue.list("vipPlans").stream()
                .filter(p -> paid.planId.equals(p.get("id"))).findFirst().orElseThrow();
        Object expire = null;
        if (!"1".equals(plan.get("is_forever"))) {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.add(java.util.Calendar.MONTH, Integer.parseInt((String) plan.get("months_number")));
            expire = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
        }
        return obj("isVip", "1", "vipType", paid.planId, "vipExpireTime", expire);
    }

    private Accounts.Order order(Call c, String channel) throws Failure {
        Accounts.User u = c.requireUser();
        String plan = c.get("vipConfigId");
        if (catalogue.list("vipPlans").stream().noneMatch(p -> plan.equals(p.get("id")))) {
            throw new Failure(400, "会员套餐不存在");
        }
        return accounts.createOrder(u, plan, channel);
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
