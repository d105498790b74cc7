package analytics;

/**
 * Where a consent setting came from. {@link #code} is the character written for it in a consent
 * string.
 */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
