/*
 * Holds constant FTP defaults (port 21, connect timeout, reconnect attempts and delay, data
 * timeout, file-name encoding); the private constructor blocks instantiation.
 */
package com.e1c.g5rt.esb.api.nodes;

public final class FtpDefaults {

    public static final int DEFAULT_FTP_PORT = 21;
    public static final int DEFAULT_CONNECT_TIMEOUT = 10000;
    public static final int DEFAULT_MAXIMUM_RECONNECT_ATTEMPTS = 3;
    public static final int DEFAULT_RECONNECT_DELAY = 5000;
    public static final int DEFAULT_TIMEOUT = 30000;
    public static final String DEFAULT_FILE_NAME_ENCODING = "windows-1251";

    private FtpDefaults() {
    }
}
