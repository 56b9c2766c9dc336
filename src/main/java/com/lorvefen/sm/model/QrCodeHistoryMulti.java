/*
 * One row of a mixed history list. getItemType returns type, which selects the row kind. Each
 * constructor fills only one of time, scanData or createData and leaves the other two at 0 or
 * null; none of them checks that type matches the field it fills.
 */
package com.lorvefen.sm.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QrCodeHistoryMulti implements MultiItemEntity {

    public int type;
    //日期类型
    public static int DAY = 1;
    //记录类型
    public static int CODE = 2;
    //日期
    public long time;
    //扫描实体
    public QrCodeScanBean scanData;
    //二维码生成实体
    public QrCodeCreateBean createData;

    public QrCodeHistoryMulti(int type, long time) {
        this.type = type;
        this.time = time;
    }


    public QrCodeHistoryMulti(int type, QrCodeScanBean scanData) {
        this.type = type;
        this.scanData = scanData;
    }

    public QrCodeHistoryMulti(int type, QrCodeCreateBean createData) {
        this.type = type;
        this.createData = createData;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
