/*
 * Event object that carries one string, set once in the constructor.
 */
package com.prinevia.dept.bean;

// EventBus 消息：支付结束后关闭方案详情页
public class MyMessage {
    private String message;

    public MyMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
