/*
 * Adapts a Kotlin Function1 so one object can serve RxJava both as a mapper through Function and
 * as a filter through Predicate. The index chosen at construction decides which class apply casts
 * the function's result to. The result itself is returned unchanged. test unboxes the same
 * function's result as a Boolean. Both fields are final, so an instance keeps one function and one
 * index for its whole life.
 */
package com.elritix.data;

import com.elritix.data.network.model.CloudBookDataModel;
import com.elritix.domain.model.ChapterDetail;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.book.entity.BookEntity;
import app.model.Book;
import app.model.BookShelf;
import app.model.Message2;
import app.model.PaymentChannel;
import app.model.PaymentChannelsPayList;
import app.model.PaymentOrder;
import app.model.PaymentResult;
import app.model.ProductInfo;

/**
 * Applies the wrapped function; the type index selects the expected result type.
 */
public final class BookDataMapper implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {

    /**
     * Fixed result selector: 0 and 1 cast to ChapterDetail and 28 to PaymentResult, while any
     * index without its own case in apply, such as -1 or 29, reaches the default PaymentChannel
     * cast.
     */
    public final int type;
    /**
     * Does all the actual work; apply only casts its result, so the returned object is exactly the
     * one the function produced.
     */
    public final Function1 transform;

    public BookDataMapper(int type, Function1 transform) {
        this.type = type;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object input) {
        // Each cast throws ClassCastException when the function returns another type, while a null
        // result passes every cast and is returned as null.
        switch (type) {
            case 0:
                return (ChapterDetail) transform.invoke(input);
            case 1:
                return (ChapterDetail) transform.invoke(input);
            case 2:
                return (io.reactivex.SingleSource) transform.invoke(input);
            case 3:
                return (kg.c_2) transform.invoke(input);
            case 5:
                return (kg.c_2) transform.invoke(input);
            case 7:
                return (io.reactivex.SingleSource) transform.invoke(input);
            case 8:
                return (kg.c_2) transform.invoke(input);
            case 9:
                return (CloudBookDataModel) transform.invoke(input);
            case 10:
                return (kg.c_2) transform.invoke(input);
            case 11:
                return (BookShelf) transform.invoke(input);
            case 12:
                return (List) transform.invoke(input);
            case 13:
                return (List) transform.invoke(input);
            case 14:
                return (BookEntity) transform.invoke(input);
            case 15:
                return (io.reactivex.SingleSource) transform.invoke(input);
            case 16:
                return (Book) transform.invoke(input);
            case 17:
                return (Book) transform.invoke(input);
            case 18:
                return (Message2) transform.invoke(input);
            case 19:
                return (List) transform.invoke(input);
            case 20:
                return (List) transform.invoke(input);
            case 22:
                return (Message2) transform.invoke(input);
            case 23:
                return (PaymentResult) transform.invoke(input);
            case 24:
                return (PaymentOrder) transform.invoke(input);
            case 25:
                return (ProductInfo) transform.invoke(input);
            case 26:
                return (List) transform.invoke(input);
            case 27:
                return (PaymentChannelsPayList) transform.invoke(input);
            case 28:
                return (PaymentResult) transform.invoke(input);
            default:
                return (PaymentChannel) transform.invoke(input);
        }
    }

    /**
     * Every branch unboxes the same function result, so the index does not change behaviour here;
     * a null result throws NullPointerException on unboxing, and a non-Boolean result throws
     * ClassCastException.
     */
    @Override
    public final boolean test(Object input) {
        switch (type) {
            case 4:
                return (Boolean) transform.invoke(input);
            case 6:
                return (Boolean) transform.invoke(input);
            default:
                return (Boolean) transform.invoke(input);
        }
    }
}
