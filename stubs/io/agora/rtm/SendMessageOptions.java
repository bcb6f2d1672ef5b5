// Stand-in for the Agora RTM 1.x SDK (not served by the registry): peer message options (the app sets none).
package io.agora.rtm;

public class SendMessageOptions {
}
