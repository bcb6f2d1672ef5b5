/*
 * Lets a connection class manager be supplied to an implementer from outside.
 */
package com.vallelia.jio.jiosdk.connectionClass;

public interface IJioConnectionClassInjector {
    void injectConnectionClassManagerDependencyRef(IJioConnectionClassManager mIJioConnectionClassManager);
}
