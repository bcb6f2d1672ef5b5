/*
 * One chooser row; a null intentResolver marks a built-in action rather than an app.
 */
package org.galsavik.meet.sharemeeting

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

data class ChooserTarget(
  val title: String,
  val icon: Drawable? = null,
  val intentResolver: ResolveInfo? = null
)
