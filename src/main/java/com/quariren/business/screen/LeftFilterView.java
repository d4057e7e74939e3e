/*
 * Shows the given strings through a one-line adapter and forwards each tap to a single select
 * listener.
 */
package com.quariren.business.screen;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 筛选列表, 选中一项时以(序号, 文字)通知 OnSelectListener
 */
public class LeftFilterView extends ListView {

    public interface OnSelectListener {
        void getValue(String position, String showText);
    }

    /**
     * Must be set before the first tap, because the click handler calls it directly.
     */
    private OnSelectListener mOnSelectListener;

    public LeftFilterView(Context context, final List<String> items) {
        super(context);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // items is the same list the adapter shows, so the position picks the tapped text.
                // The position is passed as a decimal string, so the third row gives "2".
                mOnSelectListener.getValue(String.valueOf(position), items.get(position));
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
