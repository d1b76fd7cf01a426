/*
 * Holds four status strings and one nested user record. The outer class offers getters only, while
 * the nested record has getters and setters, and five of its String getters return an empty string
 * in place of null.
 */
package com.zalronix.kuaiji.httpbean;

public class ZYMineInformation {


    /**
     * Nothing in this class assigns these private fields, so apart from reflection they stay null
     * and each getter below returns null.
     */
    private String Result;
    private String Message;
    private String errMsg;
    private String errCode;
    private ZYMineInformationBeen ResultData;

    public String getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * Exposes the ResultData field under a different name; it returns null when no record is held,
     * so callers must check before using the nested getters.
     */
    public ZYMineInformationBeen getInformation() {
        return ResultData;
    }

    @Override
    public String toString() {
        // Concatenation renders null fields as the text null and embeds ResultData through its own
        // toString, so a missing record prints as ResultData=null.
        return "{" +
                "Result=" + Result +
                ", Message=" + Message +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", ResultData=" + ResultData +
                '}';
    }

    public static class ZYMineInformationBeen {

        private String UserName;
        private String HeadImageUrl;
        private String Mobile;
        private String Sex;
        private String CommonName;
        private String QianMing;

        private int IsQianDao;
        private String QuestionShouCangCount;
        private String QuestionHuoZanCount;
        private String NickName;

        public String getQianMing() {
            return QianMing;
        }

        public void setQianMing(String qianMing) {
            QianMing = qianMing;
        }

        public String getQuestionShouCangCount() {
            return QuestionShouCangCount;
        }

        public void setQuestionShouCangCount(String questionShouCangCount) {
            QuestionShouCangCount = questionShouCangCount;
        }

        public String getQuestionHuoZanCount() {
            return QuestionHuoZanCount;
        }

        public void setQuestionHuoZanCount(String questionHuoZanCount) {
            QuestionHuoZanCount = questionHuoZanCount;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        @Override
        public String toString() {
            // Covers only UserName, HeadImageUrl, Mobile, Sex, CommonName and IsQianDao, and reads
            // the raw fields, so a null name prints as null here even though getUserName would
            // return an empty string.
            return "{" +
                    "UserName=" + UserName +
                    ", HeadImageUrl=" + HeadImageUrl +
                    ", Mobile=" + Mobile +
                    ", Sex=" + Sex +
                    ", CommonName=" + CommonName +
                    ", IsQianDao=" + IsQianDao +
                    '}';
        }

        public String getUserName() {
            // Returns an empty string instead of null so that callers can call String methods on
            // the result without a null check; QianMing, the two count fields and NickName above
            // have no such fallback and can return null.
            return UserName == null ? "" : UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getHeadImageUrl() {
            return HeadImageUrl == null ? "" : HeadImageUrl;
        }

        public void setHeadImageUrl(String HeadImageUrl) {
            this.HeadImageUrl = HeadImageUrl;
        }

        public String getMobile() {
            return Mobile == null ? "" : Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getSex() {
            return Sex == null ? "" : Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getCommonName() {
            return CommonName == null ? "" : CommonName;
        }

        public void setCommonName(String CommonName) {
            this.CommonName = CommonName;
        }

        /**
         * IsQianDao is an int, so it reads 0 until set.
         */
        public int getIsQianDao() {
            return IsQianDao;
        }

        public void setIsQianDao(int IsQianDao) {
            this.IsQianDao = IsQianDao;
        }
    }
}
