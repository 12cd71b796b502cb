/*
 * Backs the staff-meeting screen. centreFlow and userFlow expose the dataFlow of sourceRepository
 * and meetingRepository, and events is a shared flow that the activity observes. sendMeeting
 * combines the caller's values with the user id, staff name, device, site, centre alias and stored
 * staff type. It then wraps them in a SendMeetingRequest against meetingRepository and starts it.
 */
package au.com.dortelio.ui.staffmeetings.add;

import android.content.SharedPreferences;

import app.norrovik.NorroVikFlowCollector2;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.UserModel;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateViewModel;

import coroutines.IoDispatcher;

import app.dispatch.ActionDispatcher;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.convert.AppPreferences;

import app.sync.ReflectionJsonBuilder;
import sync.SendMeetingRequest;

import java.util.ArrayList;
import java.util.Arrays;

public final class NorroVikViewModel extends StateViewModel {

    public final ReflectionJsonBuilder sourceRepository;
    public final ReflectionJsonBuilder meetingRepository;

    public final MutableSharedFlow centreFlow;
    public final MutableSharedFlow userFlow;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public NorroVikViewModel(ReflectionJsonBuilder sourceRepository, ReflectionJsonBuilder meetingRepository) {
        this.sourceRepository = sourceRepository;
        this.meetingRepository = meetingRepository;
        this.centreFlow = sourceRepository.dataFlow;
        this.userFlow = this.meetingRepository.dataFlow;
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }

    /**
     * strArr is empty when staffAgenda holds a staff member's reply. When the meeting itself is
     * edited, it holds seven strings in the order title, date, time, note, agenda, minute,
     * nextMeeting, with staffAgenda null; params copies whichever was passed.
     */
    public final void sendMeeting(String meetingId, ArrayList<UserModel> staffs, String staffAgenda, ArrayList<MediaModel> medias, String... strArr) {
        ub1.o("meetingId", meetingId);
        String userId = oi_2.Y();
        String staffName = ub1.i.Q();
        String deviceInformation = oi_2.J();
        String siteId = oi_2.W();
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        String prefValue = sharedPreferences != null ? sharedPreferences.getString("pref_staff_type", "") : null;
        // The staff type falls back to "" when the preferences object is null or holds no
        // "pref_staff_type" entry.
        String staffType = prefValue != null ? prefValue : "";
        String centreAlias = oi_2.H();
        String[] params = Arrays.copyOf(strArr, strArr.length);
        // Edits and replies go through meetingRepository; calling getClass() on it throws a
        // NullPointerException if it is null, before the request is built.
        ReflectionJsonBuilder repository = this.meetingRepository;
        repository.getClass();
        ub1.o("staffName", staffName);
        ub1.o("centreAlias", centreAlias);
        ub1.o("params", params);
        SendMeetingRequest action = new SendMeetingRequest(medias, repository, centreAlias, deviceInformation, userId, siteId, staffName, staffType, meetingId, staffs, staffAgenda, params, null);

        // The request runs on the IO dispatcher, and its results go to
        // NorroVikFlowCollector2.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(action), IoDispatcher.IO),
                new NorroVikFlowCollector2(this, null)), e_2.U(this));
    }
}
