/*
 * Robolectric tests of the match-day screens, each listing a day's matches from its feed with both
 * names in the chosen language, both flags, the result and the status. check writes a feed of ten
 * matches, opens the screen, settles and compares every row, doing so twice from different first
 * teams so that each of the 32 teams is named and flagged at least once. Screens with a feed per
 * language read resultado and estado1; shared screens read resultado1 and estado1 in Spanish and
 * resultado2 and estado2 in English. Other tests cover stalled, empty and miscounted feeds.
 */
package worldcup2022.calendar.softaladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayScreensTest extends FeedTest {
    /** Each flag's key with its Spanish and English names; a "/" separates accepted spellings. */
    static final String[][] TEAMS = {
            {"arabiasaudi", "ARABIA SAUDITA", "SAUDI ARABIA"}, {"argentina", "ARGENTINA", "ARGENTINA"},
            {"australia", "AUSTRALIA", "AUSTRALIA"}, {"belgium", "BÉLGICA", "BELGIUM"},
            {"brazil", "BRASIL", "BRAZIL"}, {"cameroon", "CAMERÚN", "CAMEROON"},
            {"canada", "CANADA", "CANADA"}, {"costarica", "COSTA RICA", "COSTA RICA"},
            {"croatia", "CROACIA", "CROATIA"}, {"denmark", "DINAMARCA", "DENMARK"},
            {"ecuador", "ECUADOR", "ECUADOR"}, {"england", "INGLATERRA", "ENGLAND"},
            {"france", "FRANCIA", "FRANCE"}, {"germany", "ALEMANIA", "GERMANY"},
            {"ghana", "GHANA", "GHANA"}, {"iran", "IRÁN", "IRAN"},
            {"japan", "JAPÓN", "JAPAN"}, {"koreasouth", "COREA DEL SUR/REPÚBLICA COREANA", "KOREA REPUBLIC"},
            {"mexico", "MÉJICO/MÉXICO", "MEXICO"}, {"morocco", "MARRUECOS", "MOROCCO"},
            {"netherlands", "PAÍSES BAJOS", "NETHERLANDS"}, {"poland", "POLONIA", "POLAND"},
            {"portugal", "PORTUGAL", "PORTUGAL"}, {"qatar", "QATAR", "QATAR"},
            {"senegal", "SENEGAL", "SENEGAL"}, {"serbia", "SERBIA", "SERBIA"},
            {"spain", "ESPAÑA", "SPAIN"}, {"switzerland", "SUIZA", "SWITZERLAND"},
            {"tunisia", "TÚNEZ", "TUNISIA"}, {"uruguay", "URUGUAY", "URUGUAY"},
            {"usa", "USA", "USA"}, {"wales", "GALES", "WALES"}};
    /** A screen serves up to ten matches, so two feeds of ten show all 32 teams. */
    static final int MATCHES = 10;
    /**
     * Ten matches cover 20 teams: starting at 0 gives TEAMS 0 to 19, starting at 12 gives 12 to
     * 31, so the two feeds name all 32.
     */
    static final int[] FIRST_TEAM = {0, 12};

    /** The screens of one language each, with their feeds: one result and one status a match. */
    static final Object[][] ONE_LANGUAGE = {
            {Activity_day20nen.class, "xmlen20", "english"}, {Activity_day20nes.class, "xmles20", "spanish"},
            {Activity_day21nen.class, "xmlen21", "english"}, {Activity_day21nes.class, "xmles21", "spanish"}};
    /** The screens of both languages, whose feeds give each language its result and status. */
    static final Object[][] BOTH_LANGUAGES = {
            {Activity_day22n.class, "xml22n"}, {Activity_day23n.class, "xml23n"},
            {Activity_day24n.class, "xml24n"}, {Activity_day25n.class, "xml25n"},
            {Activity_day26n.class, "xml26n"}, {Activity_day27n.class, "xml27n"},
            {Activity_day28n.class, "xml28n"}, {Activity_day29n.class, "xml29n"},
            {Activity_day30n.class, "xml30n"}, {Activity_day1d.class, "xml1d"},
            {Activity_day2d.class, "xml2d"}, {Activity_day3d.class, "xml3d"},
            {Activity_day4d.class, "xml4d"}, {Activity_day5d.class, "xml5d"},
            {Activity_day6d.class, "xml6d"}, {Activity_day9d.class, "xml9d"},
            {Activity_day10d.class, "xml10d"}, {Activity_day13d.class, "xml13d"},
            {Activity_day14d.class, "xml14d"}, {Activity_day17d.class, "xml17d"},
            {Activity_day18d.class, "xml18d"}};

    /** Every encuentro carries the match count, though the screens read it from the first only. */
    private static String[] match(int first, int i, boolean oneLanguage) {
        // Match i pairs two neighbouring teams: with first 12 and i 3 they are TEAMS[18] and
        // TEAMS[19], mexico and morocco.
        String icon1 = TEAMS[first + 2 * i][0];
        String icon2 = TEAMS[first + 2 * i + 1][0];
        String count = String.valueOf(MATCHES);
        // Results and statuses carry i, so a row shown at the wrong position fails on its number.
        return oneLanguage
                ? new String[]{"indice2", count, "icon1", icon1, "icon2", icon2,
                "resultado", i + " - 1", "estado1", "Final " + i}
                : new String[]{"indice2", count, "icon1", icon1, "icon2", icon2,
                "resultado1", i + " - 1 es", "resultado2", i + " - 1 en",
                "estado1", "Finalizado " + i, "estado2", "Full time " + i};
    }

    private void check(Class<? extends Activity> screen, String feedName, String language,
                       boolean oneLanguage) throws Exception {
        boolean spanish = language.equals("spanish");
        // Each pass rewrites the feed and builds a new activity to read it.
        for (int first : FIRST_TEAM) {
            String[][] feed = new String[MATCHES][];
            for (int i = 0; i < MATCHES; i++) {
                feed[i] = match(first, i, oneLanguage);
            }
            feed(feedName + ".xml", matches(feed));
            Intent intent = new Intent().putExtra("language", language);
            Activity day = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            ListView list = (ListView) day.findViewById(R.id.list);
            String where = screen.getSimpleName() + " in " + language;
            // The adapter must count exactly the ten rows the feed holds.
            assertEquals(where, MATCHES, list.getAdapter().getCount());
            for (int i = 0; i < MATCHES; i++) {
                String[] team1 = TEAMS[first + 2 * i];
                String[] team2 = TEAMS[first + 2 * i + 1];
                // A null convertView makes the adapter build each row from scratch.
                View row = list.getAdapter().getView(i, null, list);
                String place = where + ", row " + i + ": ";
                // Both names share one text, joined by " - ", team1 before team2.
                String[] names = text(row, R.id.txt).split(" - ");
                // Index 1 of a TEAMS entry is the Spanish name, index 2 the English one.
                assertName(place, team1[spanish ? 1 : 2], names[0]);
                assertName(place, team2[spanish ? 1 : 2], names[1]);
                // Flags are compared as drawable ids: flag looks the key up by name, and flagOf
                // reads the id the shown drawable was created from.
                assertEquals(place, flag(day, team1[0]), flagOf(row, R.id.img));
                assertEquals(place, flag(day, team2[0]), flagOf(row, R.id.img2));
                if (oneLanguage) {
                    assertEquals(place, i + " - 1", text(row, R.id.txtresult));
                    assertEquals(place, "Final " + i, text(row, R.id.txt2));
                } else {
                    assertEquals(place, i + " - 1 " + (spanish ? "es" : "en"), text(row, R.id.txtresult));
                    assertEquals(place, (spanish ? "Finalizado " : "Full time ") + i, text(row, R.id.txt2));
                }
            }
        }
    }

    private static void assertName(String where, String accepted, String shown) {
        // A "/" lets the screen show either spelling, as MÉJICO or MÉXICO.
        List<String> names = Arrays.asList(accepted.split("/"));
        assertTrue(where + shown + " is not " + accepted, names.contains(shown));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int flag(Activity day, String key) {
        return day.getResources().getIdentifier(key, "drawable", day.getPackageName());
    }

    private static int flagOf(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens every day screen in English and gives back their lists. */
    private static List<ListView> openAll(ServerSocket stalled) {
        // Opens all 25 screens in English, the four ONE_LANGUAGE ones first and then the 21 shared
        // ones, an order the empty-feed test depends on.
        List<ListView> lists = new ArrayList<>();
        for (Object[][] screens : new Object[][][]{ONE_LANGUAGE, BOTH_LANGUAGES}) {
            for (Object[] screen : screens) {
                Intent intent = new Intent().putExtra("language", "english");
                Activity day = Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup().get();
                // stalled is null when the feeds are served; otherwise each screen must have
                // opened while its feed still stalls.
                if (stalled != null) {
                    assertFalse(screen[0] + " waits for its feed", stalled.isClosed());
                }
                lists.add((ListView) day.findViewById(R.id.list));
            }
        }
        return lists;
    }

    @Test
    public void everyDayScreenOpensWhileItsFeedStallsAndStaysEmptyWithoutIt() throws Exception {
        ServerSocket stalled = stall();
        List<ListView> lists = openAll(stalled);
        stalled.close();
        settle();
        for (ListView list : lists) {
            // The list has no adapter at all, not an empty one.
            assertNull(list.getAdapter());
        }
    }

    @Test
    public void aFeedWithoutMatchesOrItsCountOrCountingMoreShowsWhatItHolds() throws Exception {
        String[] feeds = {"xmlen20", "xmles20", "xmlen21", "xmles21"};
        for (String name : feeds) {
            feed(name + ".xml", matches());
        }
        for (Object[] screen : BOTH_LANGUAGES) {
            feed(screen[1] + ".xml", matches(new String[]{"indice2", "many", "icon1", "spain", "icon2", "japan"}));
        }
        List<ListView> lists = openAll(null);
        settle();
        for (int i = 0; i < lists.size(); i++) {
            // The first four lists are the one-language screens, as openAll opens them first.
            assertEquals(i < feeds.length ? 0 : 1, lists.get(i).getAdapter().getCount());
        }
        for (Object[][] screens : new Object[][][]{ONE_LANGUAGE, BOTH_LANGUAGES}) {
            for (Object[] screen : screens) {
                // Now every feed counts 9 matches but holds one, and every screen must show one
                // row.
                feed(screen[1] + ".xml", matches(new String[]{"indice2", "9", "icon1", "spain", "icon2", "japan"}));
            }
        }
        lists = openAll(null);
        settle();
        for (ListView list : lists) {
            assertEquals(1, list.getAdapter().getCount());
        }
    }

    @Test
    public void everyDayScreenShowsItsMatchesInTheLanguagesItServes() throws Exception {
        // One-language screens are checked only in their own language, shared screens in both.
        for (Object[] screen : ONE_LANGUAGE) {
            check((Class<? extends Activity>) screen[0], (String) screen[1], (String) screen[2], true);
        }
        for (Object[] screen : BOTH_LANGUAGES) {
            for (String language : new String[]{"english", "spanish"}) {
                check((Class<? extends Activity>) screen[0], (String) screen[1], language, false);
            }
        }
    }
}
