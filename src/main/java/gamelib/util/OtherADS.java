/*
 * A global flag that GameApi passes to adApiInitAdOnMainActivity as proAdSwitch.
 */
package gamelib.util;

public class OtherADS {
    // 为 false 时购买直接成功
    public static boolean proAdSwitch = true;
}
