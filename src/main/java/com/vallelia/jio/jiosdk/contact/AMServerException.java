/*
 * Exception that carries an integer error code and, when built from a Message, that Message. The
 * Message's obj must be an ErrorMessage, because getMessage casts it. getMessage returns the
 * server's error texts when there are any and falls back to the constructor's generic text
 * otherwise.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Message;
import android.text.TextUtils;

public class AMServerException extends Exception  {

    private int     errorCode;
    private Message message;

    public AMServerException(int errorCode, Message message) {
        super("Service error code : "+errorCode);
        this.errorCode = errorCode;
        this.message = message;
    }
    /**
     * This constructor and the code-only one leave message null, so getMessage always returns the
     * generic text for them.
     */
    public AMServerException(int errorCode, Throwable tr) {
        super("Service error ", tr);
        this.errorCode = errorCode;
    }
    public AMServerException(int errorCode) {
        super("Service error ");
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        StringBuffer buffer = new StringBuffer();
        if(message!=null && message.obj!=null) {
            ErrorMessage errMsg = (ErrorMessage) message.obj;
            if (errMsg.getErrorMessages() != null) {
                for (String error : errMsg.getErrorMessages()) {
                    buffer.append(error+"\n");
                }
            }
        }
        if(!TextUtils.isEmpty(buffer)){
            return buffer.toString();
        }else {
            return super.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Message getMessageObject(){
        return message;
    }
}
