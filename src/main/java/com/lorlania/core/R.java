package com.lorlania.core;

public final class R {
  private R() {
  }
}
