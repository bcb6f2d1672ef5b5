/*
 * Abstract base that adds no view fields; subclasses choose their own local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class SingleViewBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public SingleViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        // Forwards localFieldCount unchanged; DialOutRoomBinding passes 0.
        super(bindingComponent, root, localFieldCount);
    }
}
