package com.syrovio.common_library.utils;

import android.os.Environment;

import java.io.File;

/**
 * Server addresses and shared paths. HOST (the app's backend) and LOCAL_HOST (the geocoder) are a
 * setting: the system properties syrovio.host (by default this machine) and syrovio.local_host
 * (by default HOST). Both are Retrofit base URLs and end with '/'.
 */
public class ConstantUtils {

    /**
     * Read once, when the class loads; setting the property later changes nothing. The default
     * keeps its trailing '/' because USER_PROTOCOL_URL appends a bare file name.
     */
    public static final String HOST = System.getProperty("syrovio.host", "http://127.0.0.1:8765/");

    /**
     * Without its own property the geocoder calls go to HOST.
     */
    public static final String LOCAL_HOST = System.getProperty("syrovio.local_host", HOST);

    /**
     * The geocoder's developer key (ak), a setting as well: the system property syrovio.local_ak,
     * empty by default (the geocoder on this machine needs none).
     */
    public static final String LOCAL_AK = System.getProperty("syrovio.local_ak", "");

    /**
     * The user agreement page, served by the backend.
     */
    public static final String USER_PROTOCOL_URL = HOST + "protocol.html";

    /**
     * Folder of the downloaded voice clips, without a trailing separator: callers append
     * "/" + the clip's file name.
     */
    public static final String VIDEO_PATH_CACHE = Environment.getExternalStorageDirectory()
            + File.separator + "Com_Art_Comment_Temp" + File.separator + "voice";
}
