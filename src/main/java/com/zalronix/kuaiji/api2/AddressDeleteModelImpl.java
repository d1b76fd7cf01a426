package com.zalronix.kuaiji.api2;

import com.zalronix.kuaiji.contract.AddressDeleteContract2;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.network.ResultCallback;

/**
 * Deletes one address: the same job as DeleteAddressRequest (AddressRemovePresenter), which sends it.
 */
public class AddressDeleteModelImpl implements AddressDeleteContract2.Model {

    /**
     * addressId goes out as TableId; the session keys come from UserSession, so token is not sent.
     */
    @Override
    public void deleteAddress(String addressId, String token, ResultCallback<ZYAddressDelete> resultCallback) {
        new DeleteAddressRequest().requestAddressUpdate(addressId, resultCallback);
    }
}
