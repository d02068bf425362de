// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.MiPushCommandMessage (not served): a command result.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
    private String command;

    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command; }
}
