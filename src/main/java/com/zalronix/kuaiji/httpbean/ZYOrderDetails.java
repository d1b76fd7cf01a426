/*
 * Holds a detail response: the six status fields shared with the sibling beans, plus a Data list
 * of DataBean records. Each DataBean carries string fields such as State, CreateDate, Cash,
 * PackageName and OrderId, along with three nested lists: TargetListBean name and price pairs,
 * ListAddrBean address rows and YouhuijuanBean entries. Several fields are typed Object, and Cash,
 * OriginalCash, PayCash and Price are Strings, so callers convert values before comparing them or
 * doing arithmetic. Accessors store and return fields directly, with no copying or null defaults.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**订单详情
 *
 */
public class ZYOrderDetails {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * Typed as a list, so code reading one record must handle both null and an empty list before
     * taking an element.
     */
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String totalSize) {
        Total_Size = totalSize;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String likeClass) {
        LikeClass = likeClass;
    }

    /**
     * Returns the stored list or null; there is no empty-list default.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {

        /**
         * This State is a String, while ZYMyOrder.OrderListBean.State is an int, so code moving a
         * state between the two beans must convert it.
         */
        private String State;
        private String CreateDate;
        /**
         * Cash, OriginalCash, ShiJiJinEShu, YouHuiJinE, Gold and PayCash here, and Price below,
         * are all Strings. Nothing checks that they hold numbers, so parsing is the caller's job.
         */
        private String Cash;
        private String PackageName;
        /**
         * ShengTime and CreateDate are plain text; this bean does no date parsing or format
         * checking.
         */
        private String ShengTime;
        /**
         * OrderId is a String both here and in ZYMyOrder.OrderListBean, so ids pass between the
         * two beans without conversion.
         */
        private String OrderId;
        private String OriginalCash;
        private String ShiJiJinEShu;
        private String YouHuiJinE;
        private String Gold;
        private String PayCash;
        /**
         * Typed as Object: the getter returns whatever was stored without conversion, so callers
         * must check the runtime type before use.
         */
        private Object FinanceConfirmDate;
        private Object PaymentTypeId;
        /**
         * Each of the three nested lists is null until set. None of their getters substitutes an
         * empty list, unlike the list getters in ZYMyQuestion.
         */
        private List<TargetListBean> TargetList;
        private List<ListAddrBean> ListAddr;
        private List<YouhuijuanBean> youhuijuan;

        public String getGold() {
            return Gold;
        }

        public void setGold(String gold) {
            Gold = gold;
        }

        public String getYouHuiJinE() {
            return YouHuiJinE;
        }

        public void setYouHuiJinE(String youHuiJinE) {
            YouHuiJinE = youHuiJinE;
        }

        public String getShiJiJinEShu() {
            return ShiJiJinEShu;
        }

        public void setShiJiJinEShu(String shiJiJinEShu) {
            ShiJiJinEShu = shiJiJinEShu;
        }

        public String getOriginalCash() {
            return OriginalCash;
        }

        public void setOriginalCash(String originalCash) {
            OriginalCash = originalCash;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String cash) {
            Cash = cash;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String packageName) {
            PackageName = packageName;
        }

        /**
         * Declared to return Object, although the field and setter use String. Callers get the
         * stored String back but must cast it before calling String methods.
         */
        public Object getPayCash() {
            return PayCash;
        }

        public void setPayCash(String payCash) {
            PayCash = payCash;
        }

        public Object getFinanceConfirmDate() {
            return FinanceConfirmDate;
        }

        public void setFinanceConfirmDate(Object financeConfirmDate) {
            FinanceConfirmDate = financeConfirmDate;
        }

        public Object getPaymentTypeId() {
            return PaymentTypeId;
        }

        public void setPaymentTypeId(Object paymentTypeId) {
            PaymentTypeId = paymentTypeId;
        }

        public String getShengTime() {
            return ShengTime;
        }

        public void setShengTime(String shengTime) {
            ShengTime = shengTime;
        }

        /**
         * Returns the stored reference, so changes made through the returned list alter this bean.
         */
        public List<TargetListBean> getTargetList() {
            return TargetList;
        }

        public void setTargetList(List<TargetListBean> targetList) {
            // Stores the given list reference directly, null included.
            TargetList = targetList;
        }

        public List<ListAddrBean> getListAddr() {
            return ListAddr;
        }

        public void setListAddr(List<ListAddrBean> listAddr) {
            ListAddr = listAddr;
        }

        /**
         * Uses the same direct return as the other list getters, giving null when no entries were
         * set.
         */
        public List<YouhuijuanBean> getYouhuijuan() {
            return youhuijuan;
        }

        public void setYouhuijuan(List<YouhuijuanBean> youhuijuan) {
            this.youhuijuan = youhuijuan;
        }

        /**
         * A name and price pair; Price is text, like the amounts in DataBean.
         */
        public static class TargetListBean {

            private String TargetName;
            private String Price;

            public String getTargetName() {
                return TargetName;
            }

            public void setTargetName(String targetName) {
                TargetName = targetName;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }
        }

        /**
         * An address row in which every value, including ids and the IsDefault and YesNo flags, is
         * held as a String, so flag checks are string comparisons.
         */
        public static class ListAddrBean {

            private String UserGroupId;
            /**
             * TableId, ProvinceId, CityId and UserGroupId are ids kept as Strings, so equality
             * checks must use equals rather than ==.
             */
            private String TableId;
            private String XingMing;
            private String Mobile;
            private String Address;
            private String IsDefault;
            private String Province;
            private String ProvinceId;
            private String City;
            private String CityId;
            private String YesNo;

            public String getUserGroupId() {
                return UserGroupId;
            }

            public void setUserGroupId(String userGroupId) {
                UserGroupId = userGroupId;
            }

            public String getTableId() {
                return TableId;
            }

            public void setTableId(String tableId) {
                TableId = tableId;
            }

            public String getXingMing() {
                return XingMing;
            }

            public void setXingMing(String xingMing) {
                XingMing = xingMing;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String isDefault) {
                IsDefault = isDefault;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String province) {
                Province = province;
            }

            public String getProvinceId() {
                return ProvinceId;
            }

            public void setProvinceId(String provinceId) {
                ProvinceId = provinceId;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String city) {
                City = city;
            }

            public String getCityId() {
                return CityId;
            }

            public void setCityId(String cityId) {
                CityId = cityId;
            }

            public String getYesNo() {
                return YesNo;
            }

            public void setYesNo(String yesNo) {
                YesNo = yesNo;
            }
        }

        /**
         * ManKeYong and YouXiaoQi are typed as Object, Jian is a String, and YouHuiJuanId is an
         * int that reads 0 when unset.
         */
        public static class YouhuijuanBean {

            private Object ManKeYong;
            private Object YouXiaoQi;
            private String Jian;
            /**
             * A primitive, so an entry with no id looks the same as one with id 0.
             */
            private int YouHuiJuanId;

            public Object getManKeYong() {
                return ManKeYong;
            }

            public void setManKeYong(Object manKeYong) {
                ManKeYong = manKeYong;
            }

            /**
             * Returns the stored Object as is; a caller expecting text should check for String, or
             * call toString after a null check.
             */
            public Object getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(Object youXiaoQi) {
                YouXiaoQi = youXiaoQi;
            }

            public String getJian() {
                return Jian;
            }

            public void setJian(String jian) {
                Jian = jian;
            }

            public int getYouHuiJuanId() {
                return YouHuiJuanId;
            }

            public void setYouHuiJuanId(int youHuiJuanId) {
                YouHuiJuanId = youHuiJuanId;
            }
        }
    }
}
