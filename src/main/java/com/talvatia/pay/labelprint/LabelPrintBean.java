/*
 * Builds the command text for one label in a buffer and returns it from toString for
 * LabelPrintManager to send. The constructor writes the page setup. Each applyText call adds one
 * line of text lower down the label. endPrint then adds the print command and a closing "end".
 * Calls must follow that order, because the buffer is only ever appended to.
 */
package com.talvatia.pay.labelprint;

import java.io.Serializable;

/**
 * Describe: 标签打印机的bean
 *
 */
public class LabelPrintBean implements Serializable {
    //标签尺寸，参考值：40 mm,30.5 mm' 或 '60 mm,40 mm'
    public final static String LABEL_WIDTH ="40 mm";
    public final static String LABEL_HEIGHT= "30 mm";
    //标签间隙高度
    public final static String GAP = "1 mm";


    //换行
    public final static String LINE_END = "\\n";
    //打印起点x坐标
    private final static int PRINT_X = 10;
    //打印起点y坐标
    private final static int PRINT_Y = 10;
    private final static String TEXT_FONT = "TSS24.BF2";
    //文字大小
    private final static int TEXT_SIZE = 24;

    private final static int TEXT_SPACE = 10;
    //每行y轴增加24+10;总长为34，如果增加行数，需增大标签长度
    private int printY = PRINT_Y;

    /**
     * Holds the whole command text. Nothing clears it, so one bean describes exactly one label.
     */
    StringBuffer labelStr = new StringBuffer("");

    /**默认是40x30**/
    public LabelPrintBean() {
        initLabel(LABEL_WIDTH,LABEL_HEIGHT,GAP);
    }


    /**
     * Width, height and gap are inserted verbatim, so each must carry its unit as the defaults do,
     * e.g. "60 mm".
     */
    public LabelPrintBean(String labelWidth, String labelHeight, String gap) {
        initLabel(labelWidth,labelHeight,gap);
    }
    /**
     * Every command ends with LINE_END, which is the two-character text backslash-n rather than a
     * newline character.
     */
    private void initLabel(String labelWidth, String labelHeight, String gap){
        //SIZE 40 mm,30 mm LINE_END 尺寸
        labelStr.append("SIZE ").append(labelWidth).append(",").append(labelHeight).append(LINE_END);
        //GAP 1 mm,0 LINE_END 间隙
        labelStr.append("GAP ").append(gap).append(",").append("0").append(LINE_END);
        //SPEED 5 LINE_END 速度设置
        labelStr.append("SPEED ").append("5").append(LINE_END);
        //DENSITY 6 LINE_END 浓度设置
        labelStr.append("DENSITY ").append("6").append(LINE_END);
        //DIRECTION 0 LINE_END 打印标签方向（0或180）
        labelStr.append("DIRECTION ").append("0").append(LINE_END);
        //CLS LINE_END 清除缓冲区数据
        labelStr.append("CLS ").append(LINE_END);
    }

    //TEXT 10,10,"TSS24.BF2",0,1,1,"文本"
    public LabelPrintBean applyText(String text){
        // Null or empty text adds nothing and leaves printY where it was.
        if (text!=null&&text.length()>=1){
            labelStr.append("TEXT ").append(PRINT_X).append(",").append(printY).append(",")
                    .append("\"").append(TEXT_FONT).append("\"").append(",")
                    .append("0").append(",").append("1").append(",").append("1")
                    .append(",").append("\"").append(text).append("\"").append(LINE_END);
            // With y starting at 10, five non-empty lines land at y = 10, 44, 78, 112 and 146. A
            // skipped null line moves every later line up by 34.
            printY+=TEXT_SIZE+TEXT_SPACE;
        }
        return this;
    }
    //PRINT 1,1 LINE_END
    public LabelPrintBean applyPrintCount(){
        labelStr.append("PRINT 1,1").append(LINE_END);
        return this;
    }
    //end
    public LabelPrintBean end(){
        // No LINE_END follows, so this must be the last piece appended to the label.
        labelStr.append("end");
        return this;
    }
    //text1,第一行
    public LabelPrintBean applyOrderInfo(String text1,String text2,String text3,String text4,String text5){
            // Each text goes through applyText, so null or empty arguments are dropped and the
            // remaining lines close up.
            this.applyText(text1)
                    .applyText(text2)
                    .applyText(text3)
                    .applyText(text4)
                    .applyText(text5);
        return this;
    }

    /**
     * Calling this twice appends the PRINT and end commands a second time.
     */
    public LabelPrintBean endPrint(){
        this.applyPrintCount().end();
        return this;
    }

    @Override
    public String toString() {
        return labelStr.toString();
    }
}
