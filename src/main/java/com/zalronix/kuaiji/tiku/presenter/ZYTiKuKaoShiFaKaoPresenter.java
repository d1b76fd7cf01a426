/*
 * Issues two paper-related requests for the signed-in user and routes each reply to the view.
 * setPaperState sends PaperId, RId and SbjId as method "Android.WangXiao.GetDeleteTExamPaper".
 * removeErrorPaper sends RId and SbjId as "Common.TiKu.DeleteOneErrorRecord". Both include
 * UserAuthKey, UserGroupId and AppId, but neither sends UserTableId or TimeStamp. Both show
 * progress before sending and hide it in either callback. Both run the request on the io
 * scheduler, deliver results on the main thread and scope the subscription to the view's
 * lifecycle.
 */
package com.zalronix.kuaiji.tiku.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTExamPaperState;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiFaKaoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZYTiKuKaoShiFaKaoPresenter implements ZYTiKuKaoShiFaKaoContract.ZYTiKuKaoShiFaKaoPresenter {
    /**
     * Cast to LifecycleOwner for every request, so the view implementation must be one.
     */
    private ZYTiKuKaoShiFaKaoContract.ITiKuKaoShiView tiKuKaoShiView;
    private ZYTiKuKaoShiFaKaoContract.ZYTiKuKaoShiFaKaoModel tiKuKaoShiModel;

    public ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiFaKaoContract.ITiKuKaoShiView tiKuKaoShiView) {
        this.tiKuKaoShiView = tiKuKaoShiView;
    }

    @Override
    public void setPaperState(String PaperId, String RId, String SbjId) {
        tiKuKaoShiView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        requestParams.put("AppId", 89);
        requestParams.put("PaperId", PaperId);
        requestParams.put("RId", RId);
        requestParams.put("SbjId", SbjId);
        String json = requestParams.toJson(requestParams);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getExamPaperState("Android.WangXiao.GetDeleteTExamPaper", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView)))
                .subscribe(new RequestObserver(new ResultCallback<ZYTExamPaperState>() {
                    @Override
                    public void onSuccessful(ZYTExamPaperState data) {
                        tiKuKaoShiView.hideProgress();
                        // Checks run in order. errCode "100" leads to exitLogin; otherwise any
                        // non-empty errMsg is shown. Only a reply with neither and with a non-null
                        // result reaches showPsperState. A reply with no error and a null result
                        // changes nothing beyond hiding the progress.
                        if (data.getErrCode() != null && data.getErrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(data.getErrMsg());
                        } else if (data.getErrMsg() != null && !TextUtils.isEmpty(data.getErrMsg())) {
                            tiKuKaoShiView.showInfo(data.getErrMsg());
                        } else if (data.getResult() != null) {
                            tiKuKaoShiView.showPsperState(data);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        tiKuKaoShiView.hideProgress();
                        tiKuKaoShiView.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void removeErrorPaper(String RId, String SbjId) {
        tiKuKaoShiView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserAuthKey", AppPreferences.getUserAuthKey());
        requestParams.put("UserGroupId", AppPreferences.getUserGroupId());
        requestParams.put("AppId", 89);
        requestParams.put("RId", RId);
        requestParams.put("SbjId", SbjId);
        String json = requestParams.toJson(requestParams);
        // Uses the shared getCommon endpoint and parses the reply as ZYCommonBean, whose accessors
        // are geterrCode and geterrMsg rather than the getErrCode style used by ZYTExamPaperState.
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getCommon("Common.TiKu.DeleteOneErrorRecord", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) tiKuKaoShiView)))
                .subscribe(new RequestObserver(new ResultCallback<ZYCommonBean>() {
                    @Override
                    public void onSuccessful(ZYCommonBean data) {
                        tiKuKaoShiView.hideProgress();
                        // There is no errMsg branch here. A reply whose errCode is anything other
                        // than "100" goes to showSuccessRemove whenever its result is non-null,
                        // and a null result ends with the progress hidden and nothing shown. For
                        // example, errCode "200" with a result present is passed to
                        // showSuccessRemove.
                        if (data.geterrCode() != null && data.geterrCode().equals("100")) {
                            tiKuKaoShiView.exitLogin(data.geterrMsg());
                        } else if (data.getResult() != null) {
                            tiKuKaoShiView.showSuccessRemove(data);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        tiKuKaoShiView.hideProgress();
                        tiKuKaoShiView.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
