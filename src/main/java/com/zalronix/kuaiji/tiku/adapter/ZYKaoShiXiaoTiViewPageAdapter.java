/*
 * Builds one ViewPager page per sub-question of a parent question and binds it either as a choice
 * page (sbjType up to 4) or as a subjective page with a free-text answer, a self-score and
 * attached images. Each bind reads the stored record for the question through
 * ExamDataHelper.getQuestionDetail, so a rebuilt page reflects what was last saved. Pages are
 * inflated once per position and cached in viewMap, then bound again by kaoshiDanXuanView every
 * time instantiateItem runs. Selections, typed text, scores and image changes are reported to the
 * host as Messages on mHandler with fixed what codes, and choice selections are also kept in
 * answermap. The display flags and setmHandler must be set before pages are built or touched,
 * because binding reads the flags and every listener posts through the handler.
 */
package com.zalronix.kuaiji.tiku.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.event.UploadErrorEvent;
import com.zalronix.kuaiji.tiku.utils.TextChangeUtils;
import com.zalronix.kuaiji.tiku.utils.ZYMyGridView;
import com.zalronix.kuaiji.tiku.utils.ZYMyImageView;
import com.zalronix.kuaiji.tiku.utils.ZYScrollEditText;
import com.zalronix.kuaiji.tiku.utils.ZYScrollLinearLayoutManager;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.tiku.utils.photoview.PhotoView;
import com.zalronix.kuaiji.tiku.utils.photoview.PhotoViewAttacher;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.StringUtils;
import com.zalronix.kuaiji.utils.glide.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：考试小题ViewPageAdapter
 */
public class ZYKaoShiXiaoTiViewPageAdapter extends PagerAdapter {

    private Context context;                                //上下文
    /**
     * Id of the parent question. It goes out as arg1 or arg2 in most messages and is the target of
     * the aggregate score written by updateUserScore.
     */
    private int parentSbjId;                              //父ID
    private ViewPager kaoshiViewPage;                       //viewpage对象
    private List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion;//传值对象
    private int currentIndex;                                   //viewpage索引
    /**
     * When true, choice pages open straight into the answer-and-explanation layout, no answering
     * listeners are attached, and subjective pages disable self-scoring. It is read at bind time,
     * so set it before the pager creates pages.
     */
    private boolean isVisableJiXi = false;                      //是否显示解析
    /**
     * Makes the displayed answer come from the bean's getUserAnswer instead of the stored record,
     * and lets subjective pages show images from getUserAnswerImageList.
     */
    private boolean isDeletePaper = false;//是否为删除历史界面进入传递的值
    //存储subId答案map
    private Map<String, List<Integer>> answermap = new HashMap<String, List<Integer>>();
    //存储主观题答案的map
    private Map<Integer, String> otherAnswer = new HashMap<Integer, String>();

    /**
     * Question mode passed in by the caller; the value 16 switches choice pages from the option
     * list to the option grid.
     */
    private int type;                                           //考试类型
    private String score;
    private int paperId;
    private String ESubject;
    private boolean isLocal;

    /**
     * Inflated page views keyed by pager position. Entries are never removed, so a position that
     * was shown once reuses its view, and setGridViewImage finds its page here.
     */
    private Map<Integer, View> viewMap = new HashMap<Integer, View>();
    /**
     * Positions that already have a view in viewMap; instantiateItem reuses a cached view only
     * when its position is listed here.
     */
    private List<Integer> viewTag = new ArrayList<>();
    /**
     * Countdown used by getItemPosition. notifyDataSetChanged loads it with the page count so that
     * many calls return POSITION_NONE.
     */
    private int mChildCount = 0;
    private int mSubjectType;
    private Dialog jiexiDialog;
    /**
     * When true, the view-parsing button stays hidden and the bean's own user answer replaces the
     * stored one on choice pages.
     */
    private boolean mIsLookTitle = false;//是否是查看题目界面
    /**
     * A value of 1 makes subjective pages take the answer and score from the bean when they are
     * not empty, after the stored values have been applied.
     */
    private int mTypeReport;
    /**
     * When true, subjective pages become read-only and show the fixed text "未作答" in place of the
     * answer, with submit, add-image and expand controls hidden.
     */
    private boolean mIsError;//是否做错的题目进入
    /**
     * Index of the banner page last reported by onPageScrolled in the image dialog; the delete
     * button removes the image at this index.
     */
    private int mImgCurrentPosition = 0;
    /**
     * Values 2 and 3 hide the inline explanation lists and show the separate llParsing or
     * llZGParsing block instead.
     */
    private int mLookParsingType;
    /**
     * Together with ESubject, this decides whether explanation text goes through
     * getPositionforABCD (see showJieXiData).
     */
    private int examId;
    private String mFourId;
    /**
     * The string "1" makes subjective pages restore the answer, score and images from the bean
     * instead of from the stored record.
     */
    private String isSave;

    public ZYKaoShiXiaoTiViewPageAdapter(Context context, ViewPager kaoshiViewPager, List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion_list,
                                         int id, int type, String score, int paperId, int examId, String ESubject, String mFourId, String isSave, int mSubjectType,
                                         int mTypeReport, boolean mIsError, int mLookParsingType) {
        // A null list is replaced by an empty one, so getCount returns 0 and the pager shows no
        // pages instead of failing.
        if (kaoshiQuestion_list != null) {
            kaoshiQuestion = kaoshiQuestion_list;
        } else {
            kaoshiQuestion = new ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>();
        }
        this.context = context;
        this.parentSbjId = id;
        this.type = type;
        this.score = score;
        this.paperId = paperId;
        this.kaoshiViewPage = kaoshiViewPager;
        this.examId = examId;
        this.ESubject = ESubject;
        this.mFourId = mFourId;
        this.isSave = isSave;
        // The inflater is stored here even though the field is declared further down;
        // instantiateItem and MyGridAdapter.getView both rely on it being set.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mSubjectType = mSubjectType;
        this.mTypeReport = mTypeReport;
        this.mIsError = mIsError;
        this.mLookParsingType = mLookParsingType;
    }


    private LayoutInflater inflater;
    private Handler mHandler;


    private int curPos;

    /**
     * Only the position is kept, in curPos; the list argument is not read.
     */
    public void isViewParsingToogleOn(List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> list, final int position) {
        this.curPos = position;
    }

    /**
     * Every listener in this adapter calls mHandler.obtainMessage, so this must be called before
     * the user can touch a page.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Overwritten by each kaoshiDanXuanView call. It therefore holds the id of the most recently
     * bound page, which can be a neighbouring page the ViewPager built ahead of time rather than
     * the one on screen.
     */
    private int sbjId;

    public int getSbjId() {
        return sbjId;
    }

    @Override
    public int getCount() {
        return kaoshiQuestion.size();
    }

    /**
     * A cached view is reused only when viewTag already lists the position. In both cases the page
     * is bound again, so a re-instantiated page shows current data even though its widgets are
     * recycled.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (viewMap.size() > 0 && viewTag.contains(position)) {
            //当缓存有数据并且缓存对象在集合中存在（说明已经存在于当前viewgroup中）
            view = viewMap.get(position);
        } else {
            //将题目布局通过转换器添加进view中
            view = inflater.inflate(R.layout.activity_kaoshi_xiaoti_item, null);
            //记录viewgroup中是否存在
            viewTag.add(position);
            //对过期数据进行处理，无需判断新旧
            viewMap.put(position, view);
        }
        // The bind runs before addView, so the page is fully populated when the ViewPager first
        // attaches it.
        kaoshiDanXuanView(view, position);               //调用选择题解析方法
        container.addView(view, null);                  //将view添加进viewgroup中
        return view;
    }

    // Returns true if a particular object is associated with a page within a PagerAdapter.
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are identified by the View itself, because instantiateItem returns the view as its
        // key object.
        return arg0 == arg1;
    }

    // Removes an item at the given position in the container.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The cached copy in viewMap stays, so the same view can be added
        // to the container again later.
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Loading mChildCount with the current size makes the next getItemPosition calls report
        // POSITION_NONE, so the ViewPager destroys and re-instantiates every existing page instead
        // of keeping stale ones.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example with 3 pages: after notifyDataSetChanged, mChildCount is 3, the first three
        // calls return POSITION_NONE and count down to 0, and later calls fall back to the default
        // result, which keeps the page where it is.
        if (mChildCount > 0) {
            //当出发了notifyDataChange方法之后，mChildCount减1，则调用instantiateItem方法重新刷新界面，
            // 刚开始viewMap.size不可能>0直接刷新界面，但是当做完答案之后，viewMap.size>0,并且viewTag存在当前position，则不会重新刷新界面
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    /*当前mViewPager布局view*/
    private View kaoshiDanXuanView(View view, int positon) {
        /*布局对象*/
        Holder holder = new Holder();
        // Throws if positon is outside the list; callers pass ViewPager positions, which stay
        // below getCount.
        final ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoShiBean = kaoshiQuestion.get(positon);

        sbjId = kaoShiBean.getSbjId();
        // Reloaded on every bind, so the answer, score and images shown come from the latest saved
        // record for this sub-question.
        ChooseTikuData chooseTikuData = ExamDataHelper.getQuestionDetail(context, kaoShiBean.getSbjId());
        // Types up to 4 are choice questions handled by xuanzeView; anything larger is handled by
        // zhuguanView. Each path only makes its own container visible.
        if (kaoShiBean.getSbjType() <= 4) {
            //选择题
            holder.xuanzeLayout = (RelativeLayout) view.findViewById(R.id.kaoshi_xuanze_layout);
            holder.xuanzeLayout.setVisibility(View.VISIBLE);
            ChangeModeHelper.setWholeBg(context, holder.xuanzeLayout);
            xuanzeView(view, positon, holder, kaoShiBean, chooseTikuData);
        } else {
            //主观题
            holder.zhuguanLayout = (RelativeLayout) view.findViewById(R.id.kaoshi_zhuguan_layout);
            holder.zhuguanLayout.setVisibility(View.VISIBLE);
            ChangeModeHelper.setWholeBg(context, holder.zhuguanLayout);
            zhuguanView(view, positon, holder, kaoShiBean, chooseTikuData);
        }
        return view;
    }

    /*选择题view*/
    private void xuanzeView(View view, final int positon, Holder holder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, final ChooseTikuData data) {
        // The video-explanation label and the ask button are always hidden on choice pages.
        holder.xuanzeVideoJieXi = (TextView) view.findViewById(R.id.xuanze_video_jiexi);
        holder.xuanzeVideoJieXi.setVisibility(View.GONE);
        holder.btnXuanZeDaYi = view.findViewById(R.id.btnXuanZeDaYi);
        holder.btnXuanZeDaYi.setVisibility(View.GONE);
        holder.contentListView = (RecyclerView) view.findViewById(R.id.kaoshi_xuanze_content_list);
        ZYScrollLinearLayoutManager contentListManage = new ZYScrollLinearLayoutManager(context);
        holder.contentListView.setLayoutManager(contentListManage);
        holder.contentListView.setItemAnimator(new DefaultItemAnimator());
        holder.contentListView.setNestedScrollingEnabled(false);

        if (kaoshiQuestionBean.getSbjContentList() != null) {
            showContentData(kaoshiQuestionBean, holder.contentListView);
        }

        holder.optionListView = (RecyclerView) view.findViewById(R.id.kaoshi_xuanze_option_list);
        ZYScrollLinearLayoutManager optionListManage = new ZYScrollLinearLayoutManager(context);
        holder.optionListView.setLayoutManager(optionListManage);
        holder.optionListView.setItemAnimator(new DefaultItemAnimator());
        holder.optionListView.setNestedScrollingEnabled(false);
        // In mode 16, options appear as label cells in a ZYMyGridView and the RecyclerView option
        // list is hidden. USER_ANSWER holds comma-separated option indexes, or "-1" for no answer;
        // for example "0,2" becomes ["0","2"] and "-1" becomes an empty list.
        if (type == 16) {//16题型
            List<String> datalist;
            if (data.USER_ANSWER != null && !data.USER_ANSWER.equals("-1")) {
                String[] userAnswer = data.USER_ANSWER.split(",");
                datalist = Arrays.asList(userAnswer);
            } else {
                datalist = new ArrayList<>();
            }
            holder.optionMyGridView = (ZYMyGridView) view.findViewById(R.id.kaoshi_option_gridview);
            holder.optionMyGridView.setVisibility(View.VISIBLE);
            holder.optionListView.setVisibility(View.GONE);
            // Passing null makes MyGridAdapter ignore stored indexes and style the cells from the
            // bean's getUserAnswer letters.
            if (isVisableJiXi && isDeletePaper) {//当为删除历史记录时，不显示任何答案解析
                holder.optionMyGridView.setAdapter(new MyGridAdapter(kaoshiQuestionBean, null));
            } else {
                holder.optionMyGridView.setAdapter(new MyGridAdapter(kaoshiQuestionBean, datalist));
            }

            // Tapping is wired only in answering mode; with the explanation showing, the grid is
            // display-only.
            if (!isVisableJiXi) {
                setGridViewOnClick(kaoshiQuestion, kaoshiQuestionBean, datalist, holder.optionMyGridView, kaoshiViewPage);
            }
        }
        holder.tv_exam_view_parsing = (TextView) view.findViewById(R.id.tv_exam_view_parsing);
        // The view-parsing button appears only when the preference is on and the type is 2 or 4.
        // Tapping it just sends what=16 to the handler, which decides what to show.
        if (AppPreferences.isViewParsingOn() && (kaoshiQuestionBean.getSbjType() == 2 || kaoshiQuestionBean.getSbjType() == 4)) {
            holder.tv_exam_view_parsing.setVisibility(View.VISIBLE);
            holder.tv_exam_view_parsing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message view_msg = mHandler.obtainMessage();
                    view_msg.what = 16;
                    mHandler.sendMessage(view_msg);
                }
            });
            ChangeModeHelper.setAskBtnBg(context, holder.tv_exam_view_parsing);
        } else {
            holder.tv_exam_view_parsing.setVisibility(View.GONE);
        }
        // Applied after the branch above so it overrides it. isViewParsingToogleOnAndDone reads
        // this visibility, so this step must stay ahead of that call.
        if (mIsLookTitle) {//查题界面隐藏
            holder.tv_exam_view_parsing.setVisibility(View.GONE);
        }
        /*显示解析时展示答案，否则只展示选项*/
        if (isVisableJiXi || isViewParsingToogleOnAndDone(kaoshiQuestionBean, data, holder.tv_exam_view_parsing)) {
            //显示答案
            holder.answerLayout = (LinearLayout) view.findViewById(R.id.xuanze_answer_layout);
            holder.answerLayout.setVisibility(View.VISIBLE);
            ZYScrollLinearLayoutManager answerListMange = new ZYScrollLinearLayoutManager(context);
            answerListMange.setScrollEnabled(false);
            holder.jiexiListView = (RecyclerView) view.findViewById(R.id.kaoshi_xuanze_jiexi_list);
            ZYScrollLinearLayoutManager jiexiListManage = new ZYScrollLinearLayoutManager(context);
            jiexiListManage.setScrollEnabled(false);
            holder.jiexiListView.setLayoutManager(jiexiListManage);
            holder.jiexiListView.setItemAnimator(new DefaultItemAnimator());
            holder.jiexiListView.setNestedScrollingEnabled(false);
            LinearLayout llMySelectTable = (LinearLayout) view.findViewById(R.id.llMySelectTable);
            TextView tvAnswerTitle = (TextView) view.findViewById(R.id.tvAnswerTitle);
            TextView tvAnswerContent = (TextView) view.findViewById(R.id.tvAnswerContent);
            TextView tvMyAnswerTitle = (TextView) view.findViewById(R.id.tvMyAnswerTitle);
            TextView tvMyAnswerContent = (TextView) view.findViewById(R.id.tvMyAnswerContent);
            TextView tvJieXiTitle = (TextView) view.findViewById(R.id.tvJieXiTitle);
            ChangeModeHelper.setAnswerColor(context, tvAnswerTitle);
            ChangeModeHelper.setAnswerColor(context, tvAnswerContent);
            ChangeModeHelper.setMyAnswerColor(context, tvMyAnswerTitle);
            ChangeModeHelper.setMyAnswerColor(context, tvMyAnswerContent);
            ChangeModeHelper.setTitleColor(context, tvJieXiTitle);
            ChangeModeHelper.setEstimateBg(context, llMySelectTable);
            ImageView line = (ImageView) view.findViewById(R.id.line);
            LinearLayout llFeedBack = (LinearLayout) view.findViewById(R.id.llFeedBack);
            ImageView ivFeedback = (ImageView) view.findViewById(R.id.ivFeedback);
            TextView tvFeedback = (TextView) view.findViewById(R.id.tvFeedback);
            ChangeModeHelper.setLineBg(context, line);
            ChangeModeHelper.setFeedBackColor(context, tvFeedback);
            ChangeModeHelper.setFeedBackIc(context, ivFeedback);
            llFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new UploadErrorEvent(kaoshiQuestionBean.getSbjId()));
                }
            });
            // Displayed "my answer". It comes from the bean for deleted papers; otherwise from the
            // stored record, with choice indexes turned into letters; with "未作答" whenever nothing
            // is recorded.
            String answerText;
            if (isDeletePaper) {
                if (TextUtils.isEmpty(kaoshiQuestionBean.getUserAnswer())) {
                    answerText = "未作答";
                } else {
                    answerText = kaoshiQuestionBean.getUserAnswer();
                }
            } else {
                if (kaoshiQuestionBean.getSbjType() <= 4) {
                    // For choice types the stored value is indexes, for example "1,3", which
                    // setABCD turns into "BD". The "-1" marker means unanswered.
                    if (TextUtils.equals(data.USER_ANSWER, "-1")) {
                        answerText = "未作答";
                    } else {
                        answerText = setABCD(data.USER_ANSWER);
                    }
                } else {
                    if (TextUtils.isEmpty(data.USER_ANSWER)) {
                        answerText = "未作答";
                    } else {
                        answerText = data.USER_ANSWER;
                    }
                }
                // For mSubjectType 1 or the look-title screen, a non-empty answer already on the
                // bean wins over the stored one.
                if ((mSubjectType == 1 || mIsLookTitle) && !TextUtils.isEmpty(kaoshiQuestionBean.getUserAnswer())) {
                    answerText = kaoshiQuestionBean.getUserAnswer();
                }
            }
            if (kaoshiQuestionBean.getSbjList() != null) {
                //选项答案解析列表
                if (TextUtils.isEmpty(kaoshiQuestionBean.getUserAnswer()) || !isVisableJiXi) {
                    kaoshiQuestionBean.setUserAnswer(answerText);
                }
                showData(kaoshiQuestionBean, holder.optionListView);
            }
            tvMyAnswerContent.setText(answerText);
            // Only the first entry of getAnswerList is shown as the correct answer; "无" appears
            // when the list is missing or empty.
            if (ListUtils.isNotEmpty(kaoshiQuestionBean.getAnswerList())) {
                tvAnswerContent.setText(kaoshiQuestionBean.getAnswerList().get(0).getQContent());
            } else {
                tvAnswerContent.setText("无");
            }
            if (kaoshiQuestionBean.getExplainList() != null) {
                showJieXiData(kaoshiQuestionBean, holder.jiexiListView, false);
            }
            view.findViewById(R.id.llVideoParsing).setVisibility(View.GONE);
            LinearLayout llParsing = (LinearLayout) view.findViewById(R.id.llParsing);
            TextView tvParsing = (TextView) view.findViewById(R.id.tvParsing);
            ImageView ivParsing = (ImageView) view.findViewById(R.id.ivParsing);
            // In modes 2 and 3 the explanation title and list are hidden and only the separate
            // parsing block is styled and shown.
            if (mLookParsingType == 2 || mLookParsingType == 3) {
                llParsing.setVisibility(View.VISIBLE);
                //下面的隐藏
                tvJieXiTitle.setVisibility(View.GONE);
                holder.jiexiListView.setVisibility(View.GONE);
                ChangeModeHelper.setTitleColorSmall(context, tvParsing);
                ChangeModeHelper.setParsingIc(context, ivParsing);
                ChangeModeHelper.setParsingBg(context, llParsing);
            }
        } else {
            // Answering mode: the stored indexes become the preselection handed to ZYChooseAdapter
            // through showData.
            List<String> datalist;
            if (data.USER_ANSWER != null && !data.USER_ANSWER.equals("-1")) {
                String[] userAnswer = data.USER_ANSWER.split(",");
                datalist = Arrays.asList(userAnswer);
            } else {
                datalist = new ArrayList<>();
            }
            showData(kaoshiQuestion, kaoshiQuestionBean, datalist, holder.optionListView, kaoshiViewPage);
        }
    }

    private boolean isViewParsingToogleOnAndDone(ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoShiBean, ChooseTikuData data, TextView tv_exam_view_parsing) {
        // For types 1 and 3 the question counts as done when the bean has an answer, or when the
        // stored answer is non-empty and not "-1"; because && binds tighter than ||, a bean answer
        // alone is enough. For example, an empty bean answer with a stored "2" gives true, and
        // with a stored "-1" gives false.
        if (AppPreferences.isViewParsingOn() && (kaoShiBean.getSbjType() == 1 || kaoShiBean.getSbjType() == 3)) {
            return !TextUtils.isEmpty(kaoShiBean.getUserAnswer()) || !TextUtils.isEmpty(data.USER_ANSWER) && !TextUtils.equals(data.USER_ANSWER, "-1");
        } else if (AppPreferences.isViewParsingOn() && tv_exam_view_parsing.getVisibility() == View.VISIBLE && kaoShiBean.isMuliteChoiceVisible()) {
            return true;
        }
        return false;
    }

    /*主观题view*/
    private void zhuguanView(View view, final int position, final Holder viewHolder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, final ChooseTikuData data) {
        // The same Holder fields are filled from the subjective layout. The cached page view is
        // reused, so every step below re-applies state on widgets that may still carry values from
        // an earlier bind.
        viewHolder.contentListView = (RecyclerView) view.findViewById(R.id.kaoshi_zhuguan_content_list);
        ZYScrollLinearLayoutManager zhuguanListMange = new ZYScrollLinearLayoutManager(context);
        viewHolder.contentListView.setLayoutManager(zhuguanListMange);
        viewHolder.contentListView.setItemAnimator(new DefaultItemAnimator());
        viewHolder.contentListView.setNestedScrollingEnabled(false);

        viewHolder.answerEdittext = (ZYScrollEditText) view.findViewById(R.id.kaoshi_answer_edittext);
        viewHolder.userScore = (EditText) view.findViewById(R.id.kaoshi_answer_xiaoti_scor_edittext);
        viewHolder.llEstimate = view.findViewById(R.id.llEstimate);
        viewHolder.ivImgAdd = view.findViewById(R.id.ivAddImg);
        viewHolder.scoreView = (TextView) view.findViewById(R.id.kaoshi_zipin_scor_text);
        viewHolder.commitBut = (Button) view.findViewById(R.id.zipin_button);
        TextView tvScoreTitle = view.findViewById(R.id.tvScoreTitle);
        TextView tvScoreTitleMy = view.findViewById(R.id.tvScoreTitleMy);
        TextView caiKaoText = (TextView) view.findViewById(R.id.cankao_text);
        ImageView lineSubjective = (ImageView) view.findViewById(R.id.lineSubjective);
        LinearLayout llFeedBackSubjective = (LinearLayout) view.findViewById(R.id.llFeedBackSubjective);
        ImageView ivFeedbackSubjective = (ImageView) view.findViewById(R.id.ivFeedbackSubjective);
        TextView tvFeedbackSubjective = (TextView) view.findViewById(R.id.tvFeedbackSubjective);
        ChangeModeHelper.setLineBg(context, lineSubjective);
        ChangeModeHelper.setFeedBackColor(context, tvFeedbackSubjective);
        ChangeModeHelper.setFeedBackIc(context, ivFeedbackSubjective);
        llFeedBackSubjective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UploadErrorEvent(kaoshiQuestionBean.getSbjId()));
            }
        });
        ChangeModeHelper.setTiKuEditTextBg(context, viewHolder.answerEdittext);
        ChangeModeHelper.setEstimateBg(context, viewHolder.llEstimate);
        ChangeModeHelper.setTiKuEditTextBg(context, viewHolder.userScore);
        ChangeModeHelper.setEstimateCommitBg(context, viewHolder.commitBut);
        ChangeModeHelper.setEstimateCommitColor(context, viewHolder.commitBut);
        ChangeModeHelper.setEstimateScoreTitleColor(context, tvScoreTitle);
        ChangeModeHelper.setEstimateScoreTitleColor(context, tvScoreTitleMy);
        ChangeModeHelper.setEstimateScoreContentColor(context, viewHolder.scoreView);
        ChangeModeHelper.setEstimateScoreContentColor(context, viewHolder.userScore);
        ChangeModeHelper.setTitleColor(context, caiKaoText);
        ChangeModeHelper.setSubjectiveAddImgBg(context, viewHolder.ivImgAdd);
        // With isSave "1", the bean is the only source for answer and score. Otherwise stored
        // values fill the fields when present, and for mTypeReport 1 non-empty bean values
        // overwrite them.
        if (TextUtils.equals(isSave, "1")) {//返回时查看是否保存过
            viewHolder.userScore.setText(kaoshiQuestionBean.getUserScore());
            viewHolder.answerEdittext.setText(kaoshiQuestionBean.getUserAnswer());
        } else {
            if (!TextUtils.isEmpty(data.USER_ANSWER)) {
                viewHolder.answerEdittext.setText(data.USER_ANSWER);
            }
            if (!TextUtils.isEmpty(data.USER_SCORE)) {
                viewHolder.userScore.setText(data.USER_SCORE);
            }
            if (mTypeReport == 1) {//返回报告进入
                if (!TextUtils.isEmpty(kaoshiQuestionBean.getUserAnswer())) {
                    viewHolder.answerEdittext.setText(kaoshiQuestionBean.getUserAnswer());
                }
                if (!TextUtils.isEmpty(kaoshiQuestionBean.getUserScore())) {
                    viewHolder.userScore.setText(kaoshiQuestionBean.getUserScore());
                }
            }
        }
        if (kaoshiQuestionBean.getSbjContentList() != null) {
            showContentData(kaoshiQuestionBean, viewHolder.contentListView);
        }
        viewHolder.scoreView = (TextView) view.findViewById(R.id.kaoshi_zipin_scor_text);
        viewHolder.commitBut = (Button) view.findViewById(R.id.zipin_button);
        viewHolder.btnZhuGuanDaYi = view.findViewById(R.id.btnZhuGuanDaYi);
        ChangeModeHelper.setAskBtnBg(context, viewHolder.btnZhuGuanDaYi);
        viewHolder.btnZhuGuanDaYi.setVisibility(View.GONE);
        //分数显示
        String score = kaoshiQuestionBean.getScore();
        // Shows the question's full score from the bean next to the self-score field.
        viewHolder.scoreView.setText(score);
        if (!isVisableJiXi) {
            // The watcher is kept in the view's tag so that rebinding a cached page swaps it out
            // instead of stacking a second listener that would report every edit twice.
            TextWatcher oldWatcher = (TextWatcher) viewHolder.answerEdittext.getTag(R.id.kaoshi_answer_edittext);
            if (oldWatcher != null) {
                viewHolder.answerEdittext.removeTextChangedListener(oldWatcher);
            }
            // From here on, every edit of the answer text sends the answer to the handler (see
            // EditChangedListener).
            EditChangedListener watcher = new EditChangedListener(kaoshiQuestionBean.getSbjId(), viewHolder.answerEdittext);
            viewHolder.answerEdittext.addTextChangedListener(watcher);
            viewHolder.answerEdittext.setTag(R.id.kaoshi_answer_edittext, watcher);
            //提交
            viewHolder.commitBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Submit requires a non-empty answer and a numeric self-score no higher than
                    // the question's full score. Example: with full score "5", an input of "4.5"
                    // is saved, "6" shows the maximum-score toast, and "abc" shows the enter-score
                    // toast.
                    if (!TextUtils.isEmpty(viewHolder.answerEdittext.getText().toString())) {
                        //提交分数处理
                        if (!TextUtils.isEmpty(viewHolder.userScore.getText().toString())) {//不为空
                            Float userScoreValue;
                            try {
                                userScoreValue = Float.valueOf(viewHolder.userScore.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(context, "请输入自评分", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (userScoreValue <= Float.valueOf(kaoshiQuestionBean.getScore())) {//不大于满分
                                //更新分数
                                updateUserScore(kaoshiQuestionBean.getSbjId(), viewHolder.userScore.getText().toString(), true);
                                ChooseTikuData data = ExamDataHelper.getQuestionDetail(context, kaoshiQuestion.get(position).getSbjId());

                                Message subAnswer_msg = mHandler.obtainMessage();
                                subAnswer_msg.what = 11;
                                subAnswer_msg.obj = data.DATA0;
                                subAnswer_msg.arg1 = parentSbjId;
                                subAnswer_msg.arg2 = kaoshiQuestion.get(position).getSbjId();
                                mHandler.sendMessage(subAnswer_msg);
                            } else {
                                Toast.makeText(context, "最高自评分不能高于" + kaoshiQuestionBean.getScore(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(context, "请输入自评分", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "请作答", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }
        viewHolder.answerLayout = (LinearLayout) view.findViewById(R.id.zhuguan_answer_layout);
        viewHolder.cankaoImage = (ImageView) view.findViewById(R.id.brows_answer_img);
        viewHolder.browsAnswerLy = (RelativeLayout) view.findViewById(R.id.cankao_answer_layout);
        // Toggles the reference-answer block. Opening it calls showJieXi, which also makes the
        // answer text read-only and hides the image controls.
        viewHolder.browsAnswerLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.answerLayout.getVisibility() == View.GONE) {
                    viewHolder.answerLayout.setVisibility(View.VISIBLE);
                    ChangeModeHelper.setSubjectiveAnswerUpBg(context, viewHolder.cankaoImage);
                    showJieXi(view, viewHolder, kaoshiQuestionBean, data);
                } else {
                    ChangeModeHelper.setSubjectiveAnswerDownBg(context, viewHolder.cankaoImage);
                    viewHolder.answerLayout.setVisibility(View.GONE);

                }

            }
        });

        // imageData is a single field shared by all pages, so after this line it holds the images
        // of the page bound most recently, not necessarily the visible one.
        imageData = new ArrayList<>();

        imageData = StringUtils.split(data.DATA0, ",");

        // The record is re-read on tap so the count is current. With fewer than 3 images, or no
        // DATA0, what=7 asks the host to add one and passes this adapter; with 3 or more, what=8
        // is sent. Example: "a.jpg,b.jpg" gives 7, and "a.jpg,b.jpg,c.jpg" gives 8.
        viewHolder.ivImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseTikuData data = ExamDataHelper.getQuestionDetail(context, kaoshiQuestion.get(position).getSbjId());
                if (data.DATA0 == null || StringUtils.split(data.DATA0, ",").size() < 3) {
                    Message img_msg = mHandler.obtainMessage();
                    img_msg.what = 7;
                    img_msg.arg1 = 1;
                    img_msg.obj = kaoshiViewPage.getAdapter();
                    mHandler.sendMessage(img_msg);
                } else {
                    Message img_msg = mHandler.obtainMessage();
                    img_msg.what = 8;
                    mHandler.sendMessage(img_msg);
                }
            }
        });

        // Images are laid out in a single horizontal row here; setGridViewImage later switches
        // this list to a 3-column grid.
        viewHolder.mGridView = (RecyclerView) view.findViewById(R.id.zhuguan_gridview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.mGridView.setLayoutManager(manager);
        //展示结果与解析处理
        if (isVisableJiXi || AppPreferences.isViewParsingOn()) {
            /*隐藏图片和提交点击事件,图片只能显示已添加的*/
            ChangeModeHelper.setSubjectiveAnswerUpBg(context, viewHolder.cankaoImage);
            viewHolder.answerLayout.setVisibility(View.VISIBLE);
            showJieXi(view, viewHolder, kaoshiQuestionBean, data);
            viewHolder.ivImgAdd.setVisibility(View.GONE);//进入查看解析不能增加图片
            /*显示答案*/
            viewHolder.ivImgAdd.setVisibility(View.GONE);
            viewHolder.commitBut.setVisibility(View.GONE);
            viewHolder.userScore.setEnabled(false);
            llFeedBackSubjective.setVisibility(View.VISIBLE);
            lineSubjective.setVisibility(View.VISIBLE);
        } else {//不显示答案
            ChangeModeHelper.setSubjectiveAnswerDownBg(context, viewHolder.cankaoImage);
            viewHolder.answerLayout.setVisibility(View.GONE);
            viewHolder.ivImgAdd.setVisibility(View.VISIBLE);
            viewHolder.commitBut.setVisibility(View.VISIBLE);
            viewHolder.userScore.setEnabled(true);
            // Submit starts dimmed at 0.6 alpha unless both answer and score already have text;
            // TextChangeUtils.tiKuchange is then given the two fields and the button.
            if (viewHolder.answerEdittext != null && viewHolder.userScore != null) {
                String answerTextContent = viewHolder.answerEdittext.getText().toString();
                String scoreText = viewHolder.userScore.getText().toString();
                if (answerTextContent.isEmpty() || scoreText.isEmpty()) {
                    viewHolder.commitBut.setAlpha(0.6f);
                } else {
                    viewHolder.commitBut.setAlpha(1f);
                }
            }
            TextChangeUtils.tiKuchange(viewHolder.answerEdittext, viewHolder.userScore, viewHolder.commitBut);
            llFeedBackSubjective.setVisibility(View.GONE);
            lineSubjective.setVisibility(View.GONE);
        }


        // Deleted or saved papers show image URLs from the bean, skipping empty ones. Otherwise
        // the comma-separated DATA0 of the stored record is shown, except in explanation mode with
        // no stored answer.
        if (isDeletePaper || TextUtils.equals(isSave, "1")) {
            if (kaoshiQuestionBean.getUserAnswerImageList() != null && kaoshiQuestionBean.getUserAnswerImageList().size() > 0) {
                //显示图片
                List<String> dataList = new ArrayList<>();
                for (int i = 0; i < kaoshiQuestionBean.getUserAnswerImageList().size(); i++) {
                    if (!TextUtils.isEmpty(kaoshiQuestionBean.getUserAnswerImageList().get(i).getImageUrl())) {
                        dataList.add(kaoshiQuestionBean.getUserAnswerImageList().get(i).getImageUrl());
                    }
                }
                ZhuGuanImgAdapter adapter = new ZhuGuanImgAdapter(context, R.layout.item_kaoshi_phoneview, dataList);
                viewHolder.mGridView.setAdapter(adapter);
            }
        } else if (!isVisableJiXi || !TextUtils.isEmpty(data.USER_ANSWER)) {
            //显示图片
            ZhuGuanImgAdapter adapter = new ZhuGuanImgAdapter(context, R.layout.item_kaoshi_phoneview, StringUtils.split(data.DATA0, ","));
            viewHolder.mGridView.setAdapter(adapter);
        }
        // Wrong-answer pages become read-only. The watcher is detached around setText so that
        // writing "未作答" does not send an answer message to the handler.
        if (mIsError) {
            viewHolder.commitBut.setVisibility(View.GONE);
            viewHolder.ivImgAdd.setVisibility(View.GONE);
            viewHolder.cankaoImage.setVisibility(View.GONE);
            TextWatcher errorWatcher = (TextWatcher) viewHolder.answerEdittext.getTag(R.id.kaoshi_answer_edittext);
            if (errorWatcher != null) {
                viewHolder.answerEdittext.removeTextChangedListener(errorWatcher);
            }
            viewHolder.answerEdittext.setText("未作答");
            if (errorWatcher != null) {
                viewHolder.answerEdittext.addTextChangedListener(errorWatcher);
            }
            viewHolder.answerEdittext.setFocusable(false);
            viewHolder.answerEdittext.setFocusableInTouchMode(false);
        }
    }

    /**
     * Fills and locks the answer box for viewing. The text is set only when the box is empty, so
     * anything the user typed or restored stays. The image grid and add-image row are always
     * hidden here.
     */
    private void showJieXi(View view, final Holder viewHolder, ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, ChooseTikuData data) {
        viewHolder.answerLayout = (LinearLayout) view.findViewById(R.id.zhuguan_answer_layout);
        viewHolder.answerLayout.setVisibility(View.VISIBLE);
        viewHolder.answerListView = (RecyclerView) view.findViewById(R.id.kaoshi_zhuguan_answer_list);
        ZYScrollLinearLayoutManager answerListMange = new ZYScrollLinearLayoutManager(context);
        answerListMange.setScrollEnabled(false);
        viewHolder.answerListView.setLayoutManager(answerListMange);
        viewHolder.answerListView.setItemAnimator(new DefaultItemAnimator());
        viewHolder.answerListView.setNestedScrollingEnabled(false);
        ZYScrollLinearLayoutManager jiexiListMange = new ZYScrollLinearLayoutManager(context);
        jiexiListMange.setScrollEnabled(false);
        //答案解析
        String answerText;
        // Deleted papers take both the score and the answer from the bean; other modes take the
        // answer from the stored record, using "未作答" when empty.
        if (isDeletePaper) {
            viewHolder.userScore.setText(TextUtils.isEmpty(kaoshiQuestionBean.getUserScore()) ? "" : kaoshiQuestionBean.getUserScore());
            if (TextUtils.isEmpty(kaoshiQuestionBean.getUserAnswer())) {
                answerText = "未作答";
            } else {
                answerText = kaoshiQuestionBean.getUserAnswer();
            }
        } else {
            if (TextUtils.isEmpty(data.USER_ANSWER)) {
                answerText = "未作答";
            } else {
                answerText = data.USER_ANSWER;
            }
        }
        if (TextUtils.isEmpty(viewHolder.answerEdittext.getText().toString())) {
            if (!TextUtils.isEmpty(answerText)) {
                viewHolder.answerEdittext.setText(answerText);
            }
        }

        viewHolder.answerEdittext.setFocusable(false);
        viewHolder.answerEdittext.setFocusableInTouchMode(false);
        LinearLayout llZGParsing = (LinearLayout) view.findViewById(R.id.llZGParsing);
        TextView tvZGParsing = (TextView) view.findViewById(R.id.tvZGParsing);
        ImageView ivZGParsing = (ImageView) view.findViewById(R.id.ivZGParsing);
        view.findViewById(R.id.llAddImg).setVisibility(View.GONE);
        view.findViewById(R.id.zhuguan_gridview).setVisibility(View.GONE);
        // Modes 2 and 3 hide the reference answer entirely and show the parsing block; otherwise
        // getAnswerList fills the answer list with letters left as they are.
        if (mLookParsingType == 2 || mLookParsingType == 3) {
            llZGParsing.setVisibility(View.VISIBLE);
            view.findViewById(R.id.rlTheAnswer).setVisibility(View.GONE);
            viewHolder.browsAnswerLy.setVisibility(View.GONE);
            viewHolder.answerLayout.setVisibility(View.GONE);
            viewHolder.answerListView.setVisibility(View.GONE);
            ChangeModeHelper.setTitleColorSmall(context, tvZGParsing);
            ChangeModeHelper.setParsingIc(context, ivZGParsing);
            ChangeModeHelper.setParsingBg(context, llZGParsing);
        } else {
            if (kaoshiQuestionBean.getAnswerList() != null) {
                showJieXiData(kaoshiQuestionBean, viewHolder.answerListView, true);
            }
        }
    }

    /**
     * Appends one image to the sub-question at page index which. It rebuilds the list from the
     * stored DATA0, adds the new entry, sends what=9 with the list, the sub-question id in arg1
     * and the parent id in arg2, and then redraws that page's images. The page must have been
     * instantiated already, since its view is taken from viewMap.
     */
    public void setGridViewImage(int which, String daanUserId) {
        if (imageData == null) {
            imageData = new ArrayList<>();
        }
        int sbjId = kaoshiQuestion.get(which).getSbjId();
        ChooseTikuData data = ExamDataHelper.getQuestionDetail(context, sbjId);
        // When no stored images exist, the shared list is emptied, so the result holds only the
        // new entry.
        if (data != null && !TextUtils.isEmpty(data.DATA0)) {
            imageData = StringUtils.split(data.DATA0, ",");
        } else {
            imageData.clear();
        }
        imageData.add(daanUserId);

        Message subAnswer_msg = mHandler.obtainMessage();
        subAnswer_msg.what = 9;
        subAnswer_msg.obj = imageData;
        subAnswer_msg.arg1 = sbjId;
        subAnswer_msg.arg2 = parentSbjId;
        mHandler.sendMessage(subAnswer_msg);

        View item = viewMap.get(which);
        RecyclerView gridView = (RecyclerView) item.findViewById(R.id.zhuguan_gridview);
        // The grid gets its own copy, so later changes to imageData, which the sent message also
        // references, do not alter what the adapter shows.
        List<String> list = new ArrayList<>();
        list.addAll(imageData);
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        ZhuGuanImgAdapter imgAdapter = new ZhuGuanImgAdapter(context, R.layout.item_kaoshi_phoneview, list);
        gridView.setAdapter(imgAdapter);
    }

    /**
     * Encodes a bitmap as JPEG at quality 100 and returns the bytes as Base64 with the DEFAULT
     * flags. Any exception returns null instead of a partial string.
     */
    private static String imgToBase64(Bitmap pBitmap) {
        String reslut = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            pBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            baos.flush();
            baos.close();

            byte[] bitmapBytes = baos.toByteArray();
            reslut = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (Exception e) {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return reslut;
    }

    /**
     * Writes the score only when a record with that id already exists. For a sub-question
     * (isSubName true) it also shows "已提交", asks ExamDataHelper.buildSubAnswerString for the
     * parent's combined value, and stores that on the parent with isSubName false. The recursion
     * therefore stops after one level.
     */
    private void updateUserScore(int serverId, String userScore, boolean isSubName) {
        ChooseTikuData data = new ChooseTikuData();
        data.SERVER_ID = serverId;
        data.USER_SCORE = userScore;
        if (ExamDataHelper.isExist(context, data.SERVER_ID)) {
            data.updateUserScore(context);
        }
        if (isSubName) {
            Toast.makeText(context, "已提交", Toast.LENGTH_SHORT).show();
            //主观题计算总分
            String score = ExamDataHelper.buildSubAnswerString(context, parentSbjId, serverId, userScore);
            updateUserScore(parentSbjId, score, false);
        }
    }

    //根据服务器url获取图片资源并显示
    private void setImage(String url, ImageView imageView) {
        File file = null;
        if (isLocal) {
            String[] str = url.split("/");
            String path = ExamDataHelper.getLocalPath(context, paperId) + "/";
            if (str.length > 0) {
                url = str[str.length - 1];
            }
            //NonFree_P001_E001_Q003.jpg
            path = path + url;
            url = path;
            file = new File(path);
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(file).placeholder(R.drawable.bit_map)).error(R.drawable.bit_map)).into(imageView);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url.startsWith("http") ? url : AppPreferences.getBaseUrl() + url).placeholder(R.drawable.bit_map)).error(R.drawable.bit_map)).into(imageView);
            ChangeModeHelper.setImgTintBg(context, imageView);
        }

        // The url as rewritten above, and the file when local, are captured so the full-screen
        // dialog opens the same image that was loaded into the list.
        final String finalUrl = url;
        final File finalFile = file;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(finalUrl, finalFile);
            }
        });

    }

    //设置是否加载本地图片
    public void setIsLocal(boolean isLocal) {
        // Read by setImage and by the single-image dialog, so set it before pages are bound.
        this.isLocal = isLocal;
    }

    //设置是否显示解析
    public void isVisableJiXi(boolean isVisableJiXi) {
        // Takes effect on the next bind of each page; pages already built keep their layout until
        // re-instantiated.
        this.isVisableJiXi = isVisableJiXi;
    }

    //设置是否为删除记录进入
    public void isDeletePaper(boolean isDeletePaper) {
        // Like the other flags, this is only read while binding, so set it before the pages are
        // built.
        this.isDeletePaper = isDeletePaper;
    }


    //返回选择题答案
    public Map<String, List<Integer>> getAnswerList() {
        // The returned map is the live one that the option grid and ZYChooseAdapter write into,
        // keyed by sub-question id as a string.
        return answermap;
    }

    //返回主观题答案
    public Map<Integer, String> getOtherAnswerList() {
        return otherAnswer;
    }

    //返回type
    public int getType() {
        return type;
    }

    //清除adapter数据
    public void clear() {
        // Empties the live maps and image list in place, so any references already handed out
        // through messages or getters see the empty state.
        answermap.clear();
        otherAnswer.clear();
        if (imageData != null) {
            imageData.clear();
        }
    }

    //记录viewpage的索引
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Per-bind view references. A new Holder is created on every bind, so it holds no state
     * between binds; fields that neither bind path assigns stay null.
     */
    private class Holder {
        private RecyclerView xiaoTiContentListView;         //题目列表
        private RecyclerView contentListView;               //题目列表

        private RelativeLayout xuanzeLayout;                //选择题布局
        private RecyclerView optionListView;                //题目选择列表
        private ZYMyGridView optionMyGridView;              //题目选择表格
        private RecyclerView jiexiListView;                //答案列表
        private TextView xuanzeVideoJieXi;

        private TextView optionType;
        private TextView userAnswer;                        //我的答案
        private TextView rightAnswer;
        private LinearLayout answerLayout;                  //参考答案布局
        private RecyclerView answerListView;                //参考答案列表
        private RelativeLayout browsAnswerLy;               //查看参考答案
        private RelativeLayout zhuguanLayout;
        //对主观题回答编辑
        private ZYScrollEditText answerEdittext;        //主观题回答内容
        private EditText userScore;                    //自评分
        private TextView scoreView;                         //自评分
        private ImageView cankaoImage;                      //参考答案图片展开
        private LinearLayout llEstimate;                      //输入评分
        private Button commitBut;                           //主观题提交
        private Button btnZhuGuanDaYi;
        private Button btnXuanZeDaYi;
        private ImageView ivImgAdd;
        //主观题添加本地图片
        private RecyclerView mGridView;
        private TextView tv_exam_view_parsing;
        private TextView videoJieXi;

    }


    private List<String> imageData; //图片组


    //主观题图片适配器
    private class ZhuGuanImgAdapter extends CommonAdapter<String> {

        /**
         * Takes the image path list that convert and the full-screen dialog both use as mDatas.
         */
        public ZhuGuanImgAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Paths that contain "/storage/emulated/" or start with "http" load as they are; anything
         * else gets the base URL prefixed. Tapping opens a swipeable dialog over this adapter's
         * own list, so deletions there change this adapter's data.
         */
        @Override
        protected void convert(ViewHolder holder, final String url, final int position) {
            ImageView mImageView = holder.getView(R.id.question_imageView);
            GlideUtils.loadImage(mContext, url.contains("/storage/emulated/") || url.startsWith("http") ? url : AppPreferences.getBaseUrl() + url, mImageView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas != null && mDatas.size() > position) {
                        showDialog(mDatas, position, ZhuGuanImgAdapter.this);
                    }
                }
            });
        }
    }

    /**
     * Grid cells show option labels. Answering mode styles cells chosen by stored index as
     * selected; the other modes mark the user's letters as errors and the standard-answer letters
     * as correct.
     */
    private class MyGridAdapter extends BaseAdapter {

        public MyGridAdapter(ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoShiBean, List<String> datalist) {
            this.tiKuKaoShiBean = kaoShiBean;
            this.datalist = datalist;
        }

        private List<String> datalist;
        private ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean;

        @Override
        public int getCount() {
            // One cell per entry in the bean's option list; getItem and getView index into the
            // same list.
            return tiKuKaoShiBean.getSbjList().size();
        }

        @Override
        public Object getItem(int position) {
            return tiKuKaoShiBean.getSbjList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Convert views are recycled, so every style is reset to normal first and then
                // reapplied below.
                convertView = inflater.inflate(R.layout.activity_kaoshi_xiaoti_grid_item, null);
            }
            final TextView tv = (TextView) convertView.findViewById(R.id.kaoshi_xiaoti_grid_text);
            tv.setText(tiKuKaoShiBean.getSbjList().get(position).getLabel());
            ChangeModeHelper.setChoiceMultiLabelNormalBg(context, tv);
            String answer = tiKuKaoShiBean.getAnswer();
            // Fallback path, used when datalist is null or when mSubjectType is 1 and the bean has
            // an answer. split("") breaks the letters apart, so "AC" becomes ["A","C"].
            if (datalist == null || mSubjectType == 1 && !TextUtils.isEmpty(tiKuKaoShiBean.getUserAnswer())) {//合并当datalist为空，就取答案=userAnswer
                List<String> list;
                if (TextUtils.isEmpty(tiKuKaoShiBean.getUserAnswer())) {
                    list = new ArrayList<>();
                } else {
                    list = Arrays.asList(tiKuKaoShiBean.getUserAnswer().split(""));
                }
                for (int i = 0; i < list.size(); i++) {
                    //错误
                    if (tv.getText().toString().equals(list.get(i))) {
                        ChangeModeHelper.setChoiceMultiLabelPasingErrorBg(context, tv);
                        ChangeModeHelper.setChoiceLabelSelectColor(context, tv);
                    } else {//正常
                        ChangeModeHelper.setChoiceMultiLabelNormalBg(context, tv);
                        ChangeModeHelper.setChoiceNormalColor(context, tv);
                    }
                    // The correct-answer check runs after the user-answer check in each pass, so a
                    // label that is in the standard answer ends styled as correct even when the
                    // user also picked it.
                    if (answer.contains(tv.getText().toString())) {//如果是标准答案的列
                        ChangeModeHelper.setChoiceMultiLabelPasingTrueBg(context, tv);
                        ChangeModeHelper.setChoiceLabelSelectColor(context, tv);
                    }
                }
            } else {
                // Plain answering mode: each entry must parse as an int index, and the cell at
                // that position gets the selected style. Example: datalist ["1"] highlights the
                // second cell.
                if (!isVisableJiXi && !AppPreferences.isViewParsingOn()) {
                    for (int i = 0; i < datalist.size(); i++) {
                        int answerPosition = Integer.parseInt(datalist.get(i));
                        if (answerPosition == position) {
                            ChangeModeHelper.setChoiceMultiLabelSelectBg(context, tv);
                            ChangeModeHelper.setChoiceLabelSelectColor(context, tv);
                        }
                    }
                } else {//解析
                    // Explanation mode compares each label with ChangeModeHelper.getUserAnswer of
                    // the stored entry instead of the raw index, then applies the same
                    // correct-answer override as the fallback path.
                    for (int i = 0; i < datalist.size(); i++) {
                        //错误
                        if (tv.getText().toString().equals(ChangeModeHelper.getUserAnswer(datalist.get(i)))) {
                            ChangeModeHelper.setChoiceMultiLabelPasingErrorBg(context, tv);
                            ChangeModeHelper.setChoiceLabelSelectColor(context, tv);
                        } else {//正常
                            ChangeModeHelper.setChoiceMultiLabelNormalBg(context, tv);
                            ChangeModeHelper.setChoiceNormalColor(context, tv);
                        }
                        if (answer.contains(tv.getText().toString())) {//如果是标准答案的列
                            ChangeModeHelper.setChoiceMultiLabelPasingTrueBg(context, tv);
                            ChangeModeHelper.setChoiceLabelSelectColor(context, tv);
                        }
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Reports subjective answer text for one sub-question id on every edit.
     */
    private class EditChangedListener implements TextWatcher {
        private int serverId;
        private EditText answerEdittext;

        private EditChangedListener(int serverId, EditText answerEdittext) {
            this.serverId = serverId;
            this.answerEdittext = answerEdittext;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing first leaves one entry in the map. The message carries the shared map
            // itself, not a copy, so a later keystroke changes what an unhandled message holds.
            otherAnswer.clear();
            otherAnswer.put(serverId, answerEdittext.getText().toString());
            //发送消息
            Message subAnswer_msg = mHandler.obtainMessage();
            // what=2 with arg1 2 marks a subjective answer; arg1 1 is used for choice answers in
            // setGridViewOnClick.
            subAnswer_msg.what = 2;
            subAnswer_msg.obj = otherAnswer;
            subAnswer_msg.arg1 = 2;
            subAnswer_msg.arg2 = parentSbjId;
            mHandler.sendMessage(subAnswer_msg);
        }

    }

    /**
     * Concatenates the items with margin between them and returns "" for an empty list. Example:
     * ["A","C"] with "" gives "AC", and ["1","2"] with "," gives "1,2". A null item is appended as
     * the text "null".
     */
    private static String join(List<String> list, String margin) {
        if (list.isEmpty()) {
            return "";
        }
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            ids.append(String.valueOf(list.get(i)));
            ids.append(margin);
        }
        return ids.substring(0, ids.length() - margin.length());
    }


    /**
     * Maps comma-separated option indexes 0 to 9 to the letters A to J and joins them; for example
     * "0,2" gives "AC". An index outside the map yields null, which join turns into "null".
     */
    private String setABCD(String data) {
        Map<String, String> sequenceMap = new LinkedHashMap<String, String>();
        //排序的哈希表
        sequenceMap.put("0", "A");
        sequenceMap.put("1", "B");
        sequenceMap.put("2", "C");
        sequenceMap.put("3", "D");
        sequenceMap.put("4", "E");
        sequenceMap.put("5", "F");
        sequenceMap.put("6", "G");
        sequenceMap.put("7", "H");
        sequenceMap.put("8", "I");
        sequenceMap.put("9", "J");
        List<String> answerList = new ArrayList<>();

        if (null != data && !data.isEmpty()) {
            List<String> selectPositionList = Arrays.asList(data.split(","));
            for (int i = 0; i < selectPositionList.size(); i++) {
                answerList.add(sequenceMap.get(selectPositionList.get(i)));
            }
        }
        String answerResult = join(answerList, "");
        // This only catches a result that is exactly "null"; for example "10" maps to null and
        // becomes "" here, while "0,10" would give "Anull".
        if (answerResult.equals("null")) {
            answerResult = "";
        }
        return answerResult;
    }

    /**
     * Renders the question stem: QType "1" items are shown as text and QType "2" items as images
     * through setImage. Items with other types leave both views as they are.
     */
    private void showContentData(ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, RecyclerView contentListView) {
        final ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean> list = kaoshiQuestionBean.getSbjContentList();
        CommonAdapter<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean> adapter = new CommonAdapter<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean>(context, R.layout.activity_kaoshi_content_item, list) {

            @Override
            protected void convert(ViewHolder holder, ZYTiKuKaoShi.ZYTiKuKaoShiImageBean item, int position) {
                TextView contentText = holder.getView(R.id.content_text);
                ZYMyImageView imageView = holder.getView(R.id.content_img);
                if (item.getQType().equals("1")) {

                    contentText.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    ChangeModeHelper.setContentColor(context, contentText);
                    contentText.setText(item.getQContent());
                } else if (item.getQType().equals("2")) {
                    contentText.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    if (item.getQContent() != null) {
                        String url = item.getQContent();
                        setImage(url, imageView);
                    }
                }
            }
        };
        contentListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter));
    }


    /**
     * With parsing true the list comes from getAnswerList (reference answers); with parsing false
     * it comes from getExplainList (explanations).
     */
    private void showJieXiData(ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, RecyclerView listView, boolean parsing) {
        List<ZYTiKuKaoShi.ZYExplainBean> list;
        if (parsing) {
            list = kaoshiQuestionBean.getAnswerList();
        } else {
            list = kaoshiQuestionBean.getExplainList();
        }
        CommonAdapter<ZYTiKuKaoShi.ZYExplainBean> adapter = new CommonAdapter<ZYTiKuKaoShi.ZYExplainBean>(context, R.layout.activity_kaoshi_content_item, list) {


            @Override
            protected void convert(ViewHolder holder, ZYTiKuKaoShi.ZYExplainBean item, int position) {

                if (item.getQType().equals("1")) {
                    TextView tv = holder.getView(R.id.content_text);
                    tv.setVisibility(View.VISIBLE);
                    // Only for examId 1844 with ESubject not "1893" or "1892" is the text passed
                    // through getPositionforABCD; a single letter becomes its 1-based number, and
                    // any other text is unchanged.
                    if (examId == 1844 && !TextUtils.equals(ESubject, "1893") && !TextUtils.equals(ESubject, "1892")) {
                        tv.setText(getPositionforABCD(item.getQContent()));
                    } else {
                        tv.setText(item.getQContent());
                    }

                } else if (item.getQType().equals("2")) {
                    ZYMyImageView imageView = holder.getView(R.id.content_img);
                    imageView.setVisibility(View.VISIBLE);
                    if (item.getQContent() != null) {
                        String url = item.getQContent();
                        setImage(url, imageView);

                    }
                }
            }
        };
        listView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter));
    }

    //选择题选项列表
    public void showData(List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion, ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean,
                         List<String> datalist, RecyclerView optionListView, ViewPager kaoshiViewPage) {
        // Builds the preselection for the answering adapter. Entries that do not parse as integers
        // are skipped, and userAnswer collects ChangeModeHelper.getUserAnswer for each valid
        // entry. The live answermap and the handler are handed to ZYChooseAdapter, so selections
        // made there are reported to the host.
        ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> sbjList = kaoshiQuestionBean.getSbjList();
        List<Integer> selectPositionList = new ArrayList<>();
        StringBuilder userAnswer = new StringBuilder();
        for (int i = 0; i < datalist.size(); i++) {
            try {
                selectPositionList.add(Integer.valueOf(datalist.get(i)));
                userAnswer.append(ChangeModeHelper.getUserAnswer(datalist.get(i)));
            } catch (NumberFormatException e) {
                //非数字的答案跳过
            }
        }
        ZYChooseAdapter adapter = new ZYChooseAdapter(context, R.layout.activity_kaoshi_option_item, sbjList,
                isVisableJiXi, datalist, selectPositionList, userAnswer, kaoshiQuestionBean, examId, ESubject, mHandler,
                answermap, optionListView, true, parentSbjId, kaoshiViewPage, kaoshiQuestion.size(), mTypeReport);
        optionListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter));
    }

    //选择题选项解析列表
    public void showData(ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, RecyclerView optionListView) {
        // Read-only option list for the explanation view; the user's answer comes from the bean,
        // which xuanzeView sets before calling this.
        ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> sbjList = kaoshiQuestionBean.getSbjList();
        ZYChooseParsingAdapter adapter = new ZYChooseParsingAdapter(context, R.layout.activity_kaoshi_option_item,
                sbjList, isVisableJiXi, kaoshiQuestionBean, examId, ESubject);
        optionListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter));
    }

    private void showShiPingJieXiDialog(String title, String content, String explain) {

    }

    /**
     * Read by xuanzeView while binding, so set it before pages are created.
     */
    public void setIsLookTitle(boolean mIsLookTitle) {
        this.mIsLookTitle = mIsLookTitle;
    }

    /**
     * Turns a single letter A to J into its 1-based position as text; for example "C" gives "3"
     * and "J" gives "10". Any other input, such as "AB" or "K", is returned unchanged.
     */
    public String getPositionforABCD(String position) {
        switch (position) {
            case "A":
                position = "1";
                break;
            case "B":
                position = "2";
                break;
            case "C":
                position = "3";
                break;
            case "D":
                position = "4";
                break;
            case "E":
                position = "5";
                break;
            case "F":
                position = "6";
                break;
            case "G":
                position = "7";
                break;
            case "H":
                position = "8";
                break;
            case "I":
                position = "9";
                break;
            case "J":
                position = "10";
                break;
        }
        return position;
    }

    /**
     * Full-screen zoomable view of one image loaded through GlideUtils; a tap on the photo closes
     * it.
     */
    private void showDialog(String finalUrl) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(context);
        photoView.setLayoutParams(new ActionBar.LayoutParams(-1,
                -1));
        GlideUtils.loadImage(context, finalUrl, photoView);
        dialog.setContentView(photoView);
        dialog.show();
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }

        });
    }

    /**
     * Swipeable full-screen viewer for a subjective page's images, opened at the tapped image.
     * Deleting works on the caller's list in place, then refreshes the banner or closes when no
     * image remains.
     */
    private void showDialog(final List<String> mData, int position, final ZhuGuanImgAdapter adapter) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.common_photo_dialog, null);
        final Banner banner = dialogView.findViewById(R.id.bannerPhotoDialog);
            banner.setImageLoader(new ImageLoaderInterface() {
                @Override
                public void displayImage(Context context, Object path, View itemView) {
                    PhotoView photoView = itemView.findViewById(R.id.photoView);
                    String element = (String) path;
                    Glide.with(context)
                            .load(!element.contains("/storage/emulated/") && !element.startsWith("http") ? AppPreferences.getBaseUrl() + element : element).into(photoView);
                    photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                            dialog.dismiss();
                        }
                    });
                    itemView.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index comes from onPageScrolled rather than the tapped position,
                            // so it follows the image on screen.
                            mData.remove(mImgCurrentPosition);
                            if (ListUtils.isNotEmpty(mData)) {
                                banner.setNoImgType()
                                        .setImages(mData)
                                        .setBannerViewPagerMarginZero();
                                banner.start();
                            } else {
                                dialog.dismiss();
                            }
                            // The shared imageData is replaced with the remaining images and sent
                            // as what=10 with the parent id in arg2; arg1 is not set, so it keeps
                            // the value obtainMessage gives it.
                            if (imageData == null) {
                                imageData = new ArrayList<>();
                            }
                            imageData.clear();
                            imageData.addAll(mData);
                            Message subAnswer_msg = mHandler.obtainMessage();
                            subAnswer_msg.what = 10;
                            subAnswer_msg.obj = imageData;
                            subAnswer_msg.arg2 = parentSbjId;
                            mHandler.sendMessage(subAnswer_msg);
                            // Redraws the page's image row, whose adapter holds the same list the
                            // entry was just removed from.
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public View createImageView(Context context) {
                    return View.inflate(context, R.layout.common_image_item, null);
                }

                @Override
                public void onEmpty(Context context, ImageView banner) {
                }
            });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Stored for the delete button, so the dialog deletes the image currently scrolled
                // to.
                mImgCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        banner.setNoImgType()
                .setImages(mData)
                .setBannerViewPagerMarginZero();
        banner.start();
        banner.setCurrentItem(position + 1);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Local mode loads the captured File and skips loading when it is null; remote mode uses the
     * base-URL prefix rule from setImage.
     */
    private void showDialog(String finalUrl, File finalFile) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(context);
        photoView.setLayoutParams(new ActionBar.LayoutParams(-1,
                -1));
        if (isLocal) {
            if (finalFile != null) {
                ((RequestBuilder) Glide.with(context).load(finalFile).error(R.drawable.bit_map)).into(photoView);
            }
        } else {
            ((RequestBuilder) Glide.with(context).load(finalUrl.startsWith("http") ? finalUrl : AppPreferences.getBaseUrl() + finalUrl).error(R.drawable.bit_map)).into(photoView);
        }
        dialog.setContentView(photoView);
        dialog.show();
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
    }

    public void destroy() {
    }

    /**
     * Wires taps on the option grid. A cell counts as selected when its text colour differs from
     * the normal day or night colour. Types 1 and 3 keep one choice and may advance the pager;
     * types 2 and 4 toggle several choices.
     */
    private void setGridViewOnClick(final List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kaoshiQuestionBean, List<String> datalist, final ZYMyGridView gridView, final ViewPager kaoshiViewPage) {
        final List<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> sbjlist;

        sbjlist = kaoshiQuestionBean.getSbjList();
        final List<Integer> answerlist = new ArrayList<>();
        // Only multi-select types start from the stored indexes, so an already answered
        // multi-choice question keeps its previous picks when more are toggled.
        if (kaoshiQuestionBean.getSbjType() == 2 || kaoshiQuestionBean.getSbjType() == 4) {
            for (int i = 0; i < datalist.size(); i++) {
                answerlist.add(Integer.valueOf(datalist.get(i)));
            }
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.kaoshi_xiaoti_grid_text);//显示页面
                int normalColor = ChangeModeHelper.getChangeMode(context) == 1 ? context.getResources().getColor(R.color.ti_ku_content_color_day) : context.getResources().getColor(R.color.ti_ku_content_color_night);
                if (tv.getCurrentTextColor() == normalColor) {
                    ChangeModeHelper.setChoiceMultiLabelSelectBg(context, tv);
                    ChangeModeHelper.setChoiceLabelSelectColor(context, tv);
                    // Single-choice types reset every other cell and empty the list, so only the
                    // tapped position remains selected.
                    if (kaoshiQuestionBean.getSbjType() == 1 || kaoshiQuestionBean.getSbjType() == 3) {
                        for (int j = 0; j < sbjlist.size(); j++) {


                            TextView otherTextView = (TextView) gridView.getChildAt(j).findViewById(R.id.kaoshi_xiaoti_grid_text);
                            if (j != position) {
                                ChangeModeHelper.setChoiceMultiLabelNormalBg(context, otherTextView);
                                ChangeModeHelper.setChoiceNormalColor(context, otherTextView);
                            }
                        }
                        //删除所有子选项
                        answerlist.clear();
                    }


                    answerlist.add(position);
                } else {
                    ChangeModeHelper.setChoiceMultiLabelNormalBg(context, tv);
                    ChangeModeHelper.setChoiceNormalColor(context, tv);
                    //delete
                    for (int i = 0; i < answerlist.size(); ++i) {
                        if (answerlist.get(i) == position) {

                            answerlist.remove(i);
                        }
                    }
                }
                // The same list object is stored for this sub-question each time, and the whole
                // map is sent as what=2 with arg1 1 and the parent id in arg2.
                answermap.put(String.valueOf(kaoshiQuestionBean.getSbjId()), answerlist);
                /*发送消息*/
                Message subAnswer_msg = mHandler.obtainMessage();
                subAnswer_msg.what = 2;
                subAnswer_msg.obj = answermap;
                subAnswer_msg.arg1 = 1;
                subAnswer_msg.arg2 = parentSbjId;
                mHandler.sendMessage(subAnswer_msg);
                // After a single-choice pick the host receives what=3 with the pager and page
                // count; for multi-choice, any remaining selection sends what=15. Deselecting down
                // to an empty list sends neither.
                if (kaoshiQuestionBean.getSbjType() == 1 || kaoshiQuestionBean.getSbjType() == 3) {
                    if (answerlist.size() > 0) {
                        Message auto_msg = mHandler.obtainMessage();
                        auto_msg.what = 3;
                        auto_msg.obj = kaoshiViewPage;
                        auto_msg.arg1 = kaoshiQuestion.size();
                        mHandler.sendMessage(auto_msg);

                    }
                }
                if (kaoshiQuestionBean.getSbjType() == 2 || kaoshiQuestionBean.getSbjType() == 4) {//多选自动查看解析
                    if (answerlist.size() > 0) {
                        Message autoSubject_msg = mHandler.obtainMessage();
                        autoSubject_msg.what = 15;
                        mHandler.sendMessage(autoSubject_msg);
                    }
                }
            }

        });
    }
}
