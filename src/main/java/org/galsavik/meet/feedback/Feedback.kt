/*
 * Holds one user's feedback: a rating, keyed reasons and free-text comments.
 */
package org.galsavik.meet.feedback

data class Feedback(
        var rating: Int = 0, var reasons: HashMap<String, String> = HashMap(), var comments: String = ""
)
