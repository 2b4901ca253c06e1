/*
 * Color resource IDs. Each value only names a color resource and is not an ARGB color. Code that
 * needs a color must resolve it first, for example with ContextCompat.getColor(context, id), which
 * looks it up under the current configuration. Passing the ID straight to a setter that takes an
 * ARGB int, such as TextView.setTextColor(int), would treat the ID number itself as the color.
 * These are compile-time constants, so callers compiled against them hold copies of the numbers.
 */
package com.elrovik.face;

public final class R$color {
    /**
     * Constants appear in ascending ID order, which follows the character order of the names, not
     * the numeric order of any suffix: age_1 is 0x7f06001c and age_10 is 0x7f06001d, so the number
     * in a name says nothing about its position.
     */
    public static final int age = 0x7f06001b;
    public static final int age_1 = 0x7f06001c;
    public static final int age_10 = 0x7f06001d;
    public static final int animal = 0x7f060020;
    public static final int animal_1 = 0x7f060021;
    public static final int animal_10 = 0x7f060022;
    public static final int black = 0x7f06003d;
    public static final int black_alpha_0 = 0x7f06003e;
    /**
     * In the black_alpha run the IDs go 0x7f06003e for black_alpha_0 and 0x7f06003f for
     * black_alpha_10. Next come 0x7f060040 for black_alpha_100 and then 0x7f060041 for
     * black_alpha_20, because the name 100 sorts ahead of 20. Code that builds an array of these
     * by ID must not assume suffix order.
     */
    public static final int black_alpha_10 = 0x7f06003f;
    public static final int black_alpha_100 = 0x7f060040;
    public static final int black_alpha_20 = 0x7f060041;
    public static final int black_alpha_30 = 0x7f060042;
    public static final int black_alpha_40 = 0x7f060043;
    public static final int black_alpha_50 = 0x7f060044;
    public static final int black_alpha_60 = 0x7f060045;
    public static final int black_alpha_70 = 0x7f060046;
    public static final int black_alpha_80 = 0x7f060047;
    public static final int black_alpha_90 = 0x7f060048;
    public static final int cartoon = 0x7f060057;
    public static final int cartoon_10 = 0x7f060058;
    /**
     * Names in this run are ordered by character code, so uppercase names such as color_FFDC7B
     * (0x7f060079) come before lowercase ones such as color_acacac (0x7f06007a).
     */
    public static final int color_202124 = 0x7f060059;
    public static final int color_27272A = 0x7f06005a;
    public static final int color_333335 = 0x7f06005b;
    public static final int color_474D5B = 0x7f06005c;
    public static final int color_474D5B_20 = 0x7f06005d;
    public static final int color_474D5B_50 = 0x7f06005e;
    public static final int color_4974F4 = 0x7f06005f;
    public static final int color_4C7AFF = 0x7f060060;
    public static final int color_76DDFF = 0x7f060061;
    public static final int color_7d7d7d = 0x7f060062;
    public static final int color_80333335 = 0x7f060063;
    public static final int color_888888 = 0x7f060064;
    public static final int color_A2A8B9 = 0x7f060065;
    public static final int color_A880EE = 0x7f060066;
    public static final int color_C26AFF = 0x7f060067;
    public static final int color_DADEE8 = 0x7f060068;
    public static final int color_DDABFF = 0x7f060069;
    public static final int color_E062FF = 0x7f06006a;
    public static final int color_E4E4E4 = 0x7f06006b;
    public static final int color_E69F6B = 0x7f06006c;
    public static final int color_F2D26E = 0x7f06006d;
    public static final int color_F693AE = 0x7f06006e;
    public static final int color_F899ED = 0x7f06006f;
    public static final int color_FF437D = 0x7f060070;
    public static final int color_FF68BB = 0x7f060071;
    public static final int color_FF7663 = 0x7f060072;
    public static final int color_FF7B7B = 0x7f060073;
    public static final int color_FF7EE9 = 0x7f060074;
    public static final int color_FF9663 = 0x7f060075;
    public static final int color_FF96CF = 0x7f060076;
    public static final int color_FFC46E = 0x7f060077;
    public static final int color_FFD566 = 0x7f060078;
    public static final int color_FFDC7B = 0x7f060079;
    public static final int color_acacac = 0x7f06007a;
    public static final int color_f09767 = 0x7f06007b;
    public static final int color_f09767_alpha_5 = 0x7f06007c;
    public static final int color_f09767_alpha_50 = 0x7f06007d;
    public static final int color_f5f8ff = 0x7f06007e;
    public static final int color_red_1 = 0x7f06007f;
    public static final int color_transparent = 0x7f060080;
    public static final int dark_gray = 0x7f06008c;
    public static final int gender = 0x7f0600c6;
    public static final int gender_10 = 0x7f0600c7;
    public static final int ic_launcher_background = 0x7f0600ca;
    public static final int item_select_bj = 0x7f0600cc;
    public static final int main = 0x7f060237;
    public static final int main_alpha_90 = 0x7f060238;
    public static final int purple_200 = 0x7f0602e3;
    public static final int purple_500 = 0x7f0602e4;
    public static final int purple_700 = 0x7f0602e5;
    public static final int select_tab_bjcolor = 0x7f0602ec;
    public static final int select_tab_color = 0x7f0602ed;
    public static final int select_tab_text = 0x7f0602ee;
    public static final int smile = 0x7f0602ef;
    public static final int smile_1 = 0x7f0602f0;
    public static final int smile_10 = 0x7f0602f1;
    public static final int splash_background = 0x7f0602f2;
    public static final int tab_unselect = 0x7f0602f9;
    /**
     * For a resource declared as a state list, ContextCompat.getColorStateList(context, id)
     * returns every state, while getColor returns only the default color. The _selector entries
     * here resolve through the same calls as the rest.
     */
    public static final int tc_age_selector = 0x7f0602fc;
    public static final int tc_agreement = 0x7f0602fd;
    public static final int tc_animal_selector = 0x7f0602fe;
    public static final int tc_disable = 0x7f0602ff;
    public static final int tc_disable50 = 0x7f060300;
    public static final int tc_gender_selector = 0x7f060301;
    public static final int tc_gold = 0x7f060302;
    public static final int tc_normal = 0x7f060303;
    public static final int tc_org = 0x7f060304;
    public static final int tc_smile_selector = 0x7f060305;
    public static final int teal_200 = 0x7f060306;
    public static final int teal_700 = 0x7f060307;
    public static final int text_common = 0x7f060308;
    public static final int text_main = 0x7f060309;
    public static final int text_nav_normal = 0x7f06030a;
    public static final int text_sub = 0x7f06030b;
    public static final int top_title_dark = 0x7f06030e;
    public static final int top_title_light = 0x7f06030f;
    public static final int vip_textColor = 0x7f060319;
    public static final int white = 0x7f06031b;
    public static final int white_alpha_10 = 0x7f06031c;
    public static final int white_alpha_20 = 0x7f06031d;
    public static final int white_alpha_30 = 0x7f06031e;
    public static final int white_alpha_40 = 0x7f06031f;
    /**
     * white_alpha_5 (0x7f060320) sits after white_alpha_40 and before white_alpha_50, again
     * because of the character order of the names.
     */
    public static final int white_alpha_5 = 0x7f060320;
    public static final int white_alpha_50 = 0x7f060321;
    public static final int white_alpha_60 = 0x7f060322;
    public static final int white_alpha_70 = 0x7f060323;
    public static final int white_alpha_80 = 0x7f060324;
    public static final int white_alpha_90 = 0x7f060325;
}
