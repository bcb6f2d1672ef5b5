/*
 * Represents the forgot-password reply as a list of ForgotPasswordResponseItem by extending
 * ArrayList. Each Object-typed lookup or removal first checks the argument's type and only then
 * passes it to the ArrayList implementation.
 */
package org.galsavik.meet.authentication.source.dto;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class ForgotPasswordResponse extends ArrayList<ForgotPasswordResponseItem> {

    @Override
    public final /* bridge */ boolean contains(Object element) {
        // A null argument also fails this check, so contains(null) returns false without
        // searching, even if the list holds a null entry.
        if (!(element instanceof ForgotPasswordResponseItem)) {
            return false;
        }
        return contains((ForgotPasswordResponseItem) element);
    }

    @Override
    public final /* bridge */ int indexOf(Object element) {
        // For an argument of another type, such as a String, the result is -1 at once, matching
        // the value for "not found".
        if (!(element instanceof ForgotPasswordResponseItem)) {
            return -1;
        }
        return indexOf((ForgotPasswordResponseItem) element);
    }

    @Override
    public final /* bridge */ int lastIndexOf(Object element) {
        if (!(element instanceof ForgotPasswordResponseItem)) {
            return -1;
        }
        return lastIndexOf((ForgotPasswordResponseItem) element);
    }

    /**
     * Index removal goes through removeAt, which calls super.remove(index), so it does not loop
     * back into this override.
     */
    @Override
    public final /* bridge */ ForgotPasswordResponseItem remove(int index) {
        return removeAt(index);
    }

    /**
     * Size is read through getSize, which calls super.size, so the reported count is the
     * ArrayList's own.
     */
    @Override
    public final /* bridge */ int size() {
        return getSize();
    }

    public /* bridge */ boolean contains(ForgotPasswordResponseItem element) {
        return super.contains(element);
    }

    public /* bridge */ int indexOf(ForgotPasswordResponseItem element) {
        return super.indexOf(element);
    }

    public /* bridge */ int lastIndexOf(ForgotPasswordResponseItem forgotPasswordResponseItem) {
        return super.lastIndexOf(forgotPasswordResponseItem);
    }

    @Override
    public final /* bridge */ boolean remove(Object element) {
        // Object removal returns false for null or for a value of another type, and leaves the
        // list unchanged.
        if (!(element instanceof ForgotPasswordResponseItem)) {
            return false;
        }
        return super.remove(element);
    }

    /**
     * Calling super here is required, because calling remove(index) would reach the override above
     * and recurse without end.
     */
    public /* bridge */ ForgotPasswordResponseItem removeAt(int index) {
        return super.remove(index);
    }

    public /* bridge */ int getSize() {
        return super.size();
    }
}
