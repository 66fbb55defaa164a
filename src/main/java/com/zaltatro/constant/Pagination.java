package com.zaltatro.constant;

import java.util.List;

/**
 * 分页结果：页码从1开始
 */
public class Pagination {

	private int pageNo;

	private int pageSize;

	private int totalCount;

	private List list;

	public Pagination(int pageNo, int pageSize, int totalCount) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.totalCount = totalCount;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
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
