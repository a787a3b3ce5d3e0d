/*
 * Adapts a Kotlin Function1 to RxJava's Function, casting the result to a class chosen by the
 * index fixed at construction, such as UserInfo for 1 or 2.
 */
package com.elritix.data;

import com.elritix.domain.model.DialogRecommend;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.model.AccountInfo;
import app.model.BindAccount;
import app.model.Message2;
import app.model.UserBadge;
import app.model.UserInfo;

/**
 * Applies the wrapped function; the type index selects the expected result type.
 */
public final class ResponseMapper implements io.reactivex.functions.Function {

    /**
     * Set once; values 0 to 10 each have their own cast.
     */
    public final int type;
    public final Function1 transform;

    public ResponseMapper(int type, Function1 transform) {
        this.type = type;
        this.transform = transform;
    }

    @Override
    public final Object apply(Object input) {
        // Only the cast differs between branches; a mismatched result throws ClassCastException,
        // and a null passes through.
        switch (type) {
            case 0:
                return (AccountInfo) transform.invoke(input);
            case 1:
                return (UserInfo) transform.invoke(input);
            case 2:
                return (UserInfo) transform.invoke(input);
            case 3:
                return (UserBadge) transform.invoke(input);
            case 4:
                return (List) transform.invoke(input);
            case 5:
                return (Message2) transform.invoke(input);
            case 6:
                return (List) transform.invoke(input);
            case 7:
                return (BindAccount) transform.invoke(input);
            case 8:
                return (List) transform.invoke(input);
            case 9:
                return (List) transform.invoke(input);
            case 10:
                return (DialogRecommend) transform.invoke(input);
            // Index 11 and any other unlisted value, such as -1, fall here and cast to Message2,
            // as index 5 does.
            default:
                return (Message2) transform.invoke(input);
        }
    }
}
