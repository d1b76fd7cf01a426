/*
 * Fetches two kinds of mock-exam ranking through ApiService.getModeRank: a paged list per paper
 * and a per-user list for one paper. Both requests sign session and paper fields with encryptV1
 * and bind the call to the view's lifecycle through AutoDispose. Both feed the ModeRankBean into
 * handleModeRank with a type tag, so the view can tell the lists apart: 1 from
 * requestModeRankByType and 0 from requestModeRank. The view must also be a LifecycleOwner, since
 * each request casts it to one.
 */
package com.zalronix.kuaiji.api2.mode;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.mode.ModeRankContract;
import com.zalronix.kuaiji.httpbean.ModeRankBean;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class ModeRankPresenter implements ModeRankContract.Presenter {
    private ModeRankContract.Model model;
    private ModeRankContract.View2 view;

    public ModeRankPresenter(ModeRankContract.View2 view) {
        this.view = view;
    }

    @Override
    public void requestModeRankByType(String paperId, int index) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("PaperId", paperId);
        // The page size is fixed at 20, and index is sent unchanged, so the caller must number
        // pages the way the server expects.
        params.put("PageIndex", index);
        params.put("PageSize", 20);
        String md5 = params.encryptV1(params);
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getModeRank("Common.TiKu.GetMoKaoDaSaiPaiHangBangZongList", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {

                    @Override
                    public void onSuccessful(Object o) {
                        // Tagged 1 so showModeRank can tell this paged response from the personal
                        // one, which shares the same bean type.
                        handleModeRank((ModeRankBean) o, 1);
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
    public void requestModeRank(String PaperId) {
        // Sends no paging fields and calls no showProgress beforehand, though both of its
        // callbacks still call hideProgress.
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        params.put("AppId", 89);
        params.put("PaperId", PaperId);
        String md5 = params.encryptV1(params);
        ApiClient.createGsonRetrofit().create(ApiService.class)
                .getModeRank("Common.TiKu.GetMoKaoDaSaiPaiHangBangGeRenList", "1", md5)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        // Tagged 0 so the view routes this response to its personal-list display.
                        handleModeRank((ModeRankBean) o, 0);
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

    // type: 1 for the overall list, 0 for the personal list
    private void handleModeRank(ModeRankBean bean, int type) {
        // Progress is hidden first on every outcome. Code "100" goes to exitLogin, a bean with
        // ResultData goes to showModeRank with its tag, and a null bean or missing ResultData
        // shows nothing.
        view.hideProgress();
        if (bean != null && bean.getErrCode() != null && bean.getErrCode().equals("100")) {
            view.exitLogin(bean.getErrMsg());
        } else if (bean != null && bean.getResultData() != null) {
            view.showModeRank(type, bean);
        }
    }
}
