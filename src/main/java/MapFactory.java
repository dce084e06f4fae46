/**
 * Makes MapView images of a given size and format and Renderer loaders tied to this factory; the
 * key passed to the constructor is not stored. The static block sets defaultValue to 19 and
 * minValue to 1 when the class loads.
 */
public final class MapFactory
{
  public static int defaultValue;
  public static int minValue;

  static
    {
      int[] levels = {2, 4, 6, 10, 12, 13, 16, 16, 17};
      defaultValue = 19;
      minValue = 1;
    }
  
  public MapFactory() {
  }

  public MapFactory(String key) {
  }

  public final Renderer createLoader() {

    Renderer mapLoader = new Renderer(this);
    return mapLoader;
  }
  
  public final MapView createImage(int width, int height, String type) {
    
    MapView mapImage = new MapView(width, height, type);
    return mapImage;
  }
}
