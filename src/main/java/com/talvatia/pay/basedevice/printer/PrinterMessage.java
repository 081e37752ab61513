/*
 * Builds an ordered print job for BasePrinterHelper.startPrint. Each add method or feedLine wraps
 * its arguments in a small item object and appends it to list, so items print in the order they
 * were added. Item fields are public and are read directly. gray stays -1 unless a caller assigns
 * it, since nothing in this class changes it.
 */
package com.talvatia.pay.basedevice.printer;

import java.util.LinkedList;
import java.util.List;

public class PrinterMessage
{
    public PrinterMessage()
    {
        // A LinkedList keeps insertion order, which is the print order.
        list = new LinkedList<>();
    }

    public void addText(int textFont, int align, boolean underline, boolean autoTrunc, String text)
    {
        list.add(new Text(textFont, align, underline, autoTrunc, text));
    } // 构建函数, 构建文本对象

    /**
     * The first argument is stored as BarCode.align, whereas QR codes and images take an offset in
     * that position.
     */
    public void addBarCode(int align,int height,String barcode)
    {
        list.add(new BarCode(align,height,barcode));
    }

    public void addQrCode(int offest,int height,String qrcode)
    {
        list.add(new Qrcode(offest,height,qrcode));
    }

    public void addImage(int offest,int height,int width,byte[] imageData)
    {
        list.add(new Image(offest,height,width,imageData));
    }

    public void feedLine(int line)
    {
        Feedline feedline = new Feedline(line);
        list.add(feedline);
    } // 构建函数, 构建走纸对象

    public static class Text implements PrinterItem
    {
        public int font;
        /**
         * These values match ALIGN_LEFT, ALIGN_CENTER and ALIGN_RIGHT in
         * DeviceConstant.PrinterConstans.
         */
        public int align; // 1: 居中,0:左对齐;2:右对齐
        public boolean underline; // true：下划线，false：正常字符
        public boolean autoTrunc;
        public String text; // 文字

        public Text(int font, int align, boolean underline, boolean autoTrunc, String text)
        {
            this.font = font;
            this.align = align;
            this.underline = underline;
            this.autoTrunc = autoTrunc;
            this.text = text;
        }
    }

    public static final class BarCode implements PrinterItem
    {
        public BarCode(int align, int height, String barcode)
        {
            this.align = align;
            this.height = height;
            this.barcode = barcode;
        }

        public int align; // 1:居中,0:左对齐;2:右对齐
        public int height;
        public String barcode; // 文字内容

    }

    /**
     * 图片
     */
    public static final class Image implements PrinterItem
    {
        public Image(int offest,int height,int width,byte[] image)
        {
            this.offest = offest;
            this.height = height;
            this.width = width;
            // The caller's array is stored by reference, so later changes to it show up in the
            // queued image.
            this.image = image;
        }

        public int offest;
        public int height;
        public int width;
        public byte[] image;
    }


    public static final class Qrcode implements PrinterItem
    {
        public Qrcode(int offest,int height,String qrcode)
        {
            this.offest = offest;
            this.height = height;
            this.qrcode = qrcode;
        }

        public int offest;
        public int height;
        public String qrcode;
    }


    public static final class Feedline implements PrinterItem
    {
        public Feedline(int line)
        {
            this.line = line;
        }

        public int line;
    }


    /**
     * Marker interface with no methods; consumers of list tell items apart by their concrete
     * class.
     */
    public interface PrinterItem
    {

    }

    /**
     * Public and mutable, so callers can read or change the queued items directly.
     */
    public List<PrinterItem> list;
    public int gray = -1;
}
