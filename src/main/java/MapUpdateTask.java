import javax.microedition.lcdui.Image;

public final class MapUpdateTask implements Runnable {
   private MapView view;
   /**
    * Read and written only under this object's lock.
    */
   private boolean cancelled = false;

   public MapUpdateTask(MapView view) {
      this.view = view;
   }

   /**
    * Holds the same lock as the hand-offs in run, so once this returns nothing more reaches the
    * view or the listener.
    */
   public final synchronized void cancel() {
      this.cancelled = true;
   }

   public final void run() {
      synchronized(this) {
         if(this.cancelled) {
            return;
         }

         // Set under the lock, so a cancel made earlier leaves the view untouched.
         MapView.setLoading(this.view);
      }

      Image image;
      try {
         // Fetch and decode run outside the lock, so cancel never waits on the network.
         byte[] data = Renderer.fetch(MapView.buildUrl(this.view));
         image = Image.createImage(data, 0, data.length);
      } catch (Throwable thrown) {
         synchronized(this) {
            if(!this.cancelled) {
               MapView.clearLoading(this.view);
               MapListener listener = MapView.getListener(this.view);
               if(listener != null) {
                  // Code 1 covers every failure, whether in the fetch or in decoding the image.
                  listener.onMapError(1, thrown.toString());
               }
            }
         }

         return;
      }

      synchronized(this) {
         if(!this.cancelled) {
            // The image is set before loading clears, all under one lock with cancel.
            MapView.setImage(this.view, image);
            MapView.clearLoading(this.view);
            MapListener listener = MapView.getListener(this.view);
            if(listener != null) {
               listener.onMapLoaded();
            }
         }
      }
   }
}
