/*
 * Public class in the unified view package that declares no members.
 */
package com.vallelia.jio.jiosdk.unifiedview;

public class UnifiedDataStatus {
}
