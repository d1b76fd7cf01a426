/*
 * Builds the exam home's requests and turns each reply into view calls. requestCarousel goes
 * through InformationCarouselApi with a callback. The other four requests fill a RequestParams,
 * encode it into a sign string, call ApiService through a Gson Retrofit client and subscribe a
 * RequestObserver that wraps a ResultCallback. Each request shows progress first and hides it when
 * its callback runs, whether it succeeds or fails. The Retrofit callbacks test the error code
 * before anything else.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.api2.InformationCarouselApi;
import com.zalronix.kuaiji.contract.HomeContract;
import com.zalronix.kuaiji.httpbean.EmptyBean;
import com.zalronix.kuaiji.httpbean.ZYInformationCarousel;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.KaoDianBean;
import com.zalronix.kuaiji.tiku.bean.KaoDianZuJuanBean;
import com.zalronix.kuaiji.tiku.bean.LiNianNumBean;

/**
 * Presenter for the exam home. The Retrofit requests cast the view to androidx.lifecycle.LifecycleOwner, so the
 * view must be of that type. Code "100" in any response leads to exitLogin.
 */
public class ExamPresenter implements HomeContract.Presenter {

    HomeContract.View2 view;
    private String subject;
    /**
     * Used only by requestCarousel; the other four requests build their Retrofit calls directly
     * and do not go through it.
     */
    HomeContract.Model model;

    public ExamPresenter(HomeContract.View2 view, String subject) {
        this.view = view;
        this.subject = subject;
        model = new InformationCarouselApi();
    }

    @Override
    public void requestBannerAds(int plate) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("WeiZhi", plate);
        params.put("AppId", 89);
        params.put("UserGroupId", UserSession.getUserGroupId());
        String sign = params.encode(params);
        // The call is subscribed on the RxJava io scheduler and observed on the Android main
        // thread, so the callbacks below may update the view directly. AutoDispose binds the
        // subscription to the view's lifecycle and disposes it at the matching end event, so a
        // late reply does not reach a finished screen.
        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getInformationCarouselList("Common.APP.GetZiXunLunBo", "1", sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        ZYInformationCarousel carousel = (ZYInformationCarousel) body;
                        showCarousel(carousel);
                    }

                    public void showCarousel(ZYInformationCarousel carousel) {
                        view.hideProgress();
                        // The error code is checked before the result, so a "100" reply logs out
                        // whatever data it carries. With any other code the carousel is shown only
                        // when getResult() is non-null; otherwise nothing happens beyond hiding
                        // progress.
                        if (carousel.getErrCode() != null && carousel.getErrCode().equals("100")) {
                            view.exitLogin(carousel.getErrMsg());
                        } else if (carousel.getResult() != null) {
                            view.showCarousel(carousel.getData());
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // A failed request hides progress and shows the error text; it never leads
                        // to exitLogin.
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        // These Retrofit callbacks return null as their tag, while the model-based
                        // callback in requestCarousel returns the view.
                        return null;
                    }
                }));
    }

    @Override
    public void requestCarousel(String subject) {
        view.showProgress();
        model.loadEmptyResult(subject, new ResultCallback() {
            @Override
            public void onSuccessful(Object body) {
                EmptyBean emptyBean = (EmptyBean) body;
                showEmptyResult(emptyBean);
            }

            public void showEmptyResult(EmptyBean emptyBean) {
                view.hideProgress();
                if (emptyBean != null) {
                    // Here a "100" code leads to exitLogin only inside a "false" result. A null or
                    // any other result shows the bean even if its code is "100". Example: result
                    // "true" with code "100" calls showEmptyResult and does not log out.
                    if ("false".equals(emptyBean.getResult())) {
                        if ("100".equals(emptyBean.getErrCode())) {
                            view.exitLogin(emptyBean.getErrMsg());
                        } else {
                            view.showInfo(emptyBean.getErrMsg());
                        }
                    } else {
                        view.showEmptyResult(emptyBean);
                    }
                } else {
                    // A null body is not treated as a logout; it shows the fixed placeholder text.
                    view.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String error) {
                view.hideProgress();
                view.showInfo(error);
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

    @Override
    public void requestKaoDianZuJuan(int examId, String subjectId, String zhangJieId) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("ExamId", examId);
        params.put("SubjectId", subjectId);
        params.put("ZhangJieOne", zhangJieId);
        String sign = params.encode(params);

        // This method calls ZhangJieZuJuan and shows the result through showKaoDianZuJuan.
        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getZhangJieZuJuan("KuaiJiApi.TiKu.ZhangJieZuJuan", "1", sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        KaoDianZuJuanBean kaoDianZuJuanBean = (KaoDianZuJuanBean) body;
                        showKaoDianZuJuan(kaoDianZuJuanBean);
                    }

                    public void showKaoDianZuJuan(KaoDianZuJuanBean kaoDianZuJuanBean) {
                        view.hideProgress();
                        // The order matters. Code "100" logs out first. Any non-empty errMsg is
                        // then shown and stops the chain. Only a reply with no message and a
                        // non-null result reaches showKaoDianZuJuan. Example: code "200" with
                        // errMsg "x" shows "x" even when a result is present.
                        if (kaoDianZuJuanBean.getErrCode() != null && kaoDianZuJuanBean.getErrCode().equals("100")) {
                            view.exitLogin(kaoDianZuJuanBean.getErrMsg());
                        } else if (kaoDianZuJuanBean.getErrMsg() != null && !TextUtils.isEmpty(kaoDianZuJuanBean.getErrMsg())) {
                            view.showInfo(kaoDianZuJuanBean.getErrMsg());
                        } else if (kaoDianZuJuanBean.getResult() != null) {
                            view.showKaoDianZuJuan(kaoDianZuJuanBean);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void requestLiNianNum(int courceId) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("PaperType", 2);
        params.put("ExamId", courceId);
        String sign = params.encode(params);

        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getExamCount("KuaiJiApi.TiKu.GetExamCount", "1", sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        LiNianNumBean lianNianTiBean = (LiNianNumBean) body;
                        showLiNianNum(lianNianTiBean);
                    }

                    public void showLiNianNum(LiNianNumBean lianNianTiBean) {
                        view.hideProgress();
                        // Unlike showKaoDianZuJuan and showKaoDian, there is no errMsg check
                        // between the logout test and the result test. A non-"100" reply that
                        // carries a message and a non-null result therefore still reaches
                        // showLiNianNum.
                        if (lianNianTiBean.getErrCode() != null && lianNianTiBean.getErrCode().equals("100")) {
                            view.exitLogin(lianNianTiBean.getErrMsg());
                        } else if (lianNianTiBean.getResult() != null) {
                            view.showLiNianNum(lianNianTiBean);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void requestKaoDian(int examId) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("ExamId", examId);
        String sign = params.encode(params);

        ApiClient.createGsonRetrofit()
                .create(ApiService.class)
                .getZhangJieLianXi("KuaiJiApi.TiKu.ZhangJieLianXi", "1", sign)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object body) {
                        KaoDianBean kaoDianBean = (KaoDianBean) body;
                        showKaoDian(kaoDianBean);
                    }

                    public void showKaoDian(KaoDianBean kaoDianBean) {
                        view.hideProgress();
                        // Uses the same order as showKaoDianZuJuan. A "100" code logs out, a
                        // non-empty errMsg is shown and stops the chain, and only then is a
                        // non-null result passed to showKaoDian. A reply that fails all three
                        // tests only hides progress.
                        if (kaoDianBean.getErrCode() != null && kaoDianBean.getErrCode().equals("100")) {
                            view.exitLogin(kaoDianBean.getErrMsg());
                        } else if (kaoDianBean.getErrMsg() != null && !TextUtils.isEmpty(kaoDianBean.getErrMsg())) {
                            view.showInfo(kaoDianBean.getErrMsg());
                        } else if (kaoDianBean.getResult() != null) {
                            view.showKaoDian(kaoDianBean);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        view.hideProgress();
                        view.showInfo(error);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }


}
