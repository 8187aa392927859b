/*
 * Wraps a list of debt records. Each ListDTO is Parcelable, so one record can be carried in a
 * Parcel between components. The id, type and status fields are ints, while the amount, term and
 * date fields are strings kept exactly as received.
 */
package com.prinevia.dept.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardDeptBean {
    /**
     * Read through getList; this class applies no default, so the list is whatever was assigned to
     * it.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Parcelable {
        private int id;
        /**
         * The record list shows 0 as 信用卡 and any other value as 网贷.
         */
        private int type;
        /**
         * The record list shows 0 as 待签约 and any other value as 已签约.
         */
        private int status;
        private String realname;
        private String platform;
        /**
         * Amount and term fields are strings, so this class does no arithmetic and no number
         * validation.
         */
        private String amount;
        private String arrivalAmount;
        private String monthlyAmount;
        private String loanTerm;
        private String repaidTerm;
        private String remainingAmount;
        private String loanTime;
        private String repaymentDate;
        private String repaidThisMonth;
        private String overdueTime;
        private String collection;
        private String lawyerLetter;
        private String sue;
        private String overdueImg;

        public ListDTO() {
        }

        /**
         * Reads three ints, then sixteen strings, in the same order writeToParcel writes them; any
         * mismatch corrupts every later field.
         */
        protected ListDTO(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            status = in.readInt();
            realname = in.readString();
            platform = in.readString();
            amount = in.readString();
            arrivalAmount = in.readString();
            monthlyAmount = in.readString();
            loanTerm = in.readString();
            repaidTerm = in.readString();
            remainingAmount = in.readString();
            loanTime = in.readString();
            repaymentDate = in.readString();
            repaidThisMonth = in.readString();
            overdueTime = in.readString();
            collection = in.readString();
            lawyerLetter = in.readString();
            sue = in.readString();
            overdueImg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Adding a field means adding it at the same position here and in the Parcel
            // constructor.
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeInt(status);
            dest.writeString(realname);
            dest.writeString(platform);
            dest.writeString(amount);
            dest.writeString(arrivalAmount);
            dest.writeString(monthlyAmount);
            dest.writeString(loanTerm);
            dest.writeString(repaidTerm);
            dest.writeString(remainingAmount);
            dest.writeString(loanTime);
            dest.writeString(repaymentDate);
            dest.writeString(repaidThisMonth);
            dest.writeString(overdueTime);
            dest.writeString(collection);
            dest.writeString(lawyerLetter);
            dest.writeString(sue);
            dest.writeString(overdueImg);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR to rebuild records and typed arrays.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        /**
         * Primitive, so it reads 0 when the field was never set.
         */
        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getRealname() {
            return realname;
        }

        public String getPlatform() {
            return platform;
        }

        public String getAmount() {
            return amount;
        }

        public String getArrivalAmount() {
            return arrivalAmount;
        }

        public String getMonthlyAmount() {
            return monthlyAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }

        public String getRepaidTerm() {
            return repaidTerm;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public String getRepaidThisMonth() {
            return repaidThisMonth;
        }

        public String getOverdueTime() {
            return overdueTime;
        }

        public String getCollection() {
            return collection;
        }

        public String getLawyerLetter() {
            return lawyerLetter;
        }

        public String getSue() {
            return sue;
        }

        public String getOverdueImg() {
            return overdueImg;
        }
    }
}
