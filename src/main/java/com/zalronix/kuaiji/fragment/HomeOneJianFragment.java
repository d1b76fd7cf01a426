/*
 * Builds a home screen with a banner of ads, a count of past papers done, and an expandable list
 * of topics and chapters with pull-to-refresh. Every request and every launched screen uses the
 * fixed value 1193. initData creates the lists and an ExamPresenter, then calls loadPageData. The
 * presenter answers through the HomeContract.View2 callbacks showKaoDian, showLiNianNum and
 * showCarousel, which fill the shared lists and views. Tapping a chapter asks the presenter for a
 * paper, and showKaoDianZuJuan opens the exam screen with it. Six shortcut views reach other
 * activities through onClick, and each one passes a login check first.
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
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.HomeContract;
import com.zalronix.kuaiji.customview.NestedExpandaleListView;
import com.zalronix.kuaiji.datika.adapter.KaoDianAdapter;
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

public class HomeOneJianFragment extends BaseFragment implements HomeContract.View2 {

    /**
     * These four views are assigned by HomeOneJianFragment_ViewBinding and set back to null by its
     * unbind. Code that can run after unbind checks them for null, as hideProgress and
     * showCarousel do.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tvHomeHistoryTitle)
    TextView tvHomeHistoryTitle;
    @BindView(R.id.expandale_list)
    NestedExpandaleListView expandaleListView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ArrayList<Fragment> fragments;
    /**
     * The adapter reads kaoDianList directly, so showKaoDian refills that same list and notifies
     * the adapter instead of replacing the list.
     */
    private KaoDianAdapter adapter;

    /**
     * Shared by the onClick branches; each branch sets its target class and extras on this one
     * object before starting it.
     */
    private Intent intent;
    private ExamPresenter presenter;
    /**
     * Holds the groups shown by the expandable list; group and child positions reported by the
     * adapter index into it.
     */
    private ArrayList<KaoDianBean.DataBean> kaoDianList;
    /**
     * Holds only entries with a non-empty image URL, in the same order as imageUrls, so banner
     * position n maps to carouselList.get(n).
     */
    private List<ZYInformationCarousel.DataBean> carouselList;
    private List<String> imageUrls;
    /**
     * Set by the banner click handler to the last tapped entry and its link.
     */
    private ZYInformationCarousel.DataBean currentCarousel;
    private String currentSrc;

    @Override
    public void initData() {
        // The lists exist before loadPageData starts, so the presenter callbacks have targets to
        // fill.
        fragments = new ArrayList<>();
        intent = new Intent();
        kaoDianList = new ArrayList<>();
        carouselList = new ArrayList<>();
        imageUrls = new ArrayList<>();

        mBanner.getDefaultView().setVisibility(View.VISIBLE);
        mBanner.setBannerViewPagerMarginZero();

        // The presenter reports its results back through this fragment's View2 methods.
        presenter = new ExamPresenter(this, "1193");
        loadPageData();

        adapter = new KaoDianAdapter(kaoDianList, mContext);
        expandaleListView.setAdapter(adapter);
        // Looks up the tapped chapter by group position and then child position. It requests a
        // paper for that chapter, which arrives in showKaoDianZuJuan, and stores the subject id,
        // converted by ViewUtils.parseInteger, as the user's subject.
        adapter.setOnChildClickListener(new KaoDianAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPotistion) {
                String subjectId = kaoDianList.get(groupPosition).getSubjectId();
                String zhangJieId =
                        kaoDianList.get(groupPosition).getZhangJieList().get(childPotistion).getZhangJieId();
                presenter.requestKaoDianZuJuan(1193, subjectId, zhangJieId);

                AppPreferences.setUserSubject(ViewUtils.parseInteger(subjectId));
            }
        });

        ViewUtils.setupRefreshLayout(mRefreshLayout);
        // With load-more turned off, only a pull-to-refresh calls loadPageData again;
        // setNoMoreData(false) resets the footer state for the next pull.
        mRefreshLayout.setEnableLoadMore(false);
        //刷新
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
        if (null != mRefreshLayout){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Sends three independent requests. Their results come back separately in showKaoDian,
     * showLiNianNum and showCarousel, and none of them depends on the order of the others.
     */
    private void loadPageData() {
        presenter.requestKaoDian(1193);
        presenter.requestLiNianNum(1193);
        presenter.requestBannerAds(1193);
    }


    /**
     * A branch acts only when ViewUtils.checkLogin returns true. It then sets up the shared
     * intent, starts the activity and logs an analytics event through MobclickAgent.
     * ZYYearTopicActivity is opened by two branches, which differ in the "type" extra: 2 for
     * ll_linian and 1 for igHomeZhiNeng.
     */
    @OnClick({R.id.rl_error, R.id.rl_collect, R.id.rl_record, R.id.ll_linian, R.id.igHomeMode, R.id.igHomeZhiNeng})
    public void onClick(View view) {

        switch (view.getId()) {
            // 错题
            case R.id.rl_error:
                if (ViewUtils.checkLogin(mContext)) {
                    intent.setClass(mContext, ZYErrorSubjectActivity.class);
                    intent.putExtra("columnID", 1193);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext,"wrong_problem");
                }
                break;
            // 收藏
            case R.id.rl_collect:
                if (ViewUtils.checkLogin(mContext)) {
                    intent.setClass(mContext, ZYCollectSubjectActivity.class);
                    intent.putExtra("columnID", 1193);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext,"wrong_problem");
                }
                break;
            // 做题记录
            case R.id.rl_record:
                if (ViewUtils.checkLogin(mContext)) {
                    intent.setClass(mContext, ZYHistoricalTestActivity.class);
                    intent.putExtra("columnID", 1193);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext,"real_problems");
                }
                break;
            // 历年真题 做题记录
            case R.id.ll_linian:
                if (ViewUtils.checkLogin(mContext)) {
                    intent.setClass(mContext, ZYYearTopicActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext,"real_problems");
                }
                break;
            // 干考竞技场
            case R.id.igHomeMode:
                if (ViewUtils.checkLogin(mContext)) {
                    intent.setClass(mContext, ZYDryCompetitionActivity.class);
                    intent.putExtra("ExamId", 1193);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext,"model_test_contest");
                }
                break;
            // 智能组卷
            case R.id.igHomeZhiNeng:
                if (ViewUtils.checkLogin(mContext)) {
                    intent.setClass(mContext, ZYYearTopicActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext,"intelligent_test_paper");
                }
                break;
        }
    }


    /**
     * Gives the banner its image views and loads each item with Glide, showing the bg_banner
     * resource as placeholder or fallback.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            loadImage(context, path, imageView);
        }

        public void loadImage(Context context, Object path, ImageView imageView) {

            // path is cast to String, which holds because the banner is given imageUrls, a
            // List<String>.
            String url = (String) path;
            if (TextUtils.isEmpty(url)) {
                Glide.with(context).load(R.mipmap.bg_banner).placeholder(R.mipmap.bg_banner).into(imageView);
            } else {
                // A relative path gets AppPreferences.getBaseUrl() put in front, so "img/a.png"
                // becomes the base URL followed by "img/a.png". Values that start with http,
                // including https, are used as they are.
                if (!url.startsWith("http")) {
                    url = AppPreferences.getBaseUrl() + url;
                }
                Glide.with(context).load(url).placeholder(R.mipmap.bg_banner).into(imageView);
            }
        }

        @Override
        public void onEmpty(Context context, ImageView iv) {
            Glide.with(context).load(R.mipmap.bg_banner).placeholder(R.mipmap.bg_banner)
                    .error(R.mipmap.bg_banner)
                    .into(iv);
        }

        @Override
        public ImageView createImageView(Context context) {

            // Each page is a rounded image stretched with FIT_XY. The corner radius is read from
            // the fragment's resources, so this inner class needs the fragment to be attached when
            // it runs.
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            float cornerRadius = getResources().getDimension(R.dimen.home_card_corner);
            imageView.setCornerRadius(cornerRadius);
            return imageView;
        }
    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_one_jian;
    }

    @Override
    public void showData(Object o, Object msg) {

    }

    @Override
    public void showCarousel(List<ZYInformationCarousel.DataBean> carouselBeans) {
        // Stops here once the views have been unbound.
        if (mBanner == null) return;
        // A null or empty list leaves the earlier imageUrls in place, and the banner below is
        // still set up again and restarted with them.
        if (carouselBeans != null && carouselBeans.size() > 0 && mBanner != null) {
            if (carouselList != null && carouselList.size() != 0) carouselList.clear();
            // From here on, carouselList holds the entries shown, and banner click positions index
            // into it.
            carouselList = new ArrayList<>();
            if (imageUrls != null && imageUrls.size() != 0) imageUrls.clear();
            // An entry that is null or has no image URL is left out of both lists together, which
            // keeps their indexes aligned. For input [A, B with no image, C], imageUrls holds the
            // URLs of A and C, and a click at position 1 opens C.
            for (int i = 0; i < carouselBeans.size(); i++) {
                ZYInformationCarousel.DataBean dataBean = carouselBeans.get(i);

                if (dataBean != null) {
                    String url = dataBean.getNewImage();
                    if (!TextUtils.isEmpty(url)) {
                        imageUrls.add(url);
                        carouselList.add(dataBean);
                    }
                }
            }
        }
        mBanner.getDefaultView().setOnClickListener(null);
        mBanner.setBannerStyle(4);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setImages(imageUrls);
        mBanner.isAutoPlay(true);
        // Pages advance automatically every 5000 ms.
        mBanner.setDelayTime(5000);
        mBanner.setBannerViewPagerMarginZero();
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is checked against carouselList so that a click can never index
                // past its end.
                if (carouselList != null && position < carouselList.size()) {
                    currentCarousel = carouselList.get(position);
                    currentSrc = currentCarousel.getNewSrc();
                    // adType "2" opens course details. Both "0" and any other value open the link
                    // with AgreementUtils, and only when that link is non-empty.
                    if (TextUtils.equals(currentCarousel.getAdType(), "0")) {
                        String title = currentCarousel.getNewTitle();
                        currentSrc = currentCarousel.getNewSrc();
                        String action = currentCarousel.getHuoDongTypeId();
                        if (!TextUtils.isEmpty(currentSrc)) {
                            AgreementUtils.openWebPage(mContext, title, currentSrc, action);
                        }
                    } else if (TextUtils.equals(currentCarousel.getAdType(), "2")) {
                        Intent intent = new Intent(mContext, ZYCourseDetailsActivity.class);
                        // targetId must be an integer string, because Integer.valueOf throws
                        // NumberFormatException otherwise.
                        intent.putExtra("packageId", Integer.valueOf(currentCarousel.getTargetId()));
                        intent.putExtra("TableId", currentCarousel.getTableId());
                        startActivity(intent);
                    } else {
                        String title = currentCarousel.getNewTitle();
                        String url = currentCarousel.getNewSrc();
                        String action = currentCarousel.getHuoDongTypeId();
                        if (!TextUtils.isEmpty(url)) {
                            AgreementUtils.openWebPage(mContext, title, url, action);
                        }
                    }
                }
            }
        });
        mBanner.start();
    }

    /**
     * Returns 0 when parsing fails, for example for null, "" or "12a".
     */
    private int parseIntSafe(String intStr) {
        try {
            return Integer.parseInt(intStr);
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public void showKaoDianZuJuan(KaoDianZuJuanBean kaoDianZuJuanBean) {
        if (kaoDianZuJuanBean != null && kaoDianZuJuanBean.getData() != null) {
            KaoDianZuJuanBean.DataBean data = kaoDianZuJuanBean.getData();
            Intent intent = new Intent(mContext, ZYTiKuKaoShiAvtivity.class);
            intent.putExtra("paperName", data.getLanMuName());
            intent.putExtra("paperId", ViewUtils.parseInteger(data.getPaperId()));
            intent.putExtra("allNum", data.getZongTiShu());
            intent.putExtra("paperTypeName", "考点精练");
            intent.putExtra("score", data.getManFen());
            intent.putExtra("pass", data.getHeGeFen());
            intent.putExtra("ExamId", 1193);
            intent.putExtra("time", ViewUtils.parseInteger(data.getKaoShiTime()));
            intent.putExtra("parsingType", 1);
            mContext.startActivity(intent);
            MobclickAgent.onEvent(mContext,"test_practice");
        }
    }

    @Override
    public void showLiNianNum(LiNianNumBean liNianNumBean) {
        if (liNianNumBean != null && liNianNumBean.getData() != null) {
            LiNianNumBean.DataBean data = liNianNumBean.getData();
            // With done 3 and all 10 the text reads "已做3套/共10套".
            tvHomeHistoryTitle.setText("已做" + data.getDone() + "套/共" + data.getAll() + "套");
        }
    }

    @Override
    public void showKaoDian(KaoDianBean kaoDianBean) {
        if (kaoDianBean != null && kaoDianBean.getData() != null) {
            // Cleared and refilled in place because the adapter holds this same list; a null
            // response leaves the old groups showing.
            kaoDianList.clear();
            kaoDianList.addAll(kaoDianBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyResult(EmptyBean emptyBean) {

    }
}
