/*
 * Implements MineContract.Model. Neither method starts a request or calls its callback, so callers
 * of this class receive no result.
 */
package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.MineContract;
import com.zalronix.kuaiji.httpbean.ZYMessAgeCountBean;
import com.zalronix.kuaiji.httpbean.ZYMineInformation;
import com.zalronix.kuaiji.network.ResultCallback;

public class MineInfoApi implements MineContract.Model {

    @Override
    public void loadMineInformation(ResultCallback<ZYMineInformation> callback) {

    }

    @Override
    public void loadMessageCount(ResultCallback<ZYMessAgeCountBean> callback) {

    }
}
