// Stand-in for Epoxy's @ModelView annotation: marks a view that has a model, and how it is sized.
package com.airbnb.epoxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModelView {
    Size autoLayout() default Size.NONE;

    int defaultLayout() default 0;

    boolean fullSpan() default true;

    enum Size {
        NONE,
        WRAP_WIDTH_WRAP_HEIGHT,
        WRAP_WIDTH_MATCH_HEIGHT,
        MATCH_WIDTH_WRAP_HEIGHT,
        MATCH_WIDTH_MATCH_HEIGHT
    }
}
