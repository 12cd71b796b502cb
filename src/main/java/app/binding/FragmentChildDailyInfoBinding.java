/*
 * Carries every view of one child's daily report as public final fields. These cover per-meal
 * images, food views and note texts, liquid value views, section and list containers, alert texts,
 * a menu media view, a progress layout and a SwipeRefreshLayout. The constructor takes all 69
 * views in declaration order and only stores them, with no lookup or validation of its own.
 * getView returns the root to ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DetailFoodView;
import au.com.dortelio.ui.view.DetailWatterView;
import au.com.dortelio.ui.view.MediaView;

import app.view.ViewProvider;

/**
 * Binding of fragment_child_daily_info. ChildDailyInfoFragment looks the views up itself and hands
 * them to the constructor in layout order.
 */
public final class FragmentChildDailyInfoBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final ImageButton detailAddButton;
    /**
     * Seven meal slots (afternoonTea, breakfast, dinner, lateSnake, lunch1, lunch2 and morningTea)
     * each have an image here, plus a DetailFoodView and a note text further down. The two sun
     * images are extra and belong to no meal.
     */
    public final ImageView afternoonTeaImage;
    public final ImageView breakfastImage;
    public final ImageView dinnerImage;
    public final ImageView lateSnakeImage;
    public final ImageView lunch1Image;
    public final ImageView lunch2Image;
    public final ImageView morningTeaImage;
    public final ImageView sunAmImage;
    public final ImageView sunPmImage;
    /**
     * lunch1 has this label where the other meals have a container field; lunch1Label is a text
     * view, not a layout.
     */
    public final CustomTextView lunch1Label;
    /**
     * Meal containers are typed RelativeLayout and the other sections LinearLayout. The field
     * types follow the layout, so changing a container's class in XML needs the matching change
     * here and in the constructor.
     */
    public final RelativeLayout afternoonTeaLayout;
    public final LinearLayout allergyLayout;
    public final LinearLayout attendancesLayout;
    /**
     * bottleLayout and bottlesLayout are separate containers whose names differ by one letter.
     * Both are LinearLayouts next to each other in the constructor, so a swap there compiles
     * unnoticed.
     */
    public final LinearLayout bottleLayout;
    public final LinearLayout bottlesLayout;
    /**
     * Several sections come as a section layout plus a separate list layout: bottles, nappy, note,
     * sleep, sunscreen and temperature each have both fields.
     */
    public final LinearLayout bottlesListLayout;
    public final RelativeLayout breakfastLayout;
    public final LinearLayout dailyLayout;
    public final RelativeLayout dinnerLayout;
    public final LinearLayout insectLayout;
    public final RelativeLayout lateSnakeLayout;
    public final RelativeLayout lunch2Layout;
    public final LinearLayout medicationLayout;
    public final LinearLayout menuLayout;
    public final LinearLayout milkLayout;
    public final RelativeLayout morningTeaLayout;
    public final LinearLayout nappyLayout;
    public final LinearLayout nappyListLayout;
    public final LinearLayout noteLayout;
    public final LinearLayout noteListLayout;
    public final LinearLayout severeLayout;
    public final LinearLayout signInOutLayout;
    public final LinearLayout sleepLayout;
    public final LinearLayout sleepListLayout;
    public final LinearLayout sunAmLayout;
    public final LinearLayout sunPmLayout;
    public final LinearLayout sunscreenLayout;
    public final LinearLayout sunscreenListLayout;
    public final LinearLayout temperatureLayout;
    public final LinearLayout temperatureListLayout;
    public final LinearLayout uvAlertLayout;
    public final LinearLayout waterLayout;
    /**
     * mediaMenu is a MediaView and a separate field from menuText and menuLayout.
     */
    public final MediaView mediaMenu;
    public final RelativeLayout progressLayout;
    /**
     * refreshLayout is a SwipeRefreshLayout, so the pull-to-refresh listener and refreshing state
     * can be set through this field.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Note texts are plain CustomTextViews, while allergyText, severeText and uvAlertText are
     * CustomClickTextViews. The naming is uneven: afternoonNoteText, lateNoteText and
     * morningNoteText drop the Tea or Snake part that the matching images and food views carry.
     */
    public final CustomTextView afternoonNoteText;
    public final DetailFoodView afternoonTeaFood;
    public final CustomClickTextView allergyText;
    /**
     * bottleValue, milkValue and waterValue are the only DetailWatterView fields, each matching
     * the bottleLayout, milkLayout or waterLayout container by name.
     */
    public final DetailWatterView bottleValue;
    public final DetailFoodView breakfastFood;
    public final CustomTextView breakfastNoteText;
    public final DetailFoodView dinnerFood;
    public final CustomTextView dinnerNoteText;
    public final CustomTextView lateNoteText;
    public final DetailFoodView lateSnakeFood;
    public final DetailFoodView lunch1Food;
    public final CustomTextView lunch1NoteText;
    public final DetailFoodView lunch2Food;
    public final CustomTextView lunch2NoteText;
    public final CustomTextView menuText;
    public final DetailWatterView milkValue;
    public final CustomTextView morningNoteText;
    public final DetailFoodView morningTeaFood;
    public final CustomClickTextView severeText;
    /**
     * attendanceTitle is singular while its container is attendancesLayout, so search for both
     * spellings when tracing attendance code.
     */
    public final CustomTextView attendanceTitle;
    public final CustomClickTextView uvAlertText;
    public final DetailWatterView waterValue;

    /**
     * The 69 parameters follow the field order exactly: root, add button, nine images,
     * lunch1Label, 32 section containers, mediaMenu, progressLayout, refreshLayout, then 22 texts
     * and value views. Long runs of the same type let a shifted argument compile silently. For
     * example, passing bottlesLayout and bottleLayout in each other's places leaves each field
     * holding the other section.
     */
    public FragmentChildDailyInfoBinding(RelativeLayout rootView, ImageButton detailAddButton,
            ImageView afternoonTeaImage, ImageView breakfastImage, ImageView dinnerImage, ImageView lateSnakeImage,
            ImageView lunch1Image, ImageView lunch2Image, ImageView morningTeaImage, ImageView sunAmImage,
            ImageView sunPmImage, CustomTextView lunch1Label, RelativeLayout afternoonTeaLayout,
            LinearLayout allergyLayout, LinearLayout attendancesLayout, LinearLayout bottleLayout,
            LinearLayout bottlesLayout, LinearLayout bottlesListLayout, RelativeLayout breakfastLayout,
            LinearLayout dailyLayout, RelativeLayout dinnerLayout, LinearLayout insectLayout,
            RelativeLayout lateSnakeLayout, RelativeLayout lunch2Layout, LinearLayout medicationLayout,
            LinearLayout menuLayout, LinearLayout milkLayout, RelativeLayout morningTeaLayout,
            LinearLayout nappyLayout, LinearLayout nappyListLayout, LinearLayout noteLayout,
            LinearLayout noteListLayout, LinearLayout severeLayout, LinearLayout signInOutLayout,
            LinearLayout sleepLayout, LinearLayout sleepListLayout, LinearLayout sunAmLayout,
            LinearLayout sunPmLayout, LinearLayout sunscreenLayout, LinearLayout sunscreenListLayout,
            LinearLayout temperatureLayout, LinearLayout temperatureListLayout, LinearLayout uvAlertLayout,
            LinearLayout waterLayout, MediaView mediaMenu, RelativeLayout progressLayout,
            SwipeRefreshLayout refreshLayout, CustomTextView afternoonNoteText, DetailFoodView afternoonTeaFood,
            CustomClickTextView allergyText, DetailWatterView bottleValue, DetailFoodView breakfastFood,
            CustomTextView breakfastNoteText, DetailFoodView dinnerFood, CustomTextView dinnerNoteText,
            CustomTextView lateNoteText, DetailFoodView lateSnakeFood, DetailFoodView lunch1Food,
            CustomTextView lunch1NoteText, DetailFoodView lunch2Food, CustomTextView lunch2NoteText,
            CustomTextView menuText, DetailWatterView milkValue, CustomTextView morningNoteText,
            DetailFoodView morningTeaFood, CustomClickTextView severeText, CustomTextView attendanceTitle,
            CustomClickTextView uvAlertText, DetailWatterView waterValue) {
        // Each assignment copies a reference only; no view is looked up, checked for null or
        // changed here, so a null argument shows up only when that field is later used.
        this.rootView = rootView;
        this.detailAddButton = detailAddButton;
        this.afternoonTeaImage = afternoonTeaImage;
        this.breakfastImage = breakfastImage;
        this.dinnerImage = dinnerImage;
        this.lateSnakeImage = lateSnakeImage;
        this.lunch1Image = lunch1Image;
        this.lunch2Image = lunch2Image;
        this.morningTeaImage = morningTeaImage;
        this.sunAmImage = sunAmImage;
        this.sunPmImage = sunPmImage;
        this.lunch1Label = lunch1Label;
        this.afternoonTeaLayout = afternoonTeaLayout;
        this.allergyLayout = allergyLayout;
        this.attendancesLayout = attendancesLayout;
        this.bottleLayout = bottleLayout;
        this.bottlesLayout = bottlesLayout;
        this.bottlesListLayout = bottlesListLayout;
        this.breakfastLayout = breakfastLayout;
        this.dailyLayout = dailyLayout;
        this.dinnerLayout = dinnerLayout;
        this.insectLayout = insectLayout;
        this.lateSnakeLayout = lateSnakeLayout;
        this.lunch2Layout = lunch2Layout;
        this.medicationLayout = medicationLayout;
        this.menuLayout = menuLayout;
        this.milkLayout = milkLayout;
        this.morningTeaLayout = morningTeaLayout;
        this.nappyLayout = nappyLayout;
        this.nappyListLayout = nappyListLayout;
        this.noteLayout = noteLayout;
        this.noteListLayout = noteListLayout;
        this.severeLayout = severeLayout;
        this.signInOutLayout = signInOutLayout;
        this.sleepLayout = sleepLayout;
        this.sleepListLayout = sleepListLayout;
        this.sunAmLayout = sunAmLayout;
        this.sunPmLayout = sunPmLayout;
        this.sunscreenLayout = sunscreenLayout;
        this.sunscreenListLayout = sunscreenListLayout;
        this.temperatureLayout = temperatureLayout;
        this.temperatureListLayout = temperatureListLayout;
        this.uvAlertLayout = uvAlertLayout;
        this.waterLayout = waterLayout;
        this.mediaMenu = mediaMenu;
        this.progressLayout = progressLayout;
        this.refreshLayout = refreshLayout;
        this.afternoonNoteText = afternoonNoteText;
        this.afternoonTeaFood = afternoonTeaFood;
        this.allergyText = allergyText;
        this.bottleValue = bottleValue;
        this.breakfastFood = breakfastFood;
        this.breakfastNoteText = breakfastNoteText;
        this.dinnerFood = dinnerFood;
        this.dinnerNoteText = dinnerNoteText;
        this.lateNoteText = lateNoteText;
        this.lateSnakeFood = lateSnakeFood;
        this.lunch1Food = lunch1Food;
        this.lunch1NoteText = lunch1NoteText;
        this.lunch2Food = lunch2Food;
        this.lunch2NoteText = lunch2NoteText;
        this.menuText = menuText;
        this.milkValue = milkValue;
        this.morningNoteText = morningNoteText;
        this.morningTeaFood = morningTeaFood;
        this.severeText = severeText;
        this.attendanceTitle = attendanceTitle;
        this.uvAlertText = uvAlertText;
        this.waterValue = waterValue;
    }

    /**
     * Returns the RelativeLayout root, the same object passed first to the constructor.
     */
    @Override
    public View getView() {
        return rootView;
    }
}
