/*
 * Loads an XML list of match nodes from a fixed URL and shows each match as a list row with two
 * flag images, a team pairing, a result and a status text, in English or Spanish. The XML work
 * happens in the callback given to XMLParser.loadDocument, which fills parallel per-match arrays
 * indexed by match position. Icon names from the XML become drawable ids through reflection and
 * team names through two switch tables. CustomList then builds rows from those arrays, reading the
 * activity's language, pixel and result arrays. So the callback must fill every array before the
 * adapter is attached.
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day5d extends Activity {

	// XML node keys
	static final String KEY_ITEM = "encuentro"; // parent node
	/**
	 * Tag names read from each encuentro element; only the first element's indice2 is read, and it
	 * gives the match count.
	 */
	static final String KEY_INDICE = "indice2";
	static final String KEY_ICON1 = "icon1";
	static final String KEY_ICON2 = "icon2";
	static final String KEY_RESULTADO1 = "resultado1";
	static final String KEY_RESULTADO2 = "resultado2";
	static final String KEY_ESTADO_ES = "estado1";
	static final String KEY_ESTADO_EN= "estado2";
	static final String URL = "http://worldcup.example/xml5d.xml";


	String index;
	String language;

	/**
	 * Parallel arrays: slot i of each describes match i, and the callback allocates them at the
	 * clamped match count.
	 */
	String[] webes;
	String[] weben;
	String[] webicon1;
	String[] webicon2;
	/**
	 * Flag ids for the left and right team; the callback overwrites the first indice1 slots and
	 * leaves the rest unchanged.
	 */
	Integer[] imageId;
	Integer[] imageId2;
	/**
	 * Result and status texts per language, fixed at 10 slots, so web3es.length also caps how many
	 * matches can be shown.
	 */
	String[] web3es ;
	String[] web3en;
	String[] web2es ;
	String[] web2en;


	ListView list;
	/**
	 * Row width in pixels, set in the callback before the adapter exists and read by getView for
	 * every row.
	 */
	int pixel;

	
	public Activity_day5d()  {



		// 32 default flag ids, one per team drawable, so this cap of 32 is never tighter than the
		// 10-slot text arrays.
		imageId = new Integer[]{
				R.drawable.arabiasaudi,
				R.drawable.argentina,
				R.drawable.australia,
				R.drawable.belgium ,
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
		imageId2 = new Integer[]{
				R.drawable.arabiasaudi,
				R.drawable.argentina,
				R.drawable.australia,
				R.drawable.belgium ,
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

		web3es = new String[10];
		web3en= new String[10];
		web2es= new String[10];
		web2en= new String[10];
	}

	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);


		// language is set only when extras exist, and the callback and getView both call
		// language.equals, so callers must pass a "language" extra.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			language = extras.getString("language");

		}

		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		XMLParser parser = new XMLParser();
		// Everything that touches the document, including building the list, runs inside this
		// callback.
		parser.loadDocument(this, URL, doc -> {
			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// the first node carries the number of matches
			Element e = (Element) nl.item(0);
			index = parser.getValue(e, KEY_INDICE);
			int indice1;
			// A missing or non-numeric indice2 value counts the nodes.
			indice1 = parser.getInt(index, nl.getLength()); // parse int
			// Clamps the count to the nodes present and the array capacities, e.g. indice2 "12"
			// with 8 nodes gives min(12, 8, 10, 32) = 8; a negative value becomes 0.
			indice1 = Math.max(0, Math.min(indice1, Math.min(nl.getLength(), Math.min(web3es.length, imageId.length))));

			webes=new String[indice1];
			weben=new String[indice1];
			webicon1=new String[indice1];
			webicon2=new String[indice1];

			webes=new String[indice1];
			weben=new String[indice1];


			// Reads the raw fields of each match into slot i of the arrays.
			for (int i = 0; i < indice1; i++) {
				Element e1 = (Element) nl.item(i);

				webicon1[i] =parser.getValue(e1, KEY_ICON1);
				webicon2[i]= parser.getValue(e1, KEY_ICON2);
				web3es[i] = parser.getValue(e1, KEY_RESULTADO1);
				web3en[i] = parser.getValue(e1, KEY_RESULTADO2);
				web2es[i] = parser.getValue(e1, KEY_ESTADO_ES);
				web2en[i]= parser.getValue(e1, KEY_ESTADO_EN);
			}
			// Resolves icon names to drawable ids; a name with no matching drawable yields 0.
			for (int i = 0; i < indice1; i++) {
				imageId[i]=getdrawable(webicon1[i]);
				imageId2[i]=getdrawable(webicon2[i]);
			}

			// Builds "HOME - AWAY" labels; an unknown icon name maps to "", giving e.g. "ESPAÑA -
			// ".
			for (int i = 0; i < indice1; i++) {
				webes[i]= getteames(webicon1[i])+" - "+ getteames(webicon2[i]);
			}
			for (int i = 0; i < indice1; i++) {
				weben[i]= getteamen(webicon1[i])+" - "+ getteamen(webicon2[i]);
			}
			Display display = getWindowManager().getDefaultDisplay();
			pixel = display.getWidth();
			// Integer math multiplies first so precision survives, e.g. width 1080 gives 64800 /
			// 100 = 648.
			pixel=pixel*60/100;

			// Any language other than "english" or "spanish" attaches no adapter, so the list
			// stays empty.
			if (language.equals("english")) {

				CustomList adapter = new
						CustomList(Activity_day5d.this, weben,web3en, web2en, imageId,imageId2);
				list = (ListView) findViewById(R.id.list);
				list.setAdapter(adapter);

			}

			if (language.equals("spanish")) {

				CustomList adapter = new
						CustomList(Activity_day5d.this, webes,web3es, web2es, imageId,imageId2);
				list = (ListView) findViewById(R.id.list);
				list.setAdapter(adapter);

			}

		});
	}

	/**
	 * Row adapter over the team-label array; the result text comes from the activity's web3en or
	 * web3es instead of the web3 constructor argument.
	 */
	public class CustomList extends ArrayAdapter<String>{
		private final Activity context;
		private final String[] web;
		private final Integer[] imageId;
		private final Integer[] imageId2;
		private final String[] web2;

		public CustomList(Activity context, String[] web,  String[] web3,String[] web2, Integer[] imageId,Integer[] imageId2) {
			// Passing web to super makes the row count web.length, which equals the clamped match
			// count, so every position indexes the other arrays in range.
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
			// A new row is inflated on every call; the recycled view argument is not used.
			View rowView= inflater.inflate(R.layout.list_single, null, true);
			TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
			TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
			TextView txtTitle3 = (TextView) rowView.findViewById(R.id.txtresult);
			LinearLayout lnly= (LinearLayout) rowView.findViewById(R.id.lnly);
			//args: width, height
			LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT);
			lnly.setLayoutParams(paramsly);

			ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
			txtTitle.setText(web[position]);
			imageView.setImageResource(imageId[position]);

			ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
			// The second text line shows the status string for this match.
			txtTitle2.setText(web2[position]);
			imageView2.setImageResource(imageId2[position]);

			// Picks the result text using the same language check as onCreate, so each row's texts
			// stay in one language.
			if (language.equals("english")) {
				txtTitle3.setText(web3en[position]);
			}
			if (language.equals("spanish")) {
				txtTitle3.setText(web3es[position]);
			}

			return rowView;
		}
	}

	/**
	 * Maps an icon name to its Spanish team name; an unmatched name returns "", and a null name
	 * makes the string switch throw NullPointerException.
	 */
	public String getteames(String teamimage) {
		switch(teamimage) {
		case "arabiasaudi" : return "ARABIA SAUDITA";

		case "ecuador" : return "ECUADOR";

		case "england" : return "INGLATERRA";

		case "brazil" : return "BRASIL";

		case "canada" : return "CANADA";

		case "france" : return "FRANCIA";

		case "mexico" : return "MÉJICO";

		case "poland" : return "POLONIA";

		case "tunisia" : return "TÚNEZ";

		case "serbia" : return "SERBIA";

		case "costarica" : return "COSTA RICA";

		case "belgium" : return "BÉLGICA";

		case "uruguay" : return "URUGUAY";

		case "cameroon" : return "CAMERÚN";

		case "germany" : return "ALEMANIA";

		case "usa" : return "USA";

		case "iran" : return "IRÁN";

		case "ghana" : return "GHANA";

		case "japan" : return "JAPÓN";

		case "qatar" : return "QATAR";

		case "spain" : return "ESPAÑA";

		case "wales" : return "GALES";

		case "portugal" : return "PORTUGAL";

		case "koreasouth" : return "COREA DEL SUR";

		case "australia" : return "AUSTRALIA";
		case "switzerland" : return "SUIZA";
		case "croatia" : return "CROACIA";
		case "morocco" : return "MARRUECOS";
		case "denmark" : return "DINAMARCA";
		case "netherlands" : return "PAÍSES BAJOS";
		case "argentina" : return "ARGENTINA";
		case "senegal" : return "SENEGAL";

	}



		return "";
	}



	/**
	 * English counterpart of getteames with the same keys; the keys must stay in step so both
	 * languages cover the same teams.
	 */
	public String getteamen(String teamimage) {
		switch(teamimage) {
			case "arabiasaudi" : return "SAUDI ARABIA";

			case "ecuador" : return "ECUADOR";

			case "england" : return "ENGLAND";

			case "brazil" : return "BRAZIL";

			case "canada" : return "CANADA";

			case "france" : return "FRANCE";

			case "mexico" : return "MEXICO";

			case "poland" : return "POLAND";

			case "tunisia" : return "TUNISIA";

			case "serbia" : return "SERBIA";

			case "costarica" : return "COSTA RICA";

			case "belgium" : return "BELGIUM";

			case "uruguay" : return "URUGUAY";

			case "cameroon" : return "CAMEROON";

			case "germany" : return "GERMANY";

			case "usa" : return "USA";

			case "iran" : return "IRAN";

			case "ghana" : return "GHANA";

			case "japan" : return "JAPAN";

			case "qatar" : return "QATAR";

			case "spain" : return "SPAIN";

			case "wales" : return "WALES";

			case "portugal" : return "PORTUGAL";

			case "koreasouth" : return "KOREA REPUBLIC";

			case "australia" : return "AUSTRALIA";
			case "switzerland" : return "SWITZERLAND";
			case "croatia" : return "CROATIA";
			case "morocco" : return "MOROCCO";
			case "denmark" : return "DENMARK";
			case "netherlands" : return "NETHERLANDS";
			case "argentina" : return "ARGENTINA";
			case "senegal" : return "SENEGAL";

		}



		return "";
	}



	/**
	 * Looks up a public static field of R.drawable named teamimage and reads its int value, which
	 * is the resource id, e.g. "spain" gives R.drawable.spain.
	 */
	public int getdrawable(String teamimage) {

		try {
			Field myResource = R.drawable.class.getField(teamimage);
			// getInt(null) is valid because R.drawable fields are static, so no instance is
			// needed.
			return myResource.getInt(null);

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		// Reached only after a caught lookup failure such as an unknown name, so callers get 0
		// rather than an exception.
		return 0;
	}
}
