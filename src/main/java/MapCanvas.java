/*
 * Full-screen map view centred on the latitude and longitude it is given, with one marker labelled
 * 'P' at that same point. The constructor builds a MapView the size of the canvas through
 * MapFactory, registers itself as the map's listener, sets centre and zoom, adds the marker and
 * then calls refresh to start loading. When loading ends, onMapLoaded asks for a repaint and paint
 * draws the map at the top-left corner. Arrow keys pan the map, two commands zoom, and Back hands
 * control to the owner's hospital detail screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class MapCanvas extends Canvas implements MapListener,CommandListener
{
  private Mmed owner;

    private Command backCommand;
    private Command zoomOutCommand;
    private Command zoomInCommand;

  private MapView map=null;


    private float longitude;
    private float latitude;

    public MapCanvas(Mmed owner,float lat,float lon){

	this.owner = owner;
	this.latitude = lat;
	this.longitude = lon;

	String key = "&lt;your_api_key&gt;"; 
	MapFactory f = new MapFactory(key);
	// The size is read once, at construction, so a later size change does not resize the map.
	map = f.createImage(getWidth(), getHeight(), "png");

	// The listener is set before refresh so that the load and error callbacks reach this canvas.
	map.setListener(this);

	f.createLoader();
	    
	map.setCenter(new GeoPoint(this.latitude, this.longitude));
	map.resetZoom(14);
	    
	    
	// The marker sits at the latitude and longitude given to the constructor.
	MapMarker marker = new MapMarker(new GeoPoint(this.latitude, this.longitude));
	marker.setIcon(MapView.defaultIcon);
	marker.setAnchor(MapMarker.defaultAnchor);
	marker.setLabel('P');
	map.addMarker(marker);

	map.refresh();    // start loading the map

	backCommand = new Command("Back", Command.BACK, 1);
	addCommand(backCommand);

	// All three commands share type BACK and priority 1, so the device alone decides how they are
	// laid out.
	zoomOutCommand = new Command("Zoom Out", Command.BACK, 1);
	addCommand(zoomOutCommand);

	zoomInCommand = new Command("Zoom In", Command.BACK, 1);
	addCommand(zoomInCommand);

	setCommandListener(this);

    }
  
  public final void commandAction(Command com, Displayable disp){
      
      if (com == backCommand) {
	  map.zoomOut();
	  map.zoomIn();

	  System.out.println("Back clicked");
	  owner.Hosp_detail();
      }

      if (com ==  zoomOutCommand) {
	  map.zoomOut();
	  System.out.println("ZoomOut clicked");
	  
      }

      if (com == zoomInCommand) {
	  map.zoomIn();
	  System.out.println("ZoomIn clicked");
	  
      }
	  

  }


  
  protected final void paint(Graphics g) 
    {
      map.paint(g, 0, 0, Graphics.LEFT|Graphics.TOP);
    }
  
  protected final void keyPressed(int key)
  {
      // Mapping the key code to a game action lets both arrow keys and their device equivalents
      // pan; any other key is ignored.
      int ka = getGameAction(key);
      if (ka == Canvas.UP || ka == Canvas.DOWN || ka ==  Canvas.LEFT || ka == Canvas.RIGHT) {
	  map.pan(ka);
      }
  }

   /**
   * MapListener event handler interface
   */
    public final void onMapError(int code, String what) {
	System.out.println("map error: " + 1000 + ", " + what);
    }

    public final void onMapLoaded() {
	System.out.println("map loaded");
	// Without this repaint the loaded map would not be drawn until something else triggers a
	// paint.
	repaint();
    }
    
}
