/*
 * The channel SDK calls GameApi makes: init, exit handling, dropped orders, payment and the switch
 * code.
 */
package gamelib.api;

public interface ISdkApi {
    void realInit();

    boolean sdkApiOnGameExit();

    void sdkApiHandleOrderDrop();

    boolean sdkApiNeedBuy();

    void sdkApiDoPay(String cpData, String item);

    int sdkApiInitSwitch();

    int sdkApiGetCode();
}
