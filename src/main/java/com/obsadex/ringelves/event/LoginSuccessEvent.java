/*
 * Event holding one int type, set in the constructor and publicly mutable afterwards.
 */
package com.obsadex.ringelves.event;

import androidx.annotation.Keep;

@Keep
public class LoginSuccessEvent {

    public int type;

    public LoginSuccessEvent(int type) {
        this.type = type;
    }
}
