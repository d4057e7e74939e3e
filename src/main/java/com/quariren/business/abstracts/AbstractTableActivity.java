/*
 * Runs one table query when the screen opens and draws the response in the shared table view. A
 * subclass constructor fixes the bar title, the endpoint, the column JSON and one request pair.
 * onCreate adds the month and the launch extras to the same map and starts a TableTask. The task's
 * success callback passes the response map to showData, which parses the row list and, for the
 * summary endpoint only, builds a totals row.
 */
package com.quariren.business.abstracts;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.example.administrator.mcknbusiness.R;
import com.quariren.business.async.TableTask;
import com.quariren.business.controls.table.MyTableView;
import com.quariren.business.controls.table.TableFoot;
import com.quariren.business.controls.table.TableTitle;
import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.OrderService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单表页面: 一次请求, 结果 _olst 显示在表格里。子类给出标题、请求(地址与一个参数)和列;
 * 请求还带上本月(date)和启动页面的 intent 附加值。按客户汇总的页面在表尾显示合计
 */
public abstract class AbstractTableActivity extends BaseActivity {

    // 按客户汇总, 名称列的标题由子类给出
    protected static final String COUNT_COLUMNS = "[{'text':'%s','id':'oname','width':'110'}"
            + ",{'text':'订单数量','id':'cnt','width':'120'},{'text':'订单金额','id':'money','width':'120'}]";

    /**
     * Four columns. Because showData fixes two columns, rank and sname stay on the left while cnt
     * and money scroll.
     */
    protected static final String RANKING_COLUMNS = "[{'text':'排名','id':'rank','width':'60'}"
            + ",{'text':'业务员','id':'sname','width':'110'},{'text':'订单数量','id':'cnt','width':'120'}"
            + ",{'text':'订单金额','id':'money','width':'120'}]";

    /**
     * Each id is the key read from a row map. Each width is in dp and must parse as an integer,
     * because the table multiplies it by the screen density.
     */
    protected static final String ORDER_COLUMNS = "[{'text':'订单编号','id':'odcode','width':'130'}"
            + ",{'text':'客户','id':'oname','width':'110'},{'text':'下单时间','id':'odtm','width':'150'}"
            + ",{'text':'订单金额','id':'money','width':'120'}]";

    private final String navTitle;
    private final String url;
    private final String titleStr;
    /**
     * Filled in three steps, and later writes win: first the subclass pair, then date, then every
     * launch extra.
     */
    private final Map<String, String> params = new HashMap<String, String>();

    /**
     * key and value become the first entry of params. A launch extra with the same name overrides
     * them.
     */
    protected AbstractTableActivity(String navTitle, String url, String titleStr, String key, String value) {
        this.navTitle = navTitle;
        this.url = url;
        this.titleStr = titleStr;
        params.put(key, value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_ressum);
        initNav().setTitle(navTitle);
        // Set after the constructor pair and before the extras, so an extra named date replaces
        // the current month.
        params.put("date", new SimpleDateFormat("yyyy-MM").format(new Date()));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each extra is copied as a string and overwrites any entry with the same name, so the
            // launching intent can change the month or the type.
            for (String key : extras.keySet()) {
                params.put(key, extras.getString(key));
            }
        }
        // The task copies params into its own map when it is built, so later edits here do not
        // change the request. The callback runs on the main thread, and only for a response whose
        // code is 0.
        new TableTask(url, params, this, new AbstractAsyncCallBack<Map<String, String>>(this) {
            @Override
            public void OperatedSuccess(Map<String, String> obj) {
                showData(obj);
            }
        }).execute();
    }

    private void showData(Map<String, String> TaskRes) {
        List<TableFoot> footList = null;
        // Only the summary endpoint gets a totals row, and its three cells line up with the three
        // COUNT_COLUMNS columns. For example, tolnum 5 and totmny 300 give 合计5条, an empty cell and
        // 金额:￥300.
        if (OrderService.SUM_DETAIL_URL.equals(url)) {
            footList = TableFoot.parseList("[{'text':'合计" + TaskRes.get("tolnum") + "条'},{'text':''}"
                    + ",{'text':'金额:￥" + TaskRes.get("totmny") + "'}]");
        }
        // _olst holds a JSON array string of row objects. Each row's keys are matched against the
        // column ids.
        List<Map<String, String>> dataList = JSON.parseObject(TaskRes.get("_olst"),
                new TypeReference<List<Map<String, String>>>() {});
        MyTableView tableView = findViewById(R.id.TableView);
        // 2 keeps the first two columns fixed on the left, and the rest scroll sideways.
        tableView.InitData(2, TableTitle.parseList(titleStr), dataList, footList);
    }
}
