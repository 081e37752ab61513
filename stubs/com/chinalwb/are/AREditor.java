// Stand-in for chinalwb ARE's AREditor: an EditText with a toolbar (bold); it keeps its content and gives it back as HTML.
package com.chinalwb.are;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AREditor extends LinearLayout {

    public enum ExpandMode { FULL, MIN }

    public enum ToolbarAlignment { TOP, BOTTOM }

    private final LinearLayout toolbar;
    private final EditText editText;

    public AREditor(Context context) {
        this(context, null);
    }

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        toolbar = new LinearLayout(context);
        Button bold = new Button(context);
        bold.setText("B");
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        bold.setOnClickListener(v -> makeSelectionBold());
        toolbar.addView(bold);
        editText = new EditText(context);
        addView(toolbar);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void makeSelectionBold() {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start >= 0 && start < end) {
            editText.getText().setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** FULL: the text area takes the editor's remaining height; MIN: it wraps its text. */
    public void setExpandMode(ExpandMode mode) {
        LayoutParams params = mode == ExpandMode.FULL
                ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(params);
    }

    public void setHideToolbar(boolean hide) {
        toolbar.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setToolbarAlignment(ToolbarAlignment alignment) {
        removeView(toolbar);
        addView(toolbar, alignment == ToolbarAlignment.TOP ? 0 : getChildCount());
    }

    public String getHtml() {
        Editable text = editText.getText();
        return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    public void fromHtml(String html) {
        editText.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
