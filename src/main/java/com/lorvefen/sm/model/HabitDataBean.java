package com.lorvefen.sm.model;

import java.util.List;

/**
 * One habit of the day schedule (DataUtils.getHabitLists): an id, a title such as "Morning" and its
 * entries. An entry's state 0 means done on its day; the defaults start in state 3.
 */
public class HabitDataBean {
    private int id;
    private String title;
    private List<DataBean> dataBeans;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * One entry: id, name, hour, the HH:mm-HH:mm time range, the yyyy-MM-dd day it was last done
     * and its state.
     */
    public static class DataBean {
        private int id;
        private String name;
        private double hour;
        private String range;
        private String day;
        private int state;

        public DataBean(int id, String name, double hour, String range, String day, int state) {
            this.id = id;
            this.name = name;
            this.hour = hour;
            this.range = range;
            this.day = day;
            this.state = state;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRange() {
            return range;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
