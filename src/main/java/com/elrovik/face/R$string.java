/*
 * Declares a flat table of 973 named int constants in one public final class, with no methods, no
 * mutable state and no run-time logic; other code reads a value simply by naming a field. Every
 * field is public static final with a literal initializer, so Java treats each one as a constant
 * variable and inlines its number into every class that refers to it, which means a changed value
 * reaches those classes only when they are recompiled as well. All 973 values are distinct and lie
 * between 2132017152 and 2132018600. They mostly climb by one from field to field, broken by
 * unheld gaps and by three spots where declaration order and numeric order disagree.
 */
package com.elrovik.face;

/**
 * Being final, the class cannot be subclassed, yet with no constructor declared it still has
 * Java's implicit public no-argument constructor; an instance would carry nothing, since every
 * member is static. Because each field is a constant expression, any field can serve as a case
 * label in a switch on an int, and two such labels in one switch would only clash if their values
 * matched, which no pair of fields here does.
 */
public final class R$string {
    /**
     * Declared first but holding 2132017157, one above the last of the five a_f_a01_ fields that
     * follow, so the earliest declaration is not the smallest value: that is 2132017152, on
     * a_f_a01_text1. Among these six fields the lower numbers go to the names that sort first by
     * character code, because '1' (code 49) precedes '_' (code 95).
     */
    public static final int a_f_a0_text = 2132017157;
    /**
     * a_f_a01_text1 through a_f_a01_text5 run 2132017152 to 2132017156 with no gap, so within this
     * run text1 plus n minus 1 gives textn; for example 2132017152 + 3 = 2132017155, the value of
     * a_f_a01_text4. Adding 5 goes past the run and reaches a_f_a0_text instead.
     */
    public static final int a_f_a01_text1 = 2132017152;
    public static final int a_f_a01_text2 = 2132017153;
    public static final int a_f_a01_text3 = 2132017154;
    public static final int a_f_a01_text4 = 2132017155;
    public static final int a_f_a01_text5 = 2132017156;
    /**
     * From here through a_t_q_9_text4 the values rise by exactly one per field, 2132017158 to
     * 2132017180, resuming directly after a_f_a0_text at 2132017157, so the first 29 values in the
     * class, 2132017152 to 2132017180, form one unbroken block.
     */
    public static final int a_f_a2_text1 = 2132017158;
    public static final int a_f_a3_text1 = 2132017159;
    public static final int a_f_a4_text1 = 2132017160;
    public static final int a_f_a5_text1 = 2132017161;
    public static final int a_f_a6_text1 = 2132017162;
    public static final int a_f_a7_text1 = 2132017163;
    public static final int a_t_a3_text1 = 2132017164;
    public static final int a_t_a3_text2 = 2132017165;
    public static final int a_t_a3_title1 = 2132017166;
    public static final int a_t_a4_title1 = 2132017167;
    public static final int a_t_a5_text1 = 2132017168;
    public static final int a_t_a5_text2 = 2132017169;
    public static final int a_t_a5_title = 2132017170;
    /**
     * The digits 6 to 9 inside the a_t_q_ names do not track the values: a_t_q_6_btn1 is
     * 2132017171 and a_t_q_9_text1 is 2132017177, six apart though the name digits differ by
     * three, because each group holds a different number of fields (three, one, two and four).
     */
    public static final int a_t_q_6_btn1 = 2132017171;
    public static final int a_t_q_6_btn2 = 2132017172;
    public static final int a_t_q_6_title = 2132017173;
    public static final int a_t_q_7_text = 2132017174;
    public static final int a_t_q_8_content = 2132017175;
    public static final int a_t_q_8_title = 2132017176;
    public static final int a_t_q_9_text1 = 2132017177;
    public static final int a_t_q_9_text2 = 2132017178;
    public static final int a_t_q_9_text3 = 2132017179;
    public static final int a_t_q_9_text4 = 2132017180;
    /**
     * The values jump from 2132017180 to 2132017208 here; no field in the class holds any of the
     * 27 numbers 2132017181 through 2132017207, so an int in that range matches none of these
     * names.
     */
    public static final int ad_load_failed = 2132017208;
    public static final int age = 2132017209;
    public static final int agree = 2132017210;
    public static final int agree_agreement = 2132017211;
    public static final int agree_and_continue = 2132017212;
    public static final int agreement = 2132017213;
    /**
     * agreement_1, agreement_1_1, agreement_2 and agreement_2_1 hold 2132017214 through 2132017217
     * in that order, so each nested suffix sits directly after its parent and before the next
     * parent, not after all the plain suffixes.
     */
    public static final int agreement_1 = 2132017214;
    public static final int agreement_1_1 = 2132017215;
    public static final int agreement_2 = 2132017216;
    public static final int agreement_2_1 = 2132017217;
    public static final int agreement_sub_s0 = 2132017218;
    public static final int agreement_title = 2132017219;
    public static final int ai_draw = 2132017220;
    public static final int alipay_pay = 2132017221;
    public static final int all_history_show = 2132017222;
    public static final int all_makeup_is_free_to_unlock = 2132017223;
    public static final int allow_camera_permission = 2132017224;
    public static final int allow_permission = 2132017225;
    public static final int allow_storage_permission = 2132017226;
    public static final int alpaca = 2132017227;
    /**
     * The fourteen analyse_ fields fill 2132017228 to 2132017241 contiguously, but
     * analyse_complete (2132017231) and analyse_face (2132017234) sit between the animal stems, so
     * adding a fixed step to analyse_bird does not walk only animal fields: analyse_bird + 3 is
     * analyse_complete, not analyse_deer.
     */
    public static final int analyse_bird = 2132017228;
    public static final int analyse_cat = 2132017229;
    public static final int analyse_catfish = 2132017230;
    public static final int analyse_complete = 2132017231;
    public static final int analyse_deer = 2132017232;
    public static final int analyse_dog = 2132017233;
    public static final int analyse_face = 2132017234;
    public static final int analyse_fox = 2132017235;
    public static final int analyse_frog = 2132017236;
    public static final int analyse_pig = 2132017237;
    public static final int analyse_rabbit = 2132017238;
    public static final int analyse_snake = 2132017239;
    public static final int analyse_swan = 2132017240;
    public static final int analyse_wolf = 2132017241;
    /**
     * animal_face is 2132017243 while the field before it, analyse_wolf, is 2132017241; the number
     * 2132017242 is held by no field.
     */
    public static final int animal_face = 2132017243;
    public static final int animal_face_play = 2132017244;
    public static final int animal_similar = 2132017245;
    /**
     * app_name jumps to 2132017398 from animal_similar at 2132017245, leaving 152 unheld numbers,
     * 2132017246 through 2132017397; 2132017399, between app_name and appearance_enhancement, is
     * unheld too.
     */
    public static final int app_name = 2132017398;
    public static final int appearance_enhancement = 2132017400;
    /**
     * appstore_search (2132017402) is declared before apply (2132017401), the second spot where
     * declaration order and numeric order disagree; as with the a_f_ fields, the lower number goes
     * to the name that sorts first by character code, 'l' before 's'. Walking these fields in
     * declaration order therefore does not yield ascending values.
     */
    public static final int appstore_search = 2132017402;
    public static final int apply = 2132017401;
    /**
     * The fourteen attribute_type_ fields span 2132017403 to 2132017416 in character order of
     * their suffixes, not numeric order: _1 is 2132017403, _10 through _14 take 2132017404 to
     * 2132017408, and _2 is 2132017409. Turning an index n into a value as attribute_type_1 + n -
     * 1 is right only for n = 1; n = 2 gives attribute_type_10 and n = 14 gives attribute_type_9.
     */
    public static final int attribute_type_1 = 2132017403;
    public static final int attribute_type_10 = 2132017404;
    public static final int attribute_type_11 = 2132017405;
    public static final int attribute_type_12 = 2132017406;
    public static final int attribute_type_13 = 2132017407;
    public static final int attribute_type_14 = 2132017408;
    public static final int attribute_type_2 = 2132017409;
    public static final int attribute_type_3 = 2132017410;
    public static final int attribute_type_4 = 2132017411;
    public static final int attribute_type_5 = 2132017412;
    public static final int attribute_type_6 = 2132017413;
    public static final int attribute_type_7 = 2132017414;
    public static final int attribute_type_8 = 2132017415;
    public static final int attribute_type_9 = 2132017416;
    /**
     * auto_gender through bottom_button_pro fill 2132017417 to 2132017426 one apart, continuing
     * the attribute_type_ block with no gap in between.
     */
    public static final int auto_gender = 2132017417;
    public static final int back = 2132017418;
    public static final int bear = 2132017419;
    public static final int beauty_empty_applying = 2132017420;
    public static final int beauty_empty_button = 2132017421;
    public static final int beauty_empty_title1 = 2132017422;
    public static final int beauty_empty_title2 = 2132017423;
    public static final int beginner_tutorial = 2132017424;
    public static final int bottom_button_download = 2132017425;
    public static final int bottom_button_pro = 2132017426;
    /**
     * btn_building starts at 2132017437 after bottom_button_pro at 2132017426, leaving the ten
     * numbers 2132017427 through 2132017436 unheld.
     */
    public static final int btn_building = 2132017437;
    public static final int btn_to_build = 2132017438;
    public static final int by_provide = 2132017439;
    /**
     * camera_ai_tips at 2132017447 follows by_provide at 2132017439, so the seven numbers
     * 2132017440 through 2132017446 are held by no field.
     */
    public static final int camera_ai_tips = 2132017447;
    public static final int camera_animal_tips = 2132017448;
    public static final int camera_looks_tips = 2132017449;
    public static final int can_not_choose_video = 2132017450;
    public static final int can_not_del_last_item = 2132017451;
    public static final int cancel = 2132017452;
    public static final int cancel_sub_failed = 2132017453;
    public static final int cancel_sub_succeed = 2132017454;
    public static final int cat = 2132017455;
    public static final int change = 2132017456;
    /**
     * charging_type_ keeps its trailing underscore as declared; it holds 2132017460 after change
     * at 2132017456, leaving 2132017457 through 2132017459 unheld, and charging_type_auto follows
     * at 2132017461.
     */
    public static final int charging_type_ = 2132017460;
    public static final int charging_type_auto = 2132017461;
    public static final int check = 2132017462;
    public static final int choose_your_skin = 2132017463;
    /**
     * The five chose_ fields hold 2132017464 to 2132017468 one apart in the order eye, face,
     * gender, lip, nose, so chose_eye + 4 is chose_nose; they sit right after choose_your_skin at
     * 2132017463.
     */
    public static final int chose_eye = 2132017464;
    public static final int chose_face = 2132017465;
    public static final int chose_gender = 2132017466;
    public static final int chose_lip = 2132017467;
    public static final int chose_nose = 2132017468;
    public static final int clean = 2132017469;
    /**
     * click_again_exit is 2132017471 while clean is 2132017469; 2132017470 is held by no field.
     */
    public static final int click_again_exit = 2132017471;
    public static final int click_login = 2132017472;
    public static final int click_start = 2132017473;
    public static final int click_the_button_below = 2132017474;
    /**
     * composite_score at 2132017493 follows click_the_button_below at 2132017474, so the eighteen
     * numbers 2132017475 through 2132017492 are unheld.
     */
    public static final int composite_score = 2132017493;
    public static final int confirm = 2132017494;
    public static final int confirm_logoff = 2132017495;
    public static final int confirm_retention = 2132017496;
    public static final int confirm_retention_app = 2132017497;
    public static final int confirm_sub = 2132017498;
    public static final int continue_now = 2132017499;
    public static final int count_down_toast = 2132017500;
    public static final int currently_reward_state = 2132017501;
    /**
     * dark_circle_0 to dark_circle_3 are consecutive, 2132017502 to 2132017505, so dark_circle_0 +
     * k is dark_circle_k for k from 0 to 3; k = 4 gives 2132017506, which is demo_video_title, not
     * a fifth dark_circle_ field.
     */
    public static final int dark_circle_0 = 2132017502;
    public static final int dark_circle_1 = 2132017503;
    public static final int dark_circle_2 = 2132017504;
    public static final int dark_circle_3 = 2132017505;
    public static final int demo_video_title = 2132017506;
    /**
     * The nine dialog_ fields run 2132017507 to 2132017515. The four
     * dialog_btn_unlock_pro_skin_analyse_ fields are consecutive (2132017508 to 2132017511), while
     * dialog_des_ad_base_skin_api and dialog_title_ad_base_skin_api fall at 2132017512 and
     * 2132017514, apart from dialog_btn_ad_base_skin_api at 2132017507 with which they share a
     * stem.
     */
    public static final int dialog_btn_ad_base_skin_api = 2132017507;
    public static final int dialog_btn_unlock_pro_skin_analyse_1 = 2132017508;
    public static final int dialog_btn_unlock_pro_skin_analyse_2 = 2132017509;
    public static final int dialog_btn_unlock_pro_skin_analyse_3 = 2132017510;
    public static final int dialog_btn_unlock_pro_skin_analyse_4 = 2132017511;
    public static final int dialog_des_ad_base_skin_api = 2132017512;
    public static final int dialog_launch_reward_des = 2132017513;
    public static final int dialog_title_ad_base_skin_api = 2132017514;
    public static final int dialog_title_unlock_pro_skin_analyse = 2132017515;
    public static final int difference_playback_volume = 2132017516;
    public static final int disagree = 2132017517;
    public static final int dog = 2132017518;
    public static final int download_promotion_report = 2132017519;
    public static final int dress_and_hair_style_free_to_unlock = 2132017520;
    public static final int dress_guide = 2132017521;
    /**
     * The 113 dress_name_ fields fill 2132017522 to 2132017634 without a gap, ordered by the
     * characters of their suffixes: dress_name_1 is 2132017522, dress_name_12 is 2132017523 and
     * dress_name_2 is 2132017529. Suffixes 9, 10, 11, 14, 19 and 20 have no field, so neither
     * adding to a base value nor counting suffixes maps a suffix number to its value.
     */
    public static final int dress_name_1 = 2132017522;
    public static final int dress_name_12 = 2132017523;
    public static final int dress_name_13 = 2132017524;
    public static final int dress_name_15 = 2132017525;
    public static final int dress_name_16 = 2132017526;
    public static final int dress_name_17 = 2132017527;
    public static final int dress_name_18 = 2132017528;
    public static final int dress_name_2 = 2132017529;
    public static final int dress_name_21 = 2132017530;
    public static final int dress_name_22 = 2132017531;
    public static final int dress_name_23 = 2132017532;
    public static final int dress_name_24 = 2132017533;
    public static final int dress_name_25 = 2132017534;
    public static final int dress_name_26 = 2132017535;
    public static final int dress_name_27 = 2132017536;
    public static final int dress_name_28 = 2132017537;
    public static final int dress_name_29 = 2132017538;
    public static final int dress_name_3 = 2132017539;
    public static final int dress_name_30 = 2132017540;
    public static final int dress_name_31 = 2132017541;
    public static final int dress_name_32 = 2132017542;
    public static final int dress_name_33 = 2132017543;
    public static final int dress_name_34 = 2132017544;
    public static final int dress_name_35 = 2132017545;
    public static final int dress_name_36 = 2132017546;
    public static final int dress_name_37 = 2132017547;
    public static final int dress_name_38 = 2132017548;
    public static final int dress_name_39 = 2132017549;
    public static final int dress_name_4 = 2132017550;
    public static final int dress_name_40 = 2132017551;
    public static final int dress_name_41 = 2132017552;
    public static final int dress_name_42 = 2132017553;
    public static final int dress_name_43 = 2132017554;
    public static final int dress_name_44 = 2132017555;
    public static final int dress_name_45 = 2132017556;
    public static final int dress_name_46 = 2132017557;
    public static final int dress_name_47 = 2132017558;
    public static final int dress_name_48 = 2132017559;
    public static final int dress_name_49 = 2132017560;
    public static final int dress_name_5 = 2132017561;
    public static final int dress_name_50 = 2132017562;
    /**
     * The five-digit dress_name_ suffixes run 50004 to 50012, 50015 to 50023, then 50050, 50052,
     * 50054, 50062, 50069 and 50071, yet these 24 fields hold 2132017563 to 2132017586 with no
     * gap; a missing suffix such as 50013 leaves no hole in the numbers, and the whole set sits
     * between dress_name_50 and dress_name_51.
     */
    public static final int dress_name_50004 = 2132017563;
    public static final int dress_name_50005 = 2132017564;
    public static final int dress_name_50006 = 2132017565;
    public static final int dress_name_50007 = 2132017566;
    public static final int dress_name_50008 = 2132017567;
    public static final int dress_name_50009 = 2132017568;
    public static final int dress_name_50010 = 2132017569;
    public static final int dress_name_50011 = 2132017570;
    public static final int dress_name_50012 = 2132017571;
    public static final int dress_name_50015 = 2132017572;
    public static final int dress_name_50016 = 2132017573;
    public static final int dress_name_50017 = 2132017574;
    public static final int dress_name_50018 = 2132017575;
    public static final int dress_name_50019 = 2132017576;
    public static final int dress_name_50020 = 2132017577;
    public static final int dress_name_50021 = 2132017578;
    public static final int dress_name_50022 = 2132017579;
    public static final int dress_name_50023 = 2132017580;
    public static final int dress_name_50050 = 2132017581;
    public static final int dress_name_50052 = 2132017582;
    public static final int dress_name_50054 = 2132017583;
    public static final int dress_name_50062 = 2132017584;
    public static final int dress_name_50069 = 2132017585;
    public static final int dress_name_50071 = 2132017586;
    public static final int dress_name_51 = 2132017587;
    public static final int dress_name_52 = 2132017588;
    public static final int dress_name_53 = 2132017589;
    public static final int dress_name_54 = 2132017590;
    public static final int dress_name_55 = 2132017591;
    public static final int dress_name_56 = 2132017592;
    public static final int dress_name_57 = 2132017593;
    public static final int dress_name_58 = 2132017594;
    public static final int dress_name_59 = 2132017595;
    public static final int dress_name_6 = 2132017596;
    public static final int dress_name_60 = 2132017597;
    public static final int dress_name_61 = 2132017598;
    public static final int dress_name_62 = 2132017599;
    public static final int dress_name_63 = 2132017600;
    public static final int dress_name_64 = 2132017601;
    public static final int dress_name_65 = 2132017602;
    public static final int dress_name_66 = 2132017603;
    public static final int dress_name_67 = 2132017604;
    public static final int dress_name_68 = 2132017605;
    public static final int dress_name_69 = 2132017606;
    public static final int dress_name_7 = 2132017607;
    public static final int dress_name_70 = 2132017608;
    public static final int dress_name_71 = 2132017609;
    public static final int dress_name_72 = 2132017610;
    public static final int dress_name_73 = 2132017611;
    public static final int dress_name_74 = 2132017612;
    public static final int dress_name_75 = 2132017613;
    public static final int dress_name_76 = 2132017614;
    public static final int dress_name_77 = 2132017615;
    public static final int dress_name_78 = 2132017616;
    public static final int dress_name_79 = 2132017617;
    public static final int dress_name_8 = 2132017618;
    public static final int dress_name_80 = 2132017619;
    public static final int dress_name_81 = 2132017620;
    public static final int dress_name_82 = 2132017621;
    public static final int dress_name_83 = 2132017622;
    public static final int dress_name_84 = 2132017623;
    public static final int dress_name_85 = 2132017624;
    public static final int dress_name_86 = 2132017625;
    public static final int dress_name_87 = 2132017626;
    public static final int dress_name_88 = 2132017627;
    public static final int dress_name_89 = 2132017628;
    public static final int dress_name_90 = 2132017629;
    public static final int dress_name_91 = 2132017630;
    public static final int dress_name_92 = 2132017631;
    public static final int dress_name_93 = 2132017632;
    public static final int dress_name_94 = 2132017633;
    public static final int dress_name_95 = 2132017634;
    /**
     * enable_after_min_ and enable_after_sec_ keep their trailing underscores as declared and hold
     * 2132017635 and 2132017636, the last values before a gap of 56 unheld numbers that ends at
     * eye, 2132017693.
     */
    public static final int enable_after_min_ = 2132017635;
    public static final int enable_after_sec_ = 2132017636;
    /**
     * eye, eye_1 and eye_2 hold 2132017693 to 2132017695, and eyes_circle_type closes this block
     * at 2132017702.
     */
    public static final int eye = 2132017693;
    public static final int eye_1 = 2132017694;
    public static final int eye_2 = 2132017695;
    /**
     * eye_pouch_severity_0 to _2 and eyelids_0 to _2 are back-to-back runs of three, 2132017696 to
     * 2132017698 and 2132017699 to 2132017701, so eye_pouch_severity_0 + 3 lands on eyelids_0
     * rather than on a fourth severity field.
     */
    public static final int eye_pouch_severity_0 = 2132017696;
    public static final int eye_pouch_severity_1 = 2132017697;
    public static final int eye_pouch_severity_2 = 2132017698;
    public static final int eyelids_0 = 2132017699;
    public static final int eyelids_1 = 2132017700;
    public static final int eyelids_2 = 2132017701;
    public static final int eyes_circle_type = 2132017702;
    /**
     * face is 2132017705 while eyes_circle_type above is 2132017702; 2132017703 and 2132017704 are
     * held by no field.
     */
    public static final int face = 2132017705;
    public static final int face_1 = 2132017706;
    public static final int face_2 = 2132017707;
    public static final int face_analyse_fail = 2132017708;
    public static final int face_analysis = 2132017709;
    public static final int face_detect_failed = 2132017710;
    /**
     * face_level_text2 to face_level_text8 are seven consecutive values, 2132017711 to 2132017717,
     * with no face_level_text1, so face_level_text2 - 1 is 2132017710, which is
     * face_detect_failed.
     */
    public static final int face_level_text2 = 2132017711;
    public static final int face_level_text3 = 2132017712;
    public static final int face_level_text4 = 2132017713;
    public static final int face_level_text5 = 2132017714;
    public static final int face_level_text6 = 2132017715;
    public static final int face_level_text7 = 2132017716;
    public static final int face_level_text8 = 2132017717;
    public static final int face_score = 2132017718;
    public static final int face_sticker_failed = 2132017719;
    public static final int failed_unlock = 2132017720;
    public static final int feed = 2132017721;
    public static final int female = 2132017722;
    public static final int first_launch_loading = 2132017723;
    public static final int fit_ = 2132017724;
    public static final int fitting_guide = 2132017725;
    public static final int free_after_ad = 2132017726;
    public static final int free_by_ad = 2132017727;
    public static final int free_unlock = 2132017728;
    public static final int free_unlock_btn = 2132017729;
    public static final int func_sticker = 2132017730;
    /**
     * gender_female and gender_male sit together at 2132017731 and 2132017732, while the separate
     * female and male fields lie far apart at 2132017722 and 2132017940, so the two pairs have no
     * fixed offset between them.
     */
    public static final int gender_female = 2132017731;
    public static final int gender_male = 2132017732;
    public static final int get_all_features_unlocked = 2132017733;
    public static final int get_it = 2132017734;
    public static final int get_it_after_successful_sharing = 2132017735;
    public static final int get_prop_succeed = 2132017736;
    public static final int get_reward = 2132017737;
    public static final int get_some_functions_use = 2132017738;
    public static final int get_tomorrow = 2132017739;
    public static final int give_up_tips = 2132017740;
    public static final int go_on = 2132017741;
    public static final int go_test = 2132017742;
    public static final int got_it = 2132017743;
    public static final int hair_guide = 2132017744;
    /**
     * The 70 hair_name_ fields fill 2132017745 to 2132017814 with no gap, and each suffix from 1
     * to 58 appears once, ordered by characters: hair_name_1 is 2132017745, hair_name_10 is
     * 2132017746 and hair_name_2 is 2132017756, so hair_name_1 + 1 yields hair_name_10, not
     * hair_name_2.
     */
    public static final int hair_name_1 = 2132017745;
    public static final int hair_name_10 = 2132017746;
    public static final int hair_name_11 = 2132017747;
    public static final int hair_name_12 = 2132017748;
    public static final int hair_name_13 = 2132017749;
    public static final int hair_name_14 = 2132017750;
    public static final int hair_name_15 = 2132017751;
    public static final int hair_name_16 = 2132017752;
    public static final int hair_name_17 = 2132017753;
    public static final int hair_name_18 = 2132017754;
    public static final int hair_name_19 = 2132017755;
    public static final int hair_name_2 = 2132017756;
    public static final int hair_name_20 = 2132017757;
    public static final int hair_name_21 = 2132017758;
    public static final int hair_name_22 = 2132017759;
    public static final int hair_name_23 = 2132017760;
    public static final int hair_name_24 = 2132017761;
    public static final int hair_name_25 = 2132017762;
    public static final int hair_name_26 = 2132017763;
    public static final int hair_name_27 = 2132017764;
    public static final int hair_name_28 = 2132017765;
    public static final int hair_name_29 = 2132017766;
    public static final int hair_name_3 = 2132017767;
    public static final int hair_name_30 = 2132017768;
    public static final int hair_name_31 = 2132017769;
    public static final int hair_name_32 = 2132017770;
    public static final int hair_name_33 = 2132017771;
    public static final int hair_name_34 = 2132017772;
    public static final int hair_name_35 = 2132017773;
    public static final int hair_name_36 = 2132017774;
    public static final int hair_name_37 = 2132017775;
    public static final int hair_name_38 = 2132017776;
    public static final int hair_name_39 = 2132017777;
    public static final int hair_name_4 = 2132017778;
    public static final int hair_name_40 = 2132017779;
    public static final int hair_name_41 = 2132017780;
    public static final int hair_name_42 = 2132017781;
    public static final int hair_name_43 = 2132017782;
    public static final int hair_name_44 = 2132017783;
    public static final int hair_name_45 = 2132017784;
    public static final int hair_name_46 = 2132017785;
    public static final int hair_name_47 = 2132017786;
    public static final int hair_name_48 = 2132017787;
    public static final int hair_name_49 = 2132017788;
    public static final int hair_name_5 = 2132017789;
    public static final int hair_name_50 = 2132017790;
    /**
     * The twelve five-digit hair_name_ suffixes, 50024 to 50035, are consecutive in both name and
     * value (2132017791 to 2132017802), so here hair_name_50024 + k is hair_name_(50024 + k) for k
     * from 0 to 11; they sit between hair_name_50 and hair_name_51.
     */
    public static final int hair_name_50024 = 2132017791;
    public static final int hair_name_50025 = 2132017792;
    public static final int hair_name_50026 = 2132017793;
    public static final int hair_name_50027 = 2132017794;
    public static final int hair_name_50028 = 2132017795;
    public static final int hair_name_50029 = 2132017796;
    public static final int hair_name_50030 = 2132017797;
    public static final int hair_name_50031 = 2132017798;
    public static final int hair_name_50032 = 2132017799;
    public static final int hair_name_50033 = 2132017800;
    public static final int hair_name_50034 = 2132017801;
    public static final int hair_name_50035 = 2132017802;
    public static final int hair_name_51 = 2132017803;
    public static final int hair_name_52 = 2132017804;
    public static final int hair_name_53 = 2132017805;
    public static final int hair_name_54 = 2132017806;
    public static final int hair_name_55 = 2132017807;
    public static final int hair_name_56 = 2132017808;
    public static final int hair_name_57 = 2132017809;
    public static final int hair_name_58 = 2132017810;
    public static final int hair_name_6 = 2132017811;
    public static final int hair_name_7 = 2132017812;
    public static final int hair_name_8 = 2132017813;
    public static final int hair_name_9 = 2132017814;
    public static final int hairstyle_guide = 2132017815;
    /**
     * Each of the twelve has_ fields (2132017816 to 2132017827) has a no_ field with the same
     * stem, but other no_ fields are mixed into that run, so the offset varies: no_x - has_x is
     * 214 for acne through eyes_pouch, 215 for glabella through nasolabial, 217 for pores and 218
     * for wrinkle_forehead.
     */
    public static final int has_acne = 2132017816;
    public static final int has_blackhead = 2132017817;
    public static final int has_brown_spot = 2132017818;
    public static final int has_crows_feet = 2132017819;
    public static final int has_eye_finelines = 2132017820;
    public static final int has_eyes_circle = 2132017821;
    public static final int has_eyes_pouch = 2132017822;
    public static final int has_glabella = 2132017823;
    public static final int has_mole = 2132017824;
    public static final int has_nasolabial = 2132017825;
    public static final int has_pores = 2132017826;
    public static final int has_wrinkle_forehead = 2132017827;
    public static final int have_look = 2132017828;
    public static final int head_update = 2132017829;
    /**
     * history_analyse_result is 2132017831 after head_update at 2132017829, so 2132017830 is held
     * by no field.
     */
    public static final int history_analyse_result = 2132017831;
    public static final int home = 2132017832;
    public static final int iap_pro_item_desc1 = 2132017833;
    /**
     * iew_the_result_after_the_video holds 2132017835 after iap_pro_item_desc1 at 2132017833,
     * leaving 2132017834 unheld.
     */
    public static final int iew_the_result_after_the_video = 2132017835;
    public static final int img_generate_status_error = 2132017836;
    public static final int img_generate_status_ing = 2132017837;
    public static final int img_processing = 2132017838;
    public static final int imitate_camera_analyse_title = 2132017839;
    public static final int imitate_camera_title = 2132017840;
    public static final int ins_style = 2132017841;
    public static final int item = 2132017842;
    /**
     * keep_pet is 2132017844 after item at 2132017842, so 2132017843 is unheld; keep_pet_no and
     * keep_pet_yes follow at 2132017845 and 2132017846.
     */
    public static final int keep_pet = 2132017844;
    public static final int keep_pet_no = 2132017845;
    public static final int keep_pet_yes = 2132017846;
    public static final int koala = 2132017847;
    /**
     * launch_loading at 2132017888 follows koala at 2132017847, leaving 40 unheld numbers,
     * 2132017848 through 2132017887.
     */
    public static final int launch_loading = 2132017888;
    public static final int like_animal = 2132017889;
    public static final int lion = 2132017890;
    public static final int lip_1 = 2132017891;
    public static final int lip_2 = 2132017892;
    /**
     * logged_in at 2132017898 follows lip_2 at 2132017892, so 2132017893 through 2132017897 are
     * unheld; from here through low_level the values rise by one with no gap.
     */
    public static final int logged_in = 2132017898;
    public static final int login_failed = 2132017899;
    public static final int login_succeed = 2132017900;
    /**
     * The five logoff fields run 2132017901 to 2132017905, and logout, sharing the same prefix,
     * follows at 2132017906.
     */
    public static final int logoff = 2132017901;
    public static final int logoff_dialog_content = 2132017902;
    public static final int logoff_dialog_title = 2132017903;
    public static final int logoff_failed = 2132017904;
    public static final int logoff_succeed = 2132017905;
    public static final int logout = 2132017906;
    public static final int long_process_1 = 2132017907;
    public static final int long_process_2 = 2132017908;
    public static final int long_process_animal = 2132017909;
    public static final int long_process_face = 2132017910;
    public static final int long_process_text31 = 2132017911;
    public static final int look_test = 2132017912;
    public static final int looks_test = 2132017913;
    /**
     * The twelve looks_type_ fields, 2132017914 to 2132017925, use the same animal stems in the
     * same order as the analyse_ fields, but analyse_complete and analyse_face interrupt that run,
     * so looks_type_x - analyse_x is 686 for bird, cat and catfish, 685 for deer and dog, and 684
     * for fox through wolf.
     */
    public static final int looks_type_bird = 2132017914;
    public static final int looks_type_cat = 2132017915;
    public static final int looks_type_catfish = 2132017916;
    public static final int looks_type_deer = 2132017917;
    public static final int looks_type_dog = 2132017918;
    public static final int looks_type_fox = 2132017919;
    public static final int looks_type_frog = 2132017920;
    public static final int looks_type_pig = 2132017921;
    public static final int looks_type_rabbit = 2132017922;
    public static final int looks_type_snake = 2132017923;
    public static final int looks_type_swan = 2132017924;
    public static final int looks_type_wolf = 2132017925;
    public static final int low_level = 2132017926;
    /**
     * make_friends at 2132017938 follows low_level at 2132017926, so the eleven numbers 2132017927
     * through 2132017937 are unheld.
     */
    public static final int make_friends = 2132017938;
    public static final int makeup_guide = 2132017939;
    public static final int male = 2132017940;
    /**
     * The four model_ fields hold 2132017961 to 2132017964, after male at 2132017940, so
     * 2132017941 through 2132017960 (twenty numbers) are unheld.
     */
    public static final int model_bright = 2132017961;
    public static final int model_front = 2132017962;
    public static final int model_side = 2132017963;
    public static final int model_slant = 2132017964;
    public static final int month = 2132017965;
    public static final int mouth = 2132017966;
    /**
     * my_animal_type at 2132018023 follows mouth at 2132017966, leaving 56 unheld numbers,
     * 2132017967 through 2132018022.
     */
    public static final int my_animal_type = 2132018023;
    public static final int my_dress_guide = 2132018024;
    public static final int name_pet = 2132018025;
    /**
     * network_error is 2132018028 while name_pet is 2132018025; 2132018026 and 2132018027 are held
     * by no field.
     */
    public static final int network_error = 2132018028;
    public static final int next = 2132018029;
    public static final int no_acne = 2132018030;
    public static final int no_blackhead = 2132018031;
    public static final int no_brown_spot = 2132018032;
    public static final int no_crows_feet = 2132018033;
    public static final int no_eye_finelines = 2132018034;
    public static final int no_eyes_circle = 2132018035;
    public static final int no_eyes_pouch = 2132018036;
    public static final int no_get_reward = 2132018037;
    public static final int no_glabella = 2132018038;
    public static final int no_mole = 2132018039;
    public static final int no_nasolabial = 2132018040;
    public static final int no_permission = 2132018041;
    public static final int no_permission_tips = 2132018042;
    public static final int no_pores = 2132018043;
    public static final int no_video_of_me_yet = 2132018044;
    public static final int no_wrinkle_forehead = 2132018045;
    public static final int normal_play = 2132018046;
    public static final int nose = 2132018047;
    public static final int nose_1 = 2132018048;
    public static final int nose_2 = 2132018049;
    public static final int of_likes = 2132018050;
    public static final int ongoing_analysis = 2132018051;
    public static final int open_3_day_free_week = 2132018052;
    public static final int open_all_beauty_makeup = 2132018053;
    public static final int open_extra_score = 2132018054;
    public static final int pack = 2132018055;
    public static final int pack_up = 2132018056;
    public static final int package_price = 2132018057;
    public static final int package_price_ = 2132018058;
    public static final int package_type_ = 2132018059;
    public static final int package_type_year = 2132018060;
    public static final int panda = 2132018061;
    /**
     * pay_failed at 2132018067 follows panda at 2132018061, so 2132018062 through 2132018066 are
     * unheld; from here to score_optimization_1 the values rise by one with no gap.
     */
    public static final int pay_failed = 2132018067;
    public static final int pay_succeed = 2132018068;
    public static final int pay_time_ = 2132018069;
    public static final int pay_type_ = 2132018070;
    public static final int pay_type_alipay = 2132018071;
    public static final int people_test = 2132018072;
    public static final int per_week_1 = 2132018073;
    public static final int per_week_price = 2132018074;
    public static final int period_of_validity = 2132018075;
    public static final int period_of_validity_ = 2132018076;
    public static final int permission_camera = 2132018077;
    public static final int permission_camera_des = 2132018078;
    public static final int permission_store = 2132018079;
    public static final int permission_store_des = 2132018080;
    public static final int permission_tips = 2132018081;
    public static final int pet = 2132018082;
    /**
     * pet_1 to pet_6 are consecutive, 2132018083 to 2132018088, so pet_1 + k - 1 is pet_k for k
     * from 1 to 6, and pet itself sits just below at 2132018082.
     */
    public static final int pet_1 = 2132018083;
    public static final int pet_2 = 2132018084;
    public static final int pet_3 = 2132018085;
    public static final int pet_4 = 2132018086;
    public static final int pet_5 = 2132018087;
    public static final int pet_6 = 2132018088;
    public static final int pet_busy = 2132018089;
    public static final int pet_evert_kept = 2132018090;
    public static final int pet_guide_text_1 = 2132018091;
    public static final int pet_guide_text_2 = 2132018092;
    public static final int pet_guide_text_3 = 2132018093;
    public static final int pet_guide_text_4 = 2132018094;
    public static final int photo_improper = 2132018095;
    public static final int pic_format_error = 2132018096;
    public static final int play = 2132018097;
    public static final int pls_agree = 2132018098;
    public static final int pls_agree_1 = 2132018099;
    public static final int pls_agree_to_login = 2132018100;
    public static final int pls_allow_storage_permissions = 2132018101;
    public static final int pls_install_alipay = 2132018102;
    public static final int pls_install_wx = 2132018103;
    public static final int potential_score = 2132018104;
    public static final int price_month = 2132018105;
    public static final int price_week = 2132018106;
    public static final int price_year = 2132018107;
    public static final int privacy_policy = 2132018108;
    /**
     * privilege_1 to privilege_6 are consecutive, 2132018109 to 2132018114, with no relation in
     * value to vip_privilege_1 to vip_privilege_3, which lie at 2132018579 to 2132018581.
     */
    public static final int privilege_1 = 2132018109;
    public static final int privilege_2 = 2132018110;
    public static final int privilege_3 = 2132018111;
    public static final int privilege_4 = 2132018112;
    public static final int privilege_5 = 2132018113;
    public static final int privilege_6 = 2132018114;
    public static final int pro_alert_cancel = 2132018115;
    public static final int pro_alert_message = 2132018116;
    public static final int pro_alert_title = 2132018117;
    public static final int pro_alert_use = 2132018118;
    public static final int pro_analyse_ed = 2132018119;
    public static final int pro_analyse_ltd_ed = 2132018120;
    public static final int pro_analyse_unltd_ed = 2132018121;
    /**
     * pro_image_mask_text1 to pro_image_mask_text4 hold 2132018122 to 2132018125 one apart, so
     * text1 + 3 is text4.
     */
    public static final int pro_image_mask_text1 = 2132018122;
    public static final int pro_image_mask_text2 = 2132018123;
    public static final int pro_image_mask_text3 = 2132018124;
    public static final int pro_image_mask_text4 = 2132018125;
    public static final int pro_load_fail_retry = 2132018126;
    public static final int pro_load_fail_text = 2132018127;
    public static final int pro_loading_text = 2132018128;
    public static final int purchase_succeed = 2132018129;
    public static final int rabbit = 2132018130;
    public static final int racoon = 2132018131;
    /**
     * The 27 rank_type_ fields fill 2132018132 to 2132018158, each parent directly followed by its
     * own sub-fields: rank_type_2_1 is 2132018140, rank_type_2_10 is 2132018141 and rank_type_2_2
     * is 2132018143. rank_type_3 has no sub-fields, so rank_type_4 is just rank_type_3 + 1.
     */
    public static final int rank_type_1 = 2132018132;
    public static final int rank_type_1_1 = 2132018133;
    public static final int rank_type_1_2 = 2132018134;
    public static final int rank_type_1_3 = 2132018135;
    public static final int rank_type_1_4 = 2132018136;
    public static final int rank_type_1_5 = 2132018137;
    public static final int rank_type_1_6 = 2132018138;
    public static final int rank_type_2 = 2132018139;
    public static final int rank_type_2_1 = 2132018140;
    public static final int rank_type_2_10 = 2132018141;
    public static final int rank_type_2_11 = 2132018142;
    public static final int rank_type_2_2 = 2132018143;
    public static final int rank_type_2_3 = 2132018144;
    public static final int rank_type_2_4 = 2132018145;
    public static final int rank_type_2_5 = 2132018146;
    public static final int rank_type_2_6 = 2132018147;
    public static final int rank_type_2_7 = 2132018148;
    public static final int rank_type_2_8 = 2132018149;
    public static final int rank_type_2_9 = 2132018150;
    public static final int rank_type_3 = 2132018151;
    public static final int rank_type_4 = 2132018152;
    public static final int rank_type_4_1 = 2132018153;
    public static final int rank_type_4_2 = 2132018154;
    public static final int rank_type_4_3 = 2132018155;
    public static final int rank_type_5 = 2132018156;
    public static final int rank_type_5_1 = 2132018157;
    public static final int rank_type_5_2 = 2132018158;
    public static final int recovery = 2132018159;
    public static final int report_eye = 2132018160;
    public static final int report_pigmentation = 2132018161;
    public static final int report_pores = 2132018162;
    /**
     * report_pro_tab_0, _1, _10, then _2 through _9 hold 2132018163 to 2132018173 in that order,
     * so report_pro_tab_0 + k is report_pro_tab_k only for k = 0 and 1; k = 2 gives
     * report_pro_tab_10, and for k from 2 to 9 the value is report_pro_tab_0 + k + 1.
     */
    public static final int report_pro_tab_0 = 2132018163;
    public static final int report_pro_tab_1 = 2132018164;
    public static final int report_pro_tab_10 = 2132018165;
    public static final int report_pro_tab_2 = 2132018166;
    public static final int report_pro_tab_3 = 2132018167;
    public static final int report_pro_tab_4 = 2132018168;
    public static final int report_pro_tab_5 = 2132018169;
    public static final int report_pro_tab_6 = 2132018170;
    public static final int report_pro_tab_7 = 2132018171;
    public static final int report_pro_tab_8 = 2132018172;
    public static final int report_pro_tab_9 = 2132018173;
    /**
     * report_sensitivity to report_wrinkle hold 2132018174 to 2132018177, separated from
     * report_eye, report_pigmentation and report_pores (2132018160 to 2132018162) by the eleven
     * report_pro_tab_ fields.
     */
    public static final int report_sensitivity = 2132018174;
    public static final int report_skin = 2132018175;
    public static final int report_spot = 2132018176;
    public static final int report_wrinkle = 2132018177;
    public static final int result_ad_unlock = 2132018178;
    public static final int result_animal_interpretation_appearance = 2132018179;
    public static final int result_animal_interpretation_character = 2132018180;
    public static final int result_animal_interpretation_in_summary = 2132018181;
    public static final int result_animal_interpretation_inner = 2132018182;
    public static final int result_animal_interpretation_title = 2132018183;
    public static final int result_button_unlock = 2132018184;
    public static final int result_challenge_fail = 2132018185;
    public static final int result_challenge_success = 2132018186;
    public static final int result_more = 2132018187;
    /**
     * The forty result_pet_ fields form four blocks of ten, appearance, character, psychological
     * and summarize, each listing alpaca, bear, cat, dog, koala, lion, rabbit, racoon, sheep and
     * sloth in the same order, so the same animal in the next block is 10 higher:
     * result_pet_appearance_koala 2132018192 + 10 = 2132018202, result_pet_character_koala.
     */
    public static final int result_pet_appearance_alpaca = 2132018188;
    public static final int result_pet_appearance_bear = 2132018189;
    public static final int result_pet_appearance_cat = 2132018190;
    public static final int result_pet_appearance_dog = 2132018191;
    public static final int result_pet_appearance_koala = 2132018192;
    public static final int result_pet_appearance_lion = 2132018193;
    public static final int result_pet_appearance_rabbit = 2132018194;
    public static final int result_pet_appearance_racoon = 2132018195;
    public static final int result_pet_appearance_sheep = 2132018196;
    public static final int result_pet_appearance_sloth = 2132018197;
    public static final int result_pet_character_alpaca = 2132018198;
    public static final int result_pet_character_bear = 2132018199;
    public static final int result_pet_character_cat = 2132018200;
    public static final int result_pet_character_dog = 2132018201;
    public static final int result_pet_character_koala = 2132018202;
    public static final int result_pet_character_lion = 2132018203;
    public static final int result_pet_character_rabbit = 2132018204;
    public static final int result_pet_character_racoon = 2132018205;
    public static final int result_pet_character_sheep = 2132018206;
    public static final int result_pet_character_sloth = 2132018207;
    public static final int result_pet_psychological_alpaca = 2132018208;
    public static final int result_pet_psychological_bear = 2132018209;
    public static final int result_pet_psychological_cat = 2132018210;
    public static final int result_pet_psychological_dog = 2132018211;
    public static final int result_pet_psychological_koala = 2132018212;
    public static final int result_pet_psychological_lion = 2132018213;
    public static final int result_pet_psychological_rabbit = 2132018214;
    public static final int result_pet_psychological_racoon = 2132018215;
    public static final int result_pet_psychological_sheep = 2132018216;
    public static final int result_pet_psychological_sloth = 2132018217;
    public static final int result_pet_summarize_alpaca = 2132018218;
    public static final int result_pet_summarize_bear = 2132018219;
    public static final int result_pet_summarize_cat = 2132018220;
    public static final int result_pet_summarize_dog = 2132018221;
    public static final int result_pet_summarize_koala = 2132018222;
    public static final int result_pet_summarize_lion = 2132018223;
    public static final int result_pet_summarize_rabbit = 2132018224;
    public static final int result_pet_summarize_racoon = 2132018225;
    public static final int result_pet_summarize_sheep = 2132018226;
    public static final int result_pet_summarize_sloth = 2132018227;
    /**
     * The seven result_pro_btn_ fields, 2132018228 to 2132018234, line up by position with the
     * seven report_ fields above; the offset is 68 for the first three and 57 for the last four,
     * because the report_pro_tab_ run sits inside the report_ group.
     */
    public static final int result_pro_btn_eye = 2132018228;
    public static final int result_pro_btn_pagmentation = 2132018229;
    public static final int result_pro_btn_pores = 2132018230;
    public static final int result_pro_btn_sensitity = 2132018231;
    public static final int result_pro_btn_skin = 2132018232;
    public static final int result_pro_btn_spot = 2132018233;
    public static final int result_pro_btn_wrinkle = 2132018234;
    public static final int result_ranking = 2132018235;
    public static final int result_save_fail = 2132018236;
    public static final int result_save_success = 2132018237;
    public static final int result_score_alert_button = 2132018238;
    public static final int result_score_alert_face1 = 2132018239;
    public static final int result_score_alert_face2 = 2132018240;
    public static final int result_score_alert_face3 = 2132018241;
    public static final int result_score_alert_face_tips_female = 2132018242;
    public static final int result_score_alert_face_tips_male = 2132018243;
    public static final int result_score_alert_potential1 = 2132018244;
    public static final int result_score_alert_potential2 = 2132018245;
    public static final int result_score_alert_total1 = 2132018246;
    public static final int result_score_alert_total2 = 2132018247;
    public static final int result_score_save = 2132018248;
    public static final int result_score_unlock = 2132018249;
    public static final int result_setting_fail = 2132018250;
    public static final int result_setting_success = 2132018251;
    public static final int result_take_again = 2132018252;
    public static final int result_title_age = 2132018253;
    public static final int result_title_animal = 2132018254;
    public static final int result_title_cartoon = 2132018255;
    public static final int result_title_expression = 2132018256;
    public static final int result_title_gender = 2132018257;
    public static final int result_total_score_desc = 2132018258;
    public static final int result_unlock_basic = 2132018259;
    public static final int result_unlock_basic_tips = 2132018260;
    /**
     * result_unlock_pro + 1 is result_unlock_pro1 (2132018264), but result_unlock_pro1 + 1 is
     * result_unlock_pro10 (2132018265), and result_unlock_pro2 is 2132018266, so this run also
     * follows character order of the suffix.
     */
    public static final int result_unlock_desc_female = 2132018261;
    public static final int result_unlock_desc_male = 2132018262;
    public static final int result_unlock_pro = 2132018263;
    public static final int result_unlock_pro1 = 2132018264;
    public static final int result_unlock_pro10 = 2132018265;
    public static final int result_unlock_pro2 = 2132018266;
    public static final int result_unlock_pro3 = 2132018267;
    public static final int result_unlock_pro4 = 2132018268;
    public static final int result_unlock_pro5 = 2132018269;
    public static final int result_unlock_pro6 = 2132018270;
    public static final int result_unlock_pro7 = 2132018271;
    public static final int result_unlock_pro8 = 2132018272;
    public static final int result_unlock_pro9 = 2132018273;
    public static final int retry = 2132018274;
    public static final int reward_after_ad = 2132018275;
    public static final int s_people_use = 2132018276;
    public static final int save = 2132018277;
    public static final int save_to_album_succeed = 2132018278;
    public static final int score = 2132018279;
    /**
     * score_detail_text1 to score_detail_text4 are consecutive, 2132018280 to 2132018283, and
     * score_optimization_1 follows at 2132018284.
     */
    public static final int score_detail_text1 = 2132018280;
    public static final int score_detail_text2 = 2132018281;
    public static final int score_detail_text3 = 2132018282;
    public static final int score_detail_text4 = 2132018283;
    public static final int score_optimization_1 = 2132018284;
    /**
     * season is 2132018288; 2132018285 and 2132018286 belong to score_optimization_2 and
     * score_optimization_3 declared further down, and 2132018287 is held by no field.
     */
    public static final int season = 2132018288;
    public static final int see_ad_unlock = 2132018289;
    /**
     * The seven settings_ fields hold 2132018290 to 2132018296 one apart, and share continues at
     * 2132018297 despite score_optimization_2 being declared between them.
     */
    public static final int settings_item_about_us = 2132018290;
    public static final int settings_item_contact = 2132018291;
    public static final int settings_item_privacy_agreement = 2132018292;
    public static final int settings_item_sdk_share = 2132018293;
    public static final int settings_item_user_agreement = 2132018294;
    public static final int settings_item_user_message = 2132018295;
    public static final int settings_title = 2132018296;
    /**
     * score_optimization_2 holds 2132018285, below every settings_ and share value around it, and
     * with score_optimization_1 (2132018284) and score_optimization_3 (2132018286) forms one
     * consecutive run though the three are declared apart. This is the third spot where
     * declaration order and numeric order differ; again the lower numbers go to names that sort
     * first by character code, 'c' before 'e' and 'h'.
     */
    public static final int score_optimization_2 = 2132018285;
    public static final int share = 2132018297;
    /**
     * Completes the 2132018284 to 2132018286 run; share_download then resumes the main sequence at
     * 2132018298, one above share.
     */
    public static final int score_optimization_3 = 2132018286;
    public static final int share_download = 2132018298;
    public static final int share_failed = 2132018299;
    public static final int share_succeed = 2132018300;
    public static final int share_videos_get_rewards = 2132018301;
    public static final int share_your_video_on_social_media = 2132018302;
    public static final int sheep = 2132018303;
    public static final int skin_age = 2132018304;
    public static final int skin_download = 2132018305;
    public static final int skin_download_alert_cancel = 2132018306;
    public static final int skin_download_alert_ok = 2132018307;
    public static final int skin_download_alert_text = 2132018308;
    public static final int skin_score = 2132018309;
    public static final int skin_score1 = 2132018310;
    public static final int skin_score2 = 2132018311;
    public static final int skin_score_desc = 2132018312;
    /**
     * skin_type_0 to _3 and skintone_0 to _4 are back-to-back runs, 2132018313 to 2132018316 and
     * 2132018317 to 2132018321, so skin_type_0 + 4 is skintone_0 rather than a fifth skin_type_
     * field.
     */
    public static final int skin_type_0 = 2132018313;
    public static final int skin_type_1 = 2132018314;
    public static final int skin_type_2 = 2132018315;
    public static final int skin_type_3 = 2132018316;
    public static final int skintone_0 = 2132018317;
    public static final int skintone_1 = 2132018318;
    public static final int skintone_2 = 2132018319;
    public static final int skintone_3 = 2132018320;
    public static final int skintone_4 = 2132018321;
    public static final int skip = 2132018322;
    public static final int skip_take_photo = 2132018323;
    public static final int sloth = 2132018324;
    /**
     * stay_here is 2132018326 after sloth at 2132018324, so 2132018325 is held by no field.
     */
    public static final int stay_here = 2132018326;
    public static final int step = 2132018327;
    /**
     * sticker_text_0 + 2 is sticker_text_10 (2132018330) while sticker_text_2 is 2132018331, so
     * for k from 2 to 9 sticker_text_k equals sticker_text_0 + k + 1, and only k = 0 and 1 map
     * directly.
     */
    public static final int sticker_text_0 = 2132018328;
    public static final int sticker_text_1 = 2132018329;
    public static final int sticker_text_10 = 2132018330;
    public static final int sticker_text_2 = 2132018331;
    public static final int sticker_text_3 = 2132018332;
    public static final int sticker_text_4 = 2132018333;
    public static final int sticker_text_5 = 2132018334;
    public static final int sticker_text_6 = 2132018335;
    public static final int sticker_text_7 = 2132018336;
    public static final int sticker_text_8 = 2132018337;
    public static final int sticker_text_9 = 2132018338;
    public static final int store = 2132018339;
    public static final int study = 2132018340;
    /**
     * style_13_btn_1 to _5 hold 2132018341 to 2132018345 and style_13_text_1 to _3 follow at
     * 2132018346 to 2132018348, so style_13_btn_1 + 5 is style_13_text_1.
     */
    public static final int style_13_btn_1 = 2132018341;
    public static final int style_13_btn_2 = 2132018342;
    public static final int style_13_btn_3 = 2132018343;
    public static final int style_13_btn_4 = 2132018344;
    public static final int style_13_btn_5 = 2132018345;
    public static final int style_13_text_1 = 2132018346;
    public static final int style_13_text_2 = 2132018347;
    public static final int style_13_text_3 = 2132018348;
    public static final int sub_btn_text_1 = 2132018349;
    public static final int sub_btn_text_2 = 2132018350;
    public static final int sub_cancel_suggest = 2132018351;
    public static final int sub_notification_text = 2132018352;
    public static final int sub_s0_1 = 2132018353;
    public static final int sub_s0_2 = 2132018354;
    public static final int sub_s0_3 = 2132018355;
    public static final int sub_s0_4 = 2132018356;
    /**
     * sub_style10_text_1 to _6 are consecutive, 2132018357 to 2132018362; note that these names
     * have no underscore before 10, unlike sub_style_14_ and the later sub_style_ fields.
     */
    public static final int sub_style10_text_1 = 2132018357;
    public static final int sub_style10_text_2 = 2132018358;
    public static final int sub_style10_text_3 = 2132018359;
    public static final int sub_style10_text_4 = 2132018360;
    public static final int sub_style10_text_5 = 2132018361;
    public static final int sub_style10_text_6 = 2132018362;
    public static final int sub_style_14_btn = 2132018363;
    public static final int sub_style_14_text = 2132018364;
    public static final int sub_style_14_title = 2132018365;
    public static final int sub_style_15_btn1 = 2132018366;
    public static final int sub_style_16_btn = 2132018367;
    /**
     * sub_style_16_text1 to text7 hold 2132018368 to 2132018374 one apart, directly after
     * sub_style_16_btn at 2132018367.
     */
    public static final int sub_style_16_text1 = 2132018368;
    public static final int sub_style_16_text2 = 2132018369;
    public static final int sub_style_16_text3 = 2132018370;
    public static final int sub_style_16_text4 = 2132018371;
    public static final int sub_style_16_text5 = 2132018372;
    public static final int sub_style_16_text6 = 2132018373;
    public static final int sub_style_16_text7 = 2132018374;
    public static final int sub_switch_1 = 2132018375;
    public static final int sub_switch_2 = 2132018376;
    public static final int subs_style12_button1_desc = 2132018377;
    public static final int subs_style12_button2_desc = 2132018378;
    public static final int subs_style12_desc4 = 2132018379;
    public static final int subscribe_agreement = 2132018380;
    public static final int subscribe_vip = 2132018381;
    public static final int subscribing = 2132018382;
    public static final int success_share_1_time = 2132018383;
    public static final int successfully_unlocked = 2132018384;
    /**
     * The twenty suggest_ fields form four blocks of five, eye, pores, spot and wrinkle, running
     * 2132018385 to 2132018404 with no gap, so the same suffix in the next block is 5 higher:
     * suggest_eye_1 + 5 = 2132018390, suggest_pores_1.
     */
    public static final int suggest_eye_1 = 2132018385;
    public static final int suggest_eye_2 = 2132018386;
    public static final int suggest_eye_3 = 2132018387;
    public static final int suggest_eye_4 = 2132018388;
    public static final int suggest_eye_5 = 2132018389;
    public static final int suggest_pores_1 = 2132018390;
    public static final int suggest_pores_2 = 2132018391;
    public static final int suggest_pores_3 = 2132018392;
    public static final int suggest_pores_4 = 2132018393;
    public static final int suggest_pores_5 = 2132018394;
    public static final int suggest_spot_1 = 2132018395;
    public static final int suggest_spot_2 = 2132018396;
    public static final int suggest_spot_3 = 2132018397;
    public static final int suggest_spot_4 = 2132018398;
    public static final int suggest_spot_5 = 2132018399;
    public static final int suggest_wrinkle_1 = 2132018400;
    public static final int suggest_wrinkle_2 = 2132018401;
    public static final int suggest_wrinkle_3 = 2132018402;
    public static final int suggest_wrinkle_4 = 2132018403;
    public static final int suggest_wrinkle_5 = 2132018404;
    public static final int t_c1_text = 2132018405;
    public static final int tab_camera = 2132018406;
    public static final int tag_loading = 2132018407;
    public static final int tag_model = 2132018408;
    public static final int terms_of_service = 2132018409;
    public static final int test_again = 2132018410;
    public static final int test_start = 2132018411;
    public static final int text_activity_empty = 2132018412;
    public static final int text_dislike = 2132018413;
    public static final int text_home_gift = 2132018414;
    public static final int text_like = 2132018415;
    public static final int text_ok = 2132018416;
    public static final int text_start = 2132018417;
    public static final int text_try = 2132018418;
    public static final int tiktok_tag = 2132018419;
    /**
     * The 47 title_ fields fill 2132018420 to 2132018466 with no gap; where a _count field shares
     * a stem with a base field they sit one apart, for example title_acne 2132018420 and
     * title_acne_count 2132018421, but title_closed_count at 2132018426 has no base field.
     */
    public static final int title_acne = 2132018420;
    public static final int title_acne_count = 2132018421;
    public static final int title_blackhead = 2132018422;
    public static final int title_blackhead_count = 2132018423;
    public static final int title_brown_spot = 2132018424;
    public static final int title_brown_spot_count = 2132018425;
    public static final int title_closed_count = 2132018426;
    public static final int title_crows_feet = 2132018427;
    public static final int title_eye_finelines = 2132018428;
    public static final int title_eyes_circle = 2132018429;
    public static final int title_eyes_lids = 2132018430;
    public static final int title_eyes_pouch = 2132018431;
    public static final int title_eyes_pouch_intensity = 2132018432;
    public static final int title_forehead_fineLine = 2132018433;
    public static final int title_forehead_pores = 2132018434;
    public static final int title_forehead_pores_count = 2132018435;
    public static final int title_forehead_wrinklee = 2132018436;
    public static final int title_glabella = 2132018437;
    public static final int title_jaw_pores = 2132018438;
    public static final int title_jaw_pores_count = 2132018439;
    public static final int title_left_cheek_pores = 2132018440;
    public static final int title_left_cheek_pores_count = 2132018441;
    public static final int title_left_eye = 2132018442;
    public static final int title_left_eye_fineLine = 2132018443;
    public static final int title_left_eye_wrinklee = 2132018444;
    public static final int title_melanin = 2132018445;
    public static final int title_melanin_area = 2132018446;
    public static final int title_mole = 2132018447;
    public static final int title_mole_count = 2132018448;
    public static final int title_nasolabial = 2132018449;
    public static final int title_right_cheek_pores = 2132018450;
    public static final int title_right_cheek_pores_count = 2132018451;
    public static final int title_right_eye = 2132018452;
    public static final int title_right_eye_fineLine = 2132018453;
    public static final int title_right_eye_wrinklee = 2132018454;
    public static final int title_sensitivity_area = 2132018455;
    public static final int title_sensitivity_intensity = 2132018456;
    public static final int title_skin_age = 2132018457;
    public static final int title_skin_color_type = 2132018458;
    public static final int title_skin_oily_area = 2132018459;
    public static final int title_skin_oily_area_check = 2132018460;
    public static final int title_skin_oily_forehead = 2132018461;
    public static final int title_skin_oily_left_cheek = 2132018462;
    public static final int title_skin_oily_proportion = 2132018463;
    public static final int title_skin_oily_right_cheek = 2132018464;
    public static final int title_skin_type = 2132018465;
    public static final int title_wrinkle_forehead = 2132018466;
    public static final int to_check = 2132018467;
    public static final int to_permission = 2132018468;
    public static final int to_pet = 2132018469;
    public static final int to_unlock = 2132018470;
    public static final int to_use = 2132018471;
    public static final int to_use_face_animal = 2132018472;
    public static final int toast_open_basic = 2132018473;
    public static final int toast_open_pro = 2132018474;
    public static final int toast_save_fail = 2132018475;
    public static final int toast_saved = 2132018476;
    public static final int toast_unlock_report_first = 2132018477;
    public static final int treat = 2132018478;
    /**
     * tt_template_t1 at 2132018528 follows treat at 2132018478, leaving 49 unheld numbers,
     * 2132018479 through 2132018527.
     */
    public static final int tt_template_t1 = 2132018528;
    public static final int tt_template_t2 = 2132018529;
    /**
     * The twelve tt_template_t3_ animal fields run 2132018530 to 2132018541 in the same stem order
     * as the looks_type_ fields, and both runs are consecutive, so tt_template_t3_x - looks_type_x
     * is 616 for each of the twelve stems.
     */
    public static final int tt_template_t3_bird = 2132018530;
    public static final int tt_template_t3_cat = 2132018531;
    public static final int tt_template_t3_catfish = 2132018532;
    public static final int tt_template_t3_deer = 2132018533;
    public static final int tt_template_t3_dog = 2132018534;
    public static final int tt_template_t3_fox = 2132018535;
    public static final int tt_template_t3_frog = 2132018536;
    public static final int tt_template_t3_pig = 2132018537;
    public static final int tt_template_t3_rabbit = 2132018538;
    public static final int tt_template_t3_snake = 2132018539;
    public static final int tt_template_t3_swan = 2132018540;
    public static final int tt_template_t3_wolf = 2132018541;
    /**
     * tt_template_t4_1 to _4 hold 2132018542 to 2132018545, and tt_template_t5 follows at
     * 2132018546, one past the last t4 field.
     */
    public static final int tt_template_t4_1 = 2132018542;
    public static final int tt_template_t4_2 = 2132018543;
    public static final int tt_template_t4_3 = 2132018544;
    public static final int tt_template_t4_4 = 2132018545;
    public static final int tt_template_t5 = 2132018546;
    public static final int unlimited_frequency = 2132018547;
    public static final int unlimited_use_of_animal_face_tests = 2132018548;
    public static final int unlimited_view = 2132018549;
    public static final int unlock_and_use = 2132018550;
    public static final int unlock_pet_tips = 2132018551;
    public static final int unlock_score = 2132018552;
    public static final int unlock_the_results = 2132018553;
    public static final int unlock_to_show_all_history = 2132018554;
    public static final int unltd_uses = 2132018555;
    public static final int unsubscribe = 2132018556;
    public static final int user_choice = 2132018557;
    public static final int video_generation_takes_about_minutes = 2132018558;
    public static final int view_counts = 2132018559;
    public static final int vip = 2132018560;
    public static final int vip_agreement = 2132018561;
    public static final int vip_agreement_1 = 2132018562;
    public static final int vip_agreement_2 = 2132018563;
    public static final int vip_auto_renew_agreement = 2132018564;
    public static final int vip_auto_renew_tips = 2132018565;
    public static final int vip_auto_renew_title = 2132018566;
    public static final int vip_frag_btn_text = 2132018567;
    public static final int vip_frag_text_1 = 2132018568;
    /**
     * vip_manage_1, _1_1, _2, _2_1, _3 and _3_1 hold 2132018569 to 2132018574 in that order, each
     * nested suffix directly after its parent, as with the agreement_ fields.
     */
    public static final int vip_manage_1 = 2132018569;
    public static final int vip_manage_1_1 = 2132018570;
    public static final int vip_manage_2 = 2132018571;
    public static final int vip_manage_2_1 = 2132018572;
    public static final int vip_manage_3 = 2132018573;
    public static final int vip_manage_3_1 = 2132018574;
    public static final int vip_pay_agreement = 2132018575;
    public static final int vip_pop_100 = 2132018576;
    public static final int vip_pop_every_single_day = 2132018577;
    public static final int vip_pop_x5 = 2132018578;
    /**
     * vip_privilege_1 to vip_privilege_3 are consecutive, 2132018579 to 2132018581, and vip_toSub
     * follows at 2132018582.
     */
    public static final int vip_privilege_1 = 2132018579;
    public static final int vip_privilege_2 = 2132018580;
    public static final int vip_privilege_3 = 2132018581;
    public static final int vip_toSub = 2132018582;
    public static final int wait_a_moment = 2132018583;
    public static final int wait_my_video_generated = 2132018584;
    public static final int wallpaper = 2132018585;
    public static final int watch_once_to_unlock_all = 2132018586;
    public static final int watch_video = 2132018587;
    public static final int week = 2132018588;
    public static final int welcome_to = 2132018589;
    public static final int what_s_gender = 2132018590;
    public static final int wx_login = 2132018591;
    public static final int wx_login_agreement = 2132018592;
    /**
     * year is 2132018598 after wx_login_agreement at 2132018592, so 2132018593 through 2132018597
     * are held by no field.
     */
    public static final int year = 2132018598;
    public static final int you_looks_like = 2132018599;
    /**
     * Holds 2132018600, the largest value in the class; that is 15465047 below Integer.MAX_VALUE
     * (2147483647), so every value here is a positive int, and adding more than 15465047 to this
     * one would overflow to a negative number.
     */
    public static final int your_animal_looks = 2132018600;
}
