/*
 * Style and theme resource IDs. A theme ID takes effect through Activity.setTheme(id) only when
 * called before setContentView, because attributes are resolved as each view is inflated. A dialog
 * style goes to a constructor such as Dialog(context, themeResId) or to DialogFragment.setStyle,
 * which must run before the dialog is created.
 */
package com.elrovik.face;

public final class R$style {
    public static final int AppTheme_Transparent = 0x7f140008;
    public static final int CircleStyle = 0x7f140115;
    public static final int DialogBlack = 0x7f140119;
    public static final int RoundStyle12 = 0x7f14016a;
    public static final int RoundStyle16 = 0x7f14016b;
    public static final int RoundStyle20 = 0x7f14016c;
    public static final int RoundStyleTop20 = 0x7f14016d;
    public static final int Theme_AnimalFace = 0x7f140229;
    public static final int bottom_tab_title_active = 0x7f140473;
    public static final int bottom_tab_title_inactive = 0x7f140474;
    public static final int dialog_animal_loading = 0x7f140476;
    public static final int dialog_animal_loading_alpha_10 = 0x7f140477;
    public static final int dialog_loading = 0x7f140478;
    public static final int dialog_normal = 0x7f140479;
    public static final int dialog_pet_guide = 0x7f14047a;
    public static final int face_tab_text_style = 0x7f14047c;
    public static final int home_tab_text_style = 0x7f14047d;
    public static final int transparent_dialog_style = 0x7f140482;
}
