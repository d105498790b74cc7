package galois;

/**
 * A Galois field GF(size) built from a primitive polynomial, with log and antilog tables for
 * its arithmetic. generatorBase is the power of alpha at which the Reed-Solomon generator
 * polynomial's roots start.
 */
public final class GaloisField {

    /** GF(256) with x^8 + x^4 + x^3 + x^2 + 1, as the QR code standard uses it; generator base 0. */
    public static final GaloisField DEFAULT_FIELD = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final Poly zero;
    public final Poly one;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // multiply by alpha, reducing by the primitive polynomial
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] stays 0: the log of 0 is undefined
        zero = new Poly(this, new int[]{0});
        one = new Poly(this, new int[]{1});
    }

    /** coefficient * x^degree */
    public Poly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Poly(this, coefficients);
    }

    /** The multiplicative inverse of a, which must not be 0. */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
