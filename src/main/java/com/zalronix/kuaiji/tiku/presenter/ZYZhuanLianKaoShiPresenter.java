/*
 * Loads a question list for the given TypeId through one signed request and hands it to the view.
 * getZhuanLianKaoShi shows progress, then signs the user keys, type, record count, relation id,
 * subject, TimeStamp and AppId 89. It runs the call on io and reports on the main thread, and
 * AutoDispose ends the subscription with the view's lifecycle.
 */
package com.zalronix.kuaiji.tiku.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.contract.ZYZhuanLianKaoShiContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZYZhuanLianKaoShiPresenter implements ZYZhuanLianKaoShiContract.IZhuanLianKaoShiPresenter {
    private ZYZhuanLianKaoShiContract.IZhuanLianKaoShiModel zhuanLianKaoShiModel;
    private ZYZhuanLianKaoShiContract.IZhuanLianKaoShiView zhuanLianKaoShiView;

    /**
     * The view must be a LifecycleOwner, because getZhuanLianKaoShi casts it for AutoDispose.
     */
    public ZYZhuanLianKaoShiPresenter(ZYZhuanLianKaoShiContract.IZhuanLianKaoShiView zhuanLianKaoShiView) {
        this.zhuanLianKaoShiView = zhuanLianKaoShiView;
    }

    @Override
    public void getZhuanLianKaoShi(int typeid, int id, int RecordCount, String ChapterNo) {
        zhuanLianKaoShiView.showProgress();
        RequestParams params = new RequestParams();
        // The user keys are sent even when no auth key is stored, unlike the guarded loaders in
        // ZYTiKuKaoShiPresenter.
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("TypeId", typeid);
        params.put("RecordCount", RecordCount);
        // id is sent as TypeRelationId, and the string ChapterNo as SubjectId.
        params.put("TypeRelationId", id);
        params.put("SubjectId", ChapterNo);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        params.put("AppId", 89);
        // All parameters are put before signing, because only the signature is passed to
        // getTiKuExam.
        String sign = params.sign(params);
        ApiClient
                .createGsonRetrofit()
                .create(ApiService.class)
                .getTiKuExam("Android.WangXiao.GetTiXingExamQuestionList", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) zhuanLianKaoShiView)))
                .subscribe(new RequestObserver<>(new ResultCallback<ZYTiKuKaoShi>() {
                    @Override
                    public void onSuccessful(ZYTiKuKaoShi zhong) {
                        zhuanLianKaoShiView.hideProgress();
                        // TextUtils.isEmpty treats null as empty, so one check covers a missing or
                        // blank errMsg. showData runs only when neither error applies and
                        // questions exist, and it gets no id.
                        if (zhong.geterrCode() != null && zhong.geterrCode().equals("100")) {
                            zhuanLianKaoShiView.exitLogin(zhong.geterrMsg());
                        } else if (!TextUtils.isEmpty(zhong.geterrMsg())) {
                            zhuanLianKaoShiView.showInfo(zhong.geterrMsg());
                        } else if (zhong.getQuestions() != null) {
                            zhuanLianKaoShiView.showData(zhong);
                        }
                    }

                    @Override
                    public void onFailed(String arg0) {
                        zhuanLianKaoShiView.hideProgress();
                        zhuanLianKaoShiView.showInfo(arg0);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
