package com.talvatia.pay.busiorder.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** The amount rules that receipts and order totals rest on: fen to yuan, and goods totals by weight. */
public class AmtHelpsTest {

    @Test
    public void fenToYuanKeepsTwoDecimals() {
        assertEquals("12.50", AmtHelps.getYuanStrWith2(1250));
        assertEquals("1234567.89", StringUtils.formatFen(123456789L));
        assertEquals("0.01", AmtHelps.getYuanStrWith2("1"));
        assertEquals(new BigDecimal("1250.0"), AmtHelps.strToAmt(" 12。5"));
        assertEquals(BigDecimal.ZERO.multiply(BigDecimal.valueOf(100)), AmtHelps.strToAmt(""));
    }

    @Test
    public void yuanToFenKeepsTheAmount() {
        assertEquals(1230, StringHelp.yuanToFen("12.30"));
    }

    @Test
    public void goodsTotalsRoundHalfDownAndConvertUnits() {
        assertEquals(298, AmtHelps.goodsTotalAmt(199, 1.5));
        assertEquals(3.0, AmtHelps.kgToUnitCount("jin", 1.5), 0);
        assertEquals(1500.0, AmtHelps.kgToUnitCount("g", 1.5), 0);
        assertEquals(BigDecimal.ZERO, AmtHelps.getConverAmtByDevide(BigDecimal.TEN, BigDecimal.ZERO));
    }
}
