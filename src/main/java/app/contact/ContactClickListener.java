/*
 * Reads the current text of one contact field from the activity's binding at click time and acts
 * on it. The email text is trimmed and, if anything remains, sent as a SENDTO intent with a mailto
 * URI. Website and Facebook text are handed to Navigator.open. The type given at construction
 * decides which field and which action apply.
 */
package app.contact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import binding.ContactBinding;
import app.features.PagingDefaults;

import au.com.dortelio.ui.contact.ContactActivity;

import com.google.android.gms.internal.ads.ub1;

import navigation.Navigator;

import text.StringHelper;

/**
 * Click handler for the contact screen. Type 0 sends an email, 1 opens the website value, and any
 * other type opens the Facebook value.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final int type;
    public final ContactActivity activity;

    public ContactClickListener(ContactActivity contactActivity, int type) {
        this.type = type;
        this.activity = contactActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ContactActivity contactActivity = this.activity;
        switch (type) {
            case 0:
                int initialPosition = ContactActivity.initialPosition;
                ub1.o("this$0", contactActivity);
                String email = ((ContactBinding) contactActivity.getBinding()).contactTvMail.getText().toString();
                int length = email.length();
                boolean isEmpty = false;
                int end = length - 1;
                int start = 0;
                boolean startFound = false;
                // trims leading and trailing whitespace
                while (start <= end) {
                    boolean isWhitespace = ub1.r(email.charAt(!startFound ? start : end), 32) <= 0;
                    if (startFound) {
                        if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    } else if (isWhitespace) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                String trimmed = StringHelper.substring(end, 1, email, start);
                if (trimmed.length() == 0) {
                    isEmpty = true;
                }
                // A blank field does nothing. A SENDTO intent with a mailto URI is matched only by
                // apps that handle that scheme, and the catch below covers the case where none is
                // installed.
                if (!isEmpty) {
                    try {
                        contactActivity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:".concat(trimmed))));
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles mailto links.
                    }
                    return;
                }
                return;
            case 1:
                int phoneInitialPosition = ContactActivity.initialPosition;
                ub1.o("this$0", contactActivity);
                int phoneOffset = PagingDefaults.defaultOffset;
                // Website and Facebook text go to Navigator.open as typed, without the trimming or
                // empty check that the email case uses.
                Navigator.open(contactActivity, ((ContactBinding) contactActivity.getBinding()).contactTvWebsite.getText().toString(), "");
                return;
            // Any type other than 0 and 1 lands here, so an unexpected type opens the Facebook
            // field instead of failing.
            default:
                int websiteInitialPosition = ContactActivity.initialPosition;
                ub1.o("this$0", contactActivity);
                int websiteOffset = PagingDefaults.defaultOffset;
                Navigator.open(contactActivity, ((ContactBinding) contactActivity.getBinding()).contactTvFacebook.getText().toString(), "");
                return;
        }
    }
}
