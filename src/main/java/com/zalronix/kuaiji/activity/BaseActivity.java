package com.zalronix.kuaiji.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.network.BaseView;
import com.zalronix.kuaiji.service.ExamDataHelper;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs the hooks
 * init, initView, initData and initListeners. It is the BaseView of its presenters.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Context mContext;
    protected Context context;
    protected CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog(this);
        init();
        initView();
        initData();
        initListeners();
    }

    public abstract int getLayoutId();

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void initListeners() {
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        progressDialog.hide();
    }

    @Override
    public void showInfo(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showInfo(int msgRes) {
        showInfo(getString(msgRes));
    }

    @Override
    public void showError(String msg) {
        showInfo(msg);
    }

    /**
     * The session has expired: it is ended and the login screen opens.
     */
    @Override
    public void exitLogin(String msg) {
        AppPreferences.exitLogin(this, msg, 0);
    }

    /**
     * A reply without tag; beans go on to showData(ZYBaseHttpBean).
     */
    @Override
    public void showData(Object data) {
        if (data instanceof ZYBaseHttpBean) {
            showData((ZYBaseHttpBean) data);
        }
    }

    @Override
    public void showData(Object tag, Object data) {
        if (data instanceof ZYBaseHttpBean) {
            onResult(tag, (ZYBaseHttpBean) data);
        }
    }

    public void showData(ZYBaseHttpBean bean) {
        onHttpSuccess(bean);
    }

    public void onHttpSuccess(ZYBaseHttpBean bean) {
        onDataLoaded(bean);
    }

    public void onDataLoaded(ZYBaseHttpBean bean) {
    }

    public void onResult(Object tag, ZYBaseHttpBean bean) {
    }

    /**
     * Stores a paper's questions in the local paper cache (ExamDataHelper), numbered in list
     * order, on a worker thread. The paper type goes to the zuoti_moshi column, which the cache
     * readers filter by.
     */
    protected void cacheQuestionList(final ZYPaperQuestionListBean bean, final int paperType, final String updateTime) {
        final List<QuestionsBean> questions = bean.getData();
        if (questions == null) {
            return;
        }
        final Context appContext = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < questions.size(); i++) {
                    ExamDataHelper.savePaperQuestion(appContext, questions.get(i), i + 1, 0, bean.getPaperId(),
                            paperType, AppPreferences.getUserSubject(), null, bean.getIsBaoCun(), null,
                            bean.getShengYuShiJian(), bean.getTimeLimit(), null, updateTime, null, null);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }
}
