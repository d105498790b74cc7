package app.math;

import android.util.Xml;

import androidx.core.util.Pair;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads the outcome of an RD service fingerprint capture from its PID_DATA XML: the errCode and
 * errInfo attributes of the Resp element, as in
 * {@code <PidData><Resp errCode="0" errInfo="Success" .../>...</PidData>}. Code "0" is a good
 * capture.
 */
public final class PidParser {

    private PidParser() {
    }

    /**
     * first is errCode and second errInfo. Without a Resp element both are empty; XML that cannot
     * be read gives code "-1" with the parser's message.
     */
    public static Pair<String, String> parse(String pidXml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(pidXml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "Resp".equals(parser.getName())) {
                    String code = parser.getAttributeValue(null, "errCode");
                    String info = parser.getAttributeValue(null, "errInfo");
                    return new Pair<>(code != null ? code : "", info != null ? info : "");
                }
            }
            return new Pair<>("", "");
        } catch (Exception e) {
            return new Pair<>("-1", String.valueOf(e.getMessage()));
        }
    }
}
