/*
 * Tests EditUtils.getFaceCorrection against PNGs drawn for each test. photo writes a 200×200 white
 * image with a 7×7 red square on each eye point into the JUnit temporary folder. eyeRows decodes
 * the result and finds the mean row of strongly red pixels in each half. The tilted case measures
 * the eye rows before and after correction. The other case checks the path and angle returned for
 * level, malformed, missing and null inputs.
 */
package com.net.camera.ui.func

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

/** The hair page's face correction turns the photo about the eyes' midpoint until the eyes are level. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditUtilsTest {
    /**
     * TemporaryFolder gives each test a fresh directory, so photo can reuse the fixed name
     * face.png once per test; a second photo call in one test would fail, because newFile refuses
     * an existing name.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /** A white photo with a red dot on each eye point. */
    private fun photo(lx: Int, ly: Int, rx: Int, ry: Int): File {
        // PNG is lossless, so the pure red drawn here survives the file round trip that the colour
        // thresholds in eyeRows depend on.
        val bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // dx and dy span -3..3, a 7×7 square centred on each point; each point must lie at least 3
        // px inside the 200 px edges or setPixel throws.
        for (dx in -3..3) for (dy in -3..3) {
            bmp.setPixel(lx + dx, ly + dy, Color.RED)
            bmp.setPixel(rx + dx, ry + dy, Color.RED)
        }
        return tmp.newFile("face.png").also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Mean row of the red pixels in the left and the right half. */
    private fun eyeRows(bmp: Bitmap): Pair<Double, Double> {
        fun row(from: Int, to: Int): Double {
            // A pixel counts as eye only when red is above 200 and green below 80, which excludes
            // white and pale, partly red pixels; each match adds its row once, so the mean is
            // weighted by pixel count.
            val ys = (0 until bmp.height).flatMap { y -> (from until to).filter { x -> Color.red(bmp.getPixel(x, y)) > 200 && Color.green(bmp.getPixel(x, y)) < 80 }.map { y } }
            // An empty list averages to NaN, and assertEquals with a delta fails on NaN, so a half
            // with no red pixels fails the test instead of passing.
            return ys.average()
        }
        // Splits at width / 2 = 100, so eyes drawn at x 60 and 140 fall wholly into one half each:
        // 57..63 on the left and 137..143 on the right.
        return row(0, bmp.width / 2) to row(bmp.width / 2, bmp.width)
    }

    @Test
    fun tiltedEyesComeOutLevel() = runBlocking {
        // Trace: dx = 80 and dy = 40, so atan(40 / 80) = 26.565°, which is the 26.57 expected
        // below.
        val src = photo(60, 80, 140, 120) // the right eye 40 px lower: about 26.6 degrees
        val before = eyeRows(BitmapFactory.decodeFile(src.path))
        // Checks the drawing first: 120 - 80 = 40 rows between the eyes, within 2 px.
        assertEquals(40.0, before.second - before.first, 2.0)

        // The eye points go in as one comma-separated string, lx,ly,rx,ry, in the photo's pixel
        // coordinates.
        val result = EditUtils.getFaceCorrection(src.path, "60,80,140,120")

        assertEquals(26.57f, result.angle, 0.1f)
        val after = eyeRows(BitmapFactory.decodeFile(result.correctionPath))
        assertEquals(0.0, after.second - after.first, 2.0)
        // (80 + 120) / 2 = 100 is the eyes' mean row before the turn.
        assertEquals(100.0, (after.first + after.second) / 2, 2.0) // the midpoint stays
    }

    @Test
    fun levelOrUnreadableInputIsNotRedrawn() = runBlocking {
        val src = photo(60, 100, 140, 100)
        // Level eyes, and a string with only two numbers, both give back the source path itself.
        assertEquals(src.path, EditUtils.getFaceCorrection(src.path, "60,100,140,100").correctionPath)
        assertEquals(src.path, EditUtils.getFaceCorrection(src.path, "60,100").correctionPath)
        // A file that does not exist yields a null correctionPath, not the source path.
        assertNull(EditUtils.getFaceCorrection(File(tmp.root, "missing.jpg").path, "60,80,140,120").correctionPath)
        // abs folds a -0f angle into 0f, which boxed equality would otherwise treat as different.
        assertEquals(0f, abs(EditUtils.getFaceCorrection(src.path, null).angle))
    }
}
