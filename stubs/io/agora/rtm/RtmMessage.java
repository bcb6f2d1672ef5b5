// Stand-in for the Agora RTM 1.x SDK (not served by the registry): a text message.
package io.agora.rtm;

public class RtmMessage {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
