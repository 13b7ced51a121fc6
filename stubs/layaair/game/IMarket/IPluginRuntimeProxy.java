/*
 * Stand-in for the LayaAir engine's runtime proxy interface: what the engine asks of the app that
 * hosts it. The engine stand-in asks only for values by key.
 */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
