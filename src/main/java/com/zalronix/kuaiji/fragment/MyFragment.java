/*
 * Drives the "my" tab. It shows the user's profile, an unread-message badge, the exam countdown in
 * days and the cache size, and it handles the settings rows. UserCenterPresenter requests the
 * profile, the message count and the countdown, and the replies come back through
 * showMineInformation, showMessageCount and showDownTime. PasswordPresenter's resetPassword is
 * used by the logout row, and its reply in showResetResult picks which cancel-account dialog
 * appears. Every row action except the profile rows requires ViewUtils.checkLogin to pass first,
 * and onResume refreshes the profile and the badge on each resume while logged in.
 */
package com.zalronix.kuaiji.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYCancelAccountVerifycationActivity;
import com.zalronix.kuaiji.activity.ZYChangePhonePasswordActivity;
import com.zalronix.kuaiji.activity.ZYConsultationCollectionActivity;
import com.zalronix.kuaiji.activity.ZYFeedBackActivity;
import com.zalronix.kuaiji.activity.ZYFuntalkActivity;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.activity.ZYMessageCenterActivity;
import com.zalronix.kuaiji.activity.ZYPersonalDataActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.MineContract;
import com.zalronix.kuaiji.contract.PasswordResetContract;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.customview.nicedialog.NiceViewHolder;
import com.zalronix.kuaiji.customview.nicedialog.ViewConvertListener;
import com.zalronix.kuaiji.httpbean.DownTimeBean;
import com.zalronix.kuaiji.httpbean.ZYMessAgeCountBean;
import com.zalronix.kuaiji.httpbean.ZYMineInformation;
import com.zalronix.kuaiji.httpbean.ZYZhaoHuiPassword;
import com.zalronix.kuaiji.presenter.PasswordPresenter;
import com.zalronix.kuaiji.presenter.UserCenterPresenter;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.update.UpdateChecker;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.AppUtils;
import com.zalronix.kuaiji.utils.CacheUtils;
import com.zalronix.kuaiji.utils.ImageUrlUtils;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment implements MineContract.View2, PasswordResetContract.View2 {
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvUserNickName)
    TextView tvNickName;
    @BindView(R.id.ivUserHead)
    CircleImageView ivUserHead;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    /**
     * Created lazily by initView or onResume, whichever runs first, and then shared by both.
     */
    private UserCenterPresenter userInfoPresenter;
    /**
     * Kept in a field so the dialog's own confirm button can dismiss it.
     */
    private NiceDialogFragment cancelAccountDialog;
    /**
     * nickName, headImageUrl and signature are filled by showMineInformation and passed to the
     * personal data screen. They stay null until the first profile reply arrives.
     */
    private String nickName;
    private String headImageUrl;
    private String signature;
    private int messageCount;
    /**
     * Created on the first logout tap; its resetPassword reply arrives in showResetResult.
     */
    private PasswordPresenter logoutPresenter;
    /**
     * showDownTime replaces this list, and setUserVisibleHint reads it again to refresh the
     * countdown label.
     */
    private List<DownTimeBean.DataBean> downTimeList;
    @BindView(R.id.tv_data)
    TextView tvData;

    @Override
    public void initView() {
        // Starting with an empty list lets setUserVisibleHint run before the countdown reply
        // without finding an entry.
        downTimeList = new ArrayList<>();

        activitySettingVersionTv.setText(AppUtils.getVersionName(getActivity()));
        if (userInfoPresenter == null) {
            userInfoPresenter = new UserCenterPresenter(this);
        }
        // The reply is delivered to showDownTime.
        userInfoPresenter.requestDownTime();
        try {
            // Cache size is computed off the main thread and shown through cacheHandler
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Message msg = Message.obtain();
                    try {
                        // When getTotalCacheSize throws, no message is sent, so the cache label
                        // keeps its previous text.
                        msg.obj = CacheUtils.getTotalCacheSize(mContext);
                        cacheHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @SuppressLint("HandlerLeak")
    Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activitySettingAppCache.setText((String) msg.obj);
        }
    };

    @Override
    public void showData(Object taskData, Object musicData) {

    }

    @OnClick({R.id.rlMsg, R.id.rlConsultation, R.id.activity_setting_caching_rl, R.id.activity_setting_version_rl, R.id.llUserInfo, R.id.rlInformation, R.id.activity_setting_deal, R.id.activity_setting_logout, R.id.activity_setting_exit, R.id.activity_setting_protocol, R.id.activity_setting_password, R.id.rlCollection, R.id.rlFeedback})
    public void onClick(View view) {
        // The profile and information rows skip the switch but still need a login. For any other
        // id, checkLogin must pass before the switch runs.
        if (view.getId() == R.id.llUserInfo || view.getId() == R.id.rlInformation) {
            if (ViewUtils.checkLogin(getActivity())) {
                Intent intent = new Intent(getActivity(), ZYPersonalDataActivity.class);
                intent.putExtra("headImageUrl", headImageUrl);
                intent.putExtra("nickName", nickName);
                intent.putExtra("alias", signature);
                startActivity(intent);
            }
        } else if (ViewUtils.checkLogin(getActivity())) {
            switch (view.getId()) {
                case R.id.rlMsg:
                    startActivity(new Intent(getActivity(), ZYMessageCenterActivity.class));
                    break;
                case R.id.rlConsultation:
                    startActivity(new Intent(mContext, ZYFuntalkActivity.class));
                    break;
                case R.id.rlCollection:
                    startActivity(new Intent(mContext, ZYConsultationCollectionActivity.class));
                    break;
                case R.id.rlFeedback:
                    startActivity(new Intent(mContext, ZYFeedBackActivity.class));
                    break;
                case R.id.activity_setting_caching_rl:
                    try {
                        // The toast reports the size measured before clearing.
                        showInfo("已清除" + CacheUtils.getTotalCacheSize(mContext) + "缓存");
                        CacheUtils.clearAllCache(getActivity());
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The stored exam questions are cleared on a separate thread.
                                ExamDataHelper.clearQuestions(mContext);
                            }
                        };
                        thread.start();

                        // The size is read again at once, without waiting for the
                        // question-clearing thread to finish.
                        activitySettingAppCache.setText(CacheUtils.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.activity_setting_version_rl:
                    UpdateChecker updateChecker = new UpdateChecker(getActivity(), false);
                    updateChecker.checkUpdate();
                    break;
                case R.id.activity_setting_protocol:
                    AgreementUtils.showUserAgreement(mContext);
                    break;
                case R.id.activity_setting_deal:
                    AgreementUtils.showPrivacyPolicy(mContext);
                    break;
                case R.id.activity_setting_password:
                    // The password change the registration dialog points to ("我的-设置").
                    startActivity(new Intent(mContext, ZYChangePhonePasswordActivity.class));
                    break;

                case R.id.activity_setting_logout:
                    if (logoutPresenter == null) {
                        logoutPresenter = new PasswordPresenter(this);
                    }
                    // This row does not act directly: showResetResult decides, from the reply,
                    // which dialog the user sees.
                    logoutPresenter.resetPassword();
                    break;
                case R.id.activity_setting_exit:
                    TipDialog.newInstance(true, "提示", "退出后，可能会错过一些学习服务提醒，确定退出吗？", "退出", "取消").setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            // On confirm, the login screen starts first, then the push alias built
                            // from the stored "UserGroupId" is removed with alias type
                            // "UsersGroupId", and finally the session is logged out. The alias
                            // callback result is ignored.
                            startActivity(new Intent(getActivity(), ZYLoginActivity.class));
                            PushAgent.getInstance(getActivity()).deleteAlias((String) SpUtils.get(getActivity(), "UserGroupId", ""), "UsersGroupId", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean success, String s) {

                                }
                            });
                            UserSession.logout();

                        }
                    }).show(getActivity().getSupportFragmentManager());
                    break;

                default:

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so edits made on the personal data screen show up on return.
        // When logged out, only the avatar is reset.
        if (UserSession.isLogin()) {
            if (userInfoPresenter == null) {
                userInfoPresenter = new UserCenterPresenter(this);
            }
            userInfoPresenter.requestMineInformation();
            userInfoPresenter.requestMessageCount();


        } else {
            ivUserHead.setImageResource(R.drawable.ic_head_default);
        }

    }

    @Override
    public void showMineInformation(ZYMineInformation mineInformation) {
        // A null reply or a reply without information leaves every field and label unchanged.
        if (mineInformation == null || mineInformation.getInformation() == null) {
            return;
        }
        // The nickname and username are also saved to AppPreferences.
        AppPreferences.setNikeNameValue(mineInformation.getInformation().getNickName());
        AppPreferences.setMineNameValue(mineInformation.getInformation().getUserName());

        nickName = mineInformation.getInformation().getNickName();
        signature = mineInformation.getInformation().getQianMing();
        headImageUrl = mineInformation.getInformation().getHeadImageUrl();
        Glide.with((Activity) mContext)
                .load(ImageUrlUtils.getImageUrl(headImageUrl))
                .placeholder(R.drawable.ic_head_default2)
                .autoClone()
                .error(R.drawable.ic_head_default2)
                .into(ivUserHead);
        // An empty nickname falls back to the stored "Mobile" value, which is blank when nothing
        // was saved.
        if (TextUtils.isEmpty(nickName)) {
            String mobile = (String) SpUtils.get(mContext, "Mobile", "");
            tvNoLogin.setText(mobile);
        } else {
            tvNoLogin.setText(nickName);
        }

        // An empty signature is replaced by a fixed default line. The field keeps that line, so
        // the personal data screen receives it.
        if (ListUtils.isNotEmpty(signature)) {
            tvNickName.setText(signature);
        } else {
            signature = "惊风飘白日，光景西驰流";
            tvNickName.setText(signature);
        }

    }

    @Override
    public void showMessageCount(ZYMessAgeCountBean messageCountBean) {
        // messageCountBean must not be null. Zero or negative hides the badge. Counts above 99
        // are capped, so 150 shows "99+".
        messageCount = messageCountBean.getResultData();
        if (messageCount > 0) {
            tvNotice.setVisibility(View.VISIBLE);
            if (messageCount > 99) {
                tvNotice.setText("99+");
            } else {
                tvNotice.setText(messageCount + "");
            }
        } else {
            tvNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDownTime(DownTimeBean downTimeBean) {
        // A null or empty reply keeps the previous list and the label unchanged.
        if (downTimeBean == null || downTimeBean.getData() == null || downTimeBean.getData().size() <= 0)
            return;
        downTimeList = downTimeBean.getData();
        for (int i = 0; i < downTimeList.size(); i++) {
            // The user's current subject is compared as a string with each exam id, and the first
            // match sets the label. When nothing matches, the label keeps its old text.
            if ((AppPreferences.getUserKemu() + "").equals(downTimeList.get(i).getExamId())) {
                tvData.setText(downTimeList.get(i).getDays() + "天");
                return;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeating the lookup each time the tab becomes visible shows a subject changed elsewhere
        // without a new request.
        if (isVisibleToUser) {
            if (downTimeList != null && downTimeList.size() > 0) {
                for (int i = 0; i < downTimeList.size(); i++) {
                    if ((AppPreferences.getUserKemu() + "").equals(downTimeList.get(i).getExamId())) {
                        tvData.setText(downTimeList.get(i).getDays() + "天");
                        return;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @BindView(R.id.tvNoLogin)
    TextView tvNoLogin;

    @BindView(R.id.activity_setting_version_tv)
    TextView activitySettingVersionTv;
    @BindView(R.id.activity_setting_app_cache)
    TextView activitySettingAppCache;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showResetResult(final ZYZhaoHuiPassword resetPassword, int isChangePasswordSuccess) {
        if (resetPassword == null)
            return;
        // A "true" result shows the cancel warning, whose confirm button opens the cancel
        // verification screen and whose cancel button does nothing. Any other result, or a null
        // getResult, shows the purchase notice dialog.
        if (TextUtils.equals(resetPassword.getResult(), "true")) {
            TipDialog.newInstance(true, "提示", "注销账号，将失去所有学习记录，无法享受学习服务，请谨慎注销！", "注销", "暂不注销")
                    .setConfirmListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            startActivity(new Intent(mContext, ZYCancelAccountVerifycationActivity.class));
                        }
                    })
                    .setCancelListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {

                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        } else {
            cancelAccountDialog = NiceDialog.init()
                    .setLayoutId(R.layout.dialog_cancel_account)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(NiceViewHolder holder, NiceDialogFragment dialog) {
                            TextView tvAgreement = (TextView) holder.getView(R.id.tvAgreement);
                            String content = "查询到您有购买记录，为保证您所有已购服务的售后权益，请您联系4000000000。";
                            SpannableString spannableString = new SpannableString(content);
                            // Highlight the phone number before the trailing full stop
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2E8FF2")), spannableString.length() - 11, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAgreement.setText(spannableString);
                            holder.setOnClickListener(R.id.tv_confire, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The stored cancelAccountDialog field is used here because
                                    // the dialog returned by show() is assigned to it.
                                    cancelAccountDialog.dismiss();
                                }
                            });
                        }
                    })

                    .setOutCancel(true)
                    .setMargin(50)
                    .setAnimStyle(0).show(getActivity().getSupportFragmentManager());
        }

    }
}
