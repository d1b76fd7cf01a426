/*
 * Shows a question's answer options in a RecyclerView, each as either a text row or an image row.
 * The view type comes from the item's qType string, parsed as an int, with empty meaning 1. Type 1
 * inflates the text layout and every other value inflates the image layout. Binding re-reads the
 * type for the position, casts the holder to match, and hands image content to the supplied
 * ImageUrlUtils renderer.
 */
package com.zalronix.kuaiji.datika.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.utils.ImageUrlUtils;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Used only for non-text rows; it receives the raw qContent string as the image source.
     */
    private ImageUrlUtils contentRenderer;
    private List<QuestionsBean.AnswerListBean> answerList;
    private LayoutInflater inflater;

    public AnswerAdapter(Context context, ImageUrlUtils renderer, List<QuestionsBean.AnswerListBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.contentRenderer = renderer;
        this.answerList = list;
    }

    @Override
    public int getItemViewType(int position) {
        String qType = answerList.get(position).getQType();
        // A non-numeric qType makes parseInt throw NumberFormatException. For example, "2" gives
        // type 2, which onCreateViewHolder treats as an image row.
        return !TextUtils.isEmpty(qType) ? Integer.parseInt(qType) : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_dati_answer_layout, null);
            holder = new TextAnswerViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            holder = new ImageAnswerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String qContent = answerList.get(position).getQContent();
        // When qContent is empty, nothing is set on the holder for this position.
        if (!TextUtils.isEmpty(qContent)) {
            // The cast relies on getItemViewType giving the same value as when the holder was
            // created, which holds because it reads the same item's qType.
            if (getItemViewType(position) == 1) {
                TextAnswerViewHolder textHolder = (TextAnswerViewHolder) holder;
                textHolder.textView.setText(qContent);
            } else {
                ImageAnswerViewHolder imageHolder = (ImageAnswerViewHolder) holder;
                contentRenderer.displayImage(imageHolder.imageView, qContent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return answerList == null ? 0 : answerList.size();
    }

    public class TextAnswerViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public TextAnswerViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class ImageAnswerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageAnswerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
