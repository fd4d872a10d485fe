/*
 * Downloads the group A results feed, turns each match node into integer team indices and scores,
 * and passes them to a SoccerLeagueView along with four team objects to build the standings table.
 * onCreate binds the header and legend text views and creates the teams for the chosen language
 * through initTeams. Then, in the parser callback, it reads up to twenty matches, registers the
 * teams, starts the league under a localized group name, and adds each match whose indices fall
 * inside the team list. The feed's indices are positions in teams, so initTeams has to run before
 * any match is built.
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

public class Activity_groupA extends Activity {
    ArrayList<Team> teams = new ArrayList<>();
    ArrayList<Match> matches = new ArrayList<>();
    TextView tvtitle,tvMJ,tvG,tvN,tvP,tvBM,tvBE,tvDiff,tvPts,
            textMJ,textG,textN,textP,textBM,textBE,textDiff,textPts;
    String language;
    static final String URL = "http://calendar-feed.example/xmlgroupA.xml";
    // XML node keys
    static final String KEY_INDICE = "indice2";
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_POSICION1="pos1";
    static final String KEY_POSICION2="pos2";
    static final String KEY_RESULTADO1="resultado1";
    static final String KEY_RESULTADO2="resultado2";
    String index,posicion1,posicion2,resultado1,resultado2;
    /**
     * Four parallel arrays of twenty entries; index i holds both team indices and both scores of
     * match i.
     */
    int[] pos1=new int[20];
    int[] pos2=new int[20];
    int[] res1=new int[20];
    int[] res2=new int[20];

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_classification_group);

        Bundle bundle = getIntent().getExtras();
        if(bundle !=null) {
            language=bundle.getString("language");
        }
        tvtitle=(TextView) findViewById(R.id.title);
        tvMJ=(TextView) findViewById(R.id.mj);
        tvG=(TextView) findViewById(R.id.g);
        tvN=(TextView) findViewById(R.id.n);
        tvP=(TextView)findViewById(R.id.p);
        tvBM=(TextView)findViewById(R.id.bm);
        tvBE=(TextView)findViewById(R.id.be);
        tvDiff=(TextView) findViewById(R.id.diff);
        tvPts=(TextView) findViewById(R.id.pts);
        textMJ=(TextView)findViewById(R.id.tvMJ);
        textG=(TextView)findViewById(R.id.tvG);
        textN=(TextView)findViewById(R.id.tvN);
        textP=(TextView)findViewById(R.id.tvP);
        textBM=(TextView)findViewById(R.id.tvBM);
        textBE=(TextView)findViewById(R.id.tvBE);
        textDiff=(TextView)findViewById(R.id.tvDiff);
        textPts=(TextView)findViewById(R.id.tvPts);

        // Fills teams before any match is parsed, because the feed's pos1 and pos2 values are
        // indices 0 to 3 into this list.
        initTeams(language);
        SoccerLeagueView league = (SoccerLeagueView) findViewById(R.id.soccer);

        ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            Element e = (Element) nl.item(0);
            // the first match holds the number of matches
            index = parser.getValue(e, KEY_INDICE);
            // A missing or non-numeric indice2 counts the matches, and num is at most the matches
            // present.
            int num= Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Example: indice2 "30" with 25 nodes gives min(30, 25) = 25, then min(25, 20) = 20,
            // since the arrays hold twenty matches.
            num = Math.max(0, Math.min(num, pos1.length));
            // Unlike num, count ignores indice2: every node up to twenty is parsed, but only the
            // first num become matches.
            int count = Math.min(nl.getLength(), pos1.length);

            for (int i = 0; i < count; i++) {
                Element e1 = (Element) nl.item(i);

                posicion1 = parser.getValue(e1, KEY_POSICION1);
                posicion2 = parser.getValue(e1, KEY_POSICION2);
                resultado1 = parser.getValue(e1, KEY_RESULTADO1);
                resultado2 = parser.getValue(e1, KEY_RESULTADO2);

                // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so
                // each parsed node must carry all four fields as integers.
                pos1[i]=Integer.parseInt(posicion1);
                pos2[i]=Integer.parseInt(posicion2);
                res1[i]=Integer.parseInt(resultado1);
                res2[i]=Integer.parseInt(resultado2);
            }
            // The teams are registered before startLeague and before any match is added.
            league.addTeam(teams);
            // Spanish replaces every header and legend label, while English sets only the group
            // name and the title, so the other labels keep their layout text.
            if (language.equals("spanish")) {

                league.startLeague("GRUPO A");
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
                league.startLeague("GROUP A");
                tvtitle.setText("COUNTRIES");
            }
            // Example: pos1 2 and pos2 3 with scores 1 and 0 pair Senegal with Netherlands at 1 to
            // 0; an index of 4 or -1 is skipped because only four teams exist.
            for(int i = 0; i <num; i ++) {
                int awayId = pos1[i];
                int homeId = pos2[i];
                int awayScore = res1[i];
                int homeScore = res2[i];
                if (awayId < 0 || awayId >= teams.size() || homeId < 0 || homeId >= teams.size()) {
                    continue;
                }

                // The arguments go in the order away team, home team, away score, home score, with
                // pos1 and res1 taken as the away side.
                Match match = new Match(teams.get(awayId), teams.get(homeId), awayScore, homeScore);
                league.addMatch(match);

            }
        });
    }

    /**
     * Adds four teams in the fixed order Qatar, Ecuador, Senegal, Netherlands, which sets the
     * indices the feed refers to; only the first argument of the Netherlands entry differs between
     * languages, and any other language leaves teams empty so every match is skipped.
     */
    private void initTeams(String language) {

        if (language.equals("spanish")) {
            Team qatarS = new Team("QATAR","QATAR");
            Team ecuadorS = new Team("ECUADOR","ECUADOR");
            Team senegalS = new Team("SENEGAL","SENEGAL");
            Team netherlandsS = new Team("PAÍSES BAJOS", "NETHERLANDS");

            teams.add(qatarS);
            teams.add(ecuadorS);
            teams.add(senegalS);
            teams.add(netherlandsS);

        }
        if (language.equals("english")) {
            Team qatarE = new Team("QATAR","QATAR");
            Team ecuadorE = new Team("ECUADOR","ECUADOR");
            Team senegalE = new Team("SENEGAL","SENEGAL");
            Team netherlandsE = new Team("NETHERLANDS", "NETHERLANDS");

            teams.add(qatarE);
            teams.add(ecuadorE);
            teams.add(senegalE);
            teams.add(netherlandsE);

        }
    }
}
