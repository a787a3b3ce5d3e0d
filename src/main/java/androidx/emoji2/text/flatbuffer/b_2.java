package androidx.emoji2.text.flatbuffer;

/** The emoji metadata list of a font: its items are at field 6. */
public final class b_2 extends c_2 {
}
