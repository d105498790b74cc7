package app.res;

public abstract class ResourceIds {

    /**
     * The final modifier fixes only the reference, so callers can still change the entries.
     */
    public static final int[] attrIds = new int[]{
            2130968579,
            2130968580
    };
}
