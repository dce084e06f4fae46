/**
 * Callbacks from a map update: either an error code with a message, or success.
 */
public interface MapListener {
   void onMapError(int code, String message);

   void onMapLoaded();
}
