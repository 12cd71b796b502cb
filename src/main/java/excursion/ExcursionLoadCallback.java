/*
 * Observes state on the excursion screen, and the mode decides what kind of value arrives. Mode 0
 * receives the loaded DiaryModel and fills in the whole form. Any other mode receives a Boolean
 * and shows the uploaded message when it is TRUE. Both branches first pass the value to
 * StateObserver.onGenericError. Mode 0 stores the diary on the activity and builds the
 * index-aligned mediaItems (names) and parentItems (ids) lists from preferences, which
 * ChildChoiceListener and ExcursionClickListener read later. It then attaches all three
 * ExcursionClickListener modes and prefills the answers from this user's earlier response.
 */
package excursion;

import java.util.Arrays;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import au.com.dortelio.domain.model.DiaryModel;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.view.CustomEditText;

import app.binding.ExcursionBinding;

import app.adapter.ConfirmDialogCallback;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;



import app.ui.helper.UiHelper;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ui.common.StateObserver;

import app.convert.AppPreferences;

import res.StringRes;

import app.compose.runtime.ComparatorFactory;

import text.StringUtils;

public final class ExcursionLoadCallback extends StateObserver {
    /**
     * 0 means the diary load; any other value means the upload result.
     */
    public final int mode;
    public final ExcursionActivity activity;

    public ExcursionLoadCallback(ExcursionActivity excursionActivity, int i) {
        super(excursionActivity);
        this.mode = i;
        this.activity = excursionActivity;
    }

    /**
     * The value is cast according to mode. Passing the wrong type for a mode fails with a
     * ClassCastException.
     */
    @Override
    public final void onGenericError(Object obj) {
        int i4 = this.mode;
        ExcursionActivity excursionActivity = this.activity;
        switch (i4) {
            case 0: {
                DiaryModel diaryModel = (DiaryModel) obj;
                super.onGenericError(diaryModel);
                // A null diary leaves the screen and the activity state untouched, and no click
                // listeners are attached.
                if (diaryModel != null) {
                    excursionActivity.diary = diaryModel;
                    ((ExcursionBinding) excursionActivity.getBinding()).tvTitle.setText(excursionActivity.diary.title);
                    String description = excursionActivity.diary.description;
                    ub1.o("<this>", description);
                    Spanned spanned;
                    // API 24 and above use the fromHtml overload that takes flags. Older versions
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        spanned = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        spanned = Html.fromHtml(description);
                    }
                    ub1.l(spanned);
                    ((ExcursionBinding) excursionActivity.getBinding()).tvDescription.setText(spanned);
                    ((ExcursionBinding) excursionActivity.getBinding()).signatureView.setHint(StringRes.signature);
                    // If formatting throws, the date view is hidden (visibility 8, GONE) and the
                    // rest of the form still loads.
                    try {
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        Date parse = excursionActivity.diary.date;
                        ((ExcursionBinding) excursionActivity.getBinding()).tvDate
                                .setText(android.text.format.DateFormat.format("MMM dd, yyyy", parse).toString());
                    } catch (Exception e) {
                        ((ExcursionBinding) excursionActivity.getBinding()).tvDate.setVisibility(8);
                    }
                    // Underline the risk-management link
                    ExcursionBinding linkBinding = (ExcursionBinding) excursionActivity.getBinding();
                    // The OR keeps the text's existing paint flags and adds the underline bit.
                    int paintFlags = 8 | ((ExcursionBinding) excursionActivity.getBinding()).tvRiskManagement.getPaintFlags();
                    linkBinding.tvRiskManagement.setPaintFlags(paintFlags);
                    ExcursionBinding logoBinding = (ExcursionBinding) excursionActivity.getBinding();
                    SharedPreferences preferences = AppPreferences.preferences;
                    String string;
                    // A missing preferences object, a missing key, or an empty value all become
                    // "-" before the logo is loaded.
                    if (preferences != null) {
                        string = preferences.getString("PREF_CONFIG_FEATURE_LOGO", "-");
                    } else {
                        string = null;
                    }
                    if (string == null) {
                        string = "-";
                    }
                    if (string.length() == 0) {
                        string = "-";
                    }
                    UiHelper.loadImage(excursionActivity, logoBinding.imgLogo, string, null, null);
                    // The cost is shown only when non-empty, with a dollar sign in front: "12.50"
                    // becomes "$12.50".
                    if (excursionActivity.diary.cost.length() > 0) {
                        Object[] objArr = new Object[1];
                        objArr[0] = excursionActivity.diary.cost;
                        String cost = String.format("$%s", Arrays.copyOf(objArr, 1));
                        ((ExcursionBinding) excursionActivity.getBinding()).tvCost.setText(cost);
                    }
                    String parentName = ub1.i.Q();
                    ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtParentName).setText(parentName);
                    SharedPreferences preferences1 = AppPreferences.preferences;
                    String childNames;
                    if (preferences1 != null) {
                        childNames = preferences1.getString("pref_child_name", "");
                    } else {
                        childNames = null;
                    }
                    // Splits the stored comma list and trims each part: "Ann, Ben" becomes [Ann,
                    // Ben]. The ids list below is parsed the same way, so entries at the same
                    // index belong to the same child.
                    Iterable nameParts = (Iterable) StringUtils.split(childNames == null ? "" : childNames, new String[]{","});
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nameParts, 10));
                    for (String part : (Iterable<String>) nameParts) {
                        arrayList.add(StringUtils.trim(part).toString());
                    }
                    SharedPreferences preferences2 = AppPreferences.preferences;
                    String childIds;
                    if (preferences2 != null) {
                        childIds = preferences2.getString("pref_child_ids", "");
                    } else {
                        childIds = null;
                    }
                    Iterable idParts = (Iterable) StringUtils.split(childIds != null ? childIds : "", new String[]{","});
                    ArrayList t2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(idParts, 10));
                    for (String part : (Iterable<String>) idParts) {
                        t2.add(StringUtils.trim(part).toString());
                    }
                    excursionActivity.mediaItems = new ArrayList<>();
                    excursionActivity.parentItems = new ArrayList<>();
                    // When the diary lists child ids and the user's ids and names have equal
                    // counts, only the matching children are kept, in diary.childIds order.
                    // Example: ids [7,9], names [Ann,Ben], diary childIds [9] gives mediaItems
                    // [Ben] and parentItems [9].
                    if (!((Collection) excursionActivity.diary.childIds).isEmpty() && !t2.isEmpty() && t2.size() == arrayList.size()) {
                        // Keep only the user's children that take part in this excursion
                        for (String childId : (List<String>) excursionActivity.diary.childIds) {
                            Iterator it6 = t2.iterator();
                            int index = 0;
                            while (it6.hasNext()) {
                                int i5 = index + 1;
                                if (ub1.b((String) it6.next(), childId)) {
                                    ArrayList mediaItems = excursionActivity.mediaItems;
                                    if (mediaItems != null) {
                                        mediaItems.add(arrayList.get(index));
                                    }
                                    ArrayList parentItems = excursionActivity.parentItems;
                                    if (parentItems != null) {
                                        parentItems.add(t2.get(index));
                                    }
                                    // Stops at the first index that passes the check, so each
                                    // diary id adds at most one name and id pair.
                                    break;
                                }
                                index = i5;
                            }
                        }
                    } else if (!arrayList.isEmpty() && t2.size() == arrayList.size()) {
                        ArrayList mediaItems = excursionActivity.mediaItems;
                        if (mediaItems != null) {
                            mediaItems.addAll(arrayList);
                        }
                        ArrayList parentItems = excursionActivity.parentItems;
                        if (parentItems != null) {
                            parentItems.addAll(t2);
                        }
                    }
                    ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).setOnClickListener(new ExcursionClickListener(excursionActivity, 0));
                    // Prefill the form from this user's earlier response, if there is one
                    existingResponse: {
                        // The first loop only checks that some response has this user's userId.
                        // The second sorts the responses with ComparatorFactory(17) and takes the
                        // first match in that order, so the comparator decides which response
                        // wins.
                        if (!((Collection) excursionActivity.diary.responses).isEmpty()) {
                            Iterator it7 = excursionActivity.diary.responses.iterator();
                            do {
                                if (!it7.hasNext()) {
                                    break existingResponse;
                                }
                            } while (!ub1.b(((DiaryModel) it7.next()).userId, oi_2.Y()));
                            Iterator sorted = CollectionsKt.sortedWith((Iterable) excursionActivity.diary.responses, new ComparatorFactory(17)).iterator();
                            DiaryModel response;
                            do {
                                if (!sorted.hasNext()) {
                                    break existingResponse;
                                }
                                response = (DiaryModel) sorted.next();
                            } while (!ub1.b(response.userId, oi_2.Y()));
                            ((ExcursionBinding) excursionActivity.getBinding()).edtAnswerOne.setText(response.answerOne);
                            ((ExcursionBinding) excursionActivity.getBinding()).edtAnswerTwo.setText(response.answerTwo);
                            ((ExcursionBinding) excursionActivity.getBinding()).edtAnswerThree.setText(response.answerThree);
                            ((ExcursionBinding) excursionActivity.getBinding()).edtAnswerFour.setText(response.answerFour);
                            ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtChild).setText(response.childNames);
                            ((CustomEditText) ((ExcursionBinding) excursionActivity.getBinding()).layoutConsent.excursionEdtParentName).setText(response.parentName);
                            ExcursionBinding signatureBinding = (ExcursionBinding) excursionActivity.getBinding();
                            // Using the resolved URL as the Glide signature ties the cached image
                            // to that URL.
                            String signatureUrl = UiHelper.resolveUrl(0, response.signature);
                            RequestOptions options = new RequestOptions();
                            options.signature(new ObjectKey(signatureUrl));
                            UiHelper.loadImage(excursionActivity, signatureBinding.imgSignature, signatureUrl, options, null);
                        }
                    }
                    // The media header and view become visible (0) only when diary.media is
                    // non-empty. Otherwise they keep their layout visibility.
                    if (excursionActivity.diary.media.length() > 0) {
                        ((ExcursionBinding) excursionActivity.getBinding()).tvMedia.setVisibility(0);
                        ((ExcursionBinding) excursionActivity.getBinding()).mediaView.setVisibility(0);
                        ((ExcursionBinding) excursionActivity.getBinding()).mediaView.setMedia(excursionActivity, excursionActivity.diary.media, null);
                    }
                    ((ExcursionBinding) excursionActivity.getBinding()).tvRiskManagement.setOnClickListener(new ExcursionClickListener(excursionActivity, 1));
                    ((ExcursionBinding) excursionActivity.getBinding()).btnSubmit.setOnClickListener(new ExcursionClickListener(excursionActivity, 2));
                }
                return;
            }
            default: {
                // A null or false result shows nothing beyond what the superclass call does.
                Boolean uploaded = (Boolean) obj;
                super.onGenericError(uploaded);
                if (ub1.b(uploaded, Boolean.TRUE)) {
                    String string = excursionActivity.getString(StringRes.excursion_uploaded_msg);
                    ub1.n("getString(...)", string);
                    String string2 = excursionActivity.getString(StringRes.ok);
                    ub1.n("getString(...)", string2);
                    // The dialog has an empty title and an empty second button, and its last
                    // argument is true.
                    UiHelper.showAlertDialog(excursionActivity, "", string, string2, "", new ConfirmDialogCallback(1, excursionActivity), null, true);
                }
                return;
            }
        }
    }
}
