/*
 * Declares one accessor that hands callers a BoardServiceStub.
 */
package com.vallelia.jio.jiosdk.uisdk.stub;

public interface BoardBinderStub {

    BoardServiceStub getService();

}
