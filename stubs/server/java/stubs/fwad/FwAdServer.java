/*
 * Stand-in for the com.fw.tzo SDK's ad server (not the real service). It speaks the SDK's wire
 * format, gzip(DES(UTF-8 JSON)) both ways, keeps the devices and actions it is sent, answers ad
 * requests per ad type from fwad/ads.json and serves the images and the APK under resourcesAddr.
 */
package stubs.fwad;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class FwAdServer {
	public static final String AD_PATH = "/fw/ad", ACTION_PATH = "/fw/action", RES_PATH = "/fw/res/";

	/** App wall ads a page: the SDK's cache pages its wall by 10 rows (AdCache.loadAppWallAds). */
	static final int WALL_PAGE = 10;

	private static FwAdServer shared;

	private final HttpServer http;
	private final String desKey;
	private final JsonObject data;
	private final List<JsonObject> devices = new CopyOnWriteArrayList<>();
	private final List<JsonObject> actions = new CopyOnWriteArrayList<>();

	private FwAdServer(HttpServer http, String desKey) {
		this.http = http;
		this.desKey = desKey;
		try (InputStream in = FwAdServer.class.getResourceAsStream("/fwad/ads.json")) {
			// ${res} in the data file stands for this server's resourcesAddr
			this.data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)
					.replace("${res}", resourcesAddr())).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts on 127.0.0.1:port (0 = any free port). */
	public static FwAdServer start(int port, String desKey) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		FwAdServer server = new FwAdServer(http, desKey);
		http.createContext(AD_PATH, ex -> server.exchange(ex, true));
		http.createContext(ACTION_PATH, ex -> server.exchange(ex, false));
		http.createContext(RES_PATH, server::resource);
		http.start();
		return server;
	}

	/**
	 * The one server for the SDK clients of this JVM, started on first use: common.Keys reads the
	 * settings once, so every test and the launcher share it.
	 */
	public static synchronized FwAdServer shared() throws IOException {
		if (shared == null) {
			shared = start(0, System.getProperty("fw.des.key", "fwstandin")).useForClient();
		}
		return shared;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public String adUrl() {
		return baseUrl() + AD_PATH;
	}

	public String actionUrl() {
		return baseUrl() + ACTION_PATH;
	}

	public String resourcesAddr() {
		return baseUrl() + RES_PATH;
	}

	/** Points an SDK client in this JVM at this server (the settings common.Keys reads). */
	public FwAdServer useForClient() {
		System.setProperty("fw.ad.url", adUrl());
		System.setProperty("fw.action.url", actionUrl());
		System.setProperty("fw.des.key", desKey);
		return this;
	}

	/** The device nodes sent with requests, in order of arrival. */
	public List<JsonObject> devices() {
		return devices;
	}

	/** The actions (events) reported, in order of arrival. */
	public List<JsonObject> actions() {
		return actions;
	}

	public void stop() {
		http.stop(0);
	}

	private void exchange(HttpExchange ex, boolean adRequest) throws IOException {
		JsonObject request;
		try {
			request = JsonParser.parseString(new String(cipher(Cipher.DECRYPT_MODE,
					gunzip(ex.getRequestBody().readAllBytes())), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (Exception e) {
			send(ex, 400, new byte[0], "text/plain");
			return;
		}
		if (request.has("device") && request.get("device").isJsonObject()) {
			devices.add(request.getAsJsonObject("device"));
		}
		JsonObject answer = new JsonObject();
		if (adRequest) {
			answer.add("ad", ads(request.getAsJsonObject("ad")));
		} else if (request.has("action") && request.getAsJsonObject("action").has("actionList")) {
			for (JsonElement action : request.getAsJsonObject("action").getAsJsonArray("actionList")) {
				actions.add(action.getAsJsonObject());
			}
		}
		JsonObject setting = data.getAsJsonObject("setting").deepCopy();
		setting.addProperty("resourcesAddr", resourcesAddr());
		answer.add("setting", setting);
		answer.add("append", request.has("append") && request.get("append").isJsonObject()
				? request.get("append") : new JsonObject());
		try {
			byte[] body = gzip(cipher(Cipher.ENCRYPT_MODE, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8)));
			send(ex, 200, body, "application/octet-stream");
		} catch (Exception e) {
			send(ex, 500, new byte[0], "text/plain");
		}
	}

	/** The ad node for a request: the data file's ads of that type, narrowed as the request asks. */
	private JsonObject ads(JsonObject ad) {
		int type = intOf(ad, "adType", 0), category = intOf(ad, "category", 0), style = intOf(ad, "showStyle", 0);
		JsonArray all = data.getAsJsonObject("ads").has(String.valueOf(type))
				? data.getAsJsonObject("ads").getAsJsonArray(String.valueOf(type)) : new JsonArray();
		JsonArray list = new JsonArray();
		if (type == 3 && style != 1 && all.size() > 0) {
			// one interstitial at a time: the one after the last ad the client had
			list.add(all.get(after(all, intOf(ad, "lastAdId", 0)) % all.size()));
		} else if (type == 5 && category == 0) {
			// the app wall list, a page at a time: the ads after the last one the client holds (its
			// hinge); past the end the page is empty
			int from = after(all, intOf(ad, "lastAdId", 0));
			for (int i = from; i < Math.min(from + WALL_PAGE, all.size()); i++) {
				list.add(all.get(i));
			}
		} else {
			for (JsonElement e : all) {
				// app wall category 1 ("more apps" of one app): every app but that one; 2: every app
				if (type != 5 || category != 1 || intOf(e.getAsJsonObject(), "adId", 0) != intOf(ad, "adId", 0)) {
					list.add(e);
				}
			}
		}
		JsonObject node = new JsonObject();
		node.addProperty("adType", type);
		node.addProperty("category", category);
		node.addProperty("showStyle", style);
		node.add("adList", list);
		return node;
	}

	/** The index after the last ad of that adId in ads; 0 if there is none. */
	private static int after(JsonArray ads, int adId) {
		int from = 0;
		for (int i = 0; i < ads.size(); i++) {
			if (intOf(ads.get(i).getAsJsonObject(), "adId", 0) == adId) {
				from = i + 1;
			}
		}
		return from;
	}

	private static int intOf(JsonObject o, String name, int absent) {
		return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : absent;
	}

	private void resource(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring(RES_PATH.length());
		// every APK name is the one placeholder APK
		String file = name.endsWith(".apk") ? "placeholder.apk" : name;
		InputStream in = name.contains("..") ? null : FwAdServer.class.getResourceAsStream("/fwad/res/" + file);
		if (in == null) {
			send(ex, 404, new byte[0], "text/plain");
			return;
		}
		try (InputStream body = in) {
			send(ex, 200, body.readAllBytes(), name.endsWith(".apk") ? "application/vnd.android.package-archive"
					: name.endsWith(".html") ? "text/html" : "image/png");
		}
	}

	private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** DES/ECB/PKCS5Padding with the key's bytes, as the SDK's CryptoHandler does. */
	private byte[] cipher(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(desKey.getBytes())));
		return cipher.doFinal(data);
	}

	private static byte[] gzip(byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
			out.write(data);
		}
		return bytes.toByteArray();
	}

	private static byte[] gunzip(byte[] data) throws IOException {
		try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
			return in.readAllBytes();
		}
	}

	/** Runs alone: FwAdServer [port [desKey]]; prints the settings a client needs. */
	public static void main(String[] args) throws IOException {
		String key = args.length > 1 ? args[1] : System.getProperty("fw.des.key", "fwstandin");
		FwAdServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, key);
		List<String> settings = new ArrayList<>();
		settings.add("-Dfw.ad.url=" + server.adUrl());
		settings.add("-Dfw.action.url=" + server.actionUrl());
		settings.add("-Dfw.des.key=" + key);
		System.out.println(String.join(" ", settings));
	}
}
