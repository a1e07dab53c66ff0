package lib.xml.parser;

/**
 * Stand-in for the lib.xml.parser event: its type, the element's name for a tag, the text for a
 * text event.
 */
public class XmlEvent {
    public static final int TEXT = 4;
    public static final int END_DOCUMENT = 8;
    public static final int END_ELEMENT = 16;
    public static final int START_ELEMENT = 64;

    private int type;
    private String name;
    private String text;

    XmlEvent(int type, String name, String text) {
        this.type = type;
        this.name = name;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
