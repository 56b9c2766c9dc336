/*
 * Holds one page of goods, its page number and whether another page follows.
 */
package com.galbelix.makemoneysdk.model

data class GoodsPageInfo(
    val currentPage:Int,
    val hasNextPage:Boolean,
    val goods:MutableList<GoodsBean>
)
