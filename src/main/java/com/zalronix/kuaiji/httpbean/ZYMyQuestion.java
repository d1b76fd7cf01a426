/*
 * Holds a response made of status fields, one user's id, nickname and head image, and a list of
 * ZYMyQuestionBeen entries. Each entry nests text entries (ZYMyQuestionListBeen) and image entries
 * (ZYMyQuestionImageBeen). All four classes implement Serializable, so the whole tree can pass
 * through Java serialization; that also requires the list objects and their elements to be
 * serializable. Many String getters turn null into an empty string, and the three list getters
 * turn null into a new empty list. Result, errMsg, errCode, ZhunWenNum, TypeName, QType and
 * QContent are returned as stored, null included.
 */
package com.zalronix.kuaiji.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing fields changes that value and makes previously serialized forms unreadable.
 */
public class ZYMyQuestion implements Serializable {

    private String Result;
    private String UserTableId;
    private String UserNickName;
    private String UserHeadImage;
    private List<ZYMyQuestionBeen> QuestionList;
    private String errMsg;
    private String errCode;


    /**
     * Prints the raw fields rather than the null-safe getters, so absent values appear as the text
     * null. The nested list prints through each element's own toString.
     */
    @Override
    public String toString() {
        return "{" +
                "Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", UserTableId=" + UserTableId +
                ", UserNickName=" + UserNickName +
                ", UserHeadImage=" + UserHeadImage +
                ", QuestionList=" + QuestionList +
                '}';
    }

    /**
     * Result, errMsg and errCode have getters but no setters, so outside this class they cannot be
     * changed through method calls.
     */
    public String getResult() {
        return Result;
    }


    public String geterrMsg() {
        return errMsg;
    }


    public String geterrCode() {
        return errCode;
    }


    /**
     * Returns an empty string for null, so an empty result means the id was either never set or
     * set to an empty string.
     */
    public String getUserTableId() {
        return UserTableId == null ? "" : UserTableId;
    }

    /**
     * Stores the value as given, null included; the null-to-empty mapping happens only when
     * reading.
     */
    public void setUserTableId(String userTableId) {
        UserTableId = userTableId;
    }

    public String getUserNickName() {
        return UserNickName == null ? "" : UserNickName;
    }

    public void setUserNickName(String userNickName) {
        UserNickName = userNickName;
    }

    public String getUserHeadImage() {
        return UserHeadImage == null ? "" : UserHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        UserHeadImage = userHeadImage;
    }

    /**
     * When the field is null, this returns a fresh empty ArrayList that is not stored, so items
     * added to it are lost. Call setQuestionList to attach a list that persists.
     */
    public List<ZYMyQuestionBeen> getQuestionList() {
        if (QuestionList == null) {
            return new ArrayList<>();
        }
        return QuestionList;
    }

    public void setQuestionList(List<ZYMyQuestionBeen> questionList) {
        QuestionList = questionList;
    }

    /**
     * One question entry. Its counters and state flags are ints, so any that were never set read
     * as 0.
     */
    public static class ZYMyQuestionBeen implements Serializable {

        private int QuestionId;
        private String UserNickName;
        private String UserHeadImage;
        private String QuestionTitle;
        private String ExamName;
        private String Time;
        private String Content;
        private List<ZYMyQuestionListBeen> ContentList;
        private List<ZYMyQuestionImageBeen> ImageList;
        private int SbjId;
        private int LessonId;//直播回放课程id，章节课程不用接收
        private String TypeName;//直播回放课程名称，章节课程不用接收
        private int IsReplay;//是否回复 1：是，0：否
        private int ReplyStar;//星星数
        private int ZhunWenCount;//准问次数
        private int IsJingHuaANDReping;//0不精华不热评1精华不热评2热评不精华3精华热评

        private int DianZanCount;//点赞次数

        private int ShouCangCount;//收藏次数

        private int FenXiangCount;//分享次数

        private int DianZanState;//点赞状态，0：未点赞，1：已点赞

        private int ShouCangState;//收藏状态，0：未收藏，1：已收藏

        private int PingLunDaRenState;//评论打人状态，0：未打赏，1：已打赏

        private int ShouCangDaRenState;//收藏打人状态，0：未打赏，1：已打赏
        private int DianZanDaRenState;//点赞打人状态，0：未打赏，1：已打赏

        /**
         * Kept as a String alongside the int ZhunWenCount. The two are separate fields, and
         * nothing here keeps them in step.
         */
        private String ZhunWenNum;//准问次数

        public String getZhunWenNum() {
            return ZhunWenNum;
        }

        public void setZhunWenNum(String zhunWenNum) {
            ZhunWenNum = zhunWenNum;
        }

        public int getShouCangDaRenState() {
            return ShouCangDaRenState;
        }

        public void setShouCangDaRenState(int shouCangDaRenState) {
            ShouCangDaRenState = shouCangDaRenState;
        }

        public int getPingLunDaRenState() {
            return PingLunDaRenState;
        }

        public void setPingLunDaRenState(int pingLunDaRenState) {
            PingLunDaRenState = pingLunDaRenState;
        }

        public int getDianZanDaRenState() {
            return DianZanDaRenState;
        }

        public void setDianZanDaRenState(int dianZanDaRenState) {
            DianZanDaRenState = dianZanDaRenState;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int lessonId) {
            LessonId = lessonId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public int getDianZanCount() {
            return DianZanCount;
        }

        public void setDianZanCount(int dianZanCount) {
            DianZanCount = dianZanCount;
        }

        public int getShouCangCount() {
            return ShouCangCount;
        }

        public void setShouCangCount(int shouCangCount) {
            ShouCangCount = shouCangCount;
        }

        public int getFenXiangCount() {
            return FenXiangCount;
        }

        public void setFenXiangCount(int fenXiangCount) {
            FenXiangCount = fenXiangCount;
        }

        public int getDianZanState() {
            return DianZanState;
        }

        public void setDianZanState(int dianZanState) {
            DianZanState = dianZanState;
        }

        public int getShouCangState() {
            return ShouCangState;
        }

        public void setShouCangState(int shouCangState) {
            ShouCangState = shouCangState;
        }

        public int getSbjId() {
            return SbjId;
        }

        public void setSbjId(int sbjId) {
            SbjId = sbjId;
        }

        public int getReplyStar() {
            return ReplyStar;
        }

        public void setReplyStar(int replyStar) {
            ReplyStar = replyStar;
        }

        public int getZhunWenCount() {
            return ZhunWenCount;
        }

        public void setZhunWenCount(int zhunWenCount) {
            ZhunWenCount = zhunWenCount;
        }

        public int getIsJingHuaANDReping() {
            return IsJingHuaANDReping;
        }

        public void setIsJingHuaANDReping(int isJingHuaANDReping) {
            IsJingHuaANDReping = isJingHuaANDReping;
        }

        /**
         * Lists only the id, author, title, exam, time, content and the two nested lists.
         * Counters, states, SbjId, LessonId and TypeName are left out, and raw fields are printed,
         * so nulls show as null.
         */
        @Override
        public String toString() {
            return "{" +
                    "QuestionId=" + QuestionId +
                    ", UserNickName=" + UserNickName +
                    ", UserHeadImage=" + UserHeadImage +
                    ", QuestionTitle=" + QuestionTitle +
                    ", ExamName=" + ExamName +
                    ", Time=" + Time +
                    ", Content=" + Content +
                    ", ContentList=" + ContentList +
                    ", ImageList=" + ImageList +
                    '}';
        }

        public int getIsReplay() {
            return IsReplay;
        }

        public void setIsReplay(int isReplay) {
            IsReplay = isReplay;
        }

        public int getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(int questionId) {
            QuestionId = questionId;
        }

        /**
         * Uses the same null-to-empty pattern as the outer class. These values are independent of
         * the outer UserNickName and UserHeadImage fields.
         */
        public String getUserNickName() {
            return UserNickName == null ? "" : UserNickName;
        }

        public void setUserNickName(String userNickName) {
            UserNickName = userNickName;
        }

        public String getUserHeadImage() {
            return UserHeadImage == null ? "" : UserHeadImage;
        }

        public void setUserHeadImage(String userHeadImage) {
            UserHeadImage = userHeadImage;
        }

        public String getQuestionTitle() {
            return QuestionTitle == null ? "" : QuestionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            QuestionTitle = questionTitle;
        }

        public String getExamName() {
            return ExamName == null ? "" : ExamName;
        }

        public void setExamName(String examName) {
            ExamName = examName;
        }

        public String getTime() {
            return Time == null ? "" : Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getContent() {
            return Content == null ? "" : Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        /**
         * The getter's name differs from the field and its setter (ContentList, setContentList).
         * Like getQuestionList, it returns an unstored empty list when the field is null.
         */
        public List<ZYMyQuestionListBeen> getSbjContentList() {
            if (ContentList == null) {
                return new ArrayList<>();
            }
            return ContentList;
        }

        public void setContentList(List<ZYMyQuestionListBeen> contentList) {
            ContentList = contentList;
        }

        /**
         * Returns a new, unsaved empty list on null, so additions made to it never reach the bean.
         */
        public List<ZYMyQuestionImageBeen> getImageList() {
            if (ImageList == null) {
                return new ArrayList<>();
            }
            return ImageList;
        }

        public void setImageList(List<ZYMyQuestionImageBeen> imageList) {
            ImageList = imageList;
        }
    }

    /**
     * Only a one-argument constructor is declared, so the language supplies no no-argument
     * constructor. New instances start with QContent set and QType null.
     */
    public static class ZYMyQuestionListBeen implements Serializable {
        public ZYMyQuestionListBeen(String content) {
            QContent = content;
        }

        private String QType;
        private String QContent;

        @Override
        public String toString() {
            return "{" +
                    "QType=" + QType +
                    "QContent=" + QContent +
                    "}";
        }

        /**
         * Returns the raw field, null included, unlike most getters in this file.
         */
        public String getQType() {
            return QType;
        }

        public String getQContent() {
            return QContent;
        }
    }

    /**
     * The toString below prints the raw field, so an unset ImageUrl shows as null there, while
     * getImageUrl returns an empty string.
     */
    public static class ZYMyQuestionImageBeen implements Serializable {
        @Override
        public String toString() {
            return "{" +
                    "ImageUrl=" + ImageUrl +
                    "}";
        }

        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl == null ? "" : ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }
    }
}
