package qrparse;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

import helpers.MiscUtils;
import masks.MaskTable;
import qrdecode.FormatInfo;

/**
 * Reads the version and format information from the modules of a QR code. With mirrored set,
 * rows and columns are swapped while reading, for a symbol seen from behind.
 */
public final class GridParser {

    /** Generator polynomial of the BCH(18,6) version information code. */
    private static final int VERSION_INFO_GENERATOR = 0x1F25;

    public final BitMatrix grid;
    public Version parsedVersion;
    public FormatInfo parsedFormatInfo;
    public boolean mirrored;

    /** Fails unless the grid is a square of 21, 25, ... modules, the sizes of QR code versions. */
    public GridParser(BitMatrix grid) throws FormatException {
        int dimension = grid.getHeight();
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.grid = grid;
    }

    /** Reads the format information, once: both copies, around the top-left finder pattern and split between the other two. */
    public FormatInfo readFormatInfo() throws FormatException {
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = copyBit(i, 8, formatInfoBits1);
        }
        // The timing pattern at column 6 is skipped
        formatInfoBits1 = copyBit(7, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(8, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(8, 7, formatInfoBits1);
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = copyBit(8, j, formatInfoBits1);
        }
        int dimension = grid.getHeight();
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = copyBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = copyBit(i, 8, formatInfoBits2);
        }
        parsedFormatInfo = FormatInfo.decode(formatInfoBits1, formatInfoBits2);
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Reads the version, once. Versions up to 6 follow from the size alone; larger ones carry two
     * copies of their version information, next to the top-right and bottom-left finder patterns.
     */
    public Version readVersion() throws FormatException {
        if (parsedVersion != null) {
            return parsedVersion;
        }
        int dimension = grid.getHeight();
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        // Top-right copy: 6 rows of 3 modules
        int versionBits = 0;
        int ijMin = dimension - 11;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        Version theParsedVersion = decodeVersionInfo(versionBits);
        if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
            parsedVersion = theParsedVersion;
            return theParsedVersion;
        }
        // Bottom-left copy: 3 rows of 6 modules
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        theParsedVersion = decodeVersionInfo(versionBits);
        if (theParsedVersion != null && theParsedVersion.getDimensionForVersion() == dimension) {
            parsedVersion = theParsedVersion;
            return theParsedVersion;
        }
        throw FormatException.getFormatInstance();
    }

    /** Undoes the data mask named by the format information read before, if any, so the grid is as it was found. */
    public void remask() {
        if (parsedFormatInfo == null) {
            return;
        }
        int maskIndex = MaskTable.ordinals(8)[parsedFormatInfo.dataMaskIndex];
        int dimension = grid.getHeight();
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                if (MiscUtils.isMasked(maskIndex, row, col)) {
                    grid.flip(col, row);
                }
            }
        }
    }

    private int copyBit(int i, int j, int bits) {
        boolean bit = mirrored ? grid.get(j, i) : grid.get(i, j);
        return bit ? (bits << 1) | 0x1 : bits << 1;
    }

    /**
     * The version (7 to 40) whose 18-bit version information, 6 version bits and 12 BCH bits,
     * differs from versionBits in at most 3 bits; null when none does.
     */
    private static Version decodeVersionInfo(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int number = 7; number <= 40; number++) {
            int remainder = number << 12;
            for (int bit = 17; bit >= 12; bit--) {
                if ((remainder & (1 << bit)) != 0) {
                    remainder ^= VERSION_INFO_GENERATOR << (bit - 12);
                }
            }
            int codeword = (number << 12) | remainder;
            if (codeword == versionBits) {
                return Version.getVersionForNumber(number);
            }
            int difference = Integer.bitCount(versionBits ^ codeword);
            if (difference < bestDifference) {
                bestVersion = number;
                bestDifference = difference;
            }
        }
        if (bestDifference <= 3) {
            return Version.getVersionForNumber(bestVersion);
        }
        return null;
    }
}
