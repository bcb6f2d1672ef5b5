/*
 * Public class in the unified data package that declares no members.
 */
package com.vallelia.jio.jiosdk.unifiedData;

public class UnifiedDataManager {
}
