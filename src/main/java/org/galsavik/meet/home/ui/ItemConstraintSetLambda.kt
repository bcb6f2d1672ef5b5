/*
 * Builds a ConstraintSet for a meeting card, creating references for seven string ids and linking
 * each to the parent or a sibling; composables need matching layout ids to be placed.
 */
package org.galsavik.meet.home.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/**
 * ConstraintSet for the upcoming meeting item layout.
 */
internal val ItemConstraintSetLambda = { constraintSet: ConstraintSetScope ->
    val upcomingMeetingText = constraintSet.createRefFor("upcomingMeetingText")
    val meetingTitleImage = constraintSet.createRefFor("meetingTitleImage")
    val meetingTitleText = constraintSet.createRefFor("meetingTitleText")
    val viewAllButton = constraintSet.createRefFor("viewAllButton")
    val timeText = constraintSet.createRefFor("timeText")
    val hostText = constraintSet.createRefFor("hostText")
    val startButton = constraintSet.createRefFor("startButton")

    constraintSet.constrain(upcomingMeetingText) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    constraintSet.constrain(meetingTitleImage) {
        start.linkTo(parent.start)
        // Sits the image in the time text's row rather than at the parent top.
        top.linkTo(timeText.top)
    }

    constraintSet.constrain(meetingTitleText) {
        start.linkTo(meetingTitleImage.end)
        top.linkTo(meetingTitleImage.top)
        end.linkTo(startButton.start)
        // Stretches between the image's end and the start button's start, so long titles stop
        // short of the button.
        width = Dimension.fillToConstraints
    }

    constraintSet.constrain(viewAllButton) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }

    constraintSet.constrain(timeText) {
        top.linkTo(viewAllButton.bottom)
        end.linkTo(parent.end)
    }

    constraintSet.constrain(hostText) {
        start.linkTo(meetingTitleText.start)
        top.linkTo(startButton.top)
        // Top and bottom links together centre the host text vertically on the start button.
        bottom.linkTo(startButton.bottom)
        end.linkTo(startButton.start)
        width = Dimension.fillToConstraints
    }

    constraintSet.constrain(startButton) {
        // Shares the time text's end, which is pinned to the parent end, so both line up on the
        // right edge.
        end.linkTo(timeText.end)
        top.linkTo(timeText.bottom)
    }
}
