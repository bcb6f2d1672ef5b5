package org.galsavik.meet.network.data.source.remote

/**
 * The kind of a network failure: the app's remote data sources share the core SDK's categories.
 */
typealias NetworkErrorKind = com.lorlania.core.network.NetworkErrorKind
