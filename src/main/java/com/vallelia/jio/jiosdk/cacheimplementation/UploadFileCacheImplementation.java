/*
 * Declares an empty final class with no fields or methods.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

public final class UploadFileCacheImplementation {
}
