/*
 * Robolectric tests of the launcher against OrderServer. Without saved credentials it asks for
 * login; a refused login keeps the login screen open and saves nothing. Saved credentials skip
 * login, tiles start their screens, and a city picked on the city screen replaces the right-hand
 * title.
 */
package com.quariren.business.activity.main;

import static com.quariren.business.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.mcknbusiness.R;
import com.quariren.business.activity.login.LoginActivity;
import com.quariren.business.global.Constants;
import com.quariren.business.services.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBakTest {

    @Test
    public void withoutCredentialsTheLoginScreenOpensAndARightLoginShowsTheUsersTiles() throws Exception {
        startServer();
        MainActivityBak main = Robolectric.buildActivity(MainActivityBak.class).setup().get();
        // peek leaves the intent in place, so login below can still take it.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Constants.REQUEST_CODE_FOR_LOGIN, started.requestCode);

        login(main, "lisi", "123456");
        assertEquals("lisi", UserCache.getLoginCredentials(main).get(Constants.USER_NAME));
        waitFor(() -> showsGrid(main));
        assertEquals(Arrays.asList("我的", "问题订单", "餐饮业务统计", "餐饮业务排行榜"), tiles(main));
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithTheServersMessage() throws Exception {
        startServer();
        MainActivityBak main = Robolectric.buildActivity(MainActivityBak.class).setup().get();
        // login returns the login screen, which is still open after the refused attempt.
        assertFalse(login(main, "lisi", "wrong").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // Nothing is stored when the server refuses the password.
        assertNull(UserCache.getLoginCredentials(main));
    }

    @Test
    public void savedCredentialsLogInAndTilesStartTheirScreens() throws Exception {
        MainActivityBak main = startLoggedIn("zhangsan");
        // No login screen was requested, since the saved credentials were used.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(13, tiles(main).size());
        Intent question = clickTile(main, "问题订单");
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        // The problem-order tile passes odtp "1" to its screen.
        assertEquals("1", question.getStringExtra("odtp"));
        assertEquals(ResDealActivity.class.getName(), clickTile(main, "餐饮业务统计").getComponent().getClassName());
        assertEquals(MineActivity.class.getName(), clickTile(main, "我的").getComponent().getClassName());
        // This tile starts no activity, so clickTile returns null; the next line checks only the
        // toast text that it leaves.
        assertNull(clickTile(main, "品牌业务排行榜"));
        assertEquals("10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedCityShowsOnTheRight() throws Exception {
        MainActivityBak main = startLoggedIn("zhangsan");
        TextView right = main.findViewById(R.id.tv_nav_right);
        assertEquals("扬州", right.getText().toString());
        right.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Constants.REQUEST_CODE_FOR_CITY, started.requestCode);
        CityActivity city = Robolectric.buildActivity(CityActivity.class, started.intent).setup().get();
        ((ListView) city.findViewById(R.id.list)).performItemClick(null, 1, 1);
        // The result carries no data intent, so the new title cannot come from result extras.
        shadowOf(main).receiveResult(started.intent, shadowOf(city).getResultCode(), null);
        assertEquals("南京", right.getText().toString());
    }
}
