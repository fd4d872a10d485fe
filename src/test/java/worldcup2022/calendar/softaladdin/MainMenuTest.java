/*
 * Drives the MainMenu activity under Robolectric against feeds that FeedTest serves, checking its
 * labels, its update prompt, its credits dialog, its exit button and the relabelling that the
 * languages screen sends back. Most tests go through start(), which lets the feed downloads finish
 * and their results reach the main thread before anything is asserted. The stall test builds the
 * menu itself so that it can check the screen while its feed request is still open.
 */
package worldcup2022.calendar.softaladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends FeedTest {
    static final String THANKS_EN = "Free background photos from Pngtree.com, thanks!";
    static final String THANKS_ES = "Imágenes de fondo de pantalla diseñadas por Pngtree.com, gracias!";

    /**
     * setup() takes the activity through create, start and resume, and settle() then joins the
     * download threads and idles the main looper, so any prompt raised from the feed already
     * exists on return.
     */
    private MainMenu start() throws Exception {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        settle();
        return menu;
    }

    private static String text(MainMenu menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private static void assertMenu(MainMenu menu, String title, String... buttons) {
        assertEquals(title, text(menu, R.id.textView));
        // Labels are matched to ids in this order, so the first label belongs to button2, not
        // button1, and callers must pass at least five labels.
        int[] ids = {R.id.button2, R.id.button1, R.id.button3, R.id.button4, R.id.button5};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(buttons[i], text(menu, ids[i]));
        }
    }

    /**
     * Clicks the credits button and reads the message of the newest dialog, dismissing it so that
     * it does not stay open for the next step.
     */
    private static String credits(MainMenu menu) {
        ((Button) menu.findViewById(R.id.button4)).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    @Test
    public void labelsTheMenuInEnglishOnAnEnglishDevice() throws Exception {
        assertMenu(start(), "World Cup 2022 Calendar",
                "CALENDAR", "CLASSIFICATION", "LANGUAGES", "CREDITS", "EXIT");
        // With the default feed the latest version equals the installed one, so no update prompt
        // appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(qualifiers = "es")
    public void labelsTheMenuInSpanishOnASpanishDevice() throws Exception {
        assertMenu(start(), "Calendario Mundial Qatar 2022",
                "CALENDARIO", "CLASIFICACIÓN", "IDIOMAS", "CRÉDITOS", "SALIR");
    }

    @Test
    public void offersTheStorePageWhenTheFeedHasANewerVersion() throws Exception {
        // Changing the third value from the default 6 to 7 is what makes the feed report a newer
        // version.
        feed("fileint4.xml", ints("0", "0", "7"));
        MainMenu menu = start();

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("UPDATE ALERT", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=worldcup2022.calendar.softaladdin",
                store.getDataString());
    }

    @Test
    public void theMenuWorksWhileItsFeedStallsAndWithoutIt() throws Exception {
        ServerSocket stalled = stall();
        // settle() is left out here, so the assertions below run while the menu's request is still
        // waiting on the stalled socket.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        assertFalse("the menu waits for its feed", stalled.isClosed());
        assertMenu(menu, "World Cup 2022 Calendar",
                "CALENDAR", "CLASSIFICATION", "LANGUAGES", "CREDITS", "EXIT");
        // Closing the socket makes the pending request fail as it would offline; the checks after
        // settle() show that no prompt appears and the credits still open.
        stalled.close();
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(THANKS_EN, credits(menu));
    }

    @Test
    public void creditsThankTheBackgroundPhotos() throws Exception {
        assertEquals(THANKS_EN, credits(start()));
    }

    @Test
    public void exitClosesTheMenu() throws Exception {
        MainMenu menu = start();
        ((Button) menu.findViewById(R.id.button5)).performClick();
        assertTrue(menu.isFinishing());
    }

    private static void pickLanguage(MainMenu menu, int radio) {
        ((Button) menu.findViewById(R.id.button3)).performClick();
        Intent request = shadowOf(menu).getNextStartedActivity();
        Activity_languages languages =
                Robolectric.buildActivity(Activity_languages.class, request).setup().get();
        languages.findViewById(radio).performClick();
        languages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(languages.isFinishing());
        // Gives the languages screen's result back to the menu under request code 1, as the menu
        // would receive it on return.
        shadowOf(menu).receiveResult(request, 1, shadowOf(languages).getResultIntent());
    }

    @Test
    public void languagesScreenRelabelsTheMenuAndItsCredits() throws Exception {
        MainMenu menu = start();
        pickLanguage(menu, R.id.radioSpanish);
        // After a pick, the last three buttons show mixed-case labels, unlike the all-caps labels
        // that the device locale produces.
        assertMenu(menu, "Calendario Mundial Qatar 2022",
                "CALENDARIO", "CLASIFICACIÓN", "Idiomas", "Créditos", "Salir");
        assertEquals(THANKS_ES, credits(menu));

        pickLanguage(menu, R.id.radioEnglish);
        assertMenu(menu, "World Cup 2022 Calendar",
                "CALENDAR", "CLASSIFICATION", "Languages", "Credits", "Exit");
        assertEquals(THANKS_EN, credits(menu));
    }
}
