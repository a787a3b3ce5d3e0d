package finitefield;

/**
 * A polynomial over a field GF(2^m): coefficients[i] is the coefficient of x^i, and degree is the
 * index of the highest nonzero one (-1 for the zero polynomial).
 */
public final class FieldPolynomial {
    public FiniteField field;
    public int degree;
    public int[] coefficients;

    public FieldPolynomial() {
    }

    public FieldPolynomial(FiniteField field, int[] coefficients) {
        this.field = field;
        this.coefficients = trimmed(coefficients);
        updateDegree();
    }

    public int getDegree() {
        int last = coefficients.length - 1;
        return coefficients[last] == 0 ? -1 : last;
    }

    /** The coefficient of x^index; 0 outside the stored range. */
    public int getCoefficient(int index) {
        if (index < 0 || index > degree) {
            return 0;
        }
        return coefficients[index];
    }

    public void updateDegree() {
        degree = degreeOf(coefficients);
    }

    /** The index of the highest nonzero coefficient, or -1 when all are zero. */
    public static int degreeOf(int[] coefficients) {
        int i = coefficients.length - 1;
        while (i >= 0 && coefficients[i] == 0) {
            i--;
        }
        return i;
    }

    /** The sum of two coefficient arrays (coefficients add by XOR in GF(2^m)), without leading zeros. */
    public int[] add(int[] a, int[] b) {
        int[] sum = new int[Math.max(a.length, b.length)];
        System.arraycopy(a, 0, sum, 0, a.length);
        for (int i = 0; i < b.length; i++) {
            sum[i] ^= b[i];
        }
        return trimmed(sum);
    }

    /** Every coefficient multiplied by the field element factor. */
    public int[] scale(int factor, int[] a) {
        int[] product = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            product[i] = field.multiply(factor, a[i]);
        }
        return trimmed(product);
    }

    /** The array cut after its highest nonzero coefficient, kept at least one long. */
    private static int[] trimmed(int[] a) {
        int length = Math.max(degreeOf(a) + 1, 1);
        int[] result = new int[length];
        System.arraycopy(a, 0, result, 0, Math.min(length, a.length));
        return result;
    }
}
