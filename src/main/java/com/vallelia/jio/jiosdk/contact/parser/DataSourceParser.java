/*
 * Base for parsers that turn a JSON string into one parsed object or a thread-safe list, with a
 * flag for applying a result filter.
 */
package com.vallelia.jio.jiosdk.contact.parser;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public abstract class DataSourceParser {

	public abstract Object parseDataSource(String jsonStr) throws JSONException;

	public abstract CopyOnWriteArrayList getParsedDataSourceList(String jsonStr, boolean isResultFilterApplied) throws JSONException;
}
