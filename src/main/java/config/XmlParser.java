package config;

import androidx.core.util.Pair;

import app.math.PidParser;

/**
 * Outcome of an RD capture (errCode, errInfo of the Resp element) under the name
 * NPAepsFAAuthentication reads the capture response by; see PidParser.
 */
public final class XmlParser {
    private XmlParser() {
    }

    public static Pair<String, String> parseResponse(String pidXml) {
        return PidParser.parse(pidXml);
    }
}
