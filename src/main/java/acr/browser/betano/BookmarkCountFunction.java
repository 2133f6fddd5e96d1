package acr.browser.betano;

import acr.browser.betano.database.bookmark.BookmarkModel;

import d.d.b.f;
import d.d.b.o;

/**
 * Wraps BookmarkModel.count for the receiver given to the constructor.
 */
final class BookmarkCountFunction extends f implements d.d.a.a_2 {

    BookmarkCountFunction(BookmarkModel receiver) {
        super(0, receiver);
    }

    @Override
    public final Object a() {
        return ((BookmarkModel) b).count();
    }

    /**
     * c and d give the wrapped method's name and JVM descriptor. The J marks a long return.
     */
    @Override
    public final String c() {
        return "count";
    }

    @Override
    public final d.g.b_2 b() {
        return o.a(BookmarkModel.class);
    }

    @Override
    public final String d() {
        return "count()J";
    }
}
