package com.galbelix.makemoneysdk.model

data class WithdrawItemBean(
    val cash:String,
    var cur:Int,
    var max:Int,
    var status:WithdrawEnum = WithdrawEnum.LOCK
)
{
    enum class WithdrawEnum(val displayName:String){LOCK("Cash"), PAY("In Pay"),  REVIEW("In Review"),  REDEEM("Redeem Now")}

    // true once the progress has reached its target
    val isCashOut:Boolean get() {
        // Reaching max exactly counts, e.g. cur 5, max 5; with max 0, any cur of 0 or more is
        // true.
        return cur >= max
    }
}
