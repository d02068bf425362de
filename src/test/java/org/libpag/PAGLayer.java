/*
 * Host part (Robolectric): a stand-in for libpag's PAGLayer, on the test class path ahead of the library's. The
 * library's constructor duplicates `this` before its super call; Robolectric's rewrite of that constructor fails
 * verification, and so does every class under it (PAGComposition, PAGFile) when first loaded. This one keeps the
 * constructor and the layer member the app calls; as in the instrumented library, native calls answer defaults.
 */
package org.libpag;

public class PAGLayer {
    protected long nativeContext;

    public PAGLayer(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    public native int editableIndex();
}
