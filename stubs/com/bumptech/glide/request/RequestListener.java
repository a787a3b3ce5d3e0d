// Stand-in for Glide's RequestListener: told of a load's result; answering true keeps the target from being set.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {
    boolean onLoadFailed(GlideException e, Target<R> target);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource);
}
