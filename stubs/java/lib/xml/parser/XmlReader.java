package lib.xml.parser;

import android.util.Xml;

import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for the lib.xml.parser streaming reader, handing on to Android's pull parser. Its
 * events are typed as XmlEvent says.
 */
public class XmlReader {
    private XmlPullParser parser = Xml.newPullParser();

    public XmlReader(Reader reader) throws XmlPullParserException {
        parser.setInput(reader);
    }

    public XmlEvent nextEvent() throws Exception {
        int type = parser.next();
        switch (type) {
            case XmlPullParser.START_TAG:
                return new XmlEvent(XmlEvent.START_ELEMENT, parser.getName(), null);
            case XmlPullParser.END_TAG:
                return new XmlEvent(XmlEvent.END_ELEMENT, parser.getName(), null);
            case XmlPullParser.END_DOCUMENT:
                return new XmlEvent(XmlEvent.END_DOCUMENT, null, null);
            default:
                return new XmlEvent(XmlEvent.TEXT, null, parser.getText());
        }
    }
}
