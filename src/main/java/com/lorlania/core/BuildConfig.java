package com.lorlania.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.lorlania.core";

  public static final String BUILD_TYPE = "release";

  public static final String API_BASE_URL = "https://service.example/";

  public static final String SOCKET_URL = "wss://service.example/ws";

  /** The native libraries' storage host: system property core.storage.url (a URL without a trailing slash), else Google Cloud Storage. */
  public static final String GCP_URL = System.getProperty("core.storage.url", "https://storage.googleapis.com");

  public static final String SHORTENER = "/shortener?";
}
