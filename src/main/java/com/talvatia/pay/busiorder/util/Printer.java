/*
 * Describes printer settings and result codes as plain values for other code to use. Printer
 * itself is a Parcelable with no state that exposes mode constants and error codes. The nested
 * Format class holds optional settings for ASCII and Chinese character size and scale, picture
 * scale, and spacing. Each static factory on Format returns a new Format with one group of
 * settings filled in and the rest left unset, and the enums carry the int code behind each choice.
 */
package com.talvatia.pay.busiorder.util;

import android.os.Parcel;
import android.os.Parcelable;

public class Printer implements Parcelable {

    /**
     * 打印机工作在仿真模式
     */
    public static final int MODE_VIRTUAL = 1;
    /**
     * 打印机工作在实际工作模式
     */
    public static final int MODE_REAL = 2;

    /**
     * Setters return void, so settings from different groups are combined by keeping the object
     * from one factory and calling setters on it, e.g. Format f = Format.asc(Format.ASC_DOT24x12);
     * f.setXSpace(2);.
     */
    public static class Format {

        /**
         * Aliases of the enum constants, so callers can write Format.ASC_DOT24x12 instead of
         * Format.AscSize.DOT24x12; both names refer to the same constant.
         */
        public static final AscSize ASC_DOT5x7 = AscSize.DOT5x7;
        public static final AscSize ASC_DOT7x7 = AscSize.DOT7x7;
        public static final AscSize ASC_DOT16x8 = AscSize.DOT16x8;
        public static final AscSize ASC_DOT24x12 = AscSize.DOT24x12;
        public static final AscSize ASC_DOT24x8 = AscSize.DOT24x8;
        public static final AscSize ASC_DOT32x12 = AscSize.DOT32x12;

        public static final AscScale ASC_SC1x1 = AscScale.SC1x1;
        public static final AscScale ASC_SC2x1 = AscScale.SC2x1;
        public static final AscScale ASC_SC2x1SP = AscScale.SC2x1SP;
        public static final AscScale ASC_SC1x2 = AscScale.SC1x2;
        public static final AscScale ASC_SC2x2 = AscScale.SC2x2;
        public static final AscScale ASC_SC1x3 = AscScale.SC1x3;
        public static final AscScale ASC_SC2x3 = AscScale.SC2x3;
        public static final AscScale ASC_SC3x1 = AscScale.SC3x1;
        public static final AscScale ASC_SC3x2 = AscScale.SC3x2;
        public static final AscScale ASC_SC3x3 = AscScale.SC3x3;

        public static final HzSize HZ_DOT16x16 = HzSize.DOT16x16;
        public static final HzSize HZ_DOT24x24 = HzSize.DOT24x24;
        public static final HzSize HZ_DOT24x16 = HzSize.DOT24x16;
        public static final HzSize HZ_DOT32x24 = HzSize.DOT32x24;

        public static final HzScale HZ_SC1x1 = HzScale.SC1x1;
        public static final HzScale HZ_SC2x1 = HzScale.SC2x1;
        public static final HzScale HZ_SC1x2 = HzScale.SC1x2;
        public static final HzScale HZ_SC1x3 = HzScale.SC1x3;
        public static final HzScale HZ_SC2x2 = HzScale.SC2x2;
        public static final HzScale HZ_SC2x3 = HzScale.SC2x3;
        public static final HzScale HZ_SC3x1 = HzScale.SC3x1;
        public static final HzScale HZ_SC3x2 = HzScale.SC3x2;
        public static final HzScale HZ_SC3x3 = HzScale.SC3x3;

        public static final PicScale PIC_SC1x1 = PicScale.SC1x1;
        public static final PicScale PIC_SC2x2 = PicScale.SC2x2;
        public static final PicScale PIC_SC3x3 = PicScale.SC3x3;

        /**
         * asc格式化
        */
        public enum AscSize {

		/* 5x7点阵 */
            DOT5x7(1),
		/* 7x7点阵 */
            DOT7x7(2),
		/* 16x8点阵 */
            DOT16x8(3),
		/* 24x12点阵 */
            DOT24x12(4),
		/* 24x8点阵 */
            DOT24x8(5),
		/* 32x12点阵 */
            DOT32x12(6);

            /**
             * getValue is package-private, so only code in this package can read the int code,
             * which runs from 1 to 6 in declaration order.
             */
            private int mValue;

            AscSize(int value) {
                mValue = value;
            }

            int getValue() {
                return mValue;
            }
        }

        /**
         * asc放大
        */
        public enum AscScale {

            /**
             * Codes run from 1 to 10 in declaration order; SC2x1SP holds 3, the one code HzScale
             * does not have.
             */
            SC1x1(1), SC2x1(2), SC2x1SP(3), SC1x2(4), SC2x2(5), SC1x3(6), SC2x3(7),

            SC3x1(8), SC3x2(9), SC3x3(10);

            private int mValue;

            AscScale(int value) {
                mValue = value;
            }

            int getValue() {
                return mValue;
            }
        }

        /**
         * 汉字字体大小
        */
        public enum HzSize {

		/* 16x16点阵 */
            DOT16x16(1),
		/* 24x24点阵 */
            DOT24x24(2),
		/* 24x16点阵 */
            DOT24x16(3),
		/* 32x24点阵 */
            DOT32x24(4);

            private int mValue;

            HzSize(int value) {
                mValue = value;
            }

            int getValue() {
                return mValue;
            }
        }

        /**
         * 汉字放大
        */
        public enum HzScale {

            /**
             * There is no code 3 here, so each scale name shared with AscScale carries the same
             * number in both enums; for example, SC1x2 is 4 in each.
             */
            SC1x1(1), SC2x1(2), SC1x2(4), SC2x2(5), SC1x3(6),

            SC2x3(7), SC3x1(8), SC3x2(9), SC3x3(10);

            private int mValue;

            HzScale(int value) {
                mValue = value;
            }

            int getValue() {
                return mValue;
            }
        }

        /**
         * 图片放大
        */
        public enum PicScale {
            /**
             * Picture scale codes run from 1 to 3, a numbering separate from the text scale enums,
             * where SC2x2 is 5 rather than 2.
             */
            SC1x1(1), SC2x2(2), SC3x3(3);

            private int mValue;

            PicScale(int value) {
                mValue = value;
            }

            int getValue() {
                return mValue;
            }
        }

        /**
         * 格式设置，未设置时为 null 或 -1
        */
        private AscScale mAscScale = null;
        private HzScale mHzScale = null;
        private AscSize mAscSize = null;
        private HzSize mHzSize = null;

        /**
         * -1 marks spacing as unset, so the 0 from Format.space(0, 0) is a real setting, and
         * checks must compare against -1, not 0.
         */
        private int mXSpace = -1;
        private int mYSpace = -1;

        private PicScale mPicScale = null;

        /**
         * asc格式
         * @param ascSize
         * @param ascScale
         * @return
         */
        public static Format asc(AscSize ascSize, AscScale ascScale) {
            // Only size and scale are set. Passing null for either, as the one-argument overloads
            // do, leaves it unset.
            Format format = new Format();
            format.setAscSize(ascSize);
            format.setAscScale(ascScale);

            return format;
        }

        /**
         * asc格式
         * @param ascSize
         * @return
         */
        public static Format asc(AscSize ascSize) {
            return Format.asc(ascSize, null);
        }

        /**
         * asc格式
         * @param ascScale
         * @return
         */
        public static Format asc(AscScale ascScale) {
            return Format.asc(null, ascScale);
        }

        /**
         *汉字格式
         * @param hzSize
         * @param hzScale
         * @return
         */
        public static Format hz(HzSize hzSize, HzScale hzScale) {
            // Mirrors asc for Chinese characters; the ASCII settings, spacing and picture scale of
            // the result stay unset.
            Format format = new Format();
            format.setHzSize(hzSize);
            format.setHzScale(hzScale);

            return format;
        }

        /**
         *
         * @param hzSize
         * @return
         */
        public static Format hz(HzSize hzSize) {
            return Format.hz(hzSize, null);
        }

        /**
         *
         * @param hzScale
         * @return
         */
        public static Format hz(HzScale hzScale) {
            return Format.hz(null, hzScale);
        }

        /**
         * 设置间距
         * @param xSpace
         * @param ySpace
         * @return
         */
        public static Format space(int xSpace, int ySpace) {
            // Sets only spacing; passing -1 for either axis leaves that axis unset.
            Format format = new Format();
            format.setXSpace(xSpace);
            format.setYSpace(ySpace);
            return format;
        }

        /**
         * Each enum getter returns null for a setting that no factory or setter filled in, so
         * callers reading a Format built by another factory must check for null first.
         */
        public AscSize getAscSize() {
            return mAscSize;
        }

        public void setAscSize(AscSize ascSize) {
            mAscSize = ascSize;
        }

        public AscScale getAscScale() {
            return mAscScale;
        }

        public void setAscScale(AscScale ascScale) {
            mAscScale = ascScale;
        }

        public HzSize getHzSize() {
            return mHzSize;
        }

        public void setHzSize(HzSize hzSize) {
            mHzSize = hzSize;
        }


        public HzScale getHzScale() {
            return mHzScale;
        }

        public void setHzScale(HzScale hzScale) {
            mHzScale = hzScale;
        }

        /**
         *
         * @param scale
         * @return
         */
        public static Format pic(PicScale scale) {
            // Returns a Format whose only setting is the picture scale.
            Format formate = new Format();
            formate.setPicScale(scale);
            return formate;
        }

        public PicScale getPicScale() {
            return mPicScale;
        }

        public void setPicScale(PicScale scale) {
            mPicScale = scale;
        }

        public int getXSpace() {
            return mXSpace;
        }

        public void setXSpace(int XSpace) {
            mXSpace = XSpace;
        }

        public int getYSpace() {
            return mYSpace;
        }

        public void setYSpace(int YSpace) {
            mYSpace = YSpace;
        }

    }

    /**
     * 打印错误码，ERROR_NONE 表示无错误
     */
    public static final int ERROR_NONE = 0x00;
    /**
     * All these codes are distinct, so a returned code matches at most one constant and can be
     * handled in a switch.
     */
    public static final int ERROR_LIFTHEAD = 0xE0;// 打印头打开
    public static final int ERROR_LOWVOL = 0xE1;// 电压过低
    public static final int ERROR_CUTPOSITIONERR = 0xE2;// 切刀位置错误
    public static final int ERROR_LOWTEMP = 0xE3;// 打印头温度过低
    public static final int ERROR_WORKON = 0xE6;// 正在打印中
    public static final int ERROR_COMMERR = 0xE5;// -通讯错误
    public static final int ERROR_PAPERJAM = 0xEE;// 卡纸
    public static final int ERROR_HARDERR = 0xF2;// 硬件错误
    public static final int ERROR_OVERHEAT = 0xF3;// 打印头过热
    public static final int ERROR_PAPERENDING = 0xF4;// 纸尽将尽
    public static final int ERROR_PAPERENDED = 0xF0;// 缺纸
    public static final int ERROR_BUFOVERFLOW = 0xF5;// 打印缓冲区溢出
    public static final int ERROR_NOBM = 0xF6;// - 没检测到黑标
    public static final int ERROR_CUTERROR = 0xB0;// 切刀错误
    public static final int ERROR_OPENCOVER = 0xB1;// 开盖
    public static final int ERROR_CUTCLEAN = 0xB2;// 清除切刀错误
    public static final int ERROR_CUTFAULT = 0xB3;// 切刀故障
    public static final int ERROR_BUSY = 0xF7;// 打印机繁忙
    public static final int FAIL = 0xFF;// 打印机出错
    public static final int ERROR_BMBLACK = 0xF8;// 黑标错误
    public static final int ERROR_MOTORERR = 0xFB;// 电机故障
    public static final int ERROR_PENOFOUND = 0xFC;// 指定打印头未找到

    /**
     * Unparceling calls the protected constructor, which reads nothing, matching writeToParcel,
     * which writes nothing. Any field added to Printer must be written and read in the same order
     * in both.
     */
    public static final Parcelable.Creator<Printer> CREATOR = new Parcelable.Creator<Printer>() {

        @Override
        public Printer createFromParcel(Parcel source) {
            return new Printer(source);
        }

        @Override
        public Printer[] newArray(int size) {
            return new Printer[size];
        }

    };

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected Printer(Parcel in) {
    }

    public Printer() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
