/*
 * Shows restaurant sales totals as a table with two filter tabs, month and salesman. onCreate sets
 * date to the current month as yyyy-MM, starts SalesmanTask and loads the first page for that
 * month with UserID still null; the salesman callback then builds the filter views, tabs and
 * listeners in that order. A selection in either tab updates date or UserID through onRefresh and
 * reloads with isCover true. Every load ends in showData, which builds the column titles and
 * footer and refills MyTableView.
 */
package com.quariren.business.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.example.administrator.mcknbusiness.R;
import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.async.ResSumDetailTask;
import com.quariren.business.async.SalesmanTask;
import com.quariren.business.controls.table.MyTableView;
import com.quariren.business.controls.table.TableFoot;
import com.quariren.business.controls.table.TableTitle;
import com.quariren.business.controls.topnav.AbstractNavLMR;
import com.quariren.business.entities.Salesman;
import com.quariren.business.global.Constants;
import com.quariren.business.jsonconverter.ResSumJsonConverter;
import com.quariren.business.jsonconverter.ResSumPageJsonConverter;
import com.quariren.business.jsonconverter.SalesmanJsonConverter;
import com.quariren.business.screen.ExpandTabView;
import com.quariren.business.screen.FilterDataSource;
import com.quariren.business.screen.LeftFilterView;
import com.quariren.business.screen.RightFilterView;
import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.UserCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ResDealActivity extends BaseActivity implements MyTableView.MyTableRowClickListener{
    private AbstractNavLMR nav = null;
    private ExpandTabView expandTabView;
    private LeftFilterView viewLeft;
    private RightFilterView viewRight;
    /**
     * Tab views in position order; getPosition maps a view back to its index here.
     */
    private ArrayList<View> mViewArray = new ArrayList();
    /**
     * Never changed in this class, so every load requests page 1, with Constants.PAGE as the page
     * argument.
     */
    private int ListViewCurrentIndex = 1;
    /**
     * null on the first load, an empty string after 全部 is picked, or a SalesmanID after a salesman
     * is picked; passed unchanged to ResSumDetailTask.
     */
    private String UserID = null;
    private String date;
    private List<Map<String, String>> dataList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_ressum);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // date holds a four-digit year and a two-digit month joined by a hyphen. It is the first
        // tab's title and the date sent with each load.
        date = sdf.format(new Date());

        expandTabView = findViewById(R.id.expandtab_view);
        init();
        // LoadData is started right after LoadSalesman and does not depend on its callback, so the
        // first table load does not need the filter tabs.
        LoadSalesman();
        LoadData(ListViewCurrentIndex, false);
    }
    private void LoadSalesman(){
        SalesmanTask salesmanTask = new SalesmanTask("2",this, new AbstractAsyncCallBack<Map<String, Object>>(this) {
            @Override
            public void OperatedSuccess(Map<String, Object> obj) {
                // Stores the parsed salesman list where onRefresh looks up a SalesmanID by name.
                UserCache.SalesmanList = new SalesmanJsonConverter().JsonToObjList(obj.get("_uslst").toString());
                // Order matters: initView creates the two filter views that initValue registers
                // and initListener attaches to. Calling either of those first would work on null
                // views.
                initView();
                initValue();
                initListener();
            }
        });
        salesmanTask.execute();
    }

    private void LoadData(final int pageIndex, final boolean isCover) {
        ResSumDetailTask resSumDetailTask = new ResSumDetailTask(UserID,date,pageIndex,Constants.PAGE,this,new AbstractAsyncCallBack<Map<String,String>>(this) {
            @Override
            public void OperatedSuccess(Map<String,String> obj) {
                new ResSumJsonConverter().JsonToObjList(obj.get("_olst"));
                new ResSumPageJsonConverter().JsonToObj(obj.get("_pgi"));

                // isCover is false for the first load and true for every reload caused by a filter
                // change.
                showData(obj,isCover);
            }
        });

        resSumDetailTask.execute();
    }
    private void showData(Map<String, String> TaskRes,boolean isCover) {

        //清空ListView
        if(isCover && dataList != null)
        {
            dataList.clear();
        }

        // Without an _olst entry the method returns and the table is not rebuilt.
        if(TaskRes.get("_olst") != null) {
            String total = TaskRes.get("tolnum");
            String totalsum = TaskRes.get("totmny");
            String titleStr = "[{'text':'餐饮名称','id':'oname','width':'110','type':'text'}" +
                    ",{'text':'订单数量','id':'cnt','width':'120','type':'text'}" +
                    ",{'text':'订单金额','id':'money','width':'120','type':'text'}," +
                    "]";
            // The footer text is built by concatenation: tolnum 5 and totmny 300 give 合计5条 and
            // 金额:￥300, and a missing entry appears as the text null. The column ids oname, cnt and
            // money select the fields of each row map from _olst.
            String footStr = "[{'text':'合计" + total + "条','id':'oname','width':'110','type':'text'}" +
                    ",{'text':'','id':'cnt','width':'120','type':'text'}" +
                    ",{'text':'金额:￥" + totalsum + "','id':'money','width':'120','type':'text'}," +
                    "]";
            List<TableTitle> titleList = TableTitle.parseList(titleStr);

            //新数据
            dataList = JSON.parseObject(TaskRes.get("_olst"),
                    new TypeReference<List<Map<String, String>>>() {
                    });

            List<TableFoot> footList = TableFoot.parseList(footStr);
            MyTableView tableView = findViewById(R.id.TableView);
            tableView.InitData(2, titleList, dataList, footList);//设置 前2列不滑动
            // The activity itself is the row listener; its onClick has an empty body, so tapping a
            // row does nothing.
            tableView.setOnTableRowClickListener(this);
        }
    }
    private void init() {
        nav = findViewById(R.id.top_nav);
        nav.setOnLeftClickListener(new AbstractNavLMR.OnNavClickListener() {

            @Override
            public void onClick(View v) {
                // Returns result code 1004 with the starting intent before closing, as
                // MineActivity does.
                Intent intent = getIntent();
                setResult(1004, intent);
                finish();
            }
        });
    }


    private void initListener() {
        viewLeft.setOnSelectListener(new LeftFilterView.OnSelectListener() {
            public void getValue(String position, String showText) {
                onRefresh(viewLeft, showText);
            }
        });

        viewRight.setOnSelectListener(new RightFilterView.OnSelectListener() {
            @Override
            public void getValue(String position, String showText) {
                onRefresh(viewRight, showText);
            }
        });

    }

    private void initValue() {
        // Insertion order fixes the tab positions: 0 is the date filter and 1 the salesman filter,
        // as onRefresh and getPosition expect.
        mViewArray.add(viewLeft);
        mViewArray.add(viewRight);
        ArrayList<String> mTextArray = new ArrayList<String>();
        // Isman "0" titles the second tab with the user's own name and "1" with 业务员. Any other
        // value skips setValue, so the tabs are never filled.
        if(UserCache.Isman.equals("0")){
            mTextArray.add(date);
            mTextArray.add(UserCache.UserName);
            expandTabView.setValue(mTextArray, mViewArray);
            expandTabView.setTitle(date, 0);
            expandTabView.setTitle(UserCache.UserName, 1);
        }
        if(UserCache.Isman.equals("1")){
            mTextArray.add(date);
            mTextArray.add("业务员");
            expandTabView.setValue(mTextArray, mViewArray);
            expandTabView.setTitle(date, 0);
            expandTabView.setTitle("业务员", 1);
        }
    }

    private void initView() {
        viewLeft = new LeftFilterView(this, FilterDataSource.createMonthFilterItems());
        viewRight = new RightFilterView(this, FilterDataSource.createSalesmanFilterItems());
    }

    private void onRefresh(View view, String showText) {
        expandTabView.onPressBack();
        int position = getPosition(view);
        // When the selected text equals the tab's current title, the title update and the reload
        // are both skipped.
        if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
            expandTabView.setTitle(showText, position);
            if(position==1){
               List<Salesman> salesmanList  = UserCache.SalesmanList;
               // The chosen text is a display name, so UserID is found by comparing SalesmanName
               // in the cached list. If that list is empty, no load starts, even for 全部, although
               // the tab title has already changed.
               for(int i=0;i<salesmanList.size();i++){
                   if(showText.equals(salesmanList.get(i).SalesmanName)){
                       UserID = salesmanList.get(i).SalesmanID;
                       LoadData(ListViewCurrentIndex, true);
                   }else if(showText.equals("全部")){
                       UserID = "";
                       LoadData(ListViewCurrentIndex, true);
                   }
               }
            }
            if(position==0){
               // The month tab's show text becomes the date sent with the next load, unchanged.
               date = showText;
               LoadData(ListViewCurrentIndex, true);
            }
        }
    }

    private int getPosition(View view) {
        for (int i = 0; i < mViewArray.size(); i++) {
            // Compares by identity, so only the exact view instances added in initValue are found.
            if (mViewArray.get(i) == view) {
                return i;
            }
        }
        // Returned for a view that was never added in initValue; onRefresh then ignores the
        // selection.
        return -1;
    }

    @Override
    public void onClick(Map<String, String> RowData) {


    }
}
