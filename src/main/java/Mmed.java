/*
 * A mobile health-reference app built as a MIDlet. At start it shows a timed splash canvas,
 * applies a theme, gives an ad step a chance, then shows a loading screen and a disclaimer. After
 * that it builds each menu, list, search, detail and hospital screen on demand, and most screens
 * are rebuilt on every call. Content arrives as text from fetchUrl and is cut on '|' by split. The
 * pieces land in shared fields such as topicsAtoZ, resultNames, countryNames, hospitalNames and
 * the disease section strings, which the screen builders read later, so an array must be stored
 * before the matching screen method runs. Longer loads are handed to worker threads, each started
 * behind a centred progress dialog, and listener objects built with this instance call back into
 * the public methods here and reach widgets through the static accessors.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Acts as both the MIDlet and the command listener for every screen it builds: each builder calls
 * setCommandListener(this), so Exit, Yes, No, Back and Main Menu all arrive in actionPerformed.
 * Screen and panel objects are kept in fields and replaced each time their builder runs, so a
 * field always refers to the most recently built copy.
 */
public class Mmed extends MIDlet implements MenuEntry
{
// declare global variables
	
	   private SplashCanvas splashCanvas;
	   private AppScreen mainScreen;
	    private ScreenPanel mainPanel;
	    private AppScreen topicsScreen ;
	    private ScreenPanel topicsPanel;
	    private MenuButton topicsButton,searchButton,aboutButton,helpButton,hospitalsButton;
	    private AppScreen searchScreen;
	    private ScreenPanel searchPanel;
	    private AppScreen symptomSearchScreen;
	    private ScreenPanel symptomSearchPanel;
	    TextField  symptomEntry;
	    private MenuButton diseaseNameButton,symptomsSearchButton,symptomSearchButton;
	    private AppScreen nameResultsScreen;
	    private ScreenPanel nameResultsPanel;
	    ItemList nameResultsList,topicsAtoZList;
	    private AppScreen diseaseScreen;
	    private ScreenPanel diseasePanel;
	    private MenuButton treatmentsButton,descriptionButton,symptomsButton,causesButton;
	    private MenuButton testsButton,preventionButton,complicationsButton,refButton;
	    private AppScreen displayScreen,symptomResultsScreen,countryScreen,displayScreenS,displayScreenN,loadingScreen;
	    private ScreenPanel symptomResultsPanel,countryPanel;
	    ItemList symptomResultsList,topicsList,hospitalsList,countryList;
	    /**
	     * yesCommand and noCommand are matched by identity in actionPerformed, so the very
	     * instances added to the exit dialog must be these fields.
	     */
	    public MenuItem yesCommand = new MenuItem("Yes");
	    public MenuItem noCommand = new MenuItem("No");
	    private AppScreen nameSearchScreen;
	    private AppScreen aboutScreen;
	    private ScreenPanel aboutPanel,aboutButtonsPanel,refPanel;
	    TextField  nameEntry;
	    private ScreenPanel nameSearchPanel;
	    private MenuButton nameSearchButton,descriptionButton2,symptomsButton2,causesButton2;
	    private MenuButton testsButton2,preventionButton2,complicationsButton2,treatmentsButton2;
	    private MenuButton descriptionButton3,symptomsButton3,causesButton3,testsButton3;
	    private MenuButton preventionButton3,complicationsButton3,treatmentsButton3;
	    private AppScreen diseaseMenu2NScreen;
	    private AppScreen diseaseMenu2SScreen;
	    private ScreenPanel diseaseMenu2NPanel;
	    private ScreenPanel diseaseMenu2SPanel;
	    private ScreenPanel hospitalsPanel;
	    private AppScreen hospitalScreen,refScreen;
	    private MenuButton viewMapButton;
	    /**
	     * exitCommand and mainMenuCommand are single shared instances added to many screens;
	     * actionPerformed matches exitCommand with == and mainMenuCommand with equals on the event
	     * source, so both checks depend on every screen reusing these objects.
	     */
	    private MenuItem exitCommand = new MenuItem("Exit");
	    private MenuItem mainMenuCommand = new MenuItem("Main Menu");
	    /**
	     * Shared Back item; actionPerformed treats it exactly like Main Menu, so any screen that
	     * adds it returns to a rebuilt main menu rather than to the previous screen.
	     */
	    private MenuItem backCommand;
	    private AppScreen countryListScreen;
	    private Image findsImage,splashImage;
	    Image descriptionImage,diagnosisImage, causesImage,testsImage,complicationsImage;
	    Image preventionImage,symptomsImage;
	    private Image topicsImage,searchImage,helpImage,aboutImage,hospitalImage;
	    private Image phoneImage, tweetImage, shareImage,refImage,placeImage,addressImage;
	  
	    /**
	     * Section texts of the selected disease: getInformation sets all of them to null first and
	     * then fills them from pieces 1 to 7 of the server reply.
	     */
	    String summary,sideEffects,diagnosis,causes;
	    String complications,treatments;
	    String prevention;
	    String diseaseName = "";
	    String searchKeyword;
	    String pageText;
	    String pageTitle;
	    String hospitalPhone,hospitalWebsite,hospitalDetails,hospitalTitle,hospitalExtra,hospitalCountry;
	    String q, selectedHospital, longitude, latitude;
	    //array variables 
	    String[] topicsAtoZ,resultNames,countryNames,hospitalNames,topicNames,hospitalAddresses;
	    /**
	     * Created on first use by exitDialog and NetworkDialog and reused afterwards, so their
	     * content, items and listener are attached only once.
	     */
	    public AlertDialog dialog,dialog2;
	    private MapCanvas geoScreen;
	    ItemList hospitalAddressList;

	   public Mmed()
	   {
		   new MenuItem("Back");
		   // backCommand is created once here and then shared by every screen that adds it, which
		   // keeps the equals test in actionPerformed matching the same object.
		   backCommand = new MenuItem("Back");
		   new MenuItem("Back");
	   }

	   /**
	    * Start-up runs in a fixed order: toolkit init, theme, the blocking splash, the ad SDK
	    * call, then splash2, which ends on the disclaimer screen. Because splash sleeps on this
	    * thread, startApp returns only after at least six seconds. Under MIDP the platform calls
	    * startApp again when resuming from pause, and then the whole chain, splash included, runs
	    * again.
	    */
	   public void startApp()
	   {
			AppCore.init(this);
			theme();
			splash();
			
			try{
				  byte retVal = AdSdk.a(this);   
	            System.out.println("retVal = " + retVal);
	            // When retVal is nonzero, splash2 runs here and the one after the try block is
	            // skipped. Any Throwable from the ad SDK is only logged.
	            if(retVal != 0)
	            {
	            	
	        	 
				 splash2();
				 return;
	            }
			}catch (Throwable tt)
	        {
	        	System.out.println("Error in IASDK.start " + tt);
	        }
			splash2();
		
			
		
			
}
	   /**
	    * Nothing is released or saved on pause; screens and fields stay as they are.
	    */
	   public void pauseApp(){
		   
		   
	   }


	   /**
	    * Called from actionPerformed before every return to the main menu. Any Exception from the
	    * SDK is printed and swallowed, so navigation to the main menu still happens.
	    */
	   public void ShowAD()
	    {
	        try
	        {
	        	
	        	 AdSdk.a_2();
	           
	        }
	        catch(Exception exception)
	        {
	            exception.printStackTrace();
	        }
	    }
	   
	   /**
	    * Builds the references screen from topicNames and hospitalAddresses, which must already be
	    * filled, because a null array throws NullPointerException when its length is read.
	    * Choosing a topic is handled by WebAccessListener and choosing an address by
	    * AccessWeb2Listener, both built with this instance.
	    */
	   public void ref()
	   {
		   refScreen = new AppScreen("References");
		   refScreen.a(new ScreenLayout());
		   refScreen.setScrollable(true);
		   refPanel = new ScreenPanel(new PanelLayout(2));
		   refPanel.setScrollable(true);
		   
		   
		   
		   try {
			   // If either image fails to load, the alert appears and the labels below receive
			   // whatever placeImage or addressImage held before, which is null on first use.
			   placeImage = Image.a("/place.png");
			   addressImage = Image.a("/Address.png");
			  
			    } catch (IOException e) {
			       AlertDialog.show("Error","image will not be loaded",
			                     "","Continue");
			    }
		   TextBlock browsers = new TextBlock();
		   browsers.setText("*Information in this App is got from the" +
		   		" following websites.\n\n*To learn more you can " +
		   		"visit the following links.");
		   browsers.setEditable(false);
		   browsers.getStyle().setBorder(null);
		   browsers.setFocusable(false);
		   
		   ContentLabel youtubeLabel = new ContentLabel("Health Topics");
		   youtubeLabel.a(placeImage);
			topicsList = new ItemList();
			// The last array element is left out. For example, a reply "A|B|" splits into three
			// pieces with an empty last one, so count is 2 and only A and B are listed.
			int count = topicNames.length-1;
			for (int i = 0; i < count; i++) {
				
				topicsList.addItem(topicNames[i]);

			}

			topicsList.setListener(new WebAccessListener(this));
			
			
			refPanel.a_20(browsers);
			refPanel.a_20(youtubeLabel);
			refPanel.a_20(topicsList);
			
			
			ContentLabel youtubeLabel2 = new ContentLabel("Hospital addresses");
			youtubeLabel2.a(addressImage);
			hospitalAddressList = new ItemList();
			// The same rule applies here: the final piece of hospitalAddresses is never listed.
			count = hospitalAddresses.length-1;
			for (int i = 0; i < count; i++) {
				hospitalAddressList.addItem(hospitalAddresses[i]);

			}
			
			hospitalAddressList.setListener(new AccessWeb2Listener(this));
			refPanel.a_20(youtubeLabel2);
			refPanel.a_20(hospitalAddressList);
			
			refScreen.a((Object) "Center", refPanel);
		   // Main Menu and Exit on this screen are handled in actionPerformed through
		   // setCommandListener(this).
		   refScreen.f(mainMenuCommand);
		   refScreen.f(exitCommand);
		   refScreen.setCommandListener(this);
		   refScreen.show();

	   
	   }
	   
	   
	   
	   
	   // create the main menu 
	   public void mainMenu()
	   {
		   
		   // Rebuilds the six-button home screen on every call; the 3 by 2 grid matches the six
		   // buttons added below.
		   mainScreen = new AppScreen("Mmed");
		   mainScreen.a(new ScreenLayout());
		   mainPanel = new ScreenPanel(new GridLayout(3,2));
		   // If one image throws, the rest of the block is skipped, so the later images keep their
		   // earlier values, which is null on the first run.
		   try {
			   topicsImage = Image.a("/a_to_z.png");
			   searchImage = Image.a("/Search.png");
			   hospitalImage = Image.a("/Hospital.png");
			   aboutImage = Image.a("/About.png");
			   helpImage = Image.a("/help.png");
			   refImage = Image.a("/ref.png");
			    } catch (IOException e) {
			       AlertDialog.show("Error","Splashscreen could not Load",
			                     "Ok","");
			    }
		   // Every home button gets the same calls and a null border; only the label, the image
		   // and the listener differ.
		   topicsButton = new MenuButton("Health Topics");
			topicsButton.m(2);
			topicsButton.setAlignment(4);
			topicsButton.a(topicsImage);
			topicsButton.getStyle().setBorder(null);
			
			searchButton = new MenuButton("Search");
			searchButton.a(searchImage);
			searchButton.m(2);
			searchButton.setAlignment(4);
			searchButton.getStyle().setBorder(null);
			
			refButton = new MenuButton("References");
			refButton.a(refImage);
			refButton.m(2);
			refButton.setAlignment(4);
			refButton.getStyle().setBorder(null);
			
			
			helpButton = new MenuButton("Help");
			helpButton.a(helpImage);
			helpButton.m(2);
			helpButton.setAlignment(4);
			helpButton.getStyle().setBorder(null);
			
			aboutButton = new MenuButton("About");
			aboutButton.a(aboutImage);
			aboutButton.m(2);
			aboutButton.setAlignment(4);
			aboutButton.getStyle().setBorder(null);
			
			hospitalsButton = new MenuButton("Hospitals");
			hospitalsButton.a(hospitalImage);
			hospitalsButton.m(2);
			hospitalsButton.setAlignment(4);
			hospitalsButton.getStyle().setBorder(null);
			
			
			
	      
			// Buttons are added in this order, and this is the order in which the grid receives
			// them.
			mainPanel.a_20(topicsButton);
			mainPanel.a_20(searchButton);
			mainPanel.a_20(hospitalsButton);
			mainPanel.a_20(refButton);
			mainPanel.a_20(helpButton);
			mainPanel.a_20(aboutButton);
			
			// Each listener is given this instance so it can call back into the public methods of
			// this class when its button fires.
			topicsButton.addActionListener(new AToZListener(this));//a to z event
			searchButton.addActionListener(new SearchByListener(this));//search event
			aboutButton.addActionListener(new AboutListener(this));//about event
			helpButton.addActionListener(new HelpListener(this));//help event
			refButton.addActionListener(new RefDListener(this));//references event
			hospitalsButton.addActionListener(new CountryListListener(this));//hospitals event
			
			
			// The disclaimer item is its own item object, built with this instance and a label; it
			// is not one of the items that actionPerformed tests.
			mainScreen.f(new AdDisclaimerItem(this, "Disclaimer"));//disclaimer event
			mainScreen.f(exitCommand);
			mainScreen.setCommandListener(this);
			mainScreen.a((Object) "Center", mainPanel);
			mainScreen.show();
	   }
	   
	   /**
	    * Builds the about screen from three parts. A title label goes under the "North" key, the
	    * read-only contact text panel under "Center", and a row of three buttons under "South".
	    * The buttons route to CallListener, AppContext and ShareListener respectively.
	    */
	   public void about()
	   {
		   	aboutScreen = new AppScreen("About us");
		   	aboutScreen.a(new ScreenLayout());//setup layout of screen
			aboutPanel = new ScreenPanel(new PanelLayout(2));
			// The 1 by 3 grid matches the three buttons added further down.
			aboutButtonsPanel = new ScreenPanel(new GridLayout(1,3));
		
			
			
			
			 try {
				// Image failures only raise an alert. In that case findsImage and the button icons
				// keep their previous values, null on first use.
				findsImage = Image.a("/developers.png");
				tweetImage = Image.a("/tweet.png");
				shareImage = Image.a("/share.png");
				phoneImage = Image.a("/phone.png");
				
				    } catch (IOException e) {
				       AlertDialog.show("Error","image will not be loaded",
				                     "","Continue");
				    }
			
			ContentLabel aboutTitle = new ContentLabel();
			aboutTitle.setText("Developer");
			aboutTitle.a(findsImage);
			aboutTitle.m(2);
			aboutTitle.setAlignment(4);
			
			
			TextBlock aboutText = new TextBlock();
			aboutText.setText("App Name:Mmed\nVersion : 1.0\nDeveloper: Jane Doe\n" +
					"Email:jane.doe@mail.example\nCall: +254-700-000-000");
			aboutText.setEditable(false);
			aboutText.getStyle().setBorder(null);
			aboutText.setFocusable(false);
			
			MenuButton smsButton = new MenuButton();
			smsButton.addActionListener(new CallListener(this));
			smsButton.setText("Call");
			smsButton.a(phoneImage);
			smsButton.m(2);
			smsButton.setAlignment(4);
			
			MenuButton tweetButton = new MenuButton();
			tweetButton.addActionListener(new AppContext(this));
			tweetButton.setText("@janedoe");
			tweetButton.a(tweetImage);
			tweetButton.m(2);
			tweetButton.setAlignment(4);
			
			MenuButton webButton = new MenuButton();
			webButton.addActionListener(new ShareListener(this));
			webButton.setText("Share App");
			webButton.a(shareImage);
			webButton.m(2);
			webButton.setAlignment(4);
			
			
			aboutPanel.a_20(aboutText);
			
			aboutButtonsPanel.a_20(smsButton);
			aboutButtonsPanel.a_20(tweetButton);
			aboutButtonsPanel.a_20(webButton);
			
			aboutScreen.a((Object) "North", aboutTitle);
			aboutScreen.a((Object) "Center",aboutPanel);
			aboutScreen.a((Object) "South", aboutButtonsPanel);
			
			aboutScreen.f(mainMenuCommand);
			aboutScreen.f(exitCommand);
			aboutScreen.setCommandListener(this);
			aboutScreen.show();
		
	   }
	   
	   /**
	    * Entry screen for search. One button leads on through DiseaseNameListener and one through
	    * SymptomsSearchListener. Its Back item is the shared backCommand, so Back goes to the main
	    * menu.
	    */
	   public void searchBy()
	   {
		   
		   searchScreen = new AppScreen("Search");
		   searchScreen.a(new ScreenLayout());
		   searchPanel = new ScreenPanel(new PanelLayout(2));
			ContentLabel searchTopic = new ContentLabel("Search by :");
			diseaseNameButton = new MenuButton("Disease Name");
			symptomsSearchButton = new MenuButton("Symptoms");
			
			
			try {
				// /finds.png is loaded again each time a search screen is built. If loading fails,
				// findsImage keeps its last value, which may be the image that about() stored in
				// the same field.
				findsImage = Image.a("/finds.png");
				
				    } catch (IOException e) {
				       AlertDialog.show("Error","image will not be loaded",
				                     "","Continue");
				    }
			ContentLabel findsTitle = new ContentLabel();
			findsTitle.a(findsImage);
			findsTitle.setAlignment(4);
			
			//setup menu events
			
			diseaseNameButton.addActionListener(new DiseaseNameListener(this));
			symptomsSearchButton.addActionListener(new SymptomsSearchListener(this));
			searchPanel.a_20(searchTopic);
			searchPanel.a_20(diseaseNameButton);
			searchPanel.a_20(symptomsSearchButton);
			searchPanel.a_20(findsTitle);
			
			searchScreen.f(backCommand);
			
			searchScreen.f(exitCommand);
			searchScreen.setCommandListener(this);
			searchScreen.a((Object) "Center",searchPanel);
			searchScreen.show();

	   
	   }
	   
	   /**
	    * Builds the symptom search form. symptomEntry is a package-visible field, so it can be
	    * reached from the listener classes that receive this instance. Pressing the button is
	    * handled by SymptomSearchListener.
	    */
	   public void searchBySymptom()
	   {
		   symptomSearchScreen = new AppScreen("Search By Symptom");
		   symptomSearchScreen.a(new ScreenLayout());
		   symptomSearchPanel = new ScreenPanel(new PanelLayout(2));
			ContentLabel symptomSearchLabel = new ContentLabel("Enter a Symptom ");
			symptomEntry = new TextField();
			
			symptomSearchButton = new MenuButton("Search");
		
		
		try {
			findsImage = Image.a("/finds.png");
			    } catch (IOException e) {
			       AlertDialog.show("Error","image will not be loaded",
			                     "","Continue");
			    }
		ContentLabel findsTitle = new ContentLabel();
		findsTitle.a(findsImage);
		findsTitle.setAlignment(4);
		
		//setup menu events
		
		symptomSearchButton.addActionListener(new SymptomSearchListener(this));
		symptomSearchPanel.a_20(symptomSearchLabel);
		
		symptomSearchPanel.a_20(symptomEntry);
		
		symptomSearchPanel.a_20(symptomSearchButton);
		symptomSearchPanel.a_20(findsTitle);
		
		// The Back item here is the same NameSearchBackCommand class that the name search form
		// uses.
		symptomSearchScreen.f(new NameSearchBackCommand(this, "Back")); 
		
		
		
		symptomSearchScreen.f(mainMenuCommand);
		symptomSearchScreen.f(exitCommand);
		symptomSearchScreen.setCommandListener(this);
		symptomSearchScreen.a((Object) "Center",symptomSearchPanel);
		symptomSearchScreen.show();
		   

	   }
	   /**
	    * Builds the disease-name search form with a scrollable panel. nameEntry is kept in a
	    * package-visible field for the listener classes, and the button is handled by
	    * NameSearchListener.
	    */
	   public void searchByName()
	   {
		   
		   nameSearchScreen = new AppScreen("Search By Name");
		   nameSearchScreen.a(new ScreenLayout());
		   nameSearchPanel = new ScreenPanel(new PanelLayout(2));
		   nameSearchPanel.setScrollable(true);
			ContentLabel nameSearchLabel = new ContentLabel("Enter Disease Name ");
			nameEntry = new TextField();
			
			
			nameSearchButton = new MenuButton("Search");
		
		
			try {
				findsImage = Image.a("/finds.png");
				
				    } catch (IOException e) {
				       AlertDialog.show("Error","image will not be loaded",
				                     "","Continue");
				    }
			ContentLabel findsTitle = new ContentLabel();
			findsTitle.a(findsImage);
			findsTitle.setAlignment(4);
			
			//setup menu events
			
			nameSearchButton.addActionListener(new NameSearchListener(this));
			nameSearchPanel.a_20(nameSearchLabel);
			
			nameSearchPanel.a_20(nameEntry);
			
			nameSearchPanel.a_20(nameSearchButton);
			nameSearchPanel.a_20(findsTitle);
			
			nameSearchScreen.f(new NameSearchBackCommand(this, "Back")); 
			
			nameSearchScreen.f(mainMenuCommand);
			nameSearchScreen.f(exitCommand);
			nameSearchScreen.setCommandListener(this);
			nameSearchScreen.a((Object) "Center",nameSearchPanel);
			nameSearchScreen.show();
		   

	   }
	   /**
	    * Shows the symptom search results stored in resultNames, so it must be called after that
	    * array is filled. In the empty case it shows searchKeyword in the message.
	    */
	   public void diseaseSearchResultSymptom()

	   {
		   
		   
		   symptomResultsScreen = new AppScreen("Search Results");
		   symptomResultsScreen.a(new ScreenLayout());
		   symptomResultsPanel =  new ScreenPanel(new PanelLayout(2));
			
			
			// A one-element array counts as no results, since splitting an empty reply gives {""}.
			// For a reply of three names each followed by '|', the length is 4, count is 3 and the
			// title reads "3 Results found".
			if((resultNames.length - 1) == 0)
		    {
		      TextBlock noResultsLabel;
			noResultsLabel = new TextBlock("No search results found for '"+ searchKeyword +"' \n\nPlease " +
						"try another KEYWORD for your search");
			
			symptomResultsPanel.a_20(noResultsLabel);
			noResultsLabel.setFocusable(false);
			noResultsLabel.setEditable(false);
			noResultsLabel.getStyle().setBorder(null);
			
		    }else {
			int count = resultNames.length - 1;
			
			ContentLabel resultsTitle = new ContentLabel(count+" Results found");
			
			symptomResultsList = new ItemList();
			for (int i = 0; i < count; i++) {
				symptomResultsList.addItem(resultNames[i]);

			}
		symptomResultsPanel.a_20(resultsTitle);
		
		
		symptomResultsPanel.a_20(symptomResultsList);
		// Choosing a result is handled by SpecialtyDiseaseScreen. The list field stays reachable
		// from other classes through getSymptomResults.
		symptomResultsList.setListener(new SpecialtyDiseaseScreen(this));
		
		
		
			
			}
			symptomResultsScreen.f(new SymptomResultsBackCommand(this, "Back")); 
			symptomResultsScreen.f(mainMenuCommand);
			symptomResultsScreen.f(exitCommand);
			symptomResultsScreen.setCommandListener(this);
			symptomResultsScreen.a((Object) "Center",symptomResultsPanel);
			symptomResultsScreen.show();
			
		   

	   }
	   
	   /**
	    * Fetches one disease's sections synchronously on the calling thread and stores them in the
	    * section fields. It does not build a screen itself.
	    */
	   public void getInformation(String disease)
		{
			try
			{
				String sName;
				String fetch;
				sName = disease;
				// The disease name is appended as given, and the whole URL then goes through
				// EncodeURL. A name such as "heart attack" is therefore sent as "heart%20attack",
				// while characters EncodeURL does not list, such as '&', pass through unchanged.
				sName = EncodeURL("http://www.app-host.example/Mmed/information.php?disease=" + sName);
			
				// All outputs are cleared first, so a failed reply cannot leave the previous
				// disease's text in place. topicsAtoZ is reused here as the split buffer, which
				// replaces any topic list it held.
				topicsAtoZ = null;
				summary = null;
				sideEffects = null;
				diagnosis = null;
				causes = null;
				complications = null;
				treatments = null;
				prevention = null;
				
				
				
	    		fetch = fetchUrl(sName);
	    		if(fetch != null)
	    		{
	    			// The reply must hold at least 7 "|" separators (8 pieces). With fewer,
	    			// indexing throws ArrayIndexOutOfBoundsException, which the handler below
	    			// turns into the network alert.
	    			topicsAtoZ = split(fetch, "|");
	    			
		   			topicsAtoZ[0].toString();
		   			// Fields are set in order. With a five-piece reply, summary, sideEffects,
		   			// diagnosis and causes are set; the read of piece 5 then throws,
		   			// complications, treatments and prevention stay null, and the alert appears.
		   			summary = topicsAtoZ[1].toString();
		   			sideEffects = topicsAtoZ[2].toString();
		   			diagnosis = topicsAtoZ[3].toString();
		   			causes = topicsAtoZ[4].toString();
		   			complications = topicsAtoZ[5].toString();
		   			treatments = topicsAtoZ[6].toString();
		   		    prevention = topicsAtoZ[7].toString();
	    		
	    			}
	    		else
	    		{
	    			// A null reply means fetchUrl has already shown a connection alert or received
	    			// a non-200 status; the app then falls back to a rebuilt main menu.
	    			mainMenu();
	    		}
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				AlertDialog.show("Network Error !!!", "Check on your internet settings", "", "Ok");
			}
			
		   
	   }
	   /**
	    * Name-search counterpart of diseaseSearchResultSymptom. It reads the same resultNames and
	    * searchKeyword fields, but sends choices to NamedDiseaseScreen and uses
	    * NameResultsBackCommand.
	    */
	   public void diseaseSearchResultName()
		   
		   

	   {
		   
		  
		   nameResultsScreen = new AppScreen("Search Results");
		   nameResultsScreen.a(new ScreenLayout());
		   nameResultsPanel =  new ScreenPanel(new PanelLayout(2));
			
			
			// The same one-element rule applies: a length of 1 shows the no-results text, and
			// otherwise length minus one names are listed.
			if((resultNames.length - 1) == 0)
		    {
		      TextBlock noResultsLabel;
			noResultsLabel = new TextBlock("No search results found for '"+ searchKeyword +"' \n\nPlease " +
						"try another KEYWORD for your search");
			
			noResultsLabel.setFocusable(false);
			noResultsLabel.setEditable(false);
			noResultsLabel.getStyle().setBorder(null);
			nameResultsPanel.a_20(noResultsLabel);
			
		    }else {
			int count = resultNames.length - 1;
			
			ContentLabel resultsTitle = new ContentLabel(count+" Results found");
			
			nameResultsList = new ItemList();
			for (int i = 0; i < count; i++) {
				nameResultsList.addItem(resultNames[i]);

			}
		nameResultsPanel.a_20(resultsTitle);
		
		
		nameResultsPanel.a_20(nameResultsList);
		nameResultsList.setListener(new NamedDiseaseScreen(this));
		
		
		
			
			}
			nameResultsScreen.f(new NameResultsBackCommand(this, "Back")); 
			nameResultsScreen.f(mainMenuCommand);
			nameResultsScreen.f(exitCommand);
			nameResultsScreen.setCommandListener(this);
			nameResultsScreen.a((Object) "Center",nameResultsPanel);
			nameResultsScreen.show();
			

	   }
	    
		/**
		 * Builds the seven-section menu titled with diseaseName for the A to Z path. The 7 by 1
		 * grid holds the seven buttons, each with its own listener, and Back uses AtoZAction.
		 */
		public void diseaseMenu()
		{
			   
			diseaseScreen = new AppScreen(diseaseName);
			  diseaseScreen.a(new ScreenLayout());
			  diseasePanel = new ScreenPanel(new GridLayout(7,1));
			   ContentLabel diseaseLabel = new ContentLabel(diseaseName);
				
				  
			   // Three icons are resized to 32 by 32. If any load throws, the icons after it keep
			   // their earlier values, null on the first run, and the buttons are still built.
			   try {
					
			        descriptionImage  = Image.a("/descri.png");
			        diagnosisImage  = Image.a("/diagnosis.png");
			        diagnosisImage.resize(32,32);
			        causesImage  = Image.a("/cause.png");
			        testsImage  = Image.a("/syringe.png");
			        testsImage.resize(32,32);
			        symptomsImage  = Image.a("/symptoms.png");
			        preventionImage  = Image.a("/prev.png");
			        complicationsImage  = Image.a("/com.png");
			        complicationsImage.resize(32,32);

			       
			    } catch (IOException e) {
			       AlertDialog.show("Error","images could not Load",
		                       "Ok","");
			    }
			  
				// The trailing spaces inside each label are part of the displayed text.
				descriptionButton = new MenuButton("Description          ");
				descriptionButton.a(descriptionImage);
				descriptionButton.m(1);
				descriptionButton.getStyle().setBorder(null);
				
				symptomsButton = new MenuButton("Symptoms            ");
				symptomsButton.a(diagnosisImage);
				symptomsButton.m(1);
				symptomsButton.getStyle().setBorder(null);
				
				causesButton = new MenuButton("Causes              ");
				causesButton.a(causesImage);
				causesButton.m(1);
				causesButton.getStyle().setBorder(null);
				
				testsButton = new MenuButton("Tests & Diagnostics  ");
				testsButton.a(testsImage);
				testsButton.m(1);
				testsButton.getStyle().setBorder(null);
				
				treatmentsButton = new MenuButton("Treatments          ");
				treatmentsButton.a(symptomsImage);
				treatmentsButton.m(1);
				treatmentsButton.getStyle().setBorder(null);
				
				complicationsButton = new MenuButton("Complications        ");
				complicationsButton.a(complicationsImage);
				complicationsButton.m(1);
				complicationsButton.getStyle().setBorder(null);
				
				
				preventionButton = new MenuButton("Prevention           ");
				preventionButton.a(preventionImage);
				preventionButton.m(1);
				preventionButton.getStyle().setBorder(null);
							
				
				diseasePanel.a_20(descriptionButton);
				diseasePanel.a_20(symptomsButton);
				diseasePanel.a_20(causesButton);
				diseasePanel.a_20(testsButton);
				diseasePanel.a_20(treatmentsButton);
				diseasePanel.a_20(complicationsButton);
				diseasePanel.a_20(preventionButton);
				
				
				descriptionButton.addActionListener(new DescriptionListener(this));
				symptomsButton.addActionListener(new SymptomsListener(this));
				causesButton.addActionListener(new CausesListener(this));
				testsButton.addActionListener(new TestsListener(this));
				treatmentsButton.addActionListener(new TreatmentsListener(this));
				complicationsButton.addActionListener(new ComplicationsListener(this));
				preventionButton.addActionListener(new PreventionListener(this));
				
				diseaseScreen.f(new AtoZAction(this, "Back"));
				
				
				diseaseScreen.f(mainMenuCommand);
				diseaseScreen.f(exitCommand);
				diseaseScreen.setCommandListener(this);
				diseaseScreen.a((Object) "Center",diseasePanel);
				diseaseScreen.show();
			   
		}
		
		/**
		 * Same seven sections as diseaseMenu, for a disease reached from name search. It puts a
		 * name label first and uses a PanelLayout instead of a grid. Its buttons live in their own
		 * fields, ending in 2, so building this menu does not replace the buttons of the other two
		 * menus. Its listeners are the 2N set, and Back uses DiseaseMenu2NBackCommand.
		 */
		public void diseaseMenu2N()
		{
			   
			diseaseMenu2NScreen = new AppScreen(diseaseName);
			  diseaseMenu2NScreen.a(new ScreenLayout());
			  diseaseMenu2NPanel = new ScreenPanel(new PanelLayout(2));
			  ContentLabel diseaseLabel = new ContentLabel(diseaseName);
				
				  
			   try {
					
			        descriptionImage  = Image.a("/descri.png");
			        diagnosisImage  = Image.a("/diagnosis.png");
			        diagnosisImage.resize(32,32);
			        causesImage  = Image.a("/cause.png");
			        testsImage  = Image.a("/syringe.png");
			        testsImage.resize(32,32);
			        symptomsImage  = Image.a("/symptoms.png");
			        preventionImage  = Image.a("/prev.png");
			        complicationsImage  = Image.a("/com.png");
			        complicationsImage.resize(32,32);

			       
			    } catch (IOException e) {
			       AlertDialog.show("Error","images could not Load",
		                       "Ok","");
			    }
			  
				descriptionButton2 = new MenuButton("Description          ");
				descriptionButton2.a(descriptionImage);
				descriptionButton2.m(1);
				descriptionButton2.getStyle().setBorder(null);
				
				symptomsButton2 = new MenuButton("Symptoms            ");
				symptomsButton2.a(diagnosisImage);
				symptomsButton2.m(1);
				symptomsButton2.getStyle().setBorder(null);
				
				causesButton2 = new MenuButton("Causes              ");
				causesButton2.a(causesImage);
				causesButton2.m(1);
				causesButton2.getStyle().setBorder(null);
				
				testsButton2 = new MenuButton("Tests & Diagnostics  ");
				testsButton2.a(testsImage);
				testsButton2.m(1);
				testsButton2.getStyle().setBorder(null);
				
				treatmentsButton2 = new MenuButton("Treatments          ");
				treatmentsButton2.a(symptomsImage);
				treatmentsButton2.m(1);
				treatmentsButton2.getStyle().setBorder(null);
				
				complicationsButton2 = new MenuButton("Complications        ");
				complicationsButton2.a(complicationsImage);
				complicationsButton2.m(1);
				complicationsButton2.getStyle().setBorder(null);
				
				
				preventionButton2 = new MenuButton("Prevention           ");
				preventionButton2.a(preventionImage);
				preventionButton2.m(1);
				preventionButton2.getStyle().setBorder(null);
				
				
				
				
				
				diseaseMenu2NPanel.a_20(diseaseLabel);
				diseaseMenu2NPanel.a_20(descriptionButton2);
				diseaseMenu2NPanel.a_20(symptomsButton2);
				diseaseMenu2NPanel.a_20(causesButton2);
				diseaseMenu2NPanel.a_20(testsButton2);
				diseaseMenu2NPanel.a_20(treatmentsButton2);
				diseaseMenu2NPanel.a_20(complicationsButton2);
				diseaseMenu2NPanel.a_20(preventionButton2);
				
				
				descriptionButton2.addActionListener(new NameDisplayListener(this));
				symptomsButton2.addActionListener(new DisplayNListener(this));
				causesButton2.addActionListener(new CausesListener2N(this));
				testsButton2.addActionListener(new TestsListener2N(this));
				treatmentsButton2.addActionListener(new TreatmentsListener2N(this));
				complicationsButton2.addActionListener(new ComplicationsListener2N(this));
				preventionButton2.addActionListener(new PreventionListener2N(this));
				
				diseaseMenu2NScreen.f(new DiseaseMenu2NBackCommand(this, "Back"));
				
				
				diseaseMenu2NScreen.f(mainMenuCommand);
				diseaseMenu2NScreen.f(exitCommand);
				diseaseMenu2NScreen.setCommandListener(this);
				diseaseMenu2NScreen.a((Object) "Center",diseaseMenu2NPanel);
				diseaseMenu2NScreen.show();
			   
		}
		
		/**
		 * Symptom-search counterpart of diseaseMenu2N, with the buttons ending in 3, the 2S
		 * listener set and DiseaseMenu2SBackCommand for Back.
		 */
		public void diseaseMenu2S()
		{
			   
			diseaseMenu2SScreen = new AppScreen(diseaseName);
			  diseaseMenu2SScreen.a(new ScreenLayout());
			  diseaseMenu2SPanel = new ScreenPanel(new PanelLayout(2));
			  ContentLabel diseaseLabel = new ContentLabel(diseaseName);
				
				  
			   try {
					
			        descriptionImage  = Image.a("/descri.png");
			        diagnosisImage  = Image.a("/diagnosis.png");
			        diagnosisImage.resize(32,32);
			        causesImage  = Image.a("/cause.png");
			        testsImage  = Image.a("/syringe.png");
			        testsImage.resize(32,32);
			        symptomsImage  = Image.a("/symptoms.png");
			        preventionImage  = Image.a("/prev.png");
			        complicationsImage  = Image.a("/com.png");
			        complicationsImage.resize(32,32);

			       
			    } catch (IOException e) {
			       AlertDialog.show("Error","images could not Load",
		                       "Ok","");
			    }
			  
				descriptionButton3 = new MenuButton("Description          ");
				descriptionButton3.a(descriptionImage);
				descriptionButton3.m(1);
				descriptionButton3.getStyle().setBorder(null);
				
				symptomsButton3 = new MenuButton("Symptoms            ");
				symptomsButton3.a(diagnosisImage);
				symptomsButton3.m(1);
				symptomsButton3.getStyle().setBorder(null);
				
				causesButton3 = new MenuButton("Causes              ");
				causesButton3.a(causesImage);
				causesButton3.m(1);
				causesButton3.getStyle().setBorder(null);
				
				testsButton3 = new MenuButton("Tests & Diagnostics  ");
				testsButton3.a(testsImage);
				testsButton3.m(1);
				testsButton3.getStyle().setBorder(null);
				
				treatmentsButton3 = new MenuButton("Treatments          ");
				treatmentsButton3.a(symptomsImage);
				treatmentsButton3.m(1);
				treatmentsButton3.getStyle().setBorder(null);
				
				complicationsButton3 = new MenuButton("Complications        ");
				complicationsButton3.a(complicationsImage);
				complicationsButton3.m(1);
				complicationsButton3.getStyle().setBorder(null);
				
				
				preventionButton3 = new MenuButton("Prevention           ");
				preventionButton3.a(preventionImage);
				preventionButton3.m(1);
				preventionButton3.getStyle().setBorder(null);
				
				
				
				
				
				diseaseMenu2SPanel.a_20(diseaseLabel);
				diseaseMenu2SPanel.a_20(descriptionButton3);
				diseaseMenu2SPanel.a_20(symptomsButton3);
				diseaseMenu2SPanel.a_20(causesButton3);
				diseaseMenu2SPanel.a_20(testsButton3);
				diseaseMenu2SPanel.a_20(treatmentsButton3);
				diseaseMenu2SPanel.a_20(complicationsButton3);
				diseaseMenu2SPanel.a_20(preventionButton3);
				
				
				descriptionButton3.addActionListener(new DescriptionListener2S(this));
				symptomsButton3.addActionListener(new DisplaySListener(this));
				causesButton3.addActionListener(new CausesListener2S(this));
				testsButton3.addActionListener(new TestsListener2S(this));
				treatmentsButton3.addActionListener(new TreatmentsListener2S(this));
				complicationsButton3.addActionListener(new ComplicationsListener2S(this));
				preventionButton3.addActionListener(new PreventionListener2S(this));
				
				diseaseMenu2SScreen.f(new DiseaseMenu2SBackCommand(this, "Back"));
				diseaseMenu2SScreen.f(mainMenuCommand);
				diseaseMenu2SScreen.f(exitCommand);
				diseaseMenu2SScreen.setCommandListener(this);
				diseaseMenu2SScreen.a((Object) "Center",diseaseMenu2SPanel);
				diseaseMenu2SScreen.show();
			   
		}
		
		/**
		 * Lists topicsAtoZ except its last piece, so the array must be non-null. Because
		 * getInformation also writes topicsAtoZ, this shows whichever array was stored there last.
		 * Choosing a topic goes to LoadingListener, and Back returns to the main menu.
		 */
		public void Lists_AtoZ()
		{
			topicsScreen = new AppScreen("Health Topics");
			topicsScreen.a(new ScreenLayout());//setup layout of screen
			topicsPanel = new ScreenPanel(new PanelLayout(2));
			ContentLabel topicsTitle = new ContentLabel("Select a topic");
			topicsAtoZList = new ItemList();
			int count = topicsAtoZ.length-1;
			for (int i = 0; i < count; i++) {
				topicsAtoZList.addItem(topicsAtoZ[i]);

			}
			topicsAtoZList.setListener(new LoadingListener(this));
			topicsPanel.a_20(topicsTitle);
			topicsPanel.a_20(topicsAtoZList);
			topicsScreen.f(backCommand);
			topicsScreen.f(exitCommand);
			topicsScreen.setCommandListener(this);
			topicsScreen.a((Object) "Center",topicsPanel);
			topicsScreen.show();
		}
		
	    /**
	     * Lists countryNames except the last piece. Picking a country is handled by
	     * HospitalListListener, and Back returns to the main menu.
	     */
	    public void Lists_Country()
	    {
	    	countryScreen = new AppScreen("Select your country");
			countryScreen.a(new ScreenLayout());//setup layout of screen
			countryPanel = new ScreenPanel(new PanelLayout(2));
			countryList = new ItemList();
			
			int count = countryNames.length - 1;
			for (int i = 0; i < count; i++)
			{
				countryList.addItem(countryNames[i]);

			}

			countryList.setListener(new HospitalListListener(this));
			countryPanel.a_20(countryList);
			countryScreen.f(backCommand);
			countryScreen.f(exitCommand);
			countryScreen.setCommandListener(this);
			countryScreen.a((Object) "Center", countryPanel);
			
			countryScreen.show();
	    }
	    
	    /**
	     * Shows one section's text under its icon, titled with diseaseName. displayS and displayN
	     * build the same content and differ only in the classes of their Back and A-Z items.
	     */
	    public void display(String articleInfo,Image displayImage)
	    {

			displayScreen = new AppScreen(diseaseName);
			displayScreen.a(new PanelLayout(2));
		      ContentLabel articleImageLabel = new ContentLabel();

			articleImageLabel.a(displayImage);
			
			TextBlock articleInformation = new TextBlock();
		      articleInformation.setText(articleInfo);
		      articleInformation.setFocusable(false);
		      articleInformation.setEditable(false);
		      articleInformation.getStyle().setBorder(null);


		      displayScreen.a_20(articleImageLabel);
		      displayScreen.a_20(articleInformation);
		      displayScreen.f(new DiseaseMenuItem(this, "Back"));
		      displayScreen.f(mainMenuCommand);
		      displayScreen.f(new AtoZMenuItemAlt(this,"A-Z"));
		      displayScreen.f(exitCommand);
		      displayScreen.setCommandListener(this);
		      displayScreen.show();
				
				

	     }

	    /**
	     * Variant of display whose Back is AdDiseaseMenuItemAlt and whose A-Z item is
	     * AtoZMenuItem.
	     */
	    public void displayS(String articleInfo,Image displayImage)
	    {

			displayScreenS = new AppScreen(diseaseName);
			displayScreenS.a(new PanelLayout(2));
		      ContentLabel articleImageLabel = new ContentLabel();

			articleImageLabel.a(displayImage);
			
			TextBlock articleInformation = new TextBlock();
		      articleInformation.setText(articleInfo);
		      articleInformation.setFocusable(false);
		      articleInformation.setEditable(false);
		      articleInformation.getStyle().setBorder(null);


		      displayScreenS.a_20(articleImageLabel);
		      displayScreenS.a_20(articleInformation);
		      displayScreenS.f(new AdDiseaseMenuItemAlt(this,"Back"));
		      displayScreenS.f(mainMenuCommand);
		      displayScreenS.f(new AtoZMenuItem(this,"A-Z"));
		      displayScreenS.f(exitCommand);
		      displayScreenS.setCommandListener(this);
		      displayScreenS.show();
				
				

	     }
	    
	    /**
	     * Variant of display whose Back is AdDiseaseMenuItem and whose A-Z item is AtoZMenuItemB.
	     */
	    public void displayN(String articleInfo,Image displayImage)
	    {

			displayScreenN = new AppScreen(diseaseName);
			displayScreenN.a(new PanelLayout(2));
		      ContentLabel articleImageLabel = new ContentLabel();

			articleImageLabel.a(displayImage);
			
			TextBlock articleInformation = new TextBlock();
		      articleInformation.setText(articleInfo);
		      articleInformation.setFocusable(false);
		      articleInformation.setEditable(false);
		      articleInformation.getStyle().setBorder(null);


		      displayScreenN.a_20(articleImageLabel);
		      displayScreenN.a_20(articleInformation);
		      displayScreenN.f(new AdDiseaseMenuItem(this,"Back"));
		      displayScreenN.f(mainMenuCommand);
		      displayScreenN.f(new AtoZMenuItemB(this,"A-Z"));
		      displayScreenN.f(exitCommand);
		      displayScreenN.setCommandListener(this);
		      displayScreenN.show();
				
				

	     }
	    /**
	     * Loads the resource bundle and applies the theme named "Theme 2". On IOException,
	     * start-up continues after an alert without that theme.
	     */
	    public void theme()
	    {
	      try {
	       ImageSource source = ImageSource.open("/mmed.res");
	      ThemeManager.getInstance().setThemeProps(source.getTheme("Theme 2"));
	      
	      
	    } catch (IOException e) {
	      AlertDialog.show("Error !!!", "Theme could not load", "", "Continue");
	    }	
	    }
	// create splash screen
		public void splash2()

		{

			// Shows the loading screen and then calls disclaimer2 straight away, which shows the
			// next screen. The loading screen's fade-out transition is set before show().
			loadingScreen = new AppScreen("Loading...");
			loadingScreen.a(new GridLayout(1,1));
			
			
			
			try {
				
				splashImage = Image.a("/emobilis.png");
			    } catch (IOException e) {
			       AlertDialog.show("Error","Splashscreen could not Load",
	                       "Ok","");
			    }
			ContentLabel splashLabel = new ContentLabel();
			splashLabel.setText("Welcome to Mmed");
			splashLabel.a(splashImage);
			splashLabel.m(2);
			splashLabel.setAlignment(4);
			loadingScreen.a_20(splashLabel);
			loadingScreen.setTransitionOut(Timings.fade(5000));//5 seconds
			loadingScreen.show();
			disclaimer2();

			
		}
		public void splash()

		{

			// Puts a canvas on screen directly through the MIDP Display and then sleeps six
			// seconds on the caller's thread. Called from startApp, this holds back the rest of
			// start-up for that time. Both failure paths show the same alert and let start-up
			// continue.
			splashCanvas = new SplashCanvas();
			
			try
			{
			   		  		
				Display.getDisplay(this).setCurrent(splashCanvas);	
			
				try
				{
					Thread.sleep(6000);
				}
				catch ( InterruptedException ex )
				{
					AlertDialog.show("Error", "Splashscreen could not Load","Ok","");
				}

			}
			catch ( Exception e )
			{
				AlertDialog.show("Error", "Splashscreen could not Load","Ok","");
				
			}

			
		}
		//http methods
		static String fetchUrl(String url1) 
		{
			// Performs a blocking GET and returns the whole body as text only when the status is
			// 200. Any other status returns null without an alert, and any exception shows the
			// connection alert and returns null. The nested finally blocks close the stream before
			// the connection.
			String result = null;
			// The full request URL is printed to the console on every call.
			System.out.println(url1);
			try {
				HttpConnection hc = (HttpConnection) Connector.open(url1);
				try {
					InputStream inputStream = hc.openInputStream();
					try {
						if (hc.getResponseCode() == HttpConnection.HTTP_OK) {
							ByteArrayOutputStream output = new ByteArrayOutputStream();
							int c = 0;
							// The body is read one byte at a time until -1, so the whole reply
							// sits in memory before conversion. ByteArrayOutputStream.toString
							// uses the platform's default character encoding.
							while ((c = inputStream.read()) != -1) {
								output.write(c);
							}
							
							
							result = output.toString();

						}
					} catch (Exception e) {
						AlertDialog.show("Connection Error !!!", "please check on your internet settings", "", "Ok");
					} finally {
						inputStream.close();
					}
				} catch (Exception e) {
					AlertDialog.show("Connection Error !!!", "please check on your internet settings", "", "Ok");
				} finally {
					hc.close();
				}
			} catch (Exception e) {
				AlertDialog.show("Connection Error !!!", "please check on your internet settings", "", "Ok");
			}
			return result;
		}
		
		public String fetch(String url, String data) throws IOException
		{
			// data is not sent: the request is a GET on url.
			return fetchUrl(url);
		}
		
		static String fetchResponse(Mmed midlet, String url, String data) throws IOException
		{
			// Static bridge for code outside the instance. It delegates to fetch and keeps
			// fetchUrl's rule of returning null on failure.
			return midlet.fetch(url, data);
		}
		
		//accessors for the listeners and threads
		static ItemList getCountryList(Mmed midlet)
		{
			// These static getters give other classes the widgets and images held by an instance.
			// Each returns the field as it is right now, which is null until the matching screen
			// or menu has been built.
			return midlet.countryList;
		}
		
		static ItemList getHospitalNamesList(Mmed midlet)
		{
			return midlet.hospitalsList;
		}
		
		static ItemList getHospitalsList(Mmed midlet)
		{
			// Returns the address list built by ref(), while getHospitalNamesList returns the
			// hospital list built by country_list.
			return midlet.hospitalAddressList;
		}
		
		static ItemList getTopicsAtoZ(Mmed midlet)
		{
			// Returns topicsList from ref(), not topicsAtoZList from Lists_AtoZ.
			return midlet.topicsList;
		}
		
		static ItemList getNameResults(Mmed midlet)
		{
			return midlet.nameResultsList;
		}
		
		static ItemList getSymptomResults(Mmed midlet)
		{
			return midlet.symptomResultsList;
		}
		
		static Image getSymptomsImage(Mmed midlet)
		{
			return midlet.symptomsImage;
		}
		
		static Image getDescriptionImage(Mmed midlet)
		{
			return midlet.descriptionImage;
		}
		
		//a to z code and methods
		public void get_a_to_z()
		{
			// Shows a progress dialog and then starts ViewBillThread, handing it the dialog. Any
			// exception while preparing, such as a missing wait image, skips the thread and
			// rebuilds the main menu instead.
			AlertDialog progress = new AlertDialog();
			try {
				progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
				progress.setTransitionIn(Timings.slide(0, true, 400));
				progress.a_20(new ContentLabel("Loading"));
				progress.a_20(new ContentLabel(Image.a("/wait-circle.png")));

				AppCore core = AppCore.getInstance();

				int screenHeight = core.getScreenHeight();
				// Top and bottom inset used to centre the dialog: half the height left after the
				// title and menu bars, so 320 - (30 + 30) gives 130.
				int freeHeight = screenHeight
						- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar().getPreferredHeight());
				int margin = freeHeight / 2;

				// show() is called before the thread starts, so the dialog is already up when the
				// background work begins.
				progress.show(margin, margin, 20, 20, true, false);
				
				new ViewBillThread(this, progress).start();
			} catch (Exception localException) {
				mainMenu();
			}

		}
		
		public void disclaimer2()
		{
		// First screen after loading. The only ways on are the MainMenuItem labelled "Welcome" and
		// Exit. disclaimer() has the same text but a different title and an AdMainMenuItem.
		AppScreen disclaimerScreen = new AppScreen("Welcome");
		disclaimerScreen.a(new PanelLayout(2));
		disclaimerScreen.setScrollable(true);
			
			
		TextBlock disclaimerTitle = new TextBlock("Disclaimer");
		disclaimerTitle.setAlignment(4);
		disclaimerTitle.setFocusable(false);
		disclaimerTitle.setEditable(false);
		disclaimerTitle.getStyle().setBorder(null);
	    TextBlock disclaimerContent = new TextBlock();
	    disclaimerContent.setText("* This App provides Health Topics for:\n (i)Education.\n (ii)Background reading.\n (iii)General interest.\n\n" +
	    		"CAUTION:\n* This is not a diagnostic or a clinical decision making tool.\n\n* Please consult your own licensed physician " +
	    		"regarding diagnosis and treatment of any medical condition.\n\n* Content is asserted neither complete nor error free.");
	    disclaimerContent.setFocusable(false);
	    disclaimerContent.setEditable(false);
	    disclaimerContent.getStyle().setBorder(null);
	    disclaimerContent.setGrowByContent(true);

	    disclaimerScreen.a_20(disclaimerTitle);
	    disclaimerScreen.a_20(disclaimerContent);

	     disclaimerScreen.f(new MainMenuItem(this, "Welcome"));
	      disclaimerScreen.f(exitCommand);

	      disclaimerScreen.setCommandListener(this);
	      disclaimerScreen.show();
		}
		public void disclaimer()
		{
			// Reachable copy of the disclaimer whose forward item is AdMainMenuItem rather than
			// MainMenuItem.
			AppScreen disclaimerScreen = new AppScreen("Mmed");
			disclaimerScreen.a(new PanelLayout(2));
			disclaimerScreen.setScrollable(true);
			
				
			TextBlock disclaimerTitle = new TextBlock("Disclaimer");
			disclaimerTitle.setAlignment(4);
			disclaimerTitle.setFocusable(false);
			disclaimerTitle.setEditable(false);
			disclaimerTitle.getStyle().setBorder(null);
		    TextBlock disclaimerContent = new TextBlock();
		    disclaimerContent.setText("* This App provides Health Topics for:\n (i)Education.\n (ii)Background reading.\n (iii)General interest.\n\n" +
		    		"CAUTION:\n* This is not a diagnostic or a clinical decision making tool.\n\n* Please consult your own licensed physician " +
		    		"regarding diagnosis and treatment of any medical condition.\n\n* Content is asserted neither complete nor error free.");
		    disclaimerContent.setFocusable(false);
		    disclaimerContent.setEditable(false);
		    disclaimerContent.getStyle().setBorder(null);
		    disclaimerContent.setGrowByContent(true);

		    disclaimerScreen.a_20(disclaimerTitle);
		    disclaimerScreen.a_20(disclaimerContent);

		    disclaimerScreen.f(new AdMainMenuItem(this, "MainMenu"));
		      disclaimerScreen.f(exitCommand);

		      disclaimerScreen.setCommandListener(this);
		      disclaimerScreen.show();
		}
		
		public void help()
		{
		// Static manual screen; its Main Menu and Exit go through actionPerformed.
		AppScreen helpScreen = new AppScreen("Manual");
		helpScreen.a(new PanelLayout(2));
		helpScreen.setScrollable(true);
			
			
		TextBlock helpTitle = new TextBlock("Application Manual");
		helpTitle.setAlignment(4);
		helpTitle.setFocusable(false);
		helpTitle.setEditable(false);
		helpTitle.getStyle().setBorder(null);
	    TextBlock helpContent = new TextBlock();
	    helpContent.setText("1.Mmed lets you learn and awakens you of various Health Topics.\n\n" +
	    		"2.Navigate through the main menu to learn about\n *Health topics(A-Z)" +
	    		"\n *Search by use of disease or symptom KEYWORD\n\n" +
	    		"3.Provides contacts and directions directory of different hospitals");
	    helpContent.setFocusable(false);
	    helpContent.setEditable(false);
	    helpContent.getStyle().setBorder(null);
	    helpContent.setGrowByContent(true);

	    helpScreen.a_20(helpTitle);
	    helpScreen.a_20(helpContent);

	    helpScreen.f(mainMenuCommand);
	    helpScreen.f(exitCommand);

	    helpScreen.setCommandListener(this);
	      helpScreen.show();
	   
		}
		
		public void Search_a_to_z(String selectedChoice)
		{
			// Uses the same progress-dialog pattern as get_a_to_z, but hands the chosen name to
			// DiseaseSearchThread. An exception before start() is swallowed, so neither a dialog
			// nor a search follows and the current screen stays.
			String word = selectedChoice;
			AlertDialog progress = new AlertDialog();
			try {
		 progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
		 progress.setTransitionIn(Timings.slide(0, true, 400));
		 progress.a_20(new ContentLabel("Loading"));
		 progress.a_20(new ContentLabel(Image
		   .a("/wait-circle.png")));
		 
		 AppCore core = AppCore.getInstance();
		 
		 int screenHeight = core.getScreenHeight();
			int freeHeight = screenHeight
					- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar()
							.getPreferredHeight());
			int margin = freeHeight / 2;

		 progress.show(margin, margin, 20, 20, true, false);
		 

		 Thread backgroundThread = new DiseaseSearchThread(this, word,
		   progress);
		 backgroundThread.start();
		} catch (Exception e) {

		}
		}
		
		public void Symptom_search_a_to_z(String selectedChoice)
		{
			// Same pattern, passing the symptom word to SymptomSearchThread; a failure is silent,
			// as in Search_a_to_z.
			String word = selectedChoice;
			
			
			AlertDialog progress = new AlertDialog();
			try {

		 progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
		 progress.setTransitionIn(Timings.slide(0, true, 400));
		 progress.a_20(new ContentLabel("Loading"));
		 progress.a_20(new ContentLabel(Image
		   .a("/wait-circle.png")));
		 AppCore core = AppCore.getInstance();
		 
		 int screenHeight = core.getScreenHeight();
			int freeHeight = screenHeight
					- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar()
							.getPreferredHeight());
			int margin = freeHeight / 2;

		 progress.show(margin, margin, 20, 20, true, false);
		 
		 Thread backgroundThread = new SymptomSearchThread(this, word,
		   progress);
		
		 backgroundThread.start();
			}catch (Exception localException) {
				
			}
			
		}
		
		public void getRefH(String word)
		{
			// Same pattern with ReferenceLookupThread; a failure while preparing is swallowed.
			final AlertDialog progress = new AlertDialog();
			try {
		 progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
		 progress.setTransitionIn(Timings.slide(0, true, 400));
		 progress.a_20(new ContentLabel("Loading"));
		 progress.a_20(new ContentLabel(Image
		   .a("/wait-circle.png")));
		 AppCore core = AppCore.getInstance();
		 
		 int screenHeight = core.getScreenHeight();
			int freeHeight = screenHeight
					- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar()
							.getPreferredHeight());
			int margin = freeHeight / 2;

		 progress.show(margin, margin, 20, 20, true, false);

		 Thread backgroundThread = new ReferenceLookupThread(this, word,progress);
		 backgroundThread.start();
			}catch (Exception localException) {
				
			}
			
		}
		
		public void getRefD(String word)
		{
			// Same pattern with ReferenceFetcher; a failure while preparing is swallowed.
			final AlertDialog progress = new AlertDialog();
			try {
		 progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
		 progress.setTransitionIn(Timings.slide(0, true, 400));
		 progress.a_20(new ContentLabel("Loading"));
		 progress.a_20(new ContentLabel(Image
		   .a("/wait-circle.png")));
		 AppCore core = AppCore.getInstance();
		 
		 int screenHeight = core.getScreenHeight();
			int freeHeight = screenHeight
					- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar()
							.getPreferredHeight());
			int margin = freeHeight / 2;

		 progress.show(margin, margin, 20, 20, true, false);

		 Thread backgroundThread = new ReferenceFetcher(this, word,progress);
		 backgroundThread.start();
			}catch (Exception localException) {
				
			}
			
		}
		
	
		
		public void getAllHospitalList(String word,String word2)
		{
			// Both strings are handed unchanged, in this order, to HospitalListFetcher along with
			// the dialog.
			String word3 = word;
			String word4 = word2;
			final AlertDialog progress = new AlertDialog();
			try {

		 progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
		 progress.setTransitionIn(Timings.slide(0, true, 400));
		 progress.a_20(new ContentLabel("Loading"));
		 progress.a_20(new ContentLabel(Image
		   .a("/wait-circle.png")));
		 AppCore core = AppCore.getInstance();
		 
		 int screenHeight = core.getScreenHeight();
			int freeHeight = screenHeight
					- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar()
							.getPreferredHeight());
			int margin = freeHeight / 2;

		 progress.show(margin, margin, 20, 20, true, false);

		 Thread backgroundThread = new HospitalListFetcher(this, word3,word4,progress);
		 backgroundThread.start();
			}catch (Exception localException) {
				
			}
			
		}
		
		public void getAllCountryList()
		{
			//Get AllCountryList
			final AlertDialog progress = new AlertDialog();
			// Same pattern with CountryListFetcher, which takes no search word.
			try {
		 progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
		 progress.setTransitionIn(Timings.slide(0, true, 400));
		 progress.a_20(new ContentLabel("Loading"));
		 progress.a_20(new ContentLabel(Image
		   .a("/wait-circle.png")));
		 AppCore core = AppCore.getInstance();
		 
		 int screenHeight = core.getScreenHeight();
			int freeHeight = screenHeight
					- (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar()
							.getPreferredHeight());
			int margin = freeHeight / 2;

		 progress.show(margin, margin, 20, 20, true, false);

		 Thread backgroundThread = new CountryListFetcher(this, progress);
		 backgroundThread.start();
			}catch (Exception localException) {
				
			}
			
		}
		
		
		
		
		
		public String replace(String str1, char replace, String replaceWith) {
			// Builds a new string in which each occurrence of one character is swapped for a
			// string. For example, replace("a b", ' ', "%20") gives "a%20b", and an empty input
			// gives "".
			String str2 = "";
			for (int i = 0; i < str1.length(); i++) {
				if (str1.charAt(i) != replace)
					str2 += str1.charAt(i);

				else
					str2 += replaceWith;
			}

			return str2;
		}

		public String[] split(String strString, String delimiter) {
			// Cuts at each occurrence of delimiter, keeps empty pieces, and always appends the
			// remainder, so the result has one more element than there are delimiters. "a|b|"
			// gives {"a","b",""} and "" gives {""}. The delimiter must be non-empty: an empty one
			// makes indexOf return 0 on every pass, and the loop never ends.
			Vector vector = new Vector();
			int index = strString.indexOf(delimiter);
			while (index >= 0) {
				vector.addElement(strString.substring(0, index));
				strString = strString.substring(index + delimiter.length());
				index = strString.indexOf(delimiter);
			}
			vector.addElement(strString);
			String[] arrayString = new String[vector.size()];
			if (vector.size() > 0) {
				for (int i = 0; i < vector.size(); i++) {
					arrayString[i] = (String) vector.elementAt(i);
				}
			}

			return arrayString;
		}
		
		public String EncodeURL(String url) 
		   {
		      // Percent-encodes a fixed set of characters across the whole URL, one replace pass
		      // per character. The accented letters map to their single-byte Latin-1 codes, for
		      // example é to %E9. '%' and any unlisted character are left alone, so later passes
		      // never re-encode an earlier pass's output.
		      String sName;
		      sName=url;
		       sName = replace(sName, '\u00e0', "%E0");
		       sName = replace(sName, '\u00e8', "%E8");
		       sName = replace(sName, '\u00e9', "%E9");
		       sName = replace(sName, '\u00ec', "%EC");
		       sName = replace(sName, '\u00f2', "%F2");
		       sName = replace(sName, '\u00f9', "%F9");
		       sName = replace(sName, '$', "%24");
		       sName = replace(sName, '#', "%23");
		       sName = replace(sName, '\u00a3', "%A3");
		       sName = replace(sName, '@', "%40");
		       sName = replace(sName, '\'', "%27");
		       sName = replace(sName, ' ', "%20");
		       return sName;
		   }
		
		// exit dialog
		
		
		
		public void exitDialog()
		{
			// dialog box creation code - exit
					
					if (dialog == null) {
						// Built on the first exit request and reused afterwards. Its Yes and No
						// items are handled in actionPerformed, where Yes ends the MIDlet and No
						// dismisses this dialog.
						dialog = new AlertDialog();

						ContentLabel Message = new ContentLabel("Exit Application");

						Image dialogImage = null;

						try {
							dialogImage = Image.a("/exit.png");
						} catch (IOException ie) {
							AlertDialog.show("Error", "Error No Image", "OK", "CANCEL");

						}

						ContentLabel dialogImageLabel = new ContentLabel(dialogImage);

						dialog.a_20(Message);
						dialog.a_20(dialogImageLabel);

						dialog.f(yesCommand);
						dialog.f(noCommand);

						dialog.setCommandListener(this);

						dialog.setTransitionOut(Timings.fade(400));
					}

					// Shown on every call, whether it was just built or reused.
					dialog.show();
		}
		
		public void NetworkDialog()
		{
			// dialog box creation code - network error
					
					if (dialog2 == null) {
						// Built once, like the exit dialog, and reused; its first item is a
						// MainMenuAction labelled "Restart" and its second a NoOpAction.
						dialog2 = new AlertDialog();

						ContentLabel Message = new ContentLabel("Network Error !!!");

						Image dialogImage = null;

						try {
							dialogImage = Image.a("/exit.png");
						} catch (IOException ie) {
							AlertDialog.show("Error", "Error No Image", "OK", "CANCEL");

						}

						ContentLabel dialogImageLabel = new ContentLabel(dialogImage);

						dialog2.a_20(Message);
						dialog2.a_20(dialogImageLabel);

						dialog2.f(new MainMenuAction(this, "Restart"));
						 dialog2.f(new NoOpAction(this,"tart"));

						dialog2.setCommandListener(this);

						dialog2.setTransitionOut(Timings.fade(400));
					}

					dialog2.show();
		}

		
		/**
		 * Releases nothing; actionPerformed calls it just before notifyDestroyed.
		 */
		public void destroyApp(boolean unconditional) {
			     
				
				
					
		  }
		
		public void country_list()
		{
			// Lists hospitalNames except the last piece, under a heading built from
			// hospitalCountry, so both fields must be set first. Picking a hospital is handled by
			// GeoDetailListener, and Back uses CountryListAction.
			countryListScreen =  new AppScreen("Select Hospital");
			countryListScreen.a(new ScreenLayout());
			hospitalsPanel  = new ScreenPanel(new PanelLayout(2));
			
			ContentLabel hospitalNameLabel = new ContentLabel("Hospitals in "+hospitalCountry);
			hospitalsList = new ItemList();
			int count = hospitalNames.length - 1;
			for (int i = 0; i < count; i++) {
				
				hospitalsList.addItem(hospitalNames[i]);

			}

			hospitalsList.setListener(new GeoDetailListener(this));
			hospitalsPanel.a_20(hospitalNameLabel);
			hospitalsPanel.a_20(hospitalsList);
			countryListScreen.f(new CountryListAction(this, "Back"));
			countryListScreen.f(mainMenuCommand);
			countryListScreen.f(exitCommand);
			countryListScreen.setCommandListener(this);
			
			
			countryListScreen.a((Object) "Center", hospitalsPanel);
			countryListScreen.show();
		}

		/**
		 * Calls AppCore.init again with this MIDlet and then sets a MapCanvas built from the given
		 * latitude and longitude as the current display. After that it blocks the calling thread
		 * for 7599 ms, ignoring any exception from the sleep.
		 */
		public void GeoCoding(float lat,float longitude)

		{

			float geoLat = lat;
			float geoLong = longitude;

			AppCore.init(this);
			geoScreen = new MapCanvas(this,geoLat,geoLong);
			Display.getDisplay(this).setCurrent(geoScreen);

			try {
				   
				Thread.sleep(7599);
			} catch (Exception exception) {

			}

		}

		public void getGeoDetail(String selectedChoice) {
			
			// Same progress-dialog pattern, passing the chosen hospital name to GeoDetailFetcher;
			// a failure while preparing is swallowed.
			AlertDialog progress = new AlertDialog();
			try
			{
				//setup the style
				progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
				progress.setTransitionIn(Timings.slide(0, true, 400));
			
				//add some text label
				progress.a_20(new ContentLabel("Loading"));
			
				//Add image 
				progress.a_20(new ContentLabel(Image.a("/wait-circle.png")));
				    
				//determine the position where to show the progress.
				AppCore core = AppCore.getInstance();
				
				int screenHeight = core.getScreenHeight();
				int freeHeight = screenHeight - (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar().getPreferredHeight());
				int margin = freeHeight / 2;
				
				progress.show(margin, margin, 20, 20, true, false);
				
				Thread backgroundThread=new GeoDetailFetcher(this,selectedChoice,progress);
				backgroundThread.start();
			}catch(Exception e)
			{
				
			}
			
		}
		
		
		public void Hosp_detail()
		{
			
			// Shows hospitalTitle and hospitalDetails, which must be set before the call. The View
			// Map button is handled by GeoCodingListener, and Back uses SpecificHospitalAction.
			hospitalScreen =  new AppScreen("Hospital Details");
			hospitalScreen.a(new PanelLayout(2));	
			    
			    ContentLabel hospitalNameLabel = new ContentLabel(hospitalTitle);
			    TextBlock hospitalDetail = new TextBlock();
			    hospitalDetail.setText(hospitalDetails);
			    hospitalDetail.setFocusable(false);
			    hospitalDetail.setEditable(false);
			    hospitalDetail.getStyle().setBorder(null);
			    viewMapButton = new MenuButton("View Map");
			    viewMapButton.addActionListener(new GeoCodingListener(this));
			    
			    hospitalScreen.a_20(hospitalNameLabel);
			    hospitalScreen.a_20(hospitalDetail);
			    hospitalScreen.a_20(viewMapButton);
			    hospitalScreen.f(new SpecificHospitalAction(this, "Back"));
			    hospitalScreen.f(mainMenuCommand);
			    hospitalScreen.f(exitCommand);
			    hospitalScreen.setCommandListener(this);		    
			    hospitalScreen.show();
			   
			
		}
		   
		
		public void MakeCall()
		{
   		  String sName;
   		  // Builds a tel: URI from fixed parts and hands it to the MIDP platformRequest.
   		  sName = "tel:" + "+"+"254" + "700000000";
   		  
			try {
		         // If the device cannot handle the URI, platformRequest throws
		         // ConnectionNotFoundException, which is turned into an alert.
		         platformRequest(sName);
		     } catch (ConnectionNotFoundException e) {
		    	 AlertDialog.show("Call Error", "Call Error",
		                   "OK", "CANCEL");
			}
   		  
		}
		
		public void AccessWeb(String sName)
		{
			// Starts a new thread that runs PlatformLinkOpener with the address, so the caller
			// returns at once. Errors while starting the thread are swallowed.
			final String address = sName;
			try {
				
				Thread loadAccount = new Thread(new PlatformLinkOpener(this, address));
				loadAccount.start();
			} catch (Exception e) {
				
			
			}
		}		
		
		
			
			
			public void AccessWeb2(String sName)
			{
				// Does exactly what AccessWeb does, through a separate entry point used by the
				// address list's listener.
				final String address = sName;
				try {
					
					Thread loadAccount = new Thread(new PlatformLinkOpener(this, address));
					loadAccount.start();
				} catch (Exception e) {
					
			   }
			}
			public void getStatus() {

				// Same progress-dialog pattern, starting StatusThread with only the dialog.
				AlertDialog progress = new AlertDialog();
				try
				{
					//setup the style
					progress.getStyle().setBorder(Border.create(6, 6, 0xffffff));
					progress.setTransitionIn(Timings.slide(0, true, 400));

					//add some text label
					progress.a_20(new ContentLabel("Loading"));

					//Add image 
					progress.a_20(new ContentLabel(Image.a("/wait-circle.png")));

					//determine the position where to show the progress.
					AppCore core = AppCore.getInstance();

					int screenHeight = core.getScreenHeight();
					int freeHeight = screenHeight - (progress.getTitleArea().getPreferredHeight() + progress.getMenuBar().getPreferredHeight());
					int margin = freeHeight / 2;

					progress.show(margin, margin, 20, 20, true, false);

					Thread backgroundThread=new StatusThread(this,progress);
					backgroundThread.start();
				}catch(Exception e)
				{

				}

			}
			
		
		
		//actionperformed
		public void actionPerformed(ActionEvent ae) {

			// The checks run in sequence. Exit opens the confirmation dialog, Yes ends the MIDlet,
			// No dismisses the dialog, and Back or Main Menu show an ad and rebuild the main menu.
			// Items are matched with == except Back and Main Menu, which use equals on the event
			// source.
			if (ae.getItem() == exitCommand) {

				exitDialog();

			}
			
			
			if (ae.getItem() == yesCommand) {

				try {
					// destroyApp is called explicitly because notifyDestroyed does not call it
					// under MIDP. Any exception here keeps the app running and shows an alert.
					destroyApp(true);
					notifyDestroyed();
					System.gc();

				} catch (Exception ie) {
					AlertDialog.show("Error", "Cannot Exit", "OK", "Cancel");
				}
				return;
			}
			
			if (ae.getItem() == noCommand) {

				// dialog is non-null here because noCommand is only added inside exitDialog, after
				// the dialog has been created.
				dialog.dismiss();
				return;

			}

			// Back and Main Menu lead to the same place, so every screen that uses backCommand
			// returns to the main menu rather than to a previous screen.
			if (ae.getSource().equals(backCommand) || ae.getSource().equals(mainMenuCommand)) {
				ShowAD();
				mainMenu();
				
				
											
			}
			
		
		}
		
		
		

		

}
