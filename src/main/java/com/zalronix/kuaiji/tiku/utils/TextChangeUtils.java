/*
 * Ties two EditText fields to a button so that the button's opacity shows whether both fields hold
 * text.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class TextChangeUtils {
    /**
     * 两个输入框都有内容时按钮不透明，否则半透明
     *
     * @param answer 等待输入框
     * @param score 非0输入框
     * @param btn 发起按钮
     */
    public static void tiKuchange(final EditText answer, final EditText score, final Button btn){
        // Both watchers run the same check after any edit to either field: alpha 1.0 when neither
        // field is empty, otherwise 0.6. Only the alpha changes and the button stays clickable.
        // Nothing is set before the first edit, so the button starts with whatever alpha it
        // already had.
        answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!answer.getText().toString().isEmpty()&&!score.getText().toString().isEmpty()){
                    btn.setAlpha(1.0f);
                }else {
                    btn.setAlpha(0.6f);
                }
            }
        });
        // Mirrors the watcher above, so editing the second field also re-checks both.
        score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!answer.getText().toString().isEmpty()&&!score.getText().toString().isEmpty()){
                    btn.setAlpha(1.0f);
                }else {
                    btn.setAlpha(0.6f);
                }
            }
        });
    }
}
