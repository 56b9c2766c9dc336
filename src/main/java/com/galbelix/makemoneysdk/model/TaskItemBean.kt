/*
 * Describes a task through resource ids, with a progress counter num and an undone or complete
 * state.
 */
package com.galbelix.makemoneysdk.model

import android.content.Context

data class TaskItemBean(
    val res:Int,
    val max:Int,
    val pointer:Int,
    val title:Int,
    val content:Int,
    var num:Int = 0,
    var status:TaskEnum = TaskEnum.UNDONE)
{
    enum class TaskEnum{UNDONE, COMPLETE}

    /**
     * With max 0 the title string is used unchanged; otherwise num and max are passed as its two
     * format arguments, e.g. num 2 and max 5.
     */
    fun setTitle(context: Context):String{
        return if (max == 0){
            context.getString(title)
        }else{
            context.getString(title, num, max)
        }
    }
}
