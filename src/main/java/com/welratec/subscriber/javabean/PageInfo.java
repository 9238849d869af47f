/*
 * Carries paging data: page number, page size, a query-time string and a total record count. The
 * shorter constructors chain down to the three-argument one, which sets everything except recNum.
 */
package com.welratec.subscriber.javabean;

import java.io.Serializable;

public class PageInfo implements Serializable
{
	private int page;
	private int count;
	private String lQueryTime;
	private int recNum;// 总记录数, 仅在应答中
	/**
	 * For the JSON parser, which fills a reply's paging info through the setters.
	 */
	public PageInfo()
	{
	}
	public PageInfo(int page)
	{
		// Page size defaults to 10, so new PageInfo(2) means page 2 with 10 records.
		this(page, 10);
	}
	public PageInfo(int page, int count)
	{
		// Query time defaults to an empty string rather than null.
		this(page, count, "");
	}
	public PageInfo(int page, int count, String lQueryTime)
	{
		this.page = page;
		this.count = count;
		this.lQueryTime = lQueryTime;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}

	public String getlQueryTime() {
		return lQueryTime;
	}

	public void setlQueryTime(String lQueryTime) {
		this.lQueryTime = lQueryTime;
	}

	public int getRecNum() {
		return recNum;
	}

	public void setRecNum(int recNum) {
		this.recNum = recNum;
	}
	
}
