/*
 * Hosts the app's four main pages in a pager that keeps them all alive and is switched only from a
 * radio-button bar. For its whole life it listens for the login-success broadcast, and on it
 * rebuilds the course and Me pages by detaching and reattaching them. Until the agreement flag is
 * stored in SpUtils, each launch shows a non-cancelable agreement dialog. Its accept button stores
 * the flag and starts the SDKs; its decline button closes the screen. A second back press within
 * two seconds exits the whole app through the application object.
 */
package com.zalronix.kuaiji.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter.FragmentListPagerAdapter;
import com.zalronix.kuaiji.fragment.FoundFragment;
import com.zalronix.kuaiji.fragment.MyFragment;
import com.zalronix.kuaiji.fragment.ZYCourseFragment;
import com.zalronix.kuaiji.fragment.ZYQuestionsFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the question bank, courses, discover and me tabs in a pager that does not swipe,
 * switched by the bottom bar. On first start it shows the user agreement and privacy policy; once
 * they are accepted the SDKs that wait for that are started.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order is fixed: the bar's child index picks the page, and the login receiver uses
     * indexes 1 and 3.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * 0 at start, so the first back press always shows the hint.
     */
    private long lastBackTime;

    /**
     * Sent by ZYLoginActivity: the course and Me pages are built again for the new user.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A page not yet added is skipped; it is built fresh when it is first added.
            for (Fragment fragment : new Fragment[]{fragments.get(1), fragments.get(3)}) {
                // Two transactions: detach and attach in one would leave the page as it is.
                if (fragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().detach(fragment).commitNowAllowingStateLoss();
                    getSupportFragmentManager().beginTransaction().attach(fragment).commitNowAllowingStateLoss();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ZYApplicationLike.getInstance().addActivity(this);
        fragments.add(new ZYQuestionsFragment());
        fragments.add(new ZYCourseFragment());
        fragments.add(new FoundFragment());
        fragments.add(new MyFragment());
        final ViewPagerUtils viewPager = findViewById(R.id.main_viewpager);
        viewPager.setScanScroll(false);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        RadioGroup tabGroup = findViewById(R.id.main_tab_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among the group's children is the page index, so
                // the buttons must be direct children in page order; false switches without
                // animation.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Paired with the unregister in onDestroy.
        registerReceiver(loginReceiver, new IntentFilter("com.zalronix.login.success"));
        // The flag is stored as true only by the accept button, so declining shows the dialog
        // again on the next launch.
        if (!(Boolean) SpUtils.get(this, "isShowAgreement", false)) {
            showAgreement();
        }
    }

    private void showAgreement() {
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请阅读");
        appendLink(text, "《用户协议》", true);
        text.append("和");
        appendLink(text, "《隐私政策》", false);
        text.append("，同意后开始使用。");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The flag is stored before the SDKs are started, so consent is recorded
                        // first.
                        SpUtils.put(MainActivity.this, "isShowAgreement", true);
                        ZYApplicationLike.getInstance().initSDK();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Declining only closes this screen; the flag stays unset.
                        finish();
                    }
                })
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String label, final boolean userAgreement) {
        // The span covers just the appended label; for example, after the 8-character opening the
        // first link spans 8 to 14.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (userAgreement) {
                    AgreementUtils.showUserAgreement(MainActivity.this);
                } else {
                    AgreementUtils.showPrivacyPolicy(MainActivity.this);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBackPressed() {
        // A second back within 2 s closes every screen.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            ZYApplicationLike.getInstance().exit();
        } else {
            // A press after the window only restarts it, so two presses 3 s apart both show the
            // hint.
            lastBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
