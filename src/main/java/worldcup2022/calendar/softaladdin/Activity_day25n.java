/*
 * Downloads an XML feed of match entries and shows them as a list of rows. Each row has two flags,
 * a "team - team" title, a result and a status. onCreate starts the load, and the callback fills
 * the activity's shared fields (webicon1/2, webes/weben, web2*, web3*, imageId/imageId2 and pixel)
 * before it builds the inner adapter. The adapter reads those same fields, plus language, each
 * time it draws a row. A team key from the feed is looked up as an R.drawable field name to get
 * its flag, and through the switches for its English and Spanish names.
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

public class Activity_day25n extends Activity {

    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    /**
     * Read only from the first encuentro node, where it gives the number of rows to show.
     */
    static final String KEY_INDICE = "indice2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    /**
     * resultado1 feeds the Spanish result array and resultado2 the English one.
     */
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";

    /**
     * The status keys pair the other way round from their names: estado2 is shown in English and
     * estado1 in Spanish.
     */
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ESTADO_ES = "estado1";

    /**
     * Feed address handed to XMLParser.loadDocument in onCreate.
     */
    static final String URL = "http://worldcup-feed.example/xml25n.xml";

    ListView list;

    String index;
    /**
     * Starts as 32 flags in the same order as the team-key switches below. The callback overwrites
     * only the first count slots with the first team's flags from the feed.
     */
    Integer[] imageId={R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,R.drawable.costarica,
            R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,R.drawable.iran,
            R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,R.drawable.qatar,
            R.drawable.senegal,R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales,};
    /**
     * Second-team flag for each row, filled the same way as imageId.
     */
    Integer[] imageId2={R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,R.drawable.costarica,
            R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,R.drawable.iran,
            R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,R.drawable.qatar,
            R.drawable.senegal,R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales,};

    /**
     * web3* hold results and web2* hold statuses, each allocated once with 10 slots. webicon1/2
     * and webes/weben are allocated per load at the row count.
     */
    String   webicon1[], webicon2[],web3es[]=new String[10],web3en[]=new String[10],webes[],weben[], web2es[]=new String[10],web2en[]=new String[10];
    String language;
    /**
     * Width in pixels of each row's text block, set to 60% of the screen width in the callback.
     */
    int pixel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        // language stays null when the intent carries no extras. It decides which language's
        // arrays the list and each row use.
        Bundle extras = getIntent().getExtras();
        if(extras != null)
            language = extras.getString("language");

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
         XMLParser parser = new XMLParser();
        // Everything that depends on the document runs inside this callback, so the list has no
        // adapter until the document has loaded.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            // the match count is read from the first node
            Element first = (Element) nl.item(0);
            index = parser.getValue(first, KEY_INDICE);

            // The parsed count is capped at the number of encuentro nodes, so an indice2 of 8 with
            // 6 nodes gives 6.
            int size = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Clamp the count to 0..10, since web3es, web3en, web2es and web2en are fixed at 10 slots
            // and imageId has 32. For example, an indice2 of 15 gives 10 and -3 gives 0. A missing or
            // non-numeric indice2 counts the nodes, and the count is at most the nodes present.
            size = Math.max(0, Math.min(size, Math.min(web3es.length, imageId.length)));
            // Only the first count entries are filled from XML, and size is never more than count.
            int count = Math.min(nl.getLength(), size);

            // These lengths set the adapter's row count, because the chosen title array is what
            // backs the ArrayAdapter.
            webes=new String[size];weben=new String[size];
            webicon1=new String[size];webicon2=new String[size];
            webes=new String[size];weben=new String[size];
            // looping through all match nodes
            for (int i = 0; i < count; i++) {

                Element e = (Element) nl.item(i);

                // The icon values are team keys, reused below for both the flag lookup and the
                // names.
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i]=(parser.getValue(e, KEY_RESULTADO1));
                web3en[i]=(parser.getValue(e, KEY_RESULTADO2));
                // estado1 goes into the Spanish status array and estado2 into the English one.
                web2es[i]=(parser.getValue(e, KEY_ESTADO_ES));
                web2en[i]=(parser.getValue(e, KEY_ESTADO_EN));

            }
            // getdrawable returns 0 for a key with no matching drawable, and that 0 is what gets
            // stored in the flag slot.
            for (int i = 0; i < count; i++){
                imageId[i]= getdrawable(webicon1[i]);
                imageId2[i]= getdrawable(webicon2[i]);
            }
            for (int i = 0; i < count; i++){
                // Builds the Spanish title, so keys brazil and serbia give "BRASIL - SERBIA". A
                // key the switch lacks adds an empty name on its side.
                webes[i]= getteames(webicon1[i])+" - "+getteames(webicon2[i]);
            }
            for (int i = 0; i < count; i++){
                // Same as above but in English, so brazil and serbia give "BRAZIL - SERBIA".
                weben[i]= getteamen(webicon1[i])+" - "+getteamen(webicon2[i]);
            }

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            pixel=width;
            // Multiplying before dividing keeps precision: a 1080 px screen gives 64800 / 100 =
            // 648. Dividing first would give 10 * 60 = 600.
            pixel=pixel*60/100;

            // In English the list gets weben titles and web2en statuses. The web3en argument does
            // not reach the rows, because getView reads the outer web3 arrays directly.
            if(language.equals("english")){

                CustomList adapter = new
                        CustomList(Activity_day25n.this, weben, web3en,web2en, imageId,imageId2);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);}
            if(language.equals("spanish")){

                CustomList adapter = new
                        CustomList(Activity_day25n.this, webes, web3es,web2es, imageId,imageId2);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);}


        });
    }



    /**
     * Adapts the shared arrays to list rows by position. Titles, statuses and flags come from its
     * constructor arrays, and the result text comes from the activity's web3en or web3es.
     */
    public class CustomList extends ArrayAdapter<String> {

        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        public CustomList(Activity context,
                          String[] web, String[] web3, String[] web2,
                          Integer[] imageId,Integer[] imageId2) {
            // Passing web to the superclass makes the row count equal to web.length.
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            this.web2=web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;

        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // A new row is inflated on every call, and its views are filled from scratch.
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView result = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Fixes the text block's width at pixel and lets its height wrap the content.
            lnly.setLayoutParams(new LinearLayout.LayoutParams(pixel, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);

            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            // web2 holds the match status for this row.
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // Picks the result array by the same language test that onCreate used to choose the
            // adapter's arrays.
            if(language.equals("english")) {
                result.setText(web3en[position]);
            }
            if(language.equals("spanish")) {
                result.setText(web3es[position]);
            }

            return rowView;
        }

    }

    // resolves a drawable resource id from its name, 0 if not found
    public int getdrawable(String drawable) {
        // Starting at 0 means a key with no such field, or a field that cannot be read, returns 0.
        int resourceId = 0;
        try {
            Class res = R.drawable.class;
            // Reflection finds the public static field of that name, so "brazil" resolves to
            // R.drawable.brazil. getInt(null) reads the field without an instance because it is
            // static.
            Field field = res.getField(drawable);
            resourceId = field.getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return resourceId;
    }
    /**
     * Maps each of the 32 team keys to its English display name, and any other key to an empty
     * string.
     */
    public String getteamen(String name){
        String team="";
        switch(name){
            case "arabiasaudi":team="SAUDI ARABIA";break;
            case "argentina":team="ARGENTINA";break;
            case "australia":team="AUSTRALIA";break;
            case "belgium":team="BELGIUM";break;
            case "brazil":team="BRAZIL";break;
            case "cameroon":team="CAMEROON";break;
            case "canada":team="CANADA";break;
            case "costarica":team="COSTA RICA";break;
            case "croatia":team="CROATIA";break;
            case "denmark":team="DENMARK";break;
            case "ecuador":team="ECUADOR";break;
            case "england":team="ENGLAND";break;
            case "france":team="FRANCE";break;
            case "germany":team="GERMANY";break;
            case "ghana":team="GHANA";break;
            case "iran":team="IRAN";break;
            case "japan":team="JAPAN";break;
            // The key koreasouth is shown as KOREA REPUBLIC.
            case "koreasouth":team="KOREA REPUBLIC";break;
            case "mexico":team="MEXICO";break;
            case "morocco":team="MOROCCO";break;
            case "netherlands":team="NETHERLANDS";break;
            case "poland":team="POLAND";break;
            case "portugal":team="PORTUGAL";break;
            case "qatar":team="QATAR";break;
            case "senegal":team="SENEGAL";break;
            case "serbia":team="SERBIA";break;
            case "spain":team="SPAIN";break;
            case "switzerland":team="SWITZERLAND";break;
            case "tunisia":team="TUNISIA";break;
            case "uruguay":team="URUGUAY";break;
            case "usa":team="USA";break;
            case "wales":team="WALES";break;

        }
        return team;
    };
    /**
     * Spanish counterpart of getteamen. It takes the same 32 keys and also returns an empty string
     * for any other key.
     */
    public String getteames(String name){
        String team="";
        switch(name){
            case "arabiasaudi":team="ARABIA SAUDITA";break;
            case "argentina":team="ARGENTINA";break;
            case "australia":team="AUSTRALIA";break;
            case "belgium":team="BÉLGICA";break;
            case "brazil":team="BRASIL";break;
            case "cameroon":team="CAMERÚN";break;
            case "canada":team="CANADA";break;
            case "costarica":team="COSTA RICA";break;
            case "croatia":team="CROACIA";break;
            case "denmark":team="DINAMARCA";break;
            case "ecuador":team="ECUADOR";break;
            case "england":team="INGLATERRA";break;
            case "france":team="FRANCIA";break;
            case "germany":team="ALEMANIA";break;
            case "ghana":team="GHANA";break;
            case "iran":team="IRÁN";break;
            case "japan":team="JAPÓN";break;
            // The same key koreasouth is shown as REPÚBLICA COREANA in Spanish.
            case "koreasouth":team="REPÚBLICA COREANA";break;
            case "mexico":team="MÉXICO";break;
            case "morocco":team="MARRUECOS";break;
            case "netherlands":team="PAÍSES BAJOS";break;
            case "poland":team="POLONIA";break;
            case "portugal":team="PORTUGAL";break;
            case "qatar":team="QATAR";break;
            case "senegal":team="SENEGAL";break;
            case "serbia":team="SERBIA";break;
            case "spain":team="ESPAÑA";break;
            case "switzerland":team="SUIZA";break;
            case "tunisia":team="TÚNEZ";break;
            case "uruguay":team="URUGUAY";break;
            case "usa":team="USA";break;
            case "wales":team="GALES";break;

        }
        return team;
    };
}
