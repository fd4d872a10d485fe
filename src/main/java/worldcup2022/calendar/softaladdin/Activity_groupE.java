/*
 * Builds the group E standings screen: it takes the language from the intent, creates the four
 * teams in it, and lets XMLParser load the match feed, whose callback turns each <encuentro> node
 * into a Match on the SoccerLeagueView. Because feed positions index the teams list, initTeams
 * must run before the callback. The parsed numbers move through four parallel 20-slot arrays
 * shared by the parse loop and the match-building loop. The language also picks the league title
 * and, for Spanish, the column labels and legend.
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

public class Activity_groupE extends Activity {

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


    static final String URL = "http://scores.example/xmlgroupE.xml";
    /**
     * Parallel arrays in match order: slot i holds the two team indices and two goal counts of the
     * i-th <encuentro>. The length of 20 caps how many nodes are read.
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

        // The team list is built before the feed is requested, since matches look up their teams
        // by index in it.
        initTeams(language);

        final SoccerLeagueView scoreBoard = (SoccerLeagueView)findViewById(R.id.soccer);

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        
        XMLParser parser = new XMLParser();
        parser.loadDocument(this, URL, doc -> {
        
            // Every <encuentro> node in document order; the first also carries the count field.
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
        
            Element e1 = (Element) nl.item(0);
            index = parser.getValue(e1, KEY_INDICE); // number of matches to show
		
            // The count is clamped to the matches present and the array length. For example,
            // indice2 = 5 shows only the first five matches; a missing one shows them all.
            int ind = Math.min(parser.getInt(index, nl.getLength()), Math.min(nl.getLength(), pos1.length));
        
            // looping through all <encuentro> nodes
            for (int i = 0; i < nl.getLength() && i < pos1.length; i++) {
                // Parsing runs over every node up to the 20th, not only the first ind, so a bad
                // value past the shown count still throws.
                Element e = (Element) nl.item(i);
            
                posicion1 = parser.getValue(e, KEY_POSICION1);
                posicion2 = parser.getValue(e, KEY_POSICION2);
                resultado1 = parser.getValue(e, KEY_RESULTADO1);
                resultado2 = parser.getValue(e, KEY_RESULTADO2);

                // Each value has to be a plain integer. A blank or non-numeric value throws
                // NumberFormatException while the table is filled.
                pos1[i] = Integer.parseInt(posicion1);
                pos2[i] = Integer.parseInt(posicion2);
                res1[i] = Integer.parseInt(resultado1);
                res2[i] = Integer.parseInt(resultado2);
            }

            // Teams are handed to the board first, the league is then started with the group
            // title, and matches come last.
            scoreBoard.addTeam(teams);

            // Only "spanish" sets the column headings and legend; the English branch changes just
            // the league name and title, leaving the layout's own texts.
            if (language.equals("spanish")) {
                scoreBoard.startLeague("GRUPO E");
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
                scoreBoard.startLeague("GROUP E");
                tvtitle.setText("COUNTRIES");
            }


                //loop to fill layout acording to xml.
                for (int q = 0; q < ind; q++) {
                // Positions index the four teams, so only 0 to 3 pass: pos1 = 2 and pos2 = 3 pair
                // GERMANY with JAPAN in English, while 4 or -1 skips that match instead of
                // throwing. With no teams in the list, every match is skipped.
                if (pos1[q] < 0 || pos1[q] >= teams.size()
                        || pos2[q] < 0 || pos2[q] >= teams.size()) {
                    continue;
                }
                Team team1 = teams.get(pos1[q]);
                Team team2 = teams.get(pos2[q]);
                // Scores keep the team order, so res1 is the goal count of the pos1 team.
                int mScore1 = res1[q];
                int mScore2 = res2[q];
                scoreBoard.addMatch(new Match(team1, team2, mScore1, mScore2));
            }

        });
    }


    /**
     * Appends four teams whose order decides what each feed position means; both languages share
     * the order with translated names, and any other value adds nothing. Calling it twice would
     * append a second set of four.
     */
    private void initTeams(String language) {
		
		if (language.equals("spanish")){
			Team t1 = new Team("ESPAÑA", "0");
			Team t2 = new Team("COSTA RICA", "AA");
			Team t3 = new Team("ALEMANIA", "AAA");
			Team t4 = new Team("JAPÓN", "AAAA");
			
			teams.add(t1);
			teams.add(t2);
			teams.add(t3);
			teams.add(t4);
		}
		
		if (language.equals("english")){
			Team t1 = new Team("SPAIN", "0");
			Team t2 = new Team("COSTA RICA", "AA");
			Team t3 = new Team("GERMANY", "AAA");
			Team t4 = new Team("JAPAN", "AAAA");
			
			teams.add(t1);
			teams.add(t2);
			teams.add(t3);
			teams.add(t4);
		}
    }
}
