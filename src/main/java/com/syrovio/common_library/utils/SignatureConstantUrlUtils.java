/*
 * Holds the relative API path used to request an SMS verification code.
 */
package com.syrovio.common_library.utils;

public class SignatureConstantUrlUtils {
    public static final String SEND_SMS_URL = "/api/auth/send_sms_code/";
}
