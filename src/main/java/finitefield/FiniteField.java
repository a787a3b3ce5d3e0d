package finitefield;

/**
 * The field GF(2^degree): its elements are the ints below 2^degree, read as polynomials over GF(2),
 * and products are reduced modulo the field polynomial modulus.
 */
public final class FiniteField {
    public final int degree;
    public final int modulus;

    public FiniteField(int degree, int modulus) {
        this.degree = degree;
        this.modulus = modulus;
    }

    /** Whether a is an element of this field. */
    public boolean contains(int a) {
        return a >= 0 && (degree == 31 ? true : a < (1 << degree));
    }

    public int multiply(int a, int b) {
        return com.bumptech.glide.c_2.T(a, b, modulus);
    }

    /** The multiplicative inverse, a^(2^degree - 2); 0 has none and gives 0. */
    public int inverse(int a) {
        int result = 1;
        int base = a;
        int exponent = (1 << degree) - 2;
        while (exponent > 0) {
            if ((exponent & 1) != 0) {
                result = multiply(result, base);
            }
            base = multiply(base, base);
            exponent >>>= 1;
        }
        return a == 0 ? 0 : result;
    }
}
