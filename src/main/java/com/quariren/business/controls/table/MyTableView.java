/*
 * Draws a table as two side-by-side stacks of rows: a fixed stack on the left and a second stack
 * inside a horizontal scroll view. InitData clears both stacks, then adds a header, one row per
 * data map and an optional footer through addRow. addRow splits each row's cells between the two
 * stacks by column index. Row n of one stack pairs with row n of the other, because each addRow
 * call adds exactly one row to each. Taps on data rows go to the listener.
 */
package com.quariren.business.controls.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.mcknbusiness.R;

import java.util.List;
import java.util.Map;

/**
 * 表格: 标题行、数据行、表尾。前 fixedNum 列固定, 其余列可横向滑动
 */
public class MyTableView extends LinearLayout {

    public interface MyTableRowClickListener {
        void onClick(Map<String, String> RowData);
    }

    private final LinearLayout fixedPart;
    private final LinearLayout movePart;
    /**
     * Looked up at tap time, so it can be set before or after InitData.
     */
    private MyTableRowClickListener listener;

    public MyTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fixedPart = new LinearLayout(context);
        fixedPart.setOrientation(VERTICAL);
        movePart = new LinearLayout(context);
        movePart.setOrientation(VERTICAL);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.addView(movePart);
        // The outer layout keeps LinearLayout's default horizontal orientation, so the fixed stack
        // sits to the left of the scroll view.
        addView(fixedPart);
        addView(scrollView);
    }

    public void setOnTableRowClickListener(MyTableRowClickListener listener) {
        this.listener = listener;
    }

    /**
     * 替换表格内容; footList 为 null 时没有表尾
     */
    public void InitData(int fixedNum, List<TableTitle> titleList, List<Map<String, String>> dataList,
            List<TableFoot> footList) {
        fixedPart.removeAllViews();
        movePart.removeAllViews();
        // One buffer is refilled for every row. addRow has already handed each string to its cell
        // before the next fill.
        String[] texts = new String[titleList.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = titleList.get(i).text;
        }
        addRow(fixedNum, titleList, texts, null);
        for (Map<String, String> rowData : dataList) {
            for (int i = 0; i < texts.length; i++) {
                // Looked up by column id. A key missing from the row gives null, which the
                // TextView shows as empty.
                texts[i] = rowData.get(titleList.get(i).id);
            }
            addRow(fixedNum, titleList, texts, rowData);
        }
        if (footList != null) {
            // footList needs at least as many cells as there are columns, and cell i goes under
            // column i.
            for (int i = 0; i < texts.length; i++) {
                texts[i] = footList.get(i).text;
            }
            addRow(fixedNum, titleList, texts, null);
        }
    }

    /**
     * 加一行, 分在固定与滑动两部分; 有 rowData 的行可点击, 没有的(标题、表尾)换底色
     */
    private void addRow(int fixedNum, List<TableTitle> titleList, String[] texts,
            final Map<String, String> rowData) {
        LinearLayout fixedRow = new LinearLayout(getContext());
        LinearLayout moveRow = new LinearLayout(getContext());
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < texts.length; i++) {
            TextView cell = new TextView(getContext());
            cell.setText(texts[i]);
            // Width is dp times density. For example, '110' at density 2.0 gives 220 pixels, and a
            // non-integer width throws.
            cell.setWidth((int) (Integer.parseInt(titleList.get(i).width) * density));
            // These padding values are pixels, not dp.
            cell.setPadding(8, 16, 8, 16);
            (i < fixedNum ? fixedRow : moveRow).addView(cell);
        }
        // Header and footer rows pass null, so they get the head colour and no click handler.
        if (rowData == null) {
            fixedRow.setBackgroundResource(R.color.table_head);
            moveRow.setBackgroundResource(R.color.table_head);
        } else {
            // Both halves share one handler, so a tap on either side reports the same row map.
            OnClickListener rowClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(rowData);
                    }
                }
            };
            fixedRow.setOnClickListener(rowClick);
            moveRow.setOnClickListener(rowClick);
        }
        fixedPart.addView(fixedRow);
        movePart.addView(moveRow);
    }
}
