package com.zalronix.kuaiji.course;

import com.zalronix.kuaiji.contract.AddAddressContract;
import com.zalronix.kuaiji.contract.AddressContract;
import com.zalronix.kuaiji.contract.AddressDefaultContract;
import com.zalronix.kuaiji.contract.AddressUpdateContract;
import com.zalronix.kuaiji.contract.CityContract;
import com.zalronix.kuaiji.contract.ExpireContract;
import com.zalronix.kuaiji.contract.InfoSubmitContract;
import com.zalronix.kuaiji.httpbean.ZYAddAddress;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.httpbean.ZYExpireBeen;
import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.httpbean.ZYGetCity;

import java.util.ArrayList;
import java.util.List;

/**
 * A small view for the presenters that no screen holds: it records what each call hands it, as
 * "callback" or "callback:detail" strings, and the beans in order.
 */
class Recorder implements AddressContract.View2, AddAddressContract.View2, AddressDefaultContract.View2,
        AddressUpdateContract.View2, CityContract.View2, ExpireContract.View2, InfoSubmitContract.View2 {

    final List<String> events = new ArrayList<>();
    final List<Object> beans = new ArrayList<>();

    private synchronized void on(String event, Object bean) {
        events.add(event);
        if (bean != null) {
            beans.add(bean);
        }
    }

    synchronized boolean saw(String event) {
        return events.contains(event);
    }

    @SuppressWarnings("unchecked")
    synchronized <T> T last(Class<T> type) {
        for (int i = beans.size() - 1; i >= 0; i--) {
            if (type.isInstance(beans.get(i))) {
                return (T) beans.get(i);
            }
        }
        return null;
    }

    @Override public void showAddressList(ZYGetAddressList bean) { on("showAddressList", bean); }
    @Override public void showAddAddressResult(ZYAddAddress bean) { on("showAddAddressResult", bean); }
    @Override public void onDefaultFinished() { on("onDefaultFinished", null); }
    @Override public void showDefaultMessage(String msg) { on("showDefaultMessage:" + msg, null); }
    @Override public void onDefaultSuccess() { on("onDefaultSuccess", null); }
    @Override public void showDefaultError(String msg) { on("showDefaultError:" + msg, null); }
    @Override public void showDefaultResult(ZYAddressDelete bean) { on("showDefaultResult", bean); }
    @Override public void onUpdateFinished() { on("onUpdateFinished", null); }
    @Override public void showUpdateMessage(String msg) { on("showUpdateMessage:" + msg, null); }
    @Override public void onUpdateSuccess() { on("onUpdateSuccess", null); }
    @Override public void showUpdateError(String msg) { on("showUpdateError:" + msg, null); }
    @Override public void showUpdateResult(ZYAddressDelete bean) { on("showUpdateResult", bean); }
    @Override public void showCities(List<ZYGetCity.DataBean> data) { on("showCities:" + data.size(), data); }
    @Override public void showExpire(ZYExpireBeen bean, int flag) { on("showExpire:" + flag, bean); }
    @Override public void exitLogin(String err) { on("exitLogin:" + err, null); }
    @Override public void showInfo(String info) { on("showInfo:" + info, null); }
    @Override public void showInfo(int msgRes) { on("showInfo:" + msgRes, null); }
    @Override public void showError(String msg) { on("showError:" + msg, null); }
    @Override public void showProgress() { on("showProgress", null); }
    @Override public void hideProgress() { on("hideProgress", null); }
    @Override public void showData(Object data) { on("showData", data); }
    @Override public void showData(Object tag, Object data) { on("showData:" + tag, data); }
}
