package org.galsavik.meet.common.extensions

import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Shows [count] on the badge of the menu item [itemId]; zero or less hides the badge.
 */
fun BottomNavigationView.showBadge(@IdRes itemId: Int, count: Int) {
    val badge = getOrCreateBadge(itemId)
    badge.isVisible = count > 0
    if (count > 0) badge.number = count
}
