package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image from its source: orientation (d), bitmap (h), type (k); j stops the source's
 * buffer from growing once the header is read.
 */
public interface w_2 {
    int d() throws IOException;

    Bitmap h(BitmapFactory.Options options) throws IOException;

    void j();

    ImageHeaderParser.ImageType k() throws IOException;
}
