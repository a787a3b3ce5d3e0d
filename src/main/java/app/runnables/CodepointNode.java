package app.runnables;

import android.util.SparseArray;

/**
 * A node of the emoji lookup tree: the child for each next code point, and the emoji that ends
 * here, if any.
 */
public final class CodepointNode {
    private final SparseArray<CodepointNode> children;
    private EmojiEntry entry;

    public CodepointNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public CodepointNode() {
        this(1);
    }

    /** Adds entry under its code points start..end, creating the nodes on the way. */
    public void put(EmojiEntry entry, int start, int end) {
        int codepoint = entry.getCodepointAt(start);
        CodepointNode node = children.get(codepoint);
        if (node == null) {
            node = new CodepointNode();
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(entry, start + 1, end);
        } else {
            node.entry = entry;
        }
    }

    public CodepointNode get(int codepoint) {
        return children.get(codepoint);
    }

    public EmojiEntry getEntry() {
        return entry;
    }
}
