/*
 * Checks the main screen's three areas after login. The order tab lists orders, pages them by
 * pull-up and searches them by order number. The finance tab animates the month total, and the
 * avatar's menu entries each start a screen with the expected extras. Requests run on the screens'
 * own threads, so each step waits with done(), waitFor() or idling the main looper before it reads
 * any view.
 */
package com.cytaria.hmwlnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.cytaria.hmwlnet.activity.FinanceCenterActivity;
import com.cytaria.hmwlnet.activity.OrderListActivity;
import com.cytaria.hmwlnet.activity.SettingActivity;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class MainScreenTest extends AppCase {

    @Test
    public void orderTabListsPagesAndSearchesTheOutletsOrders() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        // Waits for the first page's wait dialog to close, so rows() reads a filled adapter.
        done();
        PullToRefreshListView list = main.findViewById(R.id.lv_order_message);
        // One page holds 10 orders, and the first row is the one with the highest oid, ending in
        // 12.
        assertEquals(10, rows(list).size());
        assertEquals("100000000010000012", rows(list).get(0).getOid());
        pullUp(list);
        // The oids are collected in a set, so rows repeated across pages count once. 12 means the
        // pull-up brought in the two orders the first page lacked.
        Set<String> oids = new HashSet<>();
        for (OrderInfo o : rows(list)) {
            assertTrue(o.getOid().startsWith("1000000000"));
            oids.add(o.getOid());
        }
        assertEquals(12, oids.size());
        // Typing into the search field starts the search by itself; no button is clicked.
        type(main, R.id.et_search, "10000005");
        done();
        assertEquals(1, rows(list).size());
        assertEquals("100000000010000005", rows(list).get(0).getOid());
        // A search that finds nothing leaves the list empty, and the list view knows it.
        type(main, R.id.et_search, "12345678");
        waitForToast("搜索该订单号无订单！");
        ListView view = list.getRefreshableView();
        // The list view's count includes the pull-to-refresh header and footer views, so a count
        // equal to just those means zero order rows.
        assertEquals(view.getHeaderViewsCount() + view.getFooterViewsCount(), view.getCount());
    }

    @Test
    public void financeTabCountsUpToThisMonthsTotal() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        click(main, R.id.rb_finance);
        done();
        // The total starts at "0" and counts up on the main looper's clock. After 120 ms it lies
        // strictly between 0 and 158.5, and after 2 more seconds it settles on the formatted
        // "158.50".
        assertEquals("0", text(main, R.id.tv_tasktime));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        double part = Double.parseDouble(text(main, R.id.tv_tasktime));
        assertTrue(part > 0 && part < 158.5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("158.50", text(main, R.id.tv_tasktime));
    }

    @Test
    public void avatarOpensTheMenuItsEntriesOpenTheirScreensAndBackClosesIt() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        click(main, R.id.index_back);
        assertTrue(main.menu.isMenuShowing());
        int[] lists = {R.id.tv_to_orderlist, R.id.tv_to_orderlist_zh, R.id.tv_to_orderlist_js,
                R.id.tv_to_orderlist_tk, R.id.tv_to_orderlist_ds};
        for (int i = 0; i < lists.length; i++) {
            main.menu.findViewById(lists[i]).performClick();
            Intent list = started(main);
            assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
            // The five list entries carry the status extras 0 to 4 in order; for example, the
            // third entry, tv_to_orderlist_js, carries 2.
            assertEquals(i, list.getIntExtra("status", -1));
        }
        main.menu.findViewById(R.id.tv_to_finance).performClick();
        assertEquals(FinanceCenterActivity.class.getName(), started(main).getComponent().getClassName());
        main.menu.findViewById(R.id.tv_to_setting).performClick();
        Intent setting = started(main);
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The setting screen gets the logged-in outlet's UserInfo as the serializable extra
        // "info".
        assertEquals("1", ((UserInfo) setting.getSerializableExtra("info")).getId());

        // With the menu open, back only closes the menu. It does not count toward the double-back
        // exit, so no exit toast appears and the screen stays.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.menu.isMenuShowing());
        assertFalse(main.isFinishing());
        assertNotEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
