/*
 * A Glide bitmap transformation that turns an image grey. Each pixel's red, green and blue are
 * weighted 0.3, 0.59 and 0.11, and the sum is truncated to an int and written to all three
 * channels with full alpha. The output is an RGB_565 bitmap of the source's own size; outWidth,
 * outHeight and the pool are not used.
 */
package com.dalnetec.ts.app.ui.actcenter;

/**
 * 定义灰度点阵转换
 */
public final class GrayscaleTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public GrayscaleTransformation() {
        super();
    }

    @Override
    public final android.graphics.Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, android.graphics.Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth(), height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                // Masking before shifting keeps the alpha byte out of each channel. For example,
                // 0xFF804020 gives red 128, green 64 and blue 32, so 38.4 + 37.76 + 3.52 = 79.68,
                // which truncates to 79 (0x4F) and yields 0xFF4F4F4F.
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                // The weights add up to 1, so grey stays within 0 to 255 and fits one channel; any
                // source alpha is replaced by 0xFF.
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        android.graphics.Bitmap newBmp = android.graphics.Bitmap.createBitmap(width, height, android. graphics. Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        newBmp = android.media.ThumbnailUtils.extractThumbnail(newBmp, width, height);
        return newBmp;
    }

    @Override
    public final void updateDiskCacheKey(java.security.MessageDigest messageDigest) {

    }
}
