/*
 * The channels initLib can be given; Vivo is the only one.
 */
package gamelib.api;

public enum Channel {
    Vivo
}
