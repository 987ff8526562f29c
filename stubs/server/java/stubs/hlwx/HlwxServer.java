// A stand-in for the app's SOAP web service hlwxService.asmx (ASP.NET style, namespace http://tempuri.org/),
// served on 127.0.0.1 by the JDK's HttpServer. It keeps what it is sent in memory and answers from that
// store; its first notes come from the data file hlwx-notes.json on the classpath. Settings: the app
// version (GetUPAppVersion) and the ad switch (GetAdserStatus, "1" = no ad), from the constructor or the
// system properties hlwx.appVersion and hlwx.adStatus.
package stubs.hlwx;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HlwxServer implements HttpHandler {
	public static final String PATH = "/hlwx/hlwxService.asmx";
	static final String NS = "http://tempuri.org/";
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	/** Rows per GetNote and GetReplyInfo page; the app has no page-size parameter. */
	static final int PAGE = 10;

	private final HttpServer http;
	private final String appVersion;
	private final String adStatus;
	private final Gson gson = new Gson();
	private final List<Map<String, String>> notes; // newest first
	private final List<Map<String, String>> replies = new ArrayList<Map<String, String>>(); // newest first
	private final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
	private final List<Map<String, String>> ideas = new ArrayList<Map<String, String>>();
	private final Map<String, Map<String, String>> users = new LinkedHashMap<String, Map<String, String>>(); // by loginName

	public HlwxServer(int port, String appVersion, String adStatus) throws IOException {
		this.appVersion = appVersion;
		this.adStatus = adStatus;
		InputStream in = HlwxServer.class.getResourceAsStream("/hlwx-notes.json");
		try {
			notes = gson.fromJson(new InputStreamReader(in, "UTF-8"), new TypeToken<List<LinkedHashMap<String, String>>>() {}.getType());
		} finally {
			in.close();
		}
		for (Map<String, String> n : notes) {
			for (String k : new String[] { "AGREE", "DESPISE", "TRANSMIT", "REPLY", "PLAYCOUNT", "NOTE_TYPE" }) {
				if (!n.containsKey(k)) n.put(k, "0");
			}
			for (String k : new String[] { "USER_IMAGE", "USER_SEX", "PLAYTIME", "NOTE_TITLE" }) {
				if (!n.containsKey(k)) n.put(k, "");
			}
		}
		Collections.sort(notes, (a, b) -> b.get("NOTE_TIME").compareTo(a.get("NOTE_TIME")));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(PATH, this);
	}

	/** Starts a server on 127.0.0.1:port (0 = any free port) with the settings from the system properties. */
	public static HlwxServer start(int port) throws IOException {
		HlwxServer s = new HlwxServer(port, System.getProperty("hlwx.appVersion", "1.0"), System.getProperty("hlwx.adStatus", "1"));
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port() + PATH;
	}

	public void stop() {
		http.stop(0);
	}

	/** Runs the server alone: java stubs.hlwx.HlwxServer [port]. */
	public static void main(String[] args) throws IOException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element e = child(f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement());
			while (e != null && !"Body".equals(e.getLocalName())) e = next(e);
			Element call = child(e);
			Map<String, String> params = new HashMap<String, String>();
			for (Element p = child(call); p != null; p = next(p)) {
				params.put(p.getLocalName(), "true".equals(p.getAttributeNS(XSI, "nil")) ? null : p.getTextContent());
			}
			String m = call.getLocalName();
			body = "<" + m + "Response xmlns=\"" + NS + "\"><" + m + "Result>" + esc(answer(m, params)) + "</" + m + "Result></" + m + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
		}
		byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\" xmlns:xsi=\"" + XSI
				+ "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** The result text of method m for the parameters p, read by name; what it is sent is kept. */
	synchronized String answer(String m, Map<String, String> p) {
		switch (m) {
		case "GetUPAppVersion":
			return appVersion;
		case "GetAdserStatus":
			return adStatus;
		case "GetNote": {
			String start = time(p.get("startTime"));
			List<Map<String, String>> page = new ArrayList<Map<String, String>>();
			for (Map<String, String> n : notes) {
				if (page.size() < PAGE && listed(n, p) && (start.isEmpty() || n.get("NOTE_TIME").compareTo(start) < 0)) page.add(n);
			}
			return gson.toJson(page);
		}
		case "GetUpdateNoteCount": {
			if (p.containsKey("reportType")) { // the app sends its reports under this name too
				reports.add(p);
				return "true";
			}
			String since = time(p.get("satartTime"));
			int up = 0, all = 0;
			for (Map<String, String> n : notes) {
				if (listed(n, p)) {
					all++;
					if (n.get("NOTE_TIME").compareTo(since) > 0) up++;
				}
			}
			Map<String, String> r = new LinkedHashMap<String, String>();
			r.put("upcounts", String.valueOf(up));
			r.put("counts", String.valueOf(all));
			return gson.toJson(Collections.singletonList(r));
		}
		case "GetReplyInfo": {
			int from = (Integer.parseInt(p.get("pageIndex")) - 1) * PAGE, i = 0;
			List<Map<String, String>> page = new ArrayList<Map<String, String>>();
			for (Map<String, String> r : replies) {
				if (r.get("NOTE_ID").equals(p.get("noteID")) && i++ >= from && page.size() < PAGE) page.add(r);
			}
			return gson.toJson(page);
		}
		case "hlwxReply": {
			Map<String, String> n = note(p.get("noteID"));
			String text = p.get("replyContent");
			if (n == null || text == null || text.trim().isEmpty()) return "false";
			Map<String, String> r = new LinkedHashMap<String, String>();
			r.put("NOTE_ID", n.get("NOTE_ID"));
			r.put("USER_ID", p.get("userID"));
			String name = nameOf(p.get("userID")); // the app sends its logged-in user's name, which matches no id
			r.put("USER_NAME", name.isEmpty() ? p.get("userID") : name);
			r.put("USER_IMAGE", "");
			r.put("REPLY_CONTENT", text);
			r.put("REPLY_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			replies.add(0, r);
			return bump(n, "REPLY");
		}
		case "hlwxAgree":
			return bump(note(p.get("noteID")), "AGREE");
		case "hlwxDespise":
			return bump(note(p.get("noteID")), "DESPISE");
		case "hlwxTransmit":
			return bump(note(p.get("noteID")), "TRANSMIT");
		case "RegisterPhone": {
			String login = p.get("loginName");
			if (login == null || login.isEmpty() || users.containsKey(login)) return "[]";
			Map<String, String> u = new LinkedHashMap<String, String>();
			u.put("USER_ID", String.valueOf(1001 + users.size()));
			u.put("USER_NAME", p.get("userName"));
			u.put("USER_PWD", p.get("userPwd"));
			users.put(login, u);
			Map<String, String> shown = new LinkedHashMap<String, String>(u);
			shown.remove("USER_PWD");
			return gson.toJson(Collections.singletonList(shown));
		}
		case "IdeaFeek":
			ideas.add(p);
			return "true";
		default:
			throw new IllegalArgumentException("Unknown method " + m);
		}
	}

	/** Whether note n is in the list of p's note_type, note_child_type (category) and noteHeat. */
	private static boolean listed(Map<String, String> n, Map<String, String> p) {
		return n.get("NOTE_TYPE").equals(p.get("note_type")) && n.get("NOTE_CHILD_TYPE").equals(p.get("note_child_type"))
				&& n.get("NOTE_HEAT").equals(p.get("noteHeat"));
	}

	/** A time as sent ("yyyy-MM-dd  HH:mm:ss", "yyyy-MM-dd" or none), comparable with NOTE_TIME as text. */
	private static String time(String t) {
		return t == null ? "" : t.trim().replaceAll("\\s+", " ");
	}

	private Map<String, String> note(String id) {
		for (Map<String, String> n : notes) {
			if (n.get("NOTE_ID").equals(id)) return n;
		}
		return null;
	}

	private static String bump(Map<String, String> n, String key) {
		if (n == null) return "false";
		n.put(key, String.valueOf(Integer.parseInt(n.get(key)) + 1));
		return "true";
	}

	/** The name of a registered user or a note's author, by user id. */
	private String nameOf(String id) {
		for (Map<String, String> u : users.values()) {
			if (u.get("USER_ID").equals(id)) return u.get("USER_NAME");
		}
		for (Map<String, String> n : notes) {
			if (n.get("USER_ID").equals(id)) return n.get("USER_NAME");
		}
		return "";
	}

	private static Element child(Node e) {
		Node n = e == null ? null : e.getFirstChild();
		while (n != null && !(n instanceof Element)) n = n.getNextSibling();
		return (Element) n;
	}

	private static Element next(Node e) {
		Node n = e.getNextSibling();
		while (n != null && !(n instanceof Element)) n = n.getNextSibling();
		return (Element) n;
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
