package com.zalronix.kuaiji.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.network.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views, runs initView and initData,
 * and calls loadData once the first time the fragment is both created and visible to the user.
 * It is the BaseView of its presenters.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Context mContext;
    protected Context context;
    protected Activity activity;
    protected Activity mActivity;
    /**
     * True while the view exists.
     */
    protected boolean isPrepared;
    private boolean loaded;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        mContext = ctx;
        context = ctx;
        activity = getActivity();
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        initView();
        initData();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    private void onVisible() {
        if (!isPrepared) {
            return;
        }
        setStatusBar();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Called once, the first time the created fragment is visible.
     */
    public void loadData() {
    }

    public void onInvisible() {
    }

    public void reload() {
        loadData();
    }

    /**
     * Called each time the fragment becomes visible; pages with their own top bar set it here.
     */
    public void setStatusBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        loaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showInfo(String msg) {
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showInfo(int msgRes) {
        if (mContext != null) {
            showInfo(mContext.getString(msgRes));
        }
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
        if (mContext != null) {
            AppPreferences.exitLogin(mContext, msg, 0);
        }
    }

    /**
     * A reply without tag; beans go on to showPaperList.
     */
    @Override
    public void showData(Object data) {
        if (data instanceof ZYBaseHttpBean) {
            showPaperList((ZYBaseHttpBean) data);
        }
    }

    @Override
    public void showData(Object tag, Object data) {
    }

    public void showPaperList(ZYBaseHttpBean bean) {
    }
}
