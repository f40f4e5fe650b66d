/*
 * Mutable global settings; need_protocal decides whether the announcement asks for consent.
 */
package gamelib;

public class GameConfig {
    // 开关码的 key，交给 com.obreria.ybtdrl.vivo.a
    public static String switch_key;
    // 是否需要先同意用户协议与隐私政策
    public static boolean need_protocal;
}
