// Stand-in for Glide's RequestBuilder: gathers a model and options, then loads into an ImageView or Target.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import java.util.ArrayList;
import java.util.List;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private TransitionOptions<?, ? super TranscodeType> transitionOptions;
    private List<RequestListener<TranscodeType>> listeners = new ArrayList<>();

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        this.transitionOptions = transitionOptions;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        listeners = new ArrayList<>();
        return addListener(listener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Y extends Target<? super TranscodeType>> Y into(Y target) {
        // Glide throws for a null target or when load was never called; this stub checks neither
        // and begins the request at once.
        new SingleRequest<>(context, model, transcodeClass, this, new ArrayList<>(listeners), (Target<TranscodeType>) target).begin();
        return target;
    }

    public ImageViewTarget<TranscodeType> into(ImageView view) {
        // Glide asserts the main thread here; this stub does not.
        return into(new ImageViewTarget<TranscodeType>(view));
    }

    /** Loads the model without showing it anywhere; the listeners hear when it is ready or fails. */
    public Target<TranscodeType> preload() {
        // Glide's preload target clears its request once the resource is ready; this one keeps
        // nothing and never clears.
        return into(new com.bumptech.glide.request.target.BaseTarget<TranscodeType>() {
            @Override
            public void onResourceReady(TranscodeType resource, com.bumptech.glide.request.transition.Transition<? super TranscodeType> transition) {}

            @Override
            public void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
        });
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        RequestBuilder<TranscodeType> copy = super.clone();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }
}
