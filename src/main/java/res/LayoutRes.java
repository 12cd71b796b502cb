package res;

import au.com.dortelio.R;

/** The R.layout names the code uses, under this name; each value is R's, so it is a constant. */
public final class LayoutRes {
    public static final int activity_add_board = R.layout.activity_add_board;
    public static final int activity_add_post_feedback = R.layout.activity_add_post_feedback;
    public static final int activity_add_staff_diary = R.layout.activity_add_staff_diary;
    public static final int activity_attendance_detail = R.layout.activity_attendance_detail;
    public static final int activity_belvelix_record = R.layout.activity_belvelix_record;
    public static final int activity_board_details = R.layout.activity_board_details;
    public static final int activity_child_goal = R.layout.activity_child_goal;
    public static final int activity_contact = R.layout.activity_contact;
    public static final int activity_daily_info_detail = R.layout.activity_daily_info_detail;
    public static final int activity_dev_summary_details = R.layout.activity_dev_summary_details;
    public static final int activity_document_detail = R.layout.activity_document_detail;
    public static final int activity_document_questions = R.layout.activity_document_questions;
    public static final int activity_employee_details = R.layout.activity_employee_details;
    public static final int activity_form_details = R.layout.activity_form_details;
    public static final int activity_form_list = R.layout.activity_form_list;
    public static final int activity_hazard_log = R.layout.activity_hazard_log;
    public static final int activity_hazard_log_add = R.layout.activity_hazard_log_add;
    public static final int activity_helpful_website = R.layout.activity_helpful_website;
    public static final int activity_invite_family_members = R.layout.activity_invite_family_members;
    public static final int activity_medication_detail = R.layout.activity_medication_detail;
    public static final int activity_parent_news = R.layout.activity_parent_news;
    public static final int activity_post_feedbacks = R.layout.activity_post_feedbacks;
    public static final int activity_preview_media = R.layout.activity_preview_media;
    public static final int activity_reset_password = R.layout.activity_reset_password;
    public static final int activity_splash = R.layout.activity_splash;
    public static final int activity_staff_diary = R.layout.activity_staff_diary;
    public static final int activity_staff_meeting = R.layout.activity_staff_meeting;
    public static final int activity_staff_news = R.layout.activity_staff_news;
    public static final int activity_tag_people = R.layout.activity_tag_people;
    public static final int activity_upload_child_document = R.layout.activity_upload_child_document;
    public static final int activity_web = R.layout.activity_web;
    public static final int fragment_preview_image = R.layout.fragment_preview_image;
    public static final int fragment_responsive_person = R.layout.fragment_responsive_person;
    public static final int fragment_visitor_sign_out = R.layout.fragment_visitor_sign_out;
    public static final int item_upcoming_days = R.layout.item_upcoming_days;
}
