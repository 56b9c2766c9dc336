package com.lorvefen.sm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvefen.sm.utils.ObjectBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 21: records put into ObjectBox come back through HistoryViewModel sorted and grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MAY, day, hour, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String shape(List<QrCodeHistoryMulti> rows) {
        StringBuilder sb = new StringBuilder();
        for (QrCodeHistoryMulti row : rows) {
            sb.append(row.getItemType() == QrCodeHistoryMulti.DAY ? "D" : "C");
        }
        return sb.toString();
    }

    @Test
    public void scansAreStoredAndGroupedByDay() {
        long[] times = {at(2, 9), at(1, 12), at(1, 10), at(3, 8)};
        for (long time : times) {
            QrCodeScanBean bean = new QrCodeScanBean();
            bean.code = "690" + time;
            bean.createTime = time;
            bean.type = 1;
            ObjectBox.qrCodeScanBox().put(bean);
            assertTrue(bean.id > 0);
        }
        List<QrCodeHistoryMulti> rows = new HistoryViewModel().getScanData();
        assertEquals("DCCDCDC", shape(rows));
        assertEquals(at(1, 10), rows.get(0).time);
        assertEquals("690" + at(1, 10), rows.get(1).scanData.code);
        assertEquals(at(1, 12), rows.get(2).scanData.createTime);
        assertNull(rows.get(2).scanData.url);
        assertEquals(at(3, 8), rows.get(6).scanData.createTime);
    }

    @Test
    public void createdCodesAreStoredAndGroupedByDay() {
        assertTrue(new HistoryViewModel().getCrateData().isEmpty());
        List<QrCodeCreateBean> beans = new ArrayList<>();
        for (long time : new long[]{at(5, 20), at(4, 7), at(5, 6)}) {
            QrCodeCreateBean bean = new QrCodeCreateBean();
            bean.type = 2;
            bean.wifiName = "net" + time;
            bean.wifiPassword = "pw";
            bean.createTime = time;
            beans.add(bean);
        }
        ObjectBox.qrCodeCreateBox().put(beans);
        List<QrCodeHistoryMulti> rows = new HistoryViewModel().getCrateData();
        assertEquals("DCDCC", shape(rows));
        QrCodeCreateBean first = rows.get(1).createData;
        assertEquals("net" + at(4, 7), first.wifiName);
        assertEquals("pw", first.wifiPassword);
        assertEquals(2, first.type);
        assertEquals(at(5, 20), rows.get(4).createData.createTime);
    }
}
