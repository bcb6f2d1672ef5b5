/*
 * Applies one list operation to a ProfileManager tag by calling updateList with $add, $remove or
 * $set, chosen from type.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListOpTask implements Callable<Void> {

    public final int type;
    public final ProfileManager owner;
    /**
     * Passed unchanged to updateList along with tag.
     */
    public final ArrayList items;
    public final String tag;

    public ListOpTask(ProfileManager owner,
             ArrayList items, String tag, int type) {
        this.type = type;
        this.owner = owner;
        this.items = items;
        this.tag = tag;
    }

    // type 0 adds the items, 1 removes them, anything else sets them
    public void run() {
        // Any type other than 0 or 1, such as 2 or -1, falls through to $set.
        switch (type) {
            case 0:
                ProfileManager.updateList(owner, items, tag, "$add");
                return;
            case 1:
                ProfileManager.updateList(owner, items, tag, "$remove");
                return;
            default:
                ProfileManager.updateList(owner, items, tag, "$set");
                return;
        }
    }

    @Override
    public Void call() {
        // Every branch delegates to run(), so type only takes effect there, and the result is
        // always null.
        switch (type) {
            case 0:
                run();
                return null;
            case 1:
                run();
                return null;
            default:
                run();
                return null;
        }
    }
}
