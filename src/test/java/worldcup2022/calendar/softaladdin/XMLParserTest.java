/*
 * Checks XMLParser end to end: a feed written by FeedTest is fetched over HTTP, parsed into a DOM,
 * and read one tag value at a time, with null results for a missing file or malformed XML.
 */
package worldcup2022.calendar.softaladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest extends FeedTest {
    private final XMLParser parser = new XMLParser();

    @Test
    public void readsTheFirstValueOfAnElementAndNothingForAMissingOne() throws Exception {
        feed("xml1d.xml", matches(new String[]{"icon1", "spain", "estado1", "Próximo"},
                new String[]{"icon1", "japan"}));
        // The .example host does not resolve; the proxy setting sends the request to FeedServer,
        // which serves the file that matches the path.
        Document doc = parser.getDomElement(parser.getXmlFromUrl("http://calendar.example/xml1d.xml"));
        Element first = (Element) doc.getElementsByTagName("encuentro").item(0);
        Element second = (Element) doc.getElementsByTagName("encuentro").item(1);
        assertEquals("spain", parser.getValue(first, "icon1"));
        assertEquals("Próximo", parser.getValue(first, "estado1"));
        assertEquals("japan", parser.getValue(second, "icon1"));
        // A tag that the element lacks gives an empty string, not null.
        assertEquals("", parser.getValue(second, "estado1"));
    }

    @Test
    public void givesNullForAFeedThatIsMissingOrNotXml() throws Exception {
        // No none.xml was written, so the server answers 404 and the fetch yields null.
        assertNull(parser.getXmlFromUrl("http://calendar.example/none.xml"));
        assertNull(parser.getDomElement(null));
        // An unclosed tag cannot be parsed, so the result is null.
        assertNull(parser.getDomElement("<encuentro>"));
    }
}
