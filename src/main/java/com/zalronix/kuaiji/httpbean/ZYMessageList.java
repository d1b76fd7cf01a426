/*
 * Holds a paged list response as three nested layers of mutable beans. The outer object carries
 * status strings, paging counters and a list of DataBean. Each DataBean repeats the paging
 * counters and carries one record plus a list of ZiXunListBean, and each ZiXunListBean carries a
 * record of its own. Every field has a plain getter and setter that store or return the value as
 * given, with no validation, defaults or copying. Unset int fields read as 0 and unset object
 * fields, including both lists, read as null, so callers walking Data and then ZiXunList must
 * check each level for null before iterating.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list response. DataBean and ZiXunListBean implement Serializable as well, so an instance
 * with entries in Data can be written with Java serialization while the values held in their
 * Object fields are serializable.
 */
public class ZYMessageList implements Serializable{

    /**
     * Result, Message, errMsg and errCode are kept as raw strings; nothing here interprets them,
     * so any success or failure check on them belongs to the caller.
     */
    private String Result;
    private String Message;
    private String errMsg;
    private String errCode;
    /**
     * The paging values are independent ints and nothing links them: setting PageIndex to 3 leaves
     * haveNextPage and havePrePage as they were, and totalPages is not derived from totalRecords
     * and PageSize.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size is a String while the paging counters above are ints, so it must be parsed before
     * any arithmetic with them; Integer.parseInt throws NumberFormatException on null or on text
     * that is not a whole number.
     */
    private String Total_Size;
    private String LikeClass;



    /**
     * The list is held by reference: getData returns the same list instance that setData received,
     * so adding to or removing from the returned list changes this object's contents.
     */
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

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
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
     * Passing null clears the list, and getData then returns null rather than an empty list.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One entry of Data; it repeats the six paging ints of the outer class as separate fields, so
     * the values at the two levels can differ and neither is copied from the other.
     */
    public static class DataBean implements Serializable {

        private int haveNextPage;
        private int havePrePage;
        private int PageIndex;
        private int PageSize;
        private int totalPages;
        private int totalRecords;
        /**
         * IsShouCang, RelationId, IsActive and IsMark are ints both here and in ZiXunListBean, so
         * their values carry over between the two levels without conversion.
         */
        private int IsShouCang;
        private int RelationId;
        private String BiaoTi;
        /**
         * FengMianTu, NeiRong, CreateTime, TableType, XiangQingLianJie, ZhuanZaiLianJie and
         * Xiangguanwenzhang are typed Object here, so callers get no compile-time type and must
         * check or cast whatever value was stored.
         */
        private Object FengMianTu;
        private Object NeiRong;
        private int IsActive;
        private int IsMark;
        private Object CreateTime;
        private int ViewCount;
        private Object TableType;
        private int FenLei;
        private Object XiangQingLianJie;
        private Object ZhuanZaiLianJie;
        private Object Xiangguanwenzhang;
        /**
         * Holds the nested records; like Data, it is stored and returned by reference and is null
         * until set.
         */
        private List<ZiXunListBean> ZiXunList;

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public int getHavePrePage() {
            return havePrePage;
        }

        public void setHavePrePage(int havePrePage) {
            this.havePrePage = havePrePage;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getIsShouCang() {
            return IsShouCang;
        }

        public void setIsShouCang(int IsShouCang) {
            this.IsShouCang = IsShouCang;
        }

        public int getRelationId() {
            return RelationId;
        }

        public void setRelationId(int RelationId) {
            this.RelationId = RelationId;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public void setBiaoTi(String BiaoTi) {
            this.BiaoTi = BiaoTi;
        }

        public Object getFengMianTu() {
            return FengMianTu;
        }

        public void setFengMianTu(Object FengMianTu) {
            this.FengMianTu = FengMianTu;
        }

        public Object getNeiRong() {
            return NeiRong;
        }

        public void setNeiRong(Object NeiRong) {
            this.NeiRong = NeiRong;
        }

        public int getIsActive() {
            return IsActive;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public int getIsMark() {
            return IsMark;
        }

        public void setIsMark(int IsMark) {
            this.IsMark = IsMark;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public Object getTableType() {
            return TableType;
        }

        public void setTableType(Object TableType) {
            this.TableType = TableType;
        }

        public int getFenLei() {
            return FenLei;
        }

        public void setFenLei(int FenLei) {
            this.FenLei = FenLei;
        }

        public Object getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public void setXiangQingLianJie(Object XiangQingLianJie) {
            this.XiangQingLianJie = XiangQingLianJie;
        }

        public Object getZhuanZaiLianJie() {
            return ZhuanZaiLianJie;
        }

        public void setZhuanZaiLianJie(Object ZhuanZaiLianJie) {
            this.ZhuanZaiLianJie = ZhuanZaiLianJie;
        }

        public Object getXiangguanwenzhang() {
            return Xiangguanwenzhang;
        }

        public void setXiangguanwenzhang(Object Xiangguanwenzhang) {
            this.Xiangguanwenzhang = Xiangguanwenzhang;
        }

        public List<ZiXunListBean> getZiXunList() {
            return ZiXunList;
        }

        public void setZiXunList(List<ZiXunListBean> ZiXunList) {
            this.ZiXunList = ZiXunList;
        }

        /**
         * Nested record type. FengMianTu, CreateTime, XiangQingLianJie and ZhuanZaiLianJie are
         * String here but Object in DataBean, so copying those values from a DataBean into one of
         * these needs a cast or a String conversion.
         */
        public static class ZiXunListBean implements Serializable {

            /**
             * IsDu is an int while IsYiDu further down is a String, so the two cannot be compared
             * directly without converting one of them.
             */
            private int IsDu;
            private int IsShouCang;
            private int RelationId;
            private String BiaoTi;
            private String FengMianTu;
            private Object NeiRong;
            private int IsActive;

            /**
             * These accessors appear before the Subtitle field is declared, which Java accepts
             * because a field declaration is visible throughout the class body.
             */
            public String getSubtitle() {
                return Subtitle;
            }

            public void setSubtitle(String subtitle) {
                // The parameter differs from the field only in the case of its first letter, so
                // the bare assignment targets the field without needing this.
                Subtitle = subtitle;
            }

            private int IsMark;
            private String CreateTime;
            private int ViewCount;
            private Object TableType;
            private int FenLei;
            private String XiangQingLianJie;
            private String ZhuanZaiLianJie;
            private String IsYiDu;
            private Object Xiangguanwenzhang;
            private String Subtitle;
            /**
             * Select starts false for every new instance; like Subtitle, IsDu and IsYiDu, it
             * exists only at this level and has no counterpart in DataBean.
             */
            private boolean Select;

            /**
             * The getter uses the is prefix of the JavaBeans convention for boolean properties, so
             * introspection-based tools see a property named select.
             */
            public boolean isSelect() {
                return Select;
            }

            public void setSelect(boolean select) {
                Select = select;
            }

            public int getIsDu() {
                return IsDu;
            }

            public void setIsDu(int IsDu) {
                this.IsDu = IsDu;
            }

            public int getIsShouCang() {
                return IsShouCang;
            }

            public void setIsShouCang(int IsShouCang) {
                this.IsShouCang = IsShouCang;
            }

            public int getRelationId() {
                return RelationId;
            }

            public void setRelationId(int RelationId) {
                this.RelationId = RelationId;
            }

            public String getBiaoTi() {
                return BiaoTi;
            }

            public void setBiaoTi(String BiaoTi) {
                this.BiaoTi = BiaoTi;
            }

            public String getFengMianTu() {
                return FengMianTu;
            }

            public void setFengMianTu(String FengMianTu) {
                this.FengMianTu = FengMianTu;
            }

            public Object getNeiRong() {
                return NeiRong;
            }

            public void setNeiRong(Object NeiRong) {
                this.NeiRong = NeiRong;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public int getIsMark() {
                return IsMark;
            }

            public void setIsMark(int IsMark) {
                this.IsMark = IsMark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public Object getTableType() {
                return TableType;
            }

            public void setTableType(Object TableType) {
                this.TableType = TableType;
            }

            public int getFenLei() {
                return FenLei;
            }

            public void setFenLei(int FenLei) {
                this.FenLei = FenLei;
            }

            public String getXiangQingLianJie() {
                return XiangQingLianJie;
            }

            public void setXiangQingLianJie(String XiangQingLianJie) {
                this.XiangQingLianJie = XiangQingLianJie;
            }

            public String getZhuanZaiLianJie() {
                return ZhuanZaiLianJie;
            }

            public void setZhuanZaiLianJie(String ZhuanZaiLianJie) {
                this.ZhuanZaiLianJie = ZhuanZaiLianJie;
            }

            public String getIsYiDu() {
                return IsYiDu;
            }

            public void setIsYiDu(String IsYiDu) {
                this.IsYiDu = IsYiDu;
            }

            public Object getXiangguanwenzhang() {
                return Xiangguanwenzhang;
            }

            public void setXiangguanwenzhang(Object Xiangguanwenzhang) {
                this.Xiangguanwenzhang = Xiangguanwenzhang;
            }
        }
    }
}
