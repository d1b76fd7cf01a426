/*
 * Implements the login-password model contract with empty method bodies. Neither the login request
 * nor the recovery-code request sends anything or invokes its ResultCallback, so a caller waiting
 * on that callback never hears back.
 */
package com.zalronix.kuaiji.api2;

import android.content.Context;

import com.zalronix.kuaiji.contract.LoginPasswordContract;
import com.zalronix.kuaiji.httpbean.ZYLoginBean;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.network.ResultCallback;

public class AccountLoader implements LoginPasswordContract.Model {


    @Override
    public void requestLogin(Context context, int type, String OpenId, String mobile, String verificationCode, String pwd, ResultCallback<ZYLoginBean> callback) {

    }

    @Override
    public void requestRecoverCode(int type, String mobile, ResultCallback<ZYZhaoHuiPassword> callback) {


    }
}
