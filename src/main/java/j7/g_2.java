package j7;

/**
 * One metadata pair of a stored event, a row of the event_metadata table (transport-runtime's
 * SQLiteEventStore.Metadata is package-private): a is the name, b the value.
 */
public final class g_2 {
    public final String a;
    public final String b;

    public g_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
