package common;

import androidx.core.util.Pair;

import app.math.PidParser;

/**
 * Outcome of an RD capture (errCode, errInfo of the Resp element) under the name NPAdharpay
 * reads the face capture response by; see PidParser.
 */
public final class CaptureResponseParser {
    private CaptureResponseParser() {
    }

    public static Pair<String, String> parse(String pidXml) {
        return PidParser.parse(pidXml);
    }
}
