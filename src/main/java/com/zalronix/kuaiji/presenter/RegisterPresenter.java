/*
 * Registers a new account and requests a registration code, reporting both to the same view. Each
 * request goes through its own RegisterRequest instance. A reply bean is passed to
 * showRegisterResult without any check, and a failure calls onRegisterEnded with no message for
 * the view. Neither method shows progress.
 */
package com.zalronix.kuaiji.presenter;

import android.util.Log;

import com.zalronix.kuaiji.api2.RegisterRequest;
import com.zalronix.kuaiji.contract.RegisterContract;
import com.zalronix.kuaiji.httpbean.ZYRegisterBean;
import com.zalronix.kuaiji.network.ResultCallback;

public class RegisterPresenter implements RegisterContract.CodePresenter, RegisterContract.Presenter {

    RegisterContract.View2 view;
    RegisterContract.Model model;
    /**
     * This field is used only for the code request, while model carries the registration itself.
     */
    RegisterContract.CodeModel registerModel;

    public RegisterPresenter(RegisterContract.View2 view) {
        this.view = view;
        this.model = new RegisterRequest();
        this.registerModel = new RegisterRequest();
    }


    @Override
    public void register(final String email, String pwd, String pwdNoCipher, String companyName, String contactWay, String
            birthday, String sex, String school, String ZoneCode) {
        // All nine values are forwarded unchanged and in the same order.
        model.requestRegister(email, pwd, pwdNoCipher, companyName, contactWay, birthday, sex, school, ZoneCode, new
                ResultCallback() {
                    @Override
                    public void onSuccessful(Object o) {
                        handleRegisterResult((ZYRegisterBean) o);
                    }

                    public void handleRegisterResult(ZYRegisterBean res) {
                        view.showRegisterResult(res);
                    }

                    // Failures are written to the log under the tag "log", and the view is told
                    // that the request has ended.
                    @Override
                    public void onFailed(String message) {
                        Log.e("log", message);
                        view.onRegisterEnded();
                    }

                    @Override
                    public Object getTag() {
                        return view;
                    }
                });
    }

    @Override
    public void sendRegisterCode(String companyName, String contactWay, String ZoneCode) {
        // Unlike register, a failure here is not logged; only the view is told that the request
        // ended.
        registerModel.requestRegisterCode(companyName, contactWay, ZoneCode, new ResultCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleRegisterResult((ZYRegisterBean) o);
            }

            public void handleRegisterResult(ZYRegisterBean res) {
                // Both flows report here, so the view gets the same bean type from either request.
                view.showRegisterResult(res);
            }

            @Override
            public void onFailed(String message) {
                view.onRegisterEnded();
            }

            @Override
            public Object getTag() {
                return view;
            }
        });
    }

}
