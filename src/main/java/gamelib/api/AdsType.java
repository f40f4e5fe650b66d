/*
 * The ad kinds that GameApi and IAdApi use to pick an ad slot.
 */
package gamelib.api;

public enum AdsType {
    Banner, Inter, Native, Video, NativeIcon
}
