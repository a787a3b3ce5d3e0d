// Stand-in for Glide's SizeReadyCallback: told the size that a target wants.
package com.bumptech.glide.request.target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
