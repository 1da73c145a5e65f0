/*
 * Shared constants: a count of nine, two string keys, two size limits and three arrays of resource
 * IDs for circle swatches, text colors and text backgrounds. The swatch and text color arrays hold
 * 18 entries each, laid out as two groups of nine, so an index valid in one is valid in the other.
 * The background array holds 42 entries. In it, the array order sets the index, not the number in
 * each name: backgrounds 40 to 43 sit at indexes 5 to 8.
 */
package com.seldano.tupianbianjichuli.utlis;

import com.seldano.tupianbianjichuli.R;

public class Constants {

    /**
     * A bare count that no array length here depends on.
     */
    public static final int NINE_IMAGE = 9;
    /**
     * Key string. Code that writes a value and code that reads it should both use this constant,
     * so the spelling always matches.
     */
    public static final String IS_NINE = "is_nine";
    /**
     * Key string, under the same rule as the key above.
     */
    public static final String PUZZLE_IMAGE_PATHS = "puzzle_image_paths";
    /**
     * No unit is given for either limit. The puzzle limit below is exactly half of this one.
     */
    public static final int compressMax = 2048;
    public static final int puzzleCompressMax = 1024;
    /**
     * 圆形颜色
     */
    public static final int[] circleDrawableColors = new int[]{
            R.drawable.options_black_circle,
            R.drawable.options_one_circle,
            R.drawable.options_three_circle,
            R.drawable.options_four_circle,
            R.drawable.options_five_circle,
            R.drawable.options_six_circle,
            R.drawable.options_seven_circle,
            R.drawable.options_eight_circle,
            R.drawable.options_sixth_circle,
            R.drawable.options_nine_circle,

            R.drawable.options_ten_circle,
            R.drawable.options_ev_circle,
            R.drawable.options_tw_circle,
            R.drawable.options_th_circle,
            R.drawable.options_fou_circle,
            R.drawable.options_fivth_circle,
            R.drawable.options_eighth_circle,
            R.drawable.options_ninth_circle,
    };

    /**
     * 字体颜色
     */
    public static final int[] fontColors = new int[]{
            R.color.black,
            R.color.color_1,
            R.color.color_3,
            R.color.color_4,
            R.color.color_5,
            R.color.color_6,
            R.color.color_7,
            R.color.color_8,
            R.color.white,

            R.color.color_9,
            R.color.color_10,
            R.color.color_11,
            R.color.color_12,
            R.color.color_13,
            R.color.color_14,
            R.color.color_15,
            R.color.red,
            R.color.blue,
    };
    /**
     * 字体背景
     */
    public static final int[] textBgs = new int[]{
            R.drawable.text_bg_01,
            R.drawable.text_bg_02,
            R.drawable.text_bg_03,
            R.drawable.text_bg_04,
            R.drawable.text_bg_05,
            R.drawable.text_bg_40,
            R.drawable.text_bg_41,
            R.drawable.text_bg_42,
            R.drawable.text_bg_43,
            R.drawable.text_bg_06,
            R.drawable.text_bg_07,
            R.drawable.text_bg_08,
            R.drawable.text_bg_09,
            R.drawable.text_bg_10,
            R.drawable.text_bg_11,
            R.drawable.text_bg_12,
            R.drawable.text_bg_13,
            R.drawable.text_bg_14,
            R.drawable.text_bg_15,
            R.drawable.text_bg_16,
            R.drawable.text_bg_18,
            R.drawable.text_bg_19,
            R.drawable.text_bg_20,
            R.drawable.text_bg_21,
            R.drawable.text_bg_22,
            R.drawable.text_bg_23,
            R.drawable.text_bg_24,
            R.drawable.text_bg_25,
            R.drawable.text_bg_26,
            R.drawable.text_bg_27,
            R.drawable.text_bg_28,
            R.drawable.text_bg_29,
            R.drawable.text_bg_30,
            R.drawable.text_bg_31,
            R.drawable.text_bg_32,
            R.drawable.text_bg_33,
            R.drawable.text_bg_34,
            R.drawable.text_bg_35,
            R.drawable.text_bg_36,
            R.drawable.text_bg_37,
            R.drawable.text_bg_38,
            R.drawable.text_bg_39,
    };
}
