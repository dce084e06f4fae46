/*
 * Keeps the state of a static map (centre, zoom, size, image format, markers and paths), builds
 * the static-map request URL from that state, and draws the last image it was given. setCenter and
 * resetZoom only change state. refresh, which zoomIn, zoomOut and pan go through, cancels the
 * current MapUpdateTask and starts a new one on its own thread. The static methods that take a
 * view give outside code access to the URL, the image, the loading flag and the listener. paint
 * shows a centred placeholder until an image is set.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MapView {
   public static String defaultColor = "red";
   public static String defaultIcon = "default";
   private static String roadmapType = "roadmap";
   private MapListener listener;
   /**
    * Newest update task; refresh cancels it before replacing it.
    */
   private MapUpdateTask updateTask = null;
   private boolean sensor = true;
   private String mapType;
   private Vector markers;
   private Vector paths;
   private int worldSize;
   private double scale;
   private int width;
   private int height;
   private GeoPoint center;
   private int zoom;
   private String format;
   private Image image;
   private boolean loading;

   protected MapView(int width, int height, String format) {
      this.mapType = roadmapType;
      // 268435456 is 2^28 and the scale is 2^28/π, so an x from -180 to 180 degrees maps linearly
      // onto 0 to 2^29 world pixels; pan shifts screen pixels by 21 - zoom bits, which makes these
      // pixel units at zoom 21.
      this.worldSize = 268435456;
      this.scale = 8.544565944705395E07D;
      this.loading = false;
      this.width = width;
      this.height = height;
      this.format = format;
      this.markers = new Vector();
      this.paths = new Vector();
   }

   public final void setListener(MapListener listener) {
      this.listener = listener;
   }

   public final void addMarker(MapMarker marker) {
      this.markers.addElement(marker);
   }

   public final void resetZoom(int zoom) {
      this.setZoom(zoom, false);
   }

   /**
    * Bounds are enforced only by zoomIn and zoomOut, so resetZoom can set any value.
    */
   private void setZoom(int zoom, boolean refresh) {
      this.zoom = zoom;
      if(refresh) {
         this.refresh();
      }

   }

   public final void setCenter(GeoPoint center) {
      this.setCenterAndRefresh(center, false);
   }

   private void setCenterAndRefresh(GeoPoint center, boolean refresh) {
      this.center = center;
      if(refresh) {
         this.refresh();
      }

   }

   public final void refresh() {
      if(this.updateTask != null) {
         this.updateTask.cancel();
      }

      this.updateTask = new MapUpdateTask(this);
      (new Thread(this.updateTask)).start();
   }

   public final void zoomIn() {
      // The upper bound is MapFactory.defaultValue and the lower bound MapFactory.minValue; at a
      // bound the call does nothing and no refresh starts.
      if(this.zoom < MapFactory.defaultValue) {
         this.setZoom(this.zoom + 1, true);
      }

   }

   public final void zoomOut() {
      if(this.zoom > MapFactory.minValue) {
         this.setZoom(this.zoom - 1, true);
      }

   }

   // Shifts the center by one screen in world pixel space (Mercator projection).
   public final void pan(int direction) {
      // Direction 5 moves y by -1 screen height and 2 moves it by +1; 6 moves x by -1 screen width
      // and 1 moves it by +1; any other code leaves that axis unchanged.
      int yStep = direction == 5?-1:(direction == 2?1:0);
      int xStep = direction == 6?-1:(direction == 1?1:0);
      int deltaX = this.width * xStep;
      int deltaY = this.height * yStep;
      double x = this.center.x;
      // x is converted linearly to world pixels, shifted by the screen offset scaled from the
      // current zoom to zoom 21, then converted back; at zoom 15 the shift is 6 bits, so a
      // 240-pixel-wide screen moves 240 * 64 = 15360 world pixels.
      double pixelX = round(this.worldSize + this.scale * x * Math.PI / 180.0D) + (deltaX << 21 - this.zoom);
      double newX = (round(pixelX) - this.worldSize) / this.scale * 180.0D / Math.PI;
      double y = this.center.y;
      // y uses the Mercator form ln((1+sin y)/(1-sin y))/2, subtracted from worldSize so that a
      // larger y gives a smaller pixel y. DoubleBits takes and returns doubles as raw long bits,
      // which is why each call is wrapped in conversions.
      double pixelY = round(this.worldSize - this.scale * Double.longBitsToDouble(DoubleBits.log(Double.doubleToLongBits((1.0D + Math.sin(y * Math.PI / 180.0D)) / (1.0D - Math.sin(y * Math.PI / 180.0D))))) / 2.0D) + (deltaY << 21 - this.zoom);
      // Inverse Mercator: 90 degrees minus twice atan(exp((pixelY - worldSize) / scale)), and then
      // a refresh with the new centre.
      this.setCenterAndRefresh(new GeoPoint(newX, (Math.PI / 2 - 2.0D * Double.longBitsToDouble(DoubleBits.atan(DoubleBits.exp(Double.doubleToLongBits((round(pixelY) - this.worldSize) / this.scale))))) * 180.0D / Math.PI), true);
   }

   public final void paint(Graphics graphics, int x, int y, int anchor) {
      if(this.image != null) {
         // The image is always drawn at 0,0.
         graphics.drawImage(this.image, 0, 0, Graphics.TOP | Graphics.LEFT);
         if(this.loading) {
            // The badge sits in the top-right corner as a box 4 pixels wider and taller than the
            // text, with the text inset 2 pixels.
            int textWidth = graphics.getFont().stringWidth("Loading...");
            graphics.setColor(16711680);
            graphics.fillRect(this.width - textWidth - 4, 0, textWidth + 4, graphics.getFont().getHeight() + 4);
            graphics.setColor(16777215);
            graphics.drawString("Loading...", this.width - textWidth - 2, 2, Graphics.TOP | Graphics.LEFT);
         }

      } else {
         graphics.setColor(16777215);
         graphics.fillRect(0, 0, this.width, this.height);
         graphics.setColor(0);
         // Centred while no image has arrived yet.
         graphics.drawString("Loading...", this.width / 2, this.height / 2, Graphics.HCENTER | Graphics.BASELINE);
      }
   }

   /**
    * Rounds halves up toward positive infinity: 2.5 gives 3, -2.5 gives -2 and -2.6 gives -3.
    */
   private static double round(double value) {
      double floor = Math.floor(value);
      return value - floor >= 0.5D?Math.ceil(value):floor;
   }

   /**
    * Each marker adds &markers= followed by its style fields and its location, with colon, bar and
    * comma percent-encoded as %3A, %7C and %2C. Size mid, color red, no label and location 1.5,2.5
    * give &markers=size%3Amid%7Ccolor%3Ared%7C1.5%2C2.5; without a size, the color field starts
    * with %7C.
    */
   private String buildMarkersParam() {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < this.markers.size(); ++i) {
         MapMarker marker = (MapMarker)this.markers.elementAt(i);
         buffer.append("&markers=");
         int start = buffer.length();
         if(marker.size != null) {
            buffer.append("size%3A").append(marker.size);
         }

         if(marker.color != null) {
            buffer.append("%7Ccolor%3A").append(marker.color);
         }

         if(marker.label != 0) {
            buffer.append("%7Clabel%3A").append(marker.label);
         }

         // The separator before the location is added only after a style field of this marker.
         if(buffer.length() > start) {
            buffer.append("%7C");
         }

         buffer.append(marker.location.x).append("%2C").append(marker.location.y);
      }

      return buffer.toString();
   }

   /**
    * Each path adds &path= followed by its points joined by %7C with no trailing separator, so a
    * path with no points leaves just &path=.
    */
   private String buildPathsParam() {
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < this.paths.size(); ++i) {
         MapPath path = (MapPath)this.paths.elementAt(i);
         buffer.append("&path=");
         Vector points = path.points;

         for(int j = 0; j < points.size(); ++j) {
            GeoPoint point = (GeoPoint)points.elementAt(j);
            buffer.append(point.x).append("%2C").append(point.y);
            if(j < points.size() - 1) {
               buffer.append("%7C");
            }
         }
      }

      return buffer.toString();
   }

   static void setLoading(MapView view) {
      view.loading = true;
      if(view.listener != null) {
         view.listener.onMapLoaded();
      }

   }

   static String buildUrl(MapView view) {
      // Parameters come in a fixed order: mobile is always false, markers and paths come before
      // sensor, and sensor follows the flag, which starts true.
      return (new StringBuffer("http://maps.google.com/maps/api/staticmap?center=")).append(view.center.x).append(",").append(view.center.y).append("&format=").append(view.format).append("&zoom=").append(view.zoom).append("&size=").append(view.width).append("x").append(view.height).append("&maptype=").append(view.mapType).append("&mobile=").append("false").append(view.buildMarkersParam()).append(view.buildPathsParam()).append("&sensor=").append(view.sensor?"true":"false").toString();
   }

   static void setImage(MapView view, Image image) {
      view.image = image;
   }

   static void clearLoading(MapView view) {
      view.loading = false;
   }

   static MapListener getListener(MapView view) {
      return view.listener;
   }
}
