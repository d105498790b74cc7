package helpers;

/**
 * app.text.StringUtils under the name CallbackHandler uses, with the QR code's data-mask test.
 */
public final class MiscUtils extends app.text.StringUtils {

    /** Whether data mask maskIndex (0 to 7, as the QR code standard defines them) flips the module at row, col. */
    public static boolean isMasked(int maskIndex, int row, int col) {
        switch (maskIndex) {
            case 0:
                return ((row + col) & 1) == 0;
            case 1:
                return (row & 1) == 0;
            case 2:
                return col % 3 == 0;
            case 3:
                return (row + col) % 3 == 0;
            case 4:
                return (((row / 2) + (col / 3)) & 1) == 0;
            case 5:
                return (row * col) % 2 + (row * col) % 3 == 0;
            case 6:
                return (((row * col) % 2 + (row * col) % 3) & 1) == 0;
            case 7:
                return (((row + col) % 2 + (row * col) % 3) & 1) == 0;
            default:
                throw new IllegalArgumentException("Bad mask pattern: " + maskIndex);
        }
    }
}
