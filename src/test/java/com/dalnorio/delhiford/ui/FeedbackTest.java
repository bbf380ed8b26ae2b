/*
 * Drives the feedback screen from the navigation drawer and checks both outcomes of a submission.
 * A feedback or complaint that goes through returns to the home activity and shows the server's
 * message in the latest dialog. An empty text keeps the user on the feedback screen with a prompt.
 * The send helper opens the screen, sets the two spinner positions and the text, then taps submit.
 * It returns the Feedback activity so that a test can read its requestData afterwards.
 */
package com.dalnorio.delhiford.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.dalnorio.delhiford.AppCase;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Section_one.First_Activity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackTest extends AppCase {

    private Feedback send(int kind, int regarding, String text) {
        ((NavigationView) phone.find("nav_view")).getMenu().performIdentifierAction(R.id.feed_back_nav, 0);
        phone.settle();
        Feedback screen = (Feedback) phone.top();
        ((Spinner) phone.find("spinner_feedback_complaint")).setSelection(kind);
        phone.settle();
        ((Spinner) phone.find("spinner_regarding")).setSelection(regarding);
        type("edit_text_fdback", text);
        phone.tap("feedback_submit");
        return screen;
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aFeedbackAndAComplaintEachReachTheirEndpointAndReturnHome() {
        signUp("9100000301", "EcoSport");
        send(0, 0, "Great service");
        assertTrue(phone.top() instanceof First_Activity);
        assertEquals("Thank you for your feedback", message());

        Feedback complaint = send(1, 2, "Late delivery");
        assertTrue(phone.top() instanceof First_Activity);
        assertTrue(message(), message().startsWith("Your complaint no. "));
        // Regarding position 2 must be posted as the form value Complaint Two, URL-encoded with a
        // plus for the space and bounded by ampersands on both sides.
        assertTrue(complaint.requestData, complaint.requestData.contains("&complaint=Complaint+Two&"));
    }

    @Test
    public void anEmptyTextIsRefused() {
        signUp("9100000302", "Figo");
        send(0, 0, "");
        assertTrue(phone.top() instanceof Feedback);
        assertEquals("Please input your feedback", message());
    }
}
