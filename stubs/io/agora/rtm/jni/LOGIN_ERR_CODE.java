// Stand-in for the Agora RTM 1.x SDK (not served by the registry): login error codes.
package io.agora.rtm.jni;

public enum LOGIN_ERR_CODE {
    LOGIN_ERR_ALREADY_LOGGED_IN(8);

    private final int value;

    LOGIN_ERR_CODE(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
