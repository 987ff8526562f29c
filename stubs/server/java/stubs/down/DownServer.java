// A stand-in for the hosts the app downloads plain files from (the update APK, avatars), served on
// 127.0.0.1 by the JDK's HttpServer: GET /Down/NAME answers the classpath file /Down/NAME (data in
// stubs/server/resources/Down), or 404.
package stubs.down;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class DownServer {
	private final HttpServer http;

	private DownServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/Down/", this::handle);
		http.start();
	}

	/** Starts a server on 127.0.0.1:port (0 = any free port). */
	public static DownServer start(int port) throws IOException {
		return new DownServer(port);
	}

	/** The address of the served file name. */
	public String url(String name) {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/Down/" + name;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		InputStream in = path.contains("..") ? null : DownServer.class.getResourceAsStream(path);
		if (in == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		in.close();
		ex.sendResponseHeaders(200, buf.size());
		OutputStream os = ex.getResponseBody();
		buf.writeTo(os);
		os.close();
	}
}
