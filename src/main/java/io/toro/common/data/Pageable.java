package io.toro.common.data;

/**
 * A request for one page of results: skip {@code offset} items and return up to {@code limit}.
 */
public final class Pageable {

    private final int offset;
    private final int limit;

    private Pageable(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }

    public static Pageable create(int offset, int limit) {
        return new Pageable(offset, limit);
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

}
