/*
 * Returns fixed web addresses for the rights, user terms and privacy pages; the passed Context is
 * never read.
 */
package com.lorvefen.sm.utils;

import android.content.Context;

public class PolicyUtil {

    public static String getRight(Context context) {
        return "https://share.terms.example/product/terms/app/rights.html";
    }

    public static String getUser(Context context) {
        return "https://share.terms.example/product/terms/app/user.html";
    }

    public static String getPrivacy(Context context) {
        return "https://share.terms.example/product/terms/app/privacypolicy.html";
    }
}
