package io.toro.marketplace.core.market;

/**
 * An item of the market, named by its id and version.
 */
public class MarketItem {

    public enum Type {
    }

    private final String id;
    private final String version;

    public MarketItem(String id, String version) {
        this.id = id;
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

}
