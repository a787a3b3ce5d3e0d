// Stand-in for Qiyu's MessageRecord: a message's fields by numeric tag, kept as strings.
package com.qiyukf.nimlib.push.packet.model;

import android.util.SparseArray;

public class MessageRecord {
    private final SparseArray<String> fields = new SparseArray<>();

    public void put(int tag, String value) {
        fields.put(tag, value);
    }

    public String getString(int tag) {
        return fields.get(tag);
    }

    public int getInteger(int tag) {
        String value = fields.get(tag);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getLong(int tag) {
        String value = fields.get(tag);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int size() {
        return fields.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(fields.keyAt(i)).append('=').append(fields.valueAt(i));
        }
        return sb.append('}').toString();
    }
}
