package org.galsavik.meet.conference.data.remote

import android.content.Context
import org.galsavik.meet.conference.data.repository.ShareLinkDataSource
import org.galsavik.meet.conference.model.ShareLinkModel
import org.galsavik.meet.conference.model.ShareLinkPayLoadModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

/**
 * A remote data source implementation for fetching share link details.
 * This class is responsible for making API calls to the backend using Retrofit.
 */
class ShareLinkRemoteSource(
    private val applicationContext: Context,
    private val api: ShareLinkApiService
) : ShareLinkDataSource, RemoteDataSource {

    /**
     * Fetches share link data from the remote source.
     *
     * This method invokes the appropriate API call using the provided request payload
     * and returns the result wrapped in a [Result] type.
     *
     * @param shareLinkPayLoad The request payload containing the details needed to generate the share link.
     * @return A result containing [ShareLinkModel] on success or an error message.
     */
    override suspend fun getShareLinkData(
        shareLinkPayLoad: ShareLinkPayLoadModel
    ): Result<ShareLinkModel> = getResult(applicationContext) {
        // A single endpoint serves every caller with no check on user type. The payload is
        // forwarded as given, and the response comes back through getResult with the application
        // context.
        api.fetchShareLink(
            shareLinkPayLoad
        )
    }
}
