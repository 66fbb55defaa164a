/*
 * Accumulates query text and a map of named parameter values; append and setParam return this same
 * instance so calls can chain, and getText and getParams read the result.
 */
package com.zaltatro.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 带命名参数(:name)的hql/sql语句
 */
public class Finder {

	private StringBuilder text = new StringBuilder();

	private Map<String, Object> params = new HashMap<String, Object>();

	public Finder(String text) {
		this.text.append(text);
	}

	public Finder append(String text) {
		this.text.append(text);
		return this;
	}

	/**
	 * Setting the same name twice keeps only the last value.
	 */
	public Finder setParam(String name, Object value) {
		params.put(name, value);
		return this;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public String getText() {
		return text.toString();
	}
}
