package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Static helpers that parse HTML into styled text for a TextView, and build small HTML fragments
 * by plain string concatenation.
 */
public class HtmlTextUtils {
    
    /**
     * 设置带HTML效果的文本到TextView
     * 
     * @param textView 目标TextView
     * @param htmlText 包含HTML标签的文本
     */
    public static void setHtmlText(TextView textView, String htmlText) {
        // A null view or null text returns early and leaves the TextView's current text unchanged.
        if (textView == null || htmlText == null) {
            return;
        }
        
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY puts a blank line (two newlines) between block-level elements.
            spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(htmlText);
        }
        
        textView.setText(spanned);
        
        // 如果包含超链接，需要设置可点击
        if (htmlText.contains("<a href=")) {
            // The check is a plain substring match, so only the exact form "<a href=" turns on
            // link clicks. Once set, the movement method stays on this TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    
    /**
     * 设置带HTML效果的文本到TextView（支持自定义标签处理）
     * 
     * @param textView 目标TextView
     * @param htmlText 包含HTML标签的文本
     * @param imageGetter 图片处理器
     * @param tagHandler 自定义标签处理器
     */
    public static void setHtmlText(TextView textView, String htmlText, 
                                  Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        if (textView == null || htmlText == null) {
            return;
        }
        
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Either handler may be null. The image getter is asked for each <img> source, and the
            // tag handler gets any tag the parser does not know.
            spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY, 
                                   imageGetter, tagHandler);
        } else {
            spanned = Html.fromHtml(htmlText, imageGetter, tagHandler);
        }
        
        textView.setText(spanned);
        
        // 如果包含超链接，需要设置可点击
        if (htmlText.contains("<a href=")) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    
    /**
     * 创建带颜色的HTML文本
     * 
     * @param text 原始文本
     * @param color 颜色值
     * @return HTML格式文本
     */
    public static String createColoredSpan(String text, String color) {
        // Neither argument is escaped, so any markup inside text is parsed as markup when the
        // result is rendered.
        return "<span style=\"color: " + color + ";\">" + text + "</span>";
    }
    
    /**
     * 创建带背景色的HTML文本
     * 
     * @param text 原始文本
     * @param backgroundColor 背景颜色
     * @return HTML格式文本
     */
    public static String createBackgroundSpan(String text, String backgroundColor) {
        return "<span style=\"background-color: " + backgroundColor + ";\">" + text + "</span>";
    }
    
    /**
     * 创建带大小的HTML文本
     * 
     * @param text 原始文本
     * @param size 文字大小（像素）
     * @return HTML格式文本
     */
    public static String createSizeSpan(String text, int size) {
        // Example: ("Hi", 12) gives <span style="font-size: 12px;">Hi</span>.
        return "<span style=\"font-size: " + size + "px;\">" + text + "</span>";
    }
    
    /**
     * 创建加粗HTML文本
     * 
     * @param text 原始文本
     * @return HTML格式文本
     */
    public static String createBoldSpan(String text) {
        return "<b>" + text + "</b>";
    }
    
    /**
     * 创建斜体HTML文本
     * 
     * @param text 原始文本
     * @return HTML格式文本
     */
    public static String createItalicSpan(String text) {
        return "<i>" + text + "</i>";
    }
    
    /**
     * 创建下划线HTML文本
     * 
     * @param text 原始文本
     * @return HTML格式文本
     */
    public static String createUnderlineSpan(String text) {
        return "<u>" + text + "</u>";
    }
    
    /**
     * 创建组合样式的HTML文本
     * 
     * @param text 原始文本
     * @param color 文字颜色
     * @param size 文字大小
     * @param bold 是否加粗
     * @return HTML格式文本
     */
    public static String createStyledSpan(String text, String color, int size, boolean bold) {
        // Example: ("Hi", "#FF0000", 14, true) gives style "color: #FF0000; font-size: 14px;
        // font-weight: bold; " with a trailing space. A null colour, a size of 0 or less and bold
        // false give an empty style attribute.
        StringBuilder styleBuilder = new StringBuilder();
        
        if (color != null) {
            styleBuilder.append("color: ").append(color).append("; ");
        }
        if (size > 0) {
            styleBuilder.append("font-size: ").append(size).append("px; ");
        }
        if (bold) {
            styleBuilder.append("font-weight: bold; ");
        }
        
        return "<span style=\"" + styleBuilder.toString() + "\">" + text + "</span>";
    }
}
