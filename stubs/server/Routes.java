// Stand-in for the app's API server: the endpoints, answered from the catalogue and from what requests stored.
package server;

import server.ApiServer.Fail;
import server.ApiServer.Req;
import server.Catalogue.Book;
import server.Catalogue.Chapter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Every reply is computed from the catalogue and the accounts, shelves, histories... stored here. */
final class Routes {

    static final class Account {
        int id, coin, premium;
        String token, device, nick, email, password, mobile, lang = "en", avatar = "", pushId;
        long regTime = now();
        boolean firstLogin = true;
        final Map<String, String> sns = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> shelf = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> folders = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> history = new LinkedHashMap<>();
        final Set<Integer> preferences = new LinkedHashSet<>(), chase = new LinkedHashSet<>(), followed = new LinkedHashSet<>(),
            blocked = new LinkedHashSet<>();
        final Map<Integer, Integer> scores = new HashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>(), feedback = new ArrayList<>();
        final Set<String> signDays = new LinkedHashSet<>();
        final Set<String> rewardDays = new LinkedHashSet<>(); // the days whose check-in task reward was received
        final Set<Integer> unlocked = new LinkedHashSet<>(); // the locked chapters the reader has paid for
    }

    /** Prefix of the codes and access tokens that the sign-in stand-ins hand out. */
    static final String STAND_IN = "standin-";

    private final Catalogue cat;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final Map<Integer, Set<Integer>> commentVotes = new HashMap<>();
    private final Map<Integer, Integer> votes = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    Routes(Catalogue cat) {
        this.cat = cat;
        account();
        store();
        books();
        search();
        shelf();
        history();
        preferences();
        comments();
        feedback();
        orders();
        reports();
    }

    synchronized Object handle(Req r) {
        String p = r.path.replaceFirst("^/+", "").replaceFirst("^v1/", "");
        String[] seg = p.split("/");
        String key = p;
        if (seg.length == 3 && seg[0].equals("book")) key = "book/{}/" + seg[2];
        else if (seg.length == 3 && seg[0].startsWith("chapter")) key = seg[0] + "/{}/{}";
        else if (seg.length == 2 && seg[0].equals("cover")) key = "cover/{}";
        if (!key.equals(p)) r.pathArgs = seg;
        Function<Req, Object> h = routes.get(key);
        if (h == null) throw new Fail(404, 404, "no such endpoint: " + p);
        return h.apply(r);
    }

    // ---- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** JSON numbers arrive as doubles: 3.0 is given back as "3". */
    static String text(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** MessageModel. */
    static Map<String, Object> message(String desc) {
        return obj("code", 0, "desc", desc, "message", desc, "reward_value", 0);
    }

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        int to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }

    /** PaginationModel: data, total, next_offset. */
    static Map<String, Object> pagination(List<?> all, int offset, int limit) {
        List<?> data = page(all, offset, limit);
        int next = offset + data.size();
        return obj("data", data, "total", all.size(), "next_offset", next < all.size() ? next : -1, "all_total", all.size());
    }

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    /** An endpoint that acts on the request and answers a MessageModel. */
    private void ack(String path, String desc, java.util.function.Consumer<Req> action) {
        on(path, r -> {
            action.accept(r);
            return message(desc);
        });
    }

    private Account me(Req r) {
        if (r.token == null || r.token.isEmpty()) return null;
        String t = r.token.replaceFirst("(?i)^bearer\\s+", "");
        for (Account a : accounts) if (t.equals(a.token)) return a;
        return null;
    }

    private Account must(Req r) {
        Account a = me(r);
        if (a == null) throw new Fail(401, 5002, "login required");
        return a;
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = ++nextId;
        a.nick = "Reader" + a.id;
        a.token = token();
        accounts.add(a);
        return a;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private Account find(Function<Account, String> field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Account a : accounts) if (value.equalsIgnoreCase(field.apply(a))) return a;
        return null;
    }

    /** UserModel. */
    private Map<String, Object> user(Account a) {
        return obj("user_id", a.id, "user_nick", a.nick, "user_avatar", a.avatar, "user_mobile", a.mobile == null ? "" : a.mobile,
            "user_email", a.email == null ? "" : a.email, "user_email_verify", a.email == null ? 0 : 1,
            "user_reg_time", a.regTime, "user_vip_level", 0, "user_vip_time", 0L, "user_vip_expiry", 0L,
            "user_coin", a.coin, "user_premium", a.premium, "dedicated_premium", 0,
            "sign_in", a.signDays.contains(today()), "vip_state", false, "follow_author_number", a.followed.size(),
            "first_login", a.firstLogin, "user_identity", a.email == null && a.mobile == null && a.sns.isEmpty() ? 0 : 1,
            "user_length", 0);
    }

    /** AuthModel: the token and the signed-in user. */
    private Map<String, Object> auth(Account a) {
        Map<String, Object> m = obj("token", a.token, "user_auth", user(a));
        a.firstLogin = false;
        return m;
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    // Four digits: the app's code forms (sign-in, bind and change email) submit at the fourth digit.
    private String code(String to) {
        String c = String.format("%04d", random.nextInt(10000));
        codes.put(to.toLowerCase(), c);
        System.out.println("[server] verification code for " + to + ": " + c);
        return to;
    }

    private void checkCode(String to, String code) {
        if (to == null || code == null || !code.equals(codes.get(to.toLowerCase()))) {
            throw new Fail(400, 4003, "wrong verification code");
        }
    }

    // ---- accounts and sign-in

    private void account() {
        on("user.auto_register", r -> {
            String device = r.str("uuid", r.str("device_uuid", r.device));
            Account a = find(x -> x.device, device);
            if (a == null) (a = newAccount()).device = device;
            return auth(a);
        });
        on("user.info", r -> user(must(r)));
        on("user.email_register", r -> {
            String email = r.str("email", "");
            if (!email.contains("@")) throw new Fail(400, 4001, "invalid email");
            if (find(x -> x.email, email) != null) throw new Fail(400, 4002, "email already registered");
            Account a = me(r) != null && me(r).email == null ? me(r) : newAccount();
            a.email = email;
            a.password = r.str("password");
            return auth(a);
        });
        on("user.register", r -> {
            String mobile = r.str("mobile", "");
            if (mobile.isEmpty() || find(x -> x.mobile, mobile) != null) throw new Fail(400, 4002, "mobile missing or registered");
            if (r.str("code") != null) checkCode(mobile, r.str("code"));
            Account a = newAccount();
            a.mobile = mobile;
            a.password = r.str("password");
            return auth(a);
        });
        on("user.email_login", r -> auth(password(find(x -> x.email, r.str("email")), r.str("password"))));
        on("user.login", r -> {
            if (r.str("password") != null) return auth(password(find(x -> x.mobile, r.str("mobile")), r.str("password")));
            checkCode(r.str("mobile"), r.str("code"));
            Account a = find(x -> x.mobile, r.str("mobile"));
            if (a == null) throw new Fail(400, 4005, "no such account");
            return auth(a);
        });
        Function<Req, Object> sendEmail = r -> {
            if (!r.str("email", "").contains("@")) throw new Fail(400, 4001, "invalid email");
            return message("code sent to " + code(r.str("email")));
        };
        on("user.send_email", sendEmail);
        on("user.send_email_login", sendEmail);
        on("sms.send", r -> message("code sent to " + code(r.str("mobile", ""))));
        // The app binds and changes the reader's address by this check, with send_type bind or reset_email.
        ack("user.check_emailcode", "code accepted", r -> {
            checkCode(r.str("email"), r.str("email_code"));
            if (!r.str("send_type", "").equals("bind") && !r.str("send_type", "").equals("reset_email")) return;
            Account a = must(r), other = find(x -> x.email, r.str("email"));
            if (other != null && other != a) throw new Fail(400, 4002, "email already registered");
            a.email = r.str("email");
        });
        // The reader's push token (PushRegisterWorker), kept with the account; the log names it as a push console would.
        ack("firebase.upload_id", "push id kept", r -> {
            Account a = must(r);
            a.pushId = r.str("push_id");
            System.out.println("[server] push id for account " + a.id + ": " + a.pushId);
        });
        ack("user.check_emailcode_login", "code accepted", r -> checkCode(r.str("email"), r.str("email_code")));
        on("user.emailCodeLogin", r -> {
            checkCode(r.str("email"), r.str("email_code"));
            Account a = find(x -> x.email, r.str("email"));
            if (a == null) (a = newAccount()).email = r.str("email");
            return auth(a);
        });
        on("user.email_set_pass", r -> {
            checkCode(r.str("email"), r.str("email_code"));
            Account a = find(x -> x.email, r.str("email"));
            if (a == null) throw new Fail(400, 4005, "no such account");
            a.password = r.str("password");
            a.token = token();
            return auth(a);
        });
        ack("user.set_email", "email set", r -> {
            Account a = must(r), other = find(x -> x.email, r.str("user_email"));
            checkCode(r.str("user_email"), r.str("email_code"));
            if (other != null && other != a) throw new Fail(400, 4002, "email already registered");
            a.email = r.str("user_email");
        });
        on("user.check_email", r -> obj("is_exist", find(x -> x.email, r.str("email")) != null ? 1 : 0, "email", r.str("email", "")));
        on("user.checkmobile", r -> obj("is_exist", find(x -> x.mobile, r.str("mobile")) != null ? 1 : 0));
        ack("user.bindmobile", "mobile bound", r -> {
            checkCode(r.str("mobile"), r.str("code"));
            must(r).mobile = r.str("mobile");
        });
        ack("user.password_check", "password accepted", r -> password(must(r), r.str("password")));
        on("user.setpass", r -> {
            Account a = must(r);
            if (a.password != null) password(a, r.str("old_password", r.str("oldpass")));
            a.password = r.str("password", r.str("new_password"));
            a.token = token();
            return auth(a);
        });
        ack("user.resetpass", "password reset", r -> {
            String to = r.str("email", r.str("mobile", ""));
            checkCode(to, r.str("code", r.str("email_code")));
            Account a = to.contains("@") ? find(x -> x.email, to) : find(x -> x.mobile, to);
            if (a == null) throw new Fail(400, 4005, "no such account");
            a.password = r.str("password");
        });
        // Sign-in through the sign-in stand-ins: only their codes or access tokens (STAND_IN prefix) name an account.
        on("user.sns", r -> {
            String platform = r.str("sns_platform", ""), id = snsId(r);
            for (Account x : accounts) if (id.equals(x.sns.get(platform))) return auth(x);
            Account a = newAccount();
            a.sns.put(platform, id);
            a.nick = r.str("screen_name", a.nick);
            return auth(a);
        });
        ack("user.bindsns", "bound", r -> {
            Account a = must(r);
            String platform = r.str("sns_platform", ""), id = snsId(r);
            for (Account x : accounts) if (x != a && id.equals(x.sns.get(platform))) throw new Fail(400, 4007, "bound to another account");
            a.sns.put(platform, id);
        });
        ack("user.snscancel", "unbound", r -> must(r).sns.remove(r.str("sns_platform", r.str("platform", ""))));
        on("user.snsinfo", r -> bindings(must(r)));
        on("user.snsdetail", r -> bindings(must(r)));
        on("user.upload_avatar", r -> { // UploadAvatarModel: the image part is named, not kept
            Account a = must(r);
            String file = r.str("avatar", "");
            if (file.isEmpty()) throw new Fail(400, 4010, "no image");
            a.avatar = r.base + "avatar/" + a.id + "/" + file;
            return obj("data", obj("url", a.avatar));
        });
        ack("user.nick", "nickname set", r -> {
            if (r.str("nickname", "").trim().isEmpty()) throw new Fail(400, 4008, "nickname required");
            must(r).nick = r.str("nickname").trim();
        });
        ack("user.setUserLang", "language set", r -> must(r).lang = r.str("lang", "en"));
        on("user.bind_device_number", r -> {
            Account a = must(r);
            a.device = r.str("new-device-uuid", a.device);
            return obj("user_id", a.id, "device_uuid", a.device);
        });
        on("user.surplus", r -> obj("coin", must(r).coin, "premium", must(r).premium, "dedicated_premium", 0));
        on("user.sign", r -> {
            Account a = must(r);
            boolean first = a.signDays.add(today());
            return obj("sign_in", true, "days", a.signDays.size(), "is_new", first ? 1 : 0, "reward_value", 0);
        });
        for (String p : new String[]{"notification.usercenter", "notification.usercenterV3", "notification.taskRedDot"}) {
            on(p, r -> obj("feedback", 0, "message", 0, "total", 0));
        }
    }

    private static Account password(Account a, String password) {
        if (a == null || a.password == null || !a.password.equals(password)) throw new Fail(400, 4004, "wrong account or password");
        return a;
    }

    /** The account id a sign-in stand-in vouches for; anything else is refused. */
    private static String snsId(Req r) {
        String id = r.str("code", r.str("access_token", r.str("oauth_token")));
        if (r.str("sns_platform", "").isEmpty() || id == null || !id.startsWith(STAND_IN) || id.length() == STAND_IN.length()) {
            throw new Fail(400, 4006, "sign-in refused");
        }
        return id;
    }

    private Map<String, Object> bindings(Account a) {
        List<Object> list = new ArrayList<>(), accounts = new ArrayList<>(); // accounts: BindAccountModel's rows
        for (Map.Entry<String, String> e : a.sns.entrySet()) {
            list.add(obj("sns_platform", e.getKey(), "is_bind", 1));
            // the app binds WeChat as "weixin" and names its row "wx_gzh"
            accounts.add(obj("third_party", e.getKey().equals("weixin") ? "wx_gzh" : e.getKey(), "username", a.nick));
        }
        return obj("list", list, "accounts", accounts, "email", a.email == null ? "" : a.email, "mobile", a.mobile == null ? "" : a.mobile);
    }

    // ---- bookstore home

    /** StoreRecommendModel: one titled shelf of books. */
    private Map<String, Object> section(int pos, String name, String showType, List<Book> list, String base) {
        return obj("name", name, "title", name, "books", Catalogue.bookModels(list, base), "type", pos, "pos_id", pos,
            "pos_name", name, "show_type", showType, "show_num", list.size(), "total_num", list.size(),
            "next_id", 0, "limit_time", 0L, "discount_time", 0L, "action", "tsyqapp://navigator/more/" + pos, "action_name", "");
    }

    private List<Object> storePage(Req r) {
        int s = r.num("section", r.num("section_id", 0));
        int channel = r.num("channel_id", 0); // a channel's page holds the books of its class alone
        List<Book> byScore = cat.byScore(s), newest = cat.newest(s);
        byScore.removeIf(b -> channel != 0 && b.classId != channel);
        newest.removeIf(b -> channel != 0 && b.classId != channel);
        List<Object> out = new ArrayList<>();
        out.add(section(1, "Top rated", "grid", byScore, r.base));
        out.add(section(2, "New arrivals", "list", newest, r.base));
        for (Map<String, Object> c : cat.classes) {
            List<Book> list = new ArrayList<>();
            for (Book b : newest) if (b.classId == num(c.get("id"))) list.add(b);
            if (!list.isEmpty()) out.add(section(100 + num(c.get("id")), (String) c.get("name"), "list", list, r.base));
        }
        return out;
    }

    /** BannerModel: one banner for each of the best-scored books. */
    private List<Object> banners(Req r) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (Book b : page(cat.byScore(r.num("section", 0)), 0, 3)) {
            out.add(obj("id", b.id, "title", b.name, "image", r.base + "cover/" + b.id + ".png",
                "url", "book://detail?book_id=" + b.id, "type", "book", "action", b.id, "position", i++));
        }
        return out;
    }

    private void store() {
        on("recommend.index", this::storePage);
        on("recommend.index2", this::storePage);
        on("recommend.newUserIndex", this::storePage);
        on("recommend.get_vip_list", r -> Collections.emptyList());
        on("new_book.index", r -> List.of(section(2, "New arrivals", "list", cat.newest(r.num("section", 0)), r.base)));
        on("banner.indexV2", this::banners);
        on("index.navigation", r -> {
            List<Object> out = new ArrayList<>();
            int s = r.num("section_id", 0);
            for (Map<String, Object> c : cat.classes) {
                if (s == 0 || num(c.get("section")) == s) {
                    out.add(obj("id", num(c.get("id")), "name", c.get("name"), "icon", "", "type", 1,
                        "link", "genre://list?class_id=" + num(c.get("id")), "app_link", "", "desc", "", "extra", ""));
                }
            }
            return out;
        });
        on("recommend.splash", r -> {
            Book b = cat.newest(r.num("section", 0)).get(0);
            return obj("id", b.id, "book_id", b.id, "title", b.name, "image", r.base + "cover/" + b.id + ".png",
                "link", "book://detail?book_id=" + b.id, "start_time", b.created, "end_time", 0L, "show_time", 3);
        });
        on("recommend.get", r -> {
            List<Object> data = Catalogue.bookModels(page(cat.byScore(r.num("section", 0)), 0, r.num("num", 0)), r.base);
            return obj("id", 1, "name", r.str("app_page", ""), "data", data, "type", 1, "limit_time", 0L);
        });
        on("recommend.featured", r -> featured(r));
        on("recommend.featured_special", r -> featured(r));
        on("recommend.get_more", r -> { // a section's "more" list: the store page's section of that id
            for (Object section : storePage(r)) if (num(((Map<?, ?>) section).get("pos_id")) == r.num("tj_id", 0)) return section;
            throw new Fail(404, 6002, "no such section: " + r.str("tj_id", ""));
        });
        on("recommend.posRefresh", r -> {
            List<Book> list = cat.inSection(r.num("section", 0));
            Collections.shuffle(list, random);
            return section(1, r.str("pos_name", ""), r.str("show_type", "list"), page(list, 0, r.num("show_num", 0)), r.base);
        });
        on("item_recommend.index", r -> obj("title", "", "recommends", storePage(r)));
        on("channel.index", r -> obj("title", "", "recommends", storePage(r)));
        on("index.channelList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : cat.classes) list.add(obj("id", String.valueOf(num(c.get("id"))), "name", c.get("name")));
            return obj("channels", list);
        });
        on("index.updateBookList", r -> obj("name", "New arrivals", "books", Catalogue.bookModels(page(cat.newest(r.num("section", 0)),
            r.num("offset", 0), r.num("limit", 10)), r.base)));
        on("index.guessyoulike", r -> Catalogue.bookModels(page(guess(me(r), r.num("section", 0)), r.num("offset", 0),
            r.num("limit", 10)), r.base));
        on("index.quickentry", r -> obj("list", Collections.emptyList()));
        on("book.classlist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : cat.classes) {
                int id = num(c.get("id"));
                int n = 0;
                for (Book b : cat.books) if (b.classId == id) n++;
                if (r.num("section_id", 0) == 0 || num(c.get("section")) == r.num("section_id", 0)) {
                    out.add(obj("id", id, "name", c.get("name"), "icon", "", "count", n, "section_id", num(c.get("section"))));
                }
            }
            return out;
        });
        on("recommend.tag_group_list", r -> {
            Set<String> tags = new LinkedHashSet<>();
            for (Book b : cat.inSection(r.num("section", 0))) tags.addAll(b.tags);
            List<Object> list = new ArrayList<>();
            for (String t : tags) list.add(obj("id", list.size() + 1, "name", t, "icon", "", "count", 0, "section_id", r.num("section", 0)));
            return obj("list", list);
        });
        on("rank.name", r -> List.of(obj("type", "score", "name", "Top rated"), obj("type", "new", "name", "Newest"),
            obj("type", "vote", "name", "Most voted")));
        on("rank.list", r -> Catalogue.bookModels(ranked(r.str("type", "score"), r.num("section", 0)), r.base));
        on("rank.toplist", r -> {
            List<Object> out = new ArrayList<>();
            for (String type : new String[]{"score", "new", "vote"}) {
                out.add(obj("type", type, "name", type, "books", Catalogue.bookModels(page(ranked(type, r.num("section", 0)),
                    0, r.num("show_limit", 0)), r.base)));
            }
            return page(out, r.num("offset", 0), r.num("limit", 0));
        });
        Function<Req, Object> rankTabs = r -> obj("tabs", List.of(rankTab(1, "score", "Top rated"), rankTab(2, "new", "Newest"),
            rankTab(3, "vote", "Most voted")));
        Function<Req, Object> rankBooks = r -> {
            int limit = r.num("limit", 10);
            List<Object> all = Catalogue.bookModels(ranked(r.str("rank_id", "score"), r.num("section", 0)), r.base);
            return obj("books", page(all, (r.num("page", 1) - 1) * limit, limit), "total", all.size());
        };
        on("bookRank.list", rankTabs);
        on("bookRank2.list", rankTabs);
        on("bookRank.book_list", rankBooks);
        on("bookRank2.book_list", rankBooks);
        on("book.list", r -> {
            List<Book> list = new ArrayList<>();
            String classId = r.str("target_class_id", "");
            // A named class lists its own books, whichever section files them: the genre page asks every class with section_id 2
            for (Book b : classId.isEmpty() || classId.equals("0") ? cat.inSection(r.num("section_id", 0)) : cat.books) {
                boolean cls = classId.isEmpty() || classId.equals("0") || classId.equals(String.valueOf(b.classId));
                boolean st = r.num("status", 0) == 0 || r.num("status", 0) == b.status;
                if (cls && st) list.add(b);
            }
            if (r.num("order", 0) == 2) list.sort((a, b) -> Long.compare(b.created, a.created));
            return pagination(Catalogue.bookModels(list, r.base), r.num("offset", 0), r.num("limit", 10));
        });
        on("recommend.freelist", r -> pagination(Collections.emptyList(), 0, 0));
        on("recommend.get_with_content", r -> {
            List<Book> list = cat.byScore(cat.need(r.num("book_id", 0)).section);
            list.removeIf(b -> b.id == r.num("book_id", 0));
            return obj("list", Catalogue.bookModels(page(list, r.num("offset", 0), r.num("limit", 0)), r.base));
        });
        on("popup.adsense", r -> obj("list", Collections.emptyList(), "total", 0)); // ActOperationListModel: no operations held
        on("popup.all", r -> obj("list", Collections.emptyMap())); // UserActionDialogDataModel: no pop-ups held
        on("ads.unlogin_list_new", r -> obj("ads", Collections.emptyMap())); // AdsConfigsModel: no ads held
        on("ads.list_new", r -> obj("ads", Collections.emptyMap()));
        for (String p : new String[]{"topic.topic_book_list",
            "topic.relevant_list", "reward.List", "user.getUserPrizeListByPack", "notification.background_icon",
            "user.userCenterMotionMenu", "messagecenter.list", "user.premium", "user.premium_more", "user.premium_dedicated",
            "user.reward", "user.cost_list", "user.incomeList", "user.goldlist", "recommend.rand_banner"}) {
            on(p, r -> Collections.emptyList()); // the server holds no ads, topics, popups, rewards or premium
        }
        for (String p : new String[]{"reward.history", "user.cost_detail", "user.batch_detail", "report.tortBookUrl"}) {
            on(p, r -> Collections.emptyList());
        }
        for (String p : new String[]{"siteMessage.getList", "messagecenter.listByType", "charge.task_list", "prize.use_prize_list",
            "reward.ranking", "reward.reward_rank", "sign.continued_list", "sign.continued2", "fuel.month_card", "mydiscount.detail",
            "myvip.detail", "vip.privilege_info", "vip.preempt", "user.cost_reduction", "charge.toStayPopup", "event.invite",
            "event.bookLastPageGetPremiumActivity", "wz/points_tj/list", "topic.get_book_list", "ads.finish_new"}) {
            on(p, r -> obj("list", Collections.emptyList(), "total", 0)); // nothing of these kinds is held
        }
        for (String p : new String[]{"fuel.logs", "chapter.chapterProofreadList"}) on(p, r -> pagination(Collections.emptyList(), 0, 0));
        for (String p : new String[]{"popup.report", "deeplink.info", "chapter.chapterProofreadInfo"}) on(p, r -> Collections.emptyMap());
        on("pr1/getList", r -> obj("list", Catalogue.bookModels(guess(me(r), r.num("section", 0)), r.base)));
        on("recommend.discoun_book", r -> section(r.num("id", 0), "Discounts", "list", Collections.emptyList(), r.base));
        on("topic.topic_book_list", r -> { // BookTopicModel: one topic for each class of the section that holds books
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : cat.classes) {
                if (!topicBooks(num(c.get("id"))).isEmpty() && (r.num("section", 0) == 0 || num(c.get("section")) == r.num("section", 0))) {
                    out.add(topic(num(c.get("id")), r.base));
                }
            }
            return page(out, r.num("offset", 0), r.num("limit", 0));
        });
        on("topic.get_book_list", r -> obj("topic", topic(r.num("id", 0), r.base), // BookTopicListModel: the topic and its books
            "books", Catalogue.bookModels(topicBooks(r.num("id", 0)), r.base)));
        Function<Req, Object> share = r -> {
            Book b = cat.need(r.num("book_id", r.num("target_id", 0)));
            return obj("title", b.name, "content", b.intro, "desc", b.intro, "url", r.base + "share/book/" + b.id,
                "image", r.base + "cover/" + b.id + ".png");
        };
        on("share.params", share);
        on("share.info", share);
        on("tokenizer.url", r -> obj("key", r.str("key", ""), "url", r.base + "share/" + r.str("key", "")));
        on("book.userProofread", r -> obj("book_id", cat.need(r.num("book_id", 0)).id, "num", 0));
        on("ads.config", r -> obj("list", Collections.emptyList()));
        on("ads.reward", r -> obj("list", Collections.emptyList()));
        on("version.tips", r -> obj("has_update", 0));
        on("version.update_tips", r -> obj("has_update", 0));
        on("version.system_switch", r -> obj("list", Collections.emptyList()));
    }

    /** A topic's books: those of the class of the topic's id, best rated first. */
    private List<Book> topicBooks(int classId) {
        List<Book> list = cat.byScore(0);
        list.removeIf(b -> b.classId != classId);
        return list;
    }

    private Map<String, Object> topic(int classId, String base) {
        List<Book> books = topicBooks(classId);
        if (books.isEmpty()) throw new Fail(404, 6003, "no such topic: " + classId);
        List<String> names = new ArrayList<>();
        for (Book b : books) names.add(b.name);
        return obj("id", classId, "title", cat.className(classId), "desc", String.join(", ", names),
            "cover", base + "cover/" + books.get(0).id + ".png", "book_num", books.size(), "pv", "", "read_num", 0,
            "link", "tsyqapp://navigator/topic/" + classId, "tag", "", "status", 1);
    }

    /** RankingTabModel: one ranking tab, its rank id as its one select. */
    private static Map<String, Object> rankTab(int id, String rank, String name) {
        return obj("id", id, "name", name, "selects", List.of(obj("id", id, "name", rank, "desc", name, "is_default", id == 1,
            "tag", "", "extra", "")), "type", id, "desc", name, "tag", "", "icon", "");
    }

    private List<Object> featured(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cat.classes) {
            List<Book> list = new ArrayList<>();
            for (Book b : cat.inSection(r.num("section", 0))) if (b.classId == num(c.get("id"))) list.add(b);
            if (list.isEmpty()) continue;
            List<Object> books = Catalogue.bookModels(list, r.base);
            out.add(obj("type", num(c.get("id")), "name", c.get("name"), "books", books, "recommends", books));
        }
        return page(out, r.num("offset", 0), r.num("limit", 0));
    }

    private List<Book> ranked(String type, int section) {
        if ("new".equals(type)) return cat.newest(section);
        List<Book> list = cat.byScore(section);
        if ("vote".equals(type)) list.sort((a, b) -> votes.getOrDefault(b.id, 0) - votes.getOrDefault(a.id, 0));
        return list;
    }

    /** Books of the classes the reader prefers or reads, not yet on the shelf; best first. */
    private List<Book> guess(Account a, int section) {
        List<Book> list = cat.byScore(section);
        if (a == null) return list;
        Set<Integer> liked = new LinkedHashSet<>(a.preferences);
        for (int id : a.history.keySet()) if (cat.book(id) != null) liked.add(cat.book(id).classId);
        list.removeIf(b -> a.shelf.containsKey(b.id));
        list.sort((x, y) -> Boolean.compare(liked.contains(y.classId), liked.contains(x.classId)));
        return list;
    }

    // ---- book detail, chapter list, chapter text

    private void books() {
        on("cover/{}", r -> Catalogue.coverPng(cat.need(num(r.pathArgs[1].replace(".png", "")))));
        on("book.show", r -> Catalogue.bookModel(cat.need(r.num("book_id", 0)), r.base));
        on("book.batch", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.all("book_ids")) if (cat.book(num(id)) != null) out.add(Catalogue.bookModel(cat.book(num(id)), r.base));
            return out;
        });
        on("book.getBookInfoByBookLastPage", r -> obj("data", Catalogue.bookModel(cat.need(r.num("book_id", 0)), r.base)));
        on("book/{}/simple_chapters", r -> {
            Book b = cat.need(num(r.pathArgs[1]));
            List<Object> list = new ArrayList<>();
            for (Chapter c : b.chapters) list.add(Catalogue.simpleChapter(c, b.created));
            if (r.num("sort", 0) == 1) Collections.reverse(list);
            return obj("book_id", b.id, "list", list, "total", list.size());
        });
        on("chapter/{}/{}", r -> {
            Book b = cat.need(num(r.pathArgs[1]));
            Chapter c = chapter(b, num(r.pathArgs[2]));
            if (c.vip != 0 && !paid(me(r), c)) throw new Fail(402, 9006, "this chapter must be bought");
            markRead(me(r), b, c);
            return Catalogue.chapterDetail(b, c, true, true);
        });
        on("chapter2/{}/{}", r -> {
            Book b = cat.need(num(r.pathArgs[1]));
            Chapter c = chapter(b, num(r.pathArgs[2]));
            Account a = me(r);
            boolean open = c.vip == 0 || paid(a, c);
            if (open) markRead(a, b, c);
            return obj("success", open ? 1 : 0, "code", open ? 0 : 9006, "desc", open ? "" : "this chapter must be bought",
                "chapter", Catalogue.chapterDetail(b, c, open, true),
                "balance", obj("coin", a == null ? 0 : a.coin, "premium", a == null ? 0 : a.premium, "dedicated_premium", 0),
                "this_subscribe", 0, "subscribe_price", open ? 0 : Catalogue.PRICE, "length", c.text.length(), "hint", open ? null : obj("title", "Locked chapter",
                    "text", "Unlock this chapter for " + Catalogue.PRICE + " coins", "is_show", 1, "type", 1, "price", Catalogue.PRICE,
                    "balance", a == null ? 0 : a.coin, "btn_text", "Unlock"));
        });
        on("chapter.info", r -> {
            Book b = cat.need(r.num("book_id", 0));
            return obj("author_word", "", "author_name", b.author, "chapter_title", chapter(b, r.num("chapter_id", 0)).title);
        });
        on("chapter.subscribe_tips2", r -> {
            Book b = cat.need(r.num("book_id", 0));
            Chapter c = chapter(b, r.num("chapter_id", 0));
            Account a = me(r);
            return obj("chapter_id", c.id, "price", c.vip != 0 ? Catalogue.PRICE : 0, "coin", a == null ? 0 : a.coin,
                "premium", a == null ? 0 : a.premium, "is_subscribe", c.vip == 0 ? 1 : 0);
        });
        on("chapter.ordered", r -> { // BookSubscriptionModel: the book's chapters the reader has paid for
            Book b = cat.need(r.num("book_id", 0));
            List<Integer> ids = new ArrayList<>();
            for (Chapter c : b.chapters) if (paid(me(r), c)) ids.add(c.id);
            return obj("book_id", b.id, "list", Collections.emptyList(), "chapter_ids", ids);
        });
        on("chapter.download_batch_list", r -> {
            Book b = cat.need(r.num("book_id", 0));
            List<Object> list = new ArrayList<>();
            for (Chapter c : b.chapters) if (c.vip == 0 && c.id >= r.num("begin_chapter_id", 0)) list.add(Catalogue.simpleChapter(c, b.created));
            return obj("book_id", b.id, "list", list);
        });
        on("chapter.download_batch_tips", r -> {
            Book b = cat.need(r.num("book_id", 0));
            int free = 0;
            for (Chapter c : b.chapters) if (c.vip == 0) free++;
            return obj("book_id", b.id, "free_num", free, "total", b.chapters.size());
        });
        Function<Req, Object> noCoins = r -> {
            throw new Fail(402, 9006, "not enough coins");
        };
        for (String p : new String[]{"book.rewardPrizeToBookByPack", "month_ticket.vote"}) {
            on(p, noCoins);
        }
        on("chapter.batch_list", r -> obj("count", 3, "list", List.of(1, 5, 10))); // the batch sizes offered
        on("chapter.batch_tips", r -> { // BatchSubscribeInfoModel: the asked chapters still locked, their price, the balance
            Account a = must(r);
            List<Chapter> list = toUnlock(a, cat.need(r.num("book_id", 0)), r.all("chapter_ids"));
            return obj("chapter_num", list.size(), "price", list.size() * Catalogue.PRICE, "discount", 0, "coin", a.coin + a.premium);
        });
        on("chapter.batch2", r -> {
            Account a = must(r);
            return unlock(a, toUnlock(a, cat.need(r.num("book_id", 0)), r.all("chapter_ids")));
        });
        on("chapter.batch3", r -> { // chapter_num locked chapters from begin_chapter_id on
            Account a = must(r);
            Book b = cat.need(r.num("book_id", 0));
            List<String> ids = new ArrayList<>();
            for (Chapter c : b.chapters) if (c.id >= r.num("begin_chapter_id", 0)) ids.add(String.valueOf(c.id));
            List<Chapter> list = toUnlock(a, b, ids);
            return unlock(a, list.subList(0, Math.min(list.size(), r.num("chapter_num", 0))));
        });
        on("book.reward", r -> spent(must(r), r.num("coin", 0), "rewarded"));
        on("book.reward2", r -> spent(must(r), r.num("prize_id", 0), "rewarded")); // the app sends the amount as prize_id
        on("book/userFreeChapters", r -> pagination(Collections.emptyList(), 0, 0));
        on("book.extention", r -> obj("is_new", cat.need(r.num("book_id", 0)).created > now() - 7 * 86400)); // CheckNewBookModel
        on("book.free_info", r -> obj("free_status", 0, "end_time", 0L, "remain_time", 0L, "prompt", ""));
        on("book.end_relation", r -> {
            Book b = cat.need(r.num("book_id", 0));
            List<Book> list = cat.byScore(b.section);
            list.removeIf(x -> x.id == b.id);
            return obj("name", b.className, "books", Catalogue.bookModels(list, r.base)); // BookEndRelationModel
        });
        on("book.hot_list", r -> {
            Book b = cat.need(r.num("book_id", 0));
            List<Book> list = cat.byScore(b.section);
            list.removeIf(x -> x.id == b.id);
            return obj("name", "Readers also liked", "data", Catalogue.bookModels(page(list, 0, r.num("limit", 0)), r.base), "type", 1);
        });
        on("book.similar_hot_unread", r -> {
            Book b = cat.need(r.num("book_id", 0));
            Account a = me(r);
            List<Book> list = cat.byScore(b.section);
            list.removeIf(x -> x.id == b.id || a != null && a.history.containsKey(x.id));
            return obj("list", Catalogue.bookModels(page(list, 0, r.num("limit", 0)), r.base));
        });
        on("search.same_author", r -> Catalogue.bookModels(sameAuthor(r.num("book_id", 0), r.num("is_get_current_book", 0) == 1), r.base));
        on("search.same_author_new", r -> {
            Book b = cat.need(r.num("book_id", 0));
            List<Book> books = sameAuthor(b.id, false);
            return obj("author", obj("author_name", b.author, "user_id", b.authorId), "books", Catalogue.bookModels(books, r.base),
                "books_total", books.size(), "app_link", ""); // SameAuthorBooksModel
        });
        on("book.user_score", r -> {
            Account a = me(r);
            Book b = cat.need(r.num("book_id", 0));
            return obj("book_id", b.id, "score", a == null ? 0 : a.scores.getOrDefault(b.id, 0), "book_score", b.score);
        });
        ack("score.post", "score saved", r -> {
            Account a = must(r);
            a.scores.put(r.num("score_target", 0), (r.num("translation_quality", 0) + r.num("story_development", 0)) / 2);
        });
        Function<Req, Object> vote = r -> {
            must(r);
            Book b = cat.need(r.num("book_id", 0));
            votes.merge(b.id, Math.max(1, r.num("vote_num", 1)), Integer::sum);
            return message("voted " + votes.get(b.id));
        };
        on("book.vote", vote);
        on("book.vote2", vote);
        ack("book.urge_update", "the author has been told", r -> {
            must(r);
            Book b = cat.need(r.num("book_id", 0));
            votes.merge(-b.id, 1, Integer::sum);
        });
        on("book.urge_update_info", r -> obj("urge_num", votes.getOrDefault(-cat.need(r.num("book_id", 0)).id, 0)));
        on("author.home", r -> {
            Account a = me(r);
            int id = r.num("author_user_id", 0);
            return obj("author_user_id", id, "status", a != null && a.followed.contains(id) ? 1 : 0);
        });
        ack("user.follow_author", "saved", r -> {
            Account a = must(r);
            if (r.num("status", 1) == 1) a.followed.add(r.num("author_user_id", 0));
            else a.followed.remove(r.num("author_user_id", 0));
        });
        on("user.follow_author_list", r -> {
            List<Object> list = new ArrayList<>();
            for (int id : must(r).followed) {
                for (Book b : cat.books) {
                    if (b.authorId == id) {
                        list.add(obj("author_user_id", id, "author_name", b.author));
                        break;
                    }
                }
            }
            return obj("list", page(list, r.num("offset", 0), r.num("limit", 0)), "total", list.size());
        });
        ack("chaseUpdate.addBook", "added", r -> must(r).chase.add(cat.need(r.num("book_id", 0)).id));
        ack("chaseUpdate.delBatchBook", "removed", r -> {
            Account a = must(r);
            for (String id : r.all("book_ids")) a.chase.remove(num(id));
        });
        on("chaseUpdate.userBookAllList", r -> {
            List<Object> list = new ArrayList<>();
            for (int id : must(r).chase) if (cat.book(id) != null) list.add(Catalogue.bookModel(cat.book(id), r.base));
            return obj("list", list);
        });
    }

    private static boolean paid(Account a, Chapter c) {
        return a != null && a.unlocked.contains(c.id);
    }

    /** The book's chapters among the ids that are locked and not yet paid for by the reader. */
    private static List<Chapter> toUnlock(Account a, Book b, List<String> ids) {
        List<Chapter> out = new ArrayList<>();
        for (Chapter c : b.chapters) if (c.vip != 0 && !paid(a, c) && ids.contains(String.valueOf(c.id))) out.add(c);
        return out;
    }

    /** Takes the price from the reader's coins, then gifts (premium); refuses when the two fall short. */
    private static Map<String, Object> spent(Account a, int price, String desc) {
        if (price <= 0) throw new Fail(400, 9005, "nothing to pay");
        if (a.coin + a.premium < price) throw new Fail(402, 9006, "not enough coins");
        int fromCoin = Math.min(a.coin, price);
        a.coin -= fromCoin;
        a.premium -= price - fromCoin;
        return message(desc);
    }

    private static Map<String, Object> unlock(Account a, List<Chapter> list) {
        Map<String, Object> done = spent(a, list.size() * Catalogue.PRICE, "unlocked");
        for (Chapter c : list) a.unlocked.add(c.id);
        return done;
    }

    private Chapter chapter(Book b, int id) {
        Chapter c = id == 0 ? b.chapters.get(0) : b.chapter(id); // chapter 0: where a book never read is left off, its first chapter
        if (c == null) throw new Fail(404, 6003, "no such chapter: " + id);
        return c;
    }

    private List<Book> sameAuthor(int bookId, boolean withCurrent) {
        Book b = cat.need(bookId);
        List<Book> out = new ArrayList<>();
        for (Book x : cat.books) if (x.authorId == b.authorId && (withCurrent || x.id != b.id)) out.add(x);
        return out;
    }

    private void markRead(Account a, Book b, Chapter c) {
        if (a == null) return;
        Map<String, Object> log = a.history.computeIfAbsent(b.id, k -> obj("book_id", b.id));
        log.put("chapter_id", c.id);
        log.put("chapter_title", c.title);
        log.putIfAbsent("position", 0);
        log.put("read_time", now());
    }

    // ---- search

    private void search() {
        Function<Req, Object> find = r -> {
            String word = r.str("key", r.str("keyword", r.str("keywords", r.str("book_name", r.str("name", r.str("q", ""))))));
            int section = r.num("section_id", r.num("section", 0));
            List<Book> list = cat.search(word, section);
            for (String tag : r.all("tags")) list.removeIf(b -> !b.tags.contains(tag) && !b.className.equalsIgnoreCase(tag));
            list.removeIf(b -> r.num("status", 0) != 0 && b.status != r.num("status", 0)); // 1 ongoing, 2 finished
            int limit = r.num("limit", r.num("page_size", 10));
            int offset = r.str("p") != null ? r.num("p", 0) * limit : r.num("offset", 0); // the app counts pages from 0
            return pagination(Catalogue.bookModels(list, r.base), offset, limit);
        };
        on("search.multi", find);
        on("search.book_name", find);
        on("search.book_tags", find);
        on("search.tag_group", r -> {
            List<Book> list = cat.search(r.str("group_id", ""), r.num("section", 0));
            return pagination(Catalogue.bookModels(list, r.base), r.num("offset", 0), r.num("limit", 10));
        });
        on("search.filters", r -> {
            List<Object> classes = new ArrayList<>();
            for (Map<String, Object> c : cat.classes) classes.add(obj("id", num(c.get("id")), "name", c.get("name"), "type", 0));
            // SearchFilterModel: the classes as tags, the book states, and the orders book.list knows
            return obj("tags", classes, "statuses", List.of(obj("id", 1, "name", "Ongoing", "type", 0), obj("id", 2, "name", "Finished", "type", 0)),
                "sorts", List.of(obj("id", 1, "name", "Score", "type", 1), obj("id", 2, "name", "Newest", "type", 2)));
        });
        on("search.hot_keyword", r -> cat.hotKeywords);
        on("search.placeholder_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Book b : page(cat.byScore(r.num("section", 0)), 0, r.num("num", 0))) list.add(b.name);
            return obj("list", list);
        });
        on("hotsearch.words", r -> {
            List<Object> list = new ArrayList<>();
            for (String w : cat.hotKeywords) if (!cat.search(w, 0).isEmpty()) list.add(w);
            return obj("words", list); // SearchHotModel: the hot keywords that find a book
        });
        on("hotsearch.book", r -> obj("section_id", r.num("section", 0), "name", "Hot", "books",
            Catalogue.bookModels(ranked("vote", r.num("section", 0)), r.base))); // SearchHotBookModel
    }

    // ---- bookshelf and folders

    /** A shelf entry as CloudBookShelfModel (tid, name...) and CloudShelfModel (book_id, fav_time...): BookModel keys plus the entry. */
    private Map<String, Object> shelfItem(Map<String, Object> entry, String base) {
        Book b = cat.book(num(entry.get("tid")));
        Map<String, Object> m = Catalogue.bookModel(b, base);
        m.put("name", b.name);
        m.put("badge_text", "");
        m.put("badge_color", "");
        m.putAll(entry);
        return m;
    }

    private void addToShelf(Account a, int bookId) {
        if (cat.book(bookId) == null || a.shelf.containsKey(bookId)) return;
        a.shelf.put(bookId, obj("tid", bookId, "order", (float) a.shelf.size(), "order_file", 0f, "top", 0, "parent_tid", "0",
            "fav_time", now(), "isGive", 0));
    }

    private List<Object> shelfList(Account a, String base) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : a.shelf.values()) out.add(shelfItem(e, base));
        return out;
    }

    /** Applies added ("save"/"add") and removed ("del"/"delete") book ids. */
    private void syncShelf(Account a, Req r) {
        for (String k : new String[]{"save", "add", "book_ids"}) for (String id : r.all(k)) addToShelf(a, num(id));
        for (String k : new String[]{"del", "delete", "remove"}) for (String id : r.all(k)) a.shelf.remove(num(id));
        if (r.body instanceof Map && ((Map<?, ?>) r.body).get("list") instanceof List) {
            for (Object o : (List<?>) ((Map<?, ?>) r.body).get("list")) {
                if (!(o instanceof Map)) continue;
                Map<?, ?> m = (Map<?, ?>) o;
                int tid = num(m.get(m.containsKey("tid") ? "tid" : "book_id"));
                if (num(m.get("status")) == 0 && m.containsKey("status")) a.shelf.remove(tid);
                else saveEntry(a, tid, m);
            }
        }
    }

    private void saveEntry(Account a, int tid, Map<?, ?> m) {
        Map<String, Object> e;
        if (a.folders.containsKey(tid)) e = a.folders.get(tid);
        else {
            addToShelf(a, tid);
            e = a.shelf.get(tid);
        }
        if (e == null) throw new Fail(404, 6001, "no such book or folder: " + tid);
        if (m.get("top") != null) e.put("top", num(m.get("top")));
        for (String k : new String[]{"order", "order_file"}) if (m.get(k) != null) e.put(k, Float.parseFloat(text(m.get(k))));
        for (String k : new String[]{"parent_tid", "name"}) if (m.get(k) != null) e.put(k, text(m.get(k)));
    }

    private void shelf() {
        on("bookshelf.lists", r -> {
            Account a = must(r);
            List<Object> all = shelfList(a, r.base);
            Map<String, Object> page = pagination(all, r.num("offset", 0), r.num("limit", 0));
            page.put("folders", new ArrayList<>(a.folders.values()));
            return page;
        });
        on("bookshelf.pull", r -> {
            Account a = must(r);
            return obj("list", shelfList(a, r.base), "folders", new ArrayList<>(a.folders.values()), "time", now());
        });
        on("bookshelf.sync", r -> {
            Account a = must(r);
            syncShelf(a, r);
            if (r.body instanceof Map && ((Map<?, ?>) r.body).get("folders") instanceof List) {
                for (Object o : (List<?>) ((Map<?, ?>) r.body).get("folders")) {
                    if (!(o instanceof Map)) continue;
                    Map<?, ?> m = (Map<?, ?>) o;
                    int tid = m.get("tid") != null ? num(m.get("tid")) : -(a.folders.size() + 1);
                    Map<String, Object> f = a.folders.computeIfAbsent(tid, k -> obj("tid", k, "name", "Folder", "top", 0, "order", 0f));
                    for (String k : new String[]{"name", "top", "order"}) if (m.get(k) != null) f.put(k, m.get(k));
                }
            }
            return obj("list", shelfList(a, r.base), "folders", new ArrayList<>(a.folders.values()), "time", now());
        });
        ack("bookshelf.save", "saved", r -> {
            Account a = must(r);
            int tid = r.num("tid", 0);
            if (r.num("status", 1) == 0) {
                a.shelf.remove(tid);
                a.folders.remove(tid);
            } else {
                Map<String, Object> m = new HashMap<>();
                for (String k : new String[]{"top", "order", "order_file", "parent_tid"}) if (r.str(k) != null) m.put(k, r.str(k));
                saveEntry(a, tid, m);
            }
        });
        ack("bookshelf.batchDel", "deleted", r -> {
            Account a = must(r);
            for (String k : new String[]{"book_ids", "ids", "del"}) for (String id : r.all(k)) a.shelf.remove(num(id));
        });
        on("bookshelf.checkExists", r -> {
            Account a = must(r);
            List<String> in = new ArrayList<>();
            for (String id : r.all("book_ids")) if (a.shelf.containsKey(num(id))) in.add(id);
            return obj("book_ids", in);
        });
        on("shelf.sync", r -> {
            Account a = me(r) != null ? me(r) : new Account(); // a new reader's first shelf (InitBookShelfWorker): the books named, kept nowhere
            syncShelf(a, r);
            return shelfList(a, r.base);
        });
        ack("shelf.save", "saved", r -> {
            Account a = must(r);
            addToShelf(a, cat.need(r.num("book_id", 0)).id);
        });
        ack("shelf.delete", "deleted", r -> {
            Account a = must(r);
            for (String id : r.all("book_id")) a.shelf.remove(num(id));
        });
        on("bookshelf.gradeBook", r -> { // ShelfGradeBookModel: each graded book's id and the group (its class) it was graded in
            List<Object> list = new ArrayList<>();
            for (Book b : page(guess(me(r), r.num("section", 0)), 0, 3)) list.add(obj("book_id", b.id, "group_id", b.classId));
            return obj("list", list);
        });
        ack("bookshelf.gradeDislike", "noted", r -> must(r).preferences.remove(cat.need(r.num("book_id", 0)).classId));
        on("bookshelf.bookShelfNewestRecommend", r -> obj("list",
            Catalogue.bookModels(page(guess(me(r), r.num("section", 0)), 0, 3), r.base)));
    }

    // ---- reading history

    private List<Object> historyList(Account a, String base) {
        List<Map<String, Object>> logs = new ArrayList<>(a.history.values());
        logs.sort((x, y) -> Long.compare(((Number) y.get("read_time")).longValue(), ((Number) x.get("read_time")).longValue()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> log : logs) {
            Map<String, Object> m = Catalogue.bookModel(cat.book(num(log.get("book_id"))), base);
            m.putAll(log);
            m.put("in_shelf", a.shelf.containsKey(num(log.get("book_id"))) ? 1 : 0);
            m.put("book", Catalogue.bookModel(cat.book(num(log.get("book_id"))), base)); // ReadLogItemModel reads the book nested
            out.add(m);
        }
        return out;
    }

    private void saveLog(Account a, Object o) {
        if (!(o instanceof Map)) return;
        Map<?, ?> m = (Map<?, ?>) o;
        Book b = cat.book(num(m.get("book_id")));
        if (b == null) return;
        Chapter c = b.chapter(num(m.get("chapter_id")));
        Map<String, Object> log = a.history.computeIfAbsent(b.id, k -> obj("book_id", b.id));
        log.put("chapter_id", c != null ? c.id : b.chapters.get(0).id);
        log.put("chapter_title", c != null ? c.title : b.chapters.get(0).title);
        log.put("position", num(m.get(m.containsKey("position") ? "position" : "chapter_position")));
        log.put("read_time", m.get("read_time") != null ? (long) Double.parseDouble(text(m.get("read_time"))) : now());
    }

    private void history() {
        ack("readlog.save", "saved", r -> {
            Account a = must(r);
            Map<String, Object> m = new HashMap<>();
            for (String k : new String[]{"book_id", "chapter_id", "position", "chapter_position", "read_time"}) {
                if (r.str(k) != null) m.put(k, r.str(k));
            }
            cat.need(num(m.get("book_id")));
            saveLog(a, m);
        });
        on("readlog.get", r -> must(r).history.getOrDefault(cat.need(r.num("book_id", 0)).id,
            obj("book_id", r.num("book_id", 0), "chapter_id", 0, "chapter_title", "", "position", 0, "read_time", 0L)));
        on("readlog.pull", r -> {
            Account a = must(r);
            List<Object> all = historyList(a, r.base);
            if (r.str("section") != null && r.num("section", 0) != 0) all.removeIf(o -> num(((Map<?, ?>) o).get("section_id")) != r.num("section", 0));
            return pagination(all, r.num("next_offset", 0), r.num("limit", 0));
        });
        ack("readlog.batchsave", "saved", r -> {
            Account a = must(r);
            Object list = r.body instanceof Map ? ((Map<?, ?>) r.body).get("list") : r.body;
            if (list instanceof List) for (Object o : (List<?>) list) saveLog(a, o);
            Object books = r.body instanceof Map ? ((Map<?, ?>) r.body).get("books") : null; // HistoryCloudSave: "book_chapter_section"
            if (books instanceof List) for (Object o : (List<?>) books) saveLog(a, obj("book_id", o.toString().split("_")[0], "chapter_id", o.toString().split("_")[1]));
        });
        ack("readlog.delete", "deleted", r -> {
            Account a = must(r);
            if (r.num("all", 0) == 1) a.history.clear();
            for (String id : r.all("book_ids")) a.history.remove(num(id));
            for (String id : r.all("book_id")) a.history.remove(num(id));
        });
        on("report.reading", r -> obj("during", r.num("during", 0), "reward_value", 0));
    }

    // ---- reading preferences

    private void preferences() {
        on("user.preference_list", r -> {
            Account a = me(r);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : cat.classes) {
                int id = num(c.get("id"));
                if (r.num("section", 0) != 0 && num(c.get("section")) != r.num("section", 0)) continue;
                items.add(obj("is_select", a != null && a.preferences.contains(id) ? 1 : 0, "section_id", num(c.get("section")),
                    "tag_title", c.get("name"), "tag_type", 1, "tag_value", String.valueOf(id)));
            }
            return obj("list", List.of(obj("item", items, "title", "Genres")));
        });
        Function<Req, Object> save = r -> {
            Account a = must(r);
            List<String> ids = new ArrayList<>();
            for (String k : new String[]{"tag_value", "class_ids", "prefer", "tags", "list"}) ids.addAll(r.all(k));
            a.preferences.clear();
            for (String id : ids) if (!cat.className(num(id)).isEmpty()) a.preferences.add(num(id));
            return message("preferences saved");
        };
        on("user.preference_save", save);
        on("recommend.saveUserPref", save);
        on("user.readingPreferenceBookList", r -> {
            Account a = me(r);
            List<String> current = r.all("current_class");
            List<Book> list = new ArrayList<>();
            for (Book b : cat.byScore(r.num("section_id", 0))) {
                if (current.contains(String.valueOf(b.classId)) || a != null && a.preferences.contains(b.classId)) list.add(b);
            }
            return obj("book_list", Catalogue.bookModels(list, r.base), "free_book", Collections.emptyList(),
                "like_book_page", r.num("like_book_page", 1), "other_book_page", r.num("other_book_page", 1), "current_class", current);
        });
        Function<Req, Object> preferred = r -> {
            Book b = cat.need(r.num("book_id", 0));
            List<Book> list = cat.byScore(b.section);
            list.removeIf(x -> x.id == b.id || x.classId != b.classId);
            return obj("name", b.className, "books", Catalogue.bookModels(list, r.base)); // BookRecommendModel, BookDetailTodayBookModel
        };
        on("user.preference_book", preferred);
        on("chapter.user_preference_books", preferred);
    }

    // ---- comments

    private Map<String, Object> comment(Map<String, Object> c, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        Set<Integer> v = commentVotes.getOrDefault(num(c.get("comment_id")), Collections.emptySet());
        m.put("vote_num", v.size());
        m.put("is_vote", viewer != null && v.contains(viewer.id) ? 1 : 0);
        return m;
    }

    private List<Object> commentsOf(Req r, int target, int chapter) {
        Account a = me(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (num(c.get("comment_target")) != target) continue;
            if (chapter != 0 && num(c.get("chapter_id")) != chapter) continue;
            if (a != null && a.blocked.contains(num(c.get("user_id")))) continue;
            out.add(comment(c, a));
        }
        if (r.num("order", 0) == 2) out.sort((x, y) -> num(((Map<?, ?>) y).get("vote_num")) - num(((Map<?, ?>) x).get("vote_num")));
        else Collections.reverse(out);
        return out;
    }

    private void comments() {
        on("comment.post", r -> {
            Account a = must(r);
            String content = r.str("comment_content", r.str("content", "")).trim();
            if (content.isEmpty()) throw new Fail(400, 7001, "empty comment");
            int target = r.num("comment_target", r.num("book_id", 0));
            cat.need(target);
            Map<String, Object> c = obj("comment_id", ++nextId, "comment_target", target, "user_id", a.id,
                "user_nick", a.nick, "comment_content", content, "chapter_id", r.num("chapter_id", 0),
                "what_paragraph", r.num("what_paragraph", 0), "comment_type", r.num("comment_type", 1),
                "parent_id", r.num("comment_parent", r.num("parent_id", 0)), "comment_time", now());
            comments.add(c);
            return obj("code", 0, "desc", "posted", "data", obj("comment_id", num(c.get("comment_id"))));
        });
        on("comment.list", r -> {
            List<Object> all = commentsOf(r, r.num("comment_target", 0), r.num("chapter_id", 0));
            if (r.str("what_paragraph") != null) all.removeIf(o -> num(((Map<?, ?>) o).get("what_paragraph")) != r.num("what_paragraph", 0));
            if (r.str("comment_type") != null) all.removeIf(o -> num(((Map<?, ?>) o).get("comment_type")) != r.num("comment_type", 0));
            return pagination(all, r.num("offset", 0), r.num("limit", 0)); // PaginationModel<CommentModel>
        });
        on("comment.book_detail_list", r -> {
            List<Object> all = commentsOf(r, r.num("comment_target", 0), 0);
            List<Object> best = new ArrayList<>(all);
            best.sort((x, y) -> num(((Map<?, ?>) y).get("vote_num")) - num(((Map<?, ?>) x).get("vote_num")));
            return obj("jx_list", page(best, 0, 3), "zx_list", page(all, 0, 10));
        });
        on("comment.my_comment_list", r -> {
            Account a = must(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : comments) if (num(c.get("user_id")) == a.id) out.add(comment(c, a));
            Collections.reverse(out);
            return page(out, r.num("offset", 0), r.num("limit", 0));
        });
        Function<Req, Object> vote = r -> {
            Account a = must(r);
            int id = r.num("comment_id", 0);
            if (comments.stream().noneMatch(c -> num(c.get("comment_id")) == id)) throw new Fail(404, 7002, "no such comment");
            Set<Integer> v = commentVotes.computeIfAbsent(id, k -> new LinkedHashSet<>());
            if ("cancel".equals(r.str("type")) || !v.add(a.id)) v.remove(a.id);
            return message(String.valueOf(v.size()));
        };
        on("comment.vote", vote);
        on("comment.vote2", vote);
        ack("comment.del", "deleted", r -> {
            Account a = must(r);
            boolean gone = comments.removeIf(c -> num(c.get("comment_id")) == r.num("comment_id", 0) && num(c.get("user_id")) == a.id);
            if (!gone) throw new Fail(404, 7002, "no such comment of yours");
        });
        on("comment.whatParagraph", r -> {
            Map<String, Integer> out = new LinkedHashMap<>();
            for (Object o : commentsOf(r, r.num("comment_target", 0), r.num("chapter_id", 0))) {
                out.merge(String.valueOf(num(((Map<?, ?>) o).get("what_paragraph"))), 1, Integer::sum);
            }
            return out;
        });
        on("v2/comment.chapterCommentData", r -> obj("book_id", r.num("book_id", 0), "chapter_id", r.num("chapter_id", 0),
            "comment_num", commentsOf(r, r.num("book_id", 0), r.num("chapter_id", 0)).size()));
        Function<Req, Object> complaint = r -> {
            must(r);
            reports.add(obj("type", "complaint", "fields", new LinkedHashMap<>(r.fields)));
            return obj("code", 0, "desc", "received", "data", obj("complaint_id", reports.size()));
        };
        on("comment.complaint_save", complaint);
        on("complaint.submit_save", complaint);
        ack("user.block", "blocked", r -> must(r).blocked.add(r.num("block_user_id", 0)));
        on("complaint.user_shield_list", r -> {
            List<Object> list = new ArrayList<>();
            for (int id : must(r).blocked) list.add(obj("user_id", id));
            return obj("list", list);
        });
    }

    // ---- feedback

    private void feedback() {
        ack("feedback.add", "feedback received", r -> {
            Account a = must(r);
            String content = r.str("feed_content", "").trim();
            if (content.isEmpty()) throw new Fail(400, 7001, "empty feedback");
            Map<String, Object> f = obj("feed_id", a.feedback.size() + 1, "feed_content", content, "feed_class", r.num("feed_class", 0),
                "parent_id", r.num("parent_id", 0), "system", r.str("system", ""), "images", r.all("images"),
                "feed_time", now(), "unread", 0, "status", 0);
            a.feedback.add(f);
        });
        java.util.function.BiFunction<Account, Map<String, Object>, Object> model = (a, f) -> // UserFeedModel
            obj("feed_id", f.get("feed_id"), "user_id", a.id, "content", f.get("feed_content"), "images", f.get("images"),
                "type", f.get("feed_class"), "link", "", "avatar", a.avatar, "nickname", a.nick,
                "time_text", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1000L * num(f.get("feed_time")))));
        on("feedback.my_feedback_list", r -> { // a UserFeedModel for each feedback the reader started
            Account a = must(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : a.feedback) {
                if (num(f.get("parent_id")) == 0) list.add(model.apply(a, f));
            }
            Collections.reverse(list);
            return page(list, r.num("offset", 0), r.num("limit", 0));
        });
        on("feedback.detail", r -> { // a FeedDetailModel for the feedback and each follow-up; no staff has replied
            Account a = must(r);
            List<Object> list = new ArrayList<>();
            int id = r.num("feed_id", 0);
            for (Map<String, Object> f : a.feedback) {
                if (num(f.get("feed_id")) == id || num(f.get("parent_id")) == id) list.add(obj("feed", model.apply(a, f)));
            }
            return list;
        });
        Function<Req, Object> report = r -> {
            reports.add(obj("path", r.path, "fields", new LinkedHashMap<>(r.fields), "body", r.body));
            return message("report received");
        };
        on("feedback.add_chapter_error", report);
        on("report.error_submit", report);
        on("report.book_content", report);
    }

    // ---- orders: created and kept, paid only when the app hands on a store purchase for one

    private void orders() {
        Map<String, Object> googlePlay = obj("id", 1, "name", "Google Play", "icon", "", "type", "googleplay", "desc", "", "tag", "",
            "price", "", "status", 1, "is_default", true, "extra", "", "url", "");
        on("channel.list", r -> obj("channels", List.of(googlePlay), "is_review", false)); // PaymentChannelsModel
        on("charge.list", r -> obj("data", productModels(), "banner", null)); // PurchaseWithBannerModel
        on("charge.channel_pay_list", r -> obj("channels", List.of(googlePlay), "products", productModels(), "is_review", false,
            "user_prize_number", 0)); // PaymentChannelsPayListModel
        on("charge.channel_pay_vip_list", r -> obj("channels", List.of(googlePlay), "products", Collections.emptyList(),
            "is_review", false, "user_prize_number", 0));
        on("charge.chargeVipList", r -> obj("list", Collections.emptyList()));
        on("charge.vip_list", r -> obj("list", Collections.emptyList()));
        on("product.vip", r -> obj("list", Collections.emptyList()));
        on("product.discount2", r -> obj("list", Collections.emptyList()));
        on("charge.info_by_product_id", r -> productModel(product(r.str("product_id", ""))));
        on("charge.chapterItem", r -> productModel(product(r.str("product_id", ""))));
        on("order.create", r -> {
            Account a = must(r);
            Map<String, Object> p = product(r.str("product_id", ""));
            Map<String, Object> o = obj("status", 0, "type", r.num("order_type", 1), "amount", p.get("price"), "create_time", now(),
                "order_no", a.id + "-" + (a.orders.size() + 1), "pay_type", r.str("payment_type", ""), "product_id", p.get("id"),
                "expire_time", now() + 1800, "channel", r.str("channel_code", ""), "pay_url", "", "extra", "");
            a.orders.add(o);
            return o;
        });
        on("order.latest_query", r -> {
            Account a = must(r);
            if (a.orders.isEmpty()) throw new Fail(404, 9010, "no order");
            return a.orders.get(a.orders.size() - 1);
        });
        ack("order.cancel", "cancelled", r -> {
            for (Map<String, Object> o : must(r).orders) if (r.str("order_id", "").equals(o.get("order_no"))) o.put("status", -1);
        });
        Function<Req, Object> unpaid = r -> {
            must(r);
            throw new Fail(402, 9008, "payment not confirmed: the order stays unpaid");
        };
        for (String p : new String[]{"charge.google_subscribe", "charge.google_subscribe2", "charge.paypal", "charge.weixin", "charge.alipay"}) {
            on(p, unpaid);
        }
        // A store purchase handed on for an unpaid order of the reader: the order is paid and its product credited
        // (RechargeSuccessModel); without a purchase token, or for another order or product, it stays unpaid.
        Function<Req, Object> credit = r -> {
            Account a = must(r);
            for (Map<String, Object> o : a.orders) {
                if (!r.str("order_id", "").equals(o.get("order_no")) || num(o.get("status")) != 0
                    || !r.str("product_id", "").equals(o.get("product_id")) || r.str("purchase_token", "").isEmpty()) continue;
                Map<String, Object> p = product(r.str("product_id", ""));
                o.put("status", 1);
                a.coin += num(p.get("coin"));
                a.premium += num(p.get("premium"));
                return obj("coins", num(p.get("coin")), "reward_coins", num(p.get("premium")), "total", a.coin + a.premium);
            }
            return unpaid.apply(r);
        };
        on("charge.google", credit);
        on("charge.huawei", credit);
        for (String p : new String[]{"redeem.exchange", "prize.use_prize", "vip.pick_daily_premium", "vip.pick_daily_premium2",
            "fuel.receive", "welfare.receive_reuse", "user.freelimit_exchange", "charge.receive_prize",
            "event.getBookLastPageGetPremiumPrize"}) {
            on(p, r -> {
                must(r);
                throw new Fail(404, 9011, "nothing to receive");
            });
        }
        on("user.charge", r -> { // the purchase log: a PurchaseDetailModel for each paid order (status 1), newest first
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : must(r).orders) {
                if (num(o.get("status")) != 1) continue;
                Map<String, Object> p = product(String.valueOf(o.get("product_id")));
                out.add(0, obj("order_fee", o.get("amount"), "order_coin", num(p.get("coin")), "order_premium", num(p.get("premium")),
                    "order_modify", o.get("create_time"), "product_name", p.get("title"), "channel_name", o.get("channel"),
                    "currency_code", p.get("currency")));
            }
            return page(out, r.num("offset", 0), r.num("limit", 0));
        });
        on("myvip.simple", r -> obj("vip_state", false, "expiry", 0L));
        on("mydiscount.simple", r -> obj("list", Collections.emptyList()));
        on("fuel.info", r -> obj("fuel", 0, "list", Collections.emptyList()));
        on("month_ticket.user_balance", r -> obj("balance", 0));
        on("welfare.daily_new", this::benefits);
        on("welfare.daily_new_reuse", this::benefits);
        on("sign.continued_list", r -> { // WelfareSignModel: seven days in a row, signed as far as the reader's run of check-ins goes
            Account a = me(r);
            java.time.LocalDate last = java.time.LocalDate.now();
            if (a == null || !a.signDays.contains(last.toString())) last = last.minusDays(1); // a run ends today or yesterday
            int run = 0;
            while (a != null && run < 7 && a.signDays.contains(last.minusDays(run).toString())) run++;
            java.time.LocalDate first = run > 0 ? last.minusDays(run - 1) : java.time.LocalDate.now();
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                days.add(obj("signed_day", i + 1, "premium", 0, "final_premium", 0, "date", first.plusDays(i).toString(),
                    "status", i < run ? "signed" : "unsign"));
            }
            return obj("welfare_list", days, "bg_cover", "", "today_premium", "0", "tomorrow_premium", "0", "today_date", today());
        });
        on("welfare.receive", r -> { // the check-in task's reward (ids holds the task id 1), once a day after the check-in
            Account a = must(r);
            if (!r.all("ids").contains("1") || !a.signDays.contains(today()) || !a.rewardDays.add(today())) {
                throw new Fail(404, 9011, "nothing to receive");
            }
            return message("reward received");
        });
        on("sign.continued2", r -> { // the check-in: today is kept as signed; a DialogRecommendModel with nothing to recommend
            must(r).signDays.add(today());
            return Collections.emptyMap();
        });
    }

    /** BenefitsModel: the one task held is the daily check-in (user.sign), done or not today. */
    private Map<String, Object> benefits(Req r) {
        Account a = me(r);
        boolean done = a != null && a.signDays.contains(today());
        Map<String, Object> checkIn = obj("id", 1, "task_name", "Daily check-in", "description", "Check in once a day",
            "status", done ? 1 : 0, "max", 1, "progress", done ? 1 : 0, "reward_value", 0, "unit", "", "action", "sign",
            "action_name", done ? "Done" : "Check in", "task_type", 1,
            "status_code", !done ? "hang_in_the_air" : a.rewardDays.contains(today()) ? "already_received" : "receive");
        return obj("welfare_list", List.of(checkIn), "once_list", Collections.emptyList(), "reuse_list", Collections.emptyList());
    }

    /** PurchaseProductModel: a catalogue product, its price in cents. */
    private static Map<String, Object> productModel(Map<String, Object> p) {
        return obj("product_id", p.get("id"), "product_name", p.get("title"), "product_desc", p.get("title"),
            "price", (int) Math.round(((Number) p.get("price")).doubleValue() * 100), "currency_code", p.get("currency"),
            "coin", num(p.get("coin")), "premium", num(p.get("premium")), "product_type", 1, "type_tag", "");
    }

    private List<Object> productModels() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : cat.products) out.add(productModel(p));
        return out;
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> p : cat.products) if (id.equals(p.get("id"))) return p;
        throw new Fail(404, 9009, "no such product: " + id);
    }

    // ---- reports: kept, answered with an acknowledgement

    private void reports() {
        Function<Req, Object> keep = r -> {
            reports.add(obj("path", r.path, "fields", new LinkedHashMap<>(r.fields), "body", r.body));
            return message("received " + reports.size());
        };
        for (String p : new String[]{"report.ad_convert", "report.reportConfigAdvertised", "dp.user_read_chapter", "pr1/click", "pr1/show",
            "cr/report/bookClick", "cr/report/bookShow", "huawei.upload_id", "report.app_id",
            "report.installReferrer", "user.upExtend", "ousite_deeplink.event", "ousite_deeplink.event_receive", "tag.add",
            "user.syncFMBookData", "user.syncCostData", "system.warn", "siteMessage.allRead", "siteMessage.batchRead",
            "siteMessage.batchDelete", "messagecenter.batchDelete", "chapter.chapterProofreadVote", "chapter.addChapterProofread",
            "task.finish", "task.finish_reuse"}) {
            on(p, keep);
        }
    }
}
