package org.galsavik.meet.notifications.di.qualifer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Annotation to specify the concrete type to be bond at compile time
 */
@Qualifier
@Retention(RetentionPolicy.CLASS)
public @interface Sms {
}
