/*
 * Writes QrCodeScanBean objects into an ObjectBox store through the native cursor handle held by
 * the base Cursor. put sends the entity's values in three native calls that must run in order: the
 * first opens the put with four strings, the second adds four more, and the third adds the last
 * two strings plus createTime and type, then completes it. Property ids are copied once from
 * QrCodeScanBean_ into static fields. The nested Factory is what the entity metadata hands to the
 * store so it can build this cursor for a transaction.
 */
package com.lorvefen.sm.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * ClassName:QrCodeScanBeanCursor
 */
public final class QrCodeScanBeanCursor extends Cursor<QrCodeScanBean> {

    private final static QrCodeScanBean_.QrCodeScanBeanIdGetter ID_GETTER = QrCodeScanBean_.__ID_GETTER;

    /**
     * Each id is the property's schema id (Property.id), not its position, so createTime gets 3
     * although it is the twelfth property.
     */
    private final static int __ID_code = QrCodeScanBean_.code.id;
    private final static int __ID_text = QrCodeScanBean_.text.id;
    private final static int __ID_url = QrCodeScanBean_.url.id;
    private final static int __ID_tel = QrCodeScanBean_.tel.id;
    private final static int __ID_wifiType = QrCodeScanBean_.wifiType.id;
    private final static int __ID_wifiName = QrCodeScanBean_.wifiName.id;
    private final static int __ID_wifiPassword = QrCodeScanBean_.wifiPassword.id;
    private final static int __ID_phoneName = QrCodeScanBean_.phoneName.id;
    private final static int __ID_phoneNumber = QrCodeScanBean_.phoneNumber.id;
    private final static int __ID_email = QrCodeScanBean_.email.id;
    private final static int __ID_createTime = QrCodeScanBean_.createTime.id;
    private final static int __ID_type = QrCodeScanBean_.type.id;

    public QrCodeScanBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QrCodeScanBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(QrCodeScanBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(QrCodeScanBean entity) {
        // A null string gets id 0, which marks its slot as unused, so the native call writes
        // nothing for that property.
        int __id1 = entity.code != null ? __ID_code : 0;
        int __id2 = entity.text != null ? __ID_text : 0;
        int __id3 = entity.url != null ? __ID_url : 0;
        int __id4 = entity.tel != null ? __ID_tel : 0;

        // PUT_FLAG_FIRST starts the put, the middle call passes 0, and only the last passes
        // PUT_FLAG_COMPLETE; reordering these calls would break the put.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, entity.code, __id2, entity.text, __id3, entity.url, __id4, entity.tel);

        int __id5 = entity.wifiType != null ? __ID_wifiType : 0;
        int __id6 = entity.wifiName != null ? __ID_wifiName : 0;
        int __id7 = entity.wifiPassword != null ? __ID_wifiPassword : 0;
        int __id8 = entity.phoneName != null ? __ID_phoneName : 0;

        collect400000(cursor, 0, 0,
                __id5, entity.wifiType, __id6, entity.wifiName, __id7, entity.wifiPassword, __id8, entity.phoneName);

        int __id9 = entity.phoneNumber != null ? __ID_phoneNumber : 0;
        int __id10 = entity.email != null ? __ID_email : 0;

        // An id of 0 asks the store to assign a new one, and the returned id is written back into
        // entity.id. createTime and type are primitives, so their ids are always passed, while the
        // trailing zeros fill the unused long, int, float and double slots of this fixed-shape
        // call.
        return entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id9, entity.phoneNumber, __id10, entity.email,
                0, null, 0, null, __ID_createTime, entity.createTime,
                __ID_type, entity.type,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    /**
     * Returned by QrCodeScanBean_.getCursorFactory(), so the store creates cursors through it.
     */
    public static final class Factory implements CursorFactory<QrCodeScanBean> {
        @Override
        public Cursor<QrCodeScanBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QrCodeScanBeanCursor(tx, cursor, boxStore);
        }
    }

}
