/*
 * Holds a second set of drawable aliases with the same simple name as app.res.DrawableRes but in
 * another package, so which ids a caller sees depends on its import. The cup and kbc images are
 * here and not in the other class.
 */
package app.resources;

import au.com.dortelio.R;

/** The R.drawable names the code uses, under this name; each value is R's, so it is a constant. */
public final class DrawableRes {
    /**
     * Five ic_cup_ icons; StringRes gives the same five cup names a title and a _des text each.
     */
    public static final int ic_cup_connection = R.drawable.ic_cup_connection;
    public static final int ic_cup_freedom = R.drawable.ic_cup_freedom;
    public static final int ic_cup_fun = R.drawable.ic_cup_fun;
    public static final int ic_cup_mastery = R.drawable.ic_cup_mastery;
    public static final int ic_cup_safety = R.drawable.ic_cup_safety;
    /**
     * Twelve imv_kbc_ images, whose suffixes do not all match the kbc_ strings in StringRes.
     */
    public static final int imv_kbc_art_expression = R.drawable.imv_kbc_art_expression;
    public static final int imv_kbc_build_it = R.drawable.imv_kbc_build_it;
    public static final int imv_kbc_connections = R.drawable.imv_kbc_connections;
    public static final int imv_kbc_five_senses = R.drawable.imv_kbc_five_senses;
    public static final int imv_kbc_healthy_bodies = R.drawable.imv_kbc_healthy_bodies;
    public static final int imv_kbc_kidz_lab = R.drawable.imv_kbc_kidz_lab;
    public static final int imv_kbc_let_pretend = R.drawable.imv_kbc_let_pretend;
    public static final int imv_kbc_letters = R.drawable.imv_kbc_letters;
    public static final int imv_kbc_myself = R.drawable.imv_kbc_myself;
    public static final int imv_kbc_number = R.drawable.imv_kbc_number;
    public static final int imv_kbc_rhythm = R.drawable.imv_kbc_rhythm;
    public static final int imv_kbc_world_envi = R.drawable.imv_kbc_world_envi;
}
