/*
 * Holds the string resource ids reached through this class, each the int R assigns, which a caller
 * turns into text through a Context or Resources. AppStrings in app.res holds a separate set of
 * R.string aliases, so a string may be listed in either class.
 */
package app.resources;

import au.com.dortelio.R;

/** The R.string names the code uses, under this name; each value is R's, so it is a constant. */
public final class StringRes {
    /**
     * Eight boomerang_ titles, in name order; like the other groups they are separate ids with no
     * list tying them together.
     */
    public static final int boomerang_community = R.string.boomerang_community;
    public static final int boomerang_deconstruct = R.string.boomerang_deconstruct;
    public static final int boomerang_land_links = R.string.boomerang_land_links;
    public static final int boomerang_learning_map = R.string.boomerang_learning_map;
    public static final int boomerang_non_linear = R.string.boomerang_non_linear;
    public static final int boomerang_non_verbal = R.string.boomerang_non_verbal;
    public static final int boomerang_story_sharing = R.string.boomerang_story_sharing;
    public static final int boomerang_sym_and_image = R.string.boomerang_sym_and_image;
    /**
     * Post and comment messages are spread through the name order rather than grouped:
     * cmt_post_deleted here, the err_ and msg_ entries further down, and the post_ run near the
     * end.
     */
    public static final int cmt_post_deleted = R.string.cmt_post_deleted;
    /**
     * Each of the five cups has a name id and a matching _des id, so code that shows a cup's name
     * and its text takes two ids.
     */
    public static final int cup_connection = R.string.cup_connection;
    public static final int cup_connection_des = R.string.cup_connection_des;
    public static final int cup_freedom = R.string.cup_freedom;
    public static final int cup_freedom_des = R.string.cup_freedom_des;
    public static final int cup_fun = R.string.cup_fun;
    public static final int cup_fun_des = R.string.cup_fun_des;
    public static final int cup_mastery = R.string.cup_mastery;
    public static final int cup_mastery_des = R.string.cup_mastery_des;
    public static final int cup_safety = R.string.cup_safety;
    public static final int cup_safety_des = R.string.cup_safety_des;
    public static final int err_cmt_could_not_delete = R.string.err_cmt_could_not_delete;
    public static final int err_post_could_not_delete = R.string.err_post_could_not_delete;
    /**
     * Twelve kbc_ strings whose suffixes differ from the imv_kbc_ drawables (kbc_lets_pretend
     * against imv_kbc_let_pretend, kbc_active_healthy_bodies against imv_kbc_healthy_bodies). A
     * pairing of text and picture therefore cannot be built from the name and must be written out.
     */
    public static final int kbc_active_healthy_bodies = R.string.kbc_active_healthy_bodies;
    public static final int kbc_art_expression = R.string.kbc_art_expression;
    public static final int kbc_build_it = R.string.kbc_build_it;
    public static final int kbc_kidz_lab = R.string.kbc_kidz_lab;
    public static final int kbc_lets_pretend = R.string.kbc_lets_pretend;
    public static final int kbc_letters_words = R.string.kbc_letters_words;
    public static final int kbc_me_myself = R.string.kbc_me_myself;
    public static final int kbc_my_connections = R.string.kbc_my_connections;
    public static final int kbc_my_five_senses = R.string.kbc_my_five_senses;
    public static final int kbc_numbers = R.string.kbc_numbers;
    public static final int kbc_rhythm = R.string.kbc_rhythm;
    public static final int kbc_the_word = R.string.kbc_the_word;
    public static final int msg_post_deleted = R.string.msg_post_deleted;
    /**
     * Seven pillar_ titles, a set of their own with no link here to the cups or the kbc entries.
     */
    public static final int pillar_community_culture = R.string.pillar_community_culture;
    public static final int pillar_creative = R.string.pillar_creative;
    public static final int pillar_exploration = R.string.pillar_exploration;
    public static final int pillar_mind_and_body = R.string.pillar_mind_and_body;
    public static final int pillar_scholastics = R.string.pillar_scholastics;
    public static final int pillar_self_identity = R.string.pillar_self_identity;
    public static final int pillar_thinking_skills = R.string.pillar_thinking_skills;
    public static final int poll_voted = R.string.poll_voted;
    public static final int post_has_been_removed = R.string.post_has_been_removed;
    public static final int post_muted = R.string.post_muted;
    public static final int post_not_available = R.string.post_not_available;
    public static final int post_pinned = R.string.post_pinned;
    public static final int post_unpinned = R.string.post_unpinned;
    /**
     * success is a general word that sits at the end only because of name order.
     */
    public static final int success = R.string.success;
}
