/*
 * Holds app-wide constants: QR content type codes 1 to 6, three ad size values, a scanner ad
 * count, a test flag and four timing values.
 */
package com.lorvefen.sm.utils;

public class Constant {

    public static final boolean IS_TEST_WITH = false;
    public static final int QR_TYPE_WEBSITE=1;
    public static final int QR_TYPE_WIFI=2;
    public static final int QR_TYPE_TEL=3;
    public static final int QR_TYPE_TEXT=4;
    public static final int QR_TYPE_EMAIL=5;
    public static final int QR_TYPE_CONTACT=6;
    public static final int AD_SIZE_72 = 72;
    public static final int AD_SIZE_50 = 50;
    public static final int AD_SIZE_30 = 30;
    /**
     * The four *_time fields are not final, so any code can change them at run time.
     */
    public static int one_time = 300;
    public static final int SCANNER_AD_SIZE = 5;
    public static int two_time = 180;
    public static int three_time = 180;
    public static int four_time = 300;
}
