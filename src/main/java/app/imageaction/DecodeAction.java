/*
 * Decodes image bytes into a Bitmap at the request's size, scale type and config, then schedules
 * the request's next action. A decoded bitmap is delivered and stored in the bitmap cache. A
 * failure falls back to a network fetch when the bytes came from a cache, and is reported as error
 * 1002 when they came from the network.
 */
package app.imageaction;

import android.graphics.Bitmap;
import android.widget.ImageView;

import decode.ImageDecoder;
import net.HttpResponse;
import request.ImageRequest;
import request.RequestEngine;

public final class DecodeAction extends BaseImageAction {

    public final byte[] data;
    public final HttpResponse response;

    public DecodeAction(byte[] data, HttpResponse httpResponse) {
        this.data = data;
        this.response = httpResponse;
    }

    @Override
    public String getTag() {
        return "decode";
    }

    @Override
    public void complete(ImageRequest request) {
        RequestEngine engine = request.engine;
        // An unset scale type or config falls back to the decoder's defaults.
        ImageView.ScaleType scaleType = request.scaleType == null ? ImageDecoder.defaultScaleType : request.scaleType;
        Bitmap.Config config = request.config == null ? ImageDecoder.defaultConfig : request.config;
        ImageDecoder decoder = new ImageDecoder(request.width, request.height, scaleType, config, request.sampleWidth, request.sampleHeight);
        try {
            Bitmap decode = decoder.decode(this.data);
            if (decode != null) {
                request.schedule(new SuccessAction(decode, this.response, false));
                engine.bitmapCache(request.policy).put(request.cacheKey, decode);
                return;
            } else if (this.response == null) {
                request.schedule(new StepAction(5));
                return;
            } else {
                request.schedule(new ErrorAction(1002, "decode failed bitmap null", null));
                return;
            }
        } catch (Throwable th) {
            String str = "decode failed:" + th.getMessage();
            if (this.response == null) {
                request.schedule(new StepAction(5));
                return;
            } else {
                request.schedule(new ErrorAction(1002, str, th));
                return;
            }
        }
    }
}
