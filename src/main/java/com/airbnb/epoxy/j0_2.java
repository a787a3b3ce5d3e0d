package com.airbnb.epoxy;

/**
 * The generated-model hooks (a before a bind, b after it) for models whose holder type the
 * generated class names only as Object.
 */
public interface j0_2 extends GeneratedModel<Object> {
}
