/*
 * Tests MapView's zoom limits, panning and Google static map URL, reading state only back out of
 * MapView.buildUrl. Each test starts from a fresh 240x320 PNG map centred at -1.3, 36.8 at zoom
 * 14. param cuts one query value out of the URL, and zoom and center parse it, so a test compares
 * numbers and not URL text.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class MapViewTest {

	private MapView map;

	@Before
	public void setUp() {
		map = new MapView(240, 320, "png");
		map.setCenter(new GeoPoint(-1.3, 36.8));
		map.resetZoom(14);
	}

	private String param(String name) {
		// The value runs from just after "name=" to the next '&' or the end of the URL; with a
		// repeated name the first one is read.
		String url = MapView.buildUrl(map);
		int start = url.indexOf(name + "=") + name.length() + 1;
		int end = url.indexOf('&', start);
		return url.substring(start, end < 0 ? url.length() : end);
	}

	private int zoom() {
		return Integer.parseInt(param("zoom"));
	}

	private double[] center() {
		// The centre's comma is sent unencoded, unlike the %2C inside markers, so a plain split
		// yields latitude and longitude.
		String[] c = param("center").split(",");
		return new double[] { Double.parseDouble(c[0]), Double.parseDouble(c[1]) };
	}

	@Test
	public void zoomInStopsAtDefaultValueAndResetZoomGoesBack() {
		// Thirty steps from 14 go past the top, so zoom must stop at MapFactory.defaultValue, and
		// one zoomOut must then go one level below.
		for (int i = 0; i < 30; i++) {
			map.zoomIn();
		}
		assertEquals(MapFactory.defaultValue, zoom());
		map.zoomOut();
		assertEquals(MapFactory.defaultValue - 1, zoom());
		map.resetZoom(12);
		assertEquals(12, zoom());
	}

	@Test
	public void zoomOutStopsAtMinValue() {
		for (int i = 0; i < 30; i++) {
			map.zoomOut();
		}
		assertEquals(MapFactory.minValue, zoom());
		map.zoomIn();
		assertEquals(MapFactory.minValue + 1, zoom());
	}

	@Test
	public void panUpMovesFirstCoordinateNorthAndDownComesBack() {
		double[] start = center();
		// UP must raise the first coordinate by more than 0.01 degrees and leave the second alone;
		// DOWN must undo it to within 1e-5.
		map.pan(Canvas.UP);
		double[] moved = center();
		assertTrue(moved[0] > start[0] + 0.01);
		assertEquals(start[1], moved[1], 1e-5);
		map.pan(Canvas.DOWN);
		assertArrayEquals(start, center(), 1e-5);
	}

	@Test
	public void panLeftMovesSecondCoordinateWestAndRightComesBack() {
		double[] start = center();
		map.pan(Canvas.LEFT);
		double[] moved = center();
		assertTrue(moved[1] < start[1] - 0.01);
		assertEquals(start[0], moved[0], 1e-5);
		map.pan(Canvas.RIGHT);
		assertArrayEquals(start, center(), 1e-5);
	}

	@Test
	public void panStepHalvesWithEachZoomLevel() {
		double start = center()[0];
		map.pan(Canvas.UP);
		double step14 = center()[0] - start;
		map.zoomIn();
		start = center()[0];
		map.pan(Canvas.UP);
		// One level deeper doubles the pixels per degree, so the same screen move covers half as
		// many degrees.
		assertEquals(step14 / 2, center()[0] - start, 1e-5);
		// 240 pixels at zoom 14 in a 2^(14+8) pixel wide world of 360 degrees
		assertEquals(240 * 360.0 / (1 << 22), step14, 1e-5);
	}

	@Test
	public void buildUrlHasCentreZoomSizeAndStyledMarker() {
		MapMarker marker = new MapMarker(new GeoPoint(-1.28, 36.82));
		marker.size = "mid";
		marker.setLabel('P');
		map.addMarker(marker);
		// Red is the default colour; ':', '|' and ',' inside the markers value come out as %3A,
		// %7C and %2C.
		assertEquals("http://maps.google.com/maps/api/staticmap?center=-1.3,36.8&format=png&zoom=14&size=240x320"
				+ "&maptype=roadmap&mobile=false&markers=size%3Amid%7Ccolor%3Ared%7Clabel%3AP%7C-1.28%2C36.82&sensor=true",
				MapView.buildUrl(map));
	}

	@Test
	public void unstyledMarkerHasNoSeparatorBeforeItsLocation() {
		MapMarker marker = new MapMarker(new GeoPoint(1.5, 2.5));
		marker.color = null;
		// With colour cleared and no size or label set, the value is the bare location, with no
		// leading %7C.
		map.addMarker(marker);
		assertEquals("1.5%2C2.5", param("markers"));
		map.addMarker(new MapMarker(new GeoPoint(3.5, 4.5)));
		map.addMarker(marker);
		// Adding the unstyled marker again after another must leave its entry last in the URL.
		assertTrue(MapView.buildUrl(map).endsWith("&markers=1.5%2C2.5&sensor=true"));
	}
}
