/*
 * View callbacks taking a success message and a message to show.
 */
package org.galsavik.meet.myroom.persenter.intractor;

public interface IVCCallView {

    void getVCCallSuccess(String message);
    void showDisplay(String message);
}
