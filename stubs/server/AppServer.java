/*
 * Stand-in for the app maker's more-apps server, which can't be had. It serves the catalogue in
 * apps.txt (id|platform|name|store link|icon file) as the JSON that ParserJsonData reads, text
 * fields URL-encoded, and the icons in icons/. It listens on loopback only.
 * Start from the project's root: java stubs/server/AppServer.java [port]   (default 8765)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AppServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		Path dir = Paths.get("stubs", "server");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = null;
			if (path.equals("/loadapp")) {
				String os = "";
				for (String param : String.valueOf(exchange.getRequestURI().getQuery()).split("&"))
					if (param.startsWith("os="))
						os = param.substring(3);
				StringBuilder json = new StringBuilder();
				for (String line : Files.readAllLines(dir.resolve("apps.txt"), UTF_8)) {
					String[] f = line.split("\\|");
					if (f.length == 5 && f[1].equals(os))
						json.append(json.length() == 0 ? "" : ",").append("{\"id\":").append(f[0])
								.append(",\"name\":\"").append(URLEncoder.encode(f[2], UTF_8))
								.append("\",\"link\":\"").append(URLEncoder.encode(f[3], UTF_8))
								.append("\",\"icon\":\"").append(URLEncoder.encode(
										"http://localhost:" + port + "/icons/" + f[4], UTF_8)).append("\"}");
				}
				body = ("[" + json + "]").getBytes(UTF_8);
			} else if (path.startsWith("/icons/")) {
				Path icon = dir.resolve("icons").resolve(Paths.get(path).getFileName());
				if (Files.isRegularFile(icon))
					body = Files.readAllBytes(icon);
			}
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		System.out.println("More-apps stand-in listening on http://localhost:" + port + "/");
	}
}
