package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Downloads the app's XML feeds and reads values out of them. No method throws: a failed download
 * or parse gives null.
 */
public class XMLParser {
    private static final String TAG = "XMLParser";

    /**
     * What a screen does with its feed once the feed has arrived.
     */
    public interface OnDocument {
        void show(Document doc);
    }

    /**
     * Downloads url on a thread of its own, so that the screen opens at once, and hands the parsed
     * document to onDocument on the activity's UI thread. A feed that can't be downloaded or
     * parsed, as when offline, is not handed on, and the screen stays as it is.
     */
    public void loadDocument(Activity activity, String url, OnDocument onDocument) {
        new Thread(() -> {
            String xml = getXmlFromUrl(url);
            activity.runOnUiThread(() -> {
                Document doc = getDomElement(xml);
                if (doc != null) {
                    onDocument.show(doc);
                }
            });
        }).start();
    }

    /**
     * Returns the body of the document at url as UTF-8 text, or null when it can't be read.
     */
    public String getXmlFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "Can't read " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses xml into a DOM document, or returns null when it isn't well-formed XML.
     */
    public Document getDomElement(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            Log.e(TAG, "Can't parse the XML", e);
            return null;
        }
    }

    /**
     * Returns value as a whole number, or fallback when it isn't one, as when its element is
     * missing.
     */
    public int getInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Returns the text of the first element called name inside item, or "" when there is none or
     * no item, as in a feed without the element looked for.
     */
    public String getValue(Element item, String name) {
        if (item == null) {
            return "";
        }
        NodeList nodes = item.getElementsByTagName(name);
        if (nodes.getLength() == 0) {
            return "";
        }
        return nodes.item(0).getTextContent();
    }
}
