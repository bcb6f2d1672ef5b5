package unnamed

/**
 * The host name that a past-meeting row shows (MeetingDetailsBinding): first and last name
 * joined by one space; a part that is null or blank is left out.
 */
fun fullName(first: String?, last: String?): String =
    listOfNotNull(first, last).filter { it.isNotBlank() }.joinToString(" ")
