package org.galsavik.meet.authentication.source.dto;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class ForgotPasswordResponse extends ArrayList<ForgotPasswordResponseItem> {

    @Override
    public final /* bridge */ boolean contains(Object obj) {
        // instanceof is false for null, so contains(null) returns false even if the list holds a
        // null element. indexOf, lastIndexOf and remove behave the same way.
        if (!(obj instanceof ForgotPasswordResponseItem)) {
            return false;
        }
        return contains((ForgotPasswordResponseItem) obj);
    }

    @Override
    public final /* bridge */ int indexOf(Object obj) {
        if (!(obj instanceof ForgotPasswordResponseItem)) {
            return -1;
        }
        return indexOf((ForgotPasswordResponseItem) obj);
    }

    @Override
    public final /* bridge */ int lastIndexOf(Object obj) {
        if (!(obj instanceof ForgotPasswordResponseItem)) {
            return -1;
        }
        return lastIndexOf((ForgotPasswordResponseItem) obj);
    }

    @Override
    public final /* bridge */ ForgotPasswordResponseItem remove(int i) {
        return removeAt(i);
    }

    @Override
    public final /* bridge */ int size() {
        return getSize();
    }

    public /* bridge */ boolean contains(ForgotPasswordResponseItem obj) {
        return super.contains(obj);
    }

    public /* bridge */ int indexOf(ForgotPasswordResponseItem obj) {
        return super.indexOf(obj);
    }

    public /* bridge */ int lastIndexOf(ForgotPasswordResponseItem forgotPasswordResponseItem) {
        return super.lastIndexOf(forgotPasswordResponseItem);
    }

    @Override
    public final /* bridge */ boolean remove(Object obj) {
        if (!(obj instanceof ForgotPasswordResponseItem)) {
            return false;
        }
        return super.remove(obj);
    }

    public /* bridge */ ForgotPasswordResponseItem removeAt(int i) {
        return super.remove(i);
    }

    public /* bridge */ int getSize() {
        return super.size();
    }
}
