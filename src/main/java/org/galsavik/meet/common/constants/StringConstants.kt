package org.galsavik.meet.common.constants

import app.databinding.StringConstants2

/**
 * The backend the app talks to. These are settings, not fixed values: a run points them at its
 * backend with the system properties below (for tests, at the backend stand-in on this machine).
 * Certificate pinning stays in force for IDC_API whatever the setting.
 */
object StringConstants {

    /** Host of the backend, host or host:port without scheme (system property meet.idc.api). */
    @JvmField
    val IDC_API: String = System.getProperty("meet.idc.api") ?: "localhost"

    /** IDC_API without its port: the host name that certificate pins and host checks match. */
    @JvmField
    val IDC_HOST: String = IDC_API.substringBefore(':')

    @JvmField
    val NETWORK_BASE_URL: String = "https://$IDC_API"

    /**
     * SHA-256 public-key pins of the backend's certificate chain, comma-separated in the system
     * property meet.certificate.fingerprints; without it the pins kept in StringConstants2 apply.
     */
    @JvmField
    val CERTIFICATE_FINGERPRINTS: Array<String> =
        System.getProperty("meet.certificate.fingerprints")
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toTypedArray()
            ?: StringConstants2.entries.copyOf()

    /** Secret sent with diagnostics calls (system property meet.diagnostics.secret). */
    @JvmField
    val DIAGNOSTICS_SECRET_KEY: String = System.getProperty("meet.diagnostics.secret") ?: ""

    /** Secret of the cloud-drive calls (system property meet.drive.secret). */
    @JvmField
    val JIO_DRIVE_SECRET_KEY: String = System.getProperty("meet.drive.secret") ?: ""
}
