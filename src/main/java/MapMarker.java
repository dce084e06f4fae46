public final class MapMarker {
   // 33 is HCENTER|BOTTOM; the anchor is only stored.
   public static int defaultAnchor = 33;
   public String size;
   public String color;
   public char label;
   public GeoPoint location;
   /**
    * icon and anchor are written but never read here.
    */
   private String icon;
   private int anchor;

   /**
    * The color starts as MapView.defaultColor; size stays null and label 0 (none).
    */
   public MapMarker(GeoPoint location) {
      this.location = location;
      this.color = MapView.defaultColor;
   }

   public final void setIcon(String icon) {
      this.icon = icon;
   }

   public final void setAnchor(int anchor) {
      this.anchor = anchor;
   }

   public final void setLabel(char label) {
      this.label = label;
   }
}
