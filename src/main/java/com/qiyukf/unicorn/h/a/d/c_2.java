package com.qiyukf.unicorn.h.a.d;

/**
 * The customer-service chat's bot template message: a holds the template's items and b_2 is one
 * of them. The chat service is not rebuilt here; these only carry the message between its view
 * holders and their click listeners.
 */
public class c_2 {

    /** The items of a template message. */
    public static class a {
    }

    /** One item (a button or a product) of a template message. */
    public static class b_2 {
    }
}
