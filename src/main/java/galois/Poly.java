package galois;

/**
 * A polynomial over a GaloisField. Coefficients are held from the highest degree down to the
 * constant term, without leading zeros (the zero polynomial is {0}). Addition and subtraction
 * are the same operation in these fields.
 */
public final class Poly {

    private final GaloisField field;
    private final int[] coefficients;

    public Poly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            // Drop leading zeros
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    /** The value of this polynomial at a. */
    public int evaluate(int a) {
        if (a == 0) {
            return coefficient(0);
        }
        if (a == 1) {
            // the sum of all coefficients
            int result = 0;
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    /** this + other, which is also this - other. */
    public Poly add(Poly other) {
        if (field != other.field) {
            throw new IllegalArgumentException("Polys do not have the same field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The higher-order terms of the larger one are copied
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new Poly(field, sum);
    }

    public Poly multiply(Poly other) {
        if (field != other.field) {
            throw new IllegalArgumentException("Polys do not have the same field");
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            int aCoefficient = a[i];
            for (int j = 0; j < b.length; j++) {
                product[i + j] ^= field.multiply(aCoefficient, b[j]);
            }
        }
        return new Poly(field, product);
    }

    /** this * scalar */
    public Poly scale(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new Poly(field, product);
    }

    /** this * coefficient * x^degree */
    public Poly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new Poly(field, product);
    }

    /** For example "3x^2 + x + 7", coefficients in decimal. */
    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(8 * degree());
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficient(degree);
            if (coefficient == 0) {
                continue;
            }
            if (result.length() > 0) {
                result.append(" + ");
            }
            if (coefficient != 1 || degree == 0) {
                result.append(coefficient);
            }
            if (degree == 1) {
                result.append('x');
            } else if (degree > 1) {
                result.append("x^").append(degree);
            }
        }
        return result.toString();
    }
}
