/*
 * Builds, from a field and a degree-n polynomial, n rows where row i is x^(2i), reduced modulo
 * that polynomial for the upper rows. It then inverts that matrix by Gauss-Jordan elimination on
 * deep copies, leaving the rows in polynomials and the inverse in inverses. The same four Object
 * fields serve two other uses: build() reads them as two Longs and two Strings to make a
 * MemoryRegion, and the accessors treat them as a database, an insertion adapter and two delete
 * statements. Values stored for one use make another use's casts fail.
 */
package search;

import java.util.ArrayList;

import app.core.Helpers;

import finitefield.FieldPolynomial;
import finitefield.FiniteField;

import report.MemoryRegion;

public final class FiniteFieldMatrix
{
    public FiniteFieldMatrix(FiniteField finiteField, FieldPolynomial polynomial)
    {
        field = finiteField;
        generator = polynomial;
        int size = polynomial.getDegree();
        polynomials = new FieldPolynomial[size];
        int row = 0;
        int half;
        // The lower half of the rows are plain powers x^(2*row).
        while(true)
        {
            // Rows below size/2 need no reduction, since 2*row is at most size-2 and so below
            // size. For size 6, rows 0 to 2 are 1, x^2 and x^4.
            half = size >> 1;
            if(row >= half)
                break;
            int exponent = row << 1;
            // An array of length exponent+1 with only its top entry set to 1 encodes x^exponent,
            // with coefficients indexed by power.
            int[] monomial = new int[exponent + 1];
            monomial[exponent] = 1;
            FieldPolynomial[] rows = (FieldPolynomial[])polynomials;
            FiniteField gf = (FiniteField)field;
            rows[row] = new FieldPolynomial(gf, monomial);
            row++;
        }
        // The remaining rows are x^(2*row) reduced modulo the generator.
        for(; half < size; half++)
        {
            // half enters this loop at size>>1 and serves as the row index; for size 6 it fills
            // rows 3 to 5 from x^6, x^8 and x^10.
            int exponent = half << 1;
            int[] monomial = new int[exponent + 1];
            monomial[exponent] = 1;
            FiniteField gf = (FiniteField)field;
            FieldPolynomial power = new FieldPolynomial(gf, monomial);
            FieldPolynomial[] rows = (FieldPolynomial[])polynomials;
            FieldPolynomial modulus = (FieldPolynomial)generator;
            int[] powerCoefficients = power.coefficients;
            int[] modulusCoefficients = modulus.coefficients;
            int modulusDegree = FieldPolynomial.degreeOf(modulusCoefficients);
            // A generator with no nonzero coefficient, for which degreeOf returns -1, cannot serve
            // as a divisor.
            if(modulusDegree == -1)
                throw new ArithmeticException("Division by zero");
            int length = powerCoefficients.length;
            int[] remainder = new int[length];
            int leadingIndex = FieldPolynomial.degreeOf(modulusCoefficients);
            int leadingInverse = gf.inverse(leadingIndex == -1 ? 0 : modulusCoefficients[leadingIndex]);
            System.arraycopy(powerCoefficients, 0, remainder, 0, length);
            int factor;
            int[] shifted;
            // Each pass takes the remainder's leading coefficient and degree, builds the generator
            // shifted up by the degree gap, scales it by factor and adds it to the remainder. The
            // loop stops once the remainder's degree falls below the generator's.
            for(; modulusDegree <= FieldPolynomial.degreeOf(remainder); remainder = power.add(power.scale(factor, shifted), remainder))
            {
                int remainderDegree = FieldPolynomial.degreeOf(remainder);
                factor = com.bumptech.glide.c_2.T(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadingInverse, gf.modulus);
                int shift = FieldPolynomial.degreeOf(remainder) - modulusDegree;
                int degree = FieldPolynomial.degreeOf(modulusCoefficients);
                if(degree == -1)
                {
                    shifted = new int[1];
                } else
                {
                    // Copying the generator's coefficients to start at index shift multiplies it
                    // by x^shift. With remainder degree 8 and generator degree 6, shift is 2 and
                    // the copy spans indices 2 to 8 of a length-9 array.
                    shifted = new int[degree + shift + 1];
                    degree++;
                    System.arraycopy(modulusCoefficients, 0, shifted, shift, degree);
                }
            }
            rows[half] = new FieldPolynomial(gf, remainder);
        }

        // count equals size, since both come from the generator's getDegree; last starts at
        // count-1 and is reused below to fill the identity.
        int count = ((FieldPolynomial)generator).getDegree();
        FieldPolynomial[] copies = new FieldPolynomial[count];
        int last = count - 1;
        // Deep copies, each with a fresh coefficient array, let elimination reassign row contents
        // without changing the rows kept in polynomials.
        for(int k = last; k >= 0; k--)
        {
            FieldPolynomial source = ((FieldPolynomial[])polynomials)[k];
            FieldPolynomial copy = new FieldPolynomial();
            copy.field = source.field;
            copy.degree = source.degree;
            int[] sourceCoefficients = source.coefficients;
            int[] copiedCoefficients = new int[sourceCoefficients.length];
            System.arraycopy(sourceCoefficients, 0, copiedCoefficients, 0, sourceCoefficients.length);
            copy.coefficients = copiedCoefficients;
            copies[k] = copy;
        }

        // Start the inverse from the identity matrix.
        inverses = new FieldPolynomial[count];
        // Row k of the identity is the monomial x^k, a 1 in column k. Columns are coefficient
        // indices, matching getCoefficient(pivot) below.
        for(; last >= 0; last--)
        {
            FieldPolynomial[] identity = (FieldPolynomial[])inverses;
            FiniteField gf = (FiniteField)field;
            FieldPolynomial unit = new FieldPolynomial();
            unit.field = gf;
            unit.degree = last;
            (unit.coefficients = new int[last + 1])[last] = 1;
            identity[last] = unit;
        }

        // Gauss-Jordan elimination, applied to the copies and the inverse alike.
        for(int pivot = 0; pivot < count; pivot++)
        {
            // A zero on the diagonal is replaced by swapping in the first lower row that has a
            // nonzero entry in this column. The matching inverse rows are swapped too, so both
            // matrices get the same row operations; setting other to count ends the search after
            // that swap.
            if(copies[pivot].getCoefficient(pivot) == 0)
            {
                boolean found = false;
                for(int other = pivot + 1; other < count; other++)
                {
                    if(copies[other].getCoefficient(pivot) != 0)
                    {
                        FieldPolynomial swappedRow = copies[pivot];
                        copies[pivot] = copies[other];
                        copies[other] = swappedRow;
                        FieldPolynomial[] inverseRows = (FieldPolynomial[])inverses;
                        FieldPolynomial swappedInverse = inverseRows[pivot];
                        inverseRows[pivot] = inverseRows[other];
                        inverseRows[other] = swappedInverse;
                        other = count;
                        found = true;
                    }
                }
                if(!found)
                    throw new ArithmeticException("Squaring matrix is not invertible.");
            }

            // The pivot row and its inverse row are both scaled by the inverse of the diagonal
            // entry, after checking that this inverse lies in each row's field.
            int coefficient = copies[pivot].getCoefficient(pivot);
            int pivotInverse = ((FiniteField)field).inverse(coefficient);
            FieldPolynomial pivotRow = copies[pivot];
            if(!pivotRow.field.contains(pivotInverse))
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            pivotRow.coefficients = pivotRow.scale(pivotInverse, pivotRow.coefficients);
            pivotRow.updateDegree();
            FieldPolynomial pivotInverseRow = ((FieldPolynomial[])inverses)[pivot];
            if(!pivotInverseRow.field.contains(pivotInverse))
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            pivotInverseRow.coefficients = pivotInverseRow.scale(pivotInverse, pivotInverseRow.coefficients);
            pivotInverseRow.updateDegree();

            // Every other row with a nonzero entry in the pivot column gets factor times the pivot
            // row added to it. Its inverse row gets factor times the pivot's inverse row, so the
            // inverse tracks each step.
            for(int other = 0; other < count; other++)
            {
                if(other != pivot)
                {
                    int factor = copies[other].getCoefficient(pivot);
                    if(factor != 0)
                    {
                        FieldPolynomial source = copies[pivot];
                        FiniteField rowField = source.field;
                        if(!rowField.contains(factor))
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        int[] scaled = source.scale(factor, source.coefficients);
                        FieldPolynomial scaledRow = new FieldPolynomial(rowField, scaled);
                        FieldPolynomial inverseSource = ((FieldPolynomial[])inverses)[pivot];
                        FiniteField inverseField = inverseSource.field;
                        if(!inverseField.contains(factor))
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        int[] scaledInverse = inverseSource.scale(factor, inverseSource.coefficients);
                        FieldPolynomial scaledInverseRow = new FieldPolynomial(inverseField, scaledInverse);
                        FieldPolynomial target = copies[other];
                        target.coefficients = target.add(target.coefficients, scaledRow.coefficients);
                        target.updateDegree();
                        FieldPolynomial inverseTarget = ((FieldPolynomial[])inverses)[other];
                        inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, scaledInverseRow.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }
    }

    /**
     * Reads the four fields as baseAddress, size, name and a fourth String for a MemoryRegion. The
     * first three are required: with field and generator null, the message is "Missing required
     * properties: baseAddress size". A non-null value of another type, such as the FiniteField
     * stored by the first constructor, throws ClassCastException.
     */
    public final MemoryRegion build()
    {
        String s = "";
        if((Long)field == null)
            s = " baseAddress";
        if((Long) generator == null)
            s = s.concat(" size");
        if((String)polynomials == null)
            s = Helpers.concat(s, " name");
        if(!s.isEmpty())
        {
            throw new IllegalStateException("Missing required properties:".concat(s));
        } else
        {
            return new MemoryRegion((Long)field, (Long)generator, (String)polynomials, (String)inverses);
        }
    }

    /**
     * Any argument other than 3 sets generator to an empty ArrayList and inverses to an empty
     * string and nulls the other two; 3 leaves all four fields null.
     */
    public FiniteFieldMatrix(int i)
    {
        if(i != 3)
        {
            field = null;
            generator = new ArrayList<>();
            polynomials = null;
            inverses = "";
            return;
        }
    }

    public FiniteFieldMatrix() {}

    // As the search DAO: field holds its database, generator its insertion adapter, polynomials
    // the statement that deletes one keyword and inverses the one that clears the history.
    public Object getDb() { return field; }
    public Object getDatabase() { return field; }
    public void setDatabase(Object database) { field = database; }
    public Object getInsertionAdapter() { return generator; }
    public void setInsertionAdapter(Object adapter) { generator = adapter; }
    public Object getDeleteQuery() { return polynomials; }
    public void setDeleteQuery(Object query) { polynomials = query; }
    /**
     * Returns the same field as getDeleteQuery, so setDeleteQuery changes both. getDb and
     * getDatabase likewise share field, and getClearQuery and getClearStatement share inverses.
     */
    public Object getDeleteStatement() { return polynomials; }
    public Object getClearQuery() { return inverses; }
    public void setClearQuery(Object query) { inverses = query; }
    public Object getClearStatement() { return inverses; }

    /**
     * Typed Object and shared by three uses: a FiniteField, a FieldPolynomial and two
     * FieldPolynomial arrays for the matrix; Long, Long, String and String for build(); and
     * database objects for the accessors.
     */
    public Object field;
    public Object generator;
    public Object polynomials;
    public Object inverses;

}
