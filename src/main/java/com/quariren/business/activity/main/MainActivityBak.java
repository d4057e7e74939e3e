/*
 * Tries an automatic login with cached credentials when the screen opens and, once a login
 * succeeds, builds a grid of menu tiles that opens the matching screen on tap. Missing credentials
 * or any login failure send the user to LoginActivity for a result, and onActivityResult either
 * retries the automatic login or reopens LoginActivity, so the grid only appears after a LoginTask
 * succeeds. init shares menuTitles, menuInfList and pictures with PictureAdapter and the tile
 * click listener, and the adapter constructor must run before any click because it fills pictures.
 * A city picked in CityActivity updates the top bar's right text.
 */
package com.quariren.business.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.abstracts.BaseActivity;
import com.quariren.business.activity.login.LoginActivity;
import com.quariren.business.async.LoginTask;
import com.quariren.business.controls.topnav.AbstractNavLMR;
import com.quariren.business.entities.MenuInformation;
import com.quariren.business.global.Constants;
import com.quariren.business.services.AbstractAsyncCallBack;
import com.quariren.business.services.UserCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivityBak extends BaseActivity {

    private AbstractNavLMR nav = null;
    private GridView gridView;
    /**
     * Visible tiles in grid order. PictureAdapter's constructor assigns this outer field and the
     * click listener reads it to rebuild menuIds, so it stays null until init has created the
     * adapter.
     */
    private List<Picture> pictures;
    private List<String> menuTitles;
    /**
     * Refers to the same list object as UserCache.MenuInfList at the time init runs; both the
     * title filter and the click dispatch look up MenuTitle and MenuID in it.
     */
    private List<MenuInformation> menuInfList;
    /**
     * Rebuilt on each tile click; index i holds the MenuID of the tile at grid position i.
     */
    private List<String> menuIds;
    /**
     * titles, images and colors are parallel arrays of 14 entries each, and index i of every array
     * describes one tile. The adapter reads images[i] and colors[i] for each index of titles, so a
     * title added without a matching image and color throws ArrayIndexOutOfBoundsException. A
     * title is shown only when it equals some MenuTitle exactly.
     */
    private String[] titles = { "我的","问题订单", "预警订单","餐饮业务统计","餐饮业务排行榜","商家业务统计","商家业务排行榜",
            "商采业务统计","商采业务排行榜","品牌业务统计","品牌业务排行榜","品牌活动餐饮","品牌活动商家","商采问题订单" };
    private int[] images = { R.drawable.img_mine,R.drawable.img_question, R.drawable.img_warning, R.drawable.img_rescount,
            R.drawable.img_resrank, R.drawable.img_shopcount, R.drawable.img_shoprank,R.drawable.img_procount,R.drawable.img_prorank,
            R.drawable.img_bracount,R.drawable.img_brarank, R.drawable.img_brares,R.drawable.img_brashop,R.drawable.img_shopque};
    private int[] colors = { R.color.mine,R.color.question, R.color.warning, R.color.rescount, R.color.resrank, R.color.shopcount,
            R.color.shoprank, R.color.procount, R.color.prorank, R.color.bracount, R.color.brarank,R.color.brares, R.color.brashop
    ,R.color.shopque};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init calls findViewById for top_nav and GridView1.
        setContentView(R.layout.activity_main);

        //尝试自动登录
        TryLogin();
    }

    /**
     * Reads the cached credentials; when they exist, LoginTask runs with the user_name and
     * user_psw entries and its callback either calls init or opens LoginActivity. An exception
     * thrown while setting this up is printed and swallowed, and then neither init nor
     * LoginActivity is reached.
     */
    private void TryLogin()
    {
        try
        {
            Map<String,String> loginCredentials = UserCache.getLoginCredentials(this);
            if(loginCredentials != null)
            {
                // Both failure callbacks open LoginActivity with REQUEST_CODE_FOR_LOGIN, so the
                // outcome of the manual login comes back through onActivityResult.
                LoginTask loginTask = new LoginTask(loginCredentials.get("user_name"),loginCredentials.get("user_psw"),null, new AbstractAsyncCallBack<Map<String,Object>>(this) {
                    @Override
                    public void OperatedSuccess(Map<String, Object> obj) {
                        //2.登录成功,保存关键数据到缓存
                        LoginTask.DoAfterLoginSuccess(obj);
                        //3.调用初始化方法
                        init();
                    }
                    @Override
                    public void OperatedFail(Map<String, Object> obj,String failCode) {
                        Intent intent = new Intent();
                        intent.setClass(MainActivityBak.this, LoginActivity.class);
                        startActivityForResult(intent, Constants.REQUEST_CODE_FOR_LOGIN);
                    }
                    @Override
                    public void OperatedUserDefineFail(String desc,String failCode) {
                        Intent intent = new Intent();
                        intent.setClass(MainActivityBak.this, LoginActivity.class);
                        startActivityForResult(intent, Constants.REQUEST_CODE_FOR_LOGIN);
                    }
                });
                loginTask.execute();
            }
            else
            {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_FOR_LOGIN);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //登录成功初始化
    private void init()
    {
        // Called only from the login success callback, after DoAfterLoginSuccess has stored the
        // login data. It runs again on each later successful automatic login, replacing the
        // adapter and both listeners.
        nav = findViewById(R.id.top_nav);
        // The right-hand text starts fixed. CityActivity is started with REQUEST_CODE_FOR_CITY and
        // onActivityResult shows the picked UserCache.City here.
        nav.setRightText("扬州");
        // CityActivity's reply comes back through onActivityResult, which updates this text only
        // for RESULT_OK.
        nav.setOnRightClickListener(new AbstractNavLMR.OnNavClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainActivityBak.this, CityActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_FOR_CITY);
            }
        });

        // menuTitles must be filled before PictureAdapter is built, because its constructor filters
        // tiles against it. UserCache.MenuInfList is filled by DoAfterLoginSuccess, which runs
        // before init.
        menuTitles = new ArrayList<>();
        menuInfList = UserCache.MenuInfList;
        for(int i=0;i<menuInfList.size();i++) {
            menuTitles.add(menuInfList.get(i).MenuTitle);
        }

        gridView = findViewById(R.id.GridView1);
        // Building the adapter fills and filters pictures before the listener below can fire.
        // Example: with a menu holding only 预警订单 and 我的, pictures keeps 我的 at position 0 and 预警订单
        // at 1, because the filter keeps the order of titles, not menu order.
        gridView.setAdapter(new PictureAdapter(titles, images, colors, this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Rebuilds menuIds on every click: one MenuID per visible tile, in tile order,
                    // taken from the first menu entry with the same title. Every kept tile matched
                    // a menu title in the adapter constructor, so menuIds lines up with grid
                    // positions and position can index it directly.
                    menuIds = new ArrayList<>();
                    // For those two tiles, menuIds becomes the MenuIDs of 我的 and then 预警订单, so a
                    // tap at position 1 dispatches by the warning entry's ID. A title listed twice
                    // in the menu uses its first entry's MenuID.
                    for(int i=0;i<pictures.size();i++){
                        for(int j=0;j<menuInfList.size();j++){
                            if(pictures.get(i).getTitle().equals(menuInfList.get(j).MenuTitle)){
                               menuIds.add(menuInfList.get(j).MenuID);
                               break;
                            }
                        }
                    }
                    // Dispatch goes by MenuID, not by tile position. IDs 10, 11 and 12 only toast the
                    // ID itself, 30 opens MineActivity, and an ID with no branch does nothing.
                    if(menuIds.get(position).equals(Constants.MENU_QUESTION_ORDER)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,QuestionActivity.class);
                        intent.putExtra("odtp","1");
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_WARNING_ORDER)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,WarningActivity.class);
                        intent.putExtra("odtp","1");
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_RES_ACCOUNT)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,ResDealActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_RES_RANKING)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,ResRankingActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_SHOP_ACCOUNT)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,ShopCountActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_SHOP_RANKING)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,ShopRankingActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_PROPERTY_ACCOUNT)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,ProCountActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_PROPERTY_RANKING)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,ProRankingActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_BRAND_ACCOUNT)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,BraCountActivity.class);
                        startActivity(intent);
                    }else if(menuIds.get(position).equals(Constants.MENU_BRAND_RANKING)){
                        Toast.makeText(MainActivityBak.this,menuIds.get(position),Toast.LENGTH_SHORT).show();
                    }else if(menuIds.get(position).equals(Constants.MENU_BRAND_RES)){
                        Toast.makeText(MainActivityBak.this,menuIds.get(position),Toast.LENGTH_SHORT).show();
                    }else if(menuIds.get(position).equals(Constants.MENU_BRAND_SHOP)){
                        Toast.makeText(MainActivityBak.this,menuIds.get(position),Toast.LENGTH_SHORT).show();
                    }else if(menuIds.get(position).equals(Constants.MENU_MINE)){
                        Intent intent=new Intent();
                        intent.setClass(MainActivityBak.this,MineActivity.class);
                        startActivity(intent);
                    }
                  }
                });
    }

    /**
     * Supplies the grid's tiles. Its constructor writes the outer pictures field rather than a
     * field of its own, so creating another adapter replaces the list the click listener reads.
     * Tiles keep the order of titles, with entries lacking a matching menu title removed.
     */
    public class PictureAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PictureAdapter(String[] titles, int[] images, int[] colors, Context context) {
            pictures = new ArrayList<Picture>();
            this.inflater = LayoutInflater.from(context);
            for (int i = 0; i < titles.length; i++) {
                pictures.add(new Picture(titles[i], images[i], colors[i]));
            }
            // Walks backwards so that remove(i) only shifts entries already checked. Tiles whose
            // title is not in menuTitles are dropped, and with an empty menu the grid shows nothing.
            for(int i=pictures.size()-1;i>=0;i--){
                boolean found=false;
                for(int j=0;j<menuTitles.size();j++){
                    if(menuTitles.get(j).equals(pictures.get(i).getTitle())){
                        found=true;
                        break;
                    }
                }
                if(!found){
                    pictures.remove(i);
                }
            }
        }

        @Override
        public int getCount() {
            // Returns 0 while pictures is null; after the constructor has run it is a list,
            // possibly empty.
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply grid positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // Recycled rows carry their ViewHolder in the tag, which saves the findViewById calls.
            // A recycled row still shows an earlier tile, so title, image and background are all
            // set again below for every position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.main_picture_item, null);
                viewHolder = new ViewHolder();
                viewHolder.ll_menu = convertView.findViewById(R.id.ll_menu);
                viewHolder.title = convertView.findViewById(R.id.title);
                viewHolder.image = convertView.findViewById(R.id.image);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.title.setText(pictures.get(position).getTitle());
            viewHolder.image.setImageResource(pictures.get(position).getImageId());
            //修改颜色
            viewHolder.ll_menu.setBackgroundColor(getResources().getColor(pictures.get(position).getColor()));

            return convertView;
        }
    }

    /**
     * Caches the three child views of one main_picture_item row and is stored as that row's tag.
     */
    class ViewHolder {
        public RelativeLayout ll_menu;
        public TextView title;
        public ImageView image;
    }

    /**
     * One tile: its title, drawable resource id and color resource id. color holds a resource id,
     * not an ARGB value, and getView resolves it with getResources().getColor.
     */
    class Picture {
        private String title;
        private int imageId;
        private int color;

        public Picture() {
            super();
        }

        public Picture(String title, int imageId, int color) {
            this.title = title;
            this.imageId = imageId;
            this.color = color;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * A login result of RESULT_CODE_FOR_LOGIN_SUCCESS reruns TryLogin, which reads the cached
     * credentials again and only then calls init. Any other result code reopens LoginActivity, so
     * the screen keeps returning to login until a login succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录界面 返回值
        if(requestCode==Constants.REQUEST_CODE_FOR_LOGIN)
        {
            if(resultCode==Constants.RESULT_CODE_FOR_LOGIN_SUCCESS)
            {
                //重新调用自动登录
                TryLogin();
            }
            else
            {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_FOR_LOGIN);
            }
        }
        else if(requestCode==Constants.REQUEST_CODE_FOR_CITY && resultCode==RESULT_OK)
        {
            // The chosen city is read from UserCache.City rather than from the result intent.
            nav.setRightText(UserCache.City);
        }
    }
}
