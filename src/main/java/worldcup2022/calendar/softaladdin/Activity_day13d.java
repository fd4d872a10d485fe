/*
 * Downloads an XML list of football matches, turns it into a list of rows on screen, each with two
 * team flags, the team names, a result and a status. onCreate reads the language from the
 * launching intent and starts the download. The parse callback fills parallel arrays indexed by
 * match. It then resolves each icon key to a drawable id by reflection and to a team name through
 * the two switch lookups, and sets the inner adapter on the ListView. The adapter reads the
 * activity's language, pixel and result arrays, so these must be set before the list draws.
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

public class Activity_day13d extends Activity {

    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_INDICE = "indice2";

    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2= "icon2";

    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";

    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ESTADO_ES = "estado1";


    /**
     * Taken from the intent extra "language"; only "english" and "spanish" lead to an adapter
     * being set, so any other value leaves the list empty.
     */
    String language ;

    /**
     * Address of the XML document handed to XMLParser.loadDocument.
     */
    static final String URL = "http://matchdata.example/xml13d.xml";

    /**
     * Raw text of indice2 from the first encuentro node, parsed into the row count inside the
     * callback.
     */
    String index;

    /**
     * Row width in pixels, 60% of the display width, applied to every row's lnly layout by the
     * adapter.
     */
    int pixel;

    /**
     * Icon keys per match, read from icon1 and icon2. Each key serves both as an R.drawable field
     * name and as the key for the team name lookups.
     */
    String[] webicon1,webicon2;

    /**
     * Default flags for the first team, 32 entries. The callback overwrites position i with the
     * resolved id of match i, and its length caps the row count so those writes stay in bounds.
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
            R.drawable.wales,

    };
    /**
     * Same default table for the second team, overwritten in place from webicon2.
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
            R.drawable.wales,
    };

    /**
     * Parallel per-match arrays, all of length index1 so that position i is the same match in
     * each. webes and weben hold "A - B" names, web2es and web2en hold status text, and web3es and
     * web3en hold results.
     */
    String[] webes,weben,web2es,web2en,web3es,web3en ;

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        // Extras can be absent, and language is read only when they are present.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            language = b.getString("language");

        }


        ArrayList<HashMap<String, String>> menuItems2 = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // Everything that needs the parsed data runs inside this callback, so the arrays, pixel
        // and adapter exist only after the document has loaded.
        parser.loadDocument(this, URL, doc -> {

            // Each encuentro element is one match, in document order.
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            // the first item carries the number of matches
            Element e = (Element) nl.item(0);

            index = parser.getValue(e, KEY_INDICE);
            // A missing or non-numeric indice2 counts the nodes, and the count is at most the nodes
            // present.
            int index1 = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Clamps the row count to the range 0 to 32, the size of the flag tables. Example:
            // indice2 "5" with 8 nodes gives 5, while 40 nodes with indice2 "40" gives min(40, 32)
            // = 32.
            index1 = Math.max(0, Math.min(index1, imageId.length));
            // Loops run over the smaller of the real node count and the declared count.
            int count = Math.min(nl.getLength(), index1);

            // The arrays are sized by the declared count, because the adapter shows web.length rows.
            web3es = new String[index1];
            web3en = new String[index1];
            web2es = new String[index1];
            web2en = new String[index1];

            webes = new String[index1];
            weben = new String[index1];
            webicon1 = new String[index1];
            webicon2 = new String[index1];
            webes = new String[index1];
            weben = new String[index1];

            // Copies six child values of match i into the per-match arrays.
            for (int i = 0; i < count; i++) {
                Element e2 = (Element) nl.item(i);

                webicon1[i] = parser.getValue(e2, KEY_ICON1);

                webicon2[i] = parser.getValue(e2, KEY_ICON2);

                web3es[i] = parser.getValue(e2, KEY_RESULTADO1);

                web3en[i] = parser.getValue(e2, KEY_RESULTADO2);

                web2es[i] = parser.getValue(e2, KEY_ESTADO_ES);

                web2en[i] = parser.getValue(e2, KEY_ESTADO_EN);

            }

            // Replaces the default flag at position i with the drawable named by the icon key; an
            // unknown key yields 0 from getdrawable.
            for (int i = 0; i < count; i++) {

                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);

            }
            for (int i = 0; i < count; i++) {

                // Example: keys "brazil" and "serbia" give "BRASIL - SERBIA".
                webes[i] = getteames(webicon1[i]) + " - " + getteames(webicon2[i]);

            }
            for (int i = 0; i < count; i++) {

                // Same pairing in English, for example "BRAZIL - SERBIA"; a key missing from the
                // switch leaves an empty name on its side of " - ".
                weben[i] = getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);

            }

            Display display = getWindowManager().getDefaultDisplay();

            int width = display.getWidth();  // deprecated
            // Integer arithmetic: a width of 1080 gives 64800 / 100 = 648, and 1079 gives 64740 /
            // 100 = 647.
            pixel = (width*60)/100;




            // English rows show weben as the title and web2en as the second line; the adapter
            // picks web3en for the result by itself.
            if (language.equals("english")){
                CustomList adapter = new CustomList(Activity_day13d.this, weben, web3en , web2en, imageId,imageId2);

                list = (ListView) findViewById(R.id.list);


                list.setAdapter(adapter);
            }
            // Spanish rows use the es arrays; the flag arrays are shared by both languages.
            if (language.equals("spanish")){
                CustomList adapter = new CustomList(Activity_day13d.this, webes, web3es, web2es, imageId,imageId2);

                list = (ListView) findViewById(R.id.list);


                list.setAdapter(adapter);
            }

        });
    }

    /**
     * Maps an icon key to its Spanish display name, and returns "" for a key not listed. icon
     * must not be null, since a switch on a null String throws a NullPointerException.
     */
    public String getteames(String icon) {
        String teamee = "";
        switch (icon) {
            case "mexico":
                teamee = "MÉJICO";
                break;
            case "ecuador":
                teamee = "ECUADOR";
                break;
            case "england":
                teamee = "INGLATERRA";
                break;
            case "brazil":
                teamee = "BRASIL";
                break;
            case "canada":
                teamee = "CANADA";
                break;
            case "france":
                teamee = "FRANCIA";
                break;
            case "costarica":
                teamee = "COSTA RICA";
                break;
            case "poland":
                teamee = "POLONIA";
                break;
            case "tunisia":
                teamee = "TÚNEZ";
                break;
            case "serbia":
                teamee = "SERBIA";
                break;
            case "belgium":
                teamee = "BÉLGICA";
                break;
            case "uruguay":
                teamee = "URUGUAY";
                break;
            case "cameroon":
                teamee = "CAMERÚN";
                break;
            case "germany":
                teamee = "ALEMANIA";
                break;
            case "usa":
                teamee = "USA";
                break;
            case "iran":
                teamee = "IRÁN";
                break;
            case "ghana":
                teamee = "GHANA";
                break;
            case "japan":
                teamee = "JAPÓN";
                break;
            case "qatar":
                teamee = "QATAR";
                break;
            case "spain":
                teamee = "ESPAÑA";
                break;
            case "wales":
                teamee = "GALES";
                break;
            case "portugal":
                teamee = "PORTUGAL";
                break;
            case "koreasouth":
                teamee = "COREA DEL SUR";
                break;
            case "australia":
                teamee = "AUSTRALIA";
                break;
            case "switzerland":
                teamee = "SUIZA";
                break;
            case "croatia":
                teamee = "CROACIA";
                break;
            case "morocco":
                teamee = "MARRUECOS";
                break;
            case "denmark":
                teamee = "DINAMARCA";
                break;
            case "netherlands":
                teamee = "PAÍSES BAJOS";
                break;
            case "arabiasaudi":
                teamee = "ARABIA SAUDITA";
                break;
            case "argentina":
                teamee = "ARGENTINA";
                break;
            case "senegal":
                teamee = "SENEGAL";
                break;
        }

        return teamee;
    }

    /**
     * English counterpart of getteames with the same keys, for example "koreasouth" gives "KOREA
     * REPUBLIC" and "arabiasaudi" gives "SAUDI ARABIA". Any other key gives "", and a null icon
     * throws NullPointerException from the String switch.
     */
    public String getteamen(String icon) {
        String teamea = "";
        switch (icon) {
            case "mexico":
                teamea = "MEXICO";
                break;
            case "ecuador":
                teamea = "ECUADOR";
                break;
            case "england":
                teamea = "ENGLAND";
                break;
            case "brazil":
                teamea = "BRAZIL";
                break;
            case "canada":
                teamea = "CANADA";
                break;
            case "france":
                teamea = "FRANCE";
                break;
            case "costarica":
                teamea = "COSTA RICA";
                break;
            case "poland":
                teamea = "POLAND";
                break;
            case "tunisia":
                teamea = "TUNISIA";
                break;
            case "serbia":
                teamea = "SERBIA";
                break;
            case "belgium":
                teamea = "BELGIUM";
                break;
            case "uruguay":
                teamea = "URUGUAY";
                break;
            case "cameroon":
                teamea = "CAMEROON";
                break;
            case "germany":
                teamea = "GERMANY";
                break;
            case "usa":
                teamea = "USA";
                break;
            case "iran":
                teamea = "IRAN";
                break;
            case "ghana":
                teamea = "GHANA";
                break;
            case "japan":
                teamea = "JAPAN";
                break;
            case "qatar":
                teamea = "QATAR";
                break;
            case "spain":
                teamea = "SPAIN";
                break;
            case "wales":
                teamea = "WALES";
                break;
            case "portugal":
                teamea = "PORTUGAL";
                break;
            case "koreasouth":
                teamea = "KOREA REPUBLIC";
                break;
            case "australia":
                teamea = "AUSTRALIA";
                break;
            case "switzerland":
                teamea = "SWITZERLAND";
                break;
            case "croatia":
                teamea = "CROATIA";
                break;
            case "morocco":
                teamea = "MOROCCO";
                break;
            case "denmark":
                teamea = "DENMARK";
                break;
            case "netherlands":
                teamea = "NETHERLANDS";
                break;
            case "arabiasaudi":
                teamea = "SAUDI ARABIA";
                break;
            case "argentina":
                teamea = "ARGENTINA";
                break;
            case "senegal":
                teamea = "SENEGAL";
                break;

        }

        return teamea;
    }

    /**
     * Resolves a resource name to its id by reading the public static field of R.drawable with
     * that name. For example "spain" returns the value of R.drawable.spain. A name with no such
     * field prints the stack trace and returns 0, and a null name makes getField throw
     * NullPointerException, which is not caught here.
     */
    public int getdrawable(String img){
        try {
            Class res = R.drawable.class;
            Field field = res.getField(img);
            // The field is static, so no instance is passed to getInt.
            int drawableId = field.getInt(null);
            return drawableId;

        }
        catch (IllegalAccessException e1)
        {   e1.printStackTrace();    }

        catch (NoSuchFieldException e2)
        {  e2.printStackTrace();    }
    return 0;
    }

    /**
     * Non-static inner adapter, so getView reads language, pixel, web3en and web3es straight from
     * the enclosing activity rather than from its own fields.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final Integer[] imageId;private final Integer[] imageId2;
        private final String[] web,web2;
        public CustomList(Activity context,
                          String[] web, String web3[], String web2[], Integer[] imageId ,  Integer[] imageId2) {
            // Passing web as the items makes the row count web.length, which is index1 in
            // onCreate.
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
            // Builds each row by inflating list_single for every call.
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);  TextView txttwo = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout ln1 = (LinearLayout)  rowView.findViewById(R.id.lnly);
            // Fixes the lnly block to pixel wide and lets its height follow its content.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(pixel,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ln1.setLayoutParams(parms);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            // Position i shows the flags resolved for match i, or a default entry if resolution
            // left it unchanged.
            imageView.setImageResource(imageId[position]);
            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txttwo.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // The result text depends on language and not on the arrays given to the constructor,
            // so a language other than the two listed leaves the result view as inflated.
            if (language.equals("english")){
            txtresult.setText(web3en[position]);
            }
            if (language.equals("spanish")){
                txtresult.setText(web3es[position]);}
            return rowView;
        }
    }


}
