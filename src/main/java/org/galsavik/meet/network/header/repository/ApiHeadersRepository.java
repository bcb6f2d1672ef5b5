package org.galsavik.meet.network.header.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Repository for API headers
 */
public interface ApiHeadersRepository {
  /**
   * @return device ID
   */
  @NotNull
  String getDeviceId();

  /**
   * @return identity - user email, or the stored video share id as fallback
   */
  @NotNull
  String getIdentity();

  /**
   * @return language
   */
  @NotNull
  String getLanguage();

  /**
   * @return content type
   */
  @NotNull
  String getContentType();

  /**
   * @return user agent
   */
  @NotNull
  String getUserAgent();

  /**
   * @return current app version
   */
  @NotNull
  String getVersion();
}
