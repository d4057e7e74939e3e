/*
 * Base for the screens. It wires the top bar's left button to close the current screen, and it
 * builds a plain text list screen from the list layout, the bar and an array adapter.
 */
package com.quariren.business.abstracts;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.controls.topnav.AbstractNavLMR;

import java.util.List;

public class BaseActivity extends Activity {

    /**
     * 顶部导航, 左侧返回关闭页面
     */
    protected AbstractNavLMR initNav() {
        // The current layout must contain top_nav, so setContentView has to run before this.
        AbstractNavLMR nav = findViewById(R.id.top_nav);
        nav.setOnLeftClickListener(new AbstractNavLMR.OnNavClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return nav;
    }

    /**
     * 列表页: 标题、返回和一个文字列表
     */
    protected ListView initListScreen(String title, List<String> items) {
        // Sets the content view itself, replacing any set earlier. The returned ListView lets the
        // caller attach a click listener.
        setContentView(R.layout.layout_activity_list);
        initNav().setTitle(title);
        ListView listView = findViewById(R.id.list);
        // simple_list_item_1 shows each string as a single line of text.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
        return listView;
    }
}
