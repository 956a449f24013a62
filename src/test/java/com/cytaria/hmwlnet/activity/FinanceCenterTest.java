/*
 * Checks the finance center screen opened from the main screen's menu. It shows a month total and
 * a list with one row per billing day, each holding that day's orders with oid and amount. Setting
 * and confirming the month dialog's year and month pickers refetches another month; a month with
 * no bills gives a toast and a zero total.
 */
package com.cytaria.hmwlnet.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cytaria.hmwlnet.AppCase;
import com.cytaria.hmwlnet.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;

public class FinanceCenterTest extends AppCase {
    /**
     * The shared oid prefix; rows append two digits, so P + "10" is 100000000010000010.
     */
    static final String P = "1000000000100000";

    private static FinanceCenterActivity finance() throws Exception {
        // tv_to_finance is a menu entry, clicked through next() on the main screen.
        return next(login("shenzhen", "123456"), R.id.tv_to_finance);
    }

    private static void month(FinanceCenterActivity f, YearMonth m) {
        click(f, R.id.tv_choose_time);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.year)).setValue(m.getYear());
        ((NumberPicker) d.findViewById(R.id.month)).setValue(m.getMonthValue());
        // Confirming starts the fetch for the year and month now set in the pickers.
        d.findViewById(R.id.btn_pos).performClick();
    }

    /** A row's day and its orders as "oid money" lines. */
    private static String day(FinanceCenterActivity f, int row) {
        ListView lv = f.findViewById(R.id.lv_finance_center);
        // Builds the row's view straight from the adapter, so rows can be read without scrolling.
        View v = lv.getAdapter().getView(row, null, lv);
        StringBuilder s = new StringBuilder(((TextView) v.findViewById(R.id.tv_day_of_month)).getText());
        LinearLayout orders = v.findViewById(R.id.lv_order_everyday);
        // Walks the day's per-order child views in order, one "oid money" line each.
        for (int i = 0; i < orders.getChildCount(); i++) {
            s.append('\n').append(((TextView) orders.getChildAt(i).findViewById(R.id.tv_day_oid)).getText())
                    .append(' ').append(((TextView) orders.getChildAt(i).findViewById(R.id.tv_day_money)).getText());
        }
        return s.toString();
    }

    private static int days(FinanceCenterActivity f) {
        return ((ListView) f.findViewById(R.id.lv_finance_center)).getAdapter().getCount();
    }

    @Test
    public void thisMonthsTotalAndItsDays() throws Exception {
        FinanceCenterActivity f = finance();
        // Waits for the final "158.50", because the total may count up first.
        waitFor(() -> "158.50".equals(text(f, R.id.tv_money_sr)));
        YearMonth now = YearMonth.now();
        assertEquals(2, days(f));
        // Days run newest first, and orders within a day by falling oid. The six amounts 20 + 15 +
        // 45 + 35 + 18 + 25.50 sum to 158.50.
        assertEquals(now.atDay(2) + "\n" + P + "10 20.00\n" + P + "09 15.00\n" + P + "07 45.00", day(f, 0));
        assertEquals(now.atDay(1) + "\n" + P + "06 35.00\n" + P + "04 18.00\n" + P + "02 25.50", day(f, 1));
    }

    @Test
    public void anotherMonthIsRefetchedAndAnEmptyMonthShowsZero() throws Exception {
        FinanceCenterActivity f = finance();
        waitFor(() -> "158.50".equals(text(f, R.id.tv_money_sr)));
        YearMonth before = YearMonth.now().minusMonths(1);
        month(f, before);
        waitFor(() -> "104.00".equals(text(f, R.id.tv_money_sr)));
        // Last month has four billing days; row 0 is the 9th and row 3, the last, is the 3rd.
        assertEquals(4, days(f));
        assertEquals(before.atDay(9) + "\n" + P + "08 12.00", day(f, 0));
        assertEquals(before.atDay(3) + "\n" + P + "01 30.00", day(f, 3));

        // A month a year back has no bills.
        month(f, YearMonth.now().minusYears(1));
        waitForToast("本月没有产生账单！");
        assertEquals("0.00", text(f, R.id.tv_money_sr));
    }
}
