/*
 * Identifies a composition by an integer resource id.
 */
package app.anim;

public final class RawResource implements CompositionSpec {
    public final int resId;

    public RawResource(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another RawResource with the same id; null or other types give false.
        boolean retVal = false;
        if ((other instanceof RawResource)) {
            if (this.resId == ((RawResource) other).resId) {
                retVal = true;
            }
        }

        return retVal;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal instances hash alike.
        return this.resId;
    }

    @Override
    public final String toString() {
        return androidx.camera.core.impl.utils.a_2.p(new StringBuilder("RawRes(resId="), this.resId, ')');
    }
}
