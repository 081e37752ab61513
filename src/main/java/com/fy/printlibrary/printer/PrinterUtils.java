/*
 * Gives a fluent way to compose a print job for whichever printer helper DeviceManager selects.
 * Printer gathers text, barcode, QR code, image and line-feed entries into one PrinterMessage, and
 * start() hands that message and a DeviceCallback to the helper. Each nested builder holds the
 * settings for a single item and returns the parent Printer once its final method adds that item.
 * Calls therefore chain as text().alignCenter().text(...).qrCode().qrCode(...). The static status
 * methods query the same device manager, so a code from getStatus() can be turned into text with
 * getStatusMsg().
 */
package com.fy.printlibrary.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvatia.pay.basedevice.callback.DeviceCallback;
import com.talvatia.pay.basedevice.printer.BasePrinterHelper;
import com.talvatia.pay.basedevice.printer.PrinterMessage;
import com.fy.printlibrary.DeviceManager;
import com.fy.printlibrary.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PrinterUtils {
    public static int getStatus() {
        // Each call resolves the device manager again instead of keeping a reference.
        return DeviceManager.getInstance().getPrinterHelper().getStatus();
    }

    public static String getStatusMsg(int code) {
        return DeviceManager.getInstance().getErrorMsg(code);
    }

    public static Printer getPrinter() {
        return new PrinterUtils.Printer();
    }

    /**
     * One Printer owns one PrinterMessage; entries accumulate in it until start() sends the whole
     * message.
     */
    public static class Printer {
        private BasePrinterHelper printerHelper;
        private PrinterMessage message;

        public static int ERROR_NONE = 0;

        public Printer() {
            this.printerHelper = DeviceManager.getInstance().getPrinterHelper();
            this.message = new PrinterMessage();
        }

        public Printer line() {
            // Built through a fresh TextPrinter in the small font with auto truncation on, so the
            // dash row ignores the caller's text settings.
            text().autoTrunc(true).fontSmall().text("----------------------------------------------");
            return this;
        }

        public Printer gray(int gray) {
            // gray is a single field on the message, so the last value set is the one sent.
            message.gray = gray;
            return this;
        }

        /**
         * Each call makes a new TextPrinter with the defaults of normal font, left alignment, no
         * underline, no truncation and null checking on. Settings therefore never carry over from
         * one text item to the next.
         */
        public TextPrinter text() {
            return new TextPrinter(this);
        }

        public Printer text(int font, int align, boolean underline, boolean autoTrunc, String value) {
            message.addText(font, align, underline, autoTrunc, value);
            return this;
        }

        public BarCodePrinter barCode() {
            return new BarCodePrinter(this);
        }

        public Printer barCode(int align, int height, String value) {
            message.addBarCode(align, height, value);
            return this;
        }

        public QrCodePrinter qrCode() {
            return new QrCodePrinter(this);
        }

        public Printer qrCode(int offest, int height, String value) {
            message.addQrCode(offest, height, value);
            return this;
        }

        public ImagePrinter image() {
            return new ImagePrinter(this);
        }

        public Printer image(int offest, int width, int height, byte[] data) {
            message.addImage(offest, width, height, data);
            return this;
        }

        public Printer feedLine(int line) {
            message.feedLine(line);
            return this;
        }

        public void start(DeviceCallback callback) {
            // Sends everything added so far; the result is reported through the callback by the
            // helper.
            printerHelper.startPrint(callback, message);
        }

        public static class ImagePrinter {
            private Printer printer;
            private int offest;
            private int width;
            private int height;

            public ImagePrinter(Printer printer) {
                this.printer = printer;
            }

            public ImagePrinter offest(int offest) {
                this.offest = offest;
                return this;
            }

            public Printer image(byte[] data) {
                return printer.image(offest, width, height, data);
            }

            /**
             * Loads the file as a Bitmap, encodes it to PNG (the quality value of 100 is ignored
             * for lossless PNG), recycles the Bitmap, and adds the bytes. getFileImage must return
             * a non-null Bitmap.
             */
            public Printer image(String path) {
                Bitmap b = BitmapUtils.getFileImage(path);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] datas = bos.toByteArray();
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!b.isRecycled()) {
                    b.recycle();
                }
                return this.image(datas);
            }

            public Printer image(int res) {
                // Same encoding path as the file overload, with the Bitmap taken from a resource
                // id.
                Bitmap b = BitmapUtils.getImage(res);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] datas = bos.toByteArray();
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!b.isRecycled()) {
                    b.recycle();
                }
                return this.image(datas);
            }
        }

        public static class QrCodePrinter {
            private Printer printer;
            /**
             * These defaults of 70 and 250 apply unless overridden and are passed unchanged to
             * PrinterMessage.addQrCode.
             */
            private int offest = 70;
            private int height = 250;

            public QrCodePrinter(Printer printer) {
                this.printer = printer;
            }

            public QrCodePrinter height(int height) {
                this.height = height;
                return this;
            }

            public QrCodePrinter offest(int offest) {
                this.offest = offest;
                return this;
            }

            public Printer qrCode(String value) {
                return printer.qrCode(offest, height, value);
            }
        }

        public static class BarCodePrinter {
            private Printer printer;
            private int align;
            private int height;

            public BarCodePrinter(Printer printer) {
                this.printer = printer;
                // The alignment codes shared by these builders are 0 for left, 1 for center and 2
                // for right. Barcodes default to center, while text defaults to left.
                this.alignCenter();
            }

            public BarCodePrinter alignCenter() {
                this.align = 1;
                return this;
            }

            public BarCodePrinter alignLeft() {
                this.align = 0;
                return this;
            }

            public BarCodePrinter alignRight() {
                this.align = 2;
                return this;
            }

            public BarCodePrinter height(int height) {
                this.height = height;
                return this;
            }

            public Printer barCode(String value) {
                return printer.barCode(align, height, value);
            }
        }

        public static class TextPrinter {
            private Printer printer;
            private int font;
            private int align;
            private boolean underline;
            private boolean autoTrunc;
            /**
             * With checkNull on, which is the default, one empty or null piece passed to append()
             * marks the whole item, and the item is then dropped rather than printed with a gap.
             */
            private boolean checkNull = true;
            private boolean hasNull = false;
            private StringBuilder sb;

            public TextPrinter(Printer printer) {
                this.printer = printer;
                this.fontNormal();
                this.alignLeft();
                this.underline = false;
                this.autoTrunc = false;
                this.sb = new StringBuilder();
            }

            public TextPrinter fontSmall() {
                this.font = 0;
                return this;
            }

            public TextPrinter fontNormal() {
                this.font = 1;
                return this;
            }

            public TextPrinter fontLarge() {
                this.font = 2;
                return this;
            }

            public TextPrinter alignCenter() {
                this.align = 1;
                return this;
            }

            public TextPrinter alignLeft() {
                this.align = 0;
                return this;
            }

            public TextPrinter alignRight() {
                this.align = 2;
                return this;
            }

            public TextPrinter underLine(boolean trunc) {
                this.underline = trunc;
                return this;
            }

            public TextPrinter autoTrunc(boolean trunc) {
                this.autoTrunc = trunc;
                return this;
            }

            public TextPrinter checkNull(boolean check) {
                this.checkNull = check;
                return this;
            }

            public TextPrinter append(String value) {
                // Empty and null pieces are skipped rather than appended, and they set the flag
                // that text() checks.
                if (TextUtils.isEmpty(value)) {
                    this.hasNull = true;
                    return this;
                }
                sb.append(value);
                return this;
            }

            public Printer endAppend() {
                // Joins every piece appended so far into one text item, subject to the null check
                // in text().
                return this.text(sb.toString());
            }

            public Printer text(String value) {
                // Returns the Printer without adding anything when append() saw an empty piece. A
                // direct text() call never sets hasNull, so its value is added even when it is
                // empty.
                if (checkNull && hasNull) {
                    return printer;
                }
                return printer.text(font, align, underline, autoTrunc, value);
            }

            /**
             * Null or empty sides become "", and the left side is padded with spaces to 10
             * characters. A 6-character left gets 4 spaces before the right side, and a left of 10
             * or more characters gets none.
             */
            public Printer leftRightText(String left, String right) {
                if (TextUtils.isEmpty(left)) left = "";
                if (TextUtils.isEmpty(right)) right = "";
                int size = left.length();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 10 - size; i++) {
                    sb.append(" ");
                }
                return this.text(left + sb + right);
            }
        }
    }

}
