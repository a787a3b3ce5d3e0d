/*
 * Open-addressing hash set with linear probing over a power-of-two table. Each hash is scrambled
 * and masked to a home slot. add ignores keys already present by equals and doubles the table once
 * size reaches three quarters of its length. shiftKeys removes an entry by pulling later entries
 * of the same probe chain back into the gap, so probing never stops at a premature null.
 */
package io.reactivex.internal.util;

public final class ObjectHashSet {
    public Object[] keys;
    public int mask;
    public int size;
    public int threshold;

    public ObjectHashSet(int capacity) {
        // Rounds capacity up to a power of two. For example, 10 gives 1 << (32 - 28) = 16 slots,
        // mask 15 and threshold 12.
        int length = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
        this.mask = length - 1;
        this.threshold = (int) (length * 0.75f);
        this.keys = new Object[length];
    }

    // Closes the gap left at pos by moving later entries of the probe chain back.
    public final void shiftKeys(int pos, int mask, Object[] table) {
        this.size--;
        while (true) {
            int slot = pos + 1;
            while (true) {
                slot &= mask;
                Object current = table[slot];
                if (current == null) {
                    table[pos] = null;
                    return;
                }
                int hash = current.hashCode() * -1640531527;
                int home = (hash ^ (hash >>> 16)) & mask;
                // Moves the entry into the gap unless its home lies cyclically in (pos, slot],
                // since moving it would then place it before its home. The two branches handle the
                // chain wrapping past the table end.
                if (pos <= slot ? pos >= home || home > slot : pos >= home && home > slot) {
                    table[pos] = current;
                    pos = slot;
                    break;
                }
                slot++;
            }
        }
    }

    public final void add(Object obj) {
        Object[] table = this.keys;
        int mask = this.mask;
        // Spreads the hash bits with the golden-ratio multiplier.
        int hash = obj.hashCode() * -1640531527;
        int slot = (hash ^ (hash >>> 16)) & mask;
        Object current = table[slot];
        probe:
        if (current != null) {
            if (current.equals(obj)) {
                return;
            }
            do {
                slot = (slot + 1) & mask;
                current = table[slot];
                if (current == null) {
                    break probe;
                }
            } while (!current.equals(obj));
            return;
        }
        table[slot] = obj;
        int newSize = this.size + 1;
        this.size = newSize;
        // Growth walks the old table downward and reinserts exactly newSize live entries, so the
        // scan stops as soon as all of them are placed.
        if (newSize >= this.threshold) {
            Object[] oldTable = this.keys;
            int index = oldTable.length;
            int newLength = index << 1;
            int newMask = newLength - 1;
            Object[] newTable = new Object[newLength];
            while (true) {
                if (newSize-- == 0) {
                    break;
                }
                do {
                    index--;
                } while (oldTable[index] == null);
                int rehash = oldTable[index].hashCode() * -1640531527;
                int target = (rehash ^ (rehash >>> 16)) & newMask;
                if (newTable[target] != null) {
                    do {
                        target = (target + 1) & newMask;
                    } while (newTable[target] != null);
                }
                newTable[target] = oldTable[index];
            }
            this.mask = newMask;
            this.threshold = (int) (newLength * 0.75f);
            this.keys = newTable;
        }
    }
}
