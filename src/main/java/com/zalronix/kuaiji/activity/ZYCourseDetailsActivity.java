/*
 * Shows one course package. On start it asks a pay presenter for the package's details, and the
 * showPay callback fills in the price, title, sale period, buyer count and image, builds a one-tab
 * pager holding the introduction fragment, and picks the purchase button's label. That label then
 * steers each purchase click: it opens the user's curriculum, opens a sign-up dialog that leads to
 * sharing, or asks the order presenter for an order check, whose answer arrives in
 * showData(Object). The price and package type saved by showPay are reused when building the order
 * intent, so the purchase path assumes showPay has already succeeded. Time on the page is measured
 * from onResume and reported once per stretch by reportPageStay.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.stats.AnalyticsHelper;
import com.zalronix.kuaiji.stats.ChannelInitializer;
import com.zalronix.kuaiji.stats.StatsEvent;
import com.zalronix.kuaiji.contract.CreateOrderContract;
import com.zalronix.kuaiji.contract.PayContract;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.customview.nicedialog.NiceViewHolder;
import com.zalronix.kuaiji.customview.nicedialog.ViewConvertListener;
import com.zalronix.kuaiji.customview.share.ShareDialog;
import com.zalronix.kuaiji.customview.share.ShareListener;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.fragment.ZYIntroductionFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.CreateOrderId;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.IsCreateOrderBean;
import com.zalronix.kuaiji.httpbean.ShareBean;
import com.zalronix.kuaiji.httpbean.ZYPayBean;
import com.zalronix.kuaiji.presenter.OrderPresenter;
import com.zalronix.kuaiji.presenter.PayPresenter;
import com.zalronix.kuaiji.utils.PermissionUtils;
import com.zalronix.kuaiji.utils.ShareHelper;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both the pay and the create-order presenters, which deliver their results
 * through the callbacks below; some of those callbacks are left empty.
 */
public class ZYCourseDetailsActivity extends BaseActivity implements PayContract.View2, CreateOrderContract.View2 {

    @BindView(R.id.lnzt_jt_image)
    ImageView lnztJtImage;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.Price)
    TextView Price;
    @BindView(R.id.purchase)
    TextView purchase;
    @BindView(R.id.year_topic_tablayout)
    SlidingTabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;
    @BindView(R.id.kecheng_image)
    ImageView kechengImage;
    @BindView(R.id.kecheng_bg)
    ImageView kechengBg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvApplyPeople)
    TextView tvApplyPeople;

    /**
     * Loads the package details, and after a share it sends the cancel request whose result comes
     * back in showCancelResult.
     */
    private PayPresenter presenter;
    /**
     * Package price exactly as the server sent it; it is compared as text to detect a free package
     * and passed unchanged to the order screen.
     */
    private String price;
    /**
     * Read from the launching intent and 0 when that extra is absent; it is sent as a string in
     * every presenter request.
     */
    private int packageId;
    private String tableId, directoryId;
    /**
     * Set by showPay from the package's direction field; the header title and the order intent
     * both use it, so it is null until showPay succeeds.
     */
    private String packageType;
    /**
     * Pages for the view pager; created empty in initData and filled by showPay.
     */
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;
    private OrderPresenter orderPresenter;

    /**
     * The same address is passed to every share call, whichever platform is picked.
     */
    private String shareUrl = "https://sj.qq.com/myapp/detail.htm?apkName=com.zalronix.kuaiji";
    private ShareDialog shareDialog;
    /**
     * 进入页面的时间戳
     */
    private long startTimeMillis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kecheng;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(ZYCourseDetailsActivity.this);

        Intent intent = getIntent();
        // A missing extra gives packageId 0, which is still sent in both presenter requests below.
        packageId = intent.getIntExtra("packageId", 0);
        tableId = intent.getStringExtra("TableId");
        String imageUrl = intent.getStringExtra("imageUrl");
        directoryId = intent.getStringExtra("key_directory_id");
        String cNumber = Integer.toString(packageId);
        orderPresenter = new OrderPresenter(ZYCourseDetailsActivity.this, Integer.toString(packageId));
        // The list must exist before showPay runs, because that callback appends to it.
        fragments = new ArrayList<>();

        presenter = new PayPresenter(ZYCourseDetailsActivity.this);
        // The answer is delivered to showPay, so until then the views keep their layout defaults.
        presenter.requestPay(cNumber);
    }

    /**
     * 选项卡标题
     *
     * @return 标题
     */
    private String[] getTabTitles() {
        // Holds exactly one title because showPay puts exactly one fragment in the pager; the two
        // counts must stay equal.
        String[] titles = new String[1];
        titles[0] = "课程介绍";
        return titles;
    }

    @OnClick({R.id.lnzt_jt_image, R.id.purchase, R.id.ivKf})
    public void onClick(View view) {
        // All three bound views share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
            case R.id.purchase:
                // The button's current label, set by showPay or showCancelResult, decides the
                // action, so any change to these label strings must also be made where they are
                // set.
                if (purchase.getText().toString().equals("去学习")) {
                    Intent intent = new Intent(this, ZYMyCurriculumActivity.class);
                    startActivity(intent);
                    // Finishing closes this page so that going back from the curriculum does not
                    // return here.
                    finish();
                } else if (purchase.getText().toString().equals("立即报名")) {//加QQ群
                    showJoinQqDialog();
                } else {//购买
                    // Any other label, including the layout's default, starts an order check whose
                    // answer comes back in showData(Object).
                    orderPresenter.requestOrderCheck(packageId + "");
                }
                break;
            case R.id.ivKf:
                // Reports the stay before leaving, which also clears the start time so timing
                // restarts when this page resumes.
                reportPageStay();
                startActivity(new Intent(mContext, ZYFuntalkActivity.class));
                break;
        }
    }

    /**
     * 创建订单回调
     */
    @Override
    public void showData(Object result) {
        // The cast assumes the order presenter hands this callback an IsCreateOrderBean.
        IsCreateOrderBean isCreateOrderBean = (IsCreateOrderBean) result;

        // A result of "false" opens the order screen filled from this page's state; any other
        // result shows a confirm dialog that opens the order by the id the server returned.
        if (isCreateOrderBean.getResult().equals("false")) {
            Intent intent = new Intent(ZYCourseDetailsActivity.this, ZYOrderDetailsActivity.class);
            // This branch sends "orderNo" plus the package details and no order id, while the
            // dialog branch below sends "orderYes" with an id.
            intent.putExtra("orderType", "orderNo");
            intent.putExtra("packageTypeName", packageType);
            intent.putExtra("Price", price);
            intent.putExtra("packageId", packageId);
            intent.putExtra("TableId", tableId);
            reportPageStay();
            startActivity(intent);
        } else {

            TipDialog.newInstance("提示", "您尚有未支付订单，是否跳转到订单详情？", "取消", "确认").setConfirmListener(new TipDialog.DialogClickListener() {
                @Override
                public void click() {
                    Intent intent = new Intent(mContext, ZYOrderDetailsActivity.class);
                    intent.putExtra("OrderId", isCreateOrderBean.getOrderId());
                    intent.putExtra("orderType", "orderYes");
                    intent.putExtra("State", "False");

                    // Only confirming reports the stay; cancelling the dialog leaves timing
                    // running.
                    reportPageStay();
                    startActivity(intent);
                }
            }).show(getSupportFragmentManager());
        }
    }

    @Override
    public void showData(Object result, Object result2) {

    }

    @Override
    public void showPay(ZYPayBean bean) {
        // Only a result of "true" fills the page; anything else shows the server's error message
        // and leaves the pager empty.
        if (bean.getResult().equals("true")) {
            ZYPayBean.DataBean dataBean = bean.getData();
            price = dataBean.getPackagePrice();
            Price.setText("¥" + price);
            try {
                // A bought package always gets the study label, even when it is free. Otherwise a
                // price of exactly "0", "0.0" or "0.00" gets the sign-up label, and any other
                // text, for example "0.000" or "9.90", keeps the layout's default label, which
                // routes clicks to the order check.
                if (dataBean.getYiGouMai() == 1) {
                    purchase.setText("去学习");
                } else if ("0".equals(price) || "0.0".equals(price) || "0.00".equals(price)) {
                    purchase.setText("立即报名");
                }
            } catch (Exception e) {

            }
            int applyPeople = dataBean.getBuyCount();
            SpannableString spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.applyPeople), applyPeople + ""));
            // Colors only the buyer count. The span starts at index 2 and covers as many
            // characters as the count has digits, so a count of 125 colors indices 2 to 4; this
            // lines up only if the formatted text puts the count right after two leading
            // characters.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorRemind)), 2, 2 + (applyPeople + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvApplyPeople.setText(spannableString);
            // The formatted date range and the course hours are filled into the course_time
            // format.
            tvTime.setText("售卖时间 :" + String.format(mContext.getString(R.string.course_time), ViewUtils.formatDateRange(dataBean.getStartime(), dataBean.getEndTime()), dataBean.getCourseHour() + ""));
            packageType = dataBean.getFangXiang();
            tvTitle.setText(packageType);
            // An empty image URL skips loading and leaves the layout's image in place.
            if (!bean.getData().getImageUrl().equals("")) {
                // The banner image shows while loading and on failure; RGB_565 stores two bytes
                // per pixel instead of four and has no alpha channel.
                com.squareup.picasso.Picasso.with(mContext)
                        .load(bean.getData().getImageUrl())
                        .placeholder(R.mipmap.banner_kc)
                        .error(R.mipmap.banner_kc)
                        .config(Bitmap.Config.RGB_565)
                        .into(kechengImage);
            }
            // The introduction page gets an empty package name and id, the image URL, and the
            // directory id read in initData.
            ZYIntroductionFragment f0 = new ZYIntroductionFragment();
            Bundle bd0 = new Bundle();
            bd0.putString("packageTypeName", "");
            bd0.putString("packageId", "");
            bd0.putString("imageUrl", bean.getData().getImageUrl());
            bd0.putString("directory", directoryId);
            //绑定参数
            f0.setArguments(bd0);
            fragments.add(f0);
            pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            yearTopicViewpager.setAdapter(pagerAdapter);
            // Binds the tabs to the pager with the single title and selects tab 0.
            yearTopicTablayout.setViewPager(yearTopicViewpager, getTabTitles(), 0);
            //粗体
            yearTopicTablayout.getTitleView(0).getPaint().setFakeBoldText(true);
        } else {
            Toast.makeText(this, bean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCreateOrder(CreateOrderId createOrderId) {

    }

    @Override
    public void showUpdateResult(EmptyBean emptyBean) {

    }

    @Override
    public void showCancelResult(EmptyBean bean) {
        // Reached after a share: a "true" result switches the button to the study label, so the
        // next click opens the curriculum.
        if (bean.getResult().equals("true")) {
            purchase.setText("去学习");
        }
    }

    /**
     * 立即报名弹框
     */
    private void showJoinQqDialog() {
        // The close button only dismisses this dialog; the jump button opens the share picker
        // wired to shareListener and then dismisses this dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_join_qq)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(NiceViewHolder holder, NiceDialogFragment dialog) {
                        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tvJump, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A new picker is stored in shareDialog each time, so
                                // shareListener can close the one currently shown.
                                shareDialog = new ShareDialog(mContext);
                                shareDialog.setShareListener(shareListener);
                                shareDialog.show();
                                dialog.dismiss();
                            }
                        });
                    }
                }).setGravity(Gravity.TOP).setOutCancel(false).show(getSupportFragmentManager());
    }


    /**
     * 分享平台选择监听
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(ShareBean bean) {
            // The share waits for onGranted. After the switch, requestCancelPay is sent on every
            // grant, even when the platform name matched no case.
            PermissionUtils.requestPermission(ZYCourseDetailsActivity.this, 8, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(int i) {
                    // Each platform name maps to the numeric code passed to ShareHelper. A name not
                    // listed shares nothing.
                    switch (bean.getName()) {
                        case "微信":
                            new ShareHelper(mContext).share(2, getString(R.string.app_name), getString(R.string.strShare), shareUrl);
                            break;
                        case "朋友圈":
                            new ShareHelper(mContext).share(3, getString(R.string.app_name), getString(R.string.strShare), shareUrl);
                            break;
                        case "QQ空间":
                            new ShareHelper(mContext).share(1, getString(R.string.app_name), getString(R.string.strShare), shareUrl);
                            break;
                        case "QQ":
                            new ShareHelper(mContext).share(0, getString(R.string.app_name), getString(R.string.strShare), shareUrl);
                            break;
                    }
                    //取消报名
                    presenter.requestCancelPay(packageId + "");
                }
            });
            // The platform picker closes right away, without waiting for the permission result.
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing only when no stretch is open. A resume after a reported exit begins a new
        // stretch, while any other resume keeps the first start time.
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports any stretch still open when the page goes away; a stretch already reported
        // before navigating away leaves nothing to send.
        reportPageStay();
    }

    /**
     * 页面停留时长上报
     */
    private void reportPageStay() {
        // Zero means the stay was already reported or never started, so later calls send nothing
        // until onResume sets a new start.
        if (startTimeMillis != 0) {
            // The cast applies to the millisecond difference before the division, so the seconds
            // value truncates: 65,400 ms gives 65, and a stay under one second gives 0.
            StatsEvent statsEvent = new StatsEvent(1,
                    (int) (System.currentTimeMillis() - startTimeMillis) / 1000,
                    "I2002_set_meal_page",
                    "I2002_set_meal_page",
                    AnalyticsHelper.getCommonParams());
            ChannelInitializer.report(statsEvent);
            // Clearing the start means each stretch is reported at most once.
            startTimeMillis = 0;
        }
    }
}
