/*
 * Declares no fields or methods and holds no data.
 */
package com.vallelia.jio.jiosdk.reactnative;

public class HomeScreenJson {
}
