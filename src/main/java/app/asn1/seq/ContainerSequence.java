/*
 * Wraps an ElementSet whose elements are read as SequencePair values on demand, converting through
 * SequencePair.getInstance on every call instead of storing pairs; the set itself is what
 * toPrimitive returns.
 */
package app.asn1.seq;

import encoding.Encodable;
import encoding.EncodableObject;
import encoding.ElementSet;
import encoding.Primitive;

public final class ContainerSequence extends EncodableObject {
    public ElementSet items;

    public final SequencePair[] getAll() {
        ElementSet set = this.items;
        int size = set.elements.size();
        SequencePair[] sequencePairArr = new SequencePair[size];
        for (int i = 0; i != size; i++) {
            sequencePairArr[i] = SequencePair.getInstance((Encodable) set.elements.elementAt(i));
        }
        return sequencePairArr;
    }

    /**
     * Returns null when the set is empty, so callers must check before reading fields.
     */
    public final SequencePair getFirst() {
        ElementSet set = this.items;
        if (set.elements.size() == 0) {
            return null;
        }
        return SequencePair.getInstance((Encodable) set.elements.elementAt(0));
    }

    public final boolean hasMultiple() {
        return this.items.elements.size() > 1;
    }

    @Override
    public final Primitive toPrimitive() {
        return this.items;
    }
}
