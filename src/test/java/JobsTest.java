/*
 * Drives the Mmed MIDlet through the emulated Phone. Each test returns home, chooses entries or
 * commands, waits for a screen title and checks the shown text. Opened links and calls are seen in
 * Phone.opened and printed map URLs in Phone.printed. Network failures come from pointing
 * http.proxyPort at a closed port or at a local HttpServer, and the old port is restored
 * afterwards. Tests run in name order, so z_exitNoThenYes, which ends the MIDlet, runs last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/**
 * One test a job, driving the MIDlet as a user does; exit runs last, as it ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		Phone.start();
	}

	private static String shown() {
		return Phone.text(Phone.screen());
	}

	/**
	 * Polls up to 100 times, 50 ms apart, so for about 5 s. It removes the match so a later test
	 * cannot take the same URL again.
	 */
	private static String waitOpened(String prefix) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (int j = 0; j < Phone.opened.size(); j++) {
				String url = (String) Phone.opened.elementAt(j);
				if (url.startsWith(prefix)) {
					Phone.opened.removeElementAt(j);
					return url;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the phone was not asked to open " + prefix + ": " + Phone.opened);
	}

	/**
	 * Searches from newest to oldest, so the latest matching line is returned; it returns null if
	 * none matches.
	 */
	private static String lastPrinted(String prefix) {
		for (int i = Phone.printed.size() - 1; i >= 0; i--) {
			if (((String) Phone.printed.elementAt(i)).startsWith(prefix)) {
				return (String) Phone.printed.elementAt(i);
			}
		}
		return null;
	}

	@Test
	public void a1_startUpShowsTheDisclaimerThenTheMainMenu() throws Exception {
		assertTrue(Phone.text(Phone.welcome).indexOf("CAUTION") >= 0);
		assertEquals("Welcome", Phone.screen().titleArea.text);
		Phone.command("Welcome");
		Phone.waitFor("Mmed");
		assertEquals("Health Topics\nSearch\nHospitals\nReferences\nHelp\nAbout\n", shown());
		// One focusable entry for each of the six menu lines.
		assertEquals(6, Phone.screen().focusable().size());
	}

	@Test
	public void a2_disclaimerCommand() throws Exception {
		Phone.home();
		Phone.command("Disclaimer");
		assertTrue(shown().startsWith("Disclaimer\n* This App provides Health Topics"));
		Phone.command("MainMenu");
		Phone.waitFor("Mmed");
	}

	@Test
	public void a3_topicToSectionText() throws Exception {
		Phone.home();
		Phone.choose("Health Topics");
		Phone.waitFor("Health Topics");
		assertEquals("Select a topic\nMalaria\nTyphoid\nCholera\nTuberculosis\nDiabetes\n", shown());
		Phone.choose("Cholera");
		Phone.waitFor("Cholera");
		assertEquals(7, Phone.screen().focusable().size());
		Phone.choose("Causes");
		assertTrue(shown().indexOf("Vibrio cholerae") >= 0);
		Phone.command("Back");
		Phone.waitFor("Cholera");
		Phone.command("Back");
		Phone.waitFor("Health Topics");
	}

	@Test
	public void a4_searchByName() throws Exception {
		Phone.home();
		Phone.choose("Search");
		Phone.waitFor("Search");
		Phone.choose("Disease Name");
		Phone.waitFor("Search By Name");
		// The partial name "ty" matches only Typhoid.
		Phone.type("ty");
		Phone.choose("Search");
		Phone.waitFor("Search Results");
		assertEquals("1 Results found\nTyphoid\n", shown());
		Phone.choose("Typhoid");
		Phone.waitFor("Typhoid");
		Phone.choose("Symptoms");
		// The Symptoms section shows exactly the midlet's sideEffects text.
		assertEquals(Phone.midlet.sideEffects, shown().trim());
		Phone.command("Back");
		Phone.waitFor("Typhoid");
		Phone.command("Back");
		Phone.waitFor("Search Results");
		Phone.command("Back");
		Phone.waitFor("Search By Name");
		// A query with no match shows a message that quotes the query.
		Phone.type("zzz");
		Phone.choose("Search");
		Phone.waitFor("Search Results");
		assertTrue(shown().startsWith("No search results found for 'zzz'"));
	}

	@Test
	public void a5_searchBySymptom() throws Exception {
		Phone.home();
		Phone.choose("Search");
		Phone.waitFor("Search");
		Phone.choose("Symptoms");
		Phone.waitFor("Search By Symptom");
		// A partial symptom phrase matches only Tuberculosis.
		Phone.type("night sw");
		Phone.choose("Search");
		Phone.waitFor("Search Results");
		assertEquals("1 Results found\nTuberculosis\n", shown());
		Phone.choose("Tuberculosis");
		Phone.waitFor("Tuberculosis");
		Phone.choose("Description");
		assertEquals(Phone.midlet.summary, shown().trim());
		Phone.command("Back");
		Phone.waitFor("Tuberculosis");
		Phone.command("Back");
		Phone.waitFor("Search Results");
		Phone.command("Back");
		Phone.waitFor("Search By Symptom");
	}

	@Test
	public void a6_hospitalDetailsAndMap() throws Exception {
		Phone.home();
		Phone.choose("Hospitals");
		Phone.waitFor("Select your country");
		assertEquals("Kenya\nUganda\nTanzania\n", shown());
		Phone.choose("Uganda");
		Phone.waitFor("Select Hospital");
		assertEquals("Hospitals in Uganda\nMulago Hospital\nMbarara Regional Hospital\n", shown());
		Phone.choose("Mulago Hospital");
		Phone.waitFor("Hospital Details");
		assertTrue(shown().startsWith("Mulago Hospital\n"));
		Phone.choose("View Map");
		MapCanvas map = null;
		// The map is a MIDP canvas, not a toolkit screen, so the test polls the display directly
		// for up to about 5 s.
		for (int i = 0; i < 100 && map == null; i++) {
			Thread.sleep(50);
			if (MidletState.display.getCurrent() instanceof MapCanvas) {
				map = (MapCanvas) MidletState.display.getCurrent();
			}
		}
		// The printed URL's centre must start with the first four characters of the hospital's
		// latitude.
		String url = waitPrinted("URL: http://maps.google.com/maps/api/staticmap?center=" + Phone.midlet.latitude.substring(0, 4), null);
		// The first request uses zoom 14 and the canvas's own size.
		assertTrue(url, url.indexOf("&zoom=14&size=" + map.getWidth() + "x" + map.getHeight() + "&") > 0);
		String center = url.substring(url.indexOf("center=") + 7, url.indexOf("&format"));
		// The marker's label P sits at the centre, with the comma URL-encoded as %2C.
		assertTrue(url, url.indexOf("%7Clabel%3AP%7C" + center.replace(",", "%2C") + "&") > 0);
		// The map's commands are private fields, so they are fetched by reflection.
		map.commandAction(command(map, "zoomInCommand"), map);
		// Passing the previous URL as after waits for a new request, here one at zoom 15.
		assertTrue(waitPrinted("URL: ", url).indexOf("&zoom=15&") > 0);
		url = lastPrinted("URL: ");
		map.keyPressed(map.getKeyCode(Canvas.UP));
		String panned = waitPrinted("URL: ", url);
		// Panning keeps zoom 15 but changes the first 60 characters of the URL, which hold the
		// centre.
		assertTrue(panned.indexOf("&zoom=15&") > 0 && !panned.substring(0, 60).equals(url.substring(0, 60)));
		map.commandAction(command(map, "backCommand"), map);
		Phone.waitFor("Hospital Details");
		Phone.command("Back");
		Phone.waitFor("Select Hospital");
		Phone.command("Back");
		Phone.waitFor("Select your country");
	}

	/**
	 * Returns the newest line with prefix unless it equals after; a null after accepts any line.
	 * Fails after about 5 s.
	 */
	private static String waitPrinted(String prefix, String after) throws Exception {
		for (int i = 0; i < 100; i++) {
			String line = lastPrinted(prefix);
			if (line != null && !line.equals(after)) {
				return line;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nothing printed after " + after);
	}

	private static Command command(MapCanvas map, String name) throws Exception {
		Field field = MapCanvas.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Command) field.get(map);
	}

	@Test
	public void a7_referencesOpenLinks() throws Exception {
		Phone.home();
		Phone.choose("References");
		Phone.waitFor("References");
		Phone.choose("http://www.medinfo.example/topics/typhoid");
		assertEquals("http://www.medinfo.example/topics/typhoid", waitOpened("http://www.medinfo.example/"));
		Phone.choose("http://www.mulago.example");
		assertEquals("http://www.mulago.example", waitOpened("http://www.mulago"));
	}

	@Test
	public void a8_help() throws Exception {
		Phone.home();
		Phone.choose("Help");
		Phone.waitFor("Manual");
		assertTrue(shown().startsWith("Application Manual\n1.Mmed lets you learn"));
	}

	@Test
	public void a9_aboutCallTweetShare() throws Exception {
		Phone.home();
		Phone.choose("About");
		Phone.waitFor("About us");
		Phone.choose("Call");
		assertEquals("tel:+254700000000", waitOpened("tel:"));
		Phone.choose("@janedoe");
		assertTrue(waitOpened("https://twitter.com/intent/tweet").endsWith("screen_name=sampleuser"));
		Phone.choose("Share App");
		assertTrue(waitOpened("https://").indexOf("Mmed") > 0);
	}

	@Test
	public void b1_serverUnreachableAlertsThenMainMenu() throws Exception {
		Phone.home();
		String port = System.getProperty("http.proxyPort");
		// Routes HTTP through a port nothing listens on, so the request fails; finally restores
		// the port for later tests.
		System.setProperty("http.proxyPort", String.valueOf(Phone.closedPort()));
		try {
			Phone.choose("Health Topics");
			Phone.waitFor("Connection Error !!!");
			assertTrue(shown().indexOf("please check on your internet settings") >= 0);
			Phone.command("Ok");
			Phone.waitFor("Mmed");
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void b2_shortRepliesAlertThenGoOn() throws Exception {
		// Binding to port 0 picks a free port. Every request, whatever its path, gets the same
		// 11-byte reply, so lists show an entry Short, and opening that entry ends in the Network
		// Error alert.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 11);
			exchange.getResponseBody().write("Short|reply".getBytes());
			exchange.close();
		});
		server.start();
		Phone.home();
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Phone.choose("Health Topics");
			Phone.waitFor("Health Topics");
			Phone.choose("Short");
			Phone.waitFor("Network Error !!!");
			Phone.command("Ok");
			// After Ok, a topic goes back to the Short screen, but a hospital goes back to the
			// main menu.
			Phone.waitFor("Short");
			Phone.home();
			Phone.choose("Hospitals");
			Phone.waitFor("Select your country");
			Phone.choose("Short");
			Phone.waitFor("Select Hospital");
			Phone.choose("Short");
			Phone.waitFor("Network Error !!!");
			Phone.command("Ok");
			Phone.waitFor("Mmed");
		} finally {
			System.setProperty("http.proxyPort", port);
			server.stop(0);
		}
	}

	@Test
	public void z_exitNoThenYes() throws Exception {
		Phone.home();
		AppScreen menu = Phone.screen();
		Phone.command("Exit");
		// Lets the exit dialog appear before the test inspects the screen.
		Phone.settle();
		assertTrue(Phone.screen() instanceof AlertDialog);
		assertTrue(shown().startsWith("Exit Application"));
		Phone.command("No");
		// No returns to the very same menu screen object.
		assertEquals(menu, Phone.screen());
		Phone.command("Exit");
		Phone.command("Yes");
		Thread.sleep(500);
		// After Yes and a pause, the emulator has no context for the MIDlet, which shows that it
		// was destroyed.
		assertNull(org.microemu.MIDletBridge.getMIDletContext(Phone.midlet));
	}
}
