/*
 * Drives the order list screen against the in-memory backend and checks three things: which orders
 * each filter shows, their order, and the extras a tapped row passes to the details screen. Every
 * test logs in as the same outlet and opens the list from a menu entry. Rows read newest first,
 * which is the order the backend sorts them in. Some tests first change order state on the backend
 * through HttpManagerByHongYe calls, so each expectation rests on the seed orders plus those
 * changes. The mstatus extra follows the list mode shown when the row was tapped: 0 for all
 * orders, 1 for loading, 2 for receiving.
 */
package com.cytaria.hmwlnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytaria.hmwlnet.AppCase;
import com.cytaria.hmwlnet.MainActivity;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class OrderListTest extends AppCase {

    /**
     * Logs in, taps the given menu entry and returns the list screen it opens; done() runs before
     * any test asserts on that screen.
     */
    private static OrderListActivity fromMenu(int entry) throws Exception {
        OrderListActivity screen = next(login("shenzhen", "123456"), entry);
        done();
        return screen;
    }

    /**
     * Taps a row and checks that the intent targets the details screen before its extras are read;
     * row 1 is the first order shown, as the newest oid below proves.
     */
    private static Intent details(OrderListActivity screen, int row) throws Exception {
        Intent details = openRow(screen, row);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    @Test
    public void loadingListAndReceivingFilterShowTheirOrdersAndRowsOpenTheirDetails() throws Exception {
        OrderListActivity screen = fromMenu(R.id.tv_to_orderlist_zh);
        assertEquals("装货订单", text(screen, R.id.title_right));
        // The loading filter asks the backend for confirmed orders (order_type 3) that are not
        // held, newest first, so three seed orders appear here.
        assertEquals(List.of("100000000010000007", "100000000010000006", "100000000010000005"), oids(screen));
        Intent details = details(screen, 1);
        assertEquals("100000000010000007", details.getStringExtra("oid"));
        assertEquals("3", details.getStringExtra("status"));
        assertEquals(1, details.getIntExtra("mstatus", -1));

        // The receiving filter lists shipped orders (order_type 2), so a row tapped there carries
        // status "2" and mstatus 2.
        filter(screen, R.id.tv_Receive);
        assertEquals(List.of("100000000010000004", "100000000010000003"), oids(screen));
        details = details(screen, 2);
        assertEquals("100000000010000003", details.getStringExtra("oid"));
        assertEquals("2", details.getStringExtra("status"));
        assertEquals(2, details.getIntExtra("mstatus", -1));
    }

    @Test
    public void detailsGetTheModeOfTheListShownAfterAReturnAndAFilterSwitch() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        click(main, R.id.tv_to_orderlist_zh);
        // Built through a controller from the intent the menu click started, so this same screen
        // instance can be paused and resumed below.
        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class, started(main)).setup();
        OrderListActivity screen = c.get();
        done();
        assertEquals(1, details(screen, 1).getIntExtra("mstatus", -1));
        // A pause and resume must keep the mode: a row still reports loading (1) until the filter
        // is switched to all orders (0).
        c.pause().resume();
        assertEquals(1, details(screen, 2).getIntExtra("mstatus", -1));
        filter(screen, R.id.tv_all);
        assertEquals(0, details(screen, 1).getIntExtra("mstatus", -1));
    }

    @Test
    public void aReloadThatComesBackEmptyOrFindsNoNetworkEmptiesTheListAndEndsTheSpinner() throws Exception {
        OrderListActivity screen = fromMenu(R.id.tv_to_orderlist_zh);
        PullToRefreshListView list = screen.findViewById(R.id.order_all);
        ListView view = list.getRefreshableView();
        // With both shipped orders signed, the receiving filter comes back empty.
        assertTrue(HttpManagerByHongYe.CheckGone("1", "100000000010000004"));
        assertTrue(HttpManagerByHongYe.CheckGone("1", "100000000010000003"));
        filter(screen, R.id.tv_Receive);
        waitForToast("没有更多订单~~");
        // Only header and footer views are left, so the empty reload removed every order row.
        assertEquals(view.getHeaderViewsCount() + view.getFooterViewsCount(), view.getCount());

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next pull fails, and the spinner started by setRefreshing
        // must still stop.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.setRefreshing();
        pullUp(list);
        waitForToast("网络出现问题");
        waitFor(() -> !list.isRefreshing());
    }

    @Test
    public void eachFilterGivesItsTitleAndOnlyOrdersOfItsState() throws Exception {
        OrderListActivity screen = fromMenu(R.id.tv_to_orderlist);
        // Opened from the plain menu entry, the list starts in mode 0.
        assertEquals(0, details(screen, 1).getIntExtra("mstatus", -1));
        // A held order stays confirmed but leaves the loading list.
        assertTrue(HttpManagerByHongYe.CheckNoGone("100000000010000005"));
        int[] entries = {R.id.tv_all, R.id.tv_Untreated, R.id.tv_Confirm, R.id.tv_Transport, R.id.tv_Receive,
                R.id.tv_backmoney};
        String[] titles = {"全部订单", "未处理订单", "确认订单", "装货订单", "接收订单", "作废订单"};
        String[] states = {null, "4", "3", "3", "2", "5"};
        // The all filter shows at most ten orders, the backend's page size. Confirmed shows 3 but
        // loading shows 2, because the held order keeps order_type 3 yet the loading query skips
        // it.
        int[] counts = {10, 3, 3, 2, 2, 2};
        String[] firstLabels = {"已作废", "未处理", "网店已确认", "网店已确认", "已发货", "已作废"};
        for (int i = 0; i < entries.length; i++) {
            filter(screen, entries[i]);
            assertEquals(titles[i], text(screen, R.id.title_right));
            PullToRefreshListView list = screen.findViewById(R.id.order_all);
            List<OrderInfo> rows = rows(list);
            // Position 1 is the first order row, and its status label must match the filter's
            // expected first label.
            View first = list.getRefreshableView().getAdapter().getView(1, null, null);
            assertEquals(firstLabels[i], ((TextView) first.findViewById(R.id.tv_status_index)).getText().toString());
            assertEquals(titles[i], counts[i], rows.size());
            for (OrderInfo o : rows) {
                assertTrue(titles[i], states[i] == null || states[i].equals(o.getOrder_type()));
            }
        }
        // The last filter is voided orders, with two rows. A pull-up asks for page two, which
        // starts at index 10, past both of them, so nothing comes back and the list keeps its two
        // rows.
        pullUp(screen.findViewById(R.id.order_all));
        waitForToast("没有更多订单~~");
        assertEquals(2, oids(screen).size());
    }
}
