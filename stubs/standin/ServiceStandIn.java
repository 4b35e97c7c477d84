// Stand-in for the app's SOAP/HTTP service (the *.example hosts its code names), which cannot be
// reached. A small local HTTP server that the app reaches only through the JVM's
// http.proxyHost/http.proxyPort settings, so requests arrive with absolute URIs. It answers the SOAP
// 1.1 methods the app calls (dispatched on the body's method element) and the plain GETs for page
// JSON and files (dispatched on the path), computing each answer from the request and a fresh copy
// of /standin/data.json; order changes are kept for the life of the server.
// Start by hand: java -cp <classes:gson> standin.ServiceStandIn [port]   (default 8089)
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ServiceStandIn {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private final HttpServer server;
	private final JsonObject data;

	private ServiceStandIn(HttpServer server, JsonObject data) {
		this.server = server;
		this.data = data;
	}

	/** Starts on 127.0.0.1:port (0 = a free port) with a fresh copy of the data. */
	public static ServiceStandIn start(int port) throws IOException {
		JsonObject data;
		try (InputStream in = ServiceStandIn.class.getResourceAsStream("/standin/data.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		ServiceStandIn s = new ServiceStandIn(server, data);
		server.createContext("/", s::handle);
		server.start();
		return s;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ServiceStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("service stand-in on 127.0.0.1:" + s.getPort()
				+ " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort() + ")");
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		try {
			if ("POST".equals(ex.getRequestMethod())) {
				soap(ex);
			} else {
				get(ex);
			}
		} catch (Exception e) {
			send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---------------------------------------------------------------- SOAP

	private void soap(HttpExchange ex) throws IOException {
		String method;
		String ns;
		JsonObject req;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
					.getDocumentElement();
			Element call = child(child(env, "Body"), null);
			method = call.getLocalName();
			ns = call.getNamespaceURI();
			Element json = child(call, "json");
			req = JsonParser.parseString(json == null ? "{}" : json.getTextContent()).getAsJsonObject();
		} catch (Exception e) {
			fault(ex, "soap:Client", "bad request: " + e.getMessage());
			return;
		}
		JsonObject reply = answer(method, req, "http://" + ex.getRequestURI().getHost());
		if (reply == null) {
			fault(ex, "soap:Client", "no such method: " + method);
			return;
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
				+ "<ns:" + method + "Response xmlns:ns=\"" + esc(ns == null ? "" : ns) + "\"><return>" + esc(reply.toString())
				+ "</return></ns:" + method + "Response></soap:Body></soap:Envelope>";
		send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private void fault(HttpExchange ex, String code, String msg) throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body><soap:Fault>"
				+ "<faultcode>" + code + "</faultcode><faultstring>" + esc(msg) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
		send(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** The reply of one SOAP method, or null for a method this service does not have. */
	private JsonObject answer(String method, JsonObject r, String base) {
		JsonObject o = new JsonObject();
		switch (method) {
		case "login": {
			JsonObject u = find("users", "loginName", str(r, "userName"));
			if (u == null || !u.get("passWord").getAsString().equals(str(r, "passWord"))) {
				return fail("用户名或密码错误");
			}
			o.addProperty("retFlag", "1");
			o.addProperty("userId", str(u, "userId"));
			o.addProperty("userName", str(u, "userName"));
			o.addProperty("userPicUrl", str(u, "userPicUrl"));
			return o;
		}
		case "appList": {
			String userId = str(r, "userId");
			String name = str(r, "userName");
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : data.getAsJsonArray("apps")) {
				JsonObject a = e.getAsJsonObject();
				if (str(a, "userId").equals(userId) && (name == null || str(a, "name").contains(name))) {
					JsonObject row = a.deepCopy();
					row.remove("files");
					rows.add(row);
				}
			}
			o.addProperty("retFlag", 1);
			o.add("item", page(rows, r));
			return o;
		}
		case "version":
			o.addProperty("retFlag", 1);
			o.add("verCode", data.getAsJsonObject("version").get("verCode"));
			o.add("verUrl", data.getAsJsonObject("version").get("verUrl"));
			return o;
		case "app": {
			// the files are listed when the client's copy is older than the app's update time
			JsonObject a = find("apps", "id", str(r, "appId"));
			JsonArray urls = new JsonArray();
			o.addProperty("retFlag", a == null ? 0 : 1);
			if (a != null) {
				String clientTime = str(r, "updateTime");
				if (clientTime == null || "null".equals(clientTime) || clientTime.compareTo(str(a, "updateTime")) < 0) {
					for (JsonElement f : a.getAsJsonArray("files")) {
						urls.add(base + "/appfiles/" + str(a, "id") + "/" + f.getAsString());
					}
				}
				o.addProperty("updateTime", str(a, "updateTime"));
			}
			o.add("url", urls);
			return o;
		}
		case "appDetail": {
			JsonObject a = find("apps", "id", str(r, "appId"));
			o.addProperty("retFlag", a == null ? 0 : 1);
			if (a != null) {
				JsonObject app = a.deepCopy();
				app.remove("files");
				o.add("app", app);
			}
			return o;
		}
		case "orderGroupList": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : data.getAsJsonArray("groups")) {
				if (str(e.getAsJsonObject(), "appId").equals(str(r, "appId"))) {
					JsonObject g = e.getAsJsonObject().deepCopy();
					g.remove("appId");
					rows.add(g);
				}
			}
			o.addProperty("retFlag", "1");
			o.add("item", toArray(rows));
			return o;
		}
		case "ordersList": {
			String groupId = str(r, "groupId");
			String number = str(r, "number");
			String status = str(r, "status");
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : data.getAsJsonArray("orders")) {
				JsonObject d = e.getAsJsonObject();
				if ((groupId == null || groupId.equals(str(d, "groupId")))
						&& (number == null || str(d, "orderNumber").contains(number))
						&& (status == null || "-2".equals(status) || status.equals(str(d, "status")))) {
					JsonObject row = orderView(d, base);
					row.remove("item");
					row.remove("contact");
					rows.add(row);
				}
			}
			o.addProperty("retFlag", "1");
			o.add("item", page(rows, r));
			return o;
		}
		case "order": {
			JsonObject d = find("orders", "id", str(r, "id"));
			if (d == null) {
				return fail("订单不存在");
			}
			o = orderView(d, base);
			o.addProperty("retFlag", "1");
			return o;
		}
		case "handleOrder":
			return handleOrder(r);
		case "orderLog": {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonElement e : data.getAsJsonArray("logs")) {
				if (str(e.getAsJsonObject(), "orderId").equals(str(r, "id"))) {
					rows.add(e.getAsJsonObject().deepCopy());
				}
			}
			o.addProperty("retFlag", "1");
			o.add("item", page(rows, r));
			return o;
		}
		case "pushForAndroid": {
			// each message is delivered once
			for (JsonElement e : data.getAsJsonArray("pushes")) {
				JsonObject p = e.getAsJsonObject();
				if (str(p, "userId").equals(str(r, "userId")) && !p.has("sent")) {
					p.addProperty("sent", true);
					o.addProperty("retFlag", "1");
					o.addProperty("title", str(p, "title"));
					o.addProperty("note", str(p, "note"));
					o.addProperty("url", str(p, "url"));
					return o;
				}
			}
			return fail("没有新消息");
		}
		default:
			return null;
		}
	}

	/** Confirm (0 -> 1), cancel with a reason (0 or 4 -> -1), ship with carrier and number (1 -> 2). */
	private JsonObject handleOrder(JsonObject r) {
		JsonObject d = find("orders", "id", str(r, "id"));
		if (d == null) {
			return fail("订单不存在");
		}
		String from = str(d, "status");
		String to = str(r, "status");
		String reason = str(r, "reason");
		String logId = str(r, "logId");
		String logNum = str(r, "logNum");
		String opName;
		String remark = "";
		if ("1".equals(to) && "0".equals(from)) {
			opName = "确认订单";
		} else if ("-1".equals(to) && ("0".equals(from) || "4".equals(from)) && notEmpty(reason)) {
			opName = "取消订单";
			remark = reason;
			d.addProperty("reason", reason);
		} else if ("2".equals(to) && "1".equals(from) && notEmpty(logId) && notEmpty(logNum)) {
			opName = "确认发货";
			remark = "物流:" + logId + " 单号:" + logNum;
			d.addProperty("logId", logId);
			d.addProperty("logNum", logNum);
		} else {
			return fail("当前订单状态不能执行此操作");
		}
		d.addProperty("status", to);
		JsonObject log = new JsonObject();
		log.addProperty("orderId", str(d, "id"));
		log.addProperty("operator", data.get("operator").getAsString());
		log.addProperty("operateName", opName);
		log.addProperty("operateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		log.addProperty("remark", remark);
		data.getAsJsonArray("logs").add(log);
		JsonObject o = new JsonObject();
		o.addProperty("retFlag", "1");
		o.addProperty("regMsg", "操作成功");
		return o;
	}

	/** An order as the app reads it: its fields, lines under item, contact, and the logistics page. */
	private JsonObject orderView(JsonObject d, String base) {
		JsonObject o = d.deepCopy();
		if (notEmpty(str(d, "logId"))) {
			o.addProperty("logisticUrl", base + "/logistics.html?logId=" + str(d, "logId")
					+ "&logNum=" + URLEncoder.encode(str(d, "logNum"), StandardCharsets.UTF_8));
		}
		o.remove("logNum");
		return o;
	}

	private JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("retFlag", "0");
		o.addProperty("regMsg", msg);
		return o;
	}

	/** The page currPage (from 1) of pageSize rows; every row carries the total in count. */
	private static JsonArray page(List<JsonObject> rows, JsonObject r) {
		int cur = Math.max(1, Integer.parseInt(orDefault(str(r, "currPage"), "1")));
		int size = Math.max(1, Integer.parseInt(orDefault(str(r, "pageSize"), "10")));
		List<JsonObject> out = new ArrayList<>();
		for (int i = (cur - 1) * size; i < Math.min(rows.size(), cur * size); i++) {
			JsonObject row = rows.get(i);
			row.addProperty("count", rows.size());
			out.add(row);
		}
		return toArray(out);
	}

	// ---------------------------------------------------------------- GET

	private void get(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String path = uri.getPath();
		Map<String, String> q = query(uri.getRawQuery());
		String base = "http://" + (uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host"));
		String[] p = path.split("/");
		if (path.endsWith("/demoplatform/getTemplateJson") || path.endsWith("/demoplatform/getMobilePageJson")) {
			JsonObject pg = q.containsKey("id") ? find("pages", "id", q.get("id")) : find("pages", "name", q.get("pageName"));
			if (pg == null) {
				send(ex, 404, "text/plain; charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
				return;
			}
			JsonObject o = new JsonObject();
			o.addProperty("retFlag", 1);
			o.addProperty("id", str(pg, "id"));
			JsonArray files = new JsonArray();
			for (JsonElement f : pg.getAsJsonArray("files")) {
				files.add(base + "/pagefiles/" + str(pg, "id") + "/" + f.getAsString());
			}
			o.add("files", files);
			send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
		} else if (p.length == 4 && ("appfiles".equals(p[1]) || "pagefiles".equals(p[1]))) {
			JsonObject owner = find("appfiles".equals(p[1]) ? "apps" : "pages", "id", p[2]);
			if (owner == null || !owner.getAsJsonArray("files").toString().contains("\"" + p[3] + "\"")) {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			file(ex, p[3], str(owner, "name"));
		} else if (path.equals("/logistics.html")) {
			String html = "<html><head><meta charset=\"utf-8\"><title>物流信息</title></head><body><p>物流:"
					+ esc(q.get("logId")) + "</p><p>单号:" + esc(q.get("logNum")) + "</p></body></html>";
			send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		} else if (p.length == 3 && "files".equals(p[1])) {
			file(ex, p[2], p[2]);
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Small generated content for a listed file, by its extension. */
	private void file(HttpExchange ex, String name, String title) throws IOException {
		if (name.endsWith(".png")) {
			BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 64; i++) {
				img.setRGB(i % 8, i / 8, 0x3366cc);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			send(ex, 200, "image/png", out.toByteArray());
		} else if (name.endsWith(".html")) {
			String css = name.replace(".html", ".css");
			String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title><link rel=\"stylesheet\" href=\""
					+ ("index.html".equals(name) ? "style.css" : css) + "\"></head><body><h1>" + esc(title) + "</h1></body></html>";
			send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
		} else if (name.endsWith(".css")) {
			send(ex, 200, "text/css", "body{color:#333;background:#fff}h1{font-size:20px}".getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 200, "application/octet-stream", ("file " + name).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---------------------------------------------------------------- helpers

	private JsonObject find(String table, String key, String value) {
		for (JsonElement e : data.getAsJsonArray(table)) {
			if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static boolean notEmpty(String s) {
		return s != null && !s.isEmpty();
	}

	private static String orDefault(String s, String def) {
		return notEmpty(s) ? s : def;
	}

	private static JsonArray toArray(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		rows.forEach(a::add);
		return a;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return m;
	}

	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
