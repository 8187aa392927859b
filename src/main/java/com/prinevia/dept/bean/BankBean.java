/*
 * Bank entry with an id and a name; only the name is readable.
 */
package com.prinevia.dept.bean;

public class BankBean {
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
