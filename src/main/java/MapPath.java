import java.util.Vector;

/**
 * A public, mutable holder that starts empty.
 */
public final class MapPath {
   // Holds GeoPoint elements, in the order they are joined in the URL.
   public Vector points = new Vector();
}
