package org.galsavik.meet.webinar.ui.activity

import org.galsavik.meet.webinar.model.WebinarFeedback

class LeaveWebinarCallback(private val activity: WebinarVideoActivity) : (WebinarFeedback?) -> Unit {
    /**
     * Exactly one branch runs: null (the dialog closed) runs the thank-you check unless a rating
     * was posted, whose answer runs it; anything else is posted.
     */
    override fun invoke(feedback: WebinarFeedback?) {
        if (feedback == null && !activity.isFeedbackPosted) {
            activity.checkThankYouMessage()
        }

        feedback?.let { webinarFeedbackPost ->
            activity.postFeedbackForm(
                webinarFeedbackPost
            )
        }

    }
}
