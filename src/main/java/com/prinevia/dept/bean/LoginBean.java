/*
 * Holds a token string, readable only through its getter.
 */
package com.prinevia.dept.bean;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
