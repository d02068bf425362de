package org.libpag;

/**
 * Host part (Robolectric): a stand-in for libpag's PAGLayer, on the test class path ahead of the library's.
 * The library's class is built so that its constructor stores its field before calling Object's constructor;
 * Robolectric's rewrite of that constructor fails verification ("Operand stack underflow"), so no PAGFile or
 * PAGComposition could be loaded under the host. This one keeps the constructor and the field the library's
 * subclasses use; their native calls answer nothing under the host, as the rest of libpag does.
 */
public class PAGLayer {
    protected long nativeContext;

    public PAGLayer(long nativeContext) {
        this.nativeContext = nativeContext;
    }
}
