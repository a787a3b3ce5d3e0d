package app.chars

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharRangeIterator(start: Char, val end: Char, val step: Int) : CharIterator() {
    /**
     * Empty when start already lies past end in the step's direction.
     */
    private var hasMore = if (step > 0) start <= end else start >= end
    /**
     * An empty iterator starts at end, so nextChar reaches the end branch and throws
     * NoSuchElementException.
     */
    private var next = if (hasMore) start.code else end.code

    /**
     * Returns `true` if the iteration has more elements.
     */
    override fun hasNext(): Boolean = hasMore

    /**
     * Returns the next value in the iteration.
     */
    override fun nextChar(): Char {
        val value = next
        // Iteration ends only when next equals end exactly; 'a' to 'e' with step 2 yields a, c, e.
        if (value == end.code) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
