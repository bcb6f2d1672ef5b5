/*
 * Holds the header names and fixed header values that the network layer writes into API requests,
 * as compile-time string constants. Values such as CONTENT_TYPE_JSON and USER_AGENT are returned
 * directly by DefaultApiHeadersRepository.
 */
package org.galsavik.meet.network.header;

import org.jetbrains.annotations.NotNull;

public final class ApiHeaderConstants {

  /**
   * Singleton-style instance kept beside the static constants; reading the constants needs no
   * instance.
   */
  @NotNull public static final ApiHeaderConstants INSTANCE = new ApiHeaderConstants();

  @NotNull public static final String ACCEPT_LANGUAGE = "accept-language";
  @NotNull public static final String CONTENT_TYPE_JSON = "application/json";
  @NotNull public static final String CONTENT_TYPE_CHARSET_JSON = "application/json; charset=utf-8";
  @NotNull public static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
  @NotNull public static final String HEADER_APP_VERSION_NAME = "x-version";
  @NotNull public static final String HEADER_AUTHORIZATION = "Authorization";
  @NotNull public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";
  @NotNull public static final String HEADER_CONTENT_TYPE = "Content-Type";
  @NotNull public static final String HEADER_DEVICE_ID = "deviceId";
  @NotNull public static final String HEADER_DIAGNOSTICS_SECRET_KEY = "X-Jm-ApiSecret";
  @NotNull public static final String HEADER_IDENTITY = "X-Identity";
  @NotNull public static final String HEADER_GZIP_ENCODING = "gzip";
  @NotNull public static final String HEADER_PLATFORM = "x-platform";
  @NotNull public static final String HEADER_USER_AGENT = "User-Agent";
  @NotNull public static final String USER_AGENT = "android";

  /**
   * Private so that INSTANCE stays the only object of this class.
   */
  private ApiHeaderConstants() {

  }

}
