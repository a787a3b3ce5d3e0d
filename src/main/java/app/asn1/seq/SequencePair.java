/*
 * Pairs an ObjectId with an encodable parameters value. toPrimitive writes them as a two-element
 * EncodedSequence in that order, and getInstance reads that layout back.
 */
package app.asn1.seq;

import encoding.Encodable;
import encoding.EncodableList;
import encoding.EncodableObject;
import encoding.EncodedSequence;
import encoding.ObjectId;
import encoding.Primitive;
import encoding.Sequence;

public final class SequencePair extends EncodableObject {
    public ObjectId identifier;
    public Encodable parameters;

    @Override
    public final Primitive toPrimitive() {
        EncodableList list = new EncodableList();
        list.add(this.identifier);
        list.add(this.parameters);
        return new EncodedSequence(list);
    }

    /**
     * Returns the argument itself when it is already a SequencePair, and throws
     * IllegalArgumentException on null. Otherwise it reads element 0 as the ObjectId, which fails
     * with ClassCastException for other types, and element 1 as parameters.
     */
    public static SequencePair getInstance(Encodable value) {
        if (value instanceof SequencePair) {
            return (SequencePair) value;
        }
        if (value == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }
        Sequence sequence = Sequence.from(value);
        SequencePair sequencePairFromSeq = new SequencePair();
        sequencePairFromSeq.identifier = (ObjectId) sequence.objectAt(0);
        sequencePairFromSeq.parameters = sequence.objectAt(1);
        return sequencePairFromSeq;
    }
}
