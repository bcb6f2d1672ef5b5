/*
 * Qualifier annotation, kept in class files but not at runtime, for telling apart injected
 * bindings of the same type.
 */
package org.galsavik.meet.network.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface Default {}
