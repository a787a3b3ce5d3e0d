package codec;

import java.util.Base64;

/**
 * Turns the chapter text that the API sends into its bytes: the server sends it as Base64 of the
 * UTF-8 text, the same transport form that ChapterMapper hands to its cipher.
 */
public final class SubmitFeedBackImageListener {
    public static final SubmitFeedBackImageListener INSTANCE = new SubmitFeedBackImageListener();

    private SubmitFeedBackImageListener() {
    }

    /** The bytes of one chapter's content of the given book; an empty content gives no bytes. */
    public byte[] decodeContent(int bookId, int chapterId, String content) {
        return Base64.getMimeDecoder().decode(content);
    }
}
