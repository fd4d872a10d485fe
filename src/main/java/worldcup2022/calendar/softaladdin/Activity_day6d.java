/*
 * Shows one day's World Cup matches as a list. onCreate loads an XML document from a fixed URL
 * through XMLParser, and inside the load callback reads up to ten "encuentro" elements into
 * parallel arrays of team codes, results and status text. Each team code becomes a flag drawable
 * through reflection on R.drawable, and a display name through the Spanish or English lookup
 * method. The inner CustomList adapter binds row i of those arrays to a list_single view, and
 * picks the result text by the language passed in the intent. The callback fills every array
 * before it creates the adapter.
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

/**
 * The activity holds the row data in its own fields, and the inner adapter reads them directly,
 * including language, pixel and the result arrays.
 */
public class Activity_day6d extends Activity {


    // Declaración de todas las variables, tanto para obetener datps, para cunstruir la lista, etc
    static final String URL = "http://calendar-data.example/xml6d.xml";
    /**
     * Each element with this tag is one match and becomes one list row, in document order.
     */
    static final String KEY_ITEM = "encuentro";
    /**
     * This is read only from the first match element, and it sets how many rows to build.
     */
    static final String KEY_INDICE = "indice2";
    /**
     * Team codes. Each one is used both as the name of an R.drawable field and as the key for
     * getteames and getteamen, so it must match both exactly.
     */
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    /**
     * Status text in English. It goes to web2en and is shown in the second text view of the row.
     */
    static final String KEY_ESTADO_EN = "estado2";
    /**
     * Status text in Spanish. It goes to web2es.
     */
    static final String KEY_ESTADO_ES= "estado1";

    /**
     * Result text for the Spanish list (web3es).
     */
    static final String KEY_RESULTADO1 = "resultado1";
    /**
     * Result text for the English list (web3en).
     */
    static final String KEY_RESULTADO2 = "resultado2";
    /**
     * Raw text of the first element's indice2 value, before it is turned into a count.
     */
    String index;
    /**
     * Comes from the "language" extra. Only "english" and "spanish" lead to a list; any other
     * value leaves the ListView without an adapter.
     */
    String language;
    String weben[];
    String webes[];

    /**
     * Team codes per row, sized in the callback to the row count.
     */
    String webicon1[];
    String webicon2[];


    ListView list;


    /**
     * Holds the flags for every team as defaults. The callback then overwrites index i with the
     * first team's flag for match i, and the adapter only reads the first rows.
     */
    Integer imageId[] = {
            R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia, R.drawable.belgium,
            R.drawable.brazil, R.drawable.cameroon, R.drawable.canada, R.drawable.costarica,
            R.drawable.croatia, R.drawable.denmark, R.drawable.ecuador, R.drawable.england,
            R.drawable.france, R.drawable.germany, R.drawable.ghana, R.drawable.iran,
            R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco,
            R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar,
            R.drawable.senegal, R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa, R.drawable.wales
    };
    /**
     * Same as imageId, but for the second team of each match.
     */
    Integer imageId2[] = {
            R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia, R.drawable.belgium,
            R.drawable.brazil, R.drawable.cameroon, R.drawable.canada, R.drawable.costarica,
            R.drawable.croatia, R.drawable.denmark, R.drawable.ecuador, R.drawable.england,
            R.drawable.france, R.drawable.germany, R.drawable.ghana, R.drawable.iran,
            R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco,
            R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar,
            R.drawable.senegal, R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa, R.drawable.wales
    };
    /**
     * Set in the callback to 60% of the screen width before the adapter exists; getView uses it as
     * the width of the lnly layout.
     */
    int pixel;

    /**
     * These four arrays have ten slots each, and their length is the hard cap on rows used by the
     * clamp in the callback.
     */
    String web3es[]=new String[10];
    String web3en[]=new String[10];

    String web2en[]=new String[10];
    String web2es[]=new String[10];


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_main);// Referencia a la interfaz del ctivity

        // getting intent data
        Bundle extras = getIntent().getExtras();

        // Get values from previous intent

        if (extras != null) {
            // Without extras, language stays null.
            language = extras.getString("language");// la lenguaje se carga con el valor almacenado en la variable "language" de la activity inicial
        }






        // obtención y tratamiento de los datps del arhcivo XML
        /************** XML *****************/

        // creating new list (unused)
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        // The list is built only when loadDocument calls back with the parsed document, so
        // everything the adapter needs is set inside that lambda.
        XMLParser parser = new XMLParser();
        parser.loadDocument(this, URL, doc -> {

            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // the first node holds the number of matches
            Element e = (Element) nl.item(0);
            index =parser.getValue(e, KEY_INDICE);

            // An empty or non-numeric indice2 counts the nodes, and the count is at most the nodes
            // present.
            int dindex=Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // This clamps the row count to the ten slots of web3es. Example: 14 nodes with indice2
            // of 12 gives min(12,14)=12, then min(12,10)=10 rows. The first min already keeps the
            // count at or below the node count, so count below always equals dindex.
            dindex=Math.max(0, Math.min(dindex, web3es.length));
            // Rows actually filled are the smaller of the nodes present and the clamped count.
            // Example: 6 "encuentro" nodes with indice2 of 8 fills rows 0..5, and the list has 6 rows.
            int count=Math.min(nl.getLength(), dindex);
            // Arrays sized to the row count, because the adapter takes its row count from the
            // length of the name array.
            webes=new String[dindex];
            weben=new String[dindex];


            webicon1=new String[dindex];
            webicon2=new String[dindex];

            webes=new String[dindex];
            weben=new String[dindex];



            // looping through all item nodes
            for (int i = 0; i < count; i++) {
                // The first element is read again here, so it supplies both the count and the
                // first match.
                e = (Element) nl.item(i);

                webicon1[i]=parser.getValue(e,KEY_ICON1);
                webicon2[i]=parser.getValue(e,KEY_ICON2);

                web3es[i]=parser.getValue(e,KEY_RESULTADO1);
                web3en[i]=parser.getValue(e,KEY_RESULTADO2);
                web2es[i]=parser.getValue(e,KEY_ESTADO_ES);
                web2en[i]=parser.getValue(e,KEY_ESTADO_EN);

            }

            //obtención de la imagen /escudo de los equipos y bandera a través del código de equipo:
            for (int i = 0; i < count; i++) {
                // If no R.drawable field has this name, getdrawable returns 0 and that row gets
                // resource id 0.
                imageId[i]= getdrawable(webicon1[i]);
                imageId2[i]=getdrawable(webicon2[i]);



            }


            for (int i = 0; i < count; i++) {
                // Builds the row title from both team names. Example: codes "spain" and "germany"
                // give "ESPAÑA - ALEMANIA"; an unknown code adds an empty name, giving for example
                // "ESPAÑA - ".
                webes[i]=getteames (webicon1[i])+" - "+getteames (webicon2[i]);
            }
            for (int i = 0; i < count; i++) {
                weben[i]=getteamen (webicon1[i])+" - "+getteamen (webicon2[i]);
            }

            // The width is read here, inside the callback, so pixel is set before any row is
            // drawn.
            Display display = getWindowManager().getDefaultDisplay();
            pixel = display.getWidth();
            pixel=pixel*60/100;// se usa para ajustar el ancho de algunos elementos de la lista al 60% de la pantalla del teléfono


            // This code works for english language
            if (language.equals("english")) {
                // The English adapter gets English titles and English status text; getView later
                // picks the result text by language on its own.
                CustomList adapter = new
                        CustomList(Activity_day6d.this, weben, web3en,web2en, imageId,imageId2);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);


            }
            // This code works for spanish language
            if (language.equals("spanish")) {
                // The Spanish adapter uses the same flag arrays as the English one; only the text
                // arrays differ.
                CustomList adapter = new
                        CustomList(Activity_day6d.this, webes, web3es,web2es, imageId,imageId2);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);


            }


        });
    }

    // con la variable "code" se recibe el código de equipo de cada encuentro:
    // la intención del método es relacionar el nombre del país y su código para su visualización en lenguaje español en la lista de enfrentamietnos/partidos
    public String  getteames (String code) {

        // Lookup from team code to the Spanish name. Codes match exactly and are case-sensitive;
        // any code not listed returns the empty string.
        String position="";

        switch(code) {

            case "arabiasaudi":
                position = "ARABIA SAUDITA";
                break;
            case "ecuador":
                position = "ECUADOR";
                break;
            case "england":
                position = "INGLATERRA";
                break;
            case "brazil":
                position = "BRASIL";
                break;
            case "canada":
                position = "CANADA";
                break;
            case "france":
                position = "FRANCIA";
                break;
            case "mexico":
                position = "MÉJICO";
                break;
            case "poland":
                position = "POLONIA";
                break;
            case "tunisia":
                position = "TÚNEZ";
                break;
            case "serbia":
                position = "SERBIA";
                break;
            case "costarica":
                position = "COSTA RICA";
                break;
            case "belgium":
                position = "BÉLGICA";
                break;
            case "uruguay":
                position = "URUGUAY";
                break;
            case "cameroon":
                position = "CAMERÚN";
                break;
            case "germany":
                position = "ALEMANIA";
                break;
            case "usa":
                position = "USA";
                break;
            case "iran":
                position = "IRÁN";
                break;
            case "ghana":
                position = "GHANA";
                break;
            case "japan":
                position = "JAPÓN";
                break;
            case "qatar":
                position = "QATAR";
                break;
            case "spain":
                position = "ESPAÑA";
                break;
            case "wales":
                position = "GALES";
                break;
            case "portugal":
                position = "PORTUGAL";
                break;
            case "koreasouth":
                position = "COREA DEL SUR";
                break;
            case "australia":
                position = "AUSTRALIA";
                break;
            case "switzerland":
                position = "SUIZA";
                break;
            case "croatia":
                position = "CROACIA";
                break;
            case "morocco":
                position = "MARRUECOS";
                break;
            case "denmark":
                position = "DINAMARCA";
                break;
            case "netherlands":
                position = "PAÍSES BAJOS";
                break;
            case "argentina":
                position = "ARGENTINA";
                break;
            case "senegal":
                position = "SENEGAL";
                break;
            default:
                position = "";
                break;

        }
        return position;


    }
    // esta función opera bajo el mismo principio que la función "getteames (String code)"
    // la diferencia es que por la lenguaje va a tomar el nombre del país en lenguaje inglés
    public String  getteamen (String code) {
        // Same code keys as getteames. Every listed code gives the English name, and any other
        // code gives an empty string.
        String position="";
        switch(code) {
            case "arabiasaudi":
                position = "SAUDI ARABIA";
                break;
            case "ecuador":
                position = "ECUADOR";
                break;

            case "england":
                position = "ENGLAND";
                break;
            case "brazil":
                position = "BRAZIL";
                break;
            case "canada":
                position = "CANADA";
                break;

            case "france":
                position = "FRANCE";
                break;
            case "mexico":
                position = "MEXICO";
                break;

            case "poland":
                position = "POLAND";
                break;
            case "tunisia":
                position = "TUNISIA";
                break;

            case "serbia":
                position = "SERBIA";
                break;

            case "costarica":
                position = "COSTA RICA";
                break;
            case "belgium":
                position = "BELGIUM";
                break;
            case "uruguay":
                position = "URUGUAY";
                break;
            case "cameroon":
                position = "CAMEROON";
                break;
            case "germany":
                position = "GERMANY";
                break;
            case "usa":
                position = "USA";
                break;
            case "iran":
                position = "IRAN";
                break;
            case "ghana":
                position = "GHANA";
                break;
            case "japan":
                position = "JAPAN";
                break;
            case "qatar":
                position = "QATAR";
                break;
            case "spain":
                position = "SPAIN";
                break;
            case "wales":
                position = "WALES";
                break;
            case "portugal":
                position = "PORTUGAL";
                break;
            case "koreasouth":
                position = "KOREA REPUBLIC";
                break;
            case "australia":
                position = "AUSTRALIA";
                break;
            case "switzerland":
                position = "SWITZERLAND";
                break;
            case "croatia":
                position = "CROATIA";
                break;
            case "morocco":
                position = "MOROCCO";
                break;
            case "denmark":
                position = "DENMARK";
                break;
            case "netherlands":
                position = "NETHERLANDS";
                break;
            case "argentina":
                position = "ARGENTINA";
                break;
            case "senegal":
                position = "SENEGAL";
                break;
            default:
                position = "";
                break;


        }
        return position;


    }

    /**
     * Finds the drawable resource id whose R.drawable field name equals the team code, by reading
     * that static int field through reflection. When the field is missing or cannot be read, it
     * prints the stack trace and returns 0.
     */
    public int getdrawable (String name) {
        int drawable = 0;
        try {
            Class res = R.drawable.class;
            Field field = res.getField(name);
            drawable = field.getInt(null);
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (NoSuchFieldException e) {

            e.printStackTrace();
        }
        return drawable;
    }
    /**
     * Adapter over the row titles. It keeps the flag and status arrays given to it, but reads
     * result text from the activity's web3en or web3es fields.
     */
    public class CustomList extends ArrayAdapter<String> {

        private final Activity context;
        private final String[] web;
        private final Integer[] imageId;
        private final String[] web2;

        private final Integer[] imageId2;

        public CustomList(Activity context,
                          String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            // Passing web to ArrayAdapter makes the row count equal web.length, so the other
            // arrays need at least that many entries.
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
            // A new list_single row is inflated for each position, and every view in it is set
            // from index position.
            View rowView= inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtTitle3 = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout layout=(LinearLayout) rowView.findViewById(R.id.lnly);
            // Sets the lnly block to pixel wide (60% of the screen), with height wrapping its
            // content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixel, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            // Flags come from the activity's imageId arrays, whose first rows the callback has
            // overwritten to match the order of matches.
            imageView.setImageResource(imageId[position]);
            ImageView imageView_2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView_2.setImageResource(imageId2[position]);





            // Result text is chosen here by the activity's language, separately from the title and
            // status arrays given to the constructor.
            if (language.equals("english")) {
                txtTitle3.setText(web3en[position]);
            }
            if (language.equals("spanish"))
            {
                txtTitle3.setText(web3es[position]);
            }

            return rowView;
        }
    }



}
