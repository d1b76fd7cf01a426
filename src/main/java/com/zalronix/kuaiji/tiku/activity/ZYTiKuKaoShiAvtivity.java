/*
 * Runs one question-bank exam screen: it gets a paper from the intent, from a local paper.txt file
 * or from a presenter, shows it page by page in a ViewPager through ZYKaoShiViewPageAdapter, and
 * copies every question and sub-question into local ChooseTikuData rows on a one-thread pool. The
 * adapter reports answers, photo requests, image uploads and deletions back through mHandler,
 * keyed by message.what, and the activity writes those answers into the rows. A TimeView counts
 * down when the paper has a time limit and counts up otherwise. handPaper and
 * startDatiReportActivity pass the elapsed time and paper extras on to a report screen, and back()
 * chooses between saving, clearing and submitting. currentItem, currentPosition, childPos,
 * kaoshiNum and mKuKaoshi are shared by the page listener, the handler and the persistence
 * helpers.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.mode.ZyModeReportActivity;
import com.zalronix.kuaiji.api.AnswerUtils;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.customview.TimeView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.customview.nicedialog.NiceViewHolder;
import com.zalronix.kuaiji.customview.nicedialog.ViewConvertListener;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.listener2.NoDoubleClickListener;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.adapter.ZYKaoShiViewPageAdapter;
import com.zalronix.kuaiji.tiku.adapter.ZYKaoShiXiaoTiViewPageAdapter;
import com.zalronix.kuaiji.tiku.bean.ZYShouCan;
import com.zalronix.kuaiji.tiku.bean.ZYTExamPaperState;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShiImgBeen;
import com.zalronix.kuaiji.tiku.contract.ZYSbjErrorContract;
import com.zalronix.kuaiji.tiku.contract.ZYShouCanContract;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiContract;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiFaKaoContract;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiImgContract;
import com.zalronix.kuaiji.tiku.contract.ZYZhuanLianKaoShiContract;
import com.zalronix.kuaiji.tiku.event.UploadErrorEvent;
import com.zalronix.kuaiji.tiku.menu.ContextMenuDialogFragment;
import com.zalronix.kuaiji.tiku.menu.MenuParams;
import com.zalronix.kuaiji.tiku.menu.OnMenuItemClickListener;
import com.zalronix.kuaiji.tiku.presenter.ZYSbjErrorPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYShouCanPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiFaKaoPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiImgPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYZhuanLianKaoShiPresenter;
import com.zalronix.kuaiji.tiku.utils.AlertDialog;
import com.zalronix.kuaiji.tiku.utils.AudioController;
import com.zalronix.kuaiji.tiku.utils.ExamUtils;
import com.zalronix.kuaiji.tiku.utils.PoolUtil;
import com.zalronix.kuaiji.tiku.utils.TiKuSwitch;
import com.zalronix.kuaiji.tiku.utils.ZYSeekBarLockDialog;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeController;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.utils.NetworkUtils;
import com.zalronix.kuaiji.utils.BitmapUtils;
import com.zalronix.kuaiji.utils.FileReadUtil;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ShareHelper;
import com.zalronix.kuaiji.utils.StatusBarUtils;
import com.zalronix.kuaiji.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 考试
 */

public class ZYTiKuKaoShiAvtivity extends AppCompatActivity implements ZYSbjErrorContract.ISbjErrorView,
        ZYShouCanContract.IShouCanView, ZYTiKuKaoShiContract.ITiKuKaoShiView,
        ZYTiKuKaoShiFaKaoContract.ITiKuKaoShiView, ZYTiKuKaoShiImgContract.ITiKuKaoShiImgView,
        ZYZhuanLianKaoShiContract.IZhuanLianKaoShiView, OnMenuItemClickListener {
    /**
     * File-name suffix for camera shots; startCamera prefixes it with System.currentTimeMillis(),
     * so each capture gets a new file name in ListUtils.getImageDir().
     */
    public static final String TMP_PATH = "tiku.jpg";
    private final String TAG = "ZYTiKuKaoShiAvtivity";
    /**
     * 计时消息
     */
    public final int HANDLE_TIMER = 1000;
    /**
     * 停留的时间几秒
     */
    public int mStopTime = 0;
    private boolean isActivityPuse = false;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_datika)
    ImageView imgDatika;
    @BindView(R.id.img_menu)
    ImageView imgMenu;

    @BindView(R.id.layout_kaoshi_topbar2)
    Toolbar toolbar;
    @BindView(R.id.kaoshi_paper_name)
    TextView paperNameText;
    /**
     * Shows a countdown when the paper has a time limit and a count-up otherwise; getSpendTime()
     * on it supplies the elapsed seconds that are saved and sent to the report.
     */
    @BindView(R.id.kaoshi_time)
    TimeView kaoshiTImeText;
    /**
     * Collect icon and label inside the menu popup. They are reassigned each time showMenuPop
     * builds a popup, and imgCollect stays unset on the error-record screen, so callers check for
     * null or wrap the access in try/catch.
     */
    private ImageView imgCollect;
    private TextView tvCollect;
    /**
     * Toolbar collect icon. initView makes it visible only on the error-record screen, where it
     * stands in for the popup's collect row.
     */
    @BindView(R.id.img_collect)
    ImageView mImgCollect;
    @BindView(R.id.title2)
    LinearLayout title2;
    /**
     * kaoshiNumText shows "/total" and kaoshiCountText shows the current 1-based question number;
     * examId 1844 gets a "番" suffix on both.
     */
    @BindView(R.id.kaoshi_num)
    TextView kaoshiNumText;
    @BindView(R.id.kaoshi_count)
    TextView kaoshiCountText;
    @BindView(R.id.kaoshi_viewpage)
    ViewPager kaoshiViewPage;
    private ZYKaoShiViewPageAdapter mAdapter;
    /**
     * Sub-question pager adapter handed over by handler messages 6/7. onActivityResult passes it
     * back to setGridViewImage so a photo lands on the sub-question that asked for it.
     */
    private ZYKaoShiXiaoTiViewPageAdapter xiaoTiViewPageAdapter;
    private ZYTiKuKaoShiImgPresenter imgPresenter;
    private CustomProgressDialog customProgress;
    private Context mContext;
    private SimpleDateFormat sdf;
    /**
     * pass is read from a String extra; a missing or non-numeric value falls back to 0 in
     * initView.
     */
    private int paperId, pass;
    /**
     * Kept as text and turned into a Double only when it goes into a report intent; empty text
     * becomes "0" first.
     */
    private String score;
    private int rId;
    /**
     * The loaded paper. In wrong-question mode, showData replaces its question list with the
     * filtered list, so later indexing by page position works on what the pager shows.
     */
    private ZYTiKuKaoShi mKuKaoshi;
    private String paperName;
    private String paperType, paperTypeName;
    /**
     * Total shown in "/total". A question with sub-questions counts once per sub-question: three
     * plain questions plus one with four subs gives 3 + 4 = 7.
     */
    private int kaoshiNum;
    private int kaoshiCount;
    /**
     * 0-based page index of the top-level question in view. getSbjId reads it, and it is saved per
     * paper so a reopened paper resumes on the same page.
     */
    private int currentItem;
    /**
     * Page index last reported by onPageSelected. The delete, refresh and collect-state code use
     * it rather than currentItem.
     */
    private int currentPosition;
    private boolean isPuse;
    private int subjectId;
    private int mDaYiSbjId;
    /**
     * parentSbjId is the composite question whose sub-answer last changed (handler 2/9/10), and
     * updateAnswer writes it. imgSbjId/imgParentSbjId hold the target of an image upload until the
     * upload result arrives, then reset to 0.
     */
    private int parentSbjId, imgSbjId, imgParentSbjId;
    /**
     * Wall-clock baseline for count-up mode, set back by any saved seconds so now - startTime is
     * the full elapsed time.
     */
    private long startTime;
    /**
     * 为0时才可以滑到答题卡界面和提交试卷
     */
    private int isWrongJiXi;
    /**
     * 是否从我的报告进入试题（关联试题界面）
     */
    private int isReport;
    /**
     * 是否从我的报告进入试题（关联试题界面）的SbjId
     */
    private int reportSbjId;
    /**
     * 从我的报告界面进入的错误
     */
    private boolean isErrorRecord;
    /**
     * 考试时长
     */
    private float kaoshiTIme;
    /**
     * 考试总时长
     */
    private int AllTIme;
    /**
     * When shown, the back key dismisses this fragment instead of leaving the screen.
     */
    private ContextMenuDialogFragment mMenuDialogFragment;
    private MenuParams menuParams;
    private FragmentManager fragmentManager;
    private CustomPopWindow customPopWindow;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvSlideTips)
    TextView tvSlideTips;
    @BindView(R.id.layout_kaoshi_count)
    RelativeLayout kaoshiLayout;
    /**
     * Whether the pending photo belongs to a sub-question (message arg1 == 1), forwarded to
     * setGridViewImage with the picked image.
     */
    private boolean isXiaoTi;
    private int paperTypeId;
    //    是否为专练题库
    private boolean isNotCanCommit = false;
    //    专练题库用的
    private int typeId;
    private int typeRelationId;
    private String typeSubjectId;
    private int recordCount;
    private int examId;
    //    提交用的
    private String examRecordId;
    /**
     * "1" means the paper carries earlier user answers, which insertAllTiKu/insertAllXiaoTi
     * restore into the rows; any other value starts blank.
     */
    private String isSave;
    /**
     * With value 1, showData finds wrong questions by comparing answers in the paper itself;
     * otherwise it uses the wrong ids stored in local rows.
     */
    private int mTypeReport;
    private int mLookParsingType;
    /**
     * Value 1 selects the mode-exam flow: ZyModeReportActivity as report, the mode-exam
     * preferences, no timer lock, no collect row and a confirm-then-submit back key.
     */
    private int mSubjectType;
    /**
     * 0-based page index from the intent. When present it overrides the index saved in
     * preferences.
     */
    private String LastQuestionIndex;
    private Builder mGuidePage;
    private Controller controller;
    ZYSbjErrorPresenter mSbjErrorPresenter;
    private ZYShouCanPresenter mShouCanPresenter;
    RxPermissions rxPermissions;
    private String cameraImgPath;
    /**
     * Mirrors the analysis switch. Handler message 1 uses it: on, the pending choice answer is
     * saved in place; off, the pager moves to the next question.
     */
    private boolean isToogleOn;
    /**
     * Id of the question a delete request targets; showPsperState removes the matching question
     * when the server confirms.
     */
    private int finalSbjId;
    private ZYTiKuKaoShiFaKaoPresenter mRemovePresenter;
    /*
     *多线程拷贝试卷
     * */
    private ExecutorService pool = Executors.newFixedThreadPool(1);
    /**
     * Running number given to each row as CURRENT_INDEX. Only pool tasks increment it, one at a
     * time, since the pool has a single thread.
     */
    private int currentIndexLabel;//从文件中拿取时，题号

    /**
     * 消息处理
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages come from this timer and from the adapter. Each case reads msg.arg1,
            // msg.arg2 and msg.obj in its own way, so any sender must use the same layout as its
            // case below.
            switch (msg.what) {
                case HANDLE_TIMER:
                    // 更新时间，标记加1
                    mStopTime++;
                    // Removing pending ticks before posting the next one keeps a single tick in
                    // the queue, so the count grows by one per second even if a tick is sent
                    // twice.
                    removeMessages(HANDLE_TIMER);
                    sendMessageDelayed(obtainMessage(HANDLE_TIMER),
                            1000);
                    // After 300 ticks (five minutes on one screen) with analysis shown or in a
                    // review mode, the doubt dialog appears and the count restarts from 0.
                    if (mStopTime >= 300 && (AppPreferences.isShowAnalysis() || isWrongJiXi != 0)) {
                        showDoubtDialog();
                        mStopTime = 0;
                    }
                    break;
                // Sent after a choice is made. With the analysis switch on, the choice is stored
                // at once and the adapter's pending map cleared; with it off, the pager advances,
                // and setCurrentItem asks about submitting on the last page.
                case 1://是否需要保存答案
                    if (isToogleOn) {//手动交页
                        if (mAdapter.getAnswerList().size() > 0) {
                            insertTiKu(mAdapter.getAnswerList());
                            mAdapter.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {//自动翻页
                        setCurrentItem();
                    }
                    break;

                // Sub-question answer from a composite page: arg1 1 carries choice lists keyed by
                // id text, arg1 2 carries text answers keyed by id, and arg2 is the parent id. The
                // change flag makes updateAnswer write it on the next page change or pause.
                case 2:
                    if (msg.arg1 == 1) {
                        mAdapter.setXiaotiAnswermap((Map<String, List<Integer>>) msg.obj);
                    } else if (msg.arg1 == 2) {
                        mAdapter.setXiaotiOtherAnswer((Map<Integer, String>) msg.obj);
                    }
                    parentSbjId = msg.arg2;
                    mAdapter.setIsChangeAnswer(true);
                    break;
                // obj is the child ViewPager of the composite question and arg1 the child page it
                // should show.
                case 3:
                    //子试题显示得到的下标。
                    mAdapter.setXiaoTiCurrentItem((ViewPager) msg.obj, msg.arg1);
                    break;
                // A child page changed: arg1 is the sub-question id, its CURRENT_INDEX from the
                // rows becomes the counter text, and arg2 is kept as childPos for updateAdapter
                // and message 16.
                case 4:
                    mDaYiSbjId = msg.arg1;
                    int count = ExamDataHelper.getCurrentIndex(mContext, msg.arg1);
                    if (examId == 1844) {
                        kaoshiCountText.setText(String.valueOf(count) + "番");
                    } else {
                        Log.d("我设置的角标2","=="+count);
                        kaoshiCountText.setText(String.valueOf(count));
                    }
                    Log.e(TAG, "回调" + count);
                    childPos = msg.arg2;
                    break;
                // Reads and parses paper.txt on the UI thread, then shows it. localKaoShi does the
                // same read on a worker thread.
                case 5://获取本地试卷
                    String s = FileReadUtil.readFile(ExamDataHelper.getLocalPath(mContext, paperId) + "/paper.txt");
                    Gson gson = new Gson();
                    ZYTiKuKaoShi shijuan = gson.fromJson(s, ZYTiKuKaoShi.class);
                    showData(shijuan);
                    hideProgress();
                    break;
                case 6:
                case 7://显示拍照弹窗
                    // 6 and 7 both open the photo chooser; arg1 == 1 marks a sub-question and obj
                    // is its pager adapter.
                    isXiaoTi = msg.arg1 == 1 ? true : false;
                    xiaoTiViewPageAdapter = (ZYKaoShiXiaoTiViewPageAdapter) msg.obj;
                    showPhotoDialog();
                    break;
                case 8://显示图片个数上限
                    showInfo(getResources().getString(R.string.string_dialog_photo_limit));
                    break;
                // Image list changed after an upload. A non-zero arg2 is the parent id of a
                // sub-question and the adapter stores it; otherwise arg1 is the question id and
                // the paths, joined with commas, go into its DATA0 column.
                case 9://插入图片上传成功回调的答案
                    if (msg.arg2 != 0) {
                        mAdapter.setXiaotiImgList((List) msg.obj);
                        parentSbjId = msg.arg2;
                        mAdapter.setXiaotiOtherAnswerForImg(msg.arg2, msg.arg1, currentItem);
                    } else {
                        //替换图片调用此方法
                        insertOtherImgTiKu(msg.arg1, StringUtils.join((List) msg.obj, ","));
                    }
                    break;
                // Same as 9 for an image removal: the sub-question index is passed as -1, and a
                // plain question uses the current page's id.
                case 10:
                    if (msg.arg2 != 0) {
                        mAdapter.setXiaotiImgList((List) msg.obj);
                        parentSbjId = msg.arg2;
                        mAdapter.setXiaotiOtherAnswerForImg(msg.arg2, -1, currentItem);
                    } else {
                        insertOtherImgTiKu(getSbjId(), StringUtils.join((List) msg.obj, ","));
                    }
                    break;
                /**
                 * 上传图片
                 */
                case 11:
                    // obj is a comma-joined path list; with nothing to upload the message is
                    // dropped before the ids are captured.
                    if (msg.obj == null || TextUtils.isEmpty((String) msg.obj)) {
                        return;
                    }
                    // The ids are kept until showData(ZYTiKuKaoShiImgBeen) receives the upload
                    // result, because the presenter callback carries only URLs.
                    imgParentSbjId = msg.arg1;
                    imgSbjId = msg.arg2;
                    uploadImg(StringUtils.split((String) msg.obj, ","));
                    break;
                /**
                 * 删除发靠的试题处理
                 */
                case 12:
                    // Deletes the question on the current page through the server; showPsperState
                    // handles the reply.
                    if (mKuKaoshi != null && mKuKaoshi.getQuestions().size() > 0) {
                        finalSbjId = mKuKaoshi.getQuestions().get(currentItem).getSbjId();
                        if (mRemovePresenter == null) {
                            mRemovePresenter = new ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiAvtivity.this);
                        }
                        mRemovePresenter.setPaperState(paperId + "", rId + "", finalSbjId + "");
                    }
                    break;
                /**
                 * 刷新adapter
                 */
                case 13:
                    mAdapter.notifyDataSetChanged();
                    break;
                case 14:
                    if (mAdapter.getAnswerList().size() > 0) {
                        insertTiKu(mAdapter.getAnswerList());
                    }
                    break;
                case 15:
                    mAdapter.saveXiaoTiAnswer();
                    break;
                case 16://刷新成功后发送过来
                    // Shows the multiple-choice controls of the child at childPos, guarded by the
                    // child list size, then passes the list back to the adapter to redraw that
                    // child.
                    if (mKuKaoShiBeenList.get(currentPosition).getSbjSubContentList() != null && mKuKaoShiBeenList.get(currentPosition).getSbjSubContentList().size() > childPos) {
                        mKuKaoShiBeenList.get(currentPosition).getSbjSubContentList().get(childPos).setMuliteChoiceVisible(true);
                    }
                    mAdapter.setXiaoTiCurrentUpdate(mKuKaoShiBeenList, childPos);
                    break;
            }
        }
    };
    private AudioController mAudioControl;
    AlertDialog mDialog;

    /**
     * Only paths under "/storage/emulated/" are local files that still need sending; others are
     * already uploaded and are skipped. Decoding, compressing and Base64 encoding run on a new
     * thread, and the presenter is called back on the main thread. Any error ends in the empty
     * onError, so nothing is uploaded. An empty filtered list still reaches uploadTiKuImg as an
     * empty list.
     */
    private void uploadImg(List<String> imgPaths) {
        final List<String> paths = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            if (imgPaths.get(i).contains("/storage/emulated/")) {
                paths.add(imgPaths.get(i));
            }
        }
        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> strings = new ArrayList<String>();
                for (String path : paths) {
                    Bitmap bitmap = BitmapUtils.compressBitmap(BitmapFactory.decodeFile(path));
                    strings.add(BitmapUtils.bitmapToBase64(bitmap));
                    // Each bitmap is released right after encoding so that a batch of photos does
                    // not keep every decoded image in memory.
                    bitmap.recycle();
                }
                subscriber.onNext(strings);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<String> strings) {
                        if (imgPresenter == null) {
                            imgPresenter = new ZYTiKuKaoShiImgPresenter(ZYTiKuKaoShiAvtivity.this);
                        }
                        imgPresenter.uploadTiKuImg(strings);
                    }
                });

    }

    //打开相机拍照

    private void startCamera() {
        // The capture file name is remembered in cameraImgPath because the camera result for
        // request code 3 carries no path, and onActivityResult rebuilds the file path from it.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra("return-data", false);
        cameraImgPath = System.currentTimeMillis() + TMP_PATH;
        File out = new File(ListUtils.getImageDir(), cameraImgPath);
        if (Build.VERSION.SDK_INT >= 24) {
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.zalronix.kuaiji.fileProvider", out));
        } else {
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        }
        getImageByCamera.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        getImageByCamera.putExtra("noFaceDetection", true);
        startActivityForResult(getImageByCamera, 3);
    }


    /**
     * The back key first closes the context menu if it is showing and runs the back() exit flow
     * only otherwise.
     */
    @Override
    public void onBackPressed() {
        if (mMenuDialogFragment != null && mMenuDialogFragment.isAdded()) {
            mMenuDialogFragment.dismiss();
        } else {
            back();
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * uses the bound views. The EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZYApplicationLike.getInstance().addActivity(this);
        StatusBarUtils.setColor(this, R.color.white);
        ZYApplicationLike.getInstance().addDaTiActivity(ZYTiKuKaoShiAvtivity.this);
        mContext = ZYTiKuKaoShiAvtivity.this;
        translucentStatus = new StatusBarUtils(ZYTiKuKaoShiAvtivity.this);
        translucentStatus.setStatusBarColor(R.color.text_gray_3);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_kaoshi_layout);
        // Clears the analysis-shown preference on each entry, so a new session starts with
        // analysis hidden unless the error-record branch in initView turns it back on.
        AppPreferences.setShowAnalysis(false);
        PushAgent.getInstance(this).onAppStart();
        ButterKnife.bind(this);
        initView();
    }

    private StatusBarUtils translucentStatus;
    private int childPos;

    /**
     * 初始化
     */
    private void initView() {
        // A Date made from a duration and formatted in GMT+0 reads as that duration: 1,800,000 ms
        // formats as "00:30:00". handPaper and showDaTiKa rely on this.
        customProgress = new CustomProgressDialog(this);
        isPuse = false;
        sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Intent intent = getIntent();
        paperId = intent.getIntExtra("paperId", 0);
        rId = intent.getIntExtra("rId", 0);
        score = intent.getStringExtra("score");
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        try{
            pass = Integer.valueOf(intent.getStringExtra("pass"));
        }catch (NumberFormatException e){
            pass =0;}
        mTypeReport = intent.getIntExtra("typeReport", 0);
        mSubjectType = intent.getIntExtra("typeTiKu", 0);
        paperType = intent.getStringExtra("paperType");
        paperName = intent.getStringExtra("paperName");
        paperTypeName = intent.getStringExtra("paperTypeName");
        isWrongJiXi = intent.getIntExtra("isWrong", 0);
        isReport = intent.getIntExtra("isReport", 0);
        reportSbjId = intent.getIntExtra("report_sbjId", 0);
        //抽题
        typeId = intent.getIntExtra("TypeId", 0);
        typeRelationId = intent.getIntExtra("TypeRelationId", 0);
        typeSubjectId = intent.getStringExtra("typeSubjectId");
        recordCount = intent.getIntExtra("RecordCount", 0);
        examId = getIntent().getIntExtra("ExamId", 0);
        subjectId = getIntent().getIntExtra("SubjectId", 0);
        paperTypeId = getIntent().getIntExtra("PaperTypeId", 0);
        mKuKaoshi = (ZYTiKuKaoShi) intent.getSerializableExtra("kaoshi_data");
        isErrorRecord = intent.getBooleanExtra("isErrorRecord", false);
        mLookParsingType = intent.getIntExtra("parsingType", 1);
        isSave = getIntent().getStringExtra("IsSave");
        examRecordId = getIntent().getStringExtra("ExamRecordId");
        LastQuestionIndex = getIntent().getStringExtra("LastQuestionIndex");
        //设置标题
        paperNameText.setText(paperTypeName);
        isNotCanCommit = typeId > 0 && typeRelationId > 0;
        // The starting page comes from the saved index for this paper unless isWrong is 2,
        // LastQuestionIndex overrides it (non-numeric gives 0), and otherwise a 1-based
        // currentIndex extra does: 5 opens page 4.
        if (isWrongJiXi != 2) {
            currentItem = AppPreferences.getCurrentIndex(paperId);
        }
        if (!TextUtils.isEmpty(LastQuestionIndex)) {
            try {
                currentItem = Integer.valueOf(LastQuestionIndex);
            } catch (NumberFormatException e) {
                currentItem = 0;
            }
        } else {
            int currect = intent.getIntExtra("currentIndex", -1);
            if (currect >= 1) {
                currentItem = currect - 1;
            }
        }
        try {
            // getIntExtra returns 0 when "time" was stored as a String, so the text form is parsed
            // next: "90 " gives 90. The try leaves the limit at 0 when parsing fails.
            AllTIme = intent.getIntExtra("time", 0);
            if (AllTIme == 0 && intent.getStringExtra("time") != null) {
                // the paper screens put the minutes as text
                AllTIme = Integer.parseInt(intent.getStringExtra("time").trim());
            }
            kaoshiTIme = AllTIme;
        } catch (Exception e) {

        }
        // For typeTiKu 1 the limit may arrive as a float extra, read only when the int and text
        // forms gave nothing.
        if (mSubjectType == 1 && kaoshiTIme <= 0) {
            kaoshiTIme = intent.getFloatExtra("time", 0.0f);
        }
        // A saved paper's spent seconds carry on the timer, except on the error-record screen and
        // for typeTiKu 1.
        int spentTime = 0;
        if (AppPreferences.getSpendTime(paperId) > 0 && !isErrorRecord && mSubjectType != 1) {
            spentTime = AppPreferences.getSpendTime(paperId);
        }
        // The timer runs only in normal answering: wrong-question review (isWrong != 0) and the
        // error-record screen show no clock.
        if (isWrongJiXi == 0 && !isErrorRecord) {

            if (kaoshiTIme > 0) {
                kaoshiTImeText.setVisibility(View.VISIBLE);
               try{
                   // Starts the countdown from the limit with the saved seconds already spent; the
                   // third argument is passed as 1.
                   kaoshiTImeText.startCountDown(kaoshiTIme, spentTime, 1);
               }catch (Exception e){

               }
                // On expiry a submit-only dialog leads to startDatiReportActivity. onDry shows a
                // remaining-time warning with its own fixed text.
                kaoshiTImeText.setOnFinishListener(new TimeView.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        String title = "考试结束";
                        String content = "考试已结束，相信自己你是最棒的，快交卷查看成绩吧~";
                        String ok = "交卷";
                        TipDialog.newInstance(title, content, "", ok)
                                .setConfirmListener(new TipDialog.DialogClickListener() {
                                    @Override
                                    public void click() {
                                        startDatiReportActivity();
                                    }
                                })
                                .show(getSupportFragmentManager());
                    }

                    @Override
                    public void onDry(int time) {
                        String title = "考试倒计时";
                        String content = "距离考试结束还剩15分钟，请检查是否有漏答的试题，加油哦~";
                        String ok = "好的";
                        TipDialog.newInstance(true, title, content, "", ok)
                                .setConfirmListener(new TipDialog.DialogClickListener() {
                                    @Override
                                    public void click() {

                                    }
                                })
                                .show(getSupportFragmentManager());
                    }
                });
            } else {
                // No limit: the clock counts up from the saved seconds, and startTime is moved
                // back by them. With 120 s saved, startTime is 120,000 ms before now.
                kaoshiTImeText.setVisibility(View.VISIBLE);
                kaoshiTImeText.startCountUp(spentTime);
                startTime = System.currentTimeMillis() - spentTime * 1000L;
            }
        }

        //设置Adapter

        mAudioControl = new AudioController(this);
        // The error-record adapter (ninth argument true) shows analysis from the start and gets a
        // toolbar collect button that toggles the collect state of the current question using the
        // SHOUCANG_ID stored in its row.
        if (isErrorRecord) {
            mAdapter = new ZYKaoShiViewPageAdapter(mContext, null, paperId, mAudioControl, examId, isSave, mSubjectType, mTypeReport, true, mLookParsingType);
            mImgCollect.setVisibility(View.VISIBLE);
            AppPreferences.setShowAnalysis(true);
            isToogleOn = true;
            ChangeModeHelper.setCollectImgNormalIc(this, mImgCollect);
            mImgCollect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mShouCanPresenter == null) {
                                mShouCanPresenter = new ZYShouCanPresenter(ZYTiKuKaoShiAvtivity.this);
                            }
                            int shoucangId = ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID;
                            if (shoucangId > 0) {
                                mShouCanPresenter.canelShouCan(shoucangId);
                            } else {
                                mShouCanPresenter.getShouCan(getSbjId(), paperId, 1);
                            }
                        }
                    }
            );
        } else {
            mAdapter = new ZYKaoShiViewPageAdapter(mContext, null, paperId, mAudioControl, examId, isSave, mSubjectType, mTypeReport, false, mLookParsingType);
        }
        // The adapter reports back only through mHandler, so it must be set before any page is
        // built.
        mAdapter.setmHandler(mHandler);
        mAdapter.isDeletePaper(false);
        kaoshiViewPage.setOffscreenPageLimit(1);
        kaoshiViewPage.setAdapter(mAdapter);
        kaoshiViewPage.addOnPageChangeListener(mOnPageChangeListener);
        ChangeModeHelper.setWholeBg(this, kaoshiViewPage);
        changeTitleAndMenu(ChangeModeHelper.getIsDay(mContext));
        boolean isLocal = intent.getBooleanExtra("isLocal", false);
        //判断是否是本地试卷
        mAdapter.setIsLocal(isLocal);

        // Loading order: a local paper file, then a paper passed in the intent, then a network
        // request. Every path ends in showData(ZYTiKuKaoShi), which fills the pager.
        if (isLocal) {
            showProgress();
            localKaoShi();
        } else if (mKuKaoshi != null) {
            showData(mKuKaoshi);
        } else {
            // Special-practice papers (both type ids set) use a separate endpoint; otherwise the
            // error-record screen fetches the error paper and normal mode fetches by rId and
            // paperId, passing isSave and examRecordId.
            if (isNotCanCommit) {
//                专练题库用的接口
                ZYZhuanLianKaoShiPresenter zhuanLianKaoShiPresenter = new ZYZhuanLianKaoShiPresenter(this);
                zhuanLianKaoShiPresenter.getZhuanLianKaoShi(typeId, typeRelationId, recordCount, typeSubjectId);
            } else {
                //获取试卷接口
                ZYTiKuKaoShiPresenter presenter = new ZYTiKuKaoShiPresenter(paperId, this);
                if (isErrorRecord) {
                    presenter.getErrorKaoShi(paperId);
                } else {
                    presenter.getTiKuKaoShi(rId, paperId, isSave, examRecordId);
                }
            }
        }


        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuPop(true);
            }
        });

        imgDatika.setOnClickListener(new NoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
                showDaTiKa();

            }

        });
        //错题的时候显示删除按钮
        if (isErrorRecord) {
            // Delete button for the error-record screen. An empty paper switches to the empty
            // view. A question with sub-questions asks for confirmation because removing it
            // removes the whole big question; a plain question is removed at once.
            // showSuccessRemove receives the server reply.
            findViewById(R.id.ig_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.ig_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mKuKaoshi == null || !ListUtils.isNotEmpty(mKuKaoshi.getQuestions())) {
                        setErrorEmptyView();
                    } else {
                        if (mKuKaoshi.getQuestions().size() > currentPosition) {
                            if (mKuKaoshi.getQuestions().get(currentPosition).getSbjSubContentList().size() > 0) {

                                AlertDialog tipDialog;
                                if (ChangeModeHelper.getIsDay(mContext)) {
                                    tipDialog = new AlertDialog(mContext).builder()
                                            .setAllAlpha(1.0f);
                                } else {
                                    tipDialog = new AlertDialog(mContext).builder()
                                            .setAllAlpha(0.6f);
                                }
                                tipDialog.setTitle("移除提示")
                                        .setMsg("该试题为" + mKuKaoshi.getQuestions().get(currentPosition).getSbjTypeName() + "题型下的其中一个小题，移除后则整道大题下的所有试题均被删除，建议您全部掌握后，再移除该道大题")
                                        .setNegativeButton("坚持移除", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mKuKaoshi.getQuestions().size() >= currentPosition) {
                                                    ZYTiKuKaoShi.ZYTiKuKaoShiBean mKuKaoShiBean = mKuKaoshi.getQuestions().get(currentPosition);
                                                    if (mRemovePresenter == null) {
                                                        mRemovePresenter = new ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiAvtivity.this);
                                                    }
                                                    mRemovePresenter.removeErrorPaper(rId + "", mKuKaoShiBean.getSbjId() + "");
                                                }
                                            }
                                        }).setbtnNesColor("#666666")
                                        .setPositiveButton("暂不移除", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }).show(true);

                            } else {
                                if (mKuKaoshi.getQuestions().size() >= currentPosition) {
                                    ZYTiKuKaoShi.ZYTiKuKaoShiBean mKuKaoShiBean = mKuKaoshi.getQuestions().get(currentPosition);
                                    if (mRemovePresenter == null) {
                                        mRemovePresenter = new ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiAvtivity.this);
                                    }
                                    mRemovePresenter.removeErrorPaper(rId + "", mKuKaoShiBean.getSbjId() + "");
                                }
                            }


                        }


                    }

                    // Closes the menu popup as well, because the popup's remove row triggers this
                    // same click.
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }

                }
            });
        }
        kaoshiTImeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the clock pauses it and opens the slide-to-unlock dialog, which resumes
                // it; mode exams (typeTiKu 1) cannot pause.
                if (mSubjectType != 1) {
                    kaoshiTImeText.pause();
                    showLockDialog();
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Records the mode exam in preferences so it can be found again; handPaper and
        // startDatiReportActivity clear it on submit.
        if (mSubjectType == 1 && isWrongJiXi == 0) {
            AppPreferences.setModeExamPaper(paperId, examId, paperName);
        }

    }

    /**
     * Report after the countdown ends. It carries the same extras as handPaper but always uses
     * paper ids and not the special-practice ids. A score text such as "85.5" goes out as the
     * Double 85.5, and unparseable text goes out as the int 0. The activity finishes after
     * starting the report.
     */
    private void startDatiReportActivity() {
        kaoshiTImeText.setText("00:00:00");
        // This runs when the countdown ends, so the time spent is the whole limit.
        Date time = new Date(kaoshiTImeText.getSpendTime() * 1000);
        Intent intent;
        Long nd = System.currentTimeMillis();
        SimpleDateFormat sdtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String data = sdtf.format(new Date(nd));

        // The same extras as handPaper.
        if (mSubjectType == 1) {
            intent = new Intent(this, ZyModeReportActivity.class);
            AppPreferences.clearModeExamPaper();
        } else {
            intent = new Intent(this, ZYTiKuKaoShiReportAvtivity.class);
            intent.putExtra("kaoshi_data", mKuKaoshi);
        }
        intent.putExtra("SubjectId", subjectId);
        intent.putExtra("PaperTypeId", paperTypeId);
        intent.putExtra("paperTypeName", paperTypeName);
        intent.putExtra("isErrorRecord", isErrorRecord);
        intent.putExtra("paperId", paperId);
        intent.putExtra("rId", rId);
        intent.putExtra("paperType", paperType);
        intent.putExtra("paperName", paperName);
        intent.putExtra("allNum", kaoshiNum);
        intent.putExtra("time", sdf.format(time));
        intent.putExtra("location", "");
        try {
            if (TextUtils.isEmpty(score)) {
                score = "0";
            }
            intent.putExtra("score", Double.valueOf(score));
        } catch (NumberFormatException e) {
            intent.putExtra("score", 0);
        }
        intent.putExtra("pass", pass);
        intent.putExtra("ExamId", examId);
        startActivity(intent);
        finish();
    }

    /**
     * Unlocking resumes whichever mode was running: the countdown continues from the seconds
     * spent, and without a limit the count-up restarts from those seconds.
     */
    private void showLockDialog() {
        ZYSeekBarLockDialog zySeekBarLockDialog = new ZYSeekBarLockDialog(mContext);
        zySeekBarLockDialog.showLockDialog(new ZYSeekBarLockDialog.OnSeekBarLockListener() {
            @Override
            public void onSeekBarUnLock() {
                if (kaoshiTIme > 0) {
                   try{
                       kaoshiTImeText.resumeCountDown((float)kaoshiTImeText.getSpendTime());
                   }catch (Exception e){

                   }
                } else {
                    kaoshiTImeText.startCountUp(kaoshiTImeText.getSpendTime());
                }
            }
        });
    }

    /**
     * Builds a new popup on every call, so view fields such as imgCollect and tvCollect point at
     * the latest popup. isCanShow false makes it non-touchable, which showNewGuide4 uses to
     * display it behind a guide overlay.
     */
    private void showMenuPop(boolean isCanShow) {
        View popRootView = LayoutInflater.from(this).inflate(R.layout.dati_menu_pop, null);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(popRootView).setTouchable(isCanShow).create();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat the popup sits to the left of the menu icon, its own width plus 10 px,
            // and 70 px below it, aligned to the end edge.
            customPopWindow.showAsDropDown(imgMenu, -customPopWindow.getWidth() - 10, 70, Gravity.END);
        } else {
            customPopWindow.showAsDropDown(imgMenu);
        }
        LinearLayout layout = (LinearLayout) popRootView.findViewById(R.id.ll_pop);
        Switch toggleButtonDay = (Switch) popRootView.findViewById(R.id.tb_analysis_day);
        Switch toggleButtonNight = (Switch) popRootView.findViewById(R.id.tb_analysis_night);
        TiKuSwitch tiKuSwitch = (TiKuSwitch) popRootView.findViewById(R.id.tiku_switch);

        LinearLayout llTextsize = (LinearLayout) popRootView.findViewById(R.id.ll_textsize);
        TextView txtSize1 = (TextView) popRootView.findViewById(R.id.tv_size1);
        TextView txtSize2 = (TextView) popRootView.findViewById(R.id.tv_size2);
        TextView txtSize3 = (TextView) popRootView.findViewById(R.id.tv_size3);
        ImageView ivRemoveError = (ImageView) popRootView.findViewById(R.id.ivRemoveError);
        TextView tvRemoveError = (TextView) popRootView.findViewById(R.id.tvRemoveError);
        // The popup's collect row is dropped on the error-record screen, where the toolbar icon
        // does that job.
        if (!isErrorRecord) {
            imgCollect = (ImageView) popRootView.findViewById(R.id.img_collect);
        } else {
            popRootView.findViewById(R.id.ll_collect).setVisibility(View.GONE);
        }
        tvCollect = (TextView) popRootView.findViewById(R.id.tv_collect);

        ImageView imgShare = (ImageView) popRootView.findViewById(R.id.img_share);
        TextView imgShare1 = (TextView) popRootView.findViewById(R.id.tv_share);

        TextView imgJiexi = (TextView) popRootView.findViewById(R.id.tv_jiexi);
        tiKuSwitch.initState(!ChangeModeHelper.getIsDay(mContext));
        // The show-analysis row is hidden in wrong-question review, mode exams and the
        // error-record screen.
        if (isWrongJiXi != 0 || mSubjectType == 1) {
            popRootView.findViewById(R.id.ll_jiexi).setVisibility(View.GONE);
        }
        if (isErrorRecord) {
            popRootView.findViewById(R.id.ll_jiexi).setVisibility(View.GONE);

        }
        // Two Switch widgets exist so each theme has its own styling; only the one for the current
        // theme is visible, and the two are kept in the same checked state below.
        if (ChangeModeHelper.getIsDay(mContext)) {
            toggleButtonDay.setVisibility(View.VISIBLE);
            toggleButtonNight.setVisibility(View.GONE);
        } else {
            toggleButtonDay.setVisibility(View.GONE);
            toggleButtonNight.setVisibility(View.VISIBLE);
        }

        setMenu(layout, tiKuSwitch, llTextsize, imgShare, imgShare1,
                imgJiexi,
                toggleButtonDay, toggleButtonNight, txtSize1, txtSize2,
                txtSize3,tvRemoveError);
        ChangeModeHelper.setRemoveErrorImgIc(mContext,ivRemoveError);
        // Switching theme stores the mode (2 night, 1 day), restyles popup and toolbar, plays the
        // change animation and redraws the pages in the new colours.
        tiKuSwitch.getState(new TiKuSwitch.StateChange() {
            @Override
            public void stateChange(boolean isToggleOn) {
                if (isToggleOn) {
                    ChangeModeHelper.setChangeMode(mContext, 2);
                    ChangeModeHelper.setRemoveErrorImgIc(mContext,ivRemoveError);
                    setMenu(layout, tiKuSwitch, llTextsize, imgShare, imgShare1,
                            imgJiexi, toggleButtonDay, toggleButtonNight, txtSize1, txtSize2,
                            txtSize3,tvRemoveError);
                    changeTitleAndMenu(false);
                } else {
                    ChangeModeHelper.setChangeMode(mContext, 1);
                    ChangeModeHelper.setRemoveErrorImgIc(mContext,ivRemoveError);
                    setMenu(layout, tiKuSwitch, llTextsize, imgShare, imgShare1,
                            imgJiexi, toggleButtonDay, toggleButtonNight, txtSize1, txtSize2,
                            txtSize3,tvRemoveError);
                    changeTitleAndMenu(true);

                }
                ChangeModeController.showAnimation(ZYTiKuKaoShiAvtivity.this);
                updateAdapter();
                ChangeModeHelper.setWholeBg(ZYTiKuKaoShiAvtivity.this, kaoshiViewPage);
            }
        });
        // Each size option stores mode 1, 2 or 3, highlights itself and refreshes the pages;
        // setMenu later reads the stored mode to restore the highlight.
        txtSize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeModeHelper.setFondSizeMode(mContext, 1);
                setTextSize(txtSize1, txtSize2, txtSize3);
                updateAdapter();
            }
        });
        txtSize2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeModeHelper.setFondSizeMode(mContext, 2);
                setTextSize(txtSize2, txtSize1, txtSize3);
                updateAdapter();
            }
        });
        txtSize3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeModeHelper.setFondSizeMode(mContext, 3);
                setTextSize(txtSize3, txtSize1, txtSize2);
                updateAdapter();
            }
        });
        if (AppPreferences.isShowAnalysis()) {
            toggleButtonDay.setChecked(true);
            toggleButtonNight.setChecked(true);
        } else {
            toggleButtonDay.setChecked(false);
            toggleButtonNight.setChecked(false);
        }
        // The collect state is read from the current question's row; the try leaves default icons
        // when the paper or row is missing.
        if (mSubjectType != 1 && !isErrorRecord) {
            try {
                if (mKuKaoshi != null && mKuKaoshi.getQuestions().size() > 0 && ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID > 0) {
                    if (ChangeModeHelper.getIsDay(mContext)) {
                        imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collected));
                    } else {
                        imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collected_n));
                    }
                    tvCollect.setText("已收藏");
                } else {
                    if (ChangeModeHelper.getIsDay(mContext)) {
                        imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collect));
                    } else {
                        imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collect_n));
                    }
                    tvCollect.setText("收藏");
                }
            } catch (Exception e) {
            }

        } else {
            popRootView.findViewById(R.id.ll_collect).setVisibility(View.GONE);
            if (!isErrorRecord) {
                popRootView.findViewById(R.id.ll_share).setVisibility(View.GONE);
            }
        }

        // Each Switch updates the other. CompoundButton notifies only on a real state change, so
        // the mirrored setChecked call does not loop back.
        final Switch finalToggleButtonDay = toggleButtonDay;
        final Switch finalToggleButtonNight = toggleButtonNight;
        toggleButtonDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isToogleOn = isChecked;
                AppPreferences.setShowAnalysis(isChecked);
                finalToggleButtonNight.setChecked(isChecked);
                updateAdapter();
            }
        });
        toggleButtonNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isToogleOn = isChecked;
                AppPreferences.setShowAnalysis(isChecked);
                finalToggleButtonDay.setChecked(isChecked);
                updateAdapter();
            }
        });

        popRootView.findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShouCanPresenter == null) {
                    mShouCanPresenter = new ZYShouCanPresenter(ZYTiKuKaoShiAvtivity.this);
                }
                int shoucangId = ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID;
                if (shoucangId > 0) {
                    mShouCanPresenter.canelShouCan(shoucangId);
                } else {
                    mShouCanPresenter.getShouCan(getSbjId(), paperId, 1);
                }
            }
        });

        popRootView.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // "移除错题" does what the toolbar's ig_delete does (whose handler closes this popup).
        ((View) tvRemoveError.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.ig_delete).performClick();
            }
        });

    }

    private void showShare() {
        new ShareHelper(this);
    }

    /**
     * Shown when the error list is empty: pager and controls are hidden and the counters show 0 of
     * 0.
     */
    private void setErrorEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        kaoshiViewPage.setVisibility(View.GONE);
        imgDatika.setVisibility(View.GONE);
        mImgCollect.setVisibility(View.GONE);
        imgMenu.setVisibility(View.GONE);
        kaoshiLayout.setVisibility(View.GONE);
        kaoshiNumText.setText("/0");
        kaoshiCountText.setText("0");

        ChangeModeHelper.setWholeBg(mContext, rlEmpty);
        if (!ChangeModeHelper.getIsDay(mContext)) {
            Drawable errorIcon = getResources().getDrawable(R.drawable.common_empty_ic_new_night);
            errorIcon.setBounds(0, 0, errorIcon.getMinimumWidth(), errorIcon.getMinimumHeight());
            tvEmpty.setCompoundDrawables(null, errorIcon, null, null);
        }
    }


    /**
     * Runs after the server confirms a removal. It drops the question at currentPosition, then
     * requeues rows for every remaining question and recounts kaoshiNum, so row numbering and
     * totals match the shortened list.
     */
    private void removeErrorData() {
        if (mKuKaoshi == null || mKuKaoshi.getQuestions() == null || mKuKaoshi.getQuestions().size() <= 0) {
            return;
        }
        mKuKaoshi.getQuestions().remove(currentPosition);
        mAdapter.notifyDataSetChanged();
        if (mKuKaoshi == null || !ListUtils.isNotEmpty(mKuKaoshi.getQuestions())) {
            setErrorEmptyView();
        } else {
            kaoshiNum = mKuKaoshi.getQuestions().size();
            // Rows are numbered again from 0. Because the pool runs tasks in order, a plain
            // question, a composite with three subs and another plain question get labels 1, 2
            // (parent and first sub), 3, 4 and 5.
            currentIndexLabel = 0;
            for (int i = 0; i < mKuKaoshi.getQuestions().size(); i++) {
                if (isFinishing()) {
                    return;
                }
                final ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiBean = mKuKaoshi.getQuestions().get(i);
                final int finalI = i;
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        currentIndexLabel++;
                        insertAllTiKu(zyTiKuKaoShiBean, finalI + 1, currentIndexLabel);
                    }
                });
                // A composite counts as its sub-questions, not as itself: one composite with four
                // subs adds 4 - 1 = 3 to the count.
                if (zyTiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                    kaoshiNum--;
                    kaoshiNum += zyTiKuKaoShiBean.getSbjSubContentList().size();
                    final List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subContentBeenList = zyTiKuKaoShiBean.getSbjSubContentList();
                    for (int j = 0; j < subContentBeenList.size(); j++) {
                        if (isFinishing()) {
                            return;
                        }
                        final int finalJ = j;
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                ZYTiKuKaoShi.ZYTiKuKaoShiBean subBean = subContentBeenList.get(finalJ);
                                // The first sub-question reuses the parent's label, so a composite
                                // starts numbering at its own position.
                                if (finalJ != 0) {
                                    currentIndexLabel++;
                                }

                                insertAllXiaoTi(subBean, finalJ + 1, currentIndexLabel, zyTiKuKaoShiBean.getSbjId());
                            }
                        });

                    }
                }
            }
            String paperNum = "/" + String.valueOf(kaoshiNum);

            // For examId 1844 the counter is rebuilt from the sub-question totals of all earlier
            // questions: with subs 2, 3 before the current question, the label becomes 6番. It is
            // rebuilt only when a later question exists and the current one is not the first.
            if (examId == 1844) {
                kaoshiNumText.setText(paperNum + "番");
                if (mKuKaoshi != null && ListUtils.isNotEmpty(mKuKaoshi.getQuestions()) && mKuKaoshi.getQuestions().size() > currentPosition + 1 && currentPosition != 0) {
                    int num = 0;
                    for (int k = 0; k < currentPosition; k++) {
                        num += mKuKaoshi.getQuestions().get(k).getSbjSubContentList().size();
                    }
                    kaoshiCountText.setText(num + 1 + "番");
                }
            } else {
                kaoshiNumText.setText(paperNum);
            }
        }


    }

    /**
     * The first view gets the selected colour and the other two the normal colour, chosen for the
     * current day or night mode.
     */
    private void setTextSize(TextView selector, TextView normal, TextView normal2) {
        if (ChangeModeHelper.getIsDay(mContext)) {
            selector.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            normal.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            normal2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
        } else {
            selector.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            normal.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            normal2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
        }
    }

    /**
     * Resets the parsing toggle for the current page. After the refresh, a composite question is
     * sent back to child page childPos, which notifyDataSetChanged would otherwise lose.
     */
    private void updateAdapter() {
        mAdapter.isViewParsingToogleOn(currentPosition, false);
        if (mKuKaoshi != null && mKuKaoshi.getQuestions().get(currentPosition).getSbjSubContentList() != null && mKuKaoshi.getQuestions().get(currentPosition).getSbjSubContentList().size() > 0) {
            mAdapter.notifyDataSetChanged();
            mAdapter.setXiaoTiCurrentUpdate(childPos);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Recolours the popup for the current theme. The collect icon lookup is in try/catch because
     * imgCollect may not exist and the row lookup may fail; the stored size mode 1–3 picks which
     * size label is highlighted.
     */
    private void setMenu(LinearLayout layout, TiKuSwitch tiKuSwitch, LinearLayout llTextsize, ImageView imgShare, TextView tvShare, TextView tvJiexi, Switch toggleButtonDay, Switch toggleButtonNight, TextView txtSize1, TextView txtSize2, TextView txtSize3, TextView tvRemoveError) {
        if (ChangeModeHelper.getIsDay(mContext)) {
            tiKuSwitch.setDay(true);
            toggleButtonDay.setVisibility(View.VISIBLE);
            toggleButtonNight.setVisibility(View.GONE);
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_10_stroke_white));
            try {
                if (mSubjectType != 1) {
                    if (ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID > 0) {
                        imgCollect.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_collected));
                    } else {
                        imgCollect.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_collect));
                    }
                }
            } catch (Exception e) {
            }
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            imgShare.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_share));
            tvShare.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            tvRemoveError.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            llTextsize.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvJiexi.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            txtSize1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            txtSize2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            txtSize3.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            if (1 == ChangeModeHelper.getFondSizeMode(mContext)) {
                txtSize1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            } else if (2 == ChangeModeHelper.getFondSizeMode(mContext)) {
                txtSize2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            } else if (3 == ChangeModeHelper.getFondSizeMode(mContext)) {
                txtSize3.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            }
        } else {
            tiKuSwitch.setDay(false);
            toggleButtonDay.setVisibility(View.GONE);
            toggleButtonNight.setVisibility(View.VISIBLE);
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_10_bg_1f1f1f));
            try {
                if (mSubjectType != 1) {
                    if (ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID > 0) {
                        imgCollect.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_collected));
                    } else {
                        imgCollect.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_collect));
                    }
                }
            } catch (Exception e) {
            }
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            imgShare.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_share_n));
            tvShare.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            tvRemoveError.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            llTextsize.setBackgroundColor(Color.parseColor("#292929"));
            tvJiexi.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            txtSize1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            txtSize2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            txtSize3.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            if (1 == ChangeModeHelper.getFondSizeMode(mContext)) {
                txtSize1.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            } else if (2 == ChangeModeHelper.getFondSizeMode(mContext)) {
                txtSize2.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            } else if (3 == ChangeModeHelper.getFondSizeMode(mContext)) {
                txtSize3.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            }
        }

    }

    /**
     * The collect icon follows the SHOUCANG_ID of the current question's row. The rest switches
     * toolbar, counter and timer colours and icons between day and night.
     */
    private void changeTitleAndMenu(boolean isDay) {
        if (mKuKaoshi != null && mKuKaoshi.getQuestions().size() > 0 && ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID > 0) {
            ChangeModeHelper.setCollectImgSelectIc(this, mImgCollect);
        } else {
            ChangeModeHelper.setCollectImgNormalIc(this, mImgCollect);
        }
        if (isDay) {

            imgDatika.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_sheet));
            imgMenu.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_more));
            imgBack.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_return));

            Drawable timerIcon = getResources().getDrawable(R.mipmap.icon_timer);
            timerIcon.setBounds(0, 0, timerIcon.getMinimumWidth(), timerIcon.getMinimumHeight());
            kaoshiTImeText.setCompoundDrawables(null, timerIcon, null, null);
            kaoshiTImeText.setTextColor(getResources().getColor(R.color.ti_ku_title_color_day));
            toolbar.setBackgroundColor(Color.WHITE);
            kaoshiNumText.setTextColor(getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            kaoshiCountText.setTextColor(getResources().getColor(R.color.ti_ku_title_color_day));
            kaoshiLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ti_ku_content_bg_color_day));
            paperNameText.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));

        } else {

            imgDatika.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_sheet_n));
            imgMenu.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_more_n));
            imgBack.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_return_n));
            Drawable timerIcon = getResources().getDrawable(R.mipmap.icon_timer_n);
            timerIcon.setBounds(0, 0, timerIcon.getMinimumWidth(), timerIcon.getMinimumHeight());
            kaoshiTImeText.setCompoundDrawables(null, timerIcon, null, null);
            kaoshiTImeText.setTextColor(getResources().getColor(R.color.text_gray_6));
            toolbar.setBackgroundColor(Color.parseColor("#141414"));
            kaoshiNumText.setTextColor(getResources().getColor(R.color.text_gray_6));
            kaoshiCountText.setTextColor(Color.parseColor("#8F8C8C"));
            kaoshiLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ti_ku_content_bg_color_night));
            paperNameText.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_night));
            tvSlideTips.setTextColor(mContext.getResources().getColor(R.color.ti_ku_left_slide_color_night));
        }
    }

    /**
     * Reads and parses paper.txt on a plain thread. The Handler is created on the main thread, so
     * the posted callback shows the paper and hides the progress dialog there, after checking that
     * the activity is not finishing.
     */
    private void localKaoShi() {
        try {
            final Handler handler = new Handler();
            final Runnable callBack = new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    if (mKuKaoshi != null) {
                        showData(mKuKaoshi);
                    }
                    hideProgress();
                }
            };
            Thread thread = new Thread() {
                @Override
                public void run() {
                    String s = FileReadUtil.readFile(ExamDataHelper.getLocalPath(mContext, paperId) + "/paper.txt");
                    Gson gson = new Gson();
                    mKuKaoshi = gson.fromJson(s, ZYTiKuKaoShi.class);
                    handler.post(callBack);
                }
            };
            if (!isFinishing()) {
                thread.start();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Wrong-question review (isWrong > 0) gets the answer-sheet menu; other modes get the exam
     * menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if (isWrongJiXi > 0) {
            menuInflater.inflate(R.menu.menu_datika, menu);
        } else {
            menuInflater.inflate(R.menu.menu_kaoshi, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The items of menu_kaoshi / menu_datika are ordered as onMenuItemClick's positions.
        onMenuItemClick(null, item.getOrder());
        return true;
    }

    /**
     * Positions 1 and 2 differ for special practice: there 1 shares and 2 switches theme,
     * otherwise 1 toggles collect and 2 shares. Position 3 sends an error report for the current
     * question and 4 switches day/night.
     */
    @Override
    public void onMenuItemClick(View clickedView, int position) {
        ZYShouCanPresenter presenter;//收藏
        switch (position) {
            case 1://收藏
                if (isNotCanCommit) {
                    showShare();
                } else {
                    presenter = new ZYShouCanPresenter(this);
                    int shoucangId = ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID;
                    if (shoucangId > 0) {
                        presenter.canelShouCan(shoucangId);
                    } else {
                        presenter.getShouCan(getSbjId(), paperId, 1);
                    }
                }
                break;
            case 2:
                if (isNotCanCommit) {
                    if (ChangeModeHelper.getChangeMode(mContext) == 1) {
                        ChangeModeController.changeNight(this, R.style.NightTheme);
                    } else {
                        ChangeModeController.changeDay(this, R.style.DayTheme);
                    }
                } else {
                    showShare();
                }
                break;
            case 3://纠错
                ZYSbjErrorPresenter sbjErrorPresenter = new ZYSbjErrorPresenter(this);
                sbjErrorPresenter.getSbjErrorData(paperId, getSbjId());
                break;
            case 4://日夜间模式切换
                if (ChangeModeHelper.getChangeMode(mContext) == 1) {
                    ChangeModeController.changeNight(this, R.style.NightTheme);
                } else {
                    ChangeModeController.changeDay(this, R.style.DayTheme);

                }
                break;

        }
    }

    /**
     * 下一题
     */
    private void setCurrentItem() {
        // Moves to the next page, or on the last page asks to submit. Before the paper has loaded,
        // kaoshiNum is the bound instead of the question count. Mode exams store the new index so
        // the exam can be found at that page later.
        if (mKuKaoshi != null && mKuKaoshi.getQuestions() != null && mKuKaoshi.getQuestions().size() > 0) {
            if (mKuKaoshi != null && mKuKaoshi.getQuestions() != null && mKuKaoshi.getQuestions().size() - 1 > currentItem) {
                currentItem++;
                kaoshiViewPage.setCurrentItem(currentItem);
                if (mSubjectType == 1 && isWrongJiXi == 0) {
                    AppPreferences.setModeExamIndex(currentItem);
                }
            } else {
                String content = "题目已做完，确认交卷吗？";
                commitShiJuan(content);
            }
        } else {
            if (currentItem < kaoshiNum - 1) {
                currentItem++;
                kaoshiViewPage.setCurrentItem(currentItem);
                if (mSubjectType == 1 && isWrongJiXi == 0) {
                    AppPreferences.setModeExamIndex(currentItem);
                }
            } else {
                String content = "题目已做完，确认交卷吗？";
                commitShiJuan(content);
            }
        }

    }


    /**
     * Only the confirm button submits, through handPaper; cancel leaves the exam open.
     */
    private void commitShiJuan(String content) {
        new AlertDialog(mContext).builder().setMsg(content).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handPaper();
            }
        }).show(true);
    }

    /**
     * 交卷
     */
    private void handPaper() {

        Date time;

        // Elapsed time with no limit is the wall clock since startTime. Otherwise it is the
        // seconds TimeView has counted, e.g. 1800 gives "00:30:00".
        if (AllTIme == 0 && kaoshiTIme == 0) {
            time = new Date(System.currentTimeMillis() - startTime);
        } else {
            time = new Date(kaoshiTImeText.getSpendTime() * 1000);
        }
        Long nd = System.currentTimeMillis();
        SimpleDateFormat sdtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String data = sdtf.format(new Date(nd));
        Intent intent;
        // Mode exams go to ZyModeReportActivity and clear the saved mode-exam state. Other exams
        // go to ZYTiKuKaoShiReportAvtivity with the paper attached.
        if (mSubjectType == 1) {
            intent = new Intent(this, ZyModeReportActivity.class);
            AppPreferences.clearModeExamPaper();
        } else {
            intent = new Intent(this, ZYTiKuKaoShiReportAvtivity.class);
            intent.putExtra("kaoshi_data", mKuKaoshi);
        }
        intent.putExtra("allNum", kaoshiNum);
        intent.putExtra("time", sdf.format(time));
        intent.putExtra("ExamId", examId);
        intent.putExtra("SubjectId", subjectId);
        intent.putExtra("PaperTypeId", paperTypeId);
        intent.putExtra("location", "");
        //专练题库
        if (isNotCanCommit) {
            intent.putExtra("TypeId", typeId);
            intent.putExtra("TypeRelationId", typeRelationId);
            intent.putExtra("typeSubjectId", typeSubjectId);
            intent.putExtra("RecordCount", recordCount);
            intent.putExtra("paperName", paperName);
            intent.putExtra("paperTypeName", paperTypeName);
        } else {
            intent.putExtra("paperId", paperId);
            intent.putExtra("rId", rId);
            intent.putExtra("paperType", paperType);
            intent.putExtra("paperName", paperName);
            intent.putExtra("paperTypeName", paperTypeName);
            try {
                if (TextUtils.isEmpty(score)) {
                    score = "0";
                }
                intent.putExtra("score", Double.valueOf(score));
            } catch (NumberFormatException e) {
                intent.putExtra("score", 0);
            }
            intent.putExtra("pass", pass);
            intent.putExtra("isErrorRecord", isErrorRecord);
        }

        startActivity(intent);
        finish();
    }

    /**
     * 打开答题卡
     */
    private void showDaTiKa() {
        // Answer sheet, opened for request code 1; onActivityResult jumps to the question picked
        // there when the result code is 2. In normal answering it carries everything needed to
        // submit from the sheet, with elapsed time worked out as in handPaper. In review modes it
        // carries only the paper and the isWrong flag.
        Intent intent = new Intent(this, ZYTiKuKaoShiDaTiKaAvtivity.class);
        intent.putExtra("typeTiKu", mSubjectType);
        intent.putExtra("parsingType", mLookParsingType);
        if (isWrongJiXi == 0) {
            intent.putExtra("showSubmit", isWrongJiXi);
            intent.putExtra("kaoshi_data", mKuKaoshi);
            intent.putExtra("isWrong", isWrongJiXi == 1);
            intent.putExtra("paperName", paperName);
            intent.putExtra("paperId", paperId);
            if (ListUtils.isNotEmpty(paperTypeName)) {
                intent.putExtra("paperTypeName", paperTypeName);
            }
            Date time;
            if (AllTIme == 0 && kaoshiTIme == 0) {
                time = new Date(System.currentTimeMillis() - startTime);
                Log.d(TAG, "commitShiJuan: " + kaoshiTImeText.getTime(0) * 1000);
                Log.d(TAG, "System:currentTimeMillis " + (System.currentTimeMillis() - startTime));
            } else {
                time = new Date(kaoshiTImeText.getSpendTime() * 1000);
            }
            intent.putExtra("kaoshi_data", mKuKaoshi);
            intent.putExtra("allNum", kaoshiNum);
            intent.putExtra("time", sdf.format(time));
            intent.putExtra("ExamId", examId);
            intent.putExtra("SubjectId", subjectId);
            intent.putExtra("PaperTypeId", paperTypeId);
            intent.putExtra("location", "");
            intent.putExtra("isNotCanCommit", isNotCanCommit);
            //专练题库
            if (isNotCanCommit) {
                intent.putExtra("TypeId", typeId);
                intent.putExtra("TypeRelationId", typeRelationId);
                intent.putExtra("typeSubjectId", typeSubjectId);
                intent.putExtra("RecordCount", recordCount);
                intent.putExtra("paperName", paperName);
                intent.putExtra("paperTypeName", paperTypeName);
            } else {
                intent.putExtra("paperId", paperId);
                intent.putExtra("rId", rId);
                intent.putExtra("paperType", paperType);
                intent.putExtra("paperName", paperName);
                intent.putExtra("paperTypeName", paperTypeName);
                try {
                    if (TextUtils.isEmpty(score)) {
                        score = "0";
                    }
                    intent.putExtra("score", Double.valueOf(score));
                } catch (NumberFormatException e) {
                    intent.putExtra("score", 0);
                }
                intent.putExtra("pass", pass);
                intent.putExtra("isErrorRecord", isErrorRecord);
            }

        } else {
//            显示交卷按钮
            intent.putExtra("showSubmit", isWrongJiXi);
            intent.putExtra("isKaoShi", true);
            intent.putExtra("kaoshi_data", mKuKaoshi);
            //            是否考过试
            intent.putExtra("isWrong", isWrongJiXi == 1);
            intent.putExtra("paperName", paperName);
            intent.putExtra("paperId", paperId);
            intent.putExtra("paperTypeName", paperTypeName);

        }
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.login_activity_open, 0);
    }

    /**
     * Id of the question on page currentItem, or 0 while the paper is missing or the index is past
     * its end.
     */
    private int getSbjId() {
        return mKuKaoshi != null && mKuKaoshi.getQuestions().size() > currentItem ? mKuKaoshi.getQuestions().get(currentItem).getSbjId() : 0;
    }

    @Override
    public void showData(Object queztions) {

    }

    @Override
    public void showData(Object obj, Object requestCode) {

    }

    @Override
    public void showProgress() {
        if (customProgress != null) {
            customProgress.show();
        }
    }

    @Override
    public void hideProgress() {
        if (customProgress != null) {
            customProgress.hide();
        }
    }

    @Override
    public void showError(String error) {

    }

    /**
     * Result of an image upload. The question's stored image list keeps its non-empty remote
     * entries, drops local /storage/emulated/ paths, and gets the returned URLs appended:
     * "r1,/storage/emulated/0/a.jpg" plus u1, u2 becomes "r1,u1,u2".
     */
    @Override
    public void showData(ZYTiKuKaoShiImgBeen shiImgBeen) {
        if (isFinishing()) {
            return;
        }

        if (shiImgBeen == null || shiImgBeen.getResultData() == null || shiImgBeen.getResultData().size() <= 0) {
            return;
        }
        // Both target ids are 0 when no upload is pending, so a late or repeated result is
        // ignored.
        if (imgSbjId <= 0 && imgParentSbjId <= 0) {
            return;
        }
        String paths = imgSbjId <= 0 ? ExamDataHelper.getImgAnswer(this, imgParentSbjId) : ExamDataHelper.getXiaoTiImgAnswer(this, imgSbjId, imgParentSbjId);
        StringBuilder builder = new StringBuilder();
        List<String> pastList = StringUtils.split(paths, ",");
        for (int i = 0; i < pastList.size(); i++) {
            if (TextUtils.isEmpty(pastList.get(i))) {
                continue;
            }
            if (pastList.get(i).contains("/storage/emulated/")) {
                continue;
            }
            builder.append(pastList.get(i));
            builder.append(",");
        }
        for (int i = 0; i < shiImgBeen.getResultData().size(); i++) {
            if (i < shiImgBeen.getResultData().size() - 1 && !TextUtils.isEmpty(shiImgBeen.getResultData().get(i).getUrl())) {
                builder.append(shiImgBeen.getResultData().get(i).getUrl());
                builder.append(",");
            } else {
                if (!TextUtils.isEmpty(shiImgBeen.getResultData().get(i).getUrl())) {
                    builder.append(shiImgBeen.getResultData().get(i).getUrl());
                }
            }
        }
        // A plain question's list is written to its own row; a sub-question's goes through the
        // adapter, which knows the child. Both ids are then reset so the next result needs a new
        // upload message.
        if (imgSbjId <= 0) {
            insertOtherImgTiKu(imgParentSbjId, builder.toString());
        } else {
            mAdapter.insertOtherImgTiKu(imgParentSbjId, imgSbjId, builder.toString());
        }
        imgSbjId = 0;
        imgParentSbjId = 0;
    }

    @Override
    public void showData(ZYTiKuKaoShi zyTiKuKaoShi, int errorId) {
        if (isFinishing()) {
            return;
        }
        showData(zyTiKuKaoShi);
    }

    /**
     * Reply to the save commit from saveShiJuan: the page and seconds spent are stored under the
     * paper id from the reply, with a save timestamp, so the paper resumes there, and the screen
     * closes.
     */
    @Override
    public void showCommitData(ZYTiKuKaoShi zyTiKuKaoShi, int commitPaperId) {
        AppPreferences.setCurrentIndex(commitPaperId, currentItem);
        AppPreferences.setSpendTime(commitPaperId, (int) kaoshiTImeText.getSpendTime());
        Long nd = System.currentTimeMillis();
        String data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(nd));
        ExamDataHelper.setPaperSaveTime(mContext, commitPaperId, data);
        finish();
    }

    /**
     * 删除试题后刷新
     */
    @Override
    public void showPsperState(ZYTExamPaperState paperState) {
        // Reply to the delete request. It removes the question whose id is finalSbjId, filters
        // again for wrong-question review using the stored wrong ids, requeues all rows, and
        // closes the screen if nothing is left.
        if (paperState == null) {
            return;
        }
        Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_LONG).show();
        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> questions = mKuKaoshi.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            if (finalSbjId == questions.get(i).getSbjId()) {
                mKuKaoshi.getQuestions().remove(i);
            }
        }
        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> tiKuKaoShiBeenList;
        if (isWrongJiXi == 1) {
            tiKuKaoShiBeenList = new ArrayList<>();
            ArrayList<Integer> list = ExamDataHelper.getErrorSbjIds(mContext, paperId);
            for (int i = 0; i < mKuKaoshi.getQuestions().size(); i++) {
                ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = mKuKaoshi.getQuestions().get(i);
                if (tiKuKaoShiBean.getSbjSubContentList().size() == 0) {
                    if (list.contains(tiKuKaoShiBean.getSbjId())) {
                        tiKuKaoShiBeenList.add(tiKuKaoShiBean);
                    }
                } else {
                    List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subCotnetList = new ArrayList<>();
                    for (int j = 0; j < tiKuKaoShiBean.getSbjSubContentList().size(); j++) {
                        ZYTiKuKaoShi.ZYTiKuKaoShiBean subBean = tiKuKaoShiBean.getSbjSubContentList().get(j);
                        if (list.contains(subBean.getSbjId())) {
                            subCotnetList.add(subBean);
                        }
                    }
                    if (subCotnetList.size() > 0) {
                        tiKuKaoShiBean.setSbjSubContentList(subCotnetList);
                        tiKuKaoShiBeenList.add(tiKuKaoShiBean);
                    }
                }
            }
        } else {
            tiKuKaoShiBeenList = mKuKaoshi.getQuestions();
        }
        mAdapter.notifyDataSetChanged();
        hideProgress();
        kaoshiNum = tiKuKaoShiBeenList.size();
        currentIndexLabel = 0;
        for (int i = 0; i < tiKuKaoShiBeenList.size(); i++) {
            if (isFinishing()) {
                return;
            }
            final ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiBean = tiKuKaoShiBeenList.get(i);
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    currentIndexLabel++;
                    insertAllTiKu(zyTiKuKaoShiBean, finalI + 1, currentIndexLabel);
                }
            });
            if (zyTiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                kaoshiNum--;
                kaoshiNum += zyTiKuKaoShiBean.getSbjSubContentList().size();
                final List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subContentBeenList = zyTiKuKaoShiBean.getSbjSubContentList();
                for (int j = 0; j < subContentBeenList.size(); j++) {
                    if (isFinishing()) {
                        return;
                    }
                    final int finalJ = j;
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            ZYTiKuKaoShi.ZYTiKuKaoShiBean subBean = subContentBeenList.get(finalJ);
                            if (finalJ != 0) {
                                currentIndexLabel++;
                            }

                            insertAllXiaoTi(subBean, finalJ + 1, currentIndexLabel, zyTiKuKaoShiBean.getSbjId());
                        }
                    });

                }
            }
        }
        if (kaoshiNum == 0) {
            finish();
            return;
        }
        // the last page may have been the one deleted
        currentItem = Math.min(currentItem, mKuKaoshi.getQuestions().size() - 1);
        String paperNum = "/" + String.valueOf(kaoshiNum);
        kaoshiNumText.setText(paperNum);
        delete_tv.setVisibility(View.GONE);
        // The delete label is shown again only when the question now in view is active ("1"), and
        // finalSbjId moves to it.
        if (TextUtils.equals("1", mKuKaoshi.getQuestions().get(currentItem).getIsActive())) {
            delete_tv.setVisibility(View.VISIBLE);
        }
        finalSbjId = mKuKaoshi.getQuestions().get(currentItem).getSbjId();
    }

    @Override
    public void showInfo(int msgRes) {

    }

    @Override
    public void showInfo(String msg) {
        hideProgress();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String msg) {
        AppPreferences.exitLogin(mContext, msg, 2);
    }

    @Override
    public void showSuccessRemove(ZYCommonBean commonBean) {
        // The server reports success as the text "true"; only then is the question dropped
        // locally.
        if (commonBean.getResult().equals("true")) {
            showInfo("移除成功");
            removeErrorData();
        } else {
            showInfo(commonBean.geterrMsg());
        }
    }

    /**
     * Stores the new collect id in the current question's row, which later collect toggles read to
     * choose between collect and cancel, then switches the icon in toolbar or popup.
     */
    @Override
    public void shouCangSuccess(ZYShouCan shouCan) {
        if (isFinishing()) {
            return;
        }
        //记录收藏
        ExamDataHelper.setShouCangId(mContext, getSbjId(), shouCan.getShouCanDate().getShouCangId());
        showInfo(shouCan.getShouCanDate().getMessage());
        if (isErrorRecord) {
            ChangeModeHelper.setCollectImgSelectIc(mContext, mImgCollect);
        } else {
            if (imgCollect != null) {
                if (ChangeModeHelper.getIsDay(mContext)) {
                    imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collected));
                } else {
                    imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collected_n));
                }
            }
        }
        if (tvCollect != null) {
            tvCollect.setText("已收藏");
        }
    }

    @Override
    public void shouCangCanel(ZYShouCan shouCan) {
        // Clears the stored collect id to 0 so the next tap collects again.
        if (isFinishing()) {
            return;
        }
        //取消收藏
        ExamDataHelper.setShouCangId(mContext, getSbjId(), 0);
        showInfo(shouCan.geterrMsg());

        if (isErrorRecord) {
            ChangeModeHelper.setCollectImgNormalIc(mContext, mImgCollect);
        } else {
            if (imgCollect != null) {
                if (ChangeModeHelper.getIsDay(mContext)) {
                    imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collect));
                } else {
                    imgCollect.setBackground(getResources().getDrawable(R.mipmap.icon_collect_n));
                }
            }
        }
        if (tvCollect != null) {
            tvCollect.setText("收藏");
        }
    }

    /**
     * 显示试卷
     *
     * @param zyTiKuKaoShi
     */
    @Override
    public void showData(ZYTiKuKaoShi zyTiKuKaoShi) {
        // Main paper setup: it filters for wrong-question review, fills the adapter, queues rows
        // for every question and sub-question, sets the counters, restores the page, optionally
        // jumps to a question from the report screen, and starts the newbie guides.
        if (isFinishing()) {
            return;
        }
        mKuKaoshi = zyTiKuKaoShi;
        if (isErrorRecord) {
            // On the error-record screen the toolbar icon starts from the first question's collect
            // id.
            if (mKuKaoshi != null && mKuKaoshi.getQuestions() != null && mKuKaoshi.getQuestions().size() > 0 && mKuKaoshi.getQuestions().get(0).getShouCangId() > 0) {
                ChangeModeHelper.setCollectImgSelectIc(mContext, mImgCollect);
            } else {
                ChangeModeHelper.setCollectImgNormalIc(mContext, mImgCollect);
            }
        }
//储存开始时间
        String date = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // The start time goes into preferences; saveShiJuan sends it with the answers.
        AppPreferences.setStartTime(date);
        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> tiKuKaoShiBeenList;
        //如果只为错题
        if (isWrongJiXi == 1) {
            tiKuKaoShiBeenList = new ArrayList<>();
            // Wrong-question filter from the paper itself. For types up to 4 a question is wrong
            // when its answer text differs from the user's. A composite keeps only its wrong
            // sub-questions and is dropped when none remain.
            if (mTypeReport == 1) {
                for (int i = 0; i < mKuKaoshi.getQuestions().size(); i++) {
                    ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = mKuKaoshi.getQuestions().get(i);
                    if (tiKuKaoShiBean.getSbjSubContentList().size() == 0) {
                        if (tiKuKaoShiBean.getSbjType() <= 4) {
                            if (!tiKuKaoShiBean.getAnswer().equals(tiKuKaoShiBean.getUserAnswer())) {
                                tiKuKaoShiBeenList.add(mKuKaoshi.getQuestions().get(i));
                            }
                        } else {
                            String userScore = tiKuKaoShiBean.getUserScore();
                            // Other types count as wrong without a self-score or with "0" (the
                            // opposite of ExamDataHelper.isAnswerCorrect).
                            if (TextUtils.isEmpty(userScore) || userScore.equals("0")) {
                                tiKuKaoShiBeenList.add(mKuKaoshi.getQuestions().get(i));
                            }
                        }

                    } else {
                        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subCotnetList = new ArrayList<>();
                        for (int j = 0; j < tiKuKaoShiBean.getSbjSubContentList().size(); j++) {
                            ZYTiKuKaoShi.ZYTiKuKaoShiBean subBean = tiKuKaoShiBean.getSbjSubContentList().get(j);
                            if (subBean.getSbjType() <= 4) {
                                if (!subBean.getAnswer().equals(subBean.getUserAnswer())) {
                                    subCotnetList.add(subBean);
                                }
                            } else {
                                String userScore = subBean.getUserScore();
                                if (TextUtils.isEmpty(userScore) || userScore.equals("0")) {
                                    subCotnetList.add(subBean);
                                }
                            }
                        }
                        if (subCotnetList.size() > 0) {
                            tiKuKaoShiBean.setSbjSubContentList(subCotnetList);
                            tiKuKaoShiBeenList.add(tiKuKaoShiBean);
                        }
                    }
                }
            } else {
                // Otherwise the wrong ids come from the local rows of this paper, with the same
                // rule for composites.
                ArrayList<Integer> list = ExamDataHelper.getErrorSbjIds(mContext, paperId);
                for (int i = 0; i < mKuKaoshi.getQuestions().size(); i++) {
                    ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = mKuKaoshi.getQuestions().get(i);
                    if (tiKuKaoShiBean.getSbjSubContentList().size() == 0) {
                        int sbjId = tiKuKaoShiBean.getSbjId();
                        if (list.contains(sbjId)) {
                            tiKuKaoShiBeenList.add(tiKuKaoShiBean);
                        }
                    } else {
                        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subCotnetList = new ArrayList<>();
                        for (int j = 0; j < tiKuKaoShiBean.getSbjSubContentList().size(); j++) {
                            ZYTiKuKaoShi.ZYTiKuKaoShiBean subBean = tiKuKaoShiBean.getSbjSubContentList().get(j);
                            if (list.contains(subBean.getSbjId())) {
                                subCotnetList.add(subBean);
                            }
                        }
                        if (subCotnetList.size() > 0) {
                            tiKuKaoShiBean.setSbjSubContentList(subCotnetList);
                            tiKuKaoShiBeenList.add(tiKuKaoShiBean);
                        }
                    }

                }
            }

        } else {
            tiKuKaoShiBeenList = zyTiKuKaoShi.getQuestions();
        }

        // The filtered list is kept both here (for handler message 16) and as the paper's question
        // list, so indexes from the pager match mKuKaoshi.
        mKuKaoShiBeenList=tiKuKaoShiBeenList;
        mAdapter.isVisableJiXi(isWrongJiXi != 0);
        zyTiKuKaoShi.setQuestions(tiKuKaoShiBeenList);
        mAdapter.setKaoShiQuestionList(tiKuKaoShiBeenList);
        hideProgress();
        kaoshiNum = tiKuKaoShiBeenList.size();
        // Row tasks are queued in page order. currentIndexLabel is not reset here, so numbering
        // continues from its current value, which is 0 on a fresh activity.
        for (int i = 0; i < tiKuKaoShiBeenList.size(); i++) {
            if (isFinishing()) {
                return;
            }
            final ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiBean = tiKuKaoShiBeenList.get(i);
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    currentIndexLabel++;
                    insertAllTiKu(zyTiKuKaoShiBean, finalI + 1, currentIndexLabel);
                }
            });
            if (zyTiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                kaoshiNum--;
                kaoshiNum += zyTiKuKaoShiBean.getSbjSubContentList().size();
                final List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subContentBeenList = zyTiKuKaoShiBean.getSbjSubContentList();
                for (int j = 0; j < subContentBeenList.size(); j++) {
                    if (isFinishing()) {
                        return;
                    }
                    final int finalJ = j;
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            ZYTiKuKaoShi.ZYTiKuKaoShiBean subBean = subContentBeenList.get(finalJ);
                            if (finalJ != 0) {
                                currentIndexLabel++;
                            }

                            insertAllXiaoTi(subBean, finalJ + 1, currentIndexLabel, zyTiKuKaoShiBean.getSbjId());
                        }
                    });

                }
            }
        }
        String paperNum = "/" + String.valueOf(kaoshiNum);

        if (examId == 1844) {
            kaoshiNumText.setText(paperNum + "番");
            kaoshiCountText.setText("1番");
        } else {
            kaoshiNumText.setText(paperNum);
            Log.d("我设置的角标3","==1");
            kaoshiCountText.setText("1");
        }
        delete_tv.setVisibility(View.GONE);
        // The delete label applies only to DELETABLE_EXAM_ID papers whose first question is active
        // ("1"); the click sends finalSbjId for deletion.
        if (examId == AnswerUtils.DELETABLE_EXAM_ID && mKuKaoshi != null && ListUtils.isNotEmpty(mKuKaoshi.getQuestions()) && mKuKaoshi.getQuestions().size() > 0 && TextUtils.equals("1", mKuKaoshi.getQuestions().get(0).getIsActive())) {
            delete_tv.setVisibility(View.VISIBLE);
            finalSbjId = mKuKaoshi.getQuestions().get(0).getSbjId();
        }
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRemovePresenter == null) {
                    mRemovePresenter = new ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiAvtivity.this);
                }
                mRemovePresenter.setPaperState(paperId + "", rId + "", finalSbjId + "");
            }
        });
        // The header and the page are set to the restored currentItem, which the report jump below
        // may override.
        setCurrentLayout(currentItem);
        kaoshiViewPage.setCurrentItem(currentItem);
        // CURRENT_TIMU is 1-based. A sub-question opens its parent's page and then selects the
        // sub-question inside it. The rows queued on the pool above are written before they are
        // read here.
        if (isReport == 1 && reportSbjId > 0) {//是否从我的报告界面过来
            PoolUtil.awaitQueued(pool);
            ChooseTikuData chooseTikuData = ExamDataHelper.getQuestionDetail(mContext, reportSbjId);
            int currentItem1 = 0;
            if (chooseTikuData.ISXIAOTI == 0) {//不是小题
                currentItem1 = Integer.valueOf(chooseTikuData.CURRENT_TIMU) - 1;
                currentItem = currentItem1;
                kaoshiViewPage.setCurrentItem(currentItem1);
            } else {
                int xiaoTiCurrentItem = Integer.valueOf(chooseTikuData.CURRENT_TIMU) - 1;
                ChooseTikuData parentTikuData = ExamDataHelper.getQuestionDetail(mContext, chooseTikuData.PARENT_ID);
                currentItem1 = Integer.valueOf(parentTikuData.CURRENT_TIMU) - 1;
                currentItem = currentItem1;


                kaoshiViewPage.setCurrentItem(currentItem1);
                mAdapter.setXiaoTiItem(currentItem1, xiaoTiCurrentItem);
            }
        }

        // The first question's counter is given to the adapter as "1" of "/total".
        if (mKuKaoshi != null && mKuKaoshi.getQuestions() != null && mKuKaoshi.getQuestions().size() > 0) {
            mAdapter.setCountNum(0, "1", paperNum, mKuKaoshi.getQuestions().get(0).getIsActive());
        }
        // Marks the paper with status 1 in local storage.
        ExamDataHelper.setPaperStatus(mContext, 1, paperId);
        if (!isErrorRecord) {
            showNewGuide1();
        }

    }


    /**
     * First guide in a chain. Each guide shows once per label, and removing one opens the next:
     * number, timer, answer sheet, then menu and the choice-type guide.
     */
    private void showNewGuide1() {

        NewbieGuide.with(this)
                .setLabel("tiku_guide_num")//给引导层设定一个标记，用来区分不同引导层
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llNum, HighLight.Shape.CIRCLE, 30)//这是加入引导层的布局及引导层的位置
                        .setLayoutRes(R.layout.tiku_guide_num)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {
                showNewGuide2();
            }
        })
                .show();

    }

    private void showNewGuide2() {
        NewbieGuide.with(this)
                .setLabel("tiku_guide_time")//给引导层设定一个标记，用来区分不同引导层
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(kaoshiTImeText, HighLight.Shape.CIRCLE, 10)//这是加入引导层的布局及引导层的位置
                        .setLayoutRes(R.layout.tiku_guide_time)


                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                showNewGuide3();
            }
        })

                .show();
    }

    private void showNewGuide3() {
        NewbieGuide.with(this)
                .setLabel("tiku_guide_datika")//给引导层设定一个标记，用来区分不同引导层
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(imgDatika, HighLight.Shape.CIRCLE, 50)//这是加入引导层的布局,而且引导层的位置
                        .setLayoutRes(R.layout.tiku_guide_datika)


                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                if (!isErrorRecord) {
                    showNewGuide4();
                }
            }
        })
                .show();
    }


    /**
     * Opens the menu popup, non-touchable, so the highlighted menu icon has its popup visible.
     * When this guide closes, the choice guide follows only if the first question is type 1 or 3.
     */
    private void showNewGuide4() {
        showMenuPop(false);
        mGuidePage = NewbieGuide.with(this);
        mGuidePage.setLabel("tiku_guide_menu")//给引导层设定一个标记，用来区分不同引导层
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(imgMenu, HighLight.Shape.CIRCLE, 30)//这是加入引导层的布局,而且引导层的位置
                        .setLayoutRes(R.layout.tiku_guide_menu)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                if (mKuKaoshi == null || !ListUtils.isNotEmpty(mKuKaoshi.getQuestions())) {
                    return;
                }
                if (mKuKaoshi.getQuestions().get(0).getSbjType() == 1 || mKuKaoshi.getQuestions().get(0).getSbjType() == 3) {
                    showNewGuide5();
                }
            }
        })
                .show();
    }

    private void showNewGuide5() {
        NewbieGuide.with(this)
                .setLabel("tiku_guide_radio")//给引导层设定一个标记，用来区分不同引导层
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(0, 0, 0, 0), HighLight.Shape.CIRCLE, 30)//位置为0，0，表示的是没有高亮位置
                        .setLayoutRes(R.layout.tiku_guide_radio)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {

            }
        })
                .show();
    }

    private void showNewGuide6() {
        NewbieGuide.with(this)
                .setLabel("tiku_guide_multiple_choice")//给引导层设定一个标记，用来区分不同引导层
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(new RectF(0, 0, 0, 0), HighLight.Shape.CIRCLE, 30)//位置为0，0，表示的是没有高亮位置
                        .setLayoutRes(R.layout.tiku_guide_multiple_choice)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {

            }
        })
                .show();
    }


    /**
     * First time a composite question is opened. The dialog cannot be cancelled, and tapping its
     * button clears the first-entry flag so it is not shown again.
     */
    private void showFirstDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        LayoutInflater inflaterDl = getLayoutInflater();
        View dialogView = inflaterDl.inflate(R.layout.first_enter_tiku_layout, null);
        ImageView imageViewEnter = (ImageView) dialogView.findViewById(R.id.tiku_first_but);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        imageViewEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppPreferences.setFirstEnterTiKu(false);

            }
        });
    }

    /**
     * Shown every time it is called (alwaysShow). insertTiKu calls it once, when an error-record
     * answer is correct, and then clears the preference.
     */
    private void showNewGuideErrorNotice() {
        showMenuPop(false);
        mGuidePage = NewbieGuide.with(this);
        mGuidePage.setLabel("tiku_guide_menu_Error")//给引导层设定一个标记，用来区分不同引导层
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(imgMenu, HighLight.Shape.CIRCLE, 30)//这是加入引导层的布局,而且引导层的位置
                        .setLayoutRes(R.layout.tiku_guide_menu_remove_error)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
            }
        })
                .show();
    }

    //是否可以滑到最后一页时跳转答题卡
    boolean mIsCanJump = true;
    /**
     * ViewPager 改变监听
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        // isDragPage is true only while the user drags (state 1 is the dragging state); isLastPage
        // is whether the selected page is the last one.
        boolean isDragPage;
        boolean isLastPage;

        @Override
        public void onPageScrollStateChanged(int state) {
            isDragPage = state == 1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            try {
                // Remembers the question id for the question feature: the first sub-question of a
                // composite, or the question itself. The try covers the moment before the paper
                // has loaded.
                if (mKuKaoshi != null && mKuKaoshi.getQuestions() != null && mKuKaoshi.getQuestions().size() > currentPosition && ListUtils.isNotEmpty(mKuKaoshi.getQuestions().get(currentPosition).getSbjSubContentList())) {
                    mDaYiSbjId = mKuKaoshi.getQuestions().get(currentPosition).getSbjSubContentList().get(0).getSbjId();
                } else {
                    mDaYiSbjId = mKuKaoshi.getQuestions().get(currentPosition).getSbjId();
                }
            } catch (Exception e) {

            }
            // On page 0 the last-page flag is set from the page count, so a one-page paper counts
            // as being on its last page before any page has been selected.
            if (position == 0) {
                isLastPage = position == mAdapter.getCount() - 1;
            }

            // Dragging past the last page cannot move the pager, so the offset stays 0 px; that
            // opens the answer sheet once, and onResume sets mIsCanJump true again. Only normal
            // answering (isWrong 0) does this.
            if (isWrongJiXi == 0 && mIsCanJump && isLastPage && isDragPage && positionOffsetPixels == 0) {
                mIsCanJump = false;
                showDaTiKa();
            }
        }

        // Page change: audio is paused, pending answers of the page just left are written before
        // updateAnswer, and the counter, header, delete label and collect icon follow the new
        // page.
        @Override
        public void onPageSelected(int position) {
            // A new page starts at its first child, so childPos goes back to 0 before anything
            // reads it.
            childPos = 0;
            isLastPage = position == mAdapter.getCount() - 1;
            currentPosition = position;
            mAdapter.isViewParsingToogleOn(currentPosition, true);

            if (mAudioControl != null) {
                mAudioControl.onPause();
                mAudioControl.setPosition(position);

            }
            // The help dialog for composite questions appears only while the first-entry flag is
            // set.
            if (mKuKaoshi.getQuestions().get(position).getSbjSubContentList().size() > 0 && AppPreferences.isFirstEnterTiKu()) {
                showFirstDialog();
            }
            if (mKuKaoshi.getQuestions().get(position).getSbjType() != 2 && mKuKaoshi.getQuestions().get(position).getSbjType() != 4) {
                if ((mKuKaoshi.getQuestions().get(0).getSbjType() == 1 || mKuKaoshi.getQuestions().get(0).getSbjType() == 3) && !isErrorRecord) {
                    showNewGuide5();
                }
            } else {
                if (!isErrorRecord) {
                    showNewGuide6();
                }
            }
            mAdapter.setXiaoTiCurrentItem();
            // Choice answers take priority; text answers are written only when no choice answer is
            // pending. Either way the adapter buffer is cleared so it is not written twice.
            if (mAdapter.getAnswerList().size() > 0) {
                insertTiKu(mAdapter.getAnswerList());
                mAdapter.clear();
            } else if (mAdapter.getOtherAnswerList().size() > 0) {
                insertOtherTiKu(mAdapter.getOtherAnswerList());
                mAdapter.clear();
            }
            updateAnswer();

            // The counter comes from the row's CURRENT_INDEX, the running label set when rows were
            // inserted.
            int count = ExamDataHelper.getCurrentIndex(mContext, mKuKaoshi.getQuestions().get(position).getSbjId());
            if (examId == 1844) {
                kaoshiCountText.setText(count + "番");
            } else {
                Log.d("我设置的角标1","=="+count);
                kaoshiCountText.setText(String.valueOf(count));
            }
            Log.e(TAG, "父viewpager" + count);
            String paperNum = "/" + String.valueOf(kaoshiNum);

            // Moving back onto a composite with more than one sub-question opens its last
            // sub-question, and the counter shows that sub's number: label 4 with three subs shows
            // 4 + 3 - 1 = 6.
            if (currentItem > position && mKuKaoshi.getQuestions().get(position).getSbjSubContentList() != null && mKuKaoshi.getQuestions().get(position).getSbjSubContentList().size() > 1) {
                mAdapter.setXiaoTiItem(position, mKuKaoshi.getQuestions().get(position).getSbjSubContentList().size());
                if (examId == 1844) {
                    kaoshiCountText.setText(mKuKaoshi.getQuestions().get(position).getSbjSubContentList().size() + count - 1 + "番");
                } else {
                    kaoshiCountText.setText(String.valueOf(mKuKaoshi.getQuestions().get(position).getSbjSubContentList().size() + count-1));
                }
                mAdapter.setCountNum(position, String.valueOf(mKuKaoshi.getQuestions().get(position).getSbjSubContentList().size() + count - 1), paperNum);
            } else {
//                之前没有小题显示，在滑动时，直接显示结果

                mAdapter.setCountNum(position, String.valueOf(count), paperNum);
                Log.e(TAG, "滑动时候" + String.valueOf(count));
            }
            // currentItem is updated only after the back-navigation check above, which compares
            // against the previous page.
            currentItem = position;
            delete_tv.setVisibility(View.GONE);
            if (examId == AnswerUtils.DELETABLE_EXAM_ID && TextUtils.equals("1", mKuKaoshi.getQuestions().get(position).getIsActive())) {
                delete_tv.setVisibility(View.VISIBLE);
                finalSbjId = mKuKaoshi.getQuestions().get(position).getSbjId();
            }
            setCurrentLayout(position);
            // On the error-record screen the toolbar collect icon follows the row of the new
            // question.
            if (isErrorRecord) {
                ChooseTikuData tikuData = ExamDataHelper.getQuestionDetail(mContext, getSbjId());
                if (tikuData.SHOUCANG_ID > 0) {
                    ChangeModeHelper.setCollectImgSelectIc(mContext, mImgCollect);
                } else {
                    ChangeModeHelper.setCollectImgNormalIc(mContext, mImgCollect);
                }
            }
        }
    };
    private List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> mKuKaoShiBeenList = new ArrayList<>();

    /**
     * Sets the header to the question's type name. The bottom bar is hidden for composites, shown
     * without the slide tip for types 1 and 3, and shown with the tip for other types except on
     * the error-record screen.
     */
    private void setCurrentLayout(int position) {

        if (mKuKaoshi == null || mKuKaoshi.getQuestions() == null || mKuKaoshi.getQuestions().size() <= position || position < 0) {
            return;
        }
        ZYTiKuKaoShi.ZYTiKuKaoShiBean shiBean = mKuKaoshi.getQuestions().get(position);
        paperNameText.setText(shiBean.getSbjTypeName());
        if (shiBean.getSbjSubContentList().size() > 0) {
            kaoshiLayout.setVisibility(View.GONE);
        } else if (shiBean.getSbjType() == 1 || shiBean.getSbjType() == 3) {
            kaoshiLayout.setVisibility(View.VISIBLE);
            tvSlideTips.setVisibility(View.GONE);
        } else {
//显示滑动箭头
            if (!isErrorRecord) {
                kaoshiLayout.setVisibility(View.VISIBLE);
                tvSlideTips.setVisibility(View.VISIBLE);
            } else {
                kaoshiLayout.setVisibility(View.GONE);
                tvSlideTips.setVisibility(View.GONE);
            }
        }
    }

    private boolean guide4 = false;

    /**
     * 更新解析答案
     */
    private void updateAnswer() {
        // A changed sub-question answer is written through the adapter for its parent, and then
        // the parent's text answer, read back from local storage, is stored again in the parent
        // row. The flag is then cleared so this happens once per change.
        if (mAdapter.getIsChangeAnswer()) {
            mAdapter.insertToTiKu(parentSbjId);
            Map<Integer, String> otherAnswerMap = new HashMap<>();
            otherAnswerMap.put(parentSbjId, ExamDataHelper.getOtherAnswer(mContext, parentSbjId));
            insertOtherTiKu(otherAnswerMap);
            mAdapter.setIsChangeAnswer(false);
        }
    }

    /**
     * The answer buffer is expected to hold one entry, and the loop keeps the last entry. The key
     * is the question id as text and the value the chosen option indexes, sorted in place and
     * joined: [2, 0] becomes "0,2", and no choice is stored as "-1". A row is only updated, never
     * created.
     */
    public void insertTiKu(Map<String, List<Integer>> answerMap) {
        Iterator iter = answerMap.entrySet().iterator();
        Map.Entry entry = null;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
        }
        if (entry == null) {
            return;
        }
        int Id = Integer.parseInt((String) entry.getKey());
        //添加或更新数据
        List<Integer> answer = answerMap.get(entry.getKey());
        //这还要排一次序,从小到大并转换成字符串
        Collections.sort(answer, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });
        String answerStr = join(answer, ",");
        ChooseTikuData tikudata = new ChooseTikuData();
        tikudata.SERVER_ID = Id;
        tikudata.USER_ANSWER = answerStr;
        if (TextUtils.isEmpty(answerStr)) {
            tikudata.USER_ANSWER = "-1";
        }
        if (ExamDataHelper.isExist(mContext, tikudata.SERVER_ID)) {
            tikudata.updateUserAnswer(mContext);
        }
        //如果是错题记录界面，还需要判断该题是否答对，若答对则提示其改为已掌握
        if (AppPreferences.isShowRemoveErrorGuide() && isErrorRecord && this.mKuKaoshi != null && ListUtils.isNotEmpty(this.mKuKaoshi.getQuestions())) {
            for (int i = 0; i < this.mKuKaoshi.getQuestions().size(); i++) {
                if (Id == this.mKuKaoshi.getQuestions().get(i).getSbjId()) {
                    if (ListUtils.isNotEmpty(answer) && ChangeModeHelper.getUserAnswer(answer.get(0) + "").equals(this.mKuKaoshi.getQuestions().get(i).getAnswer())) {
                        showNewGuideErrorNotice();
                        AppPreferences.setShowRemoveErrorGuide(false);
                    }
                }
            }
        }
    }

    /**
     * Text-answer counterpart of insertTiKu: the last entry's Integer key is the id, and a null
     * text is stored as "". Only existing rows are updated.
     */
    public void insertOtherTiKu(Map<Integer, String> answerMap) {
        Iterator iter = answerMap.entrySet().iterator();
        Map.Entry entry = null;
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
        }
        if (entry == null) {
            return;
        }
        int Id = (int) entry.getKey();
        //添加或更新数据
        ChooseTikuData tikudata = new ChooseTikuData();
        tikudata.SERVER_ID = Id;
        if (entry.getValue() == null) {
            tikudata.USER_ANSWER = "";
        } else {
            tikudata.USER_ANSWER = (String) entry.getValue();
        }
        if (ExamDataHelper.isExist(mContext, tikudata.SERVER_ID)) {
            tikudata.updateUserAnswer(mContext);
        }
    }

    /**
     * Stores a comma-joined image list in the DATA0 column of an existing row; no row is created
     * when none exists for the id.
     */
    public void insertOtherImgTiKu(int id, String imgurl) {
        ChooseTikuData tikudata = new ChooseTikuData();
        tikudata.SERVER_ID = id;
        tikudata.DATA0 = imgurl;
        if (ExamDataHelper.isExist(mContext, tikudata.SERVER_ID)) {
            tikudata.updateData0(mContext);
        }
    }

    /**
     * Runs on the pool thread. Builds the row for a top-level question, where currentItem here is
     * its 1-based page position (CURRENT_TIMU) and index its running label (CURRENT_INDEX); it
     * inserts or updates by question id. Restoring a saved answer needs isSave "1".
     */
    public void insertAllTiKu(ZYTiKuKaoShi.ZYTiKuKaoShiBean bean, int currentItem, int index) {
        ChooseTikuData chooseTikuData = new ChooseTikuData();

        chooseTikuData.SERVER_ID = bean.getSbjId();
        // SUBJECT_ID comes from the subject id in preferences and must be numeric text for
        // parseInt.
        chooseTikuData.SUBJECT_ID = Integer.parseInt(AppPreferences.getSubjectId());
        chooseTikuData.PAPER_ID = paperId;
        chooseTikuData.SUBJECT_TYPE = bean.getSbjType();
        chooseTikuData.SHOUCANG_ID = bean.getShouCangId();
        chooseTikuData.SHICHANG = (int) kaoshiTIme;
        chooseTikuData.CURRENT_TIMU = currentItem;
        chooseTikuData.CURRENT_INDEX = index;
        chooseTikuData.SUBJECT_NAME = bean.getSbjTypeName();
        chooseTikuData.SUBJECT_TYPE_NAME = bean.getSbjTypeName();
        // Types up to 4 are stored as a sorted index list. Other types keep the raw text, with
        // their answer images restored.
        if (bean.getSbjType() <= 4) {
            if (TextUtils.equals(isSave, "1") && !TextUtils.isEmpty(bean.getUserAnswer())) {
                chooseTikuData.USER_ANSWER = getUserAnswer(bean.getUserAnswer());
            } else {
                chooseTikuData.USER_ANSWER = ("-1");
            }
        } else {
            if (TextUtils.equals(isSave, "1") && !TextUtils.isEmpty(bean.getUserAnswer())) {
                chooseTikuData.USER_ANSWER = bean.getUserAnswer();
                chooseTikuData.DATA0 = getUserAnswerImg(bean.getUserAnswerImageList());
            } else {
                chooseTikuData.USER_ANSWER = ("");
            }
        }
        chooseTikuData.TIMU_ANSWER = bean.getAnswer();
        chooseTikuData.SCORE = bean.getScore();
        chooseTikuData.ISXIAOTI = 0;
        chooseTikuData.USER = AppPreferences.getUser();
        if (!ExamDataHelper.isExist(mContext, bean.getSbjId())) {
            chooseTikuData.insert4(mContext);
        } else {
            chooseTikuData.update4(mContext);
        }

    }

    /*
     *
     * 拼接用户答案的图片地址
     *
     */
    private String getUserAnswerImg(List<ZYTiKuKaoShi.UserAnswerImageBeen> userAnswerImageList) {
        // Joins the non-empty image URLs with commas; the last entry gets no trailing comma, and
        // an empty or null list gives "".
        if (userAnswerImageList == null || userAnswerImageList.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userAnswerImageList.size(); i++) {
            if (i < userAnswerImageList.size() - 1 && !TextUtils.isEmpty(userAnswerImageList.get(i).getImageUrl())) {
                builder.append(userAnswerImageList.get(i).getImageUrl());
                builder.append(",");
            } else {
                if (!TextUtils.isEmpty(userAnswerImageList.get(i).getImageUrl())) {
                    builder.append(userAnswerImageList.get(i).getImageUrl());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Splitting on "" yields one single-character string per character. Each is mapped through
     * AnswerUtils.getAnswerIndex, non-numeric results are skipped, and the indexes are sorted and
     * comma-joined. If nothing maps, "-1" is returned, the same marker as "no answer".
     */
    private String getUserAnswer(String answer) {
        List<String> asList = Arrays.asList(answer.split(""));
        List<Integer> lists = new ArrayList<>();
        for (String s : asList) {
            if (!TextUtils.isEmpty(s))
                try {
                    lists.add(Integer.valueOf(AnswerUtils.getAnswerIndex(s)));
                } catch (NumberFormatException e) {

                }
        }
        if (lists.size() <= 0) {
            return "-1";
        }
        //这还要排一次序,从小到大并转换成字符串
        Collections.sort(lists, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });
        return join(lists, ",");
    }


    /**
     * Row for a sub-question: same rules as insertAllTiKu, plus PARENT_ID and ISXIAOTI 1. Here
     * currentItem is the 1-based position inside the parent, so onActivityResult and the report
     * jump also look up the parent row to find the page.
     */
    public void insertAllXiaoTi(ZYTiKuKaoShi.ZYTiKuKaoShiBean bean, int currentItem, int index, int parentId) {
        ChooseTikuData tikudata = new ChooseTikuData();
        tikudata.PARENT_ID = parentId;
        tikudata.SERVER_ID = bean.getSbjId();
        tikudata.SUBJECT_ID = Integer.parseInt(AppPreferences.getSubjectId());
        tikudata.PAPER_ID = paperId;
        tikudata.SUBJECT_TYPE = bean.getSbjType();
        tikudata.SHICHANG = (int) kaoshiTIme;
        tikudata.CURRENT_TIMU = currentItem;
        tikudata.CURRENT_INDEX = index;
        if (bean.getSbjType() <= 4) {//单选多选判断问答题
            if (TextUtils.equals(isSave, "1") && !TextUtils.isEmpty(bean.getUserAnswer())) {
                tikudata.USER_ANSWER = getUserAnswer(bean.getUserAnswer());
            } else {
                tikudata.USER_ANSWER = ("-1");
            }
        } else {
            if (TextUtils.equals(isSave, "1") && !TextUtils.isEmpty(bean.getUserAnswer())) {
                tikudata.USER_ANSWER = bean.getUserAnswer();
                tikudata.DATA0 = getUserAnswerImg(bean.getUserAnswerImageList());
            } else {
                tikudata.USER_ANSWER = ("");
            }
        }
        tikudata.TIMU_ANSWER = bean.getAnswer();
        tikudata.SCORE = bean.getScore();
        tikudata.ISXIAOTI = 1;
        tikudata.USER = AppPreferences.getUser();
        if (!ExamDataHelper.isExist(mContext, bean.getSbjId())) {
            tikudata.insert4(mContext);
        } else {
            tikudata.update4(mContext);
        }
    }

    /**
     * 字符串连接方法
     *
     * @param numbers
     * @return 以分隔符连接的字符串
     */
    public static String join(List<Integer> numbers, String separator) {
        // Joins in list order without sorting and cuts off the final separator: [3, 1] with ","
        // gives "3,1"; an empty list gives "".
        if (numbers.isEmpty()) {
            return "";
        }
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < numbers.size(); i++) {
            result.append(String.valueOf(numbers.get(i)));
            result.append(separator);
        }
        return result.substring(0, result.length() - separator.length());
    }

    private void back() {
        // Exit rules. A mode exam in answering state asks, then submits; a review mode closes. The
        // error-record screen clears the paper, asking first when unfinished. A normal paper
        // offers end-and-clear or save, and every other case closes.
        if (mSubjectType == 1) {
            if (isWrongJiXi == 0) {
                AlertDialog tipDialog;
                if (ChangeModeHelper.getIsDay(mContext)) {
                    tipDialog = new AlertDialog(mContext).builder()
                            .setAllAlpha(1.0f);
                } else {
                    tipDialog = new AlertDialog(mContext).builder()
                            .setAllAlpha(0.6f);
                }
                tipDialog
                        .setTitle("确定退出吗？")
                        .setMsg(
                                "中途退出，将视为考试结束，答题成绩以提交数据为准，确定要退出吗？")
                        .setNegativeButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handPaper();
                            }
                        }).setPositiveButton("继续做题", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show(true);
            } else {
                finish();
            }
        }
        //错误纠正
        else if (isErrorRecord) {
            if (null == mKuKaoshi || null == mKuKaoshi.getQuestions() || mKuKaoshi.getQuestions().size() <= 0) {
                if (paperId > 0) {
                    ExamDataHelper.clearPaper(mContext, paperId);
                }
                finish();

            } else {
//                判断是否做完。
                Map<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> tiKuTypeData = ExamUtils.getTiKuTypeData(mKuKaoshi);
                List<ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> answerList = new ArrayList<>();
                for (Map.Entry<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> entryItem : tiKuTypeData.entrySet()) {
                    if (entryItem == null) {
                        ExamDataHelper.clearPaper(mContext, paperId);
                        finish();
                        return;
                    }
                    answerList.add(entryItem.getValue());
                }
                if (ExamUtils.getIsFinishExam(mContext, answerList)) {
                    ExamDataHelper.clearPaper(mContext, paperId);
                    finish();
                } else {
                    AlertDialog alertDialog;
                    if (ChangeModeHelper.getIsDay(mContext)) {
                        alertDialog = new AlertDialog(mContext).builder()
                                .setAllAlpha(1.0f);
                    } else {
                        alertDialog = new AlertDialog(mContext).builder()
                                .setAllAlpha(0.6f);
                    }
                    alertDialog
                            .setTitle("提示")
                            .setMsg("还没做完，确定退出吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setbtnNesColor("#666666")
                            .setPositiveButton("退出", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ExamDataHelper.clearPaper(mContext, paperId);
                                    finish();
                                }
                            }).show(true);
                }
            }


        } else if (isWrongJiXi == 0 && paperId > 0) {
            String title = "确定退出么？";
            String content = "确定退出答题吗?请坚持刷题提升! ";
            String ok = "结束答题";
            String cancel = "保存退出";
            // "结束答题" clears the local paper, saved page, seconds and save time. "保存退出" stores
            // progress locally when offline, otherwise commits it to the server, and
            // showCommitData then stores the same values and closes.
            TipDialog.newInstance(title, content, ok, cancel)
                    .setCancelListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            ExamDataHelper.clearPaper(mContext, paperId);
                            AppPreferences.setCurrentIndex(paperId, 0);
                            AppPreferences.setSpendTime(paperId, 0);
                            ExamDataHelper.setPaperSaveTime(mContext, paperId, "");
                            finish();
                        }
                    })
                    .setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            //存花的时间
                            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                                AppPreferences.setCurrentIndex(paperId, currentItem);
                                AppPreferences.setSpendTime(paperId, (int) kaoshiTImeText.getSpendTime());
                                Long nd = System.currentTimeMillis();
                                SimpleDateFormat sdtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String data = sdtf.format(new Date(nd));
                                ExamDataHelper.setPaperSaveTime(mContext, paperId, data);
                                finish();
                            } else {
                                saveShiJuan();
                            }
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            if (paperId == 0 && isWrongJiXi == 0) {
                ExamDataHelper.clearPaper(mContext, paperId);
            }
            finish();
        }
    }

    /**
     * Writes any pending answer the same way onPause does, then builds the answer JSON from local
     * rows and sends it with save flag "1" and the current page. A paperTypeId of 0 is replaced by
     * subjectId in that argument.
     */
    private void saveShiJuan() {
        if (mAdapter.getAnswerList().size() > 0) {
            insertTiKu(mAdapter.getAnswerList());
        } else if (mAdapter.getOtherAnswerList().size() > 0) {
            insertOtherTiKu(mAdapter.getOtherAnswerList());
        }
        updateAnswer();
        String date = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(new Date(System.currentTimeMillis()));
        JSONArray array = ExamDataHelper.buildAnswerJson(mContext, paperId);
        if (paperTypeId == 0) {
            new ZYTiKuKaoShiPresenter(AppPreferences.getStartTimeValue(), date, paperId, array, examId, subjectId, subjectId, this).commitTiKuKaoShi("", "1", currentItem + "", rId + "");
        } else {
            new ZYTiKuKaoShiPresenter(AppPreferences.getStartTimeValue(), date, paperId, array, examId, paperTypeId, subjectId, this).commitTiKuKaoShi("", "1", currentItem + "", rId + "");
        }

    }


    /**
     * Decodes at inSampleSize 2, so width and height are halved and about a quarter of the pixels
     * are loaded.
     */
    private Bitmap genBitmap(String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(localPath, options);
    }

    /**
     * The child page index is read after clearView and before the refresh; afterwards the page and
     * child are set again so a rotation keeps the user on the same sub-question.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mAdapter.clearView();
        int currentXiaoTiItem = mAdapter.getCurrentXiaoTiItem();
        mAdapter.notifyDataSetChanged();
        mAdapter.setCount(currentItem);
        mAdapter.setXiaoTiItem(currentItem, currentXiaoTiItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the answer sheet (request 1) carries the chosen question id. Its row
        // gives a 1-based CURRENT_TIMU; for a sub-question that is its place inside the parent, so
        // the parent's row gives the page and the child index is applied after.
        if (resultCode == 2) {
            if (requestCode == 1) {
                int sbjId = data.getIntExtra("datika_sbjId", -1);
                ChooseTikuData tikuData = ExamDataHelper.getQuestionDetail(mContext, sbjId);
                int currentItem = Integer.valueOf(tikuData.CURRENT_TIMU) - 1;
                int xiaoTiCurrentItem = 0;
                if (tikuData.ISXIAOTI == 0) {
                    this.currentItem = currentItem;
                    kaoshiViewPage.setCurrentItem(currentItem);
                } else {

                    xiaoTiCurrentItem = currentItem;
                    ChooseTikuData parentTikuData = ExamDataHelper.getQuestionDetail(mContext, tikuData.PARENT_ID);
                    this.currentItem = Integer.valueOf(parentTikuData.CURRENT_TIMU) - 1;
                    kaoshiViewPage.setCurrentItem(this.currentItem);
                    mAdapter.setXiaoTiItem(this.currentItem, xiaoTiCurrentItem);
                }
            }

        } else if (resultCode == RESULT_OK) {
            String path = null;
            // Gallery pick (request 4): the image path is read from the DATA column. When the URI
            // path has the "type:id" form, the part after the colon is used as the _ID to query
            // the external images table.
            if (requestCode == 4 && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    ContentResolver contentResolver = mContext.getContentResolver();
                    String[] gridviewImg = {MediaStore.Images.Media.DATA};
                    Cursor c = contentResolver.query(uri, gridviewImg, null, null, null);
                    if (Build.VERSION.SDK_INT > 18 && requestCode == 4) {
                        path = uri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            if (path.contains(":")) {
                                String id = path.split(":")[1];
                                c = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gridviewImg, MediaStore.Images.Media._ID + "=?", new String[]{id}, null);
                            }
                        }
                    }
                    if (c != null && c.moveToFirst()) {
                        int index = c.getColumnIndex(gridviewImg[0]);
                        path = c.getString(index);
                        c.close();
                    }
                }
            } else if (requestCode == 3) {
                if (!TextUtils.isEmpty(cameraImgPath)) {
                    path = BitmapUtils.compressImage(ListUtils.getImageDir() + File.separator + cameraImgPath);
                }
            }
            // The image is attached to the current page, to the sub-question adapter stored by
            // message 6/7 when isXiaoTi is set.
            if (!TextUtils.isEmpty(path)) {
                mAdapter.setGridViewImage(currentItem, path, isXiaoTi, xiaoTiViewPageAdapter);
            }
        } else {
            // Any other result code is handed to UMShareAPI for share callbacks.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Pending answers are written here so leaving the screen, or the screen being killed, keeps
     * them; the same priority as in onPageSelected applies.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter.getAnswerList().size() > 0) {
            insertTiKu(mAdapter.getAnswerList());
            mAdapter.clear();
        } else if (mAdapter.getOtherAnswerList().size() > 0) {
            insertOtherTiKu(mAdapter.getOtherAnswerList());
            mAdapter.clear();
        }
        updateAnswer();
        MobclickAgent.onPause(this);
        if (mAudioControl != null) {
            mAudioControl.onPause();
        }

    }

    /**
     * Routes the hardware back key through the same back() flow as the toolbar button and consumes
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Re-enables the jump to the answer sheet, which stays off after it has fired once until
        // the screen resumes.
        mIsCanJump = true;

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Releases what this screen created: adapter resources, the insert pool, the audio player and
     * the EventBus subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null)
            mAdapter.destroy();
        PoolUtil.closePool(pool);
        if (mAudioControl != null) {
            mAudioControl.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Any earlier doubt dialog is hidden before a new one is built; both buttons only hide it.
     */
    private void showDoubtDialog() {
        if (mDialog != null) {
            mDialog.hide();
        }
        mDialog = new AlertDialog(mContext).builder();
        mDialog.setTitle("对试题还有疑问？\n点击按钮，快向老师提问吧")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.hide();
                    }
                }).setPositiveButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.hide();
            }
        }).setCancelable(true).show(true);
    }


    /**
     * 拍照弹窗
     */
    private void showPhotoDialog() {
        // Bottom sheet with three choices. Taking a photo needs camera and storage permission and
        // closes the sheet only once granted. Choosing from the gallery needs storage permission,
        // opens GET_CONTENT with request code 4, and closes the sheet as soon as it is tapped.
        NiceDialog.init().setLayoutId(R.layout.ti_ku_dialog_photo).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(NiceViewHolder holder, NiceDialogFragment dialog) {
                ChangeModeHelper.setAlpha5(mContext, holder.getView(R.id.llPhotoBG));
                holder.getView(R.id.tvTakePhoto).setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        rxPermissions = new RxPermissions(ZYTiKuKaoShiAvtivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    startCamera();
                                    dialog.dismissAllowingStateLoss();
                                } else {
                                    showInfo("请开启对应权限");
                                }
                            }
                        });

                    }
                });
                holder.setOnClickListener(R.id.tvSelectPhoto, new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        rxPermissions = new RxPermissions(ZYTiKuKaoShiAvtivity.this);
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent picture = new Intent("android.intent.action.GET_CONTENT");
                                    picture.setType("image/*");
                                    startActivityForResult(picture, 4);
                                    dialog.dismiss();
                                } else {
                                    showInfo("请开启对应权限");
                                }
                            }
                        });

                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
            }
        }).setOutCancel(true).setMargin(10).setGravity(Gravity.BOTTOM).setAnimStyle(1).show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread for each UploadErrorEvent and sends an error report for the question
     * id in the event, creating the presenter on first use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadErrorTitle(UploadErrorEvent event) {
        if (mSbjErrorPresenter == null) {
            mSbjErrorPresenter = new ZYSbjErrorPresenter(ZYTiKuKaoShiAvtivity.this);
        }
        mSbjErrorPresenter.getSbjErrorData(paperId, event.sbjD);
    }
}
