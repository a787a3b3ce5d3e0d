// Stand-in for Glide's Transition: how a target shows a newly loaded resource.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
    interface ViewAdapter {
        android.view.View getView();
    }
}
