/*
 * Tests the running Mmed midlet's split, replace and EncodeURL string helpers, and getInformation
 * against the stub server's data. Phone.start is needed first, since it creates Phone.midlet and
 * routes the app's HTTP through the local server.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

public class MmedTest {

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void splitGivesOnePieceMoreThanDelimitersKeepingEmptyOnes() {
		// Four delimiters give five pieces; leading, trailing and back-to-back delimiters each
		// leave an empty string.
		assertArrayEquals(new String[] { "", "A", "", "B", "" }, Phone.midlet.split("|A||B|", "|"));
		assertArrayEquals(new String[] { "A", "B" }, Phone.midlet.split("A|B", "|"));
	}

	@Test
	public void splitWithoutDelimiterGivesTheWholeString() {
		assertArrayEquals(new String[] { "A,B" }, Phone.midlet.split("A,B", "|"));
	}

	@Test
	public void splitSkipsTheWholeMultiCharDelimiter() {
		// Only the full "::" splits, so the single ':' stays inside "b:c".
		assertArrayEquals(new String[] { "a", "b:c", "d" }, Phone.midlet.split("a::b:c::d", "::"));
	}

	@Test
	public void replaceSwapsEveryMatchForAString() {
		assertEquals("x--y--", Phone.midlet.replace("x y ", ' ', "--"));
		// An empty replacement deletes the character.
		assertEquals("xy", Phone.midlet.replace("x y", ' ', ""));
	}

	@Test
	public void encodeUrlEncodesTheListedCharacters() {
		assertEquals("a%20b%40c%23d%24e%27f%A3g%E0%E8%E9%EC%F2%F9",
				Phone.midlet.EncodeURL("a b@c#d$e'f\u00a3g\u00e0\u00e8\u00e9\u00ec\u00f2\u00f9"));
	}

	@Test
	public void encodeUrlLeavesPercentAndUrlSyntaxAlone() {
		// Only the space changes; ':', '/', '?', '=', '&', '-', '_', '~' and the ready-made %41
		// stay as written.
		assertEquals("http://h/p.php?d=skin%20rash&x=%41-_~",
				Phone.midlet.EncodeURL("http://h/p.php?d=skin rash&x=%41-_~"));
	}

	@Test
	public void getInformationFillsFieldsInReplyOrder() throws Exception {
		String[] f = null;
		// Reads the same data file the stub server answers from, with limit -1 so that empty
		// trailing fields still count.
		for (String line : Files.readAllLines(Paths.get("stubs/meddata.txt"), java.nio.charset.StandardCharsets.UTF_8)) {
			if (line.startsWith("D|Malaria|")) {
				f = line.split("\\|", -1);
			}
		}
		// D|name|summary|symptoms|tests|causes|complications|treatments|prevention|keywords
		Mmed m = Phone.midlet;
		m.getInformation("Malaria");
		assertEquals(f[2], m.summary);
		// Field names and members differ from here on: symptoms go to sideEffects and tests to
		// diagnosis.
		assertEquals(f[3], m.sideEffects);
		assertEquals(f[4], m.diagnosis);
		assertEquals(f[5], m.causes);
		assertEquals(f[6], m.complications);
		assertEquals(f[7], m.treatments);
		assertEquals(f[8], m.prevention);
	}
}
