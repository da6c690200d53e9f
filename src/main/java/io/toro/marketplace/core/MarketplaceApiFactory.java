package io.toro.marketplace.core;

import io.toro.marketplace.core.auth.OAuthApi;
import io.toro.marketplace.core.invoice.InvoiceApi;
import io.toro.marketplace.core.market.MarketApi;
import io.toro.marketplace.core.member.MemberApi;
import io.toro.marketplace.core.notification.NotificationApi;

import java.net.URI;

/**
 * Extends AutoCloseable, so callers should close instances, ideally with try-with-resources.
 */
public interface MarketplaceApiFactory extends AutoCloseable {

    /**
     * Implicitly public static final, so every implementation shares this one base URI.
     */
    URI SERVER_URI = URI.create("https://marketplace.example");

    OAuthApi getOAuthApi();

    InvoiceApi getInvoiceApi();

    MarketApi getMarketApi();

    MemberApi getMemberApi();

    NotificationApi getNotificationApi();

    /**
     * Returns true when the API endpoint is available.
     *
     * @return true when the API is available
     */
    boolean available();

}
