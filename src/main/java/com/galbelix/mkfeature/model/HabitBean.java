package com.galbelix.mkfeature.model;

/**
 * One habit of the habit screens: the section it belongs to, its name and time range, and whether
 * it is signed today.
 */
public class HabitBean {
    public String section;
    public String name;
    public String range;
    public boolean sign;

    public HabitBean(String section, String name, String range, boolean sign) {
        this.section = section;
        this.name = name;
        this.range = range;
        this.sign = sign;
    }
}
