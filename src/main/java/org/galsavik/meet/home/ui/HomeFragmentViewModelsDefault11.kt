/*
 * Zero-argument producer that hands back the fragment passed to its constructor each time it is
 * called.
 */
package org.galsavik.meet.home.ui

import androidx.fragment.app.Fragment
import org.jetbrains.annotations.NotNull

public class HomeFragmentViewModelsDefault11(private val thisViewModels: Fragment) : Function0<Fragment> {

    @NotNull
    override fun invoke(): Fragment {
        return thisViewModels;
    }
}
