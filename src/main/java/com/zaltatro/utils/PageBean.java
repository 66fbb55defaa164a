/*
 * Holds paging state for a query: a one-based page number, the page size, the total row count and
 * the fetched rows. getOffset turns the page and size into a zero-based start index.
 */
package com.zaltatro.utils;

import java.util.List;

/**
 * 分页对象：当前页从1开始
 */
public class PageBean {

	private Integer currentPage = 1;

	private Integer pageSize = 10;

	private Integer totalRow = 0;

	private List pageList;

	/**
	 * 当前页第一条数据的下标
	 */
	public Integer getOffset() {
		// Page 3 with size 10 gives (3 - 1) * 10 = 20; a null page or size throws on unboxing.
		return (currentPage - 1) * pageSize;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(Integer totalRow) {
		this.totalRow = totalRow;
	}

	public List getPageList() {
		return pageList;
	}

	public void setPageList(List pageList) {
		this.pageList = pageList;
	}
}
