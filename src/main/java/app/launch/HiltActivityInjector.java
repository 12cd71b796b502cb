/*
 * Runs when an activity's context becomes available and performs a one-time Hilt injection step
 * for one of seventeen activity types, chosen by caseId. Each branch casts the stored activity to
 * its Hilt base class and returns early if that object's injected flag is already set. Otherwise
 * it sets the flag, fetches the generated component, casts it to that screen's injector type and
 * narrows the activity to its concrete class. The injected flag on the activity is the only state
 * written, so repeated calls for one activity do nothing after the first, and every branch ends
 * with return so exactly one runs per call.
 */
package app.launch;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.splash.Hilt_SplashActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import au.com.dortelio.ui.altavio.Hilt_AltaVioActivity;
import au.com.dortelio.ui.altavio.AltaVioActivity;
import au.com.dortelio.ui.staffcommunications.diary.Hilt_DalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.Hilt_AddDalveLixActivity;
import au.com.dortelio.ui.staffmeetings.add.NorroVikActivity;
import au.com.dortelio.ui.staffmeetings.add.Hilt_NorroVikActivity;
import au.com.dortelio.ui.staffmeetings.details.Hilt_StaffMeetingDetailsActivity;
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsActivity;
import au.com.dortelio.ui.staffmeetings.list.Hilt_StaffMeetingActivity;
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingActivity;
import au.com.dortelio.ui.calvelix.Hilt_CalveLixActivity;
import au.com.dortelio.ui.calvelix.CalveLixActivity;
import au.com.dortelio.ui.staffprofile.Hilt_StaffProfileActivity;
import au.com.dortelio.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.ui.stafftimesheets.Hilt_StaffTimeSheetsActivity;
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsActivity;
import au.com.dortelio.ui.synedor.Hilt_SyneDorActivity;
import au.com.dortelio.ui.synedor.SyneDorActivity;
import au.com.dortelio.ui.tagpeople.Hilt_TagPeopleActivity;
import au.com.dortelio.ui.tagpeople.TagPeopleActivity;
import au.com.dortelio.ui.tagstaff.Hilt_TagStaffActivity;
import au.com.dortelio.ui.tagstaff.TagStaffActivity;
import au.com.dortelio.ui.temperaturedetails.Hilt_TemperatureDetailActivity;
import au.com.dortelio.ui.temperaturedetails.TemperatureDetailActivity;
import au.com.dortelio.ui.updateprogram.Hilt_UpdateProgramActivity;
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity;
import au.com.dortelio.ui.upload.Hilt_UploadActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.waitlist.Hilt_WaitListActivity;
import au.com.dortelio.ui.waitlist.WaitListActivity;

import app.altavio.AltaVioInjector;
import app.dalvelix.DalveLixInjector;
import app.staffdiaryadd.AddDalveLixInjector;
import app.staffmeetingadd.NorroVikInjector;
import app.staffmeetingdetails.StaffMeetingDetailsInjector;
import app.staffmeetinglist.StaffMeetingInjector;
import app.calvelix.CalveLixInjector;
import app.staffprofile.StaffProfileInjector;
import app.synedor.SyneDorInjector;
import app.tagstaff.TagStaffInjector;
import app.temperaturedetails.TemperatureDetailInjector;
import app.updateprogram.UpdateProgramInjector;
import app.upload.UploadInjector;
import app.waitlist.WaitListInjector;

import staff.timesheets.StaffTimeSheetsInjector;

import people.TagPeopleInjector;

/**
 * Marks a Hilt activity as injected the first time it is called, selecting the
 * activity type by {@code caseId}.
 */
public final class HiltActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Picks the switch branch in onContextAvailable(). Values 0 to 15 each map to one activity type, and any other
     * value goes to the wait list branch.
     */
    public final int caseId;
    /**
     * Must be an instance of the Hilt base class that matches caseId, or the first cast in onContextAvailable()
     * throws ClassCastException.
     */
    public final BaseActivity activity;

    /**
     * Stores both values as given and checks nothing, so a caseId that does not match the
     * activity's class only fails later, as a ClassCastException in onContextAvailable().
     */
    public HiltActivityInjector(BaseActivity activity, int caseId) {
        super();
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * The context argument is never read, and the work uses only the activity fixed at
     * construction. Worked example: caseId 7 with a CalveLix activity whose flag is false sets the
     * flag, fetches and casts its component, then returns. A second call sees the flag set and
     * returns at once.
     */
    @Override
    public void onContextAvailable(android.content.Context context) {
        BaseActivity target;
        switch (this.caseId) {
            case 0:
                // Case 0 handles SplashActivity, and SplashInjector needs no import because it is
                // in this package.
                target = this.activity;
                {
                    // The cast runs before the flag check, so a mismatched activity throws even on
                    // a repeat call.
                    Hilt_SplashActivity _GeneratedComponentManager = (Hilt_SplashActivity) target;
                    // This guard makes the branch idempotent per activity object: once injected is
                    // true, nothing below runs again.
                    if (!_GeneratedComponentManager.injected) {
                        // The flag is set before generatedComponent() and the casts, so if any of
                        // them throws, the flag stays true and a later call skips this branch
                        // instead of retrying.
                        _GeneratedComponentManager.injected = true;
                        // The explicit cast is needed because generatedComponent() is not declared
                        // as SplashInjector, and a component that does not implement it throws
                        // ClassCastException here.
                        SplashInjector premiumHubActivity = (SplashInjector)

                                _GeneratedComponentManager.generatedComponent();

                        // Narrows to the concrete class, so a different subclass of
                        // Hilt_SplashActivity would throw here.
                        SplashActivity splashActivity = (SplashActivity) _GeneratedComponentManager;

                        // getClass() throws NullPointerException on a null component, so this line
                        // fails fast if generatedComponent() returned null; it calls no injection
                        // method itself.
                        premiumHubActivity.getClass();


                    }

                }
                // Returning rather than breaking ends the method, so no later case runs.
                return;
            // Requires a Hilt_AltaVioActivity whose generated component is a
            // AltaVioInjector.
            case 1:
                target = this.activity;
                {
                    Hilt_AltaVioActivity _GeneratedComponentManager = (Hilt_AltaVioActivity) target;
                    // This is the same once-only guard as case 0, read from the
                    // Hilt_AltaVioActivity instance.
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        AltaVioInjector premiumHubActivity = (AltaVioInjector)

                                _GeneratedComponentManager.generatedComponent();

                        AltaVioActivity altaVioActivity
                                = (AltaVioActivity) _GeneratedComponentManager;

                        // In effect this is only a null check: with a non-null AltaVioInjector the
                        // branch ends without further calls.
                        premiumHubActivity.getClass();

                    }

                }
                return;

            // Requires a Hilt_DalveLixActivity whose generated component is a
            // DalveLixInjector.
            case 2:
                target = this.activity;
                {
                    Hilt_DalveLixActivity _GeneratedComponentManager = (Hilt_DalveLixActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        // Flag first, then component: the ordering rule described for case 0 holds
                        // in every branch.
                        _GeneratedComponentManager.injected = true;
                        DalveLixInjector premiumHubActivity = (DalveLixInjector)

                                _GeneratedComponentManager.generatedComponent();

                        DalveLixActivity dalveLixActivity
                                = (DalveLixActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }

                return;


            // Requires a Hilt_AddDalveLixActivity whose generated component is an
            // AddDalveLixInjector.
            case 3:
                target = this.activity;
                {
                    Hilt_AddDalveLixActivity _GeneratedComponentManager = (Hilt_AddDalveLixActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        // This casts to AddDalveLixInjector, not the DalveLixInjector of case 2,
                        // so each id needs its own component interface.
                        AddDalveLixInjector premiumHubActivity = (AddDalveLixInjector)

                                _GeneratedComponentManager.generatedComponent();

                        AddDalveLixActivity dalveLixActivity
                                = (AddDalveLixActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }

                return;

            // Requires a Hilt_NorroVikActivity whose generated component is an
            // NorroVikInjector.
            case 4:
                target = this.activity;
                {
                    Hilt_NorroVikActivity _GeneratedComponentManager = (Hilt_NorroVikActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        NorroVikInjector premiumHubActivity = (NorroVikInjector)

                                _GeneratedComponentManager.generatedComponent();

                        NorroVikActivity dalveLixActivity
                                = (NorroVikActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }

                return;
            // caseId 5 needs a Hilt_StaffMeetingDetailsActivity that is also a
            // StaffMeetingDetailsActivity, with a StaffMeetingDetailsInjector component.
            case 5:
                target = this.activity;
                {
                    Hilt_StaffMeetingDetailsActivity _GeneratedComponentManager = (Hilt_StaffMeetingDetailsActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        StaffMeetingDetailsInjector premiumHubActivity = (StaffMeetingDetailsInjector)

                                _GeneratedComponentManager.generatedComponent();

                        StaffMeetingDetailsActivity staffMeetingDetailsActivity
                                = (StaffMeetingDetailsActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }

                return;


            // caseId 6 needs a Hilt_StaffMeetingActivity that is also a StaffMeetingActivity, with
            // a StaffMeetingInjector component.
            case 6:
                target = this.activity;
                {
                    Hilt_StaffMeetingActivity _GeneratedComponentManager = (Hilt_StaffMeetingActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        StaffMeetingInjector premiumHubActivity = (StaffMeetingInjector)

                                _GeneratedComponentManager.generatedComponent();

                        StaffMeetingActivity staffMeetingDetailsActivity
                                = (StaffMeetingActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;

            // Requires a Hilt_CalveLixActivity whose generated component is a CalveLixInjector.
            case 7:
                target = this.activity;
                {
                    Hilt_CalveLixActivity _GeneratedComponentManager = (Hilt_CalveLixActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        // The flag is written on the activity, not on this listener, so a second
                        // listener for the same activity also sees it and skips.
                        _GeneratedComponentManager.injected = true;
                        CalveLixInjector premiumHubActivity = (CalveLixInjector)

                                _GeneratedComponentManager.generatedComponent();

                        CalveLixActivity calveLixActivity
                                = (CalveLixActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;

            // caseId 8 needs a Hilt_StaffProfileActivity that is also a StaffProfileActivity, with
            // a StaffProfileInjector component.
            case 8:
                target = this.activity;
                {
                    Hilt_StaffProfileActivity _GeneratedComponentManager = (Hilt_StaffProfileActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        StaffProfileInjector premiumHubActivity = (StaffProfileInjector)

                                _GeneratedComponentManager.generatedComponent();

                        StaffProfileActivity staffProfileActivity
                                = (StaffProfileActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;

            // caseId 9 needs a Hilt_StaffTimeSheetsActivity with a StaffTimeSheetsInjector
            // component, and that injector comes from the staff.timesheets package rather than
            // app.
            case 9:
                target = this.activity;
                {
                    Hilt_StaffTimeSheetsActivity _GeneratedComponentManager = (Hilt_StaffTimeSheetsActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        StaffTimeSheetsInjector premiumHubActivity = (StaffTimeSheetsInjector)

                                _GeneratedComponentManager.generatedComponent();

                        StaffTimeSheetsActivity staffTimeSheetsActivity
                                = (StaffTimeSheetsActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;

            // Requires a Hilt_SyneDorActivity whose generated component is a
            // SyneDorInjector.
            case 10:
                target = this.activity;
                {
                    Hilt_SyneDorActivity _GeneratedComponentManager = (Hilt_SyneDorActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        SyneDorInjector premiumHubActivity = (SyneDorInjector)

                                _GeneratedComponentManager.generatedComponent();

                        // Both the component cast and this narrowing must succeed after the flag
                        // is set, and a failure here still leaves the flag true.
                        SyneDorActivity syneDorActivity
                                = (SyneDorActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;


            // caseId 11 needs a Hilt_TagPeopleActivity that is also a TagPeopleActivity, with a
            // TagPeopleInjector component imported from the people package.
            case 11:
                target = this.activity;
                {
                    Hilt_TagPeopleActivity _GeneratedComponentManager = (Hilt_TagPeopleActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        TagPeopleInjector premiumHubActivity = (TagPeopleInjector)

                                _GeneratedComponentManager.generatedComponent();

                        TagPeopleActivity tagPeopleActivity
                                = (TagPeopleActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;

            // caseId 12 needs a Hilt_TagStaffActivity that is also a TagStaffActivity, with a
            // TagStaffInjector component.
            case 12:
                target = this.activity;
                {
                    Hilt_TagStaffActivity _GeneratedComponentManager = (Hilt_TagStaffActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        TagStaffInjector premiumHubActivity = (TagStaffInjector)

                                _GeneratedComponentManager.generatedComponent();

                        TagStaffActivity tagStaffActivity
                                = (TagStaffActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;
            // caseId 13 needs a Hilt_TemperatureDetailActivity that is also a
            // TemperatureDetailActivity, with a TemperatureDetailInjector component.
            case 13:
                target = this.activity;
                {
                    Hilt_TemperatureDetailActivity _GeneratedComponentManager = (Hilt_TemperatureDetailActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        TemperatureDetailInjector premiumHubActivity = (TemperatureDetailInjector)

                                _GeneratedComponentManager.generatedComponent();

                        TemperatureDetailActivity temperatureDetailActivity
                                = (TemperatureDetailActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;


            // caseId 14 needs a Hilt_UpdateProgramActivity that is also an UpdateProgramActivity,
            // with an UpdateProgramInjector component.
            case 14:
                target = this.activity;
                {
                    Hilt_UpdateProgramActivity _GeneratedComponentManager = (Hilt_UpdateProgramActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        UpdateProgramInjector premiumHubActivity = (UpdateProgramInjector)

                                _GeneratedComponentManager.generatedComponent();

                        UpdateProgramActivity updateProgramActivity
                                = (UpdateProgramActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;

            // caseId 15, the highest explicit case, needs a Hilt_UploadActivity that is also an
            // UploadActivity, with an UploadInjector component.
            case 15:
                target = this.activity;
                {
                    Hilt_UploadActivity _GeneratedComponentManager = (Hilt_UploadActivity) target;
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        UploadInjector premiumHubActivity = (UploadInjector)

                                _GeneratedComponentManager.generatedComponent();

                        UploadActivity uploadActivity
                                = (UploadActivity) _GeneratedComponentManager;

                        premiumHubActivity.getClass();


                    }

                }


                return;


            // This catches every other caseId, negative values and 16 upward alike. A wrong id
            // therefore lands here and throws ClassCastException unless the activity really is a
            // Hilt_WaitListActivity.
            default:
                target = this.activity;
                {
                    Hilt_WaitListActivity _GeneratedComponentManager = (Hilt_WaitListActivity) target;
                    // Even the fallback keeps the once-only guard.
                    if (!_GeneratedComponentManager.injected) {
                        _GeneratedComponentManager.injected = true;
                        WaitListInjector premiumHubActivity = (WaitListInjector)

                                _GeneratedComponentManager.generatedComponent();

                        WaitListActivity waitListActivity
                                = (WaitListActivity) _GeneratedComponentManager;

                        // As in every branch, getClass() is the last step, and no further call is
                        // made on the wait list activity here.
                        premiumHubActivity.getClass();


                    }

                }


                return;


        }
    }
}
