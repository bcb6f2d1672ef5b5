/*
 * Interface the fragment's component implements so that inject can cast to it.
 */
package org.galsavik.meet.authentication.view.fragments;

public interface SignInOptionsFragment_GeneratedInjector {
    void injectSignInOptionsFragment(SignInOptionsFragment signInOptionsFragment);
}
