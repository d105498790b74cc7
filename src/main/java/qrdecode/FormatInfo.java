package qrdecode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * A QR code's format information: its error correction level and the index of its data mask.
 * The 15 bits stored in the symbol are the 5 data bits (2 level bits, 3 mask bits) followed by
 * 10 bits of a BCH(15,5) code, all XORed with 101010000010010.
 */
public final class FormatInfo {

    private static final int FORMAT_INFO_MASK = 0x5412;
    /** Generator polynomial of the BCH(15,5) code: x^10 + x^8 + x^5 + x^4 + x^2 + x + 1. */
    private static final int FORMAT_INFO_GENERATOR = 0x537;

    public final ErrorCorrectionLevel ecLevel;
    public final int dataMaskIndex;

    private FormatInfo(int dataBits) {
        this.ecLevel = ErrorCorrectionLevel.forBits((dataBits >> 3) & 0x03);
        this.dataMaskIndex = dataBits & 0x07;
    }

    /**
     * Decodes the format information from its two copies in the symbol. The copy closest to a
     * valid codeword wins when it differs from that codeword in at most 3 bits; otherwise null.
     */
    public static FormatInfo decode(int maskedBits1, int maskedBits2) {
        FormatInfo info = decodeMasked(maskedBits1, maskedBits2);
        if (info != null) {
            return info;
        }
        // Some symbols are written without the XOR mask: try again as if the mask were applied.
        return decodeMasked(maskedBits1 ^ FORMAT_INFO_MASK, maskedBits2 ^ FORMAT_INFO_MASK);
    }

    private static FormatInfo decodeMasked(int maskedBits1, int maskedBits2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestData = 0;
        for (int data = 0; data < 32; data++) {
            int codeword = encode(data);
            if (codeword == maskedBits1 || codeword == maskedBits2) {
                return new FormatInfo(data);
            }
            int difference = Integer.bitCount(maskedBits1 ^ codeword);
            if (difference < bestDifference) {
                bestData = data;
                bestDifference = difference;
            }
            if (maskedBits1 != maskedBits2) {
                difference = Integer.bitCount(maskedBits2 ^ codeword);
                if (difference < bestDifference) {
                    bestData = data;
                    bestDifference = difference;
                }
            }
        }
        // Up to 3 bit errors can be corrected.
        if (bestDifference <= 3) {
            return new FormatInfo(bestData);
        }
        return null;
    }

    /** The masked 15-bit codeword for the 5 data bits. */
    private static int encode(int data) {
        int remainder = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if ((remainder & (1 << bit)) != 0) {
                remainder ^= FORMAT_INFO_GENERATOR << (bit - 10);
            }
        }
        return ((data << 10) | remainder) ^ FORMAT_INFO_MASK;
    }
}
