/*
 * Wraps a database and a kind number so that one of six static QueryInterceptorDatabase methods
 * can run later, on whichever thread receives this Runnable.
 */
package androidx.room;

// Runs one of the database's deferred callbacks, chosen by kind.
public final class c_2 implements Runnable {
    public final int a;
    public final QueryInterceptorDatabase b;

    @Override
    public final void run() {
        int kind = this.a;
        QueryInterceptorDatabase database = this.b;
        switch (kind) {
            case 0:
                QueryInterceptorDatabase.l(database);
                return;
            case 1:
                QueryInterceptorDatabase.h(database);
                return;
            case 2:
                QueryInterceptorDatabase.e(database);
                return;
            case 3:
                QueryInterceptorDatabase.c(database);
                return;
            case 4:
                QueryInterceptorDatabase.g(database);
                return;
            // Kinds 0 to 4 each select a fixed method. Every other value, including negatives,
            // falls through to b, so a mistyped kind runs b instead of failing.
            default:
                QueryInterceptorDatabase.b(database);
                return;
        }
    }

    /**
     * The kind is the second parameter but is stored in a, and the database is stored in b.
     */
    public c_2(QueryInterceptorDatabase database, int kind) {
        this.a = kind;
        this.b = database;
    }
}
