/*
 * Writes QrCodeCreateBean objects into the ObjectBox store. put() spreads the twelve stored fields
 * across three native collect calls on the same cursor. The first call opens the record with
 * PUT_FLAG_FIRST, the second adds four more strings, and the third, with PUT_FLAG_COMPLETE, adds
 * the rest plus the id and returns the stored id. The Factory lets the store create this cursor
 * for a transaction.
 */
package com.lorvefen.sm.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class QrCodeCreateBeanCursor extends Cursor<QrCodeCreateBean> {
    private static final QrCodeCreateBean_.QrCodeCreateBeanIdGetter ID_GETTER = QrCodeCreateBean_.__ID_GETTER;

    /**
     * The ids are copied from the Property fields of QrCodeCreateBean_ when this class loads.
     */
    private final static int __ID_url = QrCodeCreateBean_.url.id;
    private final static int __ID_tel = QrCodeCreateBean_.tel.id;
    private final static int __ID_text = QrCodeCreateBean_.text.id;
    private final static int __ID_title = QrCodeCreateBean_.title.id;
    private final static int __ID_wifiType = QrCodeCreateBean_.wifiType.id;
    private final static int __ID_wifiName = QrCodeCreateBean_.wifiName.id;
    private final static int __ID_wifiPassword = QrCodeCreateBean_.wifiPassword.id;
    private final static int __ID_phoneName = QrCodeCreateBean_.phoneName.id;
    private final static int __ID_phoneNumber = QrCodeCreateBean_.phoneNumber.id;
    private final static int __ID_email = QrCodeCreateBean_.email.id;
    private final static int __ID_createTime = QrCodeCreateBean_.createTime.id;
    private final static int __ID_type = QrCodeCreateBean_.type.id;

    @Override
    public long getId(QrCodeCreateBean entity) {
        return ID_GETTER.getId(entity);
    }

    public QrCodeCreateBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QrCodeCreateBean_.__INSTANCE, boxStore);
    }

    @Override
    public long put(QrCodeCreateBean entity) {
        String url = entity.url;
        // A property id of 0 makes that slot be skipped, so a null string is not written. For
        // example, a null url gives __id1 = 0.
        int __id1 = url != null ? __ID_url : 0;
        String tel = entity.tel;
        int __id2 = tel != null ? __ID_tel : 0;
        String text = entity.text;
        int __id3 = text != null ? __ID_text : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        // The flags passed to the three calls (PUT_FLAG_FIRST, 0, PUT_FLAG_COMPLETE) tie them to
        // this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, url, __id2, tel, __id3, text, __id4, title);
        String wifiType = entity.wifiType;
        int __id5 = wifiType != null ? __ID_wifiType : 0;
        String wifiName = entity.wifiName;
        int __id6 = wifiName != null ? __ID_wifiName : 0;
        String wifiPassword = entity.wifiPassword;
        int __id7 = wifiPassword != null ? __ID_wifiPassword : 0;
        String phoneName = entity.phoneName;
        int __id8 = phoneName != null ? __ID_phoneName : 0;
        collect400000(cursor, 0, 0, __id5, wifiType, __id6, wifiName, __id7, wifiPassword, __id8, phoneName);
        String phoneNumber = entity.phoneNumber;
        int __id9 = phoneNumber != null ? __ID_phoneNumber : 0;
        String email = entity.email;
        int __id10 = email != null ? __ID_email : 0;
        // The last two strings use the first string slots, and the unused slots are zeroed.
        // createTime and type always pass their real ids, because primitives cannot be null.
        long __id11 = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id9, phoneNumber, __id10, email,
                0, null, 0, null,
                __ID_createTime, entity.createTime,
                __ID_type, entity.type,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        // The id is written back so that an entity put with id 0 now holds its new id, and a later
        // put updates the same row.
        entity.id = __id11;
        return __id11;
    }

    public final static class Factory implements CursorFactory<QrCodeCreateBean> {
        @Override
        public Cursor<QrCodeCreateBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QrCodeCreateBeanCursor(tx, cursor, boxStore);
        }
    }
}
