/*
 * Binds the choice options of one exam question into a RecyclerView and turns taps into answer
 * state. convert first restores the neutral look. In answering mode it then highlights the options
 * whose positions appear in myData; in analysis mode it marks the labels found in mAnswerBuilder
 * as wrong and those in the question's answer as right. Each accepted tap edits the caller-owned
 * mAnswerList, restyles the visible rows directly, stores the list in mAnswerMap under the
 * question id and posts Handler messages. The message codes depend on sub-question versus main
 * question and on single versus multiple choice, with types 1 and 3 handled as single choice
 * throughout.
 */
package com.zalronix.kuaiji.tiku.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZYChooseAdapter extends CommonAdapter<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> {

    private Context mContext;

    private List<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> mChooseList;

    /**
     * Labels the user chose, shown in analysis mode; matched by substring, so label "A" counts as
     * chosen when the builder holds "AB".
     */
    private StringBuilder mAnswerBuilder;
    private int mExamID;
    private String mSubjectID;
    private ZYTiKuKaoShi.ZYTiKuKaoShiBean mTiKuKaoShiBean;
    /**
     * Shared with the caller: maps a question id, as a string, to that question's selected option
     * positions; each tap puts the live mAnswerList itself into it, not a copy.
     */
    private Map<String, List<Integer>> mAnswerMap;
    private Handler mHandler;
    private boolean mISJieXi;
    /**
     * Caller-owned list of selected option positions, edited in place by every accepted tap; for
     * single choice it holds one position after a select.
     */
    private List<Integer> mAnswerList;
    /**
     * Earlier answers as option positions in string form; read in answering mode to restore
     * highlights and, with view parsing on, to lock single-choice questions once non-empty.
     */
    private List<String> myData;
    /**
     * True for a sub-question: taps are then accepted even where view parsing would lock them, and
     * results go out as messages 2, 3 and 15 instead of 1 and 14.
     */
    private Boolean mIsSmallTitle;
    /**
     * The list view hosting these rows; single-choice taps reach the other rows through its
     * children to reset them.
     */
    private RecyclerView mOptionListView;
    /**
     * Sent as the object of message 3 when a sub-question's single choice is made.
     */
    private ViewPager mXiaoTiViewPage;
    private int mParentSbjId;
    private int mTypeReport;
    /**
     * Passed as arg1 of message 3 together with the sub-question pager.
     */
    private int mSize;

    /**
     * Keeps references to the caller's collections and builder rather than copies, so taps here
     * change state the caller reads later.
     */
    public ZYChooseAdapter(Context context, int layoutId, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> mDatas,
                           boolean isJieXi,
                           List<String> userAnswer,
                           List<Integer> answerList,
                           StringBuilder answerBuilder,
                           ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean,
                           int examID,
                           String subjectID,
                           Handler handler,
                           Map<String, List<Integer>> answerMap,
                           RecyclerView optionListView,
                           boolean isXiaoTi,
                           int parentSbjId,
                           ViewPager xiaoTiViewPage,
                           int size,
                           int typeReport)

    {
        super(context, layoutId, mDatas);
        this.mChooseList = mDatas;
        this.mContext = context;
        this.myData = userAnswer;
        this.mISJieXi = isJieXi;
        this.mAnswerList = answerList;
        this.mAnswerBuilder = answerBuilder;
        this.mExamID = examID;
        this.mSubjectID = subjectID;
        this.mTiKuKaoShiBean = tiKuKaoShiBean;
        this.mHandler = handler;
        this.mAnswerMap = answerMap;
        this.mOptionListView = optionListView;
        this.mIsSmallTitle = isXiaoTi;
        this.mParentSbjId = parentSbjId;
        this.mXiaoTiViewPage = xiaoTiViewPage;
        this.mTypeReport = typeReport;
        this.mSize = size;
    }

    /**
     * Called per bound row; every branch starts from the neutral styling set below, so a recycled
     * row never keeps another option's highlight.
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

        // Types 1 and 3 get the single-choice label style; any other type gets the multi-choice
        // label style.
        if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
            ChangeModeHelper.setChoiceLabelNormalBg(mContext, labelAnswerTv);
        } else {
            ChangeModeHelper.setChoiceMultiLabelNormalBg(mContext, labelAnswerTv);
        }

        // Answering mode: neither analysis mode nor the view-parsing preference is on.
        if ((!mISJieXi && !AppPreferences.isViewParsingOn())) {
            if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                ChangeModeHelper.setChoiceLabelNormalBg(mContext, labelAnswerTv);
            } else {
                ChangeModeHelper.setChoiceMultiLabelNormalBg(mContext, labelAnswerTv);
            }


            //判断已答题目点击状态
            for (int i = 0; i < myData.size(); i++) {
                int index = 0;
                try {
                    // Each entry is an option position; an entry that is not a number falls back
                    // to 0 and so highlights the first option.
                    index = Integer.parseInt(myData.get(i));
                } catch (NumberFormatException e) {
                    //无法解析的答案按0处理
                }
                if (index == position) {
                    ChangeModeHelper.setChoiceSelectBg(mContext, linearLayout);
                    ChangeModeHelper.setChoiceSelectColor(mContext, answerTv);
                    ChangeModeHelper.setChoiceLabelSelectColor(mContext, labelAnswerTv);
                    if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                        ChangeModeHelper.setChoiceLabelSelectBg(mContext, labelAnswerTv);
                    } else {
                        ChangeModeHelper.setChoiceMultiLabelSelectBg(mContext, labelAnswerTv);
                    }

                    // Stop at the first match so later non-matching entries cannot reset this row;
                    // e.g. myData ["2","0"] at position 2 matches on the first entry and keeps the
                    // selected look.
                    break;
                } else {
                    if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                        ChangeModeHelper.setChoiceLabelNormalBg(mContext, labelAnswerTv);
                    } else {
                        ChangeModeHelper.setChoiceMultiLabelNormalBg(mContext, labelAnswerTv);
                    }
                    ChangeModeHelper.setChoiceNormalBg(mContext, linearLayout);
                    ChangeModeHelper.setChoiceNormalColor(mContext, labelAnswerTv);
                    ChangeModeHelper.setChoiceNormalColor(mContext, answerTv);
                }
            }
        } else if (mISJieXi || ListUtils.isNotEmpty(mAnswerList)) {  //设置试题解析状态的点击状态

            //设置用户所选答案的点击状态
            if (!TextUtils.isEmpty(mAnswerBuilder)) {
                // Reached in analysis mode, or when view parsing is on and mAnswerList is
                // non-empty; with view parsing on and nothing selected, the row keeps the neutral
                // look. A label found inside the chosen-answer text is first marked wrong.
                if (mAnswerBuilder.toString().contains(bean.getLabel())) {
                    ChangeModeHelper.setChoiceSelectErrorBg(mContext, linearLayout);
                    ChangeModeHelper.setChoiceLabelSelectColor(mContext, labelAnswerTv);

                    choiceState.setVisibility(View.VISIBLE);
                    ChangeModeHelper.setChoiceWrongIc(mContext, choiceState);
                    if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                        ChangeModeHelper.setChoiceLabelPasingErrorBg(mContext, labelAnswerTv);
                    } else {
                        ChangeModeHelper.setChoiceMultiLabelPasingErrorBg(mContext, labelAnswerTv);
                    }

                } else {
                    ChangeModeHelper.setChoiceNormalBg(mContext, linearLayout);
                    choiceState.setVisibility(View.GONE);
                }
            }


            // The correct-answer check runs second so it overrides the wrong marking: an option
            // both chosen and correct ends with the right icon and parsing background. With no
            // answer text the row is reset to neutral, clearing any wrong marking set above.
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

        // A fresh listener is set on every bind so bean and position refer to the option as
        // currently bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                // A sub-question never sets isClick, but the guard below lets it through outside analysis mode.
                // With the view-parsing preference on, single choice locks once myData has an
                // entry, and multi choice locks while isMuliteChoiceVisible() is true.
                boolean isClick;
                if (mIsSmallTitle) {
                    isClick = false;
                } else {
                    if (AppPreferences.isViewParsingOn()) {
                        if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                            if (myData.size() > 0) {
                                isClick = false;
                            } else {
                                isClick = true;
                            }
                        } else {
                            isClick = !mTiKuKaoShiBean.isMuliteChoiceVisible();
                        }
                    } else {
                        isClick = true;
                    }
                }
                //解析模式时点击无效；不可点击时点击无效（小题除外）
                if (mISJieXi || (!isClick && !mIsSmallTitle)) {
                    return;
                }
                LinearLayout linearLayout = view.findViewById(R.id.item_choice_linera);
                TextView labelAnswerTv = view.findViewById(R.id.kaoshi_answer_a);
                TextView answerTv = view.findViewById(R.id.kaoshi_choice_content);
                Drawable.ConstantState selectedDrawable = null;
                // Mode 1 picks the day drawable for the comparison below, any other mode the night
                // one.
                if (ChangeModeHelper.getChangeMode(mContext) == 1) {
                    //白天形态
                    selectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ti_ku_choice_bg_day).getConstantState();
                } else {
                    selectedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ti_ku_choice_bg_night).getConstantState();
                }

                // Selection state is read from the row's current background, not from mAnswerList:
                // a background matching the mode's choice drawable means the row is treated as
                // unselected and gets selected; anything else is treated as selected and reverted.
                if (linearLayout.getBackground().getCurrent().getConstantState().equals(selectedDrawable)) {
                    //设为选中状态
                    ChangeModeHelper.setChoiceSelectBg(mContext, linearLayout);
                    ChangeModeHelper.setChoiceLabelSelectColor(mContext, labelAnswerTv);
                    ChangeModeHelper.setChoiceLabelSelectBg(mContext, labelAnswerTv);

                    ChangeModeHelper.setChoiceSelectColor(mContext, answerTv);
                    //单选模式处理其他答案
                    if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                        // getChildAt(i) indexes the currently attached child views, so null
                        // children are skipped; only rows other than the tapped one are reset.
                        for (int i = 0; i < mChooseList.size(); i++) {
                            if (mOptionListView.getChildAt(i) != null) {
                                LinearLayout ll = mOptionListView.getChildAt(i).findViewById(R.id.item_choice_linera);
                                TextView tvAnswer = mOptionListView.getChildAt(i).findViewById(R.id.kaoshi_answer_a);
                                TextView tvDesc = mOptionListView.getChildAt(i).findViewById(R.id.kaoshi_choice_content);
                                if (i != position) {
                                    ChangeModeHelper.setChoiceNormalBg(mContext, ll);
                                    ChangeModeHelper.setChoiceNormalColor(mContext, tvAnswer);
                                    ChangeModeHelper.setChoiceLabelNormalBg(mContext, tvAnswer);
                                    ChangeModeHelper.setChoiceNormalColor(mContext, tvDesc);
                                }
                            }
                        }
                        // Clearing before the add leaves exactly one position for single choice,
                        // e.g. [1] becomes [3] after tapping position 3.
                        mAnswerList.clear();
                    } else {
                        // Multi choice keeps earlier positions and appends this one, replacing the
                        // single-style label background set just above.
                        ChangeModeHelper.setChoiceMultiLabelSelectBg(mContext, labelAnswerTv);
                    }
                    mAnswerList.add(position);
                } else {
                    //恢复默认状态
                    ChangeModeHelper.setChoiceNormalBg(mContext, linearLayout);
                    ChangeModeHelper.setChoiceNormalColor(mContext, answerTv);
                    ChangeModeHelper.setChoiceNormalColor(mContext, labelAnswerTv);
                    if (mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) {
                        ChangeModeHelper.setChoiceLabelNormalBg(mContext, labelAnswerTv);
                    } else {
                        ChangeModeHelper.setChoiceMultiLabelNormalBg(mContext, labelAnswerTv);
                    }
                    //从答案中移除本次选项
                    for (int i = 0; i < mAnswerList.size(); i++) {
                        if (mAnswerList.get(i) == position) {
                            // i is an int, so remove(i) removes by index; the comparison above
                            // unboxes the stored Integer to compare it with position.
                            mAnswerList.remove(i);
                        }
                    }
                }

                // Sub-question: message 2 always goes out first, carrying the whole map, arg1 of 1
                // and the parent question id in arg2, before any type-specific message.
                if (mIsSmallTitle) {//小题选择
                    //Map存放(小题ID,小题答案)
                    mAnswerMap.put(String.valueOf(mTiKuKaoShiBean.getSbjId()), mAnswerList);
                    //发送用户答题状态信息message
                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    message.obj = mAnswerMap;
                    message.arg1 = 1;
                    message.arg2 = mParentSbjId;
                    mHandler.sendMessage(message);

                    //单独发送单选题用户答题信息
                    if ((mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) && mAnswerList.size() > 0) {
                        //单选题，发送小题ViewPager
                        Message message1 = mHandler.obtainMessage();
                        // Message 3 carries the sub-question pager and mSize, and is sent only
                        // once a single choice holds a position.
                        message1.what = 3;
                        message1.obj = mXiaoTiViewPage;
                        message1.arg1 = mSize;
                        mHandler.sendMessage(message1);
                    }
                    // Types 2 and 4 send message 15 when any position is selected; other types
                    // send nothing beyond message 2.
                    if ((mTiKuKaoShiBean.getSbjType() == 2 || mTiKuKaoShiBean.getSbjType() == 4) && mAnswerList.size() > 0) {
                        //多选题
                        Message message1 = mHandler.obtainMessage();
                        message1.what = 15;
                        mHandler.sendMessage(message1);
                    }
                } else {  //大题选择
                    //单独发送单选题用户实时选择信息
                    if ((mTiKuKaoShiBean.getSbjType() == 1 || mTiKuKaoShiBean.getSbjType() == 3) && mAnswerList.size() > 0) {
                        //发送message通知单选题答案切换
                        Message message = mHandler.obtainMessage();
                        // Main question: single choice (types 1, 3) sends message 1 and multi
                        // choice (types 2, 4) sends message 14, each only while a position is
                        // selected; deselecting the last option sends neither, and the map is
                        // updated after the sends.
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }

                    //单独发送多选题用户答题信息
                    if ((mTiKuKaoShiBean.getSbjType() == 2 || mTiKuKaoShiBean.getSbjType() == 4) && mAnswerList.size() > 0) {
                        //发送message
                        Message message = mHandler.obtainMessage();
                        message.what = 14;
                        mHandler.sendMessage(message);
                    }
                    //Map存放(题目ID,题目答案)
                    mAnswerMap.put(String.valueOf(mTiKuKaoShiBean.getSbjId()), mAnswerList);
                }
            }
        });
    }
}
