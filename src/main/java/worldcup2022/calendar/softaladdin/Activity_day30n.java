/*
 * Downloads an XML match feed, turns up to ten of its entries into rows of team names, flag
 * images, results and status text, and shows them in a list in English or Spanish. onCreate reads
 * the language extra, then hands the feed address to XMLParser and does all further work in the
 * callback it passes in. The callback fills the activity's arrays, maps each icon name to a
 * drawable id and to team labels through getdrawable, getteames and getteamen, and attaches a
 * CustomList built over one language's arrays. CustomList reads the language, the pixel width and
 * the result arrays from the enclosing activity, so the callback sets all of them before it
 * attaches the adapter.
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

/**
 * Keeps per-match data in parallel arrays indexed by row: position i of the title, icon, result
 * and state arrays all describe the same match.
 */
public class Activity_day30n extends Activity {

/**
 * Set from the "language" extra; only "english" and "spanish" attach an adapter and pick a result
 * column, so any other value leaves the list without rows.
 */
String language;
 ListView list;
    /**
     * Row titles of the form "TEAM1 - TEAM2" in English and Spanish, created in the load callback
     * with one slot per match.
     */
    String[] weben;
    String[] webes;
    /**
     * Icon names read from the feed; each one is both a field name looked up on R.drawable and a
     * case key in the team-name switches.
     */
    String[] webicon1;
    String[] webicon2;
    /**
     * Raw text of the count element from the first feed entry, kept as read before it is parsed to
     * a number.
     */
    String index;
/**
 * Fixed at ten slots, so at most ten matches are shown; the callback clamps the count to this
 * length so its loops stay in bounds. The web3 arrays hold results and the web2 arrays hold
 * states, one pair per language.
 */
String[] web3es=new String[10];
    String[] web3en=new String[10];
    String[] web2es=new String[10];
    String[] web2en=new String[10];
/**
 * Width given to each row's inner layout, 60 percent of the display width, computed before the
 * adapter is made.
 */
int pixel;

    /**
     * Default flag ids for the first team of each row; the callback overwrites the first count
     * entries with ids looked up from the feed's icon names. With 32 entries it is longer than the
     * ten rows allowed.
     */
    Integer[] imageId=
            {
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
     * Same defaults as imageId, for the second team, kept separate so each column can be
     * overwritten on its own.
     */
    Integer[] imageId2=
            {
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





    static final String KEY_ITEM = "encuentro"; // parent node
    /**
     * Element names read inside each match entry; resultado1 feeds the Spanish result column and
     * resultado2 the English one, while estado1 and estado2 feed the Spanish and English states.
     */
    static final String KEY_INDICE = "indice2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";



    static final String URL =

            "http://matchfeed.example/xml30n.xml";  // URL value


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be in place before the callback looks up R.id.list.
        setContentView(R.layout.list_main);


        // language stays unset when the intent carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }


        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();




        XMLParser parser = new XMLParser();
        // All parsing and list setup happen inside this callback, which receives the parsed
        // document; the arrays it fills have no feed data until it has run.
        parser.loadDocument(this, URL, doc -> {


            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            // the first entry carries the number of matches
            Element e = (Element) nl.item(0);


            index= parser.getValue(e, KEY_INDICE);



            // A missing or non-numeric count counts the nodes, and the count is at most the nodes.
            int indicei=Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Clamp to the range 0 to 10: a negative count gives an empty list, and a larger one
            // is cut to fit the fixed result arrays. Example: a feed claiming 12 with 12 entries
            // gives min 12, then 10 here.
            if (indicei < 0) {
                indicei = 0;
            }
            if (indicei > web3es.length) {
                indicei = web3es.length;
            }
            // Only as many elements as the feed actually holds are read. If the count says 8 but only
            // 6 elements exist, the arrays get length 6.
            int count = Math.min(nl.getLength(), indicei);



            // These arrays are sized by the clamped count, so the adapter gets one row per match that
            // the feed holds.
            webes=new String[indicei];
            weben=new String[indicei];
            webicon1=new String[indicei];
            webicon2=new String[indicei];




            webes=new String[indicei];
            weben=new String[indicei];



            // Copies the six values of each match entry into the arrays at the same index, so row
            // i always pairs its icons with its own results and states.
            for (int i = 0; i < count; i++) {
                Element e2 = (Element) nl.item(i);
                webicon1[i]= parser.getValue(e2, KEY_ICON1);
                webicon2[i]= parser.getValue(e2, KEY_ICON2);
                web3es[i]= parser.getValue(e2, KEY_RESULTADO1);
                web3en[i]= parser.getValue(e2, KEY_RESULTADO2);
                web2es[i]= parser.getValue(e2, KEY_ESTADO_ES);
                web2en[i]= parser.getValue(e2, KEY_ESTADO_EN);
            }


            // Turns icon names into drawable ids; a name with no matching drawable yields 0.
            for (int i = 0; i < count; i++) {

                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }



            // Builds Spanish titles, for example icons "spain" and "japan" give "ESPAÑA - JAPÓN";
            // a name with no case contributes an empty string, as in " - JAPÓN".
            for (int i = 0; i < count; i++) {

                webes[i] = (getteames(webicon1[i]) +" - "+ getteames(webicon2[i]));

            }

            // English titles built the same way, for example "SPAIN - JAPAN".
            for (int i = 0; i < count; i++) {

                weben[i] = (getteamen(webicon1[i]) +" - "+ getteamen(webicon2[i]));

            }




            // Example: a display 1080 pixels wide gives 1080*60/100 = 648; multiplying first keeps
            // integer division from turning 60/100 into 0.
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            pixel=width*60/100;


            // Both adapters share the image arrays; only titles, results and states differ by
            // language. The two checks are independent, so an unmatched language sets no adapter.
            if (language.equals("english")) {
                CustomList adapter=new CustomList(this,weben,web3en,web2en,imageId,imageId2);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
            }

            if (language.equals("spanish")) {
                CustomList adapter=new CustomList(this,webes,web3es,web2es,imageId,imageId2);
                list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
            }

        });
    }


    /**
     * Maps an icon name to the Spanish team label used in row titles; a name with no case returns
     * the empty string. String switches compare with equals, so matching is case-sensitive and
     * "Spain" gives "", while a null name makes the switch throw NullPointerException.
     */
    public String getteames(String webicon1) {

        String group = "";

        switch (webicon1)
        {


            case "belgium":
                group = "BÉLGICA";
                break;
            case "canada":
                group = "CANADA";
                break;
            case "croatia":
                group = "CROACIA";
                break;
            case "morocco":
                group = "MARRUECOS";
                break;

            case "brazil":
                group = "BRASIL";
                break;
            case "serbia":
                group = "SERBIA";
                break;
            case "switzerland":
                group = "SUIZA";
                break;
            case "cameroon":
                group = "CAMERÚN";
                break;

            case "portugal":
                group = "PORTUGAL";
                break;
            case "ghana":
                group = "GHANA";
                break;
            case "uruguay":
                group = "URUGUAY";
                break;
            case "koreasouth":
                group = "REPÚBLICA COREANA";
                break;

            case "arabiasaudi":
                group = "ARABIA SAUDITA";
                break;
            case "mexico":
                group = "MÉJICO";
                break;
            case "poland":
                group = "POLONIA";
                break;
            case "argentina":
                group = "ARGENTINA";
                break;

            case "france":
                group = "FRANCIA";
                break;
            case "australia":
                group = "AUSTRALIA";
                break;
            case "tunisia":
                group = "TÚNEZ";
                break;
            case "denmark":
                group = "DINAMARCA";
                break;

            case "spain":
                group = "ESPAÑA";
                break;
            case "costarica":
                group = "COSTA RICA";
                break;
            case "germany":
                group = "ALEMANIA";
                break;
            case "japan":
                group = "JAPÓN";
                break;


            case "netherlands":
                group="PAÍSES BAJOS";
                break;
            case "senegal":
                group="SENEGAL";
                break;
            case "ecuador":
                group="ECUADOR";
                break;
            case "qatar":
                group="QATAR";
                break;

            case "iran":
                group="IRÁN";
                break;
            case "usa":
                group="USA";
                break;
            case "wales":
                group="GALES";
                break;
            case "england":
                group="INGLATERRA";
                break;

        }


        return group;

    }



    /**
     * English counterpart of getteames with the same keys; unknown names likewise return the empty
     * string.
     */
    public String getteamen(String webicon1) {

        String group = "";

        switch (webicon1)
        {


            case "belgium":
                group = "BELGIUM";
                break;
            case "canada":
                group = "CANADA";
                break;
            case "croatia":
                group = "CROATIA";
                break;
            case "morocco":
                group = "MOROCCO";
                break;

            case "brazil":
                group = "BRAZIL";
                break;
            case "serbia":
                group = "SERBIA";
                break;
            case "switzerland":
                group = "SWITZERLAND";
                break;
            case "cameroon":
                group = "CAMEROON";
                break;

            case "portugal":
                group = "PORTUGAL";
                break;
            case "ghana":
                group = "GHANA";
                break;
            case "uruguay":
                group = "URUGUAY";
                break;
            case "koreasouth":
                group = "KOREA REPUBLIC";
                break;

            case "arabiasaudi":
                group = "SAUDI ARABIA";
                break;
            case "mexico":
                group = "MEXICO";
                break;
            case "poland":
                group = "POLAND";
                break;
            case "argentina":
                group = "ARGENTINA";
                break;

            case "france":
                group = "FRANCE";
                break;
            case "australia":
                group = "AUSTRALIA";
                break;
            case "tunisia":
                group = "TUNISIA";
                break;
            case "denmark":
                group = "DENMARK";
                break;

            case "spain":
                group = "SPAIN";
                break;
            case "costarica":
                group = "COSTA RICA";
                break;
            case "germany":
                group = "GERMANY";
                break;
            case "japan":
                group = "JAPAN";
                break;


            case "netherlands":
                group="NETHERLANDS";
                break;
            case "senegal":
                group="SENEGAL";
                break;
            case "ecuador":
                group="ECUADOR";
                break;
            case "qatar":
                group="QATAR";
                break;

            case "iran":
                group="IRAN";
                break;
            case "usa":
                group="USA";
                break;
            case "wales":
                group="WALES";
                break;
            case "england":
                group="ENGLAND";
                break;

        }


        return group;

    }




    // looks up the drawable resource id by its name, 0 if there is none
    public int getdrawable(String icon){

        int id = 0;
        try{
            // Reflection reads the static int constant named icon on R.drawable, so the name must
            // match the resource name exactly, for example "koreasouth". Either caught failure is
            // printed and leaves id at 0.
            id = R.drawable.class.getField(icon).getInt(null);
        }
        catch(IllegalAccessException e){
            e.printStackTrace();
        }
        catch(NoSuchFieldException e){
            e.printStackTrace();
        }

        return id;

    }



    /**
     * Adapter whose row count is the length of the title array passed to super; it keeps its own
     * references to titles, states and images but takes the language, pixel width and result
     * arrays from the enclosing activity.
     */
    public class CustomList extends ArrayAdapter<String>{

        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        public CustomList (Activity context, String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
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
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);

            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);


            LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Fixes the inner layout's width to pixel so the text column takes 60 percent of the
            // screen, while the height follows the content.
            lnly.setLayoutParams(new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);

            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);

            // The second text view shows the state string, not a second title.
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);

            // The result column is chosen from the activity's language at draw time, matching the
            // language whose titles were given to this adapter.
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
