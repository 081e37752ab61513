package com.fy.printlibrary.printer.template;

import com.fy.printlibrary.printer.PrinterUtils;
import com.fy.printlibrary.printer.TicketPrintBean;

/**
 * A ticket layout: puts the lines of one ticket into the printer, which prints them on start().
 */
public abstract class BasePrinterTemplate {

    public abstract void makePrintInfo(PrinterUtils.Printer printer, TicketPrintBean information);
}
