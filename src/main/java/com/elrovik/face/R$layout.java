/*
 * Layout resource IDs for screens, dialogs, list rows and reusable pieces. Each one becomes a view
 * tree through LayoutInflater.inflate(id, parent, attachToRoot), through
 * Activity.setContentView(id), or through a fragment that inflates it. These are compile-time int
 * constants, so Java callers receive the numbers themselves, and a changed value here does not
 * reach classes that were not rebuilt against it. IDs ascend in name order, so entries sharing a
 * prefix appear one after another.
 */
package com.elrovik.face;

public final class R$layout {
    public static final int activity_main = 0x7f0c001d;
    public static final int adapter_style_list = 0x7f0c001f;
    /**
     * A layout such as these dialog_ entries loses the layout_width and layout_height on its root
     * when inflated with a null parent, because a parent reads those parameters.
     * Dialog.setContentView(id) avoids this by supplying the window's content frame as the parent.
     */
    public static final int dialog_accout_logoff = 0x7f0c00aa;
    public static final int dialog_animal_loading = 0x7f0c00ab;
    public static final int dialog_base_skin_api_ad = 0x7f0c00ac;
    public static final int dialog_face_score = 0x7f0c00ad;
    public static final int dialog_fragment_free_unlock = 0x7f0c00ae;
    public static final int dialog_fragment_history = 0x7f0c00af;
    public static final int dialog_fragment_retain_share = 0x7f0c00b0;
    public static final int dialog_fragment_share = 0x7f0c00b1;
    public static final int dialog_gender = 0x7f0c00b2;
    public static final int dialog_get_prop_succeed = 0x7f0c00b3;
    public static final int dialog_go_pet_or_face_animal = 0x7f0c00b4;
    public static final int dialog_launch_reward = 0x7f0c00b5;
    /**
     * dialog_loading (0x7f0c00b6) and dialog_loading_1 (0x7f0c00b7) are separate resources with
     * adjacent IDs; the suffix gives a distinct layout, and inflating one never reads the other.
     */
    public static final int dialog_loading = 0x7f0c00b6;
    public static final int dialog_loading_1 = 0x7f0c00b7;
    public static final int dialog_major_anlayse = 0x7f0c00b8;
    public static final int dialog_name_pet = 0x7f0c00b9;
    public static final int dialog_pet_guide = 0x7f0c00ba;
    public static final int dialog_potential_score = 0x7f0c00bb;
    public static final int dialog_skin_analyse = 0x7f0c00bc;
    public static final int dialog_skin_load = 0x7f0c00bd;
    public static final int dialog_total_score = 0x7f0c00be;
    public static final int dialog_unlock_pet = 0x7f0c00bf;
    public static final int dialog_user_agreement = 0x7f0c00c0;
    public static final int dialog_user_retention = 0x7f0c00c1;
    public static final int dialog_wx_login = 0x7f0c00c2;
    public static final int dialog_wx_logout = 0x7f0c00c3;
    /**
     * The fragment_ entries start here. Any of them given to the androidx Fragment(int
     * contentLayoutId) constructor is inflated by the default onCreateView into the container the
     * FragmentManager supplies. That inflation uses attachToRoot false, because the manager adds
     * the view itself.
     */
    public static final int fragment_about = 0x7f0c00ce;
    public static final int fragment_analyse_limit = 0x7f0c00cf;
    /**
     * Names ending in _nav, such as fragment_analyse_nav, are plain layout IDs like the rest; the
     * integer itself carries no link to the R$navigation graph IDs.
     */
    public static final int fragment_analyse_nav = 0x7f0c00d0;
    public static final int fragment_analyse_result = 0x7f0c00d1;
    public static final int fragment_analyse_result_guide = 0x7f0c00d2;
    public static final int fragment_analyse_skin_guide_basics = 0x7f0c00d3;
    public static final int fragment_camera = 0x7f0c00d4;
    public static final int fragment_camera_nav = 0x7f0c00d5;
    public static final int fragment_child_select_pet = 0x7f0c00d6;
    public static final int fragment_child_select_wall = 0x7f0c00d7;
    public static final int fragment_child_wall_one = 0x7f0c00d8;
    public static final int fragment_debug = 0x7f0c00d9;
    public static final int fragment_face_analyse = 0x7f0c00da;
    public static final int fragment_face_analyse_start = 0x7f0c00db;
    public static final int fragment_face_analyse_start_q = 0x7f0c00dc;
    public static final int fragment_gold_store = 0x7f0c00dd;
    public static final int fragment_home_view_pager = 0x7f0c00de;
    public static final int fragment_image_processing = 0x7f0c00df;
    public static final int fragment_imitate_camera = 0x7f0c00e0;
    public static final int fragment_ins_sticker_img = 0x7f0c00e1;
    public static final int fragment_ins_sticker_video = 0x7f0c00e2;
    public static final int fragment_pet = 0x7f0c00e3;
    public static final int fragment_pet_nav = 0x7f0c00e4;
    public static final int fragment_pet_start_destination = 0x7f0c00e5;
    public static final int fragment_prop_store = 0x7f0c00e6;
    public static final int fragment_q_animal = 0x7f0c00e7;
    public static final int fragment_q_animal_processing = 0x7f0c00e8;
    public static final int fragment_q_face = 0x7f0c00e9;
    public static final int fragment_result_age = 0x7f0c00ea;
    public static final int fragment_result_animal = 0x7f0c00eb;
    public static final int fragment_result_animal_interpretation = 0x7f0c00ec;
    public static final int fragment_result_cartoon = 0x7f0c00ed;
    public static final int fragment_result_expression = 0x7f0c00ee;
    public static final int fragment_result_gender = 0x7f0c00ef;
    public static final int fragment_result_ins_sticker = 0x7f0c00f0;
    public static final int fragment_save_to_album = 0x7f0c00f1;
    public static final int fragment_select_pet = 0x7f0c00f2;
    public static final int fragment_select_wall = 0x7f0c00f3;
    public static final int fragment_selected = 0x7f0c00f4;
    public static final int fragment_selected_nav = 0x7f0c00f5;
    public static final int fragment_settings = 0x7f0c00f6;
    public static final int fragment_splash = 0x7f0c00f7;
    public static final int fragment_sub_iap = 0x7f0c00f8;
    public static final int fragment_tutorial_face_animal = 0x7f0c00f9;
    public static final int fragment_tutorial_face_animal_result = 0x7f0c00fa;
    public static final int fragment_vip_manage = 0x7f0c00fb;
    public static final int fragment_wallpaper_nav = 0x7f0c00fc;
    /**
     * The item_ entries start here. A row layout given to a RecyclerView adapter's
     * onCreateViewHolder must be inflated with inflate(id, parent, false). Passing true would
     * attach it at once, and the RecyclerView then fails when it adds a view that already has a
     * parent.
     */
    public static final int item_a1 = 0x7f0c00fe;
    public static final int item_analyse_result_guide = 0x7f0c00ff;
    public static final int item_analyse_skin_guide_basics = 0x7f0c0100;
    public static final int item_analyse_skin_guide_empty = 0x7f0c0101;
    public static final int item_analyse_skin_guide_major = 0x7f0c0102;
    public static final int item_b1 = 0x7f0c0103;
    public static final int item_b1_child = 0x7f0c0104;
    public static final int item_b2 = 0x7f0c0105;
    public static final int item_banner_ad = 0x7f0c0106;
    public static final int item_c1 = 0x7f0c0107;
    public static final int item_c1_child = 0x7f0c0108;
    public static final int item_c2_child = 0x7f0c0109;
    public static final int item_goods_ad = 0x7f0c010a;
    public static final int item_goods_vip = 0x7f0c010b;
    public static final int item_history = 0x7f0c010c;
    public static final int item_history_text = 0x7f0c010d;
    public static final int item_ins = 0x7f0c010e;
    public static final int item_pack_level_2 = 0x7f0c010f;
    public static final int item_pack_level_3 = 0x7f0c0110;
    public static final int item_prop_store = 0x7f0c0111;
    public static final int item_prop_store_pack = 0x7f0c0112;
    public static final int item_result_ins_top = 0x7f0c0113;
    public static final int item_result_top = 0x7f0c0114;
    public static final int item_selected_top = 0x7f0c0115;
    public static final int item_share = 0x7f0c0116;
    public static final int item_share_record = 0x7f0c0117;
    /**
     * item_skin_analyse_one, _three and _two take IDs 0x7f0c0118, 0x7f0c0119 and 0x7f0c011a, so
     * their order by ID is one, three, two. The item_skin_share_ group below follows the same
     * pattern, so code that picks a layout by offset from the first must not assume word order.
     */
    public static final int item_skin_analyse_one = 0x7f0c0118;
    public static final int item_skin_analyse_three = 0x7f0c0119;
    public static final int item_skin_analyse_two = 0x7f0c011a;
    public static final int item_skin_basic = 0x7f0c011b;
    public static final int item_skin_major = 0x7f0c011c;
    public static final int item_skin_original = 0x7f0c011d;
    public static final int item_skin_share_four = 0x7f0c011e;
    public static final int item_skin_share_one = 0x7f0c011f;
    public static final int item_skin_share_three = 0x7f0c0120;
    public static final int item_skin_share_two = 0x7f0c0121;
    public static final int item_sub_6_des = 0x7f0c0122;
    public static final int item_tab_camera = 0x7f0c0123;
    public static final int item_tab_normal = 0x7f0c0124;
    public static final int item_wallpaper = 0x7f0c0125;
    public static final int item_wallpaper_one = 0x7f0c0126;
    public static final int layout_agreement = 0x7f0c01d7;
    public static final int layout_analyse_result = 0x7f0c01d8;
    public static final int layout_animal_face = 0x7f0c01d9;
    public static final int layout_animal_loading = 0x7f0c01da;
    public static final int layout_animal_q1 = 0x7f0c01db;
    public static final int layout_animal_q2 = 0x7f0c01dc;
    public static final int layout_animal_q3 = 0x7f0c01dd;
    public static final int layout_animal_q4 = 0x7f0c01de;
    public static final int layout_animal_q5 = 0x7f0c01df;
    public static final int layout_animal_q6 = 0x7f0c01e0;
    public static final int layout_animal_q7 = 0x7f0c01e1;
    public static final int layout_animal_q8 = 0x7f0c01e2;
    public static final int layout_animal_q9 = 0x7f0c01e3;
    public static final int layout_face_detect_error = 0x7f0c01e4;
    /**
     * layout_face_q10 (0x7f0c01e6) falls between layout_face_q1 (0x7f0c01e5) and layout_face_q2
     * (0x7f0c01e7). By contrast, layout_animal_q1 to q9 run from 0x7f0c01db to 0x7f0c01e3 in
     * numeric order, only because none of their names has a two-digit suffix.
     */
    public static final int layout_face_q1 = 0x7f0c01e5;
    public static final int layout_face_q10 = 0x7f0c01e6;
    public static final int layout_face_q2 = 0x7f0c01e7;
    public static final int layout_face_q3 = 0x7f0c01e8;
    public static final int layout_face_q4 = 0x7f0c01e9;
    public static final int layout_face_q5 = 0x7f0c01ea;
    public static final int layout_face_q6 = 0x7f0c01eb;
    public static final int layout_face_q7 = 0x7f0c01ec;
    public static final int layout_face_q8 = 0x7f0c01ed;
    public static final int layout_face_q9 = 0x7f0c01ee;
    public static final int layout_iap_style_32 = 0x7f0c01ef;
    public static final int layout_load_more_footer = 0x7f0c01f0;
    public static final int layout_loading = 0x7f0c01f1;
    public static final int layout_pag_view = 0x7f0c01f2;
    public static final int layout_refresh_header = 0x7f0c01f3;
    public static final int layout_scanning = 0x7f0c01f4;
    public static final int layout_share_star = 0x7f0c01f5;
    /**
     * The layout_sub_style_ numbers also follow name order: 0, 1, 10, 14, 15, 16, 19, 2, 21, 5, 6,
     * 7, 9. So layout_sub_style_2 is 0x7f0c01fd, after layout_sub_style_19 at 0x7f0c01fc. A lookup
     * from a style number to a layout has to list each pair rather than compute the ID.
     */
    public static final int layout_sub_style_0 = 0x7f0c01f6;
    public static final int layout_sub_style_1 = 0x7f0c01f7;
    public static final int layout_sub_style_10 = 0x7f0c01f8;
    public static final int layout_sub_style_14 = 0x7f0c01f9;
    public static final int layout_sub_style_15 = 0x7f0c01fa;
    public static final int layout_sub_style_16 = 0x7f0c01fb;
    public static final int layout_sub_style_19 = 0x7f0c01fc;
    public static final int layout_sub_style_2 = 0x7f0c01fd;
    public static final int layout_sub_style_21 = 0x7f0c01fe;
    public static final int layout_sub_style_5 = 0x7f0c01ff;
    public static final int layout_sub_style_6 = 0x7f0c0200;
    public static final int layout_sub_style_7 = 0x7f0c0201;
    public static final int layout_sub_style_9 = 0x7f0c0202;
    public static final int layout_subiap_style_13 = 0x7f0c0203;
    public static final int layout_subscribe_agreement = 0x7f0c0204;
    public static final int layout_tutorial_a5 = 0x7f0c0205;
    public static final int layout_tutorial_c1 = 0x7f0c0206;
    public static final int layout_tutorial_c4 = 0x7f0c0207;
    /**
     * merge_item_a1 (0x7f0c022c) is a separate resource from item_a1 (0x7f0c00fe). If its root is
     * a merge element, LayoutInflater.inflate requires a non-null parent with attachToRoot true
     * and throws InflateException otherwise.
     */
    public static final int merge_item_a1 = 0x7f0c022c;
    public static final int tab_select_pet = 0x7f0c025f;
    public static final int toast_center_layout = 0x7f0c0260;
    public static final int view_guide_dot = 0x7f0c0267;
    public static final int view_result_lock = 0x7f0c0269;
    /**
     * If one of these viewstub_ layouts is set on a ViewStub, ViewStub.inflate() replaces the stub
     * with the inflated root and returns it. A second inflate() call on that stub fails, because
     * the stub has left the hierarchy.
     */
    public static final int viewstub_skin_major_score = 0x7f0c026a;
    public static final int viewstub_skin_score = 0x7f0c026b;
    public static final int viewstub_total_score = 0x7f0c026c;
}
