/*
 * Builds a row of equal-width toggle buttons above a frame that shows one filter view at a time.
 * setValue pairs each button with a view. A tap closes everything through onPressBack. If that tap
 * turned the button on, the button is checked again and its view goes into the frame, so tapping
 * an open tab just closes it.
 */
package com.quariren.business.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * 一排筛选按钮, 按下时在其下方展开对应的筛选视图, 再按或选中后收起
 */
public class ExpandTabView extends LinearLayout {

    private final LinearLayout tabRow;
    private final FrameLayout popup;
    private final ArrayList<ToggleButton> buttons = new ArrayList<ToggleButton>();

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        addView(tabRow);
        popup = new FrameLayout(context);
        addView(popup);
    }

    public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray) {
        for (int i = 0; i < viewArray.size(); i++) {
            final ToggleButton button = new ToggleButton(getContext());
            final View view = viewArray.get(i);
            buttons.add(button);
            // Called after the add, because setTitle finds the button by index.
            setTitle(textArray.get(i), i);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A ToggleButton flips its checked state before the click listener runs, so
                    // this is the new state. It is saved first because onPressBack unchecks every
                    // button.
                    boolean open = button.isChecked();
                    onPressBack();
                    if (open) {
                        button.setChecked(true);
                        // The previous onPressBack detached this view, so adding it again gives it
                        // only one parent.
                        popup.addView(view);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly between the buttons.
            tabRow.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTitle(String text, int position) {
        ToggleButton button = buttons.get(position);
        // On and off share the same text, so toggling never changes the label.
        button.setTextOn(text);
        button.setTextOff(text);
        button.setText(text);
    }

    public String getTitle(int position) {
        return buttons.get(position).getTextOn().toString();
    }

    /**
     * 收起展开的筛选视图
     */
    public void onPressBack() {
        popup.removeAllViews();
        for (ToggleButton button : buttons) {
            button.setChecked(false);
        }
    }
}
