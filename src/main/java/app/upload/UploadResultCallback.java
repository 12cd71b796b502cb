/*
 * Handles the results of the pickers UploadActivity launches, with resultType, set at
 * construction, choosing which extras to read and which activity fields and views to update. Every
 * case but 5 acts only on RESULT_OK. List extras are read with the typed getter from API 33 and
 * through an instanceof ArrayList check below that. After writing its fields, each case refreshes
 * the screen by calling an update method on the activity or by setting a count TextView through
 * its binding.
 */
package app.upload;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.ActivityUploadBinding;

import au.com.dortelio.ui.upload.UploadActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class UploadResultCallback implements ActivityResultCallback {
    /**
     * Values 0 to 8 have their own case; any other value falls through to default, which fills
     * userList.
     */
    public final int resultType;
    public final UploadActivity activity;

    public UploadResultCallback(UploadActivity activity, int resultType) {
        this.resultType = resultType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Each case casts result to ActivityResult, so this callback must be registered with a
        // contract that yields one.
        switch (resultType) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // Nothing is read from the result; a successful return only calls
                // updateMediaCount.
                if (activityResult.getResultCode() == UploadActivity.RESULT_OK) {
                    activity.updateMediaCount();
                }
                break;

            case 1:
                ActivityResult activityResult1 = (ActivityResult) result;
                if (activityResult1.getResultCode() == UploadActivity.RESULT_OK) {
                    // A RESULT_OK with no data Intent is ignored, leaving outcomes as they were.
                    Intent data = activityResult1.getData();
                    if (data != null) {
                        ArrayList it = null;
                        // From API 33 the typed getter is used. Below that, the
                        // untyped extra is kept only if it is an ArrayList, so a missing or
                        // other-typed extra yields null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it = data.getSerializableExtra("intent_tag_people", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_tag_people");
                            if (serializableExtra instanceof ArrayList) {
                                it = (ArrayList) serializableExtra;
                            }
                        }
                        // When the extra is missing, the previous outcomes list is kept and
                        // updateSelectedCount is not called.
                        if (it != null) {
                            activity.outcomes = it;
                            activity.updateSelectedCount();
                        }
                    }
                }
                break;

            // Cases 2 to 4 read the same "intent_tag_people" key as case 1 and differ only in the
            // field they fill and the count view they set.
            case 2:
                ActivityResult activityResult2 = (ActivityResult) result;
                if (activityResult2.getResultCode() == UploadActivity.RESULT_OK) {
                    Intent data = activityResult2.getData();
                    if (data != null) {
                        ArrayList it = null;
                        if (Build.VERSION.SDK_INT >= 33) {
                            it = data.getSerializableExtra("intent_tag_people", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_tag_people");
                            if (serializableExtra instanceof ArrayList) {
                                it = (ArrayList) serializableExtra;
                            }
                        }
                        if (it != null) {
                            // The count shown is the list size, so three picked entries show "3";
                            // a missing extra leaves both the field and the text unchanged.
                            activity.pillars = it;
                            ((ActivityUploadBinding) activity.getBinding()).pillarsCount.setText(String.valueOf(activity.pillars.size()));
                        }
                    }
                }
                break;

            case 3:
                ActivityResult activityResult3 = (ActivityResult) result;
                if (activityResult3.getResultCode() == UploadActivity.RESULT_OK) {
                    Intent data = activityResult3.getData();
                    if (data != null) {
                        ArrayList it = null;
                        if (Build.VERSION.SDK_INT >= 33) {
                            it = data.getSerializableExtra("intent_tag_people", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_tag_people");
                            if (serializableExtra instanceof ArrayList) {
                                it = (ArrayList) serializableExtra;
                            }
                        }
                        if (it != null) {
                            activity.koolkidz = it;
                            ((ActivityUploadBinding) activity.getBinding()).koolkidzCount.setText(String.valueOf(activity.koolkidz.size()));
                        }
                    }
                }
                break;

            case 4:
                ActivityResult activityResult4 = (ActivityResult) result;
                if (activityResult4.getResultCode() == UploadActivity.RESULT_OK) {
                    Intent data = activityResult4.getData();
                    if (data != null) {
                        ArrayList it = null;
                        if (Build.VERSION.SDK_INT >= 33) {
                            it = data.getSerializableExtra("intent_tag_people", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_tag_people");
                            if (serializableExtra instanceof ArrayList) {
                                it = (ArrayList) serializableExtra;
                            }
                        }
                        if (it != null) {
                            activity.hashTags = it;
                            ((ActivityUploadBinding) activity.getBinding()).hashTagsCount.setText(String.valueOf(activity.hashTags.size()));
                        }
                    }
                }
                break;

            case 5:
                ActivityResult activityResult5 = (ActivityResult) result;
                // Stays null unless the result is OK, carries data and holds an ArrayList under
                // the program key.
                ArrayList programs = null;
                if (activityResult5.getResultCode() == UploadActivity.RESULT_OK) {
                    Intent data = activityResult5.getData();
                    if (data != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            programs = data.getSerializableExtra("intent_program_for_upload", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_program_for_upload");
                            if (serializableExtra instanceof ArrayList) {
                                programs = (ArrayList) serializableExtra;
                            }
                        }
                    }
                }
                // Called for every result, with null when nothing was picked
                activity.updateProgramCount(programs);
                break;

            case 6:
                ActivityResult activityResult6 = (ActivityResult) result;
                // Media, postId and counts change only on RESULT_OK; a cancelled picker leaves
                // them all as they were.
                if (activityResult6.getResultCode() == UploadActivity.RESULT_OK) {
                    Intent data = activityResult6.getData();
                    ArrayList media = null;
                    if (data != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            media = data.getSerializableExtra("intent_injury_media", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_injury_media");
                            if (serializableExtra instanceof ArrayList) {
                                media = (ArrayList) serializableExtra;
                            }
                        }
                    }
                    // Unlike cases 1 to 4, the field is overwritten even when the extra is
                    // missing, so an OK result without media clears mediaList.
                    activity.mediaList = media;
                    // postId is taken from the grid type extra and becomes null when there is no
                    // data.
                    activity.postId = data != null ? data.getStringExtra("intent_injury_grid_type") : null;
                    ((ActivityUploadBinding) activity.getBinding()).mediaCount.setText(activity.mediaList == null ? "0" : String.valueOf(activity.mediaList.size()));
                    // The count text is set directly, and then updateMediaCount runs as well, as
                    // in case 0. A null list shows "0"; otherwise the size shows, for example "4"
                    // for four items.
                    activity.updateMediaCount();
                }
                break;

            case 7:
                ActivityResult activityResult7 = (ActivityResult) result;
                if (activityResult7.getResultCode() == UploadActivity.RESULT_OK) {
                    Intent data = activityResult7.getData();
                    // Each text field gets its string extra, or "" when the data or extra is
                    // missing, so an OK result always resets all seven texts.
                    activity.hashTagsText = (data != null ? data.getStringExtra("intent_upload_tagging_nqs") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_nqs") : null);
                    // Key-to-field pairs are as written: learning goes to staffTagsText, theorists
                    // to pillarsText, principles to mediaText and milestones to
                    // aboriginalWaysText.
                    activity.staffTagsText = (data != null ? data.getStringExtra("intent_upload_tagging_learning") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_learning") : null);
                    activity.pillarsText = (data != null ? data.getStringExtra("intent_upload_tagging_theorists") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_theorists") : null);
                    activity.mediaText = (data != null ? data.getStringExtra("intent_upload_tagging_principles") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_principles") : null);
                    activity.aboriginalWaysText = (data != null ? data.getStringExtra("intent_upload_tagging_milestones") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_milestones") : null);
                    activity.mtopOutcomesText = (data != null ? data.getStringExtra("intent_upload_tagging_mtop") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_mtop") : null);
                    activity.qldOutcomesText = (data != null ? data.getStringExtra("intent_upload_tagging_qld") : null) == null ? "" : (data != null ? data.getStringExtra("intent_upload_tagging_qld") : null);
                    // The aboriginalWays and phoenixCups lists come from their own keys, separate
                    // from the text extras above.
                    ArrayList aboriginalWays = null;
                    if (data != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            aboriginalWays = data.getSerializableExtra("intent_upload_tagging_aboriginal", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_upload_tagging_aboriginal");
                            if (serializableExtra instanceof ArrayList) {
                                aboriginalWays = (ArrayList) serializableExtra;
                            }
                        }
                    }
                    // Unlike the texts, the lists keep their previous values when their extras are
                    // absent.
                    if (aboriginalWays != null) {
                        activity.aboriginalWays = aboriginalWays;
                    }
                    ArrayList phoenixCups = null;
                    if (data != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            phoenixCups = data.getSerializableExtra("intent_upload_phoenix_cups", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_upload_phoenix_cups");
                            if (serializableExtra instanceof ArrayList) {
                                phoenixCups = (ArrayList) serializableExtra;
                            }
                        }
                    }
                    if (phoenixCups != null) {
                        activity.phoenixCups = phoenixCups;
                    }
                    // Called once all texts and lists are set, so it sees the whole result.
                    activity.updateAttachmentCount();
                }
                break;

            case 8:
                ActivityResult activityResult8 = (ActivityResult) result;
                if (activityResult8.getResultCode() == UploadActivity.RESULT_OK) {
                    String str = null;
                    Intent data = activityResult8.getData();
                    if (data != null) {
                        // The same people key is read here as a String, not as a list.
                        str = data.getStringExtra("intent_tag_people");
                    }
                    // relatedText becomes null when there is no data or the extra is absent, and
                    // updateRelatedStatus still runs.
                    activity.relatedText = str;
                    activity.updateRelatedStatus();
                }
                break;

            default:
                ActivityResult activityResult9 = (ActivityResult) result;
                // Any resultType outside 0 to 8 lands here, so a launcher given an unused number
                // ends up filling userList.
                if (activityResult9.getResultCode() == UploadActivity.RESULT_OK) {
                    ArrayList userList = null;
                    Intent data = activityResult9.getData();
                    if (data != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            userList = data.getSerializableExtra("intent_tag_people", ArrayList.class);
                        } else {
                            Serializable serializableExtra = data.getSerializableExtra("intent_tag_people");
                            if (serializableExtra instanceof ArrayList) {
                                userList = (ArrayList) serializableExtra;
                            }
                        }
                    }
                    // userList is replaced even with null, as in case 6.
                    activity.userList = userList;
                    activity.updateTaggedUsers();
                }
                break;
        }
    }
}
