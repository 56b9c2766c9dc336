/*
 * Loads and saves the user's habit groups as Gson JSON in MMKV under HABIT_LIST_DATA. When nothing
 * is stored, reading builds a default set of five groups holding twenty items; this set is
 * returned but not written, so it stays unsaved until saveHabitLists is called. When data is
 * stored, reading sets each item not stamped with today's date to state 3 in the returned list.
 * Storage keeps the old values until the next save.
 */
package com.lorvefen.sm.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.model.HabitDataBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    public static List<HabitDataBean> getHabitLists() {
        String listData = MMKV.defaultMMKV().decodeString(MMKVConfig.HABIT_LIST_DATA, "");
        List<HabitDataBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(listData)) {
            // This reads the same key again and gets the same JSON as listData.
            String data = MMKV.defaultMMKV().decodeString(MMKVConfig.HABIT_LIST_DATA);
            Gson gson = new Gson();
            Type listType = new TypeToken<List<HabitDataBean>>() {
            }.getType();
            list = gson.fromJson(data, listType);
            for (int i = 0; i < list.size(); i++) {
                for (int k = 0; k < list.get(i).getDataBeans().size(); k++) {
                    String day = DateUtils.getToday();
                    // Days are compared as yyyy-MM-dd strings from DateUtils.getToday, so an item
                    // with an empty, missing or older day gets state 3, while one stamped today
                    // keeps its saved state.
                    if (!day.equals(list.get(i).getDataBeans().get(k).getDay())) {
                        // Only the objects in the returned list change here; MMKV still holds the
                        // old state.
                        list.get(i).getDataBeans().get(k).setState(3);
                    }

                }
            }
        } else {
            // Groups get ids 1 to 5 in list order, and item ids run 1 to 20 across groups without
            // repeating, so an item id alone identifies an item.
            HabitDataBean habitDataBean1 = new HabitDataBean();
            habitDataBean1.setId(1);
            habitDataBean1.setTitle("Morning");
            List<HabitDataBean.DataBean> dataBeans1 = new ArrayList<>();
            // Each item's window is written as two HH:mm times joined by a dash; the last window
            // ends at 23:59 rather than 24:00.
            dataBeans1.add(new HabitDataBean.DataBean(1, "Wake Up", 8.0, "06:00-08:00", "",3));
            dataBeans1.add(new HabitDataBean.DataBean(2, "Poop or Pee", 8.5, "08:00-08:30", "",3));
            dataBeans1.add(new HabitDataBean.DataBean(3, "Wash&Brush", 9.0, "08:30-09:00", "",3));
            dataBeans1.add(new HabitDataBean.DataBean(4, "Drinking water", 9.5, "09:00-09:30", "",3));
            dataBeans1.add(new HabitDataBean.DataBean(5, "Watch news", 11.0, "09:00-11:00", "",3));
            habitDataBean1.setDataBeans(dataBeans1);
            list.add(habitDataBean1);

            HabitDataBean habitDataBean2 = new HabitDataBean();
            habitDataBean2.setId(2);
            habitDataBean2.setTitle("Noon");
            List<HabitDataBean.DataBean> dataBeans2 = new ArrayList<>();
            dataBeans2.add(new HabitDataBean.DataBean(6, "Lunch ", 11.5, "11:00-11:30", "",3));
            dataBeans2.add(new HabitDataBean.DataBean(7, "Lunch Break", 12.0, "11:30-12:00", "",3));
            dataBeans2.add(new HabitDataBean.DataBean(8, "Stretching", 13.0, "12:00-13:00", "",3));
            habitDataBean2.setDataBeans(dataBeans2);
            list.add(habitDataBean2);

            HabitDataBean habitDataBean3 = new HabitDataBean();
            habitDataBean3.setId(3);
            habitDataBean3.setTitle("Afternoon");
            List<HabitDataBean.DataBean> dataBeans3 = new ArrayList<>();
            dataBeans3.add(new HabitDataBean.DataBean(9, "Working", 16.0, "13:00-16:00", "",3));
            dataBeans3.add(new HabitDataBean.DataBean(10, "Low Tea", 16.0, "16:00-17:00", "",3));
            dataBeans3.add(new HabitDataBean.DataBean(11, "Sports", 17.0, "17:00-18:00", "",3));
            dataBeans3.add(new HabitDataBean.DataBean(12, "Meditation", 18.0, "18:00-18:30", "",3));
            dataBeans3.add(new HabitDataBean.DataBean(13, "Reading", 19.0, "18:30-19:00", "",3));
            habitDataBean3.setDataBeans(dataBeans3);
            list.add(habitDataBean3);

            HabitDataBean habitDataBean4 = new HabitDataBean();
            habitDataBean4.setId(4);
            habitDataBean4.setTitle("Evening");
            List<HabitDataBean.DataBean> dataBeans4 = new ArrayList<>();
            dataBeans4.add(new HabitDataBean.DataBean(14, "Dinner", 20.0, "19:00-19:30", "",3));
            dataBeans4.add(new HabitDataBean.DataBean(15, "Fruits", 21.0, "19:30-20:00", "",3));
            dataBeans4.add(new HabitDataBean.DataBean(16, "Walking", 22.0, "20:00-20:30", "",3));
            dataBeans4.add(new HabitDataBean.DataBean(17, "Play with Pets", 22.0, "20:30-21:00", "",3));
            dataBeans4.add(new HabitDataBean.DataBean(18, "Play Games", 22.0, "21:00-22:00", "",3));
            habitDataBean4.setDataBeans(dataBeans4);
            list.add(habitDataBean4);

            HabitDataBean habitDataBean5 = new HabitDataBean();
            habitDataBean5.setId(5);
            habitDataBean5.setTitle("Before Sleep");
            List<HabitDataBean.DataBean> dataBeans5 = new ArrayList<>();
            dataBeans5.add(new HabitDataBean.DataBean(19, "Relax Eyes", 20.0, "22:00-22:30", "",3));
            dataBeans5.add(new HabitDataBean.DataBean(20, "Sleeping", 21.0, "22:30-23:59", "",3));
            habitDataBean5.setDataBeans(dataBeans5);
            list.add(habitDataBean5);
        }
        return list;
    }

    /**
     * Saves the habit list under HABIT_LIST_DATA, where getHabitLists reads it back.
     */
    public static void saveHabitLists(List<HabitDataBean> list) {
        // The whole list is rewritten, so saving a partial list drops the groups left out of it.
        MMKV.defaultMMKV().encode(MMKVConfig.HABIT_LIST_DATA, new Gson().toJson(list));
    }
}
