// Stand-in for Qiyu's @ResponseCommand: the service id and command ids that a response class decodes.
package com.qiyukf.nimlib.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResponseCommand {
    int serviceId();

    String[] commandIds();
}
