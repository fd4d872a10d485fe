/*
 * Shows one day's match results, loaded as XML from a server, as a list in English or Spanish.
 * onCreate reads the language extra, then asks XMLParser to load the document and does all the
 * work in the callback. The first encuentro element says how many matches to show. Icon, result
 * and state text are copied from each encuentro into the activity's arrays. Icon names become
 * drawable ids by reflection and team labels through getteames or getteamen. A CustomList is then
 * built over those arrays, and each row also reads the activity's pixel, language and result
 * fields, so these must be filled before the adapter is set.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day23n extends Activity {
	/**
	 * Taken from the "language" intent extra; only "english" and "spanish" select an adapter and a
	 * result text.
	 */
	String language;
	
	ListView list;
	
	/**
	 * Per-match "TEAM1 - TEAM2" labels in Spanish and English, plus the raw icon1/icon2 names; the
	 * callback sizes all four to the clamped match count.
	 */
	String[] webes;
	String[] weben;
	String[] webicon1;
	String[] webicon2;
	
    /**
     * Ten fixed slots, so at most ten matches can be shown; web3* hold resultado1/resultado2 text
     * and web2* hold estado1/estado2 text, indexed by match position.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    String[] web2es = new String[10];
    String[] web2en = new String[10];
    
    String index;
    /**
     * Width in pixels for each row's lnly layout, 60% of the display width; it is set in the load
     * callback before any adapter exists.
     */
    int pixel;
	
	//xml node keys
    static final String KEY_ITEM = "encuentro"; 

    static final String KEY_ICON1 = "icon1";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_ESTADO_ES = "estado1";

    static final String KEY_ICON2 = "icon2";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_EN = "estado2";
    
    //SERVER
    static final String KEY_INDICE = "indice2";
    static final String URL = "http://calendar-data.example/xml23n.xml"; // xml file to parse

    /**
     * Starts as a default flag list; the first count entries are overwritten with the icon1-side
     * drawable ids, and CustomList reads the entry at each row position.
     */
    Integer[] imageId = {
    		R.drawable.arabiasaudi,
    		R.drawable.argentina,
    		R.drawable.australia,
    		R.drawable.belgium,
    		R.drawable.brazil,
    		R.drawable.cameroon,
    		R.drawable.canada,
    		R.drawable.costarica,
    		R.drawable.croatia,
    		R.drawable.denmark,
    		R.drawable.ecuador,
    		R.drawable.england,
    		R.drawable.france,
    		R.drawable.germany,
    		R.drawable.ghana,
    		R.drawable.iran,
    		R.drawable.japan,
    		R.drawable.koreasouth,
    		R.drawable.mexico,
    		R.drawable.morocco,
    		R.drawable.netherlands,
    		R.drawable.poland,
    		R.drawable.portugal,
    		R.drawable.qatar,
    		R.drawable.senegal,
    		R.drawable.serbia,
    		R.drawable.spain,
    		R.drawable.switzerland,
    		R.drawable.tunisia,
    		R.drawable.uruguay,
    		R.drawable.usa,
    		R.drawable.wales

    };
        

    /**
     * Holds the icon2 side in its own array, so the two teams of a match never overwrite each
     * other's ids.
     */
    Integer[] imageId2 = {
    		R.drawable.arabiasaudi,
    		R.drawable.argentina,
    		R.drawable.australia,
    		R.drawable.belgium,
    		R.drawable.brazil,
    		R.drawable.cameroon,
    		R.drawable.canada,
    		R.drawable.costarica,
    		R.drawable.croatia,
    		R.drawable.denmark,
    		R.drawable.ecuador,
    		R.drawable.england,
    		R.drawable.france,
    		R.drawable.germany,
    		R.drawable.ghana,
    		R.drawable.iran,
    		R.drawable.japan,
    		R.drawable.koreasouth,
    		R.drawable.mexico,
    		R.drawable.morocco,
    		R.drawable.netherlands,
    		R.drawable.poland,
    		R.drawable.portugal,
    		R.drawable.qatar,
    		R.drawable.senegal,
    		R.drawable.serbia,
    		R.drawable.spain,
    		R.drawable.switzerland,
    		R.drawable.tunisia,
    		R.drawable.uruguay,
    		R.drawable.usa,
    		R.drawable.wales
    };
    

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        
        // language is only set when the starting intent carries extras.
        final Bundle bundle1 = this.getIntent().getExtras();  
        if (bundle1 != null) {
        	language = bundle1.getString("language");
        }
        
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>(); 
        XMLParser parser = new XMLParser();
        
        //SERVER
        parser.loadDocument(this, URL, doc -> {
            // Runs once the document has loaded; the first encuentro element carries indice2, the
            // number of matches to show.
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            Element e = (Element) nl.item(0);
        
            index = parser.getValue(e, KEY_INDICE);
            // A missing or non-numeric indice2 counts the nodes, and the count is at most the nodes
            // present.
            int intindex = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Clamped to the range 0..10 by the ten-slot result arrays, since imageId has 32
            // entries. Example: 15 nodes and indice2 "20" give min(20,15)=15, then min(15,10)=10.
            intindex = Math.max(0, Math.min(intindex, Math.min(web3es.length, imageId.length)));
            // intindex never exceeds the node count here, so count equals intindex and every
            // adapter row gets filled.
            int count = Math.min(nl.getLength(), intindex);
            webes = new String[intindex];
            weben = new String[intindex];
            webicon1 = new String[intindex];
            webicon2 = new String[intindex];
        
            webes = new String[intindex];
            weben = new String[intindex];

            //ARMADO DEL MENU DEL LISTADO
            for (int i = 0; i < count; i++) {
                // Each encuentro supplies the two icon names plus the result and state text for
                // both languages, read by tag name.
                Element e1 = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e1, KEY_ICON1);
                webicon2[i] = parser.getValue(e1, KEY_ICON2);

                web3es[i] = parser.getValue(e1, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e1, KEY_RESULTADO2);

                web2es[i] = parser.getValue(e1, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e1, KEY_ESTADO_EN);
            }
    	
        	for (int i = 0; i < count; i++) {
        		// Icon names must match R.drawable field names; an unknown name yields id 0 from
        		// getdrawable.
        		imageId[i] = getdrawable(webicon1[i]);
        	}
        	for (int i = 0; i < count; i++) {
        		imageId2[i] = getdrawable(webicon2[i]);
        	}

            for (int i = 0; i < count; i++) {
            	// Both team names are joined with " - "; an icon that getteames does not know adds
            	// an empty string, giving for example " - ARGENTINA".
            	webes[i] = getteames(webicon1[i])  + " - "  + getteames(webicon2[i]);
            }
        
        	for (int i = 0; i < count; i++) {
        		weben[i] = getteamen(webicon1[i])  + " - "  + getteamen(webicon2[i]);
        	}

        	Display display = getWindowManager().getDefaultDisplay();

        	pixel = display.getWidth();  //Set the layout width
        	// Multiplying before dividing keeps integer precision: a width of 1080 gives 64800/100
        	// = 648 rather than 10*60 = 600.
        	pixel = pixel * 60 /100; 
    	
            // Binding resources Array to ListAdapter
    	
        	if (language.equals("english")) {
        		// English rows pair the English labels with the estado2 text; the result line is
        		// picked again inside getView from language.
        		CustomList adapter = new CustomList(Activity_day23n.this, weben, web3en, web2en, imageId, imageId2);
        		list=(ListView)findViewById(R.id.list);
        	    list.setAdapter(adapter);
        	    }
    	
        	if (language.equals("spanish")) {
        		// Any language other than "english" or "spanish" sets no adapter, so the list
        		// stays empty.
        		CustomList adapter = new CustomList(Activity_day23n.this, webes, web3es, web2es, imageId, imageId2);
        		list=(ListView)findViewById(R.id.list);
        	    list.setAdapter(adapter);
        	    } 	    
   
        });
	}

    /**
     * Maps an icon name to its Spanish team name; names outside the 32 cases return an empty
     * string.
     */
    public String getteames(String icon) {

    	String set = "";
    	switch (icon) {
    	
    	case "argentina":
    		set = "ARGENTINA";
    		break;
    	case "france":
    		set = "FRANCIA";
    		break;
    	case "uruguay":
    		set = "URUGUAY";
    		break;
    	case "netherlands":
    		set = "PAÍSES BAJOS";
    		break;
    	case "ecuador":
    		set = "ECUADOR";
    		break;
    	case "brazil":
    		set = "BRASIL";
    		break;
    	case "switzerland":
    		set = "SUIZA";
    		break;
    	case "ghana":
    		set = "GHANA";
    		break;
    	case "arabiasaudi":
    		set = "ARABIA SAUDITA";
    		break;
    	case "belgium":
    		set = "BÉLGICA";
    		break;
    	case "canada":
    		set = "CANADA";
    		break;
    	case "croatia":
    		set = "CROACIA";
    		break;
    	case "cameroon":
    		set = "CAMERÚN";
    		break;
    	case "koreasouth":
    		set = "REPÚBLICA COREANA";
    		break;
    	case "denmark":
    		set = "DINAMARCA";
    		break;
    	case "tunisia":
    		set = "TÚNEZ";
    		break;
    	case "germany":
    		set = "ALEMANIA";
    		break;
    	case "costarica":
    		set = "COSTA RICA";
    		break;
    	case "spain":
    		set = "ESPAÑA";
    		break;
    	case "japan":
    		set = "JAPÓN";
    		break;
    	case "portugal":
    		set = "PORTUGAL";
    		break;
    	case "serbia":
    		set = "SERBIA";
    		break;
    	case "morocco":
    		set = "MARRUECOS";
    		break;
    	case "senegal":
    		set = "SENEGAL";
    		break;
    	case "poland":
    		set = "POLONIA";
    		break;
    	case "england":
    		set = "INGLATERRA";
    		break;
    	case "mexico":
    		set = "MÉJICO";
    		break;
    	case "qatar":
    		set = "QATAR";
    		break;
    	case "australia":
    		set = "AUSTRALIA";
    		break;
    	case "iran":
    		set = "IRÁN";
    		break;
    	case "usa":
    		set = "USA";
    		break;
    	case "wales":
    		set = "GALES";
    		break;
    	
    	}
    	return set;
    }

    
    /**
     * The English counterpart of getteames, using the same icon keys; unknown names also return an
     * empty string.
     */
    public String getteamen(String icon) {

    	String set = "";
    	switch (icon) {
    	
    	case "argentina":
    		set = "ARGENTINA";
    		break;
    	case "france":
    		set = "FRANCE";
    		break;
    	case "uruguay":
    		set = "URUGUAY";
    		break;
    	case "netherlands":
    		set = "NETHERLANDS";
    		break;
    	case "ecuador":
    		set = "ECUADOR";
    		break;
    	case "brazil":
    		set = "BRAZIL";
    		break;
    	case "switzerland":
    		set = "SWITZERLAND";
    		break;
    	case "ghana":
    		set = "GHANA";
    		break;
    	case "arabiasaudi":
    		set = "SAUDI ARABIA";
    		break;
    	case "belgium":
    		set = "BELGIUM";
    		break;
    	case "canada":
    		set = "CANADA";
    		break;
    	case "croatia":
    		set = "CROATIA";
    		break;
    	case "cameroon":
    		set = "CAMEROON";
    		break;
    	case "koreasouth":
    		set = "KOREA REPUBLIC";
    		break;
    	case "denmark":
    		set = "DENMARK";
    		break;
    	case "tunisia":
    		set = "TUNISIA";
    		break;
    	case "germany":
    		set = "GERMANY";
    		break;
    	case "costarica":
    		set = "COSTA RICA";
    		break;
    	case "spain":
    		set = "SPAIN";
    		break;
    	case "japan":
    		set = "JAPAN";
    		break;
    	case "portugal":
    		set = "PORTUGAL";
    		break;
    	case "serbia":
    		set = "SERBIA";
    		break;
    	case "morocco":
    		set = "MOROCCO";
    		break;
    	case "senegal":
    		set = "SENEGAL";
    		break;
    	case "poland":
    		set = "POLAND";
    		break;
    	case "england":
    		set = "ENGLAND";
    		break;
    	case "mexico":
    		set = "MEXICO";
    		break;
    	case "qatar":
    		set = "QATAR";
    		break;
    	case "australia":
    		set = "AUSTRALIA";
    		break;
    	case "iran":
    		set = "IRAN";
    		break;
    	case "usa":
    		set = "USA";
    		break;
    	case "wales":
    		set = "WALES";
    		break;
    	
    	}
    	return set;
    }

/**
 * An inner, non-static adapter, so getView can read the activity's pixel, language and result
 * arrays directly.
 */
public class CustomList extends ArrayAdapter<String>{


	private final Activity context;
	private final String[] web;
	private final String[] web2;
	private final Integer[] imageId;
	private final Integer[] imageId2;

	public CustomList(Activity context,
	String[] web,String[] web3,String[] web2, Integer[] imageId, Integer[] imageId2) {
	// Passing web to ArrayAdapter makes its length the number of rows, so the label array decides
	// how many positions getView is asked for.
	super(context, R.layout.list_single, web);
	this.context = context;
	this.web = web;
	this.web2 = web2;
	this.imageId = imageId;
	this.imageId2 = imageId2;
	
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
	LayoutInflater inflater = context.getLayoutInflater();
	// A new row is inflated on every call and the recycled view is ignored, so each row starts
	// from the layout's defaults.
	View rowView= inflater.inflate(R.layout.list_single, null, true);
	
	TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
	TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
	TextView txtTitle3 = (TextView) rowView.findViewById(R.id.txtresult);
	
	LinearLayout linearLayout = (LinearLayout)rowView.findViewById(R.id.lnly);
	//set width for linear layout
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pixel, ViewGroup.LayoutParams.WRAP_CONTENT);
	// Forces the text block to the pixel width, so it takes 60% of the screen whatever its
	// contents.
	linearLayout.setLayoutParams(lp);
	
	ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
	txtTitle.setText(web[position]);
	imageView.setImageResource(imageId[position]);
	
	ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
	// txt2 shows the state text passed in as web2.
	txtTitle2.setText(web2[position]);
	imageView2.setImageResource(imageId2[position]);

	if (language.equals("english")) {
		// The result text comes from the activity's language-specific arrays rather than from the
		// constructor, at the same position as the label.
		txtTitle3.setText(web3en[position]);
	}
	if (language.equals("spanish")) {
		txtTitle3.setText(web3es[position]);
	}
	
	return rowView;
	};
	}
    
    /**
     * Reads the static R.drawable field named icon through reflection to get its resource id; when
     * no such field exists, the exception is printed and 0 is returned.
     */
    public int getdrawable(String icon) {
    	
    	int id = 0;
		try {
				Class res = R.drawable.class;
				java.lang.reflect.Field field = res.getField(icon);
				id = field.getInt(null);
				} 
			catch (IllegalAccessException e) {
					e.printStackTrace();
					} 
			catch (NoSuchFieldException e) {
					e.printStackTrace();
			}
		return id;  	
    }
}
