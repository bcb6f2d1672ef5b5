/*
 * Hands out IDBController instances from one eagerly built factory. Every DBFactoryType case, and
 * the default, builds a new JioDBController for the given context on each call, so callers get a
 * fresh controller rather than a shared one.
 */
package com.vallelia.jio.jiosdk.database;

import android.content.Context;

public class DBFactory {

	public enum DBFactoryType {
		TYPE_SQLITE_JAVA, TYPE_POGO_C,
	}

	private static DBFactory instance = new DBFactory();

	public synchronized static DBFactory getInstance() {
		return instance;
	}

	public synchronized IDBController getDBController(Context aContext,
			DBFactoryType aType) {
		IDBController controller = null;
		switch (aType) {
		case TYPE_SQLITE_JAVA:
			controller = new JioDBController(aContext);
			break;
		case TYPE_POGO_C:
			controller = new JioDBController(aContext);
			break;
		default:
			controller = new JioDBController(aContext);
		}
		return controller;
	}

	private DBFactory() {
	}
}
