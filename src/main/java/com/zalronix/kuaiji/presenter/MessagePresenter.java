/*
 * Fetches a page of app notices and sends a per-message request, calling the Retrofit ApiService
 * directly with the user identity stored in AppPreferences. Each call shows progress, encodes its
 * RequestParams into one string and runs off the main thread. The parsed bean's errCode and errMsg
 * are then mapped to view calls, and errCode "100" goes to exitLogin in both handlers instead of
 * showing data. Subscriptions are bound to the view's lifecycle, so the view must be a
 * LifecycleOwner.
 */
package com.zalronix.kuaiji.presenter;

import android.text.TextUtils;

import com.zalronix.kuaiji.api.ApiService;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.MessageContract;
import com.zalronix.kuaiji.httpbean.InsertMessAgeBean;
import com.zalronix.kuaiji.httpbean.MessageNewListBean;
import com.zalronix.kuaiji.api2.MessageLoader;
import com.zalronix.kuaiji.network.ApiClient;
import com.zalronix.kuaiji.network.RequestObserver;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.network.ResultCallback;

public class MessagePresenter implements MessageContract.Presenter {
    MessageContract.View2 view;
    MessageContract.Model model;

    public MessagePresenter(MessageContract.View2 view) {
        this.view = view;
        model = new MessageLoader();
    }

    @Override
    public void setMessageStatus(int pageIndex, int pageSize) {
        view.showProgress();
        RequestParams params = new RequestParams();
        // The three identity values are read from AppPreferences on every call, so they reflect
        // whatever is stored at that moment.
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        // pageIndex and pageSize pass through unchecked; no range is enforced here.
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("AppId", 89);
        String req = params.encode(params);
        // The method name, format "json", version 1, current time in milliseconds and the encoded
        // parameters go to getMessageNewList by position.
        ApiClient.createGsonRetrofit().create(ApiService.class).getMessageNewList("Android.WangXiaoV2.GetAppNoticeList", "json", 1, System.currentTimeMillis(), req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object response) {
                        handleMessageList((MessageNewListBean) response);
                    }

                    // Progress is hidden first for every result. With errCode "100", only
                    // exitLogin(errMsg) is called. With errCode "0" and errMsg "done", "done" is
                    // shown, then the list. A null bean still reaches showMessageList, with null.
                    public void handleMessageList(MessageNewListBean bean) {
                        view.hideProgress();
                        if (bean != null) {
                            String errCode = bean.getErrCode();
                            String errMsg = bean.getErrMsg();
                            if ("100".equals(errCode)) {
                                view.exitLogin(errMsg);
                            } else {
                                if (!TextUtils.isEmpty(errMsg)) {
                                    view.showInfo(errMsg);
                                }
                                view.showMessageList(bean);
                            }
                        } else {
                            view.showMessageList(bean);
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Here the message is shown before progress is hidden.
                        view.showInfo(message);
                        view.hideProgress();
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }

    @Override
    public void deleteMessage(int TableId) {
        view.showProgress();
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", AppPreferences.getUserAuthKey());
        params.put("UserTableId", AppPreferences.getUserTableId());
        params.put("UserGroupId", AppPreferences.getUserGroupId());
        // No AppId is added here. TableId identifies the message and is sent to insertMessage.
        params.put("TableId", TableId);
        String req = params.encode(params);
        ApiClient.createGsonRetrofit().create(ApiService.class).insertMessage("Android.WangXiaoV2.GetInsertMessAge", "json", 1, System.currentTimeMillis(), req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) view)))
                .subscribe(new RequestObserver(new ResultCallback() {
                    @Override
                    public void onSuccessful(Object response) {
                        handleInsert((InsertMessAgeBean) response);
                    }

                    // errCode is handled as in the list call, but a null bean shows nothing, and
                    // progress is hidden after the branches rather than before them.
                    public void handleInsert(InsertMessAgeBean insertMessAgeBean) {
                        if (insertMessAgeBean != null) {
                            String errCode = insertMessAgeBean.getErrCode();
                            String errMsg = insertMessAgeBean.getErrMsg();
                            if ("100".equals(errCode)) {
                                view.exitLogin(errMsg);
                            } else {
                                if (!TextUtils.isEmpty(errMsg)) {
                                    view.showInfo(errMsg);
                                }
                                view.showInsertResult(insertMessAgeBean);
                            }
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onFailed(String message) {
                        view.showInfo(message);
                        view.hideProgress();
                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }
                }));
    }
}
