package org.galsavik.meet.libraries.agora;

public final class R {
  private R() {
    // This class is not publicly instantiable
  }
}
