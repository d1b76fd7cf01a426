/*
 * Holds the reply to an order-creation check as plain mutable properties: an order id with message
 * and result text, an error code and message, paging counters and two extra strings. Each getter
 * returns just what its setter last stored. Nothing validates or links the fields, so callers must
 * read them in whatever combination the code that filled the bean provided.
 */
package com.zalronix.kuaiji.httpbean;

/**
 * 是否创建订单
 */
public class IsCreateOrderBean {

    private String OrderId;
    private String Message;
    private String Result;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String value) {
        this.OrderId = value;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String value) {
        this.Result = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    private String errCode;
    private String errMsg;
    /**
     * Total_Size is kept as text, unlike the int paging counters below, so a caller that wants a
     * number must parse it and handle a null or non-numeric value itself.
     */
    private String Total_Size;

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


    /**
     * The six paging counters are primitive ints, so any that were never set read back as 0, and
     * an unset value cannot be told apart from a real zero.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;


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

    public void setPageIndex(int value) {
        this.PageIndex = value;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int value) {
        this.PageSize = value;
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

    public void setTotal_Size(String value) {
        this.Total_Size = value;
    }

    private String LikeClass;

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String value) {
        this.LikeClass = value;
    }

}
