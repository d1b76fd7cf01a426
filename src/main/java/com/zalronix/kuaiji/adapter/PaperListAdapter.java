/*
 * Binds exam paper beans into list rows showing the paper name, attempt count and zero to five
 * difficulty stars, greying the name when the paper's isTrue value is nonzero. Tapping a row opens
 * the paper detail screen for a logged-in user and the login screen otherwise. For the detail
 * screen, openPaperDetail copies the list bean into a PaperBean, picks the paper type and exam
 * mode extras from paperMode and stores the paper's subject in AppPreferences before starting the
 * activity.
 */
package com.zalronix.kuaiji.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.activity.ZYPaperDetailActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.httpbean.LiNianAndMoNiSubjectBean;
import com.zalronix.kuaiji.httpbean.PaperBean;

import java.util.ArrayList;

/**
 * 试卷列表
 */

public class PaperListAdapter extends CommonAdapter<LiNianAndMoNiSubjectBean.DataBean> {
    /**
     * 1 selects paper type 4 with exam mode 2; any other value selects paper type 2 with exam mode
     * 3.
     */
    private int paperMode;

    public PaperListAdapter(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull ArrayList<LiNianAndMoNiSubjectBean.DataBean> mList, int layoutId,int paperMode) {
        super(context, mList, layoutId);
        this.paperMode=paperMode;
    }

    @Override
    protected void bindData(@org.jetbrains.annotations.NotNull ViewHolder holder, LiNianAndMoNiSubjectBean.DataBean bean, int position) {
        TextView paper_name = (TextView) holder.getView(R.id.paper_name_textview);
        TextView paper_people = (TextView) holder.getView(R.id.paper_people);
        ImageView paper_nandu_one = (ImageView) holder.getView(R.id.paper_nandu_one);
        ImageView paper_nandu_two = (ImageView) holder.getView(R.id.paper_nandu_two);
        ImageView paper_nandu_three = (ImageView) holder.getView(R.id.paper_nandu_three);
        ImageView paper_nandu_four = (ImageView) holder.getView(R.id.paper_nandu_four);
        ImageView paper_nandu_five = (ImageView) holder.getView(R.id.paper_nandu_five);

        paper_name.setText(bean.getPaperName());
        if (!TextUtils.isEmpty(bean.getIsTrue())){
            // isTrue must be a numeric string here: 0 gives black, any other number gives grey,
            // and text that is not a number makes parseInt throw. An empty value leaves the
            // previous colour.
            paper_name.setTextColor(Integer.parseInt(bean.getIsTrue()) == 0 ? Color.BLACK : Color.GRAY);
        }
        paper_people.setText(bean.getPaperCiShu());

        bean.getIsrem();
        // All five stars are cleared first because holders are reused: a row bound with 5 stars
        // and later rebound with 2 would otherwise keep stars three to five lit.
        paper_nandu_one.setImageDrawable(null);
        paper_nandu_two.setImageDrawable(null);
        paper_nandu_three.setImageDrawable(null);
        paper_nandu_four.setImageDrawable(null);
        paper_nandu_five.setImageDrawable(null);
        // 按难度星级点亮对应数量的星星
        switch (toInt(bean.getPaperStar())) {
            // Star values outside 1 to 5 match no case and leave every star unlit.
            case 1:
                paper_nandu_one.setImageResource(R.drawable.nds);
                break;
            case 2:
                paper_nandu_one.setImageResource(R.drawable.nds);
                paper_nandu_two.setImageResource(R.drawable.nds);
                break;
            case 3:
                paper_nandu_one.setImageResource(R.drawable.nds);
                paper_nandu_two.setImageResource(R.drawable.nds);
                paper_nandu_three.setImageResource(R.drawable.nds);
                break;
            case 4:
                paper_nandu_one.setImageResource(R.drawable.nds);
                paper_nandu_two.setImageResource(R.drawable.nds);
                paper_nandu_three.setImageResource(R.drawable.nds);
                paper_nandu_four.setImageResource(R.drawable.nds);
                break;
            case 5:
                paper_nandu_one.setImageResource(R.drawable.nds);
                paper_nandu_two.setImageResource(R.drawable.nds);
                paper_nandu_three.setImageResource(R.drawable.nds);
                paper_nandu_four.setImageResource(R.drawable.nds);
                paper_nandu_five.setImageResource(R.drawable.nds);
                break;
        }
        // The handler casts the clicked object back to a DataBean instead of using the bean bound
        // here, and returns early on a null object.
        setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@org.jetbrains.annotations.Nullable Object obj, int position) {
                LiNianAndMoNiSubjectBean.DataBean bean= (LiNianAndMoNiSubjectBean.DataBean) obj;
                if (bean==null)return;
                if (UserSession.isLoggedIn()) {
                    openPaperDetail(bean);
                } else {
                    Intent loginIntent = new Intent(getMContext(), ZYLoginActivity.class);
                    getContext().startActivity(loginIntent);
                }
            }
        });
    }
    /**
     * Plain Integer.parseInt: "3" gives 3, while null, empty or non-numeric text throws
     * NumberFormatException, so paperStar, kaoShiTiShu, isTrue and paperId must hold whole
     * numbers.
     */
    private int toInt(String i) {
        return Integer.parseInt(i);
    }

    private void openPaperDetail(LiNianAndMoNiSubjectBean.DataBean data) {
        PaperBean bean = new PaperBean();
        bean.setAllCount(toInt(data.getKaoShiTiShu()));
        bean.setPaperDec(data.getPaperDec());
        // Any nonzero isTrue counts as done, the same test that grays the title in bindData.
        bean.setDone(toInt(data.getIsTrue()) != 0);
        bean.setHegeFen(data.getHeGeFen());
        bean.setManFen(data.getManFen());
        bean.setPaperId(toInt(data.getPaperId()));
        bean.setPaperName(data.getPaperName());
        bean.setTime(data.getKaoShiTime());
        // Only "true" in any letter case counts as recommended; null or any other text gives
        // false.
        bean.setTuiJian("true".equalsIgnoreCase(data.getIsrem()));
        bean.setIsBaoCun(data.getIsBaoCun());
        bean.setZuoTiMoShi(data.getZuoTiMoShi());
        bean.setYiZuoTiMuShu(data.getYiZuoTiMuShu());

        Intent intent = new Intent(getContext(), ZYPaperDetailActivity.class);

        if (1 == paperMode) {
            intent.putExtra("key_paper_type", 4);
            intent.putExtra("key_kaoshi_moshi", 2);
        } else {
            intent.putExtra("key_paper_type", 2);
            intent.putExtra("key_kaoshi_moshi", 3);
        }
        // key_mode is 2 whatever the paperMode.
        intent.putExtra("key_mode", 2);

        // Parsed again from the same string, so this id equals the PaperBean's paperId.
        intent.putExtra("key_paper_id", Integer.parseInt(data.getPaperId()));
        //保存当前科目
        AppPreferences.setUserSubject(data.getSubjectId());
        intent.putExtra("key_paperbean", bean);
        intent.putExtra("key_update_paper", data.getUpdateDate());
        getContext().startActivity(intent);
    }
}
