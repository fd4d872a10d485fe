/*
 * Shows one day's matches as an English-only list. onCreate asks XMLParser to load the XML feed at
 * URL. In the callback it copies each encuentro element's two icon names, its result and its
 * estado1 text into the activity's arrays. It turns the icon names into drawable ids by reflection
 * and into English team-name pairs. It then sets a CustomList adapter whose rows combine titles,
 * results, status texts and both flag arrays, and whose row width comes from the pixel field set
 * just before.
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day20nen extends Activity {
	/**
	 * Width in pixels of each row's text block, 60% of the screen width, set in the load callback
	 * before the adapter is built.
	 */
	int pixel;
    String language;
    ListView list;
    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    /**
     * Tag read into resultado for each match.
     */
    static final String KEY_RESULTADO = "resultado";
    static final String KEY_ESTADO_ES = "estado1";
    /**
     * Read only from the first encuentro element. Its value gives the number of rows to show.
     */
    static final String KEY_INDICE = "indice2";

    static final String URL = "http://calendar.example/xmlen20.xml";
    /**
     * Per-row results. Only the first count slots are filled, and the 10-slot length caps the row
     * count.
     */
    String resultado[] = new String[10];
    /**
     * Per-row estado1 texts, shown as each row's second title line.
     */
    String web2en[] = new String[10];
    String index;
    String[] weben;
    String[] webicon1;
    String[] webicon2;
    /**
     * Default flag ids, one per team. The callback overwrites the first count slots with the ids
     * of the feed's first-team icons.
     */
    Integer[] imageId = new Integer[]{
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

    /**
     * Same defaults for each row's second team, overwritten from the icon2 values.
     */
    Integer[] imageId2 = new Integer[]{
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
	/**
	 * Resolves an icon name to the static int field of R.drawable with that name. A name with no
	 * such field prints the stack trace and returns 0.
	 */
	public int getdrawable(String icon)	{
		int imageReso = 0;
		Field idField = null;
		try {
		    idField = R.drawable.class.getField(icon);
		    try {
				imageReso = idField.getInt(null);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return imageReso;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			language = extras.getString("language");
		}

		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
		XMLParser parser = new XMLParser();
		// Everything that depends on the feed runs inside this callback, which receives the parsed
		// document.
		parser.loadDocument(this, URL, doc -> {
			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// The row count is read from indice2 on the first element only.
			Element e = (Element) nl.item(0);
			index = parser.getValue(e, KEY_INDICE);
			int num = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
			// Clamps the feed's match count to 0..10, the smaller of the 10-slot result arrays and the
			// 32 flag slots. For example "14" gives 10 and "-3" gives 0. The count is at most the nodes
			// present, and a missing or non-numeric indice2 counts them.
			num = Math.max(0, Math.min(num, Math.min(resultado.length, imageId.length)));
			// Every loop below stops at count, which keeps nl.item(i) and the 10-slot arrays in range.
			int count = Math.min(nl.getLength(), num);

			weben = new String[num];

			webicon1 = new String[num];
			webicon2 = new String[num];
			// Copies each match's icons, result and status so that slot i of every array describes
			// the same match.
			for (int i = 0; i < count; i++) {
				Element e8 = (Element) nl.item(i);
				webicon1[i] = parser.getValue(e8, KEY_ICON1);
				webicon2[i] = parser.getValue(e8, KEY_ICON2);
				resultado[i] = parser.getValue(e8, KEY_RESULTADO);
				web2en[i] = parser.getValue(e8, KEY_ESTADO_ES);
			}

			for (int i = 0; i < count; i++) {
				// Replaces the default flag ids with the ones the feed names.
				imageId[i] = getdrawable(webicon1[i]);
				imageId2[i] = getdrawable(webicon2[i]);
			}

			for (int i = 0; i < count; i++) {
				String team1en = getteamen(webicon1[i]);
				String team2en = getteamen(webicon2[i]);
				// For icons "usa" and "wales" this builds "USA - WALES". An unknown key maps to
				// "", which gives " - WALES".
				weben[i] = team1en +" - "+ team2en;
			}

			int width = getWindowManager().getDefaultDisplay().getWidth();
			// A width of 1080 gives 1080*60/100 = 648, with any fraction dropped.
			pixel = width * 60 /100;

			// Arguments follow the constructor's order (web, web3, web2), which is titles, then
			// results, then status texts.
			CustomList adapter = new CustomList(Activity_day20nen.this, weben, resultado,web2en, imageId,imageId2);
			list = (ListView)findViewById(R.id.list);
			list.setAdapter(adapter);
		});
	}

	/**
	 * Maps an icon key to its English display name, for example "koreasouth" to "KOREA REPUBLIC".
	 * Keys that match no case return "".
	 */
	public String getteamen(String team){
		String teamnamen = "";
		switch (team) {
			case "ecuador":
				teamnamen = "ECUADOR";
				break;
			case "arabiasaudi":
				teamnamen = "SAUDI ARABIA";
				break;
			case "argentina":
				teamnamen = "ARGENTINA";
				break;
			case "australia":
				teamnamen = "AUSTRALIA";
				break;
			case "belgium":
				teamnamen = "BELGIUM";
				break;
			case "brazil":
				teamnamen = "BRAZIL";
				break;
			case "cameroon":
				teamnamen = "CAMEROON";
				break;
			case "canada":
				teamnamen = "CANADA";
				break;
			case "costarica":
				teamnamen = "COSTA RICA";
				break;
			case "croatia":
				teamnamen = "CROATIA";
				break;
			case "denmark":
				teamnamen = "DENMARK";
				break;
			case "england":
				teamnamen = "ENGLAND";
				break;
			case "france":
				teamnamen = "FRANCE";
				break;
			case "germany":
				teamnamen = "GERMANY";
				break;
			case "ghana":
				teamnamen = "GHANA";
				break;
			case "iran":
				teamnamen = "IRAN";
				break;
			case "japan":
				teamnamen = "JAPAN";
				break;
			case "koreasouth":
				teamnamen = "KOREA REPUBLIC";
				break;
			case "mexico":
				teamnamen = "MEXICO";
				break;
			case "morocco":
				teamnamen = "MOROCCO";
				break;
			case "netherlands":
				teamnamen = "NETHERLANDS";
				break;
			case "poland":
				teamnamen = "POLAND";
				break;
			case "portugal":
				teamnamen = "PORTUGAL";
				break;
			case "qatar":
				teamnamen = "QATAR";
				break;
			case "senegal":
				teamnamen = "SENEGAL";
				break;
			case "serbia":
				teamnamen = "SERBIA";
				break;
			case "spain":
				teamnamen = "SPAIN";
				break;
			case "switzerland":
				teamnamen = "SWITZERLAND";
				break;
			case "tunisia":
				teamnamen = "TUNISIA";
				break;
			case "uruguay":
				teamnamen = "URUGUAY";
				break;
			case "usa":
				teamnamen = "USA";
				break;
			case "wales":
				teamnamen = "WALES";
				break;

		}
		return teamnamen;

	}

	/**
	 * Builds one row per title. Each row shows two flags, a title, a status line and a result.
	 */
	public class CustomList extends ArrayAdapter<String> {

		private final Activity context;
		private final String[] web;
		private final String[] web2;
        private final String[] web3;
		private final Integer[] imageId;
		private final Integer[] imageId2;
		
		public CustomList(Activity context,
						  String[] web,String[] web3,String[] web2, Integer[] imageId, Integer[] imageId2) {
			// web becomes the adapter's backing array, so the row count is web.length, which
			// equals num.
			super(context, R.layout.list_single, web);
			this.context = context;
			this.web = web;
			this.web2 = web2;
			// web3 holds the results shown in txtresult.
			this.web3 = web3;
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
			LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);		
			// pixel was set in the load callback before this adapter was created, so every row
			// gets the same width.
			LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(pixel, ViewGroup.LayoutParams.WRAP_CONTENT);
			lnly.setLayoutParams(paramss);	
			
			ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
			txtTitle.setText(web[position]);
			imageView.setImageResource(imageId[position]);		

			ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
			txtTitle2.setText(web2[position]);
			imageView2.setImageResource(imageId2[position]);
		    // position is below num, which is at most 10, so reading resultado through web3 stays
		    // in range.
		    txtresult.setText(web3[position]);

			return rowView;
		}
	}
}
