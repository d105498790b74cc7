package smsretriever;

/** Parcel helpers of the SMS retriever service calls. */
public final class ParcelSupport {
    /** The flags a request is written with (none). */
    public static final int marker = 0;

    private ParcelSupport() {
    }
}
