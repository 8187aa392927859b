/*
 * User profile with phone, name and id card. inadmissible is a Boolean that can be null.
 * realNameStatus is a primitive, so it reads false when never set.
 */
package com.prinevia.dept.bean;

public class UserInfoBean {
    private String phone;
    private Boolean inadmissible;
    private String realname;
    private String idcard;
    private boolean realNameStatus;

    public String getPhone() {
        return phone;
    }

    public Boolean getInadmissible() {
        return inadmissible;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public boolean getRealNameStatus() {
        return realNameStatus;
    }
}
