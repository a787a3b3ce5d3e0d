package app.runnables;

import androidx.emoji2.text.flatbuffer.b_2;
import androidx.emoji2.text.flatbuffer.c_2;

import user.action.ProcessInfoProvider;

/** One emoji of the metadata list the provider holds: the index-th item and its code points. */
public final class EmojiEntry {
    private final ProcessInfoProvider repo;
    private final int index;

    public EmojiEntry(ProcessInfoProvider repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item of this emoji, read from the list's item vector. */
    public c_2 getMetadataItem() {
        b_2 list = (b_2) repo.first;
        c_2 item = new c_2();
        int position = list.vectorStart(6) + index * 4;
        item.a = position + list.b.getInt(position);
        item.b = list.b;
        return item;
    }

    /** How many code points the emoji is made of (field 16 of its item). */
    public int getCodepointsLength() {
        return getMetadataItem().vectorLength(16);
    }

    public int getCodepointAt(int i) {
        c_2 item = getMetadataItem();
        return item.b.getInt(item.vectorStart(16) + i * 4);
    }
}
