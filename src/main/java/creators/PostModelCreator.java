/*
 * Turns a parcel back into a post by reading each value in turn, so the parcel's read position is
 * the only state carried between steps and the sequence of reads is the contract with the writer.
 * createFromParcel does all the work: it calls readModels once for each of the five nested lists,
 * then passes every value to the PostModel constructor. newArray supplies typed arrays of posts.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import au.com.dortelio.domain.model.BaseModel;
import au.com.dortelio.domain.model.PollModel;
import au.com.dortelio.domain.model.PostModel;
import au.com.dortelio.domain.model.SmartLinkModel;

/**
 * Rebuilds a PostModel from a Parcel, reading its values in the order PostModel.writeToParcel
 * writes them: the texts, the two counts, the flags (1 for true), the tag lists, the lists of
 * nested models (each a size and then the models, parcelled as BaseModels), the date added, and
 * the poll and smart link (each after a 0/1 presence mark). kind names the model and changes
 * nothing.
 */
public final class PostModelCreator implements Parcelable.Creator<PostModel> {
    public final int kind;

    public PostModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PostModel createFromParcel(Parcel parcel) {
        // Parcel reads are positional: each read advances the cursor, so adding, dropping or
        // reordering a read here shifts every later value. For example, skipping one flag read
        // would make the first tag list read that flag as its length.
        String id = parcel.readString();
        String userId = parcel.readString();
        String mediaType = parcel.readString();
        String mediaUrl = parcel.readString();
        String userName = parcel.readString();
        String title = parcel.readString();
        String uploadedUrl = parcel.readString();
        String url = parcel.readString();
        String post = parcel.readString();
        String grid = parcel.readString();
        String children = parcel.readString();
        String programId = parcel.readString();
        String portfolio = parcel.readString();
        String linkTo = parcel.readString();
        String linkToTitle = parcel.readString();
        String evaluation = parcel.readString();
        String observation = parcel.readString();
        String followUpDate = parcel.readString();
        String obDate = parcel.readString();
        String obStart = parcel.readString();
        String obEnd = parcel.readString();
        String whereToNext = parcel.readString();
        int likes = parcel.readInt();
        int comments = parcel.readInt();
        // Each flag is stored as an int; any nonzero value reads as true, so 1 gives true and 0
        // gives false.
        boolean isPrivate = parcel.readInt() != 0;
        boolean customProgram = parcel.readInt() != 0;
        boolean isParent = parcel.readInt() != 0;
        boolean isDraft = parcel.readInt() != 0;
        boolean isPinned = parcel.readInt() != 0;
        boolean isReview = parcel.readInt() != 0;
        boolean isAnnouncement = parcel.readInt() != 0;
        boolean isCustom = parcel.readInt() != 0;
        boolean isNoCommenting = parcel.readInt() != 0;
        // Each tag list is a length followed by its strings; a list written as null reads back as
        // null, not as an empty list.
        ArrayList<String> nqs = parcel.createStringArrayList();
        ArrayList<String> koolKidz = parcel.createStringArrayList();
        ArrayList<String> theorists = parcel.createStringArrayList();
        ArrayList<String> devMilestones = parcel.createStringArrayList();
        ArrayList<String> principles = parcel.createStringArrayList();
        ArrayList<String> sevenPillars = parcel.createStringArrayList();
        ArrayList<String> mtopOutcomesId = parcel.createStringArrayList();
        ArrayList<String> kindyOutcomes = parcel.createStringArrayList();
        ArrayList<String> customTags = parcel.createStringArrayList();
        ArrayList<String> phoenixCups = parcel.createStringArrayList();
        ArrayList<String> outcomes = parcel.createStringArrayList();
        ArrayList<String> aboriginalWay = parcel.createStringArrayList();
        ArrayList<String> likedBy = parcel.createStringArrayList();
        ArrayList<String> childrenGoals = parcel.createStringArrayList();
        ArrayList<String> childrenIds = parcel.createStringArrayList();
        ArrayList<String> mtopOutcomes = parcel.createStringArrayList();
        ArrayList<String> staffId = parcel.createStringArrayList();
        ArrayList<String> devMilestonesId = parcel.createStringArrayList();
        ArrayList<String> theoristsId = parcel.createStringArrayList();
        ArrayList<String> nqsId = parcel.createStringArrayList();
        ArrayList<String> outcomeIds = parcel.createStringArrayList();
        // Unlike the tag lists, these always come back as non-null lists, empty when the stored
        // size is zero.
        List tracks = readModels(parcel);
        List programs = readModels(parcel);
        List feedback = readModels(parcel);
        List allComments = readModels(parcel);
        List pollResults = readModels(parcel);
        // Read as a Serializable and cast to Date; a null date stays null.
        Date dateAdded = (Date) parcel.readSerializable();
        // A mark of 0 means no model follows, so nothing more is read and the field stays null.
        // Any other mark reads one model through BaseModel.CREATOR and casts it, so a parcelled
        // model of another subclass throws ClassCastException here.
        PollModel poll = parcel.readInt() != 0 ? (PollModel) BaseModel.CREATOR.createFromParcel(parcel) : null;
        SmartLinkModel smartLink = parcel.readInt() != 0 ? (SmartLinkModel) BaseModel.CREATOR.createFromParcel(parcel) : null;
        // The constructor takes the values by position in the order they were read; many
        // neighbours share a type (String, boolean, ArrayList), so a swapped pair would still
        // compile.
        return new PostModel(id, userId, mediaType, mediaUrl, userName, title, uploadedUrl, url, post, grid, children, programId, portfolio, linkTo, linkToTitle, evaluation, observation, followUpDate, obDate, obStart, obEnd, whereToNext, likes, comments, isPrivate, customProgram, isParent, isDraft, isPinned, isReview, isAnnouncement, isCustom, isNoCommenting, nqs, koolKidz, theorists, devMilestones, principles, sevenPillars, mtopOutcomesId, kindyOutcomes, customTags, phoenixCups, outcomes, aboriginalWay, likedBy, childrenGoals, childrenIds, mtopOutcomes, staffId, devMilestonesId, theoristsId, nqsId, outcomeIds, tracks, programs, feedback, allComments, pollResults, dateAdded, poll, smartLink);
    }

    /**
     * Reads one nested list: an int count, then that many models, each decoded by
     * BaseModel.CREATOR. For a count of 3 it reads three models and leaves the cursor just after
     * the third.
     */
    private static List readModels(Parcel parcel) {
        int size = parcel.readInt();
        // The count sizes the list up front; a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList<BaseModel> models = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            models.add(BaseModel.CREATOR.createFromParcel(parcel));
        }
        return models;
    }

    @Override
    public PostModel[] newArray(int size) {
        // Returns a new array with size slots, all null, as Parcelable.Creator requires for typed
        // arrays.
        return new PostModel[size];
    }
}
