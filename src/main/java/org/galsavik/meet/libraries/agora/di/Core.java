/*
 * A qualifier, kept in class files but not at runtime, that separates two bindings of the same
 * type.
 */
package org.galsavik.meet.libraries.agora.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface Core {
}
