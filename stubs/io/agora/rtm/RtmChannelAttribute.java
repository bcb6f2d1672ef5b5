// Stand-in for the Agora RTM 1.x SDK (not served by the registry): a channel attribute (the type the listener names; no attributes are set).
package io.agora.rtm;

public class RtmChannelAttribute {
}
