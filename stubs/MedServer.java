// Stand-in for the app's web service (the Mmed/*.php pages) and for the Google static map
// renderer: a loopback HTTP server that the app reaches as its HTTP proxy. Answers are computed
// from the data file stubs/meddata.txt. The map part only returns a blank PNG of the asked size.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class MedServer {

	static final String DATA_FILE = "stubs/meddata.txt";

	// D lines: name, summary, symptoms, tests, causes, complications, treatments, prevention, keywords
	private final List<String[]> diseases = new ArrayList<String[]>();
	// H lines: country, name, longitude, latitude, address
	private final List<String[]> hospitals = new ArrayList<String[]>();
	private final List<String> topicLinks = new ArrayList<String>();
	private final List<String> hospitalLinks = new ArrayList<String>();

	public static HttpServer start(int port) throws IOException {
		final MedServer data = new MedServer();
		data.load();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> data.handle(exchange));
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(0);
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.out.println("MedServer listening on 127.0.0.1 port " + port);
		org.microemu.app.Main.main(new String[] {"Mmed"});
	}

	private void load() throws IOException {
		for (String line : Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\\|", -1);
			if (f[0].equals("D")) {
				diseases.add(Arrays.copyOfRange(f, 1, f.length));
			} else if (f[0].equals("H")) {
				hospitals.add(Arrays.copyOfRange(f, 1, f.length));
			} else if (f[0].equals("T")) {
				topicLinks.add(f[1]);
			} else if (f[0].equals("W")) {
				hospitalLinks.add(f[1]);
			}
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String page = path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
			if (page.equals("staticmap")) {
				// Only size is read: the Google static map service draws the requested center,
				// zoom, maptype and markers and follows format, but this stub ignores them all and
				// always answers with a PNG.
				sendMap(ex, q.get("size"));
				return;
			}
			String body = answer(page, q);
			if (body == null) {
				send(ex, 404, "");
			} else {
				send(ex, 200, body);
			}
		} finally {
			ex.close();
		}
	}

	// Returns the reply body for a page, or null for 404.
	private String answer(String page, Map<String, String> q) {
		StringBuilder sb = new StringBuilder();
		if (page.equals("viewbill.php")) {
			for (String[] d : diseases) {
				sb.append(d[0]).append('|');
			}
		} else if (page.equals("information.php")) {
			String[] d = findDisease(q.get("disease"));
			if (d == null) {
				return null;
			}
			for (int i = 0; i < 8; i++) {
				sb.append(i == 0 ? "" : "|").append(d[i]);
			}
		} else if (page.equals("disease_search.php")) {
			String w = lower(q.get("disease"));
			for (String[] d : diseases) {
				if (d[0].toLowerCase().contains(w)) {
					sb.append(d[0]).append('|');
				}
			}
		} else if (page.equals("symptom_search.php")) {
			String w = lower(q.get("symptom"));
			for (String[] d : diseases) {
				for (String k : d[8].split(",")) {
					if (k.trim().toLowerCase().contains(w)) {
						sb.append(d[0]).append('|');
						break;
					}
				}
			}
		} else if (page.equals("ref.php")) {
			String choice = q.get("choice");
			List<String> links = "one".equals(choice) ? topicLinks
					: "two".equals(choice) ? hospitalLinks : new ArrayList<String>();
			for (String s : links) {
				sb.append(s).append('|');
			}
		} else if (page.equals("country_all.php")) {
			List<String> countries = new ArrayList<String>();
			for (String[] h : hospitals) {
				if (!countries.contains(h[0])) {
					countries.add(h[0]);
					sb.append(h[0]).append('|');
				}
			}
		} else if (page.equals("hospital_all.php")) {
			for (String[] h : hospitals) {
				if (h[0].equalsIgnoreCase(q.get("country"))) {
					sb.append(h[1]).append('|');
				}
			}
		} else if (page.equals("Geo.php")) {
			for (String[] h : hospitals) {
				if (h[1].equalsIgnoreCase(q.get("hospital"))) {
					return h[2] + "|" + h[3] + "|" + h[1] + "|" + h[4];
				}
			}
			return null;
		} else {
			return null;
		}
		return sb.toString();
	}

	private String[] findDisease(String name) {
		for (String[] d : diseases) {
			if (d[0].equalsIgnoreCase(name)) {
				return d;
			}
		}
		return null;
	}

	private static String lower(String s) {
		return s == null ? "" : s.toLowerCase();
	}

	// Splits a raw query into name/value pairs; values are percent-decoded as ISO-8859-1.
	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> m = new HashMap<String, String>();
		if (raw == null) {
			return m;
		}
		for (String part : raw.split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				m.put(part.substring(0, eq), decode(part.substring(eq + 1)));
			}
		}
		return m;
	}

	// ISO-8859-1 percent-decoding; '+' stays '+', a '%' not followed by two hex digits stays as is.
	static String decode(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
					&& Character.digit(s.charAt(i + 2), 16) >= 0) {
				sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// Stand-in for the map image renderer: a blank single-colour PNG of the asked WxH size.
	private static void sendMap(HttpExchange ex, String size) throws IOException {
		int w = 256;
		int h = 256;
		if (size != null && size.indexOf('x') > 0) {
			w = Integer.parseInt(size.substring(0, size.indexOf('x')));
			h = Integer.parseInt(size.substring(size.indexOf('x') + 1));
		}
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(new Color(0xE5E3DF));
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		ex.getResponseHeaders().set("Content-Type", "image/png");
		sendBytes(ex, 200, out.toByteArray());
	}

	private static void send(HttpExchange ex, int code, String body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
		sendBytes(ex, code, body.getBytes(StandardCharsets.ISO_8859_1));
	}

	// An empty body is sent with length -1: the server then writes "Content-length: 0" and no
	// body (0 would mean chunked encoding instead).
	private static void sendBytes(HttpExchange ex, int code, byte[] bytes) throws IOException {
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			OutputStream os = ex.getResponseBody();
			os.write(bytes);
			os.close();
		}
	}
}
