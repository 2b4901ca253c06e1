/*
 * Navigation graph resource IDs. The Navigation component loads each graph, for example through
 * NavController.setGraph(id) or a NavHostFragment's app:navGraph attribute, then parses its XML
 * and builds its destinations.
 */
package com.elrovik.face;

public final class R$navigation {
    public static final int nav_graph_analyse = 0x7f100000;
    public static final int nav_graph_camera = 0x7f100001;
    public static final int nav_graph_guide = 0x7f100002;
    public static final int nav_graph_home_view_pager = 0x7f100003;
    public static final int nav_graph_main_activity = 0x7f100004;
    public static final int nav_graph_pet = 0x7f100005;
    public static final int nav_graph_selected = 0x7f100006;
    public static final int nav_graph_tutorial_animal = 0x7f100007;
    public static final int nav_graph_wallpaper = 0x7f100008;
}
