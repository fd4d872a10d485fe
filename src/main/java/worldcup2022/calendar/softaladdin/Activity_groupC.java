/*
 * Builds the group C standings screen: after the language is read from the intent and the four
 * teams are created in it, XMLParser loads the match feed and its callback converts each
 * <encuentro> node into a Match on the SoccerLeagueView. Because feed positions index the teams
 * list, initTeams has to run before the callback uses them. The parsed numbers sit in four
 * parallel 20-slot arrays shared by the parse loop and the loop that builds matches. The language
 * also chooses the league title and, for Spanish, the column labels and legend.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import worldcup2022.calendar.softaladdin.models.Match;
import worldcup2022.calendar.softaladdin.models.Team;

public class Activity_groupC extends Activity {

    // XML node names
    static final String KEY_INDICE = "indice2";

    static final String KEY_ITEM = "encuentro";
    static final String KEY_EQUIPO1 = "equipo1";
    static final String KEY_POSICION1 = "pos1";
    static final String KEY_EQUIPO2 = "equipo2";
    static final String KEY_POSICION2 = "pos2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";

    String resultado1, resultado2, posicion1, posicion2;
	String index, language;
    TextView tvMJ,tvG, tvN, tvP, tvBM, tvBE, tvDiff, tvPts, textMJ,textG, textN, 
	textP, textBM, textBE, textDiff, textPts, tvtitle;
    ArrayList<Team> teams = new ArrayList<Team>();
    ArrayList<Match> matches = new ArrayList<Match>();


    static final String URL = "http://scores.example/xmlgroupC.xml";
    /**
     * Parallel arrays in match order: slot i stores the two team indices and two goal counts of
     * the i-th <encuentro>. Length 20 limits how many nodes are read.
     */
    int [] pos1 = new int[20];
    int [] pos2 = new int[20];
    int [] res1 = new int[20];
    int [] res2 = new int[20];
    

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_classification_group);

        //Get language from the intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }


        tvtitle = (TextView) findViewById(R.id.title);
        tvMJ = (TextView) findViewById(R.id.mj);
        tvG = (TextView) findViewById(R.id.g);
        tvN = (TextView) findViewById(R.id.n);
        tvP = (TextView) findViewById(R.id.p);
        tvBM = (TextView) findViewById(R.id.bm);
        tvBE = (TextView) findViewById(R.id.be);
        tvDiff = (TextView) findViewById(R.id.diff);
        tvPts = (TextView) findViewById(R.id.pts);

        textMJ = (TextView) findViewById(R.id.tvMJ);
        textG = (TextView) findViewById(R.id.tvG);
        textN = (TextView) findViewById(R.id.tvN);
        textP = (TextView) findViewById(R.id.tvP);
        textBM = (TextView) findViewById(R.id.tvBM);
        textBE = (TextView) findViewById(R.id.tvBE);
        textDiff = (TextView) findViewById(R.id.tvDiff);
        textPts = (TextView) findViewById(R.id.tvPts);

        // Teams are created before the feed is requested, since each match finds its teams by
        // index in this list.
        initTeams(language);

        final SoccerLeagueView scoreBoard = (SoccerLeagueView)findViewById(R.id.soccer);

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        
        XMLParser parser = new XMLParser();
        parser.loadDocument(this, URL, doc -> {
        
            // Every <encuentro> in document order; the first one also holds the count field.
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        
            Element e1 = (Element) nl.item(0);
            index = parser.getValue(e1, KEY_INDICE); // number of matches to show
		
            // The count is clamped to the matches present and the array length. For example,
            // indice2 = 2 shows only the first two matches; a missing one shows them all.
            int ind = Math.min(parser.getInt(index, nl.getLength()), Math.min(nl.getLength(), pos1.length));
        
            // looping through all <encuentro> nodes
            for (int i = 0; i < nl.getLength() && i < pos1.length; i++) {
                // Parsing covers every node up to the 20th, not just the first ind, so a malformed
                // node beyond the shown count still throws.
                Element e = (Element) nl.item(i);
            
                posicion1 = parser.getValue(e, KEY_POSICION1);
                posicion2 = parser.getValue(e, KEY_POSICION2);
                resultado1 = parser.getValue(e, KEY_RESULTADO1);
                resultado2 = parser.getValue(e, KEY_RESULTADO2);

                // Every value must parse as an integer. A blank or non-numeric field throws
                // NumberFormatException while the table is filled.
                pos1[i] = Integer.parseInt(posicion1);
                pos2[i] = Integer.parseInt(posicion2);
                res1[i] = Integer.parseInt(resultado1);
                res2[i] = Integer.parseInt(resultado2);
            }

            // The board gets the teams first, then the league is started with the group title, and
            // matches are added last.
            scoreBoard.addTeam(teams);

            // Only "spanish" changes the column headings and legend lines; the English branch sets
            // only the league name and title, keeping the layout's other texts.
            if (language.equals("spanish")) {
                scoreBoard.startLeague("GRUPO C");
                tvtitle.setText("PAÍSES");
                tvMJ.setText("J");
                tvG.setText("G");
                tvN.setText("E");
                tvP.setText("P");
                tvBM.setText("GM");
                tvBE.setText("GR");

                textMJ.setText("J = Partidos Jugados");
                textG.setText("G = Ganados");
                textN.setText("E = Empatados");
                textP.setText("P = Perdidos");
                textBM.setText("GM = Goles Marcados");
                textBE.setText("GR = Goles Recibidos");
                textDiff.setText("+/- = Diff");
                textPts.setText("Pts = Puntos");
            }

            if (language.equals("english")) {
                scoreBoard.startLeague("GROUP C");
                tvtitle.setText("COUNTRIES");
            }


                //loop to fill layout acording to xml.
                for (int q = 0; q < ind; q++) {
                // Positions are indices into the four teams, so only 0 to 3 pass: pos1 = 1 and
                // pos2 = 2 pair SAUDI ARABIA with MEXICO in English, while a 5 or -1 skips that
                // match rather than throwing. If the team list is empty, every match is skipped.
                if (pos1[q] < 0 || pos1[q] >= teams.size()
                        || pos2[q] < 0 || pos2[q] >= teams.size()) {
                    continue;
                }
                Team team1 = teams.get(pos1[q]);
                Team team2 = teams.get(pos2[q]);
                // The scores keep the team order, so res1 is the goal count of the pos1 team.
                int mScore1 = res1[q];
                int mScore2 = res2[q];
                scoreBoard.addMatch(new Match(team1, team2, mScore1, mScore2));
            }

        });
    }


    /**
     * Appends four teams whose order defines what each feed position refers to; both languages
     * share that order with translated names, and any other value adds nothing. Calling it again
     * would append four more.
     */
    private void initTeams(String language) {
		
		if (language.equals("spanish")){
			Team t1 = new Team("ARGENTINA", "0");
			Team t2 = new Team("ARABIA SAUDÍ", "AA");
			Team t3 = new Team("MÉJICO", "AAA");
			Team t4 = new Team("POLONIA", "AAAA");
			
			teams.add(t1);
			teams.add(t2);
			teams.add(t3);
			teams.add(t4);
		}
		
		if (language.equals("english")){
			Team t1 = new Team("ARGENTINA", "0");
			Team t2 = new Team("SAUDI ARABIA", "AA");
			Team t3 = new Team("MEXICO", "AAA");
			Team t4 = new Team("POLAND", "AAAA");
			
			teams.add(t1);
			teams.add(t2);
			teams.add(t3);
			teams.add(t4);
		}
    }
}
