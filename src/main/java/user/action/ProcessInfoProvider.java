/*
 * Holds four untyped slots whose meaning depends on the role the object is used in. In emoji
 * metadata indexing they hold a typeface, a metadata list, a codepoint lookup and a character
 * array. For a Room insert they hold a database and an insertion adapter. They also serve as the
 * fields of a ProcessDetails builder, or as four injected providers from which a TransportCreator
 * is built. Each method casts the slots to the types its role needs, so calling it on an object
 * set up for another role fails with ClassCastException.
 */
package user.action;

import android.content.Context;
import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.c_2;
import androidx.room.EntityInsertionAdapter;

import app.core.Helpers;
import app.runnables.CodepointNode;
import app.runnables.EmojiEntry;
import app.support.BatchLogLoadedEvent;

import ff.UserActionDialogTime;

import inject.InstanceProvider;

import report.ProcessDetails;

import scheduling.SchedulerComponent;

import search.DrawableInflater;

import transport.TransportComponent;
import transport.TransportCreator;

public final class ProcessInfoProvider implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
    public Object fourth;
    public Object first;
    public Object third;
    public Object second;

    public ProcessInfoProvider(Typeface typeface, androidx.emoji2.text.flatbuffer.b_2 metadataList) {
        this.fourth = typeface;
        this.first = metadataList;
        this.third = new CodepointNode(1024);
        // Read the length of the metadata vector to size the codepoint array.
        c_2 list = (androidx.emoji2.text.flatbuffer.b_2) this.first;
        // A zero offset means the vector field is absent, which gives a count of zero and an empty
        // array.
        int offset = list.a(6);
        int vectorStart = offset + list.a;
        // Two chars per entry leave room for a surrogate pair; for example, 3 entries give a
        // 6-char array.
        this.second = new char[((offset != 0 ? list.b.getInt(list.b.getInt(vectorStart) + vectorStart) : 0) * 2)];
        c_2 list2 = (androidx.emoji2.text.flatbuffer.b_2) this.first;
        int offset2 = list2.a(6);
        int vectorStart2 = offset2 + list2.a;
        int count = offset2 != 0 ? list2.b.getInt(list2.b.getInt(vectorStart2) + vectorStart2) : 0;
        for (int i = 0; i < count; i++) {
            EmojiEntry entry = new EmojiEntry(this, i);
            c_2 item = entry.getMetadataItem();
            int idOffset = item.a(4);
            // An absent id field yields codepoint 0, and codepoints above U+FFFF become two chars.
            char[] chars = Character.toChars(idOffset != 0 ? item.b.getInt(idOffset + item.a) : 0);
            char[] emojiChars = (char[]) this.second;
            int index = i * 2;
            emojiChars[index] = chars[0];
            boolean valid = true;
            // Only supplementary codepoints fill the second slot; otherwise that slot keeps the
            // default zero char.
            if (chars.length == 2) {
                emojiChars[index + 1] = chars[1];
            }
            if (entry.getCodepointsLength() <= 0) {
                valid = false;
            }
            // valid is false when the entry has no codepoints, and it is checked before the
            // entry's range is added to the lookup.
            DrawableInflater.require("invalid metadata codepoint length", valid);
            ((CodepointNode) this.third).put(entry, 0, entry.getCodepointsLength() - 1);
        }
    }

    public final void insert(UserActionDialogTime entity) {
        ((androidx.room.RoomDatabase) this.first).assertNotSuspendingTransaction();
        ((androidx.room.RoomDatabase) this.first).beginTransaction();
        // The transaction is always ended but is marked successful only if insert returns, so a
        // throwing insert is rolled back.
        try {
            ((EntityInsertionAdapter<Object>) this.second).insert(entity);
            ((androidx.room.RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((androidx.room.RoomDatabase) this.first).endTransaction();
        }
    }

    public final ProcessDetails build() {
        // Missing names are collected, each led by a space; for example, a null pid and importance
        // give "Missing required properties: pid importance".
        String str = ((String) this.first) == null ? " processName" : "";
        if (((Integer) this.second) == null) {
            str = str.concat(" pid");
        }
        if (((Integer) this.third) == null) {
            str = Helpers.concat(str, " importance");
        }
        if (((Boolean) this.fourth) == null) {
            str = Helpers.concat(str, " defaultProcess");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        // Every slot was checked for null above, so unboxing here cannot throw.
        return new ProcessDetails((String) this.first, ((Integer) this.second).intValue(), ((Integer) this.third).intValue(), ((Boolean) this.fourth).booleanValue());
    }

    @Override
    public final Object get() {
        // The providers are resolved on each call, so each get builds a new TransportCreator.
        Context context = (Context) ((InstanceProvider) this.first).get();
        BatchLogLoadedEvent dependency = (BatchLogLoadedEvent) ((InstanceProvider) this.second).get();
        TransportComponent component = (TransportComponent) ((InstanceProvider) this.third).get();
        SchedulerComponent scheduler = (SchedulerComponent) ((InstanceProvider) this.fourth).get();
        return new TransportCreator(context, dependency, component);
    }

    /**
     * Leaves all slots null, so build on a fresh object throws listing all four properties.
     */
    public ProcessInfoProvider() {}

    /** As the user-action DAO, first holds its database. */
    public Object getDb() { return first; }
}
