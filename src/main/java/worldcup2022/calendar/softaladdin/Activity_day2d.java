/*
 * Shows one day's matches as a list. onCreate loads an XML document and reads each "encuentro"
 * node's two team keys, two status texts and two result texts into shared arrays. It turns each
 * team key into a flag drawable id by reflection and into a team name through the two switch
 * lookups. It then hands the arrays for the chosen language to CustomList. The adapter is built
 * only inside the load callback, after the arrays and the pixel width are filled, and its getView
 * reads the outer language field again to choose the result text.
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

public class Activity_day2d extends Activity {
	
	// XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    /**
     * Child tag names read from every encuentro node. indice2 is read only from the first node and
     * gives the row count.
     */
    static final String KEY_INDICE = "indice2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
	static final String URL = "http://data-host.example/xml2d.xml";
	/**
	 * The webes, weben and webicon arrays are created in the load callback with length t. The
	 * estado and resultado arrays have a fixed length of 10, which is why t is clamped to 10.
	 */
	String[] weben, webes, webicon1, webicon2, web2es = new String[10], web2en = new String[10],
			web3es = new String[10], web3en = new String[10];
	String index, language;
	ListView list;
	int pixel;
	/**
	 * Default flag ids for the home side. The first count entries are overwritten with each
	 * match's flag. Later entries keep their defaults but are never shown, because the adapter has
	 * only t rows.
	 */
	Integer[] imageId = {R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,
			R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,
			R.drawable.costarica,R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,
			R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,
			R.drawable.iran,R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,
			R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,
			R.drawable.qatar,R.drawable.senegal,R.drawable.serbia,
			R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,
			R.drawable.uruguay,R.drawable.usa,R.drawable.wales};
	
	/**
	 * Same defaults for the away side, overwritten from the icon2 keys.
	 */
	Integer[] imageId2 = {R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,
			R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,
			R.drawable.costarica,R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,
			R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,
			R.drawable.iran,R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,
			R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,
			R.drawable.qatar,R.drawable.senegal,R.drawable.serbia,
			R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,
			R.drawable.uruguay,R.drawable.usa,R.drawable.wales};

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);
		Bundle extras = getIntent().getExtras();
		if(extras !=null)
		{
			language =extras.getString("language");}

			
	        // Parsing data
	        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
	        XMLParser parser = new XMLParser();
	        // The lambda receives the parsed document. All parsing, array filling and adapter
	        // setup happen inside it, so the list has no adapter until it runs.
	        parser.loadDocument(this, URL, doc -> {
	 
	
	        	NodeList nl = doc.getElementsByTagName(KEY_ITEM);
	        	// Only the first node is used here, to read the row count from its indice2 child.
	        	Element e = (Element) nl.item(0);
	        
		        index = parser.getValue(e, KEY_INDICE);
	        	int t = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
	        	// The row count t is clamped to 0 through 10, the fixed size of web2es, so the estado
	        	// and resultado arrays never overflow; for example, an indice2 of "14" gives 10 and
	        	// "-3" gives 0. A missing or non-numeric value counts the nodes, and t is at most those.
	        	t = Math.max(0, Math.min(t, web2es.length));
	        	// Only count rows are filled, the smaller of the node count and t.
	        	int count = Math.min(nl.getLength(), t);
	        	// Each runtime-sized array gets exactly t slots, and the adapter's row count is
	        	// taken from one of them.
	        	webes = new String[t];
	        	weben = new String[t];
	        	webicon1 = new String[t];
	        	webicon2 = new String[t];
	        	webes = new String[t];
	        	weben = new String[t];
	        

			
				// For row i, node i supplies the icons, results and statuses, so index i in every
				// array describes the same match.
				for (int i = 0; i < count; i++) {
					Element e2 = (Element) nl.item(i);
					webicon1[i]= parser.getValue(e2, KEY_ICON1);
					webicon2[i]= parser.getValue(e2, KEY_ICON2);
					web3es[i]=parser.getValue(e2, KEY_RESULTADO1);
					web3en[i]=parser.getValue(e2, KEY_RESULTADO2);
					web2es[i]=parser.getValue(e2, KEY_ESTADO_ES);
					web2en[i]=parser.getValue(e2, KEY_ESTADO_EN);
				
				}
			
				for (int i = 0; i < count; i++) {
					// getdrawable looks up the icon key as a drawable field name, so "spain" gives
					// R.drawable.spain. A key with no matching field yields 0.
					imageId[i] = getdrawable(webicon1[i]);
					imageId2[i] = getdrawable(webicon2[i]);
				}
			
				for (int i = 0; i < count; i++) {
					// Builds the "home - away" title. For example, "spain" and "germany" give
					// "ESPAÑA - ALEMANIA". A key with no case adds an empty name, giving " -
					// ALEMANIA".
					webes[i]=getteames(webicon1[i])+" - "+getteames(webicon2[i]);
				}
			
				for (int i = 0; i < count; i++) {
					weben[i]=getteamen(webicon1[i])+" - "+getteamen(webicon2[i]);
				}

				Display display = getWindowManager().getDefaultDisplay();
				pixel =display.getWidth();
				// Row content width is 60% of the display width, computed with integer arithmetic.
				// For example, a width of 1080 gives 648 and 1079 gives 647.
				pixel =(pixel*60)/100;
			
			
					// Only "english" and "spanish" set an adapter. Any other value leaves the list
					// without one. The estado array is passed as web2 and shown in the second text
					// view.
					if(language.equals("english"))
					{
						CustomList adapter = new CustomList(Activity_day2d.this, weben,web3en,web2en,imageId,imageId2);
						list=(ListView)findViewById(R.id.list);
						list.setAdapter(adapter);
					}
					if(language.equals("spanish"))
					{
						CustomList adapter = new CustomList(Activity_day2d.this, webes,web3es,web2es,imageId,imageId2);
						list=(ListView)findViewById(R.id.list);
						list.setAdapter(adapter);
					}
		  

			
	        });
	}

	/**
	 * ArrayAdapter over the title array, so it shows one row per title, t rows in all. It keeps
	 * titles, statuses and both flag arrays, while results are read from the outer fields.
	 */
	public class CustomList extends ArrayAdapter<String>{

		private final Activity context;
		private final String[] web;
		private final Integer[] imageId;
		private final Integer[] imageId2;
		private final String[] web2;
		public CustomList(Activity context,
				String[] web, String[] web3,String[] web2, Integer[] imageId, Integer[] imageId2) {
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
			// Inflates a fresh row on every call. The recycled view argument is not used.
			View rowView= inflater.inflate(R.layout.list_single, null, true);
			TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
			TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
			TextView txtResult = (TextView) rowView.findViewById(R.id.txtresult);
			
		    LinearLayout layout=(LinearLayout) rowView.findViewById(R.id.lnly);
		    // Fixes the inner layout's width to the pixel value computed in onCreate, so it must
		    // be set before any row is drawn.
		    layout.setLayoutParams(new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT));
		    ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
		    txtTitle.setText(web[position]);
		    imageView.setImageResource(imageId[position]);
		    ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
		    txtTitle2.setText(web2[position]);
		    imageView2.setImageResource(imageId2[position]);
		    
		    // The result comes from the outer web3en or web3es array, chosen by the outer language
		    // field. The web3 constructor argument is not stored.
		    if(language.equals("english"))
			{
		    	txtResult.setText(web3en[position]);
		    }
		    if(language.equals("spanish"))
			{
		    	txtResult.setText(web3es[position]);
		    }
		    return rowView;
		}
	}
	
	/**
	 * Maps a flag key to its Spanish team name. Any key without a case returns the empty string.
	 */
	public String getteames(String webicon) {
		String team = "";
				switch(webicon){
				case("arabiasaudi"):team="ARABIA SAUDITA";break;
				case("ecuador"):team="ECUADOR";break;
				case("england"):team="INGLATERRA";break;
				case("brazil"):team="BRASIL";break;
				case("canada"):team="CANADA";break;
				case("france"):team="FRANCIA";break;
				case("mexico"):team="MÉJICO";break;
				case("poland"):team="POLONIA";break;
				case("tunisia"):team="TÚNEZ";break;
				case("serbia"):team="SERBIA";break;
				case("costarica"):team="COSTA RICA";break;
				case("belgium"):team="BÉLGICA";break;
				case("uruguay"):team="URUGUAY";break;
				case("cameroon"):team="CAMERÚN";break;
				case("germany"):team="ALEMANIA";break;
				case("usa"):team="USA";break;
				case("iran"):team="IRÁN";break;
				case("ghana"):team="GHANA";break;
				case("japan"):team="JAPÓN";break;
				case("qatar"):team="QATAR";break;
				case("spain"):team="ESPAÑA";break;
				case("wales"):team="GALES";break;
				case("portugal"):team="PORTUGAL";break;
				case("koreasouth"):team="COREA DEL SUR";break;
				case("australia"):team="AUSTRALIA";break;
				case("switzerland"):team="SUIZA";break;
				case("croatia"):team="CROACIA";break;
				case("morocco"):team="MARRUECOS";break;
				case("denmark"):team="DINAMARCA";break;
				case("netherlands"):team="PAÍSES BAJOS";break;
				case("argentina"):team="ARGENTINA";break;
				case("senegal"):team="SENEGAL";break;}
				return team;
		}
	
	/**
	 * English counterpart of getteames, using the same flag keys. Any key without a case returns
	 * the empty string.
	 */
	public String getteamen(String webicon) {
		String team = "";
				switch(webicon){
				case("arabiasaudi"):team="SAUDI ARABIA";break;
				case("ecuador"):team="ECUADOR";break;
				case("england"):team="ENGLAND";break;
				case("brazil"):team="BRAZIL";break;
				case("canada"):team="CANADA";break;
				case("france"):team="FRANCE";break;
				case("mexico"):team="MEXICO";break;
				case("poland"):team="POLAND";break;
				case("tunisia"):team="TUNISIA";break;
				case("serbia"):team="SERBIA";break;
				case("costarica"):team="COSTA RICA";break;
				case("belgium"):team="BELGIUM";break;
				case("uruguay"):team="URUGUAY";break;
				case("cameroon"):team="CAMEROON";break;
				case("germany"):team="GERMANY";break;
				case("usa"):team="USA";break;
				case("iran"):team="IRAN";break;
				case("ghana"):team="GHANA";break;
				case("japan"):team="JAPAN";break;
				case("qatar"):team="QATAR";break;
				case("spain"):team="SPAIN";break;
				case("wales"):team="WALES";break;
				case("portugal"):team="PORTUGAL";break;
				case("koreasouth"):team="KOREA REPUBLIC";break;
				case("australia"):team="AUSTRALIA";break;
				case("switzerland"):team="SWITZERLAND";break;
				case("croatia"):team="CROATIA";break;
				case("morocco"):team="MOROCCO";break;
				case("denmark"):team="DENMARK";break;
				case("netherlands"):team="NETHERLANDS";break;
				case("argentina"):team="ARGENTINA";break;
				case("senegal"):team="SENEGAL";break;}
				return team;
		}
	
	/**
	 * Resolves a key to the int id held in the public static R.drawable field of that name,
	 * reading it with getInt(null) because the field is static. Either exception prints a stack
	 * trace and falls through to return 0.
	 */
	public int getdrawable(String webicon) {
		try {
			Field idField = R.drawable.class.getField(webicon);
			return idField.getInt(null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		catch (NoSuchFieldException e){
			e.printStackTrace();
		}
		return 0;
	}
}
