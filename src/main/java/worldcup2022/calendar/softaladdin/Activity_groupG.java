/*
 * Shows the group G classification table, following the same flow as the other group screens. The
 * language extra selects the team names, and initTeams fills teams before XMLParser.loadDocument
 * is asked for the group XML. Its callback first reads each match element's positions and scores
 * into the parallel arrays. It then gives the teams to SoccerLeagueView, starts the league under a
 * localized group title and adds one Match per valid entry. Team order in initTeams therefore
 * fixes what each position number in the XML refers to.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import worldcup2022.calendar.softaladdin.models.Match;
import worldcup2022.calendar.softaladdin.models.Team;

public class Activity_groupG extends Activity
{
	/**
	 * XML feed for group G; each match element supplies two team positions and two scores.
	 */
	static final String URL = "http://worldcup-data.example/xmlgroupG.xml";
	
	/**
	 * Every match element uses this tag, and the first one also holds the number of matches to
	 * show.
	 */
	static final String KEY_ITEM = "encuentro";
    static final String KEY_INDICE = "indice2";
    static final String KEY_POSICION1 = "pos1";
	static final String KEY_POSICION2 = "pos2";
	static final String KEY_RESULTADO1 = "resultado1";
	static final String KEY_RESULTADO2 = "resultado2";
	static final String KEY_EQUIPO1 = "equipo1";
	static final String KEY_EQUIPO2 = "equipo2";

	TextView tvtitle, tvMJ, tvG, tvN, tvP, tvBM, tvBE, tvDiff, tvPts, 
	textMJ, textG, textN, textP, textBM, textBE, textDiff, textPts;

	/**
	 * Position numbers from the XML are indexes into this list, e.g. 0 is BRASIL or BRAZIL and 2
	 * is SUIZA or SWITZERLAND.
	 */
	ArrayList<Team> teams = new ArrayList<Team>();
	ArrayList<Match> matches = new ArrayList<Match>();

	String index, posicion1, posicion2, resultado1, resultado2;
	
	/**
	 * Entry i in each of these four arrays describes the same match; at most 20 elements are
	 * stored.
	 */
	int[] pos1 = new int[20];
	int[] pos2 = new int[20];
	int[] res1 = new int[20];
	int[] res2 = new int[20];

	String language;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_classification_group);
		
		// Obtenemos el intent			
		Bundle extras = getIntent().getExtras();  
				
		// Obtenemos los extras para saber el idioma
		if (extras != null)
		{             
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

		initTeams(language);
		
		final SoccerLeagueView soccerLeagueView = (SoccerLeagueView) findViewById(R.id.soccer);

		// Parser de XML
		XMLParser parser = new XMLParser();

		// Pedimos el XML y se obtiene como String
		parser.loadDocument(this, URL, doc -> {

			NodeList nl = doc.getElementsByTagName(KEY_ITEM);
			// Número de encuentros a mostrar
			Element e = (Element) nl.item(0);
			index = parser.getValue(e, KEY_INDICE); 
			// The number of matches comes from the first element only. It is capped at the element
			// count, e.g. a value of 5 with 3 elements yields ind = 3.
			int ind = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());

			// Stores every element within the array size; limiting to ind happens later when
			// matches are added.
			for (int i = 0; i < nl.getLength() && i < pos1.length; i++) 
			{
				e = (Element) nl.item(i);

				// Leemos posiciones y resultados del encuentro
				posicion1 = parser.getValue(e, KEY_POSICION1); 
				posicion2 = parser.getValue(e, KEY_POSICION2); 
				resultado1 = parser.getValue(e, KEY_RESULTADO1); 
				resultado2 = parser.getValue(e, KEY_RESULTADO2); 

				// A field that is not a whole number makes Integer.parseInt throw, which stops the
				// callback before the view gets teams or matches.
				pos1[i] = Integer.parseInt(posicion1);
				pos2[i] = Integer.parseInt(posicion2);
				res1[i] = Integer.parseInt(resultado1);
				res2[i] = Integer.parseInt(resultado2);
			}

			// Add Teams to {@link SoccerLeagueView}
			soccerLeagueView.addTeam(teams);
		
			// Spanish sets the group title, the table headers and the legend texts; English only
			// sets the group title and the country heading, leaving the rest as they were.
			if (language.equals("spanish"))
			{
				// Start the League table with the group title
				soccerLeagueView.startLeague("GRUPO G");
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
		

			if (language.equals("english"))
			{
				// Start the League table with the group title
				soccerLeagueView.startLeague("GROUP G");
				tvtitle.setText("COUNTRIES");
			}
		

			// Adds the first ind matches. Entries whose positions fall outside 0 to teams.size() -
			// 1 are skipped, so with four teams a 4 is ignored.
			for (int i = 0; i < ind && i < pos1.length; i++)
			{
				int p1, p2, p3, p4;
				p1 = pos1[i];
				p2 = pos2[i];
				p3 = res1[i];
				p4 = res2[i];
				if (p1 < 0 || p1 >= teams.size() || p2 < 0 || p2 >= teams.size())
				{
					continue;
				}
				// res1 is the score of the team at pos1 and res2 the score of the team at pos2.
				soccerLeagueView.addMatch(new Match(teams.get(p1), teams.get(p2), p3, p4));
			}
		});
	}
	
	/**
	 * Adds the four group G teams in the requested language. Any other language string adds none,
	 * so every match fails the later bounds check.
	 */
	private void initTeams(String language)
	{
		if (language.equals("spanish"))
		{
		
			Team team1 = new Team("BRASIL", "0");
			Team team2 = new Team("SERBIA", "AA");
			Team team3 = new Team("SUIZA", "AAA");
			Team team4 = new Team("CAMERÚN", "AAAA");

			teams.add(team1);
			teams.add(team2);
			teams.add(team3);
			teams.add(team4);
			
		}
		
		if (language.equals("english"))
		{
			Team team1 = new Team("BRAZIL", "0");
			Team team2 = new Team("SERBIA", "AA");
			Team team3 = new Team("SWITZERLAND", "AAA");
			Team team4 = new Team("CAMEROON", "AAAA");

			teams.add(team1);
			teams.add(team2);
			teams.add(team3);
			teams.add(team4);
			
		}
		

	}

}
