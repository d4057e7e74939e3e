/*
 * Inflates the bar layout into itself and keeps its three text views. The centre text starts from
 * the view's android:text attribute, and setTitle can replace it later. Callers attach the left
 * and right click handlers.
 */
package com.quariren.business.controls.topnav;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.mcknbusiness.R;

/**
 * 顶部导航: 左侧返回, 中间标题(布局的 android:text), 右侧文字。左侧设置了点击后才显示
 */
public class AbstractNavLMR extends RelativeLayout {

    /**
     * Adds nothing to View.OnClickListener; it only names the type that the bar's setters accept.
     */
    public interface OnNavClickListener extends View.OnClickListener {
    }

    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public AbstractNavLMR(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_top_nav, this);
        setBackgroundResource(R.color.nav_bg);
        tvLeft = findViewById(R.id.tv_nav_left);
        tvTitle = findViewById(R.id.tv_nav_title);
        tvRight = findViewById(R.id.tv_nav_right);
        // Reads the standard text attribute from the XML tag, where index 0 is its place in the
        // one-entry array. A missing attribute yields null, which leaves the title empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
        tvTitle.setText(a.getText(0));
        // Returns the TypedArray for reuse, so it must not be read after this line.
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setOnLeftClickListener(OnNavClickListener listener) {
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setOnClickListener(listener);
    }

    /**
     * Unlike the left side, this leaves visibility unchanged, so the right text shows as the
     * layout sets it.
     */
    public void setOnRightClickListener(OnNavClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
