/*
 * Home page for exam column 1512: a carousel of ads, a count of past papers done, and an
 * expandable list of exam points, all loaded through ExamPresenter. loadPageData fires the three
 * requests at start and on pull-to-refresh, and the presenter answers through showCarousel,
 * showLiNianNum and showKaoDian. Tapping an exam-point child asks for a generated paper, and
 * showKaoDianZuJuan opens the exam screen with it. The entry tiles open their screens only after a
 * login check, using one shared Intent.
 */
package com.zalronix.kuaiji.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.RoundedImageView;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYCollectSubjectActivity;
import com.zalronix.kuaiji.activity.ZYCourseDetailsActivity;
import com.zalronix.kuaiji.activity.ZYErrorSubjectActivity;
import com.zalronix.kuaiji.activity.ZYHistoricalTestActivity;
import com.zalronix.kuaiji.activity.ZYYearTopicActivity;
import com.zalronix.kuaiji.activity.mode.ZYDryCompetitionActivity;
import com.zalronix.kuaiji.datika.adapter.KaoDianAdapter;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.HomeContract;
import com.zalronix.kuaiji.customview.NestedExpandaleListView;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYInformationCarousel;
import com.zalronix.kuaiji.presenter.ExamPresenter;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;
import com.zalronix.kuaiji.tiku.bean.KaoDianZuJuanBean;
import com.zalronix.kuaiji.tiku.bean.LiNianNumBean;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeErJianFragment extends BaseFragment implements HomeContract.View2 {

    /**
     * Carousel items whose image is shown, kept in the same order as bannerImages so a click
     * position maps to its item.
     */
    private List<ZYInformationCarousel.DataBean> bannerList;
    /**
     * Reused by onClick for every tile, so extras put by earlier clicks remain on later launches.
     */
    private Intent intent;
    @BindView(R.id.tvHomeHistoryTitle)
    TextView tvHomeHistoryTitle;
    @BindView(R.id.expandale_list)
    NestedExpandaleListView expandaleListView;
    /**
     * 轮播图
     */
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private List<String> bannerImages;
    private ZYInformationCarousel.DataBean clickedBanner;
    private String clickedSrc;
    /**
     * Backing list handed to KaoDianAdapter; showKaoDian changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<KaoDianBean.DataBean> kaoDianList;
    private ArrayList<Fragment> fragments;
    private KaoDianAdapter expandableAdapter;
    private ExamPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_er_jian;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        intent = new Intent();
        kaoDianList = new ArrayList<>();
        bannerList = new ArrayList<>();
        bannerImages = new ArrayList<>();
        mBanner.getDefaultView().setVisibility(View.VISIBLE);
        mBanner.setBannerViewPagerMarginZero();
        presenter = new ExamPresenter(this, "1512");
        loadPageData();
        expandableAdapter = new KaoDianAdapter(kaoDianList, context);
        expandaleListView.setAdapter(expandableAdapter);
        expandableAdapter.setOnChildClickListener(new KaoDianAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // The group position picks the subject and the child position picks its chapter.
                // The chosen subject is also saved as the user's subject via
                // ViewUtils.parseInteger. The paper itself arrives later in showKaoDianZuJuan.
                String subjectId = kaoDianList.get(groupPosition).getSubjectId();
                String zhangJieId = kaoDianList.get(groupPosition).getZhangJieList().get(childPosition).getZhangJieId();
                presenter.requestKaoDianZuJuan(1512, subjectId, zhangJieId);
                AppPreferences.setUserSubject(ViewUtils.parseInteger(subjectId));
            }
        });

        ViewUtils.setupRefreshLayout(mRefreshLayout);
        // Only pull-to-refresh is used here; it reloads all three sections rather than paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPageData();
                mRefreshLayout.setNoMoreData(false);
            }
        });

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The layout field is null once bindings are cleared, hence the check; refresh is finished
        // whenever progress is hidden.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    private void loadPageData() {
        // All three requests use column 1512, and each answer comes back through its own callback.
        presenter.requestBannerAds(1512);
        presenter.requestLiNianNum(1512);
        presenter.requestKaoDian(1512);
    }


    /**
     * This fragment shows its results in the typed callbacks, so both generic showData overloads
     * do nothing.
     */
    @Override
    public void showData(Object data) {
    }

    @Override
    public void showData(Object data, Object data2) {
    }


    /**
     * Each target opens only when ViewUtils.checkLogin passes. ll_linian and igHomeZhiNeng open
     * the same activity and differ only by type 2 and type 1.
     */
    @OnClick({R.id.rl_error, R.id.rl_collect, R.id.rl_record, R.id.ll_linian, R.id.igHomeMode, R.id.igHomeZhiNeng})
    public void onClick(View view) {
        // The error, collect and history screens receive columnID 1512, and the contest screen
        // receives ExamId 1512; collect also gets type 1. rl_error and rl_collect log the same
        // event name, as do rl_record and ll_linian.
        switch (view.getId()) {
            case R.id.rl_error://错题
                if (ViewUtils.checkLogin(context)) {
                    intent.setClass(context, ZYErrorSubjectActivity.class);
                    intent.putExtra("columnID", 1512);
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "wrong_problem");
                }
                break;
            case R.id.rl_collect://收藏
                if (ViewUtils.checkLogin(context)) {
                    intent.setClass(context, ZYCollectSubjectActivity.class);
                    intent.putExtra("columnID", 1512);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "wrong_problem");
                }
                break;
            case R.id.rl_record://历次考试
                if (ViewUtils.checkLogin(context)) {
                    intent.setClass(context, ZYHistoricalTestActivity.class);
                    intent.putExtra("columnID", 1512);
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "real_problems");
                }

                break;
            case R.id.ll_linian://历年真题
                if (ViewUtils.checkLogin(context)) {
                    intent.setClass(context, ZYYearTopicActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "real_problems");
                }
                break;

            case R.id.igHomeMode://模拟大赛
                if (ViewUtils.checkLogin(context)) {
                    intent.setClass(context, ZYDryCompetitionActivity.class);
                    intent.putExtra("ExamId", 1512);
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "model_test_contest");
                }

                break;
            case R.id.igHomeZhiNeng://智能试卷
                if (ViewUtils.checkLogin(context)) {
                    intent.setClass(context, ZYYearTopicActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    MobclickAgent.onEvent(context, "intelligent_test_paper");
                }
                break;
        }

    }


    /**
     * 轮播图图片加载器
     */
    public class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Delegates to loadImage, which requires path to be a String; any other type fails the
            // cast.
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {
            String stringPath = (String) path;
            // An empty or null path shows the bg_banner image itself instead of loading a link.
            if (TextUtils.isEmpty(stringPath)) {
                Glide.with(context)
                        .load(R.mipmap.bg_banner)
                        .placeholder(R.mipmap.bg_banner)
                        .into(imageView);
            } else {
                // 相对路径补全为完整地址
                if (!stringPath.startsWith("http")) {
                    // Example: "upload/a.png" becomes the base URL followed by "upload/a.png".
                    // Paths starting with "http", which includes "https", are loaded as given.
                    stringPath = AppPreferences.getBaseUrl() + stringPath;
                }
                Glide.with(context)
                        .load(stringPath)
                        .placeholder(R.mipmap.bg_banner)
                        .into(imageView);
            }
        }

        @Override
        public void onEmpty(Context context, ImageView imageView) {
            // Shows bg_banner as image, placeholder and error image alike.
            Glide.with(context)
                    .load(R.mipmap.bg_banner)
                    .placeholder(R.mipmap.bg_banner)
                    .error(R.mipmap.bg_banner)
                    .into(imageView);
        }


        @Override
        public ImageView createImageView(Context context) {
            // Each slide is a RoundedImageView stretched with FIT_XY, its corner radius read in
            // pixels from the home_card_corner dimension.
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setCornerRadius(getResources().getDimension(R.dimen.home_card_corner));
            return imageView;
        }

    }

    @Override
    public void showCarousel(List<ZYInformationCarousel.DataBean> bean) {
        // Nothing can be configured before the banner view is bound.
        if (mBanner == null) return;
        // A null or empty list skips the rebuild, so the banner is reconfigured below with the
        // images and items from the previous call.
        if (bean != null && bean.size() > 0 && mBanner != null) {
            if (bannerList != null && bannerList.size() != 0) {
                bannerList.clear();
            }
            // Clicks index into this list, so bannerList holds only the items whose images are shown.
            bannerList = new ArrayList<>();
            if (bannerImages != null && bannerImages.size() != 0) {
                bannerImages.clear();
            }
            //收集图片地址
            for (int i = 0; i < bean.size(); i++) {
                ZYInformationCarousel.DataBean dataBeanXX = bean.get(i);
                if (dataBeanXX != null) {
                    String newImage = dataBeanXX.getNewImage();
                    if (!TextUtils.isEmpty(newImage)) {
                        bannerImages.add(newImage);
                        bannerList.add(dataBeanXX);
                    }
                }

            }

        }

        // Removes any click handler on the default view; slide clicks go through
        // setOnBannerListener below.
        mBanner.getDefaultView().setOnClickListener(null);
        //设置banner样式
        mBanner.setBannerStyle(4);
        //设置图片加载器
        mBanner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        mBanner.setImages(bannerImages);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        mBanner.setBannerViewPagerMarginZero();
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Out-of-range positions are ignored, which also covers a click arriving while
                // bannerList is empty.
                if (bannerList != null && position < bannerList.size()) {

                    clickedBanner = bannerList.get(position);
                    clickedSrc = clickedBanner.getNewSrc();

                    // adType "0" and any type other than "2" both open the item's link in a web
                    // page with its title and HuoDongTypeId, and do nothing when the link is
                    // empty.
                    if (TextUtils.equals(clickedBanner.getAdType(), "0")) {
                        String title = clickedBanner.getNewTitle();

                        clickedSrc = clickedBanner.getNewSrc();
                        String huoDongTypeId = clickedBanner.getHuoDongTypeId();
                        if (!TextUtils.isEmpty(clickedSrc)) {

                            AgreementUtils.openWebPage(context, title, clickedSrc, huoDongTypeId);
                        }

                    } else if (TextUtils.equals(clickedBanner.getAdType(), "2")) {
                        Intent intent = new Intent(context, ZYCourseDetailsActivity.class);
                        // targetId is parsed with Integer.valueOf, so it must be a decimal integer
                        // string, or NumberFormatException is thrown. TableId is passed as the
                        // bean returns it.
                        intent.putExtra("packageId", Integer.valueOf(clickedBanner.getTargetId()));
                        intent.putExtra("TableId", clickedBanner.getTableId());
                        startActivity(intent);
                    } else {

                        String title = clickedBanner.getNewTitle();
                        String src = clickedBanner.getNewSrc();
                        String huoDongTypeId = clickedBanner.getHuoDongTypeId();
                        if (!TextUtils.isEmpty(src)) {

                            AgreementUtils.openWebPage(context, title, src, huoDongTypeId);
                        }
                    }


                }

            }
        });
        //启动轮播
        mBanner.start();

    }

    /**
     * Returns the parsed value, or 0 for any failure; for example "12" gives 12, while "abc" or
     * null gives 0.
     */
    private int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public void showKaoDianZuJuan(KaoDianZuJuanBean bean) {
        // Launches the practice exam only when data is present. paperId and time go through
        // ViewUtils.parseInteger, and the other values are passed as the bean returns them. The
        // exam screen is started through context rather than the fragment.
        if (bean != null && bean.getData() != null) {
            KaoDianZuJuanBean.DataBean dataBean = bean.getData();
            Intent intent = new Intent(context, ZYTiKuKaoShiAvtivity.class);
            intent.putExtra("paperName", dataBean.getLanMuName());
            intent.putExtra("paperId", ViewUtils.parseInteger(dataBean.getPaperId()));
            intent.putExtra("allNum", dataBean.getZongTiShu());
            intent.putExtra("paperTypeName", "考点精练");
            intent.putExtra("score", dataBean.getManFen());
            intent.putExtra("pass", dataBean.getHeGeFen());
            intent.putExtra("ExamId", 1512);
            intent.putExtra("time", ViewUtils.parseInteger(dataBean.getKaoShiTime()));
            intent.putExtra("parsingType", 1);
            context.startActivity(intent);
            //考点精练
            MobclickAgent.onEvent(context, "test_practice");
        }
    }

    @Override
    public void showLiNianNum(LiNianNumBean bean) {
        if (bean != null && bean.getData() != null) {
            LiNianNumBean.DataBean dataBean = bean.getData();
            // Example: done 3 and all 10 show "已做3套/共10套".
            tvHomeHistoryTitle.setText(("已做" + dataBean.getDone() + "套/共" + dataBean.getAll() + "套"));
        }
    }

    @Override
    public void showKaoDian(KaoDianBean bean) {
        // A null response keeps the current exam points; otherwise the list is replaced in place
        // and the adapter refreshed.
        if (bean != null && bean.getData() != null) {
            kaoDianList.clear();
            kaoDianList.addAll(bean.getData());
            expandableAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty responses change nothing on this page.
     */
    @Override
    public void showEmptyResult(EmptyBean bean) {

    }
}
