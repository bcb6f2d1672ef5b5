/*
 * Contract with one operation, initializeToken, which tool startup calls last.
 */
package org.galsavik.meet.firebase.repository;

public interface FirebaseInitializer {

    void initializeToken();
}
