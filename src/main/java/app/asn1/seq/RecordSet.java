/*
 * Holds ContainerSequence entries parsed from a Sequence, plus a d_2 provider used only by
 * toString. toPrimitive re-emits the entries in order as an EncodedSequence. equals compares those
 * encodings first and falls back to d_2.c. hashCode XORs pair hashes and caches the result.
 */
package app.asn1.seq;

import java.util.Enumeration;
import java.util.Vector;

import androidx.databinding.d_2;
import app.billing.ToastUtils;
import encoding.Choice;
import encoding.ElementSet;
import encoding.Encodable;
import encoding.EncodableObject;
import encoding.EncodedSequence;
import encoding.Primitive;
import encoding.Sequence;
import style.DefaultStyle;
import style.Style;

public final class RecordSet extends EncodableObject implements Choice {
    public static final DefaultStyle defaultContext = DefaultStyle.INSTANCE;
    public int cachedHash;
    public ContainerSequence[] entries;
    public boolean hashCalculated;
    public d_2 provider;

    public RecordSet() {
    }

    /**
     * An existing RecordSet has its entries array reference shared, not cloned, under the new
     * provider. Any other non-null object is parsed as a Sequence, and null yields null.
     */
    public static RecordSet withProvider(Style context, Encodable object) {
        if (object instanceof RecordSet) {
            RecordSet recordSet = (RecordSet) object;
            RecordSet record = new RecordSet();
            record.entries = recordSet.entries;
            record.provider = context;
            return record;
        } else if (object != null) {
            return new RecordSet(context, Sequence.from(object));
        } else {
            return null;
        }
    }

    public RecordSet(d_2 context, Sequence sequence) {
        this.provider = context;
        // The array is sized from sequence.size(), so the loop relies on the enumeration yielding
        // exactly that many elements.
        this.entries = new ContainerSequence[sequence.size()];
        Enumeration objects = sequence.objects();
        int i = 0;
        while (objects.hasMoreElements()) {
            Object element = objects.nextElement();
            ContainerSequence entry;
            // ContainerSequence elements are reused as they are, other non-null elements are
            // wrapped around an ElementSet, and null elements stay null entries.
            if (element instanceof ContainerSequence) {
                entry = (ContainerSequence) element;
            } else if (element != null) {
                ElementSet set = ElementSet.from(element);
                entry = new ContainerSequence();
                entry.items = set;
            } else {
                entry = null;
            }
            this.entries[i] = entry;
            i++;
        }
    }

    public RecordSet(Sequence sequence) {
        this(defaultContext, sequence);
    }

    @Override
    public final Primitive toPrimitive() {
        EncodedSequence result = new EncodedSequence(0);
        result.elements = new Vector<>();
        int i = 0;
        while (true) {
            ContainerSequence[] containerSequenceArr = this.entries;
            if (i == containerSequenceArr.length) {
                break;
            }
            result.elements.addElement(containerSequenceArr[i]);
            i++;
        }
        result.cachedLength = -1;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts another RecordSet or any Sequence; anything else is unequal without encoding.
        if ((obj instanceof RecordSet) || (obj instanceof Sequence)) {
            Encodable encodable = (Encodable) obj;
            Primitive otherPrimitive = encodable.toPrimitive();
            Primitive ownPrimitive = toPrimitive();
            if (ownPrimitive.equals(otherPrimitive)) {
                return true;
            }
            // When the encodings differ, the other object is rebuilt as a RecordSet and given to
            // d_2.c with this one. Any exception during that parse or comparison counts as
            // unequal.
            try {
                return d_2.c(this, new RecordSet(Sequence.from(encodable.toPrimitive())));
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag is set before computing, and the cached value is never cleared, so later
        // changes to entries do not change the hash.
        if (!this.hashCalculated) {
            this.hashCalculated = true;
            ContainerSequence[] containerSequenceArr = this.entries;
            int length = containerSequenceArr.length;
            ContainerSequence[] containerSequenceArr2 = new ContainerSequence[length];
            System.arraycopy(containerSequenceArr, 0, containerSequenceArr2, 0, length);
            int hash = 0;
            for (int i = 0; i != length; i++) {
                // Multi-valued entries contribute every pair, and single entries contribute only
                // their first pair. Each pair adds identifier hash XOR normalized parameter hash,
                // so swapping two entries or pairs leaves the total unchanged.
                if (containerSequenceArr2[i].hasMultiple()) {
                    SequencePair[] all = containerSequenceArr2[i].getAll();
                    for (int j = 0; j != all.length; j++) {
                        hash ^= all[j].identifier.id.hashCode() ^ ToastUtils.normalize(ToastUtils.toValue(all[j].parameters)).hashCode();
                    }
                } else {
                    hash ^= containerSequenceArr2[i].getFirst().identifier.id.hashCode() ^ ToastUtils.normalize(ToastUtils.toValue(containerSequenceArr2[i].getFirst().parameters)).hashCode();
                }
            }
            this.cachedHash = hash;
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return this.provider.C(this);
    }
}
