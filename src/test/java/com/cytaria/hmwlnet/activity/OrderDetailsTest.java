/*
 * Tests the order detail screen, reached from the order lists or opened directly with "oid" and
 * "status" extras. Only status "4" orders are editable. Confirming through the dialog's sure
 * button sends the edits or the chosen state and finishes the screen with a toast, and the stored
 * order is then read back through HttpManagerByHuiYe. Failed checks and a stopped server leave the
 * screen open and the order unchanged.
 */
package com.cytaria.hmwlnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.cytaria.hmwlnet.AppCase;
import com.cytaria.hmwlnet.MainActivity;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.OrderDetail;
import com.cytaria.hmwlnet.controller.HttpManagerByHuiYe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class OrderDetailsTest extends AppCase {
    static final String P = "1000000000100000";

    /**
     * Opens a list screen from a menu entry and waits for its first load to finish.
     */
    private static OrderListActivity list(MainActivity main, int entry) throws Exception {
        OrderListActivity list = next(main, entry);
        done();
        return list;
    }

    private static OrderDetailsActivity details(OrderListActivity list, int row) throws Exception {
        // openRow counts the first order as row 1, so its oid sits at index row - 1.
        String oid = oids(list).get(row - 1);
        return loaded(open(openRow(list, row)), oid);
    }

    private static OrderDetailsActivity details(String oid, String status) throws Exception {
        return loaded(open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("oid", oid).putExtra("status", status)), oid);
    }

    private static OrderDetailsActivity loaded(OrderDetailsActivity d, String oid) throws Exception {
        // The screen counts as loaded once its order-number view shows the requested oid.
        waitFor(() -> oid.equals(text(d, R.id.tv_order_num)));
        return d;
    }

    private static void confirm(OrderDetailsActivity d, String toast) throws Exception {
        click(d, R.id.btn_getDate);
        // dig is the confirm dialog that btn_getDate opens, and btn_sure sends the request.
        d.dig.findViewById(R.id.btn_sure).performClick();
        // Success shows as the screen finishing, and only then is the toast read.
        waitFor(d::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String state(String oid) {
        return HttpManagerByHuiYe.getOrderData(oid).getOrder_type();
    }

    @Test
    public void unprocessedOrderIsConfirmedWithTheEdits() throws Exception {
        OrderListActivity list = list(login("shenzhen", "123456"), R.id.tv_to_orderlist);
        filter(list, R.id.tv_Untreated);
        // The filter leaves the three unprocessed orders, highest oid first.
        assertEquals(List.of(P + "10", P + "09", P + "08"), oids(list));
        OrderDetailsActivity d = details(list, 1);
        type(d, R.id.tv_money, "28.50");
        type(d, R.id.et_trans_explain, "当日送达");
        type(d, R.id.et_height, "20");
        click(d, R.id.tv_goods_type);
        // Goods-type row 4 is stored as gtype "5". Length and width keep their loaded 40 and 30,
        // and the typed height 20 gives the volume "40|30|20".
        pick(4);
        confirm(d, "添加成功");
        OrderDetail o = HttpManagerByHuiYe.getOrderData(P + "10");
        // A confirmed unprocessed order moves to order_type "3".
        assertEquals("3", o.getOrder_type());
        assertEquals("28.50", o.getMoney());
        assertEquals("当日送达", o.getRemarks());
        assertEquals("40|30|20", o.getGoods_volum());
        assertEquals("5", o.getGtype());

        // A failed request after that success is shown as a failure, and the form stays.
        OrderDetailsActivity next = details(P + "09", "4");
        type(next, R.id.et_trans_explain, "当日送达");
        // The server is stopped only after the details have loaded, so just the confirm request
        // fails.
        server.stop();
        click(next, R.id.btn_getDate);
        next.dig.findViewById(R.id.btn_sure).performClick();
        waitForToast("添加失败");
        assertFalse(next.isFinishing());
    }

    @Test
    public void loadingOrderShippedAnotherHeld() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        OrderListActivity list = list(main, R.id.tv_to_orderlist_zh);
        assertEquals(List.of(P + "07", P + "06", P + "05"), oids(list));
        OrderDetailsActivity shipped = details(list, 1);
        click(shipped, R.id.order_state);
        // In the loading list, state row 1 is "已发货" and is stored as order_type "2".
        pick(1);
        assertEquals("已发货", text(shipped, R.id.order_state));
        confirm(shipped, "修改成功");
        assertEquals("2", state(P + "07"));

        // Confirming without touching the state keeps the default choice, which stores "3". Both
        // changed orders then leave the loading list, and only P + "05" remains.
        confirm(details(list(main, R.id.tv_to_orderlist_zh), 1), "修改成功");
        assertEquals("3", state(P + "06"));
        assertEquals(List.of(P + "05"), oids(list(main, R.id.tv_to_orderlist_zh)));
    }

    @Test
    public void shippedOrderFromTheReceivingListIsSigned() throws Exception {
        OrderListActivity list = list(login("shenzhen", "123456"), R.id.tv_to_orderlist_js);
        assertEquals(List.of(P + "04", P + "03"), oids(list));
        OrderDetailsActivity d = details(list, 1);
        click(d, R.id.order_state);
        // In the receiving list, state row 1 is stored as order_type "1".
        pick(1);
        confirm(d, "修改成功");
        assertEquals("1", state(P + "04"));
    }

    @Test
    public void volumeIsParsedAndOnlyAnUnprocessedOrderIsEditable() throws Exception {
        OrderDetailsActivity signed = details(P + "01", "1");
        assertEquals("30", text(signed, R.id.et_length));
        assertEquals("20", text(signed, R.id.et_with));
        assertEquals("10", text(signed, R.id.et_height));
        // The stored volume is split into length, width and height, and the shown volume is their
        // product as a double: 30 * 20 * 10 = 6000.0.
        assertEquals("6000.0立方", text(signed, R.id.goodvolum));
        assertEquals("浙江省杭州市西湖区", text(signed, R.id.Consignee_address));
        for (OrderDetailsActivity d : List.of(signed, details(P + "11", "5"), details(P + "09", "4"))) {
            // A screen is editable exactly when its status extra is "4"; this is checked here with
            // a "1", a "5" and a "4" order.
            boolean open = d.getIntent().getStringExtra("status").equals("4");
            for (int id : new int[]{R.id.Consignee_name, R.id.tv_money, R.id.et_length, R.id.et_trans_explain}) {
                assertEquals(open, d.findViewById(id).isEnabled());
            }
            assertEquals(open, d.findViewById(R.id.order_state).isClickable());
            assertEquals(open, d.findViewById(R.id.tv_goods_type).isClickable());
        }
    }

    @Test
    public void formChecksRunInOrderAndKeepTheOrderUnprocessed() throws Exception {
        OrderDetailsActivity d = details(P + "09", "4");
        type(d, R.id.Consignee_name, "");
        // Both the name and the phone are wrong, and the name check runs first.
        type(d, R.id.Consignee_phone, "12345");
        click(d, R.id.btn_getDate);
        View sure = d.dig.findViewById(R.id.btn_sure);
        sure.performClick();
        waitForToast("收货人不能为空");
        type(d, R.id.Consignee_name, "褚红");
        sure.performClick();
        waitForToast("收货人联系电话格式不正确");
        type(d, R.id.Consignee_phone, "13700000019");
        // Choosing row 0 of the collecting-money dialog makes the amount required, so an empty
        // amount is refused.
        click(d, R.id.tv_Collecting_money);
        pick(0);
        type(d, R.id.tv_Collection, "");
        sure.performClick();
        waitForToast("代收金额不能为空");
        type(d, R.id.tv_Collection, "50");
        sure.performClick();
        // With the amount filled in, the goods-description check refuses next.
        waitForToast("货物说明");
        assertFalse(d.isFinishing());
        // Every check failed before sending, so the backend still holds the order as status "4".
        assertEquals("4", state(P + "09"));
    }
}
