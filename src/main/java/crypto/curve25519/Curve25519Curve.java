/*
 * Defines a prime-field curve over the Curve25519Field modulus 2^255 - 19, with cofactor 8.
 * Coordinate system 4 is the only one it supports. fromBigInteger turns field values into
 * eight-limb Curve25519FieldElement objects, and points are built as CurvePoint instances.
 * cloneCurve returns a newly constructed curve instead of sharing this one.
 */
package crypto.curve25519;

import androidx.databinding.d_2;

import java.math.BigInteger;

import ec.Curve;
import ec.CurvePoint;
import ec.Point;
import ec.PrimeFieldCurve;

import encoding.ByteDecoder;

import mappers.MessageMappers;

public final class Curve25519Curve extends PrimeFieldCurve {
    public static final BigInteger curvePrime = MessageMappers.toBigInteger(Curve25519Field.modulus);
    /**
     * A single point with null coordinates, returned by every getInfinity call.
     */
    public final CurvePoint infinity = new CurvePoint(this, null, null, 1);

    public Curve25519Curve() {
        super(curvePrime);
        this.coefficientA = fromBigInteger(new BigInteger(1, ByteDecoder.decode("")));
        this.coefficientB = fromBigInteger(new BigInteger(1, ByteDecoder.decode("")));
        this.order = new BigInteger(1, ByteDecoder.decode(""));
        this.cofactor = BigInteger.valueOf(8L);
        this.coordinateSystem = 4;
    }

    @Override // PrimeFieldCurve
    public final Curve cloneCurve() {
        return new Curve25519Curve();
    }

    @Override // PrimeFieldCurve
    public final Point createRawPoint(d_2 d_2Var, d_2 d_2Var2, boolean z10) {
        return new CurvePoint(this, d_2Var, d_2Var2, z10, 1);
    }

    @Override // PrimeFieldCurve
    public final Point createRawPointWithZs(d_2 d_2Var, d_2 d_2Var2, d_2[] d_2VarArr, boolean z10) {
        return new CurvePoint(this, d_2Var, d_2Var2, d_2VarArr, z10, 1);
    }

    @Override // PrimeFieldCurve
    public final d_2 fromBigInteger(BigInteger x10) {
        Curve25519FieldElement c25519fe = new Curve25519FieldElement(5);
        // Only 0 <= x < p is accepted: p - 1 passes, while p or -1 throws.
        if (x10 == null || x10.signum() < 0 || x10.compareTo(Curve25519FieldElement.fieldOrder) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        int[] IntA = MessageMappers.toLimbs(x10);
        // Subtracts the modulus until the limbs are below p, giving the reduced form that
        // equality, hashing and parity checks rely on.
        while (MessageMappers.isGreaterOrEqual(IntA, Curve25519Field.modulus)) {
            MessageMappers.subtractModulus(Curve25519Field.modulus, IntA);
        }

        c25519fe.limbs = IntA;
        return c25519fe;
    }

    @Override // PrimeFieldCurve
    public final int getFieldSize() {
        // Returns 255, the bit length of 2^255 - 19.
        return curvePrime.bitLength();
    }

    @Override // PrimeFieldCurve
    public final Point getInfinity() {
        return this.infinity;
    }

    @Override // PrimeFieldCurve
    public final boolean supportsCoordinateSystem(int i4) {
        return i4 == 4;
    }
}
