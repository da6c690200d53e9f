/*
 * Checks how MarketApi's short methods hand off to their fuller overloads. Each short method runs
 * for real on a Mockito mock, and the test then verifies which overload it called and with what
 * arguments. The defaults checked are a page at offset 0 with limit 25, a null type or version,
 * and empty options that reject changes. The async forms must complete with the result or failure
 * of their synchronous call.
 */
package io.toro.marketplace.core.market;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import io.toro.common.data.Page;
import io.toro.common.data.Pageable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.ArgumentMatcher;

public class MarketApiTest {

    /**
     * With CALLS_REAL_METHODS each short overload runs its own body, so its call into the longer
     * overload is recorded and can be verified.
     */
    private final MarketApi api = mock(MarketApi.class, CALLS_REAL_METHODS);

    /**
     * Matches a Pageable by its values, because the short overloads build their own instance that
     * the test never holds.
     */
    private static ArgumentMatcher<Pageable> page(int offset, int limit) {
        return p -> p.getOffset() == offset && p.getLimit() == limit;
    }

    @Test
    public void listingsAskForTheFirstPageOf25() {
        api.getItems();
        api.getInstalledItems();
        api.getOutstandingItems();
        verify(api).getItems(argThat(page(0, 25)));
        verify(api).getInstalledItems(argThat(page(0, 25)));
        verify(api).getOutstandingItems(argThat(page(0, 25)));
    }

    @Test
    public void getItemAsksForTheLatestVersion() {
        api.getItem("a");
        verify(api).getItem("a", null);
    }

    @Test
    public void searchesReachTheFullSearchWithNoType() {
        Pageable given = Pageable.create(50, 10);
        api.searchItems("q");
        api.searchItems("r", given);
        // Once one argument uses a matcher, all of them must, so the query is wrapped in eq and
        // the null type in isNull.
        verify(api).searchItems(eq("q"), isNull(), argThat(page(0, 25)));
        // Raw arguments are compared with equals, which Pageable does not override, so this passes
        // only if the very instance given is forwarded.
        verify(api).searchItems("r", null, given);
    }

    @Test
    public void searchItemsAsyncCompletesWithThePageOrItsFailure() throws Exception {
        Page<MarketItem> found = Page.create(Collections.singletonList(new MarketItem("a", "1")));
        // doReturn stubs without running the real searchItems, and any() accepts whatever page the
        // async form forwards for its null one.
        doReturn(found).when(api).searchItems(eq("q"), isNull(), any());
        assertSame(found, api.searchItemsAsync("q", null, null).get());

        IllegalArgumentException refused = new IllegalArgumentException("empty query");
        doThrow(refused).when(api).searchItems(eq(""), isNull(), any());
        try {
            api.searchItemsAsync("", null, null).get();
            fail("the future should fail");
        } catch (ExecutionException e) {
            // get() wraps the thrown exception in an ExecutionException whose cause must be the
            // same object.
            assertSame(refused, e.getCause());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void downloadItemPassesEmptyImmutableOptions() {
        MarketItem item = new MarketItem("a", "1");
        ArgumentCaptor<Map<String, Object>> options = ArgumentCaptor.forClass(Map.class);
        api.downloadItem(item);
        verify(api).downloadItem(eq(item), options.capture());
        assertTrue(options.getValue().isEmpty());
        // The captured options map must refuse writes, not just start empty.
        assertThrows(UnsupportedOperationException.class, () -> options.getValue().put("k", 1));
    }

    @Test
    public void subscribeToItemAsyncCompletesWithTheAnswer() throws Exception {
        // doReturn stubs without running the real subscribeToItem, so the future must complete
        // with exactly this stubbed true.
        doReturn(true).when(api).subscribeToItem("a");
        assertTrue(api.subscribeToItemAsync("a").get());
    }

}
