/*
 * Describes the QrCodeScanBean entity to ObjectBox: its names, entity id, Java class, cursor
 * factory, id getter and one Property per stored field. Each EntityInfo method simply returns one
 * of these static constants. QrCodeScanBeanCursor reads each property's id from here to label the
 * values it writes, so the ids here and the values written there must stay in step.
 */
package com.lorvefen.sm.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ClassName:QrCodeScanBean_
 */
public final class QrCodeScanBean_ implements EntityInfo<QrCodeScanBean> {

    public static final String __DB_NAME = "QrCodeScanBean";

    /**
     * Entity id 1 identifies this entity within the ObjectBox model.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "QrCodeScanBean";

    public static final Class<QrCodeScanBean> __ENTITY_CLASS = QrCodeScanBean.class;

    public static final CursorFactory<QrCodeScanBean> __CURSOR_FACTORY = new QrCodeScanBeanCursor.Factory();

    public static final QrCodeScanBeanIdGetter __ID_GETTER = new QrCodeScanBeanIdGetter();


    /**
     * Declared before the Property fields because each one receives it, and static fields
     * initialise in source order; moved below them, every Property would be built with null.
     */
    public static final QrCodeScanBean_ __INSTANCE = new QrCodeScanBean_();

    /**
     * The arguments are the ordinal (position in the entity), the schema id, the Java type, the
     * name, the id flag and the database name; true marks this as the id property.
     */
    public static final Property<QrCodeScanBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<QrCodeScanBean> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");

    public static final Property<QrCodeScanBean> text = new Property<>(__INSTANCE, 2, 4, String.class, "text");

    public static final Property<QrCodeScanBean> url = new Property<>(__INSTANCE, 3, 5, String.class, "url");

    public static final Property<QrCodeScanBean> tel = new Property<>(__INSTANCE, 4, 6, String.class, "tel");

    public static final Property<QrCodeScanBean> wifiType = new Property<>(__INSTANCE, 5, 7, String.class, "wifiType");

    public static final Property<QrCodeScanBean> wifiName = new Property<>(__INSTANCE, 6, 8, String.class, "wifiName");

    public static final Property<QrCodeScanBean> wifiPassword = new Property<>(__INSTANCE, 7, 9, String.class, "wifiPassword");

    public static final Property<QrCodeScanBean> phoneName = new Property<>(__INSTANCE, 8, 10, String.class, "phoneName");

    public static final Property<QrCodeScanBean> phoneNumber = new Property<>(__INSTANCE, 9, 11, String.class, "phoneNumber");

    public static final Property<QrCodeScanBean> email = new Property<>(__INSTANCE, 10, 12, String.class, "email");

    /**
     * Ids do not follow ordinals: createTime is ordinal 11 but id 3, which places it between code
     * (2) and text (4).
     */
    public static final Property<QrCodeScanBean> createTime = new Property<>(__INSTANCE, 11, 3, long.class, "createTime");

    public static final Property<QrCodeScanBean> type = new Property<>(__INSTANCE, 12, 13, int.class, "type");



    /**
     * The order follows each property's ordinal, so index 11 is createTime; a property left out of
     * this array is not listed by getAllProperties().
     */
    public static final Property<QrCodeScanBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            code,
            text,
            url,
            tel,
            wifiType,
            wifiName,
            wifiPassword,
            phoneName,
            phoneNumber,
            email,
            createTime,
            type
    };

    public static final Property<QrCodeScanBean> __ID_PROPERTY = id;

    /**
     * Reads the public id field directly; 0 there means the object has not yet been stored.
     */
    public static final class QrCodeScanBeanIdGetter implements IdGetter<QrCodeScanBean> {
        @Override
        public long getId(QrCodeScanBean object) {
            return object.id;
        }
    }

    @Override
    public Property<QrCodeScanBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<QrCodeScanBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<QrCodeScanBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<QrCodeScanBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<QrCodeScanBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
