package io.toro.common.data;

import java.util.List;

/**
 * One page of results, as answered to a {@link Pageable} request.
 */
public final class Page<T> {

    private final List<T> content;

    private Page(List<T> content) {
        this.content = content;
    }

    public static <T> Page<T> create(List<T> content) {
        return new Page<>(content);
    }

    public List<T> getContent() {
        return content;
    }

}
