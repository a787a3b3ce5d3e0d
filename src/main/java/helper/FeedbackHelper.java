package helper;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Finds an image's type with the given header parsers.
 */
public final class FeedbackHelper {
    private FeedbackHelper() {
    }

    /** The first type a parser knows, UNKNOWN when none does or there is no buffer. */
    public static ImageType getImageType(ByteBuffer buffer, List<?> parsers) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            buffer.position(0);
            ImageType type = ((ImageHeaderParser) parser).getType(buffer);
            buffer.position(0);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
