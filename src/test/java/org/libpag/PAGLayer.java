package org.libpag;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Host part (Robolectric): a stand-in for libpag's PAGLayer, on the test class path ahead of the library's. The
 * library's constructor is written in a form that Robolectric's rewriting breaks (the JVM then refuses the class and
 * with it PAGComposition and PAGFile, which the photo-fix page loads). This one has the same members; the native ones
 * stay native, so under Robolectric they answer nothing, as the library's do without libpag's native code.
 */
public class PAGLayer {
    public static final int LayerTypeUnknown = 0, LayerTypeNull = 1, LayerTypeSolid = 2, LayerTypeText = 3,
        LayerTypeShape = 4, LayerTypeImage = 5, LayerTypePreCompose = 6;
    protected long nativeContext;

    public PAGLayer(long nativeContext) { this.nativeContext = nativeContext; }

    public native int layerType();
    public native String layerName();
    public Matrix matrix() { return new Matrix(); }
    public void setMatrix(Matrix matrix) { }
    public native void resetMatrix();
    public Matrix getTotalMatrix() { return new Matrix(); }
    public native boolean visible();
    public native void setVisible(boolean visible);
    public native int editableIndex();
    public native PAGComposition parent();
    public native PAGMarker[] markers();
    public native long localTimeToGlobal(long time);
    public native long globalToLocalTime(long time);
    public native long duration();
    public native float frameRate();
    public native long startTime();
    public native void setStartTime(long time);
    public native long currentTime();
    public native void setCurrentTime(long time);
    public native double getProgress();
    public native void setProgress(double progress);
    public native PAGLayer trackMatteLayer();
    public native RectF getBounds();
    public native boolean excludedFromTimeline();
    public native void setExcludedFromTimeline(boolean excluded);
}
