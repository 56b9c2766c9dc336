/*
 * Holds one product's currency, discount, id, image and page links, prices and title as immutable
 * values.
 */
package com.galbelix.makemoneysdk.model

data class GoodsBean(
    val Currency: String,
    val Discount: Int,
    val Id: String,
    val Image_link: String,
    val Link: String,
    val Price_amount: String,
    val Sale_price_amount: String,
    val Title: String
)
