/*
 * Builds and binds the pages of an exam question pager, one page per question bean. Each page is a
 * sub-question page with its own nested pager, a choice page or a subjective written-answer page.
 * instantiateItem inflates or reuses a page view and hands it to kaoshiView, which picks the
 * layout and fills it from the bean plus the locally stored record fetched through ExamDataHelper.
 * Pending sub-question answers arrive through the setXiaoti setters and are written to local
 * records by insertTiKu and insertOtherTiKu when the inner page changes or the owner asks. User
 * actions reach the owner as numbered Handler messages, so setmHandler must be called before pages
 * are bound, and audio callbacks come back through AudioControlListener keyed by page position.
 */
package com.zalronix.kuaiji.tiku.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.event.UploadErrorEvent;
import com.zalronix.kuaiji.tiku.utils.AudioController;
import com.zalronix.kuaiji.tiku.utils.TextChangeUtils;
import com.zalronix.kuaiji.tiku.utils.ZYMyImageView;
import com.zalronix.kuaiji.tiku.utils.ZYScrollEditText;
import com.zalronix.kuaiji.tiku.utils.ZYScrollLinearLayoutManager;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.tiku.utils.photoview.PhotoView;
import com.zalronix.kuaiji.tiku.utils.photoview.PhotoViewAttacher;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.StringUtils;
import com.zalronix.kuaiji.utils.glide.GlideUtils;
import com.zalronix.kuaiji.api.AnswerUtils;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZYKaoShiViewPageAdapter extends PagerAdapter implements AudioController.AudioControlListener {
    private String TAG = "ZYKaoShiViewPageAdapter";

    private Context context;
    private LayoutInflater inflater;
    private List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion;
    /**
     * Inner-pager adapter of the sub-question page built most recently. Every xiaoTiView bind and
     * every rebuild in setXiaoTiCurrentUpdate or setXiaoTiCurrentItem replaces it, and
     * insertToTiKu and the inner page listener call clear on whichever one it is at that moment.
     */
    private ZYKaoShiXiaoTiViewPageAdapter mViewPageAdapter;

    /**
     * Receives every numbered message this adapter sends and is also passed to each inner
     * sub-question adapter, so it has to be set before any page is bound or clicked.
     */
    private Handler mHandler;
    /**
     * 试卷id
     */
    private int paperId;
    private List<String> imageData;
    private int type;
    /**
     * Count of pending POSITION_NONE answers; notifyDataSetChanged loads it with the page count
     * and getItemPosition spends one per call.
     */
    private int mChildCount = 0;
    private boolean isVisableJiXi = false;
    private boolean isDeletePaper = false;
    private int sbjId;
    private boolean isLocal;
    /**
     * Page views keyed by pager position. instantiateItem fills it, destroyItem removes single
     * entries and clearView empties it; the audio callbacks and the counter setters read it to
     * reach widgets on a live page.
     */
    private Map<Integer, View> viewMap = new HashMap<>();
    /**
     * Caches of the first count and num texts shown for each key, read back by setCount; countTag
     * records which keys already have a cached value.
     */
    private Map<Integer, String> countMap = new HashMap<>();
    private Map<Integer, String> numMap = new HashMap<>();
    private List<Integer> countTag = new ArrayList<>();
    /**
     * Positions that have ever been inflated; instantiateItem reuses a cached view only when the
     * position is in both this list and viewMap.
     */
    private List<Integer> viewTag = new ArrayList<>();
    private Dialog jiexiDialog;
    /**
     * Choice answers keyed by question id, handed to every ZYChooseAdapter built in showData and
     * returned by getAnswerList.
     */
    private Map<String, List<Integer>> answermap = new HashMap<>();
    /**
     * Holds at most one entry, the latest text typed into a subjective answer box, keyed by
     * question id, because EditChangedListener clears it before each put.
     */
    private Map<Integer, String> otherAnswer = new HashMap<>();
    /**
     * Pending choice answer of the current sub-question, set by the owner. insertTiKu writes its
     * last entry and then clears it, which also empties the map object the owner passed in.
     */
    private Map<String, List<Integer>> xiaotiAnswermap = new HashMap<>();
    /**
     * Pending written answer of the current sub-question; insertOtherTiKu writes and clears it.
     */
    private Map<Integer, String> xiaotiOtherAnswer = new HashMap<>();
    private List<String> xiaotiImgList = new ArrayList<>();
    /**
     * Index of the selected page inside the current sub-question pager, updated by the inner page
     * listener, setXiaoTiItem and setXiaoTiCurrentItem, and read by getSbjId.
     */
    private int currentItem;
    private boolean isChangeAnswer = false;
    private int examId;
    private String ESubject;
    /**
     * Outer page index used by the view-parsing button and the sub-question rebuild methods; only
     * isViewParsingToogleOn sets it.
     */
    private int currentPos;
    private String mFourId;
    private String isSave;
    private boolean mIsLookTitle = false;
    private int mDaYiSbjId = 0;
    private int mTypeReport;
    private View mCurrentView;
    private int mSubjectType;
    private boolean mIsError = false;
    /**
     * Index of the picture currently scrolled to in the full-screen gallery; the gallery's delete
     * button removes the entry at this index.
     */
    private int mImgCurrentPosition = 0;
    private int mLookParsingType;
    private AudioController mAudioControl;

    /**
     * 做题界面
     *
     * @param context        上下文
     * @param kaoshiQuestion 题目数据
     * @param paperId        试卷ID
     */
    public ZYKaoShiViewPageAdapter(Context context, List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion, int paperId) {
        // A null list is replaced with an empty one, so the adapter starts with a list it can size
        // and clear.
        if (kaoshiQuestion != null) {
            this.kaoshiQuestion = kaoshiQuestion;
        } else {
            this.kaoshiQuestion = new ArrayList<>();
        }
        this.context = context;
        this.paperId = paperId;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * 做题界面
     *
     * @param context        上下文
     * @param kaoshiQuestion 题目数据
     * @param paperId        试卷ID
     */
    public ZYKaoShiViewPageAdapter(Context context, List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion, int paperId, AudioController audioController, int examId, String isSave, int mSubjectType, int mTypeReport, boolean mIsError, int mLookParsingType) {
        if (kaoshiQuestion != null) {
            this.kaoshiQuestion = kaoshiQuestion;
        } else {
            this.kaoshiQuestion = new ArrayList<>();
        }
        this.context = context;
        this.paperId = paperId;
        this.mSubjectType = mSubjectType;
        this.mTypeReport = mTypeReport;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When an audio controller is given, this adapter becomes its listener, so isPlay and
        // setDurationTimeString arrive here with the position of the page being played.
        this.mAudioControl = audioController;
        if (this.mAudioControl != null) {
            this.mAudioControl.setOnAudioControlListener(this);
        }

        this.examId = examId;
        this.isSave = isSave;
        this.mIsError = mIsError;
        this.mLookParsingType = mLookParsingType;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Tags the primary page view with its position so the owner can read the position back
        // from the view returned by getPrimaryItem.
        mCurrentView = (View) object;
        if (mCurrentView != null) {
            mCurrentView.setTag(position);
        }
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }


    @Override
    public int getCount() {
        return kaoshiQuestion == null ? 0 : kaoshiQuestion.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e(TAG, "instantiateItem=" + position);
        View view;
        // A cached view is reused only while viewMap still holds the position and viewTag lists
        // it. Because destroyItem drops the map entry, a page that left the offscreen range is
        // inflated anew when it returns.
        if (viewMap.size() > 0 && viewMap.containsKey(position) && viewTag.contains(position)) {
            view = viewMap.get(position);
        } else {
            view = inflater.inflate(R.layout.activity_kaoshi_item, null);
            if (!viewTag.contains(position)) {
                viewTag.add(position);
            }
            viewMap.put(position, view);
        }
        // Binding runs on every instantiate, so a reused view gets its widgets refilled and its
        // listeners set again.
        kaoshiView(view, position);
        container.addView(view, null);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removing the entry keeps the audio callbacks and counter setters from reaching a page
        // that is no longer attached.
        viewMap.remove(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Arms getItemPosition to report POSITION_NONE once per current page, so the ViewPager
        // discards and rebuilds every page instead of keeping stale views.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 5 questions, the first 5 calls after notifyDataSetChanged return
        // POSITION_NONE and later calls fall back to the default answer.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    private View kaoshiView(View view, final int position) {
        Holder viewHolder = new Holder();
        // The position must lie inside the question list; this bean drives everything bound below.
        final ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean = kaoshiQuestion.get(position);
        sbjId = kuKaoShiBean.getSbjId();
        // A directory id that is not a number is ignored and examId keeps its previous value. The
        // fields set in these lines are shared by all pages and are read later by other helpers,
        // so they hold the values of the most recently bound page rather than the one on screen.
        if (!TextUtils.isEmpty(kuKaoShiBean.getEDirId())) {
            try {
                examId = Integer.valueOf(kuKaoShiBean.getEDirId());
            } catch (NumberFormatException e) {

            }
        }
        ESubject = kuKaoShiBean.getESubjectID();
        mFourId = kuKaoShiBean.getFourColumnID();
        // Locally stored record for this question; the choice and subjective builders read
        // USER_ANSWER, USER_SCORE and DATA0 from it.
        final ChooseTikuData data = ExamDataHelper.getQuestionDetail(context, sbjId);
        // 获取题目的类型（选择题或主观题）
        final int type = kuKaoShiBean.getSbjType();
        // A non-empty sub-question list wins regardless of type. Otherwise a type of 4 or less
        // gets the choice layout and any higher type gets the subjective one; for example, type 5
        // with no sub-questions goes to zhuguanView.
        if (kuKaoShiBean.getSbjSubContentList() != null && kuKaoShiBean.getSbjSubContentList().size() > 0) {
            viewHolder.xiaotiLayout = (LinearLayout) view.findViewById(R.id.kaoshi_xiaoti_layout);
            viewHolder.xiaotiLayout.setVisibility(View.VISIBLE);
            xiaoTiView(view, position, viewHolder, kuKaoShiBean);
            ChangeModeHelper.setWholeBg(context, viewHolder.xiaotiLayout);
        } else if (type <= 4) {
            viewHolder.xuanzeLayout = (RelativeLayout) view.findViewById(R.id.kaoshi_xuanze_layout);
            viewHolder.xuanzeLayout.setVisibility(View.VISIBLE);
            ChangeModeHelper.setWholeBg(context, viewHolder.xuanzeLayout);
            xuanzeView(view, position, viewHolder, kuKaoShiBean, data);
        } else {
            viewHolder.zhuguanLayout = (RelativeLayout) view.findViewById(R.id.kaoshi_zhuguan_layout);
            viewHolder.zhuguanLayout.setVisibility(View.VISIBLE);
            ChangeModeHelper.setWholeBg(context, viewHolder.zhuguanLayout);
            zhuguanView(view, position, viewHolder, kuKaoShiBean, data);
        }
        return view;
    }

    private void xiaoTiView(final View view, final int position, Holder viewHolder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean) {
        viewHolder.xiaoTiContentListView = (RecyclerView) view.findViewById(R.id.kaoshi_xiaoti_content_list);
        ZYScrollLinearLayoutManager manager1 = new ZYScrollLinearLayoutManager(context);
        manager1.setScrollEnabled(true);
        viewHolder.xiaoTiContentListView.setLayoutManager(manager1);
        viewHolder.xiaoTiContentListView.setItemAnimator(new DefaultItemAnimator());

        // Type 6 pages also get the audio player row before the stem content is listed.
        if (kuKaoShiBean.getSbjContentList() != null) {
            if (kuKaoShiBean.getSbjType() == 6) {
                shouRiYu(view, position, viewHolder, kuKaoShiBean);
            }
            showContentData(kuKaoShiBean, viewHolder.xiaoTiContentListView);
        }

        ChangeModeHelper.setAlpha5(context, view.findViewById(R.id.rl_dynamic));

        // Each sub-question page hosts its own ViewPager, with one child page per sub-question.
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.kaoshi_item_viewpage);
        // A fresh inner adapter is created on every bind and copies the outer flags and shared
        // fields as they are now. Flags changed later reach it only through one of the rebuild
        // methods.
        mViewPageAdapter = new ZYKaoShiXiaoTiViewPageAdapter(context, viewPager, kuKaoShiBean.getSbjSubContentList(), kuKaoShiBean.getSbjId(), kuKaoShiBean.getSbjType(), kuKaoShiBean.getScore(), paperId, examId, ESubject, mFourId, isSave,
                mSubjectType, mTypeReport, mIsError, mLookParsingType);
        mViewPageAdapter.setmHandler(mHandler);
        mViewPageAdapter.isVisableJiXi(isVisableJiXi);
        mViewPageAdapter.isDeletePaper(isDeletePaper);
        mViewPageAdapter.setIsLookTitle(mIsLookTitle);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.setVisibility(View.VISIBLE);
        viewHolder.optionType = (TextView) view.findViewById(R.id.kaoshi_xiaoti_type);
        viewHolder.optionType.setText(kuKaoShiBean.getSbjTypeName());
        int orientation = context.getResources().getConfiguration().orientation;

        // The listener saves pending sub-question answers and posts message 4 whenever the inner
        // page changes.
        setOnPageChangeListener(viewPager, viewHolder.optionType, kuKaoShiBean);
        ChangeModeHelper.setTitleColor(context, viewHolder.optionType);
        try {
            // Only portrait gets the draggable handle that resizes the stem area. In both
            // orientations, any exception from these lookups and styling calls is swallowed.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏

                ChangeModeHelper.setMoveTipsBg(context, (ImageView) view.findViewById(R.id.ivMoveTips));
                setOnTouch(view.findViewById(R.id.rlMove), view.findViewById(R.id.top_tigan_scrollview));
                ChangeModeHelper.setMoveWholeBg(context, view.findViewById(R.id.rlMove));
            } else {
                ChangeModeHelper.setMoveWholeBg2(context, view.findViewById(R.id.rlMove));

            }
            ChangeModeHelper.setLineBg(context, (ImageView) view.findViewById(R.id.kaoshi_bar_view));

        } catch (Exception e) {

        }

    }

    // 选择题布局
    private void xuanzeView(final View view, final int position, final Holder viewHolder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean, final ChooseTikuData data) {
        viewHolder.contentListView = (RecyclerView) view.findViewById(R.id.kaoshi_xuanze_content_list);
        ZYScrollLinearLayoutManager manager1 = new ZYScrollLinearLayoutManager(context);
        manager1.setScrollEnabled(false);
        viewHolder.contentListView.setLayoutManager(manager1);
        viewHolder.contentListView.setItemAnimator(new DefaultItemAnimator());
        if (kuKaoShiBean.getSbjContentList() != null) {
            showContentData(kuKaoShiBean, viewHolder.contentListView);
        }
        viewHolder.optionListView = (RecyclerView) view.findViewById(R.id.kaoshi_xuanze_option_list);
        ZYScrollLinearLayoutManager manager = new ZYScrollLinearLayoutManager(context);
        manager.setScrollEnabled(false);
        viewHolder.optionListView.setLayoutManager(manager);
        viewHolder.optionListView.setItemAnimator(new DefaultItemAnimator());
        // In delete-paper mode the options are shown through the parsing adapter without any user
        // selection.
        if (isDeletePaper) {
            showData(kuKaoShiBean, viewHolder.optionListView);
        } else {
            // Saved papers with a stored answer, and report mode 1, take the answer from the bean.
            // The string is split into single characters, so "AC" becomes "A" and "C"; empty
            // pieces are dropped and each letter goes through AnswerUtils.convertAnswer.
            if ((TextUtils.equals(isSave, "1") && !TextUtils.isEmpty(kuKaoShiBean.getUserAnswer())) || mTypeReport == 1) {
                List<String> list = Arrays.asList(kuKaoShiBean.getUserAnswer().split(""));
                List<String> strings = new ArrayList<>();
                for (String s : list) {
                    if (!TextUtils.isEmpty(s))
                        strings.add(AnswerUtils.convertAnswer(s));
                }
                showData(kuKaoShiBean, strings, viewHolder.optionListView);
            } else {
                // Otherwise the local record is used: a null or "-1" answer means nothing is
                // selected, and any other value is a comma list such as "0,2".
                List<String> list;
                if (data.USER_ANSWER == null || data.USER_ANSWER.equals("-1")) {
                    list = new ArrayList<>();
                } else {
                    list = Arrays.asList(data.USER_ANSWER.split(","));
                }
                showData(kuKaoShiBean, list, viewHolder.optionListView);
            }
        }
        viewHolder.tv_exam_view_parsing = view.findViewById(R.id.tv_exam_view_parsing);
        viewHolder.btnXuanZeDaYi = view.findViewById(R.id.btnXuanZeDaYi);
        viewHolder.btnXuanZeDaYi.setVisibility(View.GONE);
        ChangeModeHelper.setAskBtnBg(context, viewHolder.btnXuanZeDaYi);
        ChangeModeHelper.setAskBtnBg(context, viewHolder.tv_exam_view_parsing);
        // The view-parsing button appears only for types 2 and 4 while the preference is on. Its
        // click marks the question at currentPos as opened and posts message 13 to the owner.
        if (AppPreferences.isViewParsingOn() && (kuKaoShiBean.getSbjType() == 2 || kuKaoShiBean.getSbjType() == 4)) {//显示"查看解析"按钮
            viewHolder.tv_exam_view_parsing.setVisibility(View.VISIBLE);
            viewHolder.tv_exam_view_parsing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (kaoshiQuestion.size() > currentPos) {
                        ZYTiKuKaoShi.ZYTiKuKaoShiBean itemEntity = kaoshiQuestion.get(currentPos);
                        itemEntity.setMuliteChoiceVisible(true);
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = 13;
                    mHandler.sendMessage(message);
                }
            });
        } else {
            viewHolder.tv_exam_view_parsing.setVisibility(View.GONE);
        }
        // Browsing mode hides the button even when the type and preference would show it.
        if (mIsLookTitle) {
            viewHolder.tv_exam_view_parsing.setVisibility(View.GONE);
        }
        // The answer and explanation block opens when explanations are forced on, or when
        // isViewParsingToogleOnAndDone reports the question as answered (types 1 and 3) or opened
        // by the button (other types). That check reads the button's visibility, so it has to run
        // after the visibility is set above.
        if (isVisableJiXi || isViewParsingToogleOnAndDone(kuKaoShiBean, data, viewHolder.tv_exam_view_parsing)) {
            viewHolder.answerLayout = (LinearLayout) view.findViewById(R.id.xuanze_answer_layout);
            viewHolder.answerLayout.setVisibility(View.VISIBLE);
            new ZYScrollLinearLayoutManager(context).setScrollEnabled(false);
            viewHolder.jiexiListView = (RecyclerView) view.findViewById(R.id.kaoshi_xuanze_jiexi_list);
            TextView tvAnswerTitle = (TextView) view.findViewById(R.id.tvAnswerTitle);
            TextView tvAnswerContent = (TextView) view.findViewById(R.id.tvAnswerContent);
            TextView tvMyAnswerTitle = (TextView) view.findViewById(R.id.tvMyAnswerTitle);
            TextView tvMyAnswerContent = (TextView) view.findViewById(R.id.tvMyAnswerContent);
            TextView tvJieXiTitle = (TextView) view.findViewById(R.id.tvJieXiTitle);
            LinearLayout estimateLayout = (LinearLayout) view.findViewById(R.id.llMySelectTable);
            ImageView lineView = (ImageView) view.findViewById(R.id.line);
            LinearLayout feedbackLayout = (LinearLayout) view.findViewById(R.id.llFeedBack);
            ImageView imageView = (ImageView) view.findViewById(R.id.ivFeedback);
            TextView textView = (TextView) view.findViewById(R.id.tvFeedback);

            ChangeModeHelper.setAnswerColor(context, tvAnswerTitle);
            ChangeModeHelper.setAnswerColor(context, tvAnswerContent);
            ChangeModeHelper.setMyAnswerColor(context, tvMyAnswerTitle);
            ChangeModeHelper.setMyAnswerColor(context, tvMyAnswerContent);
            ChangeModeHelper.setTitleColor(context, tvJieXiTitle);

            ChangeModeHelper.setEstimateBg(context, estimateLayout);
            ChangeModeHelper.setLineBg(context, lineView);
            ChangeModeHelper.setFeedBackColor(context, textView);
            ChangeModeHelper.setFeedBackIc(context, imageView);
            feedbackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//反馈
                    EventBus.getDefault().post(new UploadErrorEvent(kuKaoShiBean.getSbjId()));
                }
            });
            ZYScrollLinearLayoutManager manager2 = new ZYScrollLinearLayoutManager(context);
            manager2.setScrollEnabled(false);
            viewHolder.jiexiListView.setLayoutManager(manager2);
            viewHolder.jiexiListView.setItemAnimator(new DefaultItemAnimator());
            viewHolder.jiexiListView.setNestedScrollingEnabled(false);
            // In delete-paper mode the my-answer text is the bean's answer as stored. Otherwise a
            // choice record such as "0,2" becomes "AC" through setABCD. In subject type 1 or
            // browsing mode, a non-empty bean answer overrides both.
            String answer = "";
            if (isDeletePaper) {
                if (TextUtils.isEmpty(kuKaoShiBean.getUserAnswer())) {
                    answer = "";
                } else {
                    answer = kuKaoShiBean.getUserAnswer();
                }
            } else {
                if (kuKaoShiBean.getSbjType() <= 4) {
                    if (TextUtils.isEmpty(data.USER_ANSWER) || data.USER_ANSWER.equals("-1")) {
                        answer = "";
                    } else {
                        answer = setABCD(data.USER_ANSWER);
                    }
                } else {
                    if (TextUtils.isEmpty(data.USER_ANSWER)) {
                        answer = "";
                    } else {
                        answer = data.USER_ANSWER;
                    }
                }
                if ((mSubjectType == 1 || mIsLookTitle) && !TextUtils.isEmpty(kuKaoShiBean.getUserAnswer())) {
                    answer = kuKaoShiBean.getUserAnswer();
                }
            }
            tvMyAnswerContent.setText(answer);
            // Only the first entry of the answer list is shown as the correct answer text.
            if (ListUtils.isNotEmpty(kuKaoShiBean.getAnswerList()))
                tvAnswerContent.setText(kuKaoShiBean.getAnswerList().get(0).getQContent());
            else
                tvAnswerContent.setText("");
            if (kuKaoShiBean.getExplainList() != null) {
                showJieXiData(kuKaoShiBean, viewHolder.jiexiListView, false);
            }
            // The video explanation row stays hidden here; the play button below is still wired.
            viewHolder.llVideoParsing = view.findViewById(R.id.llVideoParsing);
            viewHolder.llVideoParsing.setVisibility(View.GONE);

            // The play button opens the video dialog only when the lesson has a non-empty top URL.
            view.findViewById(R.id.rlPlay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZYTiKuKaoShi.LessonBean lessonBean = kuKaoShiBean.getLessonData();
                    if (!TextUtils.isEmpty(lessonBean.getTsTopUrl())) {
                        showShiPingJieXiDialog(lessonBean.getTsTopUrl(), lessonBean.getHighPath(), lessonBean.getMidPath());
                    }
                }
            });

            LinearLayout llParsing = view.findViewById(R.id.llParsing);
            TextView tvParsing = view.findViewById(R.id.tvParsing);
            ImageView ivParsing = view.findViewById(R.id.ivParsing);

            // Parsing types 2 and 3 replace the text explanation and the video row with the
            // llParsing block.
            if (mLookParsingType == 2 || mLookParsingType == 3) {
                llParsing.setVisibility(View.VISIBLE);
                tvJieXiTitle.setVisibility(View.GONE);
                viewHolder.jiexiListView.setVisibility(View.GONE);
                viewHolder.llVideoParsing.setVisibility(View.GONE);
                ChangeModeHelper.setTitleColorSmall(context, tvParsing);
                ChangeModeHelper.setParsingIc(context, ivParsing);
                ChangeModeHelper.setParsingBg(context, llParsing);
            }
        } else {
            viewHolder.answerLayout = (LinearLayout) view.findViewById(R.id.xuanze_answer_layout);
            viewHolder.answerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 答完该题时，且开启了答题后展示解析
     */
    private boolean isViewParsingToogleOnAndDone(ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean, ChooseTikuData data, TextView tv_exam_view_parsing) {
        // With the preference off, this returns false. Types 1 and 3 count as done when either the
        // bean or the local record holds an answer, with "-1" in the record meaning none. Other
        // types need the button visible and the bean flagged by the button's click.
        if (AppPreferences.isViewParsingOn()) {//开启了答题后展示解析
            if (kuKaoShiBean.getSbjType() == 1 || kuKaoShiBean.getSbjType() == 3) {
                //已作答即展开
                return !TextUtils.isEmpty(kuKaoShiBean.getUserAnswer()) || (!TextUtils.isEmpty(data.USER_ANSWER) && !TextUtils.equals(data.USER_ANSWER, "-1"));
            } else {
                //点击了“查看解析”按钮才展开
                return tv_exam_view_parsing.getVisibility() == View.VISIBLE && kuKaoShiBean.isMuliteChoiceVisible();
            }
        } else {
            return false;
        }

    }

    // 主观题布局
    private void zhuguanView(final View view, final int position, final Holder viewHolder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean, final ChooseTikuData data) {

        viewHolder.contentListView = (RecyclerView) view.findViewById(R.id.kaoshi_zhuguan_content_list);
        ZYScrollLinearLayoutManager manager = new ZYScrollLinearLayoutManager(context);
        // 设置LinearLayoutManager
        viewHolder.contentListView.setLayoutManager(manager);
        viewHolder.contentListView.setItemAnimator(new DefaultItemAnimator());
        viewHolder.contentListView.setNestedScrollingEnabled(false);

        viewHolder.btnZhuguanDaYi = (Button) view.findViewById(R.id.btnZhuGuanDaYi);
        viewHolder.answerEdittext = (ZYScrollEditText) view.findViewById(R.id.kaoshi_answer_edittext);
        viewHolder.userScore = (EditText) view.findViewById(R.id.kaoshi_answer_xiaoti_scor_edittext);
        viewHolder.llEstimate = (LinearLayout) view.findViewById(R.id.llEstimate);
        viewHolder.commitBut = (Button) view.findViewById(R.id.zipin_button);
        viewHolder.scoreView = (TextView) view.findViewById(R.id.kaoshi_zipin_scor_text);
        viewHolder.ivImgAdd = (ImageView) view.findViewById(R.id.ivAddImg);
        TextView tvScoreTitle = (TextView) view.findViewById(R.id.tvScoreTitle);
        TextView tvScoreTitleMy = (TextView) view.findViewById(R.id.tvScoreTitleMy);
        TextView tvParsing = (TextView) view.findViewById(R.id.cankao_text);

        ImageView lineView = (ImageView) view.findViewById(R.id.lineSubjective);
        LinearLayout feedbackLayout = (LinearLayout) view.findViewById(R.id.llFeedBackSubjective);
        ImageView ivFeedback = (ImageView) view.findViewById(R.id.ivFeedbackSubjective);
        TextView tvFeedback = (TextView) view.findViewById(R.id.tvFeedbackSubjective);

        viewHolder.btnZhuguanDaYi.setVisibility(View.GONE);
        ChangeModeHelper.setLineBg(context, lineView);
        ChangeModeHelper.setFeedBackColor(context, tvFeedback);
        ChangeModeHelper.setFeedBackIc(context, ivFeedback);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//反馈
                EventBus.getDefault().post(new UploadErrorEvent(kuKaoShiBean.getSbjId()));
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
        ChangeModeHelper.setTitleColor(context, tvParsing);
        ChangeModeHelper.setSubjectiveAddImgBg(context, viewHolder.ivImgAdd);
        // Saved papers restore the score and answer from the bean. Otherwise the local record
        // fills each box only when its value is non-empty.
        if (TextUtils.equals(isSave, "1")) {
            viewHolder.userScore.setText(kuKaoShiBean.getUserScore());
            viewHolder.answerEdittext.setText(kuKaoShiBean.getUserAnswer());
        } else {
            if (!TextUtils.isEmpty(data.USER_ANSWER)) {// 作答数据不为空
                // 填充答案
                viewHolder.answerEdittext.setText(data.USER_ANSWER);
            }

            if (!TextUtils.isEmpty(data.USER_SCORE)) {// 自评分数不为空
                // 填充自评分数
                viewHolder.userScore.setText(data.USER_SCORE);
            }
        }
        imageData = new ArrayList<>();

        // imageData holds the stored picture paths of the most recently bound subjective page,
        // split from the comma list in DATA0; getImageData hands it to the owner.
        imageData = StringUtils.split(data.DATA0, ",");
        if (kuKaoShiBean.getSbjContentList() != null) {
            showContentData(kuKaoShiBean, viewHolder.contentListView);
        }
        String score = kuKaoShiBean.getScore();
        viewHolder.scoreView.setText(score);

        // Editing and committing are wired only when explanations are not forced on. Each edit
        // copies the box text into otherAnswer under this question id.
        if (!isVisableJiXi) {
            viewHolder.answerEdittext.addTextChangedListener(new EditChangedListener(kuKaoShiBean.getSbjId(), viewHolder.answerEdittext));
            viewHolder.commitBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Commit rules: the answer must be non-empty, and the self score must parse as
                    // a number no greater than the question score. Example with score "10": "12"
                    // shows the limit toast, "abc" asks for a score, and "8.5" is saved and posts
                    // message 11 with the stored picture list and the question id.
                    if (TextUtils.isEmpty(viewHolder.answerEdittext.getText().toString())) {
                        Toast.makeText(context, "请作答", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!TextUtils.isEmpty(viewHolder.userScore.getText().toString())) {
                            Float userScoreValue;
                            try {
                                userScoreValue = Float.valueOf(viewHolder.userScore.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(context, "请输入自评分", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (userScoreValue <= Float.valueOf(kuKaoShiBean.getScore())) {
                                updateUserScore(kuKaoShiBean.getSbjId(), viewHolder.userScore.getText().toString());
                                // The record is read again so the message carries the picture list
                                // as stored now, not as it was when the page was bound.
                                ChooseTikuData data = ExamDataHelper.getQuestionDetail(context, kaoshiQuestion.get(position).getSbjId());
                                Message message = mHandler.obtainMessage();
                                message.what = 11;
                                message.obj = data.DATA0;
                                message.arg1 = kaoshiQuestion.get(position).getSbjId();
                                message.arg2 = 0;
                                mHandler.sendMessage(message);
                            } else {
                                Toast.makeText(context, "最高自评分不能高于" + kuKaoShiBean.getScore(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "请输入自评分", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        viewHolder.answerLayout = (LinearLayout) view.findViewById(R.id.zhuguan_answer_layout);
        viewHolder.cankaoImage = (ImageView) view.findViewById(R.id.brows_answer_img);
        viewHolder.browsAnswerLy = (RelativeLayout) view.findViewById(R.id.cankao_answer_layout);
        // Tapping the header toggles the reference answer; opening it also runs showJieXi, which
        // makes the answer box read-only.
        viewHolder.browsAnswerLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.answerLayout.getVisibility() == View.GONE) {
                    viewHolder.answerLayout.setVisibility(View.VISIBLE);
                    ChangeModeHelper.setSubjectiveAnswerUpBg(context, viewHolder.cankaoImage);
                    showJieXi(view, viewHolder, kuKaoShiBean, data);
                } else {
                    ChangeModeHelper.setSubjectiveAnswerDownBg(context, viewHolder.cankaoImage);
                    viewHolder.answerLayout.setVisibility(View.GONE);
                }
            }
        });
        // The add-picture action reads the stored picture list. Three or more comma-separated
        // paths post message 8; fewer or none post message 7. For example, "a.jpg,b.jpg" gives 7.
        viewHolder.ivImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseTikuData data1 = ExamDataHelper.getQuestionDetail(context, kaoshiQuestion.get(position).getSbjId());
                if (data1.DATA0 != null) {
                    List<String> lists = StringUtils.split(data1.DATA0, ",");
                    if (lists.size() >= 3) {
                        Message message = mHandler.obtainMessage();
                        message.what = 8;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = mHandler.obtainMessage();
                        message.what = 7;
                        mHandler.sendMessage(message);
                    }
                } else {
                    Message message = mHandler.obtainMessage();
                    message.what = 7;
                    mHandler.sendMessage(message);
                }
            }
        });
        // Answer pictures start as a horizontal row; setGridViewImage later switches the same view
        // to a three-column grid.
        viewHolder.mGridView = (RecyclerView) view.findViewById(R.id.zhuguan_gridview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.mGridView.setLayoutManager(layoutManager);

        // With forced explanations or the parsing preference on, the answer shows at once and
        // adding pictures, committing and score editing are disabled. Otherwise the commit button
        // is drawn at 0.6 alpha until both answer and score hold text, and TextChangeUtils keeps
        // it updated.
        if (isVisableJiXi || AppPreferences.isViewParsingOn()) {
            ChangeModeHelper.setSubjectiveAnswerUpBg(context, viewHolder.cankaoImage);
            viewHolder.answerLayout.setVisibility(View.VISIBLE);
            showJieXi(view, viewHolder, kuKaoShiBean, data);
            viewHolder.ivImgAdd.setVisibility(View.GONE);
            viewHolder.commitBut.setVisibility(View.GONE);
            viewHolder.userScore.setEnabled(false);
            feedbackLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivImgAdd.setVisibility(View.VISIBLE);
            viewHolder.commitBut.setVisibility(View.VISIBLE);
            if (viewHolder.answerEdittext != null && viewHolder.userScore != null) {
                String answer = viewHolder.answerEdittext.getText().toString();
                String score1 = viewHolder.userScore.getText().toString();
                if (!answer.isEmpty() && !score1.isEmpty()) {
                    viewHolder.commitBut.setAlpha(1.0F);
                } else {
                    viewHolder.commitBut.setAlpha(0.6F);
                }
            }
            TextChangeUtils.tiKuchange(viewHolder.answerEdittext, viewHolder.userScore, viewHolder.commitBut);
            viewHolder.userScore.setEnabled(true);
            ChangeModeHelper.setSubjectiveAnswerDownBg(context, viewHolder.cankaoImage);
            viewHolder.answerLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // Live papers take pictures from the local record, but no grid is set when explanations
        // are forced on and no answer exists. Saved or delete-paper views list the bean's image
        // URLs, skipping empty ones.
        if (!isDeletePaper && !TextUtils.equals(isSave, "1")) {
            if (!isVisableJiXi || !TextUtils.isEmpty(data.USER_ANSWER)) {// 作答数据不为空
                ZhuGuanImgAdapter adapter = new ZhuGuanImgAdapter(context, R.layout.item_kaoshi_phoneview, StringUtils.split(data.DATA0, ","));
                viewHolder.mGridView.setAdapter(adapter);
            }
        } else {
            if (kuKaoShiBean.getUserAnswerImageList() != null && kuKaoShiBean.getUserAnswerImageList().size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < kuKaoShiBean.getUserAnswerImageList().size(); i++) {
                    if (!TextUtils.isEmpty(kuKaoShiBean.getUserAnswerImageList().get(i).getImageUrl())) {
                        list.add(kuKaoShiBean.getUserAnswerImageList().get(i).getImageUrl());
                    }
                }
                ZhuGuanImgAdapter adapter = new ZhuGuanImgAdapter(context, R.layout.item_kaoshi_phoneview, list);
                viewHolder.mGridView.setAdapter(adapter);
            }
        }

        // Error mode clears and locks the answer box and hides the commit button, the add-picture
        // icon and the answer toggle icon.
        if (mIsError) {
            viewHolder.commitBut.setVisibility(View.GONE);
            viewHolder.ivImgAdd.setVisibility(View.GONE);
            viewHolder.cankaoImage.setVisibility(View.GONE);
            viewHolder.answerEdittext.setText("");
            viewHolder.answerEdittext.setFocusable(false);//失去焦点
            viewHolder.answerEdittext.setFocusableInTouchMode(false);//不可获取焦点
        }
    }

    private void shouRiYu(View view, final int position, final Holder viewHolder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean) {
        viewHolder.xiaotiRiyuLayout = (LinearLayout) view.findViewById(R.id.kaoshi_xiaoti_item_audio);
        viewHolder.pause = (ImageView) view.findViewById(R.id.pause);
        viewHolder.play = (ImageView) view.findViewById(R.id.play);
        viewHolder.startTime = (TextView) view.findViewById(R.id.tv_start_time);
        viewHolder.endTime = (TextView) view.findViewById(R.id.tv_end_time);
        viewHolder.pause.setVisibility(View.INVISIBLE);
        viewHolder.play.setVisibility(View.VISIBLE);
        viewHolder.timeBar = (DefaultTimeBar) view.findViewById(R.id.exo_progress);
        viewHolder.mp3Title = (TextView) view.findViewById(R.id.exo_title);
        viewHolder.timeBar.setPosition(0);
        viewHolder.progressBar = (SeekBar) view.findViewById(R.id.progressbar);
        // Only user drags act. If the controller is on this page, it starts and seeks to the bar's
        // progress; otherwise the controller position is reset to 0.
        viewHolder.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    if (mAudioControl.getPosition() == position) {
                        mAudioControl.onStart(position);
                        mAudioControl.setcurrentposition(seekBar.getProgress());
                    } else {
                        mAudioControl.setPosition(0);
                    }
                }
                Log.d("", "onProgressChanged: " + b + "progress" + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.d("", "onStartTrackingTouch: " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("", "onStopTrackingTouch: " + seekBar.getProgress());
            }
        });
        if (!TextUtils.isEmpty(kuKaoShiBean.getWmaFileName())) {
            viewHolder.mp3Title.setText(kuKaoShiBean.getWmaFileName());
        }
        viewHolder.pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAudioControl.onPause();
            }
        });

        // Play first resets the progress widgets of the page that was playing, then prepares a
        // source and starts at this page. Local papers look for a file named after the last path
        // segment in the paper's local folder, so "audio/q1.mp3" becomes the local folder plus
        // "/q1.mp3", and fall back to the remote URL when the file is missing. Remote paths not
        // starting with "http" get the base URL prefixed.
        viewHolder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initStatus(mAudioControl.getPosition());
                if (isLocal) {
                    String[] arr = kuKaoShiBean.getWmaFilePath().split("/");
                    String path = ExamDataHelper.getLocalPath(context, paperId) + "/" + (arr.length > 0 ? arr[arr.length - 1] : kuKaoShiBean.getWmaFilePath());
                    File file = new File(path);
                    if (file.exists()) {
                        mAudioControl.onPrepare(file.getAbsolutePath());
                    } else {
                        String url = kuKaoShiBean.getWmaFilePath().startsWith("http") ? kuKaoShiBean.getWmaFilePath() : (AppPreferences.getBaseUrl() + kuKaoShiBean.getWmaFilePath());
                        mAudioControl.onPrepare(url);
                    }


                } else {
                    String url = kuKaoShiBean.getWmaFilePath().startsWith("http") ? kuKaoShiBean.getWmaFilePath() : (AppPreferences.getBaseUrl() + kuKaoShiBean.getWmaFilePath());
                    mAudioControl.onPrepare(url);
                }
                mAudioControl.onStart(position);
            }
        });
        viewHolder.xiaotiRiyuLayout.setVisibility(View.VISIBLE);
    }

    private void showJieXi(View view, Holder viewHolder, final ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean, final ChooseTikuData data) {
        viewHolder.answerLayout = (LinearLayout) view.findViewById(R.id.zhuguan_answer_layout);
        viewHolder.answerLayout.setVisibility(View.VISIBLE);
        viewHolder.answerListView = (RecyclerView) view.findViewById(R.id.kaoshi_zhuguan_answer_list);
        ZYScrollLinearLayoutManager manager = new ZYScrollLinearLayoutManager(context);
        manager.setScrollEnabled(false);
        viewHolder.answerListView.setLayoutManager(manager);
        viewHolder.answerListView.setItemAnimator(new DefaultItemAnimator());
        viewHolder.answerListView.setNestedScrollingEnabled(false);
        ZYScrollLinearLayoutManager manager1 = new ZYScrollLinearLayoutManager(context);
        manager1.setScrollEnabled(false);
        String answer;
        // Delete-paper mode uses the bean's score and answer; otherwise the local record's answer
        // is used.
        if (isDeletePaper) {
            viewHolder.userScore.setText(TextUtils.isEmpty(kuKaoShiBean.getUserScore()) ? "" : kuKaoShiBean.getUserScore());
            if (TextUtils.isEmpty(kuKaoShiBean.getUserAnswer())) {
                answer = "";
            } else {
                answer = kuKaoShiBean.getUserAnswer();
            }
        } else {
            if (TextUtils.isEmpty(data.USER_ANSWER)) {
                answer = "";
            } else {
                answer = data.USER_ANSWER;
            }
        }
        // Under exam 1844, outside subjects 1893 and 1892, the answer box is always overwritten
        // with the getPositionforABCD form. Elsewhere the stored answer is filled in only when the
        // box is empty, so text the user typed stays.
        if (examId == 1844 && !TextUtils.equals(ESubject, "1893") && !TextUtils.equals(ESubject, "1892")) {
            viewHolder.answerEdittext.setText(getPositionforABCD(answer));
        } else {
            if (TextUtils.isEmpty(viewHolder.answerEdittext.getText().toString()) && !TextUtils.isEmpty(answer)) {
                viewHolder.answerEdittext.setText(answer);
            }
        }
        // The box becomes read-only once the reference answer is shown.
        viewHolder.answerEdittext.setFocusable(false);//失去焦点
        viewHolder.answerEdittext.setFocusableInTouchMode(false);//不可获取焦点

        LinearLayout llParsing = view.findViewById(R.id.llZGParsing);
        TextView tvParsing = view.findViewById(R.id.tvZGParsing);
        ImageView ivParsing = view.findViewById(R.id.ivZGParsing);
        view.findViewById(R.id.llAddImg).setVisibility(View.GONE);
        view.findViewById(R.id.zhuguan_gridview).setVisibility(View.GONE);
        // Parsing types 2 and 3 hide the whole reference block and show llZGParsing instead.
        // Otherwise the answer list is preferred and the explanation list is the fallback.
        if (mLookParsingType == 2 || mLookParsingType == 3) {
            llParsing.setVisibility(View.VISIBLE);
            view.findViewById(R.id.rlTheAnswer).setVisibility(View.GONE);
            viewHolder.browsAnswerLy.setVisibility(View.GONE);
            viewHolder.answerLayout.setVisibility(View.GONE);
            viewHolder.answerListView.setVisibility(View.GONE);
            ChangeModeHelper.setTitleColorSmall(context, tvParsing);
            ChangeModeHelper.setParsingIc(context, ivParsing);
            ChangeModeHelper.setParsingBg(context, llParsing);
        } else {
            if (kuKaoShiBean.getAnswerList() != null) {
                showJieXiData(kuKaoShiBean, viewHolder.answerListView, true);
            } else if (kuKaoShiBean.getExplainList() != null) {
                showJieXiData(kuKaoShiBean, viewHolder.answerListView, false);
            }
        }
    }

    /**
     * Only an existing local record is updated; the "submitted" toast shows either way.
     */
    private void updateUserScore(int serverId, String msg) {
        ChooseTikuData data = new ChooseTikuData();
        data.SERVER_ID = serverId;
        data.USER_SCORE = msg;
        if (ExamDataHelper.isExist(context, data.SERVER_ID)) {//题是否已存在数据库
            data.updateUserScore(context);
        }

        Toast.makeText(context, "已提交", Toast.LENGTH_SHORT).show();
    }

    /**
     * When a different list object is passed, the old one is cleared first, which also empties the
     * caller's previous list. The new list is then kept by reference and every page rebuilds.
     */
    public void setKaoShiQuestionList(List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion) {
        if (this.kaoshiQuestion != kaoshiQuestion) {
            this.kaoshiQuestion.clear();
        }
        this.kaoshiQuestion = kaoshiQuestion;
        notifyDataSetChanged();
    }

    public void isVisableJiXi(boolean flag) {
        this.isVisableJiXi = flag;
    }

    public void isDeletePaper(boolean flag) {
        this.isDeletePaper = flag;
    }

    /**
     * Only the position is stored; currentPos drives the view-parsing button and the sub-question
     * rebuild methods.
     */
    public void isViewParsingToogleOn(int position, boolean isView) {
        this.currentPos = position;
    }

    public List<String> getImageData() {
        return imageData == null ? new ArrayList<String>() : imageData;
    }

    /**
     * Returns the live map, so callers see later changes made by the choice adapters.
     */
    public Map<String, List<Integer>> getAnswerList() {
        return this.answermap;
    }



    public Map<Integer, String> getOtherAnswerList() {
        return otherAnswer;
    }

    public int getType() {
        return type;
    }

    /**
     * Drops collected choice answers, typed text and picture paths.
     */
    public void clear() {
        this.answermap.clear();
        this.otherAnswer.clear();
        if (imageData != null) {
            this.imageData.clear();
        }
    }

    /**
     * Watches one subjective answer box. After each change it replaces the whole otherAnswer map
     * with this box's current text, so only the last edited question is kept.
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
            otherAnswer.clear();
            otherAnswer.put(serverId, answerEdittext.getText().toString());
        }
    }

    /**
     * Called by the audio controller; swaps the play and pause icons on the page cached at that
     * position and does nothing when that page is not in viewMap.
     */
    @Override
    public void isPlay(int position, boolean isPlay) {
        if (viewMap.get(position) != null) {
            ImageView play = viewMap.get(position).findViewById(R.id.play);
            ImageView pause = viewMap.get(position).findViewById(R.id.pause);
            if (isPlay) {
                if (play != null) {
                    play.setVisibility(View.INVISIBLE);
                }
                if (pause != null) {
                    pause.setVisibility(View.VISIBLE);
                }
            } else {
                if (play != null) {
                    play.setVisibility(View.VISIBLE);
                }
                if (pause != null) {
                    pause.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void setBufferedPositionTime(int position, long bufferedPosition) {

    }

    @Override
    public void setCurPositionTime(int position, long curPosition) {

    }

    /**
     * Writes the duration text onto the cached page; the other timing callbacks are ignored.
     */
    @Override
    public void setDurationTimeString(int position, String durationTimeString) {
        if (viewMap.get(position) != null) {
            TextView endTime = viewMap.get(position).findViewById(R.id.tv_end_time);
            endTime.setText(durationTimeString);
        }
    }

    @Override
    public void setCurTimeString(int position, String curTimeString) {

    }

    @Override
    public void setDurationTime(int position, long DurationTime) {

    }

    /**
     * Holder created afresh for each bind in kaoshiView; it only groups widget lookups for the
     * anonymous listeners that capture it, and nothing is recycled between binds.
     */
    private class Holder {
        // 选择题控件
        RecyclerView optionListView;
        RecyclerView contentListView;
        TextView tvVideoTitle;//视频解析标题
        TextView videoJieXi;//视频解析
        Button btnXuanZeDaYi;
        Button btnZhuguanDaYi;

        // 主观题控件
        ZYScrollEditText answerEdittext;
        EditText userScore;
        TextView scoreView;
        TextView optionType;
        ImageView cankaoImage;
        ImageView pause;
        ImageView play;
        TextView startTime;
        TextView endTime;
        TextView mp3Title;
        SeekBar progressBar;
        LinearLayout answerLayout;
        RecyclerView answerListView;
        RelativeLayout browsAnswerLy;
        RecyclerView mGridView;
        Button commitBut;
        RecyclerView jiexiListView;
        // 小题的容器
        LinearLayout xiaotiLayout;
        RelativeLayout xuanzeLayout;
        RelativeLayout zhuguanLayout;
        LinearLayout llEstimate;
        LinearLayout llVideoParsing;
        DefaultTimeBar timeBar;
        ImageView ivImgAdd;
        LinearLayout xiaotiRiyuLayout;
        TextView tv_exam_view_parsing;
        RecyclerView xiaoTiContentListView;
        ImageView moveImage;
        TextView userAnswer;

    }

    /**
     * With isView set and an inner adapter given, the picture goes to the current sub-question.
     * Otherwise the list is reloaded from the record for the question at position, the new URL is
     * appended, and message 9 is posted with the list and the question id. The grid of that page,
     * if still cached, is then rebuilt with three columns; for example, stored "a.jpg" plus
     * "b.jpg" gives [a.jpg, b.jpg].
     */
    public void setGridViewImage(int position, String url, boolean isView, ZYKaoShiXiaoTiViewPageAdapter mViewPageAdapter) {
        if (isView && mViewPageAdapter != null) {
            mViewPageAdapter.setGridViewImage(currentItem, url);
        } else {
            if (imageData == null) {
                imageData = new ArrayList<>();
            }
            int SbjId = kaoshiQuestion.get(position).getSbjId();
            ChooseTikuData data = ExamDataHelper.getQuestionDetail(context, SbjId);
            if (data == null || TextUtils.isEmpty(data.DATA0)) {
                imageData.clear();
            } else {
                imageData = StringUtils.split(data.DATA0, ",");
            }
            imageData.add(url);
            Message message = mHandler.obtainMessage();
            message.what = 9;
            message.obj = imageData;
            message.arg1 = SbjId;
            mHandler.sendMessage(message);
            if (viewMap.get(position) == null) {
                return;
            }
            RecyclerView girdView = viewMap.get(position).findViewById(R.id.zhuguan_gridview);
            // The grid gets a copy, so later changes to imageData leave the adapter's data as it
            // is.
            List<String> list = new ArrayList<>(imageData);
            girdView.setLayoutManager(new GridLayoutManager(context, 3));
            ZhuGuanImgAdapter adapter = new ZhuGuanImgAdapter(context, R.layout.item_kaoshi_phoneview, list);
            girdView.setAdapter(adapter);
        }
    }

    public void setXiaotiImgList(List<String> xiaotiImgList) {
        this.xiaotiImgList = xiaotiImgList;
    }

    public void setXiaotiAnswermap(Map<String, List<Integer>> answer) {
        xiaotiAnswermap = answer;
    }

    public void setXiaotiOtherAnswer(Map<Integer, String> otherAnswer) {
        this.xiaotiOtherAnswer = otherAnswer;
    }

    // 设置非选择题小题的保存（图片）
    public void setXiaotiOtherAnswerForImg(int parentId, int sbjId, int position) {
        // An id of -1 means the current sub-question, which getSbjId resolves from currentItem.
        // The picture list is stored comma-joined, so [a.jpg, b.jpg] becomes "a.jpg,b.jpg".
        if (sbjId == -1) {
            insertOtherImgTiKu(parentId, getSbjId(position), StringUtils.join(xiaotiImgList, ","));
        } else {
            insertOtherImgTiKu(parentId, sbjId, StringUtils.join(xiaotiImgList, ","));
        }
    }

    public void setIsChangeAnswer(boolean isChangeAnswer) {
        this.isChangeAnswer = isChangeAnswer;
    }

    public boolean getIsChangeAnswer() {
        return this.isChangeAnswer;
    }

    /**
     * Returns the id of the sub-question at currentItem under the given outer position, or 0 when
     * any level is missing or out of range.
     */
    private int getSbjId(int position) {
        if (kaoshiQuestion != null
                && kaoshiQuestion.size() > position
                && kaoshiQuestion.get(position) != null
                && kaoshiQuestion.get(position).getSbjSubContentList() != null
                && kaoshiQuestion.get(position).getSbjSubContentList().size() > currentItem) {
            return kaoshiQuestion.get(position).getSbjSubContentList().get(currentItem).getSbjId();
        }
        return 0;
    }

    /**
     * Looks up the page stored in viewMap under this key (viewMap is keyed by pager position) and
     * shows the counter texts. Only the first values seen for a key are cached for setCount; later
     * calls change the labels but not the cache.
     */
    public void setCountNum(final int SbjId, String count, String num) {
        if (viewMap.get(SbjId) == null) {
            return;
        }
        TextView countView = viewMap.get(SbjId).findViewById(R.id.kaoshi_xiaoti_count);
        TextView numView = viewMap.get(SbjId).findViewById(R.id.kaoshi_xiaoti_num);
        if (numView == null || countView == null) {
            return;
        }
        if (!countTag.contains(SbjId)) {
            countTag.add(SbjId);
            countMap.put(SbjId, count);
            numMap.put(SbjId, num);
        }
        if (examId == 1844) {
            count = count + "";
            num = num + "";
        }
        numView.setText(num);
        countView.setText(count);
    }

    /**
     * Same as the three-argument form, plus a delete label that is hidden unless examId equals
     * AnswerUtils.SPECIAL_EXAM_ID and isDeleteSbj is "1". Under that exam, a click on the label
     * posts message 12.
     */
    public void setCountNum(final int SbjId, String count, String num, String isDeleteSbj) {
        if (viewMap.get(SbjId) == null) {
            return;
        }
        TextView countView = viewMap.get(SbjId).findViewById(R.id.kaoshi_xiaoti_count);
        TextView numView = viewMap.get(SbjId).findViewById(R.id.kaoshi_xiaoti_num);
        TextView tvDelete = viewMap.get(SbjId).findViewById(R.id.delete_tv);
        if (numView == null || countView == null) {
            return;
        }
        if (!countTag.contains(SbjId)) {
            countTag.add(SbjId);
            countMap.put(SbjId, count);
            numMap.put(SbjId, num);
        }
        if (examId == 1844) {
            count = count + "";
            num = num + "";
        }
        numView.setText(num);
        countView.setText(count);
        tvDelete.setVisibility(View.GONE);
        if (examId == AnswerUtils.SPECIAL_EXAM_ID) {
            if (TextUtils.equals("1", isDeleteSbj)) {
                tvDelete.setVisibility(View.VISIBLE);
            }
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = mHandler.obtainMessage();
                    message.what = 12;
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    public int getCurrentXiaoTiItem() {
        return this.currentItem;
    }

    /**
     * Restores the cached count and num texts on the page at pos and leaves alone any label that
     * was never cached.
     */
    public void setCount(int pos) {
        if (viewMap.get(pos) == null) {
            return;
        }
        TextView countView = viewMap.get(pos).findViewById(R.id.kaoshi_xiaoti_count);
        TextView numView = viewMap.get(pos).findViewById(R.id.kaoshi_xiaoti_num);
        if (numView == null || countView == null) {
            return;
        }
        if (countMap.get(pos) != null) {
            if (examId == 1844) {
                countView.setText(countMap.get(pos) + "");
            } else {
                countView.setText(countMap.get(pos));
            }

        }
        if (numMap.get(pos) != null) {
            if (examId == 1844) {
                numView.setText(numMap.get(pos) + "");
            } else {
                numView.setText(numMap.get(pos));
            }

        }
    }

    /**
     * 插入小题数据
     */
    public void insertToTiKu(int id) {
        // 是选择题
        if (xiaotiAnswermap.size() > 0) {
            // Choice answers take precedence. A pending written answer is saved only when no
            // choice answer is pending, and either branch clears the inner adapter afterwards.
            insertTiKu(xiaotiAnswermap, id);
            mViewPageAdapter.clear();
        }
        // 是非选择题
        else if (xiaotiOtherAnswer.size() > 0) {
            insertOtherTiKu(xiaotiOtherAnswer, id);
            mViewPageAdapter.clear();
        }
    }

    /**
     * Rebuilds the inner adapter on the page at currentPos from the current question data and
     * jumps to item, so newly saved answers are shown.
     */
    public void setXiaoTiCurrentUpdate(int item) {
        final ViewPager viewPager = (ViewPager) viewMap.get(currentPos).findViewById(R.id.kaoshi_item_viewpage);
        mViewPageAdapter = new ZYKaoShiXiaoTiViewPageAdapter(context, viewPager, kaoshiQuestion.get(currentPos).getSbjSubContentList(), kaoshiQuestion.get(currentPos).getSbjId(), kaoshiQuestion.get(currentPos).getSbjType(), kaoshiQuestion.get(currentPos).getScore(), paperId, examId, ESubject, mFourId, isSave,
                mSubjectType, mTypeReport, mIsError, mLookParsingType);
        mViewPageAdapter.setmHandler(mHandler);
        mViewPageAdapter.isVisableJiXi(isVisableJiXi);
        mViewPageAdapter.isDeletePaper(isDeletePaper);
        mViewPageAdapter.setIsLookTitle(mIsLookTitle);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.setCurrentItem(item);
    }

    /**
     * Variant that first swaps in a new question list and skips the rebuild when the page at
     * currentPos is no longer cached.
     */
    public void setXiaoTiCurrentUpdate(List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> kaoshiQuestion, int item) {
        this.kaoshiQuestion = kaoshiQuestion;
        if (viewMap.get(currentPos) == null) {
            return;
        }
        final ViewPager viewPager = (ViewPager) viewMap.get(currentPos).findViewById(R.id.kaoshi_item_viewpage);
        mViewPageAdapter = new ZYKaoShiXiaoTiViewPageAdapter(context, viewPager, this.kaoshiQuestion.get(currentPos).getSbjSubContentList(), this.kaoshiQuestion.get(currentPos).getSbjId(), this.kaoshiQuestion.get(currentPos).getSbjType(), this.kaoshiQuestion.get(currentPos).getScore(), paperId, examId, ESubject, mFourId, isSave,
                mSubjectType, mTypeReport, mIsError, mLookParsingType);
        mViewPageAdapter.setmHandler(mHandler);
        mViewPageAdapter.isVisableJiXi(isVisableJiXi);
        mViewPageAdapter.isDeletePaper(isDeletePaper);
        mViewPageAdapter.setIsLookTitle(mIsLookTitle);
        viewPager.setAdapter(mViewPageAdapter);
        viewPager.setCurrentItem(item);
    }

    public void setXiaoTiCurrentItem(ViewPager viewPager, int maxCount) {
        // With the preference off, this steps to the next sub-question: with 5 sub-questions,
        // currentItem 3 moves to 4, and at 4 message 1 is posted instead. With it on, the pending
        // choice answer is saved and the inner pager is rebuilt at the same item so the answered
        // state is redrawn.
        if (!AppPreferences.isViewParsingOn()) {
            if (currentItem < maxCount - 1) {
                currentItem = currentItem + 1;
                viewPager.setCurrentItem(currentItem);
            } else {
                Message messageNext = mHandler.obtainMessage();
                messageNext.what = 1;
                mHandler.sendMessage(messageNext);
            }
        } else {//开启了答完后展示解析
            // 保存小题答案
            if (xiaotiAnswermap.size() > 0) {
                insertTiKu(xiaotiAnswermap, kaoshiQuestion.get(currentPos).getSbjId());
            }
            int item = viewPager.getCurrentItem();
            mViewPageAdapter = new ZYKaoShiXiaoTiViewPageAdapter(context, viewPager, kaoshiQuestion.get(currentPos).getSbjSubContentList(), kaoshiQuestion.get(currentPos).getSbjId(), kaoshiQuestion.get(currentPos).getSbjType(), kaoshiQuestion.get(currentPos).getScore(), paperId, examId, ESubject, mFourId, isSave, mSubjectType, mTypeReport, mIsError, mLookParsingType);
            mViewPageAdapter.setmHandler(mHandler);
            mViewPageAdapter.isVisableJiXi(isVisableJiXi);
            mViewPageAdapter.isDeletePaper(isDeletePaper);
            mViewPageAdapter.setIsLookTitle(mIsLookTitle);
            viewPager.setAdapter(mViewPageAdapter);
            viewPager.setCurrentItem(item);
        }
    }

    /**
     * Writes any pending choice answer of the current sub-question under the question at
     * currentPos.
     */
    public void saveXiaoTiAnswer() {
        if (xiaotiAnswermap.size() > 0) {
            insertTiKu(xiaotiAnswermap, kaoshiQuestion.get(currentPos).getSbjId());
        }
    }

    /**
     * Resets the inner index to the first sub-question.
     */
    public void setXiaoTiCurrentItem() {
        currentItem = 0;
    }

    private void setOnPageChangeListener(ViewPager viewPager, TextView optionType, ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean) {
        viewPager.setOnPageChangeListener(new MyVpListener(optionType, kuKaoShiBean));
    }

    /**
     * Moves the inner pager of the page cached under this key to item and sets currentItem to item
     * minus one, floored at 0. For example, item 3 gives 2 and item 0 gives 0.
     */
    public void setXiaoTiItem(int SbjId, int item) {
        if (viewMap.get(SbjId) == null) {
            return;
        }
        ViewPager viewPager = viewMap.get(SbjId).findViewById(R.id.kaoshi_item_viewpage);
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(item);
        currentItem = item - 1;
        if (currentItem < 0) {
            currentItem = 0;
        }
    }

    /**
     * Inner page listener. On each selection it posts message 4 with the sub-question id and
     * index, records them in mDaYiSbjId and currentItem, writes whichever pending answer exists
     * under the parent question id, and clears the picture list. Any exception in this sequence is
     * swallowed.
     */
    private class MyVpListener implements ViewPager.OnPageChangeListener {
        public MyVpListener(TextView optionType, ZYTiKuKaoShi.ZYTiKuKaoShiBean kuKaoShiBean) {
            this.optionType = optionType;
            this.tiKuKaoShiBean = kuKaoShiBean;

        }

        private TextView optionType;
        private ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e("SSSSSSSSSSSS", position + "" + tiKuKaoShiBean.getSbjSubContentList().size() + "");
            try {
                Message message2 = mHandler.obtainMessage();
                message2.what = 4;
                message2.arg1 = tiKuKaoShiBean.getSbjSubContentList().get(position).getSbjId();
                message2.arg2 = position;
                mDaYiSbjId = message2.arg1;
                currentItem = position;
                mHandler.sendMessage(message2);
                if (optionType != null) {
                    optionType.setText(tiKuKaoShiBean.getSbjTypeName());
                }
                // 是选择题
                if (xiaotiAnswermap.size() > 0) {
                    insertTiKu(xiaotiAnswermap, tiKuKaoShiBean.getSbjId());
                    mViewPageAdapter.clear();
                }
                // 是非选择题
                else if (xiaotiOtherAnswer.size() > 0) {
                    insertOtherTiKu(xiaotiOtherAnswer, tiKuKaoShiBean.getSbjId());
                    mViewPageAdapter.clear();
                }
                if (xiaotiImgList != null) {
                    xiaotiImgList.clear();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Forgets all cached pages and inflate tags, so the next instantiateItem calls inflate fresh
     * views.
     */
    public void clearView() {
        viewMap.clear();
        viewTag.clear();
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Writes the last entry the map iteration yields (normally the map's single entry) as the user
     * answer of that sub-question under parentId, storing null as "". Only existing records are
     * updated, and afterwards the pending text and picture list are cleared.
     */
    private void insertOtherTiKu(Map<Integer, String> otherAnswer, int parentId) {
        int QuestionBeanId = 0;
        Map.Entry<Integer, String> entry = null;
        for (Map.Entry<Integer, String> value : otherAnswer.entrySet()) {
            entry = value;
        }
        if (entry == null) {
            return;
        }
        QuestionBeanId = entry.getKey();
        ChooseTikuData data = new ChooseTikuData();
        data.SERVER_ID = QuestionBeanId;
        data.PARENT_ID = parentId;
        if (entry.getValue() == null) {
            data.USER_ANSWER = "";
        } else {
            data.USER_ANSWER = entry.getValue();
        }
        if (ExamDataHelper.isExist(context, data.SERVER_ID)) {//题是否已存在数据库
            data.updateUserAnswer(context);
        }
        xiaotiOtherAnswer.clear();
        if (xiaotiImgList != null) {
            xiaotiImgList.clear();
        }
    }

    /**
     * Stores a comma-joined picture list in DATA0 of an existing record and leaves the data
     * untouched when no record exists.
     */
    public void insertOtherImgTiKu(int id, int SbjId, String string) {
        ChooseTikuData data = new ChooseTikuData();
        data.SERVER_ID = SbjId;
        data.PARENT_ID = id;
        data.DATA0 = string;
        if (ExamDataHelper.isExist(context, data.SERVER_ID)) {//题是否已存在数据库
            data.updateData0(context);
        }
    }

    /**
     * Writes the choice answer of the last map entry. The key is parsed as the sub-question id,
     * and the option indexes are sorted ascending in place and comma-joined, so [2, 0] becomes
     * "0,2".
     */
    private void insertTiKu(Map<String, List<Integer>> answer, int id) {
        int QuestionBeanId = 0;
        Map.Entry<String, List<Integer>> entry = null;
        for (Map.Entry<String, List<Integer>> value : answer.entrySet()) {
            entry = value;
        }
        if (entry == null) {
            return;
        }
        QuestionBeanId = Integer.parseInt(entry.getKey());
        List<Integer> value = answer.get(entry.getKey());
        Collections.sort(value, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        String result = joinInt(value, ",");

        ChooseTikuData data = new ChooseTikuData();
        data.SERVER_ID = QuestionBeanId;
        data.PARENT_ID = id;
        data.USER_ANSWER = result;
        // An empty selection is stored as "-1", the same value the choice page reads as no answer.
        if (TextUtils.isEmpty(result)) {
            data.USER_ANSWER = "-1";
        }
        if (ExamDataHelper.isExist(context, data.SERVER_ID)) {//题是否已存在数据库
            data.updateUserAnswer(context);
        }
        xiaotiAnswermap.clear();
    }

    /**
     * Appends the separator after every element and then cuts the last one off. For example,
     * ["A","C"] with "" gives "AC"; an empty list gives "".
     */
    private static String join(List<String> list, String str) {
        if (list.isEmpty())
            return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(String.valueOf(list.get(i)));
            sb.append(str);
        }

        return sb.substring(0, sb.length() - str.length());
    }

    /**
     * Integer counterpart of join used by insertTiKu; [1, 3] with "," becomes "1,3".
     */
    public static String joinInt(List<Integer> list, String str) {
        if (list.isEmpty())
            return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(String.valueOf(list.get(i)));
            sb.append(str);
        }

        return sb.substring(0, sb.length() - str.length());
    }

    /**
     * Lists the question stem: items of type "1" are text, items of type "2" are images loaded
     * through setImage, and other types change neither view. The per-item delete label appears
     * only under AnswerUtils.SPECIAL_EXAM_ID when the question's active flag is "1".
     */
    private void showContentData(final ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean, RecyclerView contentListView) {
        ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean> content = tiKuKaoShiBean.getSbjContentList();
        CommonAdapter<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean> mAdapter;
        mAdapter = new CommonAdapter<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean>(context, R.layout.activity_kaoshi_content_item, content) {
            @Override
            protected void convert(ViewHolder holder, ZYTiKuKaoShi.ZYTiKuKaoShiImageBean s, int pos) {
                TextView textView = (TextView) holder.getView(R.id.content_text);
                ZYMyImageView imageView = (ZYMyImageView) holder.getView(R.id.content_img);
                if (s.getQType().equals("1")) {
                    textView.setVisibility(View.VISIBLE);
                    ChangeModeHelper.setContentColor(context, textView);
                    imageView.setVisibility(View.GONE);
                    textView.setText(s.getQContent());

                } else if (s.getQType().equals("2")) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    if (s.getQContent() != null) {
                        String url = s.getQContent();
                        setImage(url, imageView);
                    }
                }

                TextView deleteTv = (TextView) holder.getView(R.id.delete_bg);
                deleteTv.setVisibility(View.GONE);
                if (examId == AnswerUtils.SPECIAL_EXAM_ID) {
                    if (TextUtils.equals("1", tiKuKaoShiBean.getIsActive()))
                        deleteTv.setVisibility(View.VISIBLE);
                }
            }
        };
        // Every list adapter in this class is wrapped in LoadMoreWrapper before it is set.
        contentListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<ZYTiKuKaoShi.ZYTiKuKaoShiImageBean>(mAdapter));
    }

    /**
     * Lists the answer list when isanswer is true and the explanation list otherwise, using the
     * same item layout. Under exam 1844, outside subjects 1893 and 1892, text items pass through
     * getPositionforABCD, so a text "B" shows as "2".
     */
    private void showJieXiData(ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean, RecyclerView contentListView, boolean isanswer) {
        List<ZYTiKuKaoShi.ZYExplainBean> content = isanswer ? tiKuKaoShiBean.getAnswerList() : tiKuKaoShiBean.getExplainList();
        CommonAdapter<ZYTiKuKaoShi.ZYExplainBean> mAdapter;
        mAdapter = new CommonAdapter<ZYTiKuKaoShi.ZYExplainBean>(context, R.layout.activity_kaoshi_content_item, content) {
            @Override
            protected void convert(ViewHolder holder, ZYTiKuKaoShi.ZYExplainBean s, int pos) {
                if (s.getQType().equals("1")) {
                    TextView textView = (TextView) holder.getView(R.id.content_text);
                    textView.setVisibility(View.VISIBLE);
                    if (examId == 1844 && !TextUtils.equals(ESubject, "1893") && !TextUtils.equals(ESubject, "1892")) {
                        textView.setText(getPositionforABCD(s.getQContent()));
                    } else {
                        textView.setText(s.getQContent());
                    }
                } else if (s.getQType().equals("2")) {
                    ZYMyImageView imageView = (ZYMyImageView) holder.getView(R.id.content_img);
                    imageView.setVisibility(View.VISIBLE);

                    if (s.getQContent() != null) {
                        String url = s.getQContent();
                        setImage(url, imageView);
                    }

                }
            }
        };
        contentListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<ZYTiKuKaoShi.ZYExplainBean>(mAdapter));
    }


    private void showShiPingJieXiDialog(String videoUrl, String highPath, String midPath) {
    }

    /**
     * Loads the picture from the paper's local folder using only the last path segment, or from
     * the network with the base URL prefixed to non-"http" paths, with bit_map as placeholder and
     * error image. The same path is worked out again for the tap handler, which opens it
     * full-screen.
     */
    private void setImage(String url, ImageView imageView) {
        if (isLocal) {
            String[] arr = url.split("/");
            String path = ExamDataHelper.getLocalPath(context, paperId) + "/" + (arr.length > 0 ? arr[arr.length - 1] : url);
            File file = new File(path);
            Glide.with(context)
                    .load(file)
                    .placeholder(R.drawable.bit_map)
                    .error(R.drawable.bit_map)
                    .into(imageView);
        } else {
            String imageUrl = url.startsWith("http") ? url : (AppPreferences.getBaseUrl() + url);
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.bit_map)
                    .error(R.drawable.bit_map)
                    .into(imageView);
        }
        //夜间模式下图片背景
        ChangeModeHelper.setImgTintBg(context, imageView);
        String finalUrl;
        File finalFile;
        if (isLocal) {
            finalUrl = url;
            String[] arr = finalUrl.split("/");
            String path = ExamDataHelper.getLocalPath(context, paperId) + "/" + (arr.length > 0 ? arr[arr.length - 1] : finalUrl);
            finalFile = new File(path);
        } else {
            finalUrl = url.startsWith("http") ? url : (AppPreferences.getBaseUrl() + url);
            finalFile = null;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看大图
                showDialog(finalUrl, finalFile);
            }
        });
    }

    /**
     * Parses the selected option strings into integers, skipping non-numeric ones, so ["0","2"]
     * gives [0, 2]. It then builds the choice adapter around them and the shared answermap; a bean
     * without options leaves the list as it was.
     */
    public void showData(ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiBean, List<String> count, final RecyclerView contentListView) {
        final ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> list = zyTiKuKaoShiBean.getSbjList();
        if (list == null) {
            return;
        }
        List<Integer> allAnswer = new ArrayList<>();//答案
        StringBuilder allAnswerString = new StringBuilder();
        if (count != null && count.size() > 0) {
            for (int i = 0; i < count.size(); i++) {
                try {
                    allAnswer.add(Integer.valueOf(count.get(i)));
                    allAnswerString.append(ChangeModeHelper.getUserAnswer(count.get(i)));
                } catch (NumberFormatException e) {

                }
            }
        }
        ZYChooseAdapter mAdapter = new ZYChooseAdapter(context, R.layout.activity_kaoshi_option_item, list, isVisableJiXi, count, allAnswer, allAnswerString, zyTiKuKaoShiBean, examId, ESubject, mHandler, answermap, contentListView, false, 0, null, 0, mTypeReport);
        contentListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean>(mAdapter));
    }

    /**
     * Read-only option list for delete-paper mode, built with the parsing adapter.
     */
    public void showData(ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiBean, final RecyclerView contentListView) {
        final ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean> list = zyTiKuKaoShiBean.getSbjList();

        ZYChooseParsingAdapter mAdapter = new ZYChooseParsingAdapter(context, R.layout.activity_kaoshi_option_item, list, isVisableJiXi, zyTiKuKaoShiBean, examId, ESubject);
        contentListView.setAdapter(new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<ZYTiKuKaoShi.ZYTiKuKaoShiChoiceBean>(mAdapter));
    }

    /**
     * Uses the activity's display metrics when the context is an AppCompatActivity. Any other
     * context makes the cast throw and falls back to the window service's display height; a null
     * context gives 0.
     */
    public int getScreenHeight(Context c) {

        if (c == null)
            return 0;
        try {
            AppCompatActivity activity = (AppCompatActivity) c;
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.heightPixels;// 屏幕高度（像素）
        } catch (Exception e) {
            WindowManager wm = (WindowManager) c
                    .getSystemService(Context.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getHeight();// 屏幕高度（像素）
        }

    }

    /**
     * Starts the stem area at a third of the screen height and lets a drag on the handle resize it
     * by the vertical finger movement, clamped between a sixth and four fifths of the screen. On a
     * 1920-pixel screen it starts at 640, dragging 100 down gives 740, and the limits are 320 and
     * 1536.
     */
    private void setOnTouch(View view, final View contentListView) {
        ViewGroup.LayoutParams layoutParams = contentListView.getLayoutParams();
        contentListView.measure(0, 0);
        layoutParams.height = getScreenHeight(context) / 3;
        contentListView.setLayoutParams(layoutParams);

        view.setOnTouchListener(new View.OnTouchListener() {
            private int lastX;
            private int lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //移动到的位置
                    case MotionEvent.ACTION_MOVE:
                        //  手指移动到的y轴距离减去上次记录的y轴距离
                        int dy = (int) event.getRawY() - lastY;

                        ViewGroup.LayoutParams layoutParams = contentListView.getLayoutParams();
                        layoutParams.height = contentListView.getHeight() + dy;
                        if (layoutParams.height <= getScreenHeight(context) / 6) {
                            layoutParams.height = getScreenHeight(context) / 6;
                        } else if (layoutParams.height >= 4 * getScreenHeight(context) / 5) {
                            layoutParams.height = 4 * getScreenHeight(context) / 5;
                        }
                        contentListView.setLayoutParams(layoutParams);
                        //重新获取y轴的距离给 last初始化 移动时候用。
                        lastY = (int) event.getRawY();
                        break;
                    // ACTION_DOWN records the starting point so the first move measures from it;
                    // returning true keeps the rest of the gesture coming to this listener.
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Thumbnails of a subjective answer's pictures. Device paths containing "/storage/emulated/"
     * and "http" URLs load as given; anything else gets the base URL prefixed. A tap opens the
     * gallery on this adapter's own list, so deletions there change this adapter's data directly.
     */
    private class ZhuGuanImgAdapter extends CommonAdapter<String> {
        ChooseTikuData tikuData;

        public ZhuGuanImgAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final String s, final int position) {
            String url = s.contains("/storage/emulated/") || s.startsWith("http") ? s : (AppPreferences.getBaseUrl() + s);
            GlideUtils.loadImage(mContext, url, (ImageView) holder.getView(R.id.question_imageView));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas == null || mDatas.size() <= position) {
                        return;
                    }
                    showDialog(mDatas, position, (ZhuGuanImgAdapter.this));
                }
            });
        }

    }

    /**
     * Full-screen gallery over mData starting at currentIndex; tapping a photo closes it. Delete
     * removes the picture at mImgCurrentPosition, restarts the banner or closes the dialog when
     * nothing is left, copies the remaining paths into imageData, posts message 10 with them and
     * refreshes the thumbnail adapter.
     */
    private void showDialog(final List<String> mData, int currentIndex, final ZhuGuanImgAdapter adapter) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.common_photo_dialog, null);
        final Banner banner = (Banner) view.findViewById(R.id.bannerPhotoDialog);
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View view) {
                PhotoView imageView = (PhotoView) view.findViewById(R.id.photoView);
                String s = (String) path;
                String url = s.contains("/storage/emulated/") || s.startsWith("http") ? s : (AppPreferences.getBaseUrl() + s);
                Glide.with(context).load(url).into(imageView);
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the same list object the thumbnail adapter holds, so its
                        // notifyDataSetChanged below shows the reduced set.
                        mData.remove(mImgCurrentPosition);
                        if (ListUtils.isNotEmpty(mData)) {
                            banner.setImages(mData);
                            banner.start();
                        } else {
                            dialog.dismiss();
                        }
                        if (imageData == null) {
                            imageData = new ArrayList<>();
                        }
                        imageData.clear();
                        imageData.addAll(mData);
                        Message message = mHandler.obtainMessage();
                        message.what = 10;
                        message.obj = imageData;
                        mHandler.sendMessage(message);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public View createImageView(Context context) {
                View view = View.inflate(context, R.layout.common_image_item, null);
                return view;
            }

            @Override
            public void onEmpty(Context context, ImageView btn_close) {

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scrolled-to index is recorded on each scroll step so the delete button
                // targets the picture in view.
                mImgCurrentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setNoImgType()
                .setImages(mData)
                .setBannerViewPagerMarginZero();
        banner.start();
        // The banner is given the start index plus one.
        banner.setCurrentItem(currentIndex + 1);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Forwards cleanup to the most recently built inner adapter.
     */
    public void destroy() {
        if (mViewPageAdapter != null) {
            mViewPageAdapter.destroy();
        }
    }

    /**
     * Single-image full-screen viewer. Local papers load the prepared file and others load the
     * URL, with bit_map shown on error; tapping the photo closes it.
     */
    private void showDialog(String url, final File file) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        PhotoView view = new PhotoView(context);
        ViewGroup.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        view.setLayoutParams(layoutParams);
        String imageUrl;
        if (isLocal) {
            Glide.with(context)
                    .load(file)
                    .error(R.drawable.bit_map)
                    .into(view);
        } else {
            imageUrl = url.startsWith("http") ? url : (AppPreferences.getBaseUrl() + url);
            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.bit_map)
                    .into(view);
        }
        //夜间模式下图片背景
        ChangeModeHelper.setImgTintBg(context, view);

        dialog.setContentView(view);
        dialog.show();

        view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Resets the time bar and start-time text of the page at position, when that page is cached,
     * before a new track starts.
     */
    private void initStatus(int position) {
        if (viewMap.get(position) != null && viewMap.get(position).findViewById(R.id.exo_progress) != null) {
            DefaultTimeBar timeBar = viewMap.get(position).findViewById(R.id.exo_progress);
            timeBar.setPosition(0);
            timeBar.setBufferedPosition(0);
        }
        if (viewMap.get(position) != null && viewMap.get(position).findViewById(R.id.tv_start_time) != null) {
            TextView startTime = viewMap.get(position).findViewById(R.id.tv_start_time);
            startTime.setText("00:00/");
        }

    }

    /**
     * Turns a single letter from A to J into its 1-based number, so "C" gives "3". Anything else,
     * such as "AB" or "5", comes back unchanged.
     */
    public String getPositionforABCD(String answer) {
        String yourAnswer = answer;
        switch (answer) {
            case "A":
                yourAnswer = "1";
                break;
            case "B":
                yourAnswer = "2";
                break;
            case "C":
                yourAnswer = "3";
                break;
            case "D":
                yourAnswer = "4";
                break;
            case "E":
                yourAnswer = "5";
                break;
            case "F":
                yourAnswer = "6";
                break;
            case "G":
                yourAnswer = "7";
                break;
            case "H":
                yourAnswer = "8";
                break;
            case "I":
                yourAnswer = "9";
                break;
            case "J":
                yourAnswer = "10";
                break;
        }
        return yourAnswer;
    }

    /**
     * Turns a comma list of 0-based option indexes into letters, so "0,2" gives "AC". An index
     * outside 0 to 9 maps to null, which join prints as "null"; when that is the whole result, as
     * for "12", the answer becomes empty.
     */
    private String setABCD(String data) {
        Map<String, String> test = new LinkedHashMap<String, String>();
        test.put("0", "A");
        test.put("1", "B");
        test.put("2", "C");
        test.put("3", "D");
        test.put("4", "E");
        test.put("5", "F");
        test.put("6", "G");
        test.put("7", "H");
        test.put("8", "I");
        test.put("9", "J");
        List<String> list = new ArrayList<>();
        List<String> count = Arrays.asList(data.split(","));
        for (int i = 0; i < count.size(); i++) {
            list.add(test.get(count.get(i)));
        }
        String answer = join(list, "");
        if (answer.equals("null")) {
            answer = "";
        }
        return answer;
    }

    /**
     * Browsing mode hides the view-parsing button and lets a non-empty bean answer override the
     * record in the my-answer text. It is passed to every inner adapter built afterwards.
     */
    public void setIsLookTitle(boolean lookTitle) {
        mIsLookTitle = lookTitle;
    }

    /**
     * Id of the sub-question last selected in an inner pager, set by the inner page listener.
     */
    public int getDaYiSbjId() {
        return mDaYiSbjId;
    }
}
