/*
 * Runs a composable callback chosen by kind. Kind 0 shows ChangePassword with content as its
 * listener. Kind 1 wraps content with the theme's onBackground color as LocalContentColor. Any
 * other kind calls Content on content. Content is cast for each kind, so a kind that does not
 * match its content throws ClassCastException during composition.
 */
package unnamed

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.updateChangedFlags
import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener
import ui.ComposableContent

class ProfileEditComposableLambda(
    private val content: Any,
    private val flags: Int,
    private val kind: Int
) : (Composer,Int) -> Unit
{
    override fun invoke(composer: Composer, i: Int) {
        if(kind == 0)
        {
            // Setting the lowest bit of flags before updateChangedFlags keeps ChangePassword from
            // reusing its previous result.
            ChangePassword(content as ProfileEditDialogListener?, composer, updateChangedFlags(flags or 1))
        }
        else if(kind == 1)
        {
            // Skip when nothing changed, otherwise provide the background content color to the wrapped content
            if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                CompositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(LocalContentColor provides MaterialTheme.getColors(composer, 8).onBackground),
                    content as (Composer, Int) -> Unit,
                    composer,
                    flags shr 15 and 0x70 or 8
                )
            }
        }
        else
        {
            (content as ComposableContent).Content(composer, flags or 1)
        }
    }

}
