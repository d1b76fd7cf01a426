/*
 * Shows a paper's introduction and controls the start button by the paper's start time. The
 * introduction holds the title, question count, full score and a list of question types with their
 * scores. initData styles the status bar, sets up the list and requests the report for the paperId
 * extra. The presenter answers through showModeReportItem, which fills the views, measures how far
 * away the start is and sets canStart. When the start is under 30 minutes away, a countdown runs
 * and then requests the report again. Starting the exam forwards the paper and exam ids to the
 * exam screen and closes this one.
 */
package com.zalronix.kuaiji.activity.mode;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.BaseActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.contract.mode.ModeReportContract;
import com.zalronix.kuaiji.customview.TimeView;
import com.zalronix.kuaiji.httpbean.ModeReportBean;
import com.zalronix.kuaiji.api2.mode.ModeReportPresenter;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.utils.StatusBarUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TheTopicTimeActivity extends BaseActivity implements ModeReportContract.View2 {

    /**
     * Created on the first loadData call and reused when the countdown finishes and reloads.
     */
    private ModeReportPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_topic_time;
    }


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAllTitleCount)
    TextView tvAllTitleCount;
    @BindView(R.id.tvAllScore)
    TextView tvAllScore;
    @BindView(R.id.tvButton)
    TextView tvButton;
    @BindView(R.id.rvIntroduce)
    RecyclerView rvIntroduce;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.timeModeStart)
    TimeView timeModeStart;

    private CommonAdapter<ModeReportBean.ModeReportItemBean.PaperDecBean> adapter;

    private ArrayList<ModeReportBean.ModeReportItemBean.PaperDecBean> paperDecList;
    /**
     * Holds the latest report from the presenter. It is null until the first response arrives, and
     * startExam reads it.
     */
    private ModeReportBean.ModeReportItemBean reportItem;
    /**
     * Becomes true only when a report shows the start time has been reached; the start button
     * checks it before launching the exam.
     */
    private boolean canStart = false;

    /**
     * The intent carries ExamId as an int, and the exam screen reads it as an int (0 when absent).
     */
    private int getExamId(){
        return getIntent().getIntExtra("ExamId",0);
    }
    /**
     * paperId arrives as a String and is null when absent; startExam converts it to an int for the
     * exam screen.
     */
    private String getPaperId(){
        return getIntent().getStringExtra("paperId");
    }

    @Override
    public void initData() {
        // From Lollipop on, the status bar is simply tinted. On older releases it is made
        // translucent, and the top_statusbar placeholder is resized to the status bar height so
        // content sits below it. The placeholder is visible only in portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setColor(this, R.color.colorPrimary);
        } else {
            StatusBarUtils.setTranslucent(this);
            View viewById = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
            viewById.setLayoutParams(layoutParams);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewById.setVisibility(View.VISIBLE);
            } else {
                viewById.setVisibility(View.GONE);
            }
        }

        paperDecList = new ArrayList<>();
        // The adapter holds paperDecList itself, so showModeReportItem refills that same list and
        // notifies instead of building a new adapter.
        adapter = new CommonAdapter<ModeReportBean.ModeReportItemBean.PaperDecBean>(mContext, paperDecList, R.layout.mode_preview_item) {
            @Override
            public void bindData(ViewHolder holder, ModeReportBean.ModeReportItemBean.PaperDecBean paperDecBean, int position) {
                View view = holder.getView(R.id.viewLine);
                // The first row hides its divider line so the list does not start with a
                // separator.
                if (position == 0) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tvTitleTitle, paperDecBean.getTiXingName());
                holder.setText(R.id.tvTitleScore, String.format(getString(R.string.tiKuAllScore2), "" + paperDecBean.getFenShu()));
            }
        };

        rvIntroduce.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvIntroduce.setAdapter(adapter);


        loadData();
    }

    /**
     * Can run more than once: the presenter is built only on the first call, and every call
     * requests the report again.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new ModeReportPresenter(this);
        }
        presenter.requestModeReport(getPaperId());
    }


    @OnClick({R.id.ivBack, R.id.tvButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvButton:    //开始考试
                // canStart stays false until a report arrives and says the start has been reached,
                // so earlier taps only show a message.
                if (canStart) {
                    startExam();
                } else {
                    showInfo("考试还未开始");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void startExam() {
        try {
            Intent intent = new Intent(mContext, ZYTiKuKaoShiAvtivity.class);
            intent.putExtra("typeTiKu", 1);
            // paperId must parse as an int; if it does not, the catch below ends the method before
            // the exam screen starts.
            intent.putExtra("paperId", Integer.parseInt(getPaperId()));
            intent.putExtra("paperTypeName", reportItem.getPaperTypeName());
            intent.putExtra("ExamId",getExamId());
            if (reportItem!=null){
                intent.putExtra("paperName",reportItem.getPaperName());   //标题
                intent.putExtra("time",reportItem.getKaoShiTime());   //时间
                // The paper's end time is stored in AppPreferences before the exam screen is
                // launched.
                AppPreferences.setModeEndTime(reportItem.getEndTime()); //设置结束时间
            }
            startActivity(intent);
            // finish removes this introduction screen, so going back from the exam does not return
            // here.
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void showModeReportItem(ModeReportBean.ModeReportItemBean bean) {
        reportItem = bean;
        paperDecList.clear();
        paperDecList.addAll(bean.getPaperDec());
        adapter.notifyDataSetChanged();
        tvTitle.setText(bean.getPaperName());
        tvAllTitleCount.setText(String.format(getString(R.string.tiKuAllTitleCount), "" + bean.getKaoShiTiShu()));
        tvAllScore.setText(String.format(getString(R.string.tiKuAllScore), "" + bean.getManFen()));

        // Returns -1 when the start is 30 minutes or more away or a time fails to parse, 0 when
        // the start has been reached, and otherwise the remaining milliseconds.
        long longTime = calculateTimeDiff(bean.getCurrentTime(), bean.getStratTime());

        // Starts as true; only a result of 0 leaves it true.
        canStart=true;

        if (longTime == -1 || longTime == 0) {
            tvTimeTitle.setVisibility(View.INVISIBLE);
            timeModeStart.setVisibility(View.INVISIBLE);
            if ( longTime==-1){
                canStart = false;
            }
        } else {
            tvTimeTitle.setVisibility(View.VISIBLE);
            timeModeStart.setVisibility(View.VISIBLE);
            // Converts milliseconds to minutes with two decimals before starting the countdown.
            // For example, 90000 ms gives divide("90000", "60000") = "1.50", so 1.5 is the first
            // argument to startCountDown.
            timeModeStart.startCountDown(Float.parseFloat(divide(String.valueOf(longTime), "60000")), 0, 0);
            canStart = false;
            timeModeStart.setOnFinishListener(new TimeView.OnFinishListener() {
                @Override
                public void onFinish() {
                    // When the countdown ends, the report is fetched again. If the server's
                    // current time has then reached the start, showModeReportItem gets 0 and
                    // enables the button.
                    loadData();
                    tvTimeTitle.setVisibility(View.INVISIBLE);
                    timeModeStart.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onDry(int i) {

                }
            });
        }
    }



    /**
     * Divides two decimal strings with BigDecimal to two places, rounding half up; for example,
     * divide("1200000", "60000") returns "20.00". A non-numeric string throws
     * NumberFormatException and a zero divisor throws ArithmeticException.
     */
    public static String divide(String a, String b) {
        String c;
        BigDecimal bb1 = new BigDecimal(a);
        BigDecimal bb2 = new BigDecimal(b);
        c = bb1.divide(bb2, 2, BigDecimal.ROUND_HALF_UP).toString();
        return c;
    }

    /**
     * Parses both times with the pattern yyyy/MM/dd HH:mm:ss and measures how far timeB lies after
     * timeA. With 20 minutes between them it returns 1200000. With exactly 30 minutes (1800000 ms)
     * the first test fails and it returns -1, and if timeB is not after timeA it returns 0. A
     * ParseException is printed and also gives -1.
     */
    public long calculateTimeDiff(String timeA, String timeB) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        Date a = null;
        Date b = null;
        long differenceValue;
        try {
            a = sdf.parse(timeA);
            b = sdf.parse(timeB);
            if (b.getTime() - a.getTime() < 30 * 60 * 1000 && b.getTime() - a.getTime() > 0) {
                //距开始不足30分钟，返回剩余毫秒数
                differenceValue = b.getTime() - a.getTime();
                return differenceValue;
            } else if (b.getTime() - a.getTime() > 0) {
                //距开始超过30分钟
                return -1;
            } else {
                //已到开始时间
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
