/*
 * Carries one ticket's print state between the printing code and OnPrinterResultCallBack: a
 * payload, a type, error details, a reprint flag and a queue of page numbers walked one at a time.
 * addPages() fills the queue and moves to the first page, nextPage() advances, and isFinish()
 * becomes true only after stepping past the last page.
 */
package com.fy.printlibrary.printer;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class TicketPrintBean {
    public Object obj;
    public int type;
    public String errorMsg;
    public int errorCode;
    public boolean isRePrint = false;
    /**
     * With no pages added, currentPage stays 1, and isFinish() turns true after the first
     * nextPage().
     */
    private int currentPage = 1;
    public boolean initPage = false;
    private int pageIndex = 0;
    private List<Integer> pages = new LinkedList<>();

    private TicketPrintBean() {

    }

    public void addPages(Integer... pages) {
        // A null or empty argument leaves the queue and index untouched. Otherwise the pages are
        // appended and the index advances once, so a second call also moves on a page.
        if (pages == null || pages.length == 0) return;
        this.pages.addAll(Arrays.asList(pages));
        this.nextPage();
    }

    public int currentPage() {
        return currentPage;
    }

    public void nextPage() {
        // The index keeps advancing past the end while currentPage keeps the last page. With pages
        // [1,2], addPages gives index 1 and page 1, the next call gives index 2 and page 2, and
        // the one after gives index 3, when isFinish() first returns true.
        if (pageIndex < pages.size())
            currentPage = pages.get(pageIndex);
        pageIndex++;
    }

    public int index() {
        return pageIndex;
    }

    public boolean isFinish() {
        return pageIndex > this.size();
    }

    public int size() {
        return pages.size();
    }

    public static TicketPrintBean create() {
        TicketPrintBean bean = new TicketPrintBean();
        return bean;
    }

    public static TicketPrintBean create(int type) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.type = type;
        return bean;
    }

    @Override
    public String toString() {
        return "TicketPrintBean{" +
                "obj=" + obj +
                '}';
    }
}
