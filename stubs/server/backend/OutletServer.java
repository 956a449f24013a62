// Stand-in for the outlet backend (www.parcelnet.example), the SMS gateway (203.0.113.10) and the avatar
// host (www.logistics-app.example): one in-memory HTTP server on 127.0.0.1, reached through the JVM proxy setting.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class OutletServer {
    static final String AVATAR_HOST = "www.logistics-app.example";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] DETAIL = {"oid", "order_name", "order_tel", "order_time", "order_pcc", "order_address",
            "money", "order_type", "pay_type", "rec_name", "rec_tel", "rec_pcc", "rec_address", "goods_name",
            "goods_volum", "gtype", "delivery", "insured", "remarks", "collection", "collection_money",
            "goods_nums", "goods_weight"};
    static final String[] ROW = {"oid", "order_pcc", "rec_pcc", "collection_money", "order_type"};
    static final String[] USER = {"name", "province", "city", "county", "address", "user_photo", "net_tel", "id", "sid"};
    /** Form field of addOrder / orderConfirm, then the order field it writes. */
    static final String[][] FORM = {{"fname", "order_name"}, {"ftel", "order_tel"}, {"fpcc", "order_pcc"},
            {"faddress", "order_address"}, {"sname", "rec_name"}, {"stel", "rec_tel"}, {"spcc", "rec_pcc"},
            {"saddress", "rec_address"}, {"gname", "goods_name"}, {"gnums", "goods_nums"},
            {"gweight", "goods_weight"}, {"gvolum", "goods_volum"}, {"gtype", "gtype"}, {"insured", "insured"},
            {"pay_type", "pay_type"}, {"delivery", "delivery"}, {"collection", "collection"},
            {"collection_money", "collection_money"}, {"money", "money"}, {"remarks", "remarks"}};

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final byte[] avatar;
    private int seq;

    public static OutletServer start(int port) throws IOException {
        return new OutletServer(port);
    }

    private OutletServer(int port) throws IOException {
        JSONObject seed = JSON.parseObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
        avatar = resource("avatar.png");
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (Object o : seed.getJSONArray("outlets")) users.add((JSONObject) o);
        for (Object x : seed.getJSONArray("orders")) {
            JSONObject o = (JSONObject) x;
            LocalDateTime t = month.minusMonths(o.getIntValue("months_back")).atStartOfDay().plusHours(o.getIntValue("hours"));
            o.put("order_time", TIME.format(t));
            orders.add(o);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = OutletServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource backend/" + name);
            return in.readAllBytes();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost();
        if (host == null) host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = uri.getPath();
        Map<String, String> form = form(uri.getRawQuery());
        form.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] body = null;
        String type = "application/json;charset=utf-8";
        synchronized (this) {
            if (AVATAR_HOST.equalsIgnoreCase(host)) {
                String photo = path.startsWith("/index.php/Net/") ? path.substring(15) : null;
                if (first(users, u -> photo != null && photo.equals(u.getString("user_photo"))) != null) {
                    body = avatar;
                    type = "image/png";
                }
            } else if (path.startsWith("/index.php/")) {
                Object[] r = route(path.substring(11), form);
                if (r != null) {
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("json", Map.of("code", r[0]));
                    reply.put("data", r[1]);
                    body = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Object[] r(String code, Object data) {
        return new Object[]{code, data};
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject first(List<JSONObject> list, Predicate<JSONObject> p) {
        for (JSONObject o : list) if (p.test(o)) return o;
        return null;
    }

    private static JSONObject pick(JSONObject o, String[] keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.getString(k));
        return r;
    }

    /** Matching orders, newest first (order_time, then oid). */
    private List<JSONObject> select(Predicate<JSONObject> p) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : orders) if (p.test(o)) r.add(o);
        r.sort(Comparator.comparing((JSONObject o) -> o.getString("order_time"))
                .thenComparing(o -> o.getString("oid")).reversed());
        return r;
    }

    private List<JSONObject> rows(List<JSONObject> list) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : list) r.add(pick(o, ROW));
        return r;
    }

    private List<JSONObject> page(String sid, int page, Predicate<JSONObject> p) {
        List<JSONObject> all = select(o -> o.getString("sid").equals(sid) && p.test(o));
        int from = Math.max(page - 1, 0) * 10;
        return rows(from >= all.size() ? List.of() : all.subList(from, Math.min(from + 10, all.size())));
    }

    private JSONObject userInfo(JSONObject u) {
        JSONObject r = pick(u, USER);
        r.put("orders", page(u.getString("sid"), 1, o -> true));
        return r;
    }

    private static Predicate<JSONObject> state(String t) {
        return o -> t.equals(o.getString("order_type"));
    }

    private Object[] route(String p, Map<String, String> f) {
        String sid = f.get("sid"), oid = f.get("oid");
        int pg;
        try {
            pg = Integer.parseInt(f.getOrDefault("pageNow", "1"));
        } catch (NumberFormatException e) {
            pg = 1;
        }
        JSONObject order = first(orders, o -> o.getString("oid").equals(oid));
        JSONObject user = first(users, u -> u.getString("id").equals(f.get("uid")));
        switch (p) {
            case "Net/Login/login": {
                JSONObject u = first(users, x -> x.getString("username").equals(f.get("username"))
                        && x.getString("pwd").equals(f.get("userpwd")));
                if (u == null) return r("0", null);
                u.put("p_token", f.get("p_token"));
                return r("1", userInfo(u));
            }
            case "Net/Order/orderList": return r("1", page(sid, pg, o -> true));
            case "Net/Order/loadList": return r("1", page(sid, pg, state("3").and(o -> !o.getBooleanValue("held"))));
            case "Net/Order/acceptList": return r("1", page(sid, pg, state("2")));
            case "Net/Order/refundList": return r("1", page(sid, pg, state("5")));
            case "Net/Order/disposeList": return r("1", page(sid, pg, state("4")));
            case "Net/Order/affirmList": return r("1", page(sid, pg, state("3")));
            case "Net/Order/collectionList": return r("1", page(sid, pg, o -> "1".equals(o.getString("collection"))));
            case "Net/Order/getOrderByOid": {
                String q = oid == null ? "" : oid;
                return r("1", rows(select(o -> o.getString("oid").equals(q)
                        || q.length() == 8 && o.getString("oid").endsWith(q))));
            }
            case "Net/Order/addOrder": {
                if (empty(f.get("fname")) || empty(f.get("ftel"))) return r("0", null);
                JSONObject u = first(users, x -> (x.getString("province") + x.getString("city")
                        + x.getString("county")).equals(f.get("fpcc")));
                if (u == null) return r("-1", null);
                LocalDateTime now = LocalDateTime.now();
                JSONObject o = new JSONObject();
                for (String k : DETAIL) o.put(k, "");
                for (String[] m : FORM) if (f.containsKey(m[0])) o.put(m[1], f.get(m[0]));
                o.put("oid", String.format("%s%04d", DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(now), ++seq % 10000));
                o.put("sid", u.getString("sid"));
                o.put("order_type", "4");
                o.put("order_time", TIME.format(now));
                orders.add(o);
                return r("1", null);
            }
            case "Net/Order/orderConfirm": {
                if (order == null) return r("0", null);
                for (String[] m : FORM) if (f.containsKey(m[0])) order.put(m[1], f.get(m[0]));
                order.put("order_type", "3");
                return r("1", null);
            }
            case "Net/Order/drawGo": {
                if (order == null) return r("0", null);
                order.put("order_type", f.get("otype"));
                return r("1", null);
            }
            case "Net/Order/awayNo": {
                if (order == null) return r("0", null);
                order.put("held", true);
                return r("1", null);
            }
            case "Net/Finance/getHistoryTotal": return finance(sid, String.valueOf(f.get("monthNow")));
            case "Net/Index/getUserInfo": return user == null ? r("0", null) : r("1", userInfo(user));
            case "Net/Index/alertPassword": {
                if (user == null || !user.getString("pwd").equals(f.get("old_pwd"))) return r("0", null);
                if (user.getString("pwd").equals(f.get("new_pwd"))) return r("2", null);
                user.put("pwd", f.get("new_pwd"));
                return r("1", null);
            }
            case "Net/Index/alterNetInfo": {
                // The new region is kept whole in province (city and county cleared), so it shows as given.
                JSONObject u = first(users, x -> x.getString("sid").equals(sid));
                if (u == null) return r("0", null);
                String pcc = String.valueOf(f.get("net_pcc")), addr = String.valueOf(f.get("address"));
                if ((u.getString("province") + u.getString("city") + u.getString("county")).equals(pcc)
                        && u.getString("address").equals(addr)) return r("2", null);
                u.put("province", pcc);
                u.put("city", "");
                u.put("county", "");
                u.put("address", addr);
                return r("1", null);
            }
            case "Net/Index/alertNetTel": {
                String tel = f.get("net_tel");
                if (user == null) return r("0", null);
                if (user.getString("net_tel").equals(tel)) return r("2", null);
                if (first(users, x -> x.getString("net_tel").equals(tel)) != null) return r("-1", null);
                user.put("net_tel", tel);
                return r("1", null);
            }
            case "Net/Index/verifyNetTel":
                return r(first(users, x -> x.getString("net_tel").equals(f.get("net_tel"))) != null ? "1" : "0", null);
            case "Net/Index/resestPwd": {
                JSONObject u = first(users, x -> x.getString("net_tel").equals(f.get("net_tel")));
                if (u == null) return r("0", null);
                u.put("pwd", f.get("new_pwd"));
                return r("1", null);
            }
            case "Api/Login/sms": {
                if (empty(f.get("code")) || empty(f.get("mobile"))) return r("0", null);
                // The code is only printed to standard output here, unlike a real SMS gateway,
                // which sends it to the phone.
                System.out.println("SMS to " + f.get("mobile") + ": " + f.get("code"));
                return r("1", null);
            }
        }
        if (p.startsWith("Net/Order/orderDetail/oid/")) {
            String id = p.substring(26);
            JSONObject o = first(orders, x -> x.getString("oid").equals(id));
            return o == null ? r("0", null) : r("1", pick(o, DETAIL));
        }
        return null;
    }

    private Object[] finance(String sid, String month) {
        Map<String, List<JSONObject>> days = new TreeMap<>(Comparator.reverseOrder());
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject o : select(o -> o.getString("sid").equals(sid) && !"5".equals(o.getString("order_type"))
                && !empty(o.getString("money")) && o.getString("order_time").startsWith(month + "-"))) {
            try {
                total = total.add(new BigDecimal(o.getString("money")));
            } catch (NumberFormatException e) {
                continue;
            }
            days.computeIfAbsent(o.getString("order_time").substring(0, 10), d -> new ArrayList<>())
                    .add(pick(o, new String[]{"oid", "money"}));
        }
        if (days.isEmpty()) return r("0", null);
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> e : days.entrySet()) {
            JSONObject d = new JSONObject(true);
            d.put("day", e.getKey());
            d.put("orders", e.getValue());
            list.add(d);
        }
        JSONObject data = new JSONObject(true);
        data.put("total", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        data.put("orders", list);
        return r("1", data);
    }
}
