/*
 * Shows a single message whose title, time and content come from intent extras, and registers the
 * activity with ZYApplicationLike. The "TableId" extra goes to a TranslateCheckPresenter, and
 * requestTranslateState is started at once. When the presenter answers through showTranslateState,
 * the activity sets result code 1008, which its caller receives when this screen finishes.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.TranslateContract;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYIsTranslate;
import com.zalronix.kuaiji.presenter.TranslateCheckPresenter;

public class ZYMessageDetailsActivity extends BaseActivity implements TranslateContract.View2 {

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleTv;
    @BindView(R.id.message_detail_title)
    TextView mTitleView;
    @BindView(R.id.message_detail_time)
    TextView mTimeView;
    @BindView(R.id.message_detail_content)
    TextView mContentView;

    private String tableId;
    private String time, content, title;
    private TranslateCheckPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        mTopTitleTv.setText("消息详情");
        // All four extras are read as strings; an extra that is absent yields null.
        tableId = getIntent().getStringExtra("TableId");
        time = getIntent().getStringExtra("Time");
        content = getIntent().getStringExtra("Content");
        title = getIntent().getStringExtra("Title");
        mTimeView.setText(time);
        mContentView.setText(content);
        mTitleView.setText(title);
        presenter = new TranslateCheckPresenter(this, tableId);
        presenter.requestTranslateState();
    }

    @Override
    public void showTranslateState(ZYIsTranslate parResult) {
        // The response content is not read. Only its arrival sets the result, with an empty
        // Intent.
        setResult(1008, new Intent());
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
