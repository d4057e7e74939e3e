/*
 * Stand-in for the order service at BusinessFunction's addresses, which can't be had here: a JDK
 * HttpServer on a free loopback port that takes the app's form POSTs and computes each JSON answer
 * from a data file (stubs/data.json, or -Dstub.data; the README describes it). Replies carry code
 * "0" on success, else a fail code and msg.
 */
package orderservice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

public class OrderServer {

    private final JSONObject data;
    private final List<JSONObject> users, orders;
    private final Map<String, JSONObject> sessions = Collections.synchronizedMap(new HashMap<>());

    private OrderServer(JSONObject data) {
        this.data = data;
        users = data.getJSONArray("users").toJavaList(JSONObject.class);
        orders = data.getJSONArray("orders").toJavaList(JSONObject.class);
    }

    /** Starts the server once per JVM and points the app at it through ws.base.url. */
    public static synchronized void start() throws IOException {
        if (System.getProperty("ws.base.url") == null) {
            String file = System.getProperty("stub.data", "stubs/data.json");
            OrderServer stub = new OrderServer(JSON.parseObject(Files.readString(Paths.get(file))));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", stub::handle);
            server.start();
            System.setProperty("ws.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        byte[] reply = answer(exchange.getRequestURI().getPath().substring(1), form).toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private JSONObject answer(String path, Map<String, String> form) {
        JSONObject user = sessions.get(form.getOrDefault("sid", ""));
        if (path.equals("BzMember/Login") && !form.containsKey("sid")) {
            return login(form);
        } else if (user == null) {
            return fail("2", "登录已失效, 请重新登录");
        }
        // A month's orders of one business type, of the users this user may see
        Predicate<JSONObject> typeAndMonth = o -> o.getString("type").equals(form.get("bstp")) && o.getString("time").startsWith(form.get("date"));
        switch (path) {
            case "BzMember/Login":
                return ok();
            case "BzMember/Salesman":
                JSONArray salesmen = new JSONArray();
                visibleUsers(user).forEach(u -> salesmen.add(obj("uid", u.getString("account"), "unm", u.getString("name"))));
                return ok("_uslst", salesmen);
            case "BzOrder/SumDetail": {
                String uid = form.getOrDefault("uid", "");
                List<JSONObject> picked = filter(visibleOrders(user), typeAndMonth.and(o -> uid.isEmpty() || uid.equals(o.getString("salesman"))));
                List<JSONObject> rows = sums(picked, "oname", o -> o.getString("customer"));
                int size = Integer.parseInt(form.getOrDefault("pgs", String.valueOf(Math.max(rows.size(), 1))));
                int page = Integer.parseInt(form.getOrDefault("pgi", "1"));
                return ok("_olst", rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())),
                        "_pgi", obj("pgi", page, "pgc", (rows.size() + size - 1) / size), "tolnum", picked.size(),
                        "totmny", money(picked.stream().mapToDouble(o -> o.getDoubleValue("money")).sum()));
            }
            case "BzOrder/Ranking": {
                // the salesmen of the user's company, by amount
                List<JSONObject> rows = sums(filter(orders, typeAndMonth.and(o -> userOf(o.getString("salesman")).getString("company").equals(user.getString("company")))),
                        "sname", o -> userOf(o.getString("salesman")).getString("name"));
                rows.sort((a, b) -> Double.compare(b.getDoubleValue("money"), a.getDoubleValue("money")));
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).put("rank", i + 1);
                }
                return ok("_olst", rows);
            }
            case "BzOrder/Abnormal": {
                // abtp 2 question, else warning
                String flag = "2".equals(form.get("abtp")) ? "question" : "warning";
                JSONArray rows = new JSONArray();
                for (JSONObject o : filter(visibleOrders(user), o -> o.getString("type").equals(form.get("odtp")) && o.getIntValue(flag) == 1)) {
                    rows.add(obj("odcode", o.getString("code"), "oname", o.getString("customer"), "odtm", o.getString("time"),
                            "money", money(o.getDoubleValue("money"))));
                }
                return ok("_olst", rows);
            }
            default:
                return fail("404", "未知的请求 " + path);
        }
    }

    private JSONObject login(Map<String, String> form) {
        for (JSONObject user : users) {
            if (user.getString("account").equals(form.get("user_name")) && user.getString("password").equals(form.get("user_psw"))) {
                String sid = UUID.randomUUID().toString();
                sessions.put(sid, user);
                JSONArray menus = new JSONArray();
                for (Object id : user.getJSONArray("menus")) {
                    menus.add(obj("mid", id, "mtt", data.getJSONObject("menus").getString(id.toString())));
                }
                JSONArray regions = new JSONArray();
                user.getJSONArray("regions").forEach(r -> regions.add(obj("rgn", r)));
                JSONObject base = obj("nik", user.getString("name"), "acc", user.getString("account"), "cpn", user.getString("company"),
                        "ismag", user.getString("manager"));
                return ok("sid", sid, "_bsinf", base, "_mnlst", menus, "_mglst", regions, "city", user.getString("city"));
            }
        }
        return fail("1", "账号或密码错误");
    }

    /** Order count and amount per name, in the order the names first come. */
    private static List<JSONObject> sums(List<JSONObject> picked, String nameKey, Function<JSONObject, String> name) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JSONObject o : picked) {
            double[] sum = sums.computeIfAbsent(name.apply(o), k -> new double[2]);
            sum[0]++;
            sum[1] += o.getDoubleValue("money");
        }
        List<JSONObject> rows = new ArrayList<>();
        sums.forEach((n, sum) -> rows.add(obj(nameKey, n, "cnt", (int) sum[0], "money", money(sum[1]))));
        return rows;
    }

    /** A manager (1) sees his company's users; anyone else only himself. */
    private List<JSONObject> visibleUsers(JSONObject user) {
        return filter(users, u -> u.getString("account").equals(user.getString("account"))
                || ("1".equals(user.getString("manager")) && u.getString("company").equals(user.getString("company"))));
    }

    private List<JSONObject> visibleOrders(JSONObject user) {
        List<JSONObject> visible = visibleUsers(user);
        return filter(orders, o -> visible.contains(userOf(o.getString("salesman"))));
    }

    private JSONObject userOf(String account) {
        return filter(users, u -> u.getString("account").equals(account)).get(0);
    }

    private static List<JSONObject> filter(List<JSONObject> list, Predicate<JSONObject> keep) {
        List<JSONObject> kept = new ArrayList<>();
        list.forEach(item -> { if (keep.test(item)) kept.add(item); });
        return kept;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /** A JSON object of key, value pairs. */
    private static JSONObject obj(Object... pairs) {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            obj.put((String) pairs[i], pairs[i + 1]);
        }
        return obj;
    }

    private static JSONObject ok(Object... pairs) {
        return obj(pairs).fluentPut("code", "0");
    }

    private static JSONObject fail(String code, String msg) {
        return obj("code", code, "msg", msg);
    }
}
