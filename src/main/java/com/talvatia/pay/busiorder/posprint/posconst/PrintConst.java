/*
 * Integer identifiers for print templates, nested under PrintConst.PrintTemplate.
 */
package com.talvatia.pay.busiorder.posprint.posconst;

public interface PrintConst {

    interface PrintTemplate {
        int TEST = 1;
        int PAY_TICKET = 2;

    }
}
