package core;

import androidx.core.util.Pair;

import app.math.PidParser;

import util.ValuePair;

/**
 * Outcome of an RD capture (errCode, errInfo of the Resp element) under the name NPAeps reads
 * the customer's face capture response by; see PidParser.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    public static ValuePair<String, String> parseResponse(String pidXml) {
        Pair<String, String> result = PidParser.parse(pidXml);
        return new ValuePair<>(result.first, result.second);
    }
}
