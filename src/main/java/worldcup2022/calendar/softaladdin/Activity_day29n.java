/*
 * Downloads an XML list of matches and shows each "encuentro" node as a list row with two flag
 * images, a "TEAM - TEAM" title, a result and a status, in Spanish or English. onCreate passes a
 * callback to XMLParser. Inside it, node values fill parallel arrays indexed by match position,
 * team keys are mapped to drawables and display names, and a CustomList adapter is bound over the
 * arrays for the chosen language. The adapter reads the activity's pixel, language and result
 * arrays directly, so the callback sets those before it binds the list.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Expects an intent extra "language" of "english" or "spanish"; any other value leaves the
 * ListView without an adapter.
 */
public class Activity_day29n extends Activity {
	// All static variables
	static final String URL = "http://worldcup.example/xml29n.xml";

	// XML node keys
	static final String KEY_INDICE = "indice2";

	// XML node keys
	static final String KEY_ITEM = "encuentro";
	/**
	 * Child tags read from each match node: resultado1 and estado1 feed the Spanish arrays,
	 * resultado2 and estado2 the English ones, and icon1/icon2 hold team keys used both as
	 * drawable field names and as keys for the name lookups.
	 */
	static final String KEY_RESULTADO1= "resultado1";
	static final String KEY_RESULTADO2 = "resultado2";
	static final String KEY_ICON1 = "icon1";
	static final String KEY_ICON2 = "icon2";
	static final String KEY_ESTADO_ES = "estado1";
	static final String KEY_ESTADO_EN = "estado2";

	ListView list;
    /**
     * Raw indice2 text taken from the first node; it sets how many rows are built.
     */
    String index;
    /**
     * Width in pixels for each row's inner layout, 60 percent of the display width; set in the
     * callback and read by every getView call.
     */
    int pixel;
    String   language;

	/**
	 * Parallel arrays with one slot per match: titles, icon keys, statuses (web2) and results
	 * (web3), each in Spanish and English variants.
	 */
	String[] webes;
	String[] weben;
	String[] webicon1;
	String[] webicon2;
	String[] web2es;
	String[] web2en;
	String[]	web3es ;
	String[]	web3en ;
	/**
	 * Flag drawables for the left and right team; they start as 32 default entries, and the first
	 * count entries are replaced by the XML's icons.
	 */
	Integer[] imageId;
	Integer[] imageId2;

	/**
	 * Runs before onCreate. The fixed length of 10 for the result and status arrays caps the
	 * number of rows, because the callback clamps the match count to it.
	 */
	public Activity_day29n() {

		imageId = new Integer[] {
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
				R.drawable.wales,
               };
		imageId2 = new Integer[] {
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
				R.drawable.wales,

		};
		web3es = new String[10];
		web3en = new String[10];
		web2es = new String[10];
		web2en = new String[10];
	}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

		// language stays null when the intent carries no extras.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			language = bundle.getString("language");
		}

		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		XMLParser parser = new XMLParser();
		// Everything after this point, including binding the list, runs inside the callback with
		// the parsed document, so the list stays empty until it runs.
		parser.loadDocument(this, URL, doc -> {
			NodeList rsList = doc.getElementsByTagName(KEY_ITEM);
			// the first item holds the number of matches
			Element east = (Element) rsList.item(0);
			index = parser.getValue(east, KEY_INDICE);
			// A missing or non-numeric indice2 counts the nodes, and the count is at most the nodes.
			int number = Math.min(parser.getInt(index, rsList.getLength()), rsList.getLength());
			// Clamps the count to 0..10 (the smaller of the 10-slot arrays and the 32 flags); e.g.
			// indice2 "15" with 12 nodes gives min(15,12)=12, then min(12,10)=10 rows.
			number = Math.max(0, Math.min(number, Math.min(web3es.length, imageId.length)));
			// Only this many nodes are read, never more than the XML holds.
			int count = Math.min(rsList.getLength(), number);
		
			// Sized by number so the adapter's row count, which is the title array length, matches
			// the filled slots.
			webes = new String[number];
			weben = new String[number];
			webicon1 = new String[number];
			webicon2 = new String[number];

			webes = new String[number];
			weben = new String[number];



			// looping through all item nodes
			for (int i = 0; i < count; i++) {
				east = (Element) rsList.item(i);

				// Reads both team keys of node i; they drive the flags and both name lookups
				// below.
				webicon1[i] = parser.getValue(east, KEY_ICON1);
				webicon2[i] = parser.getValue(east, KEY_ICON2);
				web3es[i] = parser.getValue(east, KEY_RESULTADO1);
				web3en[i] = parser.getValue(east, KEY_RESULTADO2);

				web2es[i] = parser.getValue(east, KEY_ESTADO_ES);
				web2en[i] = parser.getValue(east, KEY_ESTADO_EN);

			}

			for (int i = 0; i < count; i++) {
				// A key with no matching drawable field gives 0 here instead of a flag id.
				imageId[i] = getdrawable(webicon1[i]);
				imageId2[i] = getdrawable(webicon2[i]);
			}

			for (int i = 0; i < count; i++) {
				// Unknown keys map to an empty name, so a match with one unknown team gets a title
				// such as " - SPAIN".
				String	es1 =getteames(webicon1[i]);
				String	es2 =getteames(webicon2[i]);
				webes[i] = es1  + " - " + es2;}
			for (int i = 0; i < count; i++) {
				String	en1 =getteamen(webicon1[i]);
				String	en2 =getteamen(webicon2[i]);
				weben[i] = en1  + " - " + en2;}


			WindowManager wm = getWindowManager();
			Display display = wm.getDefaultDisplay();
		    pixel = display.getWidth();
		    // Integer arithmetic truncates; a width of 1080 gives 648 and 1001 gives 600.
		    pixel = (pixel * 60)/100;

		    // Both checks are separate ifs, so a value other than the two names binds nothing.
		    if (language.equals("english")) {
			CustomList adapter = new CustomList(Activity_day29n.this, weben, web3en, web2en, imageId, imageId2);
			list = (ListView)findViewById(R.id.list) ;
			list.setAdapter(adapter);
		    }
		    if (language.equals("spanish")) {
		        CustomList adapter = new CustomList(Activity_day29n.this, webes, web3es, web2es, imageId, imageId2);
		        list=(ListView)findViewById(R.id.list)   ;
		        list.setAdapter(adapter);
		    }
		});
	}
	/**
	 * Builds each row from the arrays handed in plus the outer activity's pixel, language and
	 * result arrays.
	 */
	public class CustomList extends ArrayAdapter<String>{
		private final Activity context;
		private final String[] web;
		private final Integer[] imageId;
		private final Integer[] imageId2;
		private final String[] web2;

		public CustomList(Activity context,
						  String[] web, String[] web3, String[] web2,   Integer[] imageId, Integer[] imageId2) {
			// The titles array is the adapter's data, so the row count is its length.
			super(context, R.layout.list_single, web); ;
			this.context = context;
			this.web = web;
			// The web3 argument is not stored; the result text comes from the activity's web3en or
			// web3es in getView.
			this.web2 = web2;
			this.imageId = imageId;
			this.imageId2 = imageId2;
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater inflater = context.getLayoutInflater();
			// Inflates a fresh row on each call rather than reusing the passed-in view.
			View rowView= inflater.inflate(R.layout.list_single, null, true);
			TextView t = (TextView) rowView.findViewById(R.id.txt);
			TextView t2 = (TextView) rowView.findViewById(R.id.txt2);
			TextView txtresult =(TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout ln = (LinearLayout) rowView.findViewById(R.id.lnly);

            /* This code sets in the width of the linearlayout as 60 percent*/
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT);

            ln.setLayoutParams(params);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
			t.setText(web[position]);

			// Flags are looked up by the same position as the title, so the arrays must stay
			// aligned per match.
			imageView.setImageResource(imageId[position]);

			ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
			// Second text line shows the status for this match in the adapter's language.
			t2.setText(web2[position]);
			imageView2.setImageResource(imageId2[position]);

			// Result text is picked from the activity's language, independent of which arrays the
			// adapter was built with.
			if (language.equals("english")) {
                txtresult.setText(web3en[position]);
            }
            if (language.equals("spanish")) {
                txtresult.setText(web3es[position]);
            }
			return rowView;
		}
	}

	/**
	 * Maps a lowercase team key to its uppercase Spanish name, e.g. "germany" gives "ALEMANIA";
	 * any key not listed returns an empty string.
	 */
	public String getteames(String team){


		switch (team) {
			case "spain":
				team ="ESPAÑA";
				break;
			case "arabiasaudi":
				team ="ARABIA SAUDITA";
				break;
			case "argentina":
				team ="ARGENTINA";
				break;
			case "australia":
				team ="AUSTRALIA";
				break;
			case "belgium":
				team ="BÉLGICA";
				break;
			case "brazil":
				team ="BRASIL";
				break;
			case "cameroon":
				team ="CAMERÚN";
				break;
			case "canada":
				team ="CANADA";
				break;
			case "costarica":
				team ="COSTA RICA";
				break;
			case "croatia":
				team ="CROACIA";
				break;
			case "denmark":
				team ="DINAMARCA";
				break;
			case "ecuador":
				team ="ECUADOR";
				break;
			case "england":
				team ="INGLATERRA";
				break;
			case "france":
				team ="FRANCIA";
				break;
			case "germany":
				team ="ALEMANIA";
				break;
			case "ghana":
				team ="GHANA";
				break;
			case "iran":
				team ="IRÁN";
				break;
			case "japan":
				team ="JAPÓN";
				break;
			case "koreasouth":
				team ="REPÚBLICA COREANA";
				break;
			case "mexico":
				team ="MÉJICO";
				break;
			case "morocco":
				team ="MARRUECOS";
				break;
			case "netherlands":
				team ="PAÍSES BAJOS";
				break;
			case "poland":
				team ="POLONIA";
				break;
			case "portugal":
				team ="PORTUGAL";
				break;
			case "qatar":
				team ="QATAR";
				break;
			case "senegal":
				team ="SENEGAL";
				break;
			case "serbia":
				team ="SERBIA";
				break;
			case "switzerland":
				team ="SUIZA";
				break;
			case "tunisia":
				team ="TÚNEZ";
				break;
			case "uruguay":
				team ="URUGUAY";
				break;
			case "usa":
				team ="USA";
				break;
			case "wales":
				team ="GALES";
				break;
			default:
				team = "";
				break;
		}
		return team;
	}
	/**
	 * Same keys as getteames but returns English names, e.g. "koreasouth" gives "KOREA REPUBLIC";
	 * unlisted keys return an empty string.
	 */
	public String getteamen(String team){


		switch (team) {
			case "spain":
				team ="SPAIN";
				break;
			case "arabiasaudi":
				team ="SAUDI ARABIA";
				break;
			case "argentina":
				team ="ARGENTINA";
				break;
			case "australia":
				team ="AUSTRALIA";
				break;
			case "belgium":
				team ="BELGIUM";
				break;
			case "brazil":
				team ="BRAZIL";
				break;
			case "cameroon":
				team ="CAMEROON";
				break;
			case "canada":
				team ="CANADA";
				break;
			case "costarica":
				team ="COSTA RICA";
				break;
			case "croatia":
				team ="CROATIA";
				break;
			case "denmark":
				team ="DENMARK";
				break;
			case "ecuador":
				team ="ECUADOR";
				break;
			case "england":
				team ="ENGLAND";
				break;
			case "france":
				team ="FRANCE";
				break;
			case "germany":
				team ="GERMANY";
				break;
			case "ghana":
				team ="GHANA";
				break;
			case "iran":
				team ="IRAN";
				break;
			case "japan":
				team ="JAPAN";
				break;
			case "koreasouth":
				team ="KOREA REPUBLIC";
				break;
			case "mexico":
				team ="MEXICO";
				break;
			case "morocco":
				team ="MOROCCO";
				break;
			case "netherlands":
				team ="NETHERLANDS";
				break;
			case "poland":
				team ="POLAND";
				break;
			case "portugal":
				team ="PORTUGAL";
				break;
			case "qatar":
				team ="QATAR";
				break;
			case "senegal":
				team ="SENEGAL";
				break;
			case "serbia":
				team ="SERBIA";
				break;
			case "switzerland":
				team ="SWITZERLAND";
				break;
			case "tunisia":
				team ="TUNISIA";
				break;
			case "uruguay":
				team ="URUGUAY";
				break;
			case "usa":
				team ="USA";
				break;
			case "wales":
				team ="WALES";
				break;
			default:
				team = "";
				break;
		}
		return team;
	}
	/**
	 * Looks up a static field named exactly like the key in R.drawable by reflection and returns
	 * its int resource id, so "spain" yields R.drawable.spain.
	 */
	public int getdrawable(String team){
		try {
			return R.drawable.class.getField(team).getInt(null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		// Reached when no such field exists or it cannot be read; the stack trace is printed and 0
		// is returned.
		return 0;
	}


}
