// Stand-in for Epoxy's @AfterPropsSet annotation (marks a view method called once its properties are set).
package com.airbnb.epoxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface AfterPropsSet {}
