/*
 * Wraps a HabitBean as one row of a multi-type list, where type (SECTION, ITEM or LINE) is
 * returned to the adapter to choose the row layout.
 */
package com.galbelix.mkfeature.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiHabit implements MultiItemEntity {
    public static int SECTION = 1;
    public static int ITEM = 2;
    public static int LINE = 3;

    public static int CORRECT = 10;
    public static int CLOCK_IN = 11;
    public static int CLOCK_OFF = 12;
    public static int CORRECTED = 13;

    public int type;
    /**
     * The constructor never sets state, so it starts at 0, which matches none of the codes 10 to
     * 13.
     */
    public int state;
    public HabitBean data;

    public MultiHabit(int type, HabitBean data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
