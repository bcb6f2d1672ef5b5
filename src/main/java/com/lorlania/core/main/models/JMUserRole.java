/*
 * Empty marker interface; it declares no methods, so implementing it adds nothing.
 */
package com.lorlania.core.main.models;

public interface JMUserRole {
}
