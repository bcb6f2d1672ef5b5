/*
 * A single-method contract for components that drop their data on logout.
 */
package com.vallelia.jio.jiosdk.contact;

public interface IClearDataOnLogout {

    void clearDataOnLogout();
}
