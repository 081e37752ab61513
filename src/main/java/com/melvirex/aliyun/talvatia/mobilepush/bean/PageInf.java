/*
 * Plain paging counters; the ints start at 0 and hasNextPage at false until set.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class PageInf {
	public boolean hasNextPage;
	public int pageSize;
	public int pageNum;
	public int totalPages;
	public int totals;
}
