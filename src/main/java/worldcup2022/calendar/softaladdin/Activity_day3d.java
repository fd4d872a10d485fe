/*
 * Shows a list of matches loaded from a remote XML feed, each row with two flag images, a
 * team-pair title, a state text and a result, in Spanish or English. onCreate reads the "language"
 * extra, then asks XMLParser to load the document and does the rest in the callback. The callback
 * reads up to ten "encuentro" nodes into per-match arrays, maps each icon name to a drawable id by
 * reflection and to a team name in either language, and sets a CustomList adapter on the list.
 * CustomList reads those arrays by row position and also reads the activity's language and result
 * arrays, so they must be filled before the adapter is set.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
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

public class Activity_day3d extends Activity {
	
    /**
     * Address of the feed whose encuentro nodes become the rows; it is passed to
     * XMLParser.loadDocument in onCreate.
     */
    static final String URL = "http://worldcup-data.example/xml3d.xml";
 
    // XML node keys
    static final String KEY_INDICE = "indice2";
    static final String KEY_ITEM = "encuentro"; // parent node
    /**
     * icon1 and icon2 hold names such as "spain" that serve both as R.drawable field names for
     * getdrawable and as switch keys for getteames and getteamen.
     */
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    /**
     * resultado1 is read into web3es and shown when language is "spanish"; resultado2 fills web3en
     * for "english".
     */
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    
    /**
     * Row width in pixels for each row's lnly layout, set in onCreate to 60 percent of the display
     * width before any adapter exists.
     */
    int pixel;
    
    ListView list;
    String language;
    
    /**
     * Raw indice2 text from the first encuentro node, later parsed into the row count.
     */
    String index;
    /**
     * Result (web3*) and state (web2*) texts per match, indexed by row; the fixed length of 10
     * caps how many matches are shown.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    String[] web2es = new String[10];
    String[] web2en = new String[10];
    /**
     * Sized to the row count in onCreate: the team-pair titles per language and the icon names
     * read from the feed.
     */
    String[] webes;
    String[] weben;
    String[] webicon1;
    String[] webicon2;
 
    /**
     * Default flag ids. onCreate overwrites the first count entries with the ids for each match's
     * icon1; later entries keep these defaults but are never shown, because the adapter has only
     * count rows.
     */
    Integer[] imageId = {
    	R.drawable.arabiasaudi, R.drawable.argentina,
    	R.drawable.australia, R.drawable.belgium,
    	R.drawable.brazil, R.drawable.cameroon,
    	R.drawable.canada, R.drawable.costarica,
    	R.drawable.croatia, R.drawable.denmark,
    	R.drawable.ecuador, R.drawable.england,
    	R.drawable.france, R.drawable.germany,
    	R.drawable.ghana, R.drawable.iran,
    	R.drawable.japan, R.drawable.koreasouth,
    	R.drawable.mexico, R.drawable.morocco,
    	R.drawable.netherlands, R.drawable.poland,
    	R.drawable.portugal, R.drawable.qatar,
    	R.drawable.senegal, R.drawable.serbia,
    	R.drawable.spain, R.drawable.switzerland,
    	R.drawable.tunisia,R.drawable.uruguay,
    	R.drawable.usa, R.drawable.wales
    };
    
    /**
     * Same layout as imageId, but overwritten with the ids for icon2, the second team's flag.
     */
    Integer[] imageId2 = {
    	R.drawable.arabiasaudi, R.drawable.argentina,
    	R.drawable.australia, R.drawable.belgium,
    	R.drawable.brazil, R.drawable.cameroon,
    	R.drawable.canada, R.drawable.costarica,
    	R.drawable.croatia, R.drawable.denmark,
    	R.drawable.ecuador, R.drawable.england,
    	R.drawable.france, R.drawable.germany,
    	R.drawable.ghana, R.drawable.iran,
    	R.drawable.japan, R.drawable.koreasouth,
    	R.drawable.mexico, R.drawable.morocco,
    	R.drawable.netherlands, R.drawable.poland,
    	R.drawable.portugal, R.drawable.qatar,
    	R.drawable.senegal, R.drawable.serbia,
    	R.drawable.spain, R.drawable.switzerland,
    	R.drawable.tunisia,R.drawable.uruguay,
    	R.drawable.usa, R.drawable.wales
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.list_main);
	    
	    // language is set only from the "language" extra; only the values "english" and "spanish"
	    // lead to an adapter being set below.
	    Bundle extras = getIntent().getExtras();
	    if (extras != null) {
	    	language = extras.getString("language");
	    }

	    ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // The rest of the work runs inside the callback passed to loadDocument, which receives the
        // parsed document.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // the first item holds the number of matches
            Element e = (Element) nl.item(0);
            index = parser.getValue(e, KEY_INDICE);
            int t_index;
            try {
            	// A non-numeric indice2 falls back to the number of encuentro nodes, e.g. "x" with
            	// 4 nodes gives 4.
            	t_index = Integer.parseInt(index.trim());
            } catch (NumberFormatException ex) {
            	t_index = nl.getLength();
            }
            // Keeps the row count between 0 and 10, the fixed size of the result and state arrays, and
            // at most the nodes present; for example an indice2 of "12" with 12 nodes gives 10.
            t_index = Math.max(0, Math.min(t_index, Math.min(nl.getLength(), web3es.length)));
            // Only nodes that exist are read: with indice2 of 8 and 5 nodes the list gets 5 rows.
            int count = Math.min(nl.getLength(), t_index);
            webes = new String[t_index];
            weben = new String[t_index];
            webicon1 = new String[t_index];
            webicon2 = new String[t_index];
            webes = new String[t_index];
            weben = new String[t_index];
        
            // Copies six fields from each node; after the clamp, count equals t_index, so every
            // slot of the new arrays is filled.
            for (int i = 0; i < count; i++) {
            	e = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i] = parser.getValue(e, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e, KEY_ESTADO_EN);
            }
	    
            // getdrawable turns a name such as "brazil" into the id of R.drawable.brazil through
            // reflection.
            for (int i = 0; i < count; i++) {
            	imageId[i] = getdrawable(webicon1[i]);
            	imageId2[i] = getdrawable(webicon2[i]);
            }
	    
            for (int i = 0; i < count; i++) {
            	// Builds titles such as "ESPAÑA - JAPÓN" from spain and japan; a name the switch
            	// does not list gives an empty side, e.g. " - JAPÓN".
            	webes[i] = getteames(webicon1[i])
            			+ " - " + getteames(webicon2[i]);
            }
        
            for (int i = 0; i < count; i++) {
            	weben[i] = getteamen(webicon1[i])
            			+ " - " + getteamen(webicon2[i]);
            }
        
    		// Example: a 1080-pixel-wide display gives 1080 * 60 / 100 = 648. Multiplying first
    		// avoids the loss of 1080 / 100 * 60 = 600.
    		pixel = getWindowManager().getDefaultDisplay().getWidth();
    		pixel = pixel * 60 / 100;
	        
            // The two adapters differ only in their title and state arrays, and they share the
            // image arrays. Any other language value leaves the list without an adapter.
            if (language.equals("english")) {
    		    CustomList adapter = new CustomList(Activity_day3d.this, weben,
    		    		web3en, web2en, imageId, imageId2);
    			list = (ListView) findViewById(R.id.list);
    			list.setAdapter(adapter);
            }
            if (language.equals("spanish")) {
    		    CustomList adapter = new CustomList(Activity_day3d.this, webes,
    		    		web3es, web2es, imageId, imageId2);
    			list = (ListView) findViewById(R.id.list);
    			list.setAdapter(adapter);
            }
        });
    }
    
    /**
     * Spanish display name for an icon name, e.g. "koreasouth" gives "COREA DEL SUR"; names not
     * listed return an empty string.
     */
    public String getteames(String team) {
    	String name = "";
        switch(team) {
		case "argentina":
			name = "ARGENTINA";
		break;
		case "australia":
			name = "AUSTRALIA";
		break;
		case "croatia":
			name = "CROACIA";
		break;
		case "france":
			name = "FRANCIA";
		break;
		case "denmark":
			name = "DINAMARCA";
		break;
		case "netherlands":
			name = "PAÍSES BAJOS";
		break;
		case "poland":
			name = "POLONIA";
		break;
		case "senegal":
			name = "SENEGAL";
		break;
		case "costarica":
			name = "COSTA RICA";
		break;
		case "spain":
			name = "ESPAÑA";
		break;
		case "germany":
			name = "ALEMANIA";
		break;
		case "japan":
			name = "JAPÓN";
		break;
		case "belgium":
			name = "BÉLGICA";
		break;
		case "canada":
			name = "CANADA";
		break;
		case "morocco":
			name = "MARRUECOS";
		break;
		case "brazil":
			name = "BRASIL";
		break;
		case "serbia":
			name = "SERBIA";
		break;
		case "switzerland":
			name = "SUIZA";
		break;
		case "cameroon":
			name = "CAMERÚN";
		break;
		case "portugal":
			name = "PORTUGAL";
		break;
		case "ghana":
			name = "GHANA";
		break;
		case "uruguay":
			name = "URUGUAY";
		break;
		case "koreasouth":
			name = "COREA DEL SUR";
		break;
		case "ecuador":
			name = "ECUADOR";
		break;
		case "england":
			name = "INGLATERRA";
		break;
		case "iran":
			name = "IRÁN";
		break;
		case "usa":
			name = "USA";
		break;
		case "wales":
			name = "GALES";
		break;
		case "tunisia":
			name = "TÚNEZ";
		break;
		case "mexico":
			name = "MÉJICO";
		break;
		case "arabiasaudi":
			name = "ARABIA SAUDITA";
		break;
		case "qatar":
			name = "QATAR";
		break;
		}

		return name;
    }
	
    /**
     * English counterpart of getteames with the same keys, e.g. "koreasouth" gives "KOREA
     * REPUBLIC"; names not listed return an empty string.
     */
    public String getteamen(String team) {
    	String name = "";
        switch(team) {
		case "argentina":
			name = "ARGENTINA";
		break;
		case "australia":
			name = "AUSTRALIA";
		break;
		case "croatia":
			name = "CROATIA";
		break;
		case "france":
			name = "FRANCE";
		break;
		case "denmark":
			name = "DENMARK";
		break;
		case "netherlands":
			name = "NETHERLANDS";
		break;
		case "poland":
			name = "POLAND";
		break;
		case "senegal":
			name = "SENEGAL";
		break;
		case "costarica":
			name = "COSTA RICA";
		break;
		case "spain":
			name = "SPAIN";
		break;
		case "germany":
			name = "GERMANY";
		break;
		case "japan":
			name = "JAPAN";
		break;
		case "belgium":
			name = "BELGIUM";
		break;
		case "canada":
			name = "CANADA";
		break;
		case "morocco":
			name = "MOROCCO";
		break;
		case "brazil":
			name = "BRAZIL";
		break;
		case "serbia":
			name = "SERBIA";
		break;
		case "switzerland":
			name = "SWITZERLAND";
		break;
		case "cameroon":
			name = "CAMEROON";
		break;
		case "portugal":
			name = "PORTUGAL";
		break;
		case "ghana":
			name = "GHANA";
		break;
		case "uruguay":
			name = "URUGUAY";
		break;
		case "koreasouth":
			name = "KOREA REPUBLIC";
		break;
		case "ecuador":
			name = "ECUADOR";
		break;
		case "england":
			name = "ENGLAND";
		break;
		case "iran":
			name = "IRAN";
		break;
		case "usa":
			name = "USA";
		break;
		case "wales":
			name = "WALES";
		break;
		case "tunisia":
			name = "TUNISIA";
		break;
		case "mexico":
			name = "MEXICO";
		break;
		case "arabiasaudi":
			name = "SAUDI ARABIA";
		break;
		case "qatar":
			name = "QATAR";
		break;
		}

		return name;
    }
    
    // looks up the drawable resource id by its field name
    public int getdrawable(String name) {
    	// Stays 0 when no R.drawable field has that name or the field cannot be read; the
    	// exception is only printed, so callers get 0 rather than an error.
    	int drawableId = 0;
        try {
			// getInt(null) works because R.drawable fields are static.
			drawableId = R.drawable.class.getField(name).getInt(null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		return drawableId;
    }
    
    /**
     * Adapter whose row count is the length of web, as passed to the ArrayAdapter constructor, so
     * web2, imageId and imageId2 must be at least that long. The result text comes from the outer
     * activity's web3en or web3es, chosen by its language field.
     */
    public class CustomList extends ArrayAdapter<String>{
	    private final Activity context;
	    private final String[] web,web2;
	    private final Integer[] imageId, imageId2;
	    public CustomList(Activity context,
	    		String[] web, String[] web3, String[] web2,
	    		Integer[] imageId, Integer[] imageId2) {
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
	        View rowView= inflater.inflate(R.layout.list_single, null, true);
	        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
	        TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
	        TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);
	        LinearLayout jcpitembv = (LinearLayout) rowView.findViewById(R.id.lnly);
	        // Fixes the width of the lnly layout to pixel, 60 percent of the display, while its
	        // height wraps its content.
	        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
	        		pixel, LinearLayout.LayoutParams.WRAP_CONTENT);
	        jcpitembv.setLayoutParams(Params);
	 
	        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
	        // txt and img show the team-pair title and the first flag; txt2 and img2 show the
	        // state text and the second flag.
	        txtTitle.setText(web[position]);
	        imageView.setImageResource(imageId[position]);
	        
	        ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
	        txtTitle2.setText(web2[position]);
	        imageView2.setImageResource(imageId2[position]);
	        
	    	// The result text follows the activity's language, matching the arrays chosen for the
	    	// adapter in onCreate.
	    	if (language.equals("english")) {
	    		txtresult.setText(web3en[position]);
	    	}
	    	if (language.equals("spanish")) {
		    	txtresult.setText(web3es[position]);
	    	}
	        return rowView;
	    }
	}
}
