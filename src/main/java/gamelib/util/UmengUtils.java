/*
 * Holds the event key string call_pay as key_call_pay.
 */
package gamelib.util;

public class UmengUtils {
    public static final String key_call_pay = "call_pay";
}
