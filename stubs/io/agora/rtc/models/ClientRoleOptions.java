// Stand-in for the Agora RTC 3.x SDK (not served by the registry): audience role options.
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
