/*
 * Robolectric tests of the calendar screen: its 29 match-day rows in English and Spanish, the
 * screen each row starts with the language passed on, the rest-day toast, and the toast naming a
 * knockout round whose feed has no data yet. Each test writes its feeds through FeedTest's feed
 * and matches, opens the screen with a language extra, and calls settle before asserting. tap
 * simulates a row click and returns the activity it started, or null when the row only showed a
 * toast.
 */
package worldcup2022.calendar.softaladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends FeedTest {
    /** The screen each row opens, by position; null for a rest day. */
    static final Class<?>[] DAYS = {
            Activity_day20nen.class, Activity_day21nen.class, Activity_day22n.class,
            Activity_day23n.class, Activity_day24n.class, Activity_day25n.class,
            Activity_day26n.class, Activity_day27n.class, Activity_day28n.class,
            Activity_day29n.class, Activity_day30n.class, Activity_day1d.class,
            Activity_day2d.class, Activity_day3d.class, Activity_day4d.class,
            Activity_day5d.class, Activity_day6d.class, null, null,
            Activity_day9d.class, Activity_day10d.class, null, null,
            Activity_day13d.class, Activity_day14d.class, null, null,
            Activity_day17d.class, Activity_day18d.class};
    /** The feed that tells whether a knockout day has its data yet. */
    static final String[] KNOCKOUT_FEEDS = {"xml3d", "xml4d", "xml5d", "xml6d", "xml9d",
            "xml10d", "xml13d", "xml14d", "xml17d", "xml18d"};

    /**
     * The screen last built by open or by the stall test; tap reads started activities from this
     * one only.
     */
    private Activity_worldcup_calendar calendar;

    private ListView open(String language) throws Exception {
        Intent intent = new Intent().putExtra("language", language);
        // setup drives the activity through create, start and resume, so the list exists when it
        // is looked up.
        calendar = Robolectric.buildActivity(Activity_worldcup_calendar.class, intent).setup().get();
        settle();
        return (ListView) calendar.findViewById(R.id.list);
    }

    private Intent tap(ListView list, int position) throws Exception {
        // performItemClick needs a row view, so one is built from the adapter for the position,
        // which doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
        // Null when nothing was started; each call also takes the intent off the queue, so the
        // next tap sees only its own.
        return shadowOf(calendar).getNextStartedActivity();
    }

    /**
     * Every knockout feed gets one match with indice2 "1"; the tests pass indice1 "1" to let
     * knockout rows open their screens and "0" to make them toast instead.
     */
    private void knockoutData(String indice1) throws Exception {
        for (String name : KNOCKOUT_FEEDS) {
            feed(name + ".xml", matches(new String[]{"indice1", indice1, "indice2", "1"}));
        }
    }

    @Test
    public void listsTheTwentyNineMatchDaysInEachLanguage() throws Exception {
        ListAdapter english = open("english").getAdapter();
        assertEquals(29, english.getCount());
        assertEquals("Sunday, 20 of November", english.getItem(0));
        assertEquals("Sunday, 18 of December", english.getItem(28));
        ListAdapter spanish = open("spanish").getAdapter();
        assertEquals(29, spanish.getCount());
        assertEquals("Domingo, 20 de noviembre", spanish.getItem(0));
        assertEquals("Domingo, 18 de diciembre", spanish.getItem(28));
    }

    @Test
    public void eachMatchDayOpensItsScreenAndRestDaysSaySo() throws Exception {
        knockoutData("1");
        ListView list = open("english");
        for (int position = 0; position < DAYS.length; position++) {
            // Cleared so that a rest-day check reads this tap's toast, not one left from an
            // earlier row.
            ShadowToast.reset();
            Intent day = tap(list, position);
            if (DAYS[position] == null) {
                assertNull("row " + position, day);
                assertEquals("REST DAY", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals("row " + position, DAYS[position].getName(), day.getComponent().getClassName());
                assertEquals("english", day.getStringExtra("language"));
            }
        }
        list = open("spanish");
        // In Spanish the first two rows open their own Spanish screens, while later rows open the
        // shared screens and pass the language on; row 17 is a rest day.
        assertEquals(Activity_day20nes.class.getName(), tap(list, 0).getComponent().getClassName());
        assertEquals(Activity_day21nes.class.getName(), tap(list, 1).getComponent().getClassName());
        assertEquals("spanish", tap(list, 2).getStringExtra("language"));
        tap(list, 17);
        assertEquals("JORNADA DE DESCANSO", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensAndTakesATapWhileTheFeedsStallAndHasNoKnockoutDataWithoutThem() throws Exception {
        ServerSocket stalled = stall();
        Intent intent = new Intent().putExtra("language", "english");
        calendar = Robolectric.buildActivity(Activity_worldcup_calendar.class, intent).setup().get();
        ListView list = (ListView) calendar.findViewById(R.id.list);
        assertEquals(29, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(13, null, list), 13, 13);
        // The stall is still open here, so the 29 rows and the tap at row 13 came without any
        // feed.
        assertFalse("the calendar waits for its feeds", stalled.isClosed());
        stalled.close();
        settle();
        // Once the stall ends without data, row 13 counts as a knockout day lacking it, so nothing
        // starts and the toast names the round of 16.
        assertNull(shadowOf(calendar).getNextStartedActivity());
        assertEquals("ROUND OF 16. DATA NOT AVALAIBLE YET.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aKnockoutDayWhoseFeedLacksItsIndexHasNoDataYet() throws Exception {
        // xml9d feeds row 19; a match carrying indice2 but no indice1 is treated as no data.
        feed("xml9d.xml", matches(new String[]{"indice2", "1"}));
        assertNull(tap(open("english"), 19));
        assertEquals("QUARTER FINALS. DATA NOT AVALAIBLE YET.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knockoutDaysWithoutDataNameTheirRound() throws Exception {
        knockoutData("0");
        // The first row of each knockout round in DAYS, so each round's toast is checked once.
        int[] positions = {13, 19, 23, 27, 28};
        String[] english = {"ROUND OF 16. DATA NOT AVALAIBLE YET.", "QUARTER FINALS. DATA NOT AVALAIBLE YET.",
                "SEMIFINALS. DATA NOT AVALAIBLE YET.", "THIRD POSITION. DATA NOT AVALAIBLE YET.",
                "FINAL. DATA NOT AVALAIBLE YET."};
        String[] spanish = {"RONDA DE 16. DATOS TODAVÍA NO DISPONIBLES", "CUARTOS DE FINAL. DATOS TODAVÍA NO DISPONIBLES",
                "SEMIFINALES. DATOS TODAVÍA NO DISPONIBLES", "TERCER PUESTO. DATOS TODAVÍA NO DISPONIBLES",
                "FINAL. DATOS TODAVÍA NO DISPONIBLES"};
        ListView list = open("english");
        for (int i = 0; i < positions.length; i++) {
            assertNull(tap(list, positions[i]));
            assertEquals(english[i], ShadowToast.getTextOfLatestToast());
        }
        list = open("spanish");
        for (int i = 0; i < positions.length; i++) {
            assertNull(tap(list, positions[i]));
            assertEquals(spanish[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
