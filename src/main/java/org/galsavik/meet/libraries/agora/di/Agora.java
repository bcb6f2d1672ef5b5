package org.galsavik.meet.libraries.agora.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * We use [Qualifier] to add a qualifier annotation to the custom annotation. You define a qualifier
 * to provide different implementations for an interface.
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface Agora {
}
