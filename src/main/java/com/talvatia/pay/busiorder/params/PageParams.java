package com.talvatia.pay.busiorder.params;

import java.util.List;

/**
 * Paging of a list request: pageIndex counts from 1, and the request asks for pageSize rows
 * starting at (pageIndex - 1) * pageSize.
 */
public class PageParams {

    public static final int PAGE_SIZE = 20;

    public int pageIndex = 1;
    public int pageSize = PAGE_SIZE;

    /**
     * A page of rows (a List) may be followed by another one when it came back full.
     */
    public static boolean hasNextPage(Object page) {
        return page instanceof List && ((List<?>) page).size() >= PAGE_SIZE;
    }
}
