/*
 * Empty marker interface that the board operation and sync service contracts extend.
 */
package com.vallelia.jio.jiosdk.uisdk.stub;

public interface BoardServiceStub {
}
