/*
 * Lists the free trial lessons of one subject and plays the tapped lesson in the ZPlayer above the
 * list. initData starts two independent requests. The lesson list fills lessons through
 * showFreeAuditions, and the package's play site is stored in AppPreferences by showPackage.
 * playLesson needs both: it ignores taps until the site is known, then builds the stream address
 * from the site plus the lesson's paths, reports the trial to the presenter and records the share
 * link. current and shareUrl are the state shared between the list, the player and the share
 * button in onClick.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.ZPlayer;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.contract.FreeAuditionContract;
import com.zalronix.kuaiji.contract.PackageContract;
import com.zalronix.kuaiji.customview.share.ShareDialog;
import com.zalronix.kuaiji.customview.share.ShareListener;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ShareBean;
import com.zalronix.kuaiji.httpbean.ZYFreeAuditionsBean;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.presenter.FreeClassPresenterImpl;
import com.zalronix.kuaiji.presenter.PackagePresenterImpl;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ShareHelper;

import java.util.ArrayList;

/**
 * Free trial lessons of a subject in a list under the player (extras as FreeClassPlayActivity's:
 * key_free_subjectid, key_free_name, key_directory_id). A tap plays the lesson and counts the
 * trial; the bar shares the lesson playing or opens customer service.
 */
public class ZYFreeAuditionsActivity extends BaseActivity implements FreeAuditionContract.View2, PackageContract.View2 {

    @BindView(R.id.free_recycle)
    RecyclerView freeRecycle;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.free_backImage)
    ImageView freeBackImage;
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;

    /**
     * Backing list for the adapter; this same instance is handed to CommonAdapter, so it is
     * refilled in place and never replaced.
     */
    private final ArrayList<ZYFreeAuditionsBean.DataBean> lessons = new ArrayList<>();
    private CommonAdapter<ZYFreeAuditionsBean.DataBean> adapter;
    private FreeClassPresenterImpl presenter;
    /**
     * Index into lessons of the lesson playing, or -1 before the first accepted tap; bindData
     * compares it with each row's position to choose that row's colour.
     */
    private int current = -1;
    /**
     * The playing lesson's mid path joined to the play site, or null when the lesson has no mid
     * path or nothing has played yet; in that case the share dialog shows strShareUrlNotExist.
     */
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_auditions;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        viewSuperPlayer.setShowNavIcon(false).setTitle(getIntent().getStringExtra("key_free_name"));
        adapter = new CommonAdapter<ZYFreeAuditionsBean.DataBean>(this, lessons, R.layout.item_play_subject) {
            @Override
            protected void bindData(ViewHolder holder, ZYFreeAuditionsBean.DataBean lesson, int position) {
                TextView name = holder.getView(R.id.tvTitle);
                name.setText(lesson.getLessonName());
                // A row is highlighted only while its position equals current, so changing current
                // needs a full notifyDataSetChanged to repaint both the old and the new row.
                name.setTextColor(ContextCompat.getColor(ZYFreeAuditionsActivity.this,
                        position == current ? R.color.play_current : R.color.text_gray_3));
            }
        };
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                // The click position indexes lessons directly, the same list the adapter shows.
                playLesson(position);
            }
        });
        freeRecycle.setLayoutManager(new LinearLayoutManager(this));
        freeRecycle.setAdapter(adapter);
        presenter = new FreeClassPresenterImpl(this);
        // Both requests run together and may answer in either order; the directory id is read as a
        // string, while the subject id is an int that defaults to 0.
        presenter.requestFreeAuditions(getIntent().getStringExtra("key_directory_id"),
                getIntent().getIntExtra("key_free_subjectid", 0));
        // The presenter is not kept, because its only job is to deliver the package to
        // showPackage.
        new PackagePresenterImpl(this).requestPackage();
    }

    @Override
    public void showFreeAuditions(ZYFreeAuditionsBean bean) {
        // The list is replaced only when the result is "true" with at least one lesson. Any other
        // answer keeps the earlier list and shows the server's message, or strNoData when there is
        // no response or no message.
        if (bean != null && "true".equals(bean.getResult()) && ListUtils.isNotEmpty(bean.getData())) {
            lessons.clear();
            lessons.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            showInfo(bean == null || TextUtils.isEmpty(bean.getErrMsg()) ? getString(R.string.strNoData) : bean.getErrMsg());
        }
    }

    @Override
    public void showPackage(ZYPackage zyPackage) {
        // Stores the play site that playLesson reads back through AppPreferences; taps made before
        // this call are ignored.
        AppPreferences.setPlaySite(zyPackage);
    }

    private void playLesson(int i) {
        if (AppPreferences.getSiteTypeValue() == null) {
            // The play site (showPackage) has not arrived yet.
            return;
        }
        // Set before the request and the repaint, so the tapped row is the one highlighted.
        current = i;
        ZYFreeAuditionsBean.DataBean lesson = lessons.get(i);
        // Reports the trial of this lesson by its id; the answer is not used in this class.
        presenter.requestFreeClass(lesson.getLessonId());
        String site = AppPreferences.getPlaySite();
        // The site and the path are joined with nothing in between: site S and mid path P give the
        // string S followed by P.
        shareUrl = TextUtils.isEmpty(lesson.getMidPath()) ? null : site + lesson.getMidPath();
        // The stream is the site plus the ts top path, passed through PcdnManager.PCDNAddress with
        // an empty first argument; each play starts at position 0.
        String url = PcdnManager.PCDNAddress("", site + lesson.getTsTopUrl());
        freeRelative.setVisibility(View.GONE);
        viewSuperPlayer.setTitle(lesson.getLessonName()).play(url, 0);
        viewSuperPlayer.start();
        adapter.notifyDataSetChanged();
    }

    /**
     * No listener is registered for this method in this class. It picks its action by view id: the
     * back image finishes, the share button opens ShareDialog, and the consult button opens
     * ZYFuntalkActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_backImage:
                finish();
                break;
            case R.id.activity_free_audition_fx:
                final ShareDialog dialog = new ShareDialog(this);
                dialog.setShareListener(new ShareListener() {
                    @Override
                    public void onShare(ShareBean bean) {
                        dialog.dismiss();
                        // shareUrl is read when a platform is chosen, not when the dialog opens,
                        // so the link follows whatever lesson is playing at that moment.
                        if (TextUtils.isEmpty(shareUrl)) {
                            showInfo(R.string.strShareUrlNotExist);
                        } else {
                            new ShareHelper(ZYFreeAuditionsActivity.this).share(bean.getSnsPlatform(),
                                    getString(R.string.app_name), getString(R.string.strShare), shareUrl);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.activity_free_audition_zx:
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewSuperPlayer.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewSuperPlayer.onResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down the activity.
        viewSuperPlayer.onDestroy();
        super.onDestroy();
    }
}
