/*
 * Holds one SQL statement tagged with a name and version; only the version and SQL text are
 * exposed.
 */
package com.vallelia.jio.jiosdk.database;

class Queries {
    private String name;
    private int version;
    private String sql;

    public Queries(String name, int version, String sql) {
        this.name = name;
        this.version = version;
        this.sql = sql;
    }

    public int getVersion() {
        return version;
    }

    public String getSql() {
        return sql;
    }
}
