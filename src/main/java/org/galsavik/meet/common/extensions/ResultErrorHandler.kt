package org.galsavik.meet.common.extensions

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.network.data.Result
import retrofit2.Retrofit

/**
 * Small helpers shared by the screens, modules and adapters: API services from Retrofit, row
 * inflation, one-line logs ("prefix + value" under a tag), Result.Failure handling (log, and in
 * the UI forms a toast with the failure message), fragment preparation before show() and the
 * tenant's cloud drive flag.
 */
object ResultErrorHandler {

    // API services

    @JvmStatic
    fun <T> create(retrofit: Retrofit, paramName: String, service: Class<T>, expressionName: String): T {
        requireNotNull(retrofit) { "Parameter specified as non-null is null: $paramName" }
        return requireNotNull(retrofit.create(service)) { "$expressionName must not be null" }
    }

    @JvmStatic
    fun <T> createService(retrofit: Retrofit, paramName: String, service: Class<T>, expressionName: String): T =
        create(retrofit, paramName, service, expressionName)

    // Views

    @JvmStatic
    fun inflate(parent: ViewGroup, paramName: String, @LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        requireNotNull(parent) { "Parameter specified as non-null is null: $paramName" }
        return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }

    // Logs

    @JvmStatic
    fun logError(prefix: String, value: Any?, tag: String) {
        Log.e(tag, prefix + value)
    }

    @JvmStatic
    fun logMessage(prefix: String, value: Any?, tag: String) {
        Log.e(tag, prefix + value)
    }

    @JvmStatic
    fun log(prefix: String, value: Any?, tag: String) {
        Log.e(tag, prefix + value)
    }

    @JvmStatic
    fun debugLog(prefix: String, value: Any?, tag: String) {
        Log.d(tag, prefix + value)
    }

    @JvmStatic
    fun logValue(prefix: String, value: Any?, tag: String) {
        Log.d(tag, prefix + value)
    }

    @JvmStatic
    fun v(prefix: String, value: Any?, tag: String) {
        Log.d(tag, prefix + value)
    }

    // Failures

    @JvmStatic
    fun handleFailure(result: Result.Failure, tag: String) {
        Log.e(tag, "error = ${result.networkError.errorCode} ${result.networkError.errorMessage}")
    }

    @JvmStatic
    fun logFailure(result: Result.Failure, tag: String) = handleFailure(result, tag)

    @JvmStatic
    fun handleError(result: Result.Failure, tag: String) = handleFailure(result, tag)

    /**
     * Logs the failure and shows its message as a short toast.
     */
    @JvmStatic
    fun handleFailure(result: Result.Failure, customView: CustomView, context: Context?) {
        handleFailure(result, TAG)
        customView.ShowShortToast(context, result.networkError.errorMessage)
    }

    @JvmStatic
    fun handleError(result: Result.Failure, customView: CustomView, context: Context?) =
        handleFailure(result, customView, context)

    @JvmStatic
    fun showFailure(result: Result.Failure, customView: CustomView, context: Context?) =
        handleFailure(result, customView, context)

    @JvmStatic
    fun showFailureToast(result: Result.Failure, customView: CustomView, context: Context?) =
        handleFailure(result, customView, context)

    @JvmStatic
    fun showError(result: Result.Failure, customView: CustomView, context: Context?) =
        handleFailure(result, customView, context)

    // Fragments

    /**
     * Gives a fragment made just before show() an empty arguments bundle when it has none, so
     * the fragment can read its arguments unconditionally.
     */
    @JvmStatic
    fun prepareFragment(fragment: Fragment) {
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
    }

    @JvmStatic
    fun attach(fragment: Fragment) = prepareFragment(fragment)

    // Parcels

    /**
     * Writes a present nullable boolean: the int marker, then the value.
     */
    @JvmStatic
    fun writeIntAndBoolean(parcel: Parcel, marker: Int, value: Boolean) {
        parcel.writeInt(marker)
        parcel.writeInt(if (value) 1 else 0)
    }

    // Tenant

    @JvmStatic
    fun isJioDriveEnabled(companion: TenantConfig.Companion): Boolean =
        companion.getTenantConfig().onBoarding.isJioCloudEnable

    @JvmStatic
    fun isJioCloudEnabled(companion: TenantConfig.Companion): Boolean = isJioDriveEnabled(companion)

    @JvmStatic
    fun checkTenant(companion: TenantConfig.Companion): Boolean = isJioDriveEnabled(companion)

    private const val TAG = "ResultErrorHandler"
}
