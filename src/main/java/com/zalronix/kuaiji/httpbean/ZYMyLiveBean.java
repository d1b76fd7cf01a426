/*
 * Holds a response with status strings, two further strings and a list of DataBean records, each
 * record holding String and Object fields through plain getters and setters. Both levels override
 * toString, and the outer one includes Data. Because List's toString calls each element's
 * toString, printing the outer object prints every record inline. Unset fields read as null, and
 * the list is stored and returned by reference.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class ZYMyLiveBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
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

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Passing null makes getData return null and makes toString print Data=null.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null Result prints as Result='null'.
        // Data is not quoted and prints either as a bracketed, comma-separated list of DataBean
        // strings or as null.
        return "ZYMyLiveBean{" +
                "Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", Total_Size='" + Total_Size + '\'' +
                ", LikeClass='" + LikeClass + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean {

        private String LiveClaaName;
        private String ZhiBoUrl;
        private String StartTime;
        /**
         * EndTime and UserName are typed Object, so any value may be stored, and callers must
         * check or cast what they read back.
         */
        private Object EndTime;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private Object UserName;
        private String ZhiBoTableId;
        private String IsGongKaiKe;

        public String getLiveClaaName() {
            return LiveClaaName;
        }

        public void setLiveClaaName(String LiveClaaName) {
            this.LiveClaaName = LiveClaaName;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String ZhiBoUrl) {
            this.ZhiBoUrl = ZhiBoUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public Object getEndTime() {
            return EndTime;
        }

        public void setEndTime(Object EndTime) {
            this.EndTime = EndTime;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String Domain) {
            this.Domain = Domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public String getZhiBoTableId() {
            return ZhiBoTableId;
        }

        public void setZhiBoTableId(String ZhiBoTableId) {
            this.ZhiBoTableId = ZhiBoTableId;
        }

        public String getIsGongKaiKe() {
            return IsGongKaiKe;
        }

        public void setIsGongKaiKe(String IsGongKaiKe) {
            this.IsGongKaiKe = IsGongKaiKe;
        }

        @Override
        public String toString() {
            // EndTime and UserName are printed without quotes because they are Object fields
            // rendered through String.valueOf; the remaining fields are quoted even when null, for
            // example LiveClaaName='null'.
            return "DataBean{" +
                    "LiveClaaName='" + LiveClaaName + '\'' +
                    ", ZhiBoUrl='" + ZhiBoUrl + '\'' +
                    ", StartTime='" + StartTime + '\'' +
                    ", EndTime=" + EndTime +
                    ", Domain='" + Domain + '\'' +
                    ", ServiceType='" + ServiceType + '\'' +
                    ", Num='" + Num + '\'' +
                    ", Code='" + Code + '\'' +
                    ", UserName=" + UserName +
                    ", ZhiBoTableId='" + ZhiBoTableId + '\'' +
                    ", IsGongKaiKe='" + IsGongKaiKe + '\'' +
                    '}';
        }
    }
}
