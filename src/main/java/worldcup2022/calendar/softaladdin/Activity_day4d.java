/*
 * Shows a list of matches read from an XML feed, with two team flags, the two team names, a status
 * line and a result line in each row, in English or Spanish. The callback given to the XML parser
 * reads the "encuentro" elements into per-row arrays. It turns each team's flag key into a
 * drawable id by reflection and into a name through one of the two name switches. It then binds a
 * CustomList adapter chosen by the "language" extra. The adapter reads the activity fields pixel,
 * language and web3en/web3es, so the callback sets all of them before it creates the adapter.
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

public class Activity_day4d extends Activity {
	
	 /**
	  * Looked up and given its adapter inside the parsing callback, not at creation.
	  */
	 ListView list;
	/**
	 * Raw text of the "indice2" child of the first encuentro element. It becomes the row count
	 * once clamped in the callback.
	 */
	String index;
    String language;
    /**
     * Row width in pixels, set to 60% of the display width before any adapter exists. Every row's
     * lnly layout is given this width.
     */
    int pixel;

    static final String URL = "http://worldcup-data.example/xml4d.xml";
	static final String KEY_ITEM = "encuentro";
    static final String KEY_INDICE = "indice2";
    static final String KEY_ICON1 = "icon1";     
    static final String KEY_ICON2 = "icon2";
    /**
     * resultado1 goes to the Spanish result array and resultado2 to the English one. Likewise
     * estado1 is Spanish status and estado2 English status.
     */
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ESTADO_ES = "estado1";
 
    /**
     * Per-row "team - team" labels in each language, sized to the clamped row count so the adapter
     * shows exactly that many rows.
     */
    String[] weben;
    String[] webes;
    /**
     * Flag drawable ids for the left and right team of each row. They start with 32 entries, and
     * the callback overwrites only the first rows, so they never need resizing.
     */
    Integer[] imageId;
    Integer[] imageId2;
    String[] webicon1;
    String[] webicon2;

    /**
     * Fixed capacity of 10 per array. The clamp against web3es.length keeps every row index inside
     * these four arrays.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    String[] web2es = new String[10];
    String[] web2en = new String[10];

    public Activity_day4d(){
        // Both tables start with the same 32 flags. Entries past the row count stay unused.
        imageId =new Integer[]{

                R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,R.drawable.costarica,
                R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,R.drawable.iran,
                R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,R.drawable.qatar,
                R.drawable.senegal,R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales
        };
        imageId2 =new Integer[]{
                R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,R.drawable.costarica,
                R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,R.drawable.iran,
                R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,R.drawable.qatar,
                R.drawable.senegal,R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales
        };
    }


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        Bundle  extras = getIntent().getExtras();
        if(extras != null){
            // language stays null when the intent carries no extras.
            language = extras.getString("language");
        }

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // Everything from row counting to binding the adapter runs inside this callback on the
        // document it receives.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            //for XML parsing
            Element e = (Element) nl.item(0);
            // The row count is read only from the first encuentro element; a missing or non-numeric
            // one counts the elements, and it is at most the elements present.
            index = parser.getValue(e,KEY_INDICE);
            int i = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            i = Math.max(0, Math.min(i, web3es.length));
            // Rows are filled only up to the smaller of the clamped index and the number of encuentro
            // elements. With an index of 8 and 6 elements, the list gets 6 rows.
            int count = Math.min(i, nl.getLength());
            webes = new String [i];
            weben = new String [i];
            webicon1 = new String [i];
            webicon2 = new String [i];

            webes = new String [i];
            weben = new String [i];


            // Copies both flag keys and the four result/status strings of element t into slot t.
            // The arrays line up by row index.
            for (int t = 0; t < count; t++){
                Element E = (Element) nl.item(t);
                webicon1[t] = parser.getValue(E, KEY_ICON1);
                webicon2[t] = parser.getValue(E, KEY_ICON2);

                web3es[t] = parser.getValue(E, KEY_RESULTADO1);
                web3en[t] = parser.getValue(E, KEY_RESULTADO2);
                web2es[t] = parser.getValue(E, KEY_ESTADO_ES);
                web2en[t] = parser.getValue(E, KEY_ESTADO_EN);
            }

            // Replaces the first count entries of the preset flag tables with the ids for this
            // feed's keys. A key with no matching drawable field gives 0.
            for (int t = 0; t < count; t++){
                imageId[t] = getdrawable(webicon1[t]);
                imageId2[t] = getdrawable(webicon2[t]);
            }



            // Builds the Spanish label. For keys "spain" and "japan" it gives "ESPAÑA - JAPÓN",
            // and an unknown key contributes an empty name.
            for (int t = 0; t < count; t++){
                webes[t] = getteames(webicon1[t])+" - "+getteames(webicon2[t]);
            }


            for (int t = 0; t < count; t++){
                weben[t] = getteamen(webicon1[t])+" - "+getteamen(webicon2[t]);
            }

            //Orientacion
            Display display = getWindowManager().getDefaultDisplay();
            pixel = display.getWidth();
            // Multiplies before dividing so integer division truncates only once. A
            // 1080-pixel-wide display gives 1080*60/100 = 648.
            pixel = pixel*60/100;

            // The two checks are independent. For a value other than "english" or "spanish" no
            // adapter is set and the list stays empty.
            if (language.equals("english")){

                // English labels, English results and English status go into the adapter. The
                // results argument is not kept, because getView reads the result text straight
                // from web3en or web3es.
                CustomList adapter = new CustomList(Activity_day4d.this, weben, web3en, web2en, imageId, imageId2);
                list = (ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
            }

            if (language.equals("spanish")){
                CustomList adapter = new CustomList(Activity_day4d.this, webes, web3es, web2es, imageId, imageId2);
                list = (ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
            }

        });
    }



    // Spanish team name for a flag key
    public String getteames(String icon){
        // Returns the empty string for any key not listed. A null key throws NullPointerException,
        // as any switch on a null String does.
        String team="";
        switch (icon) {
            case "brazil":
                team = "BRASIL";
                break;
            case "mexico":
                team = "MÉJICO";
                break;
            case "canada":
                team = "CANADA";
                break;
            case "usa":
                team = "USA";
                break;
            case "morocco":
                team = "MARRUECOS";
                break;
            case "croatia":
                team = "CROACIA";
                break;
            case "belgium":
                team = "BÉLGICA";
                break;
            case "england":
                team = "INGLATERRA";
                break;
            case "spain":
                team = "ESPAÑA";
                break;
            case "costarica":
                team = "COSTA RICA";
                break;
            case "germany":
                team = "ALEMANIA";
                break;
            case "japan":
                team = "JAPÓN";
                break;
            case "switzerland":
                team = "SUIZA";
                break;
            case "cameroon":
                team = "CAMERÚN";
                break;
            case "uruguay":
                team = "URUGUAY";
                break;
            case "koreasouth":
                team = "COREA DEL SUR";
                break;
            case "portugal":
                team = "PORTUGAL";
                break;
            case "ghana":
                team = "GHANA";
                break;
            case "serbia":
                team = "SERBIA";
                break;
            case "wales":
                team = "GALES";
                break;
            case "iran":
                team = "IRÁN";
                break;
            case "senegal":
                team = "SENEGAL";
                break;
            case "netherlands":
                team = "PAÍSES BAJOS";
                break;
            case "ecuador":
                team = "ECUADOR";
                break;
            case "argentina":
                team = "ARGENTINA";
                break;
            case "australia":
                team = "AUSTRALIA";
                break;
            case "france":
                team = "FRANCIA";
                break;
            case "poland":
                team = "POLONIA";
                break;
            case "denmark":
                team = "DINAMARCA";
                break;
            case "tunisia":
                team = "TÚNEZ";
                break;
            case "qatar":
                team = "QATAR";
                break;
            case "arabiasaudi":
                team = "ARABIA SAUDITA";
                break;
        }
        return team;
    }

    // English team name for a flag key
    public String getteamen(String icon){
        // Same keys as getteames with English spellings. "koreasouth" becomes "KOREA REPUBLIC"
        // here but "COREA DEL SUR" in Spanish.
        String team="";
        switch (icon){
            case "brazil":
                team="BRAZIL";
                break;
            case "mexico":
                team="MEXICO";
                break;
            case "canada":
                team="CANADA";
                break;
            case "usa":
                team="USA";
                break;
            case "morocco":
                team="MOROCCO";
                break;
            case "croatia":
                team="CROATIA";
                break;
            case "belgium":
                team="BELGIUM";
                break;
            case "england":
                team="ENGLAND";
                break;
            case "spain":
                team="SPAIN";
                break;
            case "costarica":
                team="COSTA RICA";
                break;
            case "wales":
                team="WALES";
                break;
            case "germany":
                team="GERMANY";
                break;
            case "japan":
                team="JAPAN";
                break;
            case "switzerland":
                team="SWITZERLAND";
                break;
            case "cameroon":
                team="CAMEROON";
                break;
            case "uruguay":
                team="URUGUAY";
                break;
            case "koreasouth":
                team="KOREA REPUBLIC";
                break;
            case "portugal":
                team="PORTUGAL";
                break;
            case "ghana":
                team="GHANA";
                break;
            case "serbia":
                team="SERBIA";
                break;
            case "iran":
                team="IRAN";
                break;
            case "senegal":
                team="SENEGAL";
                break;
            case "netherlands":
                team="NETHERLANDS";
                break;
            case "ecuador":
                team="ECUADOR";
                break;
            case "argentina":
                team="ARGENTINA";
                break;
            case "australia":
                team="AUSTRALIA";
                break;
            case "france":
                team="FRANCE";
                break;
            case "poland":
                team="POLAND";
                break;
            case "denmark":
                team="DENMARK";
                break;
            case "tunisia":
                team="TUNISIA";
                break;
            case "qatar":
                team="QATAR";
                break;
            case "arabiasaudi":
                team="SAUDI ARABIA";
                break;
        }
        return team;
    }

    // Consigue el identificador de la bandera que por parametro es el nombre de la bandera
    public int getdrawable(String icon) {
        int identificador = 0;
        try {
            // Looks up a public static field of R.drawable whose name equals the key. getInt(null)
            // reads its value because a static field needs no instance.
            Class<R.drawable> res = R.drawable.class;
            Field field = null;
            field = res.getField(icon);  //obtiene el campo cuyo nombre coincide con el parametro que le pasamos
            identificador = field.getInt(null); //El metodo getInt retorna el identificador de la bandera con el nombre que le hemos pasado
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return identificador;
    }



    /**
     * Adapter over the row arrays. ArrayAdapter takes its row count from web.length, which matches
     * the clamped count built in the callback.
     */
    public class CustomList extends ArrayAdapter<String> {

        private final Activity context;
        private final String[] web;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        private final String[] web2;

        /**
         * The results array is accepted but not stored. The result text comes from the outer
         * activity's web3en/web3es instead.
         */
        public CustomList(Activity context,
                          String[] web, String[] results, String[] web2, Integer[] imageId, Integer[] imageId2) {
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
            // A fresh row is inflated for every position, and the recycled view argument is not
            // reused.
            View rowView= inflater.inflate(R.layout.list_single, null, true);

            TextView txt= rowView.findViewById(R.id.txt);
            TextView txt2= rowView.findViewById(R.id.txt2);
            TextView txtq= rowView.findViewById(R.id.txtresult);

            // Orientacion
            LinearLayout lnly=  rowView.findViewById(R.id.lnly);
            // Gives the text-and-flag block the width computed in onCreate, 60% of the display
            // width, with height fitting its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT);
            lnly.setLayoutParams(params);

            ImageView imageView = rowView.findViewById(R.id.img);
            txt.setText(web[position]);
            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = rowView.findViewById(R.id.img2);
            // web2 holds the status strings, shown under the names in txt2.
            txt2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);

            // Picks the result text from the activity's language field, using the same language
            // test that chose the adapter's arrays.
            if (language.equals("english")){
                txtq.setText(web3en[position]);
            }
            if (language.equals("spanish")) {
                txtq.setText(web3es[position]);

            }

            return rowView;
        }
    }

}
