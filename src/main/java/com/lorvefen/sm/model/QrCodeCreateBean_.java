/*
 * Static description of the QrCodeCreateBean entity for ObjectBox: its class, names, entity id,
 * one Property per stored field, the cursor factory and the id getter. The EntityInfo methods only
 * return these constants. QrCodeCreateBeanCursor reads its property ids from the Property fields
 * here when it loads. The property ids and the entity id mirror those declared in MyObjectBox.
 */
package com.lorvefen.sm.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class QrCodeCreateBean_ implements EntityInfo<QrCodeCreateBean> {
    public static final Class<QrCodeCreateBean> __ENTITY_CLASS = QrCodeCreateBean.class;

    /**
     * The name in the database.
     */
    public static final String __DB_NAME = "QrCodeCreateBean";

    /**
     * The (Java) name as it appears in Java code.
     */
    public static final String __ENTITY_NAME = "QrCodeCreateBean";

    /**
     * Matches the entity id 2 given to QrCodeCreateBean in MyObjectBox.
     */
    public static final int __ENTITY_ID = 2;

    public static final CursorFactory<QrCodeCreateBean> __CURSOR_FACTORY = new QrCodeCreateBeanCursor.Factory();

    public static final QrCodeCreateBeanIdGetter __ID_GETTER = new QrCodeCreateBeanIdGetter();

    /**
     * __INSTANCE must be declared before the Property fields below. Static fields initialize in
     * declaration order, so any property declared earlier would receive a null entity.
     */
    public final static QrCodeCreateBean_ __INSTANCE = new QrCodeCreateBean_();

    /**
     * Arguments are: entity info, ordinal 0 in __ALL_PROPERTIES, schema id 1, Java type, name,
     * true marking the id property, and database name. Every later property likewise has an
     * ordinal one below its id; for example, type has ordinal 12 and id 13, as in MyObjectBox.
     */
    public final static Property<QrCodeCreateBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<QrCodeCreateBean> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<QrCodeCreateBean> tel = new Property<>(__INSTANCE, 2, 3, String.class, "tel");

    public final static Property<QrCodeCreateBean> text = new Property<>(__INSTANCE, 3, 4, String.class, "text");

    public final static Property<QrCodeCreateBean> title = new Property<>(__INSTANCE, 4, 5, String.class, "title");

    public final static Property<QrCodeCreateBean> wifiType = new Property<>(__INSTANCE, 5, 6, String.class, "wifiType");

    public final static Property<QrCodeCreateBean> wifiName = new Property<>(__INSTANCE, 6, 7, String.class, "wifiName");

    public final static Property<QrCodeCreateBean> wifiPassword = new Property<>(__INSTANCE, 7, 8, String.class, "wifiPassword");

    public final static Property<QrCodeCreateBean> phoneName = new Property<>(__INSTANCE, 8, 9, String.class, "phoneName");

    public final static Property<QrCodeCreateBean> phoneNumber = new Property<>(__INSTANCE, 9, 10, String.class, "phoneNumber");

    public final static Property<QrCodeCreateBean> email = new Property<>(__INSTANCE, 10, 11, String.class, "email");

    public final static Property<QrCodeCreateBean> createTime = new Property<>(__INSTANCE, 11, 12, long.class, "createTime");

    public final static Property<QrCodeCreateBean> type = new Property<>(__INSTANCE, 12, 13, int.class, "type");

    /**
     * The array lists properties in ordinal order 0 to 12, so each property sits at the index
     * equal to its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QrCodeCreateBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            tel,
            text,
            title,
            wifiType,
            wifiName,
            wifiPassword,
            phoneName,
            phoneNumber,
            email,
            createTime,
            type
    };

    public final static Property<QrCodeCreateBean> __ID_PROPERTY = id;

    @Override
    public Property<QrCodeCreateBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<QrCodeCreateBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<QrCodeCreateBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<QrCodeCreateBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<QrCodeCreateBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the public id field directly; the cursor reaches it through __ID_GETTER.
     */
    public static final class QrCodeCreateBeanIdGetter implements IdGetter<QrCodeCreateBean> {
        @Override
        public long getId(QrCodeCreateBean object) {
            return object.id;
        }
    }

}
