// Stand-in for Glide's ImageReader (package-private in Glide; public here, as the app implements it):
// reads an image from its source, its orientation, bitmap and type; stopGrowingBuffers stops the
// source's buffer from growing once the header is read.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageReader {
    int getImageOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void stopGrowingBuffers();

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
