/*
 * Declares Audience as a memberless singleton JMUserRole with one shared instance.
 */
package com.lorlania.core.main.models

object Audience : JMUserRole
