/*
 * Renders a question's options read-only for answer analysis, taking both the user's answer and
 * the correct answer from the question bean. Each row is reset to the neutral look, labels found
 * in the user's answer are marked wrong with a wrong icon, and labels found in the correct answer
 * are then marked right. A chosen and correct option therefore ends up shown as right. No click
 * handling is attached to the rows.
 */
package com.zalronix.kuaiji.tiku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZYChooseParsingAdapter extends CommonAdapter<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> {

    private Context mContext;

    private List<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> mChooseList;

    private int mExamID;
    private String mSubjectID;
    private ZYTiKuKaoShi.ZYTiKuKaoShiBean mTiKuKaoShiBean;
    private boolean mISJieXi;

    public ZYChooseParsingAdapter(Context context, int layoutId, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> mDatas,
                                  boolean isJieXi,
                                  ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean,
                                  int examID,
                                  String subjectID)

    {
        super(context, layoutId, mDatas);
        this.mChooseList = mDatas;
        this.mContext = context;
        this.mISJieXi = isJieXi;
        this.mExamID = examID;
        this.mSubjectID = subjectID;
        this.mTiKuKaoShiBean = tiKuKaoShiBean;
    }

    /**
     * Every bind starts from the neutral style so a recycled row drops marks left from another
     * option.
     */
    @Override
    protected void convert(ViewHolder holder, final ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean bean, final int position) {
        LinearLayout linearLayout = holder.getView(R.id.item_choice_linera);
        TextView labelAnswerTv = holder.getView(R.id.kaoshi_answer_a);
        TextView answerTv = holder.getView(R.id.kaoshi_choice_content);
        ImageView choiceState = holder.getView(R.id.ivChoiceState);
        labelAnswerTv.setText(mChooseList.get(position).getLabel());
        answerTv.setText(mChooseList.get(position).getText());

        //初始化无点击状态
        ChangeModeHelper.setChoiceNormalBg(mContext, linearLayout);
        ChangeModeHelper.setChoiceNormalColor(mContext, labelAnswerTv);
        ChangeModeHelper.setChoiceNormalColor(mContext, answerTv);
        choiceState.setVisibility(View.GONE);

        // Types 1 and 3 use the single-choice label style, every other type the multi-choice
        // style.
        if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
            ChangeModeHelper.setChoiceLabelNormalBg(mContext, labelAnswerTv);
        } else {
            ChangeModeHelper.setChoiceMultiLabelNormalBg(mContext, labelAnswerTv);
        }

        // The user answer is a string of labels tested by substring, so label "C" counts as chosen
        // in "AC"; an empty user answer leaves every row neutral at this step.
        if (!TextUtils.isEmpty(mTiKuKaoShiBean.getUserAnswer())) {
            if (mTiKuKaoShiBean.getUserAnswer().contains(bean.getLabel())) {
                ChangeModeHelper.setChoiceSelectErrorBg(mContext, linearLayout);
                ChangeModeHelper.setChoiceLabelSelectColor(mContext, labelAnswerTv);
                if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                    ChangeModeHelper.setChoiceLabelPasingErrorBg(mContext, labelAnswerTv);
                } else {
                    ChangeModeHelper.setChoiceMultiLabelPasingErrorBg(mContext, labelAnswerTv);
                }
                ChangeModeHelper.setChoiceWrongIc(mContext, choiceState);
                choiceState.setVisibility(View.VISIBLE);
            } else {
                ChangeModeHelper.setChoiceNormalBg(mContext, linearLayout);
                choiceState.setVisibility(View.GONE);
            }
        }

        // Runs after the user-answer marking so a correct label overrides it; with no correct
        // answer the row is reset to neutral and the icon hidden, clearing any wrong mark set
        // above.
        if (!TextUtils.isEmpty(mTiKuKaoShiBean.getAnswer())) {
            //判断是否为正确答案
            if (mTiKuKaoShiBean.getAnswer().contains(bean.getLabel())) {
                ChangeModeHelper.setChoiceRightIc(mContext, choiceState);
                choiceState.setVisibility(View.VISIBLE);
                if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                    ChangeModeHelper.setChoiceLabelPasingTrueBg(mContext, labelAnswerTv);
                } else {
                    ChangeModeHelper.setChoiceMultiLabelPasingTrueBg(mContext, labelAnswerTv);
                }
                ChangeModeHelper.setChoiceSelectParsingBg(mContext, linearLayout);
                ChangeModeHelper.setChoiceLabelSelectColor(mContext, labelAnswerTv);
            }

        } else {
            ChangeModeHelper.setChoiceNormalBg(mContext, linearLayout);
            choiceState.setVisibility(View.GONE);
        }
    }
}
