package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

/**
 * A table of a flat buffer: a is its position in the buffer b. a(field) gives the offset of a field
 * from the table's vtable, or 0 when the field is absent.
 */
public class c_2 {
    public int a;
    public ByteBuffer b;

    public int a(int vtableOffset) {
        int vtable = a - b.getInt(a);
        return vtableOffset < b.getShort(vtable) ? b.getShort(vtable + vtableOffset) : 0;
    }

    /** The length of the vector whose field is at vtableOffset, or 0 when it is absent. */
    public int vectorLength(int vtableOffset) {
        int offset = a(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int vector = offset + a;
        return b.getInt(vector + b.getInt(vector));
    }

    /** Where the elements of the vector whose field is at vtableOffset start. */
    public int vectorStart(int vtableOffset) {
        int vector = a(vtableOffset) + a;
        return vector + b.getInt(vector) + 4;
    }
}
