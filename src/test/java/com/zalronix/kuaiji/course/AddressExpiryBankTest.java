/*
 * Exercises presenters that no screen uses, and two bank adapters, without building the app's
 * screens. Each presenter gets a view made by Rec, which logs its callbacks by name in rec.calls
 * and keeps the beans it was given. The tests wait on those logged names through waitUntil or
 * rec.await and read the recorded beans to check the expiry flags, the address list before and
 * after add, edit, set-default and delete, and the city list. AddressAdapter is bound in a
 * RecyclerView, so clicks on its rows go through the OnIndexItemListener defined here to the
 * matching presenter. Views.texts flattens a view tree into pipe-joined text for the assertions.
 */
package com.zalronix.kuaiji.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.AddressAdapter;
import com.zalronix.kuaiji.bank.adapter.BankAdapter;
import com.zalronix.kuaiji.bank.adapter.HotBankAdapter;
import com.zalronix.kuaiji.contract.AddAddressContract;
import com.zalronix.kuaiji.contract.AddressContract;
import com.zalronix.kuaiji.contract.AddressDefaultContract;
import com.zalronix.kuaiji.contract.AddressUpdateContract;
import com.zalronix.kuaiji.contract.CityContract;
import com.zalronix.kuaiji.contract.ExpireContract;
import com.zalronix.kuaiji.httpbean.ZYExpireBeen;
import com.zalronix.kuaiji.httpbean.ZYGetAddressList;
import com.zalronix.kuaiji.httpbean.other.OrderSearchBankBeen;
import com.zalronix.kuaiji.listener2.OnIndexItemListener;
import com.zalronix.kuaiji.presenter.AddAddressPresenter;
import com.zalronix.kuaiji.presenter.AddressListPresenterImpl;
import com.zalronix.kuaiji.presenter.AddressRemovePresenter;
import com.zalronix.kuaiji.presenter.CityPresenterImpl;
import com.zalronix.kuaiji.presenter.ExpirePresenterImpl;
import com.zalronix.kuaiji.presenter.RemoveAddressPresenter;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calls that no screen of the app holds, made as a caller would with a small recording view: the
 * expiry of the user's packages, the delivery addresses (list, add, edit, set default, delete, shown
 * through AddressAdapter) and the city data; and the bank pickers' adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressExpiryBankTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * All presenters in a test share this recorder, so calls are cleared before waiting on a name
     * that may already have been logged.
     */
    private final Rec rec = new Rec();

    @Before
    public void login() {
        server.loginDemo();
    }

    @Test
    public void expiredPackageIsReported() {
        // Requests expiry with the argument 3, which comes back in the logged call as
        // showExpire:3.
        new ExpirePresenterImpl(rec.view(ExpireContract.View2.class)).requestExpire(3);
        LocalServerRule.waitUntil(() -> rec.calls.contains("showExpire:3"));
        for (ZYExpireBeen.DataBean p : rec.bean(ZYExpireBeen.class).getData()) {
            // Only package 4002 is flagged expired with "1" and every other seeded package reads
            // "0"; the package name labels a failing assertion.
            assertEquals(p.getPackageName(), p.getPackageId() == 4002 ? "1" : "0", p.getIsGuoQi());
        }
        assertTrue(rec.calls.contains("hideProgress"));
    }

    /**
     * Clears the log first, so the await matches this listing's callback and not an earlier one.
     */
    private List<ZYGetAddressList.DataBean> addresses() {
        rec.calls.clear();
        new AddressListPresenterImpl(rec.view(AddressContract.View2.class)).requestAddressList();
        return rec.await("showAddressList").bean(ZYGetAddressList.class).getData();
    }

    /** Adds a second address, not the default, and lists both (the seeded default first). */
    private List<ZYGetAddressList.DataBean> withASecondAddress() {
        // IsDefault "False" keeps the seeded address as the default, so the new one lists second;
        // the empty string sits where the edit call passes a TableId, so this creates a new
        // address.
        new AddAddressPresenter(rec.view(AddAddressContract.View2.class), "李四", "13900000009", "朝阳区建国路2号", "False",
                "北京市", "", "北京市").addAddress();
        rec.await("showAddAddressResult");
        return addresses();
    }

    /** The addresses in AddressAdapter, its rows' actions made through the presenters as a caller would. */
    private RecyclerView addressRows(final List<ZYGetAddressList.DataBean> list) {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        // The three listener methods map row actions to presenters: edit resends the row with a
        // new street and its TableId, delete sends the TableId, and the checkbox sends the TableId
        // with the new default flag.
        rows.setAdapter(new AddressAdapter(activity, list, new OnIndexItemListener() {
            @Override
            public void onIndexChanged(int index) { // edit: the caller's form sends the row's TableId back
                ZYGetAddressList.DataBean a = list.get(index);
                new AddAddressPresenter(rec.view(AddAddressContract.View2.class), a.getXingMing(), a.getMobile(),
                        "朝阳区建国路8号", a.getIsDefault(), a.getProvince(), a.getTableId(), a.getCity()).addAddress();
            }

            @Override
            public void onItemChanged(String tableId, int position) {
                new AddressRemovePresenter(rec.view(AddressUpdateContract.View2.class), tableId).updateAddress();
            }

            @Override
            public void onTextChanged(String tableId, String isDefault) {
                new RemoveAddressPresenter(rec.view(AddressDefaultContract.View2.class), tableId, isDefault).setDefaultAddress();
            }
        }));
        // Setting the RecyclerView as content lets it lay out, so its row children exist for the
        // tests to click.
        activity.setContentView(rows);
        return rows;
    }

    @Test
    public void addressCallsAndTheirList() {
        // The demo account starts with one seeded address.
        assertEquals(1, addresses().size());
        final List<ZYGetAddressList.DataBean> list = withASecondAddress();
        assertEquals("李四", list.get(1).getXingMing());

        RecyclerView rows = addressRows(list);
        String shown = Views.texts(rows);
        // The second row's texts in order: name, phone, then province, city and street joined, an
        // empty field, then the set-default, edit and delete labels.
        assertTrue(shown, shown.contains("李四|13900000009|北京市北京市朝阳区建国路2号||设为默认|编辑|删除"));

        View second = rows.getChildAt(1);
        rec.calls.clear();
        // Each click is awaited before the next one, so the three requests reach the server one
        // after another.
        second.findViewById(R.id.item_receiving_address_edit).performClick();
        rec.await("showAddAddressResult");
        second.findViewById(R.id.item_receiving_address_cb).performClick();
        rec.await("showDefaultResult");
        // Deleting the first row, the seeded address, leaves only the second one; it was edited to
        // the new street and made default above, so it reads "True".
        rows.getChildAt(0).findViewById(R.id.item_receiving_address_delete).performClick();
        rec.await("showUpdateResult");

        List<ZYGetAddressList.DataBean> after = addresses();
        assertEquals(1, after.size());
        assertEquals("朝阳区建国路8号", after.get(0).getAddress());
        assertEquals("True", after.get(0).getIsDefault());

        new CityPresenterImpl(rec.view(CityContract.View2.class)).requestCities();
        // The city data holds three entries at its top level.
        assertEquals(3, rec.await("showCities").bean(List.class).size());
    }

    @Test
    public void aReusedAddressRowShowsItsOwnStateAndSendsNothing() {
        List<ZYGetAddressList.DataBean> list = withASecondAddress();
        RecyclerView rows = addressRows(list);
        Views.texts(rows);
        rec.calls.clear();
        // Reversing the backing list and notifying the adapter makes each reused row bind the
        // other address. This checks that binding sets the checkbox from the row's own data
        // without firing the default listener.
        Collections.reverse(list); // re-bound, the default's row now shows the other address
        rows.getAdapter().notifyDataSetChanged();
        Views.texts(rows);
        // Binding must log no presenter calls, such as a set-default fired when the checkbox
        // changes state.
        assertTrue(rec.calls.toString(), rec.calls.isEmpty());
        CheckBox other = rows.getChildAt(0).findViewById(R.id.item_receiving_address_cb);
        CheckBox theDefault = rows.getChildAt(1).findViewById(R.id.item_receiving_address_cb);
        assertTrue(!other.isChecked() && other.isEnabled());
        // The default's box is checked and disabled, and the other address's box is unchecked and
        // enabled.
        assertTrue(theDefault.isChecked() && !theDefault.isEnabled());
    }

    @Test
    public void bankPickersShowBankNames() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The JSON gives only BankName, and both adapters show just that name on each row.
        ArrayList<OrderSearchBankBeen> banks = new Gson().fromJson("[{\"BankName\":\"招商银行\"},{\"BankName\":\"中国银行\"}]",
                new TypeToken<ArrayList<OrderSearchBankBeen>>() { }.getType());
        RecyclerView all = new RecyclerView(activity);
        all.setLayoutManager(new LinearLayoutManager(activity));
        all.setAdapter(new BankAdapter(activity, banks, R.layout.item_bank));
        assertEquals("招商银行|中国银行", Views.texts(all));
        RecyclerView hot = new RecyclerView(activity);
        hot.setLayoutManager(new LinearLayoutManager(activity));
        hot.setAdapter(new HotBankAdapter(activity, banks, R.layout.item_hot_bank));
        assertEquals("招商银行|中国银行", Views.texts(hot));
    }
}
