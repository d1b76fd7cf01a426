/*
 * Holds a paged list response as plain mutable fields with no logic. The outer object carries
 * Result, errMsg and errCode beside one ResultDataBean. That ResultDataBean carries the paging
 * numbers HaveNextPage, PageIndex and TotalPage and a list of NewsListBean entries. Values go in
 * through setters and come out through getters unchanged. Nothing validates, copies or
 * cross-checks them, so a PageIndex above TotalPage, or a HaveNextPage that disagrees with both,
 * is stored without error.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

public class MessageNewListBean {
    private String Result;
    /**
     * A single object here, not a list as in the sibling ranking and report-card beans; it stays
     * null until setResultData runs, so callers must check it before reading paging values or
     * entries.
     */
    private ResultDataBean ResultData;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * Groups the paging numbers with the entries of one page; the three paging ints are
     * independent fields and none is derived from the others.
     */
    public static class ResultDataBean {
        /**
         * An int rather than a boolean, and like PageIndex and TotalPage it reads as 0 when never
         * set, so a page with no paging data looks like page 0 of 0 with no next page.
         */
        private int HaveNextPage;
        private int PageIndex;
        private int TotalPage;
        private List<NewsListBean> NewsList;

        public int getHaveNextPage() {
            return HaveNextPage;
        }

        public void setHaveNextPage(int HaveNextPage) {
            this.HaveNextPage = HaveNextPage;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean; it is null until setNewsList runs.
         */
        public List<NewsListBean> getNewsList() {
            return NewsList;
        }

        public void setNewsList(List<NewsListBean> NewsList) {
            this.NewsList = NewsList;
        }

        /**
         * One entry of the page. Ids and codes (PaperId, QId, TableId, IsBenRen, Status) are ints
         * that default to 0, while every time value is kept as received text with no parsing or
         * format check, so comparing times needs parsing elsewhere.
         */
        public static class NewsListBean {
            private String CreateTime;
            private String EndTime;
            private int IsBenRen;
            private String KaoShiShiJianXianZhi;
            private int PaperId;
            private int QId;
            private String QUserImgUrl;
            private String QUserName;
            private int Status;
            /**
             * Spelled StratTime here and in getStratTime/setStratTime, so renaming any one of the
             * three without the others breaks the callers that use them.
             */
            private String StratTime;
            private String Subtitle;
            private int TableId;
            private String Time;
            private String Title;

            public int getIsBenRen() {
                return IsBenRen;
            }

            public void setIsBenRen(int IsBenRen) {
                this.IsBenRen = IsBenRen;
            }

            public int getQId() {
                return QId;
            }

            public void setQId(int QId) {
                this.QId = QId;
            }

            public String getQUserImgUrl() {
                return QUserImgUrl;
            }

            public void setQUserImgUrl(String QUserImgUrl) {
                this.QUserImgUrl = QUserImgUrl;
            }

            public String getQUserName() {
                return QUserName;
            }

            public void setQUserName(String QUserName) {
                this.QUserName = QUserName;
            }

            /**
             * Declared between methods, but Java gives field placement no meaning; Content and the
             * fields after it behave like the other private fields and start as null.
             */
            private String Content;

            public String getContentFenXiang() {
                return ContentFenXiang;
            }

            public void setContentFenXiang(String contentFenXiang) {
                ContentFenXiang = contentFenXiang;
            }

            private String ContentFenXiang;
            /**
             * Only a getter is declared for this field, so through this class it can be read but
             * not assigned; it stays null unless filled some other way.
             */
            private String WeekPortH5Url;

            public String getStratTime() {
                return StratTime;
            }

            public void setStratTime(String stratTime) {
                StratTime = stratTime;
            }

            public String getKaoShiShiJianXianZhi() {
                return KaoShiShiJianXianZhi;
            }

            public void setKaoShiShiJianXianZhi(String kaoShiShiJianXianZhi) {
                KaoShiShiJianXianZhi = kaoShiShiJianXianZhi;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public int getPaperId() {
                return PaperId;
            }

            public void setPaperId(int PaperId) {
                this.PaperId = PaperId;
            }

            public String getSubtitle() {
                return Subtitle;
            }

            public void setSubtitle(String Subtitle) {
                this.Subtitle = Subtitle;
            }

            public int getTableId() {
                return TableId;
            }

            public void setTableId(int TableId) {
                this.TableId = TableId;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
            public String getWeekPortH5Url() {
                return WeekPortH5Url;
            }
        }
    }
}
