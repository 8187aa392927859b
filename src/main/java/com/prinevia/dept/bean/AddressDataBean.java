/*
 * Recursive name tree: each node holds a name and a list of child nodes of the same type.
 */
package com.prinevia.dept.bean;

import java.util.List;

public class AddressDataBean {
    private String name;
    private List<AddressDataBean> children;

    public String getName() {
        return name;
    }

    public List<AddressDataBean> getChildren() {
        return children;
    }
}
