/*
 * Models an exam paper response: status and error strings, the paper and exam-record ids, a list
 * of ZYTiKuKaoShiBean entries, a RecordData summary, a score, and two string lists that
 * getExpendData joins. Each entry holds content, choices, answers and explanations, and can nest
 * further entries of its own type in SbjSubContentList, so walking every entry means recursing
 * through getSbjSubContentList. Some list getters store the empty list they substitute for null
 * and others hand out a throwaway one, which decides whether a caller's additions persist. Every
 * type here implements Serializable, and the non-static UserAnswerImageBeen also carries its
 * enclosing ZYTiKuKaoShi when serialized.
 */
package com.zalronix.kuaiji.tiku.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYTiKuKaoShi implements Serializable {

    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * PaperId and ExamRecordId are primitive ints, so a missing value reads as 0 and cannot be
     * told apart from an id of 0.
     */
    private int PaperId;
    private int ExamRecordId;
    private List<String> ExpendData;
    /**
     * VideoData has no accessor of its own; it is read only by getExpendData, which appends it to
     * a copy of ExpendData.
     */
    private List<String> VideoData;

    private List<ZYTiKuKaoShiBean> ResultData;
    /**
     * The field shares its name with the nested type. In expression position the simple name
     * RecordData means this field, because a variable obscures a type of the same name; in type
     * position it means the nested class.
     */
    private RecordData RecordData;
    /**
     * A primitive double, so an unset score reads 0.0. It is kept apart from the boxed MyScore
     * inside RecordData.
     */
    private double Score;

    public RecordData getRecordData() {
        return RecordData;
    }

    public double getScore() {
        return Score;
    }

    @Override
    public String toString() {
        // Leaves out RecordData, Score and VideoData, and prints ExpendData as stored rather than
        // joined with VideoData.
        return "{" +
                ", Result=" + Result +
                ", errMsg=" + errMsg +
                ", errCode=" + errCode +
                ", PaperId=" + PaperId +
                ", ExamRecordId=" + ExamRecordId +
                ", ExpendData=" + ExpendData +
                ", ResultData=" + ResultData +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }

    public int getExamRecordId() {
        return ExamRecordId;
    }

    public void setExamRecordId(int examRecordId) {
        ExamRecordId = examRecordId;
    }

    /**
     * Returns ExpendData followed by VideoData in a new list, so the stored list is left as it is:
     * [a] with [v] gives [a, v] on every call. When either list is null, ExpendData is returned
     * unchanged and may be null.
     */
    public List<String> getExpendData() {
        if (VideoData != null && ExpendData != null) {
            List<String> expendData = new ArrayList<>(ExpendData);
            expendData.addAll(VideoData);
            return expendData;
        }
        return ExpendData;
    }

    /**
     * When ResultData is null, each call returns a new empty list that is not stored, so additions
     * to it are lost; setQuestions is the way to install a list that persists.
     */
    public List<ZYTiKuKaoShiBean> getQuestions() {
        if (ResultData == null) {
            return new ArrayList<>();
        }
        return ResultData;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what getQuestions
     * returns.
     */
    public void setQuestions(List<ZYTiKuKaoShiBean> questions) {
        this.ResultData = questions;
    }

    public static class ZYTiKuKaoShiBean implements Serializable {

        /**
         * SbjId, SbjType, ShouCangId and ChoiceNum are ints that read 0 when unset; nothing in
         * this class checks ChoiceNum against the size of SbjChoice.
         */
        private int SbjId;
        private int SbjType;
        private String SbjTypeName;
        private String FourColumnID;

        private int ShouCangId;
        private String SbjContent;
        private int ChoiceNum;
        private String Answer;
        /**
         * Score and UserScore are returned as stored and may be null, unlike Answer and
         * UserAnswer, whose getters map null to "".
         */
        private String Score;
        private String UserAnswer;
        private String UserScore;
        private String WmaFileName;
        private String WmaFilePath;
        private String EDirId;
        private String ESubjectID;
        /**
         * SbjContentList, AnswerList and SbjChoice are declared as ArrayList. Their getters create
         * and store an empty list on the first read of a null field, so afterwards the field is
         * non-null and additions through the returned list persist.
         */
        private ArrayList<ZYTiKuKaoShiImageBean> SbjContentList;
        /**
         * Nested entries of the same type, forming a tree. Its getter does not store the empty
         * list it substitutes for null, so additions to that list are lost unless it is passed
         * back through setSbjSubContentList.
         */
        private List<ZYTiKuKaoShiBean> SbjSubContentList;
        private ArrayList<ZYExplainBean> AnswerList;
        /**
         * Gson's SerializedName fixes the JSON key to ExplainList. Because the key no longer
         * depends on the field name, renaming the field keeps the same key.
         */
        @SerializedName("ExplainList")
        private List<ZYExplainBean> ExplainList;
        private ArrayList<ZYTiKuKaoShiChoiceBean> SbjChoice;
        /**
         * Elements are the inner class UserAnswerImageBeen, so each one needs an enclosing
         * ZYTiKuKaoShi instance to exist.
         */
        private List<UserAnswerImageBeen> UserAnswerImageList;
        private boolean isMuliteChoiceVisible;   // 多选题
        private LessonBean LessonData;
        private String IsActive;
        private List<String> ExpendData;
        /**
         * Starts at 0, and only setcurrentTiMu changes it; nothing in this class derives it from
         * the entry's position in a list.
         */
        private int currentTiMu;   // 标记当前题是第几题

        public String getFourColumnID() {
            return FourColumnID;
        }

        public void setFourColumnID(String fourColumnID) {
            FourColumnID = fourColumnID;
        }

        /**
         * Returns the field as is, possibly null, unlike getAnswerList, which substitutes and
         * stores an empty list.
         */
        public List<ZYExplainBean> getExplainList() {
            return ExplainList;
        }

        public void setUserAnswerImageList(List<UserAnswerImageBeen> userAnswerImageList) {
            UserAnswerImageList = userAnswerImageList;
        }

        public boolean isMuliteChoiceVisible() {
            return isMuliteChoiceVisible;
        }

        public void setMuliteChoiceVisible(boolean muliteChoiceVisible) {
            isMuliteChoiceVisible = muliteChoiceVisible;
        }

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public void setUserAnswer(String userAnswer) {
            UserAnswer = userAnswer;
        }

        public List<UserAnswerImageBeen> getUserAnswerImageList() {
            return UserAnswerImageList;
        }

        public String getSbjTypeName() {
            return SbjTypeName;
        }

        public int getSbjType() {
            return SbjType;
        }

        public int getSbjId() {
            return SbjId;
        }

        public int getShouCangId() {
            return ShouCangId;
        }

        public String getSbjContent() {
            return SbjContent;
        }

        public int getChoiceNum() {
            return ChoiceNum;
        }

        public String getAnswer() {
            // Because both getters map null to "", getAnswer().equals(getUserAnswer()) never
            // throws. Two unset values compare equal, since "" equals "".
            return Answer == null ? "" : Answer;
        }

        public String getScore() {
            return Score;
        }

        public String getUserAnswer() {
            return UserAnswer == null ? "" : UserAnswer;
        }

        public String getUserScore() {
            return UserScore;
        }

        public LessonBean getLessonData() {
            return LessonData;
        }

        /**
         * The method name differs from the field it returns, SbjChoice. The first call on a null
         * field stores a new list, so repeated calls return the same object.
         */
        public ArrayList<ZYTiKuKaoShiChoiceBean> getSbjList() {
            if (SbjChoice == null) {
                SbjChoice = new ArrayList<>();
            }
            return SbjChoice;
        }

        public ArrayList<ZYExplainBean> getAnswerList() {
            if (AnswerList == null) {
                AnswerList = new ArrayList<>();
            }
            return AnswerList;
        }

        public ArrayList<ZYTiKuKaoShiImageBean> getSbjContentList() {
            if (SbjContentList == null) {
                SbjContentList = new ArrayList<>();
            }
            return SbjContentList;
        }

        public List<ZYTiKuKaoShiBean> getSbjSubContentList() {
            if (SbjSubContentList == null) {
                return new ArrayList<>();
            }
            return SbjSubContentList;
        }

        public int getcurrentTiMu() {
            return currentTiMu;
        }

        public void setcurrentTiMu(int currentTiMu) {
            this.currentTiMu = currentTiMu;
        }

        /**
         * Clears the old list before replacing it, so every other holder of that list sees it
         * emptied. Passing the current list back in keeps it.
         */
        public void setSbjSubContentList(List<ZYTiKuKaoShiBean> sbjSubContentList) {
            // The test uses identity, not equals, so a different list with equal contents still
            // causes the old list to be cleared.
            if (this.SbjSubContentList != null && this.SbjSubContentList != sbjSubContentList) {
                this.SbjSubContentList.clear();
            }
            this.SbjSubContentList = sbjSubContentList;
        }

        public String getWmaFilePath() {
            return WmaFilePath;
        }

        public String getWmaFileName() {
            return WmaFileName;
        }

        public String getEDirId() {
            return EDirId;
        }

        public String getESubjectID() {
            return ESubjectID;
        }
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to a ZYTiKuKaoShi. Java
     * serialization writes that outer object as well, and new instances can only be created
     * through an outer instance.
     */
    public class UserAnswerImageBeen implements Serializable {
        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl;
        }
    }

    /**
     * Has the same two String fields as ZYTiKuKaoShiImageBean but is a separate type, so a list of
     * one cannot be assigned to a list of the other. toString puts no separator between fields,
     * giving {QType=xQContent=y}.
     */
    public static class ZYExplainBean implements Serializable {

        private String QType;
        private String QContent;

        @Override
        public String toString() {
            return "{" +
                    "QType=" + QType +
                    "QContent=" + QContent +
                    '}';
        }

        public String getQType() {
            return QType;
        }

        public String getQContent() {
            return QContent;
        }
    }


    /**
     * No setters exist, so QType and QContent are filled only through reflection; both getters
     * return null when a value is unset.
     */
    public static class ZYTiKuKaoShiImageBean implements Serializable {

        private String QType;
        private String QContent;

        @Override
        public String toString() {
            return "{" +
                    "QType=" + QType +
                    "QContent=" + QContent +
                    '}';
        }

        public String getQType() {
            return QType;
        }

        public String getQContent() {
            return QContent;
        }
    }

    /**
     * Unlike the two QType and QContent types, this one has setters for Label and Text, so choices
     * can be built or edited after creation. toString prints them with no separator, as
     * {Label=AText=t}.
     */
    public static class ZYTiKuKaoShiChoiceBean implements Serializable {

        private String Label;
        private String Text;

        @Override
        public String toString() {
            return "{" +
                    "Label=" + Label +
                    "Text=" + Text +
                    '}';
        }

        public String getLabel() {
            return Label;
        }

        public String getText() {
            return Text;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public void setText(String text) {
            Text = text;
        }
    }

    /**
     * Has no setters, so values come only through reflection. Every String getter maps null to "",
     * and the int fields read 0 when unset.
     */
    public static class LessonBean implements Serializable {

        private int LessonId;
        private String LessonName;
        private int CloseDown;
        private String TsTopUrl;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        private int PlayPosition;
        private int IsAllow;
        private String ShiChang;
        private int SubjectId;
        private int ClassType;
        private int ClassId;
        private int ShouCangId;

        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName == null ? "" : LessonName;
        }

        public String getTsTopUrl() {
            return TsTopUrl == null ? "" : TsTopUrl;
        }

        public String getMidPath() {
            return MidPath == null ? "" : MidPath;
        }

        public String getHighPath() {
            return HighPath == null ? "" : HighPath;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath == null ? "" : OnePointHalfPath;
        }

        public String getTwoPath() {
            return TwoPath == null ? "" : TwoPath;
        }

        public int getCloseDown() {
            return CloseDown;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public int getIsAllow() {
            return IsAllow;
        }

        public String getShiChang() {
            return ShiChang == null ? "" : ShiChang;
        }

        public int getSubjectId() {
            return SubjectId;
        }

        public int getClassType() {
            return ClassType;
        }

        public int getClassId() {
            return ClassId;
        }

        public int getShouCangId() {
            return ShouCangId;
        }
    }

    /**
     * The numeric values are boxed Doubles returned as stored, so unboxing an unset one into a
     * double throws NullPointerException. RId and QuestionCount are Strings, and only RId has a
     * setter.
     */
    public static class RecordData implements Serializable {
        private String RId;
        private String QuestionCount;
        private Double Accuracy;
        private Double TakeTime;
        private Double MyScore;
        private Double PassScore;
        private Double SumScore;

        public String getRId() {
            return RId;
        }

        public void setRId(String RId) {
            this.RId = RId;
        }

        public Double getSumScore() {
            return SumScore;
        }

        public Double getPassScore() {
            return PassScore;
        }


        public Double getTakeTime() {
            return TakeTime;
        }


        public Double getMyScore() {
            return MyScore;
        }


        public Double getAccuracy() {
            return Accuracy;
        }


        public String getQuestionCount() {
            return QuestionCount;
        }
    }
}
