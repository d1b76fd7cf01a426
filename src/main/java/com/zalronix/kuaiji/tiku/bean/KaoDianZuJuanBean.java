/*
 * Holds a response with status and error strings and one DataBean of paper details. Several fields
 * come in pairs whose names differ only in letter case (Result and result, Message and message,
 * Total_Size and total_size, Data and data, errcode and errCode, errmsg and errMsg). Each accessor
 * reads or writes one member of a pair, so a value set under one spelling is not visible under the
 * other. setData is overloaded: the DataBean version fills the field that getData returns, while
 * the Object version fills the separate lowercase data field.
 */
package com.zalronix.kuaiji.tiku.bean;

public class KaoDianZuJuanBean  {

    private String Result;
    private String Message;
    private String errcode;
    private String errmsg;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private DataBean Data;

    private Object data;

    private String message;
    private String result;
    private String total_size;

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

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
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

    public DataBean getData() {
        return Data;
    }

    /**
     * Java picks this overload only when the argument's static type is not DataBean. For example,
     * Object o = bean; setData(o) lands here and leaves getData returning its old value.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public String getTotal_size() {
        return total_size;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }

    /**
     * A literal setData(null) resolves to this overload because DataBean is more specific than
     * Object, so it clears the value getData returns.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String totalSize) {
        Total_Size = totalSize;
    }

    /**
     * Unlike the nested types of KaoDianBean, this DataBean is not Serializable. All seven fields
     * are Strings, held as given with no parsing or null defaulting.
     */
    public static class DataBean {

        private String LanMuName;
        private String ZongTiShu;
        private String ManFen;
        private String HeGeFen;
        private String KaoShiTime;
        private String PaperDec;

        /**
         * 试卷ID
         */
        private String PaperId;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String paperDec) {
            PaperDec = paperDec;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public void setZongTiShu(String zongTiShu) {
            ZongTiShu = zongTiShu;
        }

        public String getManFen() {
            return ManFen;
        }

        public void setManFen(String manFen) {
            ManFen = manFen;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public void setHeGeFen(String heGeFen) {
            HeGeFen = heGeFen;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String kaoShiTime) {
            KaoShiTime = kaoShiTime;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public void setLanMuName(String lanMuName) {
            LanMuName = lanMuName;
        }
    }
}
