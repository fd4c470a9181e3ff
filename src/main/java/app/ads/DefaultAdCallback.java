package app.ads;

import i.g.b.a.a.k_2;

/**
 * Overrides a() with an empty body, so invoking the callback has no effect.
 */
public final class DefaultAdCallback extends k_2.a {
    @Override
    public void a() {
    }
}
