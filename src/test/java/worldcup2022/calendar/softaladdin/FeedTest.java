package worldcup2022.calendar.softaladdin;

import java.io.IOException;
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
