/*
 * Stores two user preferences, a day/night display mode and a three-step font size, in separate
 * private SharedPreferences files and applies them to Android views. The day/night methods call
 * getIsDay each time they run and choose between a day and a night resource, colour or alpha;
 * several text methods also resize the view from the font preference. Nothing is cached in memory,
 * so a mode saved with setChangeMode or setFondSizeMode reaches a view only when a styling method
 * is called on it again. A separate helper turns an option index string into an answer letter.
 */
package com.zalronix.kuaiji.tiku.utils.changeskin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.kuaiji.R;

/**
 * All members are static and the class keeps no fields of its own state, so both settings exist
 * only in the two preference files and are re-read on every styling call.
 */
public class ChangeModeHelper {

    /**
     * Stored under MODE_KEY in the "config_mode" file; getIsDay treats every stored value other
     * than MODE_DAY as night, so 2, 0 or any unexpected int all give the night resources.
     */
    public static final int MODE_DAY = 1;// 白天模式
    public static final int MODE_NIGHT = 2;// 晚上模式

    /**
     * Stored under MODE_KEY in the "fond_mode" file; setFontSize and setBigFontSize reach their
     * default branch for FONT_NORMAL and for any value outside these three, so an unknown value
     * behaves like FONT_NORMAL.
     */
    public static final int FONT_SMALL = 1;// 字体小号
    public static final int FONT_NORMAL = 2;// 字体普通
    public static final int FONT_BIG = 3;// 字体大

    /**
     * The same key string is used in both preference files; the values do not collide because each
     * file is opened by a different name.
     */
    private static String MODE_KEY = "mode";

    /**
     * 设置白天黑夜模式
     *
     * @param mode
     */
    public static void setChangeMode(Context context, int mode) {
        // The value is written without range checks. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so a getChangeMode right after this call
        // already sees the new mode.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "config_mode", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(MODE_KEY, mode).apply();
    }

    public static int getChangeMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "config_mode", Context.MODE_PRIVATE);
        // With nothing saved yet, the default MODE_DAY makes a fresh install start in day mode.
        int mode = sharedPreferences.getInt(MODE_KEY, MODE_DAY);
        return mode;
    }

    public static boolean getIsDay(Context context) {
        int changeMode = getChangeMode(context);
        // An exact comparison, so only a stored 1 means day; getDay below computes the same
        // result.
        return changeMode == MODE_DAY;
    }

    /**
     * 设置字体大小
     *
     * @param mode
     */
    public static void setFondSizeMode(Context context, int mode) {
        // Uses a second preference file, "fond_mode", with the same key, so the font setting and
        // the day/night setting never overwrite each other.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "fond_mode", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(MODE_KEY, mode).apply();
    }

    public static int getFondSizeMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "fond_mode", Context.MODE_PRIVATE);
        // With nothing saved yet the default is FONT_NORMAL, which setFontSize maps to the dp_14
        // dimension.
        int mode = sharedPreferences.getInt(MODE_KEY, FONT_NORMAL);
        return mode;
    }

    public static void setChoiceSelectColor(Context context, TextView textView) {
        // the selected option's text, in the label's selected colour
        setChoiceLabelSelectColor(context, textView);
        // Colour and size touch different properties, so the order of these two calls does not
        // matter; the size comes from the normal-step table in setFontSize.
        ChangeModeHelper.setFontSize(context, textView);
    }

    public static void setFontSize(Context context, TextView textView) {
        // Reads the font preference on every call; only the mode saved at that moment decides the
        // size.
        int mode = getFondSizeMode(context);
        switch (mode) {
            case FONT_SMALL:
                // getDimension returns a pixel value already scaled for screen density, so the
                // unit must be COMPLEX_UNIT_PX. Passing it to the one-argument setTextSize would
                // treat it as sp and scale it again; on a density of 3, for example, a 12dp
                // dimension would become 36 and then be read as 36sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_12));
                break;
            case FONT_BIG:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_16));
                break;
            default:
                // Reached for FONT_NORMAL and for any unrecognised stored value.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_14));
                break;
        }
    }

    /**
     * Same mapping as setFontSize but one step larger for each mode: dp_14 instead of dp_12 for
     * small, dp_16 instead of dp_14 for normal, dp_18 instead of dp_16 for big. setTitleColor uses
     * it, so titles stay one step above content text whatever the user picks.
     */
    public static void setBigFontSize(Context context, TextView textView) {
        int mode = getFondSizeMode(context);
        switch (mode) {
            case FONT_SMALL:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_14));
                break;
            case FONT_BIG:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_18));
                break;
            default:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_16));
                break;
        }
    }

    /**
     * Sets a colour resource as the background, unlike most methods below, which set drawables.
     */
    public static void setWholeBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.color.ti_ku_content_bg_color_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.color.ti_ku_content_bg_color_night);
        }
    }

    public static void setChoiceNormalBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_bg_night);
        }
    }

    /**
     * Resets both colour and size, so calling it on an option that setChoiceSelectColor styled
     * earlier fully restores the unselected look; its colours match setContentColor.
     */
    public static void setChoiceNormalColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_content_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_content_color_night));
        }
        ChangeModeHelper.setFontSize(context, view);
    }

    /**
     * Changes only the text colour and leaves the size alone; setChoiceSelectColor wraps it and
     * adds the font size.
     */
    public static void setChoiceLabelSelectColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_label_select_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_label_select_color_night));
        }
    }

    public static void setChoiceSelectBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_select_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_select_bg_night);
        }
    }

    /**
     * The label methods from here down swap only the background drawable of the label view. Text
     * colour is set by the colour methods, so a caller switching a label between normal, selected,
     * true and error states calls exactly one of these per state.
     */
    public static void setChoiceLabelSelectBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_select_answer_shape);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_select_answer_shape_night);
        }
    }

    public static void setChoiceLabelNormalBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_shape_normal_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_shape_normal_night);
        }
    }

    public static void setChoiceLabelPasingErrorBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_shape_error_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_shape_error_night);
        }
    }

    public static void setChoiceLabelPasingTrueBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_shape_true_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_shape_true_night);
        }
    }


    public static void setChoiceMultiLabelNormalBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_duoxuan_shape);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_duoxuan_shape_night);
        }
    }

    public static void setChoiceMultiLabelSelectBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_select_duoxuan_answer_shape);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_select_duoxuan_answer_shape_night);
        }
    }

    /**
     * Turns a zero-based option index given as text into its letter, for example "0" gives "A" and
     * "3" gives "D". Indexes 0 to 7 map to A to H. Any other number, such as "8" or "-1", matches
     * no case and returns the empty string.
     */
    public static String getUserAnswer(String position) {
        String userAnswer = "";
        try {
            // Integer.valueOf throws NumberFormatException for null, empty, whitespace-padded or
            // non-numeric text such as "A"; the catch below turns that into an empty answer.
            int parseInt = Integer.valueOf(position);
            switch (parseInt) {
                case 0:
                    userAnswer = "A";
                    break;
                case 1:
                    userAnswer = "B";
                    break;
                case 2:
                    userAnswer = "C";
                    break;
                case 3:
                    userAnswer = "D";
                    break;
                case 4:
                    userAnswer = "E";
                    break;
                case 5:
                    userAnswer = "F";
                    break;
                case 6:
                    userAnswer = "G";
                    break;
                case 7:
                    userAnswer = "H";
                    break;
            }
        } catch (Exception e) {
            // Makes a failed parse return the same empty string as an index outside 0 to 7, so
            // callers have only one value to check.
            userAnswer = "";
        }
        return userAnswer;
    }

    public static void setChoiceMultiLabelPasingErrorBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_duoxuan_parsing_shape_error_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_duoxuan_parsing_shape_error_night);
        }
    }

    public static void setChoiceMultiLabelPasingTrueBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_duoxuan_parsing_shape_true_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_kaoshi_answer_duoxuan_parsing_shape_true_night);
        }
    }

    public static void setChoiceSelectParsingBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_select_bg_parsing_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_select_bg_parsing_night);
        }
    }

    public static void setChoiceSelectErrorBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_select_error_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_choice_select_error_bg_night);
        }
    }

    public static void setAnswerColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_answer_title_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_answer_title_color_night));
        }
    }

    public static void setMyAnswerColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
        }
    }

    /**
     * Uses the larger step from setBigFontSize; setTitleColorSmall below applies the same colours
     * with the normal step.
     */
    public static void setTitleColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_title_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_title_color_night));
        }
        ChangeModeHelper.setBigFontSize(context, view);
    }

    public static void setTitleColorSmall(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_title_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_title_color_night));
        }
        ChangeModeHelper.setFontSize(context, view);
    }

    public static void setContentColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_content_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_content_color_night));
        }
        // Content text and setChoiceNormalColor share the same colour pair and the same size step,
        // so option text and body text resize together.
        ChangeModeHelper.setFontSize(context, view);
    }

    /**
     * Styles two views in one call, the video area and its play icon, so both always switch mode
     * together.
     */
    public static void setPalyVideoBg(Context context, View view, View palyIcView) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_video_bg_default_day);
            palyIcView.setBackgroundResource(R.drawable.ti_ku_video_play_ic_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_video_bg_default_night);
            palyIcView.setBackgroundResource(R.drawable.ti_ku_video_play_ic_night);
        }
    }

    public static void setFeedBackColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_blue_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_blue_color_night));
        }
    }

    public static void setFeedBackIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_feedback_ic_day);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_feedback_ic_night);
        }
    }

    public static void setParsingBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.tiku_parsing_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.tiku_parsing_bg_night);
        }
    }

    public static void setParsingIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.tiku_parsing_ic_day);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.tiku_parsing_ic_night);
        }
    }

    public static void setTiKuEditTextBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ask_question_shape);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.kaoshi_edittext_night);
        }
    }

    public static void setEstimateBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_subjective_score_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_subjective_score_bg_night);
        }
    }

    public static void setEstimateCommitBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_commit_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_commit_bg_night);
        }
    }

    /**
     * Pairs with setEstimateCommitBg; callers need both for the commit button to change fully
     * between modes.
     */
    public static void setEstimateCommitColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_8F8F8F));
        }
    }

    /**
     * In night mode this and setEstimateScoreContentColor both use the content night colour; only
     * in day mode do the score title and content differ.
     */
    public static void setEstimateScoreTitleColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_content_color_night));
        }
    }

    public static void setEstimateScoreContentColor(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_title_color_day));
        } else {
            //晚上模式
            view.setTextColor(context.getResources().getColor(R.color.ti_ku_content_color_night));
        }
    }

    public static void setSubjectiveAddImgBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_add_image_ic);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_add_image_ic_night);
        }
    }

    public static void setSubjectiveAnswerUpBg(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_answer_ic_up);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_answer_ic_up_night);
        }
    }

    public static void setSubjectiveAnswerDownBg(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_answer_ic_down);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_answer_ic_down_night);
        }
    }

    public static void setMoveWholeBg(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_move_bg_day);
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_move_bg_night);
        }
    }

    /**
     * Uses literal colours instead of resources, so these values do not follow any colour resource
     * overrides; setLineBg uses the same literal for its night colour.
     */
    public static void setMoveWholeBg2(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            //晚上模式
            view.setBackgroundColor(Color.parseColor("#1F1F1F"));
        }
    }

    public static void setMoveTipsBg(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_move_tips_ic_day);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_move_tips_ic_night);
        }
    }

    /**
     * The day branch sets a colour resource through setBackgroundResource, while the night branch
     * sets a literal colour directly; both end up replacing the view's background.
     */
    public static void setLineBg(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.color.text_gray_e8);
        } else {
            //晚上模式
            view.setBackgroundColor(Color.parseColor("#1F1F1F"));
        }
    }

    /**
     * Sets background and text colour together. The night text colour uses the eight-digit
     * #AARRGGBB form, so its leading byte makes the text partly transparent.
     */
    public static void setAskBtnBg(Context context, TextView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setBackgroundResource(R.drawable.ti_ku_ask_bg_day);
            view.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            //晚上模式
            view.setBackgroundResource(R.drawable.ti_ku_ask_bg_night);
            view.setTextColor(Color.parseColor("#80D9D9D9"));
        }
    }

    public static void setChoiceWrongIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_ic_wrong);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_ic_wrong_night);
        }
    }

    public static void setChoiceRightIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_ic_right);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_ic_right_night);
        }
    }

    public static void setImgTintBg(Context context, ImageView view) {
        // Runs only when the API level is above LOLLIPOP, that is 22 and later; on lower levels
        // the image keeps whatever tint it already had.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (getIsDay(context)) {
                //白天模式
                view.setImageTintList(ColorStateList.valueOf(Color.parseColor("#00000000")));
                view.setImageTintMode(PorterDuff.Mode.ADD);
            } else {
                //晚上模式
                view.setImageTintList(ColorStateList.valueOf(Color.parseColor("#4D000000")));
                view.setImageTintMode(PorterDuff.Mode.SRC_OVER);
            }
        }
    }

    public static void setCollectImgNormalIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_collect_ic_normal_day);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_collect_ic_normal_night);
        }
    }

    public static void setCollectImgSelectIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.drawable.ti_ku_collect_ic_select_day);
        } else {
            //晚上模式
            view.setImageResource(R.drawable.ti_ku_collect_ic_select_night);
        }
    }

    /**
     * Loads these icons from the mipmap folder, not from drawables as the other icon methods do.
     */
    public static void setRemoveErrorImgIc(Context context, ImageView view) {
        if (getIsDay(context)) {
            //白天模式
            view.setImageResource(R.mipmap.ti_ku_remove_error_ic_day);
        } else {
            //晚上模式
            view.setImageResource(R.mipmap.ti_ku_remove_error_ic_night);
        }
    }

    /**
     * Night mode halves the opacity of the view and everything drawn inside it. The day branch
     * sets 1.0 explicitly, so switching back restores full opacity only if this method is called
     * again.
     */
    public static void setAlpha5(Context context, View view) {
        if (getIsDay(context)) {
            //白天模式
            view.setAlpha(1.0f);
        } else {
            //晚上模式
            view.setAlpha(0.5f);
        }
    }

    /**
     * Returns the same result as getIsDay, reading the stored mode and comparing it with MODE_DAY.
     */
    public static boolean getDay(Context context) {
        int changeMode = getChangeMode(context);
        return changeMode == MODE_DAY;
    }
}
