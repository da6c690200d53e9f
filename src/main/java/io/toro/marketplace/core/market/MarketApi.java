/*
 * Declares the operations on market items: single lookup, paged listings, upload checks and
 * uploads, downloads, search and subscription. Default methods fill in omitted arguments and then
 * delegate to the abstract overloads. A missing page becomes the first page of DEFAULT_LIMIT
 * items, and a missing version or type becomes null. The async variants wrap the synchronous calls
 * in supplyAsync.
 */
package io.toro.marketplace.core.market;

import io.toro.common.data.Page;
import io.toro.common.data.Pageable;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

public interface MarketApi {

    /**
     * Page size for the default listings and searches, which always start at page index 0.
     */
    int DEFAULT_LIMIT = 25;

    default Optional<MarketItem> getItem(String id) {
        // Passes a null version; the two-argument implementation decides what null means.
        return getItem(id, null);
    }

    Optional<MarketItem> getItem(String id, String version);

    Page<MarketItem> getItems(Pageable pageable);

    Page<MarketItem> getInstalledItems(Pageable pageable);

    Page<MarketItem> getOutstandingItems(Pageable pageable);

    default Page<MarketItem> getItems() {
        return getItems(Pageable.create(0, DEFAULT_LIMIT));
    }

    default Page<MarketItem> getInstalledItems() {
        return getInstalledItems(Pageable.create(0, DEFAULT_LIMIT));
    }

    default Page<MarketItem> getOutstandingItems() {
        return getOutstandingItems(Pageable.create(0, DEFAULT_LIMIT));
    }

    boolean canUpload(String teamId, String code);

    boolean canUpload(MarketItem.Type type, String teamId, String code);

    CompletableFuture<Void> uploadItem(MarketItem marketItem, File file);

    CompletableFuture<Void> uploadItem(MarketItem marketItem, String filename);

    CompletableFuture<Void> uploadItem(MarketItem marketItem, InputStream inputStream, String filename);

    default <T> CompletableFuture<T> downloadItem(MarketItem marketItem) {
        // Collections.emptyMap is immutable, so an implementation that writes into options would
        // throw here.
        return downloadItem(marketItem, Collections.emptyMap());
    }

    <T> CompletableFuture<T> downloadItem(MarketItem marketItem, Map<String, Object> options);

    default Page<MarketItem> searchItems(String q) {
        // The cast picks the Type overload, because a bare null would be ambiguous with
        // searchItems(String, Pageable).
        return searchItems(q, (MarketItem.Type) null);
    }

    default Page<MarketItem> searchItems(String q, Pageable pageable) {
        return searchItems(q, null, pageable);
    }

    default Page<MarketItem> searchItems(String q, MarketItem.Type type) {
        return searchItems(q, type, Pageable.create(0, DEFAULT_LIMIT));
    }

    Page<MarketItem> searchItems(String q, MarketItem.Type type, Pageable pageable);

    default CompletableFuture<Page<MarketItem>> searchItemsAsync(String q, MarketItem.Type type, Pageable pageable) {
        // Runs on the common ForkJoinPool; an exception from searchItems completes the future
        // exceptionally.
        return CompletableFuture.supplyAsync(() -> searchItems(q, type, pageable));
    }

    boolean subscribeToItem(String marketItemId);

    default CompletableFuture<Boolean> subscribeToItemAsync(String marketItemId) {
        // Like searchItemsAsync, this runs on the common pool, and a failure surfaces through the
        // returned future.
        return CompletableFuture.supplyAsync(() -> subscribeToItem(marketItemId));
    }

}
