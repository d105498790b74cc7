package qrdecode;

/**
 * One block of a QR code's codewords after de-interleaving: its data codewords first, then its
 * error-correction codewords.
 */
public final class CodewordBlock {

    /** How many of the codewords are data codewords. */
    public final int dataCount;
    /** The data codewords followed by the error-correction codewords. */
    public final byte[] codewords;

    public CodewordBlock(int dataCount, byte[] codewords) {
        this.dataCount = dataCount;
        this.codewords = codewords;
    }
}
