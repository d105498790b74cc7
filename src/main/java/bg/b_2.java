package bg;

import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of URL and form parts (the canonicalize step of the HTTP client, whose own
 * helper is internal).
 */
public final class b_2 {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private b_2() {
    }

    /**
     * Encodes input[pos, limit) in UTF-8; pos and limit 0 mean the whole string. Control
     * characters, DEL, non-ASCII and the characters of encodeSet are percent-encoded, and so is
     * '+', which a form reads as a space. mask is the default mask of the call: with its bit 3
     * clear the input counts as already encoded, so its '%' escapes and '+' are kept (the form
     * builder's addEncoded); with bit 3 set everything is encoded (add).
     */
    public static String b(String input, int pos, int limit, String encodeSet, int mask) {
        boolean alreadyEncoded = (mask & 8) == 0;
        int start = (mask & 1) != 0 ? 0 : pos;
        int end = (mask & 2) != 0 ? input.length() : limit;
        StringBuilder out = new StringBuilder(end - start);
        int i = start;
        while (i < end) {
            int codePoint = input.codePointAt(i);
            int next = i + Character.charCount(codePoint);
            if (codePoint == '+') {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint < 0x20 || codePoint == 0x7f || codePoint >= 0x80
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && !alreadyEncoded)) {
                byte[] bytes = input.substring(i, next).getBytes(StandardCharsets.UTF_8);
                for (byte value : bytes) {
                    out.append('%');
                    out.append(HEX_DIGITS[(value >> 4) & 0xf]);
                    out.append(HEX_DIGITS[value & 0xf]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i = next;
        }
        return out.toString();
    }
}
