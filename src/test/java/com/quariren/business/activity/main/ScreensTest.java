/*
 * Robolectric tests of the report, ranking, order and personal screens, each started with a
 * logged-in account. Tables are compared row by row through tableRows, title and footer included.
 * Filter tabs are driven by tapping a tab and then an item of the list it opens, after which the
 * table must reload with the filtered rows.
 */
package com.quariren.business.activity.main;

import static com.quariren.business.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.activity.login.LoginActivity;
import com.quariren.business.activity.mine.ManageActivity;
import com.quariren.business.activity.mine.SettingActivity;
import com.quariren.business.screen.ExpandTabView;
import com.quariren.business.services.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The title row of the restaurant tables, in the form tableRows joins it.
     */
    private static final String RES_TITLE = "餐饮名称|订单数量|订单金额";

    /**
     * Waits for exactly these rows, so extra or missing rows time out; the intent may be null.
     */
    private static Activity showsRows(Class<? extends Activity> screen, Intent intent, String... rows) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> tableRows(activity).equals(Arrays.asList(rows)));
        return activity;
    }

    /** Opens a filter tab and picks an item of its list. */
    private static void pick(ExpandTabView tabs, int tab, int item) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        ((ListView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0)).performItemClick(null, item, item);
    }

    @Test
    public void restaurantStatisticsForAManagerFilterBySalesmanAndMonth() throws Exception {
        startLoggedIn("zhangsan");
        // The footer counts orders, not rows: 2+1+1 gives 4, and 580.50+980.00+150.00 gives
        // 1710.50; its middle cell is empty.
        Activity screen = showsRows(ResDealActivity.class, null, RES_TITLE,
                "冶春茶社|2|580.50", "富春茶社|1|980.00", "共和春|1|150.00", "合计4条||金额:￥1710.50");
        ExpandTabView tabs = screen.findViewById(R.id.expandtab_view);
        // Waits for both tab buttons to exist before reading their titles.
        waitFor(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        // The month tab starts on the current month.
        assertEquals(month(0), tabs.getTitle(0));
        assertEquals("业务员", tabs.getTitle(1));

        // The third item of the salesman tab; afterwards the table keeps only that salesman's one
        // customer with 2 orders.
        pick(tabs, 1, 2);
        assertEquals("李四", tabs.getTitle(1));
        waitFor(() -> tableRows(screen).equals(Arrays.asList(RES_TITLE, "冶春茶社|2|580.50", "合计2条||金额:￥580.50")));
        // The second item of the month tab is last month, where startServer moved that data.
        pick(tabs, 0, 1);
        assertEquals(month(1), tabs.getTitle(0));
        waitFor(() -> tableRows(screen).equals(Arrays.asList(RES_TITLE, "趣园茶社|1|640.00", "合计1条||金额:￥640.00")));
    }

    @Test
    public void restaurantStatisticsForASalesmanShowOnlyHim() throws Exception {
        // A non-manager account, whose salesman tab shows only its own name.
        startLoggedIn("wangwu");
        ExpandTabView tabs = showsRows(ResDealActivity.class, null, RES_TITLE,
                "富春茶社|1|980.00", "合计1条||金额:￥980.00").findViewById(R.id.expandtab_view);
        waitFor(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        assertEquals("王五", tabs.getTitle(1));
    }

    @Test
    public void countRankingAndOrderScreensShowTheirTables() throws Exception {
        startLoggedIn("zhangsan");
        showsRows(ShopCountActivity.class, null, "商家名称|订单数量|订单金额", "东关街店|2|1500.00", "合计2条||金额:￥1500.00");
        // Ranking rows are ordered by amount, 980.00 above 580.50 above 150.00, and have no
        // footer.
        showsRows(ResRankingActivity.class, null, "排名|业务员|订单数量|订单金额", "1|王五|1|980.00", "2|李四|2|580.50", "3|张三|1|150.00");
        // odtp "2" goes to the screen as an extra; the order time shows last month because
        // startServer shifts the data.
        showsRows(WarningActivity.class, new Intent().putExtra("odtp", "2"), "订单编号|客户|下单时间|订单金额",
                "S2611001|文昌路店|" + month(1) + "-28 16:00|450.00");
    }

    @Test
    public void mineShowsTheNameOpensManageAndSettingsAndLogsOut() throws Exception {
        // MineActivity is built from the intent that the tile started.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, clickTile(startLoggedIn("zhangsan"), "我的")).setup().get();
        assertEquals("张三", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        mine.findViewById(R.id.rl_manage).performClick();
        ManageActivity manage = Robolectric.buildActivity(ManageActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView regions = manage.findViewById(R.id.list);
        // The account's three regions fill the manage list.
        assertEquals(3, regions.getAdapter().getCount());
        assertEquals("邗江区", regions.getAdapter().getItem(1));

        mine.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ((ListView) setting.findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertNull(UserCache.getLoginCredentials(setting));
        assertNull(UserCache.SID);
        Intent restart = shadowOf(setting).getNextStartedActivity();
        // The restart intent carries exactly these two flags, which clear the old task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivityBak restarted = Robolectric.buildActivity(MainActivityBak.class, restart).setup().get();
        // With the credentials gone, the restarted launcher asks for login again.
        assertEquals(LoginActivity.class.getName(), shadowOf(restarted).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
