/*
 * One question with its content parts, stored answers, explanation and counters. SbjContentList
 * and ExplainList hold AnswerListBean parts, where QType picks text or image for each part. It has
 * only getters and does not extend ZYBaseHttpBean, so it carries no envelope.
 */
package com.zalronix.kuaiji.httpbean;

import java.util.List;

/**
 * One question of a paper, as the answer sheet and the local store read it.
 */
public class QuestionsBean {

    private int SbjId;
    private int TiHao;
    private int SbjType;
    private String SbjTypeName;
    private String SbjNanDu;
    private String ShouCangId;
    private int YongShiTime;
    private List<AnswerListBean> SbjContentList;
    /**
     * SbjChoice and KaoDianList are typed Object, so a reader must check the runtime type before
     * casting.
     */
    private Object SbjChoice;
    private List<AnswerListBean> ExplainList;
    private Object KaoDianList;
    private String Answer;
    private String LastAnswer;
    private String Score;
    /**
     * DoCount, RightCount, UserAllCount and UserRightCount are ints, so a rate built from them
     * needs floating point and a zero guard: with RightCount 3 and DoCount 4, 3/4 in int is 0,
     * while 3 * 100.0 / 4 gives 75.0.
     */
    private int DoCount;
    private int RightCount;
    private int UserAllCount;
    private int UserRightCount;
    private String QuanZhanZuoDa;
    /**
     * QuanZhanRightRate arrives as a String, unlike the int counts, so it is shown or parsed
     * rather than computed here.
     */
    private String QuanZhanRightRate;
    private String YiCuoXiang;

    public int getSbjId() {
        return SbjId;
    }

    public int getTiHao() {
        return TiHao;
    }

    public int getSbjType() {
        return SbjType;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public String getSbjNanDu() {
        return SbjNanDu;
    }

    public String getShouCangId() {
        return ShouCangId;
    }

    public int getYongShiTime() {
        return YongShiTime;
    }

    public List<AnswerListBean> getSbjContentList() {
        return SbjContentList;
    }

    public Object getSbjChoice() {
        return SbjChoice;
    }

    public List<AnswerListBean> getExplainList() {
        return ExplainList;
    }

    public Object getKaoDianList() {
        return KaoDianList;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getLastAnswer() {
        return LastAnswer;
    }

    public String getScore() {
        return Score;
    }

    public int getDoCount() {
        return DoCount;
    }

    public int getRightCount() {
        return RightCount;
    }

    public int getUserAllCount() {
        return UserAllCount;
    }

    public int getUserRightCount() {
        return UserRightCount;
    }

    public String getQuanZhanZuoDa() {
        return QuanZhanZuoDa;
    }

    public String getQuanZhanRightRate() {
        return QuanZhanRightRate;
    }

    public String getYiCuoXiang() {
        return YiCuoXiang;
    }

    /**
     * A content part: QType "1" is text, any other type an image URL.
     */
    public static class AnswerListBean {

        /**
         * QType is a String, so the text case is a match on "1".
         */
        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public String getQContent() {
            return QContent;
        }
    }
}
