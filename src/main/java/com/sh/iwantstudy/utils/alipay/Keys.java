/*
 * Holds the Alipay app id and RSA private key as string constants.
 */
package com.sh.iwantstudy.utils.alipay;

public final class Keys {

    public static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

}
