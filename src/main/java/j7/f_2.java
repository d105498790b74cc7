package j7;

/**
 * A step run against the event database (transport-runtime's SQLiteEventStore.Function, which is
 * package-private): apply takes the input, such as the open SQLiteDatabase, and returns the result.
 */
public interface f_2 {
    Object apply(Object input);
}
