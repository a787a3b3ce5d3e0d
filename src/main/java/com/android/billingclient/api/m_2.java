package com.android.billingclient.api;

import java.util.ArrayList;

/** Told the answer of a product-details query: its result (f_2) and the products' details (l_2) found. */
public interface m_2 {
    void g(f_2 result, ArrayList<?> productDetailsList);
}
