package app.adapter;

/**
 * The protobuf property (tag number) of one field of the transport event encoder, kept in a
 * property map by its annotation class (CommonUtils.mapOfAdapter, newAdapter).
 */
public final class Adapter {
    public final int tag;

    public Adapter(int tag) {
        this.tag = tag;
    }
}
