import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Thin wrapper around a native font object. All metrics are delegated to the platform font engine.
 */
public class Font {
    private Object nativeFont;

    /**
     * Wraps no native font object, so its metric calls pass null to the font engine.
     */
    private static Font defaultFont=new Font();

    /**
     * Maps names to fonts. Hashtable rejects a null name with NullPointerException, both on lookup
     * and on registration.
     */
    private static Hashtable registry=new Hashtable();

    /**
     * Never changes in this class, so isInitialized always returns true.
     */
    private static boolean initialized = true;

    Font() {
            // intentionally blank
    }
    
    private Font(Object nativeFont) {
        this.nativeFont = nativeFont;
    }

    private Font(int face, int style, int size) {
        this.nativeFont = AppCore.getInstance().getFontEngine().createNativeFont(face, style, size);
    }

    public static boolean isInitialized() {
            return initialized;
    }

    /**
     * Retrieve the font if registered.
     * @param fntName name of the font
     * @return Font instance
     */
    public static Font findFont(String fntName) {
    	// Returns null for a name that was never registered.
    	return (Font)registry.get(fntName);    	
    }

    /**
     * Utility method for registering fonts.
     * @param fntName name of the font
     * @param fnt Image specifying the font
     * @param width specifying the font width
     * @param height specifying the font height
     * @param tokens string tokens
     * @return Font instance
     */
    public static Font registerFont(String fntName, Image fnt, int[] width, int[] height, String tokens) {
    	BitmapFont f = new BitmapFont(fnt, width, height, tokens);
    	// A second registration under the same name replaces the first.
    	registry.put(fntName, f);
    	return f;
    }
	
    /**
     * Returns the charsWidth value to the corresponding Font.
     * @param ch the char
     * @param offset the offset where chars starts
     * @param length count of chars
     * @return charsWidth
     */
    public int charsWidth(char[] ch, int offset, int length) {
        return AppCore.getInstance().getFontEngine().charsWidth(nativeFont, ch, offset, length);
    }

    /**
     * Returns the substringWidth value to the corresponding Font.
     * @param str the string
     * @param offset the offset where chars starts
     * @param length count of chars
     * @return substringWidth
     */
    public int substringWidth(String str, int offset, int length) {
        // If offset + length goes past the end of the string, substring throws
        // StringIndexOutOfBoundsException.
        return AppCore.getInstance().getFontEngine().stringWidth(nativeFont, str.substring(offset, offset + length));
    }

    /**
     * Returns the stringWidth value to the corresponding Font.
     * @param str the string of which the width should be returned
     * @return stringWidth
     */
    public int stringWidth(String str) {
        // Null and empty strings return 0 without calling the font engine.
        if(str == null || str.length() == 0) {
            return 0;
        }
        return AppCore.getInstance().getFontEngine().stringWidth(nativeFont, str);
    }

    /**
     * Returns the charWidth value to the corresponding Font.
     * @param ch the character
     * @return charWidth
     */
    public int charWidth(char ch) {
        return AppCore.getInstance().getFontEngine().charWidth(nativeFont, ch);
    }

    /**
     * Returns the getHeight value to the corresponding Font.
     * @return the height
     */
    public int getHeight() {
        return AppCore.getInstance().getFontEngine().getHeight(nativeFont);
    }

    /**
     * Returns the default font.
     * @return default font
     */
    public static Font getDefaultFont() {
        return defaultFont;
    }
    
    void drawChars(Handler g, char[] ch, int offset, int length, int x, int y) {
    }

    /**
     * Returns the ascent of the font metric.
     * @return ascent
     */
    public int getAscent() {
        return AppCore.getInstance().getFontEngine().getAscent(nativeFont);
    }

    /**
     * Returns the descent of the font metric.
     * @return descent
     */
    public int getDescent() {
        return AppCore.getInstance().getFontEngine().getDescent(nativeFont);
    }

    /**
     * Returns the leading of the font metric.
     * @return leading
     */
    public int getLeading() {
        return AppCore.getInstance().getFontEngine().getLeading(nativeFont);
    }

    /**
     * Accessor function from the instance font field of an implementor of this class.
     * @return the native font object
     */
    public final Object getNativeFont() {
        return nativeFont;
    }

    /**
     * Returns true if both fonts are the same.
     * @param o true if both fonts are the same.
     * @return A boolean value representative of the equivalent status of both Fonts.
     */
    public boolean equals(Object o) {
        // Exact class check, so a BitmapFont never equals a plain Font, even with equal metrics.
        if(o == null || o.getClass() != getClass()) {
            return false;
        }
        Font f = (Font)o;
        // Only ascent, descent and leading are compared, not the native objects themselves.
        if(f.getAscent() != getAscent() || f.getDescent() != getDescent() || f.getLeading() != getLeading()) {
            return false;
        }
        return true;
    }

    /**
     * This method always returns false.
     */
    public static boolean isOutlineSupported() {
        return false;
    }

    /**
     * Does nothing.
     * 
     * @param style the new font style
     */
    public void setStyle(byte style) {
    }

    /**
     * Font descriptions are not parsed, this method always returns null.
     * @param str Font description string
     * @return null
     */
    public static Font parseFont(String str) {
        return null;
    }

    /**
     * Loading fonts from a stream is not supported.
     * @param inputStream an input stream with a specified font file
     * @return never returns normally
     * @exception IOException always
     */
    public static Font loadFont(InputStream inputStream) throws IOException {
        throw new IOException("Unsupported operation");
    }

    /**
     * This method always returns false.
     */
    public static boolean isEmbeddedFontSupported() {

        return false;
    }

    /**
     * Create a font with specific font id,style and size
     * @param faceId a font id
     * @param styleId, font style size
     * @param sizeId, size of a font
     * @return a font instance
     */
    public static Font createFont(int faceId, int styleId, int sizeId) {
        // Creates a new instance on every call. The result is not registered.
        return new Font(faceId, styleId, sizeId);
    }
}
