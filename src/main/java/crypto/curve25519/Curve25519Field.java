package crypto.curve25519;

import mappers.MessageMappers;

/**
 * Implementação do Campo Finito
 * para curva Elíptica Curve25519
 */
public abstract class Curve25519Field {

    /**
     *  módulo
     */
    public static final int[] modulus =
            new int[]{
                    0xFFFFFFED, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF,
                    0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x7FFFFFFF
            };
    /**
     * Lista de limbs vazia.
     */
    public static final int[] emptyLimbs = {};

    /**
     * Multiplicação modular (X * Y % modulus).
     *
     * @param x O primeiro operando da multiplicação.
     * @param y O segundo operando da multiplicação.
     * @param z O array de destino para armazenar o resultado.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = new int[16];
        MessageMappers.multiplyWide(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Redução modular.
     *
     * @param xx O array de entrada contendo o valor amplo (wide) a ser reduzido.
     * @param z O array de destino para armazenar o resultado.
     */
    public static void reduce(int[] xx, int[] z) {
        int x7 = xx[7], t = x7;
        for (int i = 0; i < 8; ++i) {
            int x8i = xx[8 + i];
            z[i] = (t >>> 31) | (x8i << 1);
            t = x8i;
        }

        long cc = (xx[0] & 0xffffffffL) + (z[0] & 0xffffffffL) * (0xffffffffL & 19);
        z[0] = (int)cc;
        cc >>>= 32;
        for (int i = 1; i < 7; ++i) {
            cc += (xx[i] & 0xffffffffL) + (z[i] & 0xffffffffL) * (0xffffffffL & 19);
            z[i] = (int)cc;
            cc >>>= 32;
        }

        cc += (xx[7] & 0xffffffffL) + (z[7] & 0xffffffffL) * (0xffffffffL & 19);
        int z7 = (int)cc;
        z[7] = z7;
        z[7] = (z7 & 0x7FFFFFFF)
                + com.bumptech.glide.c_2.m(z, 7, (((int)(cc >>> 32) << 1) + ((z7 >>> 31) - (x7 >>> 31))) * 19);

        if (MessageMappers.isGreaterOrEqual(z, modulus))
            normalize(z);
    }

    /**
     * Incorpora em z a palavra de transporte {@code multiplier} (acima do bit 255) e reduz.
     *
     * @param multiplier A palavra de transporte.
     * @param z O int[] contendo o valor.
     */
    public static void multiplySmall(int multiplier, int[] z) {
        int h7 = z[7];
        z[7] = com.bumptech.glide.c_2.m(z, 7, (multiplier << 1 | h7 >>> 31) * 19) + (h7 & 0x7FFFFFFF);

        if (MessageMappers.isGreaterOrEqual(z, modulus))
            normalize(z);
    }

    public static void square(int[] x, int[] z) {
        int[] tt = new int[16];
        MessageMappers.squareWide(x, tt);
        reduce(tt, z);
    }

    /**
     * Eleva ao quadrado {@code exponent} vezes seguidas.
     */
    public static void squareTimes(int exponent, int[] x, int[] z) {
        int[] tt = new int[16];
        MessageMappers.squareWide(x, tt);
        reduce(tt, z);
        while (--exponent > 0) {
            MessageMappers.squareWide(z, tt);
            reduce(tt, z);
        }
    }

    public static void normalize(int[] z) {
        long x = (z[0] & 0xffffffffL) + 19L;
        z[0] = (int)x;
        x >>= 32;
        if (x != 0) {
            x = com.bumptech.glide.c_2.M(z, 7, 1);
        }
        z[7] = (int)(x + (z[7] & 0xffffffffL) - 2147483648L);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        int c = MessageMappers.subtractWithBorrow(x, y, z);
        if (c != 0) {
            long mm = ((z[0] & 0xffffffffL) - 19L);
            z[0] = (int)mm;
            mm >>= 32;
            if (mm != 0) {
                mm = com.bumptech.glide.c_2.u(z, 7, 1);
            }
            z[7] = (int)(mm + ((0xffffffffL & z[7]) + 2147483648L));
        }
    }

    /**
     * @param x Input.
     * @param z Output.
     */
    public static void multiplyConst(final int[] x, int[] z) {
        com.bumptech.glide.c_2.g0(8, 0, x, z);
        if (MessageMappers.isGreaterOrEqual(z, modulus))
            normalize(z);
    }
}
