/*
 * Drives the add-order form through its sender fields, city picker dialog, goods-type list and
 * commit button. It then reads the backend directly through HttpManagerByHongYe and
 * HttpManagerByHuiYe to see what was stored. A successful commit finishes the screen with a toast.
 * Field checks, a sender region with no outlet and a stopped server each leave the form open, and
 * outlet "1" keeps its three unprocessed orders.
 */
package com.cytaria.hmwlnet.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.cytaria.hmwlnet.AppCase;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.OrderDetail;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.controller.HttpManagerByHuiYe;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

public class AddOrderTest extends AppCase {

    /**
     * The pickers live in the latest dialog, which is the region picker the form opened.
     */
    private static NumberPicker picker(int id) {
        return (NumberPicker) ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * btn_pos is the dialog's confirm button, which copies the chosen region into the form.
     */
    private static void save() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    private static void sender(AddOrderActivity a) {
        type(a, R.id.et_Consignor_name, "黄磊");
        type(a, R.id.et_Consignor_phone, "13600000009");
        type(a, R.id.et_Consignor_address, "高新南一道3号");
    }

    /**
     * Reads page 1 of outlet "1"'s unprocessed orders straight from the backend, not through a
     * screen.
     */
    private static List<OrderInfo> unprocessed() {
        return HttpManagerByHongYe.getWCLOrders("1", 1);
    }

    @Test
    public void orderPlacedWithThePickersGoesToTheSendersOutlet() throws Exception {
        AddOrderActivity a = next(login("shenzhen", "123456"), R.id.add_order);
        sender(a);
        // Confirming the picker without turning it keeps its default region, 广东省 深圳市 南山区.
        click(a, R.id.iv_signor_city);
        save();
        assertEquals("广东省 深圳市 南山区", text(a, R.id.tv_address));
        type(a, R.id.et_Consignee_name, "马丽");
        type(a, R.id.et_Consignee_phone, "13700000030");
        type(a, R.id.et_goods_name, "茶具");
        click(a, R.id.tv_gtype);
        // Row 1 of the goods-type dialog is stored as gtype "2".
        pick(1);
        assertEquals("饮料食品", text(a, R.id.tv_gtype));
        click(a, R.id.btn_Commit);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        // The new order is the one unprocessed oid without the seeded prefix "100000000010".
        List<String> added = unprocessed().stream().map(OrderInfo::getOid)
                .filter(oid -> !oid.startsWith("100000000010")).collect(Collectors.toList());
        assertEquals(1, added.size());
        OrderDetail o = HttpManagerByHuiYe.getOrderData(added.get(0));
        assertEquals("黄磊", o.getOrder_name());
        // The picker's space-separated region is stored joined, without the spaces.
        assertEquals("广东省深圳市南山区", o.getOrder_pcc());
        assertEquals("13700000030", o.getRec_tel());
        assertEquals("2", o.getGtype());

        // A failed request after that success is shown as a failure, and the form stays.
        AddOrderActivity b = open(AddOrderActivity.class);
        sender(b);
        click(b, R.id.iv_signor_city);
        save();
        // With the server stopped, this commit's request fails.
        server.stop();
        click(b, R.id.btn_Commit);
        waitForToast("添加失败");
        assertFalse(b.isFinishing());
    }

    @Test
    public void senderRegionWithoutAnOutletIsRefused() throws Exception {
        AddOrderActivity a = open(AddOrderActivity.class);
        sender(a);
        click(a, R.id.iv_signor_city);
        // Turning the province picker to index 2 refills the lower pickers, which yields the
        // region 北京市 北京市 朝阳区.
        choose(R.id.wheelcity_country, 2);
        save();
        assertEquals("北京市 北京市 朝阳区", text(a, R.id.tv_address));
        click(a, R.id.btn_Commit);
        waitForToast("附近10公里没有网点,请联系客服");
        assertFalse(a.isFinishing());
        // Still three, so the refused commit added no order.
        assertEquals(3, unprocessed().size());
    }

    @Test
    public void checksRunInOrderAndSendNothing() throws Exception {
        AddOrderActivity a = open(AddOrderActivity.class);
        // A short phone number is typed first, so the phone check has something to reject once the
        // name check passes.
        type(a, R.id.et_Consignor_phone, "1360000");
        click(a, R.id.btn_Commit);
        waitForToast("发货人姓名不能为空!");
        type(a, R.id.et_Consignor_name, "黄磊");
        click(a, R.id.btn_Commit);
        waitForToast("发货人联系电话格式不正确");
        type(a, R.id.et_Consignor_phone, "13600000009");
        click(a, R.id.btn_Commit);
        waitForToast("发货地址不能为空!");
        click(a, R.id.iv_signor_city);
        save();
        click(a, R.id.btn_Commit);
        waitForToast("发货人详细地址不能为空!");
        type(a, R.id.et_Consignor_address, "高新南一道3号");
        // A 10-digit number starting with 2 fails the consignee phone format.
        type(a, R.id.et_Consignee_phone, "2370000003");
        click(a, R.id.btn_Commit);
        waitForToast("收货人联系电话格式不正确");
        assertFalse(a.isFinishing());
        // None of the refused commits reached the backend.
        assertEquals(3, unprocessed().size());
    }

    @Test
    public void choosingAProvinceOrCityRefillsThePickersBelow() throws Exception {
        AddOrderActivity a = open(AddOrderActivity.class);
        click(a, R.id.iv_signee_city);
        // a.CITY follows every picker change before the region is saved, so it can be read while
        // the dialog is open.
        assertEquals("广东省 深圳市 南山区", a.CITY);
        // Province 1 refills the city picker with its cities and the district picker with the
        // first city's districts.
        choose(R.id.wheelcity_country, 1);
        assertArrayEquals(new String[]{"杭州市", "宁波市"}, picker(R.id.wheelcity_city).getDisplayedValues());
        assertArrayEquals(new String[]{"西湖区", "上城区"}, picker(R.id.wheelcity_ccity).getDisplayedValues());
        assertEquals("浙江省 杭州市 西湖区", a.CITY);
        // Changing only the city refills just the district picker.
        choose(R.id.wheelcity_city, 1);
        assertArrayEquals(new String[]{"海曙区"}, picker(R.id.wheelcity_ccity).getDisplayedValues());
        save();
        assertEquals("浙江省 宁波市 海曙区", text(a, R.id.tv_address_x));
    }
}
