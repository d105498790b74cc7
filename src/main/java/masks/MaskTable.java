package masks;

/**
 * The eight data mask patterns of the QR code standard, known by their index 0 to 7 (the three
 * mask bits of the format information). helpers.MiscUtils.isMasked applies a pattern by index.
 */
public final class MaskTable {

    private MaskTable() {
    }

    /** The indices of the first count mask patterns, in order: ordinals(8) gives 0 to 7. */
    public static int[] ordinals(int count) {
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = i;
        }
        return indices;
    }
}
