package worldcup2022.calendar.softaladdin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import feed.FeedServer;

/**
 * Serves the feeds that a test writes, whatever host the app asks for, through the proxy setting
 * that the app's HttpURLConnection follows. By default no ad is scheduled and the latest version
 * is the installed one.
 */
public abstract class FeedTest {
    @Rule
    public TemporaryFolder feeds = new TemporaryFolder();
    private FeedServer server;

    @Before
    public void serveFeeds() throws IOException {
        server = new FeedServer(0, feeds.getRoot().toPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        feed("fileint4.xml", ints("0", "0", "6"));
        feed("fileint5.xml", ints("0"));
    }

    @After
    public void stopFeeds() {
        server.stop();
    }

    /**
     * Points the app at a server that takes each request and answers none, as a stalled network
     * does, until the test closes it: the requests then fail, as they do offline. It closes itself
     * after a minute so that a screen that waits on it ends in time for the test to fail.
     */
    static ServerSocket stall() throws IOException {
        ServerSocket stalled = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", String.valueOf(stalled.getLocalPort()));
        Thread closer = new Thread(() -> {
            try {
                Thread.sleep(60000);
                stalled.close();
            } catch (InterruptedException | IOException e) {
                // the test closed it first
            }
        }, "stall-closer");
        closer.setDaemon(true);
        closer.start();
        return stalled;
    }

    /**
     * Waits for the downloads that the screens run on threads of their own, then runs on the main
     * thread what they hand to it.
     */
    static void settle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(30000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void feed(String name, String xml) throws IOException {
        Files.write(feeds.getRoot().toPath().resolve(name), xml.getBytes(StandardCharsets.UTF_8));
    }

    static String ints(String... values) {
        StringBuilder xml = new StringBuilder("<datos>");
        for (String value : values) {
            xml.append("<int><valor>").append(value).append("</valor></int>");
        }
        return xml.append("</datos>").toString();
    }

    /** One encuentro a match, each given as alternating tag names and values. */
    static String matches(String[]... matches) {
        StringBuilder xml = new StringBuilder("<partidos>");
        for (String[] match : matches) {
            xml.append("<encuentro>");
            for (int i = 0; i < match.length; i += 2) {
                xml.append('<').append(match[i]).append('>').append(match[i + 1])
                        .append("</").append(match[i]).append('>');
            }
            xml.append("</encuentro>");
        }
        return xml.append("</partidos>").toString();
    }
}
