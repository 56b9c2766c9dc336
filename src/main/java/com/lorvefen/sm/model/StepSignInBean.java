/*
 * Holds one named sign-in entry: whether it is signed, a nullable Integer data value and an int
 * number, with getters, setters and two constructors.
 */
package com.lorvefen.sm.model;

/**
 * ClassName:StepSignInBean
 * steps signIn status
 */
public class StepSignInBean {


    private String name;

    private boolean isSign;


    /**
     * Boxed, so data may be null, unlike number, which defaults to 0.
     */
    private Integer data;

    private int number;

    public StepSignInBean() {
    }


    public Integer getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    @Override
    public String toString() {
        // Labels the output DataBean and leaves number out.
        return "DataBean{" +
                "name='" + name + '\'' +
                ", isSign=" + isSign +
                ", data=" + data +
                '}';
    }

    /**
     * number must not be null: the Integer is unboxed into the int field, and null would throw a
     * NullPointerException.
     */
    public StepSignInBean(String name, boolean isSign, Integer data, Integer number) {
        this.name = name;
        this.isSign = isSign;
        this.data = data;
        this.number = number;
    }

}
