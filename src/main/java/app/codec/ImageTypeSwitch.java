/*
 * Builds a lookup from Glide image types to case numbers. WEBP maps to 1, WEBP_A to 2 and
 * ANIMATED_WEBP to 3, while every other type keeps the array default of 0.
 */
package app.codec;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

// Switch table for image types.
public abstract class ImageTypeSwitch {
    /**
     * The array is sized by the enum's value count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser$ImageType.values().length];

    static {
        // Each store has its own try, so if the enum lacks that constant at run time the
        // NoSuchFieldError is swallowed. The remaining entries are still filled.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser$ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser$ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser$ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
