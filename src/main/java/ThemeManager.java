import java.util.Hashtable;

/**
 * Holds the theme's properties and makes the components' styles from them. Keys: "fgColor",
 * "bgColor", and per kind of component "Button.fgColor", "Button.bgColor", "Button.transparency"
 * (0-255), "Button.padding", "Button.margin", "Button.border" ("arcWidth,arcHeight,colour");
 * colours in hex. "sel.fgColor" and "sel.bgColor" colour the focused component.
 */
public final class ThemeManager {

	private static final ThemeManager instance = new ThemeManager();

	private Hashtable theme = new Hashtable();

	public static ThemeManager getInstance() {
		return instance;
	}

	/**
	 * Sets the theme properties that styles made from now on read.
	 */
	public final void setThemeProps(Hashtable theme) {
		// The table is kept, not copied. Styles made before this call keep their old values.
		this.theme = theme;
	}

	private String value(String uiid, String key) {
		Object value = theme.get(uiid + "." + key);
		// The per-component key wins, so Button.fgColor is used before fgColor.
		return (String) (value != null ? value : theme.get(key));
	}

	final int color(String key, int defaultColor) {
		Object value = theme.get(key);
		// Reads only the exact key, with no per-component fallback. The value is hex, so "ff0000"
		// gives 16711680.
		return value == null ? defaultColor : Integer.parseInt((String) value, 16);
	}

	final Style createStyle(String uiid) {
		Style style = new Style();
		String value;
		if ((value = value(uiid, "fgColor")) != null) {
			style.setFgColor(Integer.parseInt(value, 16));
		}
		if ((value = value(uiid, "bgColor")) != null) {
			style.setBgColor(Integer.parseInt(value, 16));
		}
		if ((value = value(uiid, "transparency")) != null) {
			// Transparency is decimal, unlike the hex colours.
			style.setTransparency(Integer.parseInt(value));
		}
		if ((value = value(uiid, "padding")) != null) {
			int padding = Integer.parseInt(value);
			style.setPadding(padding, padding, padding, padding);
		}
		if ((value = value(uiid, "margin")) != null) {
			int margin = Integer.parseInt(value);
			style.setMargin(margin, margin, margin, margin);
		}
		// Border has no plain-key fallback. For example, "6,6,ffffff" gives arcs 6 and 6 and
		// colour 0xffffff. A value without two commas throws.
		if ((value = (String) theme.get(uiid + ".border")) != null) {
			int first = value.indexOf(',');
			int second = value.indexOf(',', first + 1);
			style.setBorder(Border.create(Integer.parseInt(value.substring(0, first)),
					Integer.parseInt(value.substring(first + 1, second)), Integer.parseInt(value.substring(second + 1), 16)));
		}
		style.reset();
		return style;
	}
}
