/*
 * ObjectBox entity for a created code; its schema, metadata and write path are in MyObjectBox,
 * QrCodeCreateBean_ and QrCodeCreateBeanCursor.
 */
package com.lorvefen.sm.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class QrCodeCreateBean implements Serializable {

    /**
     * Leave this at 0 to insert a new row; the cursor's put writes the assigned id back.
     */
    @Id
    public long id;

    public String url;

    public String tel;

    public String text;

    public String title;

    public String wifiType;
    public String wifiName;
    public String wifiPassword;
    public String phoneName;
    public String phoneNumber;
    public String email;

    public long createTime;

    public int type;
}
