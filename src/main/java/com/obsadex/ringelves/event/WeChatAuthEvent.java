/*
 * Mutable holder for four values delivered together: an int type, an int error code, and the
 * strings code and state. The constructor fills all four, and each has a getter and a setter, so
 * any holder can change them after construction.
 */
package com.obsadex.ringelves.event;

import androidx.annotation.Keep;

@Keep
public class WeChatAuthEvent {

    public WeChatAuthEvent(int type, int errCode, String code, String state) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
        this.state = state;
    }
    private int type;
    private int errCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String code;
    private String state;
}
