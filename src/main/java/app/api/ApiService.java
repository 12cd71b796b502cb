/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which Retrofit turns into a runtime
 * proxy that builds and sends one request per method call. Each method ends in a Kotlin
 * Continuation and returns Object, the shape a Kotlin suspend function has when seen from Java, so
 * callers run these inside a coroutine. A non-2xx status still returns normally in the Response
 * wrapper rather than being thrown. Most GET methods carry their inputs as @Path segments, often a
 * centre id, a user id and a token, while every POST sends one Gson JsonObject as its body.
 * Relative paths resolve against the base URL the Retrofit instance was built with, and three
 * methods use an absolute or caller-supplied URL instead; no state is kept here, so calls need no
 * particular order.
 */
package app.api;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.entity.CasualEntity;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.entity.ChildDetailEntity;
import au.com.dortelio.entity.GarnoToEntity;
import au.com.dortelio.entity.ChildNonAttendEntity;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.entity.ConfigEntity;
import au.com.dortelio.entity.DayAvailabilityEntity;
import au.com.dortelio.entity.BranoTorEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.EvacuationEntity;
import au.com.dortelio.entity.FormBuilderEntity;
import au.com.dortelio.entity.HazardEntity;
import au.com.dortelio.entity.InfoEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.entity.MarketEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.entity.MeetingEntity;
import au.com.dortelio.entity.NotificationEntity;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.entity.ProgramEntity;
import au.com.dortelio.entity.QipEntity;
import au.com.dortelio.entity.ReflectionEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.TimeSheetEntity;
import au.com.dortelio.entity.UnreadMessageEntity;
import au.com.dortelio.entity.UploadTagEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create supplies the implementation, and by default it parses each method's annotations
 * on first use, so an unmatched placeholder or a malformed path surfaces as an
 * IllegalArgumentException only when that method is first called, not when the proxy is built.
 */
public interface ApiService {

    /**
     * From Kotlin this is called as a suspend function taking only the JsonObject, since the
     * compiler passes the Continuation itself. Because the result is Response<BaseEntity>, a 4xx
     * or 5xx reply comes back with body() null and errorBody() set, while a network failure is
     * thrown as an IOException.
     */
    @POST("visitors/log")
    Object A(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * A null JsonObject is rejected by Retrofit with IllegalArgumentException before any request
     * is sent. The body is written by the converter registered on the Retrofit instance, which
     * therefore has to be able to serialise Gson's JsonObject.
     */
    @POST("boards/cards/update/order")
    Object A0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The reply is converted into BaseEntity by that same converter; if the JSON cannot be read as
     * BaseEntity, the conversion error is thrown from the suspend call instead of being returned
     * inside the Response.
     */
    @POST("curriculum/updatefamilyfeedback")
    Object A1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @GET
    Object A2(
            @Url String url,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Nothing here adds or checks fields, so whatever keys the server needs must already be in the
     * JsonObject the caller builds; the same holds for every POST in this interface.
     */
    @POST("boards/update")
    Object B(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @GET("tasks/allergies/{centreId}/{uid}/{tkn}")
    Object B0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Same body-only shape as the other POSTs; only the status and the BaseEntity reply tell the
     * caller how it went.
     */
    @POST("staff/documents/feedback")
    Object B1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @GET("media/getrelatedposts/{postId}/{centreid}/{uid}/{tkn}")
    Object B2(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("postId") String postId,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The reply is read as a JSON array into List<UserEntity>; an empty array gives an empty list,
     * whereas a JSON object in place of an array fails conversion and is thrown.
     */
    @GET("children/getbyparent/{centreId}/{uid}/{tkn}")
    Object C(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Adds through a JsonObject; h2 reads the same centre/staffmeetings prefix into MeetingEntity
     * and i3 posts updates to it.
     */
    @POST("centre/staffmeetings/add")
    Object C0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * limit and skip are ints turned into path text, so limit 20 with skip 40 ends the path in
     * /20/40. filter and sortBy are path segments as well, and nothing here checks the numbers for
     * negative values.
     */
    @GET("library/getitems/{uid}/{tkn}/{centreId}/{filter}/{sortBy}/{limit}/{skip}")
    Object C1(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreId") String centreId,
            @Path("filter") String filter,
            @Path("sortBy") String sortBy,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<List<LibraryEntity>>> continuation
    );

    /**
     * The reply is parsed into List<RoomEntity>; changing what this endpoint returns means
     * changing this generic type as well.
     */
    @GET("staff/dataforleftmenu/{centreId}/{uid}/{tkn}")
    Object C2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<RoomEntity>>> continuation
    );

    /**
     * Read-only list of UserEntity, the type most people-related reads here share, so a change to
     * UserEntity affects all of them.
     */
    @GET("visitors/get/{centreid}/{uid}/{tkn}")
    Object D(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * The result is a BaseEntity rather than the updated UserEntity, so callers learn the outcome
     * from that wrapper and the HTTP status only.
     */
    @POST("users/update")
    Object D0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * nappychanges has three writes here (this delete and the update X1) plus the reads d0 and u;
     * each write carries its target in the JsonObject.
     */
    @POST("tasks/nappychanges/delete")
    Object D1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * weekStarting is a caller-formatted String placed in the path after encoding; no date format
     * is fixed here, so caller and server must agree on one. k3 is the monthly variant with int
     * year and month.
     */
    @GET("bookings/vacancy/{centreId}/{uid}/{tkn}/{filter}/{weekStarting}")
    Object D2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("filter") String filter,
            @Path("weekStarting") String weekStarting,
            Continuation<? super Response<List<DayAvailabilityEntity>>> continuation
    );

    /**
     * Posts feedback as a JsonObject and expects only a BaseEntity back.
     */
    @POST("posts/feedback/add")
    Object E(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The reply is converted into List<HazardEntity>; X adds and a3 updates under the same
     * centre/elterex prefix.
     */
    @GET("centre/elterex/get/{centreId}/{uid}/{tkn}")
    Object E0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<HazardEntity>>> continuation
    );

    /**
     * The reply is left as a raw ResponseBody, so parsing it is the caller's job, as is closing
     * it; n3 reads the personal timesheet into TimeSheetEntity instead.
     */
    @GET("staff/timesheet/{centreId}/{uid}/{tkn}/{startDate}")
    Object E1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("startDate") String startDate,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * attendances has several writes here (this revert, a update, p secondentry); each relies on
     * identifiers inside the body.
     */
    @POST("tasks/attendances/revert")
    Object E2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * childId is the fourth segment, after the token, unlike the children/ reads where childId
     * comes before uid.
     */
    @GET("tasks/privatenotes/{centreId}/{uid}/{tkn}/{childId}")
    Object F(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("childId") String childId,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * This read yields one UnreadMessageEntity object, not a list, so the server must reply with a
     * JSON object rather than an array.
     */
    @GET("staff/messageboard/unread/{centreId}/{uid}/{tkn}")
    Object F0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<UnreadMessageEntity>> continuation
    );

    /**
     * Body-only POST; the handover details and the child they belong to travel inside the
     * JsonObject.
     */
    @POST("children/handover/add")
    Object F1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Library writes (this add, P0 review, g2 like, h1 borrow) all send a JsonObject and expect a
     * BaseEntity.
     */
    @POST("library/add")
    Object F2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Category names arrive as a JSON array of strings read into List<String>. uid comes first in
     * this path, ahead of tkn and centreId, not the centre-first order many endpoints use.
     */
    @GET("library/categories/{uid}/{tkn}/{centreId}")
    Object G(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreId") String centreId,
            Continuation<? super Response<List<String>>> continuation
    );

    @GET("notifications/staff/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Object G0(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<List<NotificationEntity>>> continuation
    );

    /**
     * Posts to the bookings waitlist; O reads bookings/waitlist into CasualEntity.
     */
    @POST("bookings/waitlist/")
    Object G1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Writes back what c reads as an EvacuationEntity, but as an untyped JsonObject, so no
     * compile-time check ties the two together.
     */
    @POST("centres/evacuation/update")
    Object G2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );
    /**
     * Parsed into SettingEntity, the same type used by O1, h3, w0 and z2, so a change to
     * SettingEntity affects all five reads.
     */
    @GET("staff/personaldocuments/{centreId}/{uid}/{tkn}")
    Object H(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<SettingEntity>>> continuation
    );

    /**
     * calvotor has this delete and the update r; both send the record identity inside the
     * JsonObject.
     */
    @POST("tasks/calvotor/deletev2")
    Object H0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The Java order (uid, tkn, centreid) differs from the path order (centreid, uid, tkn).
     * Placeholders are filled by name, so swapping two String arguments at a call site still
     * compiles and silently sends each value into the wrong segment.
     */
    @GET("timeline/getfiltered/{centreid}/{uid}/{tkn}/{filterby}/{limit}/{skip}")
    Object H1(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreid") String centreid,
            @Path("filterby") String filterby,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Message-board writes here include update, pin, like, comment, delete, read, allread and add,
     * each sending a JsonObject and getting a BaseEntity.
     */
    @POST("staff/messageboard/update")
    Object H2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * filter is the last segment after the paging pair, so limit 25, skip 50 and filter "all" end
     * the path in /25/50/all. The raw ResponseBody is left for the caller to parse and close.
     */
    @GET("staff/messageboard/{centreId}/{uid}/{tkn}/{limit}/{skip}/{filter}")
    Object I(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("limit") int limit,
            @Path("skip") int skip,
            @Path("filter") String filter,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Each element of the server's JSON array becomes one RosterEntity; an empty array yields an
     * empty list.
     */
    @GET("staff/roster/{centreId}/{uid}/{tkn}/{weekStarting}")
    Object I0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("weekStarting") String weekStarting,
            Continuation<? super Response<List<RosterEntity>>> continuation
    );

    /**
     * Same placeholders as H1 apart from filterby, with the same argument-versus-path reordering,
     * but here the reply is parsed into List<MediaEntity> rather than left raw.
     */
    @GET("timeline/getcollage/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Object I1(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreid") String centreid,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<List<MediaEntity>>> continuation);

    /**
     * Sends QIP feedback; Y0 reads the QIP data as one QipEntity and J1 posts updates.
     */
    @POST("centres/qip/feedback")
    Object I2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * swapshop writes (this update, b0 add, V1 comments) pair with reads P, e1 and i1.
     */
    @POST("swapshop/update")
    Object J(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @POST("staff/messageboard/pin")
    Object J0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Updates go through an untyped JsonObject, while the read Y0 returns a typed QipEntity.
     */
    @POST("centres/qip/update")
    Object J1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * staff/diary writes (this update and e0 add) pair with y1, which returns the diary raw.
     */
    @POST("staff/diary/update")
    Object J2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Curriculum writes here send JsonObjects, while reads h and S2 parse into DiaryEntity and
     * ProgramEntity.
     */
    @POST("curriculum/updatecompleted")
    Object K(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Notification writes (this delete, l2 markread, g0 push, t3 mute) all take a JsonObject and
     * return BaseEntity.
     */
    @POST("notifications/delete")
    Object K0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The body is a UserEntity, so the result is read from body(); on an error status body() is
     * null and the caller has to check isSuccessful() first.
     */
    @POST("parents/getchildbypin")
    Object K1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<UserEntity>> continuation
    );

    /**
     * centreId and childId come before uid and tkn here, the reverse of the tasks/ reads that put
     * childId after the token.
     */
    @GET("children/devmilestones/{centreId}/{childId}/{uid}/{tkn}")
    Object K2(
            @Path("centreId") String centreId,
            @Path("childId") String childId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<String>>> continuation
    );

    @GET("https://www.youtube.com/feeds/videos.xml?playlist_id=PL1hb_79SeGeGrJbVuPg_r8HpWDW_hr_bF")
    Object L(
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Staff feedback on curriculum; A1 posts the family counterpart to the same curriculum prefix.
     */
    @POST("curriculum/stafffeedback")
    Object L0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @GET("centre/forms/form/{centreid}/{uid}/{tkn}/{formid} ")
    Object L1(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("formid") String formId,
            Continuation<? super Response<List<FormBuilderEntity>>> continuation
    );

    /**
     * sunscreen writes (this delete, c2 update) pair with the report read e2.
     */
    @POST("tasks/sunscreen/delete")
    Object L2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Writes parent details; l3 and N2 read them back as UserEntity lists.
     */
    @POST("parents/details/update")
    Object M(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Device sign-out; n1 posts the matching device sign-in.
     */
    @POST("parents/device/signout")
    Object M0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Temperature writes (this add, Q2 delete) pair with the report read e3.
     */
    @POST("tasks/temperature/add")
    Object M1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The reply is left raw for the caller to parse and close; with notificationType "t", limit 10
     * and skip 20 the path ends in /t/10/20. G0 reads staff notifications into NotificationEntity
     * instead.
     */
    @GET("notifications/get/{centreid}/{uid}/{tkn}/{notificationType}/{limit}/{skip}")
    Object M2(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("notificationType") String notificationType,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Child updates go as untyped JSON; reads such as v and C return UserEntity lists.
     */
    @POST("children/update")
    Object N(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );
    @POST("users/logdevice")
    Object N0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Board card writes (this update, A0 order, n add, r2 delete) all send a JsonObject.
     */
    @POST("boards/cards/update")
    Object N1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * childId leads this path before centreId, and the argument order matches the path order.
     */
    @GET("parents/details/getbychild/{childId}/{centreId}/{uid}/{tkn}")
    Object N2(
            @Path("childId") String childId,
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Waitlist entries and booked days (Z1) share CasualEntity, so both reads parse into the same
     * fields.
     */
    @GET("bookings/waitlist/{centreId}/{uid}/{tkn}")
    Object O(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<CasualEntity>>> continuation
    );

    /**
     * Staff check-in/out by PIN; O2 is the admin variant and Y adds comments, all posting a
     * JsonObject.
     */
    @POST("staff/checkinout/pin")
    Object O0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * w0 reads the same centres/policies prefix with an extra documentId segment after centreId;
     * v1 posts feedback on policies.
     */
    @GET("centres/policies/{centreId}/{uid}/{tkn}")
    Object O1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<SettingEntity>>> continuation
    );

    @POST("staff/checkinout/admin")
    Object O2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * No centre id is sent: the path holds only user, token, filter and paging, so filter "x",
     * limit 20 and skip 0 end it in /x/20/0.
     */
    @GET("swapshop/all/{uid}/{tkn}/{filter}/{limit}/{skip}")
    Object P(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("filter") String filter,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<List<MarketEntity>>> continuation
    );

    /**
     * Review is posted as a JsonObject; the library item it refers to must be named inside that
     * body.
     */
    @POST("library/review")
    Object P0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * One of three POST methods whose reply is a UserEntity (with K1 and i2); the rest return
     * BaseEntity or lists.
     */
    @POST("users/freemium/login")
    Object P1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<UserEntity>> continuation
    );

    /**
     * Rooms come back raw here, whereas C2 parses its reply into List<RoomEntity>; callers needing
     * typed rooms from this call must parse and close the body themselves.
     */
    @GET("centres/rooms/{centreId}/{uid}/{tkn}")
    Object P2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Check-out counterpart of j0; both post a JsonObject that must name the child.
     */
    @POST("staff/children/checkout")
    Object Q(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * bottles writes (this delete, q0 receipt, q1 update) each take a JsonObject.
     */
    @POST("tasks/bottles/delete")
    Object Q0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Reflection writes (this update, p2 add) pair with the read y0 into ReflectionEntity.
     */
    @POST("staff/reflection/update")
    Object Q1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @POST("tasks/temperature/delete")
    Object Q2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * date is a caller-formatted String; no format is enforced here. y2 posts a non-attendance
     * record.
     */
    @GET("parents/children/nonattendances/{centreId}/{uid}/{tkn}/{date}")
    Object R(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("date") String date,
            Continuation<? super Response<List<ChildNonAttendEntity>>> continuation
    );

    /**
     * belvelix has only this write here, sent as a JsonObject.
     */
    @POST("children/belvelix/add")
    Object R0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Posts to waitlist/add, a separate prefix from the bookings/waitlist POST G1.
     */
    @POST("waitlist/add")
    Object R1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Cancels through a body-only POST; w posts casual days and Z1 reads booked ones.
     */
    @POST("bookings/casualday/cancel")
    Object R2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * filterBy is the first segment though the second argument, and skip comes before limit in
     * this path, the reverse of the limit/skip order most paged reads here use. With skip 0 and
     * limit 30 the path ends in /0/30, so passing the two ints swapped requests a different slice.
     */
    @GET("children/attendances/{filterBy}/{centreId}/{childId}/{uid}/{tkn}/{skip}/{limit}")
    Object S(
            @Path("centreId") String centreId,
            @Path("filterBy") String filterBy,
            @Path("childId") String childId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("skip") int skip,
            @Path("limit") int limit,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Parsed into List<BranoTorEntity>; l1 posts tracking data under the same children/branotor
     * prefix.
     */
    @GET("children/branotor/{centreId}/{childId}/{uid}/{tkn}")
    Object S0(
            @Path("centreId") String centreId,
            @Path("childId") String childId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<BranoTorEntity>>> continuation
    );

    @GET("https://openlibrary.org/api/books")
    Object S1(
            @Query("bibkeys") String bibkeys,
            @Query("jscmd") String jscmd,
            @Query("format") String format,
            Continuation<? super Response<JsonObject>> continuation
    );

    /**
     * userId and token play the roles that uid and tkn play elsewhere; names only have to match
     * within this one method.
     */
    @GET("curriculum/getdetails/{centreId}/{userId}/{token}/{programId}")
    Object S2(
            @Path("centreId") String centreId,
            @Path("userId") String userId,
            @Path("token") String token,
            @Path("programId") String programId,
            Continuation<? super Response<List<ProgramEntity>>> continuation
    );

    /**
     * Returns the raw body, while w2 reads children/dailystats with the same arguments and parses
     * a ChildDetailEntity; the two are not interchangeable at call sites.
     */
    @GET("children/dailystatsv2/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Object T(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("childId") String childId,
            @Path("date") String date,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Notes are added through a JsonObject, and private notes through r0, which F reads back.
     */
    @POST("tasks/notes/add")
    Object T0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Daily diary entries are parsed into DiaryEntity, the type also used by h, k2 and z1.
     */
    @GET("children/getdailydiary/{centreid}/{uid}/{tkn}")
    Object T1(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<DiaryEntity>>> continuation
    );

    /**
     * Media post writes (this add, b1 update, V pin, p0 delete) each take a JsonObject.
     */
    @POST("media/post")
    Object T2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Staff record update; m0 and X2 read staff back as UserEntity lists.
     */
    @POST("staff/update")
    Object U(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Sign-in returns only a BaseEntity; v0 reads the responsible person raw.
     */
    @POST("staff/rp/signin")
    Object U0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * The reply is parsed into List<CalendarEntity>; the declared type, not the path, decides how
     * it is read.
     */
    @GET("events/getpdf/{centreid}/{uid}/{tkn}")
    Object U1(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<CalendarEntity>>> continuation
    );

    /**
     * Adds a personal document; H reads personal documents into SettingEntity.
     */
    @POST("staff/personaldocuments/add")
    Object U2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @POST("media/post/pin")
    Object V(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Child sign-out; W0 posts the matching sign-in.
     */
    @POST("parents/child/signout")
    Object V0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Comments go up as JSON here and come back as CommentEntity through i1.
     */
    @POST("swapshop/comments/add")
    Object V1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Like is sent as a JsonObject; no updated message is returned.
     */
    @POST("staff/messageboard/like")
    Object V2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Invite is posted as a JsonObject with a BaseEntity reply.
     */
    @POST("families/invite")
    Object W(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @POST("parents/child/signin")
    Object W0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Regular visitors use the same path shape and result type as D, with regular/ inserted before
     * get.
     */
    @GET("visitors/regular/get/{centreid}/{uid}/{tkn}")
    Object W1(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * One of three galneza writes (with c3 and g3); each sends a free-form JsonObject, so nothing
     * ties its fields to InjuryEntity, the type the galneza reads Y2 and o2 return.
     */
    @POST("tasks/galneza/edit")
    Object W2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * elterex add; the reply is only a BaseEntity, so a fresh list needs a follow-up E0 call.
     */
    @POST("centre/elterex/add")
    Object X(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Unlike most writes, the reply is parsed into a MediaEntity rather than BaseEntity, so
     * callers read that object from body().
     */
    @POST("media/activity/like")
    Object X0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<MediaEntity>> continuation
    );

    /**
     * nappychanges update; see D1 for the delete and d0 for the per-room read.
     */
    @POST("tasks/nappychanges/update")
    Object X1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * All staff for a centre as UserEntity; m0 fetches one by staffId.
     */
    @GET("staff/getall/{centreId}/{uid}/{tkn}")
    Object X2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );


    /**
     * Comments posted at check-out; O0 and O2 post the check-in/out itself.
     */
    @POST("staff/checkout/comments")
    Object Y(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * A single QipEntity object, not a list, so the server must answer with a JSON object.
     */
    @GET("centres/qip/{centreid}/{uid}/{tkn}")
    Object Y0(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<QipEntity>> continuation
    );

    @GET("centres/weather/{CentreId}/{location}")
    Object Y1(
            @Path("CentreId") String centreId,
            @Path("location") String location,
            Continuation<? super Response<List<InfoEntity>>> continuation
    );

    /**
     * id is the last segment, after the token; o2 reads galneza by child instead.
     */
    @GET("tasks/galneza/get/{centreId}/{uid}/{tkn}/{id}")
    Object Y2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("id") String id,
            Continuation<? super Response<List<InjuryEntity>>> continuation
    );

    /**
     * Child tags come back raw; h0 and y read other tag sets into typed entities.
     */
    @GET("children/tags/{centreId}/{uid}/{tkn}")
    Object Z(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Comment add; k posts the matching comment delete.
     */
    @POST("staff/messageboard/comment")
    Object Z0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Booked days share CasualEntity with the waitlist read O.
     */
    @GET("bookings/booked/{centreId}/{uid}/{tkn}")
    Object Z1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<CasualEntity>>> continuation
    );

    /**
     * year and month are Strings here, so any padding such as a leading zero is whatever the
     * caller supplies; k3 takes them as ints instead.
     */
    @GET("events/get/{year}/{month}/{centreid}/{uid}/{tkn}")
    Object Z2(
            @Path("year") String year,
            @Path("month") String month,
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * attendances update; o0, s2 and t1 read attendances back as ReportEntity lists.
     */
    @POST("tasks/attendances/update")
    Object a(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * A POST whose reply is a list, List<GarnoToEntity>, the same type p3 reads by GET.
     */
    @POST("children/goals")
    Object a0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<List<GarnoToEntity>>> continuation
    );

    /**
     * Tracking post with a BaseEntity reply; u0 and l1 post tracking to other prefixes.
     */
    @POST("newsletter/track")
    Object a1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @GET("media/getdetails/{postId}/{centreid}/{uid}/{tkn}")
    Object a2(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("postId") String postId,
            Continuation<? super Response<MediaEntity>> continuation
    );

    /**
     * elterex update; pairs with the add X and the read E0.
     */
    @POST("centre/elterex/update")
    Object a3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Media comments post; b3 deletes and f likes a comment.
     */
    @POST("media/comments")
    Object b(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * swapshop add; the new item is seen again only through P or e1.
     */
    @POST("swapshop/add")
    Object b0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Media post update through a JsonObject; a2 reads a post back as MediaEntity.
     */
    @POST("media/post/update")
    Object b1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Message-board delete; the message to remove is named inside the body.
     */
    @POST("staff/messageboard/delete")
    Object b2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Comment delete under media/comments, separate from the message-board comment delete k.
     */
    @POST("media/comments/delete")
    Object b3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * A single EvacuationEntity object; G2 writes it back as a JsonObject.
     */
    @GET("centres/evacuation/{centreid}/{uid}/{tkn}")
    Object c(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<EvacuationEntity>> continuation
    );

    @GET("library/getitem/{uid}/{tkn}/{centreId}/{libaryItemId}")
    Object c0(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreId") String centreId,
            @Path("libaryItemId") String libraryItemId,
            Continuation<? super Response<List<LibraryEntity>>> continuation
    );

    /**
     * roomId is the last argument but the second segment, after centreId; binding is by name, so
     * the order still holds.
     */
    @GET("tasks/dailyinformationbyroom/{centreId}/{roomId}/{uid}/{tkn}")
    Object c1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("roomId") String roomId,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * sunscreen update; see L2 and e2.
     */
    @POST("tasks/sunscreen/update")
    Object c2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * galneza add; the record id for a later W2 or g3 call is not returned here, only a
     * BaseEntity.
     */
    @POST("tasks/galneza/add")
    Object c3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Vote is posted as a JsonObject; no poll result comes back beyond BaseEntity.
     */
    @POST("poll/vote")
    Object d(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * roomId is the last segment; u reads today's nappy changes by roomName instead of roomId.
     */
    @GET("tasks/nappychanges/{centreId}/{uid}/{tkn}/{roomId}")
    Object d0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("roomId") String roomId,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Child documents as List<InfoEntity>; o posts a new one.
     */
    @GET("children/documents/{centreId}/{childId}/{uid}/{tkn}")
    Object d1(
            @Path("centreId") String centreId,
            @Path("childId") String childId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<InfoEntity>>> continuation
    );

    @POST("children/medication/update/{id}")
    Object d2(
            @Body JsonObject jsonObject,
            @Path("id") String id,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Board list update; k0 adds a list.
     */
    @POST("boards/list/update")
    Object d3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Five path values; parentId and childId follow the token in that order.
     */
    @GET("tasks/injuryreportoutstanding/child/{centreId}/{uid}/{tkn}/{parentId}/{childId}")
    Object e(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("parentId") String parentId,
            @Path("childId") String childId,
            Continuation<? super Response<List<InjuryEntity>>> continuation
    );

    /**
     * Diary add; J2 updates and y1 reads.
     */
    @POST("staff/diary/add")
    Object e0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * No centre segment: uid, tkn and productId alone form the path, and the single item still
     * arrives as a List<MarketEntity>.
     */
    @GET("swapshop/get/{uid}/{tkn}/{productid}")
    Object e1(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("productid") String productId,
            Continuation<? super Response<List<MarketEntity>>> continuation
    );

    /**
     * Sunscreen report as List<ReportEntity>; e3 has the same shape for temperature.
     */
    @GET("tasks/sunscreen/report/{centreId}/{uid}/{tkn}")
    Object e2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Same path shape and result type as e2, differing only in the task segment.
     */
    @GET("tasks/temperature/report/{centreId}/{uid}/{tkn}")
    Object e3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Comment like under media/activity; X0 likes the post itself and returns a MediaEntity.
     */
    @POST("media/activity/likecomment")
    Object f(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Posts under children/attendance, singular, separate from the tasks/attendances writes.
     */
    @POST("children/attendance/update")
    Object f0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * filter comes before date; f1 and i both return List<ChecklistEntity>, and t posts checklist
     * updates.
     */
    @GET("tasks/checklistbydate/{centreId}/{uid}/{tkn}/{filter}/{date}")
    Object f1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("filter") String filter,
            @Path("date") String date,
            Continuation<? super Response<List<ChecklistEntity>>> continuation
    );

    /**
     * f2 and m3 request the same centres/get/{centreId} path and differ only in the declared type,
     * InfoEntity here and ConfigEntity there, so the same JSON reply is read through two classes.
     * Neither sends a user id or token.
     */
    @GET("centres/get/{centreId}")
    Object f2(
            @Path("centreId") String centreId,
            Continuation<? super Response<List<InfoEntity>>> continuation
    );

    /**
     * staffId fills the first segment and centreId the last; there is no separate uid, and the
     * reply is a single BaseEntity.
     */
    @GET("staff/centrestatus/{staffId}/{tkn}/{centreId}")
    Object f3(
            @Path("staffId") String staffId,
            @Path("tkn") String tkn,
            @Path("centreId") String centreId,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * welterex add; o3 reads it back as a single InfoEntity.
     */
    @POST("centres/welterex/add")
    Object g(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Push is requested through a JsonObject with a BaseEntity reply.
     */
    @POST("notifications/push")
    Object g0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Excursion update; k2 and z1 read excursions as DiaryEntity lists.
     */
    @POST("children/excursions/update")
    Object g1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Library like; P0 and h1 are the other per-item library writes.
     */
    @POST("library/like")
    Object g2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * galneza update, third of the galneza writes with W2 and c3.
     */
    @POST("tasks/galneza/update")
    Object g3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * userId and token name the slots that are uid and tkn elsewhere; the reply is parsed into
     * DiaryEntity, as T1, k2 and z1 are.
     */
    @GET("curriculum/get/{centreId}/{userId}/{token}/{filter}")
    Object h(
            @Path("centreId") String centreId,
            @Path("userId") String userId,
            @Path("token") String token,
            @Path("filter") String filter,
            Continuation<? super Response<List<DiaryEntity>>> continuation
    );

    /**
     * One UploadTagEntity object, whereas y reads custom tags into List<OutcomeEntity>.
     */
    @GET("tasks/gettags/{centreId}/{uid}/{tkn}")
    Object h0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<UploadTagEntity>> continuation
    );

    /**
     * Borrow request; the library item must be named in the body.
     */
    @POST("library/borrow")
    Object h1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Staff meetings as List<MeetingEntity>; C0 adds and i3 updates.
     */
    @GET("centre/staffmeetings/get/{centreId}/{uid}/{tkn}")
    Object h2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<MeetingEntity>>> continuation
    );

    /**
     * Useful websites share SettingEntity with H, O1, w0 and z2.
     */
    @GET("centres/usefulwebsites/{centreId}/{uid}/{tkn}")
    Object h3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<SettingEntity>>> continuation
    );

    /**
     * reportDate is the fourth segment; f1 also adds a filter before its date.
     */
    @GET("tasks/checklisttype/{centreId}/{uid}/{tkn}/{reportDate}")
    Object i(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("reportDate") String reportDate,
            Continuation<? super Response<List<ChecklistEntity>>> continuation
    );

    /**
     * Access request with a BaseEntity reply.
     */
    @POST("users/requestaccessv2")
    Object i0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * itemid leads the path; limit 10 with skip 30 ends it in /10/30.
     */
    @GET("swapshop/comments/get/{itemid}/{uid}/{tkn}/{limit}/{skip}")
    Object i1(
            @Path("itemid") String itemid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<List<CommentEntity>>> continuation
    );

    /**
     * Returns a UserEntity in body(), like K1 and P1; on a failed status body() is null.
     */
    @POST("staff/login/pin")
    Object i2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<UserEntity>> continuation
    );

    @POST("centre/staffmeetings/update")
    Object i3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Neither centre nor user appears: date and region alone form the path.
     */
    @GET("weather/{date}/{region}")
    Object j(
            @Path("date") String date,
            @Path("region") String region,
            Continuation<? super Response<List<InfoEntity>>> continuation
    );

    /**
     * Check-in counterpart of Q.
     */
    @POST("staff/children/checkin")
    Object j0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * roomId is the last segment; the reply is a ReportEntity list.
     */
    @GET("tasks/sleepcheckandsleeptimes/{centreId}/{uid}/{tkn}/{roomId}")
    Object j1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("roomId") String roomId,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * A read whose reply is a single BaseEntity rather than a list.
     */
    @GET("loyaltypoints/user/{centreId}/{uid}/{tkn}")
    Object j2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Medication add; d2 updates a record by id in the path and u1 reads by child.
     */
    @POST("children/medication/add")
    Object j3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Deletes a message-board comment; Z0 adds one.
     */
    @POST("staff/messageboard/comment/delete")
    Object k(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Board list add; d3 updates.
     */
    @POST("boards/list/add")
    Object k0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Daily information write; c1 reads daily information by room as a raw body.
     */
    @POST("tasks/dailyinformationv3/update")
    Object k1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Excursions as List<DiaryEntity>; z1 fetches one by excursionId.
     */
    @GET("children/getexcursions/{centreid}/{uid}/{tkn}")
    Object k2(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<DiaryEntity>>> continuation
    );

    /**
     * year and month are ints turned into text without padding, so month 3 becomes the segment 3,
     * not 03; Z2 instead takes both as Strings.
     */
    @GET("bookings/vacancy/monthly/{centreId}/{uid}/{tkn}/{filter}/{year}/{month}")
    Object k3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("filter") String filter,
            @Path("year") int year,
            @Path("month") int month,
            Continuation<? super Response<List<DayAvailabilityEntity>>> continuation
    );

    /**
     * Form add; m1 lists forms and L1 reads one by formid, both as FormBuilderEntity lists.
     */
    @POST("centre/forms/add")
    Object l(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Log post with a BaseEntity reply; A logs visitors and N0 logs devices.
     */
    @POST("users/log")
    Object l0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Tracking post under children/branotor, beside the read S0.
     */
    @POST("children/branotor/track")
    Object l1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Mark-read post; the notifications to mark must be named in the body.
     */
    @POST("notifications/markread")
    Object l2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Parent details as List<UserEntity>; N2 reads them by child.
     */
    @GET("parents/details/get/{centreId}/{uid}/{tkn}")
    Object l3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Marks all messages read in one post; o1 marks a single one.
     */
    @POST("staff/messageboard/allread")
    Object m(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * staffId sits between centreId and uid in the path.
     */
    @GET("staff/get/{centreId}/{staffId}/{uid}/{tkn}")
    Object m0(
            @Path("centreId") String centreId,
            @Path("staffId") String staffId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Forms list as List<FormBuilderEntity>; L1 returns one form in the same list type.
     */
    @GET("centre/forms/{centreid}/{uid}/{tkn}")
    Object m1(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<FormBuilderEntity>>> continuation
    );

    /**
     * parentId fills the slot that uid fills elsewhere, followed directly by tkn.
     */
    @GET("bookings/children/rooms/{centreId}/{parentId}/{tkn}")
    Object m2(
            @Path("centreId") String centreId,
            @Path("parentId") String parentId,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Same path as f2, read here into List<ConfigEntity>.
     */
    @GET("centres/get/{centreId}")
    Object m3(
            @Path("centreId") String centreId,
            Continuation<? super Response<List<ConfigEntity>>> continuation
    );

    /**
     * Board card add; see N1, A0 and r2 for the other card writes.
     */
    @POST("boards/cards/add")
    Object n(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Acknowledges a centre document; q acknowledges a staff document.
     */
    @POST("centre/documents/acknowledge")
    Object n0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Device sign-in; M0 signs out.
     */
    @POST("parents/device/signin")
    Object n1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * RSVP is posted as a JsonObject; s reads an event by id.
     */
    @POST("events/rsvp")
    Object n2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * weekStarting is caller-formatted; the reply is List<TimeSheetEntity>, while E1 returns a raw
     * body.
     */
    @GET("staff/timesheet/personal/{centreId}/{uid}/{tkn}/{weekStarting}")
    Object n3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("weekStarting") String weekStarting,
            Continuation<? super Response<List<TimeSheetEntity>>> continuation
    );

    /**
     * Child document add; d1 lists child documents.
     */
    @POST("children/document/add")
    Object o(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Six path values, all required and non-null; tag is the last segment after roomId.
     */
    @GET("tasks/attendances/bydate/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}/{tag}")
    Object o0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("attendanceDate") String attendanceDate,
            @Path("roomId") String roomId,
            @Path("tag") String tag,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Marks one message read; m marks all.
     */
    @POST("staff/messageboard/read")
    Object o1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>>
                    continuation
    );

    /**
     * childId is the last segment; Y2 reads galneza by id instead.
     */
    @GET("tasks/galneza/child/{centreId}/{uid}/{tkn}/{childId}")
    Object o2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("childId") String childId,
            Continuation<? super Response<List<InjuryEntity>>> continuation
    );

    /**
     * A single InfoEntity object, unlike the InfoEntity lists that f2, j, Y1 and d1 return.
     */
    @GET("centres/welterex/get/{centreid}/{uid}/{tkn}")
    Object o3(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<InfoEntity>> continuation
    );

    /**
     * Second-entry attendance write, separate from a and E2.
     */
    @POST("tasks/attendances/secondentry")
    Object p(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Post delete through a JsonObject.
     */
    @POST("media/post/delete")
    Object p0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Staff locations as List<UserEntity>.
     */
    @GET("staff/location/{centreId}/{uid}/{tkn}")
    Object p1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Reflection add; Q1 updates and y0 reads.
     */
    @POST("staff/reflection/add")
    Object p2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * childId is the last segment; a0 is the POST that also returns List<GarnoToEntity>.
     */
    @GET("children/goals/{centreId}/{uid}/{tkn}/{childId}")
    Object p3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("childId") String childId,
            Continuation<? super Response<List<GarnoToEntity>>> continuation
    );

    /**
     * Staff document acknowledgement; B1 posts feedback on staff documents.
     */
    @POST("staff/documents/acknowledge")
    Object q(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Bottle receipt post; Q0 deletes and q1 updates.
     */
    @POST("tasks/bottles/receipt")
    Object q0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Bottle update with a BaseEntity reply.
     */
    @POST("tasks/bottles/update")
    Object q1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Staff status update; f3 reads staff centre status into a BaseEntity.
     */
    @POST("staff/status/update")
    Object q2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Shift bid post; I0 reads the roster.
     */
    @POST("staff/roster/shiftbid")
    Object q3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * calvotor update; H0 deletes.
     */
    @POST("tasks/calvotor/updatev2")
    Object r(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Private note add; F reads private notes per child.
     */
    @POST("tasks/privatenotes/add")
    Object r0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * businessId takes the place of a centre id, and status ends the path; uid and tkn come before
     * boardId in the signature but after it in the path, so binding depends on names.
     */
    @GET("board/get/{businessId}/{boardId}/{uid}/{tkn}/{status}")
    Object r1(
            @Path("businessId") String businessId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("boardId") String boardId,
            @Path("status") String status,
            Continuation<? super Response<BoardEntity>> continuation
    );

    /**
     * Card delete; the card must be named in the body.
     */
    @POST("boards/cards/delete")
    Object r2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * A single message-board message parsed into MediaEntity, the same type media posts use.
     */
    @GET("staff/messageboard/message/{centreId}/{uid}/{tkn}/{messageId}")
    Object r3(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("messageId") String messageId,
            Continuation<? super Response<MediaEntity>> continuation
    );

    @GET("events/getbyid/{centreid}/{uid}/{tkn}/{eventid}")
    Object s(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("eventid") String eventId,
            Continuation<? super Response<List<CalendarEntity>>> continuation
    );

    /**
     * Children not tagged in media, as UserEntity.
     */
    @GET("media/nottagged/{centreId}/{uid}/{tkn}")
    Object s0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Board add; s3 lists boards and r1 reads one.
     */
    @POST("boards/add")
    Object s1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Same arguments as o0 without tag; the week is located from attendanceDate by the server.
     */
    @GET("tasks/attendances/byweek/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}")
    Object s2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("attendanceDate") String attendanceDate,
            @Path("roomId") String roomId,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Boards list as BoardEntity, the same type r1 returns singly.
     */
    @GET("boards/all/{businessId}/{uid}/{tkn}/{status}")
    Object s3(
            @Path("businessId") String businessId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("status") String status,
            Continuation<? super Response<List<BoardEntity>>> continuation
    );

    /**
     * Checklist update; f1 and i read checklists.
     */
    @POST("tasks/checklist/update")
    Object t(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * A POST whose reply is List<MediaEntity>; B2 reads related posts by GET into a BaseEntity.
     */
    @POST("posts/related")
    Object t0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<List<MediaEntity>>> continuation
    );

    /**
     * attendanceDate is the last segment; the reply is List<ReportEntity>.
     */
    @GET("parents/children/attendances/{centreId}/{uid}/{tkn}/{attendanceDate}")
    Object t1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("attendanceDate") String attendanceDate,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Neither user id nor token is sent, only postId and centreId.
     */
    @GET("media/likes/get/{postId}/{centreId}")
    Object t2(
            @Path("postId") String postId,
            @Path("centreId") String centreId,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Mute post with a BaseEntity reply.
     */
    @POST("notifications/post/mute")
    Object t3(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * roomName rather than roomId is the key here, and it is URL-encoded, so a space in the name
     * is sent as %20.
     */
    @GET("tasks/nappychangestoday/{centreId}/{uid}/{tkn}/{roomName}")
    Object u(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("roomName") String roomName,
            Continuation<? super Response<List<ReportEntity>>> continuation
    );

    /**
     * Activity tracking post; no data comes back beyond BaseEntity.
     */
    @POST("media/activity/track")
    Object u0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Medication for one child as List<MedicationEntity>; x0 lists centre medication with paging.
     */
    @GET("children/medication/{centreid}/{uid}/{tkn}/{childId}")
    Object u1(
            @Path("centreid") String centreid,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("childId") String childId,
            Continuation<? super Response<List<MedicationEntity>>> continuation
    );

    /**
     * Shift verification post; no roster comes back, only BaseEntity.
     */
    @POST("staff/roster/verifyshifts")
    Object u2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Children as List<UserEntity>; x searches children and returns a raw body.
     */
    @GET("children/get/{centreId}/{uid}/{tkn}")
    Object v(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * uid comes first, then tkn and centreId; the reply is a raw body for the caller to parse and
     * close.
     */
    @GET("staff/responsibleperson/{uid}/{tkn}/{centreId}")
    Object v0(
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreId") String centreId,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Policy feedback; O1 and w0 read policies.
     */
    @POST("centres/policies/feedback")
    Object v1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Only the centre id is sent, with a single BaseEntity reply.
     */
    @GET("media/checklimit/{centreid}")
    Object v2(
            @Path("centreid") String centreid,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * Casual days post; R2 cancels one.
     */
    @POST("bookings/casualdays")
    Object w(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * documentId sits between centreId and uid; the single document still comes back as a
     * List<SettingEntity>.
     */
    @GET("centres/policies/{centreId}/{documentId}/{uid}/{tkn}")
    Object w0(
            @Path("centreId") String centreId,
            @Path("documentId") String documentId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<SettingEntity>>> continuation
    );

    /**
     * status is the last segment; the reply is List<InjuryEntity>.
     */
    @GET("tasks/centresincidentreports/{centreId}/{uid}/{tkn}/{status}")
    Object w1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("status") String status,
            Continuation<? super Response<List<InjuryEntity>>> continuation
    );

    /**
     * Same arguments as T, parsed into one ChildDetailEntity object instead of a raw body.
     */
    @GET("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Object w2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("childId") String childId,
            @Path("date") String date,
            Continuation<? super Response<ChildDetailEntity>> continuation
    );

    /**
     * searchfor is URL-encoded as a path segment, so a space is sent as %20 and a slash as %2F
     * rather than opening a new segment.
     */
    @GET("children/search/{centreId}/{uid}/{tkn}/{searchfor}")
    Object x(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("searchfor") String searchfor,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * skip precedes limit in this path, as in S, so skip 0 and limit 50 end it in /0/50.
     */
    @GET("centre/medication/{centreId}/{uid}/{tkn}/{filter}/{skip}/{limit}")
    Object x0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("filter") String filter,
            @Path("skip") int skip,
            @Path("limit") int limit,
            Continuation<? super Response<List<MedicationEntity>>> continuation
    );

    @POST("staff/messageboard/add")
    Object x1(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * roomId is the last segment; the reply is List<UserEntity>.
     */
    @GET("children/today/{centreId}/{uid}/{tkn}/{roomId}")
    Object x2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("roomId") String roomId,
            Continuation<? super Response<List<UserEntity>>> continuation
    );

    /**
     * Custom tags as List<OutcomeEntity>; h0 reads tags into UploadTagEntity.
     */
    @GET("tasks/getcustomtags/{centreId}/{uid}/{tkn}")
    Object y(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<OutcomeEntity>>> continuation
    );

    /**
     * Reflections as List<ReflectionEntity>; p2 adds and Q1 updates.
     */
    @GET("staff/reflections/get/{centreId}/{uid}/{tkn}")
    Object y0(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<ReflectionEntity>>> continuation
    );

    /**
     * Diary comes back raw; the caller parses and closes it.
     */
    @GET("staff/diary/{centreId}/{uid}/{tkn}")
    Object y1(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Non-attendance post; R reads non-attendances by date.
     */
    @POST("children/nonattendance")
    Object y2(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    @GET("timeline/{apitType}/{centreid}/{uid}/{tkn}/{filterby}/{limit}/{skip}")
    Object z(
            @Path("apitType") String apiType,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            @Path("centreid") String centreid,
            @Path("filterby") String filterby,
            @Path("limit") int limit,
            @Path("skip") int skip,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Evaluation post under curriculum with a BaseEntity reply.
     */
    @POST("curriculum/experience/evaluation")
    Object z0(
            @Body JsonObject jsonObject,
            Continuation<? super Response<BaseEntity>> continuation
    );

    /**
     * One excursion by excursionId, still read into List<DiaryEntity>, the same type k2 uses for
     * all excursions.
     */
    @GET("children/getexcursion/{centreid}/{excursionId}/{uid}/{tkn}")
    Object z1(
            @Path("centreid") String centreid,
            @Path("excursionId") String excursionId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<DiaryEntity>>> continuation
    );

    /**
     * Staff documents as List<SettingEntity>; q acknowledges and B1 posts feedback on them.
     */
    @GET("staff/documents/{centreId}/{uid}/{tkn}")
    Object z2(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String tkn,
            Continuation<? super Response<List<SettingEntity>>> continuation
    );
}
