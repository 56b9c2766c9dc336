/*
 * ObjectBox entity for a scanned code. MyObjectBox declares code unique with a hash index, so two
 * stored scans cannot share the same code.
 */
package com.lorvefen.sm.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class QrCodeScanBean implements Serializable {

    @Id
    public long id;

    public String code;

    public long createTime;

    public int type;

    public String text;

    public String url;

    public String tel;


    public String wifiType;
    public String wifiName;
    public String wifiPassword;
    public String phoneName;
    public String phoneNumber;
    public String email;


}
