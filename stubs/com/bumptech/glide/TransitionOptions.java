// Stand-in for Glide's TransitionOptions: whether a loaded image fades in (shown at once here).
package com.bumptech.glide;

@SuppressWarnings("unchecked")
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    protected int crossFadeDuration;

    public CHILD crossFade() {
        return crossFade(300);
    }

    public CHILD crossFade(int duration) {
        crossFadeDuration = duration;
        return (CHILD) this;
    }
}
