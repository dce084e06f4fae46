/**
 * x is the latitude and y the longitude; x is sent first in the map URL.
 */
public final class GeoPoint {
   /**
    * Public and mutable; neither coordinate is range-checked.
    */
   public double x;
   public double y;

   public GeoPoint(double x, double y) {
      this.x = x;
      this.y = y;
   }
}
