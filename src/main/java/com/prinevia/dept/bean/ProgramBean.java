/*
 * Wraps a list of plan records. Every ListDTO field uses a boxed type, so any field can be null,
 * and readers must check before unboxing. The plan list adapter does this for status and total
 * amount.
 */
package com.prinevia.dept.bean;

import java.math.BigDecimal;
import java.util.List;

public class ProgramBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * No setters; values are only read through the getters.
     */
    public static class ListDTO {
        private Integer id;
        private Integer type;
        private String title;
        private String realname;
        private String phone;
        private String handler;
        private String platform;
        private String orderNo;
        /**
         * BigDecimal keeps money amounts exact; the plan list prints the total with toPlainString
         * to avoid exponent notation.
         */
        private BigDecimal overdueAmount;
        private BigDecimal totalAmount;
        private BigDecimal monthlyAmount;
        private BigDecimal service;
        private BigDecimal fulfillment;
        private BigDecimal deposit;
        private Integer feeType;
        private Long addTime;
        /**
         * The plan list shows 0 as 待支付 (with a pay button), 1 as 已支付, and null or any other value
         * as 分期中.
         */
        private Integer status;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHandler() {
            return handler;
        }

        public String getPlatform() {
            return platform;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public BigDecimal getOverdueAmount() {
            return overdueAmount;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public BigDecimal getMonthlyAmount() {
            return monthlyAmount;
        }

        public BigDecimal getService() {
            return service;
        }

        public BigDecimal getFulfillment() {
            return fulfillment;
        }

        public BigDecimal getDeposit() {
            return deposit;
        }

        public Integer getFeeType() {
            return feeType;
        }

        public Long getAddTime() {
            return addTime;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
