import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A plain phone canvas, drawn without the toolkit's screens or styles.
 */
final class SplashCanvas extends Canvas {
	private javax.microedition.lcdui.Image splash;

	SplashCanvas() {
		try {
			splash = javax.microedition.lcdui.Image.createImage("/emobilis.png");
		} catch (IOException e) {
			// Without the art only the background is painted.
		}
	}

	/**
	 * A white background with the splash art in the centre.
	 */
	protected void paint(Graphics g) {
		// The whole area is filled first, so nothing earlier shows around the art.
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (splash != null) {
			// With both centre anchors, the point given is the middle of the image.
			g.drawImage(splash, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
}
