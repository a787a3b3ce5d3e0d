/*
 * Wraps a Kotlin Function1 so it can be passed to RxJava both as a mapper and as a filter
 * predicate. The index chosen at construction decides which class apply casts the function's
 * result to, and the result itself is returned unchanged. test ignores the index in effect and
 * unboxes the result as a Boolean. Both fields are final, so an instance keeps one function and
 * one index.
 */
package com.elritix.data;

import com.elritix.data.network.model.EndPageBookModel;

import app.model.BookDetail;
import app.model.BookTopicList;
import app.model.DiscoverChannelList;
import app.model.EndPageBook;
import app.model.Message2;
import app.model.Pagination;
import app.model.RankingList;
import app.model.Recommend;
import app.model.ShareTokenInfo;
import app.model.StoreRecommend;
import app.model.UpdatedBookList;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Applies the wrapped function; the type index selects the expected result type.
 */
public final class MappingFunction implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {

    /**
     * Result selector: for example 8 and 9 cast to BookTopicList and 27 to ShareTokenInfo, while
     * any index without its own case, such as -1 or 30, falls to the BookDetail cast.
     */
    public final int type;
    /**
     * Supplies every result; neither apply nor test inspects the input before passing it on.
     */
    public final Function1 transform;

    public MappingFunction(int type, Function1 transform) {
        this.type = type;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object input) {
        // A wrong return type fails here with ClassCastException, while a null result passes the
        // cast and is returned as null.
        switch (type) {
            case 0:
                return (List) transform.invoke(input);
            case 1:
                return (List) transform.invoke(input);
            case 3:
                return (List) transform.invoke(input);
            case 4:
                // Indices 4 and 7 return a SingleSource, the shape a flatMap-style operator
                // expects rather than a plain value.
                return (io.reactivex.SingleSource) transform.invoke(input);
            case 6:
                return (List) transform.invoke(input);
            case 7:
                return (io.reactivex.SingleSource) transform.invoke(input);
            case 8:
                return (BookTopicList) transform.invoke(input);
            case 9:
                return (BookTopicList) transform.invoke(input);
            case 10:
                return (Recommend) transform.invoke(input);
            case 11:
                return (EndPageBookModel) transform.invoke(input);
            case 12:
                return (EndPageBook) transform.invoke(input);
            case 13:
                return (StoreRecommend) transform.invoke(input);
            case 14:
                return (RankingList) transform.invoke(input);
            case 15:
                return (Pagination) transform.invoke(input);
            case 16:
                return (List) transform.invoke(input);
            case 17:
                return (Recommend) transform.invoke(input);
            case 18:
                return (List) transform.invoke(input);
            case 19:
                return (Recommend) transform.invoke(input);
            case 20:
                return (List) transform.invoke(input);
            case 21:
                return (List) transform.invoke(input);
            case 22:
                return (List) transform.invoke(input);
            case 23:
                return (List) transform.invoke(input);
            case 24:
                return (DiscoverChannelList) transform.invoke(input);
            case 25:
                return (UpdatedBookList) transform.invoke(input);
            case 26:
                return (List) transform.invoke(input);
            case 27:
                return (ShareTokenInfo) transform.invoke(input);
            case 28:
                return (Message2) transform.invoke(input);
            default:
                return (BookDetail) transform.invoke(input);
        }
    }

    @Override
    public final boolean test(Object input) {
        // Case 2 and the default run identical code, so every index yields the unboxed function
        // result, and a null result throws NullPointerException.
        switch (type) {
            case 2:
                return (Boolean) transform.invoke(input);
            default:
                return (Boolean) transform.invoke(input);
        }
    }
}
