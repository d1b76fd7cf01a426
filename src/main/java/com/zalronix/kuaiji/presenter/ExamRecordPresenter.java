/*
 * Loads the exam record list for an exam and shows it on the view. loadCollectionDetails signs a
 * parameter set and calls getHistoricalTestList through Retrofit. It passes the ZYHistoricalTest
 * to showHistoricalTest, or to exitLogin when the error code is "100". The view must also be a
 * LifecycleOwner, because the subscription is bound to its lifecycle.
 */
package com.zalronix.kuaiji.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api2.CollectionRequest;
import com.zalronix.kuaiji.contract.CollectionDetailContract;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamRecordPresenter implements CollectionDetailContract.Presenter {
    CollectionDetailContract.View2 view;
    CollectionDetailContract.Model model;

    public ExamRecordPresenter(CollectionDetailContract.View2 view) {
        this.view = view;
        model = new CollectionRequest();
    }

    @Override
    public void loadCollectionDetails(int examId, int online) {
        view.showProgress();
        RequestParams params = new RequestParams();

        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("ExamId", examId);
        // The online argument is sent as PaperType.
        params.put("PaperType", online);
        params.put("AppId", 89);
        // TimeStamp is the current time in milliseconds as a decimal string (1234 ms becomes
        // "1234"), so two calls sign different parameter sets.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // sign receives the params object itself, and its result is the only variable argument of
        // the request.
        String sign = params.sign(params);

        // Results are observed on the Android main thread while the call runs on the io scheduler.
        // AutoDispose ends the subscription according to the view's lifecycle, and the
        // LifecycleOwner cast throws ClassCastException for a view that does not implement it.
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getHistoricalTestList("KuaiJiApi.TiKu.GetExamRecordList", "1", sign)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        handleResult((ZYHistoricalTest) o);
                    }

                    public void handleResult(ZYHistoricalTest examResult) {
                        view.hideProgress();
                        // Only error code "100" goes to exitLogin. A null error code or any other
                        // code, whatever the result field holds, reaches showHistoricalTest.
                        if (examResult.getErrCode() != null && examResult.getErrCode().equals("100")) {
                            view.exitLogin(examResult.getErrMsg());
                        } else {
                            view.showHistoricalTest(examResult);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        view.hideProgress();
                        view.showInfo(message);
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void loadHistoricalTest(int paperGuidId, int userId, int paperType) {

    }

    @Override
    public void loadErrorCollection(int paperGuidId, int userId, int paperType) {

    }

}
