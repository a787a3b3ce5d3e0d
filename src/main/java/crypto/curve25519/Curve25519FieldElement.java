/*
 * Represents an element of the field modulo p = 2^255 - 19 as eight 32-bit limbs, least
 * significant first, kept below p. Each arithmetic method fills a freshly allocated eight-int
 * array through Curve25519Field or MessageMappers and wraps it in a new element. Binary operations
 * cast their argument to Curve25519FieldElement, so passing another d_2 type throws
 * ClassCastException.
 */
package crypto.curve25519;

import androidx.databinding.d_2;

import app.billing.ToastUtils;

import java.math.BigInteger;

import app.holder.EmailUtils;

import mappers.MessageMappers;

/**
 * Elementos de campo de acesso mais direto para Curve25519 como implementados em {@link crypto.curve25519.Curve25519Field Curve25519Field}.
 */
public final class Curve25519FieldElement extends d_2 {

    /**
     * This is the same BigInteger as the curve prime, so bit length and hashing agree with
     * Curve25519Curve.
     */
    public static final BigInteger fieldOrder = Curve25519Curve.curvePrime;

    /** sqrt(-1) mod 2^255 - 19, which is 2^((p - 1) / 4) mod p. */
    public static final int[] sqrtMinusOne = {0x4a0ea0b0, 0xc4ee1b27, 0xad2fe478, 0x2f431806,
            0x3dfbd7a7, 0x2b4d0099, 0x4fc1df0b, 0x2b832480};

    /**
     * Expected in [0, p); parity, equality and hashing read the limbs directly, so an unreduced
     * value would break them.
     */
    public int[] limbs;

    /**
     * Stores the given array itself, so later writes to that array change this element.
     */
    public Curve25519FieldElement(int[] limbs) {
        super(5);
        this.limbs = limbs;
    }

    /**
     * Leaves limbs null; Curve25519Curve.fromBigInteger assigns them right after construction.
     */
    public Curve25519FieldElement(int i10) {
        super(i10);
    }

    @Override
    public int j() {
        return fieldOrder.bitLength();
    }

    @Override
    public boolean m() {
        return MessageMappers.isZero(limbs);
    }

    @Override
    public boolean l() {
        return MessageMappers.isOne(limbs);
    }

    @Override
    public BigInteger B() {
        return MessageMappers.toBigInteger(this.limbs);
    }

    @Override
    public d_2 b() {
        int[] tt = new int[8];
        com.bumptech.glide.c_2.J(8, limbs, tt);
        // A result at or above p goes through normalize, which adds 19 and clears 2^255, which
        // amounts to subtracting p.
        if (MessageMappers.isGreaterOrEqual(tt, Curve25519Field.modulus)) {
            Curve25519Field.normalize(tt);
        }
        return new Curve25519FieldElement(tt);
    }

    @Override
    public d_2 a(d_2 b) {
        int[] tt = new int[8];
        int[] yy = ((Curve25519FieldElement) b).limbs;
        MessageMappers.add(limbs, yy, tt);
        // Both inputs are below p, so the sum is below 2p and one subtraction suffices; for
        // example, (p - 1) + 2 = p + 1 becomes 1.
        if (MessageMappers.isGreaterOrEqual(tt, Curve25519Field.modulus)) {
            Curve25519Field.normalize(tt);
        }
        return new Curve25519FieldElement(tt);
    }

    @Override
    public d_2 n(d_2 c) {
        int[] tt = new int[8];
        int[] yy = ((Curve25519FieldElement) c).limbs;
        Curve25519Field.multiply(limbs, yy, tt);
        return new Curve25519FieldElement(tt);
    }

    @Override
    public d_2 f(d_2 c) {
        int[] tt = new int[8];
        int[] yy = ((Curve25519FieldElement) c).limbs;
        // tt is both input and output of multiply, which works because multiply builds the full
        // product in its own 16-int buffer before reducing into tt.
        EmailUtils.negate(Curve25519Field.modulus, yy, tt);
        Curve25519Field.multiply(tt, limbs, tt);
        return new Curve25519FieldElement(tt);
    }


    @Override
    public d_2 w() {
        int[] tt = new int[8];
        Curve25519Field.square(limbs, tt);
        return new Curve25519FieldElement(tt);
    }

    @Override
    public d_2 v() {
        int[] xx = limbs;
        // Zero and one are their own square roots, so they are returned unchanged without running
        // the chain.
        if (!MessageMappers.isZero(xx) && !MessageMappers.isOne(xx)) {
            int[] x1 = new int[8];
            // An addition chain of squarings and multiplications raises the input to a fixed
            // power; x1, x2 and x3 are reused as scratch, so the step order matters because later
            // steps read earlier partial powers.
            Curve25519Field.square(xx, x1);
            Curve25519Field.multiply(x1, xx, x1);
            Curve25519Field.square(x1, x1);
            Curve25519Field.multiply(x1, xx, x1);
            int[] x2 = new int[8];
            Curve25519Field.square(x1, x2);
            Curve25519Field.multiply(x2, xx, x2);
            int[] x3 = new int[8];
            Curve25519Field.squareTimes(3, x2, x3);
            Curve25519Field.multiply(x3, x1, x3);
            Curve25519Field.squareTimes(4, x3, x1);
            Curve25519Field.multiply(x1, x2, x1);
            Curve25519Field.squareTimes(4, x1, x3);
            Curve25519Field.multiply(x3, x2, x3);
            Curve25519Field.squareTimes(15, x3, x2);
            Curve25519Field.multiply(x2, x3, x2);
            Curve25519Field.squareTimes(30, x2, x3);
            Curve25519Field.multiply(x3, x2, x3);
            Curve25519Field.squareTimes(60, x3, x2);
            Curve25519Field.multiply(x2, x3, x2);
            Curve25519Field.squareTimes(11, x2, x3);
            Curve25519Field.multiply(x3, x1, x3);
            Curve25519Field.squareTimes(120, x3, x1);
            Curve25519Field.multiply(x1, x2, x1);
            Curve25519Field.square(x1, x1);
            // x1 holds the candidate root and x2 its square, which is compared with the input.
            Curve25519Field.square(x1, x2);
            if (MessageMappers.isEqual(xx, x2))
                return new Curve25519FieldElement(x1);
            // If the first candidate fails, it is multiplied by sqrt(-1) to try the other; null is
            // returned when neither squares back to the input.
            Curve25519Field.multiply(x1, sqrtMinusOne, x1);
            Curve25519Field.square(x1, x2);
            if (MessageMappers.isEqual(xx, x2))
                return new Curve25519FieldElement(x1);
            return null;
        }
        return this;
    }

    @Override
    public boolean A() {
        // True for odd values; this is correct only because limbs are reduced, since x and x + p
        // have opposite parity.
        return MessageMappers.lowestBit(limbs) == 1;
    }

    @Override
    public int hashCode() {

        // Mixes the limb hash with the field order's hash, consistent with equals, which compares
        // limbs only.
        return fieldOrder.hashCode() ^ ToastUtils.hashLimbs(limbs, 8);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Elements of other d_2 classes are never equal to this one, even when they hold the same
        // value.
        if (!(other instanceof Curve25519FieldElement o)) {
            return false;
        }
        return MessageMappers.isEqual(limbs, o.limbs);
    }

    @Override
    public d_2 k() {
        int[] tt = new int[8];
        // The result comes from EmailUtils.negate with the modulus, the same call f applies to its
        // divisor.
        EmailUtils.negate(Curve25519Field.modulus, limbs, tt);
        return new Curve25519FieldElement(tt);
    }

    @Override
    public d_2 z(d_2 y) {
        int[] tt = new int[8];
        int[] yy = ((Curve25519FieldElement) y).limbs;
        // On a borrow, subtract adds p back by subtracting 19 and adding 2^255: 3 - 5 wraps to
        // 2^256 - 2, then becomes 2^255 - 21 = p - 2.
        Curve25519Field.subtract(limbs, yy, tt);
        return new Curve25519FieldElement(tt);
    }

    @Override
    public d_2 q() {
        int[] tt = new int[8];
        int[] aa = limbs;
        // Zero is handled separately so the result is 0 rather than p, which lies outside [0, p);
        // otherwise tt = p - a, so 1 gives p - 1.
        if (MessageMappers.isZero(aa)) MessageMappers.setZero(tt);
        else
            MessageMappers.subtractWithBorrow(Curve25519Field.modulus, aa, tt);


        return new Curve25519FieldElement(tt);
    }
}
