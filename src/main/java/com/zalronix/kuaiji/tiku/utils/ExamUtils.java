/*
 * Works on an exam paper's question lists. One helper splits a paper's questions into groups by
 * type name and numbers them. The other walks such groups and looks up each question's stored
 * answer through ExamDataHelper to decide whether the paper counts as finished.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExamUtils {
    /**
     * 获取试卷是否全部完成
     */
    public static boolean getIsFinishExam(Context context, List<ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> zyTiKuKaoShiData) {
        if (zyTiKuKaoShiData == null) {
            return false;
        }
        try {
            for (int i = 0; i < zyTiKuKaoShiData.size(); i++) {
                ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> zytikuData = zyTiKuKaoShiData.get(i);
                ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> sbjSubContentList = new ArrayList<>();
                boolean isZhengFei = false;
                for (int j = 0; j < zytikuData.size(); j++) {
                    ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiBean = zytikuData.get(j);
                    if (zyTiKuKaoShiBean.getSbjSubContentList().size()>0) {
                        sbjSubContentList.addAll(zyTiKuKaoShiBean.getSbjSubContentList());
                        isZhengFei = true;
                    }
                }
                if (!isZhengFei) {
                    for (int j=0;j<zytikuData.size();j++) {
                        ChooseTikuData questionDetail = ExamDataHelper.getQuestionDetail(context,
                                zytikuData.get(j).getSbjId());
                        // A question blocks completion only when its SUBJECT_TYPE is 4 or less and
                        // its USER_ANSWER is exactly "-1"; a null answer fails TextUtils.equals,
                        // so isChoose is false and that question passes.
                        boolean isChoose=((questionDetail.SUBJECT_TYPE<=4&&TextUtils.equals(questionDetail.USER_ANSWER, "-1"))?true:false);
                        if ((questionDetail.USER_ANSWER == null  || "-1".equals(questionDetail.USER_ANSWER)) && isChoose ){
                            return false;
                        }
                    }
                }else {
                    for (int j=0;j<sbjSubContentList.size();j++){
                        ChooseTikuData questionDetail = ExamDataHelper.getQuestionDetail(context,
                                sbjSubContentList.get(j).getSbjId());
                        boolean isChoose=((questionDetail.SUBJECT_TYPE<=4&&TextUtils.equals(questionDetail.USER_ANSWER, "-1"))?true:false);
                        if ((questionDetail.USER_ANSWER == null  || "-1".equals(questionDetail.USER_ANSWER)) && isChoose ) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Numbers every question 1-based in paper order, then maps each distinct type name, in order
     * of first appearance, to its questions in paper order; for types A, B, A the result is A to
     * questions 1 and 3, B to question 2. Each type name costs a full pass over the questions.
     */
    public static Map<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> getTiKuTypeData(ZYTiKuKaoShi zyTiKuKaoShiData) {
        Map<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> zyTiKuChapterMap = new LinkedHashMap<>();
        Map<String, String> sbjNameMap = new LinkedHashMap<>();
        for (int i = 0; i < zyTiKuKaoShiData.getQuestions().size(); i++) {
            ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoShiBean = zyTiKuKaoShiData.getQuestions().get(i);
            kaoShiBean.setcurrentTiMu(i + 1);
            sbjNameMap.put(kaoShiBean.getSbjTypeName(), kaoShiBean.getSbjTypeName());
        }
        for (Map.Entry<String, String> entry : sbjNameMap.entrySet()) {
            ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> zyTiKuChapter = new ArrayList<>();
            for (int i = 0; i < zyTiKuKaoShiData.getQuestions().size(); i++) {
                ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoShiBean = zyTiKuKaoShiData.getQuestions().get(i);
                if (kaoShiBean != null && entry != null && TextUtils.equals(kaoShiBean.getSbjTypeName(),entry.getValue())) {
                    zyTiKuChapter.add(kaoShiBean);
                }
            }
            zyTiKuChapterMap.put(entry.getValue(), zyTiKuChapter);
        }
        return zyTiKuChapterMap;
    }
}
