/*
 * An empty interface: it declares no methods and holds no state.
 */
package io.toro.marketplace.core.auth;

public interface OAuthApi {
}
