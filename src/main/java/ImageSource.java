import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A resource file of named themes and images. Each "[name]" line starts a section of
 * "key=value" lines; the section "[Images]" names image resources. Lines starting with '#' are
 * comments.
 */
public final class ImageSource {

	private final Hashtable sections = new Hashtable();

	private ImageSource() {
	}

	/**
	 * Opens a resource file, for example "/mmed.res".
	 */
	public static ImageSource open(String path) throws IOException {
		InputStream in = ImageSource.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("No resource " + path);
		}
		StringBuffer text = new StringBuffer();
		try {
			int c;
			// Each byte becomes one char, so only single-byte text reads correctly.
			while ((c = in.read()) != -1) {
				text.append((char) c);
			}
		} finally {
			in.close();
		}
		ImageSource source = new ImageSource();
		Hashtable section = null;
		int start = 0;
		String content = text.toString();
		while (start < content.length()) {
			// Splits on '\n' only. trim later drops the '\r' of CRLF lines.
			int end = content.indexOf('\n', start);
			if (end < 0) {
				end = content.length();
			}
			String line = content.substring(start, end).trim();
			start = end + 1;
			int equals = line.indexOf('=');
			// Headers are checked before '#'. A repeated section name replaces the earlier
			// section.
			if (line.startsWith("[") && line.endsWith("]")) {
				section = new Hashtable();
				source.sections.put(line.substring(1, line.length() - 1), section);
			} else if (section != null && equals > 0 && !line.startsWith("#")) {
				section.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
			}
		}
		return source;
	}

	/**
	 * The named theme's properties, or null.
	 */
	public final Hashtable getTheme(String name) {
		return (Hashtable) sections.get(name);
	}

	/**
	 * The named image, or null when it is not listed or cannot be loaded.
	 */
	public final Image load(String name) {
		Hashtable images = (Hashtable) sections.get("Images");
		String path = images == null ? null : (String) images.get(name);
		try {
			return path == null ? null : Image.a(path);
		} catch (IOException e) {
			// A failed load reads as null, the same as an unlisted name.
			return null;
		}
	}
}
