/*
 * Holds one post as 22 strings, two counts, nine flags, 26 lists, a date, a poll and a smart link,
 * plus four view-only fields set after construction. The full constructor stores each argument as
 * given, after passing every string and list argument by name to ub1.o. The no-argument
 * constructor and copy both go through that constructor, with copy choosing field by field through
 * a 32-bit mask. equals, hashCode and toString cover the same field set, and writeToParcel
 * flattens that set into a Parcel in a fixed order that CREATOR must read back. The fields
 * postListener, isSelected, viewCount and viewers sit outside all of these, so they are never
 * compared, parceled or copied.
 */
package au.com.dortelio.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ub1;
import com.google.android.gms.internal.ads.ys0;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import json.JsonRequestFactory;

import creators.PostModelCreator;

/**
 * Implements Parcelable so a post can be passed between Android components. The parcel layout is
 * fixed only by the order of writes in writeToParcel.
 */
public final class PostModel implements Parcelable
{
    /**
     * Android looks up this static CREATOR field by name to rebuild a PostModel from a Parcel.
     * Whatever it reads must consume values in exactly the order writeToParcel wrote them, or
     * every later field comes out shifted.
     */
    public static final Parcelable.Creator<PostModel> CREATOR = new PostModelCreator(14);
    /**
     * Set from outside after construction and left out of equals, hashCode, toString, copy and the
     * parcel. A copied or parceled post therefore starts with this null.
     */
    public NativeAd postListener;
    /**
     * View state only. It starts false in every new instance, copies and parceled posts included,
     * and never affects equality.
     */
    public boolean isSelected;
    /**
     * Starts at 0 in every instance. It is not written to the parcel, so a count set here is lost
     * when the post crosses a Parcel.
     */
    public int viewCount;
    /**
     * The field initializer runs for every constructor, so each instance, copy included, begins
     * with its own empty list. Like the three fields above, it is neither parceled nor compared.
     */
    public List viewers = new ArrayList();
    /**
     * Must not be null: hashCode calls id.hashCode() directly, so a null id would throw there
     * rather than in the constructor.
     */
    public final String id;
    public final String userId;
    public final String mediaType;
    public final String mediaUrl;
    public final String userName;
    public final String title;
    public final String uploadedUrl;
    public final String url;
    public final String post;
    public final String grid;
    public final String children;
    public final String programId;
    public final String portfolio;
    public final String linkTo;
    public final String linkToTitle;
    public final String evaluation;
    public final String observation;
    public final String followUpDate;
    public final String obDate;
    public final String obStart;
    public final String obEnd;
    public final String whereToNext;
    /**
     * likes and comments can change after construction yet feed equals and hashCode. Changing
     * either on a post already held in a hash-based collection leaves it filed under its old hash.
     */
    public int likes;
    public int comments;
    public final boolean isPrivate;
    public final boolean customProgram;
    public final boolean isParent;
    public final boolean isDraft;
    public final boolean isPinned;
    public final boolean isReview;
    public final boolean isAnnouncement;
    public final boolean isCustom;
    public final boolean isNoCommenting;
    public final List nqs;
    public final List koolKidz;
    public final List theorists;
    public final List devMilestones;
    public final List principles;
    public final List sevenPillars;
    public final List mtopOutcomesId;
    public final List kindyOutcomes;
    public final List customTags;
    public final List phoenixCups;
    public final List outcomes;
    public final List aboriginalWay;
    /**
     * Reassignable, unlike the other lists, and part of equals and hashCode, so swapping it
     * changes both results.
     */
    public List likedBy;
    public final List childrenGoals;
    public final List childrenIds;
    public final List mtopOutcomes;
    // may be null
    public final List staffId;
    public final List devMilestonesId;
    public final List theoristsId;
    public final List nqsId;
    public final List outcomeIds;
    public final List tracks;
    public final List programs;
    public final List feedback;
    public final List allComments;
    public final List pollResults;
    /**
     * Null in a default-constructed post. hashCode guards it, and writeToParcel sends it through
     * writeSerializable.
     */
    public final Date dateAdded;
    /**
     * Null in a default-constructed post. writeToParcel writes a presence marker before it so the
     * reader can tell.
     */
    public final PollModel poll;
    public final SmartLinkModel smartLink;

    /**
     * Builds an empty post. postListener stays null and viewers gets its own empty list from the
     * field initializer.
     */
    public PostModel()
    {
        // Arguments in order: 22 blank strings, two zero counts, nine false flags, 26 new
        // ArrayLists (staffId included, so it is empty here, not null), then null for dateAdded,
        // poll and smartLink. Every list is a fresh instance, so two default posts share no list.
        this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, false, false, false, false, false, false, false, false, false, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), null, null, null);
    }

    // Each set bit of mask keeps the given model's field; otherwise the argument (or a blank) is taken.
    public static PostModel copy(PostModel model, String newUserId, String newMediaType, String newUserName,
                                 String newTitle, String newUploadedUrl, int mask) {
        // Bit n of mask keeps field n, counting from id at bit 0 through isCustom at bit 31. For
        // example, mask 3 keeps id and userId, takes newMediaType, newUserName, newTitle and
        // newUploadedUrl, and blanks or zeroes the rest. A mask of -1 keeps all 32.
        String id = (mask & 1) != 0 ? model.id : "";
        // Only five strings fall back to the caller's arguments when their bit is clear: userId,
        // mediaType, userName, title and uploadedUrl. Every other string falls back to a blank.
        // For example, with model.userId "u1", mask 2 keeps "u1", while mask 0 takes newUserId.
        String userId = (mask & 2) != 0 ? model.userId : newUserId;
        String mediaType = (mask & 4) != 0 ? model.mediaType : newMediaType;
        String mediaUrl = (mask & 8) != 0 ? model.mediaUrl : "";
        String userName = (mask & 16) != 0 ? model.userName : newUserName;
        String title = (mask & 32) != 0 ? model.title : newTitle;
        String uploadedUrl = (mask & 64) != 0 ? model.uploadedUrl : newUploadedUrl;
        String url = (mask & 128) != 0 ? model.url : "";
        String post = (mask & 256) != 0 ? model.post : "";
        String grid = (mask & 512) != 0 ? model.grid : "";
        String children = (mask & 1024) != 0 ? model.children : "";
        String programId = (mask & 2048) != 0 ? model.programId : "";
        String portfolio = (mask & 4096) != 0 ? model.portfolio : "";
        String linkTo = (mask & 8192) != 0 ? model.linkTo : "";
        String linkToTitle = (mask & 16384) != 0 ? model.linkToTitle : "";
        String evaluation = (32768 & mask) != 0 ? model.evaluation : "";
        String observation = (65536 & mask) != 0 ? model.observation : "";
        String followUpDate = (131072 & mask) != 0 ? model.followUpDate : "";
        String obDate = (262144 & mask) != 0 ? model.obDate : "";
        String obStart = (524288 & mask) != 0 ? model.obStart : "";
        String obEnd = (1048576 & mask) != 0 ? model.obEnd : "";
        String whereToNext = (2097152 & mask) != 0 ? model.whereToNext : "";
        // The two counts use bits 22 (4194304) and 23 (8388608) and fall back to 0. The eight
        // flags that follow use bits 24 through 31 and fall back to false.
        int likes = (4194304 & mask) != 0 ? model.likes : 0;
        int comments = (8388608 & mask) != 0 ? model.comments : 0;
        boolean isPrivate = (16777216 & mask) != 0 ? model.isPrivate : false;
        boolean customProgram = (33554432 & mask) != 0 ? model.customProgram : false;
        boolean isParent = (67108864 & mask) != 0 ? model.isParent : false;
        boolean isDraft = (134217728 & mask) != 0 ? model.isDraft : false;
        boolean isPinned = (268435456 & mask) != 0 ? model.isPinned : false;
        boolean isReview = (536870912 & mask) != 0 ? model.isReview : false;
        boolean isAnnouncement = (1073741824 & mask) != 0 ? model.isAnnouncement : false;
        // Integer.MIN_VALUE is bit 31, the sign bit, so only a negative mask can keep isCustom.
        // Any non-negative mask resets it to false.
        boolean isCustom = (mask & Integer.MIN_VALUE) != 0 ? model.isCustom : false;
        // isNoCommenting is the ninth flag and has no mask bit left, so it is always carried over
        // from model, as are the five fields read just below.
        boolean isNoCommenting = model.isNoCommenting;
        List likedBy = model.likedBy;
        List staffId = model.staffId;
        Date dateAdded = model.dateAdded;
        PollModel poll = model.poll;
        SmartLinkModel smartLink = model.smartLink;
        // Each string that will go to the constructor is first passed by name to ub1.o here, and
        // the constructor passes it again.
        ub1.o("id", id);
        ub1.o("userId", userId);
        ub1.o("mediaType", mediaType);
        ub1.o("mediaUrl", mediaUrl);
        ub1.o("userName", userName);
        ub1.o("title", title);
        ub1.o("uploadedUrl", uploadedUrl);
        ub1.o("url", url);
        ub1.o("post", post);
        ub1.o("grid", grid);
        ub1.o("children", children);
        ub1.o("programId", programId);
        ub1.o("portfolio", portfolio);
        ub1.o("linkTo", linkTo);
        ub1.o("linkToTitle", linkToTitle);
        ub1.o("evaluation", evaluation);
        ub1.o("observation", observation);
        ub1.o("followUpDate", followUpDate);
        ub1.o("obDate", obDate);
        ub1.o("obStart", obStart);
        ub1.o("obEnd", obEnd);
        ub1.o("whereToNext", whereToNext);
        // The lists are taken from model by reference, not duplicated, and the constructor stores
        // them as given. The copy and the original therefore share the same list objects, and a
        // change made to a list through either post shows in both.
        List nqs = model.nqs;
        ub1.o("nqs", nqs);
        List koolKidz = model.koolKidz;
        ub1.o("koolKidz", koolKidz);
        List theorists = model.theorists;
        ub1.o("theorists", theorists);
        List devMilestones = model.devMilestones;
        ub1.o("devMilestones", devMilestones);
        List principles = model.principles;
        ub1.o("principles", principles);
        List sevenPillars = model.sevenPillars;
        ub1.o("sevenPillars", sevenPillars);
        List mtopOutcomesId = model.mtopOutcomesId;
        ub1.o("mtopOutcomesId", mtopOutcomesId);
        List kindyOutcomes = model.kindyOutcomes;
        ub1.o("kindyOutcomes", kindyOutcomes);
        List customTags = model.customTags;
        ub1.o("customTags", customTags);
        List phoenixCups = model.phoenixCups;
        ub1.o("phoenixCups", phoenixCups);
        List outcomes = model.outcomes;
        ub1.o("outcomes", outcomes);
        List aboriginalWay = model.aboriginalWay;
        ub1.o("aboriginalWay", aboriginalWay);
        ub1.o("likedBy", likedBy);
        List childrenGoals = model.childrenGoals;
        ub1.o("childrenGoals", childrenGoals);
        List childrenIds = model.childrenIds;
        ub1.o("childrenIds", childrenIds);
        List mtopOutcomes = model.mtopOutcomes;
        ub1.o("mtopOutcomes", mtopOutcomes);
        List devMilestonesId = model.devMilestonesId;
        ub1.o("devMilestonesId", devMilestonesId);
        List theoristsId = model.theoristsId;
        ub1.o("theoristsId", theoristsId);
        List nqsId = model.nqsId;
        ub1.o("nqsId", nqsId);
        List outcomeIds = model.outcomeIds;
        ub1.o("outcomeIds", outcomeIds);
        List tracks = model.tracks;
        ub1.o("tracks", tracks);
        List programs = model.programs;
        ub1.o("programs", programs);
        List feedback = model.feedback;
        ub1.o("feedback", feedback);
        List allComments = model.allComments;
        ub1.o("allComments", allComments);
        List pollResults = model.pollResults;
        ub1.o("pollResults", pollResults);
        // The argument order must match the full constructor's parameter order exactly. Most
        // neighbours share a type, String, List or boolean, so a swapped pair would compile and
        // silently put a value in the wrong field.
        return new PostModel(id, userId, mediaType, mediaUrl, userName, title, uploadedUrl, url, post, grid,
                children, programId, portfolio, linkTo, linkToTitle, evaluation, observation, followUpDate, obDate,
                obStart, obEnd, whereToNext, likes, comments, isPrivate, customProgram, isParent, isDraft, isPinned,
                isReview, isAnnouncement, isCustom, isNoCommenting, nqs, koolKidz, theorists, devMilestones, principles,
                sevenPillars, mtopOutcomesId, kindyOutcomes, customTags, phoenixCups, outcomes, aboriginalWay, likedBy,
                childrenGoals, childrenIds, mtopOutcomes, staffId, devMilestonesId, theoristsId, nqsId, outcomeIds,
                tracks, programs, feedback, allComments, pollResults, dateAdded, poll, smartLink);
    }

    @Override
    public final int hashCode() {
        // Seeds the running value with id's hash times 31, then folds in each compared field in
        // declaration order, multiplying by 31 after each one.
        int result = id.hashCode() * 31;
        result = JsonRequestFactory.addHash(userId, result, 31);
        result = JsonRequestFactory.addHash(mediaType, result, 31);
        result = JsonRequestFactory.addHash(mediaUrl, result, 31);
        result = JsonRequestFactory.addHash(userName, result, 31);
        result = JsonRequestFactory.addHash(title, result, 31);
        result = JsonRequestFactory.addHash(uploadedUrl, result, 31);
        result = JsonRequestFactory.addHash(url, result, 31);
        result = JsonRequestFactory.addHash(post, result, 31);
        result = JsonRequestFactory.addHash(grid, result, 31);
        result = JsonRequestFactory.addHash(children, result, 31);
        result = JsonRequestFactory.addHash(programId, result, 31);
        result = JsonRequestFactory.addHash(portfolio, result, 31);
        result = JsonRequestFactory.addHash(linkTo, result, 31);
        result = JsonRequestFactory.addHash(linkToTitle, result, 31);
        result = JsonRequestFactory.addHash(evaluation, result, 31);
        result = JsonRequestFactory.addHash(observation, result, 31);
        result = JsonRequestFactory.addHash(followUpDate, result, 31);
        result = JsonRequestFactory.addHash(obDate, result, 31);
        result = JsonRequestFactory.addHash(obStart, result, 31);
        result = JsonRequestFactory.addHash(obEnd, result, 31);
        // Three steps in one: fold in whereToNext, add likes, multiply by 31, add comments,
        // multiply by 31. For example, if the fold gives 10, likes is 2 and comments is 5, the
        // result is (12 * 31 + 5) * 31 = 377 * 31 = 11687.
        result = ((JsonRequestFactory.addHash(whereToNext, result, 31) + likes) * 31 + comments) * 31;
        // Each flag adds 1 when true and 0 when false before the multiply. With r as the value so
        // far, isPrivate true gives (r + 1) * 31 and false gives r * 31.
        result = (result + (isPrivate ? 1 : 0)) * 31;
        result = (result + (customProgram ? 1 : 0)) * 31;
        result = (result + (isParent ? 1 : 0)) * 31;
        result = (result + (isDraft ? 1 : 0)) * 31;
        result = (result + (isPinned ? 1 : 0)) * 31;
        result = (result + (isReview ? 1 : 0)) * 31;
        result = (result + (isAnnouncement ? 1 : 0)) * 31;
        result = (result + (isCustom ? 1 : 0)) * 31;
        // isNoCommenting is hashed even though copy's mask cannot clear it.
        result = (result + (isNoCommenting ? 1 : 0)) * 31;
        result = ys0.v(nqs, result, 31);
        result = ys0.v(koolKidz, result, 31);
        result = ys0.v(theorists, result, 31);
        result = ys0.v(devMilestones, result, 31);
        result = ys0.v(principles, result, 31);
        result = ys0.v(sevenPillars, result, 31);
        result = ys0.v(mtopOutcomesId, result, 31);
        result = ys0.v(kindyOutcomes, result, 31);
        result = ys0.v(customTags, result, 31);
        result = ys0.v(phoenixCups, result, 31);
        result = ys0.v(outcomes, result, 31);
        result = ys0.v(aboriginalWay, result, 31);
        result = ys0.v(likedBy, result, 31);
        result = ys0.v(childrenGoals, result, 31);
        result = ys0.v(childrenIds, result, 31);
        result = ys0.v(mtopOutcomes, result, 31);
        // staffId is hashed inline behind a null check, so a null list adds 0 before the multiply.
        result = (result + (staffId == null ? 0 : staffId.hashCode())) * 31;
        result = ys0.v(devMilestonesId, result, 31);
        result = ys0.v(theoristsId, result, 31);
        result = ys0.v(nqsId, result, 31);
        result = ys0.v(outcomeIds, result, 31);
        result = ys0.v(tracks, result, 31);
        result = ys0.v(programs, result, 31);
        result = ys0.v(feedback, result, 31);
        result = ys0.v(allComments, result, 31);
        result = ys0.v(pollResults, result, 31);
        // dateAdded and poll get the same null check as staffId, since both are null in a
        // default-constructed post.
        result = (result + (dateAdded == null ? 0 : dateAdded.hashCode())) * 31;
        result = (result + (poll == null ? 0 : poll.hashCode())) * 31;
        // The last term is added without a final multiply. All of this is int arithmetic, which
        // wraps silently on overflow, and that is harmless for a hash.
        return result + (smartLink != null ? smartLink.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // out is passed by name to ub1.o before anything is written.
        ub1.o("out", parcel);
        // The layout is purely positional, with no names or version marker. Adding, removing or
        // reordering a write needs the same change on the reading side.
        parcel.writeString(this.id);
        parcel.writeString(this.userId);
        parcel.writeString(this.mediaType);
        parcel.writeString(this.mediaUrl);
        parcel.writeString(this.userName);
        parcel.writeString(this.title);
        parcel.writeString(this.uploadedUrl);
        parcel.writeString(this.url);
        parcel.writeString(this.post);
        parcel.writeString(this.grid);
        parcel.writeString(this.children);
        parcel.writeString(this.programId);
        parcel.writeString(this.portfolio);
        parcel.writeString(this.linkTo);
        parcel.writeString(this.linkToTitle);
        parcel.writeString(this.evaluation);
        parcel.writeString(this.observation);
        parcel.writeString(this.followUpDate);
        parcel.writeString(this.obDate);
        parcel.writeString(this.obStart);
        parcel.writeString(this.obEnd);
        parcel.writeString(this.whereToNext);
        // The nine flags that follow are written as ints, 1 for true and 0 for false. Together
        // with likes and comments that makes eleven consecutive ints.
        parcel.writeInt(this.likes);
        parcel.writeInt(this.comments);
        parcel.writeInt(this.isPrivate ? 1 : 0);
        parcel.writeInt(this.customProgram ? 1 : 0);
        parcel.writeInt(this.isParent ? 1 : 0);
        parcel.writeInt(this.isDraft ? 1 : 0);
        parcel.writeInt(this.isPinned ? 1 : 0);
        parcel.writeInt(this.isReview ? 1 : 0);
        parcel.writeInt(this.isAnnouncement ? 1 : 0);
        parcel.writeInt(this.isCustom ? 1 : 0);
        parcel.writeInt(this.isNoCommenting ? 1 : 0);
        // The 21 string lists run from nqs to outcomeIds in declaration order. The object lists
        // after them take a different path.
        parcel.writeStringList(this.nqs);
        parcel.writeStringList(this.koolKidz);
        parcel.writeStringList(this.theorists);
        parcel.writeStringList(this.devMilestones);
        parcel.writeStringList(this.principles);
        parcel.writeStringList(this.sevenPillars);
        parcel.writeStringList(this.mtopOutcomesId);
        parcel.writeStringList(this.kindyOutcomes);
        parcel.writeStringList(this.customTags);
        parcel.writeStringList(this.phoenixCups);
        parcel.writeStringList(this.outcomes);
        parcel.writeStringList(this.aboriginalWay);
        parcel.writeStringList(this.likedBy);
        parcel.writeStringList(this.childrenGoals);
        parcel.writeStringList(this.childrenIds);
        parcel.writeStringList(this.mtopOutcomes);
        // staffId is the one list the field comment marks as possibly null.
        parcel.writeStringList(this.staffId);
        parcel.writeStringList(this.devMilestonesId);
        parcel.writeStringList(this.theoristsId);
        parcel.writeStringList(this.nqsId);
        parcel.writeStringList(this.outcomeIds);
        // Each object list is handed to JsonRequestFactory.iterateWithSize together with the
        // parcel, and the returned iterator is drained. Each tracks element writes itself through
        // UserModel's own writeToParcel. An element of any other type throws ClassCastException
        // partway through, leaving the parcel half written.
        Iterator iterator = JsonRequestFactory.iterateWithSize(this.tracks, parcel);
        while (iterator.hasNext()) {
            ((UserModel) iterator.next()).writeToParcel(parcel, flag);
        }
        // programs elements are cast to DiaryModel and write themselves the same way.
        Iterator iterator1 = JsonRequestFactory.iterateWithSize(this.programs, parcel);
        while (iterator1.hasNext()) {
            ((DiaryModel) iterator1.next()).writeToParcel(parcel, flag);
        }
        // feedback and allComments both hold CommentModel elements and are written back to back
        // with identical loops.
        Iterator iterator2 = JsonRequestFactory.iterateWithSize(this.feedback, parcel);
        while (iterator2.hasNext()) {
            ((CommentModel) iterator2.next()).writeToParcel(parcel, flag);
        }
        Iterator iterator3 = JsonRequestFactory.iterateWithSize(this.allComments, parcel);
        while (iterator3.hasNext()) {
            ((CommentModel) iterator3.next()).writeToParcel(parcel, flag);
        }
        // pollResults elements are cast to PollResultModel.
        Iterator iterator4 = JsonRequestFactory.iterateWithSize(this.pollResults, parcel);
        while (iterator4.hasNext()) {
            ((PollResultModel) iterator4.next()).writeToParcel(parcel, flag);
        }
        // Date implements Serializable, so it goes through writeSerializable rather than a typed
        // write.
        parcel.writeSerializable(this.dateAdded);
        PollModel pollModel = this.poll;
        // A null poll is written as a single 0. Otherwise a 1 is followed by the poll's own
        // fields, so the reader must read this int before deciding whether to read a PollModel.
        if (pollModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            pollModel.writeToParcel(parcel, flag);
        }
        SmartLinkModel smartLinkModel = this.smartLink;
        // smartLink uses the same 0/1 marker scheme and is the last value written. Anything read
        // after it on the other side belongs to the next object in the parcel.
        if (smartLinkModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            smartLinkModel.writeToParcel(parcel, flag);
        }
    }

    /**
     * Every reference argument except staffId, dateAdded, poll and smartLink is passed to ub1.o.
     * Those four are exactly the fields that hashCode null-checks.
     */
    public PostModel(String id, String userId, String mediaType, String mediaUrl, String userName, String title, String uploadedUrl, String url, String post, String grid, String children, String programId, String portfolio, String linkTo, String linkToTitle, String evaluation, String observation, String followUpDate, String obDate, String obStart, String obEnd, String whereToNext, int likes, int comments, boolean isPrivate, boolean customProgram, boolean isParent, boolean isDraft, boolean isPinned, boolean isReview, boolean isAnnouncement, boolean isCustom, boolean isNoCommenting, List nqs, List koolKidz, List theorists, List devMilestones, List principles, List sevenPillars, List mtopOutcomesId, List kindyOutcomes, List customTags, List phoenixCups, List outcomes, List aboriginalWay, List likedBy, List childrenGoals, List childrenIds, List mtopOutcomes, List staffId, List devMilestonesId, List theoristsId, List nqsId, List outcomeIds, List tracks, List programs, List feedback, List allComments, List pollResults, Date dateAdded, PollModel poll, SmartLinkModel smartLink) {
        ub1.o("id", id);
        ub1.o("userId", userId);
        ub1.o("mediaType", mediaType);
        ub1.o("mediaUrl", mediaUrl);
        ub1.o("userName", userName);
        ub1.o("title", title);
        ub1.o("uploadedUrl", uploadedUrl);
        ub1.o("url", url);
        ub1.o("post", post);
        ub1.o("grid", grid);
        ub1.o("children", children);
        ub1.o("programId", programId);
        ub1.o("portfolio", portfolio);
        ub1.o("linkTo", linkTo);
        ub1.o("linkToTitle", linkToTitle);
        ub1.o("evaluation", evaluation);
        ub1.o("observation", observation);
        ub1.o("followUpDate", followUpDate);
        ub1.o("obDate", obDate);
        ub1.o("obStart", obStart);
        ub1.o("obEnd", obEnd);
        ub1.o("whereToNext", whereToNext);
        ub1.o("nqs", nqs);
        ub1.o("koolKidz", koolKidz);
        ub1.o("theorists", theorists);
        ub1.o("devMilestones", devMilestones);
        ub1.o("principles", principles);
        ub1.o("sevenPillars", sevenPillars);
        ub1.o("mtopOutcomesId", mtopOutcomesId);
        ub1.o("kindyOutcomes", kindyOutcomes);
        ub1.o("customTags", customTags);
        ub1.o("phoenixCups", phoenixCups);
        ub1.o("outcomes", outcomes);
        ub1.o("aboriginalWay", aboriginalWay);
        ub1.o("likedBy", likedBy);
        ub1.o("childrenGoals", childrenGoals);
        ub1.o("childrenIds", childrenIds);
        ub1.o("mtopOutcomes", mtopOutcomes);
        ub1.o("devMilestonesId", devMilestonesId);
        ub1.o("theoristsId", theoristsId);
        ub1.o("nqsId", nqsId);
        ub1.o("outcomeIds", outcomeIds);
        ub1.o("tracks", tracks);
        ub1.o("programs", programs);
        ub1.o("feedback", feedback);
        ub1.o("allComments", allComments);
        ub1.o("pollResults", pollResults);
        // Fields are assigned only after every ub1.o call has run. Each argument is stored as
        // given, so the caller's list objects become this post's lists.
        this.id = id;
        this.userId = userId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.userName = userName;
        this.title = title;
        this.uploadedUrl = uploadedUrl;
        this.url = url;
        this.post = post;
        this.grid = grid;
        this.children = children;
        this.programId = programId;
        this.portfolio = portfolio;
        this.linkTo = linkTo;
        this.linkToTitle = linkToTitle;
        this.evaluation = evaluation;
        this.observation = observation;
        this.followUpDate = followUpDate;
        this.obDate = obDate;
        this.obStart = obStart;
        this.obEnd = obEnd;
        this.whereToNext = whereToNext;
        // The counts are not range-checked, so negative values are stored as given.
        this.likes = likes;
        this.comments = comments;
        this.isPrivate = isPrivate;
        this.customProgram = customProgram;
        this.isParent = isParent;
        this.isDraft = isDraft;
        this.isPinned = isPinned;
        this.isReview = isReview;
        this.isAnnouncement = isAnnouncement;
        this.isCustom = isCustom;
        this.isNoCommenting = isNoCommenting;
        this.nqs = nqs;
        this.koolKidz = koolKidz;
        this.theorists = theorists;
        this.devMilestones = devMilestones;
        this.principles = principles;
        this.sevenPillars = sevenPillars;
        this.mtopOutcomesId = mtopOutcomesId;
        this.kindyOutcomes = kindyOutcomes;
        this.customTags = customTags;
        this.phoenixCups = phoenixCups;
        this.outcomes = outcomes;
        this.aboriginalWay = aboriginalWay;
        this.likedBy = likedBy;
        this.childrenGoals = childrenGoals;
        this.childrenIds = childrenIds;
        this.mtopOutcomes = mtopOutcomes;
        this.staffId = staffId;
        this.devMilestonesId = devMilestonesId;
        this.theoristsId = theoristsId;
        this.nqsId = nqsId;
        this.outcomeIds = outcomeIds;
        this.tracks = tracks;
        this.programs = programs;
        this.feedback = feedback;
        this.allComments = allComments;
        this.pollResults = pollResults;
        this.dateAdded = dateAdded;
        this.poll = poll;
        this.smartLink = smartLink;
    }

    @Override
    public final int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the flattened form.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // A post always equals itself, even before any field is read.
        if (this == o) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false.
        if (!(o instanceof PostModel)) {
            return false;
        }
        PostModel postModel = (PostModel) o;
        // Compares fields in the same order hashCode folds them and returns false at the first
        // mismatch. The field set is identical to hashCode's.
        if (!ub1.b(this.id, postModel.id)) {
            return false;
        }
        if (!ub1.b(this.userId, postModel.userId)) {
            return false;
        }
        if (!ub1.b(this.mediaType, postModel.mediaType)) {
            return false;
        }
        if (!ub1.b(this.mediaUrl, postModel.mediaUrl)) {
            return false;
        }
        if (!ub1.b(this.userName, postModel.userName)) {
            return false;
        }
        if (!ub1.b(this.title, postModel.title)) {
            return false;
        }
        if (!ub1.b(this.uploadedUrl, postModel.uploadedUrl)) {
            return false;
        }
        if (!ub1.b(this.url, postModel.url)) {
            return false;
        }
        if (!ub1.b(this.post, postModel.post)) {
            return false;
        }
        if (!ub1.b(this.grid, postModel.grid)) {
            return false;
        }
        if (!ub1.b(this.children, postModel.children)) {
            return false;
        }
        if (!ub1.b(this.programId, postModel.programId)) {
            return false;
        }
        if (!ub1.b(this.portfolio, postModel.portfolio)) {
            return false;
        }
        if (!ub1.b(this.linkTo, postModel.linkTo)) {
            return false;
        }
        if (!ub1.b(this.linkToTitle, postModel.linkToTitle)) {
            return false;
        }
        if (!ub1.b(this.evaluation, postModel.evaluation)) {
            return false;
        }
        if (!ub1.b(this.observation, postModel.observation)) {
            return false;
        }
        if (!ub1.b(this.followUpDate, postModel.followUpDate)) {
            return false;
        }
        if (!ub1.b(this.obDate, postModel.obDate)) {
            return false;
        }
        if (!ub1.b(this.obStart, postModel.obStart)) {
            return false;
        }
        if (!ub1.b(this.obEnd, postModel.obEnd)) {
            return false;
        }
        if (!ub1.b(this.whereToNext, postModel.whereToNext)) {
            return false;
        }
        // Counts and flags are primitives and are compared directly with !=.
        if (this.likes != postModel.likes) {
            return false;
        }
        if (this.comments != postModel.comments) {
            return false;
        }
        if (this.isPrivate != postModel.isPrivate) {
            return false;
        }
        if (this.customProgram != postModel.customProgram) {
            return false;
        }
        if (this.isParent != postModel.isParent) {
            return false;
        }
        if (this.isDraft != postModel.isDraft) {
            return false;
        }
        if (this.isPinned != postModel.isPinned) {
            return false;
        }
        if (this.isReview != postModel.isReview) {
            return false;
        }
        if (this.isAnnouncement != postModel.isAnnouncement) {
            return false;
        }
        if (this.isCustom != postModel.isCustom) {
            return false;
        }
        if (this.isNoCommenting != postModel.isNoCommenting) {
            return false;
        }
        if (!ub1.b(this.nqs, postModel.nqs)) {
            return false;
        }
        if (!ub1.b(this.koolKidz, postModel.koolKidz)) {
            return false;
        }
        if (!ub1.b(this.theorists, postModel.theorists)) {
            return false;
        }
        if (!ub1.b(this.devMilestones, postModel.devMilestones)) {
            return false;
        }
        if (!ub1.b(this.principles, postModel.principles)) {
            return false;
        }
        if (!ub1.b(this.sevenPillars, postModel.sevenPillars)) {
            return false;
        }
        if (!ub1.b(this.mtopOutcomesId, postModel.mtopOutcomesId)) {
            return false;
        }
        if (!ub1.b(this.kindyOutcomes, postModel.kindyOutcomes)) {
            return false;
        }
        if (!ub1.b(this.customTags, postModel.customTags)) {
            return false;
        }
        if (!ub1.b(this.phoenixCups, postModel.phoenixCups)) {
            return false;
        }
        if (!ub1.b(this.outcomes, postModel.outcomes)) {
            return false;
        }
        if (!ub1.b(this.aboriginalWay, postModel.aboriginalWay)) {
            return false;
        }
        if (!ub1.b(this.likedBy, postModel.likedBy)) {
            return false;
        }
        if (!ub1.b(this.childrenGoals, postModel.childrenGoals)) {
            return false;
        }
        if (!ub1.b(this.childrenIds, postModel.childrenIds)) {
            return false;
        }
        if (!ub1.b(this.mtopOutcomes, postModel.mtopOutcomes)) {
            return false;
        }
        // staffId is compared through ub1.b like the other lists, although it may be null on
        // either side.
        if (!ub1.b(this.staffId, postModel.staffId)) {
            return false;
        }
        if (!ub1.b(this.devMilestonesId, postModel.devMilestonesId)) {
            return false;
        }
        if (!ub1.b(this.theoristsId, postModel.theoristsId)) {
            return false;
        }
        if (!ub1.b(this.nqsId, postModel.nqsId)) {
            return false;
        }
        if (!ub1.b(this.outcomeIds, postModel.outcomeIds)) {
            return false;
        }
        if (!ub1.b(this.tracks, postModel.tracks)) {
            return false;
        }
        if (!ub1.b(this.programs, postModel.programs)) {
            return false;
        }
        if (!ub1.b(this.feedback, postModel.feedback)) {
            return false;
        }
        if (!ub1.b(this.allComments, postModel.allComments)) {
            return false;
        }
        if (!ub1.b(this.pollResults, postModel.pollResults)) {
            return false;
        }
        // dateAdded, poll and smartLink can each be null, since the default constructor leaves all
        // three null.
        if (!ub1.b(this.dateAdded, postModel.dateAdded)) {
            return false;
        }
        if (!ub1.b(this.poll, postModel.poll)) {
            return false;
        }
        if (!ub1.b(this.smartLink, postModel.smartLink)) {
            return false;
        }
        // Every compared field matched. postListener, isSelected, viewCount and viewers are never
        // looked at, so two posts that differ only in those are equal.
        return true;
    }

    @Override
    public final String toString() {
        // Lists every field that equals compares, in declaration order. Lists and nested models
        // print through their own toString, so a post with many comments yields a long string. The
        // four view-only fields are left out.
        return "PostModel(id=" + id + ", userId=" + userId + ", mediaType=" + mediaType + ", mediaUrl=" + mediaUrl
                + ", userName=" + userName + ", title=" + title + ", uploadedUrl=" + uploadedUrl + ", url=" + url
                + ", post=" + post + ", grid=" + grid + ", children=" + children + ", programId=" + programId
                + ", portfolio=" + portfolio + ", linkTo=" + linkTo + ", linkToTitle=" + linkToTitle
                + ", evaluation=" + evaluation + ", observation=" + observation + ", followUpDate=" + followUpDate
                + ", obDate=" + obDate + ", obStart=" + obStart + ", obEnd=" + obEnd + ", whereToNext=" + whereToNext
                + ", likes=" + likes + ", comments=" + comments + ", isPrivate=" + isPrivate + ", customProgram="
                + customProgram + ", isParent=" + isParent + ", isDraft=" + isDraft + ", isPinned=" + isPinned
                + ", isReview=" + isReview + ", isAnnouncement=" + isAnnouncement + ", isCustom=" + isCustom
                + ", isNoCommenting=" + isNoCommenting + ", nqs=" + nqs + ", koolKidz=" + koolKidz + ", theorists="
                + theorists + ", devMilestones=" + devMilestones + ", principles=" + principles + ", sevenPillars="
                + sevenPillars + ", mtopOutcomesId=" + mtopOutcomesId + ", kindyOutcomes=" + kindyOutcomes
                + ", customTags=" + customTags + ", phoenixCups=" + phoenixCups + ", outcomes=" + outcomes
                + ", aboriginalWay=" + aboriginalWay + ", likedBy=" + likedBy + ", childrenGoals=" + childrenGoals
                + ", childrenIds=" + childrenIds + ", mtopOutcomes=" + mtopOutcomes + ", staffId=" + staffId
                + ", devMilestonesId=" + devMilestonesId + ", theoristsId=" + theoristsId + ", nqsId=" + nqsId
                + ", outcomeIds=" + outcomeIds + ", tracks=" + tracks + ", programs=" + programs + ", feedback="
                + feedback + ", allComments=" + allComments + ", pollResults=" + pollResults + ", dateAdded="
                + dateAdded + ", poll=" + poll + ", smartLink=" + smartLink + ")";
    }
}
