/*
 * A scope annotation: a component carrying it keeps one instance of each binding marked with it.
 * Runtime retention keeps the annotation visible to reflection.
 */
package com.welvetia.ifasting.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {

}
