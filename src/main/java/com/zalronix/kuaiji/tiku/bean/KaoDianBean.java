/*
 * Holds a paged result as a three-level tree. The outer object carries status, error and paging
 * fields and a list of DataBean; each DataBean carries its own counts and a list of
 * ZhangJieListBean; each of those carries an id, a name and two count strings. Every field is
 * reached only through its getter and setter, with no defaulting, so any unset field, including
 * both lists, reads back as null. The two nested levels implement Serializable and the outer class
 * does not, so Java serialization works on a DataBean or ZhangJieListBean but fails on the outer
 * object.
 */
package com.zalronix.kuaiji.tiku.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class KaoDianBean {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * haveNextPage and havePrePage are boxed Integers rather than booleans, so callers compare
     * numbers and must handle null when a value was never set; unboxing an unset one into an int
     * throws NullPointerException.
     */
    private Integer haveNextPage;
    private Integer havePrePage;
    /**
     * PageIndex, PageSize, totalPages and totalRecords are stored independently: nothing here
     * checks PageIndex against totalPages or recomputes totalPages from totalRecords and PageSize.
     */
    private Integer PageIndex;
    private Integer PageSize;
    private Integer totalPages;
    private Integer totalRecords;
    /**
     * Total_Size is a String while totalPages and totalRecords are Integers, and nothing here
     * converts between them or checks that they agree.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * setData stores the list it is given, not a copy, so later changes the caller makes to that
     * list show through getData.
     */
    private ArrayList<DataBean> Data;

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

    public Integer getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(Integer haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public Integer getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(Integer havePrePage) {
        this.havePrePage = havePrePage;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    public ArrayList<DataBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DataBean> data) {
        Data = data;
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
     * Static nested, so it can be created without an outer KaoDianBean. YiZuoCount and ZongCount
     * are Strings, so a caller doing arithmetic must parse them and handle null or non-numeric
     * text.
     */
    public static class DataBean implements Serializable {

        private String SubjectId;
        private String SubjectName;
        private String YiZuoCount;
        private String ZongCount;
        /**
         * Serializing a DataBean also serializes this list, which works because ArrayList and
         * ZhangJieListBean are both Serializable; a null list is written as null.
         */
        private ArrayList<ZhangJieListBean> ZhangJieList;

        public String getYiZuoCount() {
            return YiZuoCount;
        }

        public void setYiZuoCount(String yiZuoCount) {
            YiZuoCount = yiZuoCount;
        }

        public String getZongCount() {
            return ZongCount;
        }

        public void setZongCount(String zongCount) {
            ZongCount = zongCount;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public String getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(String subjectId) {
            SubjectId = subjectId;
        }

        public ArrayList<ZhangJieListBean> getZhangJieList() {
            return ZhangJieList;
        }

        public void setZhangJieList(ArrayList<ZhangJieListBean> zhangJieList) {
            ZhangJieList = zhangJieList;
        }

        /**
         * Repeats the YiZuoCount and ZongCount pair one level down. Nothing ties a parent's counts
         * to the sum of its children's counts, so each level must be filled on its own.
         */
        public static class ZhangJieListBean implements Serializable{

            private String ZhangJieId;
            private String ZhangJieName;
            private String YiZuoCount;
            private String ZongCount;

            public String getYiZuoCount() {
                return YiZuoCount;
            }

            public void setYiZuoCount(String yiZuoCount) {
                YiZuoCount = yiZuoCount;
            }

            public String getZongCount() {
                return ZongCount;
            }

            public void setZongCount(String zongCount) {
                ZongCount = zongCount;
            }

            public String getZhangJieName() {
                return ZhangJieName;
            }

            public void setZhangJieName(String zhangJieName) {
                ZhangJieName = zhangJieName;
            }

            public String getZhangJieId() {
                return ZhangJieId;
            }

            public void setZhangJieId(String zhangJieId) {
                ZhangJieId = zhangJieId;
            }
        }
    }
}
