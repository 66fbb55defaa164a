/*
 * Holds a total row count fixed at construction and a page of rows supplied later; getList returns
 * null until setList is called.
 */
package com.zaltatro.constant;

import java.util.List;

/**
 * 分页结果：总条数和当前页的数据
 */
public class Pagination {

	private int totalCount;

	private List list;

	public Pagination(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
