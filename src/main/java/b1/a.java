package b1;

/**
 * The preferences DataStore delegate of a Context (preferencesDataStore(name)); DataStore's preferences
 * artifact is not on this build's class path. a is the store's name, from which LazyProvider kind 1
 * derives the file datastore/&lt;name&gt;.preferences_pb.
 */
public final class a {
    public final String a;

    public a(String name) {
        this.a = name;
    }
}
