/*
 * Downloads an XML feed of matches and shows each match as a ListView row with two flag drawables,
 * a localized "TEAM - TEAM" title, a result string and a status string. onCreate does all the work
 * inside the parser callback. It sizes the row arrays from the feed and fills them node by node.
 * It then resolves icon names to drawable ids through getdrawable and builds titles through
 * getteames or getteamen. Only after that does it attach CustomList. The adapter reads the
 * activity's pixel, language and result arrays directly, so those must be set before the list asks
 * for rows.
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

public class Activity_day9d extends Activity {
    ListView list;
    /**
     * language comes from the launching intent and selects English or Spanish text; index holds
     * the raw indice2 text of the first match node.
     */
    String language,index;
    /**
     * Width in pixels given to each row's text block, set to 60 percent of the display width
     * before any adapter is created.
     */
    int pixel;
    static final String URL = "http://calendar-feed.example/xml9d.xml";
    // XML node keys
    static final String KEY_INDICE = "indice2";
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_ICON1="icon1";
    static final String KEY_ICON2="icon2";
    static final String KEY_RESULTADO1="resultado1";
    static final String KEY_ESTADO_ES="estado1";
    static final String KEY_RESULTADO2="resultado2";
    static final String KEY_ESTADO_EN="estado2";
    String[] webicon1,webicon2,webes,weben;
    /**
     * The result and status arrays are fixed at ten entries, which caps the number of rows the
     * feed can produce at ten.
     */
    String[] web3es=new String[10],web3en=new String[10],web2es=new String[10],web2en=new String[10];

    /**
     * Left-team flag resource ids indexed by row; the loops below overwrite entries 0 to count-1,
     * and because num never exceeds the node count, count equals num and every displayed row gets
     * a flag from the feed.
     */
    Integer[] imageId = {
            R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,
            R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,
            R.drawable. costarica,R.drawable.croatia,R.drawable.denmark,
            R.drawable.ecuador,R.drawable.england,R.drawable.france,
            R.drawable.germany,R.drawable.ghana,R.drawable.iran,
            R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,
            R.drawable. morocco,R.drawable.netherlands,R.drawable.poland,
            R.drawable.portugal,R.drawable.qatar,R.drawable.senegal,
            R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,
            R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales};
    /**
     * Right-team flag ids, overwritten the same way from each node's icon2.
     */
    Integer[] imageId2 = {
            R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,
            R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,
            R.drawable. costarica,R.drawable.croatia,R.drawable.denmark,
            R.drawable.ecuador,R.drawable.england,R.drawable.france,
            R.drawable.germany,R.drawable.ghana,R.drawable.iran,
            R.drawable.japan,R.drawable.koreasouth,R.drawable.mexico,
            R.drawable. morocco,R.drawable.netherlands,R.drawable.poland,
            R.drawable.portugal,R.drawable.qatar,R.drawable.senegal,
            R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,
            R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        Bundle bundle = getIntent().getExtras();
        if(bundle !=null) {
            language=bundle.getString("language");
        }

        ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // The callback receives the parsed document, and all list setup happens inside it, so the
        // ListView has no adapter until the document arrives.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            Element e = (Element) nl.item(0);
            // the first match holds the number of matches
            index = parser.getValue(e, KEY_INDICE);
            // A missing or non-numeric indice2 in the first node counts the nodes, and the count is at
            // most the nodes present.
            int num= Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Example: indice2 "15" with 12 nodes gives min(15, 12) = 12, then min(12, 10) = 10
            // because the result arrays hold ten entries; a negative count is raised to 0.
            num = Math.max(0, Math.min(num, web3es.length));
            // Only nodes that actually exist are read.
            int count = Math.min(nl.getLength(), num);
            // The row count of the list is the length of webes/weben, which is num.
            webes= new String[num];
            weben=new String[num];
            webicon1=new String[num];
            webicon2=new String[num];
            webes= new String[num];
            weben= new String[num];

            // Each node's two icon names, two results and two status texts are stored at the same
            // row index, which keeps the parallel arrays aligned.
            for (int i = 0; i < count; i++) {
                Element e1 = (Element) nl.item(i);

                webicon1[i] = parser.getValue(e1, KEY_ICON1);
                webicon2[i] = parser.getValue(e1, KEY_ICON2);
                web3es[i] =parser.getValue(e1, KEY_RESULTADO1);
                web3en[i] =parser.getValue(e1, KEY_RESULTADO2);
                web2es[i] =parser.getValue(e1, KEY_ESTADO_ES);
                web2en[i] =parser.getValue(e1, KEY_ESTADO_EN);
            }
            // getdrawable turns each icon name into a resource id; an icon name with no matching
            // drawable yields 0.
            for (int i = 0; i < count; i++) {
                imageId[i]=getdrawable(webicon1[i]);
                imageId2[i]=getdrawable(webicon2[i]);
            }
            // Titles join the localized names of both teams: icons "spain" and "germany" give
            // "ESPAÑA - ALEMANIA" here and "SPAIN - GERMANY" below, and an unknown icon name
            // leaves its side empty, as in " - ALEMANIA".
            for(int i = 0; i < count; i ++) {
                webes[i] =getteames(webicon1[i])+" - "+getteames(webicon2[i]);
            }
            for(int i = 0; i < count; i ++) {
                weben[i] =getteamen(webicon1[i])+" - "+getteamen(webicon2[i]);
            }
            Display display = getWindowManager().getDefaultDisplay();

            int width = display.getWidth(); // deprecated
            // The multiplication happens before the integer division, so a display 1080 pixels
            // wide gives 60 * 1080 / 100 = 648.
            pixel = 60 * width/100;

            // Only "english" and "spanish" attach an adapter, and any other language value leaves
            // the list empty; English rows pair weben titles with web3en and web2en, and Spanish
            // rows use the es arrays.
            if (language.equals("english")) {
                CustomList adapter = new CustomList(Activity_day9d.this, weben, web3en, web2en,imageId,imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }if (language.equals("spanish")) {
                CustomList adapter = new CustomList(Activity_day9d.this, webes, web3es, web2es,imageId,imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
        });
    }

    /**
     * Adapter for match rows; each row shows a title, two flags, a status line and a result, all
     * looked up by position.
     */
    public class CustomList extends ArrayAdapter<String>{
        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        /**
         * The third argument is not kept; getView reads the results from the activity's web3en or
         * web3es instead, chosen by language.
         */
        public CustomList(Activity context,
                          String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            // Passing web to the superclass makes the row count equal web.length, so web2, imageId
            // and imageId2 must each have at least that many entries.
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
            TextView txtresult=(TextView) rowView.findViewById(R.id.txtresult);

            LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.lnly);
            LinearLayout.LayoutParams params;
            // Every row's text block gets the same fixed width, pixel, and its height wraps the
            // content.
            params = new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);
            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // The result text comes from the activity's arrays according to the current language;
            // with any other language the result view keeps the text from its layout.
            if (language.equals("english")) {
                txtresult.setText(web3en[position]);
            }if (language.equals("spanish")) {
                txtresult.setText(web3es[position]);
            }  return rowView;
        }
    }
    /**
     * Maps an icon key to the Spanish team name; keys outside the 32 cases return an empty string,
     * and a null key makes the String switch throw NullPointerException.
     */
    public String getteames (String teame){
        String team = "";
        switch (teame) {
            case "arabiasaudi": team = "ARABIA SAUDITA";
                break;
            case "qatar": team = "QATAR";
                break;
            case "ecuador": team = "ECUADOR";
                break;
            case "netherlands": team = "PAÍSES BAJOS";
                break;
            case "senegal": team = "SENEGAL";
                break;
            case "england": team = "INGLATERRA";
                break;
            case "usa": team = "USA";
                break;
            case "iran": team = "IRÁN";
                break;
            case "wales": team = "GALES";
                break;
            case "argentina": team = "ARGENTINA";
                break;
            case "australia": team = "AUSTRALIA";
                break;
            case "france": team = "FRANCIA";
                break;
            case "denmark": team = "DINAMARCA";
                break;
            case "tunisia": team = "TÚNEZ";
                break;
            case "belgium": team = "BÉLGICA";
                break;
            case "canada": team = "CANADA";
                break;
            case "morocco": team = "MARRUECOS";
                break;
            case "croatia": team = "CROACIA";
                break;
            case "cameroon": team = "CAMERÚN";
                break;
            case "brazil": team = "BRASIL";
                break;
            case "costarica": team = "COSTA RICA";
                break;
            case "serbia": team = "SERBIA";
                break;
            case "switzerland": team = "SUIZA";
                break;
            case "poland": team = "POLONIA";
                break;
            case "uruguay": team = "URUGUAY";
                break;
            case "koreasouth": team = "COREA DEL SUR";
                break;
            case "portugal": team = "PORTUGAL";
                break;
            case "ghana": team = "GHANA";
                break;
            case "japan": team = "JAPÓN";
                break;
            case "spain": team = "ESPAÑA";
                break;
            case "germany": team = "ALEMANIA";
                break;
            case "mexico": team = "MÉJICO";
                break;

        }
        return team;
    }
    /**
     * English counterpart of getteames with the same 32 keys; an unmatched key likewise gives an
     * empty string.
     */
    public String getteamen (String team){
        String teame = "";
        switch (team) {
            case "arabiasaudi": teame = "SAUDI ARABIA";
                break;
            case "qatar": teame = "QATAR";
                break;
            case "ecuador": teame = "ECUADOR";
                break;
            case "netherlands": teame = "NETHERLANDS";
                break;
            case "senegal": teame = "SENEGAL";
                break;
            case "england": teame = "ENGLAND";
                break;
            case "usa": teame = "USA";
                break;
            case "iran": teame = "IRAN";
                break;
            case "wales": teame = "WALES";
                break;
            case "argentina": teame = "ARGENTINA";
                break;
            case "australia": teame = "AUSTRALIA";
                break;
            case "france": teame = "FRANCE";
                break;
            case "denmark": teame = "DENMARK";
                break;
            case "tunisia": teame = "TUNISIA";
                break;
            case "belgium": teame = "BELGIUM";
                break;
            case "canada": teame = "CANADA";
                break;
            case "morocco": teame = "MOROCCO";
                break;
            case "croatia": teame = "CROATIA";
                break;
            case "cameroon": teame = "CAMEROON";
                break;
            case "brazil": teame = "BRAZIL";
                break;
            case "costarica": teame = "COSTA RICA";
                break;
            case "serbia": teame = "SERBIA";
                break;
            case "switzerland": teame = "SWITZERLAND";
                break;
            case "poland": teame = "POLAND";
                break;
            case "uruguay": teame = "URUGUAY";
                break;
            case "koreasouth": teame = "KOREA REPUBLIC";
                break;
            case "portugal": teame = "PORTUGAL";
                break;
            case "ghana": teame = "GHANA";
                break;
            case "japan": teame = "JAPAN";
                break;
            case "spain": teame = "SPAIN";
                break;
            case "germany": teame = "GERMANY";
                break;
            case "mexico": teame = "MEXICO";
                break;

        }
        return teame;
    }
    /**
     * Finds by reflection the R.drawable field whose name equals icon and returns its int value,
     * so "brazil" resolves to R.drawable.brazil; when no such field exists, the stack trace is
     * printed and 0 is returned.
     */
    public int getdrawable(String icon){
        int drawable = 0;
        try {

            // getField finds only public fields by exact name, so the icon text must match a
            // drawable resource name exactly, including case.
            Field idField = R.drawable.class.getField(icon);
            // The field is static, so null is passed as the instance.
            drawable = idField.getInt(null);

        }
        catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
