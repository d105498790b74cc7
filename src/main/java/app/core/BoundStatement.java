package app.core;

/**
 * SQL text with its arguments. Arguments are 1-based, so slot 0 of each array is unused. The type
 * code of a slot tells which array holds its value: 1 long, 2 double, 3 string, 4 blob, 5 null.
 */
public final class BoundStatement {
    public final String sql;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public BoundStatement(String sql, int argCount) {
        this.sql = sql;
        int size = argCount + 1;
        this.bindingTypes = new int[size];
        this.longBindings = new long[size];
        this.doubleBindings = new double[size];
        this.stringBindings = new String[size];
        this.blobBindings = new byte[size][];
    }
}
