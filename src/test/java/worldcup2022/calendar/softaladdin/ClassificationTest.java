/*
 * Robolectric tests of the group classification: the menu opening each group in its language, each
 * group's SoccerLeagueView built from its feed, header taps that reorder it, and TeamInLeague's
 * sums. groupFeed turns MATCHES into a group feed, openGroup builds the group activity and settles
 * before handing back its table, and lines reads the table back as text, so a whole table compares
 * with TABLE in one assert. Other tests cover feeds that stall, are missing, lack their count or
 * count more matches than they hold.
 */
package worldcup2022.calendar.softaladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import worldcup2022.calendar.softaladdin.models.TeamInLeague;
import worldcup2022.calendar.softaladdin.models.Team;

@RunWith(RobolectricTestRunner.class)
public class ClassificationTest extends FeedTest {
    /**
     * BUTTONS, GROUPS and FEEDS share an index: button i opens GROUPS[i], whose table reads
     * FEEDS[i].
     */
    static final int[] BUTTONS = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD,
            R.id.buttonE, R.id.buttonF, R.id.buttonG, R.id.buttonH};
    static final Class<?>[] GROUPS = {Activity_groupA.class, Activity_groupB.class,
            Activity_groupC.class, Activity_groupD.class, Activity_groupE.class,
            Activity_groupF.class, Activity_groupG.class, Activity_groupH.class};
    /** Each group's feed; the teams are given in the order that the feed's positions count. */
    static final String[] FEEDS = {"xmlgroupA.xml", "xmlgroupB.xml", "xmlgroupC.xml",
            "xmlgroupD.xml", "xmlgroupE.xml", "xmlgroupF.xml", "xmlgroupG.xml", "xmlgroupH.xml"};
    /**
     * Indexed by group, then by the team's position in the feed, so ENGLISH_TEAMS[0][3] is the
     * name team 3 of group A shows.
     */
    static final String[][] ENGLISH_TEAMS = {
            {"QATAR", "ECUADOR", "SENEGAL", "NETHERLANDS"}, {"ENGLAND", "IRAN", "USA", "WALES"},
            {"ARGENTINA", "SAUDI ARABIA", "MEXICO", "POLAND"}, {"FRANCE", "AUSTRALIA", "DENMARK", "TUNISIA"},
            {"SPAIN", "COSTA RICA", "GERMANY", "JAPAN"}, {"BELGIUM", "CANADA", "MOROCCO", "CROATIA"},
            {"BRAZIL", "SERBIA", "SWITZERLAND", "CAMEROON"}, {"PORTUGAL", "GHANA", "URUGUAY", "SOUTH KOREA"}};
    /**
     * Same layout in Spanish; both languages read the same feed, and only the names change.
     */
    static final String[][] SPANISH_TEAMS = {
            {"QATAR", "ECUADOR", "SENEGAL", "PAÍSES BAJOS"}, {"INGLATERRA", "IRAN", "USA", "GALES"},
            {"ARGENTINA", "ARABIA SAUDÍ", "MÉJICO", "POLONIA"}, {"FRANCIA", "AUSTRALIA", "DINAMARCA", "TÚNEZ"},
            {"ESPAÑA", "COSTA RICA", "ALEMANIA", "JAPÓN"}, {"BÉLGICA", "CANADÁ", "MARRUECOS", "CROACIA"},
            {"BRASIL", "SERBIA", "SUIZA", "CAMERÚN"}, {"PORTUGAL", "GHANA", "URUGUAY", "COREA DEL SUR"}};
    /**
     * Four matches between teams 0 to 3, as pos1, pos2, resultado1, resultado2: team 3 wins two
     * (points 6), team 1 wins one and draws one (4), team 0 draws one and loses one (1), and team 2
     * loses both (0). The feed's fifth match lies past its count of four and is not played.
     */
    static final int[][] MATCHES = {{0, 1, 1, 1}, {2, 3, 0, 2}, {1, 2, 3, 1}, {3, 0, 2, 0}, {0, 2, 9, 0}};
    /** The lines, ordered by points: team, played, won, drawn, lost, for, against, +/-, points. */
    static final int[][] TABLE = {
            {3, 2, 2, 0, 0, 4, 0, 4, 6}, {1, 2, 1, 1, 0, 4, 2, 2, 4},
            {0, 2, 0, 1, 1, 1, 3, -2, 1}, {2, 2, 0, 0, 2, 1, 5, -4, 0}};
    /**
     * Header ids in the order of TABLE's columns 1 to 8, so lines() and TABLE line up after rank
     * and name.
     */
    static final int[] COLUMNS = {R.id.mj, R.id.g, R.id.n, R.id.p, R.id.bm, R.id.be, R.id.diff, R.id.pts};

    /**
     * Every match repeats indice2 "4" and gives pos1, pos2, resultado1 and resultado2 as text.
     */
    private void groupFeed(String name) throws Exception {
        String[][] feed = new String[MATCHES.length][];
        for (int i = 0; i < MATCHES.length; i++) {
            int[] m = MATCHES[i];
            feed[i] = new String[]{"indice2", "4", "pos1", "" + m[0], "pos2", "" + m[1],
                    "resultado1", "" + m[2], "resultado2", "" + m[3]};
        }
        feed(name, matches(feed));
    }

    /**
     * asSubclass gives buildActivity the Activity type it needs; settle comes before returning so
     * the table already holds the feed's matches.
     */
    private static SoccerLeagueView openGroup(Class<?> group, String language) throws Exception {
        Intent intent = new Intent().putExtra("language", language);
        SoccerLeagueView table = (SoccerLeagueView) Robolectric.buildActivity(
                group.asSubclass(android.app.Activity.class), intent).setup().get().findViewById(R.id.soccer);
        settle();
        return table;
    }

    /** The table's lines as text: rank, name and the eight numbers. */
    private static List<List<String>> lines(SoccerLeagueView table) {
        List<List<String>> lines = new ArrayList<>();
        // Starts at 2 to skip the first two children, which come from main_view and precede every
        // row.
        for (int i = 2; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            List<String> line = new ArrayList<>(Arrays.asList(text(row, R.id.rank), text(row, R.id.team_name)));
            for (int column : COLUMNS) {
                line.add(text(row, column));
            }
            lines.add(line);
        }
        return lines;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensEachGroupInItsLanguage() throws Exception {
        Intent intent = new Intent().putExtra("language", "spanish");
        Activity_menu_classification menu =
                Robolectric.buildActivity(Activity_menu_classification.class, intent).setup().get();
        settle();
        assertEquals("Clasificación Grupos", text(menu.getWindow().getDecorView(), R.id.textView));
        for (int i = 0; i < BUTTONS.length; i++) {
            TextView button = (TextView) menu.findViewById(BUTTONS[i]);
            // 'A' + i gives the letters A to H for i from 0 to 7.
            assertEquals("GRUPO " + (char) ('A' + i), button.getText().toString());
            button.performClick();
            // The shadow's queue gives the intent the click started, checked for its target and
            // language.
            Intent group = shadowOf(menu).getNextStartedActivity();
            assertEquals(GROUPS[i].getName(), group.getComponent().getClassName());
            assertEquals("spanish", group.getStringExtra("language"));
        }
    }

    @Test
    public void everyGroupTableCountsItsMatchesInEachLanguage() throws Exception {
        for (int g = 0; g < GROUPS.length; g++) {
            // One feed serves both languages of a group, so only names, headings and legend differ
            // between the two passes.
            groupFeed(FEEDS[g]);
            for (String language : new String[]{"english", "spanish"}) {
                boolean spanish = language.equals("spanish");
                SoccerLeagueView table = openGroup(GROUPS[g], language);
                View screen = table.getRootView();
                String where = GROUPS[g].getSimpleName() + " in " + language;
                assertEquals(where, (spanish ? "GRUPO " : "GROUP ") + (char) ('A' + g), text(screen, R.id.name));
                assertEquals(where, spanish ? "PAÍSES" : "COUNTRIES", text(screen, R.id.title));
                assertEquals(where, spanish ? "J" : "MP", text(screen, R.id.mj));
                assertEquals(where, spanish ? "J = Partidos Jugados" : "MP = Matches Played", text(screen, R.id.tvMJ));
                List<List<String>> expected = new ArrayList<>();
                for (int rank = 0; rank < TABLE.length; rank++) {
                    int[] line = TABLE[rank];
                    // For group A in English the first expected line is "1", "NETHERLANDS", then
                    // 2, 2, 0, 0, 4, 0, 4, 6, as team 3 of that group is NETHERLANDS.
                    List<String> row = new ArrayList<>(Arrays.asList("" + (rank + 1),
                            (spanish ? SPANISH_TEAMS : ENGLISH_TEAMS)[g][line[0]]));
                    for (int c = 1; c < line.length; c++) {
                        row.add("" + line[c]);
                    }
                    expected.add(row);
                }
                assertEquals(where, expected, lines(table));
            }
        }
    }

    @Test
    public void theMenuAndEveryGroupOpenWhileTheirFeedsStallAndStayEmptyWithoutThem() throws Exception {
        ServerSocket stalled = stall();
        Intent intent = new Intent().putExtra("language", "english");
        Activity_menu_classification menu =
                Robolectric.buildActivity(Activity_menu_classification.class, intent).setup().get();
        assertFalse("the menu waits for its feed", stalled.isClosed());
        assertEquals("GROUP A", text(menu.getWindow().getDecorView(), R.id.buttonA));
        List<SoccerLeagueView> tables = new ArrayList<>();
        for (Class<?> group : GROUPS) {
            tables.add((SoccerLeagueView) Robolectric.buildActivity(group.asSubclass(android.app.Activity.class),
                    intent).setup().get().findViewById(R.id.soccer));
            // Each group activity is built while the stall is still open, so none of them waits
            // for its feed before showing.
            assertFalse(group + " waits for its feed", stalled.isClosed());
        }
        stalled.close();
        settle();
        for (SoccerLeagueView table : tables) {
            // No feed arrived, so each table holds only its main_view children and no line.
            assertEquals(0, lines(table).size());
        }
    }

    @Test
    public void aGroupFeedWithoutItsCountOrCountingMorePlaysTheMatchesItHolds() throws Exception {
        // The same single match, team 3 beating team 0 by 2 to 0, once without indice2 and once
        // with indice2 "4"; both must show just that match.
        String[] match = {"pos1", "3", "pos2", "0", "resultado1", "2", "resultado2", "0"};
        String[] counted = {"indice2", "4", "pos1", "3", "pos2", "0", "resultado1", "2", "resultado2", "0"};
        for (String[] feed : new String[][]{match, counted}) {
            for (int g = 0; g < GROUPS.length; g++) {
                feed(FEEDS[g], matches(feed));
                List<List<String>> lines = lines(openGroup(GROUPS[g], "english"));
                // feed[0] is "pos1" or "indice2", telling the two cases apart in a failure
                // message.
                String where = GROUPS[g].getSimpleName() + " " + feed[0];
                // Team 3 leads: rank 1, played 1, won 1, drawn 0, lost 0, for 2, against 0, +2, 3
                // points.
                assertEquals(where, Arrays.asList("1", ENGLISH_TEAMS[g][3], "1", "1", "0", "0", "2", "0", "2", "3"),
                        lines.get(0));
                for (List<String> line : lines) {
                    // only the two teams of the one match played
                    assertEquals(where, line.get(1).equals(ENGLISH_TEAMS[g][1]) || line.get(1).equals(ENGLISH_TEAMS[g][2])
                            ? "0" : "1", line.get(2));
                }
            }
        }
    }

    @Test
    public void aTapOnAHeaderOrdersTheLinesByItsColumn() throws Exception {
        // Group B has ENGLAND, IRAN, USA and WALES as teams 0 to 3, so TABLE gives them 3, 2, 5
        // and 0 goals against.
        groupFeed("xmlgroupB.xml");
        SoccerLeagueView table = openGroup(Activity_groupB.class, "english");
        table.findViewById(R.id.be).performClick();
        List<String> byConceded = new ArrayList<>();
        for (List<String> line : lines(table)) {
            byConceded.add(line.get(1) + " " + line.get(7));
        }
        // Goals against come highest first, read at index 7 of each line, after rank, name and
        // five numbers.
        assertEquals(Arrays.asList("USA 5", "ENGLAND 3", "IRAN 2", "WALES 0"), byConceded);
        table.findViewById(R.id.pts).performClick();
        // Tapping the points header brings WALES, on 6 points, back to the top.
        assertEquals("WALES", lines(table).get(0).get(1));
    }

    @Test
    public void aWinADrawAndALossAddToALine() {
        TeamInLeague line = new TeamInLeague(new Team("SPAIN", "0"));
        line.addResult(7, 0);
        assertEquals(Arrays.asList(1, 1, 0, 0, 7, 0, 7, 3), numbers(line));
        line.addResult(1, 1);
        assertEquals(Arrays.asList(2, 1, 1, 0, 8, 1, 7, 4), numbers(line));
        line.addResult(1, 2);
        assertEquals(Arrays.asList(3, 1, 1, 1, 9, 3, 6, 4), numbers(line));
    }

    private static List<Integer> numbers(TeamInLeague line) {
        // Same order as COLUMNS, so the expected lists read like a table line without rank and
        // name.
        return Arrays.asList(line.getNumberOfMatchPlayed(), line.getNumberOfmatchWin(),
                line.getNumberOfmatchDraw(), line.getNumberOfmatchLost(), line.getGoalScored(),
                line.getGoalConceded(), line.getDiff(), line.getCurrentPoints());
    }
}
